// Stand-in for the app's server (not served by any registry here): its in-memory store, seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The data behind the stand-in server. Records are fastjson objects; tests may read and change them (synchronized on the store). */
public class Store {
    static final SecureRandom RANDOM = new SecureRandom();
    static final long CODE_LIFE = 10 * 60 * 1000L;

    public final JSONObject seed;
    public final List<JSONObject> users = new ArrayList<>(), depts, courses, activities, news, couponInfos;
    /** Every record the app creates: orders, user coupons, comments, bargain records and cuts, group members, points, ... */
    public final List<JSONObject> orders = new ArrayList<>(), coupons = new ArrayList<>(), comments = new ArrayList<>(),
            kanjiaRecords = new ArrayList<>(), kanjiaCuts = new ArrayList<>(), pinkeRecords = new ArrayList<>(),
            points = new ArrayList<>(), recharges = new ArrayList<>(), notices = new ArrayList<>(),
            feedbacks = new ArrayList<>(), stages = new ArrayList<>();
    /** Favourites as "userId:kind:id", oldest first. */
    public final List<String> favourites = new ArrayList<>();
    /** Interests by id: label, parent (0 at the top), top (the level-1 label), a (ages, on leaves). */
    public final Map<Long, JSONObject> interests = new java.util.LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Object[]> codes = new HashMap<>();
    final Map<String, byte[][]> uploads = new HashMap<>();
    private long seq = 1000;

    Store() {
        seed = JSON.parseObject(read("seed.json"));
        for (Object o : seed.getJSONArray("users")) users.add(user((JSONObject) o));
        flatten(seed.getJSONArray("interests"), 0, null);
        depts = list("depts");
        courses = list("courses");
        activities = list("activities");
        news = list("news");
        couponInfos = list("couponInfos");
        for (JSONObject c : courses) {
            JSONArray a = c.getJSONArray("apply");
            c.put("applyStartTime", day(a.getIntValue(0)));
            c.put("applyEndTime", day(a.getIntValue(1)));
            c.put("trainStartTime", day(c.getIntValue("train")));
        }
        for (JSONObject a : activities) {
            a.put("startDate", day(a.getIntValue("start")));
            a.put("endDate", day(a.getIntValue("end")));
            a.put("time", System.currentTimeMillis() - a.getIntValue("id") * 1000L);
        }
        for (JSONObject n : news) n.put("createTime", day(n.getIntValue("day")));
        for (JSONObject i : couponInfos) {
            i.put("effDate", day(0));
            i.put("expDate", day(i.getIntValue("days")));
        }
        for (Object o : seed.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            notice(0, n.getString("title"), n.getString("content")).put("createTime", day(n.getIntValue("day")) + " 09:00");
        }
        for (Object o : seed.getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            comment("course", c.getLongValue("course"), userById(c.getLongValue("user")), c.getString("text"), null)
                    .put("addTime", day(c.getIntValue("day")) + " 10:30");
        }
        for (Object o : seed.getJSONArray("stagePlans")) stagePlan((JSONObject) o);
    }

    private void flatten(JSONArray nodes, long parent, String top) {
        for (Object o : nodes) {
            JSONObject n = (JSONObject) o;
            String t = top == null ? n.getString("label") : top;
            interests.put(n.getLong("id"), of("id", n.get("id"), "label", n.get("label"), "parent", parent, "top", t, "a", n.get("a")));
            if (n.getJSONArray("children") != null) flatten(n.getJSONArray("children"), n.getLongValue("id"), t);
        }
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) l.add((JSONObject) o);
        return l;
    }

    private static String read(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path beside Store");
            return new String(StandInServer.read(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers

    synchronized long next() {
        return ++seq;
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal money(Object v) {
        return (v == null ? BigDecimal.ZERO : new BigDecimal(v.toString())).setScale(2, RoundingMode.HALF_UP);
    }

    static JSONObject find(List<JSONObject> l, String key, Object value) {
        for (JSONObject o : l) if (value != null && String.valueOf(value).equals(o.getString(key))) return o;
        return null;
    }

    static JSONObject of(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The slice offset..offset+limit of a list (an empty list past the end ends the app's paging). */
    static <T> List<T> page(List<T> l, int offset, int limit) {
        if (limit <= 0) limit = 12;
        return new ArrayList<>(l.subList(Math.min(Math.max(offset, 0), l.size()), Math.min(Math.max(offset, 0) + limit, l.size())));
    }

    /** {page:{totalPage, list}} of a 1-based page, as the app's activity and order lists read it. */
    static JSONObject paged(List<JSONObject> l, int page, int limit) {
        page = Math.max(1, page);
        return of("page", of("totalPage", (l.size() + limit - 1) / limit, "currPage", page, "list", page(l, (page - 1) * limit, limit)));
    }

    // ---- users, tokens, codes

    private JSONObject user(JSONObject u) {
        for (String k : new String[]{"mobile", "password", "username", "avatar", "weixin_openid", "qq_user_id", "dealPassword"})
            if (u.getString(k) == null) u.put(k, "");
        if (u.get("id") == null) u.put("id", next());
        u.put("price", money(u.get("price")));
        u.put("integral", u.getIntValue("integral"));
        if (u.getString("avatar").isEmpty()) u.put("avatar", "/files/img/avatar" + u.get("id") + ".png");
        return u;
    }

    JSONObject newUser() {
        JSONObject u = user(new JSONObject());
        users.add(u);
        return u;
    }

    public JSONObject user(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find(users, "mobile", mobile);
    }

    JSONObject userById(long id) {
        return find(users, "id", id);
    }

    JSONObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** A fresh token for the user (each login gets one; older ones stay valid). */
    public String token(JSONObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.getLong("id"));
        u.put("token", t);
        return t;
    }

    /** UserEntity as the app reads it. */
    static JSONObject userVo(JSONObject u) {
        JSONObject v = of("id", u.get("id"), "username", u.get("username"), "avatar", u.get("avatar"), "mobile", u.get("mobile"),
                "weixin_openid", u.get("weixin_openid"), "qq_user_id", u.get("qq_user_id"), "token", u.get("token"));
        if (u.getInteger("gender") != null) v.put("gender", u.getInteger("gender"));
        return v;
    }

    /** Makes, keeps and prints a random 6-digit SMS code for a mobile and a use (0 login/register, 2, 3, 4 as the app sends). */
    String sendCode(String mobile, int type) {
        if (!mobile.matches("1\\d{10}")) throw new StandInServer.Fail("请输入正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile + "#" + type, new Object[]{code, System.currentTimeMillis()});
        System.out.println("SMS code for " + mobile + (type == 0 ? "" : " (type " + type + ")") + ": " + code);
        return code;
    }

    /** The last code sent to a mobile for a use, for tests (null if none). */
    public String smsCode(String mobile, int type) {
        Object[] c = codes.get(mobile + "#" + type);
        return c == null ? null : (String) c[0];
    }

    /** Checks a code; a used one is removed when consume is set. */
    void checkCode(String mobile, int type, String code, boolean consume) {
        Object[] c = codes.get(mobile + "#" + type);
        if (code == null || code.isEmpty()) throw new StandInServer.Fail("请输入验证码");
        if (c == null || System.currentTimeMillis() - (Long) c[1] > CODE_LIFE) throw new StandInServer.Fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw new StandInServer.Fail("验证码错误");
        if (consume) codes.remove(mobile + "#" + type);
    }

    // ---- shared records

    JSONObject notice(long userId, String title, String content) {
        JSONObject n = of("id", next(), "userId", userId, "title", title, "content", content, "createTime", now(), "readIds", new JSONArray());
        notices.add(n);
        return n;
    }

    JSONObject comment(String kind, long targetId, JSONObject u, String text, Integer star) {
        JSONObject c = of("id", next(), "kind", kind, "targetId", targetId, "userId", u.get("id"), "username", u.get("username"),
                "avatar", u.get("avatar"), "commentContent", text, "addTime", now().substring(0, 16));
        if (star != null) c.put("star", star);
        comments.add(c);
        return c;
    }

    /** CommentStarVo list of a course or an activity, newest first. */
    List<JSONObject> commentVos(String kind, long targetId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : comments)
            if (c.getString("kind").equals(kind) && c.getLongValue("targetId") == targetId)
                l.add(0, of("username", c.get("username"), "avatar", c.get("avatar"), "commentContent", c.get("commentContent"),
                        "addTime", c.get("addTime"), "commentStar", c.get("star")));
        return l;
    }

    boolean isFavourite(JSONObject u, String kind, Object id) {
        return u != null && favourites.contains(u.get("id") + ":" + kind + ":" + id);
    }

    /** Toggles a favourite and answers the new state (1 collected, 0 not). */
    int toggleFavourite(JSONObject u, String kind, Object id) {
        String k = u.get("id") + ":" + kind + ":" + id;
        if (favourites.remove(k)) return 0;
        favourites.add(k);
        return 1;
    }

    /** Ids of one kind the user collected, newest first. */
    List<Long> favouriteIds(JSONObject u, String kind) {
        List<Long> l = new ArrayList<>();
        String pre = u.get("id") + ":" + kind + ":";
        for (String f : favourites) if (f.startsWith(pre)) l.add(0, Long.parseLong(f.substring(pre.length())));
        return l;
    }

    /** Adds points to a user with a record of why (0 sign-in, 2 share, 3 course, 4 activity, 5 recommended visit, -1 exchange). */
    void addPoints(JSONObject u, int type, int num) {
        u.put("integral", u.getIntValue("integral") + num);
        points.add(of("userId", u.get("id"), "integralType", type, "num", num, "date", day(0), "createTime", now()));
    }

    JSONObject pointsOn(JSONObject u, int type, String date) {
        for (JSONObject p : points)
            if (p.get("userId").equals(u.get("id")) && p.getIntValue("integralType") == type && p.getString("date").equals(date)) return p;
        return null;
    }

    int rule(String key) {
        return seed.getJSONObject("points").getIntValue(key);
    }

    // ---- paying

    public JSONObject order(String orderNum) {
        return find(orders, "orderNum", orderNum);
    }

    /**
     * Marks an order or a 兔贝 recharge (by its number) as paid and applies what paying means: places taken, group
     * members, bargain closed, points, balance. The app's 兔贝 and free-order payments come here; gateways never do.
     */
    public void paid(String requestid, int payType) {
        JSONObject o = order(requestid);
        if (o != null) {
            if (o.getIntValue("orderStatus") != 1) return;
            o.put("orderStatus", 3);
            o.put("payType", payType);
            o.put("payTime", now());
            JSONObject u = userById(o.getLongValue("userId"));
            JSONObject c = find(courses, "id", o.get("deptCourseId"));
            if (c != null) {
                c.put("now", c.getIntValue("now") + o.getIntValue("orderAmount"));
                c.put("sales", c.getIntValue("sales") + o.getIntValue("orderAmount"));
                JSONObject d = find(depts, "id", c.get("dept"));
                d.put("sales", d.getIntValue("sales") + o.getIntValue("orderAmount"));
            }
            int rela = o.getIntValue("orderRelaType");
            JSONObject a = find(activities, "id", o.get("orderRelaId"));
            if (rela == 2) a.put("joined", a.getIntValue("joined") + o.getIntValue("orderAmount"));
            if (rela == 3) pinkeRecords.add(of("pinkeId", a.get("id"), "userId", u.get("id"), "username", u.get("username"),
                    "avatar", u.get("avatar"), "orderNum", requestid, "createTime", now()));
            if (rela == 4) find(kanjiaRecords, "id", o.get("kanjiaRecordId")).put("paid", 1);
            addPoints(u, rela == 1 ? 3 : 4, rule(rela == 1 ? "kc" : "hd"));
            notice(u.getLongValue("id"), "订单支付成功", "您的订单" + requestid + "（" + o.get("title") + "）已支付成功。");
            return;
        }
        JSONObject r = find(recharges, "accountSn", requestid);
        if (r != null && r.getIntValue("status") == 0) {
            r.put("status", 1);
            r.put("payType", payType);
            r.put("payTime", now());
            JSONObject u = userById(r.getLongValue("userId"));
            u.put("price", money(u.getBigDecimal("price").add(r.getBigDecimal("intoPrice"))));
        }
    }

    // ---- seeded instalment plans

    public void stagePlan(JSONObject p) { // {user, course, stageNum, paid, monthsAgo}: an order paid by instalments
        JSONObject c = find(courses, "id", p.get("course"));
        int n = p.getIntValue("stageNum");
        BigDecimal total = money(c.get("price")), each = total.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
        LocalDate start = LocalDate.now().minusMonths(p.getIntValue("monthsAgo"));
        String orderNum = "F" + start.toString().replace("-", "") + p.get("user") + c.get("id");
        orders.add(of("orderNum", orderNum, "batchNum", orderNum, "userId", p.get("user"), "title", c.get("title"), // the order paid by instalments
                "imgUrl", "/files/img/course" + c.get("id") + ".png", "deptId", c.get("dept"), "deptCourseId", c.get("id"), "orderRelaType", 1,
                "orderRelaId", c.get("id"), "payShcemeId", c.getLongValue("id") * 100 + 10 + n, "payType", 1, "orderAmount", 1, "orderPrice", total,
                "orderPricePay", total, "orderStatus", 2, "addTimeStr", start + " 10:00", "payTime", start + " 10:00"));
        for (int i = 1; i <= n; i++) {
            LocalDate term = start.plusMonths(i - 1);
            boolean paid = i <= p.getIntValue("paid");
            stages.add(of("id", next(), "userId", p.get("user"), "orderNum", orderNum, "title", c.get("title"), "periods", i,
                    "orderPrice", each, "orderPricePay", paid ? each : BigDecimal.ZERO, "nonePay", paid ? BigDecimal.ZERO : each,
                    "payTimeTerm", term.toString(), "payTime", paid ? term.toString() : "", "payStatus", paid ? 2 : 1,
                    "batchNum", orderNum, "totalPrice", total, "startDate", start.toString(), "startEnd", start.plusMonths(n - 1).toString()));
        }
    }
}

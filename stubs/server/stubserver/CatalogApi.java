// Stand-in for the app's server (not served by any registry here): interests, home page, institutions, courses,
// news, activities, bargains (砍价), group courses (拼课), comments and favourites.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubserver.StandInServer.Fail;
import stubserver.StandInServer.Handler;
import stubserver.StandInServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubserver.Store.find;
import static stubserver.Store.money;
import static stubserver.Store.of;

/**
 * Registers handlers in the given map under endpoint paths, each of which reads request parameters
 * from Req, reads or changes the in-memory JSONObject lists and maps of Store, and returns
 * response objects built by the view helpers. A lookup of an id that is not in its list throws
 * Fail instead of returning null, so each handler stops at its first missing record. Activity
 * states such as open, ended or not started are worked out on each call by comparing the seeded
 * start and end dates with today's date. Group-course status also counts the joined records
 * against the activity's "pinke" size. For a bargain, startKanjia must create the caller's record
 * before kanjia can cut its price. Each cut takes a random share of the gap still left to the
 * lowest price, and the final allowed cut takes all of what remains.
 */
class CatalogApi {

    static void register(Map<String, Handler> r) {
        r.put("apiAppInterestController/list", CatalogApi::interests);
        r.put("apiAppInterestController/save", q -> {
            JSONObject u = q.user();
            u.put("interestIds", q.p.getJSONArray("interestIds") == null ? new JSONArray() : q.p.getJSONArray("interestIds"));
            u.put("fitAge", q.p.getJSONArray("fitAge") == null ? new JSONArray() : q.p.getJSONArray("fitAge"));
            q.msg = "保存成功";
            return "";
        });
        r.put("apiAppInterestController/firstInterest", q -> {
            long parent = q.lng("parentId") == null ? 0 : q.lng("parentId");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject n : q.s.interests.values()) if (n.getLongValue("parent") == parent) l.add(of("id", n.get("id"), "label", n.get("label")));
            return l;
        });
        r.put("apiAppInterestController/selectInterest", q -> q.s.seed.getJSONArray("interests"));
        r.put("apiAppIndexController/list", CatalogApi::index);
        r.put("apiDeptController/list", CatalogApi::deptList);
        r.put("apiDeptController/info", CatalogApi::deptInfo);
        r.put("apiDeptController/collectDeptSave", q -> q.s.toggleFavourite(q.user(), "dept", dept(q.s, q.id("deptId")).get("id")));
        r.put("apiDeptController/deptCollects", q -> collects(q, "dept", id -> deptBean(q.s, dept(q.s, id))));
        r.put("apiDeptCourseController/list", CatalogApi::courseList);
        r.put("apiDeptCourseController/info", CatalogApi::courseInfo);
        r.put("apiDeptCourseController/collectDeptCourseSave", q -> q.s.toggleFavourite(q.user(), "course", course(q.s, q.id("id")).get("id")));
        r.put("apiDeptCourseController/deptCourseCollects", q -> collects(q, "course", id -> courseVo(q.s, course(q.s, id))));
        r.put("apiDeptCourseController/saveCourseComment", q -> {
            long id = course(q.s, q.id("deptCourseId")).getLongValue("id");
            comment(q, "course", id);
            return q.s.commentVos("course", id);
        });
        r.put("apiNewsController/list", CatalogApi::newsList);
        r.put("apiNewsController/info", q -> {
            r.get("apiNewsController/views").handle(q); // reading counts as a view
            return newsVo(q.s, news(q.s, q.id("id")), q.who());
        });
        r.put("apiNewsController/views", q -> {
            JSONObject n = news(q.s, q.id("id"));
            n.put("views", n.getIntValue("views") + 1);
            return n.getIntValue("views");
        });
        r.put("apiNewsController/collectNewsSave", q -> q.s.toggleFavourite(q.user(), "news", news(q.s, q.id("id")).get("id")));
        r.put("apiNewsController/newsCollects", q -> collects(q, "news", id -> newsVo(q.s, news(q.s, id), q.who())));
        r.put("apiActivityController/list", CatalogApi::activityList);
        r.put("apiActivityController/info", CatalogApi::activityInfo);
        r.put("apiActivityController/collectActivitySave", q -> q.s.toggleFavourite(q.user(), "activity", activity(q.s, activityId(q), 0).get("id")));
        r.put("apiActivityController/activityCollects", q -> collects(q, "activity", id -> activityBean(q.s, activity(q.s, id, 0))));
        r.put("apiActivityController/saveActivityComment", q -> {
            long id = activity(q.s, activityId(q), 0).getLongValue("id");
            comment(q, "activity", id);
            return q.s.commentVos("activity", id);
        });
        r.put("apiActivityKanjiaController/kanjiaCourseInfo", q -> kanjiaDetail(q, activity(q.s, q.id("kanjiaId"), 2)));
        r.put("apiActivityKanjiaController/startKanjia", CatalogApi::startKanjia);
        r.put("apiActivityKanjiaController/kanjiaInfo", q -> kanjiaInfo(q, record(q), null));
        r.put("apiActivityKanjiaController/kanjia", CatalogApi::kanjia);
        r.put("apiActivityPinkeController/pinkeCourseInfo", CatalogApi::pinkeInfo);
    }

    // ---- lookups

    static JSONObject get(List<JSONObject> l, long id, String what) {
        JSONObject o = find(l, "id", id);
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    static JSONObject dept(Store s, long id) {
        return get(s.depts, id, "机构");
    }

    static JSONObject course(Store s, long id) {
        return get(s.courses, id, "课程");
    }

    static JSONObject news(Store s, long id) {
        return get(s.news, id, "资讯");
    }

    /** An activity, of the given class (1 plain, 2 bargain, 3 group course; 0 any). */
    static JSONObject activity(Store s, long id, int cls) {
        JSONObject a = get(s.activities, id, "活动");
        if (cls != 0 && a.getIntValue("cls") != cls) throw new Fail("活动不存在");
        return a;
    }

    static long activityId(Req q) {
        return q.lng("activityId") != null ? q.lng("activityId") : q.id("id");
    }

    /** The interest id itself and every id below it (an unknown or negative id, or the app's 999999 "all", gives null = no filter). */
    static Set<Long> subtree(Store s, Long id) {
        if (id == null || id < 0 || id == 999999) return null;
        Set<Long> set = new HashSet<>();
        set.add(id);
        for (JSONObject n : s.interests.values())
            for (JSONObject p = n; p != null; p = s.interests.get(p.getLong("parent"))) if (p.getLongValue("id") == id) set.add(n.getLong("id"));
        return set;
    }

    /** An interest with its label and its level-1 label "top". */
    static JSONObject leaf(Store s, long id) {
        return s.interests.containsKey(id) ? s.interests.get(id) : new JSONObject();
    }

    static List<JSONObject> deptCourses(Store s, JSONObject d) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : s.courses) if (c.get("dept").equals(d.get("id"))) l.add(c);
        return l;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** Stars from the seeded score together with the stars of order evaluations, to one decimal. */
    static BigDecimal stars(Store s, JSONObject c) {
        double sum = c.getDoubleValue("star");
        int n = 1;
        for (JSONObject m : s.comments)
            if (m.getString("kind").equals("course") && m.getLongValue("targetId") == c.getLongValue("id") && m.get("star") != null) {
                sum += m.getIntValue("star");
                n++;
            }
        return BigDecimal.valueOf(sum / n).setScale(1, RoundingMode.HALF_UP);
    }

    // ---- view objects

    /** IndexEntity.SysDeptGoodsBean. */
    static JSONObject deptBean(Store s, JSONObject d) {
        Set<Object> tops = new java.util.LinkedHashSet<>();
        for (JSONObject c : deptCourses(s, d)) tops.add(leaf(s, c.getLongValue("interest")).get("top"));
        return of("deptId", d.get("id"), "name", d.get("name"), "url", "/files/img/dept" + d.get("id") + ".png",
                "deptLogoUrl", "/files/img/logo" + d.get("id") + ".png", "courseRemark", d.get("remark"),
                "interestRemark", String.join(" ", tops.toArray(new String[0])), "latitude", d.get("lat"), "longitude", d.get("lng"),
                "deptBrand", d.get("brand"), "deptType", d.get("type"), "commentStar", d.get("star"), "deptAddress", d.get("address"),
                "contactMobile", d.get("tel"), "sales", d.get("sales"));
    }

    static JSONObject scheme(long id, long courseId, int type, String name, double firstPay, int stageNum) {
        return of("id", id, "payId", id, "deptCourseId", courseId, "schemeType", type, "schemeName", name,
                "firstPay", firstPay, "stageNum", stageNum);
    }

    /** Pay schemes of a course: payId = course*100 + 3 (cash), 4 (兔贝), 10 + stages (instalments). */
    static List<JSONObject> courseSchemes(JSONObject c) {
        List<JSONObject> l = new ArrayList<>();
        long id = c.getLongValue("id");
        if (c.getJSONArray("stages") != null)
            for (Object n : c.getJSONArray("stages")) l.add(scheme(id * 100 + 10 + (Integer) n, id, 2, "分" + n + "期", 0.3, (Integer) n));
        for (Object t : c.getJSONArray("pay"))
            l.add(scheme(id * 100 + (Integer) t, id, (Integer) t, (Integer) t == 4 ? "兔贝支付" : "现金支付", 0, 0));
        return l;
    }

    /** The group course (拼课) of a course that is still open, if any. */
    static JSONObject openPinke(Store s, JSONObject c) {
        for (JSONObject a : s.activities)
            if (a.getIntValue("cls") == 3 && a.get("course").equals(c.get("id")) && pinkeStart(s, a) == 0) return a;
        return null;
    }

    /** IndexEntity.DeptCourseVosBean. */
    static JSONObject courseVo(Store s, JSONObject c) {
        JSONObject d = dept(s, c.getLongValue("dept")), pt = openPinke(s, c);
        BigDecimal price = money(c.get("price")), primary = money(c.get("primary"));
        String img = "/files/img/course" + c.get("id");
        return of("id", c.get("id"), "deptId", d.get("id"), "ptId", pt == null ? null : pt.get("id"), "title", c.get("title"),
                "image", img + ".png", "remarkObj", c.get("obj"), "remarkCourse", c.get("remark"),
                "interestRemark", leaf(s, c.getLongValue("interest")).get("label"), "deptName", d.get("name"),
                "deptAddress", d.get("address"), "contactMobile", d.get("tel"), "applyStartTime", c.get("applyStartTime"),
                "applyEndTime", c.get("applyEndTime"), "trainStartTime", c.get("trainStartTime"),
                "trainRemark", "<p>" + c.get("title") + "：" + c.get("remark") + "，共" + c.get("clazz") + "，适合" + c.get("obj")
                        + "。</p><p><img src=\"" + img + "_1.png\"/></p>",
                "nowApplyNum", c.get("now"), "applyNum", c.get("max"), "latitude", d.get("lat"), "longitude", d.get("lng"),
                "commentStar", stars(s, c), "activityClass", pt == null ? 1 : 3, "sales", c.get("sales"),
                "packageStatistical", of("salePriceMin", price, "primaryPriceMin", primary, "clazzMin", c.get("clazz")),
                "deptCoursePaySchemes", courseSchemes(c));
    }

    /** A course as shown inside an activity: its sale price and pay schemes are the activity's. */
    static JSONObject courseAs(Store s, JSONObject c, BigDecimal price, List<JSONObject> schemes) {
        JSONObject v = courseVo(s, c);
        v.getJSONObject("packageStatistical").put("salePriceMin", price);
        v.put("deptCoursePaySchemes", schemes);
        return v;
    }

    static JSONObject newsVo(Store s, JSONObject n, JSONObject u) {
        return of("id", n.get("id"), "title", n.get("title"), "createTime", n.get("createTime"), "views", n.get("views"),
                "logoUrl", "/files/img/news" + n.get("id") + ".png", "content", n.get("content"), "interestId", n.get("interest"),
                "collectType", s.isFavourite(u, "news", n.get("id")) ? 1 : 0);
    }

    static boolean ended(JSONObject a) {
        return LocalDate.parse(a.getString("endDate")).isBefore(LocalDate.now());
    }

    static boolean notStarted(JSONObject a) {
        return LocalDate.parse(a.getString("startDate")).isAfter(LocalDate.now());
    }

    /** ActivityEntity.PageBean.ListBean. */
    static JSONObject activityBean(Store s, JSONObject a) {
        return of("id", a.get("id"), "activityClass", a.get("cls"), "activityTitle", a.get("title"),
                "activityDate", a.getString("startDate").substring(5) + " ~ " + a.getString("endDate").substring(5),
                "imgUrl", "/files/img/act" + a.get("id") + ".png", "start", ended(a) ? 1 : 0);
    }

    // ---- interests and home

    static Object interests(Req q) {
        JSONArray ages = q.p.getJSONArray("fitAge");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : q.s.interests.values()) {
            if (n.get("a") == null) continue;
            boolean fits = ages == null || ages.isEmpty();
            for (Object age : n.getJSONArray("a")) fits |= ages != null && ages.contains(age);
            if (fits) l.add(of("id", n.get("id"), "label", n.get("label")));
        }
        return l;
    }

    static Object index(Req q) {
        JSONObject u = q.who();
        List<JSONObject> banners = new ArrayList<>(), one = new ArrayList<>(), two = new ArrayList<>(), depts = new ArrayList<>(), courses = new ArrayList<>();
        for (Object b : q.s.seed.getJSONArray("banners")) banners.add(of("imgUrl", "/files/img/" + b + ".png"));
        for (JSONObject n : q.s.interests.values())
            if (n.getLongValue("parent") == 0)
                (one.size() < 4 ? one : two).add(of("explain", n.get("label"), "imgUrl", "/files/img/icon" + n.get("id") + ".png", "btnId", n.get("id")));
        List<JSONObject> ds = new ArrayList<>(q.s.depts);
        ds.sort(Comparator.comparingInt(d -> -d.getIntValue("sales")));
        for (JSONObject d : ds.subList(0, Math.min(4, ds.size()))) depts.add(deptBean(q.s, d));
        // courses of the user's chosen interests and ages first, then by sales
        JSONArray likes = u == null ? null : u.getJSONArray("interestIds"), ages = u == null ? null : u.getJSONArray("fitAge");
        List<JSONObject> cs = new ArrayList<>(q.s.courses);
        cs.sort(Comparator.comparingInt((JSONObject c) -> {
            int m = 0;
            if (likes != null && likes.contains(c.getIntValue("interest"))) m -= 2;
            if (ages != null) for (Object a : c.getJSONArray("age")) if (ages.contains(a)) { m--; break; }
            return m;
        }).thenComparingInt(c -> -c.getIntValue("sales")));
        for (JSONObject c : cs.subList(0, Math.min(6, cs.size()))) courses.add(courseVo(q.s, c));
        boolean claimed = u == null || u.getBooleanValue("packClaimed");
        return of("topIndexs", banners, "oneIndexs", one, "twoIndexs", two, "sysDeptGoods", depts, "deptCourseVos", courses,
                "acquireState", claimed ? 1 : 0);
    }

    // ---- institutions and courses

    /**
     * Shared list filters over the courses of each item: text, a course of the interest id (or below it) for that age; sort 1 by distance
     * from the sent position, 2 by sales; offset/limit paging.
     */
    static List<JSONObject> filtered(Req q, List<JSONObject> all, Function<JSONObject, List<JSONObject>> courses,
                                     Function<JSONObject, String> text, Function<JSONObject, JSONObject> place) {
        String t = q.str("name").isEmpty() ? q.str("title") : q.str("name");
        Set<Long> ids = subtree(q.s, q.lng("id"));
        int age = q.num("age", 0);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all) {
            boolean ok = ids == null && age <= 0; // else one course of the item fits both the interest and the age
            for (JSONObject c : courses.apply(o))
                ok |= (ids == null || ids.contains(c.getLong("interest"))) && (age <= 0 || c.getJSONArray("age").contains(age));
            if (ok && text.apply(o).contains(t)) l.add(o);
        }
        double lat = q.p.getDoubleValue("latitude"), lng = q.p.getDoubleValue("longitude");
        if (q.num("screen", 0) == 1 && (lat != 0 || lng != 0))
            l.sort(Comparator.comparingDouble(o -> km(lat, lng, place.apply(o).getDoubleValue("lat"), place.apply(o).getDoubleValue("lng"))));
        else if (q.num("screen", 0) == 2) l.sort(Comparator.comparingInt(o -> -o.getIntValue("sales")));
        return Store.page(l, q.num("offset", 0), q.num("limit", 12));
    }

    static Object deptList(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : filtered(q, q.s.depts, d -> deptCourses(q.s, d), d -> {
            StringBuilder b = new StringBuilder(d.getString("name") + "\n" + d.getString("remark"));
            for (JSONObject c : deptCourses(q.s, d)) b.append("\n").append(c.getString("title"));
            return b.toString();
        }, d -> d)) out.add(deptBean(q.s, d));
        return out;
    }

    static Object courseList(Req q) {
        Long deptId = q.lng("deptId");
        List<JSONObject> all = new ArrayList<>(), out = new ArrayList<>();
        for (JSONObject c : q.s.courses) if (deptId == null || c.getLongValue("dept") == deptId) all.add(c);
        for (JSONObject c : filtered(q, all, java.util.Collections::singletonList,
                c -> c.getString("title") + "\n" + c.getString("remark") + "\n" + dept(q.s, c.getLongValue("dept")).getString("name"),
                c -> dept(q.s, c.getLongValue("dept")))) out.add(courseVo(q.s, c));
        return out;
    }

    static Object deptInfo(Req q) {
        JSONObject d = dept(q.s, q.id("deptId")), u = q.who();
        if (u != null && q.s.pointsOn(u, 5, Store.day(0)) == null) q.s.addPoints(u, 5, q.s.rule("tj")); // daily "visit an institution" task
        JSONObject e = deptBean(q.s, d);
        e.put("deptDesc", d.get("desc"));
        List<JSONObject> imgs = new ArrayList<>(), courses = new ArrayList<>();
        for (int i = 1; i <= 3; i++)
            imgs.add(of("id", d.getIntValue("id") * 10 + i, "fileUrl", "/files/img/dept" + d.get("id") + "_" + i + ".png", "deptId", d.get("id")));
        for (JSONObject c : deptCourses(q.s, d)) courses.add(courseVo(q.s, c));
        boolean coupons = false;
        for (JSONObject i : q.s.couponInfos) coupons |= i.getIntValue("species") == 2 && i.get("dept") != null && i.get("dept").equals(d.get("id"));
        return of("sysDeptEntity", e, "collectType", q.s.isFavourite(u, "dept", d.get("id")) ? 1 : 0, "couponsCharEmpty", coupons ? 1 : 0,
                "deptCourseVos", courses, "imgsVos", imgs, "bannerVos", imgs);
    }

    static Object courseInfo(Req q) {
        JSONObject c = course(q.s, q.id("id"));
        List<JSONObject> more = new ArrayList<>();
        Object top = leaf(q.s, c.getLongValue("interest")).get("top");
        for (JSONObject o : q.s.courses)
            if (o != c && more.size() < 4 && (o.get("dept").equals(c.get("dept")) || top.equals(leaf(q.s, o.getLongValue("interest")).get("top"))))
                more.add(courseVo(q.s, o));
        return of("deptCourseVo", courseVo(q.s, c), "collectType", q.s.isFavourite(q.who(), "course", c.get("id")) ? 1 : 0,
                "deptCourseList", more, "commentStarVos", q.s.commentVos("course", c.getLongValue("id")));
    }

    static void comment(Req q, String kind, long id) {
        JSONObject u = q.user();
        String text = q.str("commentContent");
        if (text.isEmpty()) throw new Fail("请输入评论内容");
        if (text.length() > 300) throw new Fail("评论不能超过300字");
        q.s.comment(kind, id, u, text, null);
        q.msg = "发布评论成功";
    }

    /** A user's favourites of one kind, newest first (optional offset/limit or page/limit). */
    static Object collects(Req q, String kind, java.util.function.LongFunction<JSONObject> vo) {
        List<JSONObject> l = new ArrayList<>();
        for (long id : q.s.favouriteIds(q.user(), kind)) l.add(vo.apply(id));
        int limit = q.num("limit", 1000);
        return Store.page(l, q.num("offset", (q.num("page", 1) - 1) * limit), limit);
    }

    static Object newsList(Req q) {
        Set<Long> ids = subtree(q.s, q.lng("interestId"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : q.s.news) if (ids == null || ids.contains(n.getLong("interest"))) l.add(n);
        l.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed().thenComparing(n -> n.getIntValue("id")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : Store.page(l, q.num("offset", 0), q.num("limit", 12))) out.add(newsVo(q.s, n, q.who()));
        return out;
    }

    // ---- activities

    static LocalDate date(String s) {
        String[] p = s.replaceAll("[^0-9]+", "-").replaceAll("^-|-$", "").split("-");
        try {
            if (p.length == 1 && p[0].length() == 8) return LocalDate.parse(p[0], java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail("日期格式不正确: " + s);
        }
    }

    /**
     * activityType: 0 (or none) all, 1/2/3 only that activityClass; interestId; type 1 this week, 2 today, 3 tomorrow or
     * the weekend; assignDate one day; page (1-based) and limit.
     */
    static Object activityList(Req q) {
        int cls = q.num("activityType", 0), type = q.num("type", 0);
        Set<Long> ids = subtree(q.s, q.lng("interestId"));
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : q.s.activities) {
            LocalDate from = LocalDate.parse(a.getString("startDate")), to = LocalDate.parse(a.getString("endDate"));
            Predicate<LocalDate> on = d -> !d.isBefore(from) && !d.isAfter(to);
            boolean ok = cls <= 0 || a.getIntValue("cls") == cls;
            ok &= ids == null || ids.contains(course(q.s, a.getLongValue("course")).getLong("interest"));
            if (type == 1) ok &= !to.isBefore(monday) && !from.isAfter(monday.plusDays(6));
            if (type == 2) ok &= on.test(today);
            if (type == 3) ok &= on.test(today.plusDays(1)) || on.test(monday.plusDays(5)) || on.test(monday.plusDays(6));
            if (!q.str("assignDate").isEmpty()) ok &= on.test(date(q.str("assignDate")));
            if (ok) l.add(a);
        }
        l.sort(Comparator.comparing(CatalogApi::ended).thenComparing(a -> a.getString("startDate")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : l) list.add(activityBean(q.s, a));
        return Store.paged(list, q.num("page", 1), q.num("limit", 12));
    }

    /** Pay schemes of a plain activity or a group course: payId = 100000 + activity*100 + 3 (cash) / 4 (兔贝). */
    static List<JSONObject> activitySchemes(JSONObject a, boolean tubei) {
        List<JSONObject> l = new ArrayList<>();
        long id = 100000 + a.getLongValue("id") * 100;
        l.add(scheme(id + 3, a.getLongValue("course"), 3, "现金支付", 0, 0));
        if (tubei) l.add(scheme(id + 4, a.getLongValue("course"), 4, "兔贝支付", 0, 0));
        return l;
    }

    /** ActivityDetailEntity of a plain activity. */
    static Object activityInfo(Req q) {
        JSONObject a = activity(q.s, activityId(q), 0), c = course(q.s, a.getLongValue("course"));
        JSONObject v = activityBean(q.s, a);
        v.putAll(of("deptId", c.get("dept"), "deptCourseId", c.get("id"), "activityDesc", a.get("desc"), "price", money(a.get("price")),
                "joinNum", a.getIntValue("joined"), "maxNum", a.get("max")));
        return of("activityVo", v, "deptCourseVo", courseAs(q.s, c, money(a.get("price")), activitySchemes(a, true)),
                "collectType", q.s.isFavourite(q.who(), "activity", a.get("id")) ? 1 : 0, "commentStarVos", q.s.commentVos("activity", a.getLongValue("id")));
    }

    // ---- bargains (砍价)

    static JSONObject record(Req q) {
        JSONObject k = find(q.s.kanjiaRecords, "id", q.id("kanjiaRecordId"));
        if (k == null || q.lng("kanjiaId") != null && k.getLongValue("kanjiaId") != q.lng("kanjiaId")) throw new Fail("砍价记录不存在");
        return k;
    }

    static List<JSONObject> cuts(Store s, JSONObject k) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : s.kanjiaCuts) if (c.get("kanjiaRecordId").equals(k.get("id"))) l.add(0, c);
        return l;
    }

    /** kanjiaRecords: 0 bargaining, 1 time over, 2 lowest price reached. */
    static JSONObject recordVo(Store s, JSONObject k) {
        JSONObject a = activity(s, k.getLongValue("kanjiaId"), 2);
        BigDecimal now = k.getBigDecimal("currentPrice");
        int status = now.compareTo(money(a.get("lowest"))) <= 0 ? 2 : ended(a) ? 1 : 0;
        return of("id", k.get("id"), "kanjiaId", k.get("kanjiaId"), "userId", k.get("userId"), "username", k.get("username"), "avatar", k.get("avatar"),
                "currentPrice", now, "hasKanjiaPrice", money(course(s, a.getLongValue("course")).get("price")).subtract(now), "kanjiaStatus", status);
    }

    static JSONObject kanjiaVo(Store s, JSONObject a) {
        int taken = 0;
        for (JSONObject k : s.kanjiaRecords) if (k.get("kanjiaId").equals(a.get("id"))) taken++;
        JSONObject c = course(s, a.getLongValue("course"));
        long end = LocalDate.parse(a.getString("endDate")).plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return of("id", a.get("id"), "activityTitle", a.get("title"), "kanjiaNum", a.get("max"), "kanjiaNumRemain", Math.max(0, a.getIntValue("max") - taken),
                "originalPrice", money(c.get("price")), "lowestPrice", money(a.get("lowest")), "deptCourseImage", "/files/img/course" + c.get("id") + ".png",
                "activityStartDate", a.get("startDate"), "activityEndDate", String.valueOf(end), "start", notStarted(a) ? -1 : ended(a) ? 1 : 0,
                "activityDesc", a.get("desc"));
    }

    /** KanjiaDetailEntity for the caller: hasStartedKanjia -1 not started, 0 can start, 1 bargaining, 2 pay now, 3 paid, 4 ended, 5 ended and succeeded. */
    static Object kanjiaDetail(Req q, JSONObject a) {
        JSONObject u = q.who(), mine = null;
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject k : q.s.kanjiaRecords)
            if (k.get("kanjiaId").equals(a.get("id"))) {
                records.add(recordVo(q.s, k));
                if (u != null && k.get("userId").equals(u.get("id"))) mine = k;
            }
        JSONObject vo = kanjiaVo(q.s, a), mineVo = mine == null ? new JSONObject() : recordVo(q.s, mine);
        int state;
        if (notStarted(a)) state = -1;
        else if (mine == null) state = ended(a) || vo.getIntValue("kanjiaNumRemain") == 0 ? 4 : 0;
        else if (mine.getIntValue("paid") == 1) state = ended(a) ? 5 : 3;
        else if (mineVo.getIntValue("kanjiaStatus") == 2) state = ended(a) ? 5 : 2;
        else state = ended(a) ? 4 : 1;
        JSONObject c = course(q.s, a.getLongValue("course"));
        return of("activityKanjiaVo", vo, "kanjiaRecordVo", mineVo, "kanjiaRecords", records, "hasStartedKanjia", state,
                "deptCourseVo", courseVo(q.s, c), "commentStarVos", q.s.commentVos("course", c.getLongValue("id")));
    }

    static Object startKanjia(Req q) {
        JSONObject u = q.user(), a = activity(q.s, q.id("kanjiaId"), 2);
        for (JSONObject k : q.s.kanjiaRecords)
            if (k.get("kanjiaId").equals(a.get("id")) && k.get("userId").equals(u.get("id"))) return kanjiaDetail(q, a);
        if (notStarted(a)) throw new Fail("活动未开始");
        if (ended(a)) throw new Fail("活动已经结束");
        if (kanjiaVo(q.s, a).getIntValue("kanjiaNumRemain") == 0) throw new Fail("砍价名额已满");
        q.s.kanjiaRecords.add(of("id", q.s.next(), "kanjiaId", a.get("id"), "userId", u.get("id"), "username", u.get("username"),
                "avatar", u.get("avatar"), "currentPrice", money(course(q.s, a.getLongValue("course")).get("price")), "createTime", Store.now()));
        q.msg = "发起砍价成功";
        return kanjiaDetail(q, a);
    }

    /** KanjiaInfoEntity of a record as the caller sees it; cut = the cut just made (else the caller's earlier cut). */
    static Object kanjiaInfo(Req q, JSONObject k, BigDecimal cut) {
        JSONObject u = q.who(), a = activity(q.s, k.getLongValue("kanjiaId"), 2), c = course(q.s, a.getLongValue("course"));
        List<JSONObject> details = new ArrayList<>();
        BigDecimal mine = null;
        for (JSONObject d : cuts(q.s, k)) {
            details.add(of("id", d.get("id"), "username", d.get("username"), "avatar", d.get("avatar"), "reducePrice", d.get("reducePrice"),
                    "kanjiaDesc", d.get("kanjiaDesc"), "createTimeStr", d.get("createTime")));
            if (u != null && d.get("userId").equals(u.get("id"))) mine = d.getBigDecimal("reducePrice");
        }
        JSONObject rec = recordVo(q.s, k);
        List<JSONObject> schemes = new ArrayList<>();
        schemes.add(scheme(500000 + k.getLongValue("id"), c.getLongValue("id"), 3, "砍价购买", 0, 0));
        return of("activityKanjiaVo", kanjiaVo(q.s, a), "kanjiaRecordVo", rec, "kanjiaDetails", details,
                "selfView", u != null && u.get("id").equals(k.get("userId")) ? 1 : 0, "hasBangkan", mine == null ? 0 : 1,
                "reducePrice", cut != null ? cut : mine == null ? BigDecimal.ZERO.setScale(2) : mine,
                "shareUrl", "/share/kanjia?kanjiaId=" + a.get("id") + "&kanjiaRecordId=" + k.get("id"),
                "deptCourseVo", courseAs(q.s, c, rec.getBigDecimal("currentPrice"), schemes));
    }

    /** One cut per person and record; the cuts share out (original - lowest) so that the "help" cut reaches the lowest price. */
    static Object kanjia(Req q) {
        JSONObject u = q.user(), k = record(q), a = activity(q.s, k.getLongValue("kanjiaId"), 2);
        JSONObject rec = recordVo(q.s, k);
        if (notStarted(a) || ended(a)) throw new Fail("砍价活动已经结束");
        if (rec.getIntValue("kanjiaStatus") == 2) throw new Fail("已经砍到最低价了");
        List<JSONObject> done = cuts(q.s, k);
        for (JSONObject d : done) if (d.get("userId").equals(u.get("id"))) throw new Fail("您已经砍过一刀了");
        BigDecimal now = k.getBigDecimal("currentPrice"), left = now.subtract(money(a.get("lowest")));
        int cutsLeft = a.getIntValue("help") + 1 - done.size(); // the starter's own cut plus "help" friends
        BigDecimal cut = left;
        if (cutsLeft > 1) {
            double share = left.doubleValue() / cutsLeft * (0.5 + Store.RANDOM.nextDouble());
            cut = BigDecimal.valueOf(Math.max(0.01, Math.min(share, left.doubleValue() - 0.01))).setScale(2, RoundingMode.HALF_UP);
        }
        boolean own = u.get("id").equals(k.get("userId"));
        q.s.kanjiaCuts.add(of("id", q.s.next(), "kanjiaRecordId", k.get("id"), "userId", u.get("id"), "username", u.get("username"),
                "avatar", u.get("avatar"), "beforePrice", now, "reducePrice", cut, "kanjiaDesc", own ? "自己砍了一刀" : "帮忙砍了一刀",
                "createTime", Store.now().substring(0, 16)));
        k.put("currentPrice", now.subtract(cut));
        q.msg = "成功砍掉" + cut + "元";
        return kanjiaInfo(q, k, cut);
    }

    // ---- group courses (拼课)

    static List<JSONObject> members(Store s, JSONObject a) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : s.pinkeRecords) if (p.get("pinkeId").equals(a.get("id"))) l.add(p);
        return l;
    }

    /** -1 not started, 1 ended (time over or group full), 0 open. */
    static int pinkeStart(Store s, JSONObject a) {
        return notStarted(a) ? -1 : ended(a) || members(s, a).size() >= a.getIntValue("pinke") ? 1 : 0;
    }

    /** myPinkeStatus of a user: 1 joined, 2 group succeeded, -1 failed, 0 not joined. */
    static int pinkeStatus(Store s, JSONObject a, Object userId) {
        List<JSONObject> m = members(s, a);
        if (find(m, "userId", userId) == null) return 0;
        return m.size() >= a.getIntValue("pinke") ? 2 : ended(a) ? -1 : 1;
    }

    static Object pinkeInfo(Req q) {
        JSONObject a = activity(q.s, q.id("pinkeId"), 3), u = q.who(), c = course(q.s, a.getLongValue("course"));
        List<JSONObject> m = members(q.s, a), avatars = new ArrayList<>();
        for (JSONObject p : m) avatars.add(of("avatar", p.get("avatar"), "username", p.get("username"), "createTime", p.get("createTime")));
        JSONObject vo = of("id", a.get("id"), "activityTitle", a.get("title"), "pinkeNum", a.get("pinke"),
                "pinkeNumRemain", Math.max(0, a.getIntValue("pinke") - m.size()), "myPinkeStatus", u == null ? 0 : pinkeStatus(q.s, a, u.get("id")),
                "start", pinkeStart(q.s, a), "activityDate", a.getString("startDate") + " 至 " + a.getString("endDate"),
                "activityDesc", a.get("desc"), "pinkePrice", money(a.get("price")));
        JSONObject cv = courseAs(q.s, c, money(a.get("price")), activitySchemes(a, false));
        cv.getJSONObject("packageStatistical").put("primaryPriceMin", money(c.get("price")));
        return of("activityPinkeVo", vo, "shareUrl", "/share/pinke?id=" + a.get("id"), "pinkeRecords", avatars, "deptCourseVo", cv,
                "commentStarVos", q.s.commentVos("course", c.getLongValue("id")));
    }
}

// Stand-in for the app's server (not served by any registry here): accounts, login, points, sign-in, transaction
// password, verification codes, authentication, notices, feedback and app information.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import stubserver.StandInServer.Fail;
import stubserver.StandInServer.Handler;
import stubserver.StandInServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.of;

class AccountApi {

    static void register(Map<String, Handler> r) {
        r.put("app/smscode", AccountApi::smscode);
        r.put("app/login", AccountApi::login);
        r.put("app/register", AccountApi::register);
        r.put("app/otherLogin", AccountApi::otherLogin);
        r.put("apiUserController/updateUser", AccountApi::updateUser);
        r.put("apiUserController/getUserAccount", AccountApi::account);
        r.put("oss/avatar", AccountApi::upload);
        r.put("oss/usercard", AccountApi::upload);
        r.put("apiIntegralRecordController/info", AccountApi::signInInfo);
        r.put("apiIntegralRecordController/save", AccountApi::savePoints);
        r.put("apiIntegralRecordController/getDetail", AccountApi::tuition);
        r.put("apiUserAccountController/exchange", AccountApi::exchange);
        r.put("apiVerificationCodeController/getVerCode", AccountApi::verCode);
        r.put("apiDealPasswordController/verdictPassWord", q -> {
            if (q.user().getString("dealPassword").isEmpty()) throw new Fail("您还未设置交易密码");
            return "已设置交易密码";
        });
        r.put("apiDealPasswordController/compare", q -> {
            JSONObject u = q.user();
            if (u.getString("dealPassword").isEmpty()) throw new Fail("您还未设置交易密码");
            if (!u.getString("dealPassword").equals(q.str("oldDealPassword"))) throw new Fail("交易密码错误");
            u.put("dealCheckedAt", System.currentTimeMillis());
            return "交易密码正确";
        });
        r.put("apiDealPasswordController/verification", q -> {
            JSONObject u = q.user();
            int type = q.num("type", 3);
            ownMobile(u, q.str("mobile"), type);
            q.s.checkCode(q.str("mobile"), type, q.str("verCode"), false);
            if (type == 4) u.put("dealCheckedAt", System.currentTimeMillis());
            return "验证成功";
        });
        r.put("apiDealPasswordController/save", q -> {
            JSONObject u = q.user();
            ownMobile(u, q.str("mobile"), 3);
            q.s.checkCode(q.str("mobile"), 3, q.str("verCode"), false);
            u.put("dealPassword", dealPassword(q));
            q.s.codes.remove(q.str("mobile") + "#3");
            q.msg = "密码设置成功";
            return "";
        });
        r.put("apiDealPasswordController/update", q -> {
            JSONObject u = q.user();
            if (System.currentTimeMillis() - u.getLongValue("dealCheckedAt") > Store.CODE_LIFE)
                throw new Fail("请先验证原交易密码或手机验证码");
            u.put("dealPassword", dealPassword(q));
            u.remove("dealCheckedAt");
            q.msg = "密码修改成功";
            return "";
        });
        r.put("apiUserCardController/phoneAuth", q -> {
            JSONObject u = q.user();
            q.s.checkCode(q.str("mobile"), 2, q.str("verCode"), true);
            u.put("phoneAuth", q.str("mobile"));
            q.msg = "实名认证通过";
            return q.str("mobile");
        });
        r.put("apiUserCardController/idAuth", AccountApi::idAuth);
        r.put("apiNoticeController/list", AccountApi::notices);
        r.put("apiAdviseController/save", q -> {
            JSONObject u = q.user();
            String text = q.str("content").isEmpty() ? q.str("adviseContent") : q.str("content");
            if (text.isEmpty()) throw new Fail("请输入反馈内容");
            if (text.length() > 500) throw new Fail("反馈内容不能超过500字");
            JSONObject f = of("id", q.s.next(), "userId", u.get("id"), "content", text, "contact", q.str("contact").isEmpty()
                    ? u.getString("mobile") : q.str("contact"), "createTime", Store.now());
            q.s.feedbacks.add(f);
            q.msg = "提交成功，感谢您的反馈";
            return f;
        });
        r.put("version/info", q -> {
            JSONObject a = q.s.seed.getJSONObject("app");
            return of("appVersionCode", a.get("appVersionCode"), "appName", a.get("appName"), "appVersionName", a.get("appVersionName"),
                    "updateInfo", a.get("updateInfo"), "updateUrl", "/files/app.apk", "lastForce", a.get("lastForce"));
        });
        r.put("apiSoftwareController/info", q -> { // the "about" text, as HTML
            JSONObject a = q.s.seed.getJSONObject("app");
            return "<h3>" + a.get("appName") + " V" + a.get("appVersionName") + "</h3><p>" + a.get("desc") + "</p><p>" + a.get("company")
                    + "</p><p>客服电话：" + q.s.seed.getJSONObject("connectUs").get("phoneShow") + "</p><p>邮箱：" + a.get("email") + "</p>";
        });
    }

    // ---- login and registration

    static Object smscode(Req q) {
        q.s.sendCode(q.str("mobile"), 0);
        q.msg = "验证码已发送";
        return q.str("mobile");
    }

    /** Password login, or SMS-code login when no password is given. */
    static Object login(Req q) {
        String mobile = q.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        JSONObject u = q.s.user(mobile);
        if (!q.str("password").isEmpty()) {
            if (u == null || !u.getString("password").equals(q.str("password"))) throw new Fail("手机号或密码错误");
        } else {
            q.s.checkCode(mobile, 0, q.str("verificationCode"), true);
            if (u == null) throw new Fail("该手机号尚未注册，请先注册");
        }
        q.s.token(u);
        q.msg = "登录成功";
        return Store.userVo(u);
    }

    /** Binds a mobile and a password to the QQ/WeChat user named by openid/qq_user_id, or registers a new user. */
    static Object register(Req q) {
        String mobile = q.str("mobile"), openid = q.str("openid"), qq = q.str("qq_user_id"), pass = q.str("password");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        if (pass.length() < 6 || pass.length() > 18) throw new Fail("密码长度为6-18位");
        q.s.checkCode(mobile, 0, q.str("verificationCode"), false);
        JSONObject byMobile = q.s.user(mobile), byId = identity(q.s, openid, qq);
        JSONObject u;
        if (byId == null) {
            if (byMobile != null && openid.isEmpty() && qq.isEmpty()) throw new Fail("该手机号已注册，请直接登录");
            u = byMobile != null ? byMobile : q.s.newUser();
            if (u.getString("username").isEmpty()) u.put("username", "用户" + mobile.substring(7));
        } else if (byMobile == null || byMobile == byId) {
            u = byId;
        } else { // the mobile has its own account: the QQ/WeChat identity joins it
            if (!openid.isEmpty() && !byMobile.getString("weixin_openid").isEmpty()
                    || !qq.isEmpty() && !byMobile.getString("qq_user_id").isEmpty())
                throw new Fail("该手机号已绑定其他账号");
            if (!openid.isEmpty()) byMobile.put("weixin_openid", openid);
            if (!qq.isEmpty()) byMobile.put("qq_user_id", qq);
            q.s.users.remove(byId);
            u = byMobile;
        }
        u.put("mobile", mobile);
        u.put("password", pass);
        q.s.codes.remove(mobile + "#0");
        q.s.token(u);
        q.msg = "绑定手机成功";
        return Store.userVo(u);
    }

    static JSONObject identity(Store s, String openid, String qq) {
        JSONObject u = openid.isEmpty() ? null : Store.find(s.users, "weixin_openid", openid);
        return u != null || qq.isEmpty() ? u : Store.find(s.users, "qq_user_id", qq);
    }

    /** Finds or creates the user of a QQ/WeChat identity; with no identity, a stored token re-logs its user in. */
    static Object otherLogin(Req q) {
        String openid = q.str("openid"), qq = q.str("qq_user_id");
        JSONObject u;
        if (openid.isEmpty() && qq.isEmpty()) {
            u = q.who();
            if (u == null) throw new Fail("缺少第三方账号信息，请重新登录");
        } else {
            u = identity(q.s, openid, qq);
            if (u == null) {
                u = q.s.newUser();
                u.put("weixin_openid", openid);
                u.put("qq_user_id", qq);
                u.put("username", q.str("nickname").isEmpty() ? "用户" + u.get("id") : q.str("nickname"));
                if (!q.str("figureurl_2").isEmpty()) u.put("avatar", q.str("figureurl_2"));
                if (!q.str("gender").isEmpty()) u.put("gender", q.str("gender").equals("m") ? 1 : 2);
            }
        }
        q.s.token(u);
        q.msg = "登录成功";
        return Store.userVo(u);
    }

    static Object updateUser(Req q) {
        JSONObject u = q.user();
        if (q.p.containsKey("username")) {
            String name = q.str("username");
            if (name.isEmpty() || name.length() > 16) throw new Fail("昵称为1-16个字");
            u.put("username", name);
        }
        if (!q.str("avatar").isEmpty()) u.put("avatar", q.str("avatar"));
        q.msg = "修改成功";
        JSONObject v = Store.userVo(u);
        v.put("token", q.token);
        return v;
    }

    /** Keeps an uploaded file and answers its address on this server. */
    static Object upload(Req q) {
        JSONObject u = q.user();
        if (q.file == null || q.file.length == 0) throw new Fail("请选择要上传的图片");
        String name = q.fileName == null || q.fileName.isEmpty() ? "file" : q.fileName.replaceAll("[^\\w.\\-]", "_");
        String path = "/files/up/" + u.get("id") + "-" + q.s.next() + "/" + name;
        q.s.uploads.put(path, new byte[][]{q.fileType.getBytes(StandardCharsets.UTF_8), q.file});
        q.msg = "上传成功";
        return of("url", q.base + path);
    }

    static Object account(Req q) {
        JSONObject u = q.user();
        int unread = 0;
        for (JSONObject n : q.s.notices)
            if ((n.getLongValue("userId") == 0 || n.getLongValue("userId") == u.getLongValue("id")) && !n.getJSONArray("readIds").contains(u.get("id")))
                unread++;
        return of("userAccountVo", of("price", u.get("price"), "integral", u.get("integral"), "username", u.get("username")),
                "connectUs", q.s.seed.getJSONObject("connectUs"), "noticeCount", unread);
    }

    /** The user's notices, newest first; reading them clears the unread count. */
    static Object notices(Req q) {
        JSONObject u = q.user();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : q.s.notices) {
            if (n.getLongValue("userId") != 0 && n.getLongValue("userId") != u.getLongValue("id")) continue;
            boolean read = n.getJSONArray("readIds").contains(u.get("id"));
            l.add(0, of("id", n.get("id"), "title", n.get("title"), "content", n.get("content"), "createTime", n.get("createTime"),
                    "readStatus", read ? 1 : 0));
            if (!read) n.getJSONArray("readIds").add(u.get("id"));
        }
        return Store.page(l, q.num("offset", (q.num("page", 1) - 1) * q.num("limit", 12)), q.num("limit", 12));
    }

    // ---- points and sign-in

    /** Consecutive sign-in days ending today (or yesterday when today is not signed yet). */
    static int streak(Store s, JSONObject u) {
        LocalDate d = LocalDate.now();
        if (s.pointsOn(u, 0, d.toString()) == null) d = d.minusDays(1);
        int n = 0;
        while (s.pointsOn(u, 0, d.toString()) != null) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static int signInPoints(Store s, int day) {
        return s.rule("signIn") * Math.min(day, 7);
    }

    static Object signInInfo(Req q) {
        JSONObject u = q.user();
        int day = streak(q.s, u);
        JSONObject today = q.s.pointsOn(u, 0, Store.day(0));
        List<Integer> week = new ArrayList<>();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            JSONObject p = q.s.pointsOn(u, 0, monday.plusDays(i).toString());
            week.add(p == null ? 0 : p.getIntValue("num"));
        }
        return of("day", day, "num", today != null ? today.getIntValue("num") : signInPoints(q.s, day + 1), "numList", week);
    }

    static Object savePoints(Req q) {
        JSONObject u = q.user();
        int type = q.num("integralType", -1);
        if (type == 0) {
            if (q.s.pointsOn(u, 0, Store.day(0)) != null) throw new Fail("今天已经签到过了");
            int n = signInPoints(q.s, streak(q.s, u) + 1);
            q.s.addPoints(u, 0, n);
            q.msg = "签到成功，获得" + n + "积分";
        } else if (type == 2) {
            if (q.s.pointsOn(u, 2, Store.day(0)) != null) throw new Fail("今天的分享奖励已领取");
            q.s.addPoints(u, 2, q.s.rule("share"));
            q.msg = "分享成功，获得" + q.s.rule("share") + "积分";
        } else {
            throw new Fail("不支持的积分类型");
        }
        return u.get("integral");
    }

    static Object tuition(Req q) {
        JSONObject u = q.user();
        JSONObject today = q.s.pointsOn(u, 0, Store.day(0));
        int shares = 0;
        for (JSONObject p : q.s.points) if (p.get("userId").equals(u.get("id")) && p.getIntValue("integralType") == 2) shares++;
        return of("integral", u.get("integral"), "qdIntegral", today != null ? today.getIntValue("num") : signInPoints(q.s, streak(q.s, u) + 1),
                "qdStatus", today != null ? 1 : 0, "tjIntegral", q.s.rule("tj"), "tjStatus", q.s.pointsOn(u, 5, Store.day(0)) != null ? 1 : 0,
                "yqNum", shares, "yqIntegral", q.s.rule("share"), "hdIntegral", q.s.rule("hd"), "kcIntegral", q.s.rule("kc"));
    }

    /** Points into 兔贝 at the seeded rate (e.g. 10 points = 1 兔贝). */
    static Object exchange(Req q) {
        JSONObject u = q.user();
        int n = q.num("integral", q.num("exchangeIntegral", q.num("num", 0)));
        int rate = q.s.rule("rate");
        if (n < rate) throw new Fail("至少兑换" + rate + "积分");
        if (n > u.getIntValue("integral")) throw new Fail("积分不足");
        BigDecimal tb = BigDecimal.valueOf(n).divide(BigDecimal.valueOf(rate), 2, RoundingMode.DOWN);
        q.s.addPoints(u, -1, -n);
        u.put("price", Store.money(u.getBigDecimal("price").add(tb)));
        q.msg = "兑换成功，获得" + tb + "兔贝";
        return of("excPrice", tb.toPlainString());
    }

    // ---- transaction password, codes, authentication

    static void ownMobile(JSONObject u, String mobile, int type) {
        if ((type == 3 || type == 4) && !mobile.equals(u.getString("mobile"))) throw new Fail("请输入您绑定的手机号");
    }

    static String dealPassword(Req q) {
        String p = q.str("dealPassword");
        if (!p.matches("\\d{6}")) throw new Fail("交易密码为6位数字");
        return p;
    }

    static Object verCode(Req q) {
        JSONObject u = q.user();
        int type = q.num("type", 0);
        if (type < 2 || type > 4) throw new Fail("验证码类型不正确");
        ownMobile(u, q.str("mobile"), type);
        q.s.sendCode(q.str("mobile"), type);
        q.msg = "验证码已发送";
        return q.str("mobile");
    }

    /** Real-name check: an 18-character ID number and a name (cardUrl: an ID-card image from oss/usercard, optional). */
    static Object idAuth(Req q) {
        JSONObject u = q.user();
        String name = q.str("realName").isEmpty() ? q.str("name") : q.str("realName");
        String id = (q.str("idCard").isEmpty() ? q.str("idcard") : q.str("idCard")).toUpperCase();
        if (name.isEmpty()) throw new Fail("请输入真实姓名");
        if (!id.matches("\\d{17}[\\dX]")) throw new Fail("请输入正确的身份证号码");
        JSONObject card = of("realName", name, "idCard", id.substring(0, 4) + "**********" + id.substring(14),
                "cardUrl", q.str("cardUrl"));
        u.put("idCard", card);
        q.msg = "身份认证成功";
        return card;
    }
}

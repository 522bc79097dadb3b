// Stand-in for the app's server (not served by any registry here): coupons, checkout, orders, order evaluation,
// instalments, 兔贝 recharge and payments. Outside payment gateways never pay here (their queries answer unpaid).
package stubserver;

import com.alibaba.fastjson.JSONObject;
import stubserver.StandInServer.Fail;
import stubserver.StandInServer.Handler;
import stubserver.StandInServer.Req;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.find;
import static stubserver.Store.money;
import static stubserver.Store.of;

class OrderApi {

    static void register(Map<String, Handler> r) {
        r.put("apiCouponsController/save", OrderApi::claimPack);
        r.put("apiCouponsInfoController/list", q -> infos(q, q.num("couponsSpecies", 2), q.lng("deptId")));
        r.put("apiCouponsController/getCoupon", OrderApi::claim);
        r.put("apiCouponsController/list", OrderApi::myCoupons);
        r.put("apiDeptCourseController/detail", OrderApi::prePay);
        r.put("apiOrdersActivityController/save", OrderApi::save);
        r.put("apiOrdersActivityController/list", OrderApi::list);
        r.put("apiOrdersActivityStagesController/info", q -> {
            JSONObject u = q.user(), o = q.str("batchNum").isEmpty() ? q.s.order(q.str("orderNum")) : find(q.s.orders, "batchNum", q.str("batchNum"));
            if (o == null || o.getLongValue("userId") != u.getLongValue("id")) throw new Fail("订单不存在");
            return of("ordersActivityVo", orderVo(q.s, o));
        });
        r.put("apiDeptCourseController/saveBuyComment", OrderApi::evaluate);
        r.put("apiOrdersActivityStagesController/aging", OrderApi::plans);
        r.put("apiOrdersActivityStagesController/repayLog", q -> stageList(q, true));
        r.put("apiOrdersActivityStagesController/prepayment", q -> stageList(q, false));
        r.put("apiUserAccountController/intoTB", q -> {
            JSONObject u = q.user();
            int price = q.num("intoPrice", 0);
            if (!q.s.seed.getJSONArray("rechargeAmounts").contains(price)) throw new Fail("请选择充值金额");
            JSONObject rec = of("accountSn", "TB" + stamp(q.s), "userId", u.get("id"), "intoPrice", money(price), "status", 0, "createTime", Store.now());
            q.s.recharges.add(rec);
            return rec;
        });
        r.put("apiPayController/payment", q -> { // 易宝: the page on this server says that no payment was made
            payable(q);
            return "/pay/ebao?requestid=" + q.str("requestid") + "&amount=" + q.str("amount");
        });
        // The order string has a fixed app_id and an empty sign, unlike a real Alipay order
        // string, which is signed with the merchant's key.
        r.put("apiPayController/getSignZFB", q -> "app_id=stand-in&out_trade_no=" + payable(q).get("num") + "&total_amount="
                + q.str("price") + "&subject=" + q.str("subject") + "&sign=");
        // appid, partnerid and prepayid are made up and sign is empty, unlike WeChat Pay's app
        // parameters, whose prepayid comes from WeChat's unified order and whose sign is computed
        // over the other fields.
        r.put("apiPayController/paymentWX", q -> of("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + payable(q).get("num"),
                "package", "Sign=WXPay", "noncestr", Long.toHexString(Store.RANDOM.nextLong()), "timestamp", System.currentTimeMillis() / 1000, "sign", ""));
        r.put("apiPayController/queryPayResult", q -> payInfo(q.s, q.str("requestid"), 1));
        r.put("apiPayController/queryPayResultZFB", q -> payInfo(q.s, q.str("requestid"), 3));
        r.put("apiPayController/queryPayResultWX", q -> payInfo(q.s, q.str("requestid"), 2));
        r.put("apiPayController/paymentTB", OrderApi::payTB);
        r.put("apiPayController/paymentZero", q -> {
            JSONObject u = q.user(), o = q.s.order(q.str("requestid"));
            if (o != null && o.getLongValue("userId") == u.getLongValue("id") && o.getIntValue("orderStatus") == 1
                    && o.getBigDecimal("orderPricePay").signum() == 0) q.s.paid(o.getString("orderNum"), o.getIntValue("payType"));
            return payInfo(q.s, q.str("requestid"), 0);
        });
    }

    static String stamp(Store s) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.next();
    }

    // ---- coupons

    /** CouponsVo of a user's coupon; couponsStatus 0 usable, 1 used, 2 expired. */
    static JSONObject couponVo(JSONObject c) {
        int st = c.getIntValue("status") == 1 ? 1 : LocalDate.parse(c.getString("expDate")).isBefore(LocalDate.now()) ? 2 : 0;
        return of("id", c.get("id"), "couponsType", c.get("couponsType"), "couponsName", c.get("couponsName"), "money", c.get("money"),
                "meet", c.get("meet"), "effDate", c.get("effDate"), "expDate", c.get("expDate"), "deptId", c.get("deptId"), "couponsStatus", st);
    }

    static void give(Store s, JSONObject u, JSONObject info) {
        s.coupons.add(of("id", s.next(), "infoId", info.get("id"), "userId", u.get("id"), "couponsType", info.get("species"),
                "couponsName", info.get("name"), "money", money(info.get("money")), "meet", info.getIntValue("meet"), "deptId", info.get("dept"),
                "effDate", Store.day(0), "expDate", Store.day(info.getIntValue("days")), "status", 0));
    }

    static Object claimPack(Req q) {
        JSONObject u = q.user();
        int pack = q.num("couponsPackType", 1);
        if (u.getBooleanValue("packClaimed")) throw new Fail("您已领取过新人红包");
        int n = 0;
        for (JSONObject i : q.s.couponInfos) if (i.getIntValue("pack") == pack) { give(q.s, u, i); n++; }
        if (n == 0) throw new Fail("红包已领完");
        u.put("packClaimed", true);
        q.msg = "领取成功，" + n + "张优惠券已放入您的账户";
        return n;
    }

    /** Claimable coupons of a kind (1 platform, 2 institution) and institution; "received" marks those the caller holds. */
    static Object infos(Req q, int species, Long deptId) {
        JSONObject u = q.who();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject i : q.s.couponInfos) {
            if (i.getIntValue("species") != species || deptId != null && i.getLongValue("dept") != deptId) continue;
            l.add(of("id", i.get("id"), "couponsType", species, "couponsName", i.get("name"), "money", money(i.get("money")), "meet", i.getIntValue("meet"),
                    "effDate", i.get("effDate"), "expDate", i.get("expDate"), "deptId", i.get("dept"),
                    "received", u != null && held(q.s, u, i) ? 1 : 0));
        }
        return l;
    }

    static boolean held(Store s, JSONObject u, JSONObject info) {
        for (JSONObject c : s.coupons) if (c.getLongValue("userId") == u.getLongValue("id") && c.get("infoId").equals(info.get("id"))) return true;
        return false;
    }

    static Object claim(Req q) {
        JSONObject u = q.user(), info = find(q.s.couponInfos, "id", q.id("couponsInfoId"));
        if (info == null || info.get("pack") != null) throw new Fail("优惠券不存在");
        if (held(q.s, u, info)) throw new Fail("您已领取过该优惠券");
        give(q.s, u, info);
        q.msg = "领取成功";
        return infos(q, info.getIntValue("species"), info.getLong("dept"));
    }

    /** The caller's coupons, newest first; optional status (0 usable, 1 used, 2 expired). */
    static Object myCoupons(Req q) {
        JSONObject u = q.user();
        Long st = q.lng("status") != null ? q.lng("status") : q.lng("couponsStatus");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : q.s.coupons)
            if (c.getLongValue("userId") == u.getLongValue("id") && (st == null || couponVo(c).getLongValue("couponsStatus") == st)) l.add(0, couponVo(c));
        return l;
    }

    /** The caller's usable coupons of a kind for an order total (institution coupons only of that institution). */
    static List<JSONObject> usable(Store s, JSONObject u, int type, Object deptId, BigDecimal total) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : s.coupons) {
            JSONObject v = couponVo(c);
            if (c.getLongValue("userId") == u.getLongValue("id") && c.getIntValue("couponsType") == type && v.getIntValue("couponsStatus") == 0
                    && (type == 1 || String.valueOf(deptId).equals(String.valueOf(c.get("deptId")))) && total.compareTo(BigDecimal.valueOf(c.getIntValue("meet"))) >= 0)
                l.add(v);
        }
        return l;
    }

    // ---- prices

    /** What a payId (pay scheme) sells and at what unit price: a course, a plain activity, a group course or a bargain record. */
    static class Priced {
        BigDecimal unit;
        JSONObject course, scheme, record;
        int rela;
        long relaId;
        String title, img;
    }

    static Priced priced(Store s, JSONObject u, long payId) {
        Priced p = new Priced();
        if (payId >= 500000) {
            p.record = find(s.kanjiaRecords, "id", payId - 500000);
            if (p.record == null || p.record.getLongValue("userId") != u.getLongValue("id")) throw new Fail("砍价记录不存在");
            JSONObject a = CatalogApi.activity(s, p.record.getLongValue("kanjiaId"), 2);
            p.unit = p.record.getBigDecimal("currentPrice");
            p.rela = 4;
            p.relaId = a.getLongValue("id");
            p.course = CatalogApi.course(s, a.getLongValue("course"));
            p.title = a.getString("title");
            p.img = "/files/img/act" + a.get("id") + ".png";
        } else if (payId >= 100000) {
            JSONObject a = CatalogApi.activity(s, (payId - 100000) / 100, 0);
            int t = (int) (payId % 100);
            if (a.getIntValue("cls") == 2 || t != 3 && (t != 4 || a.getIntValue("cls") != 1)) throw new Fail("支付方案不存在");
            p.unit = money(a.get("price"));
            p.rela = a.getIntValue("cls") == 1 ? 2 : 3;
            p.relaId = a.getLongValue("id");
            p.course = CatalogApi.course(s, a.getLongValue("course"));
            p.title = a.getString("title");
            p.img = "/files/img/act" + a.get("id") + ".png";
        } else {
            p.course = CatalogApi.course(s, payId / 100);
            p.scheme = find(CatalogApi.courseSchemes(p.course), "id", payId);
            if (p.scheme == null) throw new Fail("支付方案不存在");
            p.unit = money(p.course.get("price"));
            p.rela = 1;
            p.relaId = p.course.getLongValue("id");
            p.title = p.course.getString("title");
            p.img = "/files/img/course" + p.course.get("id") + ".png";
        }
        return p;
    }

    /** What is due now: for an instalment scheme (schemeType 2) the first payment (firstPay ratio of the total). */
    static BigDecimal due(Priced p, BigDecimal total) {
        return p.scheme != null && p.scheme.getIntValue("schemeType") == 2 ? money(total.multiply(p.scheme.getBigDecimal("firstPay"))) : total;
    }

    static Object prePay(Req q) {
        JSONObject u = q.user();
        Priced p = priced(q.s, u, q.id("payId"));
        Long courseId = q.lng("deptCourseId");
        if (courseId != null && courseId != p.course.getLongValue("id")) throw new Fail("课程与支付方案不符");
        int amount = p.rela == 4 ? 1 : Math.max(1, q.num("orderAmount", 1));
        BigDecimal total = due(p, p.unit.multiply(BigDecimal.valueOf(amount)));
        List<JSONObject> pt = usable(q.s, u, 1, null, total), jg = usable(q.s, u, 2, p.course.get("dept"), total);
        return of("totlePrice", total.doubleValue(), "price", u.getBigDecimal("price").doubleValue(), "pTCount", pt.size(), "jGCount", jg.size(),
                "pTCoupons", pt, "jGCoupons", jg);
    }

    // ---- orders

    static JSONObject orderVo(Store s, JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        v.remove("userId");
        if (o.getIntValue("orderRelaType") == 3)
            v.put("myPinkeStatus", CatalogApi.pinkeStatus(s, CatalogApi.activity(s, o.getLongValue("orderRelaId"), 3), o.get("userId")));
        JSONObject d = CatalogApi.dept(s, o.getLongValue("deptId"));
        v.putAll(of("deptName", d.get("name"), "deptAddress", d.get("address"), "contactMobile", d.get("tel")));
        return v;
    }

    /** Creates an order (price from the pay scheme, quantity and coupons), or re-opens an unpaid one by its orderNum. */
    static Object save(Req q) {
        JSONObject u = q.user();
        int payType = q.num("payType", 0);
        if (payType < 1 || payType > 4) throw new Fail("请选择支付类型");
        JSONObject o;
        if (!q.str("orderNum").isEmpty()) {
            o = q.s.order(q.str("orderNum"));
            if (o == null || o.getLongValue("userId") != u.getLongValue("id")) throw new Fail("订单号不存在");
            if (o.getIntValue("orderStatus") != 1) throw new Fail("订单已支付，请勿重复提交");
            o.put("payType", payType);
        } else {
            Priced p = priced(q.s, u, q.id("payShcemeId"));
            if (q.num("orderRelaType", 1) != p.rela || q.id("orderRelaId") != p.relaId) throw new Fail("订单信息与支付方案不符");
            int amount = p.rela == 4 ? 1 : q.num("orderAmount", 1);
            if (amount < 1 || amount > 10000) throw new Fail("购买数量不正确");
            check(q.s, u, p, amount);
            BigDecimal total = due(p, p.unit.multiply(BigDecimal.valueOf(amount))), pay = total;
            JSONObject pc = coupon(q.s, u, q.lng("couponsId"), 1, null, total), dc = coupon(q.s, u, q.lng("deptCouponsId"), 2, p.course.get("dept"), total);
            for (JSONObject c : new JSONObject[]{pc, dc}) if (c != null) pay = pay.subtract(c.getBigDecimal("money"));
            String num = stamp(q.s);
            for (JSONObject c : new JSONObject[]{pc, dc}) if (c != null) c.fluentPut("status", 1).put("orderNum", num);
            o = of("orderNum", num, "batchNum", "B" + num.substring(8), "userId", u.get("id"), "title", p.title, "imgUrl", p.img,
                    "deptId", p.course.get("dept"), "deptCourseId", p.course.get("id"), "orderRelaType", p.rela, "orderRelaId", p.relaId,
                    "payShcemeId", q.id("payShcemeId"), "payType", payType, "orderAmount", amount, "orderPrice", total,
                    "orderPricePay", pay.signum() < 0 ? BigDecimal.ZERO.setScale(2) : pay, "couponsId", pc == null ? null : pc.get("id"),
                    "deptCouponsId", dc == null ? null : dc.get("id"), "orderStatus", 1, "addTimeStr", Store.now().substring(0, 16), "payTime", "");
            if (p.record != null) o.put("kanjiaRecordId", p.record.get("id"));
            q.s.orders.add(o);
        }
        q.msg = "下单成功";
        return of("ordersActivityVo", of("orderNum", o.get("orderNum"), "payType", o.get("payType"), "orderPrice", o.get("orderPricePay"),
                "orderStatus", o.get("orderStatus"), "batchNum", o.get("batchNum")));
    }

    /** Places, dates and group/bargain rules an order must meet. */
    static void check(Store s, JSONObject u, Priced p, int amount) {
        if (p.rela == 1) {
            if (LocalDate.parse(p.course.getString("applyEndTime")).isBefore(LocalDate.now())) throw new Fail("报名已截止");
            if (p.course.getIntValue("now") + amount > p.course.getIntValue("max")) throw new Fail("报名人数已满");
        } else if (p.rela == 2 || p.rela == 3) {
            JSONObject a = CatalogApi.activity(s, p.relaId, 0);
            if (CatalogApi.ended(a)) throw new Fail("活动已经结束");
            if (p.rela == 2 && a.getIntValue("joined") + amount > a.getIntValue("max")) throw new Fail("活动名额已满");
            if (p.rela == 3 && CatalogApi.pinkeStatus(s, a, u.get("id")) != 0) throw new Fail("您已参与该拼课");
            if (p.rela == 3 && CatalogApi.pinkeStart(s, a) != 0) throw new Fail(CatalogApi.pinkeStart(s, a) < 0 ? "拼课未开始" : "拼课已结束");
        } else if (p.record.getIntValue("paid") == 1) {
            throw new Fail("该砍价已支付");
        }
    }

    static JSONObject coupon(Store s, JSONObject u, Long id, int type, Object deptId, BigDecimal total) {
        if (id == null) return null;
        JSONObject c = find(s.coupons, "id", id);
        if (c == null || find(usable(s, u, type, deptId, total), "id", id) == null) throw new Fail("优惠券不可用");
        return c;
    }

    /** page (1-based), limit, orderRelaType (1 courses; 2 activities, group courses and bargains), orderStatus (none = all). */
    static Object list(Req q) {
        JSONObject u = q.user();
        int rela = q.num("orderRelaType", 0);
        Long status = q.lng("orderStatus");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : q.s.orders) {
            int t = o.getIntValue("orderRelaType");
            if (o.getLongValue("userId") == u.getLongValue("id") && (rela == 0 || rela == 1 ? t == 1 || rela == 0 : t > 1)
                    && (status == null || o.getIntValue("orderStatus") == status)) l.add(0, orderVo(q.s, o));
        }
        return Store.paged(l, q.num("page", 1), q.num("limit", 12));
    }

    /** Evaluation of a paid course order: the comment (with 1-5 stars) joins the course's comments. */
    static Object evaluate(Req q) {
        JSONObject u = q.user(), o = null;
        for (JSONObject x : q.s.orders)
            if (x.getLongValue("userId") == u.getLongValue("id") && x.getIntValue("orderStatus") == 3 && x.getIntValue("commentStatus") == 0
                    && (q.str("orderNum").isEmpty() ? x.getLongValue("deptCourseId") == q.id("deptCourseId") : x.getString("orderNum").equals(q.str("orderNum"))))
                o = x;
        if (o == null) throw new Fail("没有可评价的已支付订单");
        String text = q.str("commentContent").isEmpty() ? q.str("content") : q.str("commentContent");
        if (text.isEmpty()) throw new Fail("请输入评价内容");
        int star = q.num("commentStar", q.num("star", 5));
        if (star < 1 || star > 5) throw new Fail("评分为1-5星");
        q.s.comment("course", o.getLongValue("deptCourseId"), u, text, star);
        o.put("commentStatus", 1);
        q.msg = "评价成功";
        return q.s.commentVos("course", o.getLongValue("deptCourseId"));
    }

    // ---- instalments

    static JSONObject stageVo(JSONObject st) {
        JSONObject v = (JSONObject) st.clone();
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(st.getString("payTimeTerm")));
        boolean open = st.getIntValue("payStatus") != 2;
        v.put("intervalDay", (int) days);
        v.put("overDay", open && days < 0 ? (int) -days : 0);
        v.put("penalSum", open && days < 0 ? money(st.getBigDecimal("nonePay").doubleValue() * 0.0005 * -days) : BigDecimal.ZERO.setScale(2));
        return v;
    }

    static Object plans(Req q) {
        JSONObject u = q.user();
        Map<String, JSONObject> plans = new LinkedHashMap<>();
        for (JSONObject st : q.s.stages) {
            if (st.getLongValue("userId") != u.getLongValue("id")) continue;
            JSONObject p = plans.computeIfAbsent(st.getString("orderNum"), k -> of("orderNum", k, "title", st.get("title"), "totalPrice", st.get("totalPrice"),
                    "startDate", st.get("startDate"), "startEnd", st.get("startEnd"), "stagesList", new ArrayList<JSONObject>()));
            p.getJSONArray("stagesList").add(stageVo(st));
        }
        return new ArrayList<>(plans.values());
    }

    /** Repaid stages (newest first) or the stages still to pay. */
    static Object stageList(Req q, boolean repaid) {
        JSONObject u = q.user();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject st : q.s.stages)
            if (st.getLongValue("userId") == u.getLongValue("id") && (st.getIntValue("payStatus") == 2) == repaid)
                if (repaid) l.add(0, stageVo(st)); else l.add(stageVo(st));
        return l;
    }

    // ---- payments

    /** The caller's unpaid order or 兔贝 recharge named by requestid. */
    static JSONObject payable(Req q) {
        JSONObject u = q.user(), o = q.s.order(q.str("requestid"));
        if (o == null) o = find(q.s.recharges, "accountSn", q.str("requestid"));
        if (o == null || o.getLongValue("userId") != u.getLongValue("id")) throw new Fail("订单号不存在");
        if (o.getIntValue("orderStatus") == 3 || o.getIntValue("status") == 1) throw new Fail("订单已支付，请勿重复提交");
        return of("num", q.str("requestid"));
    }

    /** PayInfoVo: 2 paid, 3 not paid, 4 no such order; what the store holds (gateways never pay here). */
    static JSONObject payInfo(Store s, String id, int payType) {
        JSONObject o = s.order(id), r = o == null ? find(s.recharges, "accountSn", id) : null;
        if (o == null && r == null) return missing(id, payType);
        boolean paid = o != null ? o.getIntValue("orderStatus") == 3 : r.getIntValue("status") == 1;
        JSONObject x = o != null ? o : r;
        return of("orderStatus", paid ? 2 : 3, "orderNum", id, "productName", o != null ? o.get("title") : "兔贝充值：" + r.getBigDecimal("intoPrice").intValue(),
                "orderPrice", o != null ? o.get("orderPricePay") : r.get("intoPrice"), "payTime", paid ? x.get("payTime") : "",
                "payType", paid && x.get("payType") != null ? x.getIntValue("payType") : payType);
    }

    static JSONObject missing(String id, int payType) {
        return of("orderStatus", 4, "orderNum", id, "productName", "", "orderPrice", "", "payTime", "", "payType", payType);
    }

    /** 兔贝 payment: needs the transaction password checked just before (apiDealPasswordController/compare). */
    static Object payTB(Req q) {
        JSONObject u = q.user(), o = q.s.order(q.str("requestid"));
        if (o == null || o.getLongValue("userId") != u.getLongValue("id")) return missing(q.str("requestid"), 4);
        if (o.getIntValue("orderStatus") != 1) return payInfo(q.s, o.getString("orderNum"), 4).fluentPut("orderStatus", 7);
        if (System.currentTimeMillis() - u.getLongValue("dealCheckedAt") > Store.CODE_LIFE) throw new Fail("请先输入交易密码");
        BigDecimal pay = o.getBigDecimal("orderPricePay");
        if (u.getBigDecimal("price").compareTo(pay) < 0) return payInfo(q.s, o.getString("orderNum"), 4).fluentPut("orderStatus", 6);
        u.remove("dealCheckedAt");
        u.put("price", money(u.getBigDecimal("price").subtract(pay)));
        q.s.paid(o.getString("orderNum"), 4);
        q.msg = "支付成功";
        return payInfo(q.s, o.getString("orderNum"), 4);
    }
}

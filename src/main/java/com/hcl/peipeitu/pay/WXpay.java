/*
 * Both requests post JSON to a path carrying the time-based suffix from DataUtils, and both name
 * the order by the same requestid. The first reply ends the caller's wait through PayListener.done
 * on either outcome, then builds the SDK request and starts the result query. The query goes out
 * right after sendReq returns, whatever it returned. On success it may finish the activity and
 * opens PayResultActivity with the reply.
 */
package com.hcl.peipeitu.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.ui.activity.pay.PayResultActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Runs a WeChat payment in three steps. It gets a signed pay request from the server, hands it to
 * the WeChat SDK, then asks the server for the result of the order.
 */
public class WXpay {

    /**
     * finish says whether activity is closed once the result arrives; amount is sent as price and
     * productName as body.
     */
    public static void pay(final boolean finish,
                           final Activity activity,
                           final String requestid,
                           String productName,
                           String amount,
                           String transactiontype,
                           final PayListener listener
    ) {
        // The reply's data holds the signed request: appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign.
        EasyHttp.post("apiPayController/paymentWX" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson(
                        "requestid", requestid,
                        "price", amount,
                        "body", productName,
                        "transactiontype", transactiontype))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error goes to ErrorControlUtils and no result query is sent, so no
                        // result screen opens.
                        ErrorControlUtils.set(e);
                        listener.done();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // done runs before the reply is parsed, so the caller's wait ends whatever
                        // follows.
                        listener.done();
                        // The reply is parsed twice: first into ApiResultString, then its data
                        // string into a JSON object.
                        JSONObject data = JSON.parseObject(JSON.parseObject(s, ApiResultString.class).getData());
                        PayReq req = new PayReq();
                        req.appId = data.getString("appid");
                        req.partnerId = data.getString("partnerid");
                        req.prepayId = data.getString("prepayid");
                        req.packageValue = data.getString("package");
                        req.nonceStr = data.getString("noncestr");
                        req.timeStamp = data.getString("timestamp");
                        req.sign = data.getString("sign");
                        // The app id comes from the server reply and is registered with the SDK
                        // before the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
                        api.registerApp(req.appId);
                        // A false return only shows a toast; the result query below is still sent.
                        if (!api.sendReq(req)) {
                            ToastUtil.show("支付失败");
                        }
                        // The server, not the SDK, says whether the order is paid.
                        getPayResult(finish, activity, requestid);
                    }
                });
    }

    private static void getPayResult(final boolean finish, final Activity activity, String requestid) {
        EasyHttp.post("apiPayController/queryPayResultWX" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("requestid", requestid))
                .execute(new SimpleCallBack<PayInfoVo>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed query is only logged: the activity is not finished and no
                        // screen opens.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(PayInfoVo entity) {
                        if (finish) {
                            activity.finish();
                        }
                        // With a null result nothing opens, though the activity has already been
                        // finished when finish is true.
                        if (entity != null) {
                            FastUtil.startActivity(activity, PayResultActivity.class, BundleUtil.build()
                                    .put("data", entity)
                                    .get());
                        }
                    }
                });
    }

}

/*
 * Starts a payment through the server's payment endpoint and opens EbaoPayActivity with the URL it
 * returns. The request carries the request id, product name, amount and transaction type; every
 * other field is sent empty except payproducttype, fixed to ONEKEY. The PayListener is released on
 * both outcomes, while finishing the calling activity and opening the next screen happen only on
 * success.
 */
package com.hcl.peipeitu.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.ui.activity.pay.EbaoPayActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class EBaoPay {

    public static void pay(final boolean finish,
                           final Activity activity,
                           final String requestid,
                           String productName,
                           String amount,
                           String transactiontype,
                           final PayListener listener
    ) {
        EasyHttp.post("apiPayController/payment" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson(
                        "requestid", requestid,
                        "productname", productName,
                        "productcat", "",
                        "productdesc", "",
                        "amount", amount,
                        "orderexpdate", "",
                        "webcallbackurl", "",
                        "cardname", "",
                        "idcard", "",
                        "bankcardnum", "",
                        "mobilephone", "",
                        "memo", "",
                        "payproducttype", "ONEKEY",
                        "transactiontype", transactiontype
                ))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors go to ErrorControlUtils instead of a log line; the activity stays
                        // open.
                        ErrorControlUtils.set(e);
                        listener.done();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Runs before parsing, so the listener is released even if the reply
                        // cannot be parsed.
                        listener.done();
                        if (finish) {
                            activity.finish();
                        }
                        // The data field of the reply becomes the url extra, and requestid is
                        // passed along as orderId.
                        ApiResultString entity = JSON.parseObject(s, ApiResultString.class);
                        FastUtil.startActivity(activity, EbaoPayActivity.class, BundleUtil.build()
                                .put("url", entity.getData())
                                .put("orderId", requestid)
                                .get());
                    }
                });
    }

}

/*
 * Runs an Alipay payment in three steps: a server call returns an order string, the Alipay SDK's
 * PayTask processes it on an IO thread, and the SDK result map, tagged with the request id, is
 * posted back to the server. The caller's PayListener is released when the first request ends,
 * before the SDK is involved. Toasts report the SDK status on the main thread. The reply to the
 * posted result separately decides whether the calling activity is finished and a result screen
 * opened.
 */
package com.hcl.peipeitu.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.retrofit.fast.ApiResultString;
import com.hcl.peipeitu.ui.activity.pay.PayResultActivity;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Alipay {

    /**
     * finish is passed through to getPayResult; requestid is sent in the first request and again
     * in the body of the second. The body field is always the fixed value "sandbox".
     */
    public static void pay(final boolean finish,
                           final Activity activity,
                           final String requestid,
                           String productName,
                           String amount,
                           String transactiontype,
                           final PayListener listener
    ) {

        // The DataUtils suffix is appended to the path here and in getPayResult alike.
        EasyHttp.post("apiPayController/getSignZFB" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson(
                        "requestid", requestid,
                        "price", amount,
                        "subject", productName,
                        "body", "sandbox",
                        "transactiontype", transactiontype))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        // On failure the listener is still released, but no payment is attempted
                        // and nothing is shown to the user.
                        listener.done();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Called before parsing, so the caller is notified even if the reply
                        // cannot be parsed or the SDK step fails later.
                        listener.done();
                        // Only the data field is used, passed unchanged to payV2 as the order
                        // string; entity is final so the subscribe callback can read it.
                        final ApiResultString entity = JSON.parseObject(s, ApiResultString.class);
                        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                                // Runs inside subscribe, which subscribeOn(Schedulers.io()) moves
                                // off the main thread; observeOn returns onNext to the main thread
                                // for the toasts.
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(entity.getData(), true);
                                // One map is emitted and the stream then completes, so onNext runs
                                // at most once per payment.
                                e.onNext(result);
                                e.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.Observer<Map<String, String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Map<String, String> stringStringMap) {
                                        PayResult payResult = new PayResult(stringStringMap);
                                        String resultStatus = payResult.getResultStatus();
                                        // toString yields an object such as
                                        // {"resultStatus":"9000","memo":"x"}; dropping its first
                                        // character and prefixing gives
                                        // {"requestid":"R1","resultStatus":"9000","memo":"x"} for
                                        // requestid R1, so this relies on toString starting with a
                                        // brace.
                                        String result = payResult.toString();
                                        // Prepend the request id to the result JSON object before querying the server
                                        result = "{\"requestid\":\"" + requestid + "\"," + result.substring(1, result.length());
                                        // The result is posted for every status, not only 9000;
                                        // the toast below reflects the SDK code alone.
                                        getPayResult(finish, activity, result);
                                        if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                                            ToastUtil.show("支付完成");
                                        } else {
                                            ToastUtil.show("支付失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Reached if creating or running the PayTask throws; in
                                        // that case no result is posted to the server.
                                        ToastUtil.show("支付失败");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
    }

    /**
     * Posts jsonData as the body and, on a reply, hands the PayInfoVo to PayResultActivity under
     * the key "data"; errors are only logged, leaving the current screen as it is.
     */
    private static void getPayResult(final boolean finish, final Activity activity, String jsonData) {
        EasyHttp.post("apiPayController/queryPayResultZFB" + DataUtils.getDynamicUrl())
                .upJson(jsonData)
                .execute(new SimpleCallBack<PayInfoVo>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(PayInfoVo entity) {
                        // The activity is finished only after a successful reply and only when the
                        // caller asked for it; it is still used afterwards to start the next
                        // screen.
                        if (finish) {
                            activity.finish();
                        }
                        // A null body skips the result screen, though the activity may already
                        // have been finished above.
                        if (entity != null) {
                            FastUtil.startActivity(activity, PayResultActivity.class, BundleUtil.build()
                                    .put("data", entity)
                                    .get());
                        }
                    }
                });
    }

}

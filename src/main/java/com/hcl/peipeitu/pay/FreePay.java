/*
 * Settles an order by posting only its request id to the paymentZero endpoint, then shows the
 * returned order status in a dialog. getStatusString and getStatusDrawable map the numeric status
 * to the dialog's text and image. Only when the status is 2 does dismissing the dialog finish the
 * activity and post account and order events on EventBus; any other status leaves the screen open.
 */
package com.hcl.peipeitu.pay;

import android.app.Activity;
import android.content.DialogInterface;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.event.OrderEvent;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.ui.animation.FadeAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class FreePay {

    /**
     * Unlike the other payers this takes no listener, so callers get no completion signal.
     */
    public static void pay(final Activity activity,
                           final String requestid
    ) {
        EasyHttp.post("apiPayController/paymentZero" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson(
                        "requestid", requestid))
                .execute(new SimpleCallBack<PayInfoVo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures go to ErrorControlUtils and no dialog is shown.
                        ErrorControlUtils.set(e);
                    }

                    @Override
                    public void onSuccess(final PayInfoVo entity) {
                        // A null reply does nothing at all.
                        if (entity != null) {
                            // Message is a fixed prefix plus the status text; for example status 6
                            // gives the balance message with the fail image, since statuses 4 to 7
                            // fall to the default drawable.
                            InitMyDialog dialog = new InitMyDialog(activity, "您的订单" + getStatusString(entity.getOrderStatus()), "确认", getStatusDrawable(entity.getOrderStatus()))
                                    .showAnim(new FadeAnimator(true))
                                    .dismissAnim(new FadeAnimator(false));
                            // The decision waits for dismissal, so the user sees the outcome
                            // before the screen closes.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (entity.getOrderStatus() == 2) {
                                        activity.finish();
                                        // Both events are posted after finish, for any subscribers
                                        // on the default bus.
                                        EventBus.getDefault().post(new AccountEntity());
                                        EventBus.getDefault().post(new OrderEvent());
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Status 1 maps to dialog_success, 2 to dialog_successpay, and 3 and every other value to
     * dialog_failpay.
     */
    private static int getStatusDrawable(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return R.drawable.dialog_success;
            case 2:
                return R.drawable.dialog_successpay;
            case 3:
                return R.drawable.dialog_failpay;
            default:
                return R.drawable.dialog_failpay;
        }
    }

    /**
     * Unknown codes give an empty string, so the dialog shows the prefix alone.
     */
    private static String getStatusString(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return "支付中";
            case 2:
                return "支付成功";
            case 3:
                return "支付失败";
            case 4:
                return "订单号不存在";
            case 5:
                return "查询订单失败";
            case 6:
                return "账户余额不足";
            case 7:
                return "订单已支付，请勿重覆提交";
            default:
                return "";
        }
    }

}

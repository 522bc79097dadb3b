/*
 * Runs a password-protected payment from an Activity. pay first asks the server whether a trade
 * password exists. On code 0 it shows a PasswordDialog; when that dialog reports a passed check,
 * it posts the order id, amount and local token to the payment endpoint and shows a result dialog
 * built from getStatusString and getStatusDrawable. Otherwise it offers a dialog that opens
 * MidiPayPassWordActivity. The static show flag is shared by every call and keeps a second result
 * dialog from opening while one is showing.
 */
package com.hcl.peipeitu.pay;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.event.OrderEvent;
import com.hcl.peipeitu.model.vo.PayInfoVo;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.activity.pay.MidiPayPassWordActivity;
import com.hcl.peipeitu.ui.animation.FadeAnimator;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.InitMyDialog;
import com.hcl.peipeitu.ui.dialog.PasswordDialog;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ErrorControlUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class TBPay {
    /**
     * Static, so it is shared by every pay call in the process. It is true from the moment a
     * result dialog is shown until that dialog is dismissed, and it is checked before a new one is
     * built.
     */
    private static boolean show=false;

    /**
     * Returns at once, and all work happens in the callbacks. Both requests append
     * DataUtils.getDynamicUrl() to their path. payAmount is handed to the PasswordDialog and also
     * sent unchanged in the payment request.
     */
    public static void pay(Activity activity,String orderId,String subject,String payAmount){
        EasyHttp.post("apiDealPasswordController/verdictPassWord"+DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed password check goes to ErrorControlUtils, and no dialog is
                        // shown.
                        ErrorControlUtils.set(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed by hand with fastjson into ApiResultNoData, so only
                        // code and msg are read. Any code other than 0, including token codes,
                        // falls to the set-password branch.
                        ApiResultNoData result= JSON.parseObject(s,ApiResultNoData.class);
                        if(result.getCode()== ResponseCode.HTTP_SUCCESS){//有交易密码，接着执行

                            PasswordDialog passWordDialog=new PasswordDialog(activity, payAmount, new PasswordDialog.PasswordCheck() {
                                @Override
                                public void check(boolean flag) {
                                    // A false flag ends the flow here, with no request and no
                                    // result dialog.
                                    if(flag){//输入密码后，判断是否支付成功

                                        PostRequest postRequest=  EasyHttp.post("apiPayController/paymentTB"+DataUtils.getDynamicUrl());
                                        // The array alternates keys and values: requestid with
                                        // orderId, amount with payAmount, and token with
                                        // DataUtils.getLocalToken().
                                        postRequest.upJson(JsonUtil.getJson(new String[]{"requestid",orderId


                                                ,"amount",
                                                payAmount,

                                                "token", DataUtils.getLocalToken()
                                        }));

                                        // The reply is typed as PayInfoVo, and its orderStatus
                                        // selects both the title text and the icon of the result
                                        // dialog.
                                        postRequest.execute(new SimpleCallBack<PayInfoVo>() {

                                            @Override
                                            public void onError(ApiException e) {
                                                ErrorControlUtils.set(e);


                                            }

                                            @Override
                                            public void onSuccess(PayInfoVo payInfoVo) {

                                                // A null reply, or a result dialog already on
                                                // screen, drops this result silently.
                                                if(payInfoVo!=null&&!show){
                                                    InitMyDialog dialog;
                                                    // Example: status 3 gives the fixed prefix followed
                                                    // by the failed-payment text. An unlisted status
                                                    // such as 9 adds an empty suffix, so the title is
                                                    // only the prefix.
                                                    String title="您的订单"
                                                            +
                                                            getStatusString(payInfoVo.getOrderStatus());
                                                    if(payInfoVo.getOrderStatus()==2){//2代表成功

                                                        dialog=new InitMyDialog(activity,title,"确认",getStatusDrawable(payInfoVo.getOrderStatus()));
                                                    }
                                                    else{
                                                       dialog=new InitMyDialog(activity,title,"确认",getStatusDrawable(payInfoVo.getOrderStatus()));
                                                    }





                                                    dialog.showAnim(new FadeAnimator(true))
                                                            .dismissAnim(new FadeAnimator(false));

                                                    // The listener clears show first, so a later pay
                                                    // call can display its own result. Only on status 2
                                                    // does it finish the Activity and post the two
                                                    // refresh events.
                                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialogInterface) {
                                                            show=false;
                                                            if(payInfoVo.getOrderStatus()==2){
                                                                activity.finish();
                                                                //刷新账户信息
                                                                EventBus.getDefault().post(new AccountEntity());
                                                                //刷新订单列表
                                                                EventBus.getDefault().post(new OrderEvent());
                                                            }
                                                        }
                                                    });

                                                    dialog.show();
                                                    // Set right after dialog.show(); only the dismiss
                                                    // listener above resets it.
                                                    show=true;
                                                }
                                            }
                                        });



                                    }
                                }
                            });

                            // Touches outside the password dialog cannot dismiss it.
                            passWordDialog.setCanceledOnTouchOutside(false);
                            passWordDialog
                                    .showAnim(new SlideAnimator(true))
                                    .dismissAnim(new SlideAnimator(false))
                                    .show();
                        }
                        else {//尚未设置交易密码
                            // Reached for any non-zero code from the password check. No payment
                            // request is made on this path, and confirming only opens
                            // MidiPayPassWordActivity.
                            final InitMyDialog dialog= new InitMyDialog(activity,"您还未设置交易密码","设置",R.drawable.dialog_failpay);
                            dialog.showAnim(new FadeAnimator(true))
                                    .dismissAnim(new FadeAnimator(false));

                            dialog.setClicklistener(new InitMyDialog.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    FastUtil.startActivity(activity, MidiPayPassWordActivity.class);
                                }
                            });
                            dialog.show();
                        }
                    }
                });

    }



    /**
     * Maps an order status to a dialog icon. 1 gives dialog_success and 2 gives dialog_successpay.
     * 3, and any other value such as 6 for insufficient balance, ends with dialog_failpay.
     */
    private static int getStatusDrawable(int status){
        int drawable= R.drawable.dialog_failpay;

        switch (status){
            case 1:
                drawable=R.drawable.dialog_success;
                break;
            case 2:
                drawable=R.drawable.dialog_successpay;
                break;
            case 3:
                drawable=R.drawable.dialog_failpay;
                break;
        }

        return drawable;
    }

    /**
     * Maps statuses 1 to 7 to the texts used in the result title. Any other value returns the
     * empty string, which leaves the title with only its fixed prefix.
     */
    private static String getStatusString(int status){
        String result="";
        switch (status){

            case 1:
                result="支付中";
                break;
            case 2:
                result="支付成功";
                break;
            case 3:
                result="支付失败";
                break;
            case 4:
                result="订单号不存在";
                break;
            case 5:
                result="查询订单失败";
                break;
            case 6:
                result="账户余额不足";
                break;
            case 7:
                result="订单已支付，请勿重覆提交";
                break;
        }

        return result;
    }

}

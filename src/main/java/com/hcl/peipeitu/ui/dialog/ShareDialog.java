/*
 * Shows a share sheet with five share targets: WeChat friends, WeChat Moments, QQ, QZone and
 * Weibo. Each target's button passes its platform name and the dialog's single listener to
 * ShareUtils.showShare, then closes the dialog. The constructor that is used decides the listener.
 * It is either none, a built-in one that asks the server to add reward points after a successful
 * share, or one supplied by the caller. Tapping the outer area or the cancel text only closes the
 * dialog.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ShareUtils;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享弹出框
 */
public class ShareDialog extends BaseDialog<ShareDialog> {

    private LinearLayout wx;
    private LinearLayout wxmoment;
    private LinearLayout qq;
    private LinearLayout qqzone;
    private LinearLayout weibo;
    /**
     * The same listener goes to every platform. It stays null when the one-argument constructor is
     * used, so that case depends on how ShareUtils handles a null callback.
     */
    private PlatformActionListener callBack = null;
    /**
     * Used only to inflate the layout; the click handlers pass the base dialog's mContext to
     * ShareUtils instead.
     */
    private Context context;

    /**
     * Shares made from a dialog built this way report no result back to the app.
     */
    public ShareDialog(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * 构造方法
     *
     * @param context                       上下文
     * @param integralType                  分享成功后应该获取的积分类型
     */
    public ShareDialog(Context context,final int integralType){
        super(context);
        this.context = context;
       // integralType is captured here, so every successful share from this dialog requests points
       // of that one type.
       callBack = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 向服务器添加积分
                PostRequest post = EasyHttp.post("apiIntegralRecordController/save" + DataUtils.getDynamicUrl());
                String params = JsonUtil.getJson("integralType", integralType);
                post.upJson(params).execute(new SimpleCallBack<String>(){

                    @Override
                    public void onError(ApiException e) {
                        // A failed points request is only logged; the user sees no toast.
                        ViseLog.e(e.getCode()+"  -  "+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData resultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        // Only a HTTP_SUCCESS code posts an empty AccountEntity on the default
                        // EventBus, as a signal to subscribers.
                        if (resultNoData.getCode()==ResponseCode.HTTP_SUCCESS){
                            EventBus.getDefault().post(new AccountEntity());
                        }
                        // The server's message is shown whether or not the code matched.
                        ToastUtil.show(resultNoData.getMsg());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Share failures and cancellations only show a toast; no points request is sent.
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.show("取消分享");
            }
        };
    }

    /**
     * 使用自定义的分享回调
     */
    public ShareDialog(Context context, PlatformActionListener callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }


    @Override
    public View onCreateView() {
        // The layout is inflated with no parent; BaseDialog receives the returned view as the
        // dialog content.
        View inflate = View.inflate(context, R.layout.dialog_share, null);
        TextView cancel = inflate.findViewById(R.id.cancel);
        // 整个弹出框区域
        RelativeLayout parent = inflate.findViewById(R.id.relativeLayout);
        this.wx = inflate.findViewById(R.id.wx);
        this.wxmoment = inflate.findViewById(R.id.wxmoment);
        this.qq = inflate.findViewById(R.id.qq);
        this.qqzone = inflate.findViewById(R.id.qqzone);
        this.weibo = inflate.findViewById(R.id.weibo);

        // A tap on the background area outside the buttons closes the dialog without sharing.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share is started before dismiss. Dismissing does not clear callBack, so the
                // result can still arrive after the dialog is gone.
                ShareUtils.showShare(mContext,Wechat.NAME,callBack);
                dismiss();
            }
        });

        wxmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(mContext,WechatMoments.NAME,callBack);
                dismiss();
            }
        });


        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(mContext,QQ.NAME,callBack);
                dismiss();
            }
        });
        qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(mContext,QZone.NAME,callBack);
                dismiss();
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(mContext,SinaWeibo.NAME,callBack);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * BaseDialog requires this hook; no view needs setting up before show.
     */
    @Override
    public void setUiBeforShow() {

    }

}

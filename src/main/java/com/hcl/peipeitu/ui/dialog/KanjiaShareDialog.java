/*
 * Shows a dialog with five share targets. Tapping one passes the stored url to
 * ShareUtils.showShare for that platform, with a fixed title, text and image name, and then closes
 * the dialog. Each share result comes back only through the shared callBack listener, which shows
 * a toast. onCreateView inflates the layout and binds the click handlers through ButterKnife. The
 * Unbinder it keeps is released in onDetachedFromWindow, so onCreateView must have run before the
 * dialog detaches.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.utils.ShareUtils;
import com.hcl.peipeitu.utils.ToastUtil;

import java.util.HashMap;

public class KanjiaShareDialog extends BaseDialog<KanjiaShareDialog> {

    /**
     * One listener instance serves all five platforms. It ignores the platform and action code and
     * only toasts the outcome, so every target reports the same way.
     */
    PlatformActionListener callBack = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtil.show("取消分享");
        }
    };
    /**
     * Put into every share as given, so a null url is passed on unchanged.
     */
    private String url;
    private Unbinder unbinder;
    private Context context;

    public KanjiaShareDialog(Context context,String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_share_kj, null);
        // Attaches the five share buttons' click handlers to the newly inflated view. The returned
        // Unbinder is kept for onDetachedFromWindow.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The cases differ only in the platform name. dismiss runs as soon as showShare returns, so
     * the dialog does not wait for the share result, which arrives only through callBack.
     */
    @OnClick({R.id.qq, R.id.qqzone, R.id.wx, R.id.wxmoment, R.id.weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq:
                ShareUtils.showShare(mContext, QQ.NAME, callBack, "快来加入砍价吧", "精选课程欢迎您加入", url, "share.jpg");
                dismiss();
                break;
            case R.id.qqzone:
                ShareUtils.showShare(mContext, QZone.NAME, callBack, "快来加入砍价吧", "精选课程欢迎您加入", url, "share.jpg");
                dismiss();
                break;
            case R.id.wx:
                ShareUtils.showShare(mContext, Wechat.NAME, callBack, "快来加入砍价吧", "精选课程欢迎您加入", url, "share.jpg");
                dismiss();
                break;
            case R.id.wxmoment:
                ShareUtils.showShare(mContext, WechatMoments.NAME, callBack, "快来加入砍价吧", "精选课程欢迎您加入", url, "share.jpg");
                dismiss();
                break;
            case R.id.weibo:
                ShareUtils.showShare(mContext, SinaWeibo.NAME, callBack, "快来加入砍价吧", "精选课程欢迎您加入", url, "share.jpg");
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the button listeners set up in onCreateView.
        unbinder.unbind();
    }
}

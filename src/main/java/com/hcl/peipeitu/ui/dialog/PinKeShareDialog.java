/*
 * Offers five share targets for a group-course invite link and shows a count passed in by the
 * caller. The constructor stores the count and the URL, and onCreateView inflates the layout,
 * binds it and writes the count. A click on any target sends the same title, text, URL and image
 * name to ShareUtils with that platform's name, then dismisses. callBack reports the outcome with
 * a toast.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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

//拼课分享Dialog
public class PinKeShareDialog extends BaseDialog<PinKeShareDialog> {

    private Unbinder unbinder;
    /**
     * Link sent with every share.
     */
    private String url;
    @BindView(R.id.num)
    TextView num;
    private Context context;
    private int left;//拼课数量

    public PinKeShareDialog(Context context, int left, String url) {
        super(context);
        this.context = context;
        this.left = left;
        this.url = url;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_share_pk, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Concatenating with an empty string turns the int into text. Passing the int straight to
        // setText would treat it as a string resource id.
        num.setText(left + "");
        return inflate;
    }

    /**
     * One listener is shared by all platforms. It reports success, failure and cancel as toasts
     * without naming the platform.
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

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Each case shares, then dismisses. An id outside these five does nothing.
     */
    @OnClick({R.id.wx, R.id.wxmoment, R.id.qq, R.id.qqzone, R.id.weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                ShareUtils.showShare(mContext, Wechat.NAME, callBack, "快来加入拼课吧","精选课程欢迎您加入",url,"share.jpg");
                dismiss();
                break;
            case R.id.wxmoment:
                ShareUtils.showShare(mContext, WechatMoments.NAME, callBack, "快来加入拼课吧","精选课程欢迎您加入",url,"share.jpg");
                dismiss();
                break;
            case R.id.qq:
                ShareUtils.showShare(mContext, QQ.NAME, callBack, "快来加入拼课吧","精选课程欢迎您加入",url,"share.jpg");
                dismiss();
                break;
            case R.id.qqzone:
                ShareUtils.showShare(mContext, QZone.NAME, callBack, "快来加入拼课吧","精选课程欢迎您加入",url,"share.jpg");
                dismiss();
                break;
            case R.id.weibo:
                ShareUtils.showShare(mContext, SinaWeibo.NAME, callBack, "快来加入拼课吧","精选课程欢迎您加入",url,"share.jpg");
                dismiss();
                break;
        }
    }

    /**
     * Releases the binding, along with the click listeners it installed, when the dialog leaves
     * the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }
}

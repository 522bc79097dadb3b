/*
 * Shows a two-layer image guide and then routes the user to the login screen or the main screen.
 * Both banners get three local images each, the background center-cropped and the foreground
 * fit-centered, so their pages line up index by index. Routing starts when the enter/skip view is
 * tapped, or straight from onCreate when the stored QiDongYD flag reads false; the tap callback
 * writes that false value. With a stored user and ZiDongDL on, it logs in again through
 * app/otherLogin and saves the returned user before choosing a screen. Every route ends by
 * finishing this activity with a fade transition.
 */
package com.hcl.peipeitu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.SPUtil;
import com.hcl.peipeitu.utils.SharedPreferencesUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        disableBack();
        initView();
        // initView has already filled both banners, so the guide is drawn even when routing starts
        // at once; otherwise nothing leaves this screen until enter or skip is tapped.
        if (!SharedPreferencesUtil.getBoolean(SPConfig.QiDongYD)) initData();
    }

    @Override
    protected void initView() {
        setListener();
        processLogic();
    }

    /**
     * Runs from the enter/skip callback, or from onCreate once the guide has been seen. With no
     * stored user, or with auto-login off, it goes straight to LoginActivity.
     */
    @Override
    protected void initData() {
        UserEntity entity = DataUtils.getLocalUserEntity();
        // Either condition alone is enough to skip the network request.
        if (entity == null || !SharedPreferencesUtil.getBoolean(SPConfig.ZiDongDL)) {
            FastUtil.startActivity(mContext, LoginActivity.class);
            finish();
            // The fade pair must follow finish() so it replaces the default close animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Re-login sends the stored social account fields, each passed through
            // StringUtil.getString first.
            EasyHttp.get("app/otherLogin")
                    .params("openid", StringUtil.getString(entity.getWeixin_openid()))
                    .params("qq_user_id", StringUtil.getString(entity.getQq_user_id()))
                    .params("figureurl_2", StringUtil.getString(entity.getAvatar()))
                    .params("gender", StringUtil.getString(entity.getGender()==null?"":entity.getGender() == 1 ? "m" : "f"))
                    .params("nickname", StringUtil.getString(entity.getUsername()))
                    .execute(new SimpleCallBack<UserEntity>() {
                        @Override
                        public void onError(ApiException e) {
                            // Only a toast appears here; the activity neither navigates nor
                            // finishes, so the guide screen stays open.
                            ToastUtil.show("登录失败" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(UserEntity entity) {
                            // The server's user replaces the stored UserEntity before any screen
                            // is chosen.
                            SPUtil.putT(mContext, SPConfig.AppInfoName, SPConfig.UserEntity, entity);
                            // Added to EasyHttp's common headers, so later requests through that
                            // client carry the token.
                            EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", DataUtils.getLocalToken()));

                            // Even after a successful login, a user with an empty mobile number is
                            // sent to the login screen instead of the main one.
                            if (StringUtil.isEmpty(entity.getMobile())){
                                FastUtil.startActivity(mContext, LoginActivity.class);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                            }else {
                                FastUtil.startActivity(mContext, MainActivity.class);
                                finish();
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                            }
                        }
                    });
        }
    }

    private void setListener() {
        // The enter button and the skip text share this one callback.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Clearing the flag makes later launches route directly from onCreate.
                SharedPreferencesUtil.setBoolean(SPConfig.QiDongYD, false);
                initData();
            }
        });
    }

    private void processLogic() {
        // One size spec is shared by both banners, so both layers decode their images the same
        // way.
        BGALocalImageSize localImageSize = new BGALocalImageSize(1600, 2800, 320, 640);
        mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.guide_background_1, R.drawable.guide_background_2, R.drawable.guide_background_3);
        mForegroundBanner.setData(localImageSize, ImageView.ScaleType.FIT_CENTER, R.drawable.guide_foreground_1, R.drawable.guide_foreground_2, R.drawable.guide_foreground_3);
    }
}

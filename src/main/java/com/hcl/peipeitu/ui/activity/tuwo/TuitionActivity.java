/*
 * Shows the user's points balance and the points each task earns, and sends taps on each task row
 * to the screen or action that handles it. onCreate binds the views and sets the title. onResume
 * reloads the points detail from the server every time the screen comes to the front, so values
 * changed on a launched screen show on return. The success callback writes the response into
 * entity and into the bound views, and taps go through onViewClicked, which dispatches by view id.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.TuitionEntity;
import com.hcl.peipeitu.ui.activity.main.JiGouScreenActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengScreenActivity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.activity.main.SignInActivity;
import com.hcl.peipeitu.ui.activity.pay.RechargeActivity;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.ShareDialog;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastStackUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class TuitionActivity extends BaseActivity {
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.to_top_up)
    TextView to_top_up;
    @BindView(R.id.to_my_account)
    ImageView toMyAccount;
    @BindView(R.id.sign_in_image)
    ImageView signInImage;
    @BindView(R.id.tj_image)
    ImageView tjImage;
    @BindView(R.id.jrqd)
    SuperTextView jrqd;
    @BindView(R.id.yqhy)
    SuperTextView yqhy;
    @BindView(R.id.cjhd)
    SuperTextView cjhd;
    @BindView(R.id.tjhy)
    SuperTextView tjhy;
    @BindView(R.id.bmkc)
    SuperTextView bmkc;
    /**
     * Starts as an empty instance so the field is never null before the first response arrives;
     * each successful load replaces it.
     */
    TuitionEntity entity = new TuitionEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuition);
        // Binding must happen before initView and before any request, because both the title setup
        // and the network callbacks write to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the numbers on every resume, including
        // when returning from the screens started in onViewClicked.
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的积分");
    }

    @Override
    protected void initData() {
        // The dynamic part from DataUtils is appended to the path on every call, and the response
        // body is parsed into a TuitionEntity.
        EasyHttp.post("apiIntegralRecordController/getDetail" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<TuitionEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, so the views keep whatever they showed before,
                        // or their layout defaults on the first load.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(TuitionEntity response) {
                        entity = response;
                        jifen.setText("" + entity.getIntegral());//我的积分
                        jrqd.setCenterString(entity.getQdIntegral() + "积分");//签到
                        // A status of 0 shows the sign-in button drawable and any other value
                        // shows the completed drawable; the referral row below follows the same
                        // rule with its own drawable.
                        if (entity.getQdStatus() == 0) {
                            signInImage.setImageResource(R.drawable.btn_jifeng_qd);
                        } else {
                            signInImage.setImageResource(R.drawable.btn_comp);
                        }
                        tjhy.setCenterString(entity.getTjIntegral() + "积分");//推荐
                        if (entity.getTjStatus() == 0) {
                            tjImage.setImageResource(R.drawable.btn_jifeng_tj);
                        } else {
                            tjImage.setImageResource(R.drawable.btn_comp);
                        }
                        // The invite, activity and course rows show only their point values and
                        // have no status image to switch.
                        yqhy.setCenterString(entity.getYqIntegral() + "积分");//邀请
                        cjhd.setCenterString(entity.getHdIntegral() + "积分");//参加活动
                        bmkc.setCenterString(entity.getKcIntegral() + "积分");//报名课程
                    }
                });
    }


    @OnClick({R.id.jrqd, R.id.cjhd, R.id.tjhy, R.id.yqhy, R.id.bmkc, R.id.to_top_up, R.id.to_my_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yqhy:
                // The invite row opens a share dialog that slides in and out instead of starting a
                // new screen.
                new ShareDialog(mContext, 2).showAnim(new SlideAnimator(true)).dismissAnim(new SlideAnimator(false)).show();
                break;
            case R.id.tjhy:
                FastUtil.startActivity(mContext, JiGouScreenActivity.class);
                break;
            case R.id.jrqd:
                FastUtil.startActivity(mContext, SignInActivity.class);
                break;
            case R.id.cjhd:
                // This row starts no screen itself; it asks FastStackUtil to pop the activity
                // stack with MainActivity as the target class.
                FastStackUtil.getInstance().popAllExceptCurrent(MainActivity.class);
                break;
            case R.id.bmkc:
                FastUtil.startActivity(mContext, KeChengScreenActivity.class);
                break;
            case R.id.to_my_account:
                FastUtil.startActivity(mContext, MyAccountActivity.class);
                break;
            case R.id.to_top_up:
                FastUtil.startActivity(mContext, RechargeActivity.class);
                break;
        }
    }
}

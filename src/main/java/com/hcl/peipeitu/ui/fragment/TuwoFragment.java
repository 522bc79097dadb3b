/*
 * Shows the personal center: avatar, name, account balance, notice count and a contact phone, plus
 * entries that open related activities. onCreateView binds views, registers for EventBus posts,
 * fills the avatar and name from the locally stored user, and requests the account summary only
 * when such a user exists. The reply is kept in data, which the contact entry needs before it can
 * offer a call, and each posted AccountEntity triggers the same request again. onDestroyView
 * disposes the request, unbinds the views and unregisters from EventBus.
 */
package com.hcl.peipeitu.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.activity.tuwo.CouponActivity;
import com.hcl.peipeitu.ui.activity.tuwo.KeFuActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyAccountActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyCollectionActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyInstalmentsActivity;
import com.hcl.peipeitu.ui.activity.tuwo.MyOrderActivity;
import com.hcl.peipeitu.ui.activity.tuwo.NoticeActivity;
import com.hcl.peipeitu.ui.activity.tuwo.PersonalMessageActivity;
import com.hcl.peipeitu.ui.activity.tuwo.SettingActivity;
import com.hcl.peipeitu.ui.activity.tuwo.TuitionActivity;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.ShareDialog;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.SharedPreferencesUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class TuwoFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.titleBar)
    TitleBarView titleBar;


    private String mParam1;
    private String mParam2;
    @BindView(R.id.setting)
    SuperTextView setting;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.messageCount)
    RadiusTextView messageCount;
    @BindView(R.id.userAccount)
    SuperTextView userAccount;
    @BindView(R.id.lxwm)
    SuperTextView lxwm;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set when the view is bound, and its unbind nulls the fields that the account callback writes
     * to.
     */
    Unbinder unbinder;


    public TuwoFragment() {
        // Required empty public constructor
    }


    public static TuwoFragment newInstance() {
        return newInstance("", "");
    }

    /**
     * The arguments go into the bundle so that a recreated fragment reads them back in onCreate.
     */
    public static TuwoFragment newInstance(String param1, String param2) {
        TuwoFragment fragment = new TuwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Runs on the main thread for each AccountEntity posted while this fragment is registered. The
     * posted object is ignored and the account is fetched anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AccountEntity event) {
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tuwo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering with each view lets Event below receive AccountEntity posts; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);

        titleBar.setTitleMainText("个人中心");
        // This listener is set after ButterKnife binding, so it replaces the listener bound for
        // R.id.setting; both of them open SettingActivity.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastUtil.startActivity(mActivity, SettingActivity.class);
            }
        });
        // Over-scroll on the scroll view is turned on only when the stored ChuDiHD preference is
        // true.
        if (SharedPreferencesUtil.getBoolean(SPConfig.ChuDiHD)) {
            OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        }
        // With no stored user, the avatar and name keep their layout defaults and no account
        // request is made until an AccountEntity is posted.
        UserEntity entity = DataUtils.getLocalUserEntity();
        if (entity != null) {
            // An empty avatar URL skips the load, and a failed load shows the default avatar.
            if (StringUtil.notEmpty(entity.getAvatar()))
                Glide.with(mFragment).load(entity.getAvatar()).apply(new RequestOptions()
                        .error(R.drawable.ic_avatar_default))
                        .into(userImg);
            userName.setText(entity.getUsername());

            initData();
        }
        return view;
    }

    private Disposable accountDisposable;
    /**
     * Last account reply. It is null until the first success, and the contact entry ignores clicks
     * while it is null.
     */
    private AccountEntity data;

    @Override
    protected void initData() {
        // A request still pending is cancelled, as only the latest is kept for onDestroyView.
        if (accountDisposable != null)
            accountDisposable.dispose();
        // Posts with no body, with the dynamic URL suffix appended to the path.
        accountDisposable = EasyHttp.post("apiUserController/getUserAccount" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<AccountEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged, so the values already on screen stay as they
                        // are.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(AccountEntity t) {
                        // data is saved first, and any exception while filling the views is
                        // printed rather than propagated, so the views set before the exception
                        // keep their new values.
                        try {
                            data = t;

                            // The balance text is price, then 兔贝/, then integral, then 积分; for
                            // example, 20 and 5 give 20兔贝/5积分.
                            userAccount.setRightString(t.getUserAccountVo().getPrice() + "兔贝/" + t.getUserAccountVo().getIntegral() + "积分");
                            lxwm.setRightString(t.getConnectUs().getPhoneShow());

                            // The avatar is loaded again from the stored user rather than from the
                            // reply, this time at high priority.
                            if (StringUtil.notEmpty(DataUtils.getLocalUserEntity().getAvatar()))
                                Glide.with(mFragment).load(DataUtils.getLocalUserEntity().getAvatar()).apply(new RequestOptions().priority(Priority.HIGH)).apply(new RequestOptions()
                                        .error(R.drawable.ic_avatar_default))
                                        .into(userImg);
                            // The name from the reply replaces the one taken earlier from the
                            // stored user.
                            userName.setText(t.getUserAccountVo().getUsername());

                            // The count text is always written, but the badge is shown only above
                            // zero: a count of 0 hides it and a count of 3 shows 3.
                            messageCount.setText(t.getNoticeCount() + "");
                            messageCount.setVisibility(t.getNoticeCount() > 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler for every listed entry view. userImg and grxx both open the personal message
     * screen, and each other case opens its own screen or dialog.
     */
    @OnClick({R.id.userImg, R.id.userAccount, R.id.wdfq, R.id.wddd, R.id.wdsc, R.id.wdkf, R.id.grxx, R.id.yhq, R.id.fxhy, R.id.message, R.id.setting, R.id.lxwm, R.id.test, R.id.lxf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userImg:
            case R.id.grxx:
                FastUtil.startActivity(mActivity, PersonalMessageActivity.class);
                break;
            case R.id.userAccount:
                FastUtil.startActivity(mActivity, MyAccountActivity.class);

                break;
            case R.id.message:
                FastUtil.startActivity(mActivity, NoticeActivity.class);
                break;
            case R.id.setting:
                FastUtil.startActivity(mActivity, SettingActivity.class);
                break;
            case R.id.wdfq:
                FastUtil.startActivity(mActivity, MyInstalmentsActivity.class);
                break;
            case R.id.wddd:
                FastUtil.startActivity(mActivity, MyOrderActivity.class);
                break;
            case R.id.wdsc:
                FastUtil.startActivity(mActivity, MyCollectionActivity.class);
                break;
            case R.id.wdkf:
                FastUtil.startActivity(mActivity, KeFuActivity.class);
                break;
            case R.id.yhq:
                FastUtil.startActivity(mActivity, CouponActivity.class);
                break;
            case R.id.lxwm:
                // Without an account reply there is no phone number, so the click is ignored.
                if (data == null) {
                    break;
                }
                // The dialog shows the phone number from the reply, and its button calls that
                // number after checking data again when it is pressed.
                DialogUtils.getEasyDialog(mContext, "联系我们",
                        "拨打平台客服电话：" + data.getConnectUs().getPhone(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (data != null)
                                    FastUtil.callPhone(mActivity, data.getConnectUs().getPhone());
                            }
                        })
                        .show();
                break;
            case R.id.test:
                // Opens the detail screen with a fixed long id of 1.
                Bundle bundle = BundleUtil.build().put("id", 1L).get();
                FastUtil.startActivity(mActivity, PinkeDetailActivity.class, bundle);
                break;
            case R.id.lxf:
                FastUtil.startActivity(mActivity, TuitionActivity.class);
                break;
            case R.id.fxhy:
                //自定义动画添加
                new ShareDialog(mContext)
                        .showAnim(new SlideAnimator(true))
                        .dismissAnim(new SlideAnimator(false))
                        .show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is disposed before unbind so the account callback does not write to views
        // whose fields are being nulled.
        if (accountDisposable != null)
            accountDisposable.dispose();
        unbinder.unbind();
        // Registration is tied to the view, so the register made in each onCreateView is balanced
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows the signed-in user's avatar and nickname from the locally stored user entity, and sends
 * taps on the profile rows to the image picker, a nickname dialog, the payment screens or logout.
 * An avatar change goes from the picker result (request code 505) to a local preview, then a
 * multipart upload to "oss/avatar", then upDate with the returned url. A nickname change calls
 * upDate directly with the trimmed text. upDate posts the change, overwrites the stored user
 * entity with the response while keeping the local token, reloads the user field, refreshes both
 * views and posts an AccountEntity event.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.MyApplication;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.model.entity.AccountEntity;
import com.hcl.peipeitu.model.entity.UploadImageEntity;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.LoginActivity;
import com.hcl.peipeitu.ui.activity.pay.AuthenticationNameActivity;
import com.hcl.peipeitu.ui.activity.pay.BankCardActivity;
import com.hcl.peipeitu.ui.activity.pay.MidiPayPassWordActivity;
import com.hcl.peipeitu.ui.activity.pay.UpdataPayPassWordActivity;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.SPUtil;
import com.hcl.peipeitu.utils.SizeUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GlideApp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalMessageActivity extends BaseActivity {

    /**
     * Copy of the locally stored user. If nothing is stored it is null, and initView leaves avatar
     * and nickname as the layout defines them. After each successful update it is re-read from
     * storage.
     */
    UserEntity user;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.changeNickName)
    SuperTextView changeNickName;
    String avatarUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
        // Binding must come before initView, because initView writes to avatar and changeNickName
        // and those fields stay null until they are bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initTitle("个人信息");
        // The user is read once when the screen opens. Later changes reach this screen only
        // through upDate's success path.
        user = DataUtils.getLocalUserEntity();
        if (user != null) {
            Glide.with(this).load(user.getAvatar()).into(avatar);
            changeNickName.setRightString(user.getUsername());
        }
    }


    /**
     * Only the values that are non-empty go into the body. An empty url sends only the username
     * key, whatever username holds. An empty username with a url sends only avatar, for example
     * upDate(null, url) after an upload.
     */
    protected void upDate(String username, String url) {
        String json;
        if (StringUtil.isEmpty(url)) {
            json = JsonUtil.getJson("username", username);
        } else {
            if (StringUtil.isEmpty(username)) {
                json = JsonUtil.getJson("avatar", url);

            } else {
                json = JsonUtil.getJson("username", username, "avatar", url);
            }
        }
        // The path gets the dynamic suffix from DataUtils on every call. The body is the JSON
        // chosen above, so it holds one or both of the username and avatar keys.
        EasyHttp.post("apiUserController/updateUser" + DataUtils.getDynamicUrl())
                .upJson(json)
                .execute(new SimpleCallBack<UserEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserEntity response) {
                        ToastUtil.show("修改成功");

                        // Loads the avatar from the url the server returned. This replaces the
                        // local file preview that onActivityResult put in the view before the
                        // upload.
                        Glide.with(mContext).load(response.getAvatar()).into(avatar);
                        // The response becomes the whole stored user entity. The current local
                        // token is copied onto it first, so the stored entity keeps the token it
                        // had before the update.
                        response.setToken(DataUtils.getLocalToken());
                        SPUtil.putT(mContext, SPConfig.AppInfoName, SPConfig.UserEntity, response);
                        // Re-reads the user from storage after the write, so the field matches the
                        // entity just saved.
                        user = DataUtils.getLocalUserEntity();

                        changeNickName.setRightString(user.getUsername());
                        // Posts an empty AccountEntity on the default EventBus as a change signal.
                        // Subscribers outside this class decide what to refresh.
                        EventBus.getDefault().post(new AccountEntity());

                    }
                });
    }

    /**
     * Uploads the image at path as the multipart field "file" under its own file name, with a
     * progress dialog shown while it runs. On success the returned url goes to upDate with a null
     * username, so only the avatar key is sent.
     */
    private void uploadAvatar(String path) {
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return DialogUtils.getEasyProgressDialog(mContext, "上传图片中...");
            }
        };
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        File file = new File(path);

        EasyHttp.post("oss/avatar")
                .params("file", file, file.getName(), callBack)
                .execute(new ProgressDialogCallBack<UploadImageEntity>(iProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // A failed upload only shows a toast. The local preview loaded in
                        // onActivityResult stays in the avatar view.
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UploadImageEntity response) {
                        upDate(null, response.getUrl());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so nothing is previewed or uploaded.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 505 is the request code that the head case passes to forResult. The two values must
            // stay equal or picks are dropped.
            if (requestCode == 505) {

                // The picker is opened in single selection mode, so the list normally holds one
                // item. Even so, each item found is previewed and uploaded on its own.
                for (LocalMedia localMedia : selectList) {
                    // Crop is enabled, so a cropped item uses its cut path. An uncropped item
                    // falls back to the original path.
                    if (localMedia.isCut()) {
                        // 裁剪之后，LocalMedia实体中的isCut()会返回一个true
                        GlideApp.with(mContext).load(localMedia.getCutPath()).into(avatar);

                        uploadAvatar(localMedia.getCutPath());
                    } else {
                        GlideApp.with(mContext).load(localMedia.getPath()).into(avatar);
                        uploadAvatar(localMedia.getPath());

                    }
                }
            }
        }
    }


    @OnClick({R.id.head, R.id.setTransactionPas, R.id.changeLoginPas, R.id.exit, R.id.changeNickName,R.id.changeTransactionPas,
            R.id.BankCard,R.id.CheckRealName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                // Opens the gallery for images only, one pick, square crop, png output. The result
                // comes back to onActivityResult under code 505.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .showCropGrid(true)
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)
                        .forResult(505);
                break;
            case R.id.setTransactionPas:
                FastUtil.startActivity(mContext, MidiPayPassWordActivity.class);
                break;
            case R.id.changeTransactionPas:
                FastUtil.startActivity(mContext, UpdataPayPassWordActivity.class);
                break;
            case R.id.exit:
                // Logout only happens after the user confirms in the dialog.
                DialogUtils.getEasyDialog(mContext, "退出登陆", "确认退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes only the stored user entity, which carries the token saved by
                        // upDate. It then starts LoginActivity with clear-top.
                        SPUtil.remove(MyApplication.getContext(),SPConfig.AppInfoName,SPConfig.UserEntity);
                        FastUtil.startActivityClearTop(mContext,LoginActivity.class);
                    }
                }).show();
                break;
            case R.id.changeNickName:
                // The edit box is built in code because the dialog takes a custom view. It is
                // final so the positive-button listener can read its text.
                final RadiusEditText radiusEditText = new RadiusEditText(mContext);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radiusEditText.getDelegate()
                        .setTextColor(Color.GRAY)
                        .setRadius(6)
                        .setBackgroundColor(Color.WHITE)
                        .setStrokeColor(Color.GRAY)
                        .setStrokeWidth(SizeUtil.dp2px(0.5f));
                radiusEditText.setMinHeight(SizeUtil.dp2px(40));
                radiusEditText.setGravity(Gravity.CENTER_VERTICAL);
                radiusEditText.setPadding(SizeUtil.dp2px(12), 0, SizeUtil.dp2px(12), 0);
                radiusEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                radiusEditText.setHint("请输入新的昵称");
                radiusEditText.setLayoutParams(lp);
                new UIAlertDialog.DividerIOSBuilder(this)
                        .setTitle("修改昵称")
                        .setTitleTextColorResource(R.color.themeTextTitle)
                        .setView(radiusEditText)
                        .setBackgroundRadius(6)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Input is trimmed, and blank or whitespace-only input returns
                                // without a request. For example "  " sends nothing, while " ab "
                                // sends "ab".
                                String username = radiusEditText.getText().toString().trim();
                                if (TextUtils.isEmpty(username)) {
                                    return;
                                }
                                // A null url makes upDate send only the username key.
                                upDate(username, null);
                            }
                        })
                        .create()
                        .setDimAmount(0.6f)
                        .show();
                break;
            case R.id.BankCard:
                FastUtil.startActivity(mContext, BankCardActivity.class);
                break;
            case R.id.CheckRealName:
                //实名验证
                FastUtil.startActivity(mContext, AuthenticationNameActivity.class);
                break;
        }
    }

}

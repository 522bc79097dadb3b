/*
 * Collects a real name, an 18-character ID number and a photo of the ID card, then submits them.
 * Tapping the card image opens a single-image gallery picker. Its result comes back through
 * onActivityResult under request code 506, where the picked image is shown in cardImg and
 * uploaded, and a successful upload stores the returned url in cardUrl. The next button checks the
 * three inputs in order, posts them, and on a success code opens AuthenticationPhoneActivity and
 * closes this screen.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.model.entity.UploadImageEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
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

/**
 * 实名认证：姓名、身份证号和身份证照片，通过后进入手机认证
 */
public class AuthenticationNameActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.cardImg)
    ImageView cardImg;
    /**
     * Url of the uploaded ID card photo; empty until an upload has succeeded.
     */
    private String cardUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_name);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("实名认证");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cardImg, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardImg:
                // The picker reports back through onActivityResult with code 506, so this number
                // must match the check there.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(506);
                break;
            case R.id.next:
                // Validation stops at the first failure, in the order name, ID number, photo, and
                // each failure has its own toast.
                if (StringUtil.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.show("请输入真实姓名");
                    return;
                }
                // Only the length is checked. Any 18 characters pass, while 17 or 19 are refused,
                // and the number is not trimmed, so a trailing space counts toward the length.
                if (idCard.getText().toString().length() != 18) {
                    ToastUtil.show("请输入正确的身份证号");
                    return;
                }
                // cardUrl stays empty until uploadIDCard's request succeeds, so tapping next while
                // the upload is still running shows the photo prompt.
                if (StringUtil.isEmpty(cardUrl)) {
                    ToastUtil.show("请上传身份证照片");
                    return;
                }
                // The name is sent trimmed and the ID number as typed.
                EasyHttp.post("apiUserCardController/idAuth")
                        .upJson(JsonUtil.getJson("realName", name.getText().toString().trim(),
                                "idCard", idCard.getText().toString(), "cardUrl", cardUrl))
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                ApiResultNoData back = JSON.parseObject(response, ApiResultNoData.class);
                                if (back.getCode() == ResponseCode.HTTP_SUCCESS) {
                                    // 下一步：手机认证
                                    FastUtil.startActivity(mContext, AuthenticationPhoneActivity.class);
                                    // finish() removes this screen, so going back from the phone
                                    // step does not return here.
                                    finish();
                                } else {
                                    ToastUtil.showFailed(back.getMsg());
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Every transport error shows the same generic message; the
                                // server's own text appears only for a non-success code.
                                ToastUtil.showFailed("网络连接错误");
                            }
                        });
                break;
        }
    }

    /**
     * 上传身份证照片
     */
    private void uploadIDCard(String path) {
        // The dialog is built whenever the callback asks for one, with the upload message.
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return DialogUtils.getEasyProgressDialog(mContext, "上传图片中...");
            }
        };
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // The progress dialog alone shows the upload; nothing else follows the bytes.
            }
        };
        // The file is sent as the part named file and keeps its own file name.
        File file = new File(path);
        EasyHttp.post("oss/usercard")
                .params("file", file, file.getName(), callBack)
                .execute(new ProgressDialogCallBack<UploadImageEntity>(iProgressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UploadImageEntity response) {
                        // A later upload overwrites this url, so the last successful upload is the
                        // one that gets submitted.
                        cardUrl = response.getUrl();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == 506) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode yields one item here, which means one preview and one upload.
            for (LocalMedia localMedia : selectList) {
                Glide.with(mContext).load(localMedia.getPath()).into(cardImg);
                uploadIDCard(localMedia.getPath());
            }
        }
    }
}

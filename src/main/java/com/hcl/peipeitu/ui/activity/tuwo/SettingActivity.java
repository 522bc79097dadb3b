/*
 * Settings screen in which four switches each mirror a boolean preference through
 * SharedPreferencesUtil. Each switch reads the stored value on open and writes every change
 * straight back. One row shows the image cache size and clears the cache after confirmation.
 * Another row opens AppInfoActivity, and the version row shows a fixed string. The toolbar home
 * button closes the screen.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.utils.DialogUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.SharedPreferencesUtil;
import com.hcl.peipeitu.utils.glide.GlideCache;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.qdyd)
    SuperTextView qdyd;
    @BindView(R.id.cdhd)
    SuperTextView cdhd;
    @BindView(R.id.zddl)
    SuperTextView zddl;
    @BindView(R.id.sytx)
    SuperTextView sytx;
    @BindView(R.id.qchc)
    SuperTextView qchc;
    @BindView(R.id.gxbb)
    SuperTextView gxbb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("设置");
        // The stored value is applied before the listener is attached. Restoring it on open
        // therefore does not trigger a write back, and the same order is used for the three
        // switches below.
        qdyd.setSwitchIsChecked(SharedPreferencesUtil.getBoolean(SPConfig.QiDongYD));
        qdyd.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.setBoolean(SPConfig.QiDongYD, isChecked);
            }
        });
        cdhd.setSwitchIsChecked(SharedPreferencesUtil.getBoolean(SPConfig.ChuDiHD));
        cdhd.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.setBoolean(SPConfig.ChuDiHD, isChecked);
            }
        });
        zddl.setSwitchIsChecked(SharedPreferencesUtil.getBoolean(SPConfig.ZiDongDL));
        zddl.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.setBoolean(SPConfig.ZiDongDL, isChecked);
            }
        });
        sytx.setSwitchIsChecked(SharedPreferencesUtil.getBoolean(SPConfig.ShouYeTX));
        sytx.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.setBoolean(SPConfig.ShouYeTX, isChecked);
            }
        });
        // The cache size is measured once when the screen opens. Afterwards it is changed only by
        // the clear action below.
        qchc.setLeftBottomString("当前缓存 " + GlideCache.getInstance().getCacheSize(mContext));
        // The version text is fixed here and is not read from the installed package.
        gxbb.setRightString("1.5.0");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen. Every other menu item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.gyppt, R.id.qchc,R.id.gxbb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gyppt:
                FastUtil.startActivity(mContext, AppInfoActivity.class);
                break;
            case R.id.qchc:
                DialogUtils.getEasyDialog(mContext, "清理", "确认清除图片缓存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After clearing, the label is set to a fixed zero text instead of being
                        // measured again.
                        GlideCache.getInstance().clearImageAllCache(mContext);
                        qchc.setLeftBottomString("当前缓存 0.0 Byte");
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void initData() {

    }
}

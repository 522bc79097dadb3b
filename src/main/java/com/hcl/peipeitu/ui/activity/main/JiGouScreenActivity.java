/*
 * Shows a screen with a fixed title whose right title text opens SearchActivity, and hosts one
 * JGScreenFragment in the R.id.fragment container. onCreate sets the layout before initView,
 * because the title bar and the container must exist first.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.hcl.peipeitu.utils.FastUtil;

public class JiGouScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("优秀机构");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastUtil.startActivity(mContext,SearchActivity.class);
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the restored fragment is kept instead of adding another.
        if (fm.findFragmentById(R.id.fragment) != null) {
            return;
        }
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        // The arguments, an empty string and "3", are passed unchanged; their meaning lies inside
        // JGScreenFragment.
        JGScreenFragment jgScreenFragment = JGScreenFragment.newInstance("","3");
        transaction.add(R.id.fragment, jgScreenFragment);
        // commit schedules the add, so the fragment attaches after initView returns.
        transaction.commit();
    }


    /**
     * Left empty; onCreate still calls it after initView.
     */
    @Override
    protected void initData() {
    }

}

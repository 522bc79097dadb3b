/*
 * Displays the refund layout with the title "退款" (refund); initData is empty, so the screen loads
 * no data and binds no views or listeners.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;

public class OrderRefundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("退款");
    }

    @Override
    protected void initData() {

    }
}

/*
 * Shows an empty screen titled 银行卡 from activity_bank_card, with no view binding and nothing
 * loaded in initData.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.os.Bundle;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;

public class BankCardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("银行卡");
    }

    @Override
    protected void initData() {

    }
}

/*
 * Base for the app's fragments: onCreate stores the context, the host activity, the fragment
 * itself and its simple class name as TAG, then logs the creation under that tag. initView and
 * initData are empty hooks for subclasses.
 */
package com.hcl.peipeitu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.hcl.peipeitu.utils.LoggerManager;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity; ///当前绑定的activity对象
    protected Context mContext;
    protected Fragment mFragment;
    protected String TAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        mFragment = this;
        TAG = this.getClass().getSimpleName();
        LoggerManager.i(TAG, TAG + "被创建了...");
    }

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}

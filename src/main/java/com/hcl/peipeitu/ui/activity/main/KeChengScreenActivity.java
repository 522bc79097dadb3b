/*
 * Shows a course list screen by hosting one KCScreenFragment in R.id.fragment, created with the
 * arguments "" and "3" plus the "deptId" extra copied from the launching Intent. The title bar's
 * right text opens SearchActivity. initView runs after setContentView because it needs the title
 * bar and the container.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;
import com.hcl.peipeitu.utils.FastUtil;

public class KeChengScreenActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ke_cheng_screen);
    initView();
    initData();
  }

  @Override
  protected void initView() {
    initTitle("优秀课程");
    titleBar.setOnRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 检索
        FastUtil.startActivity(mContext, SearchActivity.class);
      }
    });

    FragmentManager manager = getSupportFragmentManager();
    // After a configuration change the restored fragment, with its arguments, is kept instead of
    // adding another.
    if (manager.findFragmentById(R.id.fragment) != null) {
      return;
    }
    FragmentTransaction transaction = manager.beginTransaction();
    KCScreenFragment fragment = KCScreenFragment.newInstance("", "3");
    // The extra is passed through unchanged; if the Intent has no "deptId", null is stored.
    fragment.getArguments().putSerializable("deptId", getIntent().getSerializableExtra("deptId"));
    transaction.add(R.id.fragment, fragment);
    transaction.commit();

  }

  @Override
  protected void initData() {

  }
}

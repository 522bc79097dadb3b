/*
 * Hosts five tab fragments in a ViewPager driven by a BottomNavigationView and keeps the two in
 * step both ways: a page change checks the matching menu item, and an item tap moves the pager
 * without animation. On creation it requests storage and location permissions and checks for an
 * app update, exiting the whole app when the update is forced. Only then are the tabs built. Back
 * press quits the app.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.fragment.ActiveFragment;
import com.hcl.peipeitu.ui.fragment.MainFragment;
import com.hcl.peipeitu.ui.fragment.NearbyFragment;
import com.hcl.peipeitu.ui.fragment.TalkFragment;
import com.hcl.peipeitu.ui.fragment.TuwoFragment;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.utils.FastStackUtil;
import com.hcl.peipeitu.utils.MyUpdateAppUtils;
import com.hcl.peipeitu.utils.PermissionUtils;
import com.hcl.peipeitu.utils.SharedPreferencesUtil;
import com.hcl.peipeitu.utils.helper.BottomNavigationViewHelper;
import com.joker.api.Permissions4M;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

  @BindView(R.id.navigation)
  BottomNavigationView navigation;
  @BindView(R.id.viewPager)
  ScrollableViewPager   viewPager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Binding has to come before initView, which uses navigation and viewPager.
    ButterKnife.bind(this);
    /**
     * 请求权限：本地读取、本地写入、定位
     */
    PermissionUtils.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 505,"本地读取");
    // The request codes 505, 506 and 507 tell the three permission requests apart when results
    // come back.
    PermissionUtils.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 506,"本地写入");
    PermissionUtils.getPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, 507,"定位");
    MyUpdateAppUtils.check(mActivity, new MyUpdateAppUtils.UpdateListener() {
      @Override
      public void forceUpdate(boolean force) {
        if(force){
          FastStackUtil.getInstance().exit();
        }
      }
    });
    initView();
    initData();
  }

  /**
   * 授权回调
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Forwards the result to Permissions4M so that its handling for these request codes runs.
    Permissions4M.onRequestPermissionsResult(mActivity, requestCode, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void initView() {
    // A null tint list shows the menu icons in their own colours.
    navigation.setItemIconTintList(null);
    // The order of this list sets the page positions 0 to 4, which the item switch below and
    // onPageSelected's getItem(position) both rely on.
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(MainFragment.newInstance());
    fragmentList.add(ActiveFragment.newInstance());
    fragmentList.add(NearbyFragment.newInstance());
    fragmentList.add(TalkFragment.newInstance());
    fragmentList.add(TuwoFragment.newInstance());

    viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList));
    // Swiping starts enabled and is turned off below when the ShouYeTX flag is not set.
    viewPager.setSlidingEnable(true);
    viewPager.setCurrentItem(0, false);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageSelected(int position) {
        //状态的变化通过传递过来的position的变化而变化
        navigation.getMenu().getItem(position).setChecked(true);
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {

      }
    });

    // When the flag reads false, the shifting animation is removed and swiping is disabled, so
    // pages change only through the navigation bar.
    if(!SharedPreferencesUtil.getBoolean(SPConfig.ShouYeTX)){
      //去掉底部导航栏item的动画(数量达到一定值时自动出现)
      BottomNavigationViewHelper.removeShifMode(navigation);
      viewPager.setSlidingEnable(false);
    }

    navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
          case R.id.navigation_home:
            // Passing false jumps straight to the page with no scroll animation; onPageSelected
            // then checks the same item again.
            viewPager.setCurrentItem(0, false);
            return true;
          case R.id.navigation_active:
            viewPager.setCurrentItem(1, false);
            return true;
          case R.id.navigation_nearby:
            viewPager.setCurrentItem(2, false);
            return true;
          case R.id.navigation_talk:
            viewPager.setCurrentItem(3, false);
            return true;
          case R.id.navigation_mine:
            viewPager.setCurrentItem(4, false);
            return true;
          default:
            // Returning false leaves an unknown item unselected.
            return false;
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    quitApp();
  }

  @Override
  protected void initData() {

  }
}

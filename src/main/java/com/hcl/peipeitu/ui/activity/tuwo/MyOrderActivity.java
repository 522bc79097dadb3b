/*
 * Shows the user's orders as two MyOrderFragment pages, numbered 1 and 2, under a segmented tab
 * strip titled by index. Picking a tab moves the pager to that page. A page change in the pager
 * moves the selected tab, so the two controls stay in step. initData does nothing here, so all
 * setup happens in initView after the views are bound.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.fragment.MyOrderFragment;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ScrollableViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的订单");


        ArrayList<Fragment> fragments = new ArrayList<>();
        // The numbers 1 and 2 are passed to MyOrderFragment as its first argument; the pages sit
        // at indexes 0 and 1.
        fragments.add(MyOrderFragment.newInstance(1, ""));
        fragments.add(MyOrderFragment.newInstance(2, ""));

        // Tab titles map to pages by index, so they must stay in the same order as the fragments
        // list.
        tabLayout.setTabData(new String[]{"课程", "活动"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // setSlidingEnable(false) is set on the pager; page changes are driven from the tab
        // listener above.
        mViewPager.setSlidingEnable(false);

        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the tab strip whenever the pager's page changes, including changes made
                // through setCurrentItem.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}

/*
 * Shows a two-page swipeable screen titled by the "name" extra, with both pages built for the "id"
 * extra. onCreate binds the views and then calls initView. initView reads the extras, sets the
 * title and builds the pager. initData is empty. The segmented tab bar and the pager drive each
 * other: picking a tab moves the pager, and settling on a page moves the tab highlight.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.utils.FastUtil;

import java.util.ArrayList;

/**
 * 分类
 */

public class CategoryActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;


    String name;
    /**
     * Holds -1 when the launching intent has no "id" extra. Both fragments then receive the string
     * "-1".
     */
    int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras, because getString and getInt are called on the
        // returned bundle directly.
        Bundle extras = getIntent().getExtras();
        // A missing "name" becomes the empty string, so initTitle never receives null.
        name = extras.getString("name") == null ? "" : getIntent().getStringExtra("name");
        id = extras.getInt("id", -1);
        initTitle(name);
        initViewPager();
        // The title bar's right-hand text opens the search screen.
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastUtil.startActivity(mContext, SearchActivity.class);
            }
        });
    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Both pages get the same id string and the same second argument "2". Their order here
        // must match the label order set on the tab bar below.
        list.add(JGScreenFragment.newInstance(String.valueOf(id), "2"));
        list.add(KCScreenFragment.newInstance(String.valueOf(id), "2"));

        tabLayout.setTabData(new String[]{"机构", "课程"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the pager is moved here. The page listener below then calls setCurrentTab
                // with the same index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}

/*
 * Builds the activity tab screen: a title bar, a sliding tab strip and a swipeable pager with one
 * content page per activity type. The pages are made in onCreateView from TYPES, handed to the
 * pager, and the tab strip is tied to the pager with TITLES. Bindings are released in
 * onDestroyView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;

import java.util.ArrayList;

/**
 * 活动模块：one ActiveFragmentContent page per activity type
 */
public class ActiveFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ScrollableViewPager mViewPager;
    Unbinder unbinder;

    /**
     * activityType sent by each page: 0 全部, else the activityClass (1 活动, 2 砍价, 3 拼课).
     */
    private static final String[] TYPES = {"0", "1", "2", "3"};
    /**
     * Tab labels are matched to pages by index, so this array must keep the length and order of
     * TYPES.
     */
    private static final String[] TITLES = {"全部", "活动", "砍价", "拼课"};

    public static ActiveFragment newInstance() {
        return new ActiveFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitleMainText("活动");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            // Every page gets its type string and an empty second argument.
            fragments.add(ActiveFragmentContent.newInstance(type, ""));
        }
        // The pages are children of this fragment, so they go with its view.
        mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), fragments));
        // Swiping is on here; ScrollableViewPager can turn it off.
        mViewPager.setSlidingEnable(true);
        // Must run after setAdapter, since the tab strip reads the pager's pages.
        tabLayout.setViewPager(mViewPager, TITLES);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the destroyed view is not held by this fragment.
        unbinder.unbind();
    }
}

/*
 * Hosts four MyOrderContentFragment pages for the same order kind, one per status filter (all,
 * DZF, YZF, YTK), in a swipeable ViewPager with a sliding tab strip. The kind in mParam1 is handed
 * to every page and also picks the layout: 1 inflates fragment_my_order_kc, and any other value
 * inflates fragment_my_order_hd. initData is empty, so each page fetches its own data.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.constant.OrderStatus;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Order kind, passed unchanged to every page as that page's mParam1 argument.
     */
    private int mParam1;
    private String mParam2;

    /**
     * Only one of the two pager and tab pairs is filled in a given view, depending on mParam1.
     */
    ScrollableViewPager mViewPager1;
    SlidingTabLayout tabLayout1;

    ScrollableViewPager mViewPager2;
    SlidingTabLayout tabLayout2;


    public static MyOrderFragment newInstance() {
        // Passes -1 as the kind, which takes the second layout branch, and an empty string as the
        // second argument.
        return newInstance(-1, "");
    }

    public static MyOrderFragment newInstance(int param1, String param2) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Page order must match the tab titles set below: status 0, then DZF, YZF and YTK.
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        /**
         *  全部订单-0
         */
        fragmentList.add(MyOrderContentFragment.newInstance(mParam1, 0));
        fragmentList.add(MyOrderContentFragment.newInstance(mParam1, OrderStatus.DZF));
        fragmentList.add(MyOrderContentFragment.newInstance(mParam1, OrderStatus.YZF));
        fragmentList.add(MyOrderContentFragment.newInstance(mParam1, OrderStatus.YTK));
        View view;
        if (mParam1 == 1) {
            view = inflater.inflate(R.layout.fragment_my_order_kc, container, false);
            tabLayout1 = view.findViewById(R.id.orderContent_tabLayout_kc);
            mViewPager1 = view.findViewById(R.id.orderContent_mViewPager_kc);
            // The pager adapter uses this fragment's child manager, so the pages go and come back
            // with this view.
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragmentList);
            mViewPager1.setAdapter(sectionsPagerAdapter);
            mViewPager1.setSlidingEnable(true);
            // Binds the tabs to the pager; the four titles map by index to the four pages in
            // fragmentList.
            tabLayout1.setViewPager(mViewPager1, new String[]{"全部订单", "未支付订单", "已完成订单", "退款"});
        } else {
            view = inflater.inflate(R.layout.fragment_my_order_hd, container, false);
            tabLayout2 = view.findViewById(R.id.orderContent_tabLayout_active);
            mViewPager2 = view.findViewById(R.id.orderContent_mViewPager_active);
            // Same set-up as the first branch, applied to the second layout's views.
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragmentList);
            mViewPager2.setAdapter(sectionsPagerAdapter);
            mViewPager2.setSlidingEnable(true);
            tabLayout2.setViewPager(mViewPager2, new String[]{"全部订单", "未支付订单", "已完成订单", "退款"});
        }
        initData();
        return view;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}

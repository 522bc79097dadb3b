/*
 * Shows the user's instalment screen as three tabbed pages that share one fragment class,
 * MyInstalmentsContentFragment. The integer argument 0, 1 or 2 picks which list each page shows
 * and which server endpoint fills it. The activity builds the pages and links them to the tab
 * strip. Each page inflates its layout, sets up adapters by kind, and posts one request. The
 * response then fills the adapters. On page 0, scrolling a horizontal pager of entries scales the
 * cards and swaps the lower list to the stages of the entry in view.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.FenQiIndexEntity;
import com.hcl.peipeitu.model.vo.OrdersActivityStagesVo;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.adapter.FenQiAdapter;
import com.hcl.peipeitu.ui.adapter.FenQiRecordAdapter;
import com.hcl.peipeitu.ui.adapter.FenQiTiQianAdapter;
import com.hcl.peipeitu.ui.adapter.FenQiTuiJianAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.ListUtil;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分期
 */
public class MyInstalmentsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ScrollableViewPager mViewPager;

    /**
     * ButterKnife.bind must come before initView, because initView uses tabLayout and mViewPager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_instalments);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的分期");
        // The position in this list is the page index, and the number passed in becomes the
        // fragment's mParam1, which picks the branch in onCreateView.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyInstalmentsContentFragment.newInstance(0, ""));
        fragments.add(MyInstalmentsContentFragment.newInstance(1, ""));
        fragments.add(MyInstalmentsContentFragment.newInstance(2, ""));

        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));

        // The titles map to pages by index, so their order must match the fragments list above.
        tabLayout.setViewPager(mViewPager, new String[]{"分期记录", "还款记录", "提前还款"});
    }

    @Override
    protected void initData() {

    }

    /**
     * One page of the screen. Its behaviour depends entirely on mParam1: 0 shows the instalment
     * list with a horizontal entry pager, 1 the repayment log, and 2 early-repayment items.
     */
    public static class MyInstalmentsContentFragment extends BaseFragment {

        /**
         * the fragment initialization parameters
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        @BindView(R.id.mRecyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.bottom)
        LinearLayout bottom;
        @BindView(R.id.rv_list)
        RecyclerViewPager rvList;
        Unbinder unbinder;
        /**
         * Page kind read from the arguments. A value other than 0, 1 or 2, such as the -1 from the
         * no-argument factory, matches no branch, so the page shows its bare layout and sends no
         * request.
         */
        private int mParam1;
        private String mParam2;

        public MyInstalmentsContentFragment() {
            // Required empty public constructor
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MyInstalmentsContentFragment.
         */
        public static MyInstalmentsContentFragment newInstance() {
            // Produces a page of kind -1, which onCreateView sets up no list for.
            return newInstance(-1, "");
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyInstalmentsContentFragment.
         */
        public static MyInstalmentsContentFragment newInstance(int param1, String param2) {
            // Values go into the arguments bundle rather than fields, so they are still there when
            // the system recreates the fragment through the empty constructor.
            MyInstalmentsContentFragment fragment = new MyInstalmentsContentFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The adapters are created with the fragment, not the view. When onCreateView runs again
         * they are attached again with the data they already hold.
         */
        FenQiTuiJianAdapter rvAdapter = new FenQiTuiJianAdapter(new ArrayList<>());

        FenQiAdapter adapter1 = new FenQiAdapter(new ArrayList<>());

        FenQiRecordAdapter adapter2 = new FenQiRecordAdapter(new ArrayList<>());

        FenQiTiQianAdapter adapter3 = new FenQiTiQianAdapter(new ArrayList<>());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no arguments, mParam1 keeps its default of 0, so such a page acts as the
            // instalment-list page.
            if (getArguments() != null) {
                mParam1 = getArguments().getInt(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_my_instalments_content, container, false);
            // The returned Unbinder is kept for onDestroyView; the fields below stay valid only
            // until then.
            unbinder = ButterKnife.bind(this, view);

            // Every kind uses a vertical list in recyclerView. Only kind 0 also uses rvList, laid
            // out horizontally.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            if (mParam1 == 0) {
                recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true, true));
                recyclerView.setAdapter(adapter1);
                rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvList.setAdapter(rvAdapter);

                // The empty layout shows in recyclerView while adapter1 has no items, which is
                // also the case before the response arrives.
                adapter1.setEmptyView(R.layout.layout_empty_fenqi, recyclerView);
                rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                initFenQiData();
            } else if (mParam1 == 1) {
                // Only the repayment-log page hides the bottom area; pages 0 and 2 leave it as the
                // layout defines it.
                bottom.setVisibility(View.GONE);
                adapter2.setEmptyView(R.layout.layout_empty_fenqi, recyclerView);
                recyclerView.setAdapter(adapter2);
                initFenQiRePayLogData();
            } else if (mParam1 == 2) {
                recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true, true));
                adapter3.setEmptyView(R.layout.layout_empty_fenqi, recyclerView);
                recyclerView.setAdapter(adapter3);
                initFenQiPrePayMentData();
            }
            return view;
        }

        /**
         * 初始化分期列表
         */
        private void initFenQiData() {
            // The request starts here and completes later on a callback, so the views may already
            // be unbound by the time it answers.
            EasyHttp.post("apiOrdersActivityStagesController/aging" + DataUtils.getDynamicUrl())
                    .execute(new SimpleCallBack<List<FenQiIndexEntity>>() {
                        @Override
                        public void onError(ApiException e) {
                            // A failed request is only logged. The list keeps whatever it held
                            // and, if empty, shows the empty layout.
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(List<FenQiIndexEntity> entity) {
                            // rvAdapter takes the response as it is. Everything below runs only
                            // when there is at least one entry and the page's views are still
                            // bound; a page whose view comes back loads again.
                            rvAdapter.setNewData(entity);
                            if (ListUtil.notEmpty(entity) && rvList != null) {
                                // The lower list starts with the stages of the first entry,
                                // matching the card that starts in view.
                                adapter1.setNewData(entity.get(0).getStagesList());
                                rvList.setVisibility(View.VISIBLE);

                                rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        // Scales each card's height by its distance from the
                                        // centred slot. paddingLeft is the left edge a centred
                                        // card would have, and the first child's width stands for
                                        // every card. Example: list width 1000 and card width 800
                                        // give paddingLeft 100. A card at left 100 gets scale 0,
                                        // so height 1.0. A card at -300 gets (100+300)/800 = 0.5,
                                        // so 0.95. One at or past -700 gets 0.9. On the right, a
                                        // card at 500 gets (900-500)/800 = 0.5, so 0.95, and one
                                        // at 900 or beyond gets 0.9.
                                        int count = recyclerView.getChildCount();
                                        int width = recyclerView.getChildAt(0).getWidth();
                                        int paddingLeft = (recyclerView.getWidth() - width) / 2;
                                        for (int j = 0; j < count; j++) {
                                            float scale;
                                            View v = recyclerView.getChildAt(j);
                                            if (v.getLeft() <= paddingLeft) {
                                                if (v.getLeft() >= paddingLeft - v.getWidth()) {
                                                    scale = (paddingLeft - v.getLeft()) * 1f / v.getWidth();
                                                } else {
                                                    scale = 1.0f;
                                                }
                                                v.setScaleY(1 - 0.1f * scale);
                                            } else {
                                                if (v.getLeft() <= recyclerView.getWidth() - paddingLeft) {
                                                    scale = (recyclerView.getWidth() - paddingLeft - v.getLeft()) * 1f / v.getWidth();
                                                } else {
                                                    scale = 0.0f;
                                                }
                                                v.setScaleY(0.9f + 0.1f * scale);
                                            }

                                        }
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        // findFirstCompletelyVisibleItemPosition gives -1 while no
                                        // card is fully in view, for example mid-swipe, and that
                                        // case is skipped. Otherwise the lower list reloads only
                                        // when the fully visible entry differs from the one last
                                        // shown.
                                        if (nowPosition != layoutManager.findFirstCompletelyVisibleItemPosition() && (layoutManager.findFirstCompletelyVisibleItemPosition() != -1)) {
                                            nowPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                                            adapter1.setNewData(entity.get(nowPosition).getStagesList());
                                        }
                                    }
                                });

                                rvList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // Sets the side cards to 0.9 on every layout, before any
                                        // scroll has happened. With fewer than three children,
                                        // child 1 is the neighbour to the right of the first card.
                                        // With three or more, children 0 and 2 sit on either side
                                        // of the centred child 1.
                                        if (rvList.getChildCount() < 3) {
                                            if (rvList.getChildAt(1) != null) {
                                                rvList.getChildAt(1).setScaleY(0.9f);
                                            }
                                        } else {
                                            if (rvList.getChildAt(0) != null) {
                                                rvList.getChildAt(0).setScaleY(0.9f);
                                            }
                                            if (rvList.getChildAt(2) != null) {
                                                rvList.getChildAt(2).setScaleY(0.9f);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
        }

        /**
         * 初始化分期还款记录
         */
        private void initFenQiRePayLogData() {
            EasyHttp.post("apiOrdersActivityStagesController/repayLog" + DataUtils.getDynamicUrl())
                    .execute(new SimpleCallBack<List<OrdersActivityStagesVo>>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(List<OrdersActivityStagesVo> ordersActivityStagesVos) {
                            // Replaces the whole list with the response, so an empty list brings
                            // back the empty layout.
                            adapter2.setNewData(ordersActivityStagesVos);
                        }
                    });
        }

        /**
         * Index of the entry whose stages adapter1 holds. It starts at -1, so the first scroll
         * that brings a card fully into view always loads that card's stages.
         */
        int nowPosition = -1;

        /**
         * 初始化分期提前还款
         */
        private void initFenQiPrePayMentData() {
            EasyHttp.post("apiOrdersActivityStagesController/prepayment" + DataUtils.getDynamicUrl())
                    .execute(new SimpleCallBack<List<OrdersActivityStagesVo>>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(List<OrdersActivityStagesVo> ordersActivityStagesVos) {
                            // Replaces the early-repayment list wholesale, as on the repayment-log
                            // page.
                            adapter3.setNewData(ordersActivityStagesVos);
                        }
                    });
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Unbinding nulls recyclerView, rvList and bottom. That is what makes the rvList check
            // in the page-0 response skip a page whose view is gone.
            unbinder.unbind();
        }
    }
}

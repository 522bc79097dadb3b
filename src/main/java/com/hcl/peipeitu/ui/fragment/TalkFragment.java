/*
 * Shows a tabbed news screen. The outer fragment fetches the top-level interest categories and
 * builds one pager page per category, and each page lists news for its category id with
 * pull-to-refresh and paged load-more. The outer onCreateView binds views and starts the category
 * request, whose success callback installs the pager adapter and gives the titles to the tab
 * strip. In each page, the two-argument initData handles refresh, retry and load-more, and its
 * callbacks switch the status view, the refresh controls and the page counter. Both fragments
 * dispose their request and unbind views in onDestroyView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.PageConfig;
import com.hcl.peipeitu.model.entity.CategoryEntity;
import com.hcl.peipeitu.model.entity.NewsEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.NewsDetailActivity;
import com.hcl.peipeitu.ui.adapter.NewsAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.StatusViewUtils;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 兔说模块
 */
public class TalkFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.talk_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.talk_viewPager)
    ScrollableViewPager mViewPager;


    Unbinder unbinder;


    public TalkFragment() {
        // Required empty public constructor
    }


    public static TalkFragment newInstance() {
        return newInstance("", "");
    }

    /**
     * Both strings go into the arguments bundle, so a fragment recreated through the empty
     * constructor reads the same values back in onCreate.
     */
    public static TalkFragment newInstance(String param1, String param2) {
        TalkFragment fragment = new TalkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Handle of the category request, disposed in onDestroyView so that a late reply is not
     * delivered after the views are unbound.
     */
    private Disposable screenDisposable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_talk, container, false);
        // Binding must come before titleBar, tabLayout or mViewPager are touched, because those
        // fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitleMainText("兔说");
        initData();
        return view;
    }

    @Override
    protected void initData() {
        // Asks for the categories whose parentId is 0, with the dynamic URL suffix appended to the
        // path.
        screenDisposable = EasyHttp.post("apiAppInterestController/firstInterest" + DataUtils.getDynamicUrl())
                .upJson("{\"parentId\":\"0\"}")
                .execute(new SimpleCallBack<List<CategoryEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the error is only logged and no pages are built, so the pager
                        // stays without an adapter.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<CategoryEntity> data) {
                        // Fragments and titles are filled in the same order, so tab i shows the
                        // label of category i and page i lists news for that category's id; for
                        // example, three categories give three pages and a three-entry title
                        // array.
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        String[] titles = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            fragments.add(TalkContentFragment.newInstance(data.get(i).getId(), ""));
                            titles[i] = data.get(i).getLabel();
                        }
                        // The child fragment manager is used because the pages are nested inside
                        // this fragment.
                        mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), fragments));
                        mViewPager.setSlidingEnable(true);
                        // The tab strip is attached after the adapter is set, since it reads the
                        // pages from the pager, and titles holds exactly one entry per page.
                        tabLayout.setViewPager(mViewPager, titles);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is disposed before unbind so that its callback cannot write to tabLayout or
        // mViewPager once unbind has nulled them.
        if (screenDisposable != null)
            screenDisposable.dispose();
        unbinder.unbind();
    }

    /**
     * 兔说内容
     */
    public static class TalkContentFragment extends BaseFragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        /**
         * Category id of this page, sent as the interestId string in every news request.
         */
        private int mParam1;
        private String mParam2;


        @BindView(R.id.talk_statusView)
        EasyStatusView talkStatusView;
        @BindView(R.id.talk_refreshLayout)
        SmartRefreshLayout talkRefreshLayout;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        Unbinder unbinder;

        /**
         * Created together with the fragment, not the view, so it keeps its items for as long as
         * the fragment object exists.
         */
        NewsAdapter mAdapter = new NewsAdapter(new ArrayList<>());

        /**
         * While true, each request switches the status view to loading. It becomes false after the
         * first non-empty reply, and errors or empty first loads set it back to true.
         */
        private boolean showLoading = true;
        /**
         * Number of pages loaded since the last successful refresh. Load-more asks for offset
         * Limit * page, so with a limit of 10 the first load-more asks for offset 10, page then
         * becomes 2, and the next asks for offset 20.
         */
        private int page = 1;

        public TalkContentFragment() {
            // Required empty public constructor
        }

        /**
         * The category id is stored as an int argument, and the second string is carried along
         * with it.
         */
        public static TalkContentFragment newInstance(int param1, String param2) {
            TalkContentFragment fragment = new TalkContentFragment();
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
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_talk_content, container, false);
            unbinder = ButterKnife.bind(this, view);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data, so the id matches what is
                    // on screen after refreshes and appends.
                    Bundle bundle = BundleUtil.build().put("id", mAdapter.getData().get(position).getId()).get();
                    FastUtil.startActivity(mContext, NewsDetailActivity.class, bundle);
                }
            });
            recyclerView.setAdapter(mAdapter);
            talkRefreshLayout.setPrimaryColorsId(R.color.themeBgGrayF2, R.color.themeYellowDark);
            talkRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Pull-to-refresh reloads the first page through the no-argument initData,
                    // which resets page to 1 on success.
                    initData();
                }
            });
            talkRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The body carries interestId as a string together with limit and offset,
                    // where offset is PageConfig.Limit times the pages already loaded.
                    String params = JsonUtil.getJson("interestId", "" + mParam1, "limit", PageConfig.Limit, "offset", PageConfig.Limit * page);
                    initData(true, params);
                }
            });
            // The view returned by setClick replaces the bound one. Tapping it retries the first
            // page, which is the way back after an error or an empty result has turned
            // pull-to-refresh off.
            talkStatusView = StatusViewUtils.setClick(talkStatusView, new StatusViewUtils.ClickListener() {
                @Override
                public void onClick() {
                    initData();
                }
            });
            initData();
            return view;
        }

        private Disposable contentDisposable;

        /**
         * loadMore decides whether a reply is appended or replaces the list, and how the refresh
         * layout is finished; params is the JSON body sent to the news list endpoint.
         */
        private void initData(final boolean loadMore, String params) {
            if (showLoading) {
                talkStatusView.loading();//正在加载
            }
            contentDisposable = EasyHttp.post("apiNewsController/list" + DataUtils.getDynamicUrl())
                    .upJson(params)
                    .execute(new SimpleCallBack<List<NewsEntity>>() {
                        @Override
                        public void onError(ApiException e) {
                            ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            // A failed load-more only marks the footer as having no more data,
                            // leaving the list and the status view as they were.
                            if(loadMore) {
                                talkRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                talkRefreshLayout.finishRefresh(false);
                                showLoading = true;

                                // Code 1002 shows the no-network state, and any other code shows
                                // the generic error state.
                                if (e.getCode() == 1002) {
                                    talkStatusView.noNet();
                                } else {
                                    talkStatusView.error();
                                }
                                // Pull-to-refresh is switched off while the error view is shown,
                                // so retry goes through the status view click.
                                talkRefreshLayout.setEnableRefresh(false);
                            }
                        }

                        @Override
                        public void onSuccess(List<NewsEntity> data) {
                            // A null or empty list counts as no data. On load-more it ends paging;
                            // on a first load it shows the empty state and makes the next request
                            // show loading again.
                            if (data == null || data.size() < 1) {
                                if (loadMore) {
                                    talkRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    showLoading = true;
                                    talkStatusView.empty();
                                    talkRefreshLayout.setEnableRefresh(false);
                                    talkRefreshLayout.finishRefresh(false);
                                }
                            } else {
                                if (loadMore) {
                                    // page grows only when a non-empty page is appended, so the
                                    // next offset moves forward by exactly one page.
                                    page++;
                                    mAdapter.addData(data);
                                    talkRefreshLayout.finishLoadMore(true);
                                } else {
                                    // A refresh replaces the whole list and restarts the count at
                                    // one loaded page.
                                    page = 1;
                                    mAdapter.setNewData(data);
                                    talkRefreshLayout.setEnableRefresh(true);
                                    talkRefreshLayout.finishRefresh(true);
                                }
                                // Every non-empty reply enables load-more, stops later requests
                                // from showing the loading state, and shows the list.
                                talkRefreshLayout.setEnableLoadMore(true);
                                showLoading = false;
                                talkStatusView.content();
                            }
                        }
                    });
        }

        @Override
        protected void initData() {
            // The first-page request sends only interestId, with no limit or offset.
            initData(false, JsonUtil.getJson("interestId", "" + mParam1));
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Disposing before unbind stops the callback from touching the status view or refresh
            // layout after their fields are nulled.
            if (contentDisposable != null)
                contentDisposable.dispose();
            unbinder.unbind();
        }
    }
}

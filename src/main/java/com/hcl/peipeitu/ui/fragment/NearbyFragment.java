/*
 * Shows a paged, filterable list of IndexEntity.SysDeptGoodsBean items under a three-column
 * drop-down menu, with pull-to-refresh and load-more. initData first posts for the menu's filter
 * options. On success it builds the menu adapter and calls cleanParams, which resets the page and
 * filters and calls initRecyclerView to post the list query that ParamsUtils.getJGListById builds
 * from page, id, screen and age. Menu picks arrive through onFilterDone and pull-to-refresh
 * through its listener, and both go through cleanParams. Load-more calls initRecyclerView directly
 * with the current filters. The fields page, id, screen, age and showLoading are the state all
 * these paths share, and onDestroyView disposes the pending requests.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.title.TitleBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.mylibrary.interfaces.OnFilterDoneListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.DropMenuEntity;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.SearchActivity;
import com.hcl.peipeitu.ui.adapter.DropMenuAdapter;
import com.hcl.peipeitu.ui.adapter.JGScreenAdapter;
import com.hcl.peipeitu.ui.listener.MyListener;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.ParamsUtils;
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

public class NearbyFragment extends BaseFragment implements OnFilterDoneListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.backToTop)
    RadiusLinearLayout backToTop;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.nearbyRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nearbyRefresh)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.mFilterContentView)
    EasyStatusView statusView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Starts empty. A first-page response replaces its data with setNewData, and a load-more
     * response appends with addData.
     */
    JGScreenAdapter mAdapter = new JGScreenAdapter(new ArrayList<>());
    private String mParam1;
    private String mParam2;
    /**
     * Each new request overwrites these fields, so only the latest request of each kind is
     * disposed in onDestroyView.
     */
    private Disposable screenDisposable;
    private Disposable contentDisposable;
    private int position;
    private String positionTitle;
    /**
     * True so the first load covers the screen with the loading state. It is cleared after a
     * successful page, so pull-to-refresh (which passes false) and load-more update the list in
     * place.
     */
    private boolean showLoading = true;
    /**
     * Counts pages loaded so far and is sent as the next page to fetch. cleanParams resets it to
     * 0, and it grows only on a non-empty response. Example: the first page arrives, page becomes
     * 1, and load-more asks for page 1.
     */
    private int page = 0;
    /**
     * id, age and screen are the filter values for menu columns 0, 2 and 1. The defaults "", ""
     * and "1" are restored by cleanParams with position -1.
     */
    private String id = "";
    private String age = "";
    private String screen = "1";

    public NearbyFragment() {
    }

    public static NearbyFragment newInstance() {
        return newInstance("", "");
    }

    public static NearbyFragment newInstance(String param1, String param2) {
        NearbyFragment fragment = new NearbyFragment();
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // Must run before any bound view field is used. The Unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitleMainText("附近");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastUtil.startActivity(mContext, SearchActivity.class);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(MyListener.getRecyclerViewListener(parent, backToTop, recyclerView));
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true));
        refreshLayout.setPrimaryColorsId(R.color.themeBgGrayF2, R.color.themeYellowDark);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops every filter, restores the header texts and reloads page 0
                // without the loading overlay.
                cleanParams(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current filters and requests whatever page the last successful
                // response advanced to.
                initRecyclerView(true, ParamsUtils.getJGListById(page, id, screen, age));
            }
        });
        // setClick's return value is stored back in statusView. Its retry reruns the whole chain,
        // starting with the filter options.
        statusView = StatusViewUtils.setClick(statusView, new StatusViewUtils.ClickListener() {
            @Override
            public void onClick() {
                // Reloads the filter options too, in case they were what failed.
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the clicked item itself, read from the adapter given to the callback, to
                // the detail screen.
                bundle.putSerializable("data", ((JGScreenAdapter) adapter).getData().get(position));
                FastUtil.startActivity(mContext, JiGouDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Starts the chain. The list is requested only after the filter options have loaded.
        initData();
        return view;
    }

    /**
     * Position -1 selects the reset branch, so all three filters go back to their defaults.
     */
    private void cleanParams(boolean showLoading) {
        cleanParams(showLoading, "", -1, "");
    }

    /**
     * Sets showLoading, resets page to 0 and changes only the filter that position names: 0 sets
     * id, 1 sets screen, 2 sets age, and -1 resets all three and the header texts. Any other
     * position changes no filter but still reloads. Example: (true, "3", 2, title) sets age to
     * "3", keeps id and screen, and requests page 0 with the loading state.
     */
    private void cleanParams(boolean showLoading, String id, int position, String title) {
        this.showLoading = showLoading;
        page = 0;
        switch (position) {
            case -1:
                age = "";
                this.id = "";
                screen = "1";
                // onFilterDone replaced these header texts with chosen titles, so a full reset
                // writes fixed labels back.
                dropDownMenu.setPositionIndicatorText(0, "类型");
                dropDownMenu.setPositionIndicatorText(1, "距离");
                dropDownMenu.setPositionIndicatorText(2, "年龄");
                break;
            case 0:
                this.id = id;
                break;
            case 1:
                screen = id;
                break;
            case 2:
                age = id;
                break;
        }
        initRecyclerView(false, ParamsUtils.getJGListById(page, this.id, screen, age));
    }

    /**
     * Posts json to the list endpoint. isLoadMore decides whether results replace or extend the
     * adapter data, and whether the refresh or the load-more gesture is finished.
     */
    private void initRecyclerView(boolean isLoadMore, String json) {
        if (showLoading) {
            statusView.loading();
        }
        contentDisposable = EasyHttp.post("apiDeptController/list" + DataUtils.getDynamicUrl())
                .upJson(json)
                .execute(new SimpleCallBack<List<IndexEntity.SysDeptGoodsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        // A failed load-more is treated as the end of the data, and the list
                        // already shown stays.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(false);
                            // Error code 1002 shows the no-network state, and any other code shows
                            // the generic error. Refresh is then disabled, which leaves the status
                            // view's retry as the way to reload.
                            if (e.getCode() == 1002) {
                                statusView.noNet();
                            } else {
                                statusView.error();
                            }
                            refreshLayout.setEnableRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(List<IndexEntity.SysDeptGoodsBean> list) {
                        // A null or empty list on load-more marks the end of the data. On a first
                        // page it shows the empty state and turns off both gestures.
                        if (list == null || list.size() < 1) {
                            if (isLoadMore) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                statusView.empty();
                                refreshLayout.setEnableRefresh(false);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishRefresh(false);
                            }
                        } else {
                            // Advances only when items arrived, so the next load-more asks for the
                            // following page.
                            page++;
                            if (isLoadMore) {
                                mAdapter.addData(list);
                                refreshLayout.finishLoadMore(true);
                            } else {
                                mAdapter.setNewData(list);
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.finishRefresh(true);
                            }
                            // Re-enabled on every non-empty page because an empty first page
                            // turned it off.
                            refreshLayout.setEnableLoadMore(true);
                            // Later reloads skip the loading overlay until onFilterDone or
                            // initData passes true again.
                            showLoading = false;
                            statusView.content();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The filter options are fetched first. The list is only requested once the menu adapter
        // exists. If this request fails, the status view shows the error and its retry.
        screenDisposable = EasyHttp.post("apiAppInterestController/selectInterest" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<List<DropMenuEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        if (e.getCode() == 1002) {
                            statusView.noNet();
                        } else {
                            statusView.error();
                        }
                    }

                    @Override
                    public void onSuccess(List<DropMenuEntity> dropMenuEntities) {
                        initFilterDropDownView(dropMenuEntities);
                        cleanParams(true);
                    }
                });
    }

    /**
     * The headers are the initial column titles. Passing this as the listener routes every pick to
     * onFilterDone.
     */
    private void initFilterDropDownView(List<DropMenuEntity> data) {
        String[] headers = {"类型", "筛选", "年龄"};
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(mContext, headers, this, data, true));
    }

    /**
     * Shows the picked title in that column's header, closes the menu, and reloads page 0 with the
     * index as the column's filter value and the loading state. A position outside 0 to 2 only
     * updates the header and closes the menu.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, int index) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        this.position = position;
        this.positionTitle = positionTitle;
        if (position == 0) {//类型
            cleanParams(true, String.valueOf(index), position, positionTitle);
        } else if (position == 1) {//筛选
            cleanParams(true, String.valueOf(index), position, positionTitle);
        } else if (position == 2) {//年龄
            cleanParams(true, String.valueOf(index), position, positionTitle);
        }

    }

    /**
     * Disposes any request still held before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (screenDisposable != null) {
            screenDisposable.dispose();
        }
        if (contentDisposable != null) {
            contentDisposable.dispose();
        }
        unbinder.unbind();
    }
}

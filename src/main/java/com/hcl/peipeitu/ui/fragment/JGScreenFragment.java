/*
 * Shows a paged, filterable list of institutions with a three-column drop-down menu above it.
 * initData first fetches the menu options and builds the menu, and only then loads page 0 of the
 * list. A filter choice, a search or a retry resets page to 0 and replaces the list, while
 * scrolling to the end appends the next page. The shared fields id, screen, age, name and page
 * decide each request body: any non-empty filter selects the by-id query with location, otherwise
 * only the name is sent. contentDisposable tracks the latest list request, and both requests are
 * cancelled in onDestroyView before the views are unbound.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.mylibrary.interfaces.OnFilterDoneListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.DropMenuEntity;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.adapter.DropMenuAdapter;
import com.hcl.peipeitu.ui.adapter.JGScreenAdapter;
import com.hcl.peipeitu.ui.listener.MyListener;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.ParamsUtils;
import com.hcl.peipeitu.utils.StatusViewUtils;
import com.hcl.peipeitu.utils.StringUtil;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JGScreenFragment extends BaseFragment implements OnFilterDoneListener {
    /**
     * Argument keys: param1 carries the preset id filter and param2 carries the type as a decimal
     * string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mFilterContentView)
    EasyStatusView statusView;
    @BindView(R.id.statusViewAll)
    EasyStatusView statusViewAll;

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.backToTop)
    RadiusLinearLayout backToTop;
    private Unbinder unbinder;
    /**
     * screenDisposable belongs to the menu request, and contentDisposable to the most recent list
     * request only.
     */
    private Disposable screenDisposable, contentDisposable;

    /**
     * Parsed from ARG_PARAM2; stays 1 when that is empty. For 3, filter column 1 is titled "距离"
     * and screen starts as "1", so such lists always go through the by-id query.
     */
    private int type = 1;
    /**
     * id, screen and age hold the selected filter values as strings, where empty means unset. If
     * any of them is non-empty, every query goes through searchJGListById.
     */
    private String id = "";
    private String screen = "";
    /**
     * Coordinates are read once, when the fragment object is built, so later location updates are
     * not sent.
     */
    private String longitude = String.valueOf(LocationConfig.getLongitude());
    private String latitude = String.valueOf(LocationConfig.getLatitude());
    private String age = "";
    /**
     * The adapter is a field, so when the view is recreated the same adapter is reattached and its
     * listeners are set again.
     */
    private JGScreenAdapter mAdapter = new JGScreenAdapter(new ArrayList<IndexEntity.SysDeptGoodsBean>());
    /**
     * Counts the pages loaded so far, which is also the index of the next page to request. For
     * example, after pages 0 and 1 arrive it is 2.
     */
    private int page = 0;
    private String name = "";
    /**
     * When true, initData covers the screen with the loading view. It turns false once the menu
     * has loaded, and back to true after a menu error or an empty menu.
     */
    private boolean showLoading = true;

    public static JGScreenFragment newInstance() {
        // With an empty id and an empty type, type stays 1 and no filter is preset.
        return newInstance("", "");
    }

    public static JGScreenFragment newInstance(String param1, String param2) {
        JGScreenFragment fragment = new JGScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 控制搜索的方法
     */
    public void SearchJG(String name) {
        // Resetting page makes the reply replace the list instead of being appended. For example,
        // with id "5" the by-id query is sent even when name is empty; with everything empty, only
        // the name is searched.
        this.page = 0;
        this.name = name;
        if (!(StringUtil.isEmpty(id)) || !(StringUtil.isEmpty(screen)) ||
                !(StringUtil.isEmpty(age))) {
            initRecyclerView(false,
                    ParamsUtils.searchJGListById(page, id, this.name, screen, longitude, latitude, age));
        } else {
            initRecyclerView(false, ParamsUtils.searchJGList(page, this.name));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            String typeArg = getArguments().getString(ARG_PARAM2);
            // The no-argument factory passes an empty type; keep type 1 then
            if (!StringUtil.isEmpty(typeArg))
                type = Integer.valueOf(typeArg);
            // For type 3, screen starts as "1", so the by-id branch is always taken.
            screen = type == 3 ? "1" : "";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_screen, container, false);
        // Binding has to come before any access to the @BindView fields below.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true));
        // The scroll listener works with parent and backToTop to drive the back-to-top control for
        // this list.
        recyclerView.addOnScrollListener(MyListener.getRecyclerViewListener(parent, backToTop, recyclerView));
        statusView = StatusViewUtils.setClick(statusView, new StatusViewUtils.ClickListener() {
            @Override
            public void onClick() {
                // Retrying from the list's status view clears every filter and the search text. It
                // then searches as SearchJG does, so type 3 keeps the by-id query of its next pages.
                id = "";
                page = 0;
                name = "";
                screen = type == 3 ? "1" : "";
                age = "";
                // Resets the menu titles to the same defaults that initFilterDropDownView sets.
                dropDownMenu.setPositionIndicatorText(0, "类型");
                dropDownMenu.setPositionIndicatorText(1, type == 3 ? "距离" : "筛选");
                dropDownMenu.setPositionIndicatorText(2, "年龄");
                SearchJG(name);
            }
        });
        // Retrying on the full-screen status view starts over from the menu request.
        statusViewAll = StatusViewUtils.setClick(statusViewAll, new StatusViewUtils.ClickListener() {
            @Override
            public void onClick() {
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item is passed whole to the detail screen under the key "data".
                bundle.putSerializable("data", ((JGScreenAdapter) adapter).getData().get(position));
                FastUtil.startActivity(mContext, JiGouDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This chooses the query the same way SearchJG does, but with loadMore true, so
                // the reply is appended. page already points at the next unloaded page.
                if (!(StringUtil.isEmpty(id)) ||
                        !(StringUtil.isEmpty(screen)) ||
                        !(StringUtil.isEmpty(age))) {
                    initRecyclerView(true,
                            ParamsUtils.searchJGListById(page, id, name, screen, longitude, latitude, age));
                } else {
                    initRecyclerView(true, ParamsUtils.searchJGList(page, name));
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Loading the menu first also loads the list, because the list request starts inside the
        // menu's onSuccess.
        initData();
        return view;
    }

    @Override
    protected void initData() {
        if (showLoading) {
            statusViewAll.loading();
        }
        // Fetches the filter options for the three menu columns.
        screenDisposable = EasyHttp.post("apiAppInterestController/selectInterest" +
                DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<List<DropMenuEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        showLoading = true;
                        // Error code 1002 shows the no-network view and any other code shows the
                        // generic error. initRecyclerView maps errors the same way.
                        if (e.getCode() == 1002) {
                            statusViewAll.noNet();
                        } else {
                            statusViewAll.error();
                        }
                    }

                    @Override
                    public void onSuccess(List<DropMenuEntity> list) {
                        // With no menu options the list is never requested, and the empty state
                        // stays until a retry.
                        if (list == null || list.size() < 1) {
                            showLoading = true;
                            statusViewAll.empty();
                        } else {
                            showLoading = false;
                            statusViewAll.content();
                            initFilterDropDownView(list);
                            if (!(StringUtil.isEmpty(id)) ||
                                    !(StringUtil.isEmpty(screen)) ||
                                    !(StringUtil.isEmpty(age))) {
                                initRecyclerView(false,
                                        ParamsUtils.searchJGListById(page, id, name, screen,
                                                longitude, latitude, age));
                            } else {
                                initRecyclerView(false, ParamsUtils.searchJGList(page, name));
                            }
                        }
                    }
                });
    }

    /**
     * Sends the list query in json. With loadMore false the reply replaces the list; with loadMore
     * true it is appended to the list.
     */
    private void initRecyclerView(final boolean loadMore, String json) {
        // Only a fresh query covers the list with the loading view, because load-more progress
        // shows in the adapter's footer.
        if (!loadMore) statusView.loading();
        // A pending request is cancelled, so its late reply cannot land on the new list.
        if (contentDisposable != null) contentDisposable.dispose();
        contentDisposable = EasyHttp.post("apiDeptController/list" + DataUtils.getDynamicUrl())
                .upJson(json)
                .execute(new SimpleCallBack<List<IndexEntity.SysDeptGoodsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        if (loadMore) {
                            mAdapter.loadMoreFail();
                        } else {
                            // A failed fresh query empties the list, so no stale rows remain under
                            // the error view.
                            mAdapter.setNewData(null);
                            if (e.getCode() == 1002) {
                                statusView.noNet();
                            } else {
                                statusView.error();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<IndexEntity.SysDeptGoodsBean> list) {
                        if (list == null || list.size() <= 0) {
                            if (loadMore) {
                                mAdapter.loadMoreEnd();
                            } else {
                                // A fresh query with no results picks the empty view by whether a
                                // name was searched. This only makes a difference for type 1,
                                // which has separate default and search layouts.
                                if (StringUtil.isEmpty(name)) {
                                    setLayoutView();
                                } else {
                                    setLayoutViewEnd();
                                }
                                mAdapter.setNewData(list);
                                // The load more is ended at once, so an empty first page triggers
                                // no next-page request.
                                mAdapter.loadMoreEnd();
                                statusView.content();
                            }
                        } else {
                            if (loadMore) {
                                mAdapter.addData(list);
                            } else {
                                // Setting page to 0 before the increment makes every fresh result
                                // leave page at 1. For example, after three appended pages page is
                                // 3, and a new filter reply sets it to 0 and then to 1.
                                page = 0;
                                mAdapter.setNewData(list);
                                statusView.content();
                            }
                            // Runs only for non-empty replies, so an empty page never advances the
                            // counter.
                            page++;
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    private void initFilterDropDownView(List<DropMenuEntity> list) {
        String[] headers = {"类型", "筛选", "年龄"};
        DropMenuAdapter menuAdapter;
        // Type 3 builds the menu adapter with its extra flag set, and column 1 is then retitled
        // "距离".
        if (type == 3) {
            menuAdapter = new DropMenuAdapter(mContext, headers, this, list, true);
        } else {
            menuAdapter = new DropMenuAdapter(mContext, headers, this, list);
        }
        dropDownMenu.setMenuAdapter(menuAdapter);
        dropDownMenu.setPositionIndicatorText(1, type == 3 ? "距离" : "筛选");
    }

    /**
     * Sets the empty view for a fresh query without a search name. Type 1 uses the default search
     * layout, types 2 and 3 use layout_empty, and any other type leaves the empty view unchanged.
     */
    private void setLayoutView() {
        if (type == 1) {
            mAdapter.setEmptyView(R.layout.layout_empty_search_default, recyclerView);
        } else if (type == 2) {
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        } else if (type == 3) {
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        }
    }

    /**
     * Sets the empty view for a search with a name, using layout_empty_search for type 1. Types 2
     * and 3 are the same as in setLayoutView.
     */
    private void setLayoutViewEnd() {
        if (type == 1) {
            mAdapter.setEmptyView(R.layout.layout_empty_search, recyclerView);
        } else if (type == 2) {
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        } else if (type == 3) {
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, int urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        // position 是菜单列（0 类型，1 筛选，其余 年龄），urlValue 是所选项的值
        if (position == 0) {
            // The stored value is a decimal string and never empty, so every filter choice ends in
            // the by-id query below.
            id = String.valueOf(urlValue);
        } else if (position == 1) {
            screen = String.valueOf(urlValue);
        } else {
            age = String.valueOf(urlValue);
        }
        // Any filter change starts again from the first page and replaces the list.
        page = 0;
        initRecyclerView(false, ParamsUtils.searchJGListById(page, id, name, screen, longitude, latitude, age));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests are cancelled before unbinding, so no reply can reach the views that
        // unbind sets to null.
        if (screenDisposable != null) {
            screenDisposable.dispose();
        }
        if (contentDisposable != null) {
            contentDisposable.dispose();
        }
        unbinder.unbind();
    }
}

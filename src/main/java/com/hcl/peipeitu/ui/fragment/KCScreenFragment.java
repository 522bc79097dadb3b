/*
 * Shows a searchable, filterable, paged course list under a three-column drop-down filter menu.
 * initData first loads the filter options; only a non-empty reply builds the menu and requests
 * page 0 of courses. Every course request goes through initRecyclerView, which chooses a name
 * search, a filtered search or a department listing from id, screen, age and deptId, and keeps
 * page for load-more. onFilterDone, SearchKC and the list retry all restart at page 0.
 * statusViewAll shows the state of the filter load and statusView the state of the list load.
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
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.adapter.DropMenuAdapter;
import com.hcl.peipeitu.ui.adapter.KCScreenAdapter;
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

public class KCScreenFragment extends BaseFragment implements OnFilterDoneListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    KCScreenAdapter mAdapter = new KCScreenAdapter(new ArrayList<>());
    @BindView(R.id.backToTop)
    RadiusLinearLayout backToTop;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    EasyStatusView statusView;
    @BindView(R.id.statusViewAll)
    EasyStatusView statusViewAll;
    /**
     * Static, so it is shared by every instance and holds the last value any instance set. Type 3
     * presets screen to "1" and labels the middle column with distance (距离); type 1 picks
     * search-specific empty views.
     */
    private static int type = 1;
    private String positionTitle;
    private Disposable screenDisposable;
    private Disposable contentDisposable;
    /**
     * Next page index to request: set back to 0 for each fresh search and raised by one after each
     * non-empty reply.
     */
    private int page = 0;
    /**
     * name, id, screen and age are sent as strings, and empty means unset. When id, screen and age
     * are all empty, the plain name search is used.
     */
    private String name = "";
    private String id = "";
    private String screen = "";
    /**
     * Coordinates are read once, when the fragment object is created, and are sent with every
     * filtered search.
     */
    private String longitude = String.valueOf(LocationConfig.getLongitude());
    private String latitude = String.valueOf(LocationConfig.getLatitude());
    private String age = "";
    private Object deptId; // 机构的课程：KeChengScreenActivity 带来的 deptId
    private int position;
    /**
     * Set false only after a non-empty filter reply, so later initData calls, such as after the
     * view is recreated, skip the loading state.
     */
    private boolean showLoading = true;

    public static KCScreenFragment newInstance() {
        return newInstance("", "");
    }

    public static KCScreenFragment newInstance(String param1, String param2) {
        KCScreenFragment fragment = new KCScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no filter set, only the name is sent; otherwise the filtered search also carries the
     * coordinates. For type 3, screen is "1", so it always takes the filtered branch.
     */
    public void SearchKC(String name) {
        page = 0;
        this.name = name;
        if (StringUtil.isEmpty(id) && StringUtil.isEmpty(screen) && StringUtil.isEmpty(age)) {
            initRecyclerView(false, ParamsUtils.searchKCList(page, this.name));
        } else {
            initRecyclerView(false, ParamsUtils.searchKCListById(page, id, this.name, screen, longitude, latitude, age));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            String typeArg = getArguments().getString(ARG_PARAM2);
            // The no-argument factory passes an empty type; keep the current type then
            if (!StringUtil.isEmpty(typeArg))
                type = Integer.valueOf(typeArg);
            screen = type == 3 ? "1" : "";
            // Read under its own key, which neither factory puts. When it is absent, deptId stays
            // null and the department listing is never used.
            deptId = getArguments().get("deptId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true));
        // The scroll listener is given parent and backToTop along with the list.
        recyclerView.addOnScrollListener(MyListener.getRecyclerViewListener(parent, backToTop, recyclerView));
        // Retry on the list area clears every filter and the name. It puts back the default column
        // labels and requests page 0 as SearchKC does, so type 3 keeps its screen "1".
        statusView = StatusViewUtils.setClick(statusView, new StatusViewUtils.ClickListener() {
            @Override
            public void onClick() {
                id = "";
                page = 0;
                name = "";
                screen = type == 3 ? "1" : "";
                age = "";
                dropDownMenu.setPositionIndicatorText(0, "类型");
                dropDownMenu.setPositionIndicatorText(1, type == 3 ? "距离" : "筛选");
                dropDownMenu.setPositionIndicatorText(2, "年龄");
                SearchKC(name);
            }
        });
        // A retry on the outer status view reruns the whole filter load, and the course request
        // follows from it.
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
                // The cast matches the adapter's row type; the row's id is passed to the detail
                // screen under "id".
                bundle.putSerializable("id", ((IndexEntity.DeptCourseVosBean) adapter.getData().get(position)).getId());
                FastUtil.startActivity(mContext, KeChengDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same branch choice as SearchKC, but with next set, so the reply is appended at
                // the current page.
                if (StringUtil.isEmpty(id) && StringUtil.isEmpty(screen) && StringUtil.isEmpty(age)) {
                    initRecyclerView(true, ParamsUtils.searchKCList(page, name));
                } else {
                    initRecyclerView(true, ParamsUtils.searchKCListById(page, id, name, screen, longitude, latitude, age));
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        initData();
        return view;
    }

    @Override
    protected void initData() {
        if (showLoading)
            statusViewAll.loading();
        // The Disposable is kept so onDestroyView can cancel the request.
        screenDisposable = EasyHttp.post("apiAppInterestController/selectInterest" + DataUtils.getDynamicUrl()).execute(new SimpleCallBack<List<DropMenuEntity>>() {
            @Override
            public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                showLoading = true;
                // Error code 1002 is shown as no network; any other code is shown as a general
                // error.
                if (e.getCode() == 1002)
                    statusViewAll.noNet();
                else
                    statusViewAll.error();
            }

            @Override
            public void onSuccess(List<DropMenuEntity> response) {
                // With no options, the empty state is shown, the menu is not built and no course
                // request is made.
                if (response == null || response.size() < 1) {
                    showLoading = true;
                    statusViewAll.empty();
                } else {
                    showLoading = false;
                    statusViewAll.content();
                    initFilterDropDownView(response);
                    if (StringUtil.isEmpty(id) && StringUtil.isEmpty(screen) && StringUtil.isEmpty(age)) {
                        initRecyclerView(false, ParamsUtils.searchKCList(page, name));
                    } else {
                        initRecyclerView(false, ParamsUtils.searchKCListById(page, id, name, screen, longitude, latitude, age));
                    }
                }
            }
        });
    }

    /**
     * With next false, the reply replaces the rows and drives statusView; with next true it is
     * appended through the adapter's load-more calls.
     */
    private void initRecyclerView(boolean next, String json) {
        if (!next) statusView.loading();
        // The department listing replaces the built request whenever deptId is set and neither
        // type id nor age is set, so name and screen are dropped. Example: deptId 7, id "" and age
        // "" send getKCListByDept(page, "7").
        if (deptId != null && StringUtil.isEmpty(id) && StringUtil.isEmpty(age)) json = ParamsUtils.getKCListByDept(page, deptId.toString());
        // A pending request is cancelled, so its late reply cannot land on the new list.
        if (contentDisposable != null) contentDisposable.dispose();
        contentDisposable = EasyHttp.post("apiDeptCourseController/list" + DataUtils.getDynamicUrl()).upJson(json).execute(new SimpleCallBack<List<IndexEntity.DeptCourseVosBean>>() {
            @Override
            public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                // A failed load-more keeps the rows already shown.
                if (next) mAdapter.loadMoreFail();
                else {
                    // A failed fresh load clears the rows before showing the error state.
                    mAdapter.setNewData(null);
                    if (e.getCode() == 1002)
                        statusView.noNet();
                    else
                        statusView.error();
                }
            }

            @Override
            public void onSuccess(List<IndexEntity.DeptCourseVosBean> response) {
                if (response != null && response.size() > 0) {
                    if (next)
                        mAdapter.addData(response);
                    else {
                        // Reset before the increment below, so after a fresh load page is 1 and
                        // the next load-more asks for page 1.
                        page = 0;
                        mAdapter.setNewData(response);
                        statusView.content();
                    }
                    page++;
                    mAdapter.loadMoreComplete();
                    return;
                }
                // An empty or null reply ends load-more. On a fresh load, the empty view depends
                // on whether a name was searched.
                if (next)
                    mAdapter.loadMoreEnd();
                else {
                    if (StringUtil.isEmpty(name)) {
                        setLayoutView();
                    } else {
                        setLayoutViewEnd();
                    }
                    // Clears the rows so the chosen empty view shows, and loadMoreEnd stops
                    // further load-more requests.
                    mAdapter.setNewData(response);
                    mAdapter.loadMoreEnd();
                    statusView.content();
                }
            }
        });
    }

    /**
     * Empty view when no name was searched: type 1 gets its default search layout, and other types
     * get the generic one.
     */
    private void setLayoutView() {
        if (type == 1)
            mAdapter.setEmptyView(R.layout.layout_empty_search_default, recyclerView);
        else
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
    }

    /**
     * Empty view when a name search found nothing: type 1 gets its search layout, and other types
     * get the generic one.
     */
    private void setLayoutViewEnd() {
        if (type == 1)
            mAdapter.setEmptyView(R.layout.layout_empty_search, recyclerView);
        else
            mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
    }

    private void initFilterDropDownView(List<DropMenuEntity> list) {
        String[] headers = new String[]{"类型", "筛选", "年龄"};
        // For type 3 the adapter gets an extra true flag, and column 1 is relabelled with
        // distance.
        DropMenuAdapter adapter = type == 3 ? new DropMenuAdapter(mContext, headers, this, list, true) : new DropMenuAdapter(mContext, headers, this, list);
        dropDownMenu.setMenuAdapter(adapter);
        dropDownMenu.setPositionIndicatorText(1, type == 3 ? "距离" : "筛选");
    }

    @Override
    public void onFilterDone(int position, String positionTitle, int urlValue) {
        dropDownMenu.setPositionIndicatorText(position, positionTitle);
        dropDownMenu.close();
        page = 0;
        if (position == 0) {
            id = String.valueOf(urlValue);
        } else if (position == 1) {
            screen = String.valueOf(urlValue);
        } else {
            age = String.valueOf(urlValue);
        }
        initRecyclerView(false, ParamsUtils.searchKCListById(page, id, name, screen, longitude, latitude, age));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both requests are cancelled before unbinding, so no callback touches views that have
        // been cleared.
        if (screenDisposable != null)
            screenDisposable.dispose();
        if (contentDisposable != null)
            contentDisposable.dispose();
        unbinder.unbind();
    }
}

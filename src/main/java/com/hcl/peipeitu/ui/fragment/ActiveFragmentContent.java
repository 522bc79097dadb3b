/*
 * Shows one tab's paged list of activities with category and date filters. When the view is
 * created, the top-level interest categories are loaded into CategoryView, and only after they
 * arrive does screen fetch the first page. screen sends the shared filter state: activity type
 * from param1, interestId, type, assignDate, the page size and page. It then replaces the list on
 * page 1 or appends on later pages. Changing a category, time button or calendar date resets page
 * to 1 and reloads, while load-more raises page. Both pending requests are disposed in
 * onDestroyView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.ActivityEntity;
import com.hcl.peipeitu.model.entity.CategoryEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.ActiveDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.adapter.ActiveAdapter;
import com.hcl.peipeitu.ui.adapter.CategoryView;
import com.hcl.peipeitu.ui.animation.SlideAnimator;
import com.hcl.peipeitu.ui.dialog.CalendarDialog;
import com.hcl.peipeitu.ui.listener.MyListener;
import com.hcl.peipeitu.utils.CalendarUtils;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ParamsUtils;
import com.hcl.peipeitu.utils.StatusViewUtils;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ActiveFragmentContent#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ActiveFragmentContent extends BaseFragment implements CalendarView.OnDateSelectedListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chooseDate)
    RadiusRadioButton chooseDate;
    @BindView(R.id.time_unlimited)
    RadiusRadioButton time_unlimited;
    @BindView(R.id.categoryView)
    CategoryView categoryView;
    @BindView(R.id.statusView)
    EasyStatusView statusView;
    @BindView(R.id.backToTop)
    RadiusLinearLayout backToTop;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Holds only the page most recently received; the adapter keeps the rows gathered so far.
     */
    List<ActivityEntity.PageBean.ListBean> ActivityVos= new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Must be an integer string, because screen parses it with Integer.valueOf to build
     * activityType.
     */
    private String mParam1;
    private String mParam2;
    private boolean showLoading = true;
    /**
     * Copied from every list reply; load-more compares page against it to decide whether another
     * request is sent.
     */
    private int TotalPage = 0;
    @SuppressWarnings("unused")
    public static ActiveFragmentContent newInstance() {
        return newInstance("","");
    }

    public static ActiveFragmentContent newInstance(String param1, String param2) {
        ActiveFragmentContent fragment = new ActiveFragmentContent();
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
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_content, parent, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs first so that the adapter, its listeners and the status view returned by
        // StatusViewUtils.setClick are ready before initData's reply calls screen.
        initView();
        initData();
        return view;
    }
    private Long interestId=null;//兴趣ID
    private Integer type=null;//查询类型 1:本周    2:今天   3:明天或周末   null:不限制
    /**
     * An empty string means no specific date; it is still sent to the server as "".
     */
    private String assignDate = "";//指定日期


    private ActiveAdapter adapter = new ActiveAdapter(new ArrayList<ActivityEntity.PageBean.ListBean>());
    private Disposable disposable;
    /**
     * Pages start at 1; page 1 replaces the list, and higher pages are appended to it.
     */
    private int page = 1;
    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL, true));

        adapter.setEmptyView(R.layout.layout_empty, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ActiveAdapter activeAdapter = (ActiveAdapter) adapter;
                // The row's id and activityClass go to the detail screen. activityClass 1, 2 and 3
                // each open a different detail activity, and any other value opens nothing.
                bundle.putLong("id", activeAdapter.getData().get(position).getId());
                bundle.putSerializable("activityClass", activeAdapter.getData().get(position).getActivityClass());
                if (activeAdapter.getData().get(position).getActivityClass() == 1) {
                    FastUtil.startActivity(mContext, ActiveDetailActivity.class, bundle);
                }
                if (activeAdapter.getData().get(position).getActivityClass() == 2) {
                    FastUtil.startActivity(mContext, KanjiaDetailActivity.class, bundle);
                }
                if (activeAdapter.getData().get(position).getActivityClass() == 3) {
                    FastUtil.startActivity(mContext, PinkeDetailActivity.class, bundle);
                }
            }
        });

        // The scroll listener is given parent and backToTop along with the list.
        recyclerView.addOnScrollListener(MyListener.getRecyclerViewListener(parent, backToTop, recyclerView));
        // statusView is replaced by what setClick returns. Its retry action reruns initData, which
        // also resets the category and time filters.
        statusView = StatusViewUtils.setClick(statusView, new StatusViewUtils.ClickListener() {
            @Override
            public void onClick() {
                initData();
            }
        });
        // If more pages remain, page is raised and screen(true) appends the next one without
        // showing the loading view. For example, with TotalPage 3, a load-more at page 1 requests
        // page 2. At page 3 the list is marked as ended.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page < TotalPage) {
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreComplete();
                    page++;
                    screen(true);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Resets interestId, type and page, and checks the "unlimited" time button. assignDate and
        // the chooseDate label are left as they are.
        interestId=null;//兴趣ID
        type=null;//查询类型 null:不限制
        page = 1;
        time_unlimited.setChecked(true);
        // Requests the categories with parentId 0. The list request only starts from the success
        // branch, so if this call fails only a log is written and no activities load.
        disposable = EasyHttp.post("apiAppInterestController/firstInterest" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("parentId", 0)).execute(new SimpleCallBack<List<CategoryEntity>>() {

                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<CategoryEntity> s) {
                        categoryView.add(s);
                        categoryView.setOnClickCategoryListener(new CategoryView.OnClickCategoryListener() {
                            @Override
                            public void click(RadioGroup group, int checkedId) {
                                RadioButton radioButton = group.findViewById(checkedId);
                                // The checked radio button's view id is used as the interest id.
                                interestId= (long) radioButton.getId();
                                // 999999 表示全部兴趣
                                if (interestId==999999){
                                    interestId=null;
                                }
                                // A category change always restarts from page 1 and shows the
                                // loading view.
                                page = 1;
                                screen(false);
                            }
                        });
                        screen(false);
                    }
                });
    }

    private Disposable contentDisposable;
    /**
     * isMore is true only for load-more. It skips the loading view so the rows already shown stay
     * visible while the next page is fetched.
     */
    public void screen(boolean isMore){
        if (!isMore)
        statusView.loading();
            // Null interestId or type are passed as they are. For example, choosing "today" sends
            // type 2, page 1 and the current interestId and assignDate.
            String userS=  JsonUtil.getJson("activityType",Integer.valueOf(mParam1),"interestId",interestId,"type",type,"assignDate",assignDate,"limit", ParamsUtils.Limit,"page",page);
        // A pending request is cancelled, so its late reply cannot land on the new list.
        if (contentDisposable!=null) contentDisposable.dispose();
        contentDisposable=EasyHttp.post("apiActivityController/list" + DataUtils.getDynamicUrl()).upJson(userS).execute(new SimpleCallBack<ActivityEntity>() {

            @Override
            public void onError(ApiException e) {
                ViseLog.e(e.getCode()+"  -  "+e.getMessage());
                // Error code 1002 shows the no-network view; every other error shows the generic
                // error view.
                if (e.getCode()==1002) {
                    statusView.noNet();
                }else {
                    statusView.error();
                }
            }

            @Override
            public void onSuccess(ActivityEntity s) {
                TotalPage = s.getPage().getTotalPage();
                // For example, page 2 of 3 keeps load-more enabled, while page 3 of 3, or a reply
                // with TotalPage 0, marks the list as ended.
                if (page<s.getPage().getTotalPage()){
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreComplete();


                }else {
                    adapter.loadMoreEnd();
                }
                ActivityVos=s.getPage().getList();
                // Appending only after page 1 keeps earlier pages on screen. Any filter change has
                // set page back to 1, so it replaces the whole list.
                if (page>1){
                    adapter.addData(ActivityVos);
                }else {
                   adapter.setNewData(ActivityVos);

                }
                // The content view is shown even when the page is empty; the adapter's empty
                // layout then fills the list.
                statusView.content();
            }
        });

    }
    @Override
    public void onDestroyView() {
        // Both requests are disposed before unbinding, so a late reply cannot reach views that
        // ButterKnife has already nulled.
        super.onDestroyView();
        if (disposable!=null){
            disposable.dispose();
        }
        if (contentDisposable!=null) {
            contentDisposable.dispose();
        }
        unbinder.unbind();
    }
    @OnClick(R.id.chooseDate)
    public void onViewClicked() {
                // The fragment itself is passed as the OnDateSelectedListener, so picking a date
                // calls onDateSelected.
                CalendarDialog dialog = new CalendarDialog(mContext, this);
        dialog.showAnim(new SlideAnimator(true))
                .dismissAnim(new SlideAnimator(false))
                .show();
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        // A picked date keeps the current type, so both are sent together. The button label shows
        // the same formatted date that is sent.
        page = 1;
        assignDate =CalendarUtils.getDateStr(calendar);//指定日期
        chooseDate.setText(""+CalendarUtils.getDateStr(calendar));
        screen(false);
    }

    @OnClick({R.id.time_unlimited, R.id.time_week, R.id.time_today, R.id.time_sunday})
    public void onViewClicked(View view) {
        // Any time button clears the picked date and restores the label before setting type: null
        // for unlimited, 1 for this week, 2 for today and 3 for the time_sunday button.
        assignDate="";
        page=1;
        chooseDate.setText("手动选择");
        switch (view.getId()) {
            case R.id.time_unlimited:
                type = null;
                 screen(false);
                break;
            case R.id.time_week:
                type = 1;
                 screen(false);
                break;
            case R.id.time_today:
                type = 2;
                 screen(false);
                break;
            case R.id.time_sunday:
             type=3;
                 screen(false);
                break;
        }
    }
}

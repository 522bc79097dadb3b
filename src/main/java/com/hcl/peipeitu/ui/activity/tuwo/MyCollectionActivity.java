/*
 * Shows the user's favourites in four tabs, each backed by one MyCollectionContentFragment whose
 * mParam1 index selects the category. That index drives four switches that must stay in step: the
 * adapter chosen in onCreateView, the list endpoint in initData, the detail screen in open and the
 * un-favourite endpoint in cancel. A tap on a row's content view opens its detail screen; a tap on
 * its right view posts the un-favourite request and, on success, reloads that tab's list. The
 * activity loads nothing itself: each fragment fetches its list whenever its view is created and
 * disposes that request when the view is destroyed.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.ActivityEntity;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.NewsEntity;
import com.hcl.peipeitu.ui.activity.main.ActiveDetailActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.activity.main.NewsDetailActivity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.adapter.ActiveAdapter;
import com.hcl.peipeitu.ui.adapter.JGScreenAdapter;
import com.hcl.peipeitu.ui.adapter.KCScreenAdapter;
import com.hcl.peipeitu.ui.adapter.NewsAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ScrollableViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("我的收藏");
        // Page index is the fragment's mParam1; the titles keep the same order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop bound must match the four titles given to tabLayout below; an index above 3
        // would fall through every else branch in the fragment and be handled as news.
        for (int i = 0; i < 4; i++) {
            fragments.add(MyCollectionContentFragment.newInstance(i));
        }
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // Called after setAdapter because the tab layout works from the pager's adapter; the
        // titles are taken in page order, so 机构 labels page 0.
        tabLayout.setViewPager(mViewPager, new String[]{"机构", "课程", "活动", "资讯"});
    }

    @Override
    protected void initData() {

    }

    /**
     * One list of favourites. mParam1: 0 机构, 1 课程, 2 活动, 3 资讯. A row's content opens its
     * detail, its right part removes it from the favourites.
     */
    public static class MyCollectionContentFragment extends BaseFragment {

        /**
         * Arguments key for the tab index. The arguments are restored with the fragment, so the
         * index survives recreation by the framework.
         */
        private static final String ARG_PARAM1 = "param1";

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        /**
         * Set by ButterKnife.bind in onCreateView and used once in onDestroyView, where unbinding
         * nulls recyclerView.
         */
        Unbinder unbinder;
        private int mParam1;
        /**
         * Raw type because the row class differs per tab. Rows reach open and cancel as Object and
         * are cast by the same mParam1 switch, so the adapter type and those casts must agree.
         */
        private BaseQuickAdapter adapter;
        /**
         * The latest list request from initData, kept so onDestroyView can dispose it if its
         * response has not yet arrived.
         */
        private Disposable disposable;

        /**
         * The framework recreates fragments through this constructor, so the tab index travels in
         * the arguments rather than as a constructor parameter.
         */
        public MyCollectionContentFragment() {
            // Required empty public constructor
        }

        /**
         * Stores the index in the arguments Bundle, where onCreate reads it back; for example,
         * newInstance(2) gives the activities tab.
         */
        public static MyCollectionContentFragment newInstance(int param1) {
            MyCollectionContentFragment fragment = new MyCollectionContentFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_PARAM1, param1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, mParam1 keeps its default of 0, so such a fragment behaves as the
            // institutions tab.
            if (getArguments() != null) {
                mParam1 = getArguments().getInt(ARG_PARAM1);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_my_collection_content, container, false);
            unbinder = ButterKnife.bind(this, view);
            // The adapter must accept the row type that initData loads for the same index; for
            // example, 1 pairs KCScreenAdapter with DeptCourseVosBean rows. Any index above 2 gets
            // NewsAdapter.
            if (mParam1 == 0) {
                adapter = new JGScreenAdapter(new ArrayList<>(), true);
            } else if (mParam1 == 1) {
                adapter = new KCScreenAdapter(new ArrayList<>(), true);
            } else if (mParam1 == 2) {
                adapter = new ActiveAdapter(new ArrayList<>(), true);
            } else {
                adapter = new NewsAdapter(new ArrayList<>(), true);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setEmptyView(R.layout.layout_empty, recyclerView);
            // The clicked child's id picks the action: the content view opens the row, the right
            // view cancels its favourite, and any other child is ignored. position indexes the
            // adapter's current data list.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.content) {
                        open(adapter.getData().get(position));
                    } else if (view.getId() == R.id.right) {
                        cancel(adapter.getData().get(position));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // Called only after the adapter is built and attached, because every success callback
            // writes into it. onCreateView runs again when the pager rebuilds a page's view, so
            // the list is then fetched anew.
            initData();
            return view;
        }

        @Override
        protected void initData() {
            // The four branches differ only in endpoint and row type. Each success replaces all
            // rows through setNewData, while an error is only logged and the previous rows stay
            // shown.
            String url = DataUtils.getDynamicUrl();
            if (mParam1 == 0) {
                disposable = EasyHttp.post("apiDeptController/deptCollects" + url)
                        .execute(new SimpleCallBack<List<IndexEntity.SysDeptGoodsBean>>() {
                            @Override
                            public void onError(ApiException e) {
                                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(List<IndexEntity.SysDeptGoodsBean> list) {
                                adapter.setNewData(list);
                            }
                        });
            } else if (mParam1 == 1) {
                disposable = EasyHttp.post("apiDeptCourseController/deptCourseCollects" + url)
                        .execute(new SimpleCallBack<List<IndexEntity.DeptCourseVosBean>>() {
                            @Override
                            public void onError(ApiException e) {
                                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(List<IndexEntity.DeptCourseVosBean> list) {
                                adapter.setNewData(list);
                            }
                        });
            } else if (mParam1 == 2) {
                disposable = EasyHttp.post("apiActivityController/activityCollects" + url)
                        .execute(new SimpleCallBack<List<ActivityEntity.PageBean.ListBean>>() {
                            @Override
                            public void onError(ApiException e) {
                                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(List<ActivityEntity.PageBean.ListBean> list) {
                                adapter.setNewData(list);
                            }
                        });
            } else {
                disposable = EasyHttp.post("apiNewsController/newsCollects" + url)
                        .execute(new SimpleCallBack<List<NewsEntity>>() {
                            @Override
                            public void onError(ApiException e) {
                                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(List<NewsEntity> list) {
                                adapter.setNewData(list);
                            }
                        });
            }
        }

        /**
         * 打开详情
         */
        private void open(Object item) {
            // Each detail screen gets the extras it reads: the whole institution bean under
            // "data", or an id under "id", which is a long for courses and activities but an int
            // for news.
            Bundle bundle = new Bundle();
            if (mParam1 == 0) {
                bundle.putSerializable("data", (IndexEntity.SysDeptGoodsBean) item);
                FastUtil.startActivity(mContext, JiGouDetailActivity.class, bundle);
            } else if (mParam1 == 1) {
                bundle.putLong("id", ((IndexEntity.DeptCourseVosBean) item).getId());
                FastUtil.startActivity(mContext, KeChengDetailActivity.class, bundle);
            } else if (mParam1 == 2) {
                // activityClass is passed on as an extra as well as used for routing; a value
                // other than 1, 2 or 3 starts no screen, so the tap has no effect.
                ActivityEntity.PageBean.ListBean bean = (ActivityEntity.PageBean.ListBean) item;
                bundle.putLong("id", bean.getId());
                bundle.putSerializable("activityClass", bean.getActivityClass());
                // Same targets as the activities tab: 1 活动, 2 砍价, 3 拼课
                if (bean.getActivityClass() == 1) {
                    FastUtil.startActivity(mContext, ActiveDetailActivity.class, bundle);
                } else if (bean.getActivityClass() == 2) {
                    FastUtil.startActivity(mContext, KanjiaDetailActivity.class, bundle);
                } else if (bean.getActivityClass() == 3) {
                    FastUtil.startActivity(mContext, PinkeDetailActivity.class, bundle);
                }
            } else {
                bundle.putInt("id", ((NewsEntity) item).getId());
                FastUtil.startActivity(mContext, NewsDetailActivity.class, bundle);
            }
        }

        /**
         * 取消收藏：the detail screens' toggle, then the list is loaded again.
         */
        private void cancel(Object item) {
            // Picks the endpoint and body by tab. Every id is sent as a string by appending "", so
            // id 15 is sent as "15"; institutions send their deptId rather than the row id.
            String path;
            String json;
            if (mParam1 == 0) {
                path = "apiDeptController/collectDeptSave";
                json = JsonUtil.getJson("deptId", ((IndexEntity.SysDeptGoodsBean) item).getDeptId() + "");
            } else if (mParam1 == 1) {
                path = "apiDeptCourseController/collectDeptCourseSave";
                json = JsonUtil.getJson("id", ((IndexEntity.DeptCourseVosBean) item).getId() + "");
            } else if (mParam1 == 2) {
                path = "apiActivityController/collectActivitySave";
                json = JsonUtil.getJson("id", ((ActivityEntity.PageBean.ListBean) item).getId() + "");
            } else {
                path = "apiNewsController/collectNewsSave";
                json = JsonUtil.getJson("id", ((NewsEntity) item).getId() + "");
            }
            // The returned Integer is not read. Any success shows the toast and re-runs initData,
            // which replaces the whole list rather than removing one row; an error shows its
            // message and keeps the list.
            EasyHttp.post(path + DataUtils.getDynamicUrl())
                    .upJson(json)
                    .execute(new SimpleCallBack<Integer>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showFailed(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Integer type) {
                            ToastUtil.show("已取消收藏");
                            initData();
                        }
                    });
        }

        @Override
        public void onDestroyView() {
            // The pending list request is disposed before unbinding, so its callback cannot write
            // to the adapter after the view is released. The fragment itself may stay alive in the
            // pager and bind again in onCreateView.
            super.onDestroyView();
            if (disposable != null)
                disposable.dispose();
            unbinder.unbind();
        }
    }
}

/*
 * Drives the home screen: it fetches one index payload and builds a banner, an icon grid and two
 * headed lists from it, takes a single location fix for the city label, and can offer a coupon
 * pack through a dialog. The same loader, initData, runs on first view creation, on
 * pull-to-refresh and from the error and no-network views. The location listener, the city picker,
 * the index callbacks and the dialog share state through the province/city, showLoading and flag
 * fields. onDestroyView must stop the location client and dispose both requests before unbinding,
 * since every callback writes to bound views.
 */
package com.hcl.peipeitu.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.retrofit.fast.ApiResultNoData;
import com.hcl.peipeitu.retrofit.fast.ResponseCode;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithHead;
import com.hcl.peipeitu.ui.ItemDecoration.SpaceItemDecoration;
import com.hcl.peipeitu.ui.activity.main.CategoryActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouScreenActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengScreenActivity;
import com.hcl.peipeitu.ui.activity.main.SearchActivity;
import com.hcl.peipeitu.ui.activity.main.SignInActivity;
import com.hcl.peipeitu.ui.activity.tuwo.CouponActivity;
import com.hcl.peipeitu.ui.adapter.IndexIconAdapter;
import com.hcl.peipeitu.ui.adapter.IndexJGAdapter;
import com.hcl.peipeitu.ui.adapter.IndexKCAdapter;
import com.hcl.peipeitu.ui.dialog.HonbaoDialog;
import com.hcl.peipeitu.ui.listener.MyListener;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.DataUtils;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.JsonUtil;
import com.hcl.peipeitu.utils.StringUtil;
import com.hcl.peipeitu.utils.ToastUtil;
import com.hcl.peipeitu.utils.glide.GldieTransformationUtils;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vise.log.ViseLog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    @BindView(R.id.locationImg)
    ImageView locationImg;
    @BindView(R.id.locationName)
    TextView locationName;
    @BindView(R.id.signIn)
    TextView signIn;
    @BindView(R.id.search)
    RoundRectView search;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.iconsRecyclerView)
    RecyclerView iconsRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerViewJG)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewKC)
    RecyclerView recyclerView1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statusView)
    EasyStatusView statusView;
    @BindView(R.id.backToTop)
    RadiusLinearLayout backToTop;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Set in onCreateView and released in onDestroyView; a view created again binds again and
     * replaces it.
     */
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Both stay empty strings until the first location fix arrives, and chooseLocation passes
     * whatever they hold at that moment to the picker.
     */
    private String province = "";
    private String city = "";

    //定位
    private LocationClient mLocationClient = null;
    /**
     * Created once per fragment instance but registered on a new LocationClient in each
     * onCreateView; as an inner instance it writes this fragment's fields.
     */
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Null until getHonbao first runs, which is why onDestroyView checks it before disposing.
     */
    private Disposable hongbaoDisposable;
    private Disposable indexDisposable;
    /**
     * True at start and after any failed load, so the full-screen loading state appears then;
     * after a success it is false and a pull-to-refresh only shows the refresh header.
     */
    private boolean showLoading = true;
    /**
     * Replaced by a new instance on each HonbaoDialog call; getHonbao's callback uses it without a
     * null check and is reached only from the dialog's own confirm button.
     */
    private HonbaoDialog honbaoDialog = null;
    /**
     * False until a coupon save returns the success code; after that, confirm navigates to the
     * coupon screen instead of saving again.
     */
    private boolean flag = false;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance(String param1, String param2) {
        // The strings travel in the arguments Bundle, which is kept when the platform recreates
        // the fragment, and onCreate reads them back.
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static MainFragment newInstance() {
        return newInstance("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * A pager may call this before onCreateView or after onDestroyView, when the bound banner
     * field is null, hence both null checks; auto-play only runs while the page is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (bgaBanner != null) {
                bgaBanner.startAutoPlay();
            }
        } else {
            if (bgaBanner != null) {
                bgaBanner.stopAutoPlay();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView.setNestedScrollingEnabled(false);
        // The listener built by MyListener receives the parent layout, the back-to-top button and
        // the scroll view, and reacts to scroll position changes.
        scrollView.setOnScrollChangeListener(MyListener.getNestedScrollViewListener(parent, backToTop, scrollView));

        // A new client is built on every view creation; it stops itself after the first fix in
        // MyLocationListener, and onDestroyView also stops it.
        mLocationClient = new LocationClient(mActivity.getApplicationContext());
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//可选，设置定位结果是否需要地址信息，默认不需要
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        // Icons use a 4-column grid, recyclerViewJG a 2-column grid and recyclerViewKC a vertical
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        iconsRecyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutManager(gridLayoutManager1);
        recyclerView1.setLayoutManager(linearLayoutManager2);

        // Decorations are added here once per view rather than in initData, which only swaps
        // adapters, so repeated refreshes do not stack extra spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView1.addItemDecoration(new LinearItemDecorationWithHead());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Tapping the error or no-network view retries the whole index load, and since showLoading
        // is true after a failure the loading view is shown again.
        statusView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        statusView.getNoNetworkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        initData();
        return view;
    }

    /**
     * Each call builds and shows a new dialog. On the first confirm flag is false, so getHonbao(1)
     * saves the pack; a success sets flag and calls init(true) while the dialog stays open, and a
     * second confirm then dismisses it and opens the coupon screen.
     */
    public void HonbaoDialog(Context context) {
        honbaoDialog = new HonbaoDialog(context);
        honbaoDialog.show();
        honbaoDialog.setClicklistener(new HonbaoDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (flag) {
                    honbaoDialog.dismiss();
                    FastUtil.startActivity(mContext, CouponActivity.class);
                } else {
                    getHonbao(1);
                }
            }

            @Override
            public void doClose() {
                honbaoDialog.dismiss();
            }
        });
    }

    /**
     * Posts to the index endpoint with the dynamic suffix from DataUtils and keeps the Disposable
     * so onDestroyView can cancel it; on success every adapter and header is rebuilt from the new
     * payload.
     */
    @Override
    protected void initData() {
        if (showLoading) {
            statusView.loading();
        }
        indexDisposable = EasyHttp.post("apiAppIndexController/list" + DataUtils.getDynamicUrl())
                .execute(new SimpleCallBack<IndexEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        // Passing false marks the pull-to-refresh as failed, and showLoading is
                        // set back to true so the next attempt shows the full loading view.
                        refreshLayout.finishRefresh(false);
                        showLoading = true;
                        // 1002: no network
                        if (e.getCode() == 1002) {
                            statusView.noNet();
                        } else {
                            statusView.error();
                        }
                    }

                    @Override
                    public void onSuccess(IndexEntity indexEntity) {
                        showLoading = false;
                        statusView.content();
                        refreshLayout.finishRefresh();
                        // A new banner adapter is set on every success; Glide is tied to this
                        // fragment, so its loads follow the fragment's lifecycle.
                        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, IndexEntity.TopIndexsBean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, IndexEntity.TopIndexsBean model, int position) {
                                Glide.with(mFragment)
                                        .load(model.getImgUrl())
                                        .apply(GldieTransformationUtils.getCenterCrops())
                                        .into(itemView);
                            }
                        });
                        // No tip texts are passed with the banner models.
                        bgaBanner.setData(indexEntity.getTopIndexs(), null);
                        // Both index lists are merged into one grid, first list first; for example
                        // 4 + 4 entries give 8 icons in two rows of 4.
                        List<IndexEntity.OneIndexsBean> three = new ArrayList<>();
                        three.addAll(indexEntity.getOneIndexs());
                        three.addAll(indexEntity.getTwoIndexs());
                        IndexIconAdapter indexIconAdapter = new IndexIconAdapter(three);
                        indexIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked entry is read back from the adapter's data by
                                // position, and its text and button id go to the category screen
                                // as "name" and "id".
                                Bundle bundle = BundleUtil.build()
                                        .put("name", indexIconAdapter.getData().get(position).getExplain())
                                        .put("id", indexIconAdapter.getData().get(position).getBtnId())
                                        .get();
                                FastUtil.startActivity(mContext, CategoryActivity.class, bundle);
                            }
                        });
                        iconsRecyclerView.setHasFixedSize(true);
                        iconsRecyclerView.setNestedScrollingEnabled(false);
                        iconsRecyclerView.setAdapter(indexIconAdapter);
                        IndexJGAdapter indexJGAdapter = new IndexJGAdapter(indexEntity.getSysDeptGoods());
                        // The header is inflated against the list's parent to get layout params
                        // but not attached (false); addHeaderView attaches it. Each success builds
                        // a new header, because the adapter is new as well.
                        View head = getLayoutInflater().inflate(R.layout.header_index,
                                (ViewGroup) recyclerView.getParent(), false);
                        SuperTextView superTextView = head.findViewById(R.id.header);
                        superTextView.setLeftString("优秀机构");
                        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                FastUtil.startActivity(mContext, JiGouScreenActivity.class);
                            }
                        });
                        indexJGAdapter.addHeaderView(head);
                        indexJGAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked item is looked up by position in the payload's own
                                // list, and the whole object goes to the detail screen under
                                // "data".
                                Bundle bundle = BundleUtil.build().put("data", indexEntity.getSysDeptGoods().get(position)).get();
                                FastUtil.startActivity(mContext, JiGouDetailActivity.class, bundle);
                            }
                        });
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(indexJGAdapter);

                        IndexKCAdapter indexKCAdapter = new IndexKCAdapter(indexEntity.getDeptCourseVos());
                        View head1 = getLayoutInflater().inflate(R.layout.header_index,
                                (ViewGroup) recyclerView1.getParent(), false);
                        SuperTextView superTextView1 = head1.findViewById(R.id.header);
                        superTextView1.setLeftString("推荐课程");
                        superTextView1.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                FastUtil.startActivity(mContext, KeChengScreenActivity.class);
                            }
                        });
                        indexKCAdapter.addHeaderView(head1);
                        indexKCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the course id is passed on, so the detail screen gets
                                // nothing else about the course.
                                Bundle bundle = BundleUtil.build()
                                        .put("id", indexEntity.getDeptCourseVos().get(position).getId()).get();
                                FastUtil.startActivity(mContext, KeChengDetailActivity.class, bundle);
                            }
                        });
                        recyclerView1.setHasFixedSize(true);
                        recyclerView1.setNestedScrollingEnabled(false);
                        recyclerView1.setAdapter(indexKCAdapter);
                        // The null check comes first because the boxed state would throw on
                        // unboxing; the coupon dialog opens only when the state is exactly 0.
                        if (indexEntity.getAcquireState() != null) {
                            if (indexEntity.getAcquireState() == 0) {
                                HonbaoDialog(mContext);
                            }
                        }
                    }
                });
    }


    /**
     * 获取红包
     */
    private void getHonbao(int type) {
        // Sends a JSON body with couponsPackType set to type, takes the reply as a raw string and
        // parses it into ApiResultNoData, so the result is judged by its code field rather than by
        // transport success.
        hongbaoDisposable = EasyHttp.post("apiCouponsController/save" + DataUtils.getDynamicUrl())
                .upJson(JsonUtil.getJson("couponsPackType", type)).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport error only shows a toast: the dialog stays open and flag
                        // keeps its value, so confirm retries the save.
                        ViseLog.e(e.getCode() + "  -  " + e.getMessage());
                        ToastUtil.showFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResultNoData apiResultNoData = JSON.parseObject(s, ApiResultNoData.class);
                        if (apiResultNoData.getCode() == ResponseCode.HTTP_SUCCESS) {
                            flag = true;
                            honbaoDialog.init(true);
                        } else {
                            // Any non-success code closes the dialog and shows the server message;
                            // flag stays false, so a later dialog will try to save again.
                            flag = false;
                            honbaoDialog.dismiss();
                            ToastUtil.show(apiResultNoData.getMsg());
                        }
                    }
                });
    }

    /**
     * Reached through the debounced listeners that MainFragment_ViewBinding attaches to these
     * three ids.
     */
    @OnClick({R.id.locationName, R.id.signIn, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.locationName:
                chooseLocation();
                break;
            case R.id.signIn:
                FastUtil.startActivity(mContext, SignInActivity.class);
                break;
            case R.id.search:
                FastUtil.startActivity(mContext, SearchActivity.class);
                break;
        }
    }

    /**
     * Opens the city picker with a fixed list of five hot cities and the last located city. Before
     * the first fix, city and province are empty strings.
     */
    private void chooseLocation() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.getInstance()
                .setFragmentManager(mFragment.getFragmentManager())
                .setLocatedCity(new LocatedCity(city, province, "001"))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A pick only changes the label text; province and city keep the located
                        // values, so the next picker still shows the located city.
                        if (data != null) {
                            locationName.setText(data.getName());
                        }
                    }

                    @Override
                    public void onLocate() {
                        // A locate request is answered at once from the stored fields rather than
                        // by starting a new fix.
                        CityPicker.getInstance().locateComplete(new LocatedCity(city, province,
                                "0"), 132);
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests and the location fix are cancelled before unbinding, because their
        // callbacks write to views that unbind sets to null.
        mLocationClient.stop();
        // indexDisposable is always set by the initData call in onCreateView; hongbaoDisposable
        // exists only if a coupon save was attempted.
        if (indexDisposable != null) {
            indexDisposable.dispose();
        }
        if (hongbaoDisposable != null) {
            hongbaoDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * As a non-static inner class it writes this fragment's province and city fields and its bound
     * label.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The fix is published through LocationConfig's static setters, where other screens
            // can read it independently of this fragment.
            LocationConfig.setLatitude(bdLocation.getLatitude());
            LocationConfig.setLongitude(bdLocation.getLongitude());
            LocationConfig.setLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            LocationConfig.setLocation(bdLocation);
            String addr = bdLocation.getAddrStr();
            String country = bdLocation.getCountry();
            String district = bdLocation.getDistrict();
            String street = bdLocation.getStreet();
            String buildingName = bdLocation.getBuildingName();

            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            // A null city becomes "", and every occurrence of the character 市 is removed from the
            // name; this stripped value is the one the city picker later shows.
            city = city == null ? "" : city.replace("市", "");
            // When no city name is left, a fixed label is shown in its place.
            String tittle = StringUtil.isEmpty(city) ? "定位" : city;
            locationName.setText(tittle);
            // Stopping after the first callback makes the fix one-shot for each view creation;
            // pull-to-refresh does not relocate.
            mLocationClient.stop();

        }
    }
}

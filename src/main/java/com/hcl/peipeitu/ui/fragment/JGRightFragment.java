/*
 * Lists an institution's courses inside the detail screen's pager. newInstance stores a page index
 * and the detail entity; onCreate reads them back. onCreateView shows a "no courses" text when the
 * entity's course list is empty, and otherwise fills a divided vertical list whose taps open the
 * course detail screen with the course id. When hosted by JiGouDetailActivity it registers its
 * view with the pager under its index.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.JiGouDetailEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.adapter.KCScreenAdapter;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.ListUtil;

/**
 * 机构课程：the institution's course list from the JiGouDetailEntity in the arguments.
 */
public class JGRightFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    /**
     * Key under which this page's view is registered with the host pager.
     */
    private int mParam1;
    private JiGouDetailEntity mParam2;
    @BindView(R.id.mFilterContentView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;

    public static JGRightFragment newInstance(int param1, JiGouDetailEntity param2) {
        JGRightFragment fragment = new JGRightFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam2 stays null, and onCreateView would fail reading its course
        // list.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (JiGouDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set on both branches, even when the list is hidden.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Empty list: only the message shows and no adapter is attached.
        if (ListUtil.isEmpty(mParam2.getDeptCourseVos())) {
            noData.setText("暂无相关课程");
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // The adapter takes the entity's list.
            KCScreenAdapter adapter = new KCScreenAdapter(mParam2.getDeptCourseVos());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each item is cast to IndexEntity.DeptCourseVosBean, so the list must hold
                    // that type; its id goes to the detail screen as "id".
                    Bundle bundle = BundleUtil.build()
                            .put("id", ((IndexEntity.DeptCourseVosBean) adapter.getData().get(position)).getId())
                            .get();
                    FastUtil.startActivity(mContext, KeChengDetailActivity.class, bundle);
                }
            });
            // Divider between rows, drawn for the vertical orientation.
            recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL));
            // Tells RecyclerView that changes to the adapter's contents do not change its own
            // size.
            recyclerView.setHasFixedSize(true);
            // The list does not scroll on its own, so an enclosing scroll parent moves it with the
            // rest of the page.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
        // Runs for both the empty and the filled case, so either view is registered.
        if (mActivity instanceof JiGouDetailActivity) {
            ((JiGouDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view goes away.
        unbinder.unbind();
    }
}

/*
 * Shows a course's comments in a list, or a "no comments" text (暂无相关评论) when there are none.
 * newInstance stores a page index and a KeChengDetailEntity in the arguments, and onCreate reads
 * them back. onCreateView binds the views, attaches the adapter and calls initData to fill the
 * list from the entity's comments. While its view exists the fragment is registered on the default
 * EventBus, so a posted List of CommentStarVo replaces the list on the main thread through
 * setComment.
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
import com.hcl.peipeitu.model.entity.KeChengDetailEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.adapter.CommentAdapter;
import com.hcl.peipeitu.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KCRightFragment extends BaseFragment {
    /**
     * Bundle keys for the page index and the detail entity; newInstance writes them and onCreate
     * reads them, so the two must match.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    /**
     * Index handed to the host pager's setViewPosition; the no-argument factory uses -1.
     */
    private int mParam1;
    private KeChengDetailEntity mParam2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    private CommentAdapter adapter = new CommentAdapter(new ArrayList<>());

    /**
     * Gives index -1 and an empty KeChengDetailEntity, so initData decides from that entity's
     * comment list.
     */
    public static KCRightFragment newInstance() {
        return newInstance(-1, new KeChengDetailEntity());
    }

    public static KCRightFragment newInstance(int param1, KeChengDetailEntity param2) {
        KCRightFragment fragment = new KCRightFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        noData.setText("暂无相关评论");
        // A null or empty comment list shows the placeholder and hides the list; otherwise the
        // list keeps its layout visibility and is filled.
        if (mParam2.getCommentStarVos() == null || mParam2.getCommentStarVos().size() < 1) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else
            adapter.setNewData(mParam2.getCommentStarVos());
    }

    /**
     * Unlike initData, this sets both visibilities in both branches, so a non-empty post after an
     * empty one brings the list back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setComment(List<CommentStarVo> commentStarVos) {
        if (ListUtil.isEmpty(commentStarVos)) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            adapter.setNewData(commentStarVos);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; the entity is read back through Serializable.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (KeChengDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kc_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view and unregistered in onDestroyView, so posts arrive only while
        // the views are bound.
        EventBus.getDefault().register(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Runs after binding and after the adapter is attached, because initData touches noData
        // and the adapter.
        initData();
        // The root view is handed to the pager under mParam1 only when the host is a
        // KeChengDetailActivity.
        if (mActivity instanceof KeChengDetailActivity) {
            ((KeChengDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Guarded so unregister runs only when the fragment is still registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

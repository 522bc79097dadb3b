/*
 * Lists the comments of a PinKeEntity passed in the arguments, and shows a "no comments" text when
 * there are none. initData fills the list from the entity. While the view exists, the fragment is
 * registered on EventBus, and each List<CommentStarVo> posted there replaces the list through
 * setComment. As in the left page, the view and the int index go to a PinkeDetailActivity host's
 * pager.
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
import com.hcl.peipeitu.model.entity.PinKeEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.adapter.CommentAdapter;
import com.hcl.peipeitu.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link PinkeRightFragment#newInstance(int, PinKeEntity)} factory method to
 * create an instance of this fragment.
 */
public class PinkeRightFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int mParam1;
    private PinKeEntity mParam2;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    /**
     * Starts empty. initData and setComment replace its data.
     */
    private CommentAdapter adapter = new CommentAdapter(new ArrayList<>());

    public PinkeRightFragment() {
    }


    public static PinkeRightFragment newInstance() {
        return newInstance(-1, new PinKeEntity());
    }

    public static PinkeRightFragment newInstance(int param1, PinKeEntity param2) {
        PinkeRightFragment fragment = new PinkeRightFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (PinKeEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kc_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view, as setComment touches views; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so this list does not take part in nested scroll dispatch with
        // a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Runs after binding and after the adapter is set, because it writes to noData and to the
        // adapter.
        initData();
        if (mActivity instanceof PinkeDetailActivity) {
            ((PinkeDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    /**
     * Runs on the main thread, so it may touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setComment(List<CommentStarVo> data) {
        // Each branch sets both visibilities, because an earlier empty result may have hidden the
        // list.
        if (ListUtil.isEmpty(data)) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            adapter.setNewData(data);
        }
    }

    @Override
    protected void initData() {
        noData.setText("暂无相关评论");
        // With a null or empty comment list, the text shows and the list is hidden. Otherwise the
        // entity's comments become the adapter data.
        if (mParam2.getCommentStarVos() == null || mParam2.getCommentStarVos().size() < 1) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setNewData(mParam2.getCommentStarVos());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregisters only while registered, so a repeated call does nothing here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows the comments of a bargain detail page. The initial list comes from the entity in the
 * arguments; after that, each List<CommentStarVo> posted on EventBus replaces it on the main
 * thread. The adapter belongs to the fragment and is attached to each new RecyclerView in
 * onCreateView, and setComment switches between the list and a "no comments" text. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroyView.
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

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.KanjiaDetailEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivity;
import com.hcl.peipeitu.ui.adapter.CommentAdapter;
import com.hcl.peipeitu.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comment tab of the bargain detail screen; replaces its list whenever a List<CommentStarVo> is
 * posted on EventBus.
 */
public class KanjiaRightFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    /**
     * Index of this page in the host pager, used for setViewPosition.
     */
    private int mParam1;
    private KanjiaDetailEntity mParam2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    /**
     * Created with the fragment, not the view, so a recreated view reuses it and its data.
     */
    private CommentAdapter adapter = new CommentAdapter(new ArrayList<>());

    public static KanjiaRightFragment newInstance(int param1, KanjiaDetailEntity param2) {
        KanjiaRightFragment fragment = new KanjiaRightFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the arguments are read, so events can reach setComment from this point
        // on.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (KanjiaDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kc_right, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size and no nested scrolling: the list's size does not follow its data changes,
        // and it scrolls with its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Set once here; setComment only toggles whether it shows.
        noData.setText("暂无相关评论");
        // Goes through the same path as later events, so the empty case is handled the same way.
        setComment(mParam2.getCommentStarVos());
        if (mActivity instanceof KanjiaDetailActivity) {
            ((KanjiaDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setComment(List<CommentStarVo> data) {
        // Both views are toggled in each branch because a later post can turn an empty list into a
        // full one and back.
        if (ListUtil.isEmpty(data)) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // setNewData replaces the whole list instead of appending.
            adapter.setNewData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The check keeps unregister from running when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

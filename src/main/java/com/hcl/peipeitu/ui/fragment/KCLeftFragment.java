/*
 * Shows one course's training description as HTML, with tappable images, above a list of
 * recommended courses. The arguments give a course detail entity and a position: the entity fills
 * both the HTML text and the list, and the position registers this page's view with the hosting
 * detail activity's pager. A tap on an image opens a photo viewer with that single image, a tap on
 * the header opens the course list for the course's department, and a tap on a list item opens
 * that course's detail screen.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.KeChengDetailEntity;
import com.hcl.peipeitu.ui.ItemDecoration.LinearItemDecorationWithDrawable;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;
import com.hcl.peipeitu.ui.activity.main.KeChengScreenActivity;
import com.hcl.peipeitu.ui.adapter.KCScreenAdapter;
import com.hcl.peipeitu.ui.weight.GlideFitXYImageGetter;
import com.hcl.peipeitu.ui.weight.htmlText.LinkMovementMethodExt;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class KCLeftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rec_tuijian)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    SuperTextView header;
    @BindView(R.id.text_jianjie)
    HtmlTextView textView;
    Unbinder unbinder;

    /**
     * The page position in the host's pager; the no-argument factory passes -1.
     */
    private int mParam1;
    /**
     * The course entity read in onCreate, which onCreateView then reads for the description,
     * department id and course list.
     */
    private KeChengDetailEntity mParam2;

    public static KCLeftFragment newInstance() {
        // The no-argument factory passes position -1 and a newly constructed empty entity.
        return newInstance(-1, new KeChengDetailEntity());
    }

    public static KCLeftFragment newInstance(int param1, KeChengDetailEntity param2) {
        KCLeftFragment fragment = new KCLeftFragment();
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
            mParam2 = (KeChengDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kc_left, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        header.setLeftString("课程推荐");
        // Parses trainRemark as HTML, and GlideFitXYImageGetter loads the inline images into
        // textView.
        textView.setText(Html.fromHtml(mParam2.getDeptCourseVo().getTrainRemark(),
                new GlideFitXYImageGetter(textView, mContext), null));
        // Only ImageSpan taps reach the listener. The tapped image's URL is wrapped in a one-item
        // list with position 0 and shown in PhotoActivity.
        textView.setMovementMethod(LinkMovementMethodExt.getInstance(ImageSpan.class,
                new LinkMovementMethodExt.ClickImgListener() {
                    @Override
                    public void clickImg(String imageUrl) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imageUrl);
                        Bundle bundle = BundleUtil.build()
                                .put("position", 0)
                                .put("data", list)
                                .get();
                        FastUtil.startActivity(mContext, PhotoActivity.class, bundle);
                    }
                }));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens the course listing filtered by this course's department id.
                Bundle bundle = BundleUtil.build()
                        .put("deptId", mParam2.getDeptCourseVo().getDeptId())
                        .get();
                FastUtil.startActivity(mContext, KeChengScreenActivity.class, bundle);
            }
        });
        KCScreenAdapter adapter = new KCScreenAdapter(mParam2.getDeptCourseList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = BundleUtil.build()
                        .put("id", ((KCScreenAdapter) adapter).getData()
                                .get(position)
                                .getId())
                        .get();
                FastUtil.startActivity(mContext, KeChengDetailActivity.class, bundle, false);
            }
        });
        recyclerView.addItemDecoration(new LinearItemDecorationWithDrawable(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its scrolling parent and does not scroll
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The view and its position are handed to the pager only when the host is
        // KeChengDetailActivity, and are skipped under any other activity.
        if (mActivity instanceof KeChengDetailActivity) {
            ((KeChengDetailActivity) mActivity).getmViewPager()
                    .setViewPosition(view, mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

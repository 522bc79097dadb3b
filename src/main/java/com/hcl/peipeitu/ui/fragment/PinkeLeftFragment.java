/*
 * Shows a PinKeEntity's HTML activity description with inline images, and opens a tapped image
 * alone in PhotoActivity. The entity and an int index come from the arguments. When the host is
 * PinkeDetailActivity, the inflated view and the index are passed to its pager's setViewPosition.
 */
package com.hcl.peipeitu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseFragment;
import com.hcl.peipeitu.model.entity.PinKeEntity;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.activity.main.PinkeDetailActivity;
import com.hcl.peipeitu.ui.weight.GlideFitXYImageGetter;
import com.hcl.peipeitu.ui.weight.htmlText.LinkMovementMethodExt;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link PinkeLeftFragment#newInstance(int, PinKeEntity)} factory method to
 * create an instance of this fragment.
 */
public class PinkeLeftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The index given to the host pager. The no-argument factory uses -1.
     */
    private int mParam1;
    private PinKeEntity mParam2;
    Unbinder unbinder;
    @BindView(R.id.text_jianjie)
    HtmlTextView textView;

    public PinkeLeftFragment() {
    }


    public static PinkeLeftFragment newInstance() {
        // An empty entity is stored, but onCreateView still reads getActivityPinkeVo from it.
        return newInstance(-1, new PinKeEntity());
    }

    public static PinkeLeftFragment newInstance(int param1, PinKeEntity param2) {
        PinkeLeftFragment fragment = new PinkeLeftFragment();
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
        View view = inflater.inflate(R.layout.fragment_pin_ke_left, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The HTML is rendered with GlideFitXYImageGetter as the image getter and no tag handler,
        // so image tags become ImageSpans.
        textView.setText(Html.fromHtml(mParam2.getActivityPinkeVo().getActivityDesc(), new GlideFitXYImageGetter(textView, mContext), null));
        // LinkMovementMethodExt watches taps on ImageSpan and hands the tapped image's url to
        // clickImg.
        textView.setMovementMethod(LinkMovementMethodExt.getInstance(ImageSpan.class, new LinkMovementMethodExt.ClickImgListener() {
            @Override
            public void clickImg(String imgUrl) {
                ArrayList<String> data = new ArrayList<>();
                data.add(imgUrl);
                // PhotoActivity receives a one-item list with position 0, so it shows only the
                // tapped image.
                Bundle bundle = BundleUtil.build().put("position",0).put("data",data).get();
                FastUtil.startActivity(mContext, PhotoActivity.class,bundle);
            }
        }));
        // Only a PinkeDetailActivity host gets the view and index. Other hosts skip this step.
        if (mActivity instanceof PinkeDetailActivity) {
            ((PinkeDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Left empty because onCreateView does all the setup.
     */
    @Override
    protected void initData() {

    }
}

/*
 * Renders the activity description from the passed KanjiaDetailEntity as HTML in a text view and
 * loads its images through GlideFitXYImageGetter. Tapping an image opens PhotoActivity on that
 * image. newInstance stores a page index and the entity, onCreate reads them back, and
 * onCreateView does the rendering. The root view is also registered with the host
 * KanjiaDetailActivity's pager under that index.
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
import com.hcl.peipeitu.model.entity.KanjiaDetailEntity;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivity;
import com.hcl.peipeitu.ui.weight.GlideFitXYImageGetter;
import com.hcl.peipeitu.ui.weight.htmlText.LinkMovementMethodExt;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class KanjiaLeftFragment extends BaseFragment {
    /**
     * Bundle keys for the page index and the entity; newInstance writes them and onCreate reads
     * them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    private int mParam1;
    private KanjiaDetailEntity mParam2;
    @BindView(R.id.text_jianjie)
    HtmlTextView textView;

    public static KanjiaLeftFragment newInstance() {
        return newInstance(-1, new KanjiaDetailEntity());
    }

    public static KanjiaLeftFragment newInstance(int param1, KanjiaDetailEntity param2) {
        KanjiaLeftFragment fragment = new KanjiaLeftFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (KanjiaDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haggle_left, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs mParam2 and its ActivityKanjiaVo to be non-null here. No tag handler is passed, so
        // only the tags Html handles itself are rendered.
        textView.setText(Html.fromHtml(mParam2.getActivityKanjiaVo().getActivityDesc(), new GlideFitXYImageGetter(textView, mContext), null));
        // The movement method reacts to ImageSpan taps and hands back the tapped image's URL.
        textView.setMovementMethod(LinkMovementMethodExt.getInstance(ImageSpan.class,
                new LinkMovementMethodExt.ClickImgListener() {
                    @Override
                    public void clickImg(String htmlImgUrl) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(htmlImgUrl);
                        // A one-item list with position 0 opens the viewer on the tapped image.
                        Bundle bundle = BundleUtil.build().put("position", 0).put("data", strings).get();
                        FastUtil.startActivity(mContext, PhotoActivity.class, bundle);
                    }
                }));
        // Registers the root view with the pager under mParam1 only when the host is a
        // KanjiaDetailActivity.
        if(mActivity instanceof KanjiaDetailActivity){
            ((KanjiaDetailActivity)mActivity).getmViewPager().setViewPosition(view,mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

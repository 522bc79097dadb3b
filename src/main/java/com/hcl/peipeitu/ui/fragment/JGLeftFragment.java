/*
 * Shows an institution's HTML description inside the detail screen's pager. newInstance stores a
 * page index and the detail entity as arguments; onCreate reads them back, and onCreateView
 * renders the HTML with images loaded through Glide. A tap on an image opens PhotoActivity with
 * that one image. When the host is JiGouDetailActivity, the page's view is registered with its
 * pager under the page index.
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
import com.hcl.peipeitu.model.entity.JiGouDetailEntity;
import com.hcl.peipeitu.ui.activity.PhotoActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.weight.GlideFitXYImageGetter;
import com.hcl.peipeitu.ui.weight.htmlText.LinkMovementMethodExt;
import com.hcl.peipeitu.utils.BundleUtil;
import com.hcl.peipeitu.utils.FastUtil;
import com.hcl.peipeitu.utils.StringUtil;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 机构介绍：shows the institution's HTML description; tapping an image opens PhotoActivity.
 */
public class JGLeftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    /**
     * This page's index in the host pager, used as the key in setViewPosition.
     */
    private int mParam1;
    /**
     * Must be non-null by onCreateView, so the fragment has to be created through newInstance.
     */
    private JiGouDetailEntity mParam2;
    @BindView(R.id.text_jianjie)
    HtmlTextView textView;

    public static JGLeftFragment newInstance(int param1, JiGouDetailEntity param2) {
        JGLeftFragment fragment = new JGLeftFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: index 0 and a null entity.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = (JiGouDetailEntity) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jg_left, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A missing dept entity gives an empty description instead of a null dereference.
        String desc = mParam2.getSysDeptEntity() == null ? "" : StringUtil.getString(mParam2.getSysDeptEntity().getDeptDesc());
        // GlideFitXYImageGetter draws each image at the full text width, and no tag handler is
        // given.
        textView.setText(Html.fromHtml(desc, new GlideFitXYImageGetter(textView, mContext), null));
        // The movement method reports taps on ImageSpans through clickImg with the image's URL.
        textView.setMovementMethod(LinkMovementMethodExt.getInstance(ImageSpan.class,
                new LinkMovementMethodExt.ClickImgListener() {
                    @Override
                    public void clickImg(String imageUrl) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(imageUrl);
                        // PhotoActivity gets a one-element list and starts at its first entry.
                        Bundle bundle = BundleUtil.build().put("position", 0).put("data", list).get();
                        FastUtil.startActivity(mContext, PhotoActivity.class, bundle);
                    }
                }));
        // Only this host is cast and told about the view; any other host skips the call.
        if (mActivity instanceof JiGouDetailActivity) {
            ((JiGouDetailActivity) mActivity).getmViewPager().setViewPosition(view, mParam1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound text view when the view goes away.
        unbinder.unbind();
    }
}

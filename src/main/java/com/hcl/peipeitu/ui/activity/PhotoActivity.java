/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, opening on a chosen
 * page. initView reads the "data" string list and the "position" int from the extras. It then
 * installs a banner adapter that loads each page's URL into a PhotoView with Glide, hands the list
 * to the banner and jumps to the start page. Tapping any photo shows or hides the title bar.
 */
package com.hcl.peipeitu.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.banner)
    BGABanner banner;

    /**
     * -1 means no start page was given, and the banner then stays on its default page.
     */
    Integer position = -1;
    List<String> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind because it uses banner; initData is empty.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        initTitle("");

        // If the intent has no extras, requireNonNull throws before either assignment, so data
        // stays the empty list and position stays -1.
        try {
            data = Objects.requireNonNull(getIntent().getExtras()).getStringArrayList("data");
            position = Objects.requireNonNull(getIntent().getExtras()).getInt("position", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fillBannerItem runs per page with model set to that page's URL; its position parameter
        // hides the field of the same name.
        banner.setAdapter(new BGABanner.Adapter<RelativeLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, RelativeLayout itemView, String model, int position) {
                PhotoView photoView = itemView.findViewById(R.id.photoImage);
                ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between VISIBLE and GONE, so a hidden bar also gives up its
                        // layout space.
                        titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });


                photoView.enable();
                // Loading into a SimpleTarget instead of straight into the view lets the same
                // callback hide this item's progress bar once the drawable is set.
                Glide.with(mActivity)
                        .load(model).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                photoView.setImageDrawable(resource);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
            }
        });

        // Each page inflates item_photo, which must contain photoImage and progressBar for
        // fillBannerItem's lookups.
        banner.setData(R.layout.item_photo, data, null);
        if (position != -1) {
            banner.setCurrentItem(position);
        }
    }

    @Override
    protected void initData() {

    }
}

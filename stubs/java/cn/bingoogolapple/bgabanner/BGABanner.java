// Stand-in for the outside library BGABanner (cn.bingoogolapple.bgabanner, not served by any registry here): a
// ViewPager of item views (ImageViews, views of a given layout, or local images), each filled by the app's
// Adapter; taps go to the Delegate, auto play turns the page every 3 s, and for a guide the enter view shows on
// the last page and the skip view on the others, both calling the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private View enterView;
    private View skipView;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterOrSkip();
            }
        });
    }

    public <V extends View, M> void setAdapter(Adapter<V, M> adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * One ImageView per model (models may be null: no pages).
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        // The tips list is ignored in this stub, so no caption is shown. The library's banner
        // shows the current page's tip under the images.
        List<View> items = new ArrayList<>();
        for (int i = 0; models != null && i < models.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            items.add(image);
        }
        show(items, models);
    }

    /**
     * One view of the given layout per model.
     */
    public void setData(int itemLayoutResId, List<? extends Object> models, List<String> tips) {
        List<View> items = new ArrayList<>();
        for (int i = 0; models != null && i < models.size(); i++) {
            items.add(LayoutInflater.from(getContext()).inflate(itemLayoutResId, pager, false));
        }
        show(items, models);
    }

    /**
     * One page per local image resource, decoded within the given size bounds.
     */
    public void setData(BGALocalImageSize size, ImageView.ScaleType scaleType, int... resIds) {
        List<View> items = new ArrayList<>();
        List<Integer> models = new ArrayList<>();
        for (int resId : resIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            Bitmap bitmap = decode(size, resId);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(resId);
            }
            items.add(image);
            models.add(resId);
        }
        show(items, models);
    }

    private Bitmap decode(BGALocalImageSize size, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((options.outWidth / sample > size.maxWidth || options.outHeight / sample > size.maxHeight)
                && options.outWidth / (sample * 2) >= size.minWidth && options.outHeight / (sample * 2) >= size.minHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    @SuppressWarnings("unchecked")
    private void show(List<View> items, final List<? extends Object> models) {
        views.clear();
        views.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            final View item = items.get(i);
            final int position = i;
            if (adapter != null) {
                adapter.fillBannerItem(this, item, models.get(i), i);
            }
            item.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(this, item, models.get(position), position);
                }
            });
        }
        pager.getAdapter().notifyDataSetChanged();
        showEnterOrSkip();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item, false);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * The two views are looked up in the whole screen the banner is in.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate guideDelegate) {
        View root = getRootView();
        enterView = root.findViewById(enterResId);
        skipView = root.findViewById(skipResId);
        View.OnClickListener click = v -> guideDelegate.onClickEnterOrSkip();
        enterView.setOnClickListener(click);
        skipView.setOnClickListener(click);
        showEnterOrSkip();
    }

    private void showEnterOrSkip() {
        if (enterView != null) {
            boolean last = pager.getCurrentItem() == views.size() - 1;
            enterView.setVisibility(last ? VISIBLE : GONE);
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}

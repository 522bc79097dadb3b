package com.hcl.peipeitu.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml through Glide. Each image shows at its own size, shrunk to
 * the width of the TextView when wider; the text is laid out again once an image has arrived.
 */
public class GlideImageGetter implements Html.ImageGetter {
    protected final TextView mTextView;
    protected final Context mContext;

    public GlideImageGetter(TextView textView, Context context) {
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (maxWidth <= 0) {
                    // not laid out yet: the screen width
                    maxWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                }
                int width = getWidth(resource.getWidth(), maxWidth);
                drawable.setBounds(0, 0, width, resource.getHeight() * width / resource.getWidth());
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(drawable.getBounds());
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Width to show an image of imageWidth px in a line of maxWidth px.
     */
    protected int getWidth(int imageWidth, int maxWidth) {
        return Math.min(imageWidth, maxWidth);
    }

    /**
     * Stands in the text for an image until it is loaded, then draws it.
     */
    private static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

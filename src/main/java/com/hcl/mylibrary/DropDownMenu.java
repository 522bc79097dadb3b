package com.hcl.mylibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hcl.mylibrary.adapter.MenuAdapter;
import com.hcl.mylibrary.util.UIUtil;
import com.hcl.peipeitu.R;

/**
 * Drop-down filter menu: a row of tabs over the content view (the child with id
 * mFilterContentView). A tap on a tab opens that tab's panel over the content on a dimmed
 * backdrop; a tap on the open tab or on the backdrop closes it.
 */
public class DropDownMenu extends RelativeLayout {
    private static final int DURATION = 200;
    /**
     * One cell per tab, each holding the title TextView.
     */
    private LinearLayout tabsLayout;
    /**
     * The dimmed backdrop. Its child at index i is the panel of tab i.
     */
    private FrameLayout frameLayoutContainer;
    /**
     * The open tab, -1 when closed.
     */
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setId(ViewCompat.generateViewId());
        tabsLayout.setBackgroundColor(Color.WHITE);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(context, 44)));

        frameLayoutContainer = new FrameLayout(context);
        frameLayoutContainer.setBackgroundColor(0x88000000);
        frameLayoutContainer.setVisibility(GONE);
        frameLayoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(BELOW, tabsLayout.getId());
        addView(frameLayoutContainer, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 内容在标题栏下面，面板盖在内容上面
        View contentView = findViewById(R.id.mFilterContentView);
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.addRule(BELOW, tabsLayout.getId());
        contentView.setLayoutParams(params);
        frameLayoutContainer.bringToFront();
    }

    /**
     * Builds one tab per menu title and asks the adapter for each tab's panel, all closed.
     */
    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabsLayout.removeAllViews();
        frameLayoutContainer.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            addTab(adapter.getMenuTitle(i), i);
            View view = adapter.getView(i, frameLayoutContainer);
            if (view == null) {
                // a tab without a panel keeps an empty place, so panel i stays at index i
                view = new View(getContext());
            }
            // taps on a panel must not reach the backdrop, which closes the menu
            view.setClickable(true);
            view.setVisibility(GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            frameLayoutContainer.addView(view, i, params);
        }
    }

    private void addTab(String title, final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine();
        textView.setCompoundDrawablePadding(UIUtil.dp(getContext(), 4));
        textView.setText(title);
        tab.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(position);
            }
        });
        tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        setTabChecked(position, false);
    }

    private void setTabChecked(int position, boolean checked) {
        TextView textView = (TextView) ((ViewGroup) tabsLayout.getChildAt(position)).getChildAt(0);
        textView.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.themePink : R.color.themeTextTitle));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    /**
     * Opens the panel of position, or closes it when it is the open one.
     */
    private void switchMenu(int position) {
        if (current == position) {
            close();
            return;
        }
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            setTabChecked(i, i == position);
        }
        if (current == -1) {
            frameLayoutContainer.setVisibility(VISIBLE);
            frameLayoutContainer.startAnimation(withDuration(new AlphaAnimation(0f, 1f)));
            frameLayoutContainer.getChildAt(position).startAnimation(withDuration(new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)));
        }
        current = position;
    }

    /**
     * Sets the title of tab position. Does nothing before setMenuAdapter has built the tabs.
     */
    public void setPositionIndicatorText(int position, String text) {
        if (position < 0 || position >= tabsLayout.getChildCount()) {
            return;
        }
        ((TextView) ((ViewGroup) tabsLayout.getChildAt(position)).getChildAt(0)).setText(text);
        setTabChecked(position, position == current);
    }

    /**
     * Closes the open panel; does nothing when the menu is closed.
     */
    public void close() {
        if (current == -1) {
            return;
        }
        setTabChecked(current, false);
        current = -1;
        // a view going GONE is still drawn while its animation runs
        frameLayoutContainer.startAnimation(withDuration(new AlphaAnimation(1f, 0f)));
        frameLayoutContainer.setVisibility(GONE);
    }

    private static Animation withDuration(Animation animation) {
        animation.setDuration(DURATION);
        return animation;
    }
}

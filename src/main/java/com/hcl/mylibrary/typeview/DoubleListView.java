/*
 * Two-column picker built from two ListViews that share this horizontal LinearLayout. Callers set
 * the adapters and listeners through the chained setters, then fill the columns with setLeftList
 * and setRightList. A left tap passes the tapped item and its index to OnLeftItemClickListener,
 * and the list it returns is shown on the right with no row checked. A right tap reads the left
 * column's checked row and reports it with the tapped right item, so the left item is whatever is
 * checked there, or null when nothing is. Both columns use single choice, which is what keeps a
 * checked left row to read.
 */
package com.hcl.mylibrary.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hcl.mylibrary.adapter.SimpleTextAdapter;

import java.util.List;

/**
 * Two single-choice lists side by side. A left tap asks provideRightList for the right list; a
 * right tap reports the checked left item with the tapped right item.
 */
public class DoubleListView<L, R> extends LinearLayout {
    private ListView lv_left;
    private ListView lv_right;
    private SimpleTextAdapter<L> mLeftAdapter;
    private SimpleTextAdapter<R> mRightAdapter;
    private OnLeftItemClickListener<L, R> mOnLeftItemClickListener;
    private OnRightItemClickListener<L, R> mOnRightItemClickListener;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        lv_left = createListView(context);
        lv_right = createListView(context);
        // Without a left listener, a tap only checks the row and the right column keeps its list.
        // The -1 clears any right check, because the previous right choice belonged to another
        // left item.
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnLeftItemClickListener != null) {
                    List<R> rightList = mOnLeftItemClickListener.provideRightList(mLeftAdapter.getItem(position), position);
                    setRightList(rightList, -1);
                }
            }
        });
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // INVALID_POSITION when no left row is checked, for example after
                // setLeftList(list, -1) and a right tap before any left tap. The listener then
                // gets null as leftItem.
                int leftPosition = lv_left.getCheckedItemPosition();
                if (mOnRightItemClickListener != null) {
                    mOnRightItemClickListener.onRightItemClick(leftPosition == ListView.INVALID_POSITION ? null : mLeftAdapter.getItem(leftPosition),
                            mRightAdapter.getItem(position));
                }
            }
        });
    }

    private ListView createListView(Context context) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Width 0 with weight 1 on each list splits the width evenly, so 720 px gives 360 px per
        // column.
        addView(listView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return listView;
    }

    /**
     * The adapters must be set before setLeftList or setRightList, because those call the adapter
     * directly.
     */
    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> leftAdapter) {
        this.mLeftAdapter = leftAdapter;
        lv_left.setAdapter(leftAdapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> rightAdapter) {
        this.mRightAdapter = rightAdapter;
        lv_right.setAdapter(rightAdapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> onLeftItemClickListener) {
        this.mOnLeftItemClickListener = onLeftItemClickListener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> onRightItemClickListener) {
        this.mOnRightItemClickListener = onRightItemClickListener;
        return this;
    }

    /**
     * checkedPosition -1 leaves every row unchecked.
     */
    public void setLeftList(List<L> list, int checkedPosition) {
        setList(lv_left, mLeftAdapter, list, checkedPosition);
    }

    public void setRightList(List<R> list, int checkedPosition) {
        setList(lv_right, mRightAdapter, list, checkedPosition);
    }

    /**
     * The order matters. The new data goes in first, then clearChoices drops checks left over from
     * the old list, and only then is the given row checked against the new data.
     */
    private static <T> void setList(ListView listView, SimpleTextAdapter<T> adapter, List<T> list, int checkedPosition) {
        adapter.setList(list);
        listView.clearChoices();
        if (checkedPosition != -1) {
            listView.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return lv_left;
    }

    public interface OnLeftItemClickListener<L, R> {
        /**
         * The list to show on the right for the tapped left item; null or empty when it has none.
         */
        List<R> provideRightList(L item, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, R rightItem);
    }
}

/*
 * List panel with single choice over a SimpleTextAdapter. Callers chain adapter and onItemClick
 * and fill it with setList. Each tap checks the row and passes the adapter's item at that position
 * to the listener.
 */
package com.hcl.mylibrary.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hcl.mylibrary.adapter.SimpleTextAdapter;
import com.hcl.mylibrary.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * Single-choice list panel. A tap checks the row and reports its item.
 */
public class SingleListView<T> extends ListView {
    private SimpleTextAdapter<T> mAdapter;
    private OnFilterItemClickListener<T> mOnItemClickListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // Without a listener, a tap still checks the row, because single choice does
                    // that on its own.
                    mOnItemClickListener.onItemClick(mAdapter.getItem(position));
                }
            }
        });
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * checkedPosition -1 leaves every row unchecked.
     */
    public void setList(List<T> list, int checkedPosition) {
        // adapter must be set first. The new data goes in before clearChoices, so no check carries
        // over from the old list, and then the given row is checked.
        mAdapter.setList(list);
        clearChoices();
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }
}

/*
 * Grid panel that shows a SimpleTextAdapter's items four to a row with single choice. Callers
 * chain adapter and onItemClick, then fill it through setList. A tap checks the cell before the
 * item is reported to the listener.
 */
package com.hcl.mylibrary.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hcl.mylibrary.adapter.SimpleTextAdapter;
import com.hcl.mylibrary.interfaces.OnFilterItemClickListener;
import com.hcl.mylibrary.util.UIUtil;

import java.util.List;

/**
 * Single-choice grid panel, four cells a row. A tap checks the cell and reports its item.
 */
public class SingleGridView<T> extends GridView {
    private SimpleTextAdapter<T> mAdapter;
    private OnFilterItemClickListener<T> mOnItemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        // One 10 dp value is used for the padding and both spacings. At density 2 it is 20 px, so
        // cells sit 20 px apart and 20 px from the edges.
        int space = UIUtil.dp(context, 10);
        setPadding(space, space, space, space);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // Needs adapter to have been called first. The item is read from the adapter's
                    // current list at the tapped position.
                    mOnItemClickListener.onItemClick(mAdapter.getItem(position));
                }
            }
        });
    }

    public SingleGridView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<T> onItemClick(OnFilterItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * checkedPosition -1 leaves every cell unchecked.
     */
    public void setList(List<T> list, int checkedPosition) {
        // adapter must be set first. A null list shows no cells, because the adapter counts it as
        // empty.
        mAdapter.setList(list);
        clearChoices();
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }
}

package com.hcl.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hcl.mylibrary.util.UIUtil;
import com.hcl.mylibrary.view.FilterCheckedTextView;

import java.util.List;

/**
 * List adapter whose rows are FilterCheckedTextViews showing provideText(item). A null list
 * counts as empty; the typeviews hand the list in later through setList.
 */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    private List<T> list;
    protected Context context;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView checkedTextView = (FilterCheckedTextView) convertView;
        if (checkedTextView == null) {
            checkedTextView = new FilterCheckedTextView(context);
            int padding = UIUtil.dp(context, 15);
            checkedTextView.setPadding(padding, padding, padding, padding);
            // Runs once per new row, after the default padding, so a subclass may override it.
            initCheckedTextView(checkedTextView);
        }
        checkedTextView.setText(provideText(getItem(position)));
        return checkedTextView;
    }

    public abstract String provideText(T t);

    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
    }
}

/*
 * Base for list adapters that keep their items in an internal list and fill each row through
 * convert. getView inflates the layout only when the list view supplies no recycled row, tags the
 * new row with a BaseAdapterHelper, and takes the helper back from the tag on reuse. The helper's
 * position is updated before convert runs. addAll and clear change the list and notify the view.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter (GridView, ListView) over its own copy of the items, each shown with one layout that
 * {@link #convert} fills.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * This is the live list, not a copy; direct changes show only after notifyDataSetChanged.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper;
        if (convertView == null) {
            // attachToRoot false takes the layout params from parent without adding the row; the
            // list view adds it.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            helper = new BaseAdapterHelper(convertView);
            convertView.setTag(helper);
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        helper.position = position;
        convert(helper, getItem(position));
        return convertView;
    }
}

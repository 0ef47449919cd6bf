package com.library.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one {@link QuickAdapter} row, looked up once, and the position the row shows now.
 */
public class BaseAdapterHelper {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();
    int position;

    BaseAdapterHelper(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public int getPosition() {
        return position;
    }
}

package com.library.adapter.recyclerview;

import android.view.View;

/** Told when a row of a {@link RecyclerAdapter} is clicked. */
public interface OnItemListener {
    void onItem(View view, int position);
}

package com.ewhale.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the rows of a list. With {@code everyItem} each row gets all four spaces, so neighbours are
 * two spaces apart; without it a row after the first leaves out its leading space (top in a vertical list,
 * left in a horizontal one), so neighbours are one space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;
    private final boolean mEveryItem;

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean everyItem) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        mEveryItem = everyItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
        if (!mEveryItem && parent.getChildAdapterPosition(view) > 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.left = 0;
            } else {
                outRect.top = 0;
            }
        }
    }
}

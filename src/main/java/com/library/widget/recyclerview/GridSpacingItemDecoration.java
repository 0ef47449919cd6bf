package com.library.widget.recyclerview;

/**
 * The grid spacing of {@link com.library.widget.GridSpacingItemDecoration}, under the name the home adapters
 * import.
 */
public class GridSpacingItemDecoration extends com.library.widget.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}

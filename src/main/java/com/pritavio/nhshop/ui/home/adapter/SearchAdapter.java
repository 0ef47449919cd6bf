package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.pritavio.nhshop.R;

import java.util.List;

/**
 * Keyword rows under the search box of SearchActivity, one item_search text each; a tap searches
 * the keyword. SearchActivity hands it an empty list and no call in the app supplies keywords
 * for it, so it stays empty.
 */
public class SearchAdapter extends RecyclerAdapter<String> {

    public SearchAdapter(List<String> data) {
        super(data, R.layout.item_search);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseViewHolder<String> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String item, int position) {
            ((TextView) itemView).setText(item);
        }
    }
}

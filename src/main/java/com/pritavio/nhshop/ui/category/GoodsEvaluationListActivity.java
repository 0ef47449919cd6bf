/*
 * Pages through one goods' evaluations for BaseListActivity. The base class asks getAdapter for
 * the adapter and calls loadPageData with a page number. Each response is added to the shared
 * evaluates list, and onLoad is then told how many rows that page brought.
 */
package com.pritavio.nhshop.ui.category;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.category.adapter.EvaluateAdapter;
import com.pritavio.nhshop.ui.category.dto.GoodsEvaluateDto;

import java.util.ArrayList;
import java.util.List;

/**
 * All evaluations of one goods (Bundle goodsId), newest first, page by page.
 */
public class GoodsEvaluationListActivity extends BaseListActivity {

    private String goodsId;
    private final List<GoodsEvaluateDto> evaluates = new ArrayList<>();
    private EvaluateAdapter mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Used by every page request. Bundle.getString returns null when the key is missing, and
        // that null is what each request would then send.
        goodsId = bundle.getString("goodsId");
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(R.string.goods_all_comment);
        mAdapter = new EvaluateAdapter(evaluates);
        return mAdapter;
    }

    @Override
    public void loadPageData(int page) {
        Api.CATEGORY_API.goodsEvaluate(goodsId, page).enqueue(new CallBack<List<GoodsEvaluateDto>>() {
            @Override
            public void success(List<GoodsEvaluateDto> result) {
                // Page 1 is a fresh load, so old rows are dropped first; later pages only append.
                if (page == 1) {
                    evaluates.clear();
                }
                evaluates.addAll(result);
                mAdapter.notifyDataSetChanged();
                // onLoad gets this page's row count, not the running total.
                onLoad(result.size());
            }

            @Override
            public void fail(int code, String msg) {
                // onLoad still runs with 0, so the list is told this page brought nothing. Rows
                // already shown stay, and the message follows.
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}

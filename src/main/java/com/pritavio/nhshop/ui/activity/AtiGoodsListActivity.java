/*
 * Reuses the seckill list's rows, paging and reminder handling but skips the slot tabs: init
 * builds the goods list and loads the activity's goods directly, starting with page 1. Each
 * response sets the title from the activity's name and hands the rows to showGoods, which replaces
 * or appends them by page. A failure goes through the shared loadFailed.
 */
package com.pritavio.nhshop.ui.activity;

import android.os.Bundle;

import com.library.http.CallBack;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.activity.dto.AtiGoodsDto;

/**
 * The goods of one activity (extra "activityId"), titled with the activity's name, in the rows of
 * the seckill page.
 */
public class AtiGoodsListActivity extends SeckListActivity {

    private String activityId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        activityId = bundle.getString("activityId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initGoodsList();
        showLoading();
        loadGoods();
    }

    @Override
    protected void loadGoods() {
        Api.ATI_API.activityGoods(activityId, page).enqueue(new CallBack<AtiGoodsDto>() {
            @Override
            public void success(AtiGoodsDto result) {
                setTitle(result.activity.activityName);
                showGoods(result.goodList);
            }

            @Override
            public void fail(int code, String msg) {
                loadFailed(code, msg);
            }
        });
    }
}

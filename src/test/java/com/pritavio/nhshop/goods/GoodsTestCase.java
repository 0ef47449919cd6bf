package com.pritavio.nhshop.goods;

import android.content.Intent;

import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

/** Helpers of the goods details tests: open the page as its callers do. */
abstract class GoodsTestCase extends AppTestCase {

    static final String FISH = "1001";       // plain goods, specs 500g / 1000g, two evaluations, a trace
    static final String SHRIMP = "1002";     // running seckill 301, has a video
    static final String CRAB = "1003";       // group buy 303 (goodsType 5), one open group 501
    static final String SALMON = "1004";     // seckill 302 not started yet
    static final String CREAM = "2001";      // promotion 304, goodsType 6
    static final String MASK = "2003";       // off the shelf

    /** GoodsDetailsActivity.open's Bundle, the way the home, search and store lists start the page. */
    static GoodsDetailsActivity open(String goodsId, String activityId, String groupOrderId) {
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("groupOrderId", groupOrderId);
        return start(GoodsDetailsActivity.class, intent);
    }
}

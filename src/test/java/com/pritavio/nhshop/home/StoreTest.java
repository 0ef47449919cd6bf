/*
 * Opens StoreMainActivity for a store id passed in the start bundle and checks its home tab, its
 * sort and filter panel, its category tab and its contact button. Actions that need a user, such
 * as claiming a coupon and chatting, first lead to LoginActivity and succeed after login.
 */
package com.pritavio.nhshop.home;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.SearchActivity;
import com.pritavio.nhshop.ui.home.SearchResultActivity;
import com.pritavio.nhshop.ui.home.StoreMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The store screen (issue 8 job 6): its home tab, categories and the chat with the store. */
public class StoreTest extends HomeTestCase {

    private static StoreMainActivity store(long storeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        return start(StoreMainActivity.class, bundle);
    }

    @Test
    public void storeHomeShowsTheStoreAndClaimsItsCoupon() {
        StoreMainActivity store = store(1);
        text(root(store), "NH海鲜自营店");
        assertEquals(4, names(store).size());
        // The coupon labels hold a line break, so they match only with the \n inside.
        tap(text(root(store), "领\n取"));
        started(store, LoginActivity.class);

        login();
        tap(text(root(store), "领\n取"));
        // After the claim, a toast confirms it and the label changes to 已\n领.
        assertEquals("领取成功", toast());
        text(root(store), "已\n领");
        tap(text(root(store), "挪威三文鱼"));
        assertEquals("1004", started(store, GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void storeGoodsSortAndFilter() {
        StoreMainActivity store = store(1);
        tap(store.findViewById(R.id.rb_price));
        // The price sort orders all four goods; a lowest price of 100 plus the 冷冻海鲜 category
        // leaves two, and reset brings back all four.
        assertEquals(Arrays.asList("鲜活基围虾", "舟山大黄鱼", "挪威三文鱼", "帝王蟹"), names(store));
        tap(store.findViewById(R.id.rb_choose));
        ((EditText) store.findViewById(R.id.et_price_lowest)).setText("100");
        tap(text(store.findViewById(R.id.gv_category), "冷冻海鲜"));
        tap(store.findViewById(R.id.btn_confirm));
        assertEquals(Arrays.asList("挪威三文鱼", "帝王蟹"), names(store));
        tap(store.findViewById(R.id.rb_choose));
        tap(store.findViewById(R.id.btn_reset));
        assertEquals(4, names(store).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewSortShowsTheTopOfTheStoresGoods() {
        StoreMainActivity store = store(2);
        RecyclerView grid = store.findViewById(R.id.rv_main);
        // The grid is scrolled far down first, so the sale sort must bring position 0 back into
        // view.
        grid.scrollBy(0, 100000);
        tap(store.findViewById(R.id.rb_sale));
        assertEquals(0, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void categoriesOpenTheStoresResults() {
        StoreMainActivity store = store(1);
        tap(store.findViewById(R.id.rb_category));
        // The category tab loads its list over HTTP before 海鱼 can be tapped; the results then hold
        // that category's two goods.
        waitForHttp();
        tap(text(root(store), "海鱼"));
        SearchResultActivity results = next(store, SearchResultActivity.class);
        text(root(results), "海鱼");
        RecyclerView grid = results.findViewById(R.id.rv_main);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The store's search box passes the store's own id on to SearchActivity.
        tap(store.findViewById(R.id.tv_search));
        assertEquals(1L, started(store, SearchActivity.class).getLongExtra("storeId", -1));
    }

    @Test
    public void contactAsksToLogInThenOpensTheChat() {
        StoreMainActivity store = store(1);
        // rb_mine acts as the store's contact button: while logged out it opens login, and once
        // logged in it starts ChatActivity with extras.
        tap(store.findViewById(R.id.rb_mine));
        started(store, LoginActivity.class);
        login();
        tap(store.findViewById(R.id.rb_mine));
        assertFalse(started(store, ChatActivity.class).getExtras().isEmpty());
    }
}

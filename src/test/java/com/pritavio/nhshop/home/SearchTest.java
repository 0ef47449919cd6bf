/*
 * Covers search end to end. This includes the search screen's hot keys, history and input checks,
 * and the goods results with their sort buttons, filter panel and paging. It also covers the
 * category, coupon and store modes that extras in the start bundle pick, and the store search.
 * Results are compared through names, which reads the goods names of the grid's laid-out children
 * in order, so the tall screen of the base class lets a whole page be compared. Tests that page
 * through results use a phone-sized screen so the grid can scroll.
 */
package com.pritavio.nhshop.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.SearchActivity;
import com.pritavio.nhshop.ui.home.SearchResultActivity;
import com.pritavio.nhshop.ui.home.SearchStoreResultActivity;
import com.pritavio.nhshop.ui.home.StoreMainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (issue 8): keys and history, goods results with sorts, filters and pages, its modes, stores. */
public class SearchTest extends HomeTestCase {

    /** The home tab's search box opens the search screen. */
    private static SearchActivity openSearch() {
        MainActivity main = start(MainActivity.class);
        // The search screen is reached by a real tap on the home tab's search box instead of being
        // started directly.
        tap(main.findViewById(R.id.tv_search));
        return next(main, SearchActivity.class);
    }

    private static SearchResultActivity search(SearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        // btn_cancel is the button that submits the typed key; a valid key starts the results
        // screen.
        tap(search.findViewById(R.id.btn_cancel));
        return next(search, SearchResultActivity.class);
    }

    /** The rank list of the home tab's hot section: all goods on sale, by sales. */
    private static SearchResultActivity rank() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "rank");
        bundle.putString("categoryName", "热门搜索");
        return start(SearchResultActivity.class, bundle);
    }

    @Test
    public void searchShowsHotKeysAndHistoryAndRefusesEmptyOrEmojiInput() {
        // History is seeded straight into Hawk before the screen opens, so the screen reads it on
        // creation.
        Hawk.put("search_history", new ArrayList<>(Arrays.asList("帝王蟹")));
        SearchActivity search = openSearch();
        text(search.findViewById(R.id.fl_popular_search), "大黄鱼");
        text(search.findViewById(R.id.fl_history_search), "帝王蟹");
        // An empty box is refused with a toast.
        tap(search.findViewById(R.id.btn_cancel));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("鱼\uD83D\uDE00");
        tap(search.findViewById(R.id.btn_cancel));
        assertEquals(search.getString(R.string.enter_search_content_error), toast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void keywordSearchKeepsHistoryAndSortsBySalesAndPrice() {
        SearchResultActivity results = search(openSearch(), "果");
        // Afterwards the history holds just the submitted key.
        assertEquals(Arrays.asList("果"), Hawk.get("search_history"));
        assertEquals(5, names(results).size());
        tap(results.findViewById(R.id.rb_sale));
        assertEquals("每日坚果礼盒", names(results).get(0));
        // The first price tap sorts one way and the second reverses it; the two expected lists are
        // exact mirrors.
        tap(results.findViewById(R.id.rb_price));
        assertEquals(Arrays.asList("每日坚果礼盒", "开心果", "夏威夷果", "碧根果", "原味腰果"), names(results));
        tap(results.findViewById(R.id.rb_price));
        assertEquals(Arrays.asList("原味腰果", "碧根果", "夏威夷果", "开心果", "每日坚果礼盒"), names(results));
        tap(text(root(results), "开心果"));
        assertEquals("2104", started(results, GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void filterByPriceBrandAndCategoryAndShowAllToggles() {
        SearchResultActivity results = rank();
        // The price bounds 30 and 40 keep three goods; emptying both fields lifts the bounds and
        // the full first page of 10 returns.
        tap(results.findViewById(R.id.rb_choose));
        ((EditText) results.findViewById(R.id.et_price_lowest)).setText("30");
        ((EditText) results.findViewById(R.id.et_price_highest)).setText("40");
        tap(results.findViewById(R.id.btn_confirm));
        assertEquals(Arrays.asList("开心果", "夏威夷果", "碧根果"), names(results));
        tap(results.findViewById(R.id.rb_choose));
        ((EditText) results.findViewById(R.id.et_price_lowest)).setText("");
        ((EditText) results.findViewById(R.id.et_price_highest)).setText("");
        tap(results.findViewById(R.id.btn_confirm));
        assertEquals(10, names(results).size());

        tap(results.findViewById(R.id.rb_choose));
        // Each new filter starts from btn_reset so that the previous one does not combine with it.
        tap(results.findViewById(R.id.btn_reset));
        tap(text(results.findViewById(R.id.gv_brand), "花语"));
        tap(results.findViewById(R.id.btn_confirm));
        assertEquals(Arrays.asList("玫瑰保湿面霜"), names(results));

        tap(results.findViewById(R.id.rb_choose));
        tap(results.findViewById(R.id.btn_reset));
        tap(text(results.findViewById(R.id.gv_category), "生鲜水产"));
        tap(results.findViewById(R.id.btn_confirm));
        assertEquals(4, names(results).size());

        tap(results.findViewById(R.id.rb_choose));
        // Each show-all arrow is tapped twice, which toggles it back, so the grids end with 3
        // brands and 2 categories.
        tap(results.findViewById(R.id.iv_all_brand));
        tap(results.findViewById(R.id.iv_all_brand));
        assertEquals(3, ((GridView) results.findViewById(R.id.gv_brand)).getAdapter().getCount());
        tap(results.findViewById(R.id.iv_all_category));
        tap(results.findViewById(R.id.iv_all_category));
        assertEquals(2, ((GridView) results.findViewById(R.id.gv_category)).getAdapter().getCount());
    }

    @Test
    public void storeSearchFiltersByTheStoresOwnCategories() {
        Bundle bundle = new Bundle();
        // A storeId in the bundle puts the search in store mode, whose filter lists the store's
        // own categories such as 休闲零食.
        bundle.putLong("storeId", 2);
        SearchActivity search = start(SearchActivity.class, bundle);
        SearchResultActivity results = search(search, "果");
        tap(results.findViewById(R.id.rb_choose));
        tap(text(results.findViewById(R.id.gv_category), "休闲零食"));
        tap(results.findViewById(R.id.btn_confirm));
        assertEquals(5, names(results).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rankListPagesAndANewSortStartsAtTheTop() {
        SearchResultActivity results = rank();
        RecyclerView grid = results.findViewById(R.id.rv_main);
        // The first page holds 10 goods; scrolling far past the end asks for the next page, which
        // adds 2 more for a total of 12.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 100000);
        waitForHttp();
        assertEquals(12, grid.getAdapter().getItemCount());
        tap(results.findViewById(R.id.rb_choose));
        tap(results.findViewById(R.id.btn_reset));
        // Resetting the filter reloads from the first page, which drops the count back to 10.
        assertEquals(10, grid.getAdapter().getItemCount());
        tap(results.findViewById(R.id.rb_sale));
        // A new sort returns the grid to position 0 instead of keeping the scrolled offset.
        assertEquals(0, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFailedRefreshOrPageStopsItsSpinnerAndThePageComesAgain() {
        SearchResultActivity results = rank();
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", 1);
        // Four screens with a refresh layout: the rank results, the store results, store 1 and the
        // main screen.
        Activity[] screens = {results, start(SearchStoreResultActivity.class), start(StoreMainActivity.class, bundle),
                start(MainActivity.class)};
        RecyclerView grid = results.findViewById(R.id.rv_main);
        // With the server down, the scroll asks for a second page that fails, and each screen's
        // refresh fails too; every spinner must stop and not stay on.
        serverDown(true);
        grid.scrollBy(0, 100000);
        for (Activity screen : screens) {
            SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
            refresh.autoRefresh();
            waitForHttp();
            assertFalse(refresh.isRefreshing());
        }
        serverDown(false);
        // Scrolling back up and then down again asks for the failed page once more. It now arrives
        // and brings the count to 12, so one failure does not block that page.
        grid.scrollBy(0, -100000);
        grid.scrollBy(0, 100000);
        waitForHttp();
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void storeResultsLeftBeforeTheirAnswer() {
        // The store results screen is closed and destroyed while its request is still waiting.
        // waitForHttp then lets the answer arrive after destroy, and the test passes if handling
        // that late answer throws nothing.
        whileServerWaits(() -> Robolectric.buildActivity(SearchStoreResultActivity.class).setup().pause().stop().destroy());
        waitForHttp();
    }

    @Test
    public void categoryAndCouponModes() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_category));
        waitForHttp();
        // The category tab loads over HTTP first; a child category then opens the results under
        // its name with only that category's goods.
        tap(text(root(main), "鱼类"));
        SearchResultActivity results = next(main, SearchResultActivity.class);
        text(root(results), "鱼类");
        assertEquals(Arrays.asList("舟山大黄鱼", "挪威三文鱼"), names(results));

        Bundle bundle = new Bundle();
        bundle.putString("activityId", "403");
        bundle.putString("activityTitle", "美超满50减5");
        // The activity time arrives in its written form and is shown with dashes; the couponId
        // together with storeId 2 lists 8 goods.
        bundle.putString("activityTime", "2024年1月1日");
        bundle.putString("couponId", "403");
        bundle.putLong("storeId", 2);
        results = start(SearchResultActivity.class, bundle);
        assertEquals("美超满50减5", ((TextView) results.findViewById(R.id.activity_name)).getText().toString());
        assertEquals("2024-1-1", ((TextView) results.findViewById(R.id.activity_time)).getText().toString());
        assertEquals(8, names(results).size());
    }

    @Test
    public void storeSearchOpensAStore() {
        SearchActivity search = openSearch();
        // The search type is switched through a popup window, found as the application's latest
        // popup, by choosing its store entry.
        tap(search.findViewById(R.id.search_type));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.store));
        ((EditText) search.findViewById(R.id.et_search)).setText("美超");
        tap(search.findViewById(R.id.btn_cancel));
        SearchStoreResultActivity stores = next(search, SearchStoreResultActivity.class);
        // The store result's 进店 button opens that store by its id, 2.
        tap(text(root(stores), "进店"));
        assertEquals(2L, started(stores, StoreMainActivity.class).getLongExtra("storeId", -1));
    }

    @Test
    public void clearingHistoryAsksFirst() {
        Hawk.put("search_history", new ArrayList<>(Arrays.asList("帝王蟹", "面霜")));
        SearchActivity search = openSearch();
        // Clearing history asks first; the dialog's right button empties the list both on screen
        // and in Hawk.
        tap(search.findViewById(R.id.tv_clear_history_search));
        Dialog confirm = dialog();
        click(confirm.findViewById(R.id.lib_btn_hint_right));
        assertTrue(texts(root(search), "帝王蟹").isEmpty());
        assertEquals(0, ((List<?>) Hawk.get("search_history")).size());
    }
}

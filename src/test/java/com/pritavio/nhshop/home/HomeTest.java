/*
 * Exercises the home tab of a MainActivity started fresh before each test: the feed's rows,
 * banners, seckill slots and reminders, the lists each section's 更多 link opens, and the message
 * bell. It also checks the seckill adapters and the distance helper on their own. Rows are reached
 * through section, which scrolls the feed so a row is laid out before its views are searched. Taps
 * that need a user first open LoginActivity, and login from the base class then lets the same tap
 * go through.
 */
package com.pritavio.nhshop.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.widget.BannerView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.activity.AtiGoodsListActivity;
import com.pritavio.nhshop.ui.activity.GroupListActivity;
import com.pritavio.nhshop.ui.activity.SeckListActivity;
import com.pritavio.nhshop.ui.activity.adapter.SeckAdapter;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.ShopCartFragment;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.HomeFragment;
import com.pritavio.nhshop.ui.home.SearchResultActivity;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.ui.home.adapter.ItemSeckAdapter;
import com.pritavio.nhshop.utils.GDLocationUtil;
import com.pritavio.nhshop.ui.user.SystemMessageActivity;
import com.pritavio.nhshop.widget.RCProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (issue 7): the feed and its sections, banners, seckill slots and reminders, the
 * seckill, activity and group lists, and the message bell.
 */
public class HomeTest extends HomeTestCase {

    /**
     * The activity that startApp creates anew for each test; list is its home feed rv_main,
     * through which every section lookup goes.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void startApp() {
        main = start(MainActivity.class);
        list = main.findViewById(R.id.rv_main);
    }

    /** The row of the home list at position (0 banner, 1 topics, 2 seckill, 3-5 activities, 6-8 sections, 9 goods). */
    private View section(int position) {
        // A RecyclerView only holds view holders for laid-out rows, so the row is scrolled in and
        // the main looper idled first; without this, findViewHolderForAdapterPosition returns null
        // for rows below the screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void runningSeckillGoodsWithoutAStockNumberShowNoneLeft() {
        // A single goods item with status 20, saleNum 0 and an activity price under the store
        // price, bound straight into both seckill adapters.
        SeckillGoodsResult goods = new SeckillGoodsResult();
        goods.activityStatus = 20;
        goods.saleNum = 0;
        goods.activityPrice = 59.0;
        goods.storePrice = 79.0;
        List<SeckillGoodsResult> data = Collections.singletonList(goods);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // With saleNum 0 the home slot's stock label reads 仅剩0件, and the seckill list shows its
        // is_finish view for the item.
        assertEquals("仅剩0件", text(bind(new ItemSeckAdapter(home, data)), R.id.tv_surplus));
        assertEquals(View.VISIBLE, bind(new SeckAdapter(data)).findViewById(R.id.is_finish).getVisibility());
    }

    /**
     * Creates one view holder of position 0's view type with the feed list as parent and binds
     * item 0 into it, with no RecyclerView layout involved.
     */
    private View bind(RecyclerAdapter<SeckillGoodsResult> adapter) {
        BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void distanceReadsTheSameInAnyLocale() {
        Locale locale = Locale.getDefault();
        // Locale.GERMANY writes decimals with a comma; the old default is restored in finally so
        // later tests keep their own.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The two points differ only by 0.009 degrees of latitude, and the result must match
            // 1.002 within 0.0005 whatever the default locale is.
            assertEquals(1.002, GDLocationUtil.getDistance(30, 120, 30.009, 120), 0.0005);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void homeShowsTheServersSectionsAndRefreshReplacesThem() {
        // Row 0's banner pager holds four pages from the server; rows 2 to 9 are then checked by
        // one label each.
        assertEquals(4, ((BannerView) section(0).findViewById(R.id.banner_view)).getAdapter().getCount());
        text(section(2), "鲜活基围虾");
        text(section(3), "帝王蟹");
        text(section(6), "热门搜索");
        text(section(7), "鱼类");
        text(section(8), "护肤");
        text(section(9), "舟山大黄鱼");
        // The row count is taken before autoRefresh and compared after the HTTP round, so a
        // refresh that appended the new answer to the old rows would fail here.
        int rows = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitForHttp();
        assertEquals(rows, list.getAdapter().getItemCount());
        text(section(2), "鲜活基围虾");
    }

    @Test
    public void indexExtraPicksTheTabAlsoWhenTheAppIsBroughtBack() {
        // An index of 3 selects the cart tab; the same intent is reused below to bring the running
        // activity back to the cart.
        Intent cart = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, cart).setup();
        waitForHttp();
        assertTrue(((RadioButton) controller.get().findViewById(R.id.rb_cart)).isChecked());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getName()).isVisible());
        // An intent with no index extra, delivered through onNewIntent, resets the selection to
        // the home tab.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitForHttp();
        assertTrue(((RadioButton) controller.get().findViewById(R.id.rb_home)).isChecked());
        controller.newIntent(cart);
        waitForHttp();
        // Sending the cart intent again must hide the home fragment, so the extra is read on every
        // new intent and not only at creation.
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
    }

    @Test
    public void titleTurnsOpaqueOnceScrolledHalfTheScreenWidth() {
        View title = (View) main.findViewById(R.id.view_status_bar).getParent();
        // The first scroll stops 10 px short of half the screen width, where the background is
        // still fully transparent (colour 0). The next 20 px carry it 10 px past that point, where
        // it turns main_color.
        list.scrollBy(0, main.screenWidth / 2 - 10);
        assertEquals(0, ((ColorDrawable) title.getBackground()).getColor());
        list.scrollBy(0, 20);
        assertEquals(main.getResources().getColor(R.color.main_color), ((ColorDrawable) title.getBackground()).getColor());
    }

    @Test
    public void sectionsOpenTheirLists() {
        // Row 6's more link opens the rank mode of the results screen under the section's title.
        tap(text(section(6), "更多"));
        Intent rank = started(main, SearchResultActivity.class);
        assertEquals("rank", rank.getStringExtra("type"));
        assertEquals("热门搜索", rank.getStringExtra("categoryName"));
        // Page 1 of the topic banner in row 1 leads to activity 305, the same one that row 5's
        // more link opens; row 3's link opens the group list of activity 303.
        clickBanner((BannerView) section(1).findViewById(R.id.banner_view), 1);
        assertEquals("305", started(main, AtiGoodsListActivity.class).getStringExtra("activityId"));
        tap(text(section(3), "更多"));
        assertEquals("303", started(main, GroupListActivity.class).getStringExtra("activityId"));
        tap(text(section(5), "更多"));
        assertEquals("305", started(main, AtiGoodsListActivity.class).getStringExtra("activityId"));
        // Row 8's more link switches to the category tab instead of starting a screen, and 零食
        // shows there.
        tap(text(section(8), "更多"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_category)).isChecked());
        text(root(main), "零食");
    }

    @Test
    public void bannerOpensWhatItsTypeSays() {
        BannerView banner = section(0).findViewById(R.id.banner_view);
        // Pages 0 to 3 carry one banner type each: a goods page on the web with an empty
        // activityId, the native goods screen, a store, and HTML content with an empty url.
        clickBanner(banner, 0);
        Intent web = started(main, WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("h5/goods-detail.html?id=1001&activityId="));
        clickBanner(banner, 1);
        assertEquals("1001", started(main, GoodsDetailsActivity.class).getStringExtra("goodsId"));
        clickBanner(banner, 2);
        assertEquals(2L, started(main, StoreMainActivity.class).getLongExtra("storeId", -1));
        clickBanner(banner, 3);
        web = started(main, WebViewActivity.class);
        assertEquals("", web.getStringExtra("url"));
        assertEquals("<p>满99包邮，7天无理由退货。</p>", web.getStringExtra("content"));
    }

    /**
     * Reads RCProgressBar's private progress and max fields by reflection and returns how full the
     * bar is; getFloat also accepts int or long fields by widening.
     */
    private static float fraction(View bar) throws Exception {
        Field progress = RCProgressBar.class.getDeclaredField("progress");
        Field max = RCProgressBar.class.getDeclaredField("max");
        progress.setAccessible(true);
        max.setAccessible(true);
        return progress.getFloat(bar) / max.getFloat(bar);
    }

    @Test
    public void seckillSlotsShowTheirGoodsWithBarAndStockAgreeing() throws Exception {
        // Before any tab is tapped, the row shows 抢购中, and its stock label and bar must agree:
        // 仅剩70件 beside a bar that is 0.7 full, found in the goods name's parent layout.
        View seckill = section(2);
        text(seckill, "抢购中");
        text(seckill, "仅剩70件");
        assertEquals(0.7f, fraction(((View) text(seckill, "鲜活基围虾").getParent()).findViewById(R.id.progressbar)), 0.001f);
        // Tapping the 即将开抢 tab rebinds the row with that slot's goods, so the row is looked up
        // again, and the earlier goods must be gone.
        tap(text(seckill, "即将开抢"));
        seckill = section(2);
        text(seckill, "挪威三文鱼");
        text(seckill, "提醒我");
        assertTrue(texts(seckill, "鲜活基围虾").isEmpty());
    }

    @Test
    public void seckillReminderIsSetAndCancelledAfterConfirming() {
        // Reminders are set from the 即将开抢 slot; while logged out, 提醒我 only leads to LoginActivity.
        tap(text(section(2), "即将开抢"));
        tap(text(section(2), "提醒我"));
        started(main, LoginActivity.class);

        login();
        // After login the same tap sets the reminder and the button turns to 取消提醒; cancelling goes
        // through a confirm dialog whose right button brings 提醒我 back.
        tap(text(section(2), "提醒我"));
        text(section(2), "取消提醒");
        tap(text(section(2), "取消提醒"));
        Dialog confirm = dialog();
        click(confirm.findViewById(R.id.lib_btn_hint_right));
        text(section(2), "提醒我");
    }

    @Test
    public void seckillActivityAndGroupPagesListFromTheServer() throws Exception {
        // Each more link is followed into its list screen, which loads from the server; next hands
        // back that started screen so its own views can be tapped.
        tap(text(section(2), "更多"));
        SeckListActivity seck = next(main, SeckListActivity.class);
        text(root(seck), "即将开抢");
        assertEquals(0.7f, fraction(((View) text(root(seck), "鲜活基围虾").getParent()).findViewById(R.id.progressbar)), 0.001f);
        tap(text(root(seck), "马上抢"));
        Intent goods = started(seck, GoodsDetailsActivity.class);
        assertEquals("1002", goods.getStringExtra("goodsId"));
        // A seckill goods item opens its details with both the goods id and the seckill activity
        // id.
        assertEquals("301", goods.getStringExtra("activityId"));

        tap(text(section(4), "更多"));
        AtiGoodsListActivity activity = next(main, AtiGoodsListActivity.class);
        text(root(activity), "促销");
        tap(text(root(activity), "马上抢"));
        assertEquals("2001", started(activity, GoodsDetailsActivity.class).getStringExtra("goodsId"));

        tap(text(section(3), "更多"));
        GroupListActivity group = next(main, GroupListActivity.class);
        tap(text(root(group), "3人团"));
        assertEquals("1003", started(group, GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void bellAsksToLogInOrOpensTheMessagesAndTheBadgeCountsThem() {
        View bell = main.findViewById(R.id.ibtn_news);
        // While logged out, the unread badge stays hidden and the bell leads to login.
        assertEquals(View.GONE, main.findViewById(R.id.tv_news_count).getVisibility());
        click(bell);
        started(main, LoginActivity.class);

        login();
        // The activity is started again after login so that the badge count is loaded for the
        // signed-in user.
        main = start(MainActivity.class);
        assertTrue(((android.widget.TextView) main.findViewById(R.id.tv_news_count)).getText().length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_news_count).getVisibility());
        click(main.findViewById(R.id.ibtn_news));
        assertEquals(1, started(main, SystemMessageActivity.class).getIntExtra("type", 0));
    }
}

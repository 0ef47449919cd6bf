/*
 * Drives the goods details page through each job a user can do there, against the shop server the
 * test base resets before every test. Each test opens the page the way its callers do, through the
 * home feed, the goods list open helper, a group list or a deep link, then presses buttons and
 * waits for the server answers. Most assertions read what the page shows or the intent it started
 * last, so the order of clicks and checks matters. The goods ids in use each stand for one kind of
 * goods, such as plain goods, a seckill, a group buy, a promotion or goods off the shelf.
 */
package com.pritavio.nhshop.goods;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.library.activity.BigImageShowActivity;
import com.library.dialog.HintDialog;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dialog.GoodsServiceDialog;
import com.pritavio.nhshop.dialog.GroupDialog;
import com.pritavio.nhshop.dialog.GroupToastDialog;
import com.pritavio.nhshop.dialog.ShareDialog;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.activity.GroupOrderListActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.cart.PaymentOrderActivity;
import com.pritavio.nhshop.ui.category.GoodsEvaluationListActivity;
import com.pritavio.nhshop.ui.home.CouponDialog;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.GoodsFreshActivity;
import com.pritavio.nhshop.ui.home.PlayerActivity;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.ui.order.CheckEvaluationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the goods details page, each from where the app starts it, against the shop server. */
public class GoodsDetailsJobsTest extends GoodsTestCase {

    @Test
    public void viewGoodsFromTheHomeFeedWithItsVideoAndOffTheShelf() {
        // Built directly rather than through start, so this home screen is not registered for
        // reshow; waitForHttp then lets the home feed load before its rows are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHttp();
        View item = withText(main.getWindow().getDecorView(), "鲜活基围虾");
        assertNotNull(item);
        // The matched text sits inside a feed row, so the loop climbs the parents until it reaches
        // the view that takes the click.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        GoodsDetailsActivity page = next(main, GoodsDetailsActivity.class);
        assertEquals("鲜活基围虾", text(page, R.id.tv_goods_name));
        assertEquals("59.00", text(page, R.id.tv_sale_price));
        assertEquals("运费：¥10.00", text(page, R.id.tv_goods_shipping));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_banner_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_banner_root).getVisibility());
        click(page, R.id.image);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_banner_root).getVisibility());

        // The off-the-shelf check runs logged in, so buy now reaches the page's own stock rule
        // instead of the login redirect.
        login();
        page = open(MASK, null, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.off_bottom).getVisibility());
        // Empties the queue of started intents, so the assertNull below only sees what buy now
        // started, and buy now on goods off the shelf starts nothing.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // what the home page started (its location permission)
        }
        click(page, R.id.btn_buy_now);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private static int cartCount() {
        Integer count = call(Api.SHOP_CART_API.count()).carCount;
        // A missing count is taken as zero, so on an empty cart the check after the add still
        // expects one.
        return count == null ? 0 : count;
    }

    @Test
    public void addToCartAfterLoginWithTheChosenSku() {
        // Before login, add to cart only sends the user to the login screen, and no spec dialog is
        // involved.
        GoodsDetailsActivity page = open(FISH, null, null);
        click(page, R.id.btn_add_cart);
        started(page, LoginActivity.class);

        login();
        int before = cartCount();
        page = open(FISH, null, null);
        click(page, R.id.btn_add_cart);
        View sku = root(dialog());
        click(sku, R.id.btn_yellow);
        // Confirming with no spec chosen is refused with a toast and adds nothing; picking 1000g
        // then updates the page's own spec line before the confirm.
        assertEquals("请选择规格", toast());
        withText(sku, "1000g").performClick();
        assertEquals("1000g", text(page, R.id.tv_spec));
        click(sku, R.id.btn_yellow);
        assertEquals("操作成功", toast());
        // Checked both on the server and in the page's cart badge, so the page must have reloaded
        // its count after the add.
        assertEquals(before + 1, cartCount());
        assertEquals(String.valueOf(before + 1), text(page, R.id.tv_cart_count));
    }

    @Test
    public void buyNowSettlesTheChosenSkuAfterTheGoodsTypeNotice() {
        login();
        GoodsDetailsActivity page = open(FISH, null, null);
        click(page, R.id.btn_buy_now);
        View sku = root(dialog());
        withText(sku, "500g").performClick();
        // The quantity starts at 1 and one press of the plus button makes it 2, which the
        // settlement intent carries as num; plain goods send groupType 0.
        click(sku, R.id.tv_add);
        click(sku, R.id.btn_yellow);
        Intent settle = started(page, OrderSettlementActivity.class);
        assertEquals(FISH, settle.getStringExtra("goodsId"));
        assertEquals("500g", settle.getStringExtra("sku"));
        assertEquals(2, settle.getIntExtra("num", 0));
        assertEquals(0, settle.getIntExtra("groupType", -1));
        // A second buy now goes straight to settlement with the spec chosen before, since no
        // dialog is confirmed here.
        click(page, R.id.btn_buy_now);
        assertEquals("500g", started(page, OrderSettlementActivity.class).getStringExtra("sku"));

        page = open(CREAM, "304", null);
        click(page, R.id.btn_buy_now);
        // The promotion goods (goodsType 6) show a notice dialog after the spec is confirmed; only
        // its right button goes on to settlement with the activity id and goods type.
        click(root(dialog()), R.id.btn_yellow);
        Dialog notice = dialog();
        assertTrue(notice instanceof HintDialog);
        assertTrue(text(root(notice), R.id.lib_tv_hint_content).startsWith("保税商品"));
        click(root(notice), R.id.lib_btn_hint_right);
        settle = started(page, OrderSettlementActivity.class);
        assertEquals("304", settle.getStringExtra("activityId"));
        assertEquals(6, settle.getIntExtra("goodsType", 0));
    }

    @Test
    public void openAGroupOrBuyAloneAtTheirPrices() {
        login();
        GoodsDetailsActivity page = open(CRAB, "303", null);
        click(page, R.id.ll_open_group);
        View sku = root(dialog());
        // Opening a group prices the spec dialog at the group price and sends groupType 2, while
        // buying alone below uses the single price and groupType 1; both pass the group-buy goods
        // notice first.
        assertEquals("¥299.00", text(sku, R.id.tv_pirce));
        click(sku, R.id.btn_yellow);
        assertTrue(text(root(dialog()), R.id.lib_tv_hint_content).startsWith("海外直邮"));
        click(root(dialog()), R.id.lib_btn_hint_right);
        Intent settle = started(page, OrderSettlementActivity.class);
        assertEquals(2, settle.getIntExtra("groupType", -1));
        assertEquals("303", settle.getStringExtra("activityId"));

        page = open(CRAB, "303", null);
        click(page, R.id.ll_buy_single);
        sku = root(dialog());
        assertEquals("¥359.00", text(sku, R.id.tv_pirce));
        click(sku, R.id.btn_yellow);
        click(root(dialog()), R.id.lib_btn_hint_right);
        assertEquals(1, started(page, OrderSettlementActivity.class).getIntExtra("groupType", -1));
    }

    @Test
    public void joinAnOpenGroupFromTheListOrALinkAndReadTheRules() {
        login();
        GoodsDetailsActivity page = open(CRAB, "303", null);
        assertEquals("1人正在拼团，可直接参与", text(page, R.id.tv_group_num));
        RecyclerView rows = page.findViewById(R.id.rv_group);
        // Rows exist as children because setup has laid out the page; the first row is open group
        // 501.
        click(rows.getChildAt(0), R.id.btn_join);
        Dialog group = dialog();
        assertTrue(group instanceof GroupDialog);
        assertEquals("小林", text(root(group), R.id.tv_name));
        // The group dialog names the group's starter and how many members are still missing, and
        // joining from it opens the spec dialog at the group price.
        assertEquals("还差1人拼成", text(root(group), R.id.tv_diff));
        click(root(group), R.id.btn_join);
        assertEquals("¥299.00", text(root(dialog()), R.id.tv_pirce));

        click(page, R.id.ll_group_toast);
        assertTrue(dialog() instanceof GroupToastDialog);

        click(page, R.id.tv_group_more);
        GroupOrderListActivity list = next(page, GroupOrderListActivity.class);
        RecyclerView listRows = list.findViewById(R.id.lib_list_view);
        assertEquals(1, listRows.getAdapter().getItemCount());
        // Joining from the group list does not settle there: it starts the details page again with
        // groupOrderId 501.
        click(listRows.getChildAt(0), R.id.btn_join);
        click(root(dialog()), R.id.btn_join);
        assertEquals("501", started(list, GoodsDetailsActivity.class).getStringExtra("groupOrderId"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mcgroup://shop.example/goods?goodsId=1003&activityId=303&groupOrderId=501"));
        // A view link that carries a groupOrderId opens the group dialog as soon as the page has
        // loaded.
        start(GoodsDetailsActivity.class, link);
        assertTrue(dialog() instanceof GroupDialog && dialog().isShowing());
    }

    @Test
    public void joinAnOpenGroupAndPayIntoIt() {
        // This seed user joins group 501 and, by paying, supplies its missing member.
        login("13800000003", "123456");
        GoodsDetailsActivity page = open(CRAB, "303", null);
        click(((RecyclerView) page.findViewById(R.id.rv_group)).getChildAt(0), R.id.btn_join);
        click(root(dialog()), R.id.btn_join);
        // Closing the spec dialog after a join drops the group, so opening a group next sends no
        // groupOrderId.
        click(root(dialog()), R.id.iv_close);
        click(page, R.id.ll_open_group);
        click(root(dialog()), R.id.btn_yellow);
        click(root(dialog()), R.id.lib_btn_hint_right);
        assertNull(started(page, OrderSettlementActivity.class).getStringExtra("groupOrderId"));

        click(((RecyclerView) page.findViewById(R.id.rv_group)).getChildAt(0), R.id.btn_join);
        click(root(dialog()), R.id.btn_join);
        click(root(dialog()), R.id.btn_yellow);
        click(root(dialog()), R.id.lib_btn_hint_right);
        OrderSettlementActivity settle = next(page, OrderSettlementActivity.class);
        click(settle, R.id.btn_submit);
        PaymentOrderActivity payment = next(settle, PaymentOrderActivity.class);
        click(payment, R.id.rb_balance);
        click(payment, R.id.btn_pay);
        // Payment with the account balance completes the join; the group's completion is then read
        // back from the server's orders and from a fresh page.
        assertEquals("支付成功", toast());
        // Group 501 missed one member: it is complete, so it left the open groups and its orders wait to be shipped.
        assertEquals("501", groupOfShippableOrder());
        assertEquals("0人正在拼团，可直接参与", text(open(CRAB, "303", null), R.id.tv_group_num));
    }

    /** The group of the user's first order waiting to be shipped. */
    private static String groupOfShippableOrder() {
        // Takes the first order of the user's order list and asks the order detail call for its
        // group id.
        return call(Api.ORDER_API.detail(call(Api.ORDER_API.orderList(20, 1)).get(0).orderId)).getGroupId();
    }

    @Test
    public void seckillReminderBeforeTheStart() {
        login();
        GoodsDetailsActivity page = open(SALMON, "302", null);
        Button buy = page.findViewById(R.id.btn_buy_now);
        assertEquals("设置提醒", buy.getText().toString());
        // Before the seckill starts, buy now sets a reminder: its label changes and it is
        // disabled, and a reopened page shows the same label.
        click(page, R.id.btn_buy_now);
        assertEquals("开抢前3分钟提醒", buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertEquals("开抢前3分钟提醒", text(open(SALMON, "302", null), R.id.btn_buy_now));
    }

    @Test
    public void favouriteShareCartShortcutStoreAndChat() {
        login();
        GoodsDetailsActivity page = open(FISH, null, null);
        assertFalse(((CheckBox) page.findViewById(R.id.tv_bottom_collect)).isChecked());
        click(page, R.id.tv_bottom_collect);
        // The favourite state is read from a newly opened page, so it has to come from where the
        // click stored it, not from the checkbox on the first page.
        assertTrue(((CheckBox) open(FISH, null, null).findViewById(R.id.tv_bottom_collect)).isChecked());

        ((NestedScrollView) page.findViewById(R.id.sv_root)).scrollTo(0, 300);
        click(page, R.id.ibtn_share);
        assertTrue(dialog() instanceof ShareDialog);
        click(root(dialog()), R.id.share_wechat);
        assertEquals("分享成功", toast());

        click(page, R.id.ibtn_shop_cart);
        // The cart shortcut opens the main screen at tab index 3, the store button passes store id
        // 1 of the goods, and the service button starts the chat screen.
        assertEquals(3, started(page, MainActivity.class).getIntExtra("index", 0));
        click(page, R.id.btn_store);
        assertEquals(1L, started(page, StoreMainActivity.class).getLongExtra("storeId", 0));
        click(page, R.id.tv_bottom_custom);
        started(page, ChatActivity.class);
    }

    @Test
    public void commentsAllOneAndPictures() {
        // Evaluations are shown without login; the first row opens evaluation 901, and its second
        // picture opens the image viewer with both of the row's two picture URLs.
        GoodsDetailsActivity page = open(FISH, null, null);
        View first = ((ViewGroup) page.findViewById(R.id.ll_comment)).getChildAt(0);
        first.performClick();
        assertEquals("901", started(page, CheckEvaluationActivity.class).getStringExtra("evaluateId"));
        RecyclerView pictures = first.findViewById(R.id.rv_picture);
        pictures.getChildAt(1).performClick();
        Intent big = started(page, BigImageShowActivity.class);
        assertEquals(2, big.getStringArrayListExtra("urls").size());

        click(page, R.id.btn_all_comment);
        GoodsEvaluationListActivity all = next(page, GoodsEvaluationListActivity.class);
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.lib_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void serviceCouponsTraceVideoAndRecommendations() {
        login();
        GoodsDetailsActivity page = open(FISH, null, null);
        click(page, R.id.ll_service);
        assertTrue(dialog() instanceof GoodsServiceDialog);
        assertEquals("7天无理由退货", text(root(dialog()), R.id.tv_tip));

        assertEquals("海鲜店满100减10", text(page, R.id.tv_coupon));
        click(page, R.id.ll_coupon_root);
        Dialog coupons = dialog();
        assertTrue(coupons instanceof CouponDialog);
        RecyclerView rows = coupons.findViewById(R.id.rv_main);
        // The coupon dialog's list has not been laid out, so it is measured and laid out by hand
        // to get its rows; after claiming, the layout runs again so the first row is bound to its
        // new state.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("立即领取", text(rows.getChildAt(0), R.id.btn_confirm));
        click(rows.getChildAt(0), R.id.btn_confirm);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("已领取", text(rows.getChildAt(0), R.id.btn_confirm));

        click(page, R.id.ll_fresh);
        GoodsFreshActivity fresh = next(page, GoodsFreshActivity.class);
        // The trace screen shows the fish's name and its weight as the server gives them.
        assertEquals("大黄鱼", text(fresh, R.id.tv_name));
        assertEquals("0.5kg", text(fresh, R.id.tv_kg));

        RecyclerView recommend = page.findViewById(R.id.rv_goods);
        // Of the three recommended goods the first is the shrimp, and tapping it starts another
        // details page for that goods.
        assertEquals(3, recommend.getAdapter().getItemCount());
        recommend.getChildAt(0).performClick();
        assertEquals(SHRIMP, started(page, GoodsDetailsActivity.class).getStringExtra("goodsId"));

        page = open(SHRIMP, "301", null);
        // The shrimp's seckill page has a video, and play hands the video's URL to the player
        // screen.
        click(page, R.id.iv_play);
        PlayerActivity player = next(page, PlayerActivity.class);
        assertTrue(shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString().endsWith("g1002.mp4"));
    }
}

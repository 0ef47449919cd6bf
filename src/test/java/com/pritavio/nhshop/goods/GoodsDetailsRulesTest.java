/*
 * Checks the rules the goods details jobs rely on: which price fields show for each activity type,
 * how the spec dialog keeps the quantity within the stock of the chosen spec, and that the page's
 * reload on an ended countdown does not repeat rows. Each test opens the page through the goods
 * list open helper against the freshly reset shop server.
 */
package com.pritavio.nhshop.goods;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the goods details jobs rest on: prices per activity type, stock limits, the reload. */
public class GoodsDetailsRulesTest extends GoodsTestCase {

    @Test
    public void pricesFollowTheActivityType() {
        GoodsDetailsActivity plain = open(FISH, null, null);
        // Plain goods show the range over their specs and hide the seckill price block; a running
        // seckill shows sale and market price with the stock left, and a group buy hides buy now
        // behind its two bottom prices.
        assertEquals("59.90~199.90", text(plain, R.id.tv_goods_price));
        assertEquals(View.GONE, plain.findViewById(R.id.ll_seckill_price_root).getVisibility());

        GoodsDetailsActivity seckill = open(SHRIMP, "301", null);
        assertEquals("59.00", text(seckill, R.id.tv_sale_price));
        assertEquals("88.00", text(seckill, R.id.tv_market_price_tip));
        assertEquals(View.GONE, seckill.findViewById(R.id.ll_goods_price).getVisibility());
        assertEquals("仅剩70%", text(seckill, R.id.progress_text));

        GoodsDetailsActivity promotion = open(CREAM, "304", null);
        assertEquals("99.00", text(promotion, R.id.tv_goods_price));
        assertEquals("美妆满减", text(promotion, R.id.tv_coupon_promotion));

        GoodsDetailsActivity group = open(CRAB, "303", null);
        assertEquals("¥299.00", text(group, R.id.tv_pirce_bottom));
        assertEquals("¥359.00", text(group, R.id.tv_price_single_bottom));
        assertEquals(View.GONE, group.findViewById(R.id.btn_buy_now).getVisibility());

        GoodsDetailsActivity before = open(SALMON, "302", null);
        assertEquals("99.00", text(before, R.id.tv_sale_price));
        assertEquals("秒杀预告", text(before, R.id.activity_type));
    }

    @Test
    public void quantityStaysWithinTheStockAndNoStockIsRefused() {
        login();
        GoodsDetailsActivity page = open(FISH, null, null);
        click(page, R.id.btn_buy_now);
        View sku = root(dialog());
        withText(sku, "1000g").performClick();
        EditText count = sku.findViewById(R.id.et_num);
        count.setText("80");
        // The typed count is only checked when editing ends: 80 is cut to the 50 the 1000g spec
        // has in stock, and the plus button is disabled at that cap.
        count.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("50", count.getText().toString());
        assertFalse(sku.findViewById(R.id.tv_add).isEnabled());
        click(sku, R.id.btn_yellow);
        assertEquals(50, started(page, OrderSettlementActivity.class).getIntExtra("num", 0));

        page = open(FISH, null, null);
        click(page, R.id.btn_buy_now);
        sku = root(dialog());
        // The 2000g spec is refused with a toast when confirmed, and no settlement starts.
        withText(sku, "2000g").performClick();
        click(sku, R.id.btn_yellow);
        assertEquals("库存不足", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theCountdownReloadKeepsOneRowPerOpenGroup() {
        GoodsDetailsActivity page = open(CRAB, "303", null);
        RecyclerView rows = page.findViewById(R.id.rv_group);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The countdown to the activity's end runs out: the page reloads.
        ((TimeTextView) page.findViewById(R.id.tv_time)).start(0);
        waitForHttp();
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}

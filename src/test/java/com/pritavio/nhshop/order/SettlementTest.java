/*
 * Drives the settlement screen end to end against the test server. The screen is opened either
 * from a cart line id or through buyNow with a goods id, SKU and count. Each test then checks the
 * shown address, store lines and amounts, changes the coupon, address, quantity or invoice, and
 * submits the order. newestOrder then reads back the first order in the user's list, so the saved
 * amount, message, coupon and invoice can be compared with what the screen showed. Every test logs
 * in before it opens anything.
 */
package com.pritavio.nhshop.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.cart.PaymentOrderActivity;
import com.pritavio.nhshop.ui.cart.dto.SettlementDto;
import com.pritavio.nhshop.ui.order.ApplyInvoiceActivity;
import com.pritavio.nhshop.ui.order.dto.InvoiceDto;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.order.dto.OrderListDto;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settlement (issue 10): from the cart or one SKU bought at once, the address, the lines per store,
 * coupon, invoice, message and totals, and placing the order.
 */
public class SettlementTest extends OrderTestCase {

    /** Opens the settlement as the goods details' "buy now" does: num pieces of goods, no activity. */
    private static OrderSettlementActivity buyNow(String storeId, String activityId, String goodsId, String sku, long num) {
        MainActivity main = start(MainActivity.class);
        // The cart opening in the tests below passes a cart line id where this passes null, and
        // leaves the store, activity, goods, SKU and count empty instead.
        OrderSettlementActivity.open(main, storeId, activityId, null, null, goodsId, sku, null, num, 0, 4);
        return next(main, OrderSettlementActivity.class);
    }

    private static OrderDetailsDto newestOrder() {
        // Takes the first entry returned by orderList(10, 1) and loads its detail; the tests rely
        // on the order just placed being listed first, and an empty list throws
        // IndexOutOfBoundsException.
        List<OrderListDto> orders = call(Api.ORDER_API.orderList(10, 1));
        return call(Api.ORDER_API.detail(orders.get(0).orderId));
    }

    @Test
    public void cartLinesArePlacedAsAnUnpaidOrderAndGoToPayment() {
        login();
        MainActivity main = start(MainActivity.class);
        // Passing only the cart line id 1101 settles that cart line rather than a single SKU.
        OrderSettlementActivity.open(main, null, null, null, null, null, null, "1101", null, 0, null);
        OrderSettlementActivity settlement = next(main, OrderSettlementActivity.class);
        View root = root(settlement);
        text(root, "王明 13800000001");
        text(root, "美超精选店");
        text(root, "每日坚果礼盒");
        assertEquals("¥118.00", ((TextView) settlement.findViewById(R.id.tv_order_amount)).getText().toString());
        ((EditText) settlement.findViewById(R.id.et_message)).setText("工作日送货");
        // The message is typed before submitting so that it goes with the order and can be read
        // back from the order detail.
        click(settlement, R.id.btn_submit);

        PaymentOrderActivity payment = next(settlement, PaymentOrderActivity.class);
        text(root(payment), "¥118.00");
        // Placing an order from the cart removes the settled line on the server, so the cart comes
        // back empty.
        assertTrue(call(Api.SHOP_CART_API.cartList()).isEmpty());
        OrderDetailsDto order = newestOrder();
        assertEquals(118.0, order.getOrderAmount(), 0.001);
        assertEquals("工作日送货", order.getOrderMessage());
        assertEquals("王明", order.getReceiverName());
    }

    @Test
    public void totalsAddTheFreightAndTakeOffTheChosenCoupon() {
        login();
        OrderSettlementActivity settlement = buyNow("1", "301", "1002", "", 2);
        assertEquals("¥118.00", ((TextView) settlement.findViewById(R.id.tv_goods_amount)).getText().toString());
        assertEquals("¥10.00", ((TextView) settlement.findViewById(R.id.tv_shipping_fee)).getText().toString());
        // Order amount = goods 118.00 + freight 10.00 = 128.00 before any coupon.
        assertEquals("¥128.00", ((TextView) settlement.findViewById(R.id.tv_order_amount)).getText().toString());

        click(settlement, R.id.ll_coupon);
        click(text(root(dialog()), "全场9折"));
        // The discount is taken from the goods amount, not the total: 118.00 × 0.1 = 11.80, then
        // 128.00 − 11.80 = 116.20.
        assertEquals("-¥11.80", ((TextView) settlement.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("¥116.20", ((TextView) settlement.findViewById(R.id.tv_order_amount)).getText().toString());
        click(settlement, R.id.btn_submit);
        OrderDetailsDto order = newestOrder();
        assertEquals(11.8, order.getCouponPrice(), 0.001);
        assertEquals(116.2, order.getOrderAmount(), 0.001);
        // A fresh settlement request that names coupon 402 after the order gets no coupon applied
        // and none offered, which the test takes to mean the coupon has been spent.
        Map<String, Object> again = new HashMap<>();
        again.put("goodsId", "1002");
        again.put("num", 1);
        again.put("couponId", "402");
        SettlementDto used = call(Api.SHOP_CART_API.settlement(again));
        assertNull(used.coupon);
        assertTrue(used.couponList.isEmpty());
    }

    @Test
    public void addressesTheStoreDoesNotServeAreListedApart() {
        login();
        OrderSettlementActivity settlement = buyNow("1", null, "1001", "500g", 1);
        // The address panel lists addresses outside the store's delivery range under a separate
        // heading; tapping a served one puts its name and phone in the header.
        click(settlement, R.id.ll_address);
        View panel = settlement.findViewById(R.id.ll_address_panel);
        text(panel, "以下地址超出配送范围");
        text(panel, "新疆维吾尔自治区乌鲁木齐市天山区人民路5号");
        tap(text(panel, "浙江省杭州市滨江区江南大道1号"));
        assertEquals("王明(公司) 13800000001", ((TextView) settlement.findViewById(R.id.tv_address_name)).getText().toString());
    }

    @Test
    public void aQuantityChangedOnTheSettlementPageIsReckonedAgain() {
        login();
        MainActivity main = start(MainActivity.class);
        OrderSettlementActivity.open(main, null, null, null, null, null, null, "1101", null, 0, null);
        OrderSettlementActivity settlement = next(main, OrderSettlementActivity.class);
        click(settlement, R.id.tv_add);
        // Tapping add raises the line from 2 to 3 at 59.00 each: 2 × 59 = 118 before, 3 × 59 = 177
        // after, and the cart on the server also holds 3.
        assertEquals("¥177.00", ((TextView) settlement.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals(3, (int) call(Api.SHOP_CART_API.cartList()).get(0).getCartItemResultList().get(0).getGoodsNum());

        // Deleting the cart line behind the page makes the next decrease fail; the page shows the
        // server message and keeps the count at 3 instead of lowering it.
        call(Api.SHOP_CART_API.delete("1101"));
        click(settlement, R.id.tv_sub);
        assertEquals("购物车商品不存在", toast());
        assertEquals("3", ((TextView) settlement.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void theInvoiceAppliedForGoesWithTheOrder() {
        login();
        OrderSettlementActivity settlement = buyNow("2", null, "2101", "", 1);
        click(settlement, R.id.ll_invoice);
        ApplyInvoiceActivity invoice = next(settlement, ApplyInvoiceActivity.class);
        click(invoice, R.id.rv_self);
        ((EditText) invoice.findViewById(R.id.et_name)).setText("王明");
        ((EditText) invoice.findViewById(R.id.invoce_email)).setText("wm@shop.test");
        click(invoice, R.id.finish);
        // The invoice screen asks for a confirmation before it finishes; its result is then handed
        // back to the settlement so the invoice title shows there.
        confirm();
        result(settlement, invoice);
        text(root(settlement), "王明");
        click(settlement, R.id.btn_submit);

        OrderDetailsDto order = newestOrder();
        // Applying for an invoice marks the order with isInvoice 1 and stores the email on the
        // order's invoice record.
        assertEquals(1, (int) order.getIsInvoice());
        List<InvoiceDto> invoices = call(Api.ORDER_API.invoiceList(order.getOrderId()));
        assertEquals("wm@shop.test", invoices.get(0).email);
    }
}

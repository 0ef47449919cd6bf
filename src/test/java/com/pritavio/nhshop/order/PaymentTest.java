package com.pritavio.nhshop.order;

import android.os.Bundle;
import android.view.View;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.cart.PaymentOrderActivity;
import com.pritavio.nhshop.ui.order.OrderDetailsActivity;
import com.pritavio.nhshop.ui.order.dto.SubmitOrderDto;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying (issue 10): the balance is taken by the server and the order is paid; Alipay and WeChat
 * go through the billing stand-ins, which answer unpaid, so the order stays unpaid and the screen
 * says so. Order 701 (59.90, pay number P701) waits to be paid; user 1 has 1000.00.
 */
public class PaymentTest extends OrderTestCase {

    private static OrderDetailsActivity order701() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "701");
        return start(OrderDetailsActivity.class, bundle);
    }

    private static int state701() {
        return call(Api.ORDER_API.detail("701")).getState();
    }

    @Test
    public void theBalancePaysTheUnpaidOrder() {
        login();
        OrderDetailsActivity details = order701();
        assertFalse(details.findViewById(R.id.ll_pay).isShown());
        click(details, R.id.btn_pay);
        PaymentOrderActivity payment = next(details, PaymentOrderActivity.class);
        text(root(payment), "¥59.90");
        text(root(payment), "余额支付（可用¥1000.00）");
        click(payment, R.id.rb_balance);
        click(payment, R.id.btn_pay);
        assertEquals("支付成功", toast());
        assertTrue(payment.isFinishing());
        assertEquals(20, state701());
        assertEquals(940.1, balance(), 0.001);

        reshow(details);
        text(root(details), "待发货");
        assertTrue(details.findViewById(R.id.ll_pay).isShown());
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
        login();
        SubmitOrderDto order = call(Api.ORDER_API.toPayment("P701"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        PaymentOrderActivity payment = start(PaymentOrderActivity.class, bundle);
        View state = payment.findViewById(R.id.tv_pay_state);
        click(payment, R.id.btn_pay);
        waitUntilShown(state);
        assertEquals(10, state701());

        click(payment, R.id.rb_wechat);
        click(payment, R.id.btn_pay);
        waitUntilShown(state);
        assertEquals("支付未完成", toast());
        assertEquals(10, state701());
    }

    @Test
    public void aBalanceShortOfTheAmountIsRefused() {
        login("13800000002", "abc12345");
        assertEquals("余额不足", refusal(Api.ORDER_API.pay("P711", "balancePaymentPlugin")));
    }

    /** The member's balance, as a newly placed order reports it. */
    private static double balance() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", "2101");
        params.put("num", 1);
        params.put("cartIds", call(Api.SHOP_CART_API.settlement(params)).cartIds);
        params.put("addressId", "601");
        return call(Api.SHOP_CART_API.submit(params)).balance;
    }

    /** The pay SDK stand-ins answer from another thread or by broadcast. */
    private static void waitUntilShown(View view) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!view.isShown() && System.currentTimeMillis() < deadline) {
            waitForHttp();
        }
        assertTrue(view.isShown());
    }
}

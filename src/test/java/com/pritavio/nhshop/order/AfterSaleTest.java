/*
 * Drives the after-sale screens under Robolectric and checks both what they show and, through the
 * app's Api, what the server then holds. Each screen is started from a Bundle or from the intent
 * the screen before it launched. next takes the last intent an activity started for a class and
 * starts it. result hands a finished screen's result back to its starter and then waits for HTTP.
 * Every test logs in first and relies on the seeded refund and order ids.
 */
package com.pritavio.nhshop.order;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.after.AfterListActivity;
import com.pritavio.nhshop.ui.after.AfterSaleDetailActivity;
import com.pritavio.nhshop.ui.after.ApplyAfterActivity;
import com.pritavio.nhshop.ui.after.ApplyAfterTypeActivity;
import com.pritavio.nhshop.ui.after.InputLogicActivity;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.order.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale (issue 12): the list, applying for a refund from an order line, a request's details
 * and the buttons of its state, editing, withdrawing and sending the return. Seed requests: 801
 * waits for the shop, 803 waits for the goods back, 802 is refunded, the shop refused 804 (5) and 805 (9).
 */
public class AfterSaleTest extends OrderTestCase {

    /**
     * Opens a request's detail screen directly with only the refundId extra set. No list stands
     * behind it, so nothing receives the screen's result.
     */
    private static AfterSaleDetailActivity request(String refundId) {
        Bundle bundle = new Bundle();
        bundle.putString("refundId", refundId);
        return start(AfterSaleDetailActivity.class, bundle);
    }

    @Test
    public void thePersonalCentreListsTheRequestsAndOneOpensItsDetails() {
        login();
        Bundle bundle = new Bundle();
        // Index 4 selects the MainActivity tab that holds ll_after. CartTest uses index 3 for the
        // cart.
        bundle.putInt("index", 4);
        MainActivity main = start(MainActivity.class, bundle);
        click(main, R.id.ll_after);
        AfterListActivity list = next(main, AfterListActivity.class);
        text(root(list), "退款完成");
        // This row opens request RF20240003 with its service line. next drains every intent the
        // list had started, so the second tap below is read from an empty queue.
        tap(text(root(list), "待买家退货"));
        AfterSaleDetailActivity detail = next(list, AfterSaleDetailActivity.class);
        text(root(detail), "RF20240003");
        text(root(detail), "售后部 400-800-0001");

        // The list is still live, so a second row can be tapped. The refused request's btn_accept
        // finishes its screen, and result passes that result back. After that the list shows no
        // row with the refused label and shows the cancelled label instead.
        tap(text(root(list), "商家审核拒绝"));
        AfterSaleDetailActivity refused = next(list, AfterSaleDetailActivity.class);
        click(refused, R.id.btn_accept);
        result(list, refused);
        assertFalse(shows(root(list), "商家审核拒绝"));
        text(root(list), "已取消");
    }

    @Test
    public void aRefundIsAppliedForFromAnOrderLineUpToTheOrderTotal() {
        login();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "703");
        OrderDetailsActivity paid = start(OrderDetailsActivity.class, bundle);
        click(inRow(text(root(paid), "玫瑰保湿面霜"), R.id.btn_goods_after_sale));
        ApplyAfterTypeActivity given = next(paid, ApplyAfterTypeActivity.class);
        // For the paid order 703 the type screen finishes as soon as it starts and launches the
        // form itself, so no type is chosen.
        assertTrue(given.isFinishing());
        next(given, ApplyAfterActivity.class);

        // The same Bundle is reused and only orderId is overwritten, this time with the shipped
        // order 706.
        bundle.putString("orderId", "706");
        OrderDetailsActivity shipped = start(OrderDetailsActivity.class, bundle);
        click(inRow(text(root(shipped), "每日坚果礼盒"), R.id.btn_goods_after_sale));
        ApplyAfterTypeActivity type = next(shipped, ApplyAfterTypeActivity.class);
        // Choosing ll_wu here is what the server later records as refundType 2.
        click(type, R.id.ll_wu);
        ApplyAfterActivity apply = next(type, ApplyAfterActivity.class);
        // 69.00 is the line's amount and the ceiling used below: 70 is refused, while 69, equal to
        // it, is accepted.
        text(root(apply), "69.00");
        View submit = apply.findViewById(R.id.tv_right);
        // The reason is checked before the amount, so an untouched form fails on the reason first.
        click(submit);
        assertEquals("请选择退款原因", toast());
        click(apply, R.id.ll_sex);
        click(text(root(dialog()), "货物破损已拒签"));
        type(apply, R.id.tv_amount, "70");
        type(apply, R.id.et_content, "盒子压坏了");
        click(submit);
        assertEquals("退款金额不能大于订单总金额", toast());
        // Permissions are granted before the first picture cell is tapped, so the tap starts the
        // picker that pickPicture answers with a temporary PNG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = apply.findViewById(R.id.id_picture);
        click(pictures.getChildAt(0));
        pickPicture(apply);
        type(apply, R.id.tv_amount, "69");
        click(submit);
        assertTrue(apply.isFinishing());

        RefundDetailDto refund = call(Api.AFTER_API.detail(call(Api.ORDER_API.detail("706")).getOrderGoodsList().get(0).getRefundId()));
        assertEquals("货物破损已拒签", refund.refundReason);
        // A new request is stored with state 1 and the refund type that ll_wu chose.
        assertEquals(1, (int) refund.state);
        assertEquals(2, (int) refund.refundType);
    }

    @Test
    public void withTheServerDownTheFormSaysSoAndTheRequestsButtonsWait() {
        login();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "706");
        OrderDetailsActivity shipped = start(OrderDetailsActivity.class, bundle);
        click(inRow(text(root(shipped), "每日坚果礼盒"), R.id.btn_goods_after_sale));
        ApplyAfterTypeActivity type = next(shipped, ApplyAfterTypeActivity.class);
        click(type, R.id.ll_wu);
        // The server goes down after the type is chosen but before the form starts, so the form's
        // own load fails with the 503 toast.
        serverDown(true);
        next(type, ApplyAfterActivity.class);
        assertEquals("服务器异常(503)", toast());

        // With the server still down, each of 801's buttons is clicked. assertNull shows the
        // detail screen started no activity at all.
        AfterSaleDetailActivity detail = request("801");
        click(detail, R.id.btn_edit);
        click(detail, R.id.btn_logic);
        click(detail, R.id.btn_contact_platform);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void eachRequestStateOffersItsButtons() {
        login();
        // The order of this array fixes the order in which shown labels are collected and
        // compared.
        int[] buttons = {R.id.btn_contact_platform, R.id.btn_cancel, R.id.btn_edit, R.id.btn_logic, R.id.btn_accept};
        // Each row holds a refund id followed by the expected labels in button order. The refunded
        // 802 offers only contact.
        String[][] offers = {{"801", "联系商家", "撤销申请", "修改申请"}, {"803", "联系商家", "撤销申请", "填写物流"}, {"802", "联系商家"}};
        for (String[] offer : offers) {
            AfterSaleDetailActivity detail = request(offer[0]);
            List<String> shown = new ArrayList<>();
            for (int id : buttons) {
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden button bar hides every button in it.
                if (detail.findViewById(id).isShown()) {
                    shown.add(((android.widget.TextView) detail.findViewById(id)).getText().toString());
                }
            }
            // subList drops the refund id, leaving only the expected labels.
            assertEquals("request " + offer[0], Arrays.asList(offer).subList(1, offer.length), shown);
            // The return-logistics section shows only for 803, the request waiting for the goods
            // back.
            assertEquals(offer[0].equals("803"), detail.findViewById(R.id.show_logics).isShown());
        }
    }

    @Test
    public void anEditedRequestIsShownChanged() {
        login();
        // Both the waiting 801 and the refused 805 can be edited. After the edit both show the
        // waiting-for-shop state.
        for (String refundId : new String[]{"801", "805"}) {
            AfterSaleDetailActivity detail = request(refundId);
            click(detail, R.id.btn_edit);
            ApplyAfterActivity edit = next(detail, ApplyAfterActivity.class);
            click(edit, R.id.ll_sex);
            click(text(root(dialog()), "卖家发错货"));
            type(edit, R.id.tv_amount, "30");
            type(edit, R.id.et_content, "少了一条");
            click(edit.findViewById(R.id.tv_right));
            // The detail screen only shows the edit after result has handed the form's result back
            // and waited for HTTP.
            result(detail, edit);
            text(root(detail), "卖家发错货");
            // The typed 30 is shown as ￥30.0, one decimal place, not two.
            text(root(detail), "￥30.0");
            text(root(detail), "待商家处理");
        }
    }

    @Test
    public void aRequestIsWithdrawnOrItsReturnSent() {
        login();
        AfterSaleDetailActivity waiting = request("801");
        click(waiting, R.id.btn_cancel);
        assertEquals("取消成功", toast());
        assertTrue(waiting.isFinishing());
        // The withdrawn screen finishes with RESULT_OK, and the server then holds state 8 for it.
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertEquals(8, (int) call(Api.AFTER_API.detail("801")).state);

        AfterSaleDetailActivity returning = request("803");
        click(returning, R.id.btn_logic);
        InputLogicActivity logistics = next(returning, InputLogicActivity.class);
        // An empty logistics form fails on the company name first.
        click(logistics, R.id.btn_submit);
        assertEquals("请输入物流公司", toast());
        type(logistics, R.id.et_express_name, "顺丰速运");
        type(logistics, R.id.et_shipping_code, "SF9988776655");
        click(logistics, R.id.btn_submit);
        // Once the return is sent, 803 shows the waiting-for-refund state. It can still be
        // withdrawn and ends in the same state 8 as 801.
        result(returning, logistics);
        text(root(returning), "待商家退款");
        click(returning, R.id.btn_cancel);
        assertEquals("取消成功", toast());
        assertEquals(8, (int) call(Api.AFTER_API.detail("803")).state);
    }
}

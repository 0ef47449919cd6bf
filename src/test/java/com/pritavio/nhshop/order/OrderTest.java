/*
 * Drives the order list and OrderDetailsActivity across the seeded order states. It checks which
 * buttons each state shows and that actions change the order on the server, read back through
 * Api.ORDER_API. It also checks that links open the right screens with the right extras. Screens
 * are chained with next. Where a later screen changes the order, reshow is called on the details
 * screen before its new content is read.
 */
package com.pritavio.nhshop.order;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.order.ApplyInvoiceActivity;
import com.pritavio.nhshop.ui.order.CheckEvaluationActivity;
import com.pritavio.nhshop.ui.order.CheckLogisticsActivity;
import com.pritavio.nhshop.ui.order.ConfirmReceiptSuccessActivity;
import com.pritavio.nhshop.ui.order.ListInvoiceActivity;
import com.pritavio.nhshop.ui.order.MyOrderActivity;
import com.pritavio.nhshop.ui.order.OrderDetailsActivity;
import com.pritavio.nhshop.ui.order.PublishEvaluationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders (issue 11): the list from the personal centre, the details of each state and what they
 * offer, cancel, delete, remind, confirm receipt, logistics, evaluations and invoices.
 */
public class OrderTest extends OrderTestCase {

    /**
     * Opens an order's details screen with only the orderId extra set.
     */
    private static OrderDetailsActivity details(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return start(OrderDetailsActivity.class, bundle);
    }

    @Test
    public void thePersonalCentreListsTheOrdersAndARowOpensItsDetails() {
        login();
        Bundle bundle = new Bundle();
        bundle.putInt("index", 4);
        MainActivity main = start(MainActivity.class, bundle);
        click(main, R.id.ll_order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        text(root(orders), "NH海鲜自营店");
        text(root(orders), "美超精选店");
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // The second tab filters the list. waitForHttp lets it reload before the rows are counted,
        // and exactly one row, the 59.90 unpaid order, remains.
        tabs.getTabAt(1).select();
        waitForHttp();
        assertEquals(1, ((ViewGroup) orders.findViewById(R.id.rv_main)).getChildCount());
        tap(text(root(orders), "共1件商品 合计：¥59.90"));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        text(root(details), "待付款");
        text(root(details), "NH20240001");
        assertTrue(details.findViewById(R.id.tv_time).isShown());
    }

    @Test
    public void eachStateOffersItsActions() {
        login();
        // A LinkedHashMap keeps the orders in insertion order. Each expected list gives the
        // visible children of ll_btn_root in their layout order.
        Map<String, List<Integer>> offers = new LinkedHashMap<>();
        // 701 waits for payment, 702 is a group order and 703 is paid. 705 has been shipped, 707
        // can be evaluated and 708 already has its evaluation. 709 and 710 can only be deleted.
        offers.put("701", Arrays.asList(R.id.btn_cancel_order, R.id.btn_pay));
        offers.put("702", Arrays.asList(R.id.group_detail, R.id.share_friends));
        offers.put("703", Arrays.asList(R.id.btn_toast));
        offers.put("705", Arrays.asList(R.id.btn_apply_ticket, R.id.btn_check_logistics, R.id.btn_confirm_receipt));
        offers.put("707", Arrays.asList(R.id.btn_apply_ticket, R.id.btn_check_logistics, R.id.btn_evaluation));
        offers.put("708", Arrays.asList(R.id.btn_check_logistics, R.id.btn_check_evaluation));
        offers.put("709", Arrays.asList(R.id.btn_del));
        offers.put("710", Arrays.asList(R.id.btn_del));
        for (Map.Entry<String, List<Integer>> offer : offers.entrySet()) {
            ViewGroup buttons = details(offer.getKey()).findViewById(R.id.ll_btn_root);
            List<Integer> shown = new ArrayList<>();
            // Only direct children of ll_btn_root are inspected, and a child counts only if
            // isShown is true.
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (buttons.getChildAt(i).isShown()) {
                    shown.add(buttons.getChildAt(i).getId());
                }
            }
            assertEquals("order " + offer.getKey(), offer.getValue(), shown);
        }
    }

    @Test
    public void cancelDeleteAndRemindMoveTheOrderOnTheServer() {
        login();
        OrderDetailsActivity unpaid = details("701");
        // Cancelling needs the confirm dialog. It finishes the screen and leaves state 0 on the
        // server.
        click(unpaid, R.id.btn_cancel_order);
        confirm();
        assertTrue(unpaid.isFinishing());
        assertEquals(0, (int) call(Api.ORDER_API.detail("701")).getState());

        OrderDetailsActivity cancelled = details("709");
        click(cancelled, R.id.btn_del);
        confirm();
        assertTrue(cancelled.isFinishing());
        // A deleted order is gone from the server, so its detail call is refused.
        assertEquals("订单不存在", refusal(Api.ORDER_API.detail("709")));

        OrderDetailsActivity paid = details("703");
        click(paid, R.id.btn_toast);
        assertEquals("已提醒卖家尽快发货", toast());
        text(root(paid), "已提醒发货");
        // A freshly opened details screen also has btn_toast disabled, and the server holds
        // isRemind 1.
        assertFalse(details("703").findViewById(R.id.btn_toast).isEnabled());
        assertEquals(1, (int) call(Api.ORDER_API.detail("703")).getIsRemind());
    }

    @Test
    public void confirmingReceiptLeadsToTheEvaluationWhichIsThenShown() {
        login();
        OrderDetailsActivity details = details("705");
        click(details, R.id.btn_confirm_receipt);
        confirm();
        // Confirming receipt moves 705 to state 40 before the success screen is opened.
        assertEquals(40, (int) call(Api.ORDER_API.detail("705")).getState());
        ConfirmReceiptSuccessActivity success = next(details, ConfirmReceiptSuccessActivity.class);
        click(success, R.id.btn_evaluation);
        PublishEvaluationActivity publish = next(success, PublishEvaluationActivity.class);
        text(root(publish), "鲜活基围虾");
        // Submitting without a rating or text is refused with the ask-for-feedback toast.
        click(publish, R.id.btn_submit);
        assertEquals("说说你的使用感受吧", toast());
        ((RatingBar) publish.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) publish.findViewById(R.id.et_content)).setText("虾很新鲜");
        // The permission is granted first, so tapping the first picture cell starts the picker
        // that pickPicture answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = publish.findViewById(R.id.rv_picture);
        click(pictures.getChildAt(0));
        pickPicture(publish);
        // One chosen picture gives the form's grid two items, while the evaluation below lists
        // one. The form therefore holds one cell more than its pictures.
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(publish, R.id.btn_submit);
        assertTrue(publish.isFinishing());

        // btn_check_evaluation is clicked only after reshow brings the details screen back.
        reshow(details);
        click(details, R.id.btn_check_evaluation);
        CheckEvaluationActivity evaluation = next(details, CheckEvaluationActivity.class);
        text(root(evaluation), "虾很新鲜");
        assertEquals(4, ((RatingBar) evaluation.findViewById(R.id.rb_score)).getRating(), 0.01);
        assertEquals(1, ((RecyclerView) evaluation.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
    }

    @Test
    public void theShipmentIsTrackedByExpressOrJd() {
        login();
        // Order 705 is tracked by express and 706 by JD. Each details screen shows the latest
        // record, and the logistics screen lists earlier ones too.
        OrderDetailsActivity express = details("705");
        text(root(express), "快件已到达杭州转运中心");
        click(express, R.id.btn_check_logistics);
        CheckLogisticsActivity records = next(express, CheckLogisticsActivity.class);
        text(root(records), "快件已到达杭州转运中心");
        text(root(records), "顺丰已揽收");

        OrderDetailsActivity jd = details("706");
        text(root(jd), "配送员正在派送");
        click(jd, R.id.btn_check_logistics);
        CheckLogisticsActivity jdRecords = next(jd, CheckLogisticsActivity.class);
        text(root(jdRecords), "京东已揽收");
        text(root(jdRecords), "配送员正在派送");
    }

    @Test
    public void anInvoiceIsCheckedAppliedForAndThenListed() {
        login();
        OrderDetailsActivity details = details("705");
        click(text(root(details), "申请开票"));
        ApplyInvoiceActivity apply = next(details, ApplyInvoiceActivity.class);
        assertFalse(apply.findViewById(R.id.invoce_not_today).isShown());
        // Checks run in order: the title first, then the taxpayer number once title and email are
        // set. A confirm dialog follows.
        click(apply, R.id.finish);
        assertEquals("请输入发票抬头", toast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("海港贸易有限公司");
        ((EditText) apply.findViewById(R.id.invoce_email)).setText("fin@port.test");
        click(apply, R.id.finish);
        assertEquals("请输入纳税人识别号", toast());
        ((EditText) apply.findViewById(R.id.invoce_sn)).setText("91330200MA2XXXX");
        click(apply, R.id.finish);
        confirm();
        assertTrue(apply.isFinishing());

        // After reshow the same details screen offers the invoice list in place of applying.
        reshow(details);
        click(text(root(details), "查看发票"));
        ListInvoiceActivity list = next(details, ListInvoiceActivity.class);
        text(root(list), "发票抬头：海港贸易有限公司");
        text(root(list), "接收邮箱：fin@port.test");
    }

    @Test
    public void theOrderNumberIsCopiedAGoodsRowOpensTheGoodsAndAGroupOrderItsGroup() {
        login();
        OrderDetailsActivity details = details("705");
        click(details, R.id.tv_copy_order_number);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the order number NH20240005, not the internal id 705.
        assertEquals("NH20240005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(text(root(details), "鲜活基围虾"));
        // Tapping a goods row passes that goods' id, 1002, as the goodsId extra.
        assertEquals("1002", next(details, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));

        OrderDetailsActivity group = details("702");
        click(group, R.id.group_detail);
        assertTrue(next(group, WebViewActivity.class).getIntent().getStringExtra("url").contains("group-detail.html"));
    }

    @Test
    public void theStoreIsContactedByChatOrPhone() {
        login();
        // The service phone is stored under server_phone before the screen opens.
        Hawk.put("server_phone", "400-800-0001");
        OrderDetailsActivity details = details("705");
        click(details, R.id.btn_contact_platform);
        // The dialog's top choice opens the chat, named after the order's store.
        clickDialog(R.id.tv_top);
        assertEquals("NH海鲜自营店", next(details, ChatActivity.class).getIntent().getStringExtra("nickName"));

        // CALL_PHONE is granted before the bottom choice. The call intent is then read straight
        // from the queue, since next only handles activity classes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(details, R.id.btn_contact_platform);
        clickDialog(R.id.tv_bottom);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI carries the stored phone number unchanged.
        assertEquals("tel:400-800-0001", call.getDataString());
    }
}

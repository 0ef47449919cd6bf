/*
 * Takes an order id from the start bundle and fetches that order's invoices once in init, behind a
 * loading indicator. It appends one inflated row per invoice, showing its title, type, email and
 * application time. An empty result leaves the list with no rows and shows no other notice.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.order.dto.InvoiceDto;

import java.util.List;

/**
 * 查看发票: the invoices applied for on one order.
 */
public class ListInvoiceActivity extends BaseActivity {
    @BindView(R.id.ll_invoice_root)
    LinearLayout llInvoiceRoot;

    private String orderId;

    public static void open(BaseActivity activity, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startForResult(bundle, requestCode, ListInvoiceActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_list_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("查看发票");
        showLoading();
        Api.ORDER_API.invoiceList(orderId).enqueue(new CallBack<List<InvoiceDto>>() {
            @Override
            public void success(List<InvoiceDto> result) {
                dismissLoading();
                // Rows are appended in the order the server returns them.
                for (InvoiceDto dto : result) {
                    // Each row is inflated unattached so it takes the container's layout params.
                    // The type line depends on invoceType alone: 1 shows the company wording with
                    // the tax number sn, and any other value shows the personal wording without
                    // sn.
                    View view = getLayoutInflater().inflate(R.layout.item_invoice, llInvoiceRoot, false);
                    ((TextView) view.findViewById(R.id.tv_invoice_title)).setText(String.format("发票抬头：%s", dto.name));
                    ((TextView) view.findViewById(R.id.tv_invoice_type)).setText(dto.invoceType == 1
                            ? String.format("企业发票  税号：%s", dto.sn) : "个人或事业单位发票");
                    ((TextView) view.findViewById(R.id.tv_invoice_email)).setText(String.format("接收邮箱：%s", dto.email));
                    ((TextView) view.findViewById(R.id.tv_invoice_time)).setText(String.format("申请时间：%s", dto.createTime));
                    llInvoiceRoot.addView(view);
                }
            }

            @Override
            public void fail(int code, String msg) {
                // Both the success and the failure paths dismiss the indicator before doing
                // anything else, so it does not stay up after the call ends.
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}

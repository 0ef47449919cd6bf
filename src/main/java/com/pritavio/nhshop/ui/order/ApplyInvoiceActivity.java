/*
 * Collects invoice details for an order, keeps them locally for the next visit and submits them
 * after the user confirms. open starts the screen for a result with an order id. init restores the
 * last stored form from Hawk and wires the radio group that switches between type 1, which shows
 * the company section, and type 2, which hides it. The finish button runs save, which validates,
 * stores the form, builds a summary and shows a confirmation dialog. Confirming sends the request,
 * and on success the new invoice id goes back to the caller.
 */
package com.pritavio.nhshop.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ApplyInvoiceActivity extends BaseActivity {
    @BindView(R.id.invoce_not_today)
    TextView                invoceNotToday;
    @BindView(R.id.order_sn)
    TextView                orderSn;
    @BindView(R.id.invoce_sn)
    EditText                invoceSn;
    @BindView(R.id.invoce_bank)
    EditText                invoceBank;
    @BindView(R.id.invoce_address)
    EditText                invoceAddress;
    @BindView(R.id.invoce_phone)
    EditText                invocePhone;
    @BindView(R.id.invoce_remark)
    EditText                invoceRemark;
    @BindView(R.id.invoce_email)
    EditText                invoceEmail;
    private HintDialog      confirmSubmit;
    /**
     * Either 1 or 2, kept in step with the radio group; only type 1 requires the sn field, and the
     * value is sent to the server as is.
     */
    private Integer         invoceType = 1;
    private String          orderId;
    @BindView(R.id.rb_name_type)
    RadioGroup              rbNameType;
    @BindView(R.id.qiye)
    LinearLayout            qiye;
    @BindView(R.id.et_name)
    EditText                etName;
    @BindView(R.id.rb_qiye)
    RadioButton             rbQiye;
    @BindView(R.id.rv_self)
    RadioButton             rvSelf;
    @BindView(R.id.finish)
    BGButton                finish;
    @BindView(R.id.ll_sex)
    LinearLayout            llSex;

    /**
     * On success the result intent carries invoceId, invoceSn and orderId under the given
     * requestCode.
     */
    public static void open(BaseActivity activity, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startForResult(bundle, requestCode, ApplyInvoiceActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // orderId may be null or empty when no order is given; it is still passed to the save
        // request.
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.invoice);
        // The not-today link stays visible only when no order id was passed.
        if (!StringUtil.isEmpty(orderId)) {
            invoceNotToday.setVisibility(View.GONE);
        }
        // Restores the map that save stored under INVOICE, which is the last form that passed
        // validation even if its dialog was cancelled; the keys match those written in save.
        Map<String, String> map = Hawk.get("INVOICE");
        if (map != null) {
            etName.setText(map.get("name"));
            invoceSn.setText(map.get("sn"));
            invoceBank.setText(map.get("bank"));
            invoceBank.setText(map.get("bankNo"));
            invoceAddress.setText(map.get("address"));
            invocePhone.setText(map.get("phone"));
            invoceRemark.setText(map.get("mark"));
            invoceEmail.setText(map.get("email"));
            // The type is stored as a string, so "1" restores company mode and any other value,
            // including a missing key, restores type 2.
            if ("1".equals(map.get("invoceType"))) {
                qiye.setVisibility(View.VISIBLE);
                rbNameType.check(R.id.rb_qiye);
                invoceType = 1;
            } else {
                invoceType = 2;
                qiye.setVisibility(View.GONE);
                rbNameType.check(R.id.rv_self);
            }
        }
        // Registered after the restore, so the check calls above do not reach this listener, which
        // is why the restore branch sets invoceType and visibility itself.
        rbNameType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_qiye) {
                    invoceType = 1;
                    qiye.setVisibility(View.VISIBLE);
                } else {
                    invoceType = 2;
                    qiye.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.finish, R.id.invoce_not_today})
    public void OnClick(View view) {
        // finish validates and opens the confirmation, while the not-today link closes the screen
        // through finishResult with no data.
        switch (view.getId()) {
            case R.id.finish:
                save();
                break;
            case R.id.invoce_not_today:
                finishResult();
                break;
        }
    }

    private void save() {
        // Declared final because the dialog callback passes it to the request.
        final String name = etName.getText().toString();
        String sn = invoceSn.getText().toString();
        String bank = invoceBank.getText().toString();
        String bankNo = invoceBank.getText().toString();
        String address = invoceAddress.getText().toString();
        String phone = invocePhone.getText().toString();
        String mark = invoceRemark.getText().toString();
        String email = invoceEmail.getText().toString();
        // Checks run in the order name, email, then sn for type 1, and the first empty field stops
        // save with its own hint as the toast; a type 2 form with name and email filled passes
        // even when sn is empty.
        if (StringUtil.isEmpty(name)) {
            showToast(etName.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(email)) {
            showToast(invoceEmail.getHint().toString());
            return;
        }
        if (invoceType == 1 && StringUtil.isEmpty(sn)) {
            showToast(invoceSn.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("sn", sn);
        map.put("bank", bank);
        map.put("bankNo", bankNo);
        map.put("address", address);
        map.put("phone", phone);
        map.put("mark", mark);
        map.put("email", email);
        map.put("invoceType", invoceType + "");
        // Stored before the dialog opens, so the form is kept even if the user cancels or the
        // request fails.
        Hawk.put("INVOICE", map);
        StringBuffer buffer = new StringBuffer();
        // Type 2 lists only the title and email, while type 1 adds bank, address, phone and
        // content lines.
        if (invoceType == 2) {
            buffer.append("发票类型：个人或事业单位发票");
            buffer.append("\n发票抬头：");
            buffer.append(name);
            buffer.append("\n接收邮箱：");
            buffer.append(email);
        } else {
            buffer.append("发票类型：企业发票");
            buffer.append("\n发票抬头：");
            buffer.append(name);
            buffer.append("\n开户行：");
            buffer.append(bank);
            buffer.append("\n企业地址：");
            buffer.append(address);
            buffer.append("\n企业电话：");
            buffer.append(phone);
            buffer.append("\n发票内容：");
            buffer.append(mark);
            buffer.append("\n接收邮箱：");
            buffer.append(email);
        }
        confirmSubmit = new HintDialog(mContext, "信息确认", buffer.toString(), getString(R
                .string.cancel), getString(R.string.ok));
        confirmSubmit.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                confirmSubmit.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                // Sends the values read when save ran rather than the current field contents,
                // except invoceType, which is read from the field when the button is tapped.
                Api.SHOP_CART_API.saveInvoce(invoceType, name, sn, bank, bankNo, address, phone, email, mark, orderId)
                        .enqueue(new CallBack<Long>() {
                            @Override
                            public void success(Long invoceId) {
                                dismissLoading();
                                // Returns the server's invoice id, the title text under the
                                // invoceSn key and the order id, then sets
                                // MyOrderFragment.UPDATE_ORDER_LSIT to true.
                                Intent intent = new Intent();
                                intent.putExtra("invoceId", invoceId);
                                intent.putExtra("invoceSn", etName.getText().toString());
                                intent.putExtra("orderId", orderId);
                                finishResult(intent);
                                MyOrderFragment.UPDATE_ORDER_LSIT = true;
                            }

                            @Override
                            public void fail(int code, String msg) {
                                // The form stays open because finishResult is not called.
                                dismissLoading();
                                showToast(msg);
                            }
                        });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        confirmSubmit.show();
    }
}

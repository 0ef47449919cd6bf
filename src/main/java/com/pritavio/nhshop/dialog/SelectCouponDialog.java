/*
 * Shows a list of CouponSettle items in a full-width window at the bottom and passes taps to a
 * callback the caller supplies. The adapter is made in the constructor, so setCallBack works
 * before show(). The views exist only once onCreate runs on the first show, and that is where the
 * list is attached. Neither this class nor its adapter dismisses on a pick, so the callback has
 * to.
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dialog.adapter.SelectCouponAdapter;
import com.pritavio.nhshop.ui.cart.dto.CouponSettle;

import java.util.List;

/**
 * A list to pick one entry from, shown at the bottom of the screen: the coupons on the settlement
 * page, the refund reasons on the after-sale form.
 */
public class SelectCouponDialog extends Dialog {
    private SelectCouponAdapter mAdapter;

    /**
     * Uses the default dialog theme, unlike the other dialogs here, which pass base_dialog.
     */
    public SelectCouponDialog(BaseActivity context, List<CouponSettle> items) {
        super(context);
        mAdapter = new SelectCouponAdapter(items);
    }

    public void setCallBack(SelectCouponAdapter.CallBack callBack) {
        mAdapter.setCallBack(callBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_coupon);
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(mAdapter);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * Bottom-anchored dialog that shows a scrolling list of coupons and closes when its finish button
 * is tapped. The constructor builds the window and wires the adapter to the dialog's own list.
 * Callers then show the dialog and pass coupons through loadData, which fills that same list in
 * place.
 */
package com.pritavio.nhshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;
import com.pritavio.nhshop.ui.home.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {

    @BindView(R.id.btn_finish)
    BGButton btnFinish;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Backing list owned by the dialog; the adapter is built over it, so it has to be changed in
     * place, not reassigned.
     */
    List<CouponListDto> couponListDtos = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    private String goodsId;

    public CouponDialog(@NonNull Context context, String goodsId) {
        super(context, R.style.base_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.dialog_link_coupon, null));
        // Binding has to follow setContentView, since views are looked up from the window's decor
        // view and would not exist before the content is set.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        //  获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the dialog to the full display width; the height keeps whatever the current
        // window attributes hold.
        p.width = dm.widthPixels;
        window.setLayout(p.width, p.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.goodsId = goodsId;
        couponListAdapter = new CouponListAdapter(couponListDtos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(couponListAdapter);
        // 点击完成
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Appends to the existing entries rather than replacing them, then redraws the whole list; an
     * empty list leaves the display unchanged.
     */
    public void loadData(List<CouponListDto> list) {
        couponListDtos.addAll(list);
        couponListAdapter.notifyDataSetChanged();
    }
}

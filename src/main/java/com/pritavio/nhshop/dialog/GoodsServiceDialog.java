/*
 * Builds a bottom sheet that shows one string resource and closes on its OK button. The
 * constructor inflates the layout, binds tvTip and the click through ButterKnife, then sets the
 * window's gravity, width, animations and transparent background; setTip only sets text on a view
 * that already exists, so it works before or after show().
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritavio.nhshop.R;

/**
 * Bottom dialog with the goods' service notes: its refund policy, set through setTip.
 */
public class GoodsServiceDialog extends Dialog {

    /**
     * Set by ButterKnife.bind in the constructor and null before that call.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public GoodsServiceDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_goods_service, null));
        // Must follow setContentView: the binding searches the window's decor view and throws when
        // tv_tip or btn_ok is not there.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTip(@StringRes int tip) {
        tvTip.setText(tip);
    }

    @OnClick(R.id.btn_ok)
    void onClick(View view) {
        dismiss();
    }
}

/*
 * Presents a title and two text choices in a bottom sheet and reports the outcome through
 * CallBack. Top and bottom close the sheet with dismiss() and then call onClickTop or
 * onClickBottom. The cancel button calls cancel(), which fires the cancel listener registered in
 * the constructor and so reaches CallBack.onCancel. The callback is read at each event, so it can
 * be set or replaced after construction; with none set, events only close the sheet.
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritavio.nhshop.R;

/**
 * Bottom sheet with a title and two choices (e.g. camera / album). Every button closes it; the
 * cancel button, back and a tap outside report onCancel.
 */
public class SelectDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * Null until setCallBack is called; every use checks for null.
     */
    private CallBack callBack;

    public SelectDialog(Context context, String title, String top, String bottom) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_select);
        // Binding after setContentView is what makes tvTitle, tvTop and tvBottom non-null for the
        // three setText calls below.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvTop.setText(top);
        tvBottom.setText(bottom);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only cancel() runs this listener; dismiss() on its own does not, which is why the two
        // choice buttons don't also report onCancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.tv_top, R.id.tv_bottom, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top:
                dismiss();
                if (callBack != null) {
                    callBack.onClickTop();
                }
                break;
            case R.id.tv_bottom:
                dismiss();
                if (callBack != null) {
                    callBack.onClickBottom();
                }
                break;
            case R.id.tv_cancel:
                // cancel() closes the sheet and, through the listener registered in the
                // constructor, reports onCancel.
                cancel();
                break;
        }
    }

    public interface CallBack {
        void onClickTop();

        void onClickBottom();

        void onCancel();
    }
}

/*
 * Offers a date picker in a bottom sheet and, on confirm, hands the picked day to CallBack as a
 * Date at the start of that day. Both buttons dismiss first; cancel, or confirm with no callback
 * set, does nothing more.
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritavio.nhshop.R;

import java.util.Calendar;

/**
 * 底部日期选择框，确定后回调所选日期。
 */
public class SelectTimeDialog extends Dialog {

    @BindView(R.id.date_picker)
    DatePicker mDatePicker;
    private CallBack mCallBack;

    public SelectTimeDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_select_time);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Caps the picker at the current moment, so later days can't be chosen; the cap is fixed
        // when the dialog is built.
        mDatePicker.setMaxDate(System.currentTimeMillis());
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_confirm && mCallBack != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() resets hour, minute, second and millisecond, so the result is midnight in
            // the default time zone rather than the current time of day.
            calendar.clear();
            // DatePicker months count from 0, as Calendar's do, so they pass through unchanged.
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            mCallBack.onTimeSelect(calendar.getTime());
        }
    }

    public interface CallBack {
        void onTimeSelect(java.util.Date date);
    }
}

/*
 * Builds a horizontal counter from widget_quantity and keeps the count in num, which setNum keeps
 * between 1 and max. The two buttons change the count by one, and the text field takes a typed
 * value when Done is pressed. Each of these paths calls setNum first and only then reports the
 * clamped count to the callback, so the callback never gets a count outside the range. setNum also
 * disables a button once the count reaches its limit. Calling setNum or setMax from code does not
 * notify the callback.
 */
package com.pritavio.nhshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritavio.nhshop.R;

/**
 * A quantity counter: "-", the count and "+". The count stays between 1 and the maximum; each
 * change made by the user is reported through CallBack with the new count.
 */
public class QuantityView extends LinearLayout {

    public interface CallBack {
        void add(int count);

        void sub(int count);

        void edit(int count);
    }

    private final TextView tvSub;
    private final EditText etNum;
    private final TextView tvAdd;
    private int num = 1;
    /**
     * No upper limit until setMax is called.
     */
    private int max = Integer.MAX_VALUE;
    private CallBack callBack;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_quantity, this, true);
        tvSub = findViewById(R.id.tv_sub);
        etNum = findViewById(R.id.et_num);
        tvAdd = findViewById(R.id.tv_add);
        tvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num > 1) {
                    setNum(num - 1);
                    // Reports num after setNum has changed it, so the callback receives the new
                    // count.
                    if (callBack != null) callBack.sub(num);
                }
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num < max) {
                    setNum(num + 1);
                    if (callBack != null) callBack.add(num);
                }
            }
        });
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int typed;
                    try {
                        // Empty text, text that is not a number, or a number too large for an int
                        // falls back to the current count. Values outside the range are clamped:
                        // typing 0 gives 1, and typing 50 with max 10 gives 10.
                        typed = Integer.parseInt(etNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        typed = num;
                    }
                    setNum(typed);
                    if (callBack != null) callBack.edit(num);
                }
                // Returning false leaves the Done action unconsumed, so its default handling still
                // runs.
                return false;
            }
        });
        // Brings the text and the button states in line with the starting count.
        setNum(1);
    }

    /** Shows count, kept between 1 and the maximum. */
    public void setNum(int count) {
        num = Math.max(1, Math.min(count, max));
        etNum.setText(String.valueOf(num));
        tvSub.setEnabled(num > 1);
        tvAdd.setEnabled(num < max);
    }

    public int getNum() {
        return num;
    }

    /** The largest count the user may choose; the shown count is lowered to it. */
    public void setMax(int max) {
        // A max below 1 is raised to 1, so the range is never empty. Applying num again lowers the
        // shown count, so a count of 8 becomes 5 after setMax(5).
        this.max = Math.max(1, max);
        setNum(num);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}

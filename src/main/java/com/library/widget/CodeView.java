/*
 * Implements a verification-code button that counts down from start() using one Runnable. The
 * Runnable reposts itself each second on the view's queue until mLeft reaches zero, then
 * re-enables the button.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritavio.nhshop.R;

/**
 * The "get code" button. {@link #start()}, called once a code was sent, counts 60 seconds down on it and
 * keeps it disabled until then.
 */
public class CodeView extends AppCompatTextView {

    private static final int SECONDS = 60;
    private int mLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft > 0) {
                // mLeft-- passes the current value, then lowers it, so the texts read 60 down to
                // 1. The tick after 1 finds 0 and ends the run.
                setText(getContext().getString(R.string.lib_code_wait, mLeft--));
                postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText(R.string.lib_code_again);
            }
        }
    };

    public CodeView(Context context) {
        super(context);
        init();
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A text given in the layout is kept; only an empty one gets the default label.
        if (getText().length() == 0) {
            setText(R.string.lib_code_get);
        }
    }

    public void start() {
        // This drops a pending tick, so a second start() restarts the count instead of running two
        // chains at double speed.
        removeCallbacks(mTick);
        setEnabled(false);
        mLeft = SECONDS;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}

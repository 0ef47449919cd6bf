package com.library.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A countdown. Each second it hands the time left, as two-digit hours, minutes and seconds, to its
 * {@link OnTimeCallBackListener}, which writes the text; at zero it tells its {@link OnCountdownEndListener}.
 */
public class TimeTextView extends AppCompatTextView {

    public interface OnTimeCallBackListener {
        void onTimeCallBack(TimeTextView view, String hours, String minutes, String seconds);
    }

    public interface OnCountdownEndListener {
        void onEnd(TimeTextView view);
    }

    private long mEndAt;
    private boolean mRunning;
    private OnTimeCallBackListener mOnTimeCallBackListener;
    private OnCountdownEndListener mOnCountdownEndListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = getTime();
            long seconds = (left + 999) / 1000;
            if (mOnTimeCallBackListener != null) {
                mOnTimeCallBackListener.onTimeCallBack(TimeTextView.this, twoDigits(seconds / 3600),
                        twoDigits(seconds / 60 % 60), twoDigits(seconds % 60));
            }
            if (left <= 0) {
                mRunning = false;
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(TimeTextView.this);
                }
            } else {
                // The next tick when the shown second runs out.
                postDelayed(this, left - (seconds - 1) * 1000);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down {@code millis} from now; the first tick comes right after the caller's turn. */
    public void start(long millis) {
        stop();
        mEndAt = SystemClock.elapsedRealtime() + millis;
        mRunning = true;
        post(mTick);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    /** Milliseconds left, 0 when stopped or run out. */
    public long getTime() {
        return mRunning ? Math.max(0, mEndAt - SystemClock.elapsedRealtime()) : 0;
    }

    public void setmOnTimeCallBackListener(OnTimeCallBackListener listener) {
        mOnTimeCallBackListener = listener;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}

package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritavio.nhshop.R;

/**
 * Holds a screen's content and lays a state over it: loading, empty (a message and a picture) or network
 * error. {@link #showContent()} takes the state away. The content is the layout's own child.
 */
public class TipLayout extends FrameLayout {

    private View mStateView;
    private View mProgress;
    private ImageView mIcon;
    private TextView mMessage;

    public TipLayout(Context context) {
        super(context);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showState(true, 0, getContext().getString(R.string.lib_loading));
    }

    public void showEmpty(String msg, int iconRes) {
        showState(false, iconRes, msg);
    }

    public void showNetError() {
        showState(false, 0, getContext().getString(R.string.lib_net_error));
    }

    private void showState(boolean loading, int iconRes, String msg) {
        if (mStateView == null) {
            mStateView = LayoutInflater.from(getContext()).inflate(R.layout.lib_tip_state, this, false);
            mProgress = mStateView.findViewById(R.id.lib_tip_progress);
            mIcon = mStateView.findViewById(R.id.lib_tip_icon);
            mMessage = mStateView.findViewById(R.id.lib_tip_message);
            addView(mStateView);
        }
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mIcon.setVisibility(iconRes != 0 ? VISIBLE : GONE);
        if (iconRes != 0) {
            mIcon.setImageResource(iconRes);
        }
        mMessage.setText(msg);
        mStateView.setVisibility(VISIBLE);
        // Above the content, also when the content was added after this view.
        mStateView.bringToFront();
    }
}

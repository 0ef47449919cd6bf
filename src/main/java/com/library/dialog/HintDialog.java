/*
 * Builds the dialog's views in onCreate from the texts passed to the constructor, hiding the title
 * or content when its text is empty. Whether the left text is empty decides, once at creation,
 * both the layout (left button and divider hidden) and which callback the right button fires. Each
 * button closes the dialog, then calls the Callback from setCallback, if one is set.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritavio.nhshop.R;

/**
 * A question with a cancel (left) and a confirm (right) button; either button closes it. With no left text
 * it has the right button alone, which answers {@link Callback#onClickConfirm()}.
 */
public class HintDialog extends Dialog {

    public interface Callback {
        void onClickLeftBtn();

        void onClickRightBtn();

        void onClickConfirm();
    }

    private final String mTitle;
    private final String mContent;
    private final String mLeftText;
    private final String mRightText;
    private Callback mCallback;

    public HintDialog(Context context, String title, String content, String leftBtnText, String rightBtnText) {
        // Shown with the library's LibDialog theme.
        super(context, R.style.LibDialog);
        mTitle = title;
        mContent = content;
        mLeftText = leftBtnText;
        mRightText = rightBtnText;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_dialog_hint);
        showText(R.id.lib_tv_hint_title, mTitle);
        showText(R.id.lib_tv_hint_content, mContent);
        // Fixed at creation; the texts are final, so the choice never changes while the dialog
        // lives.
        final boolean single = TextUtils.isEmpty(mLeftText);
        TextView left = findViewById(R.id.lib_btn_hint_left);
        left.setText(mLeftText);
        left.setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.lib_hint_button_divider).setVisibility(single ? View.GONE : View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed whether or not a callback is set.
                dismiss();
                if (mCallback != null) {
                    mCallback.onClickLeftBtn();
                }
            }
        });
        TextView right = findViewById(R.id.lib_btn_hint_right);
        right.setText(mRightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback == null) {
                    return;
                }
                // With a null or "" left text the lone button reports onClickConfirm; with both
                // buttons it reports onClickRightBtn.
                if (single) {
                    mCallback.onClickConfirm();
                } else {
                    mCallback.onClickRightBtn();
                }
            }
        });
    }

    private void showText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // Null or empty text hides the view, so an absent title or content leaves no blank space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

package com.library.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price such as "¥12.30" whose currency sign and decimals are drawn smaller than the whole amount.
 */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param smallSize the size in sp of the sign before the first digit and of the part from the point on */
    public void setTextPrice(String text, int smallSize) {
        SpannableString price = new SpannableString(text);
        int firstDigit = 0;
        while (firstDigit < text.length() && !Character.isDigit(text.charAt(firstDigit))) {
            firstDigit++;
        }
        if (firstDigit > 0) {
            price.setSpan(new AbsoluteSizeSpan(smallSize, true), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int point = text.indexOf('.', firstDigit);
        if (point >= 0) {
            price.setSpan(new AbsoluteSizeSpan(smallSize, true), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(price);
    }
}

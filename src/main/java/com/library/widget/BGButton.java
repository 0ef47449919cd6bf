package com.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.library.utils.Dp2PxUtil;
import com.pritavio.nhshop.R;

/**
 * A button on a coloured shape. {@link #setUnClickStyle(boolean)} gives it the active look (true: the main
 * colour) or the greyed look (false); clicks are left to the caller.
 */
public class BGButton extends AppCompatButton {

    public BGButton(Context context) {
        super(context);
    }

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnClickStyle(boolean active) {
        int color = ContextCompat.getColor(getContext(), active ? R.color.main_color : R.color.lib_inactive);
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            // Keeps the shape the layout gave, only the colour changes.
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(Dp2PxUtil.dip2px(getContext(), 4));
            shape.setColor(color);
            setBackground(shape);
        }
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }
}

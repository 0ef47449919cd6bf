/*
 * Shows pictures from an array of URLs, each page an ImageView loaded by GlideUtil. start stores
 * the pictures and options, builds one dot per picture in the given layout, installs a new adapter
 * and arms the timer; the timer's Runnable turns one page and posts itself again. Every page
 * selection, by timer or swipe, goes through showPosition, which repaints the dots and tells the
 * scroll listener. The timer is removed on detach and armed again on attach.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.library.utils.Dp2PxUtil;
import com.library.utils.glide.GlideUtil;

/**
 * A carousel of pictures that turns to the next one every few seconds, with optional dots that mark the
 * picture shown.
 */
public class BannerView extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnScrollChangeListener {
        /** @param position the picture shown, from 0 */
        void onScrollChange(int count, int position);
    }

    /**
     * Starts empty, so the page count and the timer checks see no pictures until start runs.
     */
    private String[] mImageUrls = new String[0];
    private String[] mTitles;
    private int mInterval;
    private LinearLayout mIndicator;
    private int mSelectedDotRes;
    private int mNormalDotRes;
    private OnItemClickListener mOnItemClickListener;
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Wraps from the last picture to the first: with 3 pictures, item 2 turns to (2 + 1) % 3 = 0.
     * Posting itself after each turn keeps one chain running until stopTimer removes the pending
     * post.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            setCurrentItem((getCurrentItem() + 1) % mImageUrls.length, true);
            postDelayed(this, mInterval);
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swipes and timer turns alike arrive here, so the dots follow both.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /**
     * Shows {@code imageUrls} from the first.
     *
     * @param titles         a text per picture that describes it, or null
     * @param intervalMs     time per picture; 0 turns no pictures by itself
     * @param indicator      where the dots go, or null for none
     * @param selectedDotRes the dot of the picture shown
     * @param normalDotRes   the dot of the others
     */
    public void start(Context context, String[] imageUrls, String[] titles, int intervalMs, LinearLayout indicator,
                      int selectedDotRes, int normalDotRes) {
        // Cancels a pending turn from an earlier start, so a second call does not leave two chains
        // posting.
        stopTimer();
        mImageUrls = imageUrls;
        mTitles = titles;
        mInterval = intervalMs;
        mIndicator = indicator;
        mSelectedDotRes = selectedDotRes;
        mNormalDotRes = normalDotRes;
        if (indicator != null) {
            // Old dots are removed so their count matches the new pictures.
            indicator.removeAllViews();
            int margin = Dp2PxUtil.dip2px(context, 3);
            // With one picture no dots are added, so the indicator stays empty.
            for (int i = 0; imageUrls.length > 1 && i < imageUrls.length; i++) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                indicator.addView(dot, params);
            }
        }
        setAdapter(new ImageAdapter());
        setCurrentItem(0, false);
        // Paints the first dot and tells the listener at once instead of waiting for a page-change
        // event.
        showPosition(0);
        startTimer();
    }

    public void stopTimer() {
        removeCallbacks(mNext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    private void startTimer() {
        // Nothing turns by itself with an interval of 0 or fewer than two pictures.
        if (mInterval > 0 && mImageUrls.length > 1) {
            postDelayed(mNext, mInterval);
        }
    }

    private void showPosition(int position) {
        if (mIndicator != null) {
            // Dots and pictures share indexes, so the dot at the shown position gets the selected
            // image.
            for (int i = 0; i < mIndicator.getChildCount(); i++) {
                ((ImageView) mIndicator.getChildAt(i)).setImageResource(i == position ? mSelectedDotRes : mNormalDotRes);
            }
        }
        // No report while there are no pictures.
        if (mOnScrollChangeListener != null && mImageUrls.length > 0) {
            mOnScrollChangeListener.onScrollChange(mImageUrls.length, position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a re-attach from posting a second mNext beside one already pending.
        stopTimer();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turning while the view is off the window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page's key object is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // When there are fewer titles than pictures, the extra pictures get no description.
            if (mTitles != null && position < mTitles.length) {
                image.setContentDescription(mTitles[position]);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the index captured when this page was made.
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            GlideUtil.loadPicture(mImageUrls[position], image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}

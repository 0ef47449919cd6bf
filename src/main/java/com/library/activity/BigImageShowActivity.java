/*
 * Full-screen pager of pictures given as URLs, started through start, which packs the list and the
 * starting index as extras. onGetBundle reads them back before init builds the pager, and uses an
 * empty list when none came. Each page is a new ImageView loaded through GlideUtil, and a counter
 * shows the current page as a 1-based index over the total.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;

import java.util.ArrayList;

/**
 * Pictures shown whole on a dark screen, one per page, opened at a given picture. A tap closes it.
 */
public class BigImageShowActivity extends BaseActivity {

    /**
     * start and onGetBundle must use the same keys.
     */
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";

    private ArrayList<String> mUrls;
    private int mPosition;

    public static void start(BaseActivity context, ArrayList<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_URLS, urls);
        bundle.putInt(EXTRA_POSITION, position);
        context.startActivity(bundle, BigImageShowActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.lib_activity_big_image;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mUrls = bundle.getStringArrayList(EXTRA_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // A missing position reads as 0, the first picture.
        mPosition = bundle.getInt(EXTRA_POSITION);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ViewPager pager = findViewById(R.id.lib_vp_images);
        final TextView indicator = findViewById(R.id.lib_tv_image_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With no URLs the count is 0, the pager stays blank and the counter reads 1/0.
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its ImageView, so the identity check matches a page to its
                // view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                GlideUtil.loadPicture(mUrls.get(position), image);
                // Pages are added here and removed in destroyItem, so only the pages the pager
                // currently keeps exist as views.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based: the second of five pictures reads 2/5.
                indicator.setText(String.format("%s/%s", position + 1, mUrls.size()));
            }
        });
        // The pager clamps an out-of-range index, so the counter reads getCurrentItem, not
        // mPosition. When the start is page 0 the selection does not change and the listener does
        // not fire, so the text is also set here.
        pager.setCurrentItem(mPosition, false);
        indicator.setText(String.format("%s/%s", pager.getCurrentItem() + 1, mUrls.size()));
    }
}

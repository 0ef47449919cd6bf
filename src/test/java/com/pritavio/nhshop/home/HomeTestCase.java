package com.pritavio.nhshop.home;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.widget.BannerView;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.category.CategoryFragment;
import com.pritavio.nhshop.ui.home.StoreClassFragment;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the home, search, store and category tests. The screen is tall so that whole lists are
 * laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class HomeTestCase extends AppTestCase {

    /** The category tabs remember the last category in a static field, as across one app run. */
    @Before
    public void forgetChosenCategories() {
        CategoryFragment.curentCategory = "";
        StoreClassFragment.curentCategory = "";
    }

    /** The names of the goods the results grid of a search or store screen shows, in order. */
    protected static List<String> names(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.rv_main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        return names;
    }

    protected static void clickBanner(BannerView banner, int index) {
        banner.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                click(banner.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page " + index);
    }
}

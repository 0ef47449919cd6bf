/*
 * Exercises the coupon centre and the user's coupon tabs through their lists. list and button lay
 * out a RecyclerView and pick a row's action button, goods reads the goods a search screen holds,
 * and tab finds the fragment behind a coupon tab. The tests collect coupons, page through both
 * lists, check each tab's count and stamp, and follow a coupon's use button to the search filtered
 * by its id. Collecting needs a login, so a click made while logged out leads to the login screen.
 */
package com.pritavio.nhshop.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dto.GoodsDto;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.coupon.CouponListActivity;
import com.pritavio.nhshop.ui.coupon.MyCouponActivity;
import com.pritavio.nhshop.ui.home.SearchResultActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static com.pritavio.nhshop.user.UserScreensTest.layout;
import static com.pritavio.nhshop.user.UserScreensTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 15: the coupon centre and my coupons, each job from its start. */
public class CouponTest extends AppTestCase {

    static RecyclerView list(Activity activity) {
        // layout makes the list create its row views; without it getChildAt would return null.
        RecyclerView rv = activity.findViewById(R.id.lib_list_view);
        layout(rv);
        return rv;
    }

    static Button button(RecyclerView rv, int row) {
        // Rows come from the laid-out children, so the row must fit within the layout height or
        // getChildAt returns null.
        return rv.getChildAt(row).findViewById(R.id.btn_confirm);
    }

    /** The goods a search result screen shows. */
    @SuppressWarnings("unchecked")
    static List<GoodsDto> goods(SearchResultActivity search) throws Exception {
        // mDatas is private on the search screen, so it is read by reflection; if the field were
        // renamed, NoSuchFieldException would be thrown.
        Field field = SearchResultActivity.class.getDeclaredField("mDatas");
        field.setAccessible(true);
        return (List<GoodsDto>) field.get(search);
    }

    @Test
    public void couponCentreListsCollectsAndUses() throws Exception {
        // Opens the main screen with index 4, where the coupon centre row sits.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 4));
        click(main, R.id.ll_coupon_center);
        CouponListActivity centre = next(main, CouponListActivity.class);
        RecyclerView rv = list(centre);
        // The first page holds 10 coupons, and loading more adds the eleventh.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertNull(UserScreensTest.tip(centre));
        layout(rv);
        // Collecting while logged out starts the login screen.
        click(button(rv, 0));
        started(centre, LoginActivity.class);

        login("13800000003", "123456");
        centre = start(CouponListActivity.class);
        // Two centre screens are opened, so the second still shows the coupon as uncollected after
        // the first collects it; its click then gets the server's already-collected message.
        CouponListActivity other = start(CouponListActivity.class);
        rv = list(centre);
        assertEquals(centre.getString(R.string.link_now), button(rv, 0).getText().toString());
        click(button(rv, 0));
        layout(rv);
        assertEquals(centre.getString(R.string.to_use), button(rv, 0).getText().toString());
        click(button(list(other), 0));
        assertEquals("您已领取过该优惠券", toast());

        // Once the coupon is collected, the same button turns into a use button; it opens the
        // search for coupon 401, whose goods all have ids starting with 1.
        button(rv, 0).performClick();
        SearchResultActivity search = next(centre, SearchResultActivity.class);
        assertEquals("401", search.getIntent().getStringExtra("couponId"));
        assertTrue(goods(search).size() > 0);
        for (GoodsDto dto : goods(search)) {
            assertTrue(dto.goodsId, dto.goodsId.startsWith("1"));
        }
    }

    static Fragment tab(MyCouponActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs map to couponType index + 1, so tab 0 is type 1; when nothing matches, an
            // AssertionError naming the index is thrown.
            if (fragment.getArguments().getInt("couponType") == index + 1) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void myCouponsTabsListsAndUse() {
        login("13800000002", "abc12345");
        MyCouponActivity mine = start(MyCouponActivity.class);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        assertEquals("未使用(6)", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用(0)", tabs.getTabAt(1).getText().toString());
        View unused = tab(mine, 0).getView();
        RecyclerView rv = unused.findViewById(R.id.rv_main);
        layout(rv);
        assertEquals(6, rv.getAdapter().getItemCount());
        View message = unused.findViewById(R.id.lib_tip_message);
        // With rows present, the tip message is either absent or sits in a hidden parent.
        assertTrue(message == null || ((View) message.getParent()).getVisibility() != View.VISIBLE);
        // Every row follows one pattern, 满 20 × (r + 5) 减 (r + 5): row 0 is 满100减5 and row 5 is
        // 满200减10.
        for (int row = 0; row < 6; row++) {
            assertEquals("美超满" + (20 * (row + 5)) + "减" + (row + 5), ((android.widget.TextView) rv.getChildAt(row).findViewById(R.id.tv_name)).getText().toString());
        }
        rv.getChildAt(5).findViewById(R.id.btn_use).performClick();
        SearchResultActivity search = next(mine, SearchResultActivity.class);
        assertEquals("410", search.getIntent().getStringExtra("couponId"));
    }

    @Test
    public void myCouponsLoadMoreAddsTheEleventh() {
        login("13800000003", "123456");
        // Collects coupons 401 to 412 except 404, eleven in all, so the list needs a second page.
        for (int id = 401; id <= 412; id++) {
            if (id != 404) {
                call(Api.HOME_API.getCouponItem("" + id));
            }
        }
        MyCouponActivity mine = start(MyCouponActivity.class);
        RecyclerView rv = tab(mine, 0).getView().findViewById(R.id.rv_main);
        layout(rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        layout(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        // The eleventh row, at index 10, reads 满240减12, that is 20 × 12 and 12.
        assertEquals("美超满240减12", ((android.widget.TextView) rv.getChildAt(10).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void usedAndExpiredCouponsHaveTheirOwnTabs() {
        login();
        MyCouponActivity mine = start(MyCouponActivity.class);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        assertEquals("未使用(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已过期(1)", tabs.getTabAt(2).getText().toString());
        int[] stamps = {R.id.btn_use, R.id.iv_used, R.id.iv_expired};
        for (int i = 0; i < 3; i++) {
            // Selecting a tab loads its list over HTTP, so the wait comes before the rows are
            // read; each tab shows its own stamp: the use button, the used mark or the expired
            // mark.
            tabs.getTabAt(i).select();
            waitForHttp();
            RecyclerView rv = tab(mine, i).getView().findViewById(R.id.rv_main);
            layout(rv);
            assertEquals(1, rv.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(stamps[i]).getVisibility());
        }
    }
}

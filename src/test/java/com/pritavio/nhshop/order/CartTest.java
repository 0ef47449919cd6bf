/*
 * Exercises MainActivity's cart tab against the seeded server cart. It covers totals after ticking
 * lines, quantity rules on the cart update endpoint, edit mode moving lines to favourites or
 * deleting them, and the logged-out prompt. Server state is read back through Api.SHOP_CART_API
 * rather than from the screen.
 */
package com.pritavio.nhshop.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.pritavio.nhshop.ui.user.dto.MyCollectionDto;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cart tab (issue 10): the member's cart by store, ticks and totals, quantities, delete, move
 * to favourites, settle. The seed cart holds 2 每日坚果礼盒 (69.00, 59.00 in a running promotion).
 */
public class CartTest extends OrderTestCase {

    private MainActivity cartTab() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 3);
        return start(MainActivity.class, bundle);
    }

    /**
     * Reads the cart as the server stores it, so assertions do not depend on what the tab has
     * drawn.
     */
    private static List<StoreCartListBean> serverCart() {
        return call(Api.SHOP_CART_API.cartList());
    }

    @Test
    public void cartTabShowsTheCartByStoreAndTotalsTheTickedLines() {
        login();
        MainActivity main = cartTab();
        View root = root(main);
        text(root, "美超精选店");
        text(root, "每日坚果礼盒");
        // Nothing is ticked yet, so the settle count is 0.
        text(root, "结算(0)");
        click(main, R.id.cb_all);
        // Ticking everything gives 2 × 59.00 = 118.00. The saving is 2 × (69.00 − 59.00) = 20.00.
        text(root, "¥118.00");
        text(root, "已优惠¥20.00");
        click(main, R.id.btn_settlement);
        next(main, OrderSettlementActivity.class);
    }

    @Test
    public void quantitiesAreChangedOnTheServerWithinOneAndTheStock() {
        login();
        MainActivity main = cartTab();
        click(main, R.id.cb_all);
        // tv_add raises the only line from 2 to 3, so the total becomes 3 × 59.00 = 177.00.
        click(main, R.id.tv_add);
        assertEquals(3, (int) serverCart().get(0).getCartItemResultList().get(0).getGoodsNum());
        text(root(main), "¥177.00");

        // The server refuses 0 as below one and 501 as more than the stock, whatever the screen
        // allows.
        assertEquals("数量不能小于1", refusal(Api.SHOP_CART_API.update("1101", 0, null, null, null, null)));
        assertEquals("库存不足", refusal(Api.SHOP_CART_API.update("1101", 501, null, null, null, null)));
        // The line is deleted behind the tab's back. The next add is refused with the not-found
        // toast, and the shown quantity stays at 3.
        call(Api.SHOP_CART_API.delete("1101"));
        click(main, R.id.tv_add);
        assertEquals("购物车商品不存在", toast());
        assertEquals("3", ((TextView) main.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void editModeMovesTickedLinesToTheFavouritesOrDeletesThem() {
        login();
        // Adding goods 2101 makes a second line, so one line can be moved while another stays.
        call(Api.SHOP_CART_API.add("2101", "", null, null, null, null, 1L, null));
        MainActivity main = cartTab();
        click(main, R.id.btn_right);
        assertFalse(main.findViewById(R.id.btn_settlement).isShown());
        // Only the 原味腰果 line is ticked. btn_collect moves just that line to favourites and off the
        // cart.
        click(inRow(text(root(main), "原味腰果"), R.id.cb_goods));
        click(main, R.id.btn_collect);
        List<MyCollectionDto> favourites = call(Api.USER_API.collect(1, 1));
        assertTrue(favourites.stream().anyMatch(f -> "原味腰果".equals(f.title)));
        assertFalse(shows(root(main), "原味腰果"));

        // In edit mode cb_all ticks what is left. The delete needs the confirm dialog before the
        // server cart is empty.
        click(main, R.id.cb_all);
        click(main, R.id.btn_del);
        confirm();
        assertTrue(serverCart().isEmpty());
        text(root(main), "购物车空空如也");
    }

    @Test
    public void loggedOutTheCartAsksToLogIn() {
        MainActivity main = cartTab();
        text(root(main), "登录后可查看购物车");
        click(main, R.id.btn_main);
        next(main, LoginActivity.class);
    }
}

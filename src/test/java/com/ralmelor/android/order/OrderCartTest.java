/*
 * Robolectric tests of the cart, shown as a tab of MainActivity and as its own CartActivity opened
 * from a goods detail. The tab test follows one line from a quantity change on the server through
 * the checked total to ComfirmOrderActivity, where the same total must appear. Both tests sign in
 * first and wait on a known cart line.
 */
package com.ralmelor.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.cart.CartActivity;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;

import org.junit.Test;

public class OrderCartTest extends OrderTestCase {

    /** C1: the cart tab lists the cart, changes a quantity on the server, sums the checked lines and settles them. */
    @Test
    public void cartTabChangesQuantitySumsCheckedLinesAndSettlesToTheConfirmScreen() {
        signIn("test");
        MainActivity main = start(MainActivity.class);
        clickText(main.findViewById(R.id.main_tablayout), "购物车");
        waitUntil("cart line", () -> findText(content(main), "竹纤维毛巾") != null);
        click(main, R.id.tv_cart_add);
        waitUntil("quantity 3", () -> findText(content(main), "3") != null);
        assertEquals(3, backend.store().find("carts", "id", "601").get("goodsNum").getAsInt());
        // Checking the line puts it in the total and makes the settle label count 1.
        click(main, R.id.cb_cart_item);
        assertEquals("合计：¥59.7", text(main, R.id.tv_cart_total));
        clickText(content(main), "结算(1)");
        ComfirmOrderActivity confirm = next(main, ComfirmOrderActivity.class);
        waitUntil("preview", () -> findText(content(confirm), "竹纤维毛巾") != null);
        // The confirm screen must show the same total the cart computed.
        assertEquals("合计：¥59.7", text(confirm, R.id.tv_cart_sum));
    }

    /** C1: the goods detail's cart icon opens the cart as its own screen. */
    @Test
    public void goodsDetailCartIconOpensTheCartScreen() {
        signIn("test");
        HomeDetailActivity detail = start(HomeDetailActivity.class,
                intent(HomeDetailActivity.class).putExtra("id", "105"));
        click(detail, R.id.ll_detail_icon_cart);
        CartActivity cart = next(detail, CartActivity.class);
        waitUntil("cart line", () -> findText(content(cart), "竹纤维毛巾") != null);
        assertNotNull(findText(content(cart), "购物车"));
    }
}

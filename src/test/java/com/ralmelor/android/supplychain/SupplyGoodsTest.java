/*
 * Tests the supply-chain shop: the landing grids and paged goods list, search within one goods
 * form, the detail's spec popup, and the supply confirm screen that needs a warehouse and ticked
 * rules before paying. openDetail opens a goods detail and waits for its page, and pullUp fakes a
 * finger drag to load the next page. The tall screen set by Config lets long lists lay out many
 * rows at once, so child indexes and text lookups reach rows without scrolling.
 */
package com.ralmelor.android.supplychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.order.OrderTestCase;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.ralmelor.android.supplychain.payment.PaymentOrderActivity;
import com.ralmelor.android.supplychain.sueeuss.OrderPayInfoActivity;
import com.ralmelor.android.supplychain.search.SearchSupplyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h3000dp")
public class SupplyGoodsTest extends OrderTestCase {

    /** P1: the home feed's supply-chain entry, its labelled hot grids, and the goods list with tabs and pages. */
    @Test
    public void supplyLandingShowsHotGridsAndListPagesByCategory() {
        MainActivity main = launchMain();
        waitUntil("home grid", () -> findText(content(main), "供应链") != null);
        clickText(content(main), "供应链");
        SupplyMainActivity landing = next(main, SupplyMainActivity.class);
        // Both hot grids must fill, with four and two items, before their labels are checked;
        // 云仓鸡蛋挂面 appears in neither.
        waitUntil("hot grids", () -> items(landing.findViewById(R.id.rv_before_supply)) == 4
                && items(landing.findViewById(R.id.rv_per_supply)) == 2);
        assertNotNull(findText(content(landing), "现货仓热卖"));
        assertNotNull(findText(content(landing), "预售蜂蜜礼盒"));
        assertNull(findText(content(landing), "云仓鸡蛋挂面"));

        click(landing, R.id.rl_before_supply);
        SupplyHomeActivity list = next(landing, SupplyHomeActivity.class);
        RecyclerView goods = list.findViewById(R.id.rv_supply_title_data);
        // The first page is 6 goods, and the category tabs must have loaded too.
        waitUntil("first page", () -> items(goods) == 6 && findText(content(list), "酒水茶饮") != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_banner).getVisibility());
        // A drag past the end loads the second page, which adds one goods.
        pullUp(list.findViewById(R.id.smartrefreshlayout));
        waitUntil("second page", () -> items(goods) == 7);

        clickText(content(list), "酒水茶饮");
        // Choosing the drinks category narrows the list to 3 goods, without the rice.
        waitUntil("category", () -> items(goods) == 3);
        assertNull(findText(goods, "云仓五常大米"));
        clickText(goods, "云仓矿泉水");
        // The detail is checked through the intent the tap started, which carries goods id 704.
        assertEquals("704", started(list, HomeInfoActivity.class).getStringExtra("id"));
    }

    /** P1: the list's search box searches the same goodsForm by name, sorted by price. */
    @Test
    public void searchFindsGoodsOfTheListsFormByName() {
        SupplyHomeActivity list = start(SupplyHomeActivity.class, intent(SupplyHomeActivity.class)
                .putExtra("categoryId", "1686969819648516097").putExtra("goodsForm", "7"));
        click(list, R.id.ll_blind_bgsearch);
        SearchSupplyActivity search = next(list, SearchSupplyActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_search);
        // With no name typed, the search shows all 6 goods of the form.
        waitUntil("whole form", () -> items(found) == 6);
        type(search, R.id.search_name, "米");
        click(search, R.id.toolbar_search);
        waitUntil("by name", () -> items(found) == 2);
        click(search, R.id.ll_price);
        // Sorting keeps the 2 hits and puts 五常大米 before 黄小米.
        waitUntil("by price", () -> items(found) == 2);
        assertEquals("云仓五常大米", ((TextView) found.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("云仓黄小米", ((TextView) found.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
    }

    /** P2: the goods detail's buy button opens the spec popup at the warehouse's smallest quantity; buy now. */
    @Test
    public void detailSpecPopupBuysNowAtTheSmallestQuantity() {
        signIn("test");
        HomeInfoActivity detail = openDetail("702");
        assertNotNull(findText(content(detail), "供应链商品"));
        click(detail, R.id.btn_detail_buy);
        View popup = dialogWith("立即购买");
        TextView quantity = popup.findViewById(R.id.et_cart_goodsNum);
        TextView button = popup.findViewById(R.id.btn_add_shop);
        // The popup starts at 10, the smallest quantity for this goods.
        assertEquals("10", quantity.getText().toString());
        assertEquals("立即购买", button.getText().toString());
        // The 1.8L spec holds only 5, under the quantity of 10, so the button switches to
        // out-of-stock.
        clickText(popup, "1.8L");
        assertEquals("库存不足", button.getText().toString());
        assertEquals("库存：5桶", text(popup, R.id.tv_cart_goods_save));
        clickText(popup, "5L");
        click(popup, R.id.rl_cart_add);
        // On the 5L spec, plus gives 11; minus then goes to 10, and a second minus leaves it at
        // 10, the smallest allowed.
        assertEquals("11", quantity.getText().toString());
        click(popup, R.id.rl_cart_minus);
        click(popup, R.id.rl_cart_minus);
        assertEquals("10", quantity.getText().toString());
        click(button);
        Intent buy = started(detail, PaymentOrderActivity.class);
        // Buy now passes the 5L sku 7021, quantity 10 and goods form 7 to the supply confirm
        // screen.
        assertEquals("7021", buy.getStringExtra("goodsSkuId"));
        assertEquals(10, buy.getIntExtra("goodsNum", 0));
        assertEquals(7, buy.getIntExtra("GOODSFORM", 0));
    }

    /** P3: the confirm screen needs a warehouse and the ticked rules, then pays from the balance with the password. */
    @Test
    public void confirmNeedsWarehouseAndRulesThenPaysWithThePassword() {
        JsonObject account = signIn("test");
        HomeInfoActivity detail = openDetail("701");
        click(detail, R.id.btn_detail_buy);
        click(dialogWith("立即购买"), R.id.btn_add_shop);
        PaymentOrderActivity confirm = next(detail, PaymentOrderActivity.class);
        TextView warehouse = confirm.findViewById(R.id.tv_supply_cangku);
        waitUntil("preview", () -> findText(content(confirm), "云仓五常大米") != null);
        // No warehouse is chosen at first, and settling is refused with the same text.
        assertEquals("请选择供应链仓", warehouse.getText().toString());
        click(confirm, R.id.btn_cart_settleaccounts);
        assertEquals("请选择供应链仓", latestToast());
        click(confirm, R.id.rl_cangku);
        clickText(dialogWith("成都二号仓"), "杭州一号仓");
        waitUntil("warehouse", () -> warehouse.getText().toString().equals("杭州一号仓"));
        click(confirm, R.id.btn_cart_settleaccounts);
        // With a warehouse chosen, settling still needs the rules box ticked; the toast joins its
        // prefix with the rules string resource.
        assertEquals("请勾选" + confirm.getString(R.string.supply_rules), latestToast());
        click(confirm, R.id.cb_supply);
        click(confirm, R.id.btn_cart_settleaccounts);
        typeCode("123456");
        waitFor("paid", confirm::isFinishing);
        JsonObject order = last("orders");
        // The chosen warehouse is stored on the paid order.
        assertEquals("杭州一号仓", order.get("supplyWarehouse").getAsString());
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(410.0, account.get("money").getAsDouble(), 0.001);
        assertEquals(250.0, account.get("cloudWarehouseFund").getAsDouble(), 0.001);

        OrderPayInfoActivity result = next(confirm, OrderPayInfoActivity.class);
        assertNotNull(findText(content(result), "支付成功 !"));
        assertNotNull(findText(content(result), "到供应链仓自提"));
        click(result, R.id.tv_pay_info);
        // The result's pay-info link opens the order detail with the order number in orderinfoNo.
        assertEquals(order.get("orderNo").getAsString(), started(result, SupplyOrderInfoActivity.class).getStringExtra("orderinfoNo"));
    }

    static HomeInfoActivity openDetail(String id) {
        HomeInfoActivity detail = start(HomeInfoActivity.class, intent(HomeInfoActivity.class)
                .putExtra("categoryId", "21").putExtra("id", id));
        // The detail counts as loaded once its page root turns visible.
        waitUntil("detail", () -> detail.findViewById(R.id.ll_all_detail_page).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Drags the list up past its end, as a finger does, and lets go. */
    static void pullUp(View view) {
        // Lets pending layout and loading settle before the drag.
        idleFor(1000);
        long t0 = SystemClock.uptimeMillis();
        // The drag starts at the horizontal middle, 80% of the way down the view.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 pixels, 10 ms apart, carry the finger 600 pixels up.
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        // Lifting at 220 ms, 600 pixels above the start, ends the gesture, and the second idle
        // gives the page load time to finish.
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
        idleFor(1000);
    }
}

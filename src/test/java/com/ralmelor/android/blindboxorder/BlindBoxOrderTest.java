/*
 * Checks the blind box order list against backend orders, tab by tab. It covers recovery into the
 * balance, asking for shipment through the address picker, logistics, confirming receipt, opening
 * order and prize details, and paging. openOrders() builds the activity through a controller kept
 * in a field, so one test can pause and resume it around the address picker. list() finds a tab's
 * RecyclerView only once the ViewPager has created that tab's view, which is why tests select a
 * page before calling it.
 */
package com.ralmelor.android.blindboxorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.PrizeDetailsActivity;
import com.ralmelor.android.blindboxorder.fragment.AllBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.CommentBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.PayBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.RecycledBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.SendBoxOrderFragment;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.logistics.LogisticsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/**
 * A tall window keeps all the order rows, including row 5, laid out and clickable.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class BlindBoxOrderTest extends AppTestCase {

    /**
     * Set by openOrders; the shipping flow pauses and resumes this activity itself.
     */
    private ActivityController<BlindBoxOrderActvity> controller;

    /** The order tabs as the mine tab opens them (no extras). */
    private BlindBoxOrderActvity openOrders() {
        controller = controller(BlindBoxOrderActvity.class, intent(BlindBoxOrderActvity.class));
        return controller.get();
    }

    /**
     * Returns the rv_coupon list of the first attached fragment of that class that has a view, and
     * fails the test if none has been created yet.
     */
    private static RecyclerView list(BlindBoxOrderActvity orders, Class<? extends Fragment> tab) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_coupon);
            }
        }
        throw new AssertionError("tab not shown: " + tab.getSimpleName());
    }

    /**
     * Reads the order's current state from the backend store by id.
     */
    private static JsonObject order(int id) {
        return backend.store().find("blindbox_orders", "id", id);
    }

    @Test
    public void ordersRecoverShipToAPickedAddressConfirmReceiptAndOpenDetails() {
        JsonObject account = signIn("test");
        BlindBoxOrderActvity orders = openOrders();
        RecyclerView all = list(orders, AllBoxOrderFragment.class);
        // The first page holds 6 orders; row 0 is order 8 (paid), row 3 awaits shipping and row 5
        // is shipped.
        waitUntil("orders", () -> items(all) == 6);
        assertNotNull(findText(row(all, 0), "BX202405030008"));
        assertNotNull(findText(row(all, 0), "已付款"));
        assertNotNull(findText(row(all, 3), "待发货"));
        assertNotNull(findText(row(all, 5), "已发货"));

        // On a paid row this button asks to recover; confirming the 59 yuan offer sets order 8 to
        // status 5 and takes the balance from 1000 to 1059.
        click(row(all, 0), R.id.tv_order_check_wuliu);
        clickText(dialogWith("是否回收盲盒，回收金额59元，回收金额将根据商品金额返还到余额"), "确定回收");
        waitUntil("recovered", () -> findText(row(all, 0), "已回收") != null);
        assertEquals(5, order(8).get("orderStatus").getAsInt());
        assertEquals(0, new BigDecimal("1059").compareTo(account.get("money").getAsBigDecimal()));

        clickText(row(all, 1), "我要发货");
        // The order screen is paused while the picker is in front and resumed after picking, as it
        // would be when the picker returns.
        controller.pause();
        AddressManagerActivity picker = next(orders, AddressManagerActivity.class);
        waitUntil("addresses", () -> findText(content(picker), "王五") != null);
        RecyclerView addresses = picker.findViewById(R.id.rv_address_manager);
        click(row(addresses, 1));
        controller.resume();
        // Picking address row 1 (王五) marks order 7 isSend 1 and stores that consignee on it.
        waitUntil("shipping asked for", () -> findText(row(all, 1), "待发货") != null);
        assertEquals(1, order(7).get("isSend").getAsInt());
        assertEquals("王五", order(7).getAsJsonObject("orderUserAddr").get("consignee").getAsString());

        clickText(row(all, 5), "查看物流");
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        waitUntil("logistics", () -> "快递单号：SF1000000003".equals(text(logistics, R.id.tv_order_info_express_number)));
        assertEquals("快递公司：顺丰速运", text(logistics, R.id.tv_order_info_express_firm));
        // Confirming receipt on order 3 sets status 3 and removes the confirm button from the row.
        clickText(row(all, 5), "确认收货");
        clickText(dialogView(), "确定");
        waitUntil("received", () -> findText(row(all, 5), "已签收") != null);
        assertNull(findText(row(all, 5), "确认收货"));
        assertEquals(3, order(3).get("orderStatus").getAsInt());

        // The first prize row nested in order row 1 opens that order's detail.
        click(row(row(all, 1).findViewById(R.id.rv_order_list), 0));
        BlindBoxOrderInfoActivity info = next(orders, BlindBoxOrderInfoActivity.class);
        waitUntil("detail", () -> findText(content(info), "订单编号：BX202405020007") != null);
        assertNotNull(findText(content(info), "王五"));
        assertNotNull(findText(content(info), "迷你钥匙扣"));
        assertNotNull(findText(content(info), "¥295"));
    }

    @Test
    public void theShippedTabShowsLogisticsAndConfirmsReceipt() {
        signIn("test");
        BlindBoxOrderActvity orders = openOrders();
        ((ViewPager) orders.findViewById(R.id.vp_blind_order)).setCurrentItem(2);
        RecyclerView sent = list(orders, SendBoxOrderFragment.class);
        waitUntil("shipped", () -> items(sent) == 1);
        clickText(row(sent, 0), "查看物流");
        assertEquals("BX202404010003", started(orders, LogisticsActivity.class).getStringExtra("orderNo"));
        clickText(row(sent, 0), "确认收货");
        clickText(dialogWith("是否确认收货"), "确定");
        waitUntil("received", () -> findText(row(sent, 0), "已签收") != null);
        assertNull(findText(row(sent, 0), "确认收货"));
        assertEquals(3, order(3).get("orderStatus").getAsInt());
    }

    @Test
    public void aPrizeInAnOrderRowOpensItsDetail() {
        signIn("test");
        BlindBoxOrderActvity orders = openOrders();
        RecyclerView all = list(orders, AllBoxOrderFragment.class);
        waitUntil("orders", () -> items(all) == 6);
        // Each order row holds its own prize list; the image of prize row 1 opens that prize's
        // detail with a two-picture banner.
        RecyclerView prizes = row(all, 1).findViewById(R.id.rv_order_list);
        click(row(prizes, 1), R.id.rv_cart_goosImg);
        PrizeDetailsActivity prize = next(orders, PrizeDetailsActivity.class);
        waitUntil("prize", () -> findText(content(prize), "常规款手办") != null);
        assertNotNull(findText(content(prize), "¥69"));
        Banner banner = prize.findViewById(R.id.banner_detail);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void eachTabListsItsStatePagesToTheEndAndRecoveryShowsItsAmount() {
        signIn("test");
        BlindBoxOrderActvity orders = openOrders();
        RecyclerView all = list(orders, AllBoxOrderFragment.class);
        waitUntil("orders", () -> items(all) == 6);
        // The list's parent is the refresh layout; paging stops at 8 orders.
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        loadMore(refresh, "last page", () -> items(all) == 8);
        assertFalse(refresh.autoLoadMore());

        ViewPager pager = orders.findViewById(R.id.vp_blind_order);
        pager.setCurrentItem(1);
        RecyclerView paid = list(orders, PayBoxOrderFragment.class);
        waitUntil("paid", () -> items(paid) == 3);
        click(row(paid, 1), R.id.tv_order_check_wuliu);
        // Order 7's recovery offer is 195 yuan; choosing 暂不操作 leaves it at status 1.
        assertNotNull(findText(dialogView(), "是否回收盲盒，回收金额195元，回收金额将根据商品金额返还到余额"));
        clickText(dialogView(), "暂不操作");
        assertEquals(1, order(7).get("orderStatus").getAsInt());

        // Pages 2, 3 and 4 each list exactly one order, matched by order number in the same index
        // order.
        int[] expected = {1, 1, 1};
        Class<?>[] tabs = {SendBoxOrderFragment.class, CommentBoxOrderFragment.class, RecycledBoxOrderFragment.class};
        String[] orderNos = {"BX202404010003", "BX202403010001", "BX202404100004"};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i + 2);
            @SuppressWarnings("unchecked")
            RecyclerView tab = list(orders, (Class<? extends Fragment>) tabs[i]);
            int count = expected[i];
            waitUntil(tabs[i].getSimpleName(), () -> items(tab) == count);
            assertNotNull(findText(row(tab, 0), orderNos[i]));
        }
    }
}

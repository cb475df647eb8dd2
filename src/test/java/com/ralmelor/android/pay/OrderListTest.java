/*
 * Exercises the my-orders screen, PayInfoActivity, whose tabs each host a fragment with a paged
 * order list, and checks that row buttons change the orders in the backend store. orders opens the
 * screen on a tab. list polls the fragment manager until that tab's fragment shows a given number
 * of rows. row and position map an order number to its adapter position and its bound row view.
 * act chains a row button, its confirm dialog and the status text the row should show afterwards.
 * The orderStatus values checked are -1 after cancel, 1 after paying, 2 after shipping, 3 after
 * receipt and 4 after a comment.
 */
package com.ralmelor.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralmelor.android.R;
import com.ralmelor.android.index.homedetail.CommentActivity;
import com.ralmelor.android.order.OrderTestCase;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.fragment.AllOrderFragment;
import com.ralmelor.android.pay.fragment.OnSellFragment;
import com.ralmelor.android.pay.fragment.SelledoffFragment;
import com.ralmelor.android.pay.fragment.WaitSendgoodsFragment;
import com.ralmelor.android.pay.fragment.WaitingPayFragment;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.ralmelor.android.user.logistics.LogisticsActivity;
import com.ralmelor.android.user.ordercomment.OrderCommentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class OrderListTest extends OrderTestCase {

    /** My orders opened on a tab, as the mine tab's entries open it. */
    private static PayInfoActivity orders(int tab) {
        // EXTRA_TABPOSITION picks the starting tab; 0 is the all tab and 1 the waiting-for-payment
        // tab in these tests.
        return start(PayInfoActivity.class, intent(PayInfoActivity.class)
                .putExtra(PayInfoActivity.EXTRA_TABPOSITION, tab));
    }

    /** The list of the tab's fragment once it shows count orders. */
    private static RecyclerView list(PayInfoActivity activity, Class<? extends Fragment> tab, int count) {
        // A one-slot array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(tab.getSimpleName() + " with " + count, () -> {
            // The fragments are searched again on every poll because the tab's fragment and its
            // view may appear after the screen starts; each tab's list is found by the same
            // rv_coupon id.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.rv_coupon);
                }
            }
            // The wait ends only when the adapter holds exactly count items, so a partly loaded
            // list keeps the wait going.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    /** The row of that order, scrolled into view. */
    private static View row(RecyclerView list, String orderNo) {
        // position searches the adapter data, so the order is found even when its row is off
        // screen.
        int position = position(list, orderNo);
        if (position < 0) {
            throw new AssertionError("no row " + orderNo);
        }
        // A RecyclerView binds only rows in view, so the row is scrolled in and its holder is
        // waited for before its view is returned.
        list.scrollToPosition(position);
        waitFor("row " + orderNo, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The order's position in the list, or -1. */
    @SuppressWarnings("unchecked")
    private static int position(RecyclerView list, String orderNo) {
        // The list's adapter must be a BaseQuickAdapter of order records, or this cast throws
        // ClassCastException.
        List<OrderInfoBean.Data.Records> data = ((com.chad.library.adapter.base.BaseQuickAdapter<OrderInfoBean.Data.Records, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getOrderNo().equals(orderNo)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a row's button, confirms its dialog and waits for the row to show status. */
    private static void act(RecyclerView list, String orderNo, String button, String question, String status) {
        // The row is looked up again inside the wait because rebinding after the status change may
        // put the order in a different view.
        clickText(row(list, orderNo), button);
        clickText(dialogWith(question), "确定");
        waitFor(status, () -> findText(row(list, orderNo), status) != null);
    }

    private static int status(String orderNo) {
        return order(orderNo).get("orderStatus").getAsInt();
    }

    /** C4: the all tab pages by six; rows show logistics, cancel, confirm receipt, activate and ship, on the server too. */
    @Test
    public void allTabPagesAndItsRowActionsMoveTheOrders() {
        signIn("test");
        PayInfoActivity orders = orders(0);
        RecyclerView all = list(orders, AllOrderFragment.class, 6);
        // The first page holds 6 orders, and loading more brings the list to 10.
        loadMore((SmartRefreshLayout) all.getParent(), "second page", () -> all.getAdapter().getItemCount() == 10);

        // Cancelling an unpaid order changes its row and moves it to -1 on the server as well.
        act(all, "2024050910000001", "取消订单", "是否取消订单", "取消交易");
        assertEquals(-1, status("2024050910000001"));
        clickText(row(all, "2024050710000005"), "查看物流");
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        assertEquals("快递公司：顺丰速运", text(logistics, R.id.tv_order_info_express_firm));
        assertEquals("快递单号：SF100005", text(logistics, R.id.tv_order_info_express_number));
        // Confirming receipt of the shipped order with logistics sets status 3.
        act(all, "2024050710000005", "确认收货", "是否确认收货", "已完成");
        assertEquals(3, status("2024050710000005"));
        act(all, "2024050810000004", "发货", "是否商品发货", "已发货");
        assertEquals(2, status("2024050810000004"));
        // Activation is checked on the server's isActivate flag rather than on the row.
        clickText(row(all, "2024050810000003"), "激活");
        clickText(dialogWith("是否确认激活"), "确定");
        waitFor("activated", () -> order("2024050810000003").get("isActivate").getAsInt() == 1);
    }

    /** C4: the status tabs list their orders; an unpaid points order is paid again with points and the password. */
    @Test
    public void statusTabsListTheirOrdersAndPayAgainWithPoints() {
        JsonObject account = signIn("test");
        PayInfoActivity orders = orders(1);
        // The waiting-for-payment tab lists two orders.
        RecyclerView waiting = list(orders, WaitingPayFragment.class, 2);
        assertNotNull(findText(row(waiting, "2024050910000001"), "合计：¥138.8"));
        clickText(row(waiting, "2024050910000002"), "去付款");
        // The pay-method dialog leads to the password pad, and paying with points turns the row to
        // paid in place.
        clickText(dialogWith("选择支付方式"), "立即支付");
        typeCode("123456");
        waitFor("paid", () -> findText(row(waiting, "2024050910000002"), "已付款") != null);
        assertEquals(1, status("2024050910000002"));
        // The points balance is read from the signed-in account after paying.
        assertEquals(50, account.get("integral").getAsInt());

        // Tabs are switched by tapping their title in the ct_coupon tab bar.
        clickText(orders.findViewById(R.id.ct_coupon), "待发货");
        RecyclerView toShip = list(orders, WaitSendgoodsFragment.class, 5);
        act(toShip, "2024050810000004", "回收", "确定回收此商品", "回收中");
        // Recycling sets startupStatus to 2, and the order then shows under the recycling tab.
        assertEquals(2, order("2024050810000004").get("startupStatus").getAsInt());
        clickText(orders.findViewById(R.id.ct_coupon), "回收中");
        list(orders, OnSellFragment.class, 2);
        clickText(orders.findViewById(R.id.ct_coupon), "已回收");
        assertNotNull(row(list(orders, SelledoffFragment.class, 1), "2024050310000009"));
    }

    /** C4: 评价 shows the order's goods, refuses an empty comment, stores it on each goods and marks the row once. */
    @Test
    public void commentIsStoredOnTheOrdersGoodsAndMarksTheRow() {
        signIn("test");
        // A controller is used instead of start so the test can pause and resume the orders screen
        // around the comment screen, as leaving and returning to it would.
        ActivityController<PayInfoActivity> controller = controller(PayInfoActivity.class,
                intent(PayInfoActivity.class).putExtra(PayInfoActivity.EXTRA_TABPOSITION, 0));
        RecyclerView all = list(controller.get(), AllOrderFragment.class, 6);
        clickText(row(all, "2024050610000006"), "评价");
        controller.pause();
        OrderCommentActivity comment = next(controller.get(), OrderCommentActivity.class);
        assertNotNull(findText(content(comment), "东北大米"));
        // The first submit has no text and must be refused with a toast.
        click(comment, R.id.btn_commit);
        assertEquals("请输入评价内容", latestToast());
        type(comment, R.id.et_order_comment, "米很香");
        click(comment, R.id.btn_commit);
        waitUntil("commented", comment::isFinishing);
        assertEquals(4, status("2024050610000006"));
        controller.resume();
        // After resuming, the commented row must show its commented mark.
        waitFor("row commented", () -> findText(row(all, "2024050610000006"), "已评价") != null);
        int position = position(all, "2024050610000006");
        // A copy of an existing order with a new number and a later createTime is added to the
        // store to check that a refresh puts it first.
        JsonObject newer = order("2024050910000001").deepCopy();
        newer.addProperty("orderNo", "2099010110000001");
        newer.addProperty("createTime", "2099-01-01 00:00:00");
        backend.store().array("orders").add(newer);
        assertTrue("refresh is off", ((SmartRefreshLayout) all.getParent()).autoRefresh());
        // The new order lands at position 0 while the first page still holds 6 items, so every
        // older order shifts down one.
        waitFor("refreshed", () -> position(all, "2099010110000001") == 0 && items(all) == 6);
        // Another pause and resume after the refresh must not put a stale mark onto the shifted
        // list.
        controller.pause().resume();
        idle();
        all.scrollToPosition(position);
        waitFor("row " + position, () -> all.findViewHolderForAdapterPosition(position) != null);
        // The old position now holds the order that sat one above the commented one, and it must
        // not carry the commented mark, which belongs to the order, not to the row slot.
        assertNull(findText(row(all, position), "已评价"));

        // The comment is stored on goods 102, so that goods' comment list shows it first.
        CommentActivity comments = start(CommentActivity.class, intent(CommentActivity.class).putExtra("goodsId", "102"));
        assertEquals("米很香", text(row(comments.findViewById(R.id.rv_comment), 0), R.id.tv_comment_content));
    }

    /** C4: bank-card and member-card orders show their own totals, and a reused row shows the next order's own. */
    @Test
    public void rowShowsItsOwnTotalAfterABankCardOrder() {
        signIn("test");
        // Order ...0001 becomes a paid bank-card order and ...0005 a member-card one, so each
        // total must come from the order's own amount.
        order("2024050910000001").addProperty("orderStatus", 1);
        order("2024050910000001").addProperty("payType", 5);
        order("2024050710000005").addProperty("payType", 6);
        RecyclerView all = list(orders(0), AllOrderFragment.class, 6);
        assertNotNull(findText(row(all, "2024050910000001"), "合计：¥138.8"));
        assertNotNull(findText(row(all, "2024050710000005"), "合计：¥39.8"));
        // Scrolling to these rows in turn, one of them twice, moves views in and out of the list
        // so later rows can be bound into reused views.
        for (String orderNo : new String[]{"2024050810000004", "2024050610000006", "2024050810000004"}) {
            row(all, orderNo);
        }
        // The row of order ...0002 must show its own 150 total, not one left over from an order
        // shown before in that view.
        assertNotNull(findText(row(all, "2024050910000002"), "合计：¥150"));
    }

    /** C4: a goods row opens the order's detail. */
    @Test
    public void goodsRowOpensTheOrderDetail() {
        signIn("test");
        PayInfoActivity orders = orders(0);
        RecyclerView all = list(orders, AllOrderFragment.class, 6);
        // Tapping the goods name in the row opens that order's detail.
        clickText(row(all, "2024050910000001"), "纯棉T恤");
        SupplyOrderInfoActivity detail = next(orders, SupplyOrderInfoActivity.class);
        waitUntil("detail", () -> "2024050910000001".equals(text(detail, R.id.tv_order_info_number)));
        assertEquals("待付款", text(detail, R.id.tv_address_status));
        assertEquals("¥138.8", text(detail, R.id.tv_order_info_actual_price));
        assertEquals("广东省 深圳市 南山区 科技园路1号", text(detail, R.id.tv_order_address));
    }
}

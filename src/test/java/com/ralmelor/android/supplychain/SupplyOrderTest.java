/*
 * Robolectric UI tests drive the supply-chain order screens against the test backend, whose order
 * and account records each test may edit before acting and reads back afterwards. openOrders signs
 * in, reaches the order list through the mine tab and returns only once the first page is in.
 * openDetail signs in, starts the order detail directly from an intent carrying the order number,
 * and returns once its content view is visible. From there the tests walk into pick-up,
 * consignment, settlement and rule pages. They assert both the on-screen text and the backend
 * fields the UI changed, such as orderStatus, supplyType and the account's money.
 */
package com.ralmelor.android.supplychain;

import static com.ralmelor.android.supplychain.SupplyGoodsTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.order.OrderTestCase;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.order.SupplyOrderActivity;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.ralmelor.android.supplychain.orderInfo.record.SettleRecordActivity;
import com.ralmelor.android.supplychain.orderInfo.record.SettleRecordInfoActivity;
import com.ralmelor.android.supplychain.pickupgoods.PickupGoodsActivity;
import com.ralmelor.android.supplychain.pickupgoods.SalegoodsActivity;
import com.ralmelor.android.supplychain.pickupgoods.SalesApplyActivity;
import com.ralmelor.android.supplychain.web.SupplywebActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w400dp-h3000dp")
public class SupplyOrderTest extends OrderTestCase {

    /**
     * Returns the list only after its first page shows exactly six rows. Callers can then pull up
     * for page two or switch tabs knowing page one is loaded. A change in the fixture's order
     * count shows up as a failure here rather than in the caller.
     */
    private static SupplyOrderActivity openOrders() {
        signIn("test");
        MainActivity main = start(MainActivity.class);
        // The tab titled 我的 holds the card entry that opens the supply order list.
        clickText(main.findViewById(R.id.main_tablayout), "我的");
        click(main, R.id.ll_mine_card);
        SupplyOrderActivity orders = next(main, SupplyOrderActivity.class);
        waitUntil("orders", () -> items(orders.findViewById(R.id.rv_supply_title_data)) == 6);
        return orders;
    }

    /**
     * Skips the list and opens one order by number. Each call signs in again and starts a fresh
     * activity, so a test can edit backend data and reopen the same order to see the change.
     */
    private static SupplyOrderInfoActivity openDetail(String orderNo) {
        signIn("test");
        SupplyOrderInfoActivity detail = start(SupplyOrderInfoActivity.class,
                intent(SupplyOrderInfoActivity.class).putExtra("orderinfoNo", orderNo));
        // ll_loading_data turning visible is taken as the order's data having arrived. Assertions
        // made before that point would read empty views.
        waitUntil("order", () -> detail.findViewById(R.id.ll_loading_data).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** P4: the mine tab's supply orders page by tab and show bank-card and line totals; an unpaid one is cancelled; a kept one is bought again. */
    @Test
    public void ordersPageByTabCancelAndBuyAgain() {
        // Setting payType on this order before the list loads is what makes the first page show
        // both total formats at once: one with the ¥ sign and one without.
        order("2024050810000103").addProperty("payType", 5);
        SupplyOrderActivity orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.rv_supply_title_data);
        assertNotNull(findText(list, "合计：¥1280"));
        assertNotNull(findText(list, "合计：1280"));
        // Pulling up loads the second page, so the row count grows from 6 to 7.
        pullUp(orders.findViewById(R.id.smartrefreshlayout));
        waitUntil("second page", () -> items(list) == 7);

        // The unpaid tab filters the same RecyclerView down to a single row. That row is the order
        // that gets cancelled below.
        clickText(orders.findViewById(R.id.rv_supply_title), orders.getString(R.string.supply_waitpay));
        waitUntil("unpaid", () -> items(list) == 1);
        // Cancelling goes through a confirm dialog. Afterwards the row must show 取消交易 instead of
        // the pay button, and the backend must store orderStatus -1.
        clickText(list, "取消订单");
        clickText(dialogView(), "确定");
        waitUntil("cancelled", () -> findText(list, "取消交易") != null);
        assertNull(findText(list, "去付款"));
        assertEquals(-1, order("2024051010000101").get("orderStatus").getAsInt());

        // The sending tab holds four rows, and they cover both the kept-for-pick-up and the
        // supplying states.
        clickText(orders.findViewById(R.id.rv_supply_title), orders.getString(R.string.supply_sending));
        waitUntil("kept", () -> items(list) == 4 && findText(list, "待提货") != null);
        assertNotNull(findText(list, "供货中"));
        assertNotNull(findText(list, orders.getString(R.string.supply_order_status2)));
        clickText(list, "再来一单");
        // 再来一单 starts the goods detail for this order's goods. That goods id, 701, is passed as
        // the "id" extra.
        assertEquals("701", started(orders, HomeInfoActivity.class).getStringExtra("id"));
    }

    /** P4: an unpaid order is paid from the list with the balance and the pay password; a wrong one is told. */
    @Test
    public void unpaidOrderIsPaidFromTheList() {
        SupplyOrderActivity orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.rv_supply_title_data);
        clickText(list, "去付款");
        click(dialogWith("金豆支付"), R.id.btn_pay_order);
        // The first code is wrong and only produces the 支付密码错误 toast; orderStatus stays 0. Paying
        // again with the right code moves it to 1.
        typeCode("111111");
        waitFor("refused", () -> "支付密码错误".equals(latestToast()));
        assertEquals(0, order("2024051010000101").get("orderStatus").getAsInt());
        clickText(list, "去付款");
        click(dialogWith("金豆支付"), R.id.btn_pay_order);
        typeCode("123456");
        waitFor("paid", () -> findText(list, "去付款") == null && findText(list, "待提货") != null);
        assertEquals(1, order("2024051010000101").get("orderStatus").getAsInt());
        // The balance is checked straight from the account record with a 0.001 tolerance, because
        // money is stored as a double.
        assertEquals(410.0, backend.store().find("accounts", "id", 1001).get("money").getAsDouble(), 0.001);
    }

    /** P4: the bank card is refused an order that the cloud value doesn't cover, before any SMS code. */
    @Test
    public void bankCardPayNeedsTheCloudValueToo() {
        SupplyOrderActivity orders = openOrders();
        // The cloud value is lowered after the list has loaded, so only the pay step sees the
        // smaller amount.
        backend.store().find("accounts", "id", 1001).addProperty("cloudWarehouseFund", 10);
        clickText(orders.findViewById(R.id.rv_supply_title_data), "去付款");
        click(dialogWith("金豆支付"), R.id.rl_union_pay);
        // Choosing a card and confirming the pay method is the point where the cloud value is
        // checked.
        clickText(dialogWith("选择银行卡"), "工商银行(6222020200001234)");
        clickText(dialogWith("确认支付方式"), "确定");
        waitUntil("refused", () -> ShadowToast.showedToast("云仓值不足"));
        // No smsCode on the order proves the refusal came before any SMS code was requested.
        assertFalse(order("2024051010000101").has("smsCode"));
        assertEquals(0, order("2024051010000101").get("orderStatus").getAsInt());
    }

    /** P4: the order detail shows each supply state: kept for pick-up, supplying with its progress, finished. */
    @Test
    public void orderDetailShowsTheSupplyState() {
        // This order is kept for pick-up, so the pick-up card is shown with its warehouse and the
        // -50 cloud value.
        SupplyOrderInfoActivity kept = openDetail("2024050910000102");
        assertEquals("待提货", text(kept, R.id.tv_pay_goods_status));
        assertEquals(View.VISIBLE, kept.findViewById(R.id.ll_tihuo_card).getVisibility());
        assertEquals("杭州一号仓", text(kept, R.id.tv_tihuo_cangku));
        assertEquals("-50", text(kept, R.id.tv_yuncang_vlaue));

        // A supplying order shows its progress and remaining count instead, and the pick-up card
        // is hidden.
        SupplyOrderInfoActivity supplying = openDetail("2024050710000104");
        assertEquals("已供货40%", text(supplying, R.id.tv_progreess_finish));
        assertEquals("(剩余12)", text(supplying, R.id.tv_shengyu));
        assertEquals(View.GONE, supplying.findViewById(R.id.ll_tihuo_card).getVisibility());

        SupplyOrderInfoActivity finished = openDetail("2024050610000105");
        assertEquals("供货完成", text(finished, R.id.tv_supply_status));
    }

    /** P5: pick-up is applied for and withdrawn; the warehouse address waits for approval. */
    @Test
    public void pickupIsAppliedForAndWithdrawn() {
        SupplyOrderInfoActivity detail = openDetail("2024050910000102");
        // tv_tihuo opens the pick-up screen for this order. The warehouse address stays a
        // placeholder (申请通过后显示) until an application is approved.
        click(detail, R.id.tv_tihuo);
        PickupGoodsActivity pickup = next(detail, PickupGoodsActivity.class);
        waitUntil("pick-up info", () -> "张三".equals(text(pickup, R.id.tv_take_preson)));
        assertEquals("杭州一号仓", text(pickup, R.id.tv_warehouse));
        assertEquals("申请通过后显示", text(pickup, R.id.tv_apply_for));
        // Applying goes through a confirm dialog. On success the button turns into 取消申请 and the
        // backend supplyType becomes 2.
        click(pickup, R.id.tv_apply_goods);
        clickText(dialogView(), "确定");
        waitFor("applied", () -> "取消申请".contentEquals(((TextView) pickup.findViewById(R.id.tv_apply_goods)).getText()));
        assertEquals(2, order("2024050910000102").get("supplyType").getAsInt());
        // The same success also starts SalesApplyActivity, which shows that the application was
        // submitted.
        SalesApplyActivity applied = next(pickup, SalesApplyActivity.class);
        assertNotNull(findText(content(applied), "提货申请已提交"));

        // Tapping the same button now withdraws the application. The pick-up screen finishes and
        // supplyType returns to 1.
        click(pickup, R.id.tv_apply_goods);
        clickText(dialogView(), "确定");
        waitUntil("withdrawn", pickup::isFinishing);
        assertEquals(1, order("2024050910000102").get("supplyType").getAsInt());
    }

    /** P5: a presale order can be picked up once its time is past, not before; an approved application shows the address. */
    @Test
    public void pickupWaitsForThePresaleTimeAndShowsTheApprovedAddress() {
        // A presale order whose presale period is still running shows a countdown beginning with
        // 剩余 in the detail.
        SupplyOrderInfoActivity presale = openDetail("2024050810000103");
        waitUntil("countdown", () -> presale.findViewById(R.id.tv_tihuo_handler_time).isShown()
                && text(presale, R.id.tv_tihuo_handler_time).startsWith("剩余"));
        click(presale, R.id.tv_tihuo);
        PickupGoodsActivity early = next(presale, PickupGoodsActivity.class);
        // Applying before the presale ends only shows a toast, and supplyType stays at 1.
        click(early, R.id.tv_apply_goods);
        assertEquals("预售商品，预售期满后可申请提货", latestToast());
        assertEquals(1, order("2024050810000103").get("supplyType").getAsInt());

        // Moving presaleEnd one second into the past and reopening the detail makes the order due.
        // The pick-up screen then invites an application, and applying sets supplyType to 2.
        order("2024050810000103").addProperty("presaleEnd", System.currentTimeMillis() - 1000);
        SupplyOrderInfoActivity due = openDetail("2024050810000103");
        click(due, R.id.tv_tihuo);
        PickupGoodsActivity ready = next(due, PickupGoodsActivity.class);
        assertEquals("点击申请提货，获取仓库地址", text(ready, R.id.tv_wait_goods_day));
        click(ready, R.id.tv_apply_goods);
        clickText(dialogView(), "确定");
        waitUntil("applied", () -> order("2024050810000103").get("supplyType").getAsInt() == 2);

        // This order already has an approved application. Its pick-up screen shows a full address,
        // starting with the province, and offers withdrawal.
        SupplyOrderInfoActivity reviewed = openDetail("2024050510000106");
        click(reviewed, R.id.tv_tihuo);
        PickupGoodsActivity approved = next(reviewed, PickupGoodsActivity.class);
        waitUntil("address", () -> text(approved, R.id.tv_apply_for).startsWith("浙江省杭州市"));
        assertEquals("取消申请", text(approved, R.id.tv_apply_goods));
    }

    /** P5: kept goods are consigned after the rules are ticked; goods under pick-up review can't be. */
    @Test
    public void keptGoodsAreConsignedOnceTheRulesAreTicked() {
        SupplyOrderInfoActivity detail = openDetail("2024050910000102");
        click(detail, R.id.tv_tihuo);
        PickupGoodsActivity pickup = next(detail, PickupGoodsActivity.class);
        // tv_sales_goods opens the consignment screen. Its quote shows a total of 620 next to a
        // unit price of 62, which is ten times the unit price.
        click(pickup, R.id.tv_sales_goods);
        SalegoodsActivity sale = next(pickup, SalegoodsActivity.class);
        waitUntil("quote", () -> "620".equals(text(sale, R.id.tv_total_price)));
        assertEquals("62", text(sale, R.id.tv_dan_price));
        // Submitting before cb_closeaccount is ticked is refused with a toast about agreeing to
        // the trading rules.
        click(sale, R.id.btn_sale_goods);
        assertEquals("请同意蓝鲸商城交易规则后", latestToast());
        click(sale, R.id.cb_closeaccount);
        click(sale, R.id.btn_sale_goods);
        // A successful consignment finishes the screen, sets supplyType to 0, and starts
        // SalesApplyActivity with the success text.
        waitUntil("consigned", sale::isFinishing);
        assertEquals(0, order("2024050910000102").get("supplyType").getAsInt());
        assertNotNull(findText(content(next(sale, SalesApplyActivity.class)), "寄卖成功"));

        // This order is under pick-up review (supplyType 2), so consignment is refused even with
        // the rules ticked. supplyType stays 2.
        SupplyOrderInfoActivity reviewed = openDetail("2024050510000106");
        click(reviewed, R.id.tv_tihuo);
        PickupGoodsActivity underReview = next(reviewed, PickupGoodsActivity.class);
        click(underReview, R.id.tv_sales_goods);
        SalegoodsActivity refused = next(underReview, SalegoodsActivity.class);
        click(refused, R.id.cb_closeaccount);
        click(refused, R.id.btn_sale_goods);
        waitUntil("refused", () -> "提货申请审核中".equals(latestToast()));
        assertEquals(2, order("2024050510000106").get("supplyType").getAsInt());
    }

    /** P6: a finished order's settlement records page and open their detail. */
    @Test
    public void settlementRecordsPageAndOpenTheirDetail() {
        SupplyOrderInfoActivity detail = openDetail("2024050610000105");
        // Only the finished order is used here; its detail has the settlement records entry.
        click(detail, R.id.tv_settle_records);
        SettleRecordActivity records = next(detail, SettleRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        waitUntil("first page", () -> items(list) == 6);
        // The first page holds six records, and pulling up adds a seventh.
        pullUp(records.findViewById(R.id.smartrefreshlayout));
        waitUntil("second page", () -> items(list) == 7);
        // The record is opened by its time text. Its detail shows +28 beans, a settle number of -2
        // and the owning order number.
        clickText(list, "2024-05-06 12:00:00");
        SettleRecordInfoActivity record = next(records, SettleRecordInfoActivity.class);
        waitUntil("record", () -> "+28".equals(text(record, R.id.tv_jindou)));
        assertEquals("-2", text(record, R.id.tv_settle_number));
        assertEquals("2024050610000105", text(record, R.id.tv_orderno));
    }

    /** P6: each rule key its callers pass shows its text, and the title once the page scrolls. */
    @Test
    @Config(qualifiers = "w400dp-h160dp")
    public void rulePagesShowTheTextOfEachKey() {
        // The 160dp-high screen makes the rule text taller than the view, so the scrollTo below
        // can actually move the content.
        signIn("test");
        HomeInfoActivity goods = SupplyGoodsTest.openDetail("701");
        click(goods, R.id.tv_detail_reddou_shop);
        // The goods detail's rules entry passes the key "gylsp" in the RULES extra.
        assertEquals("gylsp", started(goods, SupplywebActivity.class).getStringExtra("RULES"));
        String[][] keys = {{"gylsp", "供应链商品说明"}, {"gylspgz", "供应链商品规则"}, {"hd", "红豆定制商品规则"},
                {"cm", "串码定制商品规则"}, {"cyz", "创业值定制商品规则"}};
        // Each key starts its own rules page and waits for that key's text.
        for (String[] key : keys) {
            SupplywebActivity page = start(SupplywebActivity.class,
                    intent(SupplywebActivity.class).putExtra("RULES", key[0]));
            waitUntil(key[0], () -> key[1].equals(text(page, R.id.tv_supply_rules)));
            // Only the two keys starting with gylsp are checked after scrolling 20px. For gylsp
            // the title becomes 供应链商品; for gylspgz it becomes the page's own text.
            if (key[0].startsWith("gylsp")) {
                page.findViewById(R.id.scrollView).scrollTo(0, 20);
                assertEquals(key[0].equals("gylsp") ? "供应链商品" : "供应链商品规则",
                        text(page, R.id.tv_supply_title));
            }
        }
    }
}

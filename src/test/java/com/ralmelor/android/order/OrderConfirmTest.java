/*
 * Robolectric tests of order submission from ComfirmOrderActivity, in buy-now mode through buyNow
 * and in cart mode through a list of cart ids. Each test signs in and may change the account or
 * cart in the backend store first; the others wait for the preview total, submit, and check the
 * order appended to the store, while one submits at once. Screens opened for addresses or service
 * centres are left or changed behind the confirm screen, and its controller is paused and resumed
 * so the preview shows the change.
 */
package com.ralmelor.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralmelor.android.R;
import com.ralmelor.android.index.offlinecenter.LineServiceListActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderConfirmTest extends OrderTestCase {

    /** C2: the preview, another address from the picker, a coupon, remarks, then submit makes an unpaid order. */
    @Test
    public void previewTakesPickedAddressCouponAndRemarksAndSubmitCreatesTheOrder() {
        // Coupon 401 is given to the account before the screen opens, so the preview counts 1
        // usable coupon.
        JsonObject account = signIn("test");
        JsonArray coupons = new JsonArray();
        coupons.add("401");
        account.add("couponIds", coupons);
        ActivityController<ComfirmOrderActivity> controller =
                controller(ComfirmOrderActivity.class, buyNow("101", "1011", 3, 0, 0));
        ComfirmOrderActivity confirm = controller.get();
        waitUntil("preview", () -> "合计：¥147".equals(text(confirm, R.id.tv_cart_sum)));
        assertEquals("张三", text(confirm, R.id.tv_order_name));
        assertEquals("1张优惠卷可用", text(confirm, R.id.tv_order_coupon));

        click(confirm, R.id.rl_order_address);
        AddressManagerActivity picker = next(confirm, AddressManagerActivity.class);
        waitUntil("addresses", () -> findText(content(picker), "王五") != null);
        clickText(content(picker), "王五");
        // Picking an address finishes the picker at once.
        assertTrue(picker.isFinishing());
        // Pausing and resuming the confirm screen is what makes it show the picked address.
        controller.pause().resume();
        waitUntil("picked address", () -> "王五".equals(text(confirm, R.id.tv_order_name)));

        click(confirm, R.id.rl_coupon_list);
        clickText(dialogWith("满99减10"), "满99减10");
        // The coupon takes 10 off the 147 preview, giving 137.
        waitUntil("coupon applied", () -> "合计：¥137".equals(text(confirm, R.id.tv_cart_sum)));
        assertEquals("优惠卷-10.0元", text(confirm, R.id.tv_order_coupon));

        click(confirm, R.id.tv_order_remarks_edit);
        ((EditText) dialogWith("订单备注").findViewById(R.id.et_order_content)).setText("请尽快发货");
        clickText(dialogWith("订单备注"), "确定");
        assertEquals("请尽快发货", text(confirm, R.id.tv_order_remarks_edit));

        int before = backend.store().array("orders").size();
        click(confirm, R.id.btn_cart_settleaccounts);
        // Submitting appends one order whose price "137.00" carries the coupon, and the used
        // coupon leaves the account's couponIds.
        waitUntil("order", () -> backend.store().array("orders").size() == before + 1);
        JsonObject order = last("orders");
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("137.00", order.get("orderPrice").getAsString());
        assertEquals("请尽快发货", order.get("sellerRemark").getAsString());
        assertEquals("王五", order.getAsJsonObject("orderUserAddr").get("consignee").getAsString());
        assertEquals(3, order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject()
                .getAsJsonObject("orderDetail").get("goodsNum").getAsInt());
        assertEquals(0, account.getAsJsonArray("couponIds").size());
    }

    /** C2: submit tapped before the preview has answered asks for the address instead of failing. */
    @Test
    public void submitBeforeThePreviewAsksForTheAddress() {
        signIn("test");
        // The screen is built and submit clicked while this thread holds the store's monitor, so
        // any backend work that synchronises on the same store must wait until the block ends.
        synchronized (backend.store()) {
            ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class,
                    buyNow("101", "1011", 1, 0, 0)).setup().get();
            click(confirm, R.id.btn_cart_settleaccounts);
        }
        // With no address loaded yet, submit only shows this toast.
        assertEquals("请选择收货地址", latestToast());
        settle();
    }

    /** C2: goods sold through a service centre need one: submit is refused until the account has bound one. */
    @Test
    public void serviceCentreGoodsNeedABoundCentre() {
        JsonObject account = signIn("test");
        ActivityController<ComfirmOrderActivity> controller =
                controller(ComfirmOrderActivity.class, buyNow("109", "", 1, 0, 1));
        ComfirmOrderActivity confirm = controller.get();
        waitUntil("preview", () -> "合计：¥30".equals(text(confirm, R.id.tv_cart_sum)));
        click(confirm, R.id.btn_cart_settleaccounts);
        assertEquals("请选择服务中心", latestToast());
        click(confirm, R.id.rl_service_center);
        next(confirm, LineServiceListActivity.class);

        // The centre is bound by writing serviceCenterId to the account directly, and resuming
        // makes the preview show centre 202's name, after which submit goes through.
        account.addProperty("serviceCenterId", "202");
        controller.pause().resume();
        waitUntil("centre", () -> "城东服务中心".equals(text(confirm, R.id.tv_order_servicecenter)));
        int before = backend.store().array("orders").size();
        click(confirm, R.id.btn_cart_settleaccounts);
        waitUntil("order", () -> backend.store().array("orders").size() == before + 1);
    }

    /** C2 cart mode: lines of two sellers become one order holding both, and they leave the cart. */
    @Test
    public void cartModeSubmitsEverySellersLinesAndEmptiesTheCart() {
        signIn("test");
        JsonObject line = backend.store().find("carts", "id", "601").deepCopy();
        line.addProperty("id", "602");
        line.addProperty("goodsId", "108");
        backend.store().array("carts").add(line);
        ComfirmOrderActivity confirm = start(ComfirmOrderActivity.class,
                intent(ComfirmOrderActivity.class).putStringArrayListExtra("cartIds", new ArrayList<>(Arrays.asList("601", "602"))));
        // The preview sums both lines to 295.8.
        waitUntil("preview", () -> "合计：¥295.8".equals(text(confirm, R.id.tv_cart_sum)));
        int before = backend.store().array("orders").size();
        click(confirm, R.id.btn_cart_settleaccounts);
        waitUntil("order", () -> backend.store().array("orders").size() == before + 1);
        assertEquals(2, last("orders").getAsJsonArray("orderDetailList").size());
        // The single order holds both lines and joins the sellers' names, and both lines are
        // removed from the store's carts.
        assertEquals("优选生活馆、城东服务中心", last("orders").get("sellerName").getAsString());
        assertEquals(0, backend.store().array("carts").size());
    }
}

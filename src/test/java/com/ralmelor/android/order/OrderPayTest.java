/*
 * Drives the buy-now confirm screen through balance, bank-card and member-card payment, then
 * checks both the screens and the backend's stored order and account. Each test signs in, and
 * confirm opens ComfirmOrderActivity with the buy-now intent for one piece of goods 105 and waits
 * for its 19.9 total before any tap. The order under test is read as the newest entry of the
 * orders store, and the account object from signIn is read after paying, so balances are checked
 * against the 19.9 price. payType reads 3 for balance, 5 for bank card and 6 for member card;
 * orderStatus reads 1 when paid and 0 when not.
 */
package com.ralmelor.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralmelor.android.R;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.ralmelor.android.supplychain.sueeuss.OrderPayInfoActivity;

import org.junit.Test;

public class OrderPayTest extends OrderTestCase {

    /**
     * The intent carries an empty sku, quantity 1, and zero goods type and center flag.
     */
    private static ComfirmOrderActivity confirm(String goodsId, String total) {
        ComfirmOrderActivity confirm = start(ComfirmOrderActivity.class, buyNow(goodsId, "", 1, 0, 0));
        // Waiting on the total text keeps the settle tap from running before the preview has
        // loaded.
        waitUntil("preview", () -> total.equals(text(confirm, R.id.tv_cart_sum)));
        return confirm;
    }

    /** C3: balance pay asks for the pay password (409), takes the price, and the result's big button leads to the order. */
    @Test
    public void balancePayAsksThePasswordTakesTheMoneyAndShowsTheResult() {
        JsonObject account = signIn("test");
        ComfirmOrderActivity confirm = confirm("105", "合计：¥19.9");
        click(confirm, R.id.btn_cart_settleaccounts);
        typeCode("123456");
        // Paying finishes the confirm screen, so its finishing is the signal that the password
        // step was handled.
        waitFor("paid", confirm::isFinishing);
        JsonObject order = last("orders");
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(3, order.get("payType").getAsInt());
        // 1000 before paying, less the 19.9 total, gives 980.1; the third argument is the
        // tolerance for double rounding.
        assertEquals(980.1, account.get("money").getAsDouble(), 0.001);

        OrderPayInfoActivity result = next(confirm, OrderPayInfoActivity.class);
        assertEquals("支付成功 !", text(result, R.id.tv_order_pay_success_fail));
        assertEquals("订单编号:" + order.get("orderNo").getAsString(), text(result, R.id.tv_order_pay_number));
        clickText(content(result), "订单详情");
        SupplyOrderInfoActivity detail = next(result, SupplyOrderInfoActivity.class);
        // The detail loads its order asynchronously, so its number is polled until it matches the
        // paid order.
        waitUntil("detail", () -> order.get("orderNo").getAsString().equals(text(detail, R.id.tv_order_info_number)));
        assertEquals("金豆兑换", text(detail, R.id.tv_order_info_way));
    }

    /** C3: bank-card pay picks a card, confirms it, and the SMS code step pays the order. */
    @Test
    public void bankCardPayConfirmsTheCardThenTheSmsCode() {
        JsonObject account = signIn("test");
        ComfirmOrderActivity confirm = confirm("105", "合计：¥19.9");
        assertTrue(confirm.findViewById(R.id.rl_union_pay).isShown());
        click(confirm, R.id.rl_union_pay);
        click(confirm, R.id.btn_cart_settleaccounts);
        // The card label ends with the card number in brackets, and the confirm dialog must be
        // accepted before the SMS dialog with the masked phone appears.
        clickText(dialogWith("选择银行卡"), "工商银行(6222020200001234)");
        clickText(dialogWith("确认支付方式"), "确定");
        dialogWith("已发送至手机号138****0001");
        // The code the backend generated is read back from the stored order, so this step types
        // the right code.
        typeCode(last("orders").get("smsCode").getAsString());
        waitFor("paid", confirm::isFinishing);
        assertEquals(5, last("orders").get("payType").getAsInt());
        assertEquals(1, last("orders").get("orderStatus").getAsInt());
        // The balance stays at 1000 because the card, not the account, paid.
        assertEquals(1000, account.get("money").getAsDouble(), 0.001);
        assertEquals("支付成功 !", text(next(confirm, OrderPayInfoActivity.class), R.id.tv_order_pay_success_fail));
    }

    /** C3 rules: a wrong password is refused and leaves the order unpaid; too little money fails to the result. */
    @Test
    public void wrongPasswordAndTooLittleMoneyLeaveTheOrderUnpaid() {
        JsonObject account = signIn("test");
        ComfirmOrderActivity confirm = confirm("105", "合计：¥19.9");
        click(confirm, R.id.btn_cart_settleaccounts);
        typeCode("111111");
        // The screen finishes on a refused password as well, so the toast and the unpaid status
        // are what tell refusal from payment.
        waitFor("refused", confirm::isFinishing);
        assertEquals("支付密码错误", latestToast());
        assertEquals(0, last("orders").get("orderStatus").getAsInt());
        assertEquals(1000, account.get("money").getAsDouble(), 0.001);

        // Lowering the balance to 5, under the 19.9 total, makes the next balance payment fail
        // even though the password is right.
        account.addProperty("money", 5);
        ComfirmOrderActivity again = confirm("105", "合计：¥19.9");
        click(again, R.id.btn_cart_settleaccounts);
        typeCode("123456");
        waitFor("failed", again::isFinishing);
        OrderPayInfoActivity result = next(again, OrderPayInfoActivity.class);
        assertEquals("支付失败 !", text(result, R.id.tv_order_pay_success_fail));
        assertEquals(0, last("orders").get("orderStatus").getAsInt());
        // On failure the result screen offers the order list instead of the order detail.
        clickText(content(result), "查看订单");
        next(result, PayInfoActivity.class);
    }

    /** C3 rules: the member card pays from its own money; a wrong SMS code fails the bank-card payment. */
    @Test
    public void memberCardPaysFromItsMoneyAndAWrongSmsCodeFails() {
        JsonObject account = signIn("test");
        ComfirmOrderActivity confirm = confirm("105", "合计：¥19.9");
        assertEquals("会员卡支付", text(confirm, R.id.tv_clmember_title));
        click(confirm, R.id.rl_clmember_pay);
        click(confirm, R.id.btn_cart_settleaccounts);
        typeCode("123456");
        waitFor("paid", confirm::isFinishing);
        assertEquals(6, last("orders").get("payType").getAsInt());
        // The member card's money ends at 280.1, which is 19.9 below 300.
        assertEquals(280.1, account.get("clMemberCarMoney").getAsDouble(), 0.001);

        ComfirmOrderActivity card = confirm("105", "合计：¥19.9");
        click(card, R.id.rl_union_pay);
        click(card, R.id.btn_cart_settleaccounts);
        clickText(dialogWith("选择银行卡"), "招商银行(4391880000005678)");
        clickText(dialogWith("确认支付方式"), "确定");
        // No SMS dialog is awaited here, so the wait is on the stored order gaining its smsCode
        // before a code is typed.
        waitFor("SMS code sent", () -> last("orders").has("smsCode"));
        // Types a code sure to differ from the stored one: a stored 000000 gets 111111, and any
        // other code gets 000000.
        typeCode(last("orders").get("smsCode").getAsString().equals("000000") ? "111111" : "000000");
        waitFor("failed", card::isFinishing);
        assertEquals("支付失败 !", text(next(card, OrderPayInfoActivity.class), R.id.tv_order_pay_success_fail));
        // A failed card payment leaves the order unpaid.
        assertEquals(0, last("orders").get("orderStatus").getAsInt());
    }
}

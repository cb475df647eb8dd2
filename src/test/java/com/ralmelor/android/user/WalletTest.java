/*
 * Drives the wallet screens of the mine tab as a signed-in user against the test backend. One test
 * reads the gold bean balance, exchanges red beans for red-code coupons and pages through the
 * coupon records. The other reads the cloud bean balance, is refused below the exchange minimum,
 * exchanges 100 with the 5% fee and finds the credit in the gold bean details. Each test signs in
 * first, so that mineTab waits for the profile, and checks both the screen texts and the account
 * object that signIn returned.
 */
package com.ralmelor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcActivity;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcRecordActivity;
import com.ralmelor.android.user.goldbean.GoldBeanActivity;
import com.ralmelor.android.user.supplyhouse.YdValueActivity;
import com.ralmelor.android.user.supplyhouse.YdWithdrawalActivity;
import com.ralmelor.android.user.supplyhouse.YdWithdrawalResultActivity;
import com.ralmelor.android.user.wallet.WalletListActivity;

import org.junit.Test;

public class WalletTest extends UserTestCase {

    @Test
    public void goldBeansShowAndRedBeansExchangeIntoRedCodeCouponsWhoseRecordsPage() {
        // The account object is read again after each exchange, so the asserted balances are the
        // backend's state, not the screen's.
        JsonObject account = signIn("test");
        MainActivity main = mineTab().get();
        GoldBeanActivity gold = open(main, R.id.rl_user_wallet, GoldBeanActivity.class).get();
        waitUntil("gold beans", () -> "1000".equals(text(gold, R.id.tv_gold_vlaue)));
        assertEquals("0", text(gold, R.id.tv_startup_gold_vlaue));

        // open clicks the entry on main even while the gold bean screen is in front, and returns
        // the activity that main started.
        ChangeHmbcActivity change = open(main, R.id.ll_user_recode, ChangeHmbcActivity.class).get();
        // Asking for 1000 is refused with the not-enough-red-beans toast, and then 100 succeeds.
        click(change, R.id.tv_price_1000);
        click(change, R.id.btn_change_save);
        waitUntil("refused", () -> "红豆不足".equals(latestToast()));
        click(change, R.id.tv_price_100);
        click(change, R.id.btn_change_save);
        waitUntil("exchanged", () -> "兑换成功".equals(latestToast()));
        // After the exchange of 100, the backend account is expected to hold 400 beans and 120
        // coupons.
        assertEquals(400, account.get("beans").getAsInt());
        assertEquals(120, account.get("redCodeCoupon").getAsInt());

        clickText(content(change), "红码券记录");
        ChangeHmbcRecordActivity records = next(change, ChangeHmbcRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("+100", text(records, R.id.tv_record_amount));
        // The first page holds 6 records and loading more brings the count to 9, so the second
        // page adds 3.
        loadMore(records.findViewById(R.id.smartrefreshlayout), "second page", () -> list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void cloudBeansListAndExchangeIntoGoldBeansAboveTheMinimumWithTheFeeWhichTheGoldBeanRecordsList() {
        JsonObject account = signIn("test");
        MainActivity main = mineTab().get();
        YdValueActivity value = open(main, R.id.rl_user_yundou, YdValueActivity.class).get();
        waitUntil("balance", () -> "200".equals(text(value, R.id.tv_supply_vlaue)));
        waitUntil("records", () -> ((RecyclerView) value.findViewById(R.id.rv_collect)).getAdapter().getItemCount() == 1);
        assertEquals("云仓收益", text(value, R.id.tv_record_remark));

        YdWithdrawalActivity exchange = open(value, R.id.tv_exchange_yd, YdWithdrawalActivity.class).get();
        // The terms come from the backend: minimum 10, available 200, fee 5%, with the benefit row
        // shown.
        waitUntil("terms", () -> "10".equals(text(exchange, R.id.tv_withdrawal_minimum)));
        assertEquals("200", text(exchange, R.id.tv_withdrawal_money));
        assertEquals("5%", text(exchange, R.id.tv_withdrawal_rate));
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.ll_benif_limit).getVisibility());
        // 5 is under the minimum of 10, and the toast is checked at once, without a wait.
        type(exchange, R.id.et_withdrawal_money, "5");
        click(exchange, R.id.btn_withdrawal_save);
        assertEquals("兑换云豆需10", latestToast());

        type(exchange, R.id.et_withdrawal_money, "100");
        click(exchange, R.id.btn_withdrawal_save);
        // The confirmation names 95, which is 100 less the 5% fee of 5.
        clickText(dialogWith("95"), "确定");
        waitUntil("exchanged", exchange::isFinishing);
        // 200 - 100 leaves 100 cloud beans, and money must end at 1095 once the 95 is credited.
        assertEquals(100, account.get("cloudMoney").getAsInt());
        assertEquals(1095, account.get("money").getAsInt());
        YdWithdrawalResultActivity result = next(exchange, YdWithdrawalResultActivity.class);
        assertEquals("兑换成功", text(result, R.id.tv_result));
        assertEquals("会员卡权益 10元", text(result, R.id.tv_result_benefit));
        click(result, R.id.btn_result_close);
        assertTrue(result.isFinishing());

        GoldBeanActivity gold = open(main, R.id.rl_user_wallet, GoldBeanActivity.class).get();
        WalletListActivity records = open(gold, R.id.rl_gold_vlaue, WalletListActivity.class).get();
        assertEquals("金豆明细", text(records, R.id.common_title_center));
        assertEquals("云豆兑换", text(records, R.id.tv_record_remark));
        // The newest gold bean detail row is this exchange, credited as +95.00.
        assertEquals("+95.00", text(records, R.id.tv_record_amount));
    }
}

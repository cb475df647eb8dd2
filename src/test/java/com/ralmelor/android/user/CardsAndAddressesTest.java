/*
 * Robolectric tests for the bank-card and shipping-address screens reached from the mine tab,
 * checking both what the screens show and what the test backend stores. The card test lists the
 * cards, unbinds one by long press, and adds another. Adding is gated by a real-name check and by
 * the card number matching the chosen bank. The second test signs in the "empty" account and
 * expects a dialog instead of the add screen. The address test deletes, edits, and adds through a
 * three-level region picker. It then opens the manager in pick mode, where tapping a row stores
 * its id in shared preferences and closes the screen.
 */
package com.ralmelor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralmelor.android.R;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.addcard.BankActivity;
import com.ralmelor.android.user.address.AddressEditActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class CardsAndAddressesTest extends UserTestCase {

    @Test
    public void bankCardsListUnbindAndAddAfterTheRealNameCheck() {
        signIn("test");
        BankActivity bank = open(mineTab().get(), R.id.rl_bank_card, BankActivity.class).get();
        // The count label 共(2)张 must agree with the two rows in rv_bank.
        waitUntil("cards", () -> "共(2)张".equals(text(bank, R.id.tv_card_number)));
        assertEquals(2, items(bank.findViewById(R.id.rv_bank)));
        assertNotNull(findText(content(bank), "6222020200001234"));

        ((RecyclerView) bank.findViewById(R.id.rv_bank)).getChildAt(0).performLongClick();
        // A long press on the first row brings up this confirm dialog. Confirming removes card
        // 4001 from the backend, and the label drops to one card.
        clickText(dialogWith("确定"), "确定");
        waitUntil("unbound", () -> "解绑成功".equals(latestToast()));
        assertEquals("共(1)张", text(bank, R.id.tv_card_number));
        assertNull(backend.store().find("bankcards", "id", "4001"));

        // ll_no_bank is the add entry. The add screen is started only after the real-name check
        // answers, so the test waits for a pending start rather than checking right after the
        // click.
        click(bank, R.id.ll_no_bank);
        waitUntil("real name checked", () -> shadowOf(bank).peekNextStartedActivity() != null);
        AddUnionCardActivity add = next(bank, AddUnionCardActivity.class);
        waitUntil("holder", () -> "张三".equals(text(add, R.id.tv_name)));
        click(add, R.id.tv_bank);
        pick("工商银行");
        // The first card number is refused as not matching the picked bank. Only the second number
        // is accepted, and it is then stored.
        type(add, R.id.et_card_number, "6217001111222233");
        type(add, R.id.et_card_phone_number, "13800000001");
        ((CheckBox) add.findViewById(R.id.cb_login_must)).setChecked(true);
        click(add, R.id.btn_commit);
        waitUntil("refused", () -> "卡号与所选银行不符".equals(latestToast()));
        type(add, R.id.et_card_number, "6222021111222233");
        click(add, R.id.btn_commit);
        waitUntil("added", add::isFinishing);
        // The new card is stored with the picked bank name and the signed-in account's userId,
        // 1001.
        JsonObject card = backend.store().find("bankcards", "cardNo", "6222021111222233");
        assertEquals("工商银行", card.get("bankName").getAsString());
        assertEquals(1001, card.get("userId").getAsInt());
    }

    @Test
    public void anAccountWithoutIdCardIsAskedForTheRealNameFirst() {
        signIn("empty");
        BankActivity bank = open(mineTab().get(), R.id.rl_bank_card, BankActivity.class).get();
        // With no cards, rv_bank is GONE.
        waitUntil("no cards", () -> bank.findViewById(R.id.rv_bank).getVisibility() == View.GONE);
        click(bank, R.id.ll_no_bank);
        dialogWith("请先上传资料完成实名认证");
        // getNextStartedActivity returning null proves the dialog took the place of the add
        // screen.
        assertNull(shadowOf(bank).getNextStartedActivity());
    }

    @Test
    public void addressesListDeleteEditAddAndPick() {
        signIn("test");
        ActivityController<AddressManagerActivity> controller =
                open(mineTab().get(), R.id.rl_address_manage, AddressManagerActivity.class);
        AddressManagerActivity manager = controller.get();
        waitUntil("addresses", () -> items(manager.findViewById(R.id.rv_address_manager)) == 2);
        // The displayed row joins the region parts with two spaces before the district, so the
        // expected text keeps them.
        assertNotNull(findText(content(manager), "广东省 深圳市  南山区 科技园路1号"));

        RecyclerView list = manager.findViewById(R.id.rv_address_manager);
        // Deleting the second row removes address 3002, leaving one row.
        click(list.getChildAt(1), R.id.tv_address_delete);
        waitUntil("deleted", () -> "删除成功".equals(latestToast()));
        assertEquals(1, items(manager.findViewById(R.id.rv_address_manager)));
        assertNull(backend.store().find("addresses", "id", 3002));

        // The editor shows the region of the remaining address, 3001, with single spaces. Saving
        // writes the new detail line to that record.
        click(list.getChildAt(0).findViewById(R.id.tv_address_edit));
        AddressEditActivity edit = next(manager, AddressEditActivity.class);
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.tv_address_region));
        type(edit, R.id.et_address_detail, "科技园路2号");
        click(edit, R.id.btn_address_submit);
        waitUntil("saved", edit::isFinishing);
        assertEquals("科技园路2号", backend.store().find("addresses", "id", 3001).get("address").getAsString());

        click(manager, R.id.btn_address);
        AddressEditActivity add = next(manager, AddressEditActivity.class);
        type(add, R.id.et_address_consignee, "李雷");
        type(add, R.id.et_address_mobile, "13700000000");
        type(add, R.id.et_address_detail, "福华路3号");
        settle();
        click(add, R.id.tv_address_region);
        // The region picker asks for three levels in turn: province, city, then district.
        pick("广东省");
        pick("深圳市");
        pick("福田区");
        assertEquals("广东省 深圳市 福田区", text(add, R.id.tv_address_region));
        click(add, R.id.btn_address_submit);
        waitUntil("added", add::isFinishing);
        // Pausing and resuming makes the manager reload. The count is back to 2: the one kept plus
        // the one added.
        controller.pause().resume();
        waitUntil("reloaded", () -> items(manager.findViewById(R.id.rv_address_manager)) == 2);
        assertNotNull(findText(content(manager), "广东省 深圳市  福田区 福华路3号"));

        // The boolean "addressId" extra opens the manager in pick mode.
        AddressManagerActivity pick = start(AddressManagerActivity.class,
                intent(AddressManagerActivity.class).putExtra("addressId", true));
        waitUntil("rows", () -> items(pick.findViewById(R.id.rv_address_manager)) == 2);
        // The -1 default shows that a 0 is already stored under addressId, rather than the key
        // being absent.
        assertEquals(0, prefs().getInt("addressId", -1));
        // Tapping a row in pick mode finishes the screen and saves that row's id, 3001.
        click(((RecyclerView) pick.findViewById(R.id.rv_address_manager)).getChildAt(0));
        assertTrue(pick.isFinishing());
        assertEquals(3001, prefs().getInt("addressId", 0));
    }
}

/*
 * Robolectric tests for the main screen's mine tab and the screens its entries open, run against
 * the test backend's fixture account and its stored browses, bulletins, versions and files. Tests
 * fill the tab from the signed-in account, then change backend records or end the session by
 * signing out the stored token. Resuming the activity then makes the tab reload. Some flows cross
 * several screens: paying an order with points and reading the points record, viewing goods and
 * finding them in browse history, editing the nickname and avatar, paging bulletins, and the about
 * screen's update download and agreement pages.
 */
package com.ralmelor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.fragment.WaitingPayFragment;
import com.ralmelor.android.user.addcard.BankActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.beansrecord.BeansRecordActivity;
import com.ralmelor.android.user.bulletin.BulletinActivity;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcActivity;
import com.ralmelor.android.user.fragment.browserecord.BrowseRecordActivity;
import com.ralmelor.android.user.fragment.personal.PersonalActivity;
import com.ralmelor.android.user.goldbean.GoldBeanActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.setting.VersionActivity;
import com.ralmelor.android.user.startupfund.StartupFundActivity;
import com.ralmelor.android.user.supplyhouse.SupplyValueActivity;
import com.ralmelor.android.user.supplyhouse.YdValueActivity;
import com.ralmelor.android.user.updatedetail.AgreementActivity;
import com.ralmelor.android.user.updatedetail.AgreementPriviceActivity;
import com.ralmelor.android.user.userpoint.UserPointActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class MineTabTest extends UserTestCase {

    @Test
    public void mineTabFillsFromTheAccountResetsWhenSignedOutAndEntriesOpenTheirScreens() {
        signIn("test");
        ActivityController<MainActivity> controller = mineTab();
        MainActivity main = controller.get();
        waitUntil("browse records", () -> "3".equals(text(main, R.id.tv_user_liu)));
        assertEquals("测试用户", text(main, R.id.tv_user_name));
        assertEquals("ID:1001", text(main, R.id.tv_user_create_date_id));
        assertEquals("1000金豆", text(main, R.id.tv_uert_jdtotal));
        assertEquals("500红豆", text(main, R.id.tv_uert_beanstotal));
        assertEquals("20", text(main, R.id.tv_user_recode));
        // ids and screens are parallel arrays: entry i must start screen i, so both arrays need
        // the same length and order.
        int[] ids = {R.id.cv_user, R.id.iv_nav_announcement, R.id.rl_bank_card, R.id.rl_address_manage,
                R.id.rl_user_wallet, R.id.ll_user_recode, R.id.rl_user_yundou, R.id.rl_about_sy};
        Class<?>[] screens = {PersonalActivity.class, BulletinActivity.class, BankActivity.class,
                AddressManagerActivity.class, GoldBeanActivity.class, ChangeHmbcActivity.class, YdValueActivity.class,
                VersionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            started(main, screens[i]);
        }

        // The session is ended on the backend only. Resuming makes the tab detect it, clear
        // ISLOGIN and reset its labels.
        backend.store().signOut(prefs().getString("AaccessToken", ""));
        controller.pause().resume();
        waitUntil("signed out", () -> !prefs().getBoolean("ISLOGIN", true));
        assertEquals("登录/注册", text(main, R.id.tv_user_tologin));
        assertEquals("0", text(main, R.id.tv_user_liu));
        // While signed out, the bank card entry sends the user to LoginActivity with tab position
        // 9. The about entry still opens VersionActivity without a login.
        click(main, R.id.rl_bank_card);
        assertEquals(9, started(main, LoginActivity.class).getIntExtra("EXTRA_TABPOSITION", 0));
        click(main, R.id.rl_about_sy);
        started(main, VersionActivity.class);
    }

    /** U1: the value screens show the amounts the tab hands them; a points payment is listed on the points screen. */
    @Test
    public void valueScreensShowTheTabsAmountsAndThePointsScreenListsAPointsPayment() {
        JsonObject account = signIn("test");
        // These fields are set before the tab is opened so that its first load already carries
        // them.
        account.addProperty("businessBeans", 30);
        account.addProperty("myStartupFund", 88.5);
        ActivityController<MainActivity> controller = mineTab();
        MainActivity main = controller.get();
        assertEquals("云仓值 300", text(open(main, R.id.tv_supply_vlaue, SupplyValueActivity.class).get(), R.id.tv_user_value));
        // The red beans screen shows the personal total, 500, together with the 30 business beans
        // set above.
        assertEquals("红豆 500\n商家红豆 30", text(open(main, R.id.rl_user_beans, BeansRecordActivity.class).get(), R.id.tv_user_value));
        assertEquals("创业值 88.5", text(open(main, R.id.tv_vlaue_startupfund, StartupFundActivity.class).get(), R.id.common_title_center));

        PayInfoActivity orders = open(main, R.id.ll_user_order_dfk, PayInfoActivity.class).get();
        // A one-element array lets the lambda hand the found row out of the wait.
        View[] row = new View[1];
        waitFor("points order", () -> {
            // Several order fragments can be attached at once, so the search is limited to the
            // waiting-pay one that already has a view.
            for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
                if (tab instanceof WaitingPayFragment && tab.getView() != null) {
                    row[0] = findText(tab.getView(), "2024050910000002");
                }
            }
            return row[0] != null;
        });
        // Climbs from the matched text to the RecyclerView's direct child, which is the whole row.
        // This makes the click land on that order's own pay button.
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        clickText(row[0], "去付款");
        clickText(dialogWith("选择支付方式"), "立即支付");
        typeCode("123456");
        // Paying with points leaves integral at 50. The points screen then lists the payment as
        // -150.
        waitFor("paid", () -> account.get("integral").getAsInt() == 50);
        controller.pause().resume();
        waitUntil("points", () -> "50".equals(text(main, R.id.tv_user_point)));
        UserPointActivity points = open(main, R.id.ll_user_xinyongzhi, UserPointActivity.class).get();
        assertEquals("积分 50", text(points, R.id.common_title_center));
        assertEquals("订单支付", text(points, R.id.tv_record_remark));
        assertEquals("-150", text(points, R.id.tv_record_amount));
    }

    /** U1: a goods detail looked at signed in is counted and listed first on 浏览记录, which pages. */
    @Test
    public void browseRecordsPageTheGoodsLookedAt() {
        signIn("test");
        // The third browse record is copied eight times. The tab already showed 3, so with the
        // copies and the one goods view below the count becomes 3 + 8 + 1 = 12.
        JsonArray browses = backend.store().array("browses");
        for (int i = 0; i < 8; i++) {
            browses.add(browses.get(2).deepCopy());
        }
        HomeDetailActivity detail = start(HomeDetailActivity.class, intent(HomeDetailActivity.class).putExtra("id", "105"));
        waitUntil("goods", () -> findText(content(detail), "竹纤维毛巾") != null);
        MainActivity main = mineTab().get();
        waitUntil("count", () -> "12".equals(text(main, R.id.tv_user_liu)));
        BrowseRecordActivity records = open(main, R.id.ll_user_browserecords, BrowseRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first page holds 10 records, newest first, so the goods just viewed lead the list.
        // Loading more brings the list to 12.
        assertEquals(10, items(list));
        assertEquals("竹纤维毛巾", text(row(list, 0), R.id.tv_record_remark));
        assertEquals("¥19.9", text(row(list, 0), R.id.tv_record_amount));
        assertEquals("高山绿茶", text(row(list, 1), R.id.tv_record_remark));
        SmartRefreshLayout refresh = records.findViewById(R.id.smartrefreshlayout);
        loadMore(refresh, "second page", () -> items(list) == 12);

        // Once the session has ended on the backend, a refresh ends with the 未登录或登录已过期 toast
        // instead of data.
        backend.store().signOut(prefs().getString("AaccessToken", ""));
        assertTrue(refresh.autoRefresh());
        waitFor("refresh ended", () -> refresh.getState() == RefreshState.None);
        assertEquals("未登录或登录已过期", latestToast());
    }

    @Test
    public void personalPageShowsTheAccountChangesNicknameAndAvatarAndExitLoginSignsOut() throws Exception {
        JsonObject account = signIn("test");
        String token = prefs().getString("AaccessToken", "");
        PersonalActivity personal = open(mineTab().get(), R.id.cv_user, PersonalActivity.class).get();
        waitUntil("profile", () -> "1001".equals(text(personal, R.id.personal_userid)));
        assertEquals("测试用户", text(personal, R.id.personal_tv_nickname));
        assertEquals("2024-01-01 10:00:00", text(personal, R.id.personal_user_registerdate));

        click(personal, R.id.personal_nickname);
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The nickname dialog's field starts with the current name and is overwritten before
        // confirming.
        findText(dialog.getWindow().getDecorView(), "测试用户").setText("小明");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("new nickname", () -> "小明".equals(text(personal, R.id.personal_tv_nickname)));
        assertEquals("小明", account.get("nickName").getAsString());

        // A three-byte temp file stands in as the picked image. Its size is checked again after
        // the upload.
        File picture = File.createTempFile("face", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        click(personal, R.id.ll_header_photo);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Feeds the picker's result back as if an image was chosen, which triggers the avatar
        // upload.
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The wait excludes names ending in avatar.png, so the fixture's existing avatar isn't
        // mistaken for the upload.
        waitUntil("avatar", () -> account.get("avatar").getAsString().endsWith(".png")
                && !account.get("avatar").getAsString().endsWith("avatar.png"));
        settle();
        // Drops everything up to the last slash to get the stored file's name.
        String name = account.get("avatar").getAsString().replaceAll(".*/", "");
        assertEquals(3, backend.store().file(name).bytes.length);

        // Exiting clears ISLOGIN and the saved token, and the backend no longer knows that token.
        clickText(content(personal), "退出登录");
        waitUntil("signed out", personal::isFinishing);
        assertFalse(prefs().getBoolean("ISLOGIN", true));
        assertEquals("", prefs().getString("AaccessToken", null));
        assertNull(backend.store().accountByToken(token));
    }

    @Test
    public void bulletinsPageAndShowTheirText() {
        signIn("test");
        BulletinActivity bulletins = open(mineTab().get(), R.id.iv_nav_announcement, BulletinActivity.class).get();
        waitUntil("first page", () -> findText(content(bulletins), "系统维护通知") != null);
        SmartRefreshLayout refresh = bulletins.findViewById(R.id.smartrefreshlayout);
        RecyclerView list = bulletins.findViewById(R.id.rv_bulletin);
        // Bulletins load ten per page, and loading more brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(refresh, "second page", () -> list.getAdapter().getItemCount() == 12);

        // Tapping a bulletin opens an AlertDialog holding its title and full text.
        clickText(content(bulletins), "系统维护通知");
        waitUntil("detail", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertTrue(findText(dialogView(), "系统维护通知").isShown());
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("系统维护通知：详情请见正文。"));
    }

    @Test
    public void aboutChecksTheVersionRatesAndOpensBothAgreements() {
        VersionActivity about = open(mineTab().get(), R.id.rl_about_sy, VersionActivity.class).get();
        // The fixture's newest version matches the app, so checking reports it is already up to
        // date.
        assertEquals("最新版本 1.0.0", text(about, R.id.tv_version));
        click(about, R.id.rt_version_update);
        waitUntil("up to date", () -> "当前已经是最新版本啦！".equals(latestToast()));

        // Adding a copy of a version entry with a higher version number makes the next check offer
        // an update.
        JsonObject newer = backend.store().array("versions").get(1).getAsJsonObject().deepCopy();
        newer.addProperty("version", "1.2.0");
        backend.store().array("versions").add(newer);
        click(about, R.id.rt_version_update);
        View popup = dialogWith("发现V1.2.0新版本啦,快点去升级吧！");
        assertTrue(popup.findViewById(R.id.iv_update_dismiss).isShown());
        clickText(popup, "立即更新");
        // The download goes to appUpdate/<app name>.apk in the cache directory. It is done when
        // its size equals the backend's app.apk.
        File apk = new File(about.getCacheDir(), "appUpdate/" + about.getString(R.string.app_name) + ".apk");
        waitUntil("download", () -> apk.length() == backend.store().file("app.apk").bytes.length);

        click(about, R.id.rt_update_point);
        clickText(dialogView(), "确定");
        assertEquals("评价成功", latestToast());

        // The titles are checked per screen: AgreementActivity shows 隐私协议 and
        // AgreementPriviceActivity shows 用户协议.
        assertEquals("隐私协议", text(open(about, R.id.rt_setting_secret_protocol, AgreementActivity.class).get(), R.id.common_title_center));
        assertEquals("用户协议", text(open(about, R.id.rt_setting_userprotocol, AgreementPriviceActivity.class).get(), R.id.common_title_center));
    }
}

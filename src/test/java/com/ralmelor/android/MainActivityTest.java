/*
 * Drives MainActivity against the in-test backend to check two things: which tabs need a signed-in
 * user, and the version check that runs on launch. For the tab test, tapping a tab for a
 * signed-out user opens LoginActivity, and the pager moves only after sign-in succeeds. For the
 * update tests, publish() must run before launchMain() so the check finds the record.
 * updatePopup() then locates the dialog by the version it names.
 */
package com.ralmelor.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralmelor.android.fudou.FudouFragment;
import com.ralmelor.android.user.login.LoginActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class MainActivityTest extends AppTestCase {

    /**
     * Appends one version record to the backend's "versions" array; isForced is passed as 0 or 1
     * and url may be empty, as the forced-update test does.
     */
    private static void publish(String version, int isForced, String url) {
        JsonObject record = new JsonObject();
        record.addProperty("type", "nativeAndroid");
        record.addProperty("version", version);
        record.addProperty("isForced", isForced);
        record.addProperty("url", url);
        backend.store().array("versions").add(record);
    }

    /**
     * Builds the expected popup message from the version, so "1.1.0" looks for the text containing
     * "V1.1.0".
     */
    private static View updatePopup(String version) {
        return dialogWith("发现V" + version + "新版本啦,快点去升级吧！");
    }

    @Test
    public void fudouAndCartAskSignedOutUsersToSignInThenTheTabSwitches() {
        MainActivity main = launchMain();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Signed out, 我的 lands on page 3, and tapping 购物车 leaves the pager there but starts
        // LoginActivity carrying tab index 2 as EXTRA_TABPOSITION.
        clickText(main.mainTablayout, "我的");
        assertEquals(3, pager.getCurrentItem());
        clickText(main.mainTablayout, "购物车");
        assertEquals(3, pager.getCurrentItem());
        assertEquals(2, started(main, LoginActivity.class).getIntExtra("EXTRA_TABPOSITION", -1));

        clickText(main.mainTablayout, "福兜");
        assertEquals(3, pager.getCurrentItem());
        // 福兜 also stays on page 3, and the LoginActivity it starts is the one signed into here;
        // once login finishes, the pager and tab bar both move to index 1.
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_login_account, "test");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login);
        waitUntil("sign-in", login::isFinishing);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, main.mainTablayout.getCurrentTab());
        // The Fudou page must be resumed, not merely attached, after the switch that follows
        // sign-in.
        Fragment fudou = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FudouFragment).findFirst().get();
        assertTrue(fudou.isResumed());
        assertNotNull(findText(fudou.getView(), "福兜"));

        clickText(main.mainTablayout, "首页");
        assertEquals(0, pager.getCurrentItem());
        // The first back press only shows a toast and keeps the activity; a second press finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerServerVersionOffersTheUpdateDownloadsAndInstallsIt() throws Exception {
        // The published url points at the backend's app.apk, so the downloaded bytes can be
        // compared with what the server holds.
        publish("1.1.0", 0, backend.store().url("files/app.apk"));
        MainActivity main = launchMain();
        View popup = updatePopup("1.1.0");
        // With isForced 0 the popup offers its dismiss button.
        assertTrue(popup.findViewById(R.id.iv_update_dismiss).isShown());

        clickText(popup, "立即更新");
        assertTrue(popup.findViewById(R.id.update_progress).isShown());
        // The download is expected in the cache directory under appUpdate, named after the
        // app_name string.
        File apk = new File(main.getCacheDir(), "appUpdate/" + main.getString(R.string.app_name) + ".apk");
        byte[] served = backend.store().file("app.apk").bytes;
        // Waiting for the full length before comparing bytes keeps a partly written file from
        // failing the comparison too early.
        waitUntil("download", () -> apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // The installer intent's data must resolve through the content resolver to a row whose
        // name and size match the downloaded file.
        waitUntil("installer", () -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (Cursor shared = main.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(apk.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }

        click(popup, R.id.iv_update_dismiss);
        assertFalse(popup.isShown());
    }

    @Test
    public void aForcedUpdateCannotBeClosedAndAnEmptyUrlIsRefused() {
        // A forced update with an empty url hides the dismiss button, and tapping update only
        // shows the address error toast.
        publish("1.1.0", 1, "");
        launchMain();
        View popup = updatePopup("1.1.0");
        assertEquals(View.GONE, popup.findViewById(R.id.iv_update_dismiss).getVisibility());
        clickText(popup, "立即更新");
        assertEquals("地址错误，请重新上传", latestToast());
    }
}

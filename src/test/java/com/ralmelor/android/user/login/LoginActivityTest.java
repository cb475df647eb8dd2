/*
 * Walks from an expired session to a new sign-in. A stored login flag with an expired token makes
 * the order screen show the expired-login prompt and clear the flag, and the prompt's button leads
 * to LoginActivity. There the test checks the empty-field and wrong-password refusals, then signs
 * in and checks what is saved in preferences.
 */
package com.ralmelor.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.blindboxorder.BlindBoxOrderActvity;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    /**
     * Fills both fields and presses sign-in; empty values are still typed so that the screen's own
     * checks run.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void theExpiredLoginPromptLeadsToSignIn() {
        prefs().edit().putBoolean("ISLOGIN", true).putString("AaccessToken", "expired").commit();
        BlindBoxOrderActvity orders = start(BlindBoxOrderActvity.class);
        View prompt = dialogWith("登录已过期,请重新登录");
        assertFalse(prefs().getBoolean("ISLOGIN", true));
        assertNull(findText(content(orders), "BX202405030008"));
        clickText(prompt, "登录");
        LoginActivity login = next(orders, LoginActivity.class);

        signIn(login, "", "123456");
        // The empty-field toasts are asserted at once, while the wrong password waits for the
        // backend's answer.
        assertEquals("请输入账号", latestToast());
        signIn(login, "test", "");
        assertEquals("请输入密码", latestToast());
        signIn(login, "test", "654321");
        waitUntil("refusal", () -> "用户名或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("ISLOGIN", false));

        signIn(login, "test", "123456");
        // A successful sign-in finishes LoginActivity, and the last assertion checks that it
        // starts no other screen.
        waitUntil("sign-in", login::isFinishing);
        assertTrue(prefs().getBoolean("ISLOGIN", false));
        String token = prefs().getString("AaccessToken", null);
        // The saved token must map, in the test backend's store, to the account that signed in.
        assertEquals("test", backend.store().accountByToken(token).get("username").getAsString());
        assertEquals("1001", prefs().getString("userid", null));
        assertEquals("测试用户", prefs().getString("nickname", null));
        assertEquals("test", prefs().getString("username", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

/*
 * Checks the privacy consent popup that LaunchActivity shows. Its two links open the agreements in
 * a browser intent. Agreeing stores SPPRIVACY, finishes the screen and starts MainActivity, and
 * later launches skip the popup. Disagreeing finishes the screen without storing anything, so the
 * popup returns next launch.
 */
package com.ralmelor.android.common.luanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchActivityTest extends AppTestCase {

    private static View privacyPopup() {
        return dialogWith("同意");
    }

    @Test
    public void linksOpenTheAgreementsAndAgreeIsRemembered() {
        LaunchActivity launch = start(LaunchActivity.class);
        View popup = privacyPopup();
        TextView privacy = popup.findViewById(R.id.tv_privacy);
        // The consent text carries exactly two clickable spans, the user agreement first and the
        // privacy policy second.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(privacy);
        Intent user = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, user.getAction());
        assertEquals("https://www.shop-portal.example/xieyi.html", user.getDataString());
        links[1].onClick(privacy);
        assertEquals("https://www.shop-portal.example/yinsi.html", shadowOf(launch).getNextStartedActivity().getDataString());

        clickText(popup, "同意");
        // Agreeing writes 1001 under SPPRIVACY; this stored value is what lets later launches skip
        // the popup.
        assertEquals(1001, prefs().getInt("SPPRIVACY", 0));
        assertTrue(launch.isFinishing());
        started(launch, MainActivity.class);

        // Counting shown dialogs before and after the second launch proves it showed no new popup.
        int popups = ShadowDialog.getShownDialogs().size();
        LaunchActivity later = start(LaunchActivity.class);
        assertEquals(popups, ShadowDialog.getShownDialogs().size());
        assertTrue(later.isFinishing());
        started(later, MainActivity.class);
    }

    @Test
    public void disagreeClosesAndAsksAgainNextTime() {
        LaunchActivity launch = start(LaunchActivity.class);
        clickText(privacyPopup(), "不同意");
        assertTrue(launch.isFinishing());
        // Disagreeing starts no activity and leaves the preference unset.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(prefs().contains("SPPRIVACY"));

        LaunchActivity again = start(LaunchActivity.class);
        privacyPopup();
        assertFalse(again.isFinishing());
    }
}

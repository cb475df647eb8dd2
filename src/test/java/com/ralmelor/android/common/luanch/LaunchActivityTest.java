package com.ralmelor.android.common.luanch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralmelor.android.AppTestCase;

import org.junit.Test;

public class LaunchActivityTest extends AppTestCase {

    @Test
    public void firstLaunchShowsThePrivacyPopup() {
        LaunchActivity launch = start(LaunchActivity.class);
        waitUntil("privacy popup", () -> latestDialog() != null && latestDialog().isShowing());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "同意"));
        assertTrue(true);
    }
}

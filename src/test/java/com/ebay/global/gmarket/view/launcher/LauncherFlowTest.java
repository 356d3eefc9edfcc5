package com.ebay.global.gmarket.view.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash steps, from the launcher intent to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    @After
    public void endTest() {
        ShopServerTest.endProcess();
    }

    static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void firstRunAsksForSettingsAndAccessThenOpensMain_secondRunGoesStraightToMain() throws Exception {
        Activity launcher = StartApp.startFromLauncher();
        runFor(3);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Spinner) dialog.findViewById(R.id.spinner_currency)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.spinner_shipping)).setSelection(3);
        dialog.findViewById(R.id.button_save).performClick();
        runFor(2);

        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
        assertEquals(settings.getCurrencyList().get(2).Name, settings.getCurrency());
        assertEquals(settings.getCountryList().get(3).Domain, settings.getShipNation());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.layout_control_mobile_access).getVisibility());

        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launcher.findViewById(R.id.btn_next).performClick();
        runFor(3);
        Intent main = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Dialog shown = ShadowDialog.getLatestDialog();
        Activity second = StartApp.startFromLauncher();
        runFor(3);
        assertTrue(ShadowDialog.getLatestDialog() == shown);
        assertEquals(View.GONE, second.findViewById(R.id.layout_control_mobile_access).getVisibility());
        main = shadowOf(second.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(settings.getAppInfo().AppNoticeInfo.LandingURL, main.getStringExtra(MainActivity.EXTRA_NOTICE_URL));
    }
}

/*
 * Drives the launcher through branches off its normal path by editing the server's JSON catalogue
 * before a start. It then checks what the launcher opened, finished or showed. Each test changes
 * one catalogue entry: the maintenance flag, the Texts entry or the advertised app version. A
 * finally block puts the entry back so later tests read the original values. runFor, borrowed from
 * LauncherFlowTest, advances the main looper after each start so the launcher's steps have run
 * before the assertions.
 */
package com.ebay.global.gmarket.view.launcher;

import static com.ebay.global.gmarket.view.launcher.LauncherFlowTest.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.data.setting.CharsetItem;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.ui.fragment.WebFragment;
import com.ebay.global.gmarket.view.settings.dialog.SettingsDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The splash's other branches: the maintenance page, a failed texts request, and the update dialog with its store and cancel buttons. */
@RunWith(RobolectricTestRunner.class)
public class LauncherBranchesTest {

    @After
    public void endTest() {
        // JUnit runs @After methods after every test, whether it passed or failed.
        ShopServerTest.endProcess();
    }

    @Test
    public void maintenanceFlagOpensTheMaintenancePageTheServerNames() throws Exception {
        JsonObject pm = ShopServerTest.server().catalogue.getAsJsonObject("Maintenance");
        // The flag is set on the catalogue object itself, so the server's next answer carries it;
        // the finally block clears it even when an assertion fails.
        pm.addProperty("IsInMaintenance", true);
        try {
            Activity launcher = StartApp.startFromLauncher();
            runFor(3);

            // getNextStartedActivity pops the earliest queued start, so the maintenance page must
            // be the first screen the launcher opened.
            Intent opened = shadowOf(launcher.getApplication()).getNextStartedActivity();
            assertEquals(PMWebViewActivity.class.getName(), opened.getComponent().getClassName());
            // The expected URL is the catalogue's TargetUrl followed by ?charset= and the current
            // charset; a TargetUrl X with charset enUS gives X?charset=enUS.
            String url = pm.get("TargetUrl").getAsString() + "?charset=" + GlobalGmarketApplication.getInstance().getSettingInfo().getCharset();
            assertEquals(url, opened.getStringExtra(PMWebViewActivity.WEB_URL));
            assertTrue(launcher.isFinishing());
            assertNull(ShadowDialog.getLatestDialog());   // the steps stop here

            // Builds the maintenance screen from the very intent the launcher sent, so its
            // WebFragment must load the same URL the extra carried.
            PMWebViewActivity page = Robolectric.buildActivity(PMWebViewActivity.class, opened).setup().get();
            WebFragment web = (WebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(url, shadowOf(web.getWebView()).getLastLoadedUrl());
        } finally {
            // Restoring false keeps the other tests, which expect a normal start, off the
            // maintenance page.
            pm.addProperty("IsInMaintenance", false);
        }
    }

    @Test
    public void aFailedTextsRequestKeepsTheTextsLoadedBefore() throws Exception {
        // A first start loads the texts from the server, giving a value to compare the second
        // start against.
        StartApp.startFromLauncher();
        runFor(3);
        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
        // the Chinese texts come only from the server (the app's built-in texts are English)
        String text = settings.getLangResourceInfo().getString(CharsetItem.CHARSET_ZH_CN, "MOBILE_ACCESS_TEXT_1");
        // If the two matched, the later equality check could pass without server texts ever being
        // loaded.
        assertNotEquals(settings.getLangResourceInfo().getString("enUS", "MOBILE_ACCESS_TEXT_1"), text);

        JsonObject catalogue = ShopServerTest.server().catalogue;
        // remove returns the removed element, which is kept so the finally block can add it back.
        JsonElement texts = catalogue.remove("Texts");   // the texts request now fails
        try {
            StartApp.startFromLauncher();
            runFor(3);
            // The same settings object is read again: the failed request must leave the earlier
            // Chinese text in place rather than clearing it or falling back.
            assertEquals(text, settings.getLangResourceInfo().getString(CharsetItem.CHARSET_ZH_CN, "MOBILE_ACCESS_TEXT_1"));
        } finally {
            catalogue.add("Texts", texts);
        }
    }

    /** Starts the launcher with the server's app info advertising a newer version; returns its update dialog. */
    private static AlertDialog updateDialog(Activity[] launcher) throws Exception {
        // The one-element array lets the helper hand the launcher back to the caller alongside the
        // dialog it returns.
        launcher[0] = StartApp.startFromLauncher();
        runFor(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message tells the update dialog apart from the first-run SettingsDialog, which is
        // also an AlertDialog shown after a start.
        assertEquals("A new version is ready.", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog_storeButtonOpensTheStoreAndEndsTheSplash() throws Exception {
        JsonObject update = ShopServerTest.server().catalogue.getAsJsonObject("AppInfo").getAsJsonObject("AppUpdateInfo");
        // The old version is saved for the finally block; the test relies on 99.0.0 being newer
        // than the running app's version.
        String installed = update.get("AppVer").getAsString();
        update.addProperty("AppVer", "99.0.0");
        try {
            Activity[] launcher = new Activity[1];
            AlertDialog dialog = updateDialog(launcher);
            // The neutral button is the store button here; runFor(1) lets its click reach the
            // launcher.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            runFor(1);

            Intent store = shadowOf(launcher[0].getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + launcher[0].getPackageName(), store.getDataString());
            assertTrue(launcher[0].isFinishing());
            // Identity check: had the launcher gone on, a SettingsDialog would now be the latest
            // dialog.
            assertTrue(ShadowDialog.getLatestDialog() == dialog);   // no settings dialog after it
        } finally {
            update.addProperty("AppVer", installed);
        }
    }

    @Test
    public void cancellingTheUpdateGoesOnWithTheSplash() throws Exception {
        JsonObject update = ShopServerTest.server().catalogue.getAsJsonObject("AppInfo").getAsJsonObject("AppUpdateInfo");
        String installed = update.get("AppVer").getAsString();
        update.addProperty("AppVer", "99.0.0");
        try {
            Activity[] launcher = new Activity[1];
            AlertDialog dialog = updateDialog(launcher);
            // The negative button cancels; three seconds let the launcher carry on with its next
            // steps.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            runFor(3);

            assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);   // the first-run step comes next
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // proceeded once: the access screen (two steps on) waits for the dialog
            assertEquals(View.GONE, launcher[0].findViewById(R.id.layout_control_mobile_access).getVisibility());
            // Unlike after the store button, the launcher stays open.
            assertTrue(!launcher[0].isFinishing());
        } finally {
            update.addProperty("AppVer", installed);
        }
    }
}

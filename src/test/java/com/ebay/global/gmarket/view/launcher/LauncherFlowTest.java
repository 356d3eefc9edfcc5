/*
 * Follows the launcher from a first start to the main screen, then checks that a second start
 * skips the earlier prompts. On the first start a SettingsDialog asks for language, currency and
 * shipping nation, and an access screen then waits for btn_next. The second start opens main after
 * about two seconds. runFor advances time in fixed steps. millisToNextScreen keeps the looper
 * clock level with wall time while the splash hold is measured. runFor is package-private so
 * LauncherBranchesTest can reuse it.
 */
package com.ebay.global.gmarket.view.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.settings.dialog.SettingsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The splash steps, from the launcher intent to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    @After
    public void endTest() {
        ShopServerTest.endProcess();
    }

    /**
     * Advances the main looper in quarter-second steps, four per requested second, with a 50 ms
     * real sleep between steps so work on other threads has real time to post back; runFor(3)
     * gives 3000 ms of looper time over twelve steps.
     */
    static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Lays the dialog's window out twice, as a window does, and checks that each closed spinner shows its selection. */
    private static void assertSpinnersShowTheirSelection(Dialog dialog) {
        View window = dialog.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            // a dialog's window wraps its content, so the spinners measure their items
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        }
        for (int id : new int[] {R.id.spinner_language, R.id.spinner_currency, R.id.spinner_shipping}) {
            Spinner spinner = dialog.findViewById(id);
            // getSelectedView is the row the closed spinner shows; its tvTitle must read the same
            // as the selected item's toString.
            TextView shown = spinner.getSelectedView().findViewById(R.id.tvTitle);
            assertEquals(spinner.getSelectedItem().toString(), shown.getText().toString());
        }
    }

    /**
     * Runs the main looper on a clock that keeps up with real time (the splash measures real time) until the
     * launcher opens its next screen, and returns how long that took on that clock.
     */
    private static long millisToNextScreen(Activity launcher, long realStart, long clockStart) throws InterruptedException {
        while (shadowOf(launcher.getApplication()).peekNextStartedActivity() == null) {
            // behind is the real time elapsed minus the looper time elapsed. With 1200 ms real
            // against 1000 ms on the clock, the looper idles 200 ms. A negative gap is clamped to
            // 0, so the clock is not pushed further ahead.
            long behind = (Calendar.getInstance().getTimeInMillis() - realStart) - (SystemClock.uptimeMillis() - clockStart);
            ShadowLooper.idleMainLooper(Math.max(0, behind), TimeUnit.MILLISECONDS);
            // The short sleep lets real time pass and background work finish between checks of the
            // start queue.
            Thread.sleep(10);
        }
        // The duration is on the looper clock, which the loop has kept close to the wall time
        // spent.
        return SystemClock.uptimeMillis() - clockStart;
    }

    @Test
    public void firstRunAsksForSettingsAndAccessThenOpensMain_secondRunGoesStraightToMain() throws Exception {
        Activity launcher = StartApp.startFromLauncher();
        runFor(3);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checked once before any change, then again after the selections below.
        assertSpinnersShowTheirSelection(dialog);
        Spinner languages = dialog.findViewById(R.id.spinner_language);
        // Picks the language by its displayed name; if no item reads 中文 the selection stays and
        // the charset assertion below fails.
        for (int i = 0; i < languages.getCount(); i++) {
            if (languages.getItemAtPosition(i).toString().equals("中文")) languages.setSelection(i);
        }
        ((Spinner) dialog.findViewById(R.id.spinner_currency)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.spinner_shipping)).setSelection(3);
        assertSpinnersShowTheirSelection(dialog);
        dialog.findViewById(R.id.button_save).performClick();
        runFor(2);

        GMKTSettingInfo settings = GlobalGmarketApplication.getInstance().getSettingInfo();
        // The currency and shipping checks use the same positions 2 and 3 set on the spinners, so
        // they hold only if the spinners list items in the lists' order.
        assertEquals("zhCN", settings.getCharset());
        assertEquals(settings.getCurrencyList().get(2).Name, settings.getCurrency());
        assertEquals(settings.getCountryList().get(3).Domain, settings.getShipNation());
        // Saving the dialog moves the launcher on to the access screen.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.layout_control_mobile_access).getVisibility());

        // Granted before the tap, so the launcher's next step finds the notification permission
        // already given.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launcher.findViewById(R.id.btn_next).performClick();
        runFor(3);
        Intent main = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the language picked shows on the main screen at once: the splash loaded every language's texts
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShopServerTest.await(() -> "登录".contentEquals(((TextView) home.findViewById(R.id.menu_sign_in)).getText()));
        while (shadowOf(launcher.getApplication()).getNextStartedActivity() != null) ;   // the main screen's notice

        // Counts the SettingsDialogs shown so far, so the second run can be shown to add none.
        long asked = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof SettingsDialog).count();
        // Both clocks are read just before the second start, so their elapsed times are compared
        // from the same moment.
        long realStart = Calendar.getInstance().getTimeInMillis();
        long clockStart = SystemClock.uptimeMillis();
        Activity second = StartApp.startFromLauncher();
        long splash = millisToNextScreen(second, realStart, clockStart);
        // Accepts a hold of about two seconds with slack for scheduling, but fails on a skipped
        // wait or a much longer one.
        assertTrue("the splash held " + splash + " ms", splash >= 1900 && splash < 4000);
        assertEquals(asked, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof SettingsDialog).count());
        assertEquals(View.GONE, second.findViewById(R.id.layout_control_mobile_access).getVisibility());
        main = shadowOf(second.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // On this later start the launcher passes the app info's notice landing URL to the main
        // screen.
        assertEquals(settings.getAppInfo().AppNoticeInfo.LandingURL, main.getStringExtra(MainActivity.EXTRA_NOTICE_URL));

    }
}

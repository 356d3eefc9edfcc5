/*
 * Tests the push settings screen against the local test server. Each test signs in with
 * SettingMainActivityTest.openSettingsSignedIn and takes SettingRemoteRepository from Koin, which
 * it uses to set push state before the screen opens. It then opens the push screen from the
 * settings list and works its switches, time pickers and test button. The screen's reads and
 * writes finish later, so until pumps the main looper until a condition holds instead of asserting
 * right after a click. Results are checked in four places: the agreement read back through
 * getPushAgreeInfo, the requests the server recorded, SettingPreferences and the shadow
 * NotificationManager.
 */
package com.ebay.global.gmarket.view.settings.notification;

import static com.ebay.global.gmarket.view.settings.main.SettingMainActivityTest.row;
import static com.ebay.global.gmarket.view.settings.main.SettingMainActivityTest.started;
import static com.ebay.global.gmarket.view.settings.main.SettingMainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.data.setting.PushAgreeInfo;
import com.ebay.global.gmarket.databinding.NotificationSettingsBinding;
import com.ebay.global.gmarket.repository.setting.SettingPreferences;
import com.ebay.global.gmarket.repository.setting.SettingRemoteRepository;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.settings.SettingActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivityTest;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import notification.PushNotifier;

/** Push settings (SettingActivity with NotificationSettingFragment) as a signed-in member reaches them, and the test notification. */
@Config(qualifiers = "w360dp-h2000dp")
public class NotificationSettingTest extends ShopServerTest {

    /**
     * Set by signedIn. openPushSettings taps this screen's list, and the tests use it as the
     * Context for the notification service, so every test calls signedIn first.
     */
    private SettingMainActivity settings;

    /** Runs the main looper (and the data binding's frames) until done. */
    private static void until(BooleanSupplier done) {
        // A 10-second wall-clock deadline. Each pass advances the main looper by 20 ms and sleeps
        // 10 ms, so work on other threads can move on before the condition is checked again.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Failing with an AssertionError keeps a condition that never comes true from hanging
            // the test run.
            if (System.currentTimeMillis() > end) throw new AssertionError("not within 10 s");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // until declares no checked exceptions, so an interrupt is rethrown as an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /** Signed in, the app started and the settings screen open (the device's settings API calls go out with its cookies). */
    private SettingRemoteRepository signedIn() throws Exception {
        // Signing in and opening settings both happen in SettingMainActivityTest. The repository
        // is looked up afterwards, once the app has started.
        settings = SettingMainActivityTest.openSettingsSignedIn();
        return KoinJavaComponent.get(SettingRemoteRepository.class);
    }

    /** The settings screen's notification row, then the push settings screen it opens. */
    private NotificationSettingsBinding openPushSettings() {
        // The row is found by the text the app's setting info gives for MOBILE_COMMON_TEXT_75, so
        // the lookup follows whatever language the app has loaded.
        tap(row(settings, R.id.recycler_view, R.id.titleText, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_COMMON_TEXT_75")));
        // The tap does not launch anything under Robolectric, so the started intent is read back.
        // The assertNotNull fails the test when the tap started no SettingActivity.
        Intent opened = started(settings, SettingActivity.class);
        assertNotNull(opened);
        // The screen is built from the captured intent. setup runs it through create, start and
        // resume, so the fragment's view exists before the binding is read.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // getBinding finds the NotificationSettingsBinding attached to the fragment's root view.
        // The switches, buttons and text field the tests use are read from it.
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /**
     * The click is expected to show a TimePickerDialog. The cast fails if the latest dialog is of
     * any other kind. Pressing the positive button delivers the chosen time, so
     * pickTime(buttonStartTime, 23, 0) should lead to "23:00" on the server.
     */
    private static void pickTime(android.view.View button, int hour, int minute) {
        button.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The DeviceId of each push setting the app sent, in order. */
    private static List<String> pushSettingDeviceIds() {
        // The form body is prefixed with "?" so that Uri.parse reads it as a query string. A post
        // without DeviceId adds null to the list. Each call returns every post recorded so far, so
        // callers take a count before an action and then slice the list after it.
        return server().received.stream().filter(hit -> hit.uri().startsWith("/api/push/setting"))
                .map(hit -> Uri.parse("?" + hit.body()).getQueryParameter("DeviceId")).collect(Collectors.toList());
    }

    @Test
    public void showsTheServersSettings_andPushOffWithQuietHoursIsStoredThereAndOnTheDevice() throws Exception {
        // Push state set before the screen opens: both flags off and quiet hours off for 21:00 to
        // 08:00, given as minutes of the day (21 * 60 = 1260, 8 * 60 = 480).
        SettingRemoteRepository server = signedIn();
        server.updatePushSetting("", "device", "", "US", "en", false, false);
        server.updateEtiquette(false, 21 * 60, 8 * 60);
        // The posts made so far, including the one just above. Later checks slice from this count
        // to get only the posts the screen sends.
        int sent = pushSettingDeviceIds().size();

        // push on leaves quiet hours off
        NotificationSettingsBinding first = openPushSettings();
        // Waits for the screen to show the values it loaded (both switches off) before clicking,
        // so the click does not race the load.
        until(() -> !first.switchPushEnabled.isChecked() && !first.switchEtiquetteTimeEnabled.isChecked());
        first.switchPushEnabled.performClick();
        until(() -> "Y".equals(server.getPushAgreeInfo().EventPushAgreeYn));
        // Turning push on must leave quiet hours off on the server.
        assertEquals("N", server.getPushAgreeInfo().EtqUseYN);

        // A new SettingActivity is built, so the switch states and the "21:00" label come from
        // what was stored, not from the first screen's views. The label is the 1260 minutes set
        // above, shown as HH:mm.
        NotificationSettingsBinding screen = openPushSettings();
        until(() -> screen.switchPushEnabled.isChecked() && !screen.switchEtiquetteTimeEnabled.isChecked()
                && "21:00".equals(screen.buttonStartTime.getText().toString()));

        screen.switchPushEnabled.performClick();
        until(() -> "N".equals(server.getPushAgreeInfo().EventPushAgreeYn));
        // The two posts after the seed: one from turning push on, one from turning it off. They
        // must carry the same DeviceId.
        List<String> deviceIds = pushSettingDeviceIds().subList(sent, sent + 2);   // one device, one id
        assertEquals(deviceIds.get(0), deviceIds.get(1));
        screen.switchEtiquetteTimeEnabled.performClick();
        // pickTime runs only after the screen has enabled the start-time button.
        until(() -> "Y".equals(server.getPushAgreeInfo().EtqUseYN) && screen.buttonStartTime.isEnabled());
        pickTime(screen.buttonStartTime, 23, 0);
        until(() -> "23:00".equals(server.getPushAgreeInfo().EtqStartTime));
        pickTime(screen.buttonEndTime, 7, 0);
        // The end time is zero-padded: 7 * 60 = 420 minutes is stored as "07:00".
        until(() -> "07:00".equals(server.getPushAgreeInfo().EtqEndTime));

        PushAgreeInfo held = server.getPushAgreeInfo();
        assertEquals("N", held.EventPushAgreeYn);
        assertEquals("Y", held.EtqUseYN);
        // The device keeps its own copy of the settings, in minutes of the day as longs: 23 * 60 =
        // 1380 and 7 * 60 = 420.
        SettingPreferences device = KoinJavaComponent.get(SettingPreferences.class);
        assertFalse(device.isPushEnabled());
        assertTrue(device.isEtiquetteTimeEnabled());
        assertEquals(23 * 60L, device.getEtiquetteStartTime());
        assertEquals(7 * 60L, device.getEtiquetteEndTime());

        // A third screen must show the times just picked and the switch states kept on the server.
        NotificationSettingsBinding reopened = openPushSettings();
        until(() -> "23:00".equals(reopened.buttonStartTime.getText().toString())
                && "07:00".equals(reopened.buttonEndTime.getText().toString()));
        assertFalse(reopened.switchPushEnabled.isChecked());
        assertTrue(reopened.switchEtiquetteTimeEnabled.isChecked());

        // push off: the test button shows the toast, no notification
        reopened.buttonTest.performClick();
        // With push off, the test button gives this toast and posts nothing, so the notification
        // count stays zero.
        assertEquals("THIS TIME IS NOT AVAILABLE TO SHOW!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void testButtonPostsTheTypedGoodsCode_outsideQuietHoursOnly() throws Exception {
        SettingRemoteRepository server = signedIn();
        // This time push is on (the first flag is true) and quiet hours are off, so the test
        // button is allowed to post.
        server.updatePushSetting("", "device", "", "US", "en", true, false);
        server.updateEtiquette(false, 21 * 60, 8 * 60);
        NotificationSettingsBinding screen = openPushSettings();
        until(() -> screen.switchPushEnabled.isChecked() && !screen.switchEtiquetteTimeEnabled.isChecked());

        // The goods code typed here must appear in the text of the notification.
        screen.editGoodsCode.setText("4242");
        screen.buttonTest.performClick();
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if the click posted no notification, which fails the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("4242"));
        // The saved intent is the one inside the notification's PendingIntent. Resolving it
        // against the manifest shows that tapping the notification opens MainActivity.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();   // the app's scheme link, which the main screen takes
        assertEquals(MainActivity.class.getName(), settings.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);

        // quiet hours around now: the toast instead
        Calendar now = Calendar.getInstance();
        // The current minute of the day. The quiet window runs from 30 minutes before it to 30
        // minutes after, wrapped with % 1440. At 00:10 (minute 10) the start is (10 + 1410) % 1440
        // = 1420, which is 23:40, and the end is 40, which is 00:40. Near midnight the window
        // therefore crosses it.
        long minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        server.updateEtiquette(true, (minute + 1440 - 30) % 1440, (minute + 30) % 1440);
        NotificationSettingsBinding reopened = openPushSettings();
        until(reopened.switchEtiquetteTimeEnabled::isChecked);
        reopened.buttonTest.performClick();
        assertEquals("THIS TIME IS NOT AVAILABLE TO SHOW!!!", ShadowToast.getTextOfLatestToast());
        // The single notification is still the one from the first click. The click during quiet
        // hours added none.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void quietWindowRule_includingOnePassingMidnight() throws Exception {
        // Signing in starts the app, so Koin can supply PushNotifier.
        signedIn();
        PushNotifier notifier = KoinJavaComponent.get(PushNotifier.class);
        // isWithinWindow takes start, end and now as minutes of the day. 23:00 to 07:00 crosses
        // midnight, so 01:00 (60) and 23:30 (1410) fall inside it and 12:00 (720) does not.
        assertTrue(notifier.isWithinWindow(23 * 60, 7 * 60, 60));        // 01:00 in 23:00-07:00
        assertTrue(notifier.isWithinWindow(23 * 60, 7 * 60, 23 * 60 + 30));
        assertFalse(notifier.isWithinWindow(23 * 60, 7 * 60, 12 * 60));
        // A window inside one day, 09:00 to 17:00: 12:00 is inside, while 08:00 and 18:00 are
        // outside. The edges themselves are not tested.
        assertTrue(notifier.isWithinWindow(9 * 60, 17 * 60, 12 * 60));
        assertFalse(notifier.isWithinWindow(9 * 60, 17 * 60, 8 * 60));
        assertFalse(notifier.isWithinWindow(9 * 60, 17 * 60, 18 * 60));
    }
}

package com.ebay.global.gmarket.view.settings.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.StartApp;
import com.ebay.global.gmarket.base.GMKTEvent;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.GMKTUrlHandler;
import com.ebay.global.gmarket.server.ShopServerTest;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.view.settings.SettingActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/** The settings screen (scheme link setting) and the language, country and currency screens it opens. */
@Config(qualifiers = "w360dp-h2000dp")
public class SettingMainActivityTest extends ShopServerTest {

    /** Collects the bus events the choices post. */
    public static class Events {
        /**
         * A CopyOnWriteArrayList keeps the bus's adds and the test's reads from interfering if
         * they run on different threads.
         */
        public final List<Integer> types = new CopyOnWriteArrayList<>();

        /**
         * The EventBus calls this method by its name for each GMKTEvent posted while the object is
         * registered.
         */
        public void onEvent(GMKTEvent event) {
            types.add(event.eventType);
        }
    }

    /**
     * Same stepping as LauncherFlowTest.runFor: 250 ms of looper time and a 50 ms real sleep, four
     * times per second.
     */
    public static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The next started screen of that class (earlier ones are skipped). */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent;
        do {
            // Pops starts in order and drops those of other classes; it returns null once the
            // queue is empty without a match.
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Starts the app from the launcher (texts, countries and currencies load), then follows the scheme link. */
    public static SettingMainActivity openSettings() throws Exception {
        Activity launcher = StartApp.startFromLauncher();
        runFor(3);
        // Follows the scheme link through GMKTUrlHandler, which queues the SettingMainActivity
        // start on the launcher's application.
        new GMKTUrlHandler().handleUrl(launcher, null, "globalgmarket://setting?menu=main");
        return Robolectric.buildActivity(SettingMainActivity.class, started(launcher, SettingMainActivity.class)).setup().get();
    }

    /** Signed in at the server; the session check each screen's fetchSessionInfo makes (MainActivity's on resume) logs the app in. */
    public static SettingMainActivity openSettingsSignedIn() throws Exception {
        signIn("buyer1");
        SettingMainActivity settings = openSettings();
        settings.getPresenter().checkLoginStatusOnBase(false);
        // Login is set asynchronously, so await polls until the session reports it.
        await(GlobalGmarketApplication.getInstance().getSession()::isLoggedIn);
        return settings;
    }

    /** The list row whose titleText (or, with value, valueText) shows that text. */
    public static View row(Activity screen, int listId, int textId, String text) {
        // Runs pending main-looper work first, so the list reflects any reload posted before the
        // call.
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            // Only laid-out children are searched, so a row scrolled out of view is not found and
            // the helper throws.
            if (shown != null && text.equals(shown.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row as a finger would: on the view that carries its click listener. */
    public static boolean tap(View view) {
        // Depth first: the view itself if it has a listener, otherwise each child in order;
        // returns false when no view in the tree has one.
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Opens the chooser from its settings row, taps an option not chosen now and returns its title. */
    private static String chooseOther(SettingMainActivity settings, String rowTitle, Class<? extends Activity> chooser, int listId) {
        tap(row(settings, R.id.recycler_view, R.id.titleText, rowTitle));
        Intent intent = started(settings, chooser);
        // The chooser must be told it was opened from the settings screen.
        assertTrue(intent.getBooleanExtra("FROM_SETTING_MAIN", false));
        Activity screen = Robolectric.buildActivity(chooser, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(listId);
        // Searches from the last laid-out child upward, so the option tapped is the lowest
        // unchecked one.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            RadioButton radio = list.getChildAt(i).findViewById(R.id.radioButton);
            if (radio != null && !radio.isChecked()) {
                String title = ((TextView) list.getChildAt(i).findViewById(R.id.titleText)).getText().toString();
                tap(list.getChildAt(i));
                // The chooser finishing is the sign that the choice was taken.
                assertTrue(screen.isFinishing());
                return title;
            }
        }
        throw new AssertionError("no other option");
    }

    @Test
    public void listsTheStoredValues_andEachChoiceIsStoredAndPosted() throws Exception {
        SettingMainActivity settings = openSettings();
        GMKTSettingInfo info = GlobalGmarketApplication.getInstance().getSettingInfo();
        // row throws if no row shows the text, so each call asserts that one stored value is
        // listed.
        row(settings, R.id.recycler_view, R.id.valueText, info.getCharsetItem().Name);
        row(settings, R.id.recycler_view, R.id.valueText, info.getCountryItem().Name);
        // The settings row joins sign and name with a space, while the currency chooser's title
        // uses a tab, as the check after the choice shows.
        row(settings, R.id.recycler_view, R.id.valueText, info.getCurrencyItem().Sign + " " + info.getCurrencyItem().Name);

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            String currency = chooseOther(settings, info.getText("MOBILE_COMMON_TEXT_23"), SettingCurrencyActivity.class, R.id.recyclerView);
            assertEquals(currency, info.getCurrencyItem().Sign + "\t" + info.getCurrencyItem().Name);
            // Events are read by index: currency posts EVENT_TYPE_5, then country EVENT_TYPE_4,
            // then language EVENT_TYPE_6; any other event posted in between would shift them.
            assertEquals(Integer.valueOf(GMKTEvent.EVENT_TYPE_5), events.types.get(0));
            // the open settings screen reloads on the event and shows the new currency
            row(settings, R.id.recycler_view, R.id.valueText, info.getCurrencyItem().Sign + " " + info.getCurrencyItem().Name);

            String country = chooseOther(settings, info.getText("MOBILE_COMMON_TEXT_24"), SettingCountryActivity.class, R.id.recyclerView);
            assertEquals(country, info.getCountryItem().Name);
            assertEquals(Integer.valueOf(GMKTEvent.EVENT_TYPE_4), events.types.get(1));

            String language = chooseOther(settings, info.getText("MOBILE_COMMON_TEXT_22"), SettingCharsetActivity.class, R.id.setting_list);
            assertEquals(language, info.getCharsetItem().Name);
            assertEquals(Integer.valueOf(GMKTEvent.EVENT_TYPE_6), events.types.get(2));
        } finally {
            // Unregistered in finally, so the recorder does not collect events from later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void gallerySwitchAndItsDialogAskForTheGallery_allowTurnsThePermissionOn() throws Exception {
        SettingMainActivity settings = openSettings();
        // The gallery switch row is found by its title, the lang_eng_1 string resource.
        View gallery = row(settings, R.id.recycler_view, R.id.tv_switch_title, settings.getString(R.string.lang_eng_1));
        tap(gallery);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        for (TextView label : new TextView[] {gallery.findViewById(R.id.tv_switch_title), gallery.findViewById(R.id.tv_switch_description),
                asked.findViewById(androidx.appcompat.R.id.alertTitle), asked.findViewById(android.R.id.message)}) {
            // The row's two labels and the dialog's title and message must each mention gallery,
            // case ignored; the label's text is the failure message.
            assertTrue(label.getText().toString(), label.getText().toString().toLowerCase().contains("gallery"));
        }
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();   // the dialog hands the click on through its handler
        assertTrue(GlobalGmarketApplication.getInstance().getSettingInfo().isCustomGalleryPermission());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingMainActivity settings = openSettings();
        // A file created in the cache folder lets the test see the clear take effect.
        File cached = new File(settings.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        tap(row(settings, R.id.recycler_view, R.id.titleText, GlobalGmarketApplication.getInstance().getSettingInfo().getText("MOBILE_COMMON_TEXT_28")));
        // Clearing may finish after the tap returns, so the test awaits the file's removal.
        await(() -> !cached.exists());
    }

    @Test
    public void signedIn_logoutSignsOut_andTheNotificationRowNoLongerOpensPushSettings() throws Exception {
        SettingMainActivity settings = openSettingsSignedIn();
        GMKTSettingInfo info = GlobalGmarketApplication.getInstance().getSettingInfo();
        tap(row(settings, R.id.recycler_view, R.id.titleText, info.getText("MOBILE_COMMON_TEXT_75")));
        // Signed in, the notification row opens SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        tap(row(settings, R.id.recycler_view, R.id.titleText, info.getText("MOBILE_COMMON_TEXT_3")));
        assertFalse(GlobalGmarketApplication.getInstance().getSession().isLoggedIn());
        String cookies = GlobalGmarketApplication.getInstance().getSession().getCookieString();
        // The session cookies must no longer carry user%5Finfo; a null cookie string also passes.
        assertFalse(cookies != null && cookies.contains("user%5Finfo"));

        // A fresh settings screen built after sign-out reads the new state, and its notification
        // row now opens the login page instead.
        SettingMainActivity again = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        tap(row(again, R.id.recycler_view, R.id.titleText, info.getText("MOBILE_COMMON_TEXT_75")));
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginWebViewActivity.class.getName(), opened.getComponent().getClassName());
    }
}

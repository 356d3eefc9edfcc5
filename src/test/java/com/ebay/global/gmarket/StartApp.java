package com.ebay.global.gmarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ebay.global.gmarket.server.ShopServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the app under Robolectric from the manifest's launcher intent,
 * lets the main looper run, and prints the screen that shows and its texts. The app's requests are answered by the
 * stand-in server (stubs/server), started here; -Dstart.signin=LOGINID starts with that member signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the launcher activity the way the launcher intent names it. */
    public static Activity startFromLauncher() throws Exception {
        ShopServerTest.server();   // the stand-in for the shop's servers (stubs/server) answers the app's requests
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Null, and the next line throws, if the manifest declares no launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        // Signed in before the start, so the launcher already sees the member.
        if (System.getProperty("start.signin") != null) ShopServerTest.signIn(System.getProperty("start.signin"));
        Activity activity = startFromLauncher();
        // start.seconds times 10 rounds of 100 ms: the default 5 gives 50 rounds, 5 s of looper
        // time.
        for (int i = 0; i < Integer.getInteger("start.seconds", 5) * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);   // in real time too: the server's answers come on Volley's threads
        }
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        // The latest dialog may already be dismissed, hence the isShowing check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {   // a dialog is a window of its own
            System.out.println("Dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        System.out.println("Answered by the stand-in server:");
        ShopServerTest.server().received.forEach(hit -> System.out.println("  " + hit.method() + " " + hit.host() + hit.uri()));
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the texts are listed flat, in view order.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

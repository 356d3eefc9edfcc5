/*
 * Drives the web screen's camera choice from start to end under Robolectric. askCameraAndAnswer
 * opens the screen and picks the first item of the image source dialog. It then builds the
 * PermissionActivity that the screen started for a result, answers the system ask, and gives that
 * activity's result back to the screen. The two tests check what the screen does next: after a
 * grant it starts a capture intent, and after a denial it shows a rationale dialog that leads to
 * the app settings page.
 */
package com.ebay.global.gmarket.oldmage.common.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.provider.MediaStore;
import android.provider.Settings;

import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web screen's camera choice asks through PermissionRequester: PermissionActivity opens, asks the
 * system, and its answer comes back through BaseActivity.onActivityResult to the screen's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionTest {

    /**
     * The only permission asked for; it is both the expected request and the array sent back with
     * the result.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @After
    public void endTest() {
        // Cancels queued requests and clears Koin and the component provider, since this class
        // does not extend ShopServerTest and so gets no such cleanup of its own.
        com.ebay.global.gmarket.server.ShopServerTest.endProcess();
    }

    /** Opens the web screen, picks the camera in its image source dialog and answers the system ask. */
    private WebViewActivity askCameraAndAnswer(int answer) {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "https://m.shop.example/", false, false)).setup().get();
        screen.showImageSourceDialog(WebViewActivity.SOKUM_UPLOAD_TYPE, "onImage");
        // Item 0 of the dialog is the camera choice, and the click is what makes the screen start
        // PermissionActivity for a result.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, ask.intent).setup().get();
        // Robolectric records the requestPermissions call made during setup, so the ask has
        // already happened by the time setup returns.
        assertArrayEquals(CAMERA, shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        // Invisible over the screen that asks
        TypedArray window = permission.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        assertTrue(window.getBoolean(0, false));

        // Granting in the shadow application before the result is delivered means the screen's
        // later permission checks also see the camera as allowed; a denial leaves it ungranted.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        }
        // The result is delivered by hand because Robolectric shows no system dialog, and the
        // activity must be finishing once it has handled it.
        permission.onRequestPermissionsResult(ask.requestCode, CAMERA, new int[]{answer});
        assertTrue(permission.isFinishing());
        // Hands PermissionActivity's result code and intent to the screen as the answer to the
        // original request, so they go through its onActivityResult to the callback.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        return screen;
    }

    @Test
    public void grantedCameraOpensTheCapture() {
        WebViewActivity screen = askCameraAndAnswer(PackageManager.PERMISSION_GRANTED);

        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture is started for a result, under the request code the screen uses for camera
        // captures.
        assertEquals(11121, capture.requestCode);
    }

    @Test
    public void deniedCameraShowsTheRationale() {
        WebViewActivity screen = askCameraAndAnswer(PackageManager.PERMISSION_DENIED);

        // The rationale offers the app's settings page, where the camera can be allowed
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs on the main looper, so the looper is idled before the
        // started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}

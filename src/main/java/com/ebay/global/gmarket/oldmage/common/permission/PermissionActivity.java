/*
 * Runs a runtime permission request inside a dimmed, centered activity and returns the outcome to
 * the caller as an activity result. A caller launches it with startPermissionRequest, which puts
 * the request code and the permission array into the intent. onCreate reads them back, throws if
 * they are absent, and asks only for the permissions still denied. If nothing is denied it
 * finishes at once with RESULT_GRANTED; otherwise onRequestPermissionsResult finishes with
 * RESULT_GRANTED or RESULT_DENIED and passes the permissions and grant results back as extras. The
 * stored request code links the two steps, so results for other codes are ignored.
 */
package com.ebay.global.gmarket.oldmage.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.DeviceInfo;

import java.util.HashMap;

public class PermissionActivity extends AppCompatActivity {

    public static final int DEFAULT_REQUEST_CODE = 17300;
    /**
     * These result codes are passed to setResult here and compared by callers such as
     * PermissionRequester.handleResult.
     */
    public static final int RESULT_GRANTED = 27301;
    public static final int RESULT_DENIED = 27302;

    public static final String EXTRA_REQUEST_CODE = "IE_REQUEST_CODE";
    public static final String EXTRA_REQUEST_PERMISSIONS = "IE_REQUEST_PERMISSIONS";
    public static final String EXTRA_REQUEST_PERMISSIONS_MAP = "IE_REQUEST_PERMISSIONS_MAP";
    public static final String EXTRA_RESULT_PERMISSIONS = "IE_RESULT_PERMISSIONS";

    private int requestCode;
    private String[] permissions;

    // Requests the denied permissions; returns true when none of them is denied.
    public static boolean checkOrRequestPermissions(Activity activity, int requestCode, String... permissions) {
        ComponentProvider.getInstance().getDeviceInfo();
        String[] deniedPermissions = DeviceInfo.getDeniedPermissions(permissions);
        // A non-empty array means at least one permission still needs the user's answer, which
        // arrives later in onRequestPermissionsResult of the given activity.
        if(deniedPermissions.length > 0) {
            ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
            return false;
        }
        return true;
    }

    public static void startPermissionRequest(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_REQUEST_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        // The same request code is used for the activity result, so the caller's onActivityResult
        // can match it.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    public static boolean allGranted(int[] results) {
        // An empty result array counts as not granted, which is what the platform delivers when
        // the request is interrupted before the user answers.
        if (results.length < 1) {
            return false;
        }

        // A single non-granted entry fails the whole set: {PERMISSION_GRANTED, PERMISSION_DENIED}
        // returns false.
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation of this Activity prior to Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Only allowed when launched with the request code and the permissions to request
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_REQUEST_CODE)) {
            throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
        }

        if (!getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS) && !getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS_MAP)) {
            throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
        }

        // Either the string array or the map of permissions is accepted, and the array is used
        // when both are present.
        requestCode = getIntent().getExtras().getInt(EXTRA_REQUEST_CODE);
        if (getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS)) {
            permissions = getIntent().getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS);
        } else if (getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS_MAP)) {
            HashMap<String, String> requestPermissionsMap = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_REQUEST_PERMISSIONS_MAP);
            if (requestPermissionsMap == null || requestPermissionsMap.keySet() == null || requestPermissionsMap.keySet().size() <= 0) {
                throw new RuntimeException("Request PermissionsMap is empty.");
            }
            // Only the map's keys become the permissions to request; its values are not read here.
            permissions = new String[requestPermissionsMap.keySet().size()];
            permissions = requestPermissionsMap.keySet().toArray(permissions);
        }

        // A fresh LayoutParams replaces the window attributes, dimming what is behind the window
        // by 0.8 and centering the window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8F;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // When the activity is recreated from saved state, the request is not made again, so the
        // user does not get a second system prompt. On the path where everything is already
        // granted, only the result code is set and no result intent is attached.
        if (savedInstanceState == null && checkOrRequestPermissions(this, requestCode, permissions)) {
            setResult(RESULT_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permissions and grant results are passed back unchanged so the caller can work out
        // which were denied, and the activity finishes in both outcomes.
        if (this.requestCode == requestCode) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_REQUEST_PERMISSIONS, permissions);
            intent.putExtra(EXTRA_RESULT_PERMISSIONS, grantResults);

            if (allGranted(grantResults)) {
                setResult(RESULT_GRANTED, intent);
                finish();
            } else {
                setResult(RESULT_DENIED, intent);
                finish();
            }
        }
    }
}

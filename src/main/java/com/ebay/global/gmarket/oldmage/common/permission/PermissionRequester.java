/*
 * Wraps PermissionActivity so a caller gets a one-shot callback instead of handling activity
 * results itself. requestPermissionsWithCode stores the request code and callback. It reports
 * onGranted at once when nothing is denied, and otherwise starts PermissionActivity. The host
 * activity must forward onActivityResult to handleResult, which matches the stored code, calls
 * onGranted or onDenied with the denied subset, and then drops the callback. Separately,
 * showRationaleDialog builds a dialog that lists permission labels and has a button leading to
 * this app's settings screen.
 */
package com.ebay.global.gmarket.oldmage.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.DeviceInfo;
import com.ebay.global.gmarket.oldmage.common.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic process is described below when using from outside
 * {@code
 * PermissionRequester mPermissionRequester = new PermissionRequester();
 * ...
 * @Override
 * protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 * if (!mPermissionRequester.handleResult(requestCode, resultCode, data)) {
 * super.onActivityResult(requestCode, resultCode, data);
 * }
 * }
 * ...
 * void requestPermissionExample() {
 * mPermissionRequester.requestPermissions(this, checkPermissions, new PermissionRequester.PermissionCallback() {
 * @Override
 * public void onGranted(int requestCode) {
 * 	//permission granted
 * }
 *
 * @Override
 * public void onDenied(int requestCode, String[] deniedPermissions) {
 * 	//permission denied
 * }
 * }
 * }
 */
public class PermissionRequester {

    /**
     * Receives the outcome of one request; onDenied gets only the permissions whose results were
     * not granted.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode, String[] deniedPermissions);
    }

    /**
     * This is set by each request and cleared after handleResult delivers, so one result reaches
     * the callback at most once.
     */
    private PermissionRequester.PermissionCallback callback = null;
    /**
     * The code is kept across calls: after requestPermissionsWithCode with code 5, a later
     * requestPermissions also uses 5 rather than the default.
     */
    private int requestCode = PermissionActivity.DEFAULT_REQUEST_CODE;

    /**
     * Shows a dialog naming the required permissions, with a button that opens the app's settings screen.
     */
    public static void showRationaleDialog(final Context context, String message, final String[] permissions) {

        showRationaleDialogWithCallback(context, message, permissions, null);
    }

    /**
     * Shows a dialog naming the required permissions, with a button that opens the app's settings screen,
     * and reports the chosen button to the callback.
     */
    public static void showRationaleDialogWithCallback(final Context context, String message, final String[] permissions, final RationaleCallback callback) {

        // With a null context the method returns without showing anything, and the callback is not
        // called.
        if (context == null) {
            return;
        }

        StringBuilder permissionNameBuilder = new StringBuilder();
        for (String permission : permissions) {
            ComponentProvider.getInstance().getDeviceInfo();
            String permissionName = DeviceInfo.getPermissionLabel(permission);
            // A label is skipped when it is empty or already found in the built text, so labels A,
            // B, A produce "A, B".
            if (!TextUtils.isEmpty(permissionName) && permissionNameBuilder.indexOf(permissionName) == -1) {
                if (permissionNameBuilder.length() != 0) {
                    permissionNameBuilder.append(", ");
                }
                permissionNameBuilder.append(permissionName);
            }
        }

        String permissionNames = permissionNameBuilder.toString();
        String permissonNameLabels = permissionNameBuilder.toString();
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        // The message is the caller's text followed by the joined labels, which appear twice: once
        // in the explanation and once in the settings path the user should follow.
        String tmpTitle = message + " 사용하시려면 "+ permissionNames+" 접근권한에 대한 동의가 필요합니다.\n\n"+ "권한설정을 누르신 후 '권한 > "+permissonNameLabels+"' 를 허용해 주세요.";
        dialogBuilder.setMessage(tmpTitle);

        // The negative button only reports cancellation, while the positive one opens the settings
        // screen before reporting.
        dialogBuilder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        dialogBuilder.setPositiveButton("권한설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    Intent intent = new Intent();
                    // The package URI points the details screen at this app, and
                    // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an
                    // activity.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    // ignore
                }

                // Any failure to open settings is swallowed, so onSettingsSelected is still called
                // even when the screen did not open.
                if (callback != null) {
                    callback.onSettingsSelected();
                }
            }
        });
        dialogBuilder.show();
    }

    /**
     * Check if all permissions are granted
     *
     * @param permissions check permissions
     * @return true if permissions are granted or the context is null
     */
    protected boolean areAllGranted(Context context, String... permissions) {
        // With a null context the second clause makes this true, so the request is treated as
        // granted.
        return getDeniedPermissions(context, permissions).length <= 0 || context == null;
    }

    protected String[] filterDeniedPermissions(String[] permissions, int[] permissionResults) {
        List<String> deniedPermissions = new ArrayList<>();
        if (permissions == null) {
            return deniedPermissions.toArray(new String[1]);
        }

        // permissionResults is read at the same index as permissions, so it must have at least as
        // many entries.
        for (int i = 0; i < permissions.length; i++) {
            if (permissionResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }


    /**
     * filter not granted permissions.
     *
     * @return not granted permission array
     */
    protected String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();

        if (context == null) {
            return deniedPermissions.toArray(new String[1]);
        }

        for (String permission : permissions) {
            // Each permission is checked against the context, and the returned array keeps the
            // input order.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }


    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        // Returning false tells the host the result is not this requester's, so it can pass the
        // result on. That happens with a different code, no pending callback, or no result data.
        if (this.requestCode != requestCode || this.callback == null || data == null) {
            return false;
        }

        String[] permissions = data.getStringArrayExtra(PermissionActivity.EXTRA_REQUEST_PERMISSIONS);
        int[] permissionResults = data.getIntArrayExtra(PermissionActivity.EXTRA_RESULT_PERMISSIONS);

        // Any result code other than RESULT_GRANTED, including a cancelled activity, goes to
        // onDenied.
        if (resultCode == PermissionActivity.RESULT_GRANTED) {
            callback.onGranted(this.requestCode);
        } else {
            callback.onDenied(this.requestCode, filterDeniedPermissions(permissions, permissionResults));
        }

        callback = null;
        return true;
    }

    public void requestPermissionsWithCode(Activity requestActivity, int requestCode, String[] requestPermissions, PermissionCallback callback) {
        // The code and callback are stored before the check so handleResult can match the result
        // PermissionActivity later returns. When everything is already granted, the callback stays
        // stored.
        this.requestCode = requestCode;
        this.callback = callback;

        if (areAllGranted(requestActivity, requestPermissions)) {
            if (callback != null) {
                callback.onGranted(requestCode);
            }
        } else if (requestPermissions.length > 0) {
            PermissionActivity.startPermissionRequest(requestActivity, requestCode, requestPermissions);
        }
    }

    public void requestPermissions(Activity requestActivity, String[] requestPermissions, PermissionCallback callback) {
        // Delegates with the stored code, which is the default the first time and otherwise the
        // last code used.
        requestPermissionsWithCode(requestActivity, this.requestCode, requestPermissions, callback);
    }

    public interface RationaleCallback {
        void onSettingsSelected();

        void onCancel();
    }
}

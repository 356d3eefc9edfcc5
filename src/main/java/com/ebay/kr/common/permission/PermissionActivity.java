/*
 * Runs a runtime permission request inside its own dimmed activity and hands the outcome back to
 * the caller as an activity result. A caller launches it through startPermissionRequest, which
 * packs the permission names and request code into the intent. onCreate reads them back, or takes
 * the keys of a serialized map instead. If nothing is missing it finishes at once with
 * RESULT_GRANTED; otherwise the system dialog runs and onRequestPermissionsResult finishes with
 * RESULT_GRANTED or RESULT_DENIED, attaching the permissions and grant results.
 * checkOrRequestPermissions and allGranted are static helpers that other activities can call
 * directly.
 */
package com.ebay.kr.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ebay.kr.base.context.AppContextManager;
import com.ebay.kr.base.context.PermissionUtils;

import java.util.HashMap;

public class PermissionActivity extends AppCompatActivity {

	public static final int REQUEST_BASE_CODE = 17300;
	/**
	 * Result codes passed to setResult, distinct from Activity.RESULT_OK and RESULT_CANCELED, so
	 * the caller's onActivityResult must compare against these.
	 */
	public static final int RESULT_GRANTED = 27301;
	public static final int RESULT_DENIED = 27302;

	public static final String EXTRA_REQUEST_CODE = "IE_REQUEST_CODE";
	public static final String EXTRA_REQUEST_PERMISSIONS = "IE_REQUEST_PERMISSIONS";
	/**
	 * Alternative input: only the map's keys are used, as permission names; its values are
	 * ignored.
	 */
	public static final String EXTRA_REQUEST_PERMISSIONS_MAP = "IE_REQUEST_PERMISSIONS_MAP";
	/**
	 * Result extra holding the int[] grant results, index-aligned with the permissions array
	 * stored under EXTRA_REQUEST_PERMISSIONS.
	 */
	public static final String EXTRA_RESULT_PERMISSIONS = "IE_RESULT_PERMISSIONS";

	private boolean paused;
	private String[] permissions;
	/**
	 * Read from the launch intent on every onCreate, so it still matches the pending system
	 * callback after the activity is recreated.
	 */
	private int requestCode;

	/**
	 * Returns true only when every permission is already held; otherwise it asks only for the
	 * missing ones and returns false, and the answer later arrives in the activity's
	 * onRequestPermissionsResult under the same code.
	 */
	public static boolean checkOrRequestPermissions(Activity activity, int requestCode, String... permissions) {

		AppContextManager.getInstance().getContext();
		String[] notGrantedPermissions = PermissionUtils.getNotGrantedPermissions(permissions);
		if (notGrantedPermissions.length > 0) {
			ActivityCompat.requestPermissions(activity, notGrantedPermissions, requestCode);
			return false;
		}

		// all granted
		return true;
	}

	/**
	 * The same requestCode is used for the launch, so the caller's onActivityResult receives it
	 * together with RESULT_GRANTED or RESULT_DENIED.
	 */
	public static void startPermissionRequest(Activity activity, int requestCode, String... permissions) {

		Intent permissionIntent = new Intent(activity, PermissionActivity.class);
		permissionIntent.putExtra(EXTRA_REQUEST_PERMISSIONS, permissions);
		permissionIntent.putExtra(EXTRA_REQUEST_CODE, requestCode);

		ActivityCompat.startActivityForResult(activity, permissionIntent, requestCode, null);
	}

	/**
	 * An empty array, as delivered when a permission request is interrupted, counts as not
	 * granted. For example, {PERMISSION_GRANTED, PERMISSION_DENIED} returns false at the second
	 * entry.
	 */
	public static boolean allGranted(int[] grantResults) {

		if (grantResults.length < 1) {
			return false;
		}

		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Fails fast unless the intent carries a request code plus either the permission array or
		// the permission map.
		if (getIntent() == null || !getIntent().hasExtra(EXTRA_REQUEST_CODE) || (!getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS) && !getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS_MAP))) {
			throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
		}

		requestCode = getIntent().getExtras().getInt("IE_REQUEST_CODE");

		// If both extras are present, the array wins and the map is ignored.
		if (getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS)) {

			permissions = getIntent().getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS);

		} else if (getIntent().hasExtra(EXTRA_REQUEST_PERMISSIONS_MAP)) {

			HashMap map = (HashMap) getIntent().getSerializableExtra(EXTRA_REQUEST_PERMISSIONS_MAP);
			// A null or empty map is rejected, so permissions is never left unset past this point.
			if (map != null && map.keySet() != null && map.keySet().size() > 0) {
				permissions = new String[map.keySet().size()];
				map.keySet().toArray(permissions);
			} else {
				throw new RuntimeException("Request PermissionsMap is empty.");
			}

		}

		// Fresh LayoutParams replace the window attributes: the content behind is dimmed to 80%
		// and this window is centred.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.80f; // dim
		lp.gravity = Gravity.CENTER; // center
		getWindow().setAttributes(lp);

		// Skipped when restoring state, because the earlier system request is still outstanding
		// and its result is delivered to onRequestPermissionsResult.
		if (savedInstanceState == null && checkOrRequestPermissions(this, requestCode, permissions)) {
			// Granted
			setResult(RESULT_GRANTED);
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Callbacks carrying a different code are ignored and leave the activity open.
		if (this.requestCode == requestCode) {
			Intent permissionsResultIntent = new Intent();
			permissionsResultIntent.putExtra(EXTRA_REQUEST_PERMISSIONS, permissions);
			permissionsResultIntent.putExtra(EXTRA_RESULT_PERMISSIONS, grantResults);

			// Both branches finish, returning control to the caller with the result intent
			// attached.
			if (allGranted(grantResults)) {
				setResult(RESULT_GRANTED, permissionsResultIntent);
				finish();
			} else {
				Log.e("DEVLOG", "onPause => " + paused);
				setResult(RESULT_DENIED, permissionsResultIntent);
				finish();
			}
		}
	}
}

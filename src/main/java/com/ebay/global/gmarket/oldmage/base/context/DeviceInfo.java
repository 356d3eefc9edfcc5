/*
 * Gathers device and app facts: a persisted device id, runtime permission checks and labels,
 * screen metrics, cache deletion, the user-agent string, package version data and the telephony
 * country. Static methods reach the application through BaseApplication and ComponentProvider.
 * Instance methods use the context given to the constructor. The device id and the user agent are
 * each computed once and reused, the id through the preference store and the agent through a
 * field.
 */
package com.ebay.global.gmarket.oldmage.base.context;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.util.AssetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceInfo {
    private static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Context context;
    private String userAgent = null;

    public DeviceInfo(Context applicationContext) {
        context = applicationContext;
    }

    public static String getDeviceId() {
        // A stored id is returned first, so after the first call the value stays fixed until that
        // preference entry is removed.
        String uukey = ComponentProvider.getInstance().getPreferenceStore().getStringOr("system.device.id",null);

        if(uukey!=null){
            return uukey;
        }

        String androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid;
        try {
            // One specific ANDROID_ID value is excluded and gets a random UUID instead.
            if (!"9774d56d682e549c".equals(androidId)) {
                // nameUUIDFromBytes builds a name-based (MD5, version 3) UUID, so the same
                // ANDROID_ID always yields the same id.
                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            }
            else {
                deviceUuid = UUID.randomUUID();
            }
        }
        catch (Throwable ex) {
            // A null ANDROID_ID throws NullPointerException on getBytes and ends up here, which
            // gives a random id.
            deviceUuid = UUID.randomUUID();
        }
        // Stored and returned without dashes (32 hex chars), the same on every call.
        String deviceId = deviceUuid.toString().replaceAll("-", "");
        ComponentProvider.getInstance().getPreferenceStore().putString("system.device.id", deviceId);

        return deviceId;
    }

    /**
     * 권한 이름을 한글로 변환
     */
    public static String getPermissionLabel(String permission) {
        // Returns a fixed label for each permission group, with both storage permissions sharing
        // one label and both location permissions sharing another. Any other permission returns
        // null, and a null permission throws.
        String label = null;

        if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            label = "\uC800\uC7A5\uACF5\uAC04";
        } else if (permission.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
            label = "\uC804\uD654";
        } else if (permission.equalsIgnoreCase(Manifest.permission.RECORD_AUDIO)) {
            label = "\uB9C8\uC774\uD06C";
        } else if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
            label = "\uCE74\uBA54\uB77C";
        } else if (permission.equalsIgnoreCase(Manifest.permission.GET_ACCOUNTS)) {
            label = "\uC8FC\uC18C\uB85D";
        } else if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            label = "\uC704\uCE58";
        }

        return label;
    }

    /**
     * Determines which of the given permissions have been denied.
     *
     * @param permissions the list of permissions to ask.
     * @return the list of denied permissions.
     */
    public static String[] getDeniedPermissions(String... permissions) {
        // Keeps the order of the input; an empty argument list returns an empty array.
        List<String> list = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        return list.toArray(new String[list.size()]);
    }

    public static boolean hasAccountsPermission() {
        return hasPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    public static boolean hasCameraPermission() {
        return hasPermissions(Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission() {
        // True only when both the write and the read storage permissions are granted.
        return hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasLocationPermission() {
        // Checks only fine location, so a grant of coarse location alone returns false.
        return hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasPermissions(String... permissions) {
        // True when nothing is denied, which includes an empty argument list.
        return getDeniedPermissions(permissions).length <= 0;
    }

    public static boolean hasPhonePermission() {
        return hasPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasMicPermission() {
        return hasPermissions(Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isExternalStorageReady() {
        // Stays empty when the state lookup throws, which makes the result false.
        String state = "";

        try {
            state = Environment.getExternalStorageState();
        }
        catch(NullPointerException npe) {

        }

        return Environment.MEDIA_MOUNTED.equals(state) && hasStoragePermission();
    }

    //region methods
    @Deprecated
    public int[] getScreenSizeDp() {
        int[] result = new int[2];
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthInDp  = dm.widthPixels;
        float density = dm.density;

        // Pixels divided by density and truncated: 1080 px at density 3.0 gives 360.
        result[0] = (int)((float)widthInDp / density);
        result[1] = (int)((float)widthInDp / density);

        return result;
    }

    @Deprecated
    @SuppressLint("NewApi")
    public int[] getScreenSizePx() {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // On API 31 and later, the bounds of the current window are used, and these can be smaller
        // than the display in multi-window mode; older versions read the default display size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            Rect rect = wm.getCurrentWindowMetrics().getBounds();
            return new int[] {rect.width(), rect.height()};
        } else {
            wm.getDefaultDisplay().getSize(point);
            return new int[]{point.x, point.y};
        }
    }

    public boolean deleteCache(File dirFile) {
        // NPE 체크
        try {
            // Only directories are deleted; null or a plain file returns false, and any exception
            // becomes false.
            if (dirFile != null && dirFile.isDirectory()) return deleteRecursively(dirFile);
            else return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteRecursively(File dirFile) {
        if (dirFile != null && dirFile.isDirectory()) {
            String[] children = dirFile.list();
            // Children go first because File.delete removes a directory only when it is empty. The
            // first failure stops the walk and returns false, and anything already removed stays
            // deleted.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dirFile, children[i]));
                if (!success) return false;
            }
        }
        // A plain file comes here directly and is deleted on its own.
        return dirFile.delete();
    }

    /**
     * Converts a dimension in DP to pixels.
     *
     * @param dp the dimension to convert.
     * @return the number of pixels.
     */
    @Deprecated
    public int dpToPx(float dp) {
        // Truncates the result: 10 dp at density 2.625 is 26.25, which gives 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public String getUserAgent() {
        return getUserAgent("1.1");
    }

    public String getUserAgent(String version) {
        // Built on the first call and cached, so the version passed later is ignored; a first call
        // with "1.0" fixes the 1.0 format for every later call.
        if (userAgent == null) {
            String versionName = getVersionName();
            String packageName = getAppPackageName();
            String deviceModel = TextUtils.isEmpty(getDeviceModel()) ?  "UNKNOWN" : getDeviceModel();

            if ("1.0".equals(version)) {
                userAgent = String.format("MobileApp/1.0 (Android; %s; %s)", versionName, packageName);
            }
            else {
                // For version name 2.3.0 and model ABC this gives "MobileApp/1.1 (Android; 2.3.0;
                // com.example.app; ABC)".
                userAgent = String.format("MobileApp/1.1 (Android; %s; %s; %s)", versionName, packageName, deviceModel);
            }
        }

        return userAgent;
    }

    public File getCacheDir(boolean forceExternal) {
        return AssetUtils.getCacheDir(context, forceExternal);
    }

    public File getFilesDir(boolean forceExternal) {
        return AssetUtils.getFilesDir(context, forceExternal);
    }

    /**
     * Gets the current device model.
     *
     * @return returns the current device model.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Gets the ISO country the device is currently on, if available.
     * Can also be another country if you are roaming.
     *
     * @return the ISO country code string.
     */
    public String getCountryIso() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Gives an empty string rather than null when the network country is not known.
            return telephonyManager.getNetworkCountryIso();
        }

        return null;
    }

    /**
     * Gets the application's package name.
     *
     * @return returns the package name.
     */
    public String getAppPackageName() {
        return context.getPackageName();
    }

    /**
     * Gets the current rotation of the default display.
     *
     * @return the display rotation constant.
     */
    @SuppressWarnings("deprecation")
    public int getRotation() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
    }

    /**
     * Gets the version name of the application for the current build.
     *
     * @return returns the version name.
     */
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Fallback used when the package lookup throws.
            return "1.0.0";
        }
    }

    /**
     * Gets the version code of the application for the current build.
     *
     * @return returns the version code.
     */
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Determines if the application is being run in debuggable mode.
     *
     * @return true if the application is debuggable.
     */
    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the application flags.
        return(context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Deprecated
    public boolean isSmallScreen() {
        // Goes through the shared DeviceInfo rather than this instance; 720 px at density 2.0 is
        // 360 dp, so that screen is not small.
        return ComponentProvider.getInstance().getDeviceInfo().getScreenSizeDp()[0] <= 320;
    }
}

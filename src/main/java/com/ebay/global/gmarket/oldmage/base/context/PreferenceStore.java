package com.ebay.global.gmarket.oldmage.base.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Saves and retrieves data to persistant storage.
 */
public class PreferenceStore {

    /**
     * Durations in seconds, for use with isExpired.
     */
    public static final int ONE_MINUTE = 60;
    public static final int TEN_MINUTES = 10 * 60;
    public static final int ONE_HOUR = 60 * 60;
    public static final int ONE_DAY = 24 * 60 * 60;

    protected SharedPreferences preferences;

    /**
     * Creates a new PreferenceStore object.
     * It provides the ability to store key/values.
     *
     * @param context the application context.
     */
    public PreferenceStore(Context context) {
        // The file is named after the Application class name from the manifest, so changing that
        // class switches to an empty store.
        preferences = context.getSharedPreferences(getPreferenceName(context), Context.MODE_PRIVATE);
    }

    /**
     * Return Value가 true/false 인 것에 대한 '기본값'은 false 임.
     * 'getBooleanOr(String, boolean)' 사용 권장.
     *
     * @param key the key name for the value to retrieve
     */
    public boolean getBoolean(String key) {
        return getBooleanOr(key, false);
    }

    public boolean getBooleanOr(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public Object getObject(String key, Type typeOfT) {
        String json = null;
        Gson gson = new Gson();
        Object t = null;

        try {
            json = getString(key);
            // getString gives "" for a missing key, never null here, and Gson turns "" into null;
            // parse errors also yield null.
            if (json != null) t = gson.fromJson(json, typeOfT);
        } catch (Exception e) {
        }

        return t;
    }

    protected String getPreferenceName(Context context) {
        return context.getApplicationInfo().className;
    }

    /**
     * Returns the stored string, or an empty string if none is stored.
     *
     * @param key the key name for the value to retrieve
     */
    public String getString(String key) {
        return getStringOr(key, "");
    }

    public String getStringOr(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * True when the key was never stamped (0) or more than the given seconds have passed; time is
     * whole seconds, truncated.
     */
    public boolean isExpired(String hashKey, long seconds) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long prevTimeMillis = preferences.getLong(hashKey, 0);
        long diffSeconds = (currentTimeMillis - prevTimeMillis) / 1000;

        return (prevTimeMillis == 0 || diffSeconds > seconds);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply writes asynchronously; the in-memory value is visible at once, the disk write may
        // lag.
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putObject(String key, Object obj) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);

        editor.putString(key, json);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * @param key   The key name for the value to store.
     * @param value 부울 값
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stores the current wall-clock time in milliseconds, read later by isExpired.
     */
    public void putNow(String hashKey) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(hashKey, currentTimeMillis);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}

package preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one named SharedPreferences file. Subclasses add typed accessors on top of
 * these get/put helpers. A missing string reads as null, a missing boolean as false.
 */
public class BasePreferences {

    protected final SharedPreferences preferences;

    public BasePreferences(Context context, String name, int mode) {
        // The mode goes straight to getSharedPreferences, usually Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(name, mode);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Unlike the string and boolean getters, the caller must give the default.
     */
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * A null value removes the key. Writes are applied in the background; reads see them at once.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}

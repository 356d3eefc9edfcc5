package jsbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

/**
 * JavaScript interface added to web views as "AndroidLocalStorage": a key/value store for web
 * pages that lives in the app's SharedPreferences, so values survive web storage being cleared.
 */
public class LocalStorageBridge {
    private static final String PREF_NAME = "web_local_storage";

    private final SharedPreferences preferences;

    public LocalStorageBridge(Context context) {
        // The application context, so the bridge keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @JavascriptInterface
    public String getItem(String key) {
        // Null for a missing key.
        return preferences.getString(key, null);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        // apply writes to disk in the background; the value reads back at once from this
        // SharedPreferences.
        preferences.edit().putString(key, value).apply();
    }

    @JavascriptInterface
    public void removeItem(String key) {
        preferences.edit().remove(key).apply();
    }

    @JavascriptInterface
    public void clear() {
        // Clears only this preferences file.
        preferences.edit().clear().apply();
    }
}

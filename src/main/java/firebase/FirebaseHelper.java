/*
 * Exposes one shared instance whose initialize does nothing with the context it receives, and
 * whose getDefaultApp returns the Firebase app registered under the default name.
 */
package firebase;

import org.jetbrains.annotations.NotNull;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseHelper {
    @NotNull
    public static final FirebaseHelper INSTANCE = new FirebaseHelper();

    private FirebaseHelper() {
    }

    public final void initialize(@NotNull Context context) {
    }

    @NotNull
    public final FirebaseApp getDefaultApp() {
        return FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME);
    }
}

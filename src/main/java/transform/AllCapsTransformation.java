/*
 * Displays a view's text in upper case using the locale captured at construction, while the stored
 * text stays unchanged.
 */
package transform;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AllCapsTransformation implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformation(Context context) {
        // Read once, so this instance does not see a later locale change; upper-casing depends on
        // the locale, for example Turkish maps i to dotted capital I.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) { return source != null ? source.toString().toUpperCase(this.locale) : null; }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) { /* no-op */ }
}

/*
 * Creates an empty platform EditorBoundsInfo builder for the caller to fill in and build.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class g0_2 {
    public static EditorBoundsInfo.Builder a() {
        return new EditorBoundsInfo.Builder();
    }
}

/*
 * Stores the given locale list as the EditorInfo's hint locales, replacing whatever list the field
 * held before.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

public abstract class p2_2 {
    public static void a(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }
}

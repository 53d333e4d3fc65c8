/*
 * Fixed default answers for shared-content configuration: b and c return true and a returns null,
 * whatever state, rect or long is passed.
 */
package androidx.compose.animation;

import androidx.compose.ui.geometry.Rect;

public abstract class h {
    public static boolean c(SharedTransitionScope.SharedContentConfig sharedContentConfig, SharedTransitionScope.SharedContentState sharedContentState) {
        return true;
    }

    public static Rect a(SharedTransitionScope.SharedContentConfig sharedContentConfig, SharedTransitionScope.SharedContentState sharedContentState, Rect rect, long j) {
        return null;
    }

    public static boolean b(SharedTransitionScope.SharedContentConfig sharedContentConfig) {
        return true;
    }
}

/*
 * Fills in omitted arguments for ThreePaneScaffoldNavigator calls, then forwards to the navigator.
 * Each method takes the explicit arguments, an int mask whose set bits mark arguments to replace
 * with defaults, and a trailing object that must be null. A non-null trailing object throws
 * UnsupportedOperationException before the navigator is reached. In the back-navigation methods,
 * mask bit 1 swaps the string for BackNavigationBehavior's PopUntilScaffoldValueChange value,
 * while navigateTo's content key defaults to null. Suspending results come back as plain Objects,
 * and the Continuation is handed on to the navigator.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;

import kotlin.coroutines.Continuation;

public abstract class f_2 {
    public static Object c(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, ThreePaneScaffoldRole threePaneScaffoldRole, Object obj, Continuation continuation, int i, Object obj2) {
        // Only a null trailing object lets the call continue; any other value ends it with the
        // exception, and no default is applied.
        if (obj2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateTo");
        }
        // Bit 1 of the mask requests the default (null) content key.
        if ((i & 2) != 0) {
            obj = null;
        }
        return threePaneScaffoldNavigator.navigateTo(threePaneScaffoldRole, obj, continuation);
    }

    public static ThreePaneScaffoldValue d(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, String str, int i, Object obj) {
        BackNavigationBehavior.Companion companion;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: peekPreviousScaffoldValue--pgVGNs");
        }
        // Any odd mask discards the caller's string and uses PopUntilScaffoldValueChange, while
        // mask 0 forwards the given string as is.
        if ((i & 1) != 0) {
            companion = BackNavigationBehavior.Companion;
            str = companion.getPopUntilScaffoldValueChange_pSECbL4();
        }
        return threePaneScaffoldNavigator.peekPreviousScaffoldValue__pgVGNs(str);
    }

    public static boolean a(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, String str, int i, Object obj) {
        BackNavigationBehavior.Companion companion;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: canNavigateBack--pgVGNs");
        }
        // Same rule as in d: bit 1 of the mask decides whether the caller's string or the
        // PopUntilScaffoldValueChange value is checked.
        if ((i & 1) != 0) {
            companion = BackNavigationBehavior.Companion;
            str = companion.getPopUntilScaffoldValueChange_pSECbL4();
        }
        return threePaneScaffoldNavigator.canNavigateBack__pgVGNs(str);
    }

    public static Object b(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, String str, Continuation continuation, int i, Object obj) {
        BackNavigationBehavior.Companion companion;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateBack-5OWwzt4");
        }
        // Here too bit 1 picks the default behavior string before the suspending navigateBack call
        // is made.
        if ((i & 1) != 0) {
            companion = BackNavigationBehavior.Companion;
            str = companion.getPopUntilScaffoldValueChange_pSECbL4();
        }
        return threePaneScaffoldNavigator.navigateBack_5OWwzt4(str, continuation);
    }

    public static Object e(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, String str, float f, Continuation continuation, int i, Object obj) {
        BackNavigationBehavior.Companion companion;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seekBack-L4_6JmI");
        }
        if ((i & 1) != 0) {
            companion = BackNavigationBehavior.Companion;
            str = companion.getPopUntilScaffoldValueChange_pSECbL4();
        }
        // Bit 2 defaults the float to 1.0f independently of bit 1. Mask 3 replaces both arguments,
        // mask 2 keeps the caller's string but passes 1.0f, and mask 1 keeps the caller's float.
        if ((i & 2) != 0) {
            f = 1.0f;
        }
        return threePaneScaffoldNavigator.seekBack_L4_6JmI(str, f, continuation);
    }
}

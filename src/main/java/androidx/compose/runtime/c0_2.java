/*
 * Supplies the coroutine-context key for a MonotonicFrameClock. a returns the shared
 * MonotonicFrameClock.Key_2 no matter which clock is passed, and b forwards to a. The static block
 * reads that key when this class initializes.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public abstract class c0_2 {
    public static CoroutineContext.Key b(MonotonicFrameClock monotonicFrameClock) {
        return a(monotonicFrameClock);
    }

    public static CoroutineContext.Key a(MonotonicFrameClock monotonicFrameClock) {
        return MonotonicFrameClock.Key_2;
    }

    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key_2;
    }
}

/*
 * Default bodies for duration-based vectorized specs. a derives the total time from delay and
 * duration alone and never reads the three vectors. c reuses n1_2.a, so its velocity is taken at
 * the time the spec's own getDurationNanos reports. d delegates to p1_2.a, and b forwards to a.
 */
package androidx.compose.animation.core;

public abstract class o1_2 {
    public static long b(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return a(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }

    /**
     * Example: a delay of 100 ms and a duration of 300 ms give 400 × 1,000,000 = 400,000,000 ns.
     */
    public static long a(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        // Delay plus duration, converted from milliseconds to nanoseconds.
        return (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis()) * 1000000L;
    }

    public static AnimationVector c(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return n1_2.a(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }

    public static boolean d(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        return p1_2.a(vectorizedDurationBasedAnimationSpec);
    }
}

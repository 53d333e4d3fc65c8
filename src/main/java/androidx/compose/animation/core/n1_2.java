/*
 * Computes the velocity an animation spec reports at the end of its run. a asks the spec for its
 * total time in nanoseconds from the three vectors passed in, then passes that time and the same
 * vectors to getVelocityFromNanos. b only forwards to a.
 */
package androidx.compose.animation.core;

public abstract class n1_2 {
    public static AnimationVector b(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return a(vectorizedAnimationSpec, animationVector, animationVector2, animationVector3);
    }

    public static AnimationVector a(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return vectorizedAnimationSpec.getVelocityFromNanos(vectorizedAnimationSpec.getDurationNanos(animationVector, animationVector2, animationVector3), animationVector, animationVector2, animationVector3);
    }
}

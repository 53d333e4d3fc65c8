/*
 * Fills in omitted arguments for PathMeasure.getSegment. A non-null trailing object throws, mask
 * bit 8 forces the boolean to true, and then the getSegment result is returned.
 */
package androidx.compose.ui.graphics;

public abstract class c3_2 {
    public static boolean a(PathMeasure pathMeasure, float f, float f2, Path path, boolean z, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSegment");
        }
        // Bit 3 of the mask requests the default startWithMoveTo value.
        if ((i & 8) != 0) {
            z = true;
        }
        return pathMeasure.getSegment(f, f2, path, z);
    }
}

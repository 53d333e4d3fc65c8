/*
 * Creates a platform BlendModeColorFilter from a color int and an android.graphics.BlendMode.
 */
package androidx.compose.ui.graphics;

public abstract class t0_2 {
    public static android.graphics.BlendModeColorFilter a(int i, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }
}

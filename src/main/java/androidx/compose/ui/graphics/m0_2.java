/*
 * Builds a platform ComposeShader that combines the two given shaders using the given
 * android.graphics.BlendMode.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

public abstract class m0_2 {
    public static ComposeShader a(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }
}

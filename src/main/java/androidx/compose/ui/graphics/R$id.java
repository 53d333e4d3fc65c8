/*
 * Holds a single resource id constant; the class cannot be instantiated.
 */
package androidx.compose.ui.graphics;

public final class R$id {
    public static final int hide_graphics_layer_in_inspector_tag = 2131362132;

    private R$id() {
    }
}

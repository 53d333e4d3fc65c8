/*
 * Default member bodies for GraphicsLayerScope. The getters a through g return fixed values
 * whatever the scope: a and g both the default shadow color, b the SrcOver blend mode, c and e
 * null, d the Auto compositing strategy, and f an unspecified Size. n through t only forward to
 * those getters. The setters h through m ignore their arguments, and w through B forward to those
 * empty setters, so values written through them are lost. The remaining methods hand the scope and
 * the value to androidx.compose.ui.unit.a_2 or b_2 and return the result unchanged.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.DpRect;

public abstract class y2_2 {
    /**
     * n, o, p, q, r, s and t map to a, b, c, d, e, f and g one for one, so each pair returns the
     * same value.
     */
    public static long n(GraphicsLayerScope graphicsLayerScope) {
        return a(graphicsLayerScope);
    }

    public static int o(GraphicsLayerScope graphicsLayerScope) {
        return b(graphicsLayerScope);
    }

    public static ColorFilter p(GraphicsLayerScope graphicsLayerScope) {
        return c(graphicsLayerScope);
    }

    public static int q(GraphicsLayerScope graphicsLayerScope) {
        return d(graphicsLayerScope);
    }

    public static RenderEffect r(GraphicsLayerScope graphicsLayerScope) {
        return e(graphicsLayerScope);
    }

    public static long s(GraphicsLayerScope graphicsLayerScope) {
        return f(graphicsLayerScope);
    }

    public static long t(GraphicsLayerScope graphicsLayerScope) {
        return g(graphicsLayerScope);
    }

    /**
     * The body is empty, so the long is dropped; a later call to n still returns the default
     * shadow color, not this value.
     */
    public static void h(GraphicsLayerScope graphicsLayerScope, long j) {
    }

    public static void i(GraphicsLayerScope graphicsLayerScope, int i) {
    }

    public static void j(GraphicsLayerScope graphicsLayerScope, ColorFilter colorFilter) {
    }

    public static void k(GraphicsLayerScope graphicsLayerScope, int i) {
    }

    public static void l(GraphicsLayerScope graphicsLayerScope, RenderEffect renderEffect) {
    }

    public static void m(GraphicsLayerScope graphicsLayerScope, long j) {
    }

    /**
     * No state is kept in this class; each of these results comes only from the a_2 or b_2 call
     * made with the unchanged scope and value.
     */
    public static int u(GraphicsLayerScope graphicsLayerScope, long j) {
        return androidx.compose.ui.unit.a_2.a(graphicsLayerScope, j);
    }

    public static int v(GraphicsLayerScope graphicsLayerScope, float f) {
        return androidx.compose.ui.unit.a_2.b(graphicsLayerScope, f);
    }

    public static float D(GraphicsLayerScope graphicsLayerScope, float f) {
        return androidx.compose.ui.unit.a_2.c(graphicsLayerScope, f);
    }

    public static float E(GraphicsLayerScope graphicsLayerScope, int i) {
        return androidx.compose.ui.unit.a_2.d(graphicsLayerScope, i);
    }

    /**
     * a and g read the same GraphicsLayerScopeKt.getDefaultShadowColor, so the two getters always
     * agree.
     */
    public static long a(GraphicsLayerScope graphicsLayerScope) {
        return GraphicsLayerScopeKt.getDefaultShadowColor();
    }

    public static int b(GraphicsLayerScope graphicsLayerScope) {
        return BlendMode.Companion.getSrcOver_0nO6VwU();
    }

    public static ColorFilter c(GraphicsLayerScope graphicsLayerScope) {
        return null;
    }

    public static int d(GraphicsLayerScope graphicsLayerScope) {
        return CompositingStrategy.Companion.getAuto__NrFUSI();
    }

    public static RenderEffect e(GraphicsLayerScope graphicsLayerScope) {
        return null;
    }

    /**
     * Returns Size's Unspecified value rather than a zero size.
     */
    public static long f(GraphicsLayerScope graphicsLayerScope) {
        return Size.Companion.getUnspecified_NH_jbRc();
    }

    public static long g(GraphicsLayerScope graphicsLayerScope) {
        return GraphicsLayerScopeKt.getDefaultShadowColor();
    }

    /**
     * w through B route to the empty setters, w to h, x to i, y to j, z to k, A to l and B to m,
     * and none of them touches the scope.
     */
    public static void w(GraphicsLayerScope graphicsLayerScope, long j) {
        h(graphicsLayerScope, j);
    }

    public static void x(GraphicsLayerScope graphicsLayerScope, int i) {
        i(graphicsLayerScope, i);
    }

    public static void y(GraphicsLayerScope graphicsLayerScope, ColorFilter colorFilter) {
        j(graphicsLayerScope, colorFilter);
    }

    public static void z(GraphicsLayerScope graphicsLayerScope, int i) {
        k(graphicsLayerScope, i);
    }

    public static void A(GraphicsLayerScope graphicsLayerScope, RenderEffect renderEffect) {
        l(graphicsLayerScope, renderEffect);
    }

    public static void B(GraphicsLayerScope graphicsLayerScope, long j) {
        m(graphicsLayerScope, j);
    }

    public static float H(GraphicsLayerScope graphicsLayerScope, float f) {
        return androidx.compose.ui.unit.a_2.g(graphicsLayerScope, f);
    }

    public static Rect I(GraphicsLayerScope graphicsLayerScope, DpRect dpRect) {
        return androidx.compose.ui.unit.a_2.h(graphicsLayerScope, dpRect);
    }

    public static long K(GraphicsLayerScope graphicsLayerScope, float f) {
        return androidx.compose.ui.unit.b_2.b(graphicsLayerScope, f);
    }

    public static long L(GraphicsLayerScope graphicsLayerScope, float f) {
        return androidx.compose.ui.unit.a_2.j(graphicsLayerScope, f);
    }

    public static long M(GraphicsLayerScope graphicsLayerScope, int i) {
        return androidx.compose.ui.unit.a_2.k(graphicsLayerScope, i);
    }

    public static float C(GraphicsLayerScope graphicsLayerScope, long j) {
        return androidx.compose.ui.unit.b_2.a(graphicsLayerScope, j);
    }

    public static float G(GraphicsLayerScope graphicsLayerScope, long j) {
        return androidx.compose.ui.unit.a_2.f(graphicsLayerScope, j);
    }

    public static long F(GraphicsLayerScope graphicsLayerScope, long j) {
        return androidx.compose.ui.unit.a_2.e(graphicsLayerScope, j);
    }

    public static long J(GraphicsLayerScope graphicsLayerScope, long j) {
        return androidx.compose.ui.unit.a_2.i(graphicsLayerScope, j);
    }
}

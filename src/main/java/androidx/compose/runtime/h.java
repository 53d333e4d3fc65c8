/*
 * Thin wrappers over Composer. Each boolean method passes one value to the Composer.changed
 * overload for its type (int, Object, boolean, byte, char, double, float, long or short) and
 * returns that answer. j turns the composer's 64-bit composite key hash into an int. The ten
 * no-argument methods have empty bodies.
 */
package androidx.compose.runtime;

public abstract class h {
    public static boolean e(Composer composer, int i) {
        return composer.changed(i);
    }

    public static boolean i(Composer composer, Object obj) {
        return composer.changed(obj);
    }

    public static void t() {
    }

    public static void k() {
    }

    public static void l() {
    }

    public static void m() {
    }

    public static void n() {
    }

    public static void o() {
    }

    public static void p() {
    }

    public static void q() {
    }

    public static void r() {
    }

    public static void s() {
    }

    public static boolean h(Composer composer, boolean z) {
        return composer.changed(z);
    }

    public static boolean a(Composer composer, byte b) {
        return composer.changed(b);
    }

    public static boolean b(Composer composer, char c) {
        return composer.changed(c);
    }

    public static boolean c(Composer composer, double d) {
        return composer.changed(d);
    }

    public static boolean d(Composer composer, float f) {
        return composer.changed(f);
    }

    public static boolean f(Composer composer, long j) {
        return composer.changed(j);
    }

    public static boolean g(Composer composer, short s) {
        return composer.changed(s);
    }

    /**
     * Long.hashCode XORs the upper and lower 32 bits, so a key hash of 0x0000000100000002 yields 1
     * ^ 2 = 3, and different keys can share one int.
     */
    public static int j(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }
}

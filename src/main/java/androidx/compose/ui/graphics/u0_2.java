/*
 * Declares one static method whose body is empty, so calling it has no effect.
 */
package androidx.compose.ui.graphics;

public abstract class u0_2 {
    public static void a() {
    }
}

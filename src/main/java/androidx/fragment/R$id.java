/*
 * Declares three static int view-tag identifiers, all sharing the 0x7f0A prefix, in a class that
 * cannot be instantiated.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 0x7f0A0143;
    public static final int special_effects_controller_view_tag = 0x7f0A02A3;
    public static final int visible_removing_fragment_view_tag = 0x7f0A036B;

    private R$id() {
    }
}

/*
 * Holds static int identifiers for string resources that other code passes to Android resource
 * lookups. The class carries only compile-time constants. Callers read the fields directly and
 * never create an instance.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * From here through abc_toolbar_collapse_description the values rise by exactly one per field,
     * and all share the upper 16 bits 0x7f13. Inserting or reordering a field by hand breaks that
     * sequence.
     */
    public static final int abc_action_bar_home_description = 0x7f130000;
    public static final int abc_action_bar_up_description = 0x7f130001;
    public static final int abc_action_menu_overflow_description = 0x7f130002;
    public static final int abc_action_mode_done = 0x7f130003;
    public static final int abc_activity_chooser_view_see_all = 0x7f130004;
    public static final int abc_activitychooserview_choose_application = 0x7f130005;
    public static final int abc_capital_off = 0x7f130006;
    public static final int abc_capital_on = 0x7f130007;
    public static final int abc_menu_alt_shortcut_label = 0x7f130008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130009;
    public static final int abc_menu_delete_shortcut_label = 0x7f13000A;
    public static final int abc_menu_enter_shortcut_label = 0x7f13000B;
    public static final int abc_menu_function_shortcut_label = 0x7f13000C;
    public static final int abc_menu_meta_shortcut_label = 0x7f13000D;
    public static final int abc_menu_shift_shortcut_label = 0x7f13000E;
    public static final int abc_menu_space_shortcut_label = 0x7f13000F;
    public static final int abc_menu_sym_shortcut_label = 0x7f130010;
    public static final int abc_prepend_shortcut_label = 0x7f130011;
    public static final int abc_search_hint = 0x7f130012;
    public static final int abc_searchview_description_clear = 0x7f130013;
    public static final int abc_searchview_description_query = 0x7f130014;
    public static final int abc_searchview_description_search = 0x7f130015;
    public static final int abc_searchview_description_submit = 0x7f130016;
    public static final int abc_searchview_description_voice = 0x7f130017;
    public static final int abc_shareactionprovider_share_with = 0x7f130018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130019;
    public static final int abc_toolbar_collapse_description = 0x7f13001A;
    /**
     * Breaks the sequence: 0x7f1301EC sits well past 0x7f13001A, so values between the two are not
     * declared in this class.
     */
    public static final int search_menu_title = 0x7f1301EC;

    /**
     * Together with the final modifier, this private constructor rules out both instantiation and
     * subclassing.
     */
    private R$string() {
    }
}

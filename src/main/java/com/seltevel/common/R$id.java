/*
 * View ID constants, used with findViewById or matched against android:id values in layouts.
 */
package com.seltevel.common;

public final class R$id {
    /**
     * These three use the prefix cbn_, unlike cnb_item_icon below; code referring to them must use
     * each spelling exactly as written.
     */
    public static final int cbn_item_internal_container = 2131361930;
    public static final int cbn_item_notification_count = 2131361931;
    public static final int cbn_item_title = 2131361932;
    public static final int cnb_item_icon = 2131361959;
    public static final int horizontal = 2131362140;
    public static final int imageView = 2131362149;
    public static final int lv_circularring = 2131362243;
    public static final int multiply = 2131362311;
    public static final int screen = 2131362429;
    public static final int src_atop = 2131362475;
    public static final int src_in = 2131362476;
    public static final int src_over = 2131362477;
    public static final int tv_empty_text = 2131362598;
    public static final int tv_tip = 2131362626;
    public static final int vertical = 2131362649;

    private R$id() {
    }
}

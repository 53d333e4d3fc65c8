/*
 * Drawable resource IDs, resolved through Resources or ContextCompat.getDrawable to obtain the
 * drawable itself.
 */
package com.seltevel.common;

public final class R$drawable {
    public static final int bg_msg_bubble = 2131230842;
    public static final int ic_empty = 2131230998;
    public static final int shape_tip_dialog_bg = 2131231226;
    public static final int side_nav_bar = 2131231230;

    private R$drawable() {
    }
}

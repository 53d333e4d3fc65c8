/*
 * Layout resource IDs, passed to a LayoutInflater or setContentView to build the view tree each
 * one describes.
 */
package com.seltevel.common;

public final class R$layout {
    public static final int cnb_horizontal_menu_item = 2131558435;
    public static final int cnb_vertical_menu_item = 2131558436;
    public static final int dialog_progress_tip = 2131558453;
    public static final int layout_empty = 2131558500;

    private R$layout() {
    }
}

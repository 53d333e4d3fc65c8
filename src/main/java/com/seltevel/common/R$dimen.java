/*
 * Dimension resource IDs; each int names a dimension that must be resolved, for example with
 * getDimensionPixelSize, to get an actual size.
 */
package com.seltevel.common;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165265;
    public static final int activity_vertical_margin = 2131165266;
    public static final int bottombar_height = 2131165268;
    public static final int bottombar_wechat_height = 2131165269;
    public static final int cnb_badge_size = 2131165274;
    public static final int cnb_badge_size_numberless = 2131165275;
    public static final int cnb_badge_stroke_width = 2131165276;
    public static final int cnb_badge_text_size = 2131165277;
    public static final int cnb_icon_size = 2131165278;
    /**
     * cnb_space_0 to cnb_space_3 have consecutive IDs, but neither the names nor the numbers say
     * anything about the sizes they resolve to.
     */
    public static final int cnb_space_0 = 2131165279;
    public static final int cnb_space_1 = 2131165280;
    public static final int cnb_space_2 = 2131165281;
    public static final int cnb_space_3 = 2131165282;
    public static final int fab_margin = 2131165376;
    public static final int nav_header_height = 2131166013;
    public static final int nav_header_vertical_spacing = 2131166014;
    public static final int text_margin = 2131169980;

    private R$dimen() {
    }
}

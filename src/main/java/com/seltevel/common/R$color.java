/*
 * Color resource IDs. Names such as color_2196F3 are identifiers only; each int is a resource ID,
 * not a packed color, so it must be resolved through Resources or ContextCompat.getColor before
 * being used as a color.
 */
package com.seltevel.common;

public final class R$color {
    public static final int bg_app = 2131099681;
    public static final int bg_btn = 2131099682;
    public static final int cnb_default_badge_color = 2131099698;
    public static final int cnb_default_unselected_color = 2131099699;
    public static final int colorAccent = 2131099701;
    public static final int colorPrimary = 2131099702;
    public static final int colorPrimaryDark = 2131099703;
    /**
     * The IDs rise down the list but with gaps, so their numeric values carry no meaning beyond
     * identity and should not be compared or computed with.
     */
    public static final int color_0c0c0c = 2131099709;
    public static final int color_2196F3 = 2131099719;
    public static final int color_32ade6 = 2131099728;
    public static final int color_3C3C42 = 2131099733;
    public static final int color_59221714 = 2131099739;
    public static final int color_595959 = 2131099740;
    public static final int color_737380 = 2131099743;
    public static final int color_86868a = 2131099750;
    public static final int color_96868a = 2131099753;
    public static final int color_D1D1D1 = 2131099756;
    public static final int color_F4F4F5 = 2131099757;
    public static final int color_FF037FFF = 2131099758;
    public static final int color_FF69BDDE = 2131099759;
    public static final int color_FFB7DFE8 = 2131099760;
    public static final int color_FFB9DDEA = 2131099761;
    public static final int color_FFC6F079 = 2131099762;
    public static final int color_FFD5D5D7 = 2131099763;
    public static final int color_FFF4BFCC = 2131099764;
    public static final int color_FFF4BFCE = 2131099765;
    public static final int color_FFFBCB87 = 2131099766;
    public static final int color_FFFEF7CC = 2131099767;
    /**
     * tab_unselect sits far from the other IDs in value, another sign that no code should iterate
     * over a numeric range of these IDs.
     */
    public static final int tab_unselect = 2131100588;

    private R$color() {
    }
}

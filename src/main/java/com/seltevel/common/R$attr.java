/*
 * Resource IDs of the cnb_ custom attributes; the ints identify attributes, they are not attribute
 * values. Each appears once in R$styleable: backgroundColor, iconColor, iconTintMode and textColor
 * in ChipMenuItem, the other thirteen in ChipNavigationBar.
 */
package com.seltevel.common;

public final class R$attr {
    public static final int cnb_addBottomInset = 2130968893;
    public static final int cnb_addLeftInset = 2130968894;
    public static final int cnb_addRightInset = 2130968895;
    public static final int cnb_addTopInset = 2130968896;
    public static final int cnb_animationDuration = 2130968897;
    public static final int cnb_backgroundColor = 2130968898;
    public static final int cnb_badgeColor = 2130968899;
    public static final int cnb_iconColor = 2130968900;
    public static final int cnb_iconSize = 2130968901;
    public static final int cnb_iconTintMode = 2130968902;
    public static final int cnb_menuResource = 2130968903;
    public static final int cnb_minExpandedWidth = 2130968904;
    public static final int cnb_orientationMode = 2130968905;
    public static final int cnb_radius = 2130968906;
    public static final int cnb_textAppearance = 2130968907;
    public static final int cnb_textColor = 2130968908;
    public static final int cnb_unselectedColor = 2130968909;

    /**
     * Private constructor: the class only holds static constants and is never instantiated.
     */
    private R$attr() {
    }
}

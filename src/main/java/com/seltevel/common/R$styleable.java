/*
 * Attribute sets for two widgets: each int[] lists attribute resource IDs in ascending order, and
 * each index constant gives an attribute's position in its array, for reading values from a
 * TypedArray obtained with that array.
 */
package com.seltevel.common;

public final class R$styleable {
    /**
     * Example: ChipMenuItem_cnb_iconColor is 6, and ChipMenuItem[6] is 2130968900, which equals
     * R$attr.cnb_iconColor. Reordering the array without updating these constants would make reads
     * return other attributes.
     */
    public static final int ChipMenuItem_android_contentDescription = 4;
    public static final int ChipMenuItem_android_enabled = 1;
    public static final int ChipMenuItem_android_icon = 0;
    public static final int ChipMenuItem_android_id = 2;
    public static final int ChipMenuItem_android_title = 3;
    public static final int ChipMenuItem_cnb_backgroundColor = 5;
    public static final int ChipMenuItem_cnb_iconColor = 6;
    public static final int ChipMenuItem_cnb_iconTintMode = 7;
    public static final int ChipMenuItem_cnb_textColor = 8;
    /**
     * ChipNavigationBar indices run from 0 to 12 over its thirteen entries; for example,
     * cnb_radius is 10, which selects 2130968906, equal to R$attr.cnb_radius.
     */
    public static final int ChipNavigationBar_cnb_addBottomInset = 0;
    public static final int ChipNavigationBar_cnb_addLeftInset = 1;
    public static final int ChipNavigationBar_cnb_addRightInset = 2;
    public static final int ChipNavigationBar_cnb_addTopInset = 3;
    public static final int ChipNavigationBar_cnb_animationDuration = 4;
    public static final int ChipNavigationBar_cnb_badgeColor = 5;
    public static final int ChipNavigationBar_cnb_iconSize = 6;
    public static final int ChipNavigationBar_cnb_menuResource = 7;
    public static final int ChipNavigationBar_cnb_minExpandedWidth = 8;
    public static final int ChipNavigationBar_cnb_orientationMode = 9;
    public static final int ChipNavigationBar_cnb_radius = 10;
    public static final int ChipNavigationBar_cnb_textAppearance = 11;
    public static final int ChipNavigationBar_cnb_unselectedColor = 12;
    /**
     * The first five values are framework android: attribute IDs, smaller than the cnb_ IDs, so in
     * ascending order they come first and take indices 0 to 4.
     */
    public static final int[] ChipMenuItem = {
        16842754, 16842766, 16842960, 16843233, 16843379,
        2130968898, 2130968900, 2130968902, 2130968908
    };
    public static final int[] ChipNavigationBar = {
        2130968893, 2130968894, 2130968895, 2130968896, 2130968897,
        2130968899, 2130968901, 2130968903, 2130968904, 2130968905,
        2130968906, 2130968907, 2130968909
    };

    private R$styleable() {
    }
}

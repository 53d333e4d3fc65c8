/*
 * Style and theme resource IDs. Underscores stand for the dots in the resource names, so
 * AppTheme_NoActionBar_SwipeBack refers to the style named AppTheme.NoActionBar.SwipeBack.
 */
package com.seltevel.common;

public final class R$style {
    public static final int AppTheme = 2132017167;
    public static final int AppTheme_AppBarOverlay = 2132017168;
    public static final int AppTheme_NoActionBar = 2132017169;
    public static final int AppTheme_NoActionBar_AppBarOverlay = 2132017170;
    public static final int AppTheme_NoActionBar_PopupOverlay = 2132017171;
    public static final int AppTheme_NoActionBar_SwipeBack = 2132017172;
    public static final int AppTheme_PopupOverlay = 2132017173;
    public static final int Toolbar_TextAppearance_Expanded = 2132017985;
    public static final int Toolbar_TextAppearance_White = 2132017986;
    public static final int tab_appearance = 2132018377;

    private R$style() {
    }
}

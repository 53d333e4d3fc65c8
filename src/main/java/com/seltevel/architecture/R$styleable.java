/*
 * Holds the attribute tables for the library's custom views. Each int array lists attribute
 * resource ids in a fixed order, and each int constant named Array_attribute gives that
 * attribute's position in its array. A view passes the array to obtainStyledAttributes and reads
 * each value from the returned TypedArray at the matching index. An index is therefore only
 * meaningful together with the array whose name it carries.
 */
package com.seltevel.architecture;

public final class R$styleable {
    /**
     * Six entries, read with indexes 0 to 5 below; for example AVLoadingIndicatorView_maxWidth = 3
     * selects the fourth entry.
     */
    public static final int[] AVLoadingIndicatorView = new int[]{2130969297, 2130969301, 2130969516, 2130969521, 2130969527, 2130969531};
    public static final int AVLoadingIndicatorView_indicatorColor = 0;
    public static final int AVLoadingIndicatorView_indicatorName = 1;
    public static final int AVLoadingIndicatorView_maxHeight = 2;
    public static final int AVLoadingIndicatorView_maxWidth = 3;
    public static final int AVLoadingIndicatorView_minHeight = 4;
    public static final int AVLoadingIndicatorView_minWidth = 5;
    /**
     * Nine entries; the index constants run 0 to 8 in the same order as the array, so
     * AndTextViewLayout_and_text_size = 8 reads the last slot.
     */
    public static final int[] AndTextViewLayout = new int[]{2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638};
    public static final int AndTextViewLayout_and_text_anim_down = 0;
    public static final int AndTextViewLayout_and_text_anim_duration_second = 1;
    public static final int AndTextViewLayout_and_text_anim_left = 2;
    public static final int AndTextViewLayout_and_text_anim_right = 3;
    public static final int AndTextViewLayout_and_text_anim_up = 4;
    public static final int AndTextViewLayout_and_text_background_color = 5;
    public static final int AndTextViewLayout_and_text_color = 6;
    public static final int AndTextViewLayout_and_text_desc = 7;
    public static final int AndTextViewLayout_and_text_size = 8;
    /**
     * Thirteen entries, indexed 0 to 12; ArcProgress_arc_unfinished_color = 12 is the last one.
     */
    public static final int[] ArcProgress = new int[]{2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662};
    public static final int ArcProgress_arc_angle = 0;
    public static final int ArcProgress_arc_bottom_text = 1;
    public static final int ArcProgress_arc_bottom_text_size = 2;
    public static final int ArcProgress_arc_finished_color = 3;
    public static final int ArcProgress_arc_max = 4;
    public static final int ArcProgress_arc_progress = 5;
    public static final int ArcProgress_arc_stroke_width = 6;
    public static final int ArcProgress_arc_suffix_text = 7;
    public static final int ArcProgress_arc_suffix_text_padding = 8;
    public static final int ArcProgress_arc_suffix_text_size = 9;
    public static final int ArcProgress_arc_text_color = 10;
    public static final int ArcProgress_arc_text_size = 11;
    public static final int ArcProgress_arc_unfinished_color = 12;
    /**
     * Eight entries, indexed 0 to 7 by the CircleProgress constants that follow.
     */
    public static final int[] CircleProgress = new int[]{2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871};
    public static final int CircleProgress_circle_finished_color = 0;
    public static final int CircleProgress_circle_max = 1;
    public static final int CircleProgress_circle_prefix_text = 2;
    public static final int CircleProgress_circle_progress = 3;
    public static final int CircleProgress_circle_suffix_text = 4;
    public static final int CircleProgress_circle_text_color = 5;
    public static final int CircleProgress_circle_text_size = 6;
    public static final int CircleProgress_circle_unfinished_color = 7;
    /**
     * Nineteen entries, indexed 0 to 18; a TypedArray from this table must be read only with the
     * DonutProgress constants.
     */
    public static final int[] DonutProgress = new int[]{2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089};
    public static final int DonutProgress_donut_background_color = 0;
    public static final int DonutProgress_donut_circle_starting_degree = 1;
    public static final int DonutProgress_donut_finished_color = 2;
    public static final int DonutProgress_donut_finished_stroke_round = 3;
    public static final int DonutProgress_donut_finished_stroke_width = 4;
    public static final int DonutProgress_donut_inner_bottom_text = 5;
    public static final int DonutProgress_donut_inner_bottom_text_color = 6;
    public static final int DonutProgress_donut_inner_bottom_text_size = 7;
    public static final int DonutProgress_donut_inner_drawable = 8;
    public static final int DonutProgress_donut_max = 9;
    public static final int DonutProgress_donut_prefix_text = 10;
    public static final int DonutProgress_donut_progress = 11;
    public static final int DonutProgress_donut_show_text = 12;
    public static final int DonutProgress_donut_suffix_text = 13;
    public static final int DonutProgress_donut_text = 14;
    public static final int DonutProgress_donut_text_color = 15;
    public static final int DonutProgress_donut_text_size = 16;
    public static final int DonutProgress_donut_unfinished_color = 17;
    public static final int DonutProgress_donut_unfinished_stroke_width = 18;
    /**
     * Eight entries, indexed 0 to 7 by the MaskView constants below.
     */
    public static final int[] MaskView = new int[]{2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464};
    public static final int MaskView_mask_Alpha = 0;
    public static final int MaskView_mask_highlightAreaBottom = 1;
    public static final int MaskView_mask_highlightAreaLeft = 2;
    public static final int MaskView_mask_highlightAreaRadius = 3;
    public static final int MaskView_mask_highlightAreaRight = 4;
    public static final int MaskView_mask_highlightAreaTop = 5;
    public static final int MaskView_mask_highlightAreaType = 6;
    public static final int MaskView_mask_highlightBitmap = 7;
    /**
     * Twenty-six entries, the largest table here, indexed 0 to 25;
     * SwitchButton_swisAwaysShowOnOffText = 25 reads the final slot.
     */
    public static final int[] SwitchButton = new int[]{2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976};
    public static final int SwitchButton_swAnimationDuration = 0;
    public static final int SwitchButton_swBackColor = 1;
    public static final int SwitchButton_swBackDrawable = 2;
    public static final int SwitchButton_swBackRadius = 3;
    public static final int SwitchButton_swFadeBack = 4;
    public static final int SwitchButton_swTextAdjust = 5;
    public static final int SwitchButton_swTextExtra = 6;
    public static final int SwitchButton_swTextOff = 7;
    public static final int SwitchButton_swTextOffColor = 8;
    public static final int SwitchButton_swTextOn = 9;
    public static final int SwitchButton_swTextOnColor = 10;
    public static final int SwitchButton_swTextOnOffSize = 11;
    public static final int SwitchButton_swTextThumbInset = 12;
    public static final int SwitchButton_swThumbColor = 13;
    public static final int SwitchButton_swThumbDrawable = 14;
    public static final int SwitchButton_swThumbHeight = 15;
    public static final int SwitchButton_swThumbMargin = 16;
    public static final int SwitchButton_swThumbMarginBottom = 17;
    public static final int SwitchButton_swThumbMarginLeft = 18;
    public static final int SwitchButton_swThumbMarginRight = 19;
    public static final int SwitchButton_swThumbMarginTop = 20;
    public static final int SwitchButton_swThumbRadius = 21;
    public static final int SwitchButton_swThumbRangeRatio = 22;
    public static final int SwitchButton_swThumbWidth = 23;
    public static final int SwitchButton_swTintColor = 24;
    public static final int SwitchButton_swisAwaysShowOnOffText = 25;
    /**
     * Three entries whose indexes are named arcProgressStyle, circleProgressStyle and
     * donutProgressStyle, matching the three progress views above.
     */
    public static final int[] Themes = new int[]{2130968649, 2130968862, 2130969070};
    public static final int Themes_arcProgressStyle = 0;
    public static final int Themes_circleProgressStyle = 1;
    public static final int Themes_donutProgressStyle = 2;

    /**
     * The class only holds static tables, so the private constructor keeps it from being
     * instantiated.
     */
    private R$styleable() {
    }
}

/*
 * Holds int constants naming attribute resources, grouped by name prefix into the and_text_, arc_,
 * circle_, donut_, mask_ and sw families, plus unprefixed names such as maxHeight. Each value is a
 * constant variable, so Java inlines it where it is read, and a change here only reaches callers
 * that are recompiled. These ids identify the attributes themselves. They are not positions inside
 * a styleable array, so they must not be used as indices into a TypedArray.
 */
package com.seltevel.architecture;

public final class R$attr {
        /**
         * The and_text_ group runs from 2130968630 to 2130968638: nine consecutive ids in name
         * order.
         */
        public static final int and_text_anim_down = 2130968630;
        public static final int and_text_anim_duration_second = 2130968631;
        public static final int and_text_anim_left = 2130968632;
        public static final int and_text_anim_right = 2130968633;
        public static final int and_text_anim_up = 2130968634;
        public static final int and_text_background_color = 2130968635;
        public static final int and_text_color = 2130968636;
        public static final int and_text_desc = 2130968637;
        public static final int and_text_size = 2130968638;
        /**
         * A jump from 2130968638 to 2130968649 starts the arc_ group, which then runs without gaps
         * to 2130968662, fourteen ids in all.
         */
        public static final int arcProgressStyle = 2130968649;
        public static final int arc_angle = 2130968650;
        public static final int arc_bottom_text = 2130968651;
        public static final int arc_bottom_text_size = 2130968652;
        public static final int arc_finished_color = 2130968653;
        public static final int arc_max = 2130968654;
        public static final int arc_progress = 2130968655;
        public static final int arc_stroke_width = 2130968656;
        public static final int arc_suffix_text = 2130968657;
        public static final int arc_suffix_text_padding = 2130968658;
        public static final int arc_suffix_text_size = 2130968659;
        public static final int arc_text_color = 2130968660;
        public static final int arc_text_size = 2130968661;
        public static final int arc_unfinished_color = 2130968662;
        /**
         * The sequence skips a value here: circleProgressStyle is 2130968862 and
         * circle_finished_color is 2130968864, so no field in this class holds 2130968863.
         */
        public static final int circleProgressStyle = 2130968862;
        public static final int circle_finished_color = 2130968864;
        public static final int circle_max = 2130968865;
        public static final int circle_prefix_text = 2130968866;
        public static final int circle_progress = 2130968867;
        public static final int circle_suffix_text = 2130968868;
        public static final int circle_text_color = 2130968869;
        public static final int circle_text_size = 2130968870;
        public static final int circle_unfinished_color = 2130968871;
        /**
         * The donut_ group is twenty consecutive ids, 2130969070 through 2130969089, one per line
         * in order.
         */
        public static final int donutProgressStyle = 2130969070;
        public static final int donut_background_color = 2130969071;
        public static final int donut_circle_starting_degree = 2130969072;
        public static final int donut_finished_color = 2130969073;
        public static final int donut_finished_stroke_round = 2130969074;
        public static final int donut_finished_stroke_width = 2130969075;
        public static final int donut_inner_bottom_text = 2130969076;
        public static final int donut_inner_bottom_text_color = 2130969077;
        public static final int donut_inner_bottom_text_size = 2130969078;
        public static final int donut_inner_drawable = 2130969079;
        public static final int donut_max = 2130969080;
        public static final int donut_prefix_text = 2130969081;
        public static final int donut_progress = 2130969082;
        public static final int donut_show_text = 2130969083;
        public static final int donut_suffix_text = 2130969084;
        public static final int donut_text = 2130969085;
        public static final int donut_text_color = 2130969086;
        public static final int donut_text_size = 2130969087;
        public static final int donut_unfinished_color = 2130969088;
        public static final int donut_unfinished_stroke_width = 2130969089;
        /**
         * indicatorColor is 2130969297 and indicatorName is 2130969301, four apart, so
         * neighbouring names need not have neighbouring values.
         */
        public static final int indicatorColor = 2130969297;
        public static final int indicatorName = 2130969301;
        /**
         * The mask_ attributes are eight consecutive ids, 2130969457 to 2130969464.
         */
        public static final int mask_Alpha = 2130969457;
        public static final int mask_highlightAreaBottom = 2130969458;
        public static final int mask_highlightAreaLeft = 2130969459;
        public static final int mask_highlightAreaRadius = 2130969460;
        public static final int mask_highlightAreaRight = 2130969461;
        public static final int mask_highlightAreaTop = 2130969462;
        public static final int mask_highlightAreaType = 2130969463;
        public static final int mask_highlightBitmap = 2130969464;
        /**
         * These four sort together by name but their values are spread out: 2130969516,
         * 2130969521, 2130969527 and 2130969531.
         */
        public static final int maxHeight = 2130969516;
        public static final int maxWidth = 2130969521;
        public static final int minHeight = 2130969527;
        public static final int minWidth = 2130969531;
        /**
         * The sw group holds twenty-six ids from 2130969951 to 2130969976 with no gaps. Code
         * refers to each field by its name as written, not by its position in the run.
         */
        public static final int swAnimationDuration = 2130969951;
        public static final int swBackColor = 2130969952;
        public static final int swBackDrawable = 2130969953;
        public static final int swBackRadius = 2130969954;
        public static final int swFadeBack = 2130969955;
        public static final int swTextAdjust = 2130969956;
        public static final int swTextExtra = 2130969957;
        public static final int swTextOff = 2130969958;
        public static final int swTextOffColor = 2130969959;
        public static final int swTextOn = 2130969960;
        public static final int swTextOnColor = 2130969961;
        public static final int swTextOnOffSize = 2130969962;
        public static final int swTextThumbInset = 2130969963;
        public static final int swThumbColor = 2130969964;
        public static final int swThumbDrawable = 2130969965;
        public static final int swThumbHeight = 2130969966;
        public static final int swThumbMargin = 2130969967;
        public static final int swThumbMarginBottom = 2130969968;
        public static final int swThumbMarginLeft = 2130969969;
        public static final int swThumbMarginRight = 2130969970;
        public static final int swThumbMarginTop = 2130969971;
        public static final int swThumbRadius = 2130969972;
        public static final int swThumbRangeRatio = 2130969973;
        public static final int swThumbWidth = 2130969974;
        public static final int swTintColor = 2130969975;
        public static final int swisAwaysShowOnOffText = 2130969976;

        /**
         * The private constructor means no instances exist; only the static fields are used.
         */
        private R$attr() {}
    }

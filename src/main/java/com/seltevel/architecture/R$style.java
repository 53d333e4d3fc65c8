/*
 * Holds int constants naming style resources, grouped by name into families. Each is a constant
 * variable that Java inlines into the code that reads it. A private constructor prevents
 * instances.
 */
package com.seltevel.architecture;

public final class R$style {
        public static final int AVLoadingIndicatorView = 2132017152;
        public static final int AVLoadingIndicatorView_Large = 2132017153;
        public static final int AVLoadingIndicatorView_Small = 2132017154;
        /**
         * Ids rise in name order but jump: AVLoadingIndicatorView_Small is 2132017154 and
         * AlphaEnterExitAnimation is 2132017157.
         */
        public static final int AlphaEnterExitAnimation = 2132017157;
        public static final int BottomTransAlphaADAnimation = 2132017451;
        public static final int BottomTransAlphaAcceAnimation = 2132017452;
        public static final int BottomTransAlphaDeceAnimation = 2132017453;
        public static final int LeftTransAlphaADAnimation = 2132017495;
        public static final int LeftTransAlphaAcceAnimation = 2132017496;
        public static final int LeftTransAlphaDeceAnimation = 2132017497;
        public static final int MaskAlphaADAnimation = 2132017498;
        public static final int RightTransAlphaADAnimation = 2132017540;
        public static final int RightTransAlphaAcceAnimation = 2132017541;
        public static final int RightTransAlphaDeceAnimation = 2132017542;
        /**
         * The ScaleAD and ScaleOverShoot families each have nine styles, one per combination of X
         * and Y in 0, 50 and 100. Together they make eighteen ids running without gaps from
         * 2132017560 to 2132017577.
         */
        public static final int ScaleADEnterExitAnimationX0Y0 = 2132017560;
        public static final int ScaleADEnterExitAnimationX0Y100 = 2132017561;
        public static final int ScaleADEnterExitAnimationX0Y50 = 2132017562;
        public static final int ScaleADEnterExitAnimationX100Y0 = 2132017563;
        public static final int ScaleADEnterExitAnimationX100Y100 = 2132017564;
        public static final int ScaleADEnterExitAnimationX100Y50 = 2132017565;
        public static final int ScaleADEnterExitAnimationX50Y0 = 2132017566;
        public static final int ScaleADEnterExitAnimationX50Y100 = 2132017567;
        public static final int ScaleADEnterExitAnimationX50Y50 = 2132017568;
        public static final int ScaleOverShootEnterExitAnimationX0Y0 = 2132017569;
        public static final int ScaleOverShootEnterExitAnimationX0Y100 = 2132017570;
        public static final int ScaleOverShootEnterExitAnimationX0Y50 = 2132017571;
        public static final int ScaleOverShootEnterExitAnimationX100Y0 = 2132017572;
        public static final int ScaleOverShootEnterExitAnimationX100Y100 = 2132017573;
        public static final int ScaleOverShootEnterExitAnimationX100Y50 = 2132017574;
        public static final int ScaleOverShootEnterExitAnimationX50Y0 = 2132017575;
        public static final int ScaleOverShootEnterExitAnimationX50Y100 = 2132017576;
        public static final int ScaleOverShootEnterExitAnimationX50Y50 = 2132017577;
        /**
         * SwitchButtonMD, SxDialog and SxDialogFullScreen are consecutive, 2132017642 to
         * 2132017644. The two dialog ids differ, so one cannot stand in for the other.
         */
        public static final int SwitchButtonMD = 2132017642;
        public static final int SxDialog = 2132017643;
        public static final int SxDialogFullScreen = 2132017644;
        public static final int TopTransAlphaADAnimation = 2132017987;
        public static final int TopTransAlphaAcceAnimation = 2132017988;
        public static final int TopTransAlphaDeceAnimation = 2132017989;
        /**
         * def_and_text_layout comes last in the list, after the capitalised names, and has the
         * largest id here, 2132018375.
         */
        public static final int def_and_text_layout = 2132018375;

        /**
         * The constructor is private, so no instances exist.
         */
        private R$style() {}
    }

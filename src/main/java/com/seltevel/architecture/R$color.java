/*
 * Holds int constants that name color resources, not the colors themselves. A field such as
 * color_ff0000 holds the id 2131099778, so passing it where an ARGB value is expected draws those
 * id bits as a color. The id has to be resolved through the platform's resource lookup first. The
 * fields are constant variables inlined into any class that reads them, and the private
 * constructor stops instantiation.
 */
package com.seltevel.architecture;

public final class R$color {
        /**
         * Fields run in name order, with ids rising from 2131099683 here to 2131100625 for white.
         * There are gaps: black is 2131099683 but the next field, color, is 2131099700.
         */
        public static final int black = 2131099683;
        public static final int color = 2131099700;
        /**
         * The characters after color_ are only part of the name; the field's value is an id, here
         * 2131099704, unrelated to them. Neither the name nor the value should be parsed to get a
         * color.
         */
        public static final int color_0082ff = 2131099704;
        public static final int color_00CFB0 = 2131099705;
        public static final int color_00ca9d = 2131099706;
        public static final int color_070707 = 2131099707;
        public static final int color_09dd9d = 2131099708;
        public static final int color_111316 = 2131099710;
        public static final int color_141414 = 2131099711;
        public static final int color_14747480 = 2131099712;
        public static final int color_1a1a1a = 2131099713;
        public static final int color_1aad19 = 2131099714;
        public static final int color_1affffff = 2131099715;
        public static final int color_1cffffff = 2131099716;
        public static final int color_202020 = 2131099717;
        public static final int color_212122 = 2131099718;
        public static final int color_222222 = 2131099720;
        public static final int color_232429 = 2131099721;
        public static final int color_23262c = 2131099722;
        public static final int color_242424 = 2131099723;
        public static final int color_26ffffff = 2131099724;
        public static final int color_29292b = 2131099725;
        public static final int color_2f3237 = 2131099726;
        public static final int color_303135 = 2131099727;
        public static final int color_333333 = 2131099729;
        public static final int color_33ffffff = 2131099730;
        public static final int color_343434 = 2131099731;
        public static final int color_393a3f = 2131099732;
        public static final int color_3dd8d8d8 = 2131099734;
        public static final int color_44d7b6 = 2131099735;
        public static final int color_464c58 = 2131099736;
        public static final int color_4b4c4f = 2131099737;
        public static final int color_545458 = 2131099738;
        public static final int color_60000000 = 2131099741;
        public static final int color_66666 = 2131099742;
        public static final int color_747480 = 2131099744;
        public static final int color_78fee6 = 2131099745;
        public static final int color_80000000 = 2131099746;
        public static final int color_808080 = 2131099747;
        public static final int color_80ffffff = 2131099748;
        public static final int color_81DFC3 = 2131099749;
        public static final int color_8a000000 = 2131099751;
        public static final int color_8affffff = 2131099752;
        public static final int color_99999 = 2131099754;
        public static final int color_99ffffff = 2131099755;
        public static final int color_aaaaaa = 2131099768;
        public static final int color_b3ffffff = 2131099769;
        public static final int color_b5000000 = 2131099770;
        public static final int color_b8ffffff = 2131099771;
        public static final int color_bbbbbb = 2131099772;
        public static final int color_bf1e1e1e = 2131099773;
        public static final int color_cb3c3c = 2131099774;
        public static final int color_cc1d1d = 2131099775;
        public static final int color_e53333 = 2131099776;
        public static final int color_f01d1d1d = 2131099777;
        public static final int color_ff0000 = 2131099778;
        public static final int color_ff0082ff = 2131099779;
        public static final int color_ff0a84ff = 2131099780;
        public static final int color_ff1b1b1b = 2131099781;
        public static final int color_ff1e1e1e = 2131099782;
        public static final int color_ff282828 = 2131099783;
        public static final int color_ff2b2b2f = 2131099784;
        public static final int color_ff4040 = 2131099785;
        public static final int color_ff4895ed = 2131099786;
        public static final int color_ff5555 = 2131099787;
        public static final int color_ff6d7278 = 2131099788;
        public static final int color_ff8d8d8d = 2131099789;
        public static final int color_ff959595 = 2131099790;
        public static final int color_ffdddddd = 2131099791;
        /**
         * purple_200, purple_500 and purple_700 are consecutive ids, 2131100565 to 2131100567. The
         * number at the end is part of the name, not an offset.
         */
        public static final int purple_200 = 2131100565;
        public static final int purple_500 = 2131100566;
        public static final int purple_700 = 2131100567;
        /**
         * The seven sw_md_ entries are consecutive, 2131100575 to 2131100581.
         */
        public static final int sw_md_ripple_checked = 2131100575;
        public static final int sw_md_ripple_normal = 2131100576;
        public static final int sw_md_solid_checked = 2131100577;
        public static final int sw_md_solid_checked_disable = 2131100578;
        public static final int sw_md_solid_disable = 2131100579;
        public static final int sw_md_solid_normal = 2131100580;
        public static final int sw_md_solid_shadow = 2131100581;
        public static final int teal_200 = 2131100589;
        public static final int teal_700 = 2131100590;
        public static final int terms_blue = 2131100591;
        /**
         * transparent is an id like the rest, 2131100594, so comparing it against 0 does not
         * detect it.
         */
        public static final int transparent = 2131100594;
        public static final int white = 2131100625;

        /**
         * The constructor is private, so the class is never instantiated.
         */
        private R$color() {}
    }

/*
 * Holds int constants that name animation resources, for platform calls that take a resource id.
 * Every field is a public static final int set from a literal, so Java copies each value into the
 * code that reads it. If a value here changes, callers that are not rebuilt keep the old id. The
 * private constructor leaves the class as a namespace with no instances and no shared state.
 */
package com.seltevel.architecture;

/**
 * The class is final and has only static members, so there is nothing to subclass or override;
 * fields are read as R$anim.name.
 */
public final class R$anim {
    /**
     * The enter and exit ids of a pair sit next to each other here (2130771982 and 2130771983),
     * but nothing depends on that. Look each one up by name rather than adding 1.
     */
    public static final int alpha_enter_anim = 2130771982;

    public static final int alpha_exit_anim = 2130771983;

    public static final int bottom_trans_alpha_acce_enter_anim = 2130771984;

    public static final int bottom_trans_alpha_acce_exit_anim = 2130771985;

    public static final int bottom_trans_alpha_ad_enter_anim = 2130771986;

    public static final int bottom_trans_alpha_ad_exit_anim = 2130771987;

    public static final int bottom_trans_alpha_dece_enter_anim = 2130771988;

    public static final int bottom_trans_alpha_dece_exit_anim = 2130771989;

    /**
     * The ids are not contiguous across the class: 2130771989 just above jumps to 2130772007 here,
     * a gap of 18. No id can be derived from a neighbour's value.
     */
    public static final int fragment_slide_left_in = 2130772007;

    public static final int fragment_slide_left_out = 2130772008;

    public static final int left_trans_alpha_acce_enter_anim = 2130772013;

    public static final int left_trans_alpha_acce_exit_anim = 2130772014;

    public static final int left_trans_alpha_ad_enter_anim = 2130772015;

    public static final int left_trans_alpha_ad_exit_anim = 2130772016;

    public static final int left_trans_alpha_dece_enter_anim = 2130772017;

    public static final int left_trans_alpha_dece_exit_anim = 2130772018;

    /**
     * Ids rise in declaration order but still skip values: from 2130772018 above to 2130772050
     * here the gap is 32.
     */
    public static final int right_trans_alpha_acce_enter_anim = 2130772050;

    public static final int right_trans_alpha_acce_exit_anim = 2130772051;

    public static final int right_trans_alpha_ad_enter_anim = 2130772052;

    public static final int right_trans_alpha_ad_exit_anim = 2130772053;

    public static final int right_trans_alpha_dece_enter_anim = 2130772054;

    public static final int right_trans_alpha_dece_exit_anim = 2130772055;

    /**
     * The scale_alpha_ad and scale_alpha_overshoot families each hold nine enter/exit pairs, one
     * for each combination of x and y in 0, 50 and 100. That gives eighteen ids per family,
     * running without gaps from 2130772056 to 2130772091.
     */
    public static final int scale_alpha_ad_anim_for_x_0_y_0_enter = 2130772056;

    public static final int scale_alpha_ad_anim_for_x_0_y_0_exit = 2130772057;

    public static final int scale_alpha_ad_anim_for_x_0_y_100_enter = 2130772058;

    public static final int scale_alpha_ad_anim_for_x_0_y_100_exit = 2130772059;

    public static final int scale_alpha_ad_anim_for_x_0_y_50_enter = 2130772060;

    public static final int scale_alpha_ad_anim_for_x_0_y_50_exit = 2130772061;

    public static final int scale_alpha_ad_anim_for_x_100_y_0_enter = 2130772062;

    public static final int scale_alpha_ad_anim_for_x_100_y_0_exit = 2130772063;

    public static final int scale_alpha_ad_anim_for_x_100_y_100_enter = 2130772064;

    public static final int scale_alpha_ad_anim_for_x_100_y_100_exit = 2130772065;

    public static final int scale_alpha_ad_anim_for_x_100_y_50_enter = 2130772066;

    public static final int scale_alpha_ad_anim_for_x_100_y_50_exit = 2130772067;

    public static final int scale_alpha_ad_anim_for_x_50_y_0_enter = 2130772068;

    public static final int scale_alpha_ad_anim_for_x_50_y_0_exit = 2130772069;

    public static final int scale_alpha_ad_anim_for_x_50_y_100_enter = 2130772070;

    public static final int scale_alpha_ad_anim_for_x_50_y_100_exit = 2130772071;

    public static final int scale_alpha_ad_anim_for_x_50_y_50_enter = 2130772072;

    public static final int scale_alpha_ad_anim_for_x_50_y_50_exit = 2130772073;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_enter = 2130772074;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_exit = 2130772075;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_enter = 2130772076;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_exit = 2130772077;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_enter = 2130772078;

    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_exit = 2130772079;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_enter = 2130772080;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_exit = 2130772081;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_enter = 2130772082;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_exit = 2130772083;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_enter = 2130772084;

    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_exit = 2130772085;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_enter = 2130772086;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_exit = 2130772087;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_enter = 2130772088;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_exit = 2130772089;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_enter = 2130772090;

    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_exit = 2130772091;

    /**
     * This is a separate field from scale_alpha_overshoot_anim_for_x_100_y_100_enter (2130772082);
     * here the id is 2130772092. Swapping one name for the other points to a different resource.
     */
    public static final int scale_alpha_overshoot_enter_anim_for_x_100_y_100 = 2130772092;

    public static final int scale_alpha_overshoot_exit_anim_for_x_100_y_100 = 2130772093;

    public static final int top_trans_alpha_acce_enter_anim = 2130772094;

    public static final int top_trans_alpha_acce_exit_anim = 2130772095;

    public static final int top_trans_alpha_ad_enter_anim = 2130772096;

    public static final int top_trans_alpha_ad_exit_anim = 2130772097;

    public static final int top_trans_alpha_dece_enter_anim = 2130772098;

    public static final int top_trans_alpha_dece_exit_anim = 2130772099;

    /**
     * The constructor is private and empty, so the class cannot be instantiated and all access
     * goes through the static fields.
     */
    private R$anim() {
    }
}

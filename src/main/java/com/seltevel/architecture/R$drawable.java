/*
 * Holds int ids for two drawable resources; the values are inlined wherever they are read.
 */
package com.seltevel.architecture;

public final class R$drawable {
        public static final int gray_round_corner_bg = 2131230964;
        public static final int sw_md_thumb = 2131231232;

        private R$drawable() {}
    }

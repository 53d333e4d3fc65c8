/*
 * Holds int ids naming four layout resources; each is a constant inlined wherever it is read.
 */
package com.seltevel.architecture;

public final class R$layout {
        public static final int activity_basic = 2131558428;
        public static final int activity_single_fragment = 2131558430;
        public static final int activity_single_fragment_fits = 2131558431;
        public static final int loading_layout = 2131558505;

        private R$layout() {}
    }

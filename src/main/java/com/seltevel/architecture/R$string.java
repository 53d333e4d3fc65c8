/*
 * Holds int ids naming two string resources, which are turned into text through resource lookup.
 */
package com.seltevel.architecture;

public final class R$string {
        public static final int debug_activity_databinding_warning = 2131951740;
        public static final int debug_fragment_databinding_warning = 2131951741;

        private R$string() {}
    }

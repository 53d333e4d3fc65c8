/*
 * Holds int constants naming id resources. Each value in the class is distinct and is inlined by
 * Java where it is read, so callers must be rebuilt if one changes.
 */
package com.seltevel.architecture;

public final class R$id {
        public static final int BITMAP = 2131361793;
        public static final int TRANSPARENT_CUBE = 2131361811;
        public static final int fragment_container = 2131362114;
        public static final int fragment_top = 2131362116;
        public static final int loadingProgress = 2131362239;
        public static final int loadingText = 2131362240;
        public static final int single_click_tag_last_single_click_millis = 2131362456;
        /**
         * Unlike most ids here, these three tag_ entries are consecutive, 2131362509 to
         * 2131362511.
         */
        public static final int tag_clickable_adapter_delegate_click_time = 2131362509;
        public static final int tag_clickable_adapter_delegate_data = 2131362510;
        public static final int tag_clickable_adapter_delegate_holder = 2131362511;

        private R$id() {}
    }

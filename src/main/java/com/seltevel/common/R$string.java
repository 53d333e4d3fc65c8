/*
 * String resource IDs; getString resolves each one to its text for the current configuration.
 */
package com.seltevel.common;

public final class R$string {
    public static final int data_load_empty = 2131951737;
    public static final int data_load_fail = 2131951738;
    public static final int data_loading = 2131951739;

    private R$string() {
    }
}

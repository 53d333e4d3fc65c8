/*
 * Value holder whose fields all default to null or zero, so callers can set any subset by name.
 */
package com.seltevel.chaoshandialect.viewmodel

data class DictQueryChaoYinResult(
    val py: String? = null,
    val yb: String? = null,
    val yd: Int = 0,
    val tyz: String? = null,
    val remark: String? = null,
    val remark2: String? = null,
    val hasSound: Int = 0,
    val ky: String? = null,
    val soundUrl: String? = null
)

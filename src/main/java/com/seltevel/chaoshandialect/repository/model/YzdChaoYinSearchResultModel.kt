/*
 * Holds one nested result record: nullable text fields, Int fields starting at zero, and a sound
 * URL.
 */
package com.seltevel.chaoshandialect.repository.model

import androidx.annotation.Keep

@Keep
class YzdChaoYinSearchResultModel {
    var ky: String? = null
    var yb: String? = null
    var yd: Int = 0
    var py: String? = null
    /**
     * Stored as an Int, not a Boolean, so callers compare its value.
     */
    var hasSound: Int = 0
    var tyz: String? = null
    var remark: String? = null
    var remark2: String? = null
    var soundUrl: String? = null
}

package com.seltevel.chaoshandialect.event

import androidx.annotation.Keep

/**
 * 选择了复习Tab
 */
@Keep
class ReviewTabSelectedEvent constructor(val selected: Boolean) {
}

package com.seltevel.chaoshandialect.event

import androidx.annotation.Keep

/**
 * 点击首页的分类按钮
 */
@Keep
class ClassificationEvent constructor(val id: Int) {
}

package com.seltevel.chaoshandialect.event

import androidx.annotation.Keep

/**
 * 用户答题的事件
 */
@Keep
class UserAnswerEventModel constructor(
    // 当前是第几题
    val position: Int,
    // 当前用户答的是否正确
    val answerIsRight: Boolean,
    // 当前是否为选择题的最后一题
    val isLast: Boolean = false
)

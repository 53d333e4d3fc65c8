package com.seltevel.chaoshandialect.constant

/**
 * 全局事件Key统一维护类
 */
object EventKeyConstant {
    //用户答题事件Key
    const val EVENT_KEY_USER_ANSWER = "EVENT_KEY_USER_ANSWER"
    //删除收藏事件Key
    const val EVENT_KEY_DELETE_COLLECTION = "EVENT_KEY_DELETE_COLLECTION"
    //分类事件Key
    const val EVENT_KEY_CLASSIFICATION = "EVENT_KEY_CLASSIFICATION"
    //复习事件Key
    const val EVENT_KEY_REVIEW = "EVENT_KEY_REVIEW"
}

package com.seltevel.chaoshandialect.constant

/**
 * 常规常量类
 */
object CommonConstant {
    //昵称允许最小长度
    const val MIN_NICK_NAME_LENGTH = 1
    //昵称允许最大长度
    const val MAX_NICK_NAME_LENGTH = 100
    //密码允许最小长度
    const val MIN_PASSWORD_LENGTH = 8
    //密码允许最大长度
    const val MAX_PASSWORD_LENGTH = 20
    //未收藏类型
    const val TYPE_UNCOLLECTED = 0
    //已收藏类型
    const val TYPE_COLLECTED = 1
    //未删除类型
    const val TYPE_UNDELETE = "0"
    //已删除类型
    const val TYPE_DELETE = "1"
}

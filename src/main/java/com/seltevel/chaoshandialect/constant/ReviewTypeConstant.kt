package com.seltevel.chaoshandialect.constant

/**
 * 复习级别统一维护类
 */

object ReviewTypeConstant {
    //复习级别青铜
    const val TYPE_QINGTONG = 1

    //复习级别白银
    const val TYPE_BAIYIN = 2

    //复习级别黄金
    const val TYPE_HUANGJIN = 3

    //复习级别钻石
    const val TYPE_ZUANSHI = 4

    //复习级别星耀
    const val TYPE_XINGYAO = 5

    //复习级别王者
    const val TYPE_WANGZHE = 6

}

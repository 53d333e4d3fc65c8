package com.seltevel.chaoshandialect.home.model

import androidx.annotation.Keep

/**
 * 首页广告位对象
 */
@Keep
class HomeAdEntry {
    //  广告图片URL地址
    var pic:String? = null
    //  广告id
    var id:Int = 0
    //  排序
    var sort:Int = 0
    //  广告跳转地址
    var url:String? = null
    //  广告标题
    var title:String? = null
    //  广告类型
    var type:Int = 0
    //  广告有效期结束时间
    var endTime:String? = null
    //  有效期开始时间
    var startTime:String? = null
}

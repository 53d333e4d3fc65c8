package com.seltevel.chaoshandialect.event

/**
 * 加载首页条目的事件
 */
data class LoadHomePageEntries(val invokeId: String)

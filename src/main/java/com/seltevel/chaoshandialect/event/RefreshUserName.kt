package com.seltevel.chaoshandialect.event

/**
 * 重新加载用户名
 */
data class RefreshUserName(val name: String)

package com.seltevel.chaoshandialect.event

/**
 * 刷新用户头像
 */
data class RefreshAvatar(val url : String)

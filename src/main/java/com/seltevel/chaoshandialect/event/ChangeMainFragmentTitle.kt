package com.seltevel.chaoshandialect.event

/**
 * 修改主页的标题
 */
data class ChangeMainFragmentTitle(val pageTitle: String)

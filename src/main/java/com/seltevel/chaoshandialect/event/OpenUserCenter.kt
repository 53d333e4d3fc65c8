package com.seltevel.chaoshandialect.event

/**
 * 打开用户中心
 */
class OpenUserCenter

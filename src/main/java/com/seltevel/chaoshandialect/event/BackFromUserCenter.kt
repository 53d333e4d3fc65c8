package com.seltevel.chaoshandialect.event

/**
 * 从用户中心返回的事件
 **/
class BackFromUserCenter {
}

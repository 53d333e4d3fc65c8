package com.seltevel.chaoshandialect.event

/**
 * 从HomeFragment return回来的事件
 **/
class BackFromHome {
}

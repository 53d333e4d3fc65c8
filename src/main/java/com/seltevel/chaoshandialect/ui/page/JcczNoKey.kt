/*
 * Key function that ignores its argument and always returns null.
 */
package com.seltevel.chaoshandialect.ui.page

private object JcczNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

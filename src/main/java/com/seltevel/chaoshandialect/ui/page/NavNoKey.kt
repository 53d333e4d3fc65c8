/*
 * Key function that ignores its argument and always returns null.
 */
package com.seltevel.chaoshandialect.ui.page

private object NavNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

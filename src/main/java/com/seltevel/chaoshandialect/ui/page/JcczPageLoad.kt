/*
 * Suspending block that passes its captured index to onLoad when run in a coroutine.
 */
package com.seltevel.chaoshandialect.ui.page

import kotlinx.coroutines.CoroutineScope

private class JcczPageLoad(
    private val index: Int,
    private val onLoad: (Int) -> Unit,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoad(index)
    }
}

/*
 * Suspending block that jumps pagerState straight to the captured page index without animation
 * when launched in a coroutine.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private class JcczScrollToPage(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}

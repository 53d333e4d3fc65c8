/*
 * Compose disposal result that stops the view model's playback once the owning effect leaves
 * composition.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.DisposableEffectResult
import com.seltevel.chaoshandialect.viewmodel.VideoPageViewModel

class StopOnDispose(private val viewModel: VideoPageViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stop()
    }
}

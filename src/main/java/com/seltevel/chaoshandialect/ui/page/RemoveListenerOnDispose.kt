/*
 * Compose disposal result that detaches the given player listener from the view model's ExoPlayer
 * once the owning effect leaves composition.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.DisposableEffectResult
import com.seltevel.chaoshandialect.viewmodel.VideoPageViewModel

class RemoveListenerOnDispose(
    private val viewModel: VideoPageViewModel,
    private val listener: VideoPlayerListener
) :
    DisposableEffectResult {
    override fun dispose() {
        viewModel.exoPlayer.removeListener(listener)
    }
}

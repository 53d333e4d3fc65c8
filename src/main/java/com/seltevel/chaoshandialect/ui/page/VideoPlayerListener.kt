/*
 * Mirrors ExoPlayer playback states into two Compose states: the loading flag is true only while
 * buffering, and the started flag is raised on the first ready state.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class VideoPlayerListener(
    private val isLoading: MutableState<Boolean>,
    private val isPlayingStarted: MutableState<Boolean>
) :
    Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                isLoading.value = true
            }

            Player.STATE_ENDED -> {
                isLoading.value = false
            }

            Player.STATE_READY -> {
                isLoading.value = false
                // Nothing here resets it to false, so it stays true through later buffering,
                // ending or idle states.
                isPlayingStarted.value = true
            }

            Player.STATE_IDLE -> {
                isLoading.value = false
            }

            else -> {
                isLoading.value = false
            }
        }
    }
}

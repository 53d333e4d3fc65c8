/*
 * Holds one stored composable lambda that renders VideoPlayerView with no arguments.
 */
package com.seltevel.chaoshandialect.ui.page

import androidx.compose.runtime.Composable

object ComposableSingletonsVideoPlayerScreen {
  internal val videoPlayerView: @Composable () -> Unit = {
    VideoPlayerView()
  }
}

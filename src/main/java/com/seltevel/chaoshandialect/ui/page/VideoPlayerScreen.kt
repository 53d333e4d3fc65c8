/*
 * Builds a Compose video player screen around the ExoPlayer held by VideoPageViewModel.
 * VideoPlayerView starts the player for a URL and polls duration, position and buffered position
 * every 100 ms into long states. It shows the video surface only after the player first reports
 * READY. A tap toggles an overlay with a large play/pause button and a custom seek bar. The seek
 * bar reports drag fractions from 0 to 1, which the screen scales by duration into a centered time
 * hint while dragging and into a seekTo on release.
 */
package com.seltevel.chaoshandialect.ui.page

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LongState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState
import androidx.media3.ui.compose.state.rememberPresentationState
import com.seltevel.chaoshandialect.ui.theme.ChaoShaoDialectTheme
import com.seltevel.chaoshandialect.viewmodel.VideoPageViewModel
import kotlinx.coroutines.delay
import kotlin.math.abs

@Composable
fun ExoPlayerCompose(modifier: Modifier = Modifier, exoPlayer: ExoPlayer) {
    // The player is assigned only inside the factory, which AndroidView runs once when it creates
    // the view; no update block re-applies a different exoPlayer argument later.
    AndroidView(factory = { context ->
        PlayerView(context).apply {
            player = exoPlayer
        }
    }, modifier = modifier)
}

@OptIn(UnstableApi::class)
@Composable
fun Media3PlayerView(modifier: Modifier = Modifier, exoPlayer: ExoPlayer) {
    // Draws only the player's video output, with no built-in controls, so its size and scaling
    // come entirely from the modifier the caller passes.
    PlayerSurface(player = exoPlayer, modifier = modifier)

}

@Composable
fun MinimalControls(player: Player, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two equal-weight spacers split the free width, so the button sits centered
        // horizontally in the row.
        Spacer(Modifier.weight(1f))
        // The 200 dp circle minus 40 dp of padding on each side leaves a 120 dp icon.
        PlayPauseButton(
            player, modifier = Modifier
                .size(200.dp)
                .background(Color.White.copy(alpha = 0.9f), CircleShape)
                .clip(CircleShape),
        )
        Spacer(Modifier.weight(1f))
    }

}

@OptIn(UnstableApi::class)
@Composable
fun PlayPauseButton(player: Player, modifier: Modifier = Modifier) {
    // The Media3 state object follows the player: showPlay picks the icon, onClick toggles
    // playback, and isEnabled switches off the click when the player can't play or pause.
    val state = rememberPlayPauseButtonState(player)
    val imageVector = if (state.showPlay) {
        Icons.Default.PlayArrow
    } else {
        Icons.Default.Pause
    }
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier
            .clickable(enabled = state.isEnabled, onClick = state::onClick)
            .padding(40.dp),
        tint = Color.Black
    )

}

@Composable
fun PlayerSeekBar(
    modifier: Modifier = Modifier,
    buffered: LongState,
    position: LongState,
    duration: LongState,
    bufferedColor: Color = Color.Gray,
    playedColor: Color = Color.White,
    trackColor: Color = Color.DarkGray,
    onValueChanging: (Float) -> Unit = {},
    onValueChange: (Float) -> Unit = {},
    onValueChangeCancel: () -> Unit = {},
) {
    // Recomputed when the duration becomes known or changes.
    val durationStr by remember {
        // Reading duration inside derivedStateOf makes the text recompute only when the duration
        // changes. Negative values, such as ExoPlayer's unknown-duration constant, clamp to 00:00.
        // Minutes don't roll into hours, so 3,700,000 ms gives 3700 s and "61:40".
        derivedStateOf {
            val durationValue = duration.longValue.coerceAtLeast(0)
            val elapsedSeconds = durationValue / 1000
            val durationMinutes = elapsedSeconds / 60
            val durationSeconds = elapsedSeconds % 60
            "%02d:%02d".format(durationMinutes, durationSeconds)
        }
    }
    // Same formatting for the playback position, for example 754,000 ms gives 754 s and "12:34".
    val positionStr by remember {
        derivedStateOf {
            val elapsedSeconds = position.longValue.coerceAtLeast(0) / 1000
            val minutes = elapsedSeconds / 60
            val seconds = elapsedSeconds % 60
            "%02d:%02d".format(minutes, seconds)
        }
    }
    // While dragging is true, the bar draws draggingPosition (a 0 to 1 fraction) instead of the
    // polled position; -1 marks that no drag fraction is held.
    val dragging = remember { mutableStateOf(false) }
    val draggingPosition = remember { mutableFloatStateOf(-1f) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = positionStr,
            color = Color.White,
            fontSize = 30.sp,
        )
        // The pointerInput comes before the vertical padding, so touches land across the full 48
        // dp height while the track is drawn only in the inner 20 dp band (48 minus 14 on each
        // side).
        Spacer(
            Modifier.height(48.dp)
                .weight(1f)
                .pointerInput(Unit) {
                    // Fractions are x divided by the full width, clamped to 0..1. On a 500 px bar,
                    // x = 125 gives 0.25 and x = -20 gives 0. onDragStart sets the fraction
                    // without calling onValueChanging; onDragEnd reports the last fraction through
                    // onValueChange; a cancel resets it to -1.
                    detectHorizontalDragGestures(
                        onDragStart = { offset ->
                            dragging.value = true
                            draggingPosition.floatValue =
                                (offset.x / size.width).coerceIn(0f, 1f)

                        },
                        onDragEnd = {
                            dragging.value = false
                            onValueChange(draggingPosition.floatValue)

                        },
                        onDragCancel = {
                            dragging.value = false
                            draggingPosition.floatValue = -1f
                            onValueChangeCancel()
                        },
                        onHorizontalDrag = { change, _ ->
                            draggingPosition.floatValue =
                                (change.position.x / size.width).coerceIn(0f, 1f)
                            onValueChanging(draggingPosition.floatValue)
                        }
                    )
                }
                .padding(vertical = 14.dp) // .padding()有位置先后区别
                .drawWithContent {
                    // 绘制底层背景
                    drawRect(
                        color = trackColor,
                    )
                    // 绘制缓冲进度
                    val durationValue = duration.longValue
                    // The buffered bar is the buffered-to-duration ratio times the width. For
                    // example, 50,000 of 200,000 ms on a 400 px track gives 100 px. With a
                    // duration of zero or less, the bar is empty.
                    val bufferedWidth = if (durationValue > 0) {
                        size.width * abs(buffered.longValue.toFloat() / durationValue)
                    } else 0f

                    drawRect(
                        color = bufferedColor,
                        size = size.copy(width = bufferedWidth)
                    )

                    // Outside a drag, the played bar follows the polled position. During a drag it
                    // follows the finger instead, so it doesn't jump back to the player's position
                    // before the seek is applied.
                    if (!dragging.value) {
                        val positionWidth = if (durationValue > 0) {
                            size.width * abs(position.longValue.toFloat() / durationValue)
                        } else 0f
                        drawRect(
                            color = playedColor,
                            size = size.copy(width = positionWidth)
                        )
                    } else {
                        // With no known duration, the played bar stays empty even while dragging.
                        val positionWidth =
                            if (durationValue > 0) size.width * draggingPosition.floatValue else 0f
                        drawRect(
                            color = playedColor,
                            size = size.copy(width = positionWidth)
                        )

                    }


                }

        )
        // Total duration on the right of the track, matching the position text on the left.
        Text(
            text = durationStr,
            color = Color.White,
            fontSize = 30.sp,
        )
    }
}

@Preview
@Composable
private fun PreviewVideoPlayerView() {

    // Renders the whole screen, including the scaffold, with zero padding inside the app theme.
    ChaoShaoDialectTheme {
        VideoPlayerScreen(
            modifier = Modifier.fillMaxSize(),
            pageTitle = "VideoPlayerView",
            paddingValues = PaddingValues(0.dp),
            url = "https://media.example/backendUpload/sample.mp4",

            )
    }
}

@Composable
fun SeekingPositionHint(
    modifier: Modifier = Modifier,
    seekingPosition: LongState,
    duration: LongState
) {
    // Formats "mm:ss/mm:ss" from milliseconds. For example, seeking to 90,500 of 600,000 ms gives
    // 90 s and 600 s, shown as "01:30/10:00".
    val text by remember {
        derivedStateOf {
            val positionSeconds = seekingPosition.longValue / 1000
            val durationSeconds = duration.longValue / 1000
            "%02d:%02d/%02d:%02d".format(
                positionSeconds / 60, positionSeconds % 60,
                durationSeconds / 60, durationSeconds % 60
            )

        }
    }
    // A fixed 280 dp square with a translucent white rounded background, centered by the caller
    // over the video.
    val boxModifier = modifier
        .size(280.dp)
        .background(
            color = Color.White.copy(alpha = 0.8f),
            shape = RoundedCornerShape(10.dp)
        )
        .clip(RoundedCornerShape(10.dp))

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 40.sp,
        )
    }

}

@Composable
fun SurfaceRenderer(vm: VideoPageViewModel) {
    AndroidView(
        factory = { context ->
            SurfaceView(context).apply {
                // Ties the player's video output to the SurfaceView's lifetime: it is set when the
                // surface is created and cleared when it is destroyed.
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        vm.exoPlayer.setVideoSurface(holder.surface)
                    }

                    // Size or format changes need no handling here; the player keeps drawing to
                    // the same surface.
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        vm.exoPlayer.clearVideoSurface(holder.surface)
                    }
                })
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    )
}

@Composable
fun VideoPlayerScreen(
    modifier: Modifier = Modifier,
    pageTitle: String,
    url: String,
    paddingValues: PaddingValues,
    onBack: () -> Unit = {},
) {
    // Passes title, padding and back callback through to PageScaffold and places the player as its
    // content.
    PageScaffold(
        modifier = modifier,
        pageTitle = pageTitle,
        values = paddingValues,
        onBack = onBack,
    ) {

        // 核心内容
        VideoPlayerView(
            url = url
        )
    }
}

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerView(
    modifier: Modifier = Modifier,
    url: String = "https://media.example/backendUpload/sample.mp4"
) {

    // Overlay visibility; each tap on the player area flips it.
    val showControls = rememberSaveable {
        mutableStateOf(false)
    }
    // True only between the first drag movement on the seek bar and its end or cancel; it swaps
    // the play button for the time hint.
    val isSeeking = rememberSaveable { mutableStateOf(false) }

    // Duration, position and buffered position in milliseconds, overwritten by the polling loop
    // below and read by the seek bar.
    val duration = rememberSaveable {
        mutableLongStateOf(0L)
    }
    val position = rememberSaveable {
        mutableLongStateOf(0L)
    }
    val buffered = rememberSaveable {
        mutableLongStateOf(0L)
    }

    // Target time in milliseconds previewed during a drag, used only by SeekingPositionHint.
    val seekingPosition = rememberSaveable {
        mutableLongStateOf(0L)
    }

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the player it
    // holds is shared across recompositions and outlives this composable's effects.
    val vm = rememberMediaPlayerVM()
    // Keyed on url: a new URL cancels this loop and initializes the player again. The loop ends
    // only through cancellation, which delay checks every 100 ms, giving about ten updates per
    // second. Only the position is clamped at zero here; the seek bar handles an unknown, negative
    // duration itself.
    LaunchedEffect(url) {
        vm.initExoPlayer(url)
        while (true) {
            duration.longValue = vm.exoPlayer.duration
            position.longValue = vm.exoPlayer.currentPosition.coerceAtLeast(0)
            buffered.longValue = vm.exoPlayer.bufferedPosition
            delay(100)
        }
    }
    // Stops playback when the URL changes or the screen leaves composition; the player itself
    // stays in the view model.
    DisposableEffect(url) {
        onDispose {
            vm.exoPlayer.stop()
        }
    }
    Box(
        modifier = modifier
            .clickable(interactionSource = null, indication = null) {
                showControls.value = !(showControls.value)
            }
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {


        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Supplies the video's size in dp, which resizeWithContentScale uses below to fit the
            // surface inside the box.
            val state = rememberPresentationState(vm.exoPlayer)
            // Starts true so the spinner shows before the first playback-state callback arrives.
            val isLoading = rememberSaveable { mutableStateOf(true) }
            val isVideoReady = rememberSaveable { mutableStateOf(false) }

            // Registered once per composition of this box. Buffering maps to isLoading, and the
            // first READY latches isVideoReady, which nothing here sets back to false, so the
            // surface stays shown after that.
            DisposableEffect(Unit) {
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        isLoading.value = playbackState == Player.STATE_BUFFERING
                        if (playbackState == Player.STATE_READY) {
                            isVideoReady.value = true
                        }
                    }
                }
                vm.exoPlayer.addListener(listener)
                onDispose {
                    // onDispose自动移除监听
                    vm.exoPlayer.removeListener(listener)
                }
            }
            // The surface expands in over 100 ms once the player is ready and disappears
            // immediately if hidden.
            AnimatedVisibility(
                visible = isVideoReady.value,
                enter = expandVertically(
                    animationSpec = tween(100),
                    expandFrom = Alignment.CenterVertically
                ),
                exit = ExitTransition.None
            ) {
                Media3PlayerView(
                    modifier = Modifier.resizeWithContentScale(
                        contentScale = ContentScale.Fit,
                        sourceSizeDp = state.videoSizeDp
                    ),
                    exoPlayer = vm.exoPlayer
                )
            }
            if (showControls.value) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The play/pause button is hidden while seeking so it doesn't cover the
                    // centered time hint.
                    if (!isSeeking.value) {
                        MinimalControls(
                            player = vm.exoPlayer,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Gray.copy(alpha = 0.2f))
                                .align(Alignment.BottomCenter)
                        )
                    }
                    // Lifted 100 dp above the bottom. Each drag fraction is scaled by the current
                    // duration: with 600,000 ms, 0.25 previews and then seeks to 150,000 ms. A
                    // cancel clears the seeking flag without seeking.
                    PlayerSeekBar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 10.dp)
                            .offset(y = (-100).dp),
                        buffered = buffered,
                        position = position,
                        duration = duration,
                        onValueChanging = { seekPosition ->
                            isSeeking.value = true
                            seekingPosition.longValue =
                                (duration.longValue * seekPosition).toLong()
                        },
                        onValueChange = { seekPosition ->
                            isSeeking.value = false
                            vm.exoPlayer.seekTo((duration.longValue * seekPosition).toLong())
                        },
                        onValueChangeCancel = {
                            isSeeking.value = false
                        },
                    )
                }
            }
            // The seeking hint takes priority. The spinner appears only while buffering and only
            // when the overlay is hidden, so the two never stack.
            if (isSeeking.value) {
                SeekingPositionHint(
                    modifier = Modifier.align(Alignment.Center),
                    seekingPosition = seekingPosition,
                    duration = duration
                )
            } else if (isLoading.value && !(showControls.value)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(80.dp),
                    color = Color.White
                )
            }
        }


    }

}

/**
 * Thin wrapper so callers get the screen's view model from the current owner without naming its
 * type.
 */
@Composable
fun rememberMediaPlayerVM(): VideoPageViewModel {
    return viewModel()
}

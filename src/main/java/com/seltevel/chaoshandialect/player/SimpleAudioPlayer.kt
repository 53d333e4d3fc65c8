/*
 * Streams one audio URL at a time through an ExoPlayer that reads through a disk cache shared by
 * all instances, and reports preparation, progress, completion and errors to optional listeners.
 * The cache, its evictor and its database live in the companion and are built on first
 * construction; startPlay rebuilds them if release() has cleared them. startPlay replaces any
 * earlier player and registers this object as its listener. After that, onPlaybackStateChanged
 * drives the flow: READY starts a main-thread progress poll and ENDED stops it and reports
 * completion.
 */
package com.seltevel.chaoshandialect.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File
import util.LogUtil

/**
 * 音频播放器
 */
@UnstableApi
class SimpleAudioPlayer constructor(
  val context: Context,
) : Player.Listener {

  interface OnCompletionListener {
    fun onCompletion()
  }

  interface OnProgressChangeListener {
    fun onProgress(progress: Int)
  }

  interface OnPrepareListener {
    fun onPrepared()
  }

  interface OnErrorListener {
    fun onError(error: PlaybackException)
  }

  private val TAG = "SimpleAudioPlayer"
  private val MSG_GET_CUR_POSITION = 1
  private var mAudioExoPlayer: ExoPlayer? = null

  // 每500毫秒更新一次进度，更新进度条
  private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      if (msg.what == MSG_GET_CUR_POSITION) {
        if (mAudioExoPlayer != null && mAudioExoPlayer!!.isPlaying) {
          // 获取当前播放进度
          if (mOnProgressChangeListener != null) {
            // Progress is a percentage of the duration: at 30,000 ms into a 120,000 ms track,
            // 30000 / 120000 × 100 = 25.
            val progress = mAudioExoPlayer!!.currentPosition * 1.0f / mAudioExoPlayer!!.duration * 100
            mOnProgressChangeListener?.onProgress(progress.toInt())
          }
          sendEmptyMessageDelayed(MSG_GET_CUR_POSITION, 500)
        }
      }
    }
  }
  /**
   * Duration in milliseconds as reported by the current player, or 0 when there is no player.
   */
  val duration: Long
    get() = mAudioExoPlayer?.duration ?: 0
  private var mOnCompletionListener: OnCompletionListener? = null
  private var mOnProgressChangeListener: OnProgressChangeListener? = null
  private var mOnPrepareListener: OnPrepareListener? = null
  private var mOnErrorListener: OnErrorListener? = null

  /**
   * The cache objects are shared through the companion, so only the first instance creates them.
   * Later instances reuse the same evictor, database and "media" folder under the app cache
   * directory.
   */
  init {
    if (leastRecentlyUsedCacheEvictor == null) {
      leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(exoCacheSize)
    }
    if (standaloneDatabaseProvider == null) {
      standaloneDatabaseProvider = StandaloneDatabaseProvider(context)
    }
    if (simpleCache == null){
      simpleCache = SimpleCache(File(context.cacheDir,"media"),leastRecentlyUsedCacheEvictor!!, standaloneDatabaseProvider!!)
    }
  }

  override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    super.onAudioAttributesChanged(audioAttributes)
  }

  override fun onAudioSessionIdChanged(audioSessionId: Int) {
    super.onAudioSessionIdChanged(audioSessionId)
  }

  override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    super.onAvailableCommandsChanged(availableCommands)
  }

  override fun onCues(cues: List<Cue>) {
    super.onCues(cues)
  }

  override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    super.onDeviceInfoChanged(deviceInfo)
  }

  override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    super.onDeviceVolumeChanged(volume,muted)
  }

  override fun onEvents(player: Player, events: Player.Events) {
    super.onEvents(player,events)
    // Only logs; individual events are handled by the dedicated callbacks below.
    LogUtil.info(TAG, "onEvents events ")
  }

  override fun onIsLoadingChanged(isLoading: Boolean) {
    super.onIsLoadingChanged(isLoading)
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    super.onIsPlayingChanged(isPlaying)
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    super.onLoadingChanged(isLoading)
  }

  override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
  }

  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    super.onMediaItemTransition(mediaItem,reason)
  }

  override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    super.onMediaMetadataChanged(mediaMetadata)
  }

  override fun onMetadata(metadata: Metadata) {
    super.onMetadata(metadata)
  }

  fun onPausePlay() {
    // Polling is cancelled before pausing; resumePlay schedules it again.
    mHandler.removeMessages(MSG_GET_CUR_POSITION)
    mAudioExoPlayer?.pause()
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    super.onPlaybackParametersChanged(playbackParameters)
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    LogUtil.info(TAG, "onPlaybackStateChanged playbackState:$playbackState")
    when (playbackState) {
      Player.STATE_IDLE -> {
      }

      Player.STATE_BUFFERING -> {
      }

      Player.STATE_READY -> {
        // READY is reached after prepare and again after seeks or rebuffering, so onPrepared can
        // fire more than once for the same source.
        mOnPrepareListener?.onPrepared()
        mHandler.sendEmptyMessageDelayed(MSG_GET_CUR_POSITION, 500)
      }

      Player.STATE_ENDED -> {
        // Polling stops and a full 100 is reported before completion, since the last 500 ms poll
        // can land short of the end.
        mHandler.removeMessages(MSG_GET_CUR_POSITION)
        mOnProgressChangeListener?.onProgress(100)
        mOnCompletionListener?.onCompletion()
      }

      else -> {}
    }
  }

  override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
  }

  /**
   * Errors are logged and forwarded while the player is left as it is, so the listener decides
   * whether to stop, release or restart.
   */
  override fun onPlayerError(error: PlaybackException) {
    LogUtil.info(TAG, "onPlayerError error:$error")
    mOnErrorListener?.onError(error)
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
    super.onPlayerErrorChanged(error)
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    super.onPlayerStateChanged(playWhenReady,playbackState)
  }

  override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    super.onPlaylistMetadataChanged(playlistMetadata)
  }

  override fun onPositionDiscontinuity(reason: Int) {
    super.onPositionDiscontinuity(reason)
  }

  override fun onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int
  ) {
    super.onPositionDiscontinuity(oldPosition,newPosition,reason)
  }

  /**
   * Stops and releases the player and drops every pending handler message. The shared cache is
   * left open, and a later startPlay builds a new player.
   */
  fun onReleasePlay() {
    mAudioExoPlayer?.stop()
    mAudioExoPlayer?.release()
    mAudioExoPlayer = null
    mHandler.removeCallbacksAndMessages(null)
  }

  override fun onRenderedFirstFrame() {
    super.onRenderedFirstFrame()
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
    super.onRepeatModeChanged(repeatMode)
  }

  override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    super.onSeekBackIncrementChanged(seekBackIncrementMs)
  }

  override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    super.onShuffleModeEnabledChanged(shuffleModeEnabled)
  }

  override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
  }

  fun onStopPlay() {
    // Keeps the player for reuse; the progress loop ends on its next tick because isPlaying is
    // then false.
    mAudioExoPlayer?.stop()
  }

  override fun onSurfaceSizeChanged(width: Int, height: Int) {
    super.onSurfaceSizeChanged(width,height)
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    LogUtil.info(TAG, "onTimelineChanged timeline:$timeline reason:$reason")
    LogUtil.info(
      TAG,
      "onTimelineChanged currentPosition:" + mAudioExoPlayer?.currentPosition.toString()
    )
  }

  override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {
    super.onTrackSelectionParametersChanged(trackSelectionParameters)
  }

  override fun onTracksChanged(tracks: Tracks) {
    super.onTracksChanged(tracks)
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
    super.onVideoSizeChanged(videoSize)
  }

  override fun onVolumeChanged(volume: Float) {
    super.onVolumeChanged(volume)
  }

  fun resumePlay() {
    // Schedules the first poll before resuming. If the player is still not playing when the poll
    // fires, the loop does not reschedule.
    mHandler.sendEmptyMessageDelayed(MSG_GET_CUR_POSITION, 500)
    mAudioExoPlayer?.play()
  }

  fun seekToPlay(position: Long) {
    // Only positions strictly between 0 and the duration, in milliseconds, are applied; a request
    // for 0 is ignored.
    if (mAudioExoPlayer != null && position > 0 && position < duration) {
      mAudioExoPlayer?.seekTo(position)
    }
  }

  fun seekto(progress: Int) {
    val duration = this.duration
    // Maps a percentage to milliseconds: progress 50 on a 200,000 ms track gives 200000 × 0.5 =
    // 100000 ms. A result of 0, from progress 0 or from duration 0 with no player, skips the seek.
    val prog = duration * (progress * 1.0f / 100)
    if (prog > 0) {
      mAudioExoPlayer?.seekTo(prog.toLong())
    }
  }

  /**
   * Each setter keeps a single listener and replaces any earlier one.
   */
  fun setOnCompletionListener(listener: OnCompletionListener) {
    mOnCompletionListener = listener
  }

  fun setOnErrorListener(listener: OnErrorListener) {
    mOnErrorListener = listener
  }

  fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
    mOnProgressChangeListener = listener
  }

  fun setPrepareListener(listener: OnPrepareListener) {
    mOnPrepareListener = listener
  }

  fun startPlay(url: String) {
    LogUtil.info(TAG, "startPlay url:$url")
    // Any earlier player is stopped and released first, so each instance drives at most one
    // player.
    if (mAudioExoPlayer != null) {
      if (mAudioExoPlayer != null) {
        mAudioExoPlayer?.stop()
        mAudioExoPlayer?.release()
      }
    }
    if (simpleCache == null){
      // After release() the evictor and database are gone too, so the cache gets new ones.
      leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(exoCacheSize)
      standaloneDatabaseProvider = StandaloneDatabaseProvider(context)
      simpleCache = SimpleCache(File(context.cacheDir,"media"),leastRecentlyUsedCacheEvictor!!, standaloneDatabaseProvider!!)
    }
    mAudioExoPlayer = ExoPlayer.Builder(context).build()
    // Reads go through the shared cache and fetch over HTTP on a miss. FLAG_IGNORE_CACHE_ON_ERROR
    // bypasses the cache after a cache error instead of failing playback.
    val cacheDataSourceFactory = CacheDataSource.Factory()
      .setCache(simpleCache!!)
      .setUpstreamDataSourceFactory(
        DefaultHttpDataSource.Factory()
          .setUserAgent("ExoPlayer"))
      .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    // A progressive source treats the URL as a single media file rather than an adaptive stream
    // manifest.
    val mediaSource: MediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
      .createMediaSource(MediaItem.fromUri(url))
    // Registered before prepare so the first state changes reach onPlaybackStateChanged.
    mAudioExoPlayer?.addListener(this)
    mAudioExoPlayer?.setMediaSource(mediaSource)
    mAudioExoPlayer?.prepare()
    // With playWhenReady set, playback begins as soon as the player reaches READY, without a
    // separate play call.
    mAudioExoPlayer?.playWhenReady = true
  }

  /**
   * Holds the cache, evictor and database for the whole process, shared by every
   * SimpleAudioPlayer.
   */
  companion object {
    var leastRecentlyUsedCacheEvictor : LeastRecentlyUsedCacheEvictor? = null
    var standaloneDatabaseProvider : StandaloneDatabaseProvider? = null
    /**
     * 100 MiB, or 104,857,600 bytes; the evictor removes the least recently used content once the
     * cache grows past this.
     */
    private const val exoCacheSize = 100 * 1024 * 1024L
    var simpleCache: SimpleCache? = null
    /**
     * Closes the database, releases the cache and nulls all three, which makes the next startPlay
     * rebuild them. A SimpleCache folder can be held by only one instance at a time, so the old
     * cache has to be released before a new one opens the same folder.
     */
    fun release(){
      leastRecentlyUsedCacheEvictor = null
      standaloneDatabaseProvider?.close()
      simpleCache?.release()
      standaloneDatabaseProvider = null
      simpleCache = null
    }
  }

  override fun onCues(cueGroup: CueGroup) {
    super.onCues(cueGroup)
  }
}

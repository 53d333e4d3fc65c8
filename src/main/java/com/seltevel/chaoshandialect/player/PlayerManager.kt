/*
 * Plays one audio URL at a time through a single MediaPlayer held by this object, with both
 * methods synchronized on it. play either stops and resets the existing player or builds a new
 * one, then prepares the source asynchronously so that playback starts in the prepared callback.
 * stopAndRelease tears the player down, so the next play builds a fresh one.
 */
package com.seltevel.chaoshandialect.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.IOException

object PlayerManager {
  private var mediaPlayer: MediaPlayer? = null
  private var currentUrl: String? = null

  @Synchronized
  fun play(context: Context, url: String) {
    try {
      // 停止播放
      mediaPlayer?.apply {
        try {
          // stop throws when the player is in a state where stopping is not allowed, such as idle,
          // so the error is swallowed and reset still runs.
          stop()
        } catch (_: Exception) {
        }
        reset()
      }
      if (mediaPlayer == null) {
        mediaPlayer = MediaPlayer().apply {
          setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
          setOnPreparedListener { it.start() }
          setOnErrorListener { mp, what, extra ->
            mp.reset()
            true
          }
          setOnCompletionListener {
          }
        }
      }
      mediaPlayer?.setDataSource(url)
      mediaPlayer?.prepareAsync()
      currentUrl = url
    } catch (e: IOException) {
      // A failure while setting the source or preparing discards the whole player rather than
      // leaving it half configured.
      stopAndRelease()
    } catch (e: IllegalStateException) {
      stopAndRelease()
    }
  }

  @Synchronized
  fun stopAndRelease() {
    mediaPlayer?.apply {
      try {
        stop()
      } catch (_: Exception) {
      }
      try {
        reset()
      } catch (_: Exception) {
      }
      try {
        release()
      } catch (_: Exception) {
      }
    }
    mediaPlayer = null
    currentUrl = null
  }

}

/*
 * Drives two players side by side. One is a MediaPlayer, set up by initPlayer and setDataSource,
 * which publishes its prepared flag, duration and polled position as StateFlows. The other is an
 * ExoPlayer, set up by initExoPlayer or playUrl, which play, pause, seekTo and stop control
 * directly. Both paths compare the incoming URL with dataSource, but only setDataSource writes it.
 */
package com.seltevel.chaoshandialect.viewmodel

import android.app.Application
import android.media.MediaPlayer
import android.view.Surface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoPageViewModel(application: Application) : AndroidViewModel(application) {
    private val context = application.applicationContext
    private var mediaPlayer: MediaPlayer? = null
    private var dataSource: String? = null

    /**
     * Built as soon as the ViewModel is constructed, using the application context; the listener
     * only passes errors on to the default handling.
     */
    var exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }
        })
    }

    private val _isPrepared = MutableStateFlow(false)
    val isPrepared = _isPrepared.asStateFlow()
    private val _progress = MutableStateFlow(0)
    val progress = _progress.asStateFlow()
    private val _duration = MutableStateFlow(0)
    val duration = _duration.asStateFlow()

    // Polls the MediaPlayer position every 100 ms while prepared
    private fun startProgressLoop() {
        // Launched in viewModelScope, so clearing the ViewModel cancels it; it keeps looping even
        // while mediaPlayer is null.
        viewModelScope.launch {
            while (true) {
                mediaPlayer?.let { mp ->
                    if (_isPrepared.value) {
                        _progress.value = mp.currentPosition
                    }
                }
                delay(100)
            }
        }
    }

    fun attachSurface(surface: Surface?) { // 传入null表示断开
        mediaPlayer?.setSurface(surface)
    }

    fun initExoPlayer(url: String) {
        playUrl(url)
    }

    @Throws(IOException::class)
    fun initPlayer(url: String) {
        // Listeners and the progress loop are created only on the first call; later calls just
        // switch the source.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                // Duration is in milliseconds, and playback starts automatically once asynchronous
                // preparation finishes.
                setOnPreparedListener {
                    _isPrepared.value = true
                    _duration.value = it.duration
                    it.start()
                }
                setOnCompletionListener {
                }
                setOnInfoListener { mp, what, extra -> true }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                setOnErrorListener { mp, what, extra -> true }
            }
            startProgressLoop()
        }
        setDataSource(url)
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    override fun onCleared() {
        // Nulling the field after release keeps later calls from touching a released MediaPlayer.
        mediaPlayer?.release()
        mediaPlayer = null
        exoPlayer.release()
        super.onCleared()
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun play() {
        exoPlayer.play()
    }

    fun playUrl(url: String) {
        // A URL equal to dataSource is skipped, so the current item is not prepared again.
        if (dataSource != url) {
            val mediaItem = MediaItem.fromUri(url)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
    }

    fun seekTo(ms: Long) {
        exoPlayer.seekTo(ms)
    }

    @Throws(IOException::class)
    fun setDataSource(path: String) {
        if (dataSource != path) {
            // reset returns the player to its idle state, which must happen before a new source
            // can be set.
            mediaPlayer?.reset()
            dataSource = path
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.prepareAsync()
        }
    }

    fun stop() {
        exoPlayer.stop()
    }
}

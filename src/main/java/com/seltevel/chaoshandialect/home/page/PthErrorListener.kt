/*
 * On a PTH playback error, clears isPlayPTH and isPausePTH so startPTHPlay can run again, then
 * notifies the view without logging.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.media3.common.PlaybackException

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

class PthErrorListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnErrorListener {
    override fun onError(error: PlaybackException) {
        presenter.isPlayPTH = false
        presenter.isPausePTH = false
        presenter.view?.onPlayPTHAudioError()
    }
}

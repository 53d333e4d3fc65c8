package com.seltevel.chaoshandialect.home.page

import androidx.media3.common.c0_2

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

class PthErrorListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnErrorListener {
    /**
     * Resets the same flags as completion, so a failed clip does not block startPTHPlay.
     */
    override fun onError(error: c0_2) {
        presenter.isPlayPTH = false
        presenter.isPausePTH = false
        presenter.view?.onPlayPTHAudioError()
    }
}

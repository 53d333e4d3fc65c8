package com.seltevel.chaoshandialect.home.page

import androidx.media3.common.c0_2

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class CsdErrorListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnErrorListener {
    /**
     * Resets the same flags as completion, so a failed clip does not block the next startCSDPlay.
     */
    override fun onError(error: c0_2) {
        presenter.isPlayingCSD = false
        presenter.isPauseCSD = false
        presenter.view?.onPlayCDSAudioError()
        LogUtil.log(presenter.TAG, "startCSDPlay onError")
    }
}

/*
 * When the PTH player is prepared, clears only the paused flag and tells the view; isPlayPTH, set
 * by startPTHPlay, stays true.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class PthPrepareListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnPrepareListener {
    override fun onPrepared() {
        LogUtil.log(presenter.TAG, "startPTHPlay onPrepared")
        presenter.isPausePTH = false
        presenter.view?.onPlayPTHAudioPrepare()
    }
}

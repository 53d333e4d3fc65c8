/*
 * When the CSD player is prepared, clears only the paused flag and tells the view; the playing
 * flag set by startCSDPlay stays true.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class CsdPrepareListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnPrepareListener {
    override fun onPrepared() {
        LogUtil.log(presenter.TAG, "startCSDPlay onPrepared")
        presenter.isPauseCSD = false
        presenter.view?.onPlayCSDAudioPrepare()
    }
}

/*
 * When the PTH clip finishes, clears isPlayPTH and isPausePTH so a later startPTHPlay is not
 * skipped, then notifies any attached view.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class PthCompletionListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnCompletionListener {
    override fun onCompletion() {
        LogUtil.log(presenter.TAG, "startPTHPlay onCompletion")
        presenter.isPlayPTH = false
        presenter.isPausePTH = false
        presenter.view?.onPlayPTHAudioCompletion()
    }
}

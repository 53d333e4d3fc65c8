/*
 * When the CSD clip finishes, clears the presenter's playing and paused flags so a later
 * startCSDPlay is not skipped, then notifies any attached view.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class CsdCompletionListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnCompletionListener {
    override fun onCompletion() {
        LogUtil.log(presenter.TAG, "startCSDPlay onCompletion")
        presenter.isPlayingCSD = false
        presenter.isPauseCSD = false
        presenter.view?.onPlayCSDAudioCompletion()
    }
}

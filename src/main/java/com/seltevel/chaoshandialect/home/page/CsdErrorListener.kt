/*
 * On a CSD playback error, clears the same flags as completion so startCSDPlay can run again, then
 * notifies the view and logs the event.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.media3.common.PlaybackException

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

import util.LogUtil

class CsdErrorListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnErrorListener {
    override fun onError(error: PlaybackException) {
        presenter.isPlayingCSD = false
        presenter.isPauseCSD = false
        presenter.view?.onPlayCSDAudioError()
        LogUtil.log(presenter.TAG, "startCSDPlay onError")
    }
}

/*
 * Forwards each CSD progress value unchanged to the view; nothing happens when no view is
 * attached.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.chaoshandialect.player.SimpleAudioPlayer

class CsdProgressListener(private val presenter: SearchContentPresenter) :
    SimpleAudioPlayer.OnProgressChangeListener {
    override fun onProgress(progress: Int) {
        presenter.view?.onPlayCSDProgressChange(progress)
    }
}

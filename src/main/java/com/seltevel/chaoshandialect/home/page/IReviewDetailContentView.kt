package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView

/**
 * Has only the CDS audio callbacks, with no PTH playback and no collection.
 */
interface IReviewDetailContentView : IMvpView {
    fun onPlayCDSAudioPrepare()

    fun onPlayCDSAudioError()

    fun onPlayCSDProgressChange(progress: Int)

    fun onPlayCDSAudioCompletion()
}

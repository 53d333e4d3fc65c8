package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView

/**
 * Has only the CSD audio callbacks, with no PTH playback and no collection.
 */
interface IReviewDetailContentView : IMvpView {
    fun onPlayCSDAudioPrepare()

    fun onPlayCSDAudioError()

    fun onPlayCSDProgressChange(progress: Int)

    fun onPlayCSDAudioCompletion()
}

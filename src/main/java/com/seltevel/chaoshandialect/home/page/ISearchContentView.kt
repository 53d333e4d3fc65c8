package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView

/**
 * Has the same callback set as IOneSentenceContentView: collection result plus PTH and CSD audio.
 */
interface ISearchContentView : IMvpView {
    fun onCollectionSuccess()
    fun onCollectionFail()

    fun onPlayPTHAudioPrepare()

    fun onPlayPTHAudioError()

    fun onPlayPTHProgressChange(progress: Int)

    fun onPlayPTHAudioCompletion()

    fun onPlayCSDAudioPrepare()

    fun onPlayCSDAudioError()

    fun onPlayCSDProgressChange(progress: Int)

    fun onPlayCSDAudioCompletion()
}

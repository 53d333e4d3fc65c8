package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView

/**
 * Collection result, plus prepare, error, progress and completion callbacks for PTH and CDS audio.
 */
interface IOneSentenceContentView : IMvpView {
    fun onCollectionSuccess()
    fun onCollectionFail()

    fun onPlayPTHAudioPrepare()

    fun onPlayPTHAudioError()

    fun onPlayPTHProgressChange(progress: Int)

    fun onPlayPTHAudioCompletion()

    fun onPlayCDSAudioPrepare()

    fun onPlayCDSAudioError()

    fun onPlayCSDProgressChange(progress: Int)

    fun onPlayCDSAudioCompletion()
}

package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView

/**
 * Collection result, plus prepare, error, progress and completion callbacks for PTH and CSD audio.
 */
interface IOneSentenceContentView : IMvpView {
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

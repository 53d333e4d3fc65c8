/*
 * Callbacks for a collection content view: prepare, progress, completion and error for two
 * separate playbacks, CSD and PTH, plus the outcome of deleting a collection.
 */
package com.seltevel.chaoshandialect.collection

import com.seltevel.architecture.mvp.IMvpView

interface ICollectionContentView : IMvpView {
    fun onPlayCSDAudioCompletion()
    fun onPlayCSDAudioError()
    fun onPlayCSDAudioPrepare()
    fun onPlayCSDProgressChange(progress: Int)
    fun onPlayPTHAudioCompletion()
    fun onPlayPTHAudioError()
    fun onPlayPTHAudioPrepare()
    fun onPlayPTHProgressChange(progress: Int)
    fun onDeleteCollectionSuccess()
    fun onDeleteCollectionFail()
}

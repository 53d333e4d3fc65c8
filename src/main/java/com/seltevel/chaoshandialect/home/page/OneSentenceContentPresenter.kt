/*
 * Drives a sentence page that plays two audio tracks, CSD and PTH, each through its own
 * SimpleAudioPlayer, and sends collection requests for a sentence. Each player reports prepare,
 * progress, completion and error through listener objects. These update the presenter's playing
 * and paused flags and forward the event to the attached view. A start call is ignored while that
 * track's playing flag is set, and only completion, error or release clears the flag. Collection
 * requests run in the presenter scope and report only success or failure to the view.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.CollectionRequestModel
import com.seltevel.chaoshandialect.home.model.CollectionResponseModel
import com.seltevel.chaoshandialect.home.model.OneSentenceModel
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.repository.UserCacheInfoRepository

import androidx.media3.common.PlaybackException

import kotlinx.coroutines.launch

import util.LogUtil

class OneSentenceContentPresenter: BasePresenter<IOneSentenceContentView>() {

    /**
     * Set by startCSDPlay and cleared on completion, error or onReleaseCSDPlay; while true,
     * startCSDPlay ignores new URLs.
     */
    var isPlayingCSD = false
        private set
    /**
     * Set by onPauseCSDPlay and cleared on prepare, completion, error or resume; resumeCSDPlay
     * acts only when this and isPlayingCSD are both true.
     */
    var isPauseCSD = false
        private set
    /**
     * PTH counterpart of isPlayingCSD, readable from outside only through isPlayingPTH().
     */
    private var isPlayPTH = false
    var isPausePTH = false
        private set

    /**
     * Shared by every collection request. Both onSuccess overloads end in onCollectionSuccess and
     * both error paths end in onCollectionFail, so the view receives neither response data nor
     * error details.
     */
    private val mCollectionListener = object:
        HttpRequestListener<CollectionResponseModel> {

        override fun onSuccess(data: CollectionResponseModel) {
            view?.onCollectionSuccess()
        }
        override fun onSuccess() {
            LogUtil.log(TAG,"onSuccess")
            view?.onCollectionSuccess()
        }
        override fun onError(e: Throwable) {
            view?.onCollectionFail()
        }
        override fun onFailed(errorCode: Int?, errorMsg: String?) {
            view?.onCollectionFail()
        }
    }

    /**
     * Built on first access with its listeners attached once, so even a first call to
     * onReleaseCSDPlay creates the player before stopping it.
     */
    private val mCSDAudioPlayer : SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(object : SimpleAudioPlayer.OnPrepareListener {
                override fun onPrepared() {
                    LogUtil.log(TAG,"startCSDPlay onPrepared")
                    // Clearing the pause flag on each new preparation keeps a pause from an
                    // earlier track from blocking resumeCSDPlay.
                    isPauseCSD = false
                    view?.onPlayCSDAudioPrepare()
                }
            })
            setOnCompletionListener(object : SimpleAudioPlayer.OnCompletionListener {
                override fun onCompletion() {
                    LogUtil.log(TAG,"startCSDPlay onCompletion")
                    isPlayingCSD = false
                    isPauseCSD = false
                    view?.onPlayCSDAudioCompletion()
                }
            })
            setOnProgressChangeListener(object : SimpleAudioPlayer.OnProgressChangeListener {
                override fun onProgress(progress: Int) {
                    view?.onPlayCSDProgressChange(progress)
                }
            })
            setOnErrorListener(object : SimpleAudioPlayer.OnErrorListener {
                override fun onError(error: PlaybackException) {
                    // Clearing both flags lets the next startCSDPlay begin a fresh playback after
                    // a failure.
                    isPlayingCSD = false
                    isPauseCSD = false
                    view?.onPlayCSDAudioError()
                    LogUtil.log(TAG,"startCSDPlay onError")
                }
            })
        }
    }

    /**
     * Mirrors the CSD player but updates the PTH flags, and its error handler does not log.
     */
    private val mPTHAudioPlayer : SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(object : SimpleAudioPlayer.OnPrepareListener {
                override fun onPrepared() {
                    LogUtil.log(TAG,"startPTHPlay onPrepared")
                    isPausePTH = false
                    view?.onPlayPTHAudioPrepare()
                }
            })
            setOnCompletionListener(object : SimpleAudioPlayer.OnCompletionListener {
                override fun onCompletion() {
                    LogUtil.log(TAG,"startPTHPlay onCompletion")
                    isPlayPTH = false
                    isPausePTH = false
                    view?.onPlayPTHAudioCompletion()
                }
            })
            setOnProgressChangeListener(object : SimpleAudioPlayer.OnProgressChangeListener {
                override fun onProgress(progress: Int) {
                    view?.onPlayPTHProgressChange(progress)
                }
            })
            setOnErrorListener(object : SimpleAudioPlayer.OnErrorListener {
                override fun onError(error: PlaybackException) {
                    isPlayPTH = false
                    isPausePTH = false
                    view?.onPlayPTHAudioError()
                }
            })
        }
    }

    // Adds the sentence to the logged-in user's collection
    fun collection(model: OneSentenceModel) {
        // The user id is read with !!, so this must only be called while user info is cached;
        // otherwise it throws NullPointerException before any request is built.
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(mCollectionListener) {
                CSDApiManager.getInstance().collectionApi(
                    CollectionRequestModel(
                        UserCacheInfoRepository.mUserInfoResponseModel!!.id,
                        model.id
                    )
                )
            }
        }
    }

    fun isPlayingPTH(): Boolean {
        return isPlayPTH
    }

    fun onPauseCSDPlay() {
        isPauseCSD = true
        mCSDAudioPlayer.onPausePlay()
    }

    fun onPausePTHPlay() {
        isPausePTH = true
        mPTHAudioPlayer.onPausePlay()
    }

    /**
     * Stops before releasing; only isPlayingCSD is cleared, and isPauseCSD keeps its value.
     */
    fun onReleaseCSDPlay() {
        mCSDAudioPlayer.onStopPlay()
        mCSDAudioPlayer.onReleasePlay()
        isPlayingCSD = false
    }

    /**
     * Clearing isPlayPTH lets startPTHPlay play again after a release, as isPlayingCSD does for
     * startCSDPlay.
     */
    fun onReleasePTHPlay() {
        mPTHAudioPlayer.onStopPlay()
        mPTHAudioPlayer.onReleasePlay()
        isPlayPTH = false
    }

    /**
     * Stops without clearing isPlayPTH, so startPTHPlay keeps returning early until completion,
     * error or onReleasePTHPlay clears it.
     */
    fun onStopPTHPlay() {
        mPTHAudioPlayer.onStopPlay()
    }

    fun resumeCSDPlay() {
        // Example: after a completion isPlayingCSD is false, so this call does nothing even if a
        // pause was requested.
        if (isPlayingCSD && isPauseCSD) {
            isPauseCSD = false
            mCSDAudioPlayer.resumePlay()
        }
    }

    /**
     * Unlike resumeCSDPlay, checks no flags and always calls resumePlay.
     */
    fun resumePTHPlay() {
        isPausePTH = false
        mPTHAudioPlayer.resumePlay()
    }

    /**
     * This Int overload passes the value straight to seekto with no range check; the Long
     * overloads below check it.
     */
    fun seekToCSDPlay(progress: Int) {
        mCSDAudioPlayer.seekto(progress)
    }

    fun seekToPTHPlay(progress: Int) {
        mPTHAudioPlayer.seekto(progress)
    }

    fun startCSDPlay(url: String) {
        if (!isPlayingCSD) {
            isPlayingCSD = true
            mCSDAudioPlayer.startPlay(url)
        }
    }

    fun startPTHPlay(url: String) {
        LogUtil.log(TAG,"startPTHPlay isPlayPTH:$isPlayPTH")
        if (isPlayPTH) {
            return
        }
        isPlayPTH = true
        mPTHAudioPlayer.startPlay(url)
    }

    fun seekToCSDPlay(position: Long) {
        // Only positions strictly inside the track seek; with a duration of 5000, positions 0 and
        // 5000 are ignored and 2500 seeks.
        if(position > 0 && position < mCSDAudioPlayer.duration) {
            mCSDAudioPlayer.seekToPlay(position)
        }
    }

    fun seekToPTHPlay(position: Long) {
        if(position > 0 && position < mPTHAudioPlayer.duration) {
            mPTHAudioPlayer.seekToPlay(position)
        }
    }

}

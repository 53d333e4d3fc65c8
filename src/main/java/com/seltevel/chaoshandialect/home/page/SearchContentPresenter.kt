/*
 * Sends collection requests for a search item and runs two independent audio players, CSD and PTH.
 * Each player is built lazily with its own prepare, completion, progress and error listeners.
 * Those listeners write into this presenter's playing and paused flags and forward events to the
 * view, so the flags are state shared with them. A start call sets its playing flag and is ignored
 * while that flag is set.
 */
package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.http.RequestNotifier
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.home.model.CollectionRequestModel
import com.seltevel.chaoshandialect.home.model.CollectionResponseModel
import com.seltevel.chaoshandialect.home.model.SearchContentModel
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.repository.UserCacheInfoRepository

import kotlinx.coroutines.launch

import util.LogUtil

class SearchContentPresenter : BasePresenter<ISearchContentView>() {

    /**
     * Both success callbacks call onCollectionSuccess and both failure callbacks call
     * onCollectionFail; onStart and onDataEmpty only report this listener to RequestNotifier.
     */
    private val mCollectionListener: HttpRequestListener<CollectionResponseModel> =
        object : HttpRequestListener<CollectionResponseModel> {
            override fun onStart() {
                RequestNotifier.onStart(this)
            }

            override fun onSuccess(data: CollectionResponseModel) {
                view?.onCollectionSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onCollectionFail()
            }

            override fun onDataEmpty() {
                RequestNotifier.onFinish(this)
            }

            override fun onSuccess() {
                LogUtil.log(TAG, "onSuccess")
                view?.onCollectionSuccess()
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                view?.onCollectionFail()
            }
        }

    /**
     * The first access from any CSD method, including the release one, builds the player and
     * attaches its four listeners.
     */
    private val mCSDAudioPlayer: SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(CsdPrepareListener(this@SearchContentPresenter))
            setOnCompletionListener(CsdCompletionListener(this@SearchContentPresenter))
            setOnProgressChangeListener(CsdProgressListener(this@SearchContentPresenter))
            setOnErrorListener(CsdErrorListener(this@SearchContentPresenter))
        }
    }

    private val mPTHAudioPlayer: SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(PthPrepareListener(this@SearchContentPresenter))
            setOnCompletionListener(PthCompletionListener(this@SearchContentPresenter))
            setOnProgressChangeListener(PthProgressListener(this@SearchContentPresenter))
            setOnErrorListener(PthErrorListener(this@SearchContentPresenter))
        }
    }

    // Playback state flags, also updated by the audio player listeners
    internal var isPlayPTH: Boolean = false

    /**
     * True from startCSDPlay until completion, error or onReleaseCSDPlay; while it is true,
     * startCSDPlay returns early.
     */
    var isPlayingCSD: Boolean = false
        internal set

    /**
     * Set by onPauseCSDPlay and cleared by resume, prepare, completion and error; resumeCSDPlay
     * needs it and isPlayingCSD both true.
     */
    var isPauseCSD: Boolean = false
        internal set

    /**
     * Set by onPausePTHPlay and cleared by prepare, completion, error and resumePTHPlay, which
     * does not check it first.
     */
    var isPausePTH: Boolean = false
        internal set

    fun collection(model: SearchContentModel) {
        // The user id is read with !!, so a null cached user model throws when the request block
        // runs.
        mPresenterScope.launch {
            mHttpRequestRepository.executeHttp(
                mCollectionListener,
                {
                    CSDApiManager.getInstance().collectionApi(
                        CollectionRequestModel(
                            UserCacheInfoRepository.mUserInfoResponseModel!!.id,
                            model.id
                        )
                    )
                })
        }
    }

    fun isPlayingPTH() = isPlayPTH

    fun onPauseCSDPlay() {
        isPauseCSD = true
        mCSDAudioPlayer?.onPausePlay()
    }

    fun onPausePTHPlay() {
        isPausePTH = true
        mPTHAudioPlayer?.onPausePlay()
    }

    fun onReleaseCSDPlay() {
        mCSDAudioPlayer.onStopPlay()
        mCSDAudioPlayer.onReleasePlay()
        // Clearing the flag lets a later startCSDPlay start a new clip instead of returning early.
        isPlayingCSD = false
    }

    fun onReleasePTHPlay() {
        mPTHAudioPlayer.onStopPlay()
        mPTHAudioPlayer.onReleasePlay()
        isPlayPTH = false
    }

    fun onStopPTHPlay() {
        // Stops playback but leaves isPlayPTH set, so startPTHPlay keeps returning early until
        // completion, error or release clears it.
        mPTHAudioPlayer?.onStopPlay()
    }

    fun resumeCSDPlay() {
        // Resumes only a started clip that was then paused; a resume with no pause before it does
        // nothing.
        if (isPlayingCSD && isPauseCSD) {
            isPauseCSD = false
            mCSDAudioPlayer?.resumePlay()
        }
    }

    fun resumePTHPlay() {
        // Unlike resumeCSDPlay, no flag is checked and resumePlay is always called.
        isPausePTH = false
        mPTHAudioPlayer.resumePlay()
    }

    fun seekToCSDPlay(progress: Int) {
        mCSDAudioPlayer?.seekto(progress)
    }

    fun seekToCSDPlay(position: Long) {
        // Seeks only strictly inside the clip: with a duration of 30000, positions 0 and 30000 are
        // ignored, while 15000 seeks.
        if (position > 0 && position < mCSDAudioPlayer.duration) {
            mCSDAudioPlayer?.seekToPlay(position)
        }
    }

    fun seekToPTHPlay(progress: Int) {
        mPTHAudioPlayer?.seekto(progress)
    }

    fun seekToPTHPlay(position: Long) {
        if (position > 0 && position < mPTHAudioPlayer.duration) {
            mPTHAudioPlayer.seekToPlay(position)
        }
    }

    fun startCSDPlay(url: String) {
        // A second call while the flag is set is dropped, even with a different url, until
        // completion, error or release clears it.
        if (isPlayingCSD) {
            return
        }
        isPlayingCSD = true
        mCSDAudioPlayer?.startPlay(url)
    }

    fun startPTHPlay(url: String) {
        LogUtil.log(TAG, "startPTHPlay isPlayPTH:$isPlayPTH")
        if (isPlayPTH) return
        isPlayPTH = true
        mPTHAudioPlayer.startPlay(url)
    }

}

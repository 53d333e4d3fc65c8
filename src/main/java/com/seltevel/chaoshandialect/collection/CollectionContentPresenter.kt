/*
 * Backs a screen of collected items: it deletes one collection entry through the HTTP repository
 * and drives two separate audio players, one for CSD and one for PTH audio. Both players pass
 * their prepare, completion, progress and error callbacks to the view. The deletion runs in the
 * presenter's coroutine scope, and its result goes through one shared listener. Boolean flags
 * track whether each player is playing or paused; the start, resume and pause methods set them,
 * and the player callbacks reset them.
 */
package com.seltevel.chaoshandialect.collection

import androidx.media3.common.PlaybackException
import com.seltevel.architecture.http.HttpRequestListener
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.collection.model.CollectionListModel
import com.seltevel.chaoshandialect.home.model.CollectionRequestModel
import com.seltevel.chaoshandialect.home.model.CollectionResponseModel
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.seltevel.chaoshandialect.repository.CSDApiManager
import com.seltevel.chaoshandialect.repository.UserCacheInfoRepository
import kotlinx.coroutines.launch
import util.LogUtil

class CollectionContentPresenter : BasePresenter<ICollectionContentView>() {

    /**
     * Set when playback starts and cleared only on completion or error, so it stays true while the
     * CSD audio is paused.
     */
    var isPlayingCSD = false
        private set
    var isPauseCSD = false
        private set
    /**
     * Private, unlike the CSD flag; callers read it through isPlayingPTH().
     */
    private var isPlayPTH = false
    var isPausePTH = false
        private set

    /**
     * Shared by every deleteCollection call. Both onSuccess overloads report success, so a reply
     * with or without a body counts as deleted.
     */
    private val mCollectionListener: HttpRequestListener<CollectionResponseModel> =
        object : HttpRequestListener<CollectionResponseModel> {
            override fun onSuccess(data: CollectionResponseModel) {
                getView()?.onDeleteCollectionSuccess()
            }

            override fun onSuccess() {
                LogUtil.log(TAG, "onSuccess")
                getView()?.onDeleteCollectionSuccess()
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                getView()?.onDeleteCollectionFail()
            }

            override fun onError(e: Throwable) {
                getView()?.onDeleteCollectionFail()
            }

        }

    fun deleteCollection(model: CollectionListModel) {
        mPresenterScope.launch {
            // The request is built inside the lambda passed to executeHttp, so it is only
            // evaluated when the repository runs it. The !! throws if no user info is cached.
            mHttpRequestRepository.executeHttp(mCollectionListener, {
                val collectionRequestModel =
                    CollectionRequestModel(
                        UserCacheInfoRepository.mUserInfoResponseModel!!.id,
                        model.id.toInt()
                    )
                CSDApiManager.getInstance().collectionApi(collectionRequestModel)
            })
        }
    }

    /**
     * Lazy, so the player and its listeners are only created on first use, and the listeners are
     * in place before the first startPlay.
     */
    private val mCSDAudioPlayer: SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(object : SimpleAudioPlayer.OnPrepareListener {
                override fun onPrepared() {
                    LogUtil.log(TAG, "startCSDPlay onPrepared")

                    // A newly prepared track starts out unpaused.
                    isPauseCSD = false
                    getView()?.onPlayCSDAudioPrepare()
                }
            })

            setOnCompletionListener(object : SimpleAudioPlayer.OnCompletionListener {
                override fun onCompletion() {
                    LogUtil.log(TAG, "startCSDPlay onCompletion")

                    isPlayingCSD = false
                    isPauseCSD = false
                    getView()?.onPlayCSDAudioCompletion()
                }
            })

            setOnProgressChangeListener(object : SimpleAudioPlayer.OnProgressChangeListener {
                    override fun onProgress(progress: Int) {
                        getView()?.onPlayCSDProgressChange(progress)
                    }
                })

            setOnErrorListener(object : SimpleAudioPlayer.OnErrorListener {
                override fun onError(error: PlaybackException) {
                    // Clearing both flags lets the next startCSDPlay go through instead of being
                    // ignored.
                    isPlayingCSD = false
                    isPauseCSD = false

                    getView()?.onPlayCSDAudioError()

                    LogUtil.log(TAG, "startCSDPlay onError")

                }
            })
        }
    }
    private val mPTHAudioPlayer : SimpleAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(object : SimpleAudioPlayer.OnPrepareListener {
                override fun onPrepared() {
                    LogUtil.log(TAG, "startPTHPlay onPrepared")

                    isPausePTH = false
                    getView()?.onPlayPTHAudioPrepare()
                }
            })

            setOnCompletionListener(object :
                SimpleAudioPlayer.OnCompletionListener {
                override fun onCompletion() {
                    LogUtil.log(TAG, "startPTHPlay onCompletion")

                    isPlayPTH = false
                    isPausePTH = false

                    getView()?.onPlayPTHAudioCompletion()
                }
            })

            setOnProgressChangeListener(object : SimpleAudioPlayer.OnProgressChangeListener {
                    override fun onProgress(progress: Int) {
                        getView()?.onPlayPTHProgressChange(progress)
                    }
                })

            setOnErrorListener(object : SimpleAudioPlayer.OnErrorListener {
                override fun onError(error: PlaybackException) {
                    isPlayPTH = false
                    isPausePTH = false

                    getView()?.onPlayPTHAudioError()

                }
            })
        }
    }

    fun startPTHPlay(url: String) {
        LogUtil.log(TAG, "startPTHPlay isPlayPTH:$isPlayPTH")

        // A second call while the flag is set is ignored, even with a different url. Only the
        // completion and error callbacks clear the flag.
        if (isPlayPTH) {
            return
        }
        isPlayPTH = true
        mPTHAudioPlayer.startPlay(url)
    }

    fun isPlayingPTH() : Boolean {
        return isPlayPTH
    }

    fun onPausePTHPlay() {
        // Sets the flag without checking whether anything is playing, unlike resumeCSDPlay.
        isPausePTH = true
        mPTHAudioPlayer.onPausePlay()
    }

    fun resumePTHPlay() {
        isPausePTH = false
        mPTHAudioPlayer.resumePlay()
    }


    fun seekToPTHPlay(position: Long) {
        // Only positions strictly between 0 and the duration are used. For a duration of 30000,
        // seeking to 0 or to 30000 does nothing.
        if (position > 0 && position < mPTHAudioPlayer.duration) {

            mPTHAudioPlayer.seekToPlay(position)
        }
    }

    fun onStopPTHPlay() {
        mPTHAudioPlayer.onStopPlay()
    }

    fun onReleasePTHPlay() {
        // Stops before releasing the player.
        mPTHAudioPlayer.onStopPlay()
        mPTHAudioPlayer.onReleasePlay()
    }


    fun startCSDPlay(url: String) {
        // The CSD guard works like the PTH one: a repeat call while playing is dropped.
        if (!isPlayingCSD) {
            isPlayingCSD = true

            mCSDAudioPlayer.startPlay(url)

        }
    }

    fun resumeCSDPlay() {
        // Resumes only a started and paused track. After completion, isPlayingCSD is false, so the
        // call does nothing.
        if (isPlayingCSD && isPauseCSD){
            isPauseCSD = false
            mCSDAudioPlayer.resumePlay()
        }
    }

    fun seekToCSDPlay(position: Long) {
        // Same bounds as seekToPTHPlay: 0 and the duration itself are rejected.
        if (position > 0 && position < mCSDAudioPlayer.duration) {

            mCSDAudioPlayer.seekToPlay(position)
        }
    }

    fun onPauseCSDPlay() {
        // Sets the flag that resumeCSDPlay checks before resuming.
        isPauseCSD = true
        mCSDAudioPlayer.onPausePlay()
    }

    fun onReleaseCSDPlay() {
        mCSDAudioPlayer.onStopPlay()
        mCSDAudioPlayer.onReleasePlay()
    }


}

/*
 * Wraps one lazily built audio player for the question's voice clip. The player's listeners keep
 * isPlayingCSD and isPauseCSD in step and forward prepare, progress, completion and error to the
 * attached view. The page reads both flags to choose start, resume or pause. Detaching the view
 * stops and releases the player.
 */
package com.seltevel.chaoshandialect.home.page

import androidx.media3.common.PlaybackException
import com.seltevel.architecture.mvp.BasePresenter
import com.seltevel.chaoshandialect.event.UserAnswerEventModel
import com.seltevel.chaoshandialect.player.SimpleAudioPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import util.LogUtil

class ReviewDetailContentPresenter : BasePresenter<IReviewDetailContentView>() {

    /**
     * Callbacks use view?., so events arriving after the view has detached are dropped.
     */
    private val mCSDAudioPlayer by lazy {
        SimpleAudioPlayer(globalContext).apply {
            setPrepareListener(object : SimpleAudioPlayer.OnPrepareListener {
                override fun onPrepared() {
                    LogUtil.log(TAG, "startCSDPlay onPrepared")
                    // isPlayingCSD was already set by startCSDPlay, so this only clears any pause
                    // left over.
                    isPauseCSD = false
                    view?.onPlayCSDAudioPrepare()
                }
            })
            setOnCompletionListener(object : SimpleAudioPlayer.OnCompletionListener {
                override fun onCompletion() {
                    LogUtil.log(TAG, "startCSDPlay onCompletion")
                    // Clearing both flags makes the next play tap start again from zero.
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
                    isPlayingCSD = false
                    isPauseCSD = false
                    view?.onPlayCSDAudioError()
                    LogUtil.log(TAG, "startCSDPlay onError")
                }
            })
        }
    }

    /**
     * Only this presenter's methods and player listeners change these flags.
     */
    var isPlayingCSD = false
        private set
    var isPauseCSD = false
        private set

    override fun onDetachView() {
        super.onDetachView()
        onReleaseCSDPlay()
    }

    /**
     * 播放CSD
     */
    fun startCSDPlay(url: String) {
        // Repeat starts while a clip is playing or paused are ignored, and the URL is passed to
        // the player unchanged.
        if (!isPlayingCSD) {
            isPlayingCSD = true
            mCSDAudioPlayer.startPlay(url)
        }
    }

    fun onPauseCSDPlay() {
        isPauseCSD = true
        mCSDAudioPlayer.onPausePlay()
    }

    /**
     * Stops before releasing, then clears the playing flag so a later start is accepted.
     */
    fun onReleaseCSDPlay() {
        mCSDAudioPlayer.onStopPlay()
        mCSDAudioPlayer.onReleasePlay()
        isPlayingCSD = false
    }

    fun seekToCSDPlay(progress: Int) {
        mCSDAudioPlayer.seekto(progress)
    }

    fun resumeCSDPlay() {
        // Resumes only when playback has started and is paused, and does nothing otherwise.
        if (isPlayingCSD && isPauseCSD) {
            isPauseCSD = false
            mCSDAudioPlayer.resumePlay()
        }
    }

    /**
     * 问题已答复
     *
     * @param id
     */
    fun updateUserAnswer(id: Int, answer: Boolean) {
        // Posts at once on the same key the page posts on after its one-second delay.
        LiveEventBus.get<UserAnswerEventModel>("EVENT_KEY_USER_ANSWER").post(UserAnswerEventModel(id, answer))
    }
}

/*
 * Shows one review question from its arguments: a "position/total" title, four option texts, an
 * audio player control and answer rows. Audio taps go to the presenter, and the presenter calls
 * back to move the seek bar and swap the play/pause icon. Tapping an option grades the model once,
 * marks the icons and adds the model to the companion-level right or error list shared by all
 * instances. A delayed "EVENT_KEY_USER_ANSWER" event is also posted. Nothing is wired unless the
 * arguments carry a model under EXTA_CONTENT_MODEL.
 */
package com.seltevel.chaoshandialect.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.SeekBar
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.event.UserAnswerEventModel
import com.seltevel.chaoshandialect.home.model.ReviewLevelModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.FragmentReviewDetailContentBinding
import toast.ToastUtil

class ReviewDetailContentPageFragment :
    CSDBaseFragment<IReviewDetailContentView, ReviewDetailContentPresenter, FragmentReviewDetailContentBinding>(),
    IReviewDetailContentView {

    /**
     * Only set inside onInitView's model branch, and the answer click handlers are installed in
     * that same branch, so checkAnswer only runs once this holds a model.
     */
    private var mModel: ReviewLevelModel? = null
    private var mCurPosition: Int = -1

    companion object {

        /**
         * With a null bundle no arguments are set, so onInitView finds nothing and the page stays
         * empty.
         */
        fun newInstance(bundle: Bundle? = null): ReviewDetailContentPageFragment {
            return ReviewDetailContentPageFragment().apply {
                bundle?.let {
                    arguments = it
                }
            }
        }

        /**
         * Companion-level, so every page instance in the process adds to the same two lists; this
         * class only ever adds to them.
         */
        val mRightAnswers: MutableList<ReviewLevelModel> = mutableListOf()
        val mErrorAnswers: MutableList<ReviewLevelModel> = mutableListOf()

        const val EXTA_CUR_POSITION = "EXTA_CUR_POSITION"
        const val EXTA_TOTAL = "EXTA_TOTAL"
        const val EXTA_CONTENT_MODEL = "EXTA_CONTENT_MODEL"
    }

    override fun onInitView(states: Bundle?) {
        arguments?.run {
            // Missing position or total both fall back to 1, so the title reads "1/1".
            val curPosition = getInt(EXTA_CUR_POSITION, 1)
            val total = getInt(EXTA_TOTAL, 1)
            val levelModel = getParcelable<ReviewLevelModel>(EXTA_CONTENT_MODEL)
            levelModel?.let { model ->
                mModel = model
                mCurPosition = curPosition
                // The seek bar stays disabled from here until onPlayCSDAudioPrepare enables it, so
                // it can't be dragged before audio is ready.
                mViewBinding?.run {
                    // 音频拖动Enable
                    sbProgress.isEnabled = false

                    // 顶部标题
                    tvTitle.run {
                        text = "$curPosition/$total"
                    }
                    // 选项
                    tvA.run {
                        text = model.a
                    }
                    tvB.run {
                        text = model.b
                    }
                    tvC.run {
                        text = model.c
                    }
                    tvD.run {
                        text = model.d
                    }

                    /**
                     * 播放进度条回调
                     */
                    sbProgress.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean,
                        ) {
                            // onPlayCSDProgressChange sets progress in code, which also fires this
                            // callback with fromUser false. The check keeps those updates from
                            // seeking back to the position just reported.
                            if (fromUser) {
                                presenter?.seekToCSDPlay(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })

                    // 播放语音
                    SingleClickUtil.onSingleClick(ivPlay) {
                        // If not playing, start from zero; if paused, resume; otherwise pause. The
                        // start branch leaves the icon to onPlayCSDAudioPrepare.
                        if (presenter?.isPlayingCSD == false) {
                            // Resets the bar before a fresh start so it does not show where the
                            // last playback ended.
                            onPlayCSDProgressChange(0)
                            presenter?.startCSDPlay(model.voiceTitle)
                        } else if (presenter?.isPauseCSD == true) {
                            presenter!!.resumeCSDPlay()
                            ivPlay.setImageResource(R.drawable.ic_pause)
                        } else {
                            presenter!!.onPauseCSDPlay()
                            ivPlay.setImageResource(R.drawable.ic_play)
                        }
                    }

                    // 答案选择
                    SingleClickUtil.onSingleClick(llA) {
                        // The row's displayed position is passed along so the posted event
                        // identifies this question.
                        checkAnswer(curPosition, "A", ivA)
                    }

                    SingleClickUtil.onSingleClick(llB) {
                        checkAnswer(curPosition, "B", ivB)
                    }

                    SingleClickUtil.onSingleClick(llC) {
                        checkAnswer(curPosition, "C", ivC)
                    }

                    SingleClickUtil.onSingleClick(llD) {
                        checkAnswer(curPosition, "D", ivD)
                    }
                }
            }
        }
    }

    /**
     * 声音播放完毕
     */
    override fun onPlayCSDAudioCompletion() {
        // Resets the icon so the next tap takes the start branch, since the presenter has cleared
        // both flags by now.
        mViewBinding?.ivPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayCSDProgressChange(progress: Int) {
        mViewBinding?.run {
            sbProgress.progress = progress
        }
    }

    /**
     * Called when the player is prepared. It turns on dragging and shows pause, which the start
     * branch of the play click does not do itself.
     */
    override fun onPlayCSDAudioPrepare() {
        mViewBinding?.sbProgress?.isEnabled = true
        mViewBinding?.ivPlay?.setImageResource(R.drawable.ic_pause)
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentReviewDetailContentBinding {
        return FragmentReviewDetailContentBinding.inflate(inflater)
    }

    /**
     * On error the presenter clears both flags, so the play icon leads to a fresh start.
     */
    override fun onPlayCSDAudioError() {
        mViewBinding?.ivPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * 检测答案
     *
     * @param answer
     */
    private fun checkAnswer(position: Int, answer: String, image: ImageView) {
        // A non-empty userAnswer locks the question, so later taps only show a toast and no model
        // is added to a list twice by this page.
        if (mModel?.userAnswer?.isNotEmpty() == true) {
            ToastUtil.show(R.string.review_answer_has)
            return
        }
        // Kotlin's String?.equals is null-safe, so a null correct answer grades as wrong rather
        // than throwing.
        mModel?.answerIsRight = mModel?.answer.equals(answer)
        mModel?.userAnswer = answer
        // Posted after one second, whatever the result, with the page position and true.
        LiveEventBus.get<UserAnswerEventModel>("EVENT_KEY_USER_ANSWER").postDelay(UserAnswerEventModel(position, true), 1000L)
        // Example: correct answer "B", tap on "A". The toast shows, the model joins mErrorAnswers,
        // ivA gets the error icon and ivB the right icon.
        if (mModel?.answer.equals(answer)) {
            image.setImageResource(R.drawable.ic_answer_right)
            mRightAnswers.add(mModel!!)
        } else {
            ToastUtil.show(R.string.review_answer_error)
            mErrorAnswers.add(mModel!!)
            image.setImageResource(R.drawable.ic_answer_error)
            // If the correct answer is none of A to D, only the tapped row's error icon is shown.
            when (mModel?.answer) {
                "A" -> {
                    mViewBinding?.ivA?.setImageResource(R.drawable.ic_answer_right)
                }

                "B" -> {
                    mViewBinding?.ivB?.setImageResource(R.drawable.ic_answer_right)
                }

                "C" -> {
                    mViewBinding?.ivC?.setImageResource(R.drawable.ic_answer_right)
                }

                "D" -> {
                    mViewBinding?.ivD?.setImageResource(R.drawable.ic_answer_right)
                }
            }
        }
    }
}

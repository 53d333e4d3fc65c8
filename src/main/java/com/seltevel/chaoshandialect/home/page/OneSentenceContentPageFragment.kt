/*
 * Shows one sentence as a flippable card with its category, description, picture, a collect toggle
 * and two audio tracks (CSD and PTH), each with a play button and seek bar. Taps go to the
 * presenter, which plays audio and reports back through the IOneSentenceContentView callbacks
 * here: prepare, progress, completion, error and collection result. Those callbacks then update
 * icons and seek bars. mModel is the shared state: it is read from the arguments in onInitView,
 * and its isCollect flag is flipped by collection results and by delete-collection events.
 * Arguments must be set through newInstance before the view is created, and playback is paused
 * when the page hides or stops and released when the view is destroyed.
 */
package com.seltevel.chaoshandialect.home.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import app.binding.OneSentenceContentBinding
import com.seltevel.architecture.singleclick.onSingleClick
import com.seltevel.chaoshandialect.constant.CommonConstant
import com.seltevel.chaoshandialect.event.DeleteCollectionEvent
import com.seltevel.chaoshandialect.home.model.OneSentenceModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus

import image.ImageLoader

import toast.ToastUtil

import util.LogUtil

class OneSentenceContentPageFragment :
    CSDBaseFragment<IOneSentenceContentView, OneSentenceContentPresenter, OneSentenceContentBinding>(),
    IOneSentenceContentView {

    /**
     * Set only in onInitView from the KEY_ONE_SENTENCE argument. If that argument is absent it
     * stays null, so the collection icon always shows the normal state.
     */
    private var mModel: OneSentenceModel? = null
    private var isCanRotate = false

    override fun initViewBinding(inflater: LayoutInflater): OneSentenceContentBinding {
        return OneSentenceContentBinding.inflate(inflater)
    }

    /**
     * Any isCollect value other than TYPE_COLLECTED, including a null model, shows the normal
     * icon.
     */
    private fun updateCollectionState() {
        if (mModel?.isCollect == CommonConstant.TYPE_COLLECTED) {
            mViewBinding?.ivCollect?.setImageResource(R.drawable.ic_collect_selected)
        } else {
            mViewBinding?.ivCollect?.setImageResource(R.drawable.ic_collect_normal)
        }
    }

    override fun observeEvent() {
        // The observer is bound to this fragment's lifecycle, so a page that has been destroyed
        // receives no further delete events.
        LiveEventBus.get<DeleteCollectionEvent>("EVENT_KEY_DELETE_COLLECTION")
            .observe(this) { event: DeleteCollectionEvent ->
                if ("${mModel?.id}" == event.model.id) {
                    mModel?.isCollect = CommonConstant.TYPE_UNCOLLECTED
                    updateCollectionState()
                }
            }
    }

    override fun onCollectionFail() {
        ToastUtil.show(R.string.collection_fail)
    }

    /**
     * Collecting is a toggle: a successful request flips the local flag. UNCOLLECTED becomes
     * COLLECTED, and any other value becomes UNCOLLECTED, after which the icon is redrawn.
     */
    override fun onCollectionSuccess() {
        if (mModel?.isCollect == CommonConstant.TYPE_UNCOLLECTED) {
            mModel?.isCollect = CommonConstant.TYPE_COLLECTED
        } else {
            mModel?.isCollect = CommonConstant.TYPE_UNCOLLECTED
        }
        updateCollectionState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players are released once the view is gone, so no callback targets a destroyed
        // binding.
        presenter?.onReleaseCSDPlay()
        presenter?.onReleasePTHPlay()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // A missing position falls back to 0, which selects the bg2 background below.
        val position = arguments?.getInt(KEY_POSITION) ?: 0
        val oneSentence = arguments?.getParcelable<OneSentenceModel>(KEY_ONE_SENTENCE)
        oneSentence?.let { model ->
            mModel = model
            mViewBinding?.let {
                it.tvCategory.text = model.categoryName
                LogUtil.log(TAG, "model.description:" + model.description)
                it.tvDes.text = model.description
                // Both seek bars stay disabled until the matching onPlay...AudioPrepare callback
                // enables them, so the user cannot seek before the audio is prepared.
                it.sbPth.isEnabled = false
                it.sbCsd.isEnabled = false
                // The card root is enabled only when there is description text to show.
                it.clRoot.isEnabled = model.description.isNotEmpty()
                it.sbCsd.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Progress set from code in onPlay...ProgressChange also fires this
                        // listener with fromUser false. Seeking only on user drags keeps those
                        // updates from being sent back to the player.
                        if (fromUser) {
                            presenter?.seekToCSDPlay(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {

                    }
                })
                it.sbPth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            presenter?.seekToPTHPlay(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {

                    }
                })
                updateCollectionState()
                ImageLoader.with(this)
                    .load(model.phrasePic)
                    .into(it.content)
                // The card colour cycles every six pages, and both faces get the same shape. For
                // example, position 9 gives 9 % 6 = 3, which maps to bg6, and position 4 maps to
                // bg4.
                when (position % 6) {
                    0 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                    }
                    1 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                    }
                    2 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                    }
                    4 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                    }
                    5 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                    }
                    3 -> {
                        it.clBack.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                        it.clFront.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                    }
                }

                // Flip the card around the Y axis and toggle the front side once the flip ends
                it.clRoot.onSingleClick { _ ->
                    val rotationAnimator =
                        if (it.clFront.visibility == View.VISIBLE) {
                            // The front side goes from 0 to 180 degrees and the back side from 180
                            // to 360. Each flip therefore continues in the same direction and ends
                            // at a full turn.
                            ObjectAnimator.ofFloat(it.clRoot, "rotationY", 0f, 180f)
                        } else {
                            ObjectAnimator.ofFloat(it.clRoot, "rotationY", 180f, 360f)
                        }
                    rotationAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The binding is read again here because the animation ends 500 ms
                            // after the tap, when the view may already have been torn down.
                            mViewBinding?.let {
                                if (it.clFront?.visibility == View.VISIBLE) {
                                    it.clFront.visibility = View.INVISIBLE
                                } else {
                                    it.clFront?.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    rotationAnimator.duration = 500
                    rotationAnimator?.start()
                }
                it.ivCollect.onSingleClick { _ ->
                    presenter.collection(model)
                }
                it.ivCsdPlay.onSingleClick { _ ->
                    // Only one track plays at a time. Starting or resuming the dialect audio
                    // pauses the Mandarin audio. When playback starts fresh, its own pause icon is
                    // set later in onPlayCSDAudioPrepare, not here.
                    if (presenter?.isPlayingCSD == false) {
                        // There are three cases: not playing starts fresh, paused resumes, and
                        // anything else pauses. A fresh start first resets the bar to 0 so that no
                        // progress from the previous run is left showing.
                        onPlayCSDProgressChange(0)
                        presenter?.startCSDPlay(model.voiceCz)
                        presenter?.onPausePTHPlay()
                        it.ivPthPlay.setImageResource(R.drawable.ic_play)
                    } else if (presenter?.isPauseCSD == true) {
                        presenter.resumeCSDPlay()
                        presenter.onPausePTHPlay()
                        it.ivCsdPlay.setImageResource(R.drawable.ic_pause)
                        it.ivPthPlay.setImageResource(R.drawable.ic_play)
                    } else {
                        presenter.onPauseCSDPlay()
                        it.ivCsdPlay.setImageResource(R.drawable.ic_play)
                    }
                }
                it.ivPthPlay.onSingleClick { _ ->
                    LogUtil.log(TAG, "presenter?.isPlayingPTH():" + presenter?.isPlayingPTH())
                    // PTH uses the same three-way logic as CSD, but it asks isPlayingPTH() as a
                    // method call. Starting or resuming PTH pauses CSD and resets the CSD icon.
                    if (presenter?.isPlayingPTH() == false) {
                        // The bar is reset to 0 before a fresh start. The pause icon only appears
                        // once onPlayPTHAudioPrepare runs.
                        onPlayPTHProgressChange(0)
                        presenter?.startPTHPlay(model.voicePth)
                        presenter?.onPauseCSDPlay()
                        it.ivCsdPlay.setImageResource(R.drawable.ic_play)
                    } else {
                        LogUtil.log(TAG, "presenter?.isPausePTH():" + presenter?.isPausePTH)
                        if (presenter?.isPausePTH == true) {
                            presenter.resumePTHPlay()
                            presenter?.onPauseCSDPlay()
                            it.ivCsdPlay.setImageResource(R.drawable.ic_play)
                            it.ivPthPlay.setImageResource(R.drawable.ic_pause)
                        } else {
                            presenter.onPausePTHPlay()
                            it.ivPthPlay.setImageResource(R.drawable.ic_play)
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving the page pauses both tracks and resets both icons to play, so audio from a page that
     * was swiped away does not keep running.
     */
    override fun onInvisible() {
        super.onInvisible()
        presenter?.onPauseCSDPlay()
        presenter?.onPausePTHPlay()
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }


    /**
     * Only the icon is reset here. The seek bar stays enabled and keeps its last progress.
     */
    override fun onPlayCSDAudioCompletion() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayCSDAudioError() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * This runs once the CSD audio is ready. It lets the user seek and switches the icon to pause,
     * because playback has begun.
     */
    override fun onPlayCSDAudioPrepare() {
        mViewBinding?.sbCsd?.isEnabled = true
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_pause)
    }

    /**
     * The presenter pushes player progress here. The listener ignores these updates because
     * fromUser is false.
     */
    override fun onPlayCSDProgressChange(progress: Int) {
        mViewBinding?.sbCsd?.progress = progress
    }

    override fun onPlayPTHAudioCompletion() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayPTHAudioError() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * This is the PTH counterpart of onPlayCSDAudioPrepare: it enables the seek bar and shows the
     * pause icon.
     */
    override fun onPlayPTHAudioPrepare() {
        mViewBinding?.sbPth?.isEnabled = true
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_pause)
    }

    override fun onPlayPTHProgressChange(progress: Int) {
        LogUtil.log(TAG, "onPlayPTHProgressChange ")
        mViewBinding?.sbPth?.progress = progress
    }

    /**
     * Both tracks are paused when the fragment stops. The icons are not changed here.
     */
    override fun onStop() {
        super.onStop()
        presenter?.onPauseCSDPlay()
        presenter?.onPausePTHPlay()
    }

    override fun onVisible() {
        super.onVisible()

        LogUtil.log(TAG, "onInvisible")
    }

    companion object {
        /**
         * This is the argument key for the model that onInitView reads. Callers put the model
         * under it in the bundle given to newInstance.
         */
        const val KEY_ONE_SENTENCE = "KEY_ONE_SENTENCE"
        /**
         * This is the argument key for the page index that drives the background cycle.
         */
        const val KEY_POSITION = "KEY_POSITION"

        private val BGCOLORS = intArrayOf(
            R.color.color_FFF4BFCE,
            R.color.color_FFB9DDEA,
            R.color.color_FFFEF7CC,
            R.color.color_FF69BDDE,
            R.color.color_FFFBCB87,
            R.color.color_FFC6F079
        )

        /**
         * With a null bundle no arguments are set, so onInitView finds no model and binds nothing.
         */
        fun newInstance(bundle: Bundle? = null): OneSentenceContentPageFragment {
            val fragment = OneSentenceContentPageFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}

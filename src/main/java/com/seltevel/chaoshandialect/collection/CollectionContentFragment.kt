/*
 * Shows one collected entry as a flippable card. It takes a position and a parcelable
 * CollectionListModel from its arguments, fills in the description and picture, and picks one of
 * six card backgrounds from the position. Tapping the card rotates it around the Y axis and
 * toggles the front side. Tapping the collect icon asks the presenter to delete the entry. Two
 * audio tracks, CSD and PTH, play through the presenter, which calls the onPlay... methods back to
 * set the play/pause icons and progress bars. Playback pauses when the fragment becomes invisible
 * or stops, and the players are released when the view is destroyed.
 */
package com.seltevel.chaoshandialect.collection

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import binding.CollectionContentBinding
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.collection.model.CollectionListModel
import com.seltevel.chaoshandialect.event.DeleteCollectionEvent
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import image.ImageLoader
import toast.ToastUtil
import util.LogUtil

/**
 * Deprecation is suppressed for the untyped getParcelable overload used below API 33.
 */
@Suppress("DEPRECATION")
class CollectionContentFragment :
    CSDBaseFragment<ICollectionContentView, CollectionContentPresenter, CollectionContentBinding>(), ICollectionContentView {


    /**
     * Set only in onInitView when the arguments carry a model; otherwise it stays null and a
     * successful delete posts a null event.
     */
    private var mModel: CollectionListModel? = null

    override fun onDeleteCollectionFail() {
        ToastUtil.show(R.string.collection_delete_fail)
    }

    override fun onDeleteCollectionSuccess() {
        ToastUtil.show(R.string.collection_delete_success)
        // Subscribers must listen on the same key string; the event carries the model stored in
        // onInitView.
        LiveEventBus.get<DeleteCollectionEvent>("EVENT_KEY_DELETE_COLLECTION").post(mModel?.let { DeleteCollectionEvent(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players are released because either track may have been started from this view.
        presenter?.onReleaseCSDPlay()
        presenter?.onReleasePTHPlay()
    }

    @SuppressLint("CheckResult")
    override fun onInitView(savedInstanceState: Bundle?) {
        // A missing position defaults to 0, which selects the first background branch below.
        val position: Int = arguments?.getInt(KEY_POSITION) ?: 0
        // From API 33 the typed overload is used; older versions fall back to the untyped one.
        val model: CollectionListModel? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(EXTRA_COLLECTION_MODEL, CollectionListModel::class.java)
        } else {
            arguments?.getParcelable(EXTRA_COLLECTION_MODEL)
        }
        // Without a model nothing is bound and no click handler is attached.
        if (model != null) {
            mModel = model
            mViewBinding?.apply {
                LogUtil.log(TAG, "model.description:" + model.description)
                tvDescription.text = model.description
                // Both bars are disabled so they only display progress pushed through
                // onPlayCSDProgressChange and onPlayPTHProgressChange.
                pbPth.isEnabled = false
                pbCsd.isEnabled = false
                // Entries shown here are already collected, so the icon starts selected and a tap
                // deletes.
                ivCollect.isSelected = true
                clRoot.isEnabled = model.description.isNotEmpty()
                ImageLoader.with(this@CollectionContentFragment).load(model.phrasePic).into(ivPhrasePic)

                // Six backgrounds cycle with the position: position 7 gives 7 % 6 = 1 and uses
                // bg1, and position 9 gives 3 and uses bg6. A negative position gives a negative
                // remainder, matches no branch and leaves the layout's own backgrounds.
                when (position % 6) {
                    0 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                    }
                    1 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                    }
                    2 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                    }
                    3 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                    }
                    4 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                    }
                    5 -> {
                        backCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                        frontCard.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                    }
                }

                // Flip the card; the front side is toggled once the rotation ends
                SingleClickUtil.onSingleClick(clRoot) {
                    // The visible front means the card shows its front, so it turns 0 to 180
                    // degrees. Otherwise it turns 180 to 360, ending at a full turn that looks the
                    // same as 0. The state is read from visibility, which changes only when an
                    // animation ends.
                    val animator: ObjectAnimator = if (frontCard.visibility == View.VISIBLE) {
                        ObjectAnimator.ofFloat(clRoot, "rotationY", 0.0f, 180f)
                    } else {
                        ObjectAnimator.ofFloat(clRoot, "rotationY", 180f, 360f)
                    }
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // The binding is read again here because the view may have been destroyed
                        // during the 500 ms rotation; in that case the toggle is skipped.
                        override fun onAnimationEnd(animation: Animator) {
                            mViewBinding?.apply {
                                if (frontCard.visibility == View.VISIBLE) {
                                    frontCard.visibility = View.INVISIBLE
                                } else {
                                    frontCard.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    animator.duration = 500
                    animator.start()
                }
                SingleClickUtil.onSingleClick(ivCollect) {
                    // The outcome arrives later through onDeleteCollectionSuccess or
                    // onDeleteCollectionFail.
                    presenter.deleteCollection(model)
                }
                SingleClickUtil.onSingleClick(ivCsdPlay) {
                    // Three states: not playing resets the bar to 0, starts the CSD track from
                    // voiceCz and pauses PTH so only one track sounds; paused resumes and shows
                    // the pause icon; playing pauses and shows the play icon. For a fresh start
                    // the pause icon is set later by onPlayCSDAudioPrepare.
                    if (presenter?.isPlayingCSD == false) {
                        onPlayCSDProgressChange(0)
                        presenter?.startCSDPlay(model.voiceCz)
                        presenter?.onPausePTHPlay()
                    } else if (presenter?.isPauseCSD == true) {
                        presenter.resumeCSDPlay()
                        ivCsdPlay.setImageResource(R.drawable.ic_pause)
                    } else {
                        presenter.onPauseCSDPlay()
                        ivCsdPlay.setImageResource(R.drawable.ic_play)
                    }
                }
                SingleClickUtil.onSingleClick(ivPthPlay) {
                    // This mirrors the CSD handler: it starts PTH from voicePth and pauses CSD.
                    // Here the playing state comes from a method call rather than a property.
                    if (presenter?.isPlayingPTH() == false) {
                        onPlayPTHProgressChange(0)
                        presenter?.startPTHPlay(model.voicePth)
                        presenter?.onPauseCSDPlay()
                    } else if (presenter?.isPausePTH == true) {
                        presenter.resumePTHPlay()
                        ivPthPlay.setImageResource(R.drawable.ic_pause)
                    } else {
                        presenter.onPausePTHPlay()
                        ivPthPlay.setImageResource(R.drawable.ic_play)
                    }
                }
            }
        }
    }

    /**
     * Both tracks are paused and both icons reset to play, so a card that has left view shows no
     * active playback.
     */
    override fun onInvisible() {
        super.onInvisible()
        presenter?.onPauseCSDPlay()
        presenter?.onPausePTHPlay()
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * Called by the presenter when a CSD track finishes.
     */
    override fun onPlayCSDAudioCompletion() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayCSDAudioError() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * The pause icon appears only once the audio is prepared, not at the moment of the tap.
     */
    override fun onPlayCSDAudioPrepare() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Progress uses the bar's own scale, with 0 set by the click handler before a fresh start.
     */
    override fun onPlayCSDProgressChange(progress: Int) {
        mViewBinding?.pbCsd?.progress = progress
    }

    override fun onPlayPTHAudioCompletion() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayPTHAudioError() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayPTHAudioPrepare() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_pause)
    }

    override fun onPlayPTHProgressChange(progress: Int) {
        mViewBinding?.pbPth?.progress = progress
    }

    /**
     * This repeats the onInvisible handling for when the host stops while this card is still
     * showing.
     */
    override fun onStop() {
        super.onStop()
        presenter?.onPauseCSDPlay()
        presenter?.onPausePTHPlay()
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun initViewBinding(inflater: LayoutInflater): CollectionContentBinding {
        return CollectionContentBinding.inflate(inflater)
    }

    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val EXTRA_COLLECTION_MODEL = "EXTRA_COLLECTION_MODEL"
        /**
         * With a null bundle no arguments are set, so onInitView binds nothing; callers supply
         * KEY_POSITION and EXTRA_COLLECTION_MODEL in the bundle.
         */
        fun newInstance(bundle: Bundle? = null): CollectionContentFragment {
            return CollectionContentFragment().apply {
                bundle?.let {
                    this.arguments = it
                }
            }
        }
    }
}

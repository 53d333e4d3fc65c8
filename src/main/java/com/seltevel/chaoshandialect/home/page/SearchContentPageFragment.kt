/*
 * Shows one search result as a card with a category, description, picture, a collect toggle and
 * two audio tracks, CSD and PTH, each with its own play button and seek bar. The model comes from
 * the fragment arguments in onInitView. The presenter plays the audio and reports back through the
 * onPlay… callbacks, which update the icons and seek bars. Collect state lives only in
 * mModel.isCollect: presenter success toggles it, and a delete event from elsewhere clears it.
 * Playback is paused when the page is hidden or stopped and released when its view is destroyed,
 * and back-press handling is active only while the page is visible.
 */
package com.seltevel.chaoshandialect.home.page

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.binding.SearchContentBinding
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.chaoshandialect.constant.CommonConstant
import com.seltevel.chaoshandialect.event.DeleteCollectionEvent
import com.seltevel.chaoshandialect.home.model.SearchContentModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import image.ImageLoader
import util.LogUtil
import toast.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 收索结果 页面
 */
class SearchContentPageFragment :
    CSDBaseFragment<ISearchContentView, SearchContentPresenter, SearchContentBinding>(),
    ISearchContentView {

    companion object {
        /**
         * Argument key for the parcelable SearchContentModel read in onInitView; without it the
         * page binds nothing.
         */
        const val KEY_SEARCH_RESULT = "KEY_SEARCH_RESULT"
        /**
         * Argument key for the list position, which picks one of six card backgrounds through
         * position % 6.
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
         * With a null bundle no arguments are set, so onInitView finds no model and the position
         * falls back to 0.
         */
        fun newInstance(bundle: Bundle? = null): SearchContentPageFragment {
            val fragment = SearchContentPageFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private var isCanRotate = false
    /**
     * The item on display; its isCollect value is what the collect icon reflects.
     */
    private var mModel: SearchContentModel? = null

    /**
     * Created enabled, added in onVisible and removed in onInvisible, so the system back press
     * pops this page only while it is visible.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            pop()
        }
    }

    /**
     * Only TYPE_COLLECTED shows the selected icon; any other isCollect value, or no model at all,
     * shows the normal icon.
     */
    private fun updateCollectionState() {
        mModel?.run {
            if (isCollect == CommonConstant.TYPE_COLLECTED) {
                mViewBinding?.ivCollect?.setImageResource(R.drawable.ic_collect_selected)
            } else {
                //取消收藏
                mViewBinding?.ivCollect?.setImageResource(R.drawable.ic_collect_normal)
            }
        } ?: let {
            mViewBinding?.ivCollect?.setImageResource(R.drawable.ic_collect_normal)
        }
    }

    /**
     * Observed with this fragment as lifecycle owner. The local id is turned into text with
     * toString before it is compared with the event's id, and a match clears the collected state.
     */
    override fun observeEvent() {
        LiveEventBus
            .get<DeleteCollectionEvent>("EVENT_KEY_DELETE_COLLECTION")
            .observe(this) {
                if (mModel?.id.toString() == it.model.id) {
                    mModel?.isCollect = CommonConstant.TYPE_UNCOLLECTED
                    updateCollectionState()
                }
            }
    }

    override fun onCollectionFail() {
        ToastUtil.show(R.string.collection_fail)
    }

    /**
     * Toggles the local state rather than reading it back: UNCOLLECTED becomes COLLECTED, and any
     * other value becomes UNCOLLECTED. With no model nothing changes and the icon stays normal.
     */
    override fun onCollectionSuccess() {
        if (mModel?.isCollect == CommonConstant.TYPE_UNCOLLECTED) {
            //收藏
            mModel?.isCollect = CommonConstant.TYPE_COLLECTED
        } else {
            //取消收藏
            mModel?.isCollect = CommonConstant.TYPE_UNCOLLECTED
        }
        updateCollectionState()
    }

    /**
     * Both players are released once the view is gone, after the pauses already done by
     * onInvisible and onStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.run {
            onReleaseCSDPlay()
            onReleasePTHPlay()
        }
    }

    /**
     * The `return` in with(mViewBinding ?: return) leaves onInitView, so with no binding or no
     * model no text, listeners or click handlers are set up.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        val position = arguments?.getInt(KEY_POSITION) ?: 0
        arguments?.getParcelable<SearchContentModel>(KEY_SEARCH_RESULT)?.run {
            mModel = this
            with(mViewBinding ?: return) {
                tvCategory.text = categoryName
                LogUtil.log(TAG, "model.description:$description")
                tvDescription.text = description
                // Seeking stays off until the matching onPlay…AudioPrepare enables each bar, so a
                // drag cannot reach a player that is not ready.
                pthSeekBar.setEnabled(false)
                csdSeekBar.setEnabled(false)
                // A card with an empty description is disabled.
                clRoot.setEnabled(description.isNotEmpty())
                //潮汕话播放进度监听
                csdSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Progress set from code in onPlayCSDProgressChange also calls this
                        // listener, but with fromUser false, so it does not feed back into a seek.
                        if (fromUser) { //用户拖动
                            presenter?.seekToCSDPlay(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
                pthSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Same guard as the CSD bar: only drags by the user seek the PTH player.
                        if (fromUser) { //用户拖动
                            presenter?.seekToPTHPlay(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }

                })
                updateCollectionState()
                ImageLoader.with(this@SearchContentPageFragment).load(phrasePic)
                    .into(ivPhrasePic)
                // The six drawables are not in numeric order. For example, position 7 gives 1 and
                // bg1, and position 3 gives bg6. Front and back get the same drawable. A negative
                // position gives a negative remainder that no branch matches, so both views keep
                // their layout background.
                when (position % 6) {
                    0 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg2)
                    }

                    1 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg1)
                    }

                    2 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg3)
                    }

                    3 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg6)
                    }

                    4 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg4)
                    }

                    5 -> {
                        bgView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                        frontView.setBackgroundResource(R.drawable.shape_one_sentence_content_bg5)
                    }
                }
                // The side shown is read from frontView visibility when the click happens. Front
                // showing turns the card 0 to 180 degrees, otherwise 180 to 360, so two flips make
                // one full turn back to the front.
                SingleClickUtil.onSingleClick(clRoot) {
                    val objectAnimator = if (frontView.visibility == View.VISIBLE) {
                        ObjectAnimator.ofFloat(clRoot, "rotationY", 0f, 180f)
                    } else {
                        ObjectAnimator.ofFloat(clRoot, "rotationY", 180f, 360f)
                    }
                    objectAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // The binding is read again here because the view may have been
                            // destroyed during the 500 ms turn; visibility changes only after the
                            // turn ends.
                            mViewBinding?.run {
                                //切换完成正式赋予 正面和反面
                                if (frontView.visibility == View.VISIBLE) {
                                    frontView.visibility = View.INVISIBLE
                                } else {
                                    frontView.visibility =
                                        View.VISIBLE
                                }
                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    })
                    objectAnimator.duration = 500
                    objectAnimator.start()
                }
                // The model is passed as it is; the icon changes only when the presenter answers
                // with onCollectionSuccess, while onCollectionFail just shows a toast.
                SingleClickUtil.onSingleClick(ivCollect) {
                    presenter.collection(this@run)
                }
                SingleClickUtil.onSingleClick(ivCsdPlay) {
                    // Starting one track pauses the other, so only one of the two plays at a time.
                    // Its own pause icon is not set here; onPlayCSDAudioPrepare sets it once the
                    // audio is ready.
                    if (presenter?.isPlayingCSD == false) { //当前没有播放潮汕话
                        onPlayCSDProgressChange(0)
                        presenter?.startCSDPlay(voiceCz)
                        presenter?.onPausePTHPlay()
                        ivPthPlay.setImageResource(R.drawable.ic_play)
                    } else if (presenter?.isPauseCSD == true) {
                        presenter.resumeCSDPlay()
                        presenter.onPausePTHPlay()
                        ivCsdPlay.setImageResource(R.drawable.ic_pause)
                        ivPthPlay.setImageResource(R.drawable.ic_play)
                    } else {
                        presenter.onPauseCSDPlay()
                        ivCsdPlay.setImageResource(R.drawable.ic_play)
                    }
                }
                SingleClickUtil.onSingleClick(ivPthPlay) {
                    LogUtil.log(TAG, "presenter?.isPlayingPTH():" + presenter?.isPlayingPTH())
                    // Mirrors the CSD handler, starting voicePth fresh, resuming it, or pausing
                    // it, and it pauses the CSD track whenever PTH starts or resumes.
                    if (presenter?.isPlayingPTH() == false) {
                        onPlayPTHProgressChange(0)
                        presenter?.startPTHPlay(voicePth)
                        presenter?.onPauseCSDPlay()
                        ivCsdPlay.setImageResource(R.drawable.ic_play)
                    } else {
                        LogUtil.log(TAG, "presenter?.isPausePTH():" + presenter?.isPausePTH)
                        if (presenter?.isPausePTH == true) {
                            presenter.resumePTHPlay()
                            presenter?.onPauseCSDPlay()
                            ivCsdPlay.setImageResource(R.drawable.ic_play)
                            ivPthPlay.setImageResource(R.drawable.ic_pause)
                        } else {
                            presenter.onPausePTHPlay()
                            ivPthPlay.setImageResource(R.drawable.ic_play)
                        }
                    }
                }
                // The on-screen back button pops the page just as the system back press does.
                SingleClickUtil.onSingleClick(ivBack) {
                    pop()
                }
            }
        }

    }

    /**
     * The pause calls give no callback, so both icons are reset to play here, and back handling is
     * handed back to the activity.
     */
    override fun onInvisible() {
        super.onInvisible()
        presenter?.run {
            onPauseCSDPlay()
            onPausePTHPlay()
        }
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
        backPressedCallback.remove()
    }

    /**
     * Only the icon resets; the seek bar keeps its last progress and stays enabled.
     */
    override fun onPlayCSDAudioCompletion() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayCSDAudioError() {
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * The audio is ready, so dragging the bar is allowed from now on and the button shows pause.
     */
    override fun onPlayCSDAudioPrepare() {
        mViewBinding?.csdSeekBar?.setEnabled(true)
        mViewBinding?.ivCsdPlay?.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Setting progress from code here leaves fromUser false in the bar listener.
     */
    override fun onPlayCSDProgressChange(progress: Int) {
        mViewBinding?.csdSeekBar?.progress = progress
    }

    /**
     * As with CSD, only the icon resets on completion.
     */
    override fun onPlayPTHAudioCompletion() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    override fun onPlayPTHAudioError() {
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_play)
    }

    /**
     * Enables PTH seeking and shows the pause icon once its audio is ready.
     */
    override fun onPlayPTHAudioPrepare() {
        mViewBinding?.pthSeekBar?.setEnabled(true)
        mViewBinding?.ivPthPlay?.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Driven by the presenter during PTH playback; the bar listener ignores these updates.
     */
    override fun onPlayPTHProgressChange(progress: Int) {
        LogUtil.log(TAG, "onPlayPTHProgressChange ")
        mViewBinding?.pthSeekBar?.progress = progress
    }

    /**
     * Pauses both tracks but, unlike onInvisible, leaves the icons as they are.
     */
    override fun onStop() {
        super.onStop()
        presenter?.run {
            onPauseCSDPlay()
            onPausePTHPlay()
        }
    }

    /**
     * Registers the back callback each time the page becomes visible, pairing with the removal in
     * onInvisible.
     */
    override fun onVisible() {
        super.onVisible()
        LogUtil.log(TAG, "onInvisible")
        requireActivity()
            .onBackPressedDispatcher.addCallback(
                backPressedCallback
            )
    }

    /**
     * Inflates without a parent view.
     */
    override fun initViewBinding(inflater: LayoutInflater): SearchContentBinding {
        return SearchContentBinding.inflate(inflater)
    }
}

/*
 * Shows a review level's questions one per page in a ViewPager2, lets the user move forward only
 * after answering, and submits all answers from the last page. loadInitData reads the level id
 * from the arguments and asks the presenter to load it. The presenter hands the questions back
 * through updateLevelDatas, which fills mModels for the shared adapter. Answer events from
 * LiveEventBus are forwarded to the presenter and unlock Next or Submit. After a successful
 * submit, a dialog summarises the right and wrong counts kept in static lists on
 * ReviewDetailContentPageFragment, which onCreate empties first.
 */
package com.seltevel.chaoshandialect.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.binding.ReviewDetailBinding
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.event.UserAnswerEventModel
import com.seltevel.chaoshandialect.home.adapter.ReviewDetailContentPageAdapter
import com.seltevel.chaoshandialect.home.model.ReviewLevelModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.ViewConvertListener
import com.ly.genjidialog.other.DialogGravity
import com.ly.genjidialog.other.ViewHolder
import util.LogUtil
import toast.ToastUtil

class ReviewDetailFragment : CSDBaseFragment<IReviewDetailView, ReviewDetailPresenter, ReviewDetailBinding>(),
    IReviewDetailView {

    /**
     * Built lazily on first access in onInitView, after construction, so mModels already exists.
     * The adapter holds this same list, so items added later show up once notifyDataSetChanged
     * runs.
     */
    private val mPageAdapter by lazy {
        ReviewDetailContentPageAdapter(this, mModels)
    }

    /**
     * Only ever appended to in the shown code, so a second updateLevelDatas call would add its
     * items after the first batch.
     */
    private val mModels = ArrayList<ReviewLevelModel>()
    /**
     * Mirrors the selected page and is set in onPageSelected; Next uses it to pick the following
     * page.
     */
    private var mCurPosition = 0
    /**
     * True only while the last page is selected, so an answer event reveals Submit there and
     * nowhere else.
     */
    private var isLastQuest = false

    companion object {
        const val KEY_LEVLE_ID = "KEY_LEVLE_ID"
        const val KEY_LEVLE_NAME = "KEY_LEVLE_NAME"

        /**
         * With a null bundle, arguments stay unset, so loadInitData loads nothing and the title
         * stays empty.
         */
        fun newInstance(bundle: Bundle? = null): ReviewDetailFragment {
            return ReviewDetailFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ReviewDetailBinding {
        return ReviewDetailBinding.inflate(inflater)
    }

    override fun loadInitData() {
        arguments?.run {
            // A missing id reads as -1, and any negative id skips loading, so no loading callbacks
            // follow.
            val id = getInt(KEY_LEVLE_ID, -1)
            LogUtil.log(TAG, "loadInitData levelId:$id")
            if (id >= 0) {
                presenter!!.loadLevelData(id)
            }
        }
    }

    override fun observeEvent() {
        // Every answer event re-enables Next, which onPageSelected disables on each page change,
        // so the user must answer before moving on.
        LiveEventBus.get<UserAnswerEventModel>("EVENT_KEY_USER_ANSWER").observe(this) {
            presenter?.updateUserAnswer(it)
            mViewBinding?.tvNext?.isEnabled = true
            if (isLastQuest) {
                mViewBinding?.tvSubmit?.visibility = View.VISIBLE
            }
        }
    }

    override fun onLoading() {
        showProgressTipDialog(R.string.data_loading)
    }

    override fun onLoadEmptyData() {
        hideProgressTipDialog()
        showEmptyDataTip()
    }

    override fun onLoadFail() {
        hideProgressTipDialog()
    }

    override fun onLoadSuccess() {
        hideProgressTipDialog()
    }

    override fun onInitView(states: Bundle?) {
        super.onInitView(states)
        mViewBinding?.run {
            // Keeps two pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = mPageAdapter
            // Swiping is off, so only the Next button changes pages, and only forward.
            viewPager.isUserInputEnabled = false
            viewPager.setPageTransformer(MarginPageTransformer(ResourceUtils.getDimension(R.dimen.p50).toInt()))
            // With 5 models, selecting position 4 hides Next and marks the last question, while
            // positions 0 to 3 show Next and hide Submit. With no models, size - 1 is -1 and never
            // matches.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCurPosition = position
                    if (position == mModels.size - 1) {
                        tvNext.visibility = View.GONE
                        isLastQuest = true
                    } else {
                        tvNext.visibility = View.VISIBLE
                        tvSubmit.visibility = View.GONE
                        isLastQuest = false
                    }
                    tvNext.isEnabled = false
                }
            })

            tvTitle.text = arguments?.getString(KEY_LEVLE_NAME, "")

            SingleClickUtil.onSingleClick(ivBack) {
                finishActivity()
            }

            SingleClickUtil.onSingleClick(tvNext) {
                // Guards against stepping past the last page.
                if (mCurPosition == mModels.size - 1) {
                    return@onSingleClick
                }
                viewPager.currentItem = mCurPosition + 1
            }

            SingleClickUtil.onSingleClick(tvSubmit) {
                LogUtil.log(TAG, "tvSubmit onclick")
                // Reads the level id again and passes the whole mModels list; if the argument is
                // missing, the presenter receives -1.
                arguments?.run {
                    val levelId = getInt(KEY_LEVLE_ID, -1)
                    presenter?.submitAnswer(levelId, mModels)
                }

            }
        }
    }

    private fun showAnswerTip() {
        // Only one result dialog at a time. One dismissed by back or a tap outside is gone, so a
        // new one is built.
        if (mAnswerDialog?.isAdded == true) {
            return
        }
        mAnswerDialog = GenjiDialog().apply {
            dialogOptions.apply {
                setLayoutId(R.layout.layout_anwser_tip)
                setGravity(DialogGravity.CENTER_CENTER)
                setWidth(ResourceUtils.getDimension(R.dimen.p300).toInt())
                setAnimStyle(R.style.AlphaEnterExitAnimation)
                setDimAmount(0.5f)
                setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: GenjiDialog) {
                        val tvContent: TextView? = holder.getView(R.id.content)
                        val tvSure: TextView? = holder.getView(R.id.tv_sure)
                        // Branches are checked in order and the first match wins. With 5 models
                        // and 5 right answers the text says all right, and with 5 wrong answers it
                        // says all wrong. With 3 right and 2 wrong, it falls to else and lists
                        // both counts. With no models and both lists empty, 0 matches the first
                        // branch.
                        when (mModels.size) {
                            ReviewDetailContentPageFragment.mRightAnswers.size -> {
                                tvContent?.run {
                                    text = this@ReviewDetailFragment.getString(R.string.anwser_tip_all_right)
                                }
                            }

                            ReviewDetailContentPageFragment.mErrorAnswers.size -> {
                                tvContent?.run {
                                    text = this@ReviewDetailFragment.getString(R.string.anwser_tip_all_error)
                                }
                            }

                            else -> {
                                val sb = StringBuffer()
                                val tip1 = this@ReviewDetailFragment.getString(
                                    R.string.anwser_tip_right,
                                    ReviewDetailContentPageFragment.mRightAnswers.size.toString()
                                )
                                val tip2 = this@ReviewDetailFragment.getString(
                                    R.string.anwser_tip_error,
                                    ReviewDetailContentPageFragment.mErrorAnswers.size.toString()
                                )
                                val tip3 = this@ReviewDetailFragment.getString(R.string.anwser_tip_jiayou)
                                sb.append(tip1).append("\n")
                                    .append(tip2).append("\n")
                                    .append(tip3)
                                tvContent?.run {
                                    text = sb.toString()
                                }
                            }
                        }


                        tvSure?.run {
                            // Confirming dismisses the dialog, clears the reference so a later
                            // call builds a new one, and closes the activity.
                            SingleClickUtil.onSingleClick(tvSure) {
                                mAnswerDialog?.dismissAllowingStateLoss()
                                mAnswerDialog = null
                                this@ReviewDetailFragment.finishActivity()
                            }
                        }
                    }
                })
            }
        }
        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        mAnswerDialog?.showOnWindow(childFragmentManager)
    }

    override fun updateLevelDatas(datas: List<ReviewLevelModel>) {
        mModels.addAll(datas)
        mPageAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the dialog currently shown so showAnswerTip can avoid stacking a second one.
     */
    internal var mAnswerDialog: GenjiDialog? = null

    override fun onSubmitting() {
        showProgressTipDialog(R.string.review_submit_answer_submiting)
    }

    /**
     * The result dialog appears only after the progress tip is hidden and the success toast is
     * shown.
     */
    override fun onSubmitSuccess() {
        hideProgressTipDialog()
        ToastUtil.showToast(R.string.review_submit_answer_sucesss)

        showAnswerTip()
    }

    override fun onSubmitFail() {
        hideProgressTipDialog()
        ToastUtil.showToast(R.string.review_submit_answer_fail)
    }

    /**
     * Shows the message passed in rather than the fixed failure text.
     */
    override fun onSubmitFail(msg: String?) {
        hideProgressTipDialog()
        ToastUtil.showToast(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lists live on ReviewDetailContentPageFragment, not on this instance, so answers
        // left from an earlier screen would skew the counts in the result dialog unless they are
        // cleared here.
        ReviewDetailContentPageFragment.mErrorAnswers.clear()
        ReviewDetailContentPageFragment.mRightAnswers.clear()
    }
}

/*
 * Shows sentence cards in a horizontally paged ViewPager2, where the cards next to the current one
 * stay partly visible and are scaled and spaced by a combined transformer. The fragment arguments
 * choose between two modes: a category mode with a back button, a title and a category id passed
 * to the presenter, and a default mode without them. The presenter delivers pages through
 * onUpdateData, which appends them to mModels, the list the adapter also reads. Selecting the
 * second-to-last card asks the presenter for more. A bus event for a deleted collection marks the
 * matching card as uncollected and redraws only that card.
 */
package com.seltevel.chaoshandialect.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.binding.OneSentenceBinding
import com.seltevel.architecture.singleclick.SingleClickUtil
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.constant.CommonConstant
import com.seltevel.chaoshandialect.event.DeleteCollectionEvent
import com.seltevel.chaoshandialect.home.adapter.OneSentencePageAdapter
import com.seltevel.chaoshandialect.home.model.OneSentenceModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import transformer.ScalePageTransformer
import util.LogUtil

class OneSentenceFragment :
    CSDBaseFragment<IOneSentenceView, OneSentencePresenter, OneSentenceBinding>(),
    IOneSentenceView {

    private var mShowTitleBar: Boolean = false
    /**
     * This is the list the adapter is built with, so it must not be replaced. onUpdateData only
     * adds to it and observeEvent changes items in place, so each change needs a notify call on
     * mPageAdapter to reach the pager.
     */
    private val mModels = mutableListOf<OneSentenceModel>()

    private val mPageAdapter by lazy { OneSentencePageAdapter(this, mModels) }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Load the next page when the second-to-last page is reached
            if (mModels.size - 2 == position) {
                // Example: with 30 cards, selecting index 28 makes this call. With a single card
                // the target index is -1, which never matches. The presenter only sends a request
                // if its last response reported a next page.
                presenter.loadMoreOneSentenceData()
            }
        }
    }
    private val mCompositePageTransformer by lazy { CompositePageTransformer() }

    companion object {
        const val EXTRA_SHOW_TITLE_BAR = "EXTRA_SHOW_TITLE_BAR"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_TITLE = "EXTRA_TITLE"

        /**
         * Arguments are set only when a bundle is given. Without one, mShowTitleBar stays false
         * and the fragment runs in default mode.
         */
        fun newInstance(bundle: Bundle? = null): OneSentenceFragment {
            return OneSentenceFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Reads mShowTitleBar, which onInitView fills from the arguments. In category mode a missing
     * EXTRA_CATEGORY_ID reads as 0, which passes the check below; the presenter then ignores it
     * and keeps its stored id. A negative id loads nothing.
     */
    override fun loadInitData() {
        LogUtil.log(TAG, "loadInitData")
        if (mShowTitleBar) {
            arguments?.let {
                val categoryId = it.getInt(EXTRA_CATEGORY_ID)
                if (categoryId >= 0) {
                    presenter.loadOneSentenceData(categoryId)
                }
            }
        } else {
            presenter?.loadOneSentenceData()
        }
    }

    override fun observeEvent() {
        LiveEventBus.get<DeleteCollectionEvent>("EVENT_KEY_DELETE_COLLECTION")
            .observe(this) { event ->
                LogUtil.log(TAG, "observeEvent")
                // Event ids are strings, so each model id is converted before the comparison. Only
                // the first match is changed, because return@observe leaves the lambda.
                mModels.forEachIndexed { index, oneSentenceModel ->
                    if (oneSentenceModel.id.toString() == event.model.id) {
                        oneSentenceModel.isCollect = CommonConstant.TYPE_UNCOLLECTED
                        LogUtil.log(TAG, "observeEvent position TYPE_UNCOLLECTED")
                        mPageAdapter.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the page callback so the destroyed pager no longer calls back into this
        // fragment.
        mViewBinding?.pager?.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        arguments?.let {
            mShowTitleBar = it.getBoolean(EXTRA_SHOW_TITLE_BAR, false)
        }
        mViewBinding?.apply {
            if (mShowTitleBar) {
                ivBack.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = arguments?.getString(EXTRA_CATEGORY_TITLE, "")
                SingleClickUtil.onSingleClick(ivBack) {
                    finishActivity()
                }
            } else {
                ivBack.visibility = View.GONE
                tvTitle.visibility = View.GONE
            }
            pager.offscreenPageLimit = 2
            pager.adapter = mPageAdapter

            (pager.getChildAt(0) as? RecyclerView)?.let {
                // ViewPager2 holds its pages in an inner RecyclerView, its first child. Padding
                // that view with clipToPadding turned off lets the neighbouring cards show inside
                // the padded area.
                if (mShowTitleBar) {
                    it.setPadding(
                        ResourceUtils.getDimension(R.dimen.p45).toInt(), ResourceUtils.getDimension(R.dimen.p50).toInt(), ResourceUtils.getDimension(
                            R.dimen.p45
                        ).toInt(), ResourceUtils.getDimension(R.dimen.p70).toInt()
                    )
                } else {
                    // Default mode uses the p45 dimension for both sides but raw pixel values of
                    // 50 and 140 for the top and bottom.
                    it.setPadding(ResourceUtils.getDimension(R.dimen.p45).toInt(), 50, ResourceUtils.getDimension(R.dimen.p45).toInt(), 140)
                }
                it.clipToPadding = false
            }


            pager.registerOnPageChangeCallback(mPageChangeCallback)
            // The scale and margin transformers are wrapped in one composite because
            // setPageTransformer accepts only one transformer.
            mCompositePageTransformer.addTransformer(ScalePageTransformer(0.75F))
            mCompositePageTransformer.addTransformer(MarginPageTransformer(20))
            pager.setPageTransformer(mCompositePageTransformer)
        }
    }

    override fun onUpdateData(datas: List<OneSentenceModel>) {
        // Any empty delivery shows the empty tip and returns before the adapter is notified. A
        // non-empty list is added after the existing cards rather than replacing them.
        if (datas.isEmpty()) {
            showEmptyDataTip()
            return
        }
        hideEmptyDataTip()
        mModels.addAll(datas)
        mPageAdapter.notifyDataSetChanged()
    }

    override fun initViewBinding(inflater: LayoutInflater) = OneSentenceBinding.inflate(inflater)
}

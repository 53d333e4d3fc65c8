/*
 * Shows collection items as a ViewPager2 carousel in which the neighbouring pages peek in at the
 * sides, and it gets its data page by page from CollectionPresenter. onVisible clears mModels,
 * resets the presenter's page number and starts a load. The presenter then calls onUpdateData,
 * which either builds a new adapter over mModels or appends to the one already set. The
 * page-change callback asks for more data near the end, and a delete event runs the same full
 * reload.
 */
package com.seltevel.chaoshandialect.collection

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import binding.FragmentCollectionBinding
import transformer.ScalePageTransformer
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.collection.adapter.CollectionPageAdapter
import com.seltevel.chaoshandialect.collection.model.CollectionListModel
import com.seltevel.chaoshandialect.event.DeleteCollectionEvent
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import util.LogUtil

class CollectionFragment : CSDBaseFragment<ICollectionView, CollectionPresenter, FragmentCollectionBinding>(),
    ICollectionView {

    private var mPageAdapter: CollectionPageAdapter? = null
    private val mModels = mutableListOf<CollectionListModel>()

    override fun observeEvent() {
        // A DeleteCollectionEvent posted under this key runs the same full reload as becoming
        // visible. That reload starts again from page 1 and so builds a fresh adapter.
        LiveEventBus.get<DeleteCollectionEvent>("EVENT_KEY_DELETE_COLLECTION").observe(this, Observer<DeleteCollectionEvent> {
            onVisible()
        })
    }

    override fun onInitView(states: Bundle?) {
        super.onInitView(states)

        mViewBinding?.run {
            viewPager.apply {
                registerOnPageChangeCallback(mPageChangeCallback)
                // Two pages on each side stay laid out, so the neighbours shown in the side
                // padding are already bound.
                offscreenPageLimit = 2
                // The first child of a ViewPager2 is its internal RecyclerView. Padding it left
                // and right with clipToPadding off lets the adjacent pages show at the edges. The
                // vertical padding values are pixels.
                getChildAt(0).run {
                    if (this is RecyclerView) {
                        setPadding(ResourceUtils.getDimension(R.dimen.p45).toInt(), 50, ResourceUtils.getDimension(R.dimen.p45).toInt(), 140)
                        clipToPadding = false
                    }
                }

                // ScalePageTransformer(0.8f) and a 50 px MarginPageTransformer are added to one
                // composite, so every page gets both effects.
                mCompositePageTransformer.addTransformer(ScalePageTransformer(0.8f))
                mCompositePageTransformer.addTransformer(MarginPageTransformer(50))
                setPageTransformer(mCompositePageTransformer)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onUpdateData(datas: List<CollectionListModel>) {
        LogUtil.log(
            tag = TAG, msg = "onUpdateData datas size:${datas.size}"
        )
        // An empty result leaves mModels and the current adapter as they were.
        if (datas.isEmpty()) {
            showEmptyDataTip()
            return
        }

        hideEmptyDataTip()
        // Pages accumulate in mModels. A fresh adapter is built over the first page; later pages
        // are appended to it, so the pager keeps its place.
        val start = mModels.size
        mModels.addAll(datas)

        // Example: a first page of 30 gives start 0, so a new adapter is set. A second page of 30
        // gives start 30, so notifyItemRangeInserted(30, 30) is called.
        if (start > 0 && mPageAdapter != null) {
            mPageAdapter!!.notifyItemRangeInserted(start, datas.size)
            return
        }
        mPageAdapter = CollectionPageAdapter(this, mModels)
        mViewBinding?.viewPager?.adapter = mPageAdapter
    }

    override fun onVisible() {
        hideEmptyDataTip()
        // Clearing before the load stops the reload from appending to stale items, and the reload
        // starts again from the first page.
        mModels.clear()
        // The page number is reset before loading, so the request asks for page 1 and the
        // presenter's onStart shows the loading state.
        presenter.mCurPageNum = 1
        presenter.loadCollectionDatas()
    }

    private val mCompositePageTransformer: CompositePageTransformer by lazy { CompositePageTransformer() }

    // Requests the next page once the second-to-last item is shown
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Example: with 30 items, selecting position 28 calls loadMoreDatas. The presenter
            // does nothing there unless the last response reported a next page.
            if (mModels.size - 2 == position) {
                presenter.loadMoreDatas()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentCollectionBinding =
        FragmentCollectionBinding.inflate(inflater)

    companion object {

        // Arguments are set only when a bundle is passed.
        fun newInstance(bundle: Bundle? = null) = CollectionFragment().apply {
            bundle?.run {
                arguments = this
            }
        }
    }

}

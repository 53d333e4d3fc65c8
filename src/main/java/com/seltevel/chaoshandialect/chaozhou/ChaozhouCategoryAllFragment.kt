/*
 * Shows all article categories as a vertical list with pull-to-refresh, and opens the detail
 * activity for a tapped category. Loading starts in loadInitData and on each pull, both through
 * the presenter. Results come back through updateCategoryList, which appends them to the shared
 * DelegationAdapter. The isRefresh flag is set by onRefresh and cleared by updateCategoryList, and
 * it decides whether the existing rows are dropped first.
 */
package com.seltevel.chaoshandialect.chaozhou

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.binding.ChaozhouCategoryAllBinding
import com.seltevel.architecture.adapter.DelegationAdapter
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.chaozhou.adapter.ChaozhouCategoryAllAdapterDelegate
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import decoration.DividerItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import util.LogUtil

class ChaozhouCategoryAllFragment :
    CSDBaseFragment<IChaozhouCategoryAllView, ChaozhouCategoryAllPresenter, ChaozhouCategoryAllBinding>(),
    ChaozhouCategoryAllAdapterDelegate.OnItemClickListener,
    IChaozhouCategoryAllView, OnRefreshLoadMoreListener {

    private val mAdapter: DelegationAdapter by lazy { DelegationAdapter() }

    /**
     * True from a pull-to-refresh until the next list is delivered. It is cleared only in
     * updateCategoryList, so after a refresh that fails it stays set for the following result.
     */
    private var isRefresh = false

    /**
     * Only pull-down refresh is enabled; load-more is switched off, in line with the presenter's
     * single request that takes no page arguments.
     */
    override fun onInitView(states: Bundle?) {
        mViewBinding?.run {
            refreshLayout.apply {
                setOnRefreshLoadMoreListener(this@ChaozhouCategoryAllFragment)
                setEnableRefresh(true)
                setEnableLoadMore(false)
                setRefreshHeader(ClassicsHeader(mActivity))
            }

            val articleListItemAdapter = ChaozhouCategoryAllAdapterDelegate()
            articleListItemAdapter.setOnItemClickListener(this@ChaozhouCategoryAllFragment)
            mAdapter.addDelegate(articleListItemAdapter)
            recyclerViewCategoryAll.adapter = mAdapter
            recyclerViewCategoryAll.addItemDecoration(
                DividerItemDecoration(mActivity).apply {
                    setDecorationDrawable(1)
                    setDecorationOffset(0, 0)
                    setDecorationPadding(
                        R.color.transparent,
                        ResourceUtils.getDimension(R.dimen.p10).toInt(),
                        ResourceUtils.getDimension(R.dimen.p10),
                        0f,
                        ResourceUtils.getDimension(R.dimen.p10),
                        0f
                    )
                }
            )
            recyclerViewCategoryAll.layoutManager =
                LinearLayoutManager(mActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        }
    }


    override fun loadInitData() {
        presenter.initData()
    }

    override fun initViewBinding(inflater: LayoutInflater): ChaozhouCategoryAllBinding {
        return ChaozhouCategoryAllBinding.inflate(inflater)
    }

    /**
     * Passes the tapped category's id under ARTICLE_CATEGORY_ID, the key that
     * ChaoZhouCategoryDetailListActivity reads to build its ChaozhouFragment.
     */
    override fun onItemClick(item: ArticleCategoryAllResponseModel, position: Int) {
        Intent(mActivity, ChaoZhouCategoryDetailListActivity::class.java).also {
            it.putExtra(ChaozhouFragment.ARTICLE_CATEGORY_ID, item.id)
            startActivity(it)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Marks the load as a refresh, so the presenter skips onLoading and updateCategoryList clears
     * the old rows. finishRefresh(2000) also closes the header after two seconds, even if no
     * response arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtil.log(TAG, "onRefresh")

        isRefresh = true
        presenter?.initData(true)
        mViewBinding?.refreshLayout?.finishRefresh(2000)
    }

    /**
     * On a refresh the old rows are dropped before the new list is checked, so a refresh that
     * returns an empty list leaves the adapter empty and shows the empty tip. Otherwise the items
     * are appended to whatever is already listed.
     */
    override fun updateCategoryList(datas: List<ArticleCategoryAllResponseModel>) {
        if (isRefresh) {
            isRefresh = false
            mAdapter.clearData()
            mAdapter.notifyDataSetChanged()
            mViewBinding?.refreshLayout?.finishRefresh(true)
        }

        if (datas.isEmpty()) {
            showEmptyDataTip()
        } else {
            hideEmptyDataTip()
            mAdapter.addDataItems(datas)
        }
    }


    companion object {

        /** 创建本Fragment示例 */
        fun newInstance(bundle: Bundle? = null): ChaozhouCategoryAllFragment {
            val fragment = ChaozhouCategoryAllFragment()

            bundle?.run {
                fragment.arguments = bundle
            }

            return fragment
        }
    }

}

/*
 * Lists the articles of one category, whose id arrives in the fragment arguments, and opens an
 * article's url in WebViewActivity when it is tapped. loadInitData hands the id to the presenter,
 * onLoadMore asks it for further pages, and updateArticleDatas appends each delivered batch to the
 * DelegationAdapter. WebService is started in onCreate and stopped in onDestroyView, which ties it
 * to the span from this fragment's creation until its view is torn down.
 */
package com.seltevel.chaoshandialect.chaozhou

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.binding.ChaozhouFragmentBinding
import com.seltevel.architecture.adapter.DelegationAdapter
import com.seltevel.architecture.utils.HandlerUtils
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.architecture.utils.ValidatorUtils
import com.seltevel.chaoshandialect.chaozhou.adapter.ChaozhouAdapterDelegate
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel
import com.seltevel.chaoshandialect.service.WebService
import com.seltevel.chaoshandialect.webview.WebViewActivity
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import decoration.DividerItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import util.LogUtil

class ChaozhouFragment :
    CSDBaseFragment<IChaozhouView, ChaozhouPresenter, ChaozhouFragmentBinding>(),
    IChaozhouView, ChaozhouAdapterDelegate.OnItemClickListener, OnRefreshLoadMoreListener {

    private val mAdapter: DelegationAdapter by lazy { DelegationAdapter() }

    override fun onInitView(states: Bundle?) {
        mViewBinding?.run {
            imgBack.setOnClickListener { finishActivity() }
            // Pull-down refresh is disabled and the no-more-data state is cleared, so only the
            // load-more footer sends further requests to the presenter.
            refreshLayout.apply {
                setOnRefreshLoadMoreListener(this@ChaozhouFragment)
                resetNoMoreData()
                setEnableRefresh(false)
            }

            val listAdapter = ChaozhouAdapterDelegate()
            listAdapter.setOnItemClickListener(this@ChaozhouFragment)
            mAdapter.addDelegate(listAdapter)
            recyclerViewChaozhou.adapter = mAdapter
            recyclerViewChaozhou.addItemDecoration(
                DividerItemDecoration(mActivity).apply {
                    setDecorationDrawable(1)
                    setDecorationOffset(0, 0)
                    setDecorationPadding(
                        R.color.transparent,
                        ResourceUtils.getDimension(R.dimen.p1).toInt(),
                        ResourceUtils.getDimension(R.dimen.p10),
                        ResourceUtils.getDimension(R.dimen.p5),
                        ResourceUtils.getDimension(R.dimen.p10),
                        ResourceUtils.getDimension(R.dimen.p10),
                    )
                }
            )
            recyclerViewChaozhou.layoutManager =
                LinearLayoutManager(mActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the service through the activity context, the same context that started it in
        // onCreate.
        mActivity.stopService(Intent(mActivity, WebService::class.java))
    }

    /**
     * Requests articles only when the arguments hold an ARTICLE_CATEGORY_ID string; with no
     * arguments or no such key, nothing is loaded.
     */
    override fun loadInitData() {
        arguments?.let {
            val arg = it.getString(ARTICLE_CATEGORY_ID)
            arg?.let { categoryId ->
                presenter?.initData(categoryId)
            }
        }
    }

    /**
     * Items with an empty url are ignored, and any other url is passed to WebViewActivity under
     * the EXTR_WEB_URL extra. The isUrl result is only logged and does not affect whether the page
     * opens.
     */
    override fun onItemClick(item: ArticleCategoryModel, position: Int) {
        LogUtil.log(TAG, "onItemClick item.url:${item.url} ValidatorUtils.isUrl(item.url):${ValidatorUtils.isUrl(item.url)}")
        if(item.url.isNotEmpty()){
            Intent(mActivity, WebViewActivity::class.java).also {
                it.putExtra("EXTR_WEB_URL", item.url)
                startActivity(it)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtil.log(TAG, "onLoadMore")
        presenter.loadMoreData()
        // Closes the footer again; a further page is appended when it arrives.
        refreshLayout.finishLoadMore()
    }

    override fun onLoadSuccess() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Each batch is appended and never replaces earlier rows; an empty batch shows the empty tip,
     * even when earlier pages are already listed.
     */
    override fun updateArticleDatas(datas: MutableList<ArticleCategoryModel>) {
        if (datas.isEmpty()) {
            showEmptyDataTip()
        } else {
            hideEmptyDataTip()
            mAdapter.addDataItems(datas)
        }

        // 空数据图片可见时，延迟隐藏它和加载提示框
        mViewBinding?.run {
            if (imgEmptyData.visibility == View.VISIBLE) {
                // After 2.5 s the empty image is hidden together with the progress dialog. The
                // binding is read again through safe calls, so nothing happens if it is null by
                // then.
                HandlerUtils.postDelayed({
                    mViewBinding?.imgEmptyData?.visibility = View.GONE
                    hideProgressTipDialog()
                }, 2500L)
            }
        }
    }


    override fun initViewBinding(inflater: LayoutInflater): ChaozhouFragmentBinding {
        return ChaozhouFragmentBinding.inflate(inflater)
    }

    companion object {

        const val ARTICLE_CATEGORY_ID = "ARTICLE_CATEGORY_ID"

        /** 创建本Fragment示例 */
        fun newInstance(bundle: Bundle? = null): ChaozhouFragment {
            val fragment = ChaozhouFragment()

            bundle?.run {
                fragment.arguments = bundle
            }

            return fragment
        }
    }


    /**
     * Starts WebService with the activity context each time this fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivity.startService(Intent(mActivity, WebService::class.java))
    }
}

/*
 * Lists search results within one category and lets the user page through them and open one.
 * loadInitData takes the category id from the arguments and the typed keywords, then asks the
 * presenter to search. updateSearchDatas receives the results, and the isSearch flag decides
 * whether they replace or extend the list. Both search triggers set isSearch before loading, and
 * updateSearchDatas clears it once it has reset the list. Pulling up asks the presenter for more,
 * and tapping an item opens SearchContentPageFragment with that item and its position.
 */
package com.seltevel.chaoshandialect.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevel.architecture.adapter.DelegationAdapter
import com.seltevel.architecture.singleclick.onSingleClick
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.architecture.utils.SoftKeyboardUtils
import com.seltevel.chaoshandialect.home.adapter.ClassificationSearchAdapterDelegate
import com.seltevel.chaoshandialect.home.model.SearchContentModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import databinding.FragmentClassifcationSearchBinding
import decoration.DividerItemDecoration
import util.LogUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ClassifcationSearchFragment :
    CSDBaseFragment<IClassifcationSearchView, ClassifcationSearchPresenter, FragmentClassifcationSearchBinding>(),
    IClassifcationSearchView,
    OnRefreshLoadMoreListener,
    ClassificationSearchAdapterDelegate.OnItemClickListener {

    /**
     * One adapter serves the fragment's whole life; its single delegate is registered in
     * onInitView.
     */
    private val mAdapter by lazy { DelegationAdapter() }

    //用于区分当前搜索是否是点击搜索
    private var isSearch = false

    companion object {
        /**
         * These key values are also the literal keys ClassifcationContentActivity writes.
         */
        const val EXTRA_CATEGORY_TITLE = "EXTRA_TITLE"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_SHOW_TITLE_BAR = "EXTRA_SHOW_TITLE_BAR"

        /**
         * With a null bundle no arguments are set, so loadInitData never issues a search.
         */
        fun newInstance(bundle: Bundle? = null): ClassifcationSearchFragment {
            val fragment = ClassifcationSearchFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }

    /**
     * A negative value means no usable category id yet.
     */
    private var mId = -1

    /**
     * Also re-run by both search triggers; each call sends the current keywords and isSearch with
     * the same id.
     */
    override fun loadInitData() {
        //加载搜索数据
        arguments?.let {

            // The id is read while still negative, so a stored -1 is re-read on every call and
            // never loads.
            if (mId < 0) {
                mId = it.getInt(EXTRA_CATEGORY_ID)
            }

            if (mId >= 0) {

                mViewBinding?.let { viewBinding ->
                    val keywords = viewBinding.etSearch.text.toString()

                    // isSearch stays true until updateSearchDatas handles the reply.
                    presenter.loadSearchCategoryData(mId, if (keywords.isEmpty()) "" else keywords, isSearch)
                }

            }

        }
    }

    override fun onInitView(states: Bundle?) {
        super.onInitView(states)

        mViewBinding?.let { viewBinding ->
            viewBinding.ivBack.visibility = View.VISIBLE
            // Falls back to "" when the title is absent or stored as null.
            viewBinding.tvTitle.text = arguments?.getString(EXTRA_CATEGORY_TITLE, "")

            viewBinding.ivBack.onSingleClick {
                //关闭当前acitivty
                finishActivity()
            }

            //绑定上拉加载监听
            viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
            //禁止下拉刷新
            viewBinding.refreshLayout.setEnableRefresh(false)
            //禁止刷新自动加载
            viewBinding.refreshLayout.setEnableAutoLoadMore(false)

            // Passing this fragment as listener routes taps to onItemClick.
            mAdapter.addDelegate(ClassificationSearchAdapterDelegate().apply {
                setOnItemClickListener(this@ClassifcationSearchFragment)
            })
            viewBinding.recyclerView.adapter = mAdapter
            viewBinding.recyclerView.addItemDecoration(DividerItemDecoration(mActivity).apply {
                setOrientation(LinearLayoutManager.VERTICAL)
                setPadding(0, 0)
                setDividerWH(
                    R.color.black,
                    ResourceUtils.getDimension(R.dimen.p1).toInt(),
                    ResourceUtils.getDimension(R.dimen.p10),
                    ResourceUtils.getDimension(R.dimen.p5),
                    ResourceUtils.getDimension(R.dimen.p10),
                    ResourceUtils.getDimension(R.dimen.p10)
                )
            })
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            //绑定搜索事件监听
            viewBinding.ivSearch.onSingleClick {
                // Set before loading so the next result replaces the list instead of appending.
                isSearch = true

                loadInitData()
            }
            viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Hides the keyboard before the search starts.
                    SoftKeyboardUtils.hideSoftInput(viewBinding.etSearch)

                    //进行搜索
                    isSearch = true
                    loadInitData()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }

    }

    /**
     * With 10 items shown, a load-more page of 5 gives 15. A new search returning 3 clears the
     * list and shows those 3, and one returning 0 shows the empty view.
     */
    override fun updateSearchDatas(datas: List<SearchContentModel>) {
        LogUtil.log(TAG, "updateSearchDatas datas size:${datas.size}")
        if (isSearch) {
            isSearch = false
            mAdapter.clearData()
            mAdapter.notifyDataSetChanged()
        }
        // An empty result with nothing listed hides the list and shows the empty view; an empty
        // last page after earlier results leaves them shown.
        if (datas.isEmpty() && mAdapter.itemCount == 0) {
            //显示空白页面
            mViewBinding?.refreshLayout?.visibility = View.GONE
            mViewBinding?.emptyView?.visibility = View.VISIBLE

            return
        }

        // Undoes a previous empty state, since a later result may follow an empty one.
        mViewBinding?.refreshLayout?.visibility = View.VISIBLE
        mViewBinding?.emptyView?.visibility = View.GONE

        mAdapter.addDataItems(datas)
    }

    /**
     * Left empty because pull-to-refresh is disabled in onInitView.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The safe call skips the request when no presenter is attached.
        presenter?.loadMoreData()
        // Closes the footer again; a further page is appended when it arrives.
        refreshLayout.finishLoadMore()
    }

    /**
     * 查看搜索内容
     */
    override fun onItemClick(item: SearchContentModel, position: Int) {
        //跳转到搜索内容页面
        start(
            SearchContentPageFragment.newInstance(
                bundleOf(
                    "KEY_SEARCH_RESULT" to item,
                    "KEY_POSITION" to position
                )
            )
        )
    }

    /**
     * Supplies the layout binding the base class works with as mViewBinding.
     */
    override fun initViewBinding(inflater: LayoutInflater): FragmentClassifcationSearchBinding {
        return FragmentClassifcationSearchBinding.inflate(inflater)
    }
}

/*
 * Shows every category as a two-column grid and opens a search screen for the tapped category.
 * loadInitData asks ClassificationPresenter for the data, and the presenter calls back into
 * updateCategoryDatas with the result. onInitView must run first so the adapter already has its
 * delegate and is attached to the RecyclerView when items arrive. A tap starts
 * ClassifcationSearchActivity and passes the category's name and id as extras.
 */
package com.seltevel.chaoshandialect.home.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltevel.architecture.adapter.DelegationAdapter
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.home.adapter.ClassificationAdapterDelegate
import com.seltevel.chaoshandialect.home.model.CategoryModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import databinding.FragmentClassificationBinding
import decoration.SpaceItemDecoration
import util.LogUtil

class ClassificationFragment : CSDBaseFragment<IClassificationView, ClassificationPresenter, FragmentClassificationBinding>(),
    IClassificationView {

    companion object {
        /**
         * Arguments are only replaced when a bundle is given; with null the fragment keeps none.
         */
        fun newInstance(bundle: Bundle? = null): ClassificationFragment {
            return ClassificationFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Created on first use in onInitView; the same instance later receives the category items.
     */
    private val mAdapter by lazy {
        DelegationAdapter()
    }

    override fun loadInitData() {
        presenter?.loadCategoryData()
    }

    override fun onInitView(states: Bundle?) {
        mViewBinding?.apply {
            mAdapter.apply {
                addDelegate(ClassificationAdapterDelegate().apply {
                    setListener(object : ClassificationAdapterDelegate.OnItemClickListener {
                        override fun onItemClick(item: CategoryModel, position: Int) {
                            // The string keys here are the only link to the search screen, so any
                            // code that reads these extras must use the same keys.
                            val intent = Intent(mActivity, ClassifcationSearchActivity::class.java)
                            intent.putExtra("EXTRA_TITLE", item.name)
                            intent.putExtra("EXTRA_CATEGORY_ID", item.id)
                            startActivity(intent)
                        }
                    })
                })
            }
            recyclerView.adapter = mAdapter
            recyclerView.run {
                // The span count of 2 gives two categories per row.
                layoutManager = GridLayoutManager(mActivity, 2).apply {
                    orientation = RecyclerView.VERTICAL
                }
                // The dimension resource is cut down to whole pixels by toInt before it is used as
                // the item spacing.
                val p20 = ResourceUtils.getDimension(R.dimen.p20).toInt()
                addItemDecoration(SpaceItemDecoration(p20).apply {
                    setEdgeSpacing(0, 0)
                })
            }
        }
    }

    override fun updateCategoryDatas(datas: List<CategoryModel>) {
        LogUtil.log(TAG, "updateCategoryDatas datas:${datas.size}")
        // An empty result shows the empty tip and leaves the adapter untouched.
        if (datas.isEmpty()) {
            showEmptyDataTip()
        } else {
            hideEmptyDataTip()
            mAdapter.addDataItems(datas)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentClassificationBinding {
        return FragmentClassificationBinding.inflate(inflater)
    }

}

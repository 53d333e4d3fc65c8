/*
 * Renders one article per list row and passes taps to one optional listener. onCreateViewHolder
 * inflates the row layout. onBindViewHolder fills in the title and loads the cover image with only
 * its top two corners rounded. onItemClick overrides the base class: it logs the item, then
 * forwards it with its position.
 */
package com.seltevel.chaoshandialect.chaozhou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate
import com.seltevel.architecture.adapter.viewholder.BaseViewHolder
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryModel
import com.seltevel.chaoshaodialect.R
import image.ImageLoader

class ChaozhouAdapterDelegate : ClickableAdapterDelegate<ArticleCategoryModel, BaseViewHolder>() {


    /**
     * Only one listener is held, so a later set replaces the earlier one, and taps are dropped
     * until one is set.
     */
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ArticleCategoryModel, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, item: ArticleCategoryModel) {
        super.onBindViewHolder(holder, position, item)
        holder.getView<TextView>(R.id.tv_chaozhou_name).text = item.sTitle
        // Image with only the two top corners rounded
        ImageLoader.with(holder.itemView.context).load(item.topPic)
            .roundedCorners(ResourceUtils.getDimension(R.dimen.p16), ResourceUtils.getDimension(R.dimen.p16), 0f, 0f)
            .into(holder.getView(R.id.iv_chaozhou_content))


    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        // The parent is passed so the row gets its layout params, while attachToRoot false keeps
        // the row out of the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chaozhou_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun onItemClick(view: View, item: ArticleCategoryModel, position: Int) {
        util.LogUtil.i("onItemClick item:$item")
        // Safe call: a tap does nothing beyond the log line when no listener has been set.
        mListener?.onItemClick(item, position)
    }

}

/*
 * Renders one category per list row with its name and top picture, and passes taps to one optional
 * listener. It follows the same pattern as the article row delegate but loads the image with no
 * corner rounding and does not log clicks.
 */
package com.seltevel.chaoshandialect.chaozhou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate
import com.seltevel.architecture.adapter.viewholder.BaseViewHolder
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshaodialect.R
import image.ImageLoader

class ChaozhouCategoryAllAdapterDelegate : ClickableAdapterDelegate<ArticleCategoryAllResponseModel, BaseViewHolder>() {

    /**
     * Only one listener is held; setting another replaces it, and taps before any set are ignored.
     */
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ArticleCategoryAllResponseModel, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, item: ArticleCategoryAllResponseModel) {
        super.onBindViewHolder(holder, position, item)
        holder.getView<TextView>(R.id.tv_category_name).text = item.name
        ImageLoader.with(holder.itemView.context).load(item.topPic)
            .into(holder.getView(R.id.iv_chaozhou_category))
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        // The parent supplies layout params, and attachToRoot false keeps the row from being added
        // to it here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chaozhou_category_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun onItemClick(view: View, item: ArticleCategoryAllResponseModel, position: Int) {
        mListener?.onItemClick(item, position)
    }


}

/*
 * Renders each CategoryModel as a row with its topPic picture and passes row taps to a listener
 * that the owner sets through setListener. The framework calls onCreateViewHolder to inflate the
 * row, onBindViewHolder to fill it for each item, and onItemClick when a row is tapped. mListener
 * is the only state these share, and it may be null until setListener runs.
 */
package com.seltevel.chaoshandialect.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate
import com.seltevel.architecture.adapter.viewholder.BaseViewHolder
import com.seltevel.chaoshandialect.home.model.CategoryModel
import com.seltevel.chaoshaodialect.R

import image.ImageLoader

class ClassificationAdapterDelegate :
    ClickableAdapterDelegate<CategoryModel, BaseViewHolder>() {
    /**
     * Null until setListener is called; while null, a tap still runs the base handling but
     * notifies no one.
     */
    private var mListener: OnItemClickListener? = null

    override fun getItemViewType(): Int {
        return 1
    }

    /**
     * Claims every item, whatever its position, so all CategoryModel rows use this delegate's
     * layout under view type 1.
     */
    override fun isForViewType(item: CategoryModel, position: Int): Boolean {
        return true
    }

    fun setListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_classification_item, parent, false
        )
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        item: CategoryModel
    ) {
        super.onBindViewHolder(holder, position, item)

        // No load is started when topPic is null or empty; a recycled row's picture is cleared.
        if (!item.topPic.isNullOrEmpty()) {
            ImageLoader.with(holder.itemView.context)
                .load(item.topPic)
                .roundedCorners(8)
                .into(holder.getView(R.id.iv_classification))
        } else {
            holder.getView<ImageView>(R.id.iv_classification).setImageDrawable(null)
        }
    }

    /**
     * Runs the base class handling first, then forwards the same item and position to the
     * listener.
     */
    override fun onItemClick(view: View, item: CategoryModel, position: Int) {
        super.onItemClick(view, item, position)
        mListener?.onItemClick(item, position)
    }

    interface OnItemClickListener {
        fun onItemClick(item: CategoryModel, position: Int)
    }

    private val TAG = "ClassificationAdapterDelegate"
}

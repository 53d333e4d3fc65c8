/*
 * Shows each SearchContentModel as a row holding its nameZh text and reports taps to a listener
 * registered through setOnItemClickListener. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, and onItemClick logs the tapped item before passing it on.
 */
package com.seltevel.chaoshandialect.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.seltevel.architecture.adapter.extras.ClickableAdapterDelegate
import com.seltevel.architecture.adapter.viewholder.BaseViewHolder
import com.seltevel.chaoshandialect.home.model.SearchContentModel
import com.seltevel.chaoshaodialect.R

import util.LogUtil

class ClassificationSearchAdapterDelegate :
    ClickableAdapterDelegate<SearchContentModel, BaseViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called; until then a tap is only logged.
     */
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_classification_search_item,
            parent,
            false
        )
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        item: SearchContentModel
    ) {
        super.onBindViewHolder(holder, position, item)
        holder.getView<TextView>(R.id.tv_search).text = item.nameZh
    }

    /**
     * Does not call the base onItemClick; the log line and the listener call are all that happens
     * on a tap.
     */
    override fun onItemClick(view: View, item: SearchContentModel, position: Int) {
        LogUtil.i("onItemClick item:$item")
        mListener?.onItemClick(item, position)
    }

    interface OnItemClickListener {
        fun onItemClick(item: SearchContentModel, position: Int)
    }
}

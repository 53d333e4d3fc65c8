/*
 * Backs a list-style AdapterView with ReviewHomeLevelModel rows, each showing a picture, a name in
 * the current language and a cover over rows that are not enabled. getView fills a reused or newly
 * inflated row and attaches a click handler that reports the row's item and position to the
 * listener set through setListener.
 */
package com.seltevel.chaoshandialect.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.seltevel.architecture.singleclick.onSingleClick
import com.seltevel.chaoshandialect.home.model.ReviewHomeLevelModel
import com.seltevel.chaoshaodialect.R

import java.util.Locale

import locale.LocaleUtil

import image.ImageLoader

class ReviewTypeAdapter(
    val context: Context,
    val datas: List<ReviewHomeLevelModel>
) : BaseAdapter() {
    private var mListener: OnItemClickListener? = null

    override fun getCount(): Int {
        return datas.size
    }

    override fun getItem(position: Int): ReviewHomeLevelModel {
        return datas[position]
    }

    /**
     * Uses the position as the id, so an id only stays tied to an item while datas keeps the same
     * order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)

        val convertView = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.layout_review_type_item,
            parent,
            false
        )
        val reviewTypeImg = convertView.findViewById<ImageView>(R.id.iv_review_type)
        val nameText = convertView.findViewById<TextView>(R.id.tv_name)
        val reviewCover = convertView.findViewById<View>(R.id.iv_review_cover)
        // Set again on every call, because a reused row would otherwise report the item and
        // position it showed before.
        convertView.onSingleClick { v ->
            mListener?.onItemClick(item, position)
        }
        // A name is chosen only on an exact Locale match: zh_TW gives nameZhFt, the bare English
        // locale gives nameEn, and any other locale, for example en_US, gives nameZh.
        val locale = LocaleUtil.getLocale()
        if (locale == Locale.TAIWAN) {
            nameText.text = item.nameZhFt
        } else if (locale == Locale.ENGLISH) {
            nameText.text = item.nameEn
        } else {
            nameText.text = item.nameZh
        }
        // Both branches set the visibility so that a reused row does not keep the cover state of
        // its previous item.
        if (item.enable) {
            reviewCover.visibility = View.GONE
        } else {
            reviewCover.visibility = View.VISIBLE
        }
        // No image load is started when topPic is null or empty; a recycled row's picture is
        // cleared.
        if (!item.topPic.isNullOrEmpty()) {
            ImageLoader.with(context)
                .load(item.topPic)
                .into(reviewTypeImg)
        } else {
            reviewTypeImg.setImageDrawable(null)
        }
        return convertView
    }

    fun setListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: ReviewHomeLevelModel, position: Int)
    }

}

// Stand-in for the BannerViewPager library (not served by any registry here): only the members the
// app calls. See README, "Stand-ins".
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** Holder of one banner page. */
class BaseViewHolder<out T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Sets the image resource [resId] on the ImageView with id [id]. */
    fun c(@IdRes id: Int, @DrawableRes resId: Int) {
        itemView.findViewById<ImageView>(id)?.setImageResource(resId)
    }
}

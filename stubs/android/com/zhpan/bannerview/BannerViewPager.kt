// Stand-in for the BannerViewPager library (not served by any registry here): only the members the
// app calls, with the caller's one-letter names. See README, "Stand-ins".
package com.zhpan.bannerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A ViewPager2 with a row of dots at the bottom. Pages do not loop, so page callbacks report the
 * real index of the data list.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val indicator = LinearLayout(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private val data = ArrayList<T>()

    private var canLoop = false
    private var indicatorStyle = 0
    private var dotGap = 0
    private var normalRadius = 4
    private var checkedRadius = 4
    private var normalColor = 0x80FFFFFF.toInt()
    private var checkedColor = 0xFFFFFFFF.toInt()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.orientation = LinearLayout.HORIZONTAL
        indicator.gravity = Gravity.CENTER_VERTICAL
        addView(
            indicator,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateDots(position)
        })
    }

    /** Turns looping/auto-play on or off; the stand-in never loops or auto-plays, so it is only stored. */
    fun A(loop: Boolean) {
        canLoop = loop
    }

    /** Sets the page transformer of the inner ViewPager2. */
    fun H(transformer: ViewPager2.PageTransformer?) {
        pager.setPageTransformer(transformer)
    }

    /** Sets the indicator row's margins in px. */
    fun C(left: Int, top: Int, right: Int, bottom: Int) {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
    }

    /** Sets the gap between indicator dots in px. */
    fun F(gap: Int) {
        dotGap = gap
        buildDots()
    }

    /** Sets the indicator style code; only stored, the stand-in always draws round dots. */
    fun D(style: Int) {
        indicatorStyle = style
    }

    /** Sets the dot radii in px for normal and checked dots. */
    fun G(normal: Int, checked: Int) {
        normalRadius = normal
        checkedRadius = checked
        buildDots()
    }

    /** Registers a page change callback on the inner ViewPager2. */
    fun x(callback: ViewPager2.OnPageChangeCallback) {
        pager.registerOnPageChangeCallback(callback)
    }

    /** Sets the dot colours for normal and checked dots. */
    fun E(normal: Int, checked: Int) {
        normalColor = normal
        checkedColor = checked
        buildDots()
    }

    /** Sets the adapter that inflates and binds the pages. */
    fun z(adapter: BaseBannerAdapter<T>) {
        bannerAdapter = adapter
    }

    /** Sets the data and shows the pages from the first one. */
    fun e(list: List<T>) {
        data.clear()
        data.addAll(list)
        pager.adapter = PageAdapter()
        buildDots()
    }

    private fun buildDots() {
        indicator.removeAllViews()
        repeat(data.size) { indicator.addView(View(context)) }
        updateDots(pager.currentItem)
    }

    private fun updateDots(current: Int) {
        for (i in 0 until indicator.childCount) {
            val checked = i == current
            val size = 2 * if (checked) checkedRadius else normalRadius
            val dot = indicator.getChildAt(i)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (checked) checkedColor else normalColor)
            }
            dot.layoutParams = LinearLayout.LayoutParams(size, size).apply {
                marginStart = if (i == 0) 0 else dotGap
            }
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<BaseViewHolder<T>>() {
        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
            val layoutId = bannerAdapter?.getLayoutId(viewType) ?: error("BannerViewPager: no adapter set")
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // ViewPager2 requires full-size pages.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
            bannerAdapter?.bindData(holder, data[position], position, data.size)
        }
    }
}

/*
 * Supplies a ViewPager2 with one ReviewDetailContentPageFragment per ReviewLevelModel in datas,
 * and each page is told its own place and the page total.
 */
package com.seltevel.chaoshandialect.home.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.seltevel.chaoshandialect.home.model.ReviewLevelModel
import com.seltevel.chaoshandialect.home.page.ReviewDetailContentPageFragment

class ReviewDetailContentPageAdapter(
    fragment: Fragment,
    val datas: List<ReviewLevelModel>
) :
    FragmentStateAdapter(fragment) {

    /**
     * The position is passed one-based: with five items, position 0 is sent as EXTA_CUR_POSITION 1
     * and EXTA_TOTAL as 5, so a page can show 1 of 5.
     */
    override fun createFragment(position: Int): Fragment {
        val total = itemCount
        val model = datas[position]
        val bundle = bundleOf(
            "EXTA_CUR_POSITION" to position + 1,
            "EXTA_TOTAL" to total,
            "EXTA_CONTENT_MODEL" to model
        )
        return ReviewDetailContentPageFragment.newInstance(bundle)
    }

    override fun getItemCount(): Int {
        return datas.size
    }
}

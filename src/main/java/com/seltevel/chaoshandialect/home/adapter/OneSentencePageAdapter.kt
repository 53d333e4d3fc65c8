/*
 * Feeds a ViewPager2 one OneSentenceContentPageFragment per OneSentenceModel, and the page count
 * is the size of models.
 */
package com.seltevel.chaoshandialect.home.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.seltevel.chaoshandialect.home.model.OneSentenceModel
import com.seltevel.chaoshandialect.home.page.OneSentenceContentPageFragment

class OneSentencePageAdapter(
    fragment: Fragment,
    val models: List<OneSentenceModel>
) : FragmentStateAdapter(fragment) {


    /**
     * Builds a new fragment on each call and passes it the model and the zero-based position under
     * the bundle keys KEY_ONE_SENTENCE and KEY_POSITION.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = bundleOf(
            "KEY_ONE_SENTENCE" to models[position],
            "KEY_POSITION" to position
        )
        return OneSentenceContentPageFragment.newInstance(bundle)
    }

    override fun getItemCount(): Int {
        return models.size
    }
}

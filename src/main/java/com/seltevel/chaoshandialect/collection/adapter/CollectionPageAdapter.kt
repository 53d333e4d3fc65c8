/*
 * Backs a ViewPager2 with one CollectionContentFragment per model. The page count follows the
 * models list, and each page gets its model and index through a bundle.
 */
package com.seltevel.chaoshandialect.collection.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.seltevel.chaoshandialect.collection.CollectionContentFragment
import com.seltevel.chaoshandialect.collection.model.CollectionListModel

class CollectionPageAdapter(
    fragment: Fragment,
    val models: List<CollectionListModel>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = models.size

    override fun createFragment(position: Int): Fragment {
        // For position 2, the bundle holds models[2], stored as a Parcelable, and the index 2.
        val bundle = bundleOf(
            "EXTRA_COLLECTION_MODEL" to models[position],
            "KEY_POSITION" to position
        )
        return CollectionContentFragment.newInstance(bundle)
    }
}

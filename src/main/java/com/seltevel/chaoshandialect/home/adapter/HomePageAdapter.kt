package com.seltevel.chaoshandialect.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.seltevel.chaoshandialect.collection.CollectionFragment
import com.seltevel.chaoshandialect.home.page.ClassificationFragment
import com.seltevel.chaoshandialect.home.page.OneSentenceFragment
import com.seltevel.chaoshandialect.home.page.ReviewFragment
import com.seltevel.fragmentation.FragmentUtils

/**
 * Page order is fixed at 0 OneSentence, 1 Classification, 2 Review and 3 Collection, so the item
 * count is always 4.
 */
class HomePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val TAG = "HomePageAdapter"

    /**
     * Built in init, one per page in page order; createFragment replaces an entry it hands out.
     */
    private val mFragments = mutableListOf<Fragment>()

    /**
     * FragmentStateAdapter hosts its pages in this child fragment manager. After recreation the
     * manager may already hold restored pages, and reusing them keeps one instance per page type.
     */
    init {
        // Reuse fragments already held by the child fragment manager, otherwise create new ones
        if (FragmentUtils.findFragment<OneSentenceFragment>(
                fragment.childFragmentManager,
                OneSentenceFragment::class.java
            ) != null
        ) {
            mFragments.add(
                FragmentUtils.findFragment<OneSentenceFragment>(
                    fragment.childFragmentManager,
                    OneSentenceFragment::class.java
                )
            )
        } else {
            mFragments.add(OneSentenceFragment.newInstance())
        }

        if (FragmentUtils.findFragment<ClassificationFragment>(
                fragment.childFragmentManager,
                ClassificationFragment::class.java
            ) != null
        ) {
            mFragments.add(
                FragmentUtils.findFragment<ClassificationFragment>(
                    fragment.childFragmentManager,
                    ClassificationFragment::class.java
                )
            )

        } else {
            mFragments.add(ClassificationFragment.newInstance())

        }

        if (FragmentUtils.findFragment<ReviewFragment>(
                fragment.childFragmentManager,
                ReviewFragment::class.java
            ) != null
        ) {
            mFragments.add(
                FragmentUtils.findFragment<ReviewFragment>(
                    fragment.childFragmentManager,
                    ReviewFragment::class.java
                )
            )

        } else {
            mFragments.add(ReviewFragment.newInstance())

        }

        if (FragmentUtils.findFragment<CollectionFragment>(
                fragment.childFragmentManager,
                CollectionFragment::class.java
            ) != null
        ) {
            mFragments.add(
                FragmentUtils.findFragment<CollectionFragment>(
                    fragment.childFragmentManager,
                    CollectionFragment::class.java
                )
            )

        } else {
            mFragments.add(CollectionFragment.newInstance())
        }
    }

    /**
     * Returns the prebuilt instance for this position the first time. A fragment can be added only
     * once, so a page asked for again (after the pager dropped it) gets a new one.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = mFragments[position]
        mFragments[position] = fragment.javaClass.getDeclaredConstructor().newInstance()
        return fragment
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }
}

/*
 * Tracks whether the fragment is really visible by combining resume and pause, hidden changes and
 * the user-visible hint. Changes become onVisible, onInvisible, onVisibleFirst and
 * onVisibleExceptFirst callbacks. A fragment only becomes visible when it is resumed, not hidden
 * and has the hint set, and when its parent, if that parent is a SupportVisibilityFragment, is
 * visible. Each change is then passed down to child fragments of the same type.
 */
package com.seltevel.architecture.base

import com.seltevel.fragmentation.SupportFragment
import com.gzshixiang.architecture.ui.page.IFragmentVisibility

abstract class SupportVisibilityFragment : SupportFragment(), IFragmentVisibility {

    /**
     * Stays true until the first visible transition, so onVisibleFirst fires once per instance and
     * later transitions call onVisibleExceptFirst.
     */
    private var mIsFragmentVisibleFirst = true
    private var mIsFragmentVisible = false


    override fun isVisibleToUser(): Boolean = mIsFragmentVisible


    private fun determineFragmentInvisible() {
        // The flag check turns repeated pause or hide calls into no-ops, so onInvisible fires once
        // per visible period.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }

    private fun determineFragmentVisible() {
        val parentFragment = parentFragment

        if (
            (parentFragment == null ||
                    parentFragment !is SupportVisibilityFragment
                    || parentFragment.isVisibleToUser())
            && isResumed
            && !isHidden
            && userVisibleHint
            && !mIsFragmentVisible
        ) {
            mIsFragmentVisible = true
            onVisible()

            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }

            // Children are checked after this fragment's flag is set, because their own check
            // needs the parent to report visible.
            determineChildFragmentVisible()

        }
    }

    private fun determineChildFragmentInvisible() {
        val childFragments = this.childFragmentManager.fragments
        for (fragment in childFragments) {
            if (fragment is SupportVisibilityFragment) {
                fragment.determineFragmentInvisible()
            }
        }
    }

    private fun determineChildFragmentVisible() {
        val childFragments = this.childFragmentManager.fragments
        for (fragment in childFragments) {
            if (fragment is SupportVisibilityFragment) {
                fragment.determineFragmentVisible()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }


    // 使用resume来模拟可见
    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }


}

/*
 * Applies the same visibility tracking to a DialogFragment. Resume, pause, hidden changes and the
 * user-visible hint are folded into one flag, and each change fires onVisible, onInvisible,
 * onVisibleFirst or onVisibleExceptFirst. Visibility needs the dialog to be resumed, not hidden
 * and hinted visible, and needs a visible parent if the parent is a VisibilityDialogFragment.
 * Child fragments are only updated when they are also VisibilityDialogFragment instances.
 */
package com.seltevel.architecture.base

import androidx.fragment.app.DialogFragment
import com.gzshixiang.architecture.ui.page.IFragmentVisibility

open class VisibilityDialogFragment : DialogFragment(), IFragmentVisibility {

    private var mIsFragmentVisibleFirst = true
    private var mIsFragmentVisible = false


    override fun isVisibleToUser(): Boolean = mIsFragmentVisible


    private fun determineFragmentInvisible() {
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }

    private fun determineFragmentVisible() {
        val parentFragment = parentFragment

        // Example: a dialog that is resumed but hidden gives false, so nothing fires until
        // onHiddenChanged(false) runs this check again with all conditions met.
        if (
            (parentFragment == null ||
                    parentFragment !is VisibilityDialogFragment
                    || parentFragment.isVisibleToUser())
            && isResumed
            && !isHidden
            && userVisibleHint
            && !mIsFragmentVisible
        ) {
            mIsFragmentVisible = true
            onVisible()

            // Only the first visible transition of this instance takes this branch; a later pause
            // and resume, for example, calls onVisibleExceptFirst.
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }

            determineChildFragmentVisible()

        }
    }

    /**
     * Children that are plain fragments or SupportVisibilityFragment are skipped, so they get no
     * callbacks from this dialog.
     */
    private fun determineChildFragmentInvisible() {
        val childFragments = this.childFragmentManager.fragments
        for (fragment in childFragments) {
            if (fragment is VisibilityDialogFragment) {
                fragment.determineFragmentInvisible()
            }
        }
    }

    private fun determineChildFragmentVisible() {
        val childFragments = this.childFragmentManager.fragments
        for (fragment in childFragments) {
            if (fragment is VisibilityDialogFragment) {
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

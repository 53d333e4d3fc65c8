// Stand-in for the Fragmentation library (not served): child-fragment loading, show/hide, start and
// pop by class-name tag. See README.
package com.seltevel.fragmentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, FragmentUtils.tag(fragment));
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        show.getParentFragmentManager().beginTransaction()
                .show(show)
                .hide((Fragment) hideFragment)
                .commitAllowingStateLoss();
    }

    public <T extends Fragment> T findChildFragment(Class<T> cls) {
        return FragmentUtils.findFragment(getChildFragmentManager(), cls);
    }

    /** Opens a fragment over this one in the same container; back (or pop) returns here. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        getParentFragmentManager().beginTransaction()
                .add(getId(), to, FragmentUtils.tag(to))
                .hide(this)
                .addToBackStack(FragmentUtils.tag(to))
                .commitAllowingStateLoss();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }
}

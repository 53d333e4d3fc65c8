// Stand-in for the Fragmentation library (not served). See README.
package com.seltevel.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {
    private FragmentUtils() {}

    /** Fragments are added under their class name as tag, so this finds the one of that class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> cls) {
        return (T) manager.findFragmentByTag(cls.getName());
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    /** Back dispatch: the top visible fragment, its visible children first. */
    static boolean dispatchBackPressed(FragmentManager manager) {
        java.util.List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}

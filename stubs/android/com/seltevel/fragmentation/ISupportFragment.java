// Stand-in for the Fragmentation library the app was built with (not served by any registry here):
// only the members the app calls. See README, "Stand-ins".
package com.seltevel.fragmentation;

/** A fragment that takes part in back dispatch. */
public interface ISupportFragment {
    /** @return true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}

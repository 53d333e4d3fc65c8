// Stand-in for the visibility interface of an outside page library (not served by any registry
// here): the hooks the app's fragments override. See README, "Stand-ins".
package com.gzshixiang.architecture.ui.page;

public interface IFragmentVisibility {
    boolean isVisibleToUser();

    default void onVisible() {}

    default void onInvisible() {}

    default void onVisibleFirst() {}

    default void onVisibleExceptFirst() {}
}

/*
 * Base activity that hosts a single root fragment. It inflates ActivitySingleFragmentBinding and,
 * on first creation only, asks the subclass for the fragment through onCreateFragment and loads it
 * into R.id.fragment_container.
 */
package com.seltevel.architecture.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.seltevel.architecture.R;
import com.seltevel.fragmentation.ISupportFragment;

import androidx.viewbinding.ViewBinding;

import com.seltevel.architecture.databinding.ActivitySingleFragmentBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SingleFragmentActivity extends BasePresenterActivity<ViewBinding> {
    /**
     * 单个Fragment的TAG
     */
    public static final String TAG_SINGLE_FRAGMENT = "single_activity_fragment";

    /**
     * Called at most once per activity instance, and not at all when the activity is recreated
     * from saved state.
     */
    public abstract ISupportFragment onCreateFragment();

    @NotNull
    @Override
    public ViewBinding initViewBinding(@NotNull LayoutInflater inflater) {
        return ActivitySingleFragmentBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the framework restores the earlier fragment itself, so loading a new one
        // here would stack a second root.
        if (savedInstanceState == null) {
            ISupportFragment fragment = onCreateFragment();
            loadRootFragment(R.id.fragment_container, fragment);
        }

    }
}

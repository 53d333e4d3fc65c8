/*
 * Base activity for screens that hold several fragments. It inflates ActivityBasicBinding as the
 * layout and calls the subclass's initFragments right after super.onCreate.
 */
package com.seltevel.architecture.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.seltevel.architecture.databinding.ActivityBasicBinding;

public abstract class MultiFragmentActivity extends BasePresenterActivity<ViewBinding> {
    /**
     * 初始化Fragment
     */
    public abstract void initFragments();

    @Override
    public ViewBinding initViewBinding(LayoutInflater inflater) {
        return ActivityBasicBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including a restore, because there is no savedInstanceState
        // check.
        initFragments();
    }
}

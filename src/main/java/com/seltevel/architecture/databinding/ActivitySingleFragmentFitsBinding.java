/*
 * Binds the activity_single_fragment_fits layout, whose root FrameLayout also serves as container,
 * so getRoot() and container return the same view. inflate creates the tree, attaches it itself
 * when asked, and hands it to bind.
 */
package com.seltevel.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seltevel.architecture.R;

/**
 * View binding for the activity_single_fragment_fits layout.
 */
public final class ActivitySingleFragmentFitsBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivitySingleFragmentFitsBinding(FrameLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySingleFragmentFitsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySingleFragmentFitsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below does
    // that instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_fragment_fits, parent,
          false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySingleFragmentFitsBinding bind(View rootView) {
    // A null root is rejected up front with a NullPointerException whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new ActivitySingleFragmentFitsBinding((FrameLayout) rootView, container);
  }
}

/*
 * Binds the activity_basic layout. inflate builds the view tree and passes it to bind, which looks
 * up the fragment_container and fragment_top children and keeps them, with the root, in final
 * fields. A missing child makes bind throw rather than return a partial binding.
 */
package com.seltevel.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.seltevel.architecture.R;

/**
 * View binding for the activity_basic layout.
 */
public final class ActivityBasicBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout fragmentContainer;

  public final FrameLayout fragmentTop;

  private ActivityBasicBinding(LinearLayout rootView,
      LinearLayout fragmentContainer, FrameLayout fragmentTop) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentTop = fragmentTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBasicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBasicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added to parent afterwards only
    // when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBasicBinding bind(View rootView) {
    // id holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      LinearLayout fragmentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_top;
      FrameLayout fragmentTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws if rootView is not a LinearLayout.
      return new ActivityBasicBinding((LinearLayout) rootView, fragmentContainer, fragmentTop);
    }
    // For example, if fragment_top is absent, id is R.id.fragment_top, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

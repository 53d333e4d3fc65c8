/*
 * Binds the fragment_main layout, whose root is a ConstraintLayout, and exposes five required
 * descendants: a FrameLayout, an ImageView, a Toolbar, a title TextView and a plain View. The
 * inflate overloads create the tree and delegate to bind. bind checks the IDs in the order
 * fl_tab_container, iv_back, toolbar, toolbar_title, view_line and constructs the binding only
 * after all five are found. Any absent ID ends the checks and raises a NullPointerException
 * carrying that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

public final class MainBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTabContainer,
      @NonNull ImageView ivBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching below keeps the return value the layout root, while the
    // root still gets layout params from parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // If attachToParent is true and parent is null, this throws when addView is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type surfaces as a ClassCastException
      // only when every child was found.
      return new MainBinding((ConstraintLayout) rootView, flTabContainer, ivBack, toolbar,
          toolbarTitle, viewLine);
    }
    // For example, a layout with a toolbar but no toolbar_title breaks out with id equal to
    // R.id.toolbar_title, and view_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

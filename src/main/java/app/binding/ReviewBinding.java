/*
 * Binds the fragment_review layout: a FrameLayout root with a ConstraintLayout, a CustomGridView,
 * a background ImageView, and three pairs of ImageView plus AvatarView numbered 1 to 3. inflate
 * builds the tree, and bind looks up the nine children in order. The binding is constructed only
 * when all are present; otherwise bind throws a NullPointerException that names the first absent
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshandialect.widget.CustomGridView;
import com.seltevel.chaoshaodialect.R;

import io.getstream.avatarview.AvatarView;

public final class ReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * CustomGridView and AvatarView are not platform widgets. The layout elements with these IDs
   * must be of those classes for the typed assignments in bind to succeed.
   */
  @NonNull
  public final CustomGridView gvReviewType;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOrder1;

  /**
   * Each numbered ImageView has a matching AvatarView field with the same number. bind checks
   * ivOrderN before ivOrderNHead, for N from 1 to 3.
   */
  @NonNull
  public final AvatarView ivOrder1Head;

  @NonNull
  public final ImageView ivOrder2;

  @NonNull
  public final AvatarView ivOrder2Head;

  @NonNull
  public final ImageView ivOrder3;

  @NonNull
  public final AvatarView ivOrder3Head;

  private ReviewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clHead,
      @NonNull CustomGridView gvReviewType, @NonNull ImageView ivBg, @NonNull ImageView ivOrder1,
      @NonNull AvatarView ivOrder1Head, @NonNull ImageView ivOrder2,
      @NonNull AvatarView ivOrder2Head, @NonNull ImageView ivOrder3,
      @NonNull AvatarView ivOrder3Head) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.gvReviewType = gvReviewType;
    this.ivBg = ivBg;
    this.ivOrder1 = ivOrder1;
    this.ivOrder1Head = ivOrder1Head;
    this.ivOrder2 = ivOrder2;
    this.ivOrder2Head = ivOrder2Head;
    this.ivOrder3 = ivOrder3;
    this.ivOrder3Head = ivOrder3Head;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added through addView when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.gv_review_type;
      CustomGridView gvReviewType = ViewBindings.findChildViewById(rootView, id);
      if (gvReviewType == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_order1;
      ImageView ivOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder1 == null) {
        break missingId;
      }

      id = R.id.iv_order1_head;
      AvatarView ivOrder1Head = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder1Head == null) {
        break missingId;
      }

      id = R.id.iv_order2;
      ImageView ivOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder2 == null) {
        break missingId;
      }

      id = R.id.iv_order2_head;
      AvatarView ivOrder2Head = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder2Head == null) {
        break missingId;
      }

      id = R.id.iv_order3;
      ImageView ivOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder3 == null) {
        break missingId;
      }

      id = R.id.iv_order3_head;
      AvatarView ivOrder3Head = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder3Head == null) {
        break missingId;
      }

      // Reached only once all nine lookups pass; the root is then cast to FrameLayout.
      return new ReviewBinding((FrameLayout) rootView, clHead, gvReviewType, ivBg, ivOrder1,
          ivOrder1Head, ivOrder2, ivOrder2Head, ivOrder3, ivOrder3Head);
    }
    // If iv_order2 exists but iv_order2_head does not, id is R.id.iv_order2_head here and the
    // third pair is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

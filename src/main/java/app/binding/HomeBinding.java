/*
 * Inflates or wraps the fragment_home layout and exposes its twelve required child views as final
 * fields, with the FrameLayout root kept private behind getRoot. Both inflate overloads pass the
 * inflated tree to bind. bind resolves every child by ID in a fixed order and only then calls the
 * private constructor, so a HomeBinding never holds a null field. A layout that lacks any listed
 * ID fails at once with a NullPointerException naming the first absent ID; no partial binding is
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltevel.chaoshaodialect.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot, which
   * narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvOneDay;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final View vCategorySelected;

  @NonNull
  public final View vCollectionSelected;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final View vOneDaySelected;

  @NonNull
  public final View vReviewSelected;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The constructor does no
   * checks of its own and just stores the references.
   */
  private HomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TabLayout tab, @NonNull TextView tvCategory, @NonNull TextView tvCollection,
      @NonNull TextView tvOneDay, @NonNull TextView tvReview, @NonNull View vCategorySelected,
      @NonNull View vCollectionSelected, @NonNull View vIndicator, @NonNull View vOneDaySelected,
      @NonNull View vReviewSelected, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tab = tab;
    this.tvCategory = tvCategory;
    this.tvCollection = tvCollection;
    this.tvOneDay = tvOneDay;
    this.tvReview = tvReview;
    this.vCategorySelected = vCategorySelected;
    this.vCollectionSelected = vCollectionSelected;
    this.vIndicator = vIndicator;
    this.vOneDaySelected = vOneDaySelected;
    this.vReviewSelected = vReviewSelected;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root and leaves it
    // detached, so the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed false even when attachToParent is true. The parent is still used to
    // build the root's layout params, and inflating unattached makes LayoutInflater return the
    // layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the resource that was not found. Control cannot fall off the end of the block because
    // it ends in a return.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_one_day;
      TextView tvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDay == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.v_category_selected;
      View vCategorySelected = ViewBindings.findChildViewById(rootView, id);
      if (vCategorySelected == null) {
        break missingId;
      }

      id = R.id.v_collection_selected;
      View vCollectionSelected = ViewBindings.findChildViewById(rootView, id);
      if (vCollectionSelected == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.v_one_day_selected;
      View vOneDaySelected = ViewBindings.findChildViewById(rootView, id);
      if (vOneDaySelected == null) {
        break missingId;
      }

      id = R.id.v_review_selected;
      View vReviewSelected = ViewBindings.findChildViewById(rootView, id);
      if (vReviewSelected == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a FrameLayout
      // therefore shows up as a ClassCastException, not as the missing-view error.
      return new HomeBinding((FrameLayout) rootView, ivBg, tab, tvCategory, tvCollection, tvOneDay,
          tvReview, vCategorySelected, vCollectionSelected, vIndicator, vOneDaySelected,
          vReviewSelected, vp);
    }
    // id holds the last value assigned before the break, so the message names only the first
    // missing view. For example, if iv_bg and tab are found but tv_category is not, the text ends
    // in the full resource name for tv_category, even when later IDs are also absent.
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a SmartRefreshLayout and a RecyclerView on a screen whose root is a
 * FrameLayout. Both inflate methods inflate fragment_chaozhou_category and then call bind. bind
 * resolves the two ids in order and either builds the instance or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_chaozhou_category layout.
 */
public final class ChaozhouCategoryAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerViewCategoryAll;

  private ChaozhouCategoryAllBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerViewCategoryAll) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerViewCategoryAll = recyclerViewCategoryAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaozhouCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaozhouCategoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done in the next step, so bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_chaozhou_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaozhouCategoryAllBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the labeled block reports exactly the
    // lookup that failed.
    int id;
    missingId: {
      // refresh_layout is checked before recycler_view_category_all. If both are missing, only
      // refresh_layout appears in the exception message.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_category_all;
      RecyclerView recyclerViewCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChaozhouCategoryAllBinding((FrameLayout) rootView, refreshLayout, recyclerViewCategoryAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a screen made of a back ImageView, a SmartRefreshLayout, a RecyclerView and a second
 * ImageView with id img_empty_data, all under a LinearLayout root. Callers get an instance from
 * inflate, which inflates fragment_chaozhou and passes the result on, or from bind called directly
 * on a view that already exists. Either way, bind requires all four ids to be found beneath the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_chaozhou layout.
 */
public final class ChaozhouFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerViewChaozhou;

  @NonNull
  public final ImageView imgEmptyData;

  private ChaozhouFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerViewChaozhou, @NonNull ImageView imgEmptyData) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.refreshLayout = refreshLayout;
    this.recyclerViewChaozhou = recyclerViewChaozhou;
    this.imgEmptyData = imgEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaozhouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaozhouFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The layout params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_chaozhou, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaozhouFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that a failed lookup is named in the exception.
    int id;
    missingId: {
      // Order is img_back, refresh_layout, recycler_view_chaozhou, img_empty_data.
      // ViewBindings.findChildViewById searches only beneath rootView, so an id set on the root
      // itself is not found.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_chaozhou;
      RecyclerView recyclerViewChaozhou = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChaozhou == null) {
        break missingId;
      }

      id = R.id.img_empty_data;
      ImageView imgEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyData == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ChaozhouFragmentBinding((LinearLayout) rootView, imgBack, refreshLayout, recyclerViewChaozhou, imgEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a detail screen under a LinearLayout root. It holds a back ImageView, a FrameLayout with
 * id cl_root, two LinearLayouts (bg_view and front_view), description and category TextViews,
 * picture and collect ImageViews, and two ImageView and SeekBar pairs under the csd and pth ids.
 * Both inflate methods inflate fragment_search_content and pass the root to bind. bind looks up
 * the twelve ids in order and returns an instance only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_search_content layout.
 */
public final class SearchContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite its name, this is typed as a FrameLayout, and bind looks it up as one.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout frontView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ImageView ivPhrasePic;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCsdPlay;

  /**
   * Field order here matches both the lookup order in bind and the constructor's parameter order.
   */
  @NonNull
  public final SeekBar csdSeekBar;

  @NonNull
  public final ImageView ivPthPlay;

  @NonNull
  public final SeekBar pthSeekBar;

  /**
   * Private, so every instance comes from bind with all twelve views present.
   */
  private SearchContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout clRoot, @NonNull LinearLayout bgView, @NonNull TextView tvDescription, @NonNull LinearLayout frontView, @NonNull TextView tvCategory, @NonNull ImageView ivPhrasePic, @NonNull ImageView ivCollect, @NonNull ImageView ivCsdPlay, @NonNull SeekBar csdSeekBar, @NonNull ImageView ivPthPlay, @NonNull SeekBar pthSeekBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.clRoot = clRoot;
    this.bgView = bgView;
    this.tvDescription = tvDescription;
    this.frontView = frontView;
    this.tvCategory = tvCategory;
    this.ivPhrasePic = ivPhrasePic;
    this.ivCollect = ivCollect;
    this.ivCsdPlay = ivCsdPlay;
    this.csdSeekBar = csdSeekBar;
    this.ivPthPlay = ivPthPlay;
    this.pthSeekBar = pthSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, with layout params
    // taken from the parent when there is one.
    View root = inflater.inflate(R.layout.fragment_search_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContentBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the failure message names the first missing
    // view.
    int id;
    missingId: {
      // There are twelve lookups, run in order. For example, if only pth_seek_bar is missing, the
      // first eleven succeed, the break leaves id at R.id.pth_seek_bar, and all found views are
      // discarded.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.cl_root;
      FrameLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.bg_view;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.iv_phrase_pic;
      ImageView ivPhrasePic = ViewBindings.findChildViewById(rootView, id);
      if (ivPhrasePic == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_csd_play;
      ImageView ivCsdPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCsdPlay == null) {
        break missingId;
      }

      id = R.id.csd_seek_bar;
      SeekBar csdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (csdSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_pth_play;
      ImageView ivPthPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPthPlay == null) {
        break missingId;
      }

      id = R.id.pth_seek_bar;
      SeekBar pthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pthSeekBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all lookups
      // succeeded.
      return new SearchContentBinding((LinearLayout) rootView, ivBack, clRoot, bgView, tvDescription, frontView, tvCategory, ivPhrasePic, ivCollect, ivCsdPlay, csdSeekBar, ivPthPlay, pthSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

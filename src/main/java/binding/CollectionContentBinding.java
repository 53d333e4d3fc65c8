/*
 * Binds a two-card layout under a FrameLayout root. It holds an inner FrameLayout with id cl_root,
 * back and front card LinearLayouts, a description TextView, picture and collect ImageViews, and
 * two ImageView and ProgressBar pairs under the csd and pth ids. The inflate methods inflate
 * fragment_collection_page_content and pass the root to bind. bind looks up the ten ids in order
 * and either returns an instance or throws, naming the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_collection_page_content layout.
 */
public final class CollectionContentBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot. It is a different view from clRoot, which is looked up beneath
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, so it is a descendant view even though it has the same type as
   * rootView.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final LinearLayout backCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout frontCard;

  @NonNull
  public final ImageView ivPhrasePic;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCsdPlay;

  @NonNull
  public final ProgressBar pbCsd;

  @NonNull
  public final ImageView ivPthPlay;

  @NonNull
  public final ProgressBar pbPth;

  /**
   * Only bind calls this, once all ten lookups have returned non-null views.
   */
  private CollectionContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot, @NonNull LinearLayout backCard, @NonNull TextView tvDescription, @NonNull LinearLayout frontCard, @NonNull ImageView ivPhrasePic, @NonNull ImageView ivCollect, @NonNull ImageView ivCsdPlay, @NonNull ProgressBar pbCsd, @NonNull ImageView ivPthPlay, @NonNull ProgressBar pbPth) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.backCard = backCard;
    this.tvDescription = tvDescription;
    this.frontCard = frontCard;
    this.ivPhrasePic = ivPhrasePic;
    this.ivCollect = ivCollect;
    this.ivCsdPlay = ivCsdPlay;
    this.pbCsd = pbCsd;
    this.ivPthPlay = ivPthPlay;
    this.pbPth = pbPth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root. The parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_collection_page_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if pb_csd is absent,
      // seven views are found first, id is left at R.id.pb_csd, and iv_pth_play and pb_pth are not
      // checked.
      id = R.id.cl_root;
      FrameLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.back_card;
      LinearLayout backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.front_card;
      LinearLayout frontCard = ViewBindings.findChildViewById(rootView, id);
      if (frontCard == null) {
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

      id = R.id.pb_csd;
      ProgressBar pbCsd = ViewBindings.findChildViewById(rootView, id);
      if (pbCsd == null) {
        break missingId;
      }

      id = R.id.iv_pth_play;
      ImageView ivPthPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPthPlay == null) {
        break missingId;
      }

      id = R.id.pb_pth;
      ProgressBar pbPth = ViewBindings.findChildViewById(rootView, id);
      if (pbPth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CollectionContentBinding((FrameLayout) rootView, clRoot, backCard, tvDescription, frontCard, ivPhrasePic, ivCollect, ivCsdPlay, pbCsd, ivPthPlay, pbPth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

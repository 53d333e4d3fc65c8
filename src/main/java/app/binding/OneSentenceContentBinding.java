/*
 * Binds the fragment_one_sentence_content layout, a ConstraintLayout root holding three nested
 * ConstraintLayouts, eight ImageViews, two SeekBars, a TextView and a MirroredTextView. inflate
 * builds the tree, and bind resolves those fifteen children by ID in a fixed order. bind then
 * builds the binding from them plus the root, and throws a NullPointerException naming the first
 * ID it cannot find. The root appears twice in the finished binding: as the private rootView
 * behind getRoot and as the public clRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshandialect.widget.MirroredTextView;
import com.seltevel.chaoshaodialect.R;

public final class OneSentenceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clFront;

  /**
   * Same object as rootView. bind assigns it from the root rather than from a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Bound to R.id.imageView2; image3 likewise comes from R.id.imageView3, so the field names and
   * layout IDs differ.
   */
  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Filled from R.id.iv_content, not from an ID named after this field.
   */
  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView ivCsdPlay;

  @NonNull
  public final ImageView csdPlayFlag;

  @NonNull
  public final ImageView ivPthPlay;

  @NonNull
  public final ImageView pthPlayFlag;

  @NonNull
  public final SeekBar sbCsd;

  @NonNull
  public final SeekBar sbPth;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as MirroredTextView, so the element with ID tv_des must be that class or a subclass.
   * Otherwise the assignment in bind throws a ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final MirroredTextView tvDes;

  private OneSentenceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clFront, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView ivCollect,
      @NonNull ImageView content, @NonNull ImageView ivCsdPlay, @NonNull ImageView csdPlayFlag,
      @NonNull ImageView ivPthPlay, @NonNull ImageView pthPlayFlag, @NonNull SeekBar sbCsd,
      @NonNull SeekBar sbPth, @NonNull TextView tvCategory, @NonNull MirroredTextView tvDes) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clBottom = clBottom;
    this.clFront = clFront;
    this.clRoot = clRoot;
    this.image2 = image2;
    this.image3 = image3;
    this.ivCollect = ivCollect;
    this.content = content;
    this.ivCsdPlay = ivCsdPlay;
    this.csdPlayFlag = csdPlayFlag;
    this.ivPthPlay = ivPthPlay;
    this.pthPlayFlag = pthPlayFlag;
    this.sbCsd = sbCsd;
    this.sbPth = sbPth;
    this.tvCategory = tvCategory;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSentenceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSentenceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Attachment, when
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_sentence_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSentenceContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_front;
      ConstraintLayout clFront = ViewBindings.findChildViewById(rootView, id);
      if (clFront == null) {
        break missingId;
      }

      // The root itself backs clRoot. This cast is not guarded by a lookup, so a root that is not
      // a ConstraintLayout fails here: after the three container lookups but before any image
      // lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id must be reassigned before each lookup, because it is the value the error path reports.
      id = R.id.imageView2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_csd_play;
      ImageView ivCsdPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCsdPlay == null) {
        break missingId;
      }

      id = R.id.iv_csd_play_flag;
      ImageView csdPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (csdPlayFlag == null) {
        break missingId;
      }

      id = R.id.iv_pth_play;
      ImageView ivPthPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPthPlay == null) {
        break missingId;
      }

      id = R.id.iv_pth_play_flag;
      ImageView pthPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (pthPlayFlag == null) {
        break missingId;
      }

      id = R.id.sb_csd;
      SeekBar sbCsd = ViewBindings.findChildViewById(rootView, id);
      if (sbCsd == null) {
        break missingId;
      }

      id = R.id.sb_pth;
      SeekBar sbPth = ViewBindings.findChildViewById(rootView, id);
      if (sbPth == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MirroredTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot.
      return new OneSentenceContentBinding((ConstraintLayout) rootView, clBack, clBottom, clFront,
          clRoot, image2, image3, ivCollect, content, ivCsdPlay, csdPlayFlag, ivPthPlay, pthPlayFlag,
          sbCsd, sbPth, tvCategory, tvDes);
    }
    // If every view is present except sb_pth, id equals R.id.sb_pth when the break fires and
    // tv_category and tv_des go unchecked. The message therefore names sb_pth alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

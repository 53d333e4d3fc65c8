/*
 * Holds typed references to the views of the fragment_review_detail_content layout. These are a
 * title, a play icon with a seek bar, and four sets of a LinearLayout, a TextView and an
 * ImageView, suffixed A to D. The inflate overloads build the layout and pass it to bind. bind
 * looks up all fifteen children in a fixed order and constructs the binding only once every one is
 * found. A missing child stops the search at that id and ends in a NullPointerException naming it,
 * so no field is ever null after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for the fragment_review_detail_content layout.
 */
public final class FragmentReviewDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final LinearLayout llD;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final ImageView ivD;

  /**
   * Private, so only bind calls this, passing the views it has already found in the same order as
   * the fields.
   */
  private FragmentReviewDetailContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivPlay, @NonNull SeekBar sbProgress, @NonNull LinearLayout llA, @NonNull TextView tvA, @NonNull ImageView ivA, @NonNull LinearLayout llB, @NonNull TextView tvB, @NonNull ImageView ivB, @NonNull LinearLayout llC, @NonNull TextView tvC, @NonNull ImageView ivC, @NonNull LinearLayout llD, @NonNull TextView tvD, @NonNull ImageView ivD) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
    this.llA = llA;
    this.tvA = tvA;
    this.ivA = ivA;
    this.llB = llB;
    this.tvB = tvB;
    this.ivB = ivB;
    this.llC = llC;
    this.tvC = tvC;
    this.ivC = ivC;
    this.llD = llD;
    this.tvD = tvD;
    this.ivD = ivD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed to inflate as false and the attach is done by addView below, so the
    // result is the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_review_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, it holds R.id.ll_c when the first nine views exist but ll_c does not.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.iv_a;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ll_d;
      LinearLayout llD = ViewBindings.findChildViewById(rootView, id);
      if (llD == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.iv_d;
      ImageView ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentReviewDetailContentBinding((LinearLayout) rootView, tvTitle, ivPlay, sbProgress, llA, tvA, ivA, llB, tvB, ivB, llC, tvC, ivC, llD, tvD, ivD);
    }
    // The name is resolved through the root's resources, giving package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

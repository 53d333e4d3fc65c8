/*
 * Holds typed references to the views of the fragment_user layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree from R.layout.fragment_user and pass its root to
 * bind. bind looks up the sixteen child views by id in a fixed order and hands them all to the
 * private constructor. If any lookup comes back null, bind stops at that id and throws a
 * NullPointerException naming the missing resource, so a binding only exists when every field is
 * set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.getstream.avatarview.AvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_user layout.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout pageBody;

  @NonNull
  public final AvatarView ivHead;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvLaunge;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has succeeded.
   */
  private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar, @NonNull ImageView ivBack, @NonNull LinearLayout pageBody, @NonNull AvatarView ivHead, @NonNull TextView tvUsername, @NonNull EditText etUsername, @NonNull TextView tvEmail, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull LinearLayout llLanguage, @NonNull TextView tvLaunge, @NonNull TextView tvClear, @NonNull TextView tvModifyPassword, @NonNull TextView tvUnregister, @NonNull TextView tvAbout, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.pageBody = pageBody;
    this.ivHead = ivHead;
    this.tvUsername = tvUsername;
    this.etUsername = etUsername;
    this.tvEmail = tvEmail;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.llLanguage = llLanguage;
    this.tvLaunge = tvLaunge;
    this.tvClear = tvClear;
    this.tvModifyPassword = tvModifyPassword;
    this.tvUnregister = tvUnregister;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and the root's XML layout params have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and added by hand below, so root is always the layout's own root
    // view; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a pass through
    // all sixteen lookups reaches the return.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.page_body;
      LinearLayout pageBody = ViewBindings.findChildViewById(rootView, id);
      if (pageBody == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tv_launge;
      TextView tvLaunge = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunge == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUserCenterBinding((LinearLayout) rootView, toolbar, ivBack, pageBody, ivHead, tvUsername, etUsername, tvEmail, tvCancel, tvSave, llLanguage, tvLaunge, tvClear, tvModifyPassword, tvUnregister, tvAbout, tvLogout);
    }
    // getResourceName turns the int id back into its package:type/entry form, e.g. a missing
    // tv_logout yields a message ending in id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

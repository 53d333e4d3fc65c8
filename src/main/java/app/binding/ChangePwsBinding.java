/*
 * Holds typed references to the views of a password-change screen: two password EditTexts, each
 * with its own ImageView and error TextView, plus a back ImageView, a top bar and a confirm
 * TextView. Both inflate methods end in bind, and bind is the only caller of the private
 * constructor. bind looks up the nine views by id and either returns a complete instance or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_change_pws layout.
 */
public final class ChangePwsBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind. getRoot hands it out so the caller can
   * use it, for example as a fragment's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPasswordShow;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final ImageView ivPasswordShow2;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind after every lookup succeeded, so none of these final fields is null.
   */
  private ChangePwsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topBar, @NonNull ImageView ivBack, @NonNull EditText etPassword, @NonNull ImageView ivPasswordShow, @NonNull TextView tvPasswordError, @NonNull EditText etConfirmPassword, @NonNull ImageView ivPasswordShow2, @NonNull TextView tvConfirmPasswordError, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.etPassword = etPassword;
    this.ivPasswordShow = ivPasswordShow;
    this.tvPasswordError = tvPasswordError;
    this.etConfirmPassword = etConfirmPassword;
    this.ivPasswordShow2 = ivPasswordShow2;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true, so the parent only supplies
    // layout params and the returned view is the layout's own root. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_pws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwsBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup breaks out of the block, it still holds that lookup's
    // id, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.top_bar;
      // Lookups run in declaration order and stop at the first miss. For example, if et_password
      // is absent, top_bar and iv_back are found, id is left at R.id.et_password, and the six
      // later ids are never checked.
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_show;
      ImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_show2;
      ImageView ivPasswordShow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_error;
      TextView tvConfirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when all nine
      // children were found.
      return new ChangePwsBinding((LinearLayout) rootView, topBar, ivBack, etPassword, ivPasswordShow, tvPasswordError, etConfirmPassword, ivPasswordShow2, tvConfirmPasswordError, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

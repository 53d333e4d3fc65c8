/*
 * Binds the fragment_register layout, a ConstraintLayout root with fifteen required descendants: a
 * CheckBox, four EditTexts, two Guidelines, a nested ConstraintLayout and seven TextViews. inflate
 * builds the tree, and bind resolves each ID in order from cb_agree_privacy to tv_username_tip.
 * The private constructor stores them only after every lookup has succeeded. The first missing ID
 * aborts binding with a NullPointerException carrying that ID's resource name, so a partly filled
 * RegisterBinding cannot be created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * Guidelines are bound like any other child, so bind requires both guide and guide1 to be
   * present in the layout and to be of type Guideline.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide1;

  /**
   * A nested ConstraintLayout found by R.id.pageBody, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout pageBody;

  @NonNull
  public final TextView tvConfirmPasswordTip;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameTip;

  /**
   * Called only from bind, with non-null arguments. The parameter order must match the call there:
   * four EditText and seven TextView parameters sit side by side, so a swap would still compile.
   */
  private RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreePrivacy,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull Guideline guide, @NonNull Guideline guide1,
      @NonNull ConstraintLayout pageBody, @NonNull TextView tvConfirmPasswordTip,
      @NonNull TextView tvEmailTip, @NonNull TextView tvPasswordTip, @NonNull TextView tvRegister,
      @NonNull TextView tvSignin, @NonNull TextView tvTitle, @NonNull TextView tvUsernameTip) {
    this.rootView = rootView;
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.guide = guide;
    this.guide1 = guide1;
    this.pageBody = pageBody;
    this.tvConfirmPasswordTip = tvConfirmPasswordTip;
    this.tvEmailTip = tvEmailTip;
    this.tvPasswordTip = tvPasswordTip;
    this.tvRegister = tvRegister;
    this.tvSignin = tvSignin;
    this.tvTitle = tvTitle;
    this.tvUsernameTip = tvUsernameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding below keeps the returned view the layout root, which bind needs in
    // order to look up children beneath it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.cb_agree_privacy;
      CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.guide;
      // Guideline lookups use the same generic helper. A view with this ID but another type fails
      // the cast at this assignment instead of yielding null.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.pageBody;
      ConstraintLayout pageBody = ViewBindings.findChildViewById(rootView, id);
      if (pageBody == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_tip;
      TextView tvConfirmPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_tip;
      TextView tvUsernameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTip == null) {
        break missingId;
      }

      // The root cast happens last, after all fifteen children are found.
      return new RegisterBinding((ConstraintLayout) rootView, cbAgreePrivacy, etConfirmPassword,
          etEmail, etPassword, etUsername, guide, guide1, pageBody, tvConfirmPasswordTip,
          tvEmailTip, tvPasswordTip, tvRegister, tvSignin, tvTitle, tvUsernameTip);
    }
    // For example, if et_email is absent, the break fires with id set to R.id.et_email after
    // cb_agree_privacy and et_confirm_password were found. The exception text then ends in the
    // full resource name of et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

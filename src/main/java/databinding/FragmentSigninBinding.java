/*
 * Binds the sign-in layout's views to typed fields so callers reach each one without looking it
 * up. Either inflate overload builds the layout and hands its root to bind. bind finds every
 * required child by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only when all twelve children are found does the private constructor run, and
 * getRoot then returns the LinearLayout the layout was inflated into.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_sign_in layout.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageBody;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPasswordShow;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvGuestSignin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so an instance comes only from bind after every child was found, which makes all
   * thirteen arguments non-null.
   */
  private FragmentSigninBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pageBody, @NonNull EditText etEmail, @NonNull TextView tvEmailError, @NonNull EditText etPassword, @NonNull ImageView ivPasswordShow, @NonNull TextView tvPasswordError, @NonNull TextView tvSignin, @NonNull TextView tvGuestSignin, @NonNull TextView tvRegister, @NonNull TextView tvForget, @NonNull ImageView ivGoogle, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.pageBody = pageBody;
    this.etEmail = etEmail;
    this.tvEmailError = tvEmailError;
    this.etPassword = etPassword;
    this.ivPasswordShow = ivPasswordShow;
    this.tvPasswordError = tvPasswordError;
    this.tvSignin = tvSignin;
    this.tvGuestSignin = tvGuestSignin;
    this.tvRegister = tvRegister;
    this.tvForget = tvForget;
    this.ivGoogle = ivGoogle;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. False keeps the
    // root unattached, so this returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the child that was missing.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor. Because the
    // checks run in field order, only the first missing view is reported.
    missingId: {
      id = R.id.page_body;
      LinearLayout pageBody = ViewBindings.findChildViewById(rootView, id);
      if (pageBody == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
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

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tv_guest_signin;
      TextView tvGuestSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSignin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentSigninBinding((LinearLayout) rootView, pageBody, etEmail, tvEmailError, etPassword, ivPasswordShow, tvPasswordError, tvSignin, tvGuestSignin, tvRegister, tvForget, ivGoogle, tvPrivacy);
    }
    // For example, with et_email absent, id is R.id.et_email and the message ends with its full
    // resource name, of the form package:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

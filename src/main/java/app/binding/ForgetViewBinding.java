/*
 * Binds a form-style screen: a LinearLayout page body, an EditText with id et_email, a TextView
 * with id tv_error_tip, and submit and sign-in TextViews. The root is a LinearLayout. The inflate
 * methods inflate fragment_forget and pass the root to bind. bind looks up the five ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltevel.chaoshaodialect.R;

/**
 * View binding for the fragment_forget layout.
 */
public final class ForgetViewBinding implements ViewBinding {
  /**
   * Root LinearLayout that getRoot hands out for attaching to a window or fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so it is always a descendant view and never the root itself,
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout pageBody;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSignin;

  private ForgetViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pageBody, @NonNull EditText etEmail, @NonNull TextView tvErrorTip, @NonNull TextView tvSubmit, @NonNull TextView tvSignin) {
    this.rootView = rootView;
    this.pageBody = pageBody;
    this.etEmail = etEmail;
    this.tvErrorTip = tvErrorTip;
    this.tvSubmit = tvSubmit;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. When attachToParent is
    // true, the root is added to the parent here, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. For example, if tv_submit is missing, id stays
    // R.id.tv_submit and tv_signin is never looked up.
    int id;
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

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ForgetViewBinding((LinearLayout) rootView, pageBody, etEmail, tvErrorTip, tvSubmit, tvSignin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scan_login layout, giving typed access to a login button, an image, an inner
 * RelativeLayout and two TextViews. Both inflate forms create the tree and call bind. bind checks
 * the five ids in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws NullPointerException with the name of the first id it could not find.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id bt_Login; the field name drops the capital, but the id keeps it.
   */
  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageView imageView1;

  /**
   * A RelativeLayout inside the tree, separate from the private rootView returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBack;

  private ActivityScanLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull ImageView imageView1, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView textView2, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.imageView1 = imageView1;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView2;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the root is added to parent at most once, by
    // addView.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Order matters for diagnostics: if bt_Login and tv_back are both absent, only bt_Login is
      // reported.
      id = R.id.bt_Login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityScanLoginBinding((RelativeLayout) rootView, btLogin, imageView1,
          relativeLayout1, textView2, tvBack);
    }
    // Converts the id held at the break into a readable name, e.g. a missing textView2 gives
    // "Missing required view with ID: <package>:id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

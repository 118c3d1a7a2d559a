/*
 * Holds typed handles to the dialog_app_step_type layout under a LinearLayout root: two Buttons,
 * two ImageViews, two TextViews and a plain View. inflate builds the layout and bind resolves the
 * seven views one after another, throwing with the name of the first missing id. Otherwise bind
 * returns a binding in which every field is non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogAppStepTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvBindReminding;

  @NonNull
  public final TextView tvBindWarning;

  /**
   * view1 is typed as a plain View, so any view class with the id view1 satisfies the lookup, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  private DialogAppStepTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull TextView tvBindReminding, @NonNull TextView tvBindWarning, @NonNull View view1) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.tvBindReminding = tvBindReminding;
    this.tvBindWarning = tvBindWarning;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppStepTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppStepTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached; attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_app_step_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppStepTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run btn_left, btn_right, imageView1, imageView2, tv_bind_reminding,
    // tv_bind_warning, view1; for example, if only imageView2 and view1 are missing, the exception
    // names imageView2.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_bind_reminding;
      TextView tvBindReminding = ViewBindings.findChildViewById(rootView, id);
      if (tvBindReminding == null) {
        break missingId;
      }

      id = R.id.tv_bind_warning;
      TextView tvBindWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWarning == null) {
        break missingId;
      }

      // Here the generic lookup is assigned to View, so unlike the typed lookups above it cannot
      // fail with a ClassCastException; it fails only when the id is absent.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, which matches the return type of getRoot().
      return new DialogAppStepTypeBinding((LinearLayout) rootView, btnLeft, btnRight, imageView1,
          imageView2, tvBindReminding, tvBindWarning, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

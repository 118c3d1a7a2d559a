/*
 * Binds the password_show_dialog layout to typed fields. inflate turns the layout into a view tree
 * and always hands it to bind, which looks up four required children by ID under a RelativeLayout
 * root. If any of the four IDs is missing, inflation fails at once with a NullPointerException
 * that names the missing resource.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

public final class PasswordShowDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleHint;

  private PasswordShowDialogBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvResultHint, @NonNull TextView tvStart, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.line = line;
    this.tvResultHint = tvResultHint;
    this.tvStart = tvStart;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then added by hand, so the parent still
    // supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.password_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordShowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id
    // holding the first ID that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The cast expects the given view to be the layout's RelativeLayout root; any other type
      // throws ClassCastException.
      return new PasswordShowDialogBinding((RelativeLayout) rootView, line, tvResultHint, tvStart,
          tvTitleHint);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

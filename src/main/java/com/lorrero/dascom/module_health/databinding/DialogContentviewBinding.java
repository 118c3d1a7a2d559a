/*
 * Wraps the dialog_contentview layout, a RelativeLayout root with three TextViews. inflate creates
 * the tree, and bind looks up determine, message and title in that order, returning a binding only
 * when all three exist.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogContentviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogContentviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView determine,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.determine = determine;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    // In the single-argument form there is no parent, so the root gets no parent layout params and
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If message and title are both absent, the exception names message, because determine is
    // found first and message is the next check.
    missingId: {
      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; the three TextViews are stored as found,
      // with no text set here.
      return new DialogContentviewBinding((RelativeLayout) rootView, determine, message, title);
    }
    // Builds the message from the resource name, so a missing title reads as ...:id/title rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_theme_dialog layout, a RelativeLayout root holding an image, two divider views
 * and four text views. Both inflate overloads build the view tree without attaching it and add it
 * to the parent themselves only when asked. They then hand the root to bind, which looks up the
 * seven children by id in a fixed order. bind either returns a binding holding all seven or
 * throws, naming the first id it could not find.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class CommonThemeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleHint;

  private CommonThemeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull View insiderLine, @NonNull View line, @NonNull TextView tvEnd,
      @NonNull TextView tvResultHint, @NonNull TextView tvStart, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.insiderLine = insiderLine;
    this.line = line;
    this.tvEnd = tvEnd;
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
  public static CommonThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonThemeDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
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

      // Reached only when all seven lookups succeed; the cast requires the root itself to be a
      // RelativeLayout, else a ClassCastException follows even though every child was found.
      return new CommonThemeDialogBinding((RelativeLayout) rootView, imageView1, insiderLine, line,
          tvEnd, tvResultHint, tvStart, tvTitleHint);
    }
    // Example: if imageView1, insider_line and line are found but tv_end is not, id still holds
    // R.id.tv_end here and the message ends with a name of the form package:id/tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

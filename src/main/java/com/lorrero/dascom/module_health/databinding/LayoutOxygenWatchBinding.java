/*
 * Binds the oxygen watch layout and exposes its four children as final fields. The root is a
 * LinearLayout holding an ImageView, a nested LinearLayout and two TextViews. inflate builds the
 * tree and delegates to bind, which must find every child before constructing the binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutOxygenWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUseWatch;

  @NonNull
  public final LinearLayout llWatchTitle;

  @NonNull
  public final TextView tvOxygenAbout;

  @NonNull
  public final TextView tvSportsWatchTitle;

  /**
   * Called only from bind after all lookups succeed, so none of the four fields is ever null.
   */
  private LayoutOxygenWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseWatch,
      @NonNull LinearLayout llWatchTitle, @NonNull TextView tvOxygenAbout,
      @NonNull TextView tvSportsWatchTitle) {
    this.rootView = rootView;
    this.ivUseWatch = ivUseWatch;
    this.llWatchTitle = llWatchTitle;
    this.tvOxygenAbout = tvOxygenAbout;
    this.tvSportsWatchTitle = tvSportsWatchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOxygenWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment, so the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOxygenWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards keeps parent as a source of layout params
    // only. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_oxygen_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOxygenWatchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first absent id. For example, with iv_use_watch present and
    // ll_watch_title absent, the message names ll_watch_title and the two TextViews are never
    // looked up.
    missingId: {
      id = R.id.iv_use_watch;
      ImageView ivUseWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivUseWatch == null) {
        break missingId;
      }

      id = R.id.ll_watch_title;
      LinearLayout llWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_about;
      TextView tvOxygenAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenAbout == null) {
        break missingId;
      }

      id = R.id.tv_sports_watch_title;
      TextView tvSportsWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsWatchTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the lookups, so a root of another type throws
      // ClassCastException.
      return new LayoutOxygenWatchBinding((LinearLayout) rootView, ivUseWatch, llWatchTitle,
          tvOxygenAbout, tvSportsWatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the emotion watch layout, keeping its LinearLayout root plus one TextView and one
 * ImageView as fields. Instances come only from bind, reached directly or through either inflate
 * overload. bind returns only after both children are found.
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

public final class LayoutEmotionWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inUseWatch;

  @NonNull
  public final ImageView ivWatch;

  private LayoutEmotionWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView inUseWatch,
      @NonNull ImageView ivWatch) {
    this.rootView = rootView;
    this.inUseWatch = inUseWatch;
    this.ivWatch = ivWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent's layout
    // parameters apply while attachment stays under attachToParent. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_emotion_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in_use_watch first, then iv_watch, and id always holds the id just searched.
    // When one is absent, the break carries that id to the resource-name lookup, so the
    // NullPointerException message names that child; for example, only iv_watch is named when
    // in_use_watch was found.
    missingId: {
      id = R.id.in_use_watch;
      TextView inUseWatch = ViewBindings.findChildViewById(rootView, id);
      if (inUseWatch == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      return new LayoutEmotionWatchBinding((LinearLayout) rootView, inUseWatch, ivWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

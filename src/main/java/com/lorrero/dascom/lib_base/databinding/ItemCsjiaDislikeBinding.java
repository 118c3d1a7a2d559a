/*
 * Binds the item_csjia_dislike layout by inflating it or taking an existing root, finding the
 * dislike_tv text view and the line view under it, and holding them with the RelativeLayout root
 * in one immutable object. Both inflate overloads finish in bind, so every instance passes the
 * same lookup. A layout missing either id fails with an exception instead of giving a holder with
 * a null field.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemCsjiaDislikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dislikeTv;

  @NonNull
  public final View line;

  private ItemCsjiaDislikeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dislikeTv,
      @NonNull View line) {
    this.rootView = rootView;
    this.dislikeTv = dislikeTv;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsjiaDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsjiaDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params, and the root is added
    // by hand below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_csjia_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsjiaDislikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.dislike_tv;
      TextView dislikeTv = ViewBindings.findChildViewById(rootView, id);
      if (dislikeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type passed to bind
      // throws ClassCastException here.
      return new ItemCsjiaDislikeBinding((RelativeLayout) rootView, dislikeTv, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

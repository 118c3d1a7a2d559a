/*
 * Holds typed references to the views of the dialog_custom layout: a RelativeLayout root with a
 * ScrollView, a FrameLayout, three RelativeLayout sections and four TextViews. Both inflate
 * overloads end in bind, which looks up each view by id under the root and throws as soon as one
 * is absent. The object keeps no other state, so the references stay valid as long as the inflated
 * hierarchy is kept.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final RelativeLayout layoutKnown;

  @NonNull
  public final RelativeLayout layoutNotUpdate;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvShowText;

  /**
   * Reached only through bind, so every argument was found under the same root view.
   */
  private DialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull FrameLayout flLayout, @NonNull RelativeLayout layoutKnown,
      @NonNull RelativeLayout layoutNotUpdate, @NonNull RelativeLayout layoutUpdate,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvKnown,
      @NonNull TextView tvShowText) {
    this.rootView = rootView;
    this.content = content;
    this.flLayout = flLayout;
    this.layoutKnown = layoutKnown;
    this.layoutNotUpdate = layoutNotUpdate;
    this.layoutUpdate = layoutUpdate;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvKnown = tvKnown;
    this.tvShowText = tvShowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, while parent still supplies layout params. Attaching is done afterwards
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the id that was not found. For
    // example, if tv_2 is absent, id ends as R.id.tv_2 and tv_known and tv_show_text are never
    // searched.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.layout_known;
      RelativeLayout layoutKnown = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnown == null) {
        break missingId;
      }

      id = R.id.layout_not_update;
      RelativeLayout layoutNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotUpdate == null) {
        break missingId;
      }

      id = R.id.layout_update;
      RelativeLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here, after
      // every lookup has passed.
      return new DialogCustomBinding((RelativeLayout) rootView, content, flLayout, layoutKnown,
          layoutNotUpdate, layoutUpdate, tv1, tv2, tvKnown, tvShowText);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

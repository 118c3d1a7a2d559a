/*
 * Binds the dialog_distribution layout, whose RelativeLayout root holds a RelativeLayout content
 * area, a FrameLayout, three RelativeLayout sections and five TextViews. Inflating through either
 * overload and binding an existing root both go through bind. bind checks each of the ten children
 * by id and throws on the first absent one. Apart from the view references, the object holds no
 * state.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Public fields are final and set once in the constructor, so callers read views directly without
 * querying the hierarchy again.
 */
public final class DialogDistributionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout here, while the content field in DialogCustomBinding is a ScrollView,
   * so code handling both dialogs cannot share this field's type.
   */
  @NonNull
  public final RelativeLayout content;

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
  public final TextView tvBelow;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvShowText;

  private DialogDistributionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull FrameLayout flLayout,
      @NonNull RelativeLayout layoutKnown, @NonNull RelativeLayout layoutNotUpdate,
      @NonNull RelativeLayout layoutUpdate, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBelow, @NonNull TextView tvKnown, @NonNull TextView tvShowText) {
    this.rootView = rootView;
    this.content = content;
    this.flLayout = flLayout;
    this.layoutKnown = layoutKnown;
    this.layoutNotUpdate = layoutNotUpdate;
    this.layoutUpdate = layoutUpdate;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBelow = tvBelow;
    this.tvKnown = tvKnown;
    this.tvShowText = tvShowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root itself, which bind needs.
    // Attaching happens separately through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order. With tv_below missing, id holds R.id.tv_below at the break, and
    // the message reports that view even if tv_known and tv_show_text are also missing.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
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

      // All ten children were found by this point; the cast still fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogDistributionBinding((RelativeLayout) rootView, content, flLayout, layoutKnown,
          layoutNotUpdate, layoutUpdate, tv1, tv2, tvBelow, tvKnown, tvShowText);
    }
    // Resolves the int id to its resource name, such as one ending in id/tv_below, so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

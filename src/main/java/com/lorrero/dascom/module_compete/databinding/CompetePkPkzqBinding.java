/*
 * Wraps the compete_pk_pkzq layout in an object whose fields point straight at its views, so
 * callers skip repeated id lookups. Both inflate overloads end in bind, which checks every
 * required child, fails fast with the missing view's resource name, and only then runs the private
 * constructor. The root view is used twice, as rootView for getRoot and as llPkzq, so those two
 * fields hold the same LinearLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class CompetePkPkzqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPkzq;

  @NonNull
  public final ItemPkStateBinding pkState;

  @NonNull
  public final TextView tvPkMore;

  @NonNull
  public final TextView tvPkName;

  private CompetePkPkzqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPkzq,
      @NonNull ItemPkStateBinding pkState, @NonNull TextView tvPkMore,
      @NonNull TextView tvPkName) {
    this.rootView = rootView;
    this.llPkzq = llPkzq;
    this.pkState = pkState;
    this.tvPkMore = tvPkMore;
    this.tvPkName = tvPkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type, so callers need no cast when adding the root to a
    // container.
    return rootView;
  }

  @NonNull
  public static CompetePkPkzqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetePkPkzqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // and the addView below does the insertion; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.compete_pk_pkzq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetePkPkzqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // The root itself becomes llPkzq without any id lookup; a root that is not a LinearLayout
      // throws ClassCastException here, before any child is searched.
      LinearLayout llPkzq = (LinearLayout) rootView;

      id = R.id.pk_state;
      View pkState = ViewBindings.findChildViewById(rootView, id);
      if (pkState == null) {
        break missingId;
      }
      ItemPkStateBinding binding_pkState = ItemPkStateBinding.bind(pkState);

      id = R.id.tv_pk_more;
      TextView tvPkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMore == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      return new CompetePkPkzqBinding((LinearLayout) rootView, llPkzq, binding_pkState, tvPkMore,
          tvPkName);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_pk_name
    // gives a message ending in ":id/tv_pk_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

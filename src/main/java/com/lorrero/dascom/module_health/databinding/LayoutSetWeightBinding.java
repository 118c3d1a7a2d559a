/*
 * Binds the set-weight layout and exposes its eight children as final fields. The root is a
 * RelativeLayout, and the children include two EditTexts, two LinearLayouts, two TextViews, an
 * ImageView and a plain View. inflate creates the tree and passes it to bind, which looks up every
 * child by id in a fixed order before the private constructor runs. The first absent child aborts
 * the lookups with its resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutSetWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any view class carrying the id line satisfies the lookup. Callers get
   * no subtype methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only bind calls this, after all eight lookups succeed. The EditText, LinearLayout and TextView
   * parameters come in pairs of the same type, so their order must match the fields or views end
   * up silently swapped.
   */
  private LayoutSetWeightBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etWeight, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llWeight, @NonNull TextView tvCommit,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivClose = ivClose;
    this.line = line;
    this.llHeight = llHeight;
    this.llWeight = llWeight;
    this.tvCommit = tvCommit;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so parent only provides layout params. addView attaches
    // below and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_set_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetWeightBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // For example, if et_weight is the first absent child, id holds R.id.et_weight on exit, the
    // remaining six lookups are skipped and the message names et_weight.
    missingId: {
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only once all children were found.
      return new LayoutSetWeightBinding((RelativeLayout) rootView, etHeight, etWeight, ivClose,
          line, llHeight, llWeight, tvCommit, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

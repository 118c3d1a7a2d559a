/*
 * Binds the views of the temp_weight_child_layout resource, a RelativeLayout root with ten
 * required children, to typed fields. Both inflate overloads delegate to bind. bind resolves each
 * child by ID in a fixed order and calls the private constructor only when all were found;
 * otherwise it throws, naming the first missing ID.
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
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.module_health.view.WeightView;

public final class TempWeightChildLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlNullData;

  @NonNull
  public final RelativeLayout rlShowData;

  /**
   * The one field of the module's WeightView type; bind assigns the view found under
   * R.id.rl_showWeightView to it, so that ID must sit on a WeightView in the layout.
   */
  @NonNull
  public final WeightView rlShowWeightView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the module's RiseNumberTextView and resolved from R.id.tv_Weightvalue, whose capital
   * W must match the layout's ID exactly.
   */
  @NonNull
  public final RiseNumberTextView tvWeightvalue;

  /**
   * Private: only bind calls it, after its null checks.
   */
  private TempWeightChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlNullData, @NonNull RelativeLayout rlShowData,
      @NonNull WeightView rlShowWeightView, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView tvTime,
      @NonNull RiseNumberTextView tvWeightvalue) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.rlContainer = rlContainer;
    this.rlNullData = rlNullData;
    this.rlShowData = rlShowData;
    this.rlShowWeightView = rlShowWeightView;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvTime = tvTime;
    this.tvWeightvalue = tvWeightvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempWeightChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller is responsible for placing
    // getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempWeightChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not the parent. The
    // parent, if any, only shapes the root's layout params, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.temp_weight_child_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempWeightChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks to the code after it with id still set to the failing
    // ID. Falling through to the end is the only way a binding is returned.
    missingId: {
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_null_data;
      RelativeLayout rlNullData = ViewBindings.findChildViewById(rootView, id);
      if (rlNullData == null) {
        break missingId;
      }

      id = R.id.rl_show_data;
      RelativeLayout rlShowData = ViewBindings.findChildViewById(rootView, id);
      if (rlShowData == null) {
        break missingId;
      }

      id = R.id.rl_showWeightView;
      WeightView rlShowWeightView = ViewBindings.findChildViewById(rootView, id);
      if (rlShowWeightView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_Weightvalue;
      RiseNumberTextView tvWeightvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightvalue == null) {
        break missingId;
      }

      return new TempWeightChildLayoutBinding((RelativeLayout) rootView, relativeLayout1, rlContainer,
          rlNullData, rlShowData, rlShowWeightView, textView2, textView5, textView6, tvTime,
          tvWeightvalue);
    }
    // Resolves the int ID to its resource name; if only rl_show_data were absent, for example, the
    // message would end in id/rl_show_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of layout ai_plank_action_director so callers do not need
 * their own findViewById calls. There are two ways in: the inflate methods create the layout and
 * pass its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up every required child by id and creates the binding only after all the lookups succeed. The
 * private constructor only stores what bind found, so every public field is non-null and never
 * changes afterwards.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class AiPlankActionDirectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlankAction;

  @NonNull
  public final TextView tvSquat1;

  @NonNull
  public final TextView tvSquat10;

  @NonNull
  public final TextView tvSquat11;

  @NonNull
  public final TextView tvSquat12;

  @NonNull
  public final TextView tvSquat2;

  @NonNull
  public final TextView tvSquat4;

  @NonNull
  public final TextView tvSquat5;

  @NonNull
  public final TextView tvSquat7;

  @NonNull
  public final TextView tvSquat8;

  @NonNull
  public final TextView tvSquat9;

  private AiPlankActionDirectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlankAction, @NonNull TextView tvSquat1, @NonNull TextView tvSquat10,
      @NonNull TextView tvSquat11, @NonNull TextView tvSquat12, @NonNull TextView tvSquat2,
      @NonNull TextView tvSquat4, @NonNull TextView tvSquat5, @NonNull TextView tvSquat7,
      @NonNull TextView tvSquat8, @NonNull TextView tvSquat9) {
    this.rootView = rootView;
    this.llPlankAction = llPlankAction;
    this.tvSquat1 = tvSquat1;
    this.tvSquat10 = tvSquat10;
    this.tvSquat11 = tvSquat11;
    this.tvSquat12 = tvSquat12;
    this.tvSquat2 = tvSquat2;
    this.tvSquat4 = tvSquat4;
    this.tvSquat5 = tvSquat5;
    this.tvSquat7 = tvSquat7;
    this.tvSquat8 = tvSquat8;
    this.tvSquat9 = tvSquat9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPlankActionDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPlankActionDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params,
    // and the call returns the new view rather than parent. The addView below does the attaching,
    // so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ai_plank_action_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPlankActionDirectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookups follow the lexical order of the field names, so tv_squat_10 is checked before
    // tv_squat_2, and when several views are absent only the first in this order is named.
    missingId: {
      id = R.id.ll_plank_action;
      // findChildViewById searches the views below rootView, so the root itself never matches
      // here.
      LinearLayout llPlankAction = ViewBindings.findChildViewById(rootView, id);
      if (llPlankAction == null) {
        break missingId;
      }

      id = R.id.tv_squat_1;
      TextView tvSquat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat1 == null) {
        break missingId;
      }

      id = R.id.tv_squat_10;
      TextView tvSquat10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat10 == null) {
        break missingId;
      }

      id = R.id.tv_squat_11;
      TextView tvSquat11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat11 == null) {
        break missingId;
      }

      id = R.id.tv_squat_12;
      TextView tvSquat12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat12 == null) {
        break missingId;
      }

      id = R.id.tv_squat_2;
      TextView tvSquat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat2 == null) {
        break missingId;
      }

      id = R.id.tv_squat_4;
      TextView tvSquat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat4 == null) {
        break missingId;
      }

      id = R.id.tv_squat_5;
      TextView tvSquat5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat5 == null) {
        break missingId;
      }

      id = R.id.tv_squat_7;
      TextView tvSquat7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat7 == null) {
        break missingId;
      }

      id = R.id.tv_squat_8;
      TextView tvSquat8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat8 == null) {
        break missingId;
      }

      id = R.id.tv_squat_9;
      TextView tvSquat9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat9 == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new AiPlankActionDirectorBinding((LinearLayout) rootView, llPlankAction, tvSquat1,
          tvSquat10, tvSquat11, tvSquat12, tvSquat2, tvSquat4, tvSquat5, tvSquat7, tvSquat8,
          tvSquat9);
    }
    // id still holds the constant of the lookup that broke out, and getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

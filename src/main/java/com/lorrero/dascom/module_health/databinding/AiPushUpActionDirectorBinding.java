/*
 * Gives typed access to the children of layout ai_push_up_action_director: one LinearLayout and
 * thirteen TextViews. The inflate overloads create the layout and pass its root to bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves each child under
 * that root and builds the binding only when none is absent, so each public field is non-null and
 * final once an instance exists. This class uses the same R.id.tv_squat_* constants as the plank
 * binding. That causes no clash, because each lookup is limited to the root passed to bind.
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

public final class AiPushUpActionDirectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSquatAction;

  @NonNull
  public final TextView tvSquat1;

  @NonNull
  public final TextView tvSquat10;

  @NonNull
  public final TextView tvSquat13;

  @NonNull
  public final TextView tvSquat14;

  @NonNull
  public final TextView tvSquat15;

  @NonNull
  public final TextView tvSquat2;

  @NonNull
  public final TextView tvSquat3;

  @NonNull
  public final TextView tvSquat4;

  @NonNull
  public final TextView tvSquat5;

  @NonNull
  public final TextView tvSquat6;

  @NonNull
  public final TextView tvSquat7;

  @NonNull
  public final TextView tvSquat8;

  @NonNull
  public final TextView tvSquat9;

  private AiPushUpActionDirectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSquatAction, @NonNull TextView tvSquat1, @NonNull TextView tvSquat10,
      @NonNull TextView tvSquat13, @NonNull TextView tvSquat14, @NonNull TextView tvSquat15,
      @NonNull TextView tvSquat2, @NonNull TextView tvSquat3, @NonNull TextView tvSquat4,
      @NonNull TextView tvSquat5, @NonNull TextView tvSquat6, @NonNull TextView tvSquat7,
      @NonNull TextView tvSquat8, @NonNull TextView tvSquat9) {
    this.rootView = rootView;
    this.llSquatAction = llSquatAction;
    this.tvSquat1 = tvSquat1;
    this.tvSquat10 = tvSquat10;
    this.tvSquat13 = tvSquat13;
    this.tvSquat14 = tvSquat14;
    this.tvSquat15 = tvSquat15;
    this.tvSquat2 = tvSquat2;
    this.tvSquat3 = tvSquat3;
    this.tvSquat4 = tvSquat4;
    this.tvSquat5 = tvSquat5;
    this.tvSquat6 = tvSquat6;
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
  public static AiPushUpActionDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPushUpActionDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // and still return the new view itself. Attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_push_up_action_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPushUpActionDirectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Falling through to the end of this block means every lookup succeeded. A break leaves the
    // block with id set to the view that was not found.
    missingId: {
      id = R.id.ll_squat_action;
      LinearLayout llSquatAction = ViewBindings.findChildViewById(rootView, id);
      if (llSquatAction == null) {
        break missingId;
      }

      // Lookup order is lexical by field name, so tv_squat_10, 13, 14 and 15 are checked before
      // tv_squat_2. If tv_squat_13 and tv_squat_3 are both absent, only tv_squat_13 is reported.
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

      id = R.id.tv_squat_13;
      TextView tvSquat13 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat13 == null) {
        break missingId;
      }

      id = R.id.tv_squat_14;
      TextView tvSquat14 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat14 == null) {
        break missingId;
      }

      id = R.id.tv_squat_15;
      TextView tvSquat15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat15 == null) {
        break missingId;
      }

      id = R.id.tv_squat_2;
      TextView tvSquat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat2 == null) {
        break missingId;
      }

      id = R.id.tv_squat_3;
      TextView tvSquat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat3 == null) {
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

      id = R.id.tv_squat_6;
      TextView tvSquat6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat6 == null) {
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

      // The root is cast only at this point, so a wrong root type surfaces as ClassCastException,
      // and only when every child id was found.
      return new AiPushUpActionDirectorBinding((LinearLayout) rootView, llSquatAction, tvSquat1,
          tvSquat10, tvSquat13, tvSquat14, tvSquat15, tvSquat2, tvSquat3, tvSquat4, tvSquat5,
          tvSquat6, tvSquat7, tvSquat8, tvSquat9);
    }
    // The numeric id is turned back into its resource name so the error names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_information_confrim layout: a LinearLayout root and nine TextViews, resolved
 * by id in bind and stored in public non-null fields. The inflate overloads inflate with
 * attachToRoot false, add the root to a parent only when asked, and pass it to bind. bind either
 * returns a fully filled binding or throws a NullPointerException naming the first id it could not
 * find. Callers then read or set the text on the fields directly, with no further lookups.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityInformationConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other eight TextView fields, set once by the constructor and never null once bind has
   * returned.
   */
  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvFastBlood;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSlowBlood;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvWaist;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private: the lookups and null checks in bind run first, so every argument reaching here is
   * already non-null.
   */
  private ActivityInformationConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirth, @NonNull TextView tvDia, @NonNull TextView tvFastBlood,
      @NonNull TextView tvHeight, @NonNull TextView tvSex, @NonNull TextView tvSlowBlood,
      @NonNull TextView tvSys, @NonNull TextView tvWaist, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvBirth = tvBirth;
    this.tvDia = tvDia;
    this.tvFastBlood = tvFastBlood;
    this.tvHeight = tvHeight;
    this.tvSex = tvSex;
    this.tvSlowBlood = tvSlowBlood;
    this.tvSys = tvSys;
    this.tvWaist = tvWaist;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_information_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationConfrimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break leaves id naming the missing view; for example,
    // with tv_birth and tv_dia present but tv_fast_blood absent, id is R.id.tv_fast_blood when the
    // block exits and the remaining six lookups are skipped.
    missingId: {
      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_dia;
      TextView tvDia = ViewBindings.findChildViewById(rootView, id);
      if (tvDia == null) {
        break missingId;
      }

      id = R.id.tv_fast_blood;
      TextView tvFastBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvFastBlood == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_slow_blood;
      TextView tvSlowBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowBlood == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_waist;
      TextView tvWaist = ViewBindings.findChildViewById(rootView, id);
      if (tvWaist == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new ActivityInformationConfrimBinding((LinearLayout) rootView, tvBirth, tvDia,
          tvFastBlood, tvHeight, tvSex, tvSlowBlood, tvSys, tvWaist, tvWeight);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the temp_blood_type_popup layout, a LinearLayout container and three text
 * entries, held in final fields that bind fills once. inflate creates the view tree and passes its
 * root to bind, which looks up each id in turn and either constructs the binding or throws, naming
 * the first missing view.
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

public final class TempBloodTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final TextView tvBaseBlood;

  @NonNull
  public final TextView tvMorningBlood;

  @NonNull
  public final TextView tvNightBlood;

  private TempBloodTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBloodType, @NonNull TextView tvBaseBlood,
      @NonNull TextView tvMorningBlood, @NonNull TextView tvNightBlood) {
    this.rootView = rootView;
    this.llBloodType = llBloodType;
    this.tvBaseBlood = tvBaseBlood;
    this.tvMorningBlood = tvMorningBlood;
    this.tvNightBlood = tvNightBlood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBloodTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBloodTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; attachment happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_blood_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBloodTypePopupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, ll_bloodType first, so when several views are missing the
      // exception reports the earliest one.
      id = R.id.ll_bloodType;
      LinearLayout llBloodType = ViewBindings.findChildViewById(rootView, id);
      if (llBloodType == null) {
        break missingId;
      }

      id = R.id.tv_baseBlood;
      TextView tvBaseBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBlood == null) {
        break missingId;
      }

      id = R.id.tv_morningBlood;
      TextView tvMorningBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningBlood == null) {
        break missingId;
      }

      id = R.id.tv_nightBlood;
      TextView tvNightBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvNightBlood == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // four lookups succeed.
      return new TempBloodTypePopupBinding((LinearLayout) rootView, llBloodType, tvBaseBlood,
          tvMorningBlood, tvNightBlood);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing
    // tv_nightBlood yields a message ending in id/tv_nightBlood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

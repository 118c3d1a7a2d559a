/*
 * Wraps the official section layout, a LinearLayout root containing a title row and a
 * NoScrollListview. Callers either inflate R.layout.layout_compete_official through an inflate
 * overload or pass an existing view to bind. bind checks lv_official and then rl_official_title,
 * and builds the binding only when both exist. llOfficial and getRoot return the same root view.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOfficial;

  @NonNull
  public final NoScrollListview lvOfficial;

  @NonNull
  public final RelativeLayout rlOfficialTitle;

  private LayoutCompeteOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOfficial, @NonNull NoScrollListview lvOfficial,
      @NonNull RelativeLayout rlOfficialTitle) {
    this.rootView = rootView;
    this.llOfficial = llOfficial;
    this.lvOfficial = lvOfficial;
    this.rlOfficialTitle = rlOfficialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so bind always receives
    // the inflated LinearLayout. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_compete_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteOfficialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the child ids are checked.
      LinearLayout llOfficial = (LinearLayout) rootView;

      id = R.id.lv_official;
      NoScrollListview lvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (lvOfficial == null) {
        break missingId;
      }

      // Reached only after lv_official was found; if both views are absent, the message names
      // lv_official.
      id = R.id.rl_official_title;
      RelativeLayout rlOfficialTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialTitle == null) {
        break missingId;
      }

      return new LayoutCompeteOfficialBinding((LinearLayout) rootView, llOfficial, lvOfficial,
          rlOfficialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sport_entries_sel_target layout: a check box and two text views under a
 * RelativeLayout root. Either inflate overload passes the inflated root to bind, which looks the
 * children up by ID. rlMain is not a separate child but the root itself, so it and getRoot()
 * return the same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemSportEntriesSelTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  private ItemSportEntriesSelTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout rlMain, @NonNull TextView tvNum,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlMain = rlMain;
    this.tvNum = tvNum;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportEntriesSelTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportEntriesSelTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_sport_entries_sel_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportEntriesSelTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so no null check or id update is needed. A
      // root that is not a RelativeLayout throws ClassCastException here, before tv_num is
      // searched.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same reference as rlMain.
      return new ItemSportEntriesSelTargetBinding((RelativeLayout) rootView, checkbox, rlMain,
          tvNum, tvState);
    }
    // Reached only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

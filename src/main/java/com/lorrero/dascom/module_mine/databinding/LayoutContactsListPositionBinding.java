/*
 * Binds the contacts list position layout, whose whole content is a single TextView root with no
 * children to look up. bind only checks for null and casts, so this holder's one view is the one
 * returned by getRoot.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_mine.R;

public final class LayoutContactsListPositionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutContactsListPositionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsListPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsListPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself rather than the parent; addView then attaches
    // it when requested, needing a non-null parent.
    View root = inflater.inflate(R.layout.layout_contacts_list_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsListPositionBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below and leave getRoot returning null, so it is rejected
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type throws ClassCastException.
    return new LayoutContactsListPositionBinding((TextView) rootView);
  }
}

/*
 * Holds references to the views of the layout_body_record layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind, which finds the
 * RecyclerView and the tv_load_more container by id and casts the root for nsvDelete. Binding
 * stops with an exception if either child is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutBodyRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView lvMember;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsvDelete;

  /**
   * Typed as LinearLayout, so the view with id tv_load_more must be a LinearLayout, or the
   * lookup's implicit cast throws.
   */
  @NonNull
  public final LinearLayout tvLoadMore;

  private LayoutBodyRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView lvMember, @NonNull NestedScrollView nsvDelete,
      @NonNull LinearLayout tvLoadMore) {
    this.rootView = rootView;
    this.lvMember = lvMember;
    this.nsvDelete = nsvDelete;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this return the layout's own root; when attachToParent is
    // true, the root is added to parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_body_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyRecordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // lv_member is checked before the root cast, so a missing lv_member is reported even if the
      // root is not a NestedScrollView.
      id = R.id.lv_member;
      RecyclerView lvMember = ViewBindings.findChildViewById(rootView, id);
      if (lvMember == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root.
      NestedScrollView nsvDelete = (NestedScrollView) rootView;

      id = R.id.tv_load_more;
      LinearLayout tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new LayoutBodyRecordBinding((NestedScrollView) rootView, lvMember, nsvDelete,
          tvLoadMore);
    }
    // Builds the package:type/entry name of the id whose lookup returned null, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_no_more_data layout: a RelativeLayout root with one tvNoMore TextView. inflate
 * builds the tree and delegates to bind, which casts the root, finds the text view and builds the
 * binding. rlNoMoreData and getRoot give the same view.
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

public final class BottomNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlNoMoreData;

  @NonNull
  public final TextView tvNoMore;

  private BottomNoMoreDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoMoreData, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.rlNoMoreData = rlNoMoreData;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attachment depends on attachToParent.
    View root = inflater.inflate(R.layout.bottom_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore throws
      // ClassCastException first, and id, still unassigned, is read only after a break, which can
      // only follow its assignment.
      RelativeLayout rlNoMoreData = (RelativeLayout) rootView;

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new BottomNoMoreDataBinding((RelativeLayout) rootView, rlNoMoreData, tvNoMore);
    }
    // Only tv_no_more can break out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

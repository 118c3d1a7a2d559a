/*
 * Binds the coin child layout, a LinearLayout root containing one MyListView, into a typed holder.
 * inflate hands the inflated root to bind, which requires the list view to be present and throws
 * with its resource name if it is not.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.module_mine.R;

public final class LayoutCoinChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listview;

  private LayoutCoinChildBinding(@NonNull LinearLayout rootView, @NonNull MyListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; with
    // attachToParent true the parent receives it through addView and must be non-null.
    View root = inflater.inflate(R.layout.layout_coin_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list view is searched for below the root under the id name "listview"; if it is absent
      // the block is left with this id set.
      id = R.id.listview;
      MyListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutCoinChildBinding((LinearLayout) rootView, listview);
    }
    // The int id is converted back to its resource name so the exception states which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

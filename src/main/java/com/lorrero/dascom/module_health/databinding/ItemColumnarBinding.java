/*
 * Binds the R.layout.item_columnar layout, a LinearLayout root that wraps one ColumnarView from
 * this module's view package. inflate builds the hierarchy, and bind resolves the ColumnarView by
 * ID, throwing if it is absent.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.ColumnarView;

public final class ItemColumnarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColumnarView columnar;

  private ItemColumnarBinding(@NonNull LinearLayout rootView, @NonNull ColumnarView columnar) {
    this.rootView = rootView;
    this.columnar = columnar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_columnar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.columnar;
      // The found view is assigned to a ColumnarView variable. A view of another class carrying
      // the columnar ID therefore fails with ClassCastException rather than the missing-view
      // error.
      ColumnarView columnar = ViewBindings.findChildViewById(rootView, id);
      if (columnar == null) {
        break missingId;
      }

      return new ItemColumnarBinding((LinearLayout) rootView, columnar);
    }
    // The message uses the resource entry name, for example one ending in id/columnar, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the health_item_classify layout, a RelativeLayout root with one text view, tvClassify.
 * inflate builds the layout and passes it to bind. bind looks up tv_classify below the root and
 * returns a binding, or throws a NullPointerException naming the id when the view is absent.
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

public final class HealthItemClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClassify;

  private HealthItemClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClassify) {
    this.rootView = rootView;
    this.tvClassify = tvClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_item_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemClassifyBinding bind(@NonNull View rootView) {
    int id;
    // If tv_classify is absent, the break leaves id set to it, and the exception message ends with
    // its full resource name, such as package:id/tv_classify.
    missingId: {
      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even though the
      // child was found.
      return new HealthItemClassifyBinding((RelativeLayout) rootView, tvClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

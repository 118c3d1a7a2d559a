/*
 * Binds the new-classify fragment layout, holding its RelativeLayout root and a NoScrollGridView.
 * Both inflate overloads route through bind, which requires gv_list to exist beneath the root
 * before building the binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.module_health.R;

public final class LayoutFragmentNewClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollGridView gvList;

  private LayoutFragmentNewClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollGridView gvList) {
    this.rootView = rootView;
    this.gvList = gvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only lends layout parameters, and attachToParent
    // decides the addView below. That addView throws NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.layout_fragment_new_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNewClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the search so the error path can turn it into a resource name, and gv_list
    // is the only id that can appear in the message. The cast to RelativeLayout throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.gv_list;
      NoScrollGridView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      return new LayoutFragmentNewClassifyBinding((RelativeLayout) rootView, gvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

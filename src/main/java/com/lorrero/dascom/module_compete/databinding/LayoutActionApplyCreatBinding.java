/*
 * Binds the layout_action_apply_creat layout: a LinearLayout root with one required RelativeLayout
 * child, llActionCustomized. inflate builds the tree and defers to bind. bind returns an instance
 * only after finding that child; otherwise it throws with the missing id's name.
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

import com.lorrero.dascom.module_compete.R;

/**
 * Action apply creat 资源文件
 */
public final class LayoutActionApplyCreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llActionCustomized;

  private LayoutActionApplyCreatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llActionCustomized) {
    this.rootView = rootView;
    this.llActionCustomized = llActionCustomized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionApplyCreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionApplyCreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. The optional addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.layout_action_apply_creat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionApplyCreatBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold ll_action_customized when the error path is reached.
    int id;
    missingId: {
      id = R.id.ll_action_customized;
      RelativeLayout llActionCustomized = ViewBindings.findChildViewById(rootView, id);
      if (llActionCustomized == null) {
        break missingId;
      }

      // The field's RelativeLayout type differs from its ll prefix; the lookup result is assigned
      // to RelativeLayout, so the view under that id must be one.
      return new LayoutActionApplyCreatBinding((LinearLayout) rootView, llActionCustomized);
    }
    // The resulting message ends in id/ll_action_customized.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

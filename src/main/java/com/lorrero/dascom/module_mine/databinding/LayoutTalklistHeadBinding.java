/*
 * Binds the layout_talklist_head tree, a LinearLayout root with an animationiamge ImageView and a
 * head_contentlayout RelativeLayout. bind resolves both by ID before constructing, and the inflate
 * overloads create the tree and delegate to bind.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class LayoutTalklistHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationiamge;

  @NonNull
  public final RelativeLayout headContentlayout;

  private LayoutTalklistHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationiamge, @NonNull RelativeLayout headContentlayout) {
    this.rootView = rootView;
    this.animationiamge = animationiamge;
    this.headContentlayout = headContentlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalklistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalklistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than parent depends on attachToRoot being false. parent only
    // supplies layout params here, and the root is attached to it through addView when asked.
    View root = inflater.inflate(R.layout.layout_talklist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalklistHeadBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order. If animationiamge is absent, the block exits before
    // head_contentlayout is searched, and id still names animationiamge.
    missingId: {
      id = R.id.animationiamge;
      ImageView animationiamge = ViewBindings.findChildViewById(rootView, id);
      if (animationiamge == null) {
        break missingId;
      }

      id = R.id.head_contentlayout;
      RelativeLayout headContentlayout = ViewBindings.findChildViewById(rootView, id);
      if (headContentlayout == null) {
        break missingId;
      }

      // rootView is cast directly because findChildViewById only searches its descendants, and a
      // root that is not a LinearLayout throws ClassCastException.
      return new LayoutTalklistHeadBinding((LinearLayout) rootView, animationiamge,
          headContentlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

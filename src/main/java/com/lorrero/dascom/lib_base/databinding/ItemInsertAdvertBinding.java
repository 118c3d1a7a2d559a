/*
 * Holds the views of the item_insert_advert layout: the advert_close text view, the
 * trends_ad_container frame, and the RelativeLayout root, which is exposed both through getRoot
 * and as advertRl. Both inflate overloads hand the new root to bind. bind checks the two looked-up
 * children in order and throws, naming the first one that is absent.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemInsertAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advertClose;

  /**
   * This is the same object as rootView. bind assigns it straight from the root, not by lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout advertRl;

  @NonNull
  public final FrameLayout trendsAdContainer;

  private ItemInsertAdvertBinding(@NonNull RelativeLayout rootView, @NonNull TextView advertClose,
      @NonNull RelativeLayout advertRl, @NonNull FrameLayout trendsAdContainer) {
    this.rootView = rootView;
    this.advertClose = advertClose;
    this.advertRl = advertRl;
    this.trendsAdContainer = trendsAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsertAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsertAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching, so parent only gives layout params.
    // The explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insert_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsertAdvertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.advert_close;
      TextView advertClose = ViewBindings.findChildViewById(rootView, id);
      if (advertClose == null) {
        break missingId;
      }

      // The root itself fills this role, so no search is made and id is not changed. A root of
      // another type throws ClassCastException here.
      RelativeLayout advertRl = (RelativeLayout) rootView;

      id = R.id.trends_ad_container;
      FrameLayout trendsAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendsAdContainer == null) {
        break missingId;
      }

      return new ItemInsertAdvertBinding((RelativeLayout) rootView, advertClose, advertRl,
          trendsAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

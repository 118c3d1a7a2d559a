/*
 * Binds R.layout.activity_collection to typed fields. These are a TabLayout, a ViewPager, a title
 * bar LinearLayout, a status bar TextView, a background ImageView and a plain View. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up six ids in order and
 * builds the instance once all are found. Otherwise it throws a NullPointerException that names
 * the first absent id. No other layout is included, so every field is a direct view reference.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.module_mine.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionBackgroundImage;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View collectionBackgroundView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and only after all six lookups have succeeded.
   */
  private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionBackgroundImage, @NonNull View collectionBackgroundView,
      @NonNull LinearLayout llTitleBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.collectionBackgroundImage = collectionBackgroundImage;
    this.collectionBackgroundView = collectionBackgroundView;
    this.llTitleBar = llTitleBar;
    this.tabLayout = tabLayout;
    this.tvStatusBar = tvStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break out of this block leaves the first missing
    // id for the message. Each assignment also casts the found view to the declared type. An id on
    // a view of another class therefore throws ClassCastException, not this missing-id exception.
    missingId: {
      id = R.id.collection_background_image;
      ImageView collectionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionBackgroundImage == null) {
        break missingId;
      }

      id = R.id.collection_background_view;
      View collectionBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (collectionBackgroundView == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // tabLayout and viewPager use camel-case ids, unlike the snake-case ids around them. A
      // rename in the layout must be matched here.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ActivityCollectionBinding((RelativeLayout) rootView, collectionBackgroundImage,
          collectionBackgroundView, llTitleBar, tabLayout, tvStatusBar, viewPager);
    }
    // Reports the missing id by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two named views of fragment_food_photo_wall, a gray default text and a
 * pull-to-refresh scroll view, under a RelativeLayout root. inflate builds the tree and hands it
 * to bind, which resolves both views by id and throws if either is missing.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

public final class FragmentFoodPhotoWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final PullToRefreshScrollView pull2refresh;

  private FragmentFoodPhotoWallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText,
      @NonNull PullToRefreshScrollView pull2refresh) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.pull2refresh = pull2refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // the addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_food_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodPhotoWallBinding bind(@NonNull View rootView) {
    int id;
    // The text is checked before the scroll view, so when both are absent the message names
    // default_background_gray_text.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the id resolves only within this layout's tree.
      id = R.id.pull_2refresh;
      PullToRefreshScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException.
      return new FragmentFoodPhotoWallBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          pull2refresh);
    }
    // id holds whichever lookup failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

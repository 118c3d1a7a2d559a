/*
 * Wraps the item_thumb_people layout, rooted at a LinearLayout, in a holder for its single
 * TextView. Each inflate overload inflates the layout and hands the root to bind, which finds the
 * child by id and either builds the holder or throws a NullPointerException naming the missing id.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

@SuppressWarnings("all")
public final class ItemThumbPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvThumbPeople;

  private ItemThumbPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvThumbPeople) {
    this.rootView = rootView;
    this.tvThumbPeople = tvThumbPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to addView, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_thumb_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbPeopleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_thumb_people;
      TextView tvThumbPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbPeople == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemThumbPeopleBinding((LinearLayout) rootView, tvThumbPeople);
    }
    // Turns the int id into its resource name, such as one ending in id/tv_thumb_people, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_health_card layout to final fields: a background image and view, two
 * RecyclerView fields, and an included title bar wrapped in Title9Binding from the base library.
 * inflate delegates to bind, which resolves each id in order and wraps the title include. If any
 * id is missing, bind throws and names the first one.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title9Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivityHealthCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView healthCardBackgroundImage;

  @NonNull
  public final View healthCardBackgroundView;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvEdit;

  /**
   * A nested binding for the included title, not its raw view; the title's own views are reached
   * through this object.
   */
  @NonNull
  public final Title9Binding topTitle;

  private ActivityHealthCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView healthCardBackgroundImage, @NonNull View healthCardBackgroundView,
      @NonNull RecyclerView rvAdd, @NonNull RecyclerView rvEdit, @NonNull Title9Binding topTitle) {
    this.rootView = rootView;
    this.healthCardBackgroundImage = healthCardBackgroundImage;
    this.healthCardBackgroundView = healthCardBackgroundView;
    this.rvAdd = rvAdd;
    this.rvEdit = rvEdit;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches the root when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves the missing view's id for the
    // message below. Lookups stop at the first miss.
    missingId: {
      id = R.id.health_card_background_image;
      ImageView healthCardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_card_background_view;
      View healthCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.topTitle;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Title9Binding.bind is reached only after the null check above, so it never receives null.
      Title9Binding binding_topTitle = Title9Binding.bind(topTitle);

      // Requires the layout's root element to be a RelativeLayout, or the cast throws a
      // ClassCastException.
      return new ActivityHealthCardBinding((RelativeLayout) rootView, healthCardBackgroundImage,
          healthCardBackgroundView, rvAdd, rvEdit, binding_topTitle);
    }
    // Reports the resource name of the first id not found, for example a name ending in id/rv_edit
    // when only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_gallery layout: a PhotoViewPager and two
 * TextViews under a LinearLayout root that is also exposed as llGallery. inflate builds the tree
 * and passes it to bind. bind finds the children by id, throwing at the first missing one, and
 * wraps the references in an immutable holder.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.view.PhotoViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhotoViewPager. The unchecked lookup throws ClassCastException if images_view is
   * another kind of view.
   */
  @NonNull
  public final PhotoViewPager imagesView;

  /**
   * The root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final TextView tvAllImg;

  @NonNull
  public final TextView tvCurrent;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoViewPager imagesView, @NonNull LinearLayout llGallery,
      @NonNull TextView tvAllImg, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.imagesView = imagesView;
    this.llGallery = llGallery;
    this.tvAllImg = tvAllImg;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the branch below attaches the root when
    // attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is kept current so that the exception below can name whichever lookup failed.
      id = R.id.images_view;
      PhotoViewPager imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout fails with
      // ClassCastException only when images_view was found; otherwise the missing-view exception
      // comes first.
      LinearLayout llGallery = (LinearLayout) rootView;

      id = R.id.tv_all_img;
      TextView tvAllImg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllImg == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llGallery.
      return new ActivityGalleryBinding((LinearLayout) rootView, imagesView, llGallery, tvAllImg,
          tvCurrent);
    }
    // For example, if tv_current is absent, id still holds R.id.tv_current here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the temp_item_grid_media layout, a RelativeLayout root with four
 * ImageViews under check_media, media_image, media_mark and video_image. inflate creates the
 * layout and hands the root to bind. bind searches for each child in that order and builds the
 * binding only once all four are found. The first missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class TempItemGridMediaBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMedia;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ImageView mediaMark;

  @NonNull
  public final ImageView videoImage;

  private TempItemGridMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMedia, @NonNull ImageView mediaImage, @NonNull ImageView mediaMark,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.checkMedia = checkMedia;
    this.mediaImage = mediaImage;
    this.mediaMark = mediaMark;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemGridMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemGridMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root through addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_item_grid_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemGridMediaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so a break sends the name of the
    // missing view to the exception; if only video_image is missing, the first three checks pass
    // and the message names R.id.video_image.
    missingId: {
      id = R.id.check_media;
      ImageView checkMedia = ViewBindings.findChildViewById(rootView, id);
      if (checkMedia == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_mark;
      ImageView mediaMark = ViewBindings.findChildViewById(rootView, id);
      if (mediaMark == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new TempItemGridMediaBinding((RelativeLayout) rootView, checkMedia, mediaImage,
          mediaMark, videoImage);
    }
    // Entered only through a break; getResourceName converts id into its readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single-image item whose LinearLayout root holds one rounded image view. inflate creates
 * the tree and hands the root to bind. bind requires the album_image child and throws with that
 * id's resource name when the child is missing.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class ItemTalkPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView albumImage;

  private ItemTalkPicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView albumImage) {
    this.rootView = rootView;
    this.albumImage = albumImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are left unresolved until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent-derived layout
    // parameters and still returns it for bind.
    View root = inflater.inflate(R.layout.item_talk_pic, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkPicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.album_image;
      // This looks up the same R.id.album_image that ItemOtherTalkPicBinding uses, but assigns the
      // result to RoundAngleImageView, so a plain ImageView with that id throws ClassCastException
      // here.
      RoundAngleImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ItemTalkPicBinding((LinearLayout) rootView, albumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

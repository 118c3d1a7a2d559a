/*
 * Binds a single-image item: a LinearLayout root holding one ImageView. inflate builds the tree
 * and calls bind on the root. bind requires the iv_talk_img child and throws with that id's
 * resource name if it is absent.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ItemTalkImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTalkImg;

  private ItemTalkImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTalkImg) {
    this.rootView = rootView;
    this.ivTalkImg = ivTalkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root apply only once the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters while attach is set to false, so the item root is returned
    // to bind.
    View root = inflater.inflate(R.layout.item_talk_img, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkImgBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Only one lookup, so a failure always reports R.id.iv_talk_img.
    missingId: {
      id = R.id.iv_talk_img;
      ImageView ivTalkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTalkImgBinding((LinearLayout) rootView, ivTalkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

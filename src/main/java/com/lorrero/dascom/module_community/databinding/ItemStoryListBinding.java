/*
 * Binds one item_story_list row: a RelativeLayout root holding a rounded image and a text view.
 * inflate creates the tree and calls bind on the root. bind finds im_story and then tv_story, and
 * builds the binding only if both are present; otherwise it throws with the first missing id's
 * resource name.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class ItemStoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView imStory;

  @NonNull
  public final TextView tvStory;

  private ItemStoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView imStory, @NonNull TextView tvStory) {
    this.rootView = rootView;
    this.imStory = imStory;
    this.tvStory = tvStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the row root are not applied until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but does not attach, so the row root is what
    // bind receives.
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if im_story is absent the block breaks at once, and the error names im_story even
    // when tv_story is absent too.
    missingId: {
      id = R.id.im_story;
      RoundAngleImageView imStory = ViewBindings.findChildViewById(rootView, id);
      if (imStory == null) {
        break missingId;
      }

      id = R.id.tv_story;
      TextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; a root that is not a RelativeLayout then throws
      // ClassCastException.
      return new ItemStoryListBinding((RelativeLayout) rootView, imStory, tvStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its package:id/name form so the message shows which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

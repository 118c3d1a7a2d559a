/*
 * Binds the item_dynamic_character_story layout to typed fields: a HeightFixedListview, an image,
 * a title, and the LinearLayout root exposed as llStory. bind looks up the three child views in
 * order and builds the binding only when all of them exist. The inflate overloads produce the view
 * tree that bind needs.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.module_community.R;

public final class ItemDynamicCharacterStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightFixedListview hlCharacterStory;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llStory;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemDynamicCharacterStoryBinding(@NonNull LinearLayout rootView,
      @NonNull HeightFixedListview hlCharacterStory, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llStory, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.hlCharacterStory = hlCharacterStory;
    this.ivLeft = ivLeft;
    this.llStory = llStory;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCharacterStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCharacterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; addView below does that instead. A null parent
    // with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_character_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCharacterStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If hl_character_story is found but iv_left is not, id equals R.id.iv_left at the break, and
    // that name goes into the exception while tv_activity_title is never looked up.
    missingId: {
      id = R.id.hl_character_story;
      HeightFixedListview hlCharacterStory = ViewBindings.findChildViewById(rootView, id);
      if (hlCharacterStory == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, so this step has no failure case and
      // adds nothing to the missing-id path.
      LinearLayout llStory = (LinearLayout) rootView;

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemDynamicCharacterStoryBinding((LinearLayout) rootView, hlCharacterStory, ivLeft,
          llStory, tvActivityTitle);
    }
    // Reached only when one of the three lookups returned null. id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

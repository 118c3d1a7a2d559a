/*
 * Binds the item_zone_lottery_text layout: a LinearLayout root holding an award name and an award
 * content label. inflate produces the root and passes it to bind. bind checks award_content and
 * then award_name. It returns an instance only when both exist.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemZoneLotteryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardContent;

  @NonNull
  public final TextView awardName;

  private ItemZoneLotteryTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awardContent, @NonNull TextView awardName) {
    this.rootView = rootView;
    this.awardContent = awardContent;
    this.awardName = awardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneLotteryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneLotteryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the layout root, not parent, comes back. Attaching to parent
    // is done manually below when asked.
    View root = inflater.inflate(R.layout.item_zone_lottery_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneLotteryTextBinding bind(@NonNull View rootView) {
    int id;
    // On a break out of this block, control falls to the error lines with id set to the child that
    // failed.
    missingId: {
      id = R.id.award_content;
      TextView awardContent = ViewBindings.findChildViewById(rootView, id);
      if (awardContent == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemZoneLotteryTextBinding((LinearLayout) rootView, awardContent, awardName);
    }
    // For example, a missing award_name yields a message ending in id/award_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

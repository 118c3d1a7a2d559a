/*
 * Binds the item_zone_special_lottery_text layout, which uses the same award_content and
 * award_name ids as the plain lottery text item but under a RelativeLayout root. inflate produces
 * that root and hands it to bind. bind requires both labels before building an instance.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemZoneSpecialLotteryTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awardContent;

  @NonNull
  public final TextView awardName;

  private ItemZoneSpecialLotteryTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView awardContent, @NonNull TextView awardName) {
    this.rootView = rootView;
    this.awardContent = awardContent;
    this.awardName = awardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneSpecialLotteryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneSpecialLotteryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent only supplies layout
    // parameters unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_zone_special_lottery_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneSpecialLotteryTextBinding bind(@NonNull View rootView) {
    int id;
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

      // Binding the plain lottery text layout here would fail this cast, since its root is a
      // LinearLayout.
      return new ItemZoneSpecialLotteryTextBinding((RelativeLayout) rootView, awardContent,
          awardName);
    }
    // If award_content is missing, it is reported even when award_name is also absent, because
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the divider view, image and two text views of the item_six_my_prize_list layout under a
 * RelativeLayout root. The inflate overloads build the view tree and delegate to bind. bind finds
 * the four children in a fixed order and either returns them all in one wrapper or throws for the
 * first one missing.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemSixMyPrizeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizeTime;

  private ItemSixMyPrizeListBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ImageView prizeImage, @NonNull TextView prizeName, @NonNull TextView prizeTime) {
    this.rootView = rootView;
    this.line = line;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizeTime = prizeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixMyPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSixMyPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // which is the view bind expects. Attaching is done by the check below.
    View root = inflater.inflate(R.layout.item_six_my_prize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixMyPrizeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so that the exception below names the first absent child.
      // With line and prize_image present but prize_name missing, the message names prize_name and
      // prize_time is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.prize_time;
      TextView prizeTime = ViewBindings.findChildViewById(rootView, id);
      if (prizeTime == null) {
        break missingId;
      }

      return new ItemSixMyPrizeListBinding((RelativeLayout) rootView, line, prizeImage, prizeName,
          prizeTime);
    }
    // Reached only by a break out of the block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

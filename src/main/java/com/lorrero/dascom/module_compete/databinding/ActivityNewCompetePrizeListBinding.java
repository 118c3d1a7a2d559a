/*
 * Binds the activity_new_compete_prize_list layout, whose only required child is a MyListView.
 * inflate builds the tree and forwards it to bind. bind creates the binding when the list is found
 * under the root, and otherwise throws a NullPointerException naming its id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityNewCompetePrizeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor from a lookup that bind has already checked for null.
   */
  @NonNull
  public final MyListView lvMyPrize;

  private ActivityNewCompetePrizeListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyListView lvMyPrize) {
    this.rootView = rootView;
    this.lvMyPrize = lvMyPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCompetePrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompetePrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only shapes the root's LayoutParams;
    // attaching happens in the explicit addView step.
    View root = inflater.inflate(R.layout.activity_new_compete_prize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompetePrizeListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_my_prize;
      // The cast to MyListView happens at this assignment, so a view with this id of another class
      // fails here.
      MyListView lvMyPrize = ViewBindings.findChildViewById(rootView, id);
      if (lvMyPrize == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; otherwise the cast throws.
      return new ActivityNewCompetePrizeListBinding((RelativeLayout) rootView, lvMyPrize);
    }
    // Reached only when lv_my_prize was absent, because that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

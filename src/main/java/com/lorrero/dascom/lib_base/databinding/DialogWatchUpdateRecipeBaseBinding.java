/*
 * Binds the dialog_watch_update_recipe_base layout, a RelativeLayout root holding two text views
 * and a ListView. Inflation and bind share one path: inflate builds the tree from the resource,
 * and bind locates the three children by id and builds the holder. A miss aborts with
 * NullPointerException.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class DialogWatchUpdateRecipeBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogIKnow;

  @NonNull
  public final ListView recipeTaskListview;

  @NonNull
  public final TextView tvUpdateTip;

  private DialogWatchUpdateRecipeBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogIKnow, @NonNull ListView recipeTaskListview,
      @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.dialogIKnow = dialogIKnow;
    this.recipeTaskListview = recipeTaskListview;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind, so when inflate was used this is the view
    // inflated from the resource.
    return rootView;
  }

  @NonNull
  public static DialogWatchUpdateRecipeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchUpdateRecipeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned binding wraps root; with attachToParent true,
    // addView then inserts root into parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_watch_update_recipe_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchUpdateRecipeBaseBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_I_know;
      TextView dialogIKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogIKnow == null) {
        break missingId;
      }

      id = R.id.recipe_task_listview;
      ListView recipeTaskListview = ViewBindings.findChildViewById(rootView, id);
      if (recipeTaskListview == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      return new DialogWatchUpdateRecipeBaseBinding((RelativeLayout) rootView, dialogIKnow,
          recipeTaskListview, tvUpdateTip);
    }
    // Example: when dialog_I_know and recipe_task_listview are found but tv_update_tip is not, the
    // third break leaves id equal to R.id.tv_update_tip, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

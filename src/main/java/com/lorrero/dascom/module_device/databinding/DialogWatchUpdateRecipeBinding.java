/*
 * Gives typed, final references to the views of the dialog_watch_update_recipe layout, rooted in a
 * RelativeLayout. It follows the same inflate-then-bind path as the other bindings here: bind
 * checks the ids in field order and builds the object only when all four are present, otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.module_device.R;

public final class DialogWatchUpdateRecipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogIKnow;

  @NonNull
  public final ListView recipeTaskListview;

  @NonNull
  public final TextView tvLifespanTip;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * Arguments are positional and three of them are TextViews, so an out-of-order call would
   * compile and silently swap them.
   */
  private DialogWatchUpdateRecipeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogIKnow, @NonNull ListView recipeTaskListview,
      @NonNull TextView tvLifespanTip, @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.dialogIKnow = dialogIKnow;
    this.recipeTaskListview = recipeTaskListview;
    this.tvLifespanTip = tvLifespanTip;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchUpdateRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchUpdateRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_watch_update_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchUpdateRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_update_tip alone were missing, the first three lookups succeed, the fourth breaks out,
    // and id still holds R.id.tv_update_tip for the message below.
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

      id = R.id.tv_lifespan_tip;
      TextView tvLifespanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLifespanTip == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, even when every id
      // was found.
      return new DialogWatchUpdateRecipeBinding((RelativeLayout) rootView, dialogIKnow,
          recipeTaskListview, tvLifespanTip, tvUpdateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

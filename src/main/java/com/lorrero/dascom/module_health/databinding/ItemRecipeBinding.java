/*
 * Gives typed access to the three text views of a recipe-item layout whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind finds each view by id and
 * builds the holder only if all three exist; otherwise it throws, naming the missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvRecipeContent;

  @NonNull
  public final TextView tvRecipeTime;

  /**
   * Called only from bind after every lookup has succeeded, so none of these fields is ever null.
   */
  private ItemRecipeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLookDetail,
      @NonNull TextView tvRecipeContent, @NonNull TextView tvRecipeTime) {
    this.rootView = rootView;
    this.tvLookDetail = tvLookDetail;
    this.tvRecipeContent = tvRecipeContent;
    this.tvRecipeTime = tvRecipeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the later addView is the single attach point; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id, for
    // example the tv_recipe_time id when only that view is absent.
    missingId: {
      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_recipe_content;
      TextView tvRecipeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeContent == null) {
        break missingId;
      }

      id = R.id.tv_recipe_time;
      TextView tvRecipeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeTime == null) {
        break missingId;
      }

      return new ItemRecipeBinding((RelativeLayout) rootView, tvLookDetail, tvRecipeContent,
          tvRecipeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_sport_recipes layout and keeps its LinearLayout root with four
 * TextViews. bind looks up tv_dec, tv_line, tv_number and tv_state in that order. The first one
 * not found stops binding with a NullPointerException naming its resource, so a returned instance
 * always has all four views.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemSportRecipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  private ItemSportRecipesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDec,
      @NonNull TextView tvLine, @NonNull TextView tvNumber, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvDec = tvDec;
    this.tvLine = tvLine;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. When
    // attachToParent is true the view is added afterwards, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sport_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportRecipesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check skips the constructor call and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemSportRecipesBinding((LinearLayout) rootView, tvDec, tvLine, tvNumber,
          tvState);
    }
    // Example: if the first three lookups succeed and tv_state fails, id is R.id.tv_state and
    // getResourceName turns it into a name ending in "id/tv_state" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

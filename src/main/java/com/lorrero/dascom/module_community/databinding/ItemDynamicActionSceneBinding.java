/*
 * Binds the item_dynamic_action_scene layout to typed fields for an image, a RecyclerView and a
 * title, with the LinearLayout root also exposed as llActiveScene. The inflate overloads create
 * the tree and hand its root to bind. bind resolves the three child ids in order and throws with
 * the name of the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ItemDynamicActionSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llActiveScene;

  @NonNull
  public final RecyclerView rvActionScene;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemDynamicActionSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llActiveScene, @NonNull RecyclerView rvActionScene,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llActiveScene = llActiveScene;
    this.rvActionScene = rvActionScene;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicActionSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicActionSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, and attaching happens afterwards
    // only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_action_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicActionSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // No id lookup here: this view is the root itself. It needs no null check and can never be
      // the reason bind throws.
      LinearLayout llActiveScene = (LinearLayout) rootView;

      id = R.id.rv_action_scene;
      RecyclerView rvActionScene = ViewBindings.findChildViewById(rootView, id);
      if (rvActionScene == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemDynamicActionSceneBinding((LinearLayout) rootView, ivLeft, llActiveScene,
          rvActionScene, tvActivityTitle);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null, for
    // example R.id.rv_action_scene when iv_left was found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

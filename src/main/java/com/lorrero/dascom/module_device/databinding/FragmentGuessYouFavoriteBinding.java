/*
 * Binds the fragment_guess_you_favorite layout, a LinearLayout with an iv_ad_more image and a
 * RecyclerView with id recyclerView. inflate builds the tree and bind looks up the image, then the
 * list. It builds the binding only when both exist and otherwise throws NullPointerException with
 * the missing id's resource name.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class FragmentGuessYouFavoriteBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; it must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdMore;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGuessYouFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivAdMore = ivAdMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessYouFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessYouFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens below, only when requested.
    View root = inflater.inflate(R.layout.fragment_guess_you_favorite, parent, false);
    // A null parent with attachToParent true fails at addView, so callers passing true must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessYouFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_ad_more;
      ImageView ivAdMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMore == null) {
        break missingId;
      }

      // Checked second, so if both views are missing only iv_ad_more is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGuessYouFavoriteBinding((LinearLayout) rootView, ivAdMore, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

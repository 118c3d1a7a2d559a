/*
 * Binds one item_ranking_banner layout: a LinearLayout root holding an image and two text views.
 * Either inflate overload inflates the layout and calls bind on the root. bind resolves imageView,
 * tv_rank_text1 and tv_rank_text2 in that order. It returns a binding holding all three, or throws
 * a NullPointerException naming the first id that had no matching view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ItemRankingBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvRankText1;

  @NonNull
  public final TextView tvRankText2;

  private ItemRankingBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvRankText1, @NonNull TextView tvRankText2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvRankText1 = tvRankText1;
    this.tvRankText2 = tvRankText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach set to false keeps parent-derived layout parameters while returning
    // the banner root, which bind needs.
    View root = inflater.inflate(R.layout.item_ranking_banner, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: a tree missing only tv_rank_text2 passes the first two lookups and breaks with id
    // set to R.id.tv_rank_text2.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_rank_text1;
      TextView tvRankText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankText1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_text2;
      TextView tvRankText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankText2 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // every child was found.
      return new ItemRankingBannerBinding((LinearLayout) rootView, imageView, tvRankText1,
          tvRankText2);
    }
    // id holds the last value assigned before the break, which is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_popularity layout into typed fields: a banner, a background image and view,
 * three RecyclerViews, two TextViews and a nested Title2Binding for the included title layout.
 * Both inflate overloads end in bind. bind resolves the children in declaration order, hands the
 * title subtree to Title2Binding.bind, and throws NullPointerException naming the first id it
 * cannot find. The result therefore has every field filled, and fields of the title layout are
 * reached through title rather than directly.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_mine.R;
import com.youth.banner.Banner;

public final class ActivityPopularityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the whole screen hangs from this RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView popularityBackgroundImage;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View popularityBackgroundView;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvEquity;

  @NonNull
  public final RecyclerView rvPopularity;

  /**
   * A nested binding rather than a View, so the title's own children are read as title.<field>.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvPromotionrule;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityPopularityBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView popularityBackgroundImage, @NonNull View popularityBackgroundView,
      @NonNull RecyclerView rvDesc, @NonNull RecyclerView rvEquity,
      @NonNull RecyclerView rvPopularity, @NonNull Title2Binding title,
      @NonNull TextView tvPromotionrule, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.popularityBackgroundImage = popularityBackgroundImage;
    this.popularityBackgroundView = popularityBackgroundView;
    this.rvDesc = rvDesc;
    this.rvEquity = rvEquity;
    this.rvPopularity = rvPopularity;
    this.title = title;
    this.tvPromotionrule = tvPromotionrule;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets LayoutInflater size the root from the parent's
    // params; attaching happens only through addView when the flag is set.
    View root = inflater.inflate(R.layout.activity_popularity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Nine lookups run from banner to tv_status_bar; the id variable always holds the last one
      // tried, which is what the error reports.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.popularity_background_image;
      ImageView popularityBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (popularityBackgroundImage == null) {
        break missingId;
      }

      id = R.id.popularity_background_view;
      View popularityBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (popularityBackgroundView == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_equity;
      RecyclerView rvEquity = ViewBindings.findChildViewById(rootView, id);
      if (rvEquity == null) {
        break missingId;
      }

      id = R.id.rv_popularity;
      RecyclerView rvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularity == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because the included layout's concrete root type is handled by
      // Title2Binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception Title2Binding.bind throws propagates from here, before tv_promotionrule and
      // tv_status_bar are ever looked up.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_promotionrule;
      TextView tvPromotionrule = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionrule == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityPopularityBinding((RelativeLayout) rootView, banner,
          popularityBackgroundImage, popularityBackgroundView, rvDesc, rvEquity, rvPopularity,
          binding_title, tvPromotionrule, tvStatusBar);
    }
    // Only reached through a break, so id names the one view that was missing. For example, a
    // missing rv_equity yields "<package>:id/rv_equity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

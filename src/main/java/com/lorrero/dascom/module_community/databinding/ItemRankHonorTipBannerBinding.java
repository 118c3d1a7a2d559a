/*
 * Gives typed access to the two text views of one item_rank_honor_tip_banner layout under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up click_see
 * and then honor_tip, and builds the binding only when both exist. Otherwise bind throws with the
 * first missing id's resource name.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ItemRankHonorTipBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickSee;

  @NonNull
  public final TextView honorTip;

  private ItemRankHonorTipBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickSee, @NonNull TextView honorTip) {
    this.rootView = rootView;
    this.clickSee = clickSee;
    this.honorTip = honorTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHonorTipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are left unresolved until the caller places the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHonorTipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attaching happens below so that inflate returns the
    // banner root.
    View root = inflater.inflate(R.layout.item_rank_honor_tip_banner, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHonorTipBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if neither view exists, the block breaks at the first lookup, so the error names
    // click_see and never reaches honor_tip.
    missingId: {
      id = R.id.click_see;
      TextView clickSee = ViewBindings.findChildViewById(rootView, id);
      if (clickSee == null) {
        break missingId;
      }

      id = R.id.honor_tip;
      TextView honorTip = ViewBindings.findChildViewById(rootView, id);
      if (honorTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups have succeeded.
      return new ItemRankHonorTipBannerBinding((RelativeLayout) rootView, clickSee, honorTip);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

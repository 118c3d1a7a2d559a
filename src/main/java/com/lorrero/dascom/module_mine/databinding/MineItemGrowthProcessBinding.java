/*
 * Binds one mine_item_growth_process entry: a LinearLayout root with a rv_medal RecyclerView and a
 * tv_name text. inflate creates the tree and passes it to bind, which looks up both children and
 * throws if either is missing.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class MineItemGrowthProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvName;

  private MineItemGrowthProcessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMedal, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemGrowthProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemGrowthProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attachToRoot is false. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_item_growth_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemGrowthProcessBinding bind(@NonNull View rootView) {
    int id;
    // rv_medal is checked first, so when both views are absent the exception names rv_medal.
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new MineItemGrowthProcessBinding((LinearLayout) rootView, rvMedal, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the compete_pk_vote_lottery layout in an object with one final field per required view.
 * Each inflate path hands its root to bind, which looks up four children in a fixed order and
 * stops at the first one that is absent. The id of that child is turned into a resource name for
 * the exception. When all four are found, the root is cast to LinearLayout and stored with them.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class CompetePkVoteLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCjhd;

  @NonNull
  public final TextView tvCjhd;

  @NonNull
  public final TextView tvCjhdMore;

  /**
   * Typed as the lib_base NoScrollRecyclerView, so a view with this id of any other class fails
   * with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final NoScrollRecyclerView voteLotteryList;

  private CompetePkVoteLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCjhd, @NonNull TextView tvCjhd, @NonNull TextView tvCjhdMore,
      @NonNull NoScrollRecyclerView voteLotteryList) {
    this.rootView = rootView;
    this.rlCjhd = rlCjhd;
    this.tvCjhd = tvCjhd;
    this.tvCjhdMore = tvCjhdMore;
    this.voteLotteryList = voteLotteryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetePkVoteLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container;
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetePkVoteLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compete_pk_vote_lottery, parent, false);
    // Attaching is done here rather than by inflate, so the returned binding is the same in both
    // cases; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetePkVoteLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // The order of these lookups decides which id is reported when several are absent: with both
      // tv_cjhd and vote_lottery_list missing, id still holds tv_cjhd when the block is left.
      id = R.id.rl_cjhd;
      RelativeLayout rlCjhd = ViewBindings.findChildViewById(rootView, id);
      if (rlCjhd == null) {
        break missingId;
      }

      id = R.id.tv_cjhd;
      TextView tvCjhd = ViewBindings.findChildViewById(rootView, id);
      if (tvCjhd == null) {
        break missingId;
      }

      id = R.id.tv_cjhd_more;
      TextView tvCjhdMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCjhdMore == null) {
        break missingId;
      }

      id = R.id.vote_lottery_list;
      NoScrollRecyclerView voteLotteryList = ViewBindings.findChildViewById(rootView, id);
      if (voteLotteryList == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than as a missing-view error.
      return new CompetePkVoteLotteryBinding((LinearLayout) rootView, rlCjhd, tvCjhd, tvCjhdMore,
          voteLotteryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

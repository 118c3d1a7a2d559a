/*
 * Binds the vote layout: a LinearLayout root and four views found under it by id, namely an image,
 * a list, a title row and title text. inflate builds the tree from the layout resource and passes
 * the root to bind. bind returns a complete instance or throws at the first absent view. llVote is
 * the root itself.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreSign;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final NoScrollListview lvVote;

  @NonNull
  public final RelativeLayout rlVoteTitle;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private LayoutCompeteVoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreSign,
      @NonNull LinearLayout llVote, @NonNull NoScrollListview lvVote,
      @NonNull RelativeLayout rlVoteTitle, @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.ivMoreSign = ivMoreSign;
    this.llVote = llVote;
    this.lvVote = lvVote;
    this.rlVoteTitle = rlVoteTitle;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root's resource layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent.
    // Attaching is a separate addView step below.
    View root = inflater.inflate(R.layout.layout_compete_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_more_sign;
      // Lookups run in the order image, list, title row, title text, and the first null decides
      // the error message.
      ImageView ivMoreSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSign == null) {
        break missingId;
      }

      // llVote is the root object, reached by a cast. A root of another type throws
      // ClassCastException, which is not turned into the missing-view error.
      LinearLayout llVote = (LinearLayout) rootView;

      id = R.id.lv_vote;
      NoScrollListview lvVote = ViewBindings.findChildViewById(rootView, id);
      if (lvVote == null) {
        break missingId;
      }

      id = R.id.rl_vote_title;
      RelativeLayout rlVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      return new LayoutCompeteVoteBinding((LinearLayout) rootView, ivMoreSign, llVote, lvVote,
          rlVoteTitle, tvVoteTitle);
    }
    // For example, with tv_vote_title absent, id equals R.id.tv_vote_title here, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

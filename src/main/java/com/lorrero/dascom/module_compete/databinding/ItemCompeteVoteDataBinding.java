/*
 * Inflates the item_compete_vote_data layout, or wraps a view already inflated from it, and holds
 * its RelativeLayout root and four child views in final fields. Both inflate overloads delegate to
 * bind. bind resolves each child by id and builds the instance only when all of them are found.
 * Otherwise it throws NullPointerException carrying the resource name of the first id that could
 * not be found.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteVoteDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVoteTime;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * The only ImageView in this binding; the other three children must be TextViews.
   */
  @NonNull
  public final ImageView voteBackgroundPic;

  @NonNull
  public final TextView voteState;

  /**
   * Private, so no caller can pass null views, and bind has checked every argument.
   */
  private ItemCompeteVoteDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvVoteTime,
      @NonNull TextView tvVoteTitle, @NonNull ImageView voteBackgroundPic,
      @NonNull TextView voteState) {
    this.rootView = rootView;
    this.tvVoteTime = tvVoteTime;
    this.tvVoteTitle = tvVoteTitle;
    this.voteBackgroundPic = voteBackgroundPic;
    this.voteState = voteState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteVoteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteVoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and addView does it when requested. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_compete_vote_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteVoteDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, id keeps the value last assigned. Example: if tv_vote_time is found but
    // tv_vote_title is not, the exception names tv_vote_title and neither vote_background_pic nor
    // vote_state is searched.
    missingId: {
      id = R.id.tv_vote_time;
      TextView tvVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTime == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.vote_background_pic;
      ImageView voteBackgroundPic = ViewBindings.findChildViewById(rootView, id);
      if (voteBackgroundPic == null) {
        break missingId;
      }

      id = R.id.vote_state;
      TextView voteState = ViewBindings.findChildViewById(rootView, id);
      if (voteState == null) {
        break missingId;
      }

      return new ItemCompeteVoteDataBinding((RelativeLayout) rootView, tvVoteTime, tvVoteTitle,
          voteBackgroundPic, voteState);
    }
    // Reached only after a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

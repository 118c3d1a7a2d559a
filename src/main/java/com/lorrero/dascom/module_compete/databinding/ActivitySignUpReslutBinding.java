/*
 * Binds the activity_sign_up_reslut layout under its LinearLayout root. inflate builds the view
 * tree from the layout and passes the root to bind. bind resolves one image view and six text
 * views by ID and returns them in a single object whose fields never change. Lookups go in a fixed
 * order, and the first missing view ends binding with a NullPointerException that names its ID.
 * Callers therefore get either every field set or no binding at all.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class ActivitySignUpReslutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once in the private constructor from a lookup that bind
   * checked for null.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tv2Compete;

  @NonNull
  public final TextView tvApplyForTeam;

  @NonNull
  public final TextView tvCreateTeam;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so only bind can create an instance, and only after its null checks.
   */
  private ActivitySignUpReslutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tv2Compete, @NonNull TextView tvApplyForTeam, @NonNull TextView tvCreateTeam,
      @NonNull TextView tvHint, @NonNull TextView tvInvitation, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tv2Compete = tv2Compete;
    this.tvApplyForTeam = tvApplyForTeam;
    this.tvCreateTeam = tvCreateTeam;
    this.tvHint = tvHint;
    this.tvInvitation = tvInvitation;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpReslutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpReslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded: inflating with false returns the layout root itself, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_sign_up_reslut, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpReslutBinding bind(@NonNull View rootView) {
    int id;
    // On any miss, control breaks out of this block, past the constructor, to the throw below.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_2_compete;
      TextView tv2Compete = ViewBindings.findChildViewById(rootView, id);
      if (tv2Compete == null) {
        break missingId;
      }

      id = R.id.tv_apply_for_team;
      TextView tvApplyForTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyForTeam == null) {
        break missingId;
      }

      // tv_create_team also appears in the sign-up-res binding, but IDs are looked up only under
      // this rootView, so the two do not collide.
      id = R.id.tv_create_team;
      TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivitySignUpReslutBinding((LinearLayout) rootView, ivState, tv2Compete,
          tvApplyForTeam, tvCreateTeam, tvHint, tvInvitation, tvState);
    }
    // Turns the numeric ID left in id into its resource name for the message; for example, a
    // package:id/tv_hint form when tv_hint is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_train_details layout: a LinearLayout root with iv_back,
 * lv_action_details, sl, sv_introduce and tv_action_title. inflate builds the tree from the layout
 * and passes it to bind. bind looks up the children in that order and stops at the first one that
 * is missing. Successful binding hands all five views to the private constructor. The children
 * come from two module-local widget packages and two platform ones.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.view.ShadowLayout;

public final class ActivityTrainDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the lib_base NoScrollListview. The lookup in bind casts to this class.
   */
  @NonNull
  public final NoScrollListview lvActionDetails;

  @NonNull
  public final ShadowLayout sl;

  /**
   * Returned as found. Its drawing surface is not ready until its SurfaceHolder reports that the
   * surface was created.
   */
  @NonNull
  public final SurfaceView svIntroduce;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Private and called only from bind once every lookup succeeded, so each field holds a real
   * view.
   */
  private ActivityTrainDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull NoScrollListview lvActionDetails, @NonNull ShadowLayout sl,
      @NonNull SurfaceView svIntroduce, @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvActionDetails = lvActionDetails;
    this.sl = sl;
    this.svIntroduce = svIntroduce;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The view is attached below
    // when requested.
    View root = inflater.inflate(R.layout.activity_train_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search so that, after a break, it identifies the view whose
      // lookup failed.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_action_details;
      NoScrollListview lvActionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvActionDetails == null) {
        break missingId;
      }

      // Cast to ShadowLayout by the generic lookup. A view with this id of another class throws
      // ClassCastException.
      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.sv_introduce;
      SurfaceView svIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (svIntroduce == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_action_title is absent, the four before it succeed and
      // id stays R.id.tv_action_title for the message.
      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityTrainDetailsBinding((LinearLayout) rootView, ivBack, lvActionDetails, sl,
          svIntroduce, tvActionTitle);
    }
    // getResourceName yields "<package>:id/<name>", so the exception names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

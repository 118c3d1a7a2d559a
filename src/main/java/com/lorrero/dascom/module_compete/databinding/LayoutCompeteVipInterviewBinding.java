/*
 * Binds the VIP-interview layout. It inflates the layout, or takes an existing root, and collects
 * the LinearLayout root, an image, a list, a title row and title text into final fields. Creation
 * always runs through bind, either directly or from inflate. bind returns with all fields set or
 * throws, so callers never need to check for null. llVipInterview and the root are one object.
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

public final class LayoutCompeteVipInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreVipInterview;

  @NonNull
  public final LinearLayout llVipInterview;

  @NonNull
  public final NoScrollListview lvVipInterview;

  @NonNull
  public final RelativeLayout rlVipInterviewTitle;

  @NonNull
  public final TextView tvVipInterviewTitle;

  /**
   * Private constructor; bind is the only caller and supplies views it has already checked.
   */
  private LayoutCompeteVipInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreVipInterview, @NonNull LinearLayout llVipInterview,
      @NonNull NoScrollListview lvVipInterview, @NonNull RelativeLayout rlVipInterviewTitle,
      @NonNull TextView tvVipInterviewTitle) {
    this.rootView = rootView;
    this.ivMoreVipInterview = ivMoreVipInterview;
    this.llVipInterview = llVipInterview;
    this.lvVipInterview = lvVipInterview;
    this.rlVipInterviewTitle = rlVipInterviewTitle;
    this.tvVipInterviewTitle = tvVipInterviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteVipInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params from the
    // resource are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteVipInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. Attaching is done below only when requested, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_compete_vip_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteVipInterviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_more_vip_interview;
      // The lookup's type comes from this declaration, so a non-ImageView with this id throws
      // ClassCastException.
      ImageView ivMoreVipInterview = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVipInterview == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException, which bypasses the missing-view message.
      LinearLayout llVipInterview = (LinearLayout) rootView;

      id = R.id.lv_vip_interview;
      NoScrollListview lvVipInterview = ViewBindings.findChildViewById(rootView, id);
      if (lvVipInterview == null) {
        break missingId;
      }

      id = R.id.rl_vip_interview_title;
      RelativeLayout rlVipInterviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVipInterviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_interview_title;
      TextView tvVipInterviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInterviewTitle == null) {
        break missingId;
      }

      return new LayoutCompeteVipInterviewBinding((LinearLayout) rootView, ivMoreVipInterview,
          llVipInterview, lvVipInterview, rlVipInterviewTitle, tvVipInterviewTitle);
    }
    // Reached only by a break, with id set to the failed lookup. The message names that view, for
    // example the list's id when lv_vip_interview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

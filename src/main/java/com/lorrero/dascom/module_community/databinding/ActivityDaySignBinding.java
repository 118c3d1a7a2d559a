/*
 * Binds the activity_day_sign layout. A LinearLayout root holds a title bar with a back icon, a
 * rounded image, a NoScrollRecyclerView, and several texts for date, explanation, status bar,
 * title and the sign action. bind, called by inflate or directly on an inflated view, resolves all
 * nine children by id in a fixed sequence. It fails fast with the first id it cannot find. Because
 * the fields are final and set only by the private constructor, a returned instance always has
 * every reference filled.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class ActivityDaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundAngleImageView, so the view with id iv_img must be that class or a subclass.
   */
  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed as NoScrollRecyclerView, not a plain RecyclerView, so that class's own methods are
   * available without a cast.
   */
  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSignExplain;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSign;

  /**
   * Private, reachable only from bind once all nine lookups have succeeded.
   */
  private ActivityDaySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundAngleImageView ivImg, @NonNull RelativeLayout layoutTitle,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvSignExplain, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull TextView tvToSign) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvSignExplain = tvSignExplain;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvToSign = tvToSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaySignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in order from iv_back to tv_to_sign, and each one sets id first. Example:
    // if the first five are found and tv_sign_explain is missing, the loop breaks at the sixth,
    // and the remaining three are not checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast to NoScrollRecyclerView is implicit here: a view with this id of another type
      // throws ClassCastException.
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_explain;
      TextView tvSignExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSignExplain == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_sign;
      TextView tvToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvToSign == null) {
        break missingId;
      }

      // Every lookup has passed; the root must be a LinearLayout for this cast.
      return new ActivityDaySignBinding((LinearLayout) rootView, ivBack, ivImg, layoutTitle,
          recyclerView, tvDate, tvSignExplain, tvStatusBar, tvTitle, tvToSign);
    }
    // id holds the failing view at this point; getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

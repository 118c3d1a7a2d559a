/*
 * Holds typed references to the views of the activity_clear_video layout: back button, select-all
 * checkbox and row, clear buttons, usage text, status bar placeholder and a list. The inflate
 * overloads build the layout and hand its root to bind, which resolves every view or throws. Once
 * constructed, an instance holds only non-null views.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ActivityClearVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final ListView lvClass;

  @NonNull
  public final RelativeLayout rlAllSelect;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvClearNouse;

  @NonNull
  public final TextView tvClearSelect;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUseSize;

  @NonNull
  public final TextView tvUseVideo;

  /**
   * Private, so an instance exists only after bind has found all eleven child views.
   */
  private ActivityClearVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull ListView lvClass, @NonNull RelativeLayout rlAllSelect, @NonNull TextView tvClearAll,
      @NonNull TextView tvClearNouse, @NonNull TextView tvClearSelect,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUseSize, @NonNull TextView tvUseVideo) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.ivBack = ivBack;
    this.line = line;
    this.lvClass = lvClass;
    this.rlAllSelect = rlAllSelect;
    this.tvClearAll = tvClearAll;
    this.tvClearNouse = tvClearNouse;
    this.tvClearSelect = tvClearSelect;
    this.tvStatusBar = tvStatusBar;
    this.tvUseSize = tvUseSize;
    this.tvUseVideo = tvUseVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root layout's own layout params are then not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false here, so the parent only shapes the layout params. Attachment
    // then happens below through addView, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_clear_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order, from cb_all_select to tv_use_video. The first null
    // stops the search, and id still holds the id that was not found.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This lookup uses a plain View, so any view type with this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_class;
      ListView lvClass = ViewBindings.findChildViewById(rootView, id);
      if (lvClass == null) {
        break missingId;
      }

      id = R.id.rl_all_select;
      RelativeLayout rlAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_clear_nouse;
      TextView tvClearNouse = ViewBindings.findChildViewById(rootView, id);
      if (tvClearNouse == null) {
        break missingId;
      }

      id = R.id.tv_clear_select;
      TextView tvClearSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSelect == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_use_size;
      TextView tvUseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSize == null) {
        break missingId;
      }

      id = R.id.tv_use_video;
      TextView tvUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVideo == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityClearVideoBinding((LinearLayout) rootView, cbAllSelect, ivBack, line,
          lvClass, rlAllSelect, tvClearAll, tvClearNouse, tvClearSelect, tvStatusBar, tvUseSize,
          tvUseVideo);
    }
    // getResourceName turns the failing numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

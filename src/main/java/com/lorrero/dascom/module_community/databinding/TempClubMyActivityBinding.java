/*
 * Wraps the views of the temp_club_my_activity layout in one object whose fields are fixed at
 * construction. Either inflate overload builds the view tree and then hands its root to bind. bind
 * finds each required child by ID, fails on the first one that is absent, and wraps the
 * layout_title child in its own TempActivityHeadBinding. Only bind calls the private constructor,
 * so every field of a returned instance holds a view that was found.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

/**
 * Holds a LinearLayout root plus thirteen child references; only the static factories below create
 * it.
 */
public final class TempClubMyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivActionLeft;

  @NonNull
  public final ImageView ivActionRight;

  /**
   * Holds a nested binding, not a View: bind builds it from the child with ID layout_title, so
   * header views are reached through this object.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TabRadioButton radioBtnAttend;

  @NonNull
  public final TabRadioButton radioBtnLaunch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlClubActivity;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so callers must go through bind, where each argument has already been checked for
   * null.
   */
  private TempClubMyActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull ImageView ivActionLeft,
      @NonNull ImageView ivActionRight, @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull View lineBroadcast, @NonNull LinearLayout llSwitch,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TabRadioButton radioBtnAttend,
      @NonNull TabRadioButton radioBtnLaunch, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlClubActivity, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.content = content;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivActionLeft = ivActionLeft;
    this.ivActionRight = ivActionRight;
    this.layoutTitle = layoutTitle;
    this.lineBroadcast = lineBroadcast;
    this.llSwitch = llSwitch;
    this.pull2refresh = pull2refresh;
    this.radioBtnAttend = radioBtnAttend;
    this.radioBtnLaunch = radioBtnLaunch;
    this.radioGroup = radioGroup;
    this.rlClubActivity = rlClubActivity;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static TempClubMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without parent layout params and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, because with attach set it would return the parent
    // instead of the new root; the code adds the root itself below. If attachToParent is true and
    // parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.temp_club_my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMyActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the failing ID, and a full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      RelativeLayout defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_action_left;
      ImageView ivActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeft == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs the header binding's own lookups, so a view missing from the header layout throws
      // from there with that layout's ID.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.radioBtn_attend;
      TabRadioButton radioBtnAttend = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAttend == null) {
        break missingId;
      }

      id = R.id.radioBtn_launch;
      TabRadioButton radioBtnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLaunch == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_club_activity;
      RelativeLayout rlClubActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlClubActivity == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Casts the root, so bind on a view that is not a LinearLayout throws ClassCastException
      // after every lookup has succeeded.
      return new TempClubMyActivityBinding((LinearLayout) rootView, content,
          defaultBackgroundGrayText, ivActionLeft, ivActionRight, binding_layoutTitle,
          lineBroadcast, llSwitch, pull2refresh, radioBtnAttend, radioBtnLaunch, radioGroup,
          rlClubActivity, tvStatusBar);
    }
    // Turns the numeric ID into its resource name for the error. For example, if ll_switch is
    // absent, id still holds R.id.ll_switch and the message ends in the package-qualified name
    // "…:id/ll_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers reach each child through a final field instead of searching by id. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up every required child by
 * id in a fixed order and wraps the toptitle child in its own Title8Binding; only then does it
 * call the private constructor. A missing child stops binding with a NullPointerException that
 * names the resource, so an instance exists only when every field was found.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityWatchSystemUpgradeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the same object as the public main
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llNoUpdate;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llVersionNote;

  @NonNull
  public final LinearLayout llWatchVersion;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so main and getRoot() refer
   * to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView oldVersionNum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlUpdate;

  /**
   * A nested binding over the included child with id toptitle, built by Title8Binding.bind, so
   * that child's own views are reached through this object rather than directly from the root.
   */
  @NonNull
  public final Title8Binding toptitle;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvINow;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvVersionContent;

  @NonNull
  public final TextView tvVersionCurrent;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final TextView tvVersionNum;

  @NonNull
  public final TextView tvVersionOld;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * against null.
   */
  private ActivityWatchSystemUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout llHint2, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llNoUpdate, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llVersionNote, @NonNull LinearLayout llWatchVersion,
      @NonNull RelativeLayout main, @NonNull TextView oldVersionNum,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlUpdate,
      @NonNull Title8Binding toptitle, @NonNull TextView tvCurrentNum, @NonNull TextView tvHint,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvINow, @NonNull TextView tvLoad, @NonNull TextView tvUpdateNow,
      @NonNull TextView tvVersionContent, @NonNull TextView tvVersionCurrent,
      @NonNull TextView tvVersionNew, @NonNull TextView tvVersionNum, @NonNull TextView tvVersionOld) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llHint2 = llHint2;
    this.llLoad = llLoad;
    this.llNoUpdate = llNoUpdate;
    this.llUpdate = llUpdate;
    this.llVersionNote = llVersionNote;
    this.llWatchVersion = llWatchVersion;
    this.main = main;
    this.oldVersionNum = oldVersionNum;
    this.progressBar = progressBar;
    this.rlUpdate = rlUpdate;
    this.toptitle = toptitle;
    this.tvCurrentNum = tvCurrentNum;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvINow = tvINow;
    this.tvLoad = tvLoad;
    this.tvUpdateNow = tvUpdateNow;
    this.tvVersionContent = tvVersionContent;
    this.tvVersionCurrent = tvVersionCurrent;
    this.tvVersionNew = tvVersionNew;
    this.tvVersionNum = tvVersionNum;
    this.tvVersionOld = tvVersionOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWatchSystemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchSystemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to the
    // parent's type without adding the view; attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_watch_system_upgrade, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects a RelativeLayout root holding the required ids; a root of another
   * type fails its cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityWatchSystemUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id that failed.
    // For example, with iv_img present and ll_hint_2 absent, the block is left with id equal to
    // R.id.ll_hint_2 and no later id is checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_hint_2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_no_update;
      LinearLayout llNoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llNoUpdate == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_version_note;
      LinearLayout llVersionNote = ViewBindings.findChildViewById(rootView, id);
      if (llVersionNote == null) {
        break missingId;
      }

      id = R.id.ll_watch_version;
      LinearLayout llWatchVersion = ViewBindings.findChildViewById(rootView, id);
      if (llWatchVersion == null) {
        break missingId;
      }

      // The root is taken as main directly, because ViewBindings.findChildViewById searches only
      // the root's children and would never match the root's own id.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.old_version_num;
      TextView oldVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (oldVersionNum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.toptitle;
      View toptitle = ViewBindings.findChildViewById(rootView, id);
      if (toptitle == null) {
        break missingId;
      }
      // Title8Binding.bind checks the included layout's own children and can throw for those
      // before any later id here is looked up.
      Title8Binding binding_toptitle = Title8Binding.bind(toptitle);

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_i_now;
      TextView tvINow = ViewBindings.findChildViewById(rootView, id);
      if (tvINow == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_version_current;
      TextView tvVersionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      TextView tvVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNew == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      id = R.id.tv_version_old;
      TextView tvVersionOld = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionOld == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root argument,
      // the same object already passed as main.
      return new ActivityWatchSystemUpgradeBinding((RelativeLayout) rootView, ivImg, llHint2,
          llLoad, llNoUpdate, llUpdate, llVersionNote, llWatchVersion, main, oldVersionNum,
          progressBar, rlUpdate, binding_toptitle, tvCurrentNum, tvHint, tvHint1, tvHint2, tvHint3,
          tvINow, tvLoad, tvUpdateNow, tvVersionContent, tvVersionCurrent, tvVersionNew,
          tvVersionNum, tvVersionOld);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // In the ll_hint_2 case above, the message ends with the resource name of ll_hint_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views that layout activity_health_walking_pk_start must contain,
 * with one public final field per required id. Callers get an instance only through inflate or
 * bind. inflate builds the view tree from the layout and hands its root to bind. bind looks up
 * every required id under that root and passes the results to the private constructor. The first
 * lookup that fails stops the chain and raises an exception naming the missing id, so a returned
 * instance has every field set.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

/**
 * Implementing ViewBinding lets code written for any binding reach this screen's root through
 * getRoot.
 */
public final class ActivityHealthWalkingPkStartBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartPk;

  /**
   * Holds the binding object of the included title layout rather than the raw view, so that
   * layout's children are reached through this field.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView pkObject;

  @NonNull
  public final RadioButton rbAutoMatching;

  @NonNull
  public final RadioButton rbRegularSeason;

  @NonNull
  public final RadioButton rbSsc;

  @NonNull
  public final RadioButton rbLorreRoFriends;

  @NonNull
  public final RadioGroup rgPkObject;

  @NonNull
  public final RadioGroup rgPkType;

  @NonNull
  public final LinearLayout rlPkFriends;

  @NonNull
  public final LinearLayout rlPkdx;

  @NonNull
  public final RelativeLayout rlSelectFriends;

  @NonNull
  public final RelativeLayout rlSelectGoods;

  @NonNull
  public final TextView selectFriends;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvPklx;

  @NonNull
  public final TextView tvSelectGoods;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private so instances come only from bind, which passes in views it has already checked for
   * null; the constructor itself stores its arguments without any checks.
   */
  private ActivityHealthWalkingPkStartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartPk, @NonNull Title5Binding commonTitle,
      @NonNull LinearLayout llContent, @NonNull TextView pkObject,
      @NonNull RadioButton rbAutoMatching, @NonNull RadioButton rbRegularSeason,
      @NonNull RadioButton rbSsc, @NonNull RadioButton rbLorreRoFriends,
      @NonNull RadioGroup rgPkObject, @NonNull RadioGroup rgPkType,
      @NonNull LinearLayout rlPkFriends, @NonNull LinearLayout rlPkdx,
      @NonNull RelativeLayout rlSelectFriends, @NonNull RelativeLayout rlSelectGoods,
      @NonNull TextView selectFriends, @NonNull TextView selectedTitle, @NonNull TextView tvContent,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvPklx,
      @NonNull TextView tvSelectGoods, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.btnStartPk = btnStartPk;
    this.commonTitle = commonTitle;
    this.llContent = llContent;
    this.pkObject = pkObject;
    this.rbAutoMatching = rbAutoMatching;
    this.rbRegularSeason = rbRegularSeason;
    this.rbSsc = rbSsc;
    this.rbLorreRoFriends = rbLorreRoFriends;
    this.rgPkObject = rgPkObject;
    this.rgPkType = rgPkType;
    this.rlPkFriends = rlPkFriends;
    this.rlPkdx = rlPkdx;
    this.rlSelectFriends = rlSelectFriends;
    this.rlSelectGoods = rlSelectGoods;
    this.selectFriends = selectFriends;
    this.selectedTitle = selectedTitle;
    this.tvContent = tvContent;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvPklx = tvPklx;
    this.tvSelectGoods = tvSelectGoods;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller has to place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityHealthWalkingPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthWalkingPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes, and attach is always false so that attaching happens in one place below.
    View root = inflater.inflate(R.layout.activity_health_walking_pk_start, parent, false);
    // Passing attachToParent true requires a non-null parent, because addView is then called on
    // it; the root is added with the layout params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order with findChildViewById under rootView and stops at the first
   * one that is absent; only that id is reported, so if both btn_start_pk and tv_status_bar were
   * missing, the message would name btn_start_pk alone.
   */
  @NonNull
  public static ActivityHealthWalkingPkStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_start_pk;
      Button btnStartPk = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPk == null) {
        break missingId;
      }

      id = R.id.common_title;
      // The include is looked up as a plain View, because the field stores its binding class
      // rather than a view type.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title binding is built before the remaining lookups, so it is created even when a
      // later id then turns out to be missing.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pk_object;
      TextView pkObject = ViewBindings.findChildViewById(rootView, id);
      if (pkObject == null) {
        break missingId;
      }

      id = R.id.rb_auto_matching;
      RadioButton rbAutoMatching = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoMatching == null) {
        break missingId;
      }

      id = R.id.rb_regular_season;
      RadioButton rbRegularSeason = ViewBindings.findChildViewById(rootView, id);
      if (rbRegularSeason == null) {
        break missingId;
      }

      id = R.id.rb_ssc;
      RadioButton rbSsc = ViewBindings.findChildViewById(rootView, id);
      if (rbSsc == null) {
        break missingId;
      }

      id = R.id.rb_lorreRo_friends;
      RadioButton rbLorreRoFriends = ViewBindings.findChildViewById(rootView, id);
      if (rbLorreRoFriends == null) {
        break missingId;
      }

      id = R.id.rg_pk_object;
      RadioGroup rgPkObject = ViewBindings.findChildViewById(rootView, id);
      if (rgPkObject == null) {
        break missingId;
      }

      id = R.id.rg_pk_type;
      RadioGroup rgPkType = ViewBindings.findChildViewById(rootView, id);
      if (rgPkType == null) {
        break missingId;
      }

      id = R.id.rl_pk_friends;
      LinearLayout rlPkFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlPkFriends == null) {
        break missingId;
      }

      id = R.id.rl_pkdx;
      LinearLayout rlPkdx = ViewBindings.findChildViewById(rootView, id);
      if (rlPkdx == null) {
        break missingId;
      }

      id = R.id.rl_select_friends;
      RelativeLayout rlSelectFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFriends == null) {
        break missingId;
      }

      id = R.id.rl_select_goods;
      RelativeLayout rlSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGoods == null) {
        break missingId;
      }

      id = R.id.select_friends;
      TextView selectFriends = ViewBindings.findChildViewById(rootView, id);
      if (selectFriends == null) {
        break missingId;
      }

      id = R.id.selected_title;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_pklx;
      TextView tvPklx = ViewBindings.findChildViewById(rootView, id);
      if (tvPklx == null) {
        break missingId;
      }

      id = R.id.tv_select_goods;
      TextView tvSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoods == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast of rootView to LinearLayout
      // happens here, after all the checks.
      return new ActivityHealthWalkingPkStartBinding((LinearLayout) rootView, btnStartPk,
          binding_commonTitle, llContent, pkObject, rbAutoMatching, rbRegularSeason, rbSsc,
          rbLorreRoFriends, rgPkObject, rgPkType, rlPkFriends, rlPkdx, rlSelectFriends,
          rlSelectGoods, selectFriends, selectedTitle, tvContent, tvDateEnd, tvDateStart, tvPklx,
          tvSelectGoods, tvStatusBar);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in
    // package:id/entry form; a missing rb_ssc, for example, gives a message ending in id/rb_ssc.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so handlers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

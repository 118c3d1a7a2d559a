/*
 * Wraps an inflated sport-daily no-data layout in a holder with typed fields for each named child,
 * so callers avoid repeated findViewById calls. Either inflate method builds the view tree and
 * passes its root to bind, which resolves every required child in a fixed order, wraps the six
 * included sub-layouts in their own bindings, and then calls the private constructor. If any child
 * is absent, bind stops at that lookup and throws, naming the missing resource. Every field is
 * final and set once, so an instance always refers to the same views.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentSportDailyNoDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in llNoData.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six include fields share one binding type, each bound separately to its own included
   * sub-layout, so they hold distinct views that have the same structure.
   */
  @NonNull
  public final SportDailyNoDataChildrenBinding inView1;

  @NonNull
  public final SportDailyNoDataChildrenBinding inView2;

  @NonNull
  public final SportDailyNoDataChildrenBinding inView3;

  @NonNull
  public final SportDailyNoDataChildrenBinding inView4;

  @NonNull
  public final SportDailyNoDataChildrenBinding inView5;

  @NonNull
  public final SportDailyNoDataChildrenBinding inView6;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so llNoData and
   * getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout rlNoSelect;

  /**
   * The text fields are ordered by name as strings (1, 10 to 15, then 2 to 9), and the constructor
   * parameters follow that same order.
   */
  @NonNull
  public final TextView tvView1;

  @NonNull
  public final TextView tvView10;

  @NonNull
  public final TextView tvView11;

  @NonNull
  public final TextView tvView12;

  @NonNull
  public final TextView tvView13;

  @NonNull
  public final TextView tvView14;

  @NonNull
  public final TextView tvView15;

  @NonNull
  public final TextView tvView2;

  @NonNull
  public final TextView tvView3;

  @NonNull
  public final TextView tvView4;

  @NonNull
  public final TextView tvView5;

  @NonNull
  public final TextView tvView6;

  @NonNull
  public final TextView tvView7;

  @NonNull
  public final TextView tvView8;

  @NonNull
  public final TextView tvView9;

  /**
   * Private, so bind is the only way an instance is made; arguments are positional, and many share
   * the type TextView, so swapping two would still compile but mislabel the fields.
   */
  private FragmentSportDailyNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull SportDailyNoDataChildrenBinding inView1, @NonNull SportDailyNoDataChildrenBinding inView2,
      @NonNull SportDailyNoDataChildrenBinding inView3, @NonNull SportDailyNoDataChildrenBinding inView4,
      @NonNull SportDailyNoDataChildrenBinding inView5, @NonNull SportDailyNoDataChildrenBinding inView6,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout rlNoSelect, @NonNull TextView tvView1,
      @NonNull TextView tvView10, @NonNull TextView tvView11, @NonNull TextView tvView12,
      @NonNull TextView tvView13, @NonNull TextView tvView14, @NonNull TextView tvView15,
      @NonNull TextView tvView2, @NonNull TextView tvView3, @NonNull TextView tvView4,
      @NonNull TextView tvView5, @NonNull TextView tvView6, @NonNull TextView tvView7,
      @NonNull TextView tvView8, @NonNull TextView tvView9) {
    this.rootView = rootView;
    this.inView1 = inView1;
    this.inView2 = inView2;
    this.inView3 = inView3;
    this.inView4 = inView4;
    this.inView5 = inView5;
    this.inView6 = inView6;
    this.llNoData = llNoData;
    this.rlNoSelect = rlNoSelect;
    this.tvView1 = tvView1;
    this.tvView10 = tvView10;
    this.tvView11 = tvView11;
    this.tvView12 = tvView12;
    this.tvView13 = tvView13;
    this.tvView14 = tvView14;
    this.tvView15 = tvView15;
    this.tvView2 = tvView2;
    this.tvView3 = tvView3;
    this.tvView4 = tvView4;
    this.tvView5 = tvView5;
    this.tvView6 = tvView6;
    this.tvView7 = tvView7;
    this.tvView8 = tvView8;
    this.tvView9 = tvView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent are not resolved,
   * and the root is left unattached.
   */
  @NonNull
  public static FragmentSportDailyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportDailyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new layout root rather than the
    // parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_sport_daily_no_data, parent, false);
    // Here parent is dereferenced, so a non-null parent must be given whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and fails on the first one absent; rootView must be
   * a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentSportDailyNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labelled block to the throw at its end;
    // only full success reaches the return inside it.
    missingId: {
      // id is set before each search so that, after a break, it still names the view that failed.
      id = R.id.in_view_1;
      View inView1;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      inView1 = ViewBindings.findChildViewById(rootView, id);
      if (inView1 == null) {
        break missingId;
      }
      // The child binding runs its own required-view checks on the included layout and can throw
      // before the lookups below are reached.
      SportDailyNoDataChildrenBinding binding_inView1 = SportDailyNoDataChildrenBinding.bind(inView1);

      id = R.id.in_view_2;
      View inView2;
      inView2 = ViewBindings.findChildViewById(rootView, id);
      if (inView2 == null) {
        break missingId;
      }
      SportDailyNoDataChildrenBinding binding_inView2 = SportDailyNoDataChildrenBinding.bind(inView2);

      id = R.id.in_view_3;
      View inView3;
      inView3 = ViewBindings.findChildViewById(rootView, id);
      if (inView3 == null) {
        break missingId;
      }
      SportDailyNoDataChildrenBinding binding_inView3 = SportDailyNoDataChildrenBinding.bind(inView3);

      id = R.id.in_view_4;
      View inView4;
      inView4 = ViewBindings.findChildViewById(rootView, id);
      if (inView4 == null) {
        break missingId;
      }
      SportDailyNoDataChildrenBinding binding_inView4 = SportDailyNoDataChildrenBinding.bind(inView4);

      id = R.id.in_view_5;
      View inView5;
      inView5 = ViewBindings.findChildViewById(rootView, id);
      if (inView5 == null) {
        break missingId;
      }
      SportDailyNoDataChildrenBinding binding_inView5 = SportDailyNoDataChildrenBinding.bind(inView5);

      id = R.id.in_view_6;
      View inView6;
      inView6 = ViewBindings.findChildViewById(rootView, id);
      if (inView6 == null) {
        break missingId;
      }
      SportDailyNoDataChildrenBinding binding_inView6 = SportDailyNoDataChildrenBinding.bind(inView6);

      // The root is reused here, since the child search would not match the root view.
      LinearLayout llNoData = (LinearLayout) rootView;

      id = R.id.rl_no_select;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException.
      RelativeLayout rlNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSelect == null) {
        break missingId;
      }

      id = R.id.tv_view_1;
      TextView tvView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvView1 == null) {
        break missingId;
      }

      id = R.id.tv_view_10;
      TextView tvView10 = ViewBindings.findChildViewById(rootView, id);
      if (tvView10 == null) {
        break missingId;
      }

      id = R.id.tv_view_11;
      TextView tvView11 = ViewBindings.findChildViewById(rootView, id);
      if (tvView11 == null) {
        break missingId;
      }

      id = R.id.tv_view_12;
      TextView tvView12 = ViewBindings.findChildViewById(rootView, id);
      if (tvView12 == null) {
        break missingId;
      }

      id = R.id.tv_view_13;
      TextView tvView13 = ViewBindings.findChildViewById(rootView, id);
      if (tvView13 == null) {
        break missingId;
      }

      id = R.id.tv_view_14;
      TextView tvView14 = ViewBindings.findChildViewById(rootView, id);
      if (tvView14 == null) {
        break missingId;
      }

      id = R.id.tv_view_15;
      TextView tvView15 = ViewBindings.findChildViewById(rootView, id);
      if (tvView15 == null) {
        break missingId;
      }

      id = R.id.tv_view_2;
      TextView tvView2 = ViewBindings.findChildViewById(rootView, id);
      if (tvView2 == null) {
        break missingId;
      }

      id = R.id.tv_view_3;
      TextView tvView3 = ViewBindings.findChildViewById(rootView, id);
      if (tvView3 == null) {
        break missingId;
      }

      id = R.id.tv_view_4;
      TextView tvView4 = ViewBindings.findChildViewById(rootView, id);
      if (tvView4 == null) {
        break missingId;
      }

      id = R.id.tv_view_5;
      TextView tvView5 = ViewBindings.findChildViewById(rootView, id);
      if (tvView5 == null) {
        break missingId;
      }

      id = R.id.tv_view_6;
      TextView tvView6 = ViewBindings.findChildViewById(rootView, id);
      if (tvView6 == null) {
        break missingId;
      }

      id = R.id.tv_view_7;
      TextView tvView7 = ViewBindings.findChildViewById(rootView, id);
      if (tvView7 == null) {
        break missingId;
      }

      id = R.id.tv_view_8;
      TextView tvView8 = ViewBindings.findChildViewById(rootView, id);
      if (tvView8 == null) {
        break missingId;
      }

      id = R.id.tv_view_9;
      TextView tvView9 = ViewBindings.findChildViewById(rootView, id);
      if (tvView9 == null) {
        break missingId;
      }

      // Reached only when all fifteen text views, the relative layout and the six includes were
      // found.
      return new FragmentSportDailyNoDataBinding((LinearLayout) rootView, binding_inView1,
          binding_inView2, binding_inView3, binding_inView4, binding_inView5, binding_inView6,
          llNoData, rlNoSelect, tvView1, tvView10, tvView11, tvView12, tvView13, tvView14, tvView15,
          tvView2, tvView3, tvView4, tvView5, tvView6, tvView7, tvView8, tvView9);
    }
    // Reached only by a break. For example, if tv_view_3 is absent, every earlier lookup in the
    // order above succeeded and id still holds tv_view_3, whose qualified "package:id/name" form
    // is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time, before any field could
    // be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

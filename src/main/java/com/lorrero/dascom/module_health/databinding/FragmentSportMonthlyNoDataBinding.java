/*
 * Wraps an inflated fragment_sport_monthly_no_data layout and holds direct references to its
 * views, so callers reach them as fields instead of by repeated id lookups. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated root to bind, and
 * both paths end in bind. bind looks up every required id and only then calls the private
 * constructor. Seven of the fields are nested bindings for included sublayouts, built by passing
 * each found view to the nested binding class's own bind. A missing id stops the whole lookup with
 * a NullPointerException, so an instance exists only when every view was found.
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

public final class FragmentSportMonthlyNoDataBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object as llNoMonthData, since bind casts the root itself to
   * LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * inView1 and inView2 use the ChildrenOne binding type, inView3 to inView6 use ChildrenTwo, and
   * inView7 uses ChildrenThree, each bound from the included view with the matching id in_view_n.
   */
  @NonNull
  public final SportMonthlyNoDataChildrenOneBinding inView1;

  @NonNull
  public final SportMonthlyNoDataChildrenOneBinding inView2;

  @NonNull
  public final SportMonthlyNoDataChildrenTwoBinding inView3;

  @NonNull
  public final SportMonthlyNoDataChildrenTwoBinding inView4;

  @NonNull
  public final SportMonthlyNoDataChildrenTwoBinding inView5;

  @NonNull
  public final SportMonthlyNoDataChildrenTwoBinding inView6;

  @NonNull
  public final SportMonthlyNoDataChildrenThreeBinding inView7;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llNoMonthData;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final RelativeLayout rlNoSelect;

  @NonNull
  public final RelativeLayout rlView1;

  @NonNull
  public final RelativeLayout rlView2;

  @NonNull
  public final RelativeLayout rlView3;

  @NonNull
  public final RelativeLayout rlView4;

  @NonNull
  public final TextView tvView1;

  @NonNull
  public final TextView tvView10;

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
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private FragmentSportMonthlyNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull SportMonthlyNoDataChildrenOneBinding inView1,
      @NonNull SportMonthlyNoDataChildrenOneBinding inView2,
      @NonNull SportMonthlyNoDataChildrenTwoBinding inView3,
      @NonNull SportMonthlyNoDataChildrenTwoBinding inView4,
      @NonNull SportMonthlyNoDataChildrenTwoBinding inView5,
      @NonNull SportMonthlyNoDataChildrenTwoBinding inView6,
      @NonNull SportMonthlyNoDataChildrenThreeBinding inView7, @NonNull LinearLayout llNoMonthData,
      @NonNull LinearLayout llView1, @NonNull RelativeLayout rlNoSelect,
      @NonNull RelativeLayout rlView1, @NonNull RelativeLayout rlView2,
      @NonNull RelativeLayout rlView3, @NonNull RelativeLayout rlView4, @NonNull TextView tvView1,
      @NonNull TextView tvView10, @NonNull TextView tvView14, @NonNull TextView tvView15,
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
    this.inView7 = inView7;
    this.llNoMonthData = llNoMonthData;
    this.llView1 = llView1;
    this.rlNoSelect = rlNoSelect;
    this.rlView1 = rlView1;
    this.rlView2 = rlView2;
    this.rlView3 = rlView3;
    this.rlView4 = rlView4;
    this.tvView1 = tvView1;
    this.tvView10 = tvView10;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportMonthlyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportMonthlyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that parent, but passes false so
    // inflate returns the layout's own root rather than parent, which bind needs in order to cast
    // it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sport_monthly_no_data, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null here: a null parent
    // with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportMonthlyNoDataBinding bind(@NonNull View rootView) {
    // Holds the id being checked; when a lookup fails, the break leaves it set to that id, which
    // the code after the labeled block turns into the error message.
    int id;
    // Any break in this labeled block jumps past the return to the throw at the end, so the id
    // reported is the first one found missing in check order.
    missingId: {
      id = R.id.in_view_1;
      View inView1;
      // Searches below rootView for in_view_1; a null result means the layout has no view with
      // that id.
      inView1 = ViewBindings.findChildViewById(rootView, id);
      if (inView1 == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the included view and can throw in the same
      // way if one of its ids is missing.
      SportMonthlyNoDataChildrenOneBinding binding_inView1 = SportMonthlyNoDataChildrenOneBinding.bind(inView1);

      id = R.id.in_view_2;
      View inView2;
      inView2 = ViewBindings.findChildViewById(rootView, id);
      if (inView2 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenOneBinding binding_inView2 = SportMonthlyNoDataChildrenOneBinding.bind(inView2);

      id = R.id.in_view_3;
      View inView3;
      inView3 = ViewBindings.findChildViewById(rootView, id);
      if (inView3 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenTwoBinding binding_inView3 = SportMonthlyNoDataChildrenTwoBinding.bind(inView3);

      id = R.id.in_view_4;
      View inView4;
      inView4 = ViewBindings.findChildViewById(rootView, id);
      if (inView4 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenTwoBinding binding_inView4 = SportMonthlyNoDataChildrenTwoBinding.bind(inView4);

      id = R.id.in_view_5;
      View inView5;
      inView5 = ViewBindings.findChildViewById(rootView, id);
      if (inView5 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenTwoBinding binding_inView5 = SportMonthlyNoDataChildrenTwoBinding.bind(inView5);

      id = R.id.in_view_6;
      View inView6;
      inView6 = ViewBindings.findChildViewById(rootView, id);
      if (inView6 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenTwoBinding binding_inView6 = SportMonthlyNoDataChildrenTwoBinding.bind(inView6);

      id = R.id.in_view_7;
      View inView7;
      inView7 = ViewBindings.findChildViewById(rootView, id);
      if (inView7 == null) {
        break missingId;
      }
      SportMonthlyNoDataChildrenThreeBinding binding_inView7 = SportMonthlyNoDataChildrenThreeBinding.bind(inView7);

      // The root is used directly rather than looked up; if it is not a LinearLayout, this cast
      // throws ClassCastException before any later id is checked.
      LinearLayout llNoMonthData = (LinearLayout) rootView;

      id = R.id.ll_view_1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.rl_no_select;
      RelativeLayout rlNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSelect == null) {
        break missingId;
      }

      id = R.id.rl_view_1;
      RelativeLayout rlView1 = ViewBindings.findChildViewById(rootView, id);
      if (rlView1 == null) {
        break missingId;
      }

      id = R.id.rl_view_2;
      RelativeLayout rlView2 = ViewBindings.findChildViewById(rootView, id);
      if (rlView2 == null) {
        break missingId;
      }

      id = R.id.rl_view_3;
      RelativeLayout rlView3 = ViewBindings.findChildViewById(rootView, id);
      if (rlView3 == null) {
        break missingId;
      }

      id = R.id.rl_view_4;
      RelativeLayout rlView4 = ViewBindings.findChildViewById(rootView, id);
      if (rlView4 == null) {
        break missingId;
      }

      // The TextView ids are checked in the order tv_view_1, 10, 14, 15, then 2 to 9. For example,
      // if both tv_view_2 and tv_view_10 were missing, the message would name tv_view_10.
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

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new FragmentSportMonthlyNoDataBinding((LinearLayout) rootView, binding_inView1,
          binding_inView2, binding_inView3, binding_inView4, binding_inView5, binding_inView6,
          binding_inView7, llNoMonthData, llView1, rlNoSelect, rlView1, rlView2, rlView3, rlView4,
          tvView1, tvView10, tvView14, tvView15, tvView2, tvView3, tvView4, tvView5, tvView6,
          tvView7, tvView8, tvView9);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, so a missing rl_view_3 gives a message ending in a name whose entry part is rl_view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

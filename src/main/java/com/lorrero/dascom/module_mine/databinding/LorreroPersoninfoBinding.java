/*
 * Wraps one inflated lorrero_personinfo view tree in an object whose public final fields point
 * straight at its named child views, so callers need no repeated id lookups. Both inflate
 * overloads end in bind, which looks up every child id in a fixed order and passes the results to
 * the private constructor. The first id that cannot be found aborts construction with a
 * NullPointerException that names that id. Once built, an instance holds no mutable state; getRoot
 * hands back the top LinearLayout for adding to a window or container.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

/**
 * Typed view holder for the lorrero_personinfo layout; all fields are set once in the constructor
 * and every one is non-null, because bind refuses to build an instance unless every listed view is
 * found.
 */
public final class LorreroPersoninfoBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast to LinearLayout in bind; kept private and exposed only through
   * getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeorsend;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Declared as RelativeLayout, so the view carrying this id in the layout must be a
   * RelativeLayout or a subclass, or bind fails with a ClassCastException instead of returning.
   */
  @NonNull
  public final RelativeLayout circleId;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView date4;

  @NonNull
  public final TextView date5;

  @NonNull
  public final TextView date6;

  @NonNull
  public final TextView date7;

  @NonNull
  public final ImageView gender;

  /**
   * Typed as the library CircleImageView, so the layout must use that exact class or a subclass at
   * this id; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView headphoto;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout infoInfoInfo;

  @NonNull
  public final Button modify;

  @NonNull
  public final TextView modify11;

  @NonNull
  public final RelativeLayout myEwm;

  @NonNull
  public final RelativeLayout myFlipper;

  @NonNull
  public final TextView mywanbudata;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView remarkname;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView tvEwm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView wanbuamount;

  @NonNull
  public final RelativeLayout wanbuconcell;

  @NonNull
  public final RelativeLayout wanbudata;

  @NonNull
  public final TextView wanbudayamountdata;

  @NonNull
  public final TextView wanbudaycon;

  @NonNull
  public final TextView wanbudaycondata;

  @NonNull
  public final LinearLayout wanbulayout;

  @NonNull
  public final RelativeLayout wanbuquxian;

  @NonNull
  public final TextView wanbutotal;

  @NonNull
  public final TextView wanbutotaldata;

  /**
   * Private so the only way in is bind, which has already rejected every null. Arguments are
   * matched by position, and many neighbours share the TextView type, so swapping two of them in
   * the call from bind would still compile but wire each field to the wrong view.
   */
  private LorreroPersoninfoBinding(@NonNull LinearLayout rootView, @NonNull Button agreeorsend,
      @NonNull ImageView arrow, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull RelativeLayout circleId, @NonNull TextView city, @NonNull TextView date1,
      @NonNull TextView date2, @NonNull TextView date3, @NonNull TextView date4,
      @NonNull TextView date5, @NonNull TextView date6, @NonNull TextView date7,
      @NonNull ImageView gender, @NonNull CircleImageView headphoto, @NonNull ImageView imageView1,
      @NonNull RelativeLayout infoInfoInfo, @NonNull Button modify, @NonNull TextView modify11,
      @NonNull RelativeLayout myEwm, @NonNull RelativeLayout myFlipper,
      @NonNull TextView mywanbudata, @NonNull TextView name, @NonNull TextView region,
      @NonNull TextView remarkname, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull TextView tvEwm, @NonNull TextView tvRemark, @NonNull TextView wanbuamount,
      @NonNull RelativeLayout wanbuconcell, @NonNull RelativeLayout wanbudata,
      @NonNull TextView wanbudayamountdata, @NonNull TextView wanbudaycon,
      @NonNull TextView wanbudaycondata, @NonNull LinearLayout wanbulayout,
      @NonNull RelativeLayout wanbuquxian, @NonNull TextView wanbutotal,
      @NonNull TextView wanbutotaldata) {
    this.rootView = rootView;
    this.agreeorsend = agreeorsend;
    this.arrow = arrow;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.circleId = circleId;
    this.city = city;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.date4 = date4;
    this.date5 = date5;
    this.date6 = date6;
    this.date7 = date7;
    this.gender = gender;
    this.headphoto = headphoto;
    this.imageView1 = imageView1;
    this.infoInfoInfo = infoInfoInfo;
    this.modify = modify;
    this.modify11 = modify11;
    this.myEwm = myEwm;
    this.myFlipper = myFlipper;
    this.mywanbudata = mywanbudata;
    this.name = name;
    this.region = region;
    this.remarkname = remarkname;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.tvEwm = tvEwm;
    this.tvRemark = tvRemark;
    this.wanbuamount = wanbuamount;
    this.wanbuconcell = wanbuconcell;
    this.wanbudata = wanbudata;
    this.wanbudayamountdata = wanbudayamountdata;
    this.wanbudaycon = wanbudaycon;
    this.wanbudaycondata = wanbudaycondata;
    this.wanbulayout = wanbulayout;
    this.wanbuquxian = wanbuquxian;
    this.wanbutotal = wanbutotal;
    this.wanbutotaldata = wanbutotaldata;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without a parent to build its layout params from,
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LorreroPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation even when attachToParent is false;
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static LorreroPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case so that the returned view is always the
    // layout's own root, which bind then casts to LinearLayout, rather than the parent.
    View root = inflater.inflate(R.layout.lorrero_personinfo, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws for a missing view the root stays
      // added to parent.
      parent.addView(root);
    }
    // Lookups in bind search below root, so whether root was attached does not change which views
    // are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids, but rootView itself must be a
   * LinearLayout: that cast runs only after every lookup succeeds, so a wrong root type surfaces
   * as a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static LorreroPersoninfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order fixes which id is reported when several are missing: with both date3 and
    // gender absent, the search stops at date3 and never reaches gender.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id whose
      // lookup returned null.
      id = R.id.agreeorsend;
      Button agreeorsend = ViewBindings.findChildViewById(rootView, id);
      if (agreeorsend == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.circle_id;
      // The generic lookup result is cast to the local's declared type on assignment, so a view of
      // another class at this id throws ClassCastException here rather than breaking out.
      RelativeLayout circleId = ViewBindings.findChildViewById(rootView, id);
      if (circleId == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.date4;
      TextView date4 = ViewBindings.findChildViewById(rootView, id);
      if (date4 == null) {
        break missingId;
      }

      id = R.id.date5;
      TextView date5 = ViewBindings.findChildViewById(rootView, id);
      if (date5 == null) {
        break missingId;
      }

      id = R.id.date6;
      TextView date6 = ViewBindings.findChildViewById(rootView, id);
      if (date6 == null) {
        break missingId;
      }

      id = R.id.date7;
      TextView date7 = ViewBindings.findChildViewById(rootView, id);
      if (date7 == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.headphoto;
      // Same typed-lookup rule as the others, here against the library CircleImageView class.
      CircleImageView headphoto = ViewBindings.findChildViewById(rootView, id);
      if (headphoto == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.info_info_info;
      RelativeLayout infoInfoInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoInfoInfo == null) {
        break missingId;
      }

      id = R.id.modify;
      Button modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.modify11;
      TextView modify11 = ViewBindings.findChildViewById(rootView, id);
      if (modify11 == null) {
        break missingId;
      }

      id = R.id.my_ewm;
      RelativeLayout myEwm = ViewBindings.findChildViewById(rootView, id);
      if (myEwm == null) {
        break missingId;
      }

      id = R.id.myFlipper;
      RelativeLayout myFlipper = ViewBindings.findChildViewById(rootView, id);
      if (myFlipper == null) {
        break missingId;
      }

      id = R.id.mywanbudata;
      TextView mywanbudata = ViewBindings.findChildViewById(rootView, id);
      if (mywanbudata == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.remarkname;
      TextView remarkname = ViewBindings.findChildViewById(rootView, id);
      if (remarkname == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.tv_ewm;
      TextView tvEwm = ViewBindings.findChildViewById(rootView, id);
      if (tvEwm == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.wanbuamount;
      TextView wanbuamount = ViewBindings.findChildViewById(rootView, id);
      if (wanbuamount == null) {
        break missingId;
      }

      id = R.id.wanbuconcell;
      RelativeLayout wanbuconcell = ViewBindings.findChildViewById(rootView, id);
      if (wanbuconcell == null) {
        break missingId;
      }

      id = R.id.wanbudata;
      RelativeLayout wanbudata = ViewBindings.findChildViewById(rootView, id);
      if (wanbudata == null) {
        break missingId;
      }

      id = R.id.wanbudayamountdata;
      TextView wanbudayamountdata = ViewBindings.findChildViewById(rootView, id);
      if (wanbudayamountdata == null) {
        break missingId;
      }

      id = R.id.wanbudaycon;
      TextView wanbudaycon = ViewBindings.findChildViewById(rootView, id);
      if (wanbudaycon == null) {
        break missingId;
      }

      id = R.id.wanbudaycondata;
      TextView wanbudaycondata = ViewBindings.findChildViewById(rootView, id);
      if (wanbudaycondata == null) {
        break missingId;
      }

      // This group is a LinearLayout while most other containers here are RelativeLayout; changing
      // its tag in the layout means changing this local and the field together.
      id = R.id.wanbulayout;
      LinearLayout wanbulayout = ViewBindings.findChildViewById(rootView, id);
      if (wanbulayout == null) {
        break missingId;
      }

      id = R.id.wanbuquxian;
      RelativeLayout wanbuquxian = ViewBindings.findChildViewById(rootView, id);
      if (wanbuquxian == null) {
        break missingId;
      }

      id = R.id.wanbutotal;
      TextView wanbutotal = ViewBindings.findChildViewById(rootView, id);
      if (wanbutotal == null) {
        break missingId;
      }

      id = R.id.wanbutotaldata;
      TextView wanbutotaldata = ViewBindings.findChildViewById(rootView, id);
      if (wanbutotaldata == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what lets every field be marked
      // NonNull.
      return new LorreroPersoninfoBinding((LinearLayout) rootView, agreeorsend, arrow, arrowLeft,
          arrowRight, circleId, city, date1, date2, date3, date4, date5, date6, date7, gender,
          headphoto, imageView1, infoInfoInfo, modify, modify11, myEwm, myFlipper, mywanbudata, name,
          region, remarkname, textLeft, textRight, tvEwm, tvRemark, wanbuamount, wanbuconcell,
          wanbudata, wanbudayamountdata, wanbudaycon, wanbudaycondata, wanbulayout, wanbuquxian,
          wanbutotal, wanbutotaldata);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry, so a
    // missing gender view reports something like com.example:id/gender; an id unknown to the
    // Resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; any
    // missing required view therefore ends binding with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

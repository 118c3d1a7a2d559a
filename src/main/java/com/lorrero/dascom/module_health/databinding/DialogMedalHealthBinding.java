/*
 * Binds the dialog_medal_health layout, a RelativeLayout root with three ImageViews, five
 * TextViews, a LinearLayout and a nested RelativeLayout. Each inflate path ends in bind, which
 * resolves all ten children by id in field order and throws naming the first one absent, so a
 * caller never gets a partly filled binding. The object holds nothing but these final references.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class DialogMedalHealthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMedalKnow;

  @NonNull
  public final TextView contestName;

  /**
   * Held as a plain ImageView; the binding only exposes the view and neither loads nor starts any
   * animation in it.
   */
  @NonNull
  public final ImageView gifMedalFireworks;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final TextView medalDescribe;

  @NonNull
  public final TextView medalGet;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final RelativeLayout medalShowRl;

  @NonNull
  public final TextView seeMedal;

  private DialogMedalHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMedalKnow, @NonNull TextView contestName,
      @NonNull ImageView gifMedalFireworks, @NonNull LinearLayout llMedal,
      @NonNull TextView medalDescribe, @NonNull TextView medalGet, @NonNull ImageView medalImage,
      @NonNull TextView medalName, @NonNull RelativeLayout medalShowRl, @NonNull TextView seeMedal) {
    this.rootView = rootView;
    this.btnMedalKnow = btnMedalKnow;
    this.contestName = contestName;
    this.gifMedalFireworks = gifMedalFireworks;
    this.llMedal = llMedal;
    this.medalDescribe = medalDescribe;
    this.medalGet = medalGet;
    this.medalImage = medalImage;
    this.medalName = medalName;
    this.medalShowRl = medalShowRl;
    this.seeMedal = seeMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own RelativeLayout because attachToRoot is false.
    // Attaching is done by addView afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_medal_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With ten sequential checks, if medal_image and see_medal are both absent, the exception
    // names medal_image, since the later check is never reached.
    missingId: {
      id = R.id.btn_medal_know;
      ImageView btnMedalKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnMedalKnow == null) {
        break missingId;
      }

      id = R.id.contest_name;
      TextView contestName = ViewBindings.findChildViewById(rootView, id);
      if (contestName == null) {
        break missingId;
      }

      id = R.id.gif_medal_fireworks;
      ImageView gifMedalFireworks = ViewBindings.findChildViewById(rootView, id);
      if (gifMedalFireworks == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.medal_describe;
      TextView medalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (medalDescribe == null) {
        break missingId;
      }

      id = R.id.medal_get;
      TextView medalGet = ViewBindings.findChildViewById(rootView, id);
      if (medalGet == null) {
        break missingId;
      }

      id = R.id.medal_image;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_show_rl;
      RelativeLayout medalShowRl = ViewBindings.findChildViewById(rootView, id);
      if (medalShowRl == null) {
        break missingId;
      }

      id = R.id.see_medal;
      TextView seeMedal = ViewBindings.findChildViewById(rootView, id);
      if (seeMedal == null) {
        break missingId;
      }

      // References are passed by position. Because several share the type TextView or ImageView, a
      // swapped argument would still compile, so the order must match the constructor's
      // parameters.
      return new DialogMedalHealthBinding((RelativeLayout) rootView, btnMedalKnow, contestName,
          gifMedalFireworks, llMedal, medalDescribe, medalGet, medalImage, medalName, medalShowRl,
          seeMedal);
    }
    // getResourceName turns the id into a readable name for the exception text instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

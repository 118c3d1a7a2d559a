/*
 * Inflates or wraps the view tree of the activity_about layout and holds typed references to its
 * root RelativeLayout and eighteen of its child views. Both inflate overloads end in bind, which
 * looks up every id in a fixed order. If all are found, bind builds the binding through the
 * private constructor; otherwise it throws, naming the first id it could not find. All fields are
 * final and set only by that constructor, so callers read the views straight from the public
 * fields.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutBackgroundImage;

  @NonNull
  public final View aboutBackgroundView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView ivAboutBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAboutTitle;

  @NonNull
  public final RelativeLayout rlServicePolicy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvBah;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout versioncheckcell;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null and the
   * constructor stores them without checks.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutBackgroundImage, @NonNull View aboutBackgroundView,
      @NonNull TextView aboutVersion, @NonNull ImageView ivAboutBg, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAboutTitle, @NonNull RelativeLayout rlServicePolicy,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout topbar2,
      @NonNull TextView tvBah, @NonNull TextView tvCenter, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvStatusBar, @NonNull TextView version,
      @NonNull RelativeLayout versioncheckcell, @NonNull View view1) {
    this.rootView = rootView;
    this.aboutBackgroundImage = aboutBackgroundImage;
    this.aboutBackgroundView = aboutBackgroundView;
    this.aboutVersion = aboutVersion;
    this.ivAboutBg = ivAboutBg;
    this.ivBack = ivBack;
    this.rlAboutTitle = rlAboutTitle;
    this.rlServicePolicy = rlServicePolicy;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.topbar2 = topbar2;
    this.tvBah = tvBah;
    this.tvCenter = tvCenter;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvStatusBar = tvStatusBar;
    this.version = version;
    this.versioncheckcell = versioncheckcell;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the caller must place getRoot() itself, for example as an
   * activity's content view.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // from it, so the root's layout_ attributes are kept, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of activity_about. Otherwise the cast when
   * building the binding throws ClassCastException, but only after all the lookups pass.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    // Each step overwrites id before its lookup and later ids are not checked, so after a break id
    // holds the first missing one. For example, if about_version and tv_bah are both absent, the
    // error names about_version.
    missingId: {
      id = R.id.about_background_image;
      // findChildViewById returns null when no view below rootView carries the id. The result is
      // cast to the declared type, so a view of the wrong class fails with ClassCastException
      // rather than null.
      ImageView aboutBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackgroundImage == null) {
        break missingId;
      }

      id = R.id.about_background_view;
      View aboutBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackgroundView == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.iv_aboutBg;
      ImageView ivAboutBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_about_title;
      RelativeLayout rlAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutTitle == null) {
        break missingId;
      }

      id = R.id.rl_service_policy;
      RelativeLayout rlServicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePolicy == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.topbar2;
      LinearLayout topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }

      id = R.id.tv_bah;
      TextView tvBah = ViewBindings.findChildViewById(rootView, id);
      if (tvBah == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versioncheckcell;
      RelativeLayout versioncheckcell = ViewBindings.findChildViewById(rootView, id);
      if (versioncheckcell == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The arguments must follow the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutBackgroundImage,
          aboutBackgroundView, aboutVersion, ivAboutBg, ivBack, rlAboutTitle, rlServicePolicy,
          textView2, textView3, topbar2, tvBah, tvCenter, tvPrivacyPolicy, tvServiceAgreement,
          tvStatusBar, version, versioncheckcell, view1);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

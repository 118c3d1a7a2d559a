/*
 * Binds activity_mymeadal: a LinearLayout root holding a NestedScrollView, an ImageView, a
 * RelativeLayout, a NoScrollRecyclerView, seven TextViews and an included title section bound
 * through Title6Binding. inflate builds the tree and passes its root to bind. bind performs twelve
 * lookups in a fixed order and returns an instance only when all of them succeed. Any absent id
 * ends the search, and that id's resource name is thrown.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title6Binding;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_mine.R;

public final class ActivityMymeadalBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the neighbouring bindings, this layout's root is a
   * LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestedScrollView ntScrollview;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final NoScrollRecyclerView rvMymeadal;

  /**
   * A nested binding for the included title rather than a View, so its children are reached
   * through its own fields.
   */
  @NonNull
  public final Title6Binding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCertificateDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountCertificate;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityMymeadalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull NestedScrollView ntScrollview, @NonNull RelativeLayout relativeLayout3,
      @NonNull NoScrollRecyclerView rvMymeadal, @NonNull Title6Binding title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCertificateDesc, @NonNull TextView tvCount,
      @NonNull TextView tvCountCertificate, @NonNull TextView tvMedalDesc,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ntScrollview = ntScrollview;
    this.relativeLayout3 = relativeLayout3;
    this.rvMymeadal = rvMymeadal;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCertificateDesc = tvCertificateDesc;
    this.tvCount = tvCount;
    this.tvCountCertificate = tvCountCertificate;
    this.tvMedalDesc = tvMedalDesc;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMymeadalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymeadalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind's LinearLayout cast. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mymeadal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymeadalBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.nt_scrollview;
      NestedScrollView ntScrollview = ViewBindings.findChildViewById(rootView, id);
      if (ntScrollview == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rv_mymeadal;
      NoScrollRecyclerView rvMymeadal = ViewBindings.findChildViewById(rootView, id);
      if (rvMymeadal == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and handed to Title6Binding.bind. Any further requirements on this
      // view are decided by that method, and the binding it returns is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title6Binding binding_title = Title6Binding.bind(title);

      // Nothing partial is returned. If tv_1 is found but tv_2 is missing, the exception names
      // tv_2, and the views already found are discarded.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_certificate_desc;
      TextView tvCertificateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_certificate;
      TextView tvCountCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCertificate == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The six TextViews after binding_title must follow the constructor's parameter order
      // exactly. Swapping any two compiles but points fields at the wrong text. The root must be a
      // LinearLayout for this cast.
      return new ActivityMymeadalBinding((LinearLayout) rootView, ivImg, ntScrollview, relativeLayout3, rvMymeadal, binding_title, tv1, tv2, tvCertificateDesc, tvCount, tvCountCertificate, tvMedalDesc, tvStatusBar);
    }
    // The name comes from the id left by the last assignment above, for example tv_status_bar when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_compete_medal layout in an object that references its close button, medal
 * image, scroll container and three text views. Each inflate path ends in bind, which searches the
 * root for each required child in a fixed order and throws with the resource name of the first
 * missing one. When all are present, the root is cast to RelativeLayout and stored with the
 * children, so every field of a built instance is non-null.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class DialogCompeteMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedalIcon;

  /**
   * Held as a separate field even though tvContent may sit inside it, so callers can scroll it
   * without a lookup.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that construction goes through bind and its null checks.
   */
  private DialogCompeteMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMedalIcon, @NonNull ScrollView svContent, @NonNull TextView tvBottom,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMedalIcon = ivMedalIcon;
    this.svContent = svContent;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompeteMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, so the host must give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompeteMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves layout params here; addView below does the attaching
    // and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_compete_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompeteMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // Lookups follow this order, so with both iv_close and tv_title missing, the message names
      // iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_medal_icon;
      ImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title is the last lookup, so reaching the constructor means all six children were
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast follows all lookups; a root of another type fails with
      // ClassCastException despite every child being present.
      return new DialogCompeteMedalBinding((RelativeLayout) rootView, ivClose, ivMedalIcon,
          svContent, tvBottom, tvContent, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_bottom yields a message
    // ending in ":id/tv_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

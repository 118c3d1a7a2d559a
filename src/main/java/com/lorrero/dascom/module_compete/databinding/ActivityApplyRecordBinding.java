/*
 * Gives typed, non-null access to the views of the activity_apply_record layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each of the eight child views by resource ID and hands them, with the root, to the private
 * constructor. An instance therefore exists only once every view has been found. Callers then read
 * the public final fields directly and use getRoot for the tree itself.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityApplyRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which keeps the RelativeLayout type instead of the
   * plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyRecordStatusBar;

  @NonNull
  public final TextView applyRecordTitle;

  @NonNull
  public final TextView goApplyTv;

  @NonNull
  public final ImageView ivApplyRecordBack;

  @NonNull
  public final RelativeLayout noApplyRecord;

  @NonNull
  public final TextView noApplyRecordText;

  /**
   * Typed as the androidx RecyclerView; if the view carrying this ID is of another class, bind
   * throws ClassCastException at the typed assignment.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityApplyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyRecordStatusBar, @NonNull TextView applyRecordTitle,
      @NonNull TextView goApplyTv, @NonNull ImageView ivApplyRecordBack,
      @NonNull RelativeLayout noApplyRecord, @NonNull TextView noApplyRecordText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.applyRecordStatusBar = applyRecordStatusBar;
    this.applyRecordTitle = applyRecordTitle;
    this.goApplyTv = goApplyTv;
    this.ivApplyRecordBack = ivApplyRecordBack;
    this.noApplyRecord = noApplyRecord;
    this.noApplyRecordText = noApplyRecordText;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies the root's layout parameters and the root is
   * attached nowhere.
   */
  @NonNull
  public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout's own root,
    // which is what bind and the cast to RelativeLayout need. The parent, when given, is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_apply_record, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if go_apply_tv is absent, the first two lookups succeed and
    // the exception names go_apply_tv.
    missingId: {
      id = R.id.apply_record_status_bar;
      TextView applyRecordStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (applyRecordStatusBar == null) {
        break missingId;
      }

      id = R.id.apply_record_title;
      TextView applyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyRecordTitle == null) {
        break missingId;
      }

      id = R.id.go_apply_tv;
      TextView goApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (goApplyTv == null) {
        break missingId;
      }

      id = R.id.iv_apply_record_back;
      ImageView ivApplyRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyRecordBack == null) {
        break missingId;
      }

      id = R.id.no_apply_record;
      RelativeLayout noApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (noApplyRecord == null) {
        break missingId;
      }

      id = R.id.no_apply_record_text;
      TextView noApplyRecordText = ViewBindings.findChildViewById(rootView, id);
      if (noApplyRecordText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a RelativeLayout fails here with
      // ClassCastException, after all eight lookups have succeeded.
      return new ActivityApplyRecordBinding((RelativeLayout) rootView, applyRecordStatusBar,
          applyRecordTitle, goApplyTv, ivApplyRecordBack, noApplyRecord, noApplyRecordText,
          recyclerView, rlTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

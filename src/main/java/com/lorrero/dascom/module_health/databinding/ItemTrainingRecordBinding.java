/*
 * Holds typed references to the views of the item_training_record layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by id, stops at the first one that is absent, and otherwise
 * passes the views to the private constructor, which stores them in final fields once. The root is
 * a LinearLayout that is exposed both through getRoot and as llRecordItem.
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

public final class ItemTrainingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Same object as the root view, not a separate child: bind assigns it by casting rootView
   * instead of searching by id.
   */
  @NonNull
  public final LinearLayout llRecordItem;

  @NonNull
  public final TextView recordGroupText;

  @NonNull
  public final TextView recordScoreText;

  @NonNull
  public final TextView recordTimeText;

  private ItemTrainingRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout containerView, @NonNull LinearLayout llRecordItem,
      @NonNull TextView recordGroupText, @NonNull TextView recordScoreText,
      @NonNull TextView recordTimeText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.containerView = containerView;
    this.llRecordItem = llRecordItem;
    this.recordGroupText = recordGroupText;
    this.recordScoreText = recordScoreText;
    this.recordTimeText = recordTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemTrainingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent, when given, only supplies layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, if arrow_icon is found but container_view is not, the error
    // names container_view and the text views are never searched.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.container_view;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs before
      // the three text lookups.
      LinearLayout llRecordItem = (LinearLayout) rootView;

      id = R.id.record_group_text;
      TextView recordGroupText = ViewBindings.findChildViewById(rootView, id);
      if (recordGroupText == null) {
        break missingId;
      }

      id = R.id.record_score_text;
      TextView recordScoreText = ViewBindings.findChildViewById(rootView, id);
      if (recordScoreText == null) {
        break missingId;
      }

      id = R.id.record_time_text;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      return new ItemTrainingRecordBinding((LinearLayout) rootView, arrowIcon, containerView,
          llRecordItem, recordGroupText, recordScoreText, recordTimeText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

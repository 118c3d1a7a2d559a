/*
 * Inflates or wraps the item_sports_record layout and exposes its RelativeLayout root with five
 * TextViews. bind checks sports_item_duration, sports_item_heart, sports_item_kcal,
 * sports_record_time and sports_type_title in that sequence. Only when all are found does it call
 * the private constructor, so callers get either a fully populated binding or an exception. Every
 * field is final, so an instance stays tied to the views it was built from.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemSportsRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sportsItemDuration;

  @NonNull
  public final TextView sportsItemHeart;

  @NonNull
  public final TextView sportsItemKcal;

  @NonNull
  public final TextView sportsRecordTime;

  @NonNull
  public final TextView sportsTypeTitle;

  private ItemSportsRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sportsItemDuration, @NonNull TextView sportsItemHeart,
      @NonNull TextView sportsItemKcal, @NonNull TextView sportsRecordTime,
      @NonNull TextView sportsTypeTitle) {
    this.rootView = rootView;
    this.sportsItemDuration = sportsItemDuration;
    this.sportsItemHeart = sportsItemHeart;
    this.sportsItemKcal = sportsItemKcal;
    this.sportsRecordTime = sportsRecordTime;
    this.sportsTypeTitle = sportsTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout's root, which bind
    // expects. Attaching is done separately by addView, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so the code after this block reports whichever child
    // ended the search. A view missing near the end of the list is reported only if every earlier
    // one was found.
    missingId: {
      id = R.id.sports_item_duration;
      TextView sportsItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (sportsItemDuration == null) {
        break missingId;
      }

      id = R.id.sports_item_heart;
      TextView sportsItemHeart = ViewBindings.findChildViewById(rootView, id);
      if (sportsItemHeart == null) {
        break missingId;
      }

      id = R.id.sports_item_kcal;
      TextView sportsItemKcal = ViewBindings.findChildViewById(rootView, id);
      if (sportsItemKcal == null) {
        break missingId;
      }

      id = R.id.sports_record_time;
      TextView sportsRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (sportsRecordTime == null) {
        break missingId;
      }

      id = R.id.sports_type_title;
      TextView sportsTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportsTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemSportsRecordBinding((RelativeLayout) rootView, sportsItemDuration,
          sportsItemHeart, sportsItemKcal, sportsRecordTime, sportsTypeTitle);
    }
    // Example: with duration, heart and kcal present but sports_record_time absent, the message
    // ends in "id/sports_record_time". sports_type_title is never checked in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

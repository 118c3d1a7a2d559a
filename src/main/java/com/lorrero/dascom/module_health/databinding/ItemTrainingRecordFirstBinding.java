/*
 * Gives typed access to the date text, divider view and list of the item_training_record_first
 * layout, whose root is a RelativeLayout. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three children in order and either builds the binding or throws, naming
 * the first id it could not find.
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_health.R;

public final class ItemTrainingRecordFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiRecordDate;

  @NonNull
  public final View recordLine;

  @NonNull
  public final NoScrollListview recordList;

  private ItemTrainingRecordFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aiRecordDate, @NonNull View recordLine,
      @NonNull NoScrollListview recordList) {
    this.rootView = rootView;
    this.aiRecordDate = aiRecordDate;
    this.recordLine = recordLine;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingRecordFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingRecordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. When attachToParent is true, the root is
    // added by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_training_record_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingRecordFirstBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order date, line, list. id is updated before each one, so after a break
    // it names the view that was not found.
    missingId: {
      id = R.id.ai_record_date;
      TextView aiRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (aiRecordDate == null) {
        break missingId;
      }

      id = R.id.record_line;
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.record_list;
      NoScrollListview recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type; this check happens only after every child has been found.
      return new ItemTrainingRecordFirstBinding((RelativeLayout) rootView, aiRecordDate, recordLine,
          recordList);
    }
    // Reached only by a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

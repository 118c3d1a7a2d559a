/*
 * Holds direct references to the views of the activity_blood_fat layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an existing root view to bind. Both paths end in bind, which looks up thirteen
 * child views by ID in a fixed order and passes them, with the root, to the private constructor.
 * Every field is final and set once, so an instance reflects only the view tree it was built from.
 * If any of the thirteen IDs is absent, no instance is created and bind throws, naming the first
 * missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;

public final class ActivityBloodFatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bloodFatBackgroundImage;

  @NonNull
  public final View bloodFatBackgroundView;

  @NonNull
  public final CusTextView bloodFatSuggestions;

  @NonNull
  public final ListView fatListView;

  @NonNull
  public final TextView fatNoData;

  @NonNull
  public final RelativeLayout fatTimeHistory;

  @NonNull
  public final TextView historyData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final TextView newestTime;

  @NonNull
  public final RelativeLayout rlBloodFatTitle;

  @NonNull
  public final RelativeLayout rlFatStatus;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so the argument
   * order there must match this parameter list; several parameters share a type, so a swapped pair
   * would still compile.
   */
  private ActivityBloodFatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bloodFatBackgroundImage, @NonNull View bloodFatBackgroundView,
      @NonNull CusTextView bloodFatSuggestions, @NonNull ListView fatListView,
      @NonNull TextView fatNoData, @NonNull RelativeLayout fatTimeHistory,
      @NonNull TextView historyData, @NonNull ImageView ivBack, @NonNull LinearLayout llHaveData,
      @NonNull TextView newestTime, @NonNull RelativeLayout rlBloodFatTitle,
      @NonNull RelativeLayout rlFatStatus, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.bloodFatBackgroundImage = bloodFatBackgroundImage;
    this.bloodFatBackgroundView = bloodFatBackgroundView;
    this.bloodFatSuggestions = bloodFatSuggestions;
    this.fatListView = fatListView;
    this.fatNoData = fatNoData;
    this.fatTimeHistory = fatTimeHistory;
    this.historyData = historyData;
    this.ivBack = ivBack;
    this.llHaveData = llHaveData;
    this.newestTime = newestTime;
    this.rlBloodFatTitle = rlBloodFatTitle;
    this.rlFatStatus = rlFatStatus;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the layout's outermost view, typed as RelativeLayout because bind casts the root to
   * that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout parameters
   * from a container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBloodFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false stops the inflater from attaching, so the call returns the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_blood_fat, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required ID fails here as well.
    return bind(root);
  }

  /**
   * Accepts a root view that already exists; it must be a RelativeLayout, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityBloodFatBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so when the block is
    // left early it still holds the ID that was not found.
    int id;
    // Each break leaves this block at the first missing view, skips the remaining lookups and
    // falls through to the exception below; reaching the return means every view was found.
    missingId: {
      id = R.id.blood_fat_background_image;
      // findChildViewById searches beneath rootView, and its generic result is cast at this
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // yielding null.
      ImageView bloodFatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.blood_fat_background_view;
      View bloodFatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatBackgroundView == null) {
        break missingId;
      }

      id = R.id.blood_fat_suggestions;
      CusTextView bloodFatSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (bloodFatSuggestions == null) {
        break missingId;
      }

      id = R.id.fat_list_view;
      ListView fatListView = ViewBindings.findChildViewById(rootView, id);
      if (fatListView == null) {
        break missingId;
      }

      id = R.id.fat_no_data;
      TextView fatNoData = ViewBindings.findChildViewById(rootView, id);
      if (fatNoData == null) {
        break missingId;
      }

      id = R.id.fat_time_history;
      RelativeLayout fatTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (fatTimeHistory == null) {
        break missingId;
      }

      id = R.id.history_data;
      TextView historyData = ViewBindings.findChildViewById(rootView, id);
      if (historyData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_have_data;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.newest_time;
      TextView newestTime = ViewBindings.findChildViewById(rootView, id);
      if (newestTime == null) {
        break missingId;
      }

      id = R.id.rl_blood_fat_title;
      RelativeLayout rlBloodFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodFatTitle == null) {
        break missingId;
      }

      id = R.id.rl_fat_status;
      RelativeLayout rlFatStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlFatStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // This cast fixes the type returned by getRoot(); the arguments follow the constructor's
      // parameters one to one.
      return new ActivityBloodFatBinding((RelativeLayout) rootView, bloodFatBackgroundImage,
          bloodFatBackgroundView, bloodFatSuggestions, fatListView, fatNoData, fatTimeHistory,
          historyData, ivBack, llHaveData, newestTime, rlBloodFatTitle, rlFatStatus, tvStatusBar);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/name; for
    // example, if fat_no_data is absent, the first four lookups succeed, id is left at
    // R.id.fat_no_data, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception carrying the ID name, so a caller never gets a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

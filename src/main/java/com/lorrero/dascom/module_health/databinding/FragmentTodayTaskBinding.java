/*
 * Wraps the fragment_today_task layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind looks up every required view and wraps the two nested
 * layouts in their own binding types. It then builds the instance through the private constructor,
 * or stops at the first absent view and throws with that view's resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.WeekIndexView;

public final class FragmentTodayTaskBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers get it through getRoot, whose return type is
   * narrowed from View to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView functionText;

  @NonNull
  public final ImageView healthIndexImage;

  @NonNull
  public final LinearLayout healthScore;

  /**
   * Holds the binding of a nested layout rather than a plain view, so that layout's own children
   * are reached through this object.
   */
  @NonNull
  public final NoPrescriptionBinding noPrescription;

  @NonNull
  public final NoTrendBinding noTrend;

  @NonNull
  public final TextView nowWeekScore;

  @NonNull
  public final TextView scoreDetail;

  @NonNull
  public final ListView todayListView;

  @NonNull
  public final WeekIndexView weekIndexView;

  @NonNull
  public final TextView weekScoreText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * constructed binding is null.
   */
  private FragmentTodayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView functionText, @NonNull ImageView healthIndexImage,
      @NonNull LinearLayout healthScore, @NonNull NoPrescriptionBinding noPrescription,
      @NonNull NoTrendBinding noTrend, @NonNull TextView nowWeekScore,
      @NonNull TextView scoreDetail, @NonNull ListView todayListView,
      @NonNull WeekIndexView weekIndexView, @NonNull TextView weekScoreText) {
    this.rootView = rootView;
    this.functionText = functionText;
    this.healthIndexImage = healthIndexImage;
    this.healthScore = healthScore;
    this.noPrescription = noPrescription;
    this.noTrend = noTrend;
    this.nowWeekScore = nowWeekScore;
    this.scoreDetail = scoreDetail;
    this.todayListView = todayListView;
    this.weekIndexView = weekIndexView;
    this.weekScoreText = weekScoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must place it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than the parent, while a
    // non-null parent still supplies the root's layout parameters. Attaching then happens through
    // addView, so parent must be non-null whenever attachToParent is true, or the call fails with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayTaskBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found; only the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.function_text;
      TextView functionText = ViewBindings.findChildViewById(rootView, id);
      if (functionText == null) {
        break missingId;
      }

      id = R.id.health_index_image;
      ImageView healthIndexImage = ViewBindings.findChildViewById(rootView, id);
      if (healthIndexImage == null) {
        break missingId;
      }

      id = R.id.health_score;
      LinearLayout healthScore = ViewBindings.findChildViewById(rootView, id);
      if (healthScore == null) {
        break missingId;
      }

      id = R.id.no_prescription;
      View noPrescription = ViewBindings.findChildViewById(rootView, id);
      if (noPrescription == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything
      // NoPrescriptionBinding.bind throws propagates before the remaining lookups run.
      NoPrescriptionBinding binding_noPrescription = NoPrescriptionBinding.bind(noPrescription);

      id = R.id.no_trend;
      View noTrend = ViewBindings.findChildViewById(rootView, id);
      if (noTrend == null) {
        break missingId;
      }
      NoTrendBinding binding_noTrend = NoTrendBinding.bind(noTrend);

      id = R.id.now_week_score;
      TextView nowWeekScore = ViewBindings.findChildViewById(rootView, id);
      if (nowWeekScore == null) {
        break missingId;
      }

      id = R.id.score_detail;
      TextView scoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetail == null) {
        break missingId;
      }

      id = R.id.today_listView;
      ListView todayListView = ViewBindings.findChildViewById(rootView, id);
      if (todayListView == null) {
        break missingId;
      }

      id = R.id.week_index_view;
      WeekIndexView weekIndexView = ViewBindings.findChildViewById(rootView, id);
      if (weekIndexView == null) {
        break missingId;
      }

      id = R.id.week_score_text;
      TextView weekScoreText = ViewBindings.findChildViewById(rootView, id);
      if (weekScoreText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentTodayTaskBinding((LinearLayout) rootView, functionText, healthIndexImage,
          healthScore, binding_noPrescription, binding_noTrend, nowWeekScore, scoreDetail,
          todayListView, weekIndexView, weekScoreText);
    }
    // Reached only by leaving the labeled block; getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

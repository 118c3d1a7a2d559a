/*
 * Gives typed access to each view in the fragment_activities_state layout so callers need not look
 * up each one by id. Both inflate overloads create the layout and end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up thirty-three child views in a
 * fixed order and stops at the first one that is absent, throwing with that view's resource name.
 * Only when all of them are present does it build the object, whose fields are then final and
 * non-null, while getRoot returns the RelativeLayout the lookups ran against.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.calender.CalendarView;
import com.lorrero.dascom.module_compete.R;

/**
 * Because it implements ViewBinding, code that holds only the interface can still reach the root
 * through getRoot. Instances come only from bind, since the constructor is private.
 */
public final class FragmentActivitiesStateBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it was given to RelativeLayout before storing it
   * here, so this field's type matches what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The widget type comes from the project's base library rather than the platform; the binding
   * only stores the reference.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvNoStart;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final CardView cvStart;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llDataCalendar;

  @NonNull
  public final LinearLayout llDataProgress;

  @NonNull
  public final LinearLayout llHasDataProgress;

  @NonNull
  public final LinearLayout llStateHint;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Found by id beneath the root, so it is a descendant separate from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvCj;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final TextView tvDataRule1;

  @NonNull
  public final TextView tvDataRule2;

  @NonNull
  public final TextView tvHasDay;

  @NonNull
  public final TextView tvHasStep;

  @NonNull
  public final TextView tvHintNoStart;

  @NonNull
  public final TextView tvHistoryMoreProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvResultHistoryMore;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStepTarget;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores the references and checks nothing, relying on bind to have proven every argument
   * non-null. The argument order must match the call at the end of bind: many arguments share a
   * type, so a swap would still compile.
   */
  private FragmentActivitiesStateBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CardView cvNoStart, @NonNull CardView cvResult,
      @NonNull CardView cvStart, @NonNull ImageView ivNext, @NonNull ImageView ivPic,
      @NonNull ImageView ivPre, @NonNull LinearLayout llDataCalendar,
      @NonNull LinearLayout llDataProgress, @NonNull LinearLayout llHasDataProgress,
      @NonNull LinearLayout llStateHint, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvCj, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvCalendarDate, @NonNull TextView tvDataRule1,
      @NonNull TextView tvDataRule2, @NonNull TextView tvHasDay, @NonNull TextView tvHasStep,
      @NonNull TextView tvHintNoStart, @NonNull TextView tvHistoryMoreProgress,
      @NonNull TextView tvName, @NonNull TextView tvResultHint, @NonNull TextView tvResultHistoryMore,
      @NonNull TextView tvResultTitle, @NonNull TextView tvRule, @NonNull TextView tvStartName,
      @NonNull TextView tvStartTime, @NonNull TextView tvState, @NonNull TextView tvStepTarget,
      @NonNull TextView tvTarget, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cvNoStart = cvNoStart;
    this.cvResult = cvResult;
    this.cvStart = cvStart;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.ivPre = ivPre;
    this.llDataCalendar = llDataCalendar;
    this.llDataProgress = llDataProgress;
    this.llHasDataProgress = llHasDataProgress;
    this.llStateHint = llStateHint;
    this.progressbar = progressbar;
    this.rlContent = rlContent;
    this.rvCj = rvCj;
    this.rvHistory = rvHistory;
    this.tvCalendarDate = tvCalendarDate;
    this.tvDataRule1 = tvDataRule1;
    this.tvDataRule2 = tvDataRule2;
    this.tvHasDay = tvHasDay;
    this.tvHasStep = tvHasStep;
    this.tvHintNoStart = tvHintNoStart;
    this.tvHistoryMoreProgress = tvHistoryMoreProgress;
    this.tvName = tvName;
    this.tvResultHint = tvResultHint;
    this.tvResultHistoryMore = tvResultHistoryMore;
    this.tvResultTitle = tvResultTitle;
    this.tvRule = tvRule;
    this.tvStartName = tvStartName;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvStepTarget = tvStepTarget;
    this.tvTarget = tvTarget;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same RelativeLayout instance on each call. After the attach-to-parent inflate,
   * this is the view that was already added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must add the result to a view hierarchy.
   */
  @NonNull
  public static FragmentActivitiesStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to resolve layout params and always defers attaching, so the return value is
   * always the binding and never the parent.
   */
  @NonNull
  public static FragmentActivitiesStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's own root instead of the
    // parent, which bind needs as its lookup root.
    View root = inflater.inflate(R.layout.fragment_activities_state, parent, false);
    // parent may be null only when attachToParent is false; a null parent with true fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, which does not change their result because bind searches only
    // beneath root.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, such as one a fragment inflated itself, provided it is a
   * RelativeLayout that contains all thirty-three ids.
   */
  @NonNull
  public static FragmentActivitiesStateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and full
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Each lookup searches only the descendants of rootView, not rootView itself, and yields
      // null when none carries the id. The order of checks decides which id is reported: with both
      // tv_rule and tv_time absent, the error names tv_rule because it is checked first.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_no_start;
      CardView cvNoStart = ViewBindings.findChildViewById(rootView, id);
      if (cvNoStart == null) {
        break missingId;
      }

      id = R.id.cv_result;
      CardView cvResult = ViewBindings.findChildViewById(rootView, id);
      if (cvResult == null) {
        break missingId;
      }

      id = R.id.cv_start;
      CardView cvStart = ViewBindings.findChildViewById(rootView, id);
      if (cvStart == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_data_calendar;
      LinearLayout llDataCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llDataCalendar == null) {
        break missingId;
      }

      id = R.id.ll_data_progress;
      LinearLayout llDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDataProgress == null) {
        break missingId;
      }

      id = R.id.ll_has_data_progress;
      LinearLayout llHasDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (llHasDataProgress == null) {
        break missingId;
      }

      id = R.id.ll_state_hint;
      LinearLayout llStateHint = ViewBindings.findChildViewById(rootView, id);
      if (llStateHint == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_cj;
      RecyclerView rvCj = ViewBindings.findChildViewById(rootView, id);
      if (rvCj == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_data_rule_1;
      TextView tvDataRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRule1 == null) {
        break missingId;
      }

      id = R.id.tv_data_rule_2;
      TextView tvDataRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRule2 == null) {
        break missingId;
      }

      id = R.id.tv_has_day;
      TextView tvHasDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDay == null) {
        break missingId;
      }

      id = R.id.tv_has_step;
      TextView tvHasStep = ViewBindings.findChildViewById(rootView, id);
      if (tvHasStep == null) {
        break missingId;
      }

      id = R.id.tv_hint_no_start;
      TextView tvHintNoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNoStart == null) {
        break missingId;
      }

      id = R.id.tv_history_more_progress;
      TextView tvHistoryMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMoreProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_result_history_more;
      TextView tvResultHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_start_name;
      TextView tvStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_step_target;
      TextView tvStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTarget == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a RelativeLayout but
      // contains all the ids fails here with ClassCastException instead of the missing-view error.
      return new FragmentActivitiesStateBinding((RelativeLayout) rootView, calendarView, cvNoStart,
          cvResult, cvStart, ivNext, ivPic, ivPre, llDataCalendar, llDataProgress,
          llHasDataProgress, llStateHint, progressbar, rlContent, rvCj, rvHistory, tvCalendarDate,
          tvDataRule1, tvDataRule2, tvHasDay, tvHasStep, tvHintNoStart, tvHistoryMoreProgress,
          tvName, tvResultHint, tvResultHistoryMore, tvResultTitle, tvRule, tvStartName,
          tvStartTime, tvState, tvStepTarget, tvTarget, tvTime);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException, so a caller that does not catch it fails at
    // bind time rather than holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

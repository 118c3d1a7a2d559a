/*
 * Gives typed access to the views of the activity_health_index_trend layout, whose root is a
 * RelativeLayout. Both inflate methods build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id, wraps the included index_score_evaluate view in
 * its own binding, and hands all of them to the private constructor. Callers keep the returned
 * object and reach views through its final fields and getRoot. If the layout lacks any of the
 * seventeen looked-up ids, bind throws instead of returning a partly filled object.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.MyLineChartView;
import com.lorrero.dascom.module_health.view.RadarView;

public final class ActivityHealthIndexTrendBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brokenLine;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView evaluate;

  /**
   * Holds a nested binding built on the included layout's root, not a view; that layout's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final IndexScoreEvaluateToolBinding indexScoreEvaluate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyLineChartView lineChartView;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView noTrendData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout scoreRl;

  @NonNull
  public final TextView scoreUnit;

  @NonNull
  public final TextView trendEvaluateHeader;

  @NonNull
  public final RadarView trendRadarView;

  @NonNull
  public final ScrollView trendScroll;

  @NonNull
  public final CusTextView trendSuggestionsText;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind checks every
   * lookup for null before calling it, so each field is non-null once the object exists.
   */
  private ActivityHealthIndexTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brokenLine, @NonNull TextView currentTime, @NonNull TextView evaluate,
      @NonNull IndexScoreEvaluateToolBinding indexScoreEvaluate, @NonNull ImageView ivBack,
      @NonNull MyLineChartView lineChartView, @NonNull LinearLayout llScore,
      @NonNull TextView noTrendData, @NonNull RelativeLayout rlTitle, @NonNull TextView score,
      @NonNull RelativeLayout scoreRl, @NonNull TextView scoreUnit,
      @NonNull TextView trendEvaluateHeader, @NonNull RadarView trendRadarView,
      @NonNull ScrollView trendScroll, @NonNull CusTextView trendSuggestionsText,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.brokenLine = brokenLine;
    this.currentTime = currentTime;
    this.evaluate = evaluate;
    this.indexScoreEvaluate = indexScoreEvaluate;
    this.ivBack = ivBack;
    this.lineChartView = lineChartView;
    this.llScore = llScore;
    this.noTrendData = noTrendData;
    this.rlTitle = rlTitle;
    this.score = score;
    this.scoreRl = scoreRl;
    this.scoreUnit = scoreUnit;
    this.trendEvaluateHeader = trendEvaluateHeader;
    this.trendRadarView = trendRadarView;
    this.trendScroll = trendScroll;
    this.trendSuggestionsText = trendSuggestionsText;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the layout_* attributes on the
   * layout's root element are not turned into layout params.
   */
  @NonNull
  public static ActivityHealthIndexTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthIndexTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. The parent is still passed so that the root gets layout params of the parent's kind.
    View root = inflater.inflate(R.layout.activity_health_index_trend, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthIndexTrendBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // id is set before each lookup, so on a break it still names the view just searched for.
    // Checks run in the order written, so with several views absent only the first is reported.
    // For example, if both iv_back and score are missing, iv_back is checked earlier and is the
    // one named in the exception.
    missingId: {
      id = R.id.broken_line;
      // findChildViewById returns null when no view below rootView carries the id. Its result is
      // cast to the local's type, so a view of another class under this id fails here with a
      // ClassCastException.
      LinearLayout brokenLine = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.evaluate;
      TextView evaluate = ViewBindings.findChildViewById(rootView, id);
      if (evaluate == null) {
        break missingId;
      }

      id = R.id.index_score_evaluate;
      // Kept as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding on the next line.
      View indexScoreEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (indexScoreEvaluate == null) {
        break missingId;
      }
      // This runs after the null check, so the nested bind never receives null.
      IndexScoreEvaluateToolBinding binding_indexScoreEvaluate = IndexScoreEvaluateToolBinding.bind(indexScoreEvaluate);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      MyLineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.no_trend_data;
      TextView noTrendData = ViewBindings.findChildViewById(rootView, id);
      if (noTrendData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_rl;
      RelativeLayout scoreRl = ViewBindings.findChildViewById(rootView, id);
      if (scoreRl == null) {
        break missingId;
      }

      id = R.id.score_unit;
      TextView scoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnit == null) {
        break missingId;
      }

      id = R.id.trend_evaluate_header;
      TextView trendEvaluateHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendEvaluateHeader == null) {
        break missingId;
      }

      id = R.id.trend_radar_view;
      RadarView trendRadarView = ViewBindings.findChildViewById(rootView, id);
      if (trendRadarView == null) {
        break missingId;
      }

      id = R.id.trend_scroll;
      ScrollView trendScroll = ViewBindings.findChildViewById(rootView, id);
      if (trendScroll == null) {
        break missingId;
      }

      id = R.id.trend_suggestions_text;
      CusTextView trendSuggestionsText = ViewBindings.findChildViewById(rootView, id);
      if (trendSuggestionsText == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type passed to
      // bind throws ClassCastException here, after every lookup has succeeded.
      return new ActivityHealthIndexTrendBinding((RelativeLayout) rootView, brokenLine,
          currentTime, evaluate, binding_indexScoreEvaluate, ivBack, lineChartView, llScore,
          noTrendData, rlTitle, score, scoreRl, scoreUnit, trendEvaluateHeader, trendRadarView,
          trendScroll, trendSuggestionsText, tvStatusBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

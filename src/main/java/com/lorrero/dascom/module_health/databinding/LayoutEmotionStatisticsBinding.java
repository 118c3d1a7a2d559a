/*
 * Binds layout_emotion_statistics, a RelativeLayout root containing an EmotionRingView, a
 * ListView, an ImageView and many LinearLayout, RelativeLayout and TextView children, to thirty
 * typed public fields. inflate builds the view tree and passes it to bind; bind looks each child
 * up under the root by ID in a fixed sequence, stops at the first one missing, and otherwise
 * passes all thirty to the private constructor, which only stores them. The fields split into two
 * parallel groups whose names carry Day or WeMon, plus a few shared views, and bind requires every
 * one. Once bind returns, the fields never change and none is null.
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

import com.lorrero.dascom.lib_base.widget.healthdata.EmotionRingView;
import com.lorrero.dascom.module_health.R;

public final class LayoutEmotionStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view handed to bind, not a copy or a new inflation.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Day-group text view paired by name with weMonNoData; both IDs are required, so the layout has
   * to keep both even though each belongs to a different group.
   */
  @NonNull
  public final TextView emotionDayNoData;

  /**
   * Typed as the lib_base EmotionRingView; the element with ID emotion_ring must be that class or
   * a subclass, otherwise bind fails with ClassCastException at the assignment instead of getting
   * null.
   */
  @NonNull
  public final EmotionRingView emotionRing;

  /**
   * Held as a bare ListView; nothing here sets an adapter or items, so callers supply them after
   * binding.
   */
  @NonNull
  public final ListView emotionStateList;

  @NonNull
  public final ImageView ivEmotionIcon;

  /**
   * The three Day containers (Avg, Num, Rang) mirror the three WeMon containers below; each is
   * found by its own ID, so renaming one group in the layout leaves the other untouched.
   */
  @NonNull
  public final LinearLayout llEmotionDayAvg;

  @NonNull
  public final LinearLayout llEmotionDayNum;

  @NonNull
  public final LinearLayout llEmotionDayRang;

  @NonNull
  public final LinearLayout llEmotionState;

  @NonNull
  public final LinearLayout llEmotionWeMonAvg;

  @NonNull
  public final LinearLayout llEmotionWeMonNum;

  @NonNull
  public final LinearLayout llEmotionWeMonRang;

  /**
   * rlEmotionDay, rlStatisticsDay and rlStatisticsWeekMonth are RelativeLayouts below the root;
   * findChildViewById matches them only as descendants, never the root itself.
   */
  @NonNull
  public final RelativeLayout rlEmotionDay;

  @NonNull
  public final RelativeLayout rlStatisticsDay;

  @NonNull
  public final RelativeLayout rlStatisticsWeekMonth;

  @NonNull
  public final TextView statisticsDayText;

  @NonNull
  public final TextView statisticsWeMon;

  /**
   * The tvEmotionDay fields run from Avg to Text in alphabetical order, the same order in which
   * bind looks them up and the constructor receives them.
   */
  @NonNull
  public final TextView tvEmotionDayAvg;

  @NonNull
  public final TextView tvEmotionDayContent;

  @NonNull
  public final TextView tvEmotionDayDesc;

  @NonNull
  public final TextView tvEmotionDayLine;

  @NonNull
  public final TextView tvEmotionDayMax;

  @NonNull
  public final TextView tvEmotionDayMin;

  @NonNull
  public final TextView tvEmotionDayState;

  @NonNull
  public final TextView tvEmotionDayText;

  /**
   * The WeMon TextViews have Avg, Line, Max, Min and State like the Day group, but no Content,
   * Desc or Text counterparts.
   */
  @NonNull
  public final TextView tvEmotionWeMonAvg;

  @NonNull
  public final TextView tvEmotionWeMonLine;

  @NonNull
  public final TextView tvEmotionWeMonMax;

  @NonNull
  public final TextView tvEmotionWeMonMin;

  @NonNull
  public final TextView tvEmotionWeMonState;

  @NonNull
  public final TextView weMonNoData;

  /**
   * All 31 arguments are positional and most share the TextView type, so swapping two in the call
   * at the end of bind still compiles but binds fields to the wrong views; keep both lists in the
   * same order.
   */
  private LayoutEmotionStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emotionDayNoData, @NonNull EmotionRingView emotionRing,
      @NonNull ListView emotionStateList, @NonNull ImageView ivEmotionIcon,
      @NonNull LinearLayout llEmotionDayAvg, @NonNull LinearLayout llEmotionDayNum,
      @NonNull LinearLayout llEmotionDayRang, @NonNull LinearLayout llEmotionState,
      @NonNull LinearLayout llEmotionWeMonAvg, @NonNull LinearLayout llEmotionWeMonNum,
      @NonNull LinearLayout llEmotionWeMonRang, @NonNull RelativeLayout rlEmotionDay,
      @NonNull RelativeLayout rlStatisticsDay, @NonNull RelativeLayout rlStatisticsWeekMonth,
      @NonNull TextView statisticsDayText, @NonNull TextView statisticsWeMon,
      @NonNull TextView tvEmotionDayAvg, @NonNull TextView tvEmotionDayContent,
      @NonNull TextView tvEmotionDayDesc, @NonNull TextView tvEmotionDayLine,
      @NonNull TextView tvEmotionDayMax, @NonNull TextView tvEmotionDayMin,
      @NonNull TextView tvEmotionDayState, @NonNull TextView tvEmotionDayText,
      @NonNull TextView tvEmotionWeMonAvg, @NonNull TextView tvEmotionWeMonLine,
      @NonNull TextView tvEmotionWeMonMax, @NonNull TextView tvEmotionWeMonMin,
      @NonNull TextView tvEmotionWeMonState, @NonNull TextView weMonNoData) {
    this.rootView = rootView;
    this.emotionDayNoData = emotionDayNoData;
    this.emotionRing = emotionRing;
    this.emotionStateList = emotionStateList;
    this.ivEmotionIcon = ivEmotionIcon;
    this.llEmotionDayAvg = llEmotionDayAvg;
    this.llEmotionDayNum = llEmotionDayNum;
    this.llEmotionDayRang = llEmotionDayRang;
    this.llEmotionState = llEmotionState;
    this.llEmotionWeMonAvg = llEmotionWeMonAvg;
    this.llEmotionWeMonNum = llEmotionWeMonNum;
    this.llEmotionWeMonRang = llEmotionWeMonRang;
    this.rlEmotionDay = rlEmotionDay;
    this.rlStatisticsDay = rlStatisticsDay;
    this.rlStatisticsWeekMonth = rlStatisticsWeekMonth;
    this.statisticsDayText = statisticsDayText;
    this.statisticsWeMon = statisticsWeMon;
    this.tvEmotionDayAvg = tvEmotionDayAvg;
    this.tvEmotionDayContent = tvEmotionDayContent;
    this.tvEmotionDayDesc = tvEmotionDayDesc;
    this.tvEmotionDayLine = tvEmotionDayLine;
    this.tvEmotionDayMax = tvEmotionDayMax;
    this.tvEmotionDayMin = tvEmotionDayMin;
    this.tvEmotionDayState = tvEmotionDayState;
    this.tvEmotionDayText = tvEmotionDayText;
    this.tvEmotionWeMonAvg = tvEmotionWeMonAvg;
    this.tvEmotionWeMonLine = tvEmotionWeMonLine;
    this.tvEmotionWeMonMax = tvEmotionWeMonMax;
    this.tvEmotionWeMonMin = tvEmotionWeMonMin;
    this.tvEmotionWeMonState = tvEmotionWeMonState;
    this.weMonNoData = weMonNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmotionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmotionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build layout params; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emotion_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmotionStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; for instance, if emotion_ring is absent, the first lookup passes, the second breaks,
    // and the message below names emotion_ring.
    missingId: {
      id = R.id.emotion_day_no_data;
      // findChildViewById walks the root's direct children and calls findViewById on each,
      // returning null when nothing matches or when rootView is not a ViewGroup; in that last case
      // this first lookup already breaks.
      TextView emotionDayNoData = ViewBindings.findChildViewById(rootView, id);
      if (emotionDayNoData == null) {
        break missingId;
      }

      id = R.id.emotion_ring;
      EmotionRingView emotionRing = ViewBindings.findChildViewById(rootView, id);
      if (emotionRing == null) {
        break missingId;
      }

      id = R.id.emotion_state_list;
      ListView emotionStateList = ViewBindings.findChildViewById(rootView, id);
      if (emotionStateList == null) {
        break missingId;
      }

      id = R.id.iv_emotion_icon;
      ImageView ivEmotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionIcon == null) {
        break missingId;
      }

      id = R.id.ll_emotion_day_avg;
      LinearLayout llEmotionDayAvg = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionDayAvg == null) {
        break missingId;
      }

      id = R.id.ll_emotion_day_num;
      LinearLayout llEmotionDayNum = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionDayNum == null) {
        break missingId;
      }

      id = R.id.ll_emotion_day_rang;
      LinearLayout llEmotionDayRang = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionDayRang == null) {
        break missingId;
      }

      id = R.id.ll_emotion_state;
      LinearLayout llEmotionState = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionState == null) {
        break missingId;
      }

      id = R.id.ll_emotion_we_mon_avg;
      LinearLayout llEmotionWeMonAvg = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionWeMonAvg == null) {
        break missingId;
      }

      id = R.id.ll_emotion_we_mon_num;
      LinearLayout llEmotionWeMonNum = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionWeMonNum == null) {
        break missingId;
      }

      id = R.id.ll_emotion_we_mon_rang;
      LinearLayout llEmotionWeMonRang = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionWeMonRang == null) {
        break missingId;
      }

      id = R.id.rl_emotion_day;
      RelativeLayout rlEmotionDay = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionDay == null) {
        break missingId;
      }

      id = R.id.rl_statistics_day;
      RelativeLayout rlStatisticsDay = ViewBindings.findChildViewById(rootView, id);
      if (rlStatisticsDay == null) {
        break missingId;
      }

      // rl_statistics_week_month is the only ID here spelled week_month, while the rest of that
      // group uses we_mon; each must match the layout exactly.
      id = R.id.rl_statistics_week_month;
      RelativeLayout rlStatisticsWeekMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlStatisticsWeekMonth == null) {
        break missingId;
      }

      id = R.id.statistics_day_text;
      TextView statisticsDayText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsDayText == null) {
        break missingId;
      }

      id = R.id.statistics_we_mon;
      TextView statisticsWeMon = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWeMon == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_avg;
      TextView tvEmotionDayAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayAvg == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_content;
      TextView tvEmotionDayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayContent == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_desc;
      TextView tvEmotionDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_line;
      TextView tvEmotionDayLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayLine == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_max;
      TextView tvEmotionDayMax = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayMax == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_min;
      TextView tvEmotionDayMin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayMin == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_state;
      TextView tvEmotionDayState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayState == null) {
        break missingId;
      }

      id = R.id.tv_emotion_day_text;
      TextView tvEmotionDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDayText == null) {
        break missingId;
      }

      // The WeMon TextViews are checked from here on; every Day-group view has already been found,
      // so a missing WeMon view is reported only when all earlier IDs exist.
      id = R.id.tv_emotion_we_mon_avg;
      TextView tvEmotionWeMonAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionWeMonAvg == null) {
        break missingId;
      }

      id = R.id.tv_emotion_we_mon_line;
      TextView tvEmotionWeMonLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionWeMonLine == null) {
        break missingId;
      }

      id = R.id.tv_emotion_we_mon_max;
      TextView tvEmotionWeMonMax = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionWeMonMax == null) {
        break missingId;
      }

      id = R.id.tv_emotion_we_mon_min;
      TextView tvEmotionWeMonMin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionWeMonMin == null) {
        break missingId;
      }

      id = R.id.tv_emotion_we_mon_state;
      TextView tvEmotionWeMonState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionWeMonState == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty views exist.
      id = R.id.we_mon_no_data;
      TextView weMonNoData = ViewBindings.findChildViewById(rootView, id);
      if (weMonNoData == null) {
        break missingId;
      }

      // The root cast runs only after all thirty lookups succeed, so a root that is some other
      // ViewGroup with every child present fails here with ClassCastException instead of the
      // missing-ID message.
      return new LayoutEmotionStatisticsBinding((RelativeLayout) rootView, emotionDayNoData,
          emotionRing, emotionStateList, ivEmotionIcon, llEmotionDayAvg, llEmotionDayNum,
          llEmotionDayRang, llEmotionState, llEmotionWeMonAvg, llEmotionWeMonNum, llEmotionWeMonRang,
          rlEmotionDay, rlStatisticsDay, rlStatisticsWeekMonth, statisticsDayText, statisticsWeMon,
          tvEmotionDayAvg, tvEmotionDayContent, tvEmotionDayDesc, tvEmotionDayLine, tvEmotionDayMax,
          tvEmotionDayMin, tvEmotionDayState, tvEmotionDayText, tvEmotionWeMonAvg,
          tvEmotionWeMonLine, tvEmotionWeMonMax, tvEmotionWeMonMin, tvEmotionWeMonState, weMonNoData
          );
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message shows
    // the resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sports record view tree, whose root is a NestedScrollView holding image, text,
 * LinearLayout and RelativeLayout children plus a NoScrollListview. bind looks up every child
 * reference by ID in a fixed order, except sportsScroll, which is the root itself, and fails on
 * the first absent view with a NullPointerException naming it. inflate creates the tree from
 * layout_sports_record_children and passes it to bind, so both entry points yield an instance
 * whose fields, including the private root, are all non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_health.R;

public final class LayoutSportsRecordChildrenBinding implements ViewBinding {
  /**
   * Same object as sportsScroll; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSportsRecordFirst;

  @NonNull
  public final ImageView ivUseWatch;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llKcal;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llSportsData;

  @NonNull
  public final LinearLayout llWatchTitle;

  @NonNull
  public final TextView recordCurrYear;

  @NonNull
  public final RelativeLayout rlCurrUseWatch;

  @NonNull
  public final RelativeLayout rlSelectRecommend;

  /**
   * If the layout puts a view of another class under this ID, the assignment at lookup throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final NoScrollListview sportsRecordListView;

  /**
   * Not a separate child: bind assigns the root view here, so it is identical to getRoot().
   */
  @NonNull
  public final NestedScrollView sportsScroll;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSportsDuration;

  @NonNull
  public final TextView tvSportsKcal;

  @NonNull
  public final TextView tvSportsNum;

  @NonNull
  public final TextView tvSportsText;

  @NonNull
  public final TextView tvSportsWatchTitle;

  /**
   * Private, with arguments filled positionally by bind; the order there must match this list,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private LayoutSportsRecordChildrenBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSportsRecordFirst, @NonNull ImageView ivUseWatch,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llKcal, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llSportsData, @NonNull LinearLayout llWatchTitle,
      @NonNull TextView recordCurrYear, @NonNull RelativeLayout rlCurrUseWatch,
      @NonNull RelativeLayout rlSelectRecommend, @NonNull NoScrollListview sportsRecordListView,
      @NonNull NestedScrollView sportsScroll, @NonNull TextView tvNoData,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvSportsDuration,
      @NonNull TextView tvSportsKcal, @NonNull TextView tvSportsNum, @NonNull TextView tvSportsText,
      @NonNull TextView tvSportsWatchTitle) {
    this.rootView = rootView;
    this.ivSportsRecordFirst = ivSportsRecordFirst;
    this.ivUseWatch = ivUseWatch;
    this.llDuration = llDuration;
    this.llKcal = llKcal;
    this.llNum = llNum;
    this.llSportsData = llSportsData;
    this.llWatchTitle = llWatchTitle;
    this.recordCurrYear = recordCurrYear;
    this.rlCurrUseWatch = rlCurrUseWatch;
    this.rlSelectRecommend = rlSelectRecommend;
    this.sportsRecordListView = sportsRecordListView;
    this.sportsScroll = sportsScroll;
    this.tvNoData = tvNoData;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSportsDuration = tvSportsDuration;
    this.tvSportsKcal = tvSportsKcal;
    this.tvSportsNum = tvSportsNum;
    this.tvSportsText = tvSportsText;
    this.tvSportsWatchTitle = tvSportsWatchTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsRecordChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsRecordChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent only supplying layout parameters; attachment is
    // done once by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sports_record_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsRecordChildrenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the listed order and stop at the first null; id holds the ID of the last
    // search begun, which on a break is the missing one.
    missingId: {
      id = R.id.iv_sports_record_first;
      ImageView ivSportsRecordFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsRecordFirst == null) {
        break missingId;
      }

      id = R.id.iv_use_watch;
      ImageView ivUseWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivUseWatch == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_kcal;
      LinearLayout llKcal = ViewBindings.findChildViewById(rootView, id);
      if (llKcal == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_sports_data;
      LinearLayout llSportsData = ViewBindings.findChildViewById(rootView, id);
      if (llSportsData == null) {
        break missingId;
      }

      id = R.id.ll_watch_title;
      LinearLayout llWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTitle == null) {
        break missingId;
      }

      id = R.id.record_curr_year;
      TextView recordCurrYear = ViewBindings.findChildViewById(rootView, id);
      if (recordCurrYear == null) {
        break missingId;
      }

      id = R.id.rl_curr_use_watch;
      RelativeLayout rlCurrUseWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrUseWatch == null) {
        break missingId;
      }

      id = R.id.rl_select_recommend;
      RelativeLayout rlSelectRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectRecommend == null) {
        break missingId;
      }

      id = R.id.sports_record_listView;
      NoScrollListview sportsRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (sportsRecordListView == null) {
        break missingId;
      }

      // Takes the root itself, so this step cannot break; id keeps sports_record_listView until
      // the next assignment, which does no harm because no break comes before it changes.
      NestedScrollView sportsScroll = (NestedScrollView) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_sports_duration;
      TextView tvSportsDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsDuration == null) {
        break missingId;
      }

      id = R.id.tv_sports_kcal;
      TextView tvSportsKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsKcal == null) {
        break missingId;
      }

      id = R.id.tv_sports_num;
      TextView tvSportsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsNum == null) {
        break missingId;
      }

      id = R.id.tv_sports_text;
      TextView tvSportsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsText == null) {
        break missingId;
      }

      id = R.id.tv_sports_watch_title;
      TextView tvSportsWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsWatchTitle == null) {
        break missingId;
      }

      // Both the root argument and sportsScroll refer to the same NestedScrollView, so the two
      // fields stay identical.
      return new LayoutSportsRecordChildrenBinding((NestedScrollView) rootView,
          ivSportsRecordFirst, ivUseWatch, llDuration, llKcal, llNum, llSportsData, llWatchTitle,
          recordCurrYear, rlCurrUseWatch, rlSelectRecommend, sportsRecordListView, sportsScroll,
          tvNoData, tvRecommendTitle, tvSportsDuration, tvSportsKcal, tvSportsNum, tvSportsText,
          tvSportsWatchTitle);
    }
    // Reached only by a break from the block above, so the message names one of the searched IDs,
    // never the root; a layout lacking tv_no_data, for example, stops there after eleven
    // successful searches and reports tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

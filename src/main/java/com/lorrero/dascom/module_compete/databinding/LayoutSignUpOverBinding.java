/*
 * Binds the views of the layout_sign_up_over resource to typed final fields, so callers reach each
 * widget without their own findViewById calls. The static inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each required child by ID and
 * stops at the first one it cannot find, throwing a NullPointerException that names that ID;
 * otherwise it passes all views to the private constructor. An instance holds nothing beyond these
 * view references. rlSignUpOver is the root view itself, so getRoot() and rlSignUpOver return the
 * same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.view.TeamSportView;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, directly or
 * through inflate, because the constructor is private; so a caller never sees an instance with a
 * missing view.
 */
public final class LayoutSignUpOverBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it with the same object it casts to
   * RelativeLayout for rlSignUpOver, so this field and rlSignUpOver always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.compete_name_tv. Like the other looked-up fields, its name is the
   * camel-case form of its view ID, which is why the type marker comes last here.
   */
  @NonNull
  public final TextView competeNameTv;

  /**
   * Typed as the project's CircleImageView, so the view with ID cv_my_header must be that class or
   * a subclass, or the unchecked cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView cvMyHeader;

  /**
   * ImageView fields from here to ivUploadTime are each filled from the ID of the same name. bind
   * checks them in this order, so the first one absent from the layout is the one reported.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCompeteDown;

  @NonNull
  public final ImageView ivCompeteUp;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final ImageView ivRankGone;

  @NonNull
  public final ImageView ivResultTime;

  @NonNull
  public final ImageView ivSignUp;

  @NonNull
  public final ImageView ivSignUpTime;

  @NonNull
  public final ImageView ivStepType;

  @NonNull
  public final ImageView ivTeamInfo;

  @NonNull
  public final ImageView ivUploadTime;

  /**
   * line, line1 and line2 are declared as plain View, so any widget class carrying those IDs
   * satisfies bind; callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llEnrollNum;

  /**
   * lvCompeteTask and lvRank use the project's NoScrollListview type, so the views under those IDs
   * must be that class or a subclass for bind's cast to pass.
   */
  @NonNull
  public final NoScrollListview lvCompeteTask;

  @NonNull
  public final NoScrollListview lvRank;

  /**
   * RelativeLayout containers from here to rlWhiteBg are looked up by ID, with one exception:
   * rlSignUpOver is not looked up and is the root itself.
   */
  @NonNull
  public final RelativeLayout rlCompeteTask;

  @NonNull
  public final RelativeLayout rlGoal;

  @NonNull
  public final RelativeLayout rlLogistics;

  @NonNull
  public final RelativeLayout rlMyTeam;

  @NonNull
  public final RelativeLayout rlOneDayInfo;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlRankTop;

  @NonNull
  public final RelativeLayout rlResultTime;

  @NonNull
  public final RelativeLayout rlReward;

  /**
   * Not found by ID. bind fills it with rootView cast to RelativeLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlSignUpOver;

  @NonNull
  public final RelativeLayout rlSignUpTime;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final RelativeLayout rlStepInfo;

  @NonNull
  public final RelativeLayout rlStepType;

  @NonNull
  public final RelativeLayout rlStepUploadTime;

  @NonNull
  public final RelativeLayout rlTitleCompeteRule;

  @NonNull
  public final RelativeLayout rlUploadTime;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlUserRank;

  @NonNull
  public final RelativeLayout rlWhiteBg;

  /**
   * The fields typed NoScrollRecyclerView (rvActivityList, rvLotteryList, rvRewards) need views of
   * that project class under their IDs; a plain RecyclerView there would fail bind's cast.
   */
  @NonNull
  public final NoScrollRecyclerView rvActivityList;

  @NonNull
  public final NoScrollRecyclerView rvLotteryList;

  /**
   * Typed as the library RecyclerView, unlike the other rv fields, so any RecyclerView, subclass
   * included, satisfies this lookup.
   */
  @NonNull
  public final RecyclerView rvMultipleImage;

  @NonNull
  public final NoScrollRecyclerView rvRewards;

  /**
   * Typed as TeamSportView from this module's view package; bind needs a view of that class under
   * R.id.sport_view.
   */
  @NonNull
  public final TeamSportView sportView;

  /**
   * An ImageView even though its name carries no iv prefix; it is looked up under R.id.task_more.
   */
  @NonNull
  public final ImageView taskMore;

  /**
   * TextView fields from here to the end are looked up last in bind, in this order. A missing
   * TextView is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView tvCompeteRule;

  @NonNull
  public final TextView tvCompeteState;

  @NonNull
  public final TextView tvEnrollOverNum;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvMoreRank;

  @NonNull
  public final TextView tvMyGoalNum;

  @NonNull
  public final TextView tvMyGoalUnit;

  @NonNull
  public final TextView tvMyRankNum;

  @NonNull
  public final TextView tvMyStepNum;

  @NonNull
  public final TextView tvMyStepUnit;

  @NonNull
  public final TextView tvMyUserName;

  @NonNull
  public final TextView tvOverLoadTime;

  @NonNull
  public final TextView tvOverResultTime;

  @NonNull
  public final TextView tvOverSignUpTime;

  @NonNull
  public final TextView tvResultShow;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSignUpTime;

  @NonNull
  public final TextView tvSignUpTimeBegin;

  @NonNull
  public final TextView tvStepType;

  @NonNull
  public final TextView tvStepUploadTime;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetNum;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTeamInfo;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTitleCompeteRule;

  @NonNull
  public final TextView tvTitleRank;

  @NonNull
  public final TextView tvTitleSignInfo;

  @NonNull
  public final TextView tvTitleStepInfo;

  @NonNull
  public final TextView tvTitleTeamInfo;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final TextView tvUploadTime;

  private LayoutSignUpOverBinding(@NonNull RelativeLayout rootView, @NonNull TextView competeNameTv,
      @NonNull CircleImageView cvMyHeader, @NonNull ImageView ivBg,
      @NonNull ImageView ivCompeteDown, @NonNull ImageView ivCompeteUp,
      @NonNull ImageView ivLogistics, @NonNull ImageView ivRankGone,
      @NonNull ImageView ivResultTime, @NonNull ImageView ivSignUp,
      @NonNull ImageView ivSignUpTime, @NonNull ImageView ivStepType,
      @NonNull ImageView ivTeamInfo, @NonNull ImageView ivUploadTime, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llEnrollNum,
      @NonNull NoScrollListview lvCompeteTask, @NonNull NoScrollListview lvRank,
      @NonNull RelativeLayout rlCompeteTask, @NonNull RelativeLayout rlGoal,
      @NonNull RelativeLayout rlLogistics, @NonNull RelativeLayout rlMyTeam,
      @NonNull RelativeLayout rlOneDayInfo, @NonNull RelativeLayout rlRank,
      @NonNull RelativeLayout rlRankTop, @NonNull RelativeLayout rlResultTime,
      @NonNull RelativeLayout rlReward, @NonNull RelativeLayout rlSignUpOver,
      @NonNull RelativeLayout rlSignUpTime, @NonNull RelativeLayout rlStep,
      @NonNull RelativeLayout rlStepInfo, @NonNull RelativeLayout rlStepType,
      @NonNull RelativeLayout rlStepUploadTime, @NonNull RelativeLayout rlTitleCompeteRule,
      @NonNull RelativeLayout rlUploadTime, @NonNull RelativeLayout rlUserInfo,
      @NonNull RelativeLayout rlUserRank, @NonNull RelativeLayout rlWhiteBg,
      @NonNull NoScrollRecyclerView rvActivityList, @NonNull NoScrollRecyclerView rvLotteryList,
      @NonNull RecyclerView rvMultipleImage, @NonNull NoScrollRecyclerView rvRewards,
      @NonNull TeamSportView sportView, @NonNull ImageView taskMore,
      @NonNull TextView tvCompeteRule, @NonNull TextView tvCompeteState,
      @NonNull TextView tvEnrollOverNum, @NonNull TextView tvFinished,
      @NonNull TextView tvLogisticsName, @NonNull TextView tvMoreRank,
      @NonNull TextView tvMyGoalNum, @NonNull TextView tvMyGoalUnit, @NonNull TextView tvMyRankNum,
      @NonNull TextView tvMyStepNum, @NonNull TextView tvMyStepUnit, @NonNull TextView tvMyUserName,
      @NonNull TextView tvOverLoadTime, @NonNull TextView tvOverResultTime,
      @NonNull TextView tvOverSignUpTime, @NonNull TextView tvResultShow, @NonNull TextView tvSignUp,
      @NonNull TextView tvSignUpTime, @NonNull TextView tvSignUpTimeBegin,
      @NonNull TextView tvStepType, @NonNull TextView tvStepUploadTime, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetNum, @NonNull TextView tvTaskName, @NonNull TextView tvTeamInfo,
      @NonNull TextView tvTeamName, @NonNull TextView tvTitleCompeteRule,
      @NonNull TextView tvTitleRank, @NonNull TextView tvTitleSignInfo,
      @NonNull TextView tvTitleStepInfo, @NonNull TextView tvTitleTeamInfo,
      @NonNull TextView tvUploadText, @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.competeNameTv = competeNameTv;
    this.cvMyHeader = cvMyHeader;
    this.ivBg = ivBg;
    this.ivCompeteDown = ivCompeteDown;
    this.ivCompeteUp = ivCompeteUp;
    this.ivLogistics = ivLogistics;
    this.ivRankGone = ivRankGone;
    this.ivResultTime = ivResultTime;
    this.ivSignUp = ivSignUp;
    this.ivSignUpTime = ivSignUpTime;
    this.ivStepType = ivStepType;
    this.ivTeamInfo = ivTeamInfo;
    this.ivUploadTime = ivUploadTime;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llEnrollNum = llEnrollNum;
    this.lvCompeteTask = lvCompeteTask;
    this.lvRank = lvRank;
    this.rlCompeteTask = rlCompeteTask;
    this.rlGoal = rlGoal;
    this.rlLogistics = rlLogistics;
    this.rlMyTeam = rlMyTeam;
    this.rlOneDayInfo = rlOneDayInfo;
    this.rlRank = rlRank;
    this.rlRankTop = rlRankTop;
    this.rlResultTime = rlResultTime;
    this.rlReward = rlReward;
    this.rlSignUpOver = rlSignUpOver;
    this.rlSignUpTime = rlSignUpTime;
    this.rlStep = rlStep;
    this.rlStepInfo = rlStepInfo;
    this.rlStepType = rlStepType;
    this.rlStepUploadTime = rlStepUploadTime;
    this.rlTitleCompeteRule = rlTitleCompeteRule;
    this.rlUploadTime = rlUploadTime;
    this.rlUserInfo = rlUserInfo;
    this.rlUserRank = rlUserRank;
    this.rlWhiteBg = rlWhiteBg;
    this.rvActivityList = rvActivityList;
    this.rvLotteryList = rvLotteryList;
    this.rvMultipleImage = rvMultipleImage;
    this.rvRewards = rvRewards;
    this.sportView = sportView;
    this.taskMore = taskMore;
    this.tvCompeteRule = tvCompeteRule;
    this.tvCompeteState = tvCompeteState;
    this.tvEnrollOverNum = tvEnrollOverNum;
    this.tvFinished = tvFinished;
    this.tvLogisticsName = tvLogisticsName;
    this.tvMoreRank = tvMoreRank;
    this.tvMyGoalNum = tvMyGoalNum;
    this.tvMyGoalUnit = tvMyGoalUnit;
    this.tvMyRankNum = tvMyRankNum;
    this.tvMyStepNum = tvMyStepNum;
    this.tvMyStepUnit = tvMyStepUnit;
    this.tvMyUserName = tvMyUserName;
    this.tvOverLoadTime = tvOverLoadTime;
    this.tvOverResultTime = tvOverResultTime;
    this.tvOverSignUpTime = tvOverSignUpTime;
    this.tvResultShow = tvResultShow;
    this.tvSignUp = tvSignUp;
    this.tvSignUpTime = tvSignUpTime;
    this.tvSignUpTimeBegin = tvSignUpTimeBegin;
    this.tvStepType = tvStepType;
    this.tvStepUploadTime = tvStepUploadTime;
    this.tvTarget = tvTarget;
    this.tvTargetNum = tvTargetNum;
    this.tvTaskName = tvTaskName;
    this.tvTeamInfo = tvTeamInfo;
    this.tvTeamName = tvTeamName;
    this.tvTitleCompeteRule = tvTitleCompeteRule;
    this.tvTitleRank = tvTitleRank;
    this.tvTitleSignInfo = tvTitleSignInfo;
    this.tvTitleStepInfo = tvTitleStepInfo;
    this.tvTitleTeamInfo = tvTitleTeamInfo;
    this.tvUploadText = tvUploadText;
    this.tvUploadTime = tvUploadTime;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. LayoutInflater then ignores the root element's layout_*
   * attributes, so callers that need those kept should use the three-argument overload with the
   * intended parent.
   */
  @NonNull
  public static LayoutSignUpOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent. A non-null parent still supplies LayoutParams built from the XML
    // attributes, and attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_sign_up_over, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the tree under rootView and builds the binding. Use it on a view already inflated from
   * layout_sign_up_over, for example one included in another layout. It either returns a fully
   * populated instance or throws; it never returns a partial one.
   */
  @NonNull
  public static LayoutSignUpOverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the throw below with id still holding the ID of that lookup.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing. For
      // example, if compete_name_tv and cv_my_header exist but iv_bg does not, the third check
      // breaks with id equal to R.id.iv_bg and the later views are never searched.
      id = R.id.compete_name_tv;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing has the ID. The result is cast unchecked to the declared type, so a view of
      // the wrong class throws ClassCastException instead of breaking out.
      TextView competeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (competeNameTv == null) {
        break missingId;
      }

      id = R.id.cv_my_header;
      // The result must be a CircleImageView; a plain ImageView under this ID passes the null
      // check but fails the cast on assignment.
      CircleImageView cvMyHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvMyHeader == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_compete_down;
      ImageView ivCompeteDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCompeteDown == null) {
        break missingId;
      }

      id = R.id.iv_compete_up;
      ImageView ivCompeteUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCompeteUp == null) {
        break missingId;
      }

      id = R.id.iv_logistics;
      ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.iv_rank_gone;
      ImageView ivRankGone = ViewBindings.findChildViewById(rootView, id);
      if (ivRankGone == null) {
        break missingId;
      }

      id = R.id.iv_result_time;
      ImageView ivResultTime = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTime == null) {
        break missingId;
      }

      id = R.id.iv_sign_up;
      ImageView ivSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUp == null) {
        break missingId;
      }

      id = R.id.iv_sign_up_time;
      ImageView ivSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpTime == null) {
        break missingId;
      }

      id = R.id.iv_step_type;
      ImageView ivStepType = ViewBindings.findChildViewById(rootView, id);
      if (ivStepType == null) {
        break missingId;
      }

      id = R.id.iv_team_info;
      ImageView ivTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamInfo == null) {
        break missingId;
      }

      id = R.id.iv_upload_time;
      ImageView ivUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadTime == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned to View, so this lookup can fail only by absence, never by class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_enroll_num;
      LinearLayout llEnrollNum = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollNum == null) {
        break missingId;
      }

      id = R.id.lv_compete_task;
      NoScrollListview lvCompeteTask = ViewBindings.findChildViewById(rootView, id);
      if (lvCompeteTask == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      NoScrollListview lvRank = ViewBindings.findChildViewById(rootView, id);
      if (lvRank == null) {
        break missingId;
      }

      id = R.id.rl_compete_task;
      RelativeLayout rlCompeteTask = ViewBindings.findChildViewById(rootView, id);
      if (rlCompeteTask == null) {
        break missingId;
      }

      id = R.id.rl_goal;
      RelativeLayout rlGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlGoal == null) {
        break missingId;
      }

      id = R.id.rl_logistics;
      RelativeLayout rlLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlLogistics == null) {
        break missingId;
      }

      id = R.id.rl_my_team;
      RelativeLayout rlMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlMyTeam == null) {
        break missingId;
      }

      id = R.id.rl_one_day_info;
      RelativeLayout rlOneDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOneDayInfo == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_rank_top;
      RelativeLayout rlRankTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRankTop == null) {
        break missingId;
      }

      id = R.id.rl_result_time;
      RelativeLayout rlResultTime = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTime == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      // The root gets no ID lookup because findChildViewById searches only below rootView. The
      // cast throws ClassCastException if the layout root is not a RelativeLayout. This step
      // cannot break out, so id is left as the previous ID.
      RelativeLayout rlSignUpOver = (RelativeLayout) rootView;

      id = R.id.rl_sign_up_time;
      RelativeLayout rlSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSignUpTime == null) {
        break missingId;
      }

      id = R.id.rl_step;
      RelativeLayout rlStep = ViewBindings.findChildViewById(rootView, id);
      if (rlStep == null) {
        break missingId;
      }

      id = R.id.rl_step_info;
      RelativeLayout rlStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlStepInfo == null) {
        break missingId;
      }

      id = R.id.rl_step_type;
      RelativeLayout rlStepType = ViewBindings.findChildViewById(rootView, id);
      if (rlStepType == null) {
        break missingId;
      }

      id = R.id.rl_step_upload_time;
      RelativeLayout rlStepUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStepUploadTime == null) {
        break missingId;
      }

      id = R.id.rl_title_compete_rule;
      RelativeLayout rlTitleCompeteRule = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleCompeteRule == null) {
        break missingId;
      }

      id = R.id.rl_upload_time;
      RelativeLayout rlUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadTime == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_user_rank;
      RelativeLayout rlUserRank = ViewBindings.findChildViewById(rootView, id);
      if (rlUserRank == null) {
        break missingId;
      }

      id = R.id.rl_white_bg;
      RelativeLayout rlWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteBg == null) {
        break missingId;
      }

      id = R.id.rv_activity_list;
      NoScrollRecyclerView rvActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityList == null) {
        break missingId;
      }

      id = R.id.rv_lottery_list;
      NoScrollRecyclerView rvLotteryList = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryList == null) {
        break missingId;
      }

      id = R.id.rv_multiple_image;
      // Only this list view is checked as the library RecyclerView type; the other rv lookups
      // require NoScrollRecyclerView.
      RecyclerView rvMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (rvMultipleImage == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      NoScrollRecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.sport_view;
      // Requires the module's TeamSportView class under this ID; a different view class throws
      // ClassCastException here.
      TeamSportView sportView = ViewBindings.findChildViewById(rootView, id);
      if (sportView == null) {
        break missingId;
      }

      id = R.id.task_more;
      ImageView taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      id = R.id.tv_compete_rule;
      TextView tvCompeteRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteRule == null) {
        break missingId;
      }

      id = R.id.tv_compete_state;
      TextView tvCompeteState = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteState == null) {
        break missingId;
      }

      id = R.id.tv_enroll_over_num;
      TextView tvEnrollOverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollOverNum == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_more_rank;
      TextView tvMoreRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRank == null) {
        break missingId;
      }

      id = R.id.tv_my_goal_num;
      TextView tvMyGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoalNum == null) {
        break missingId;
      }

      id = R.id.tv_my_goal_unit;
      TextView tvMyGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoalUnit == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_num;
      TextView tvMyRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankNum == null) {
        break missingId;
      }

      id = R.id.tv_my_step_num;
      TextView tvMyStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStepNum == null) {
        break missingId;
      }

      id = R.id.tv_my_step_unit;
      TextView tvMyStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_my_user_name;
      TextView tvMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUserName == null) {
        break missingId;
      }

      id = R.id.tv_over_load_time;
      TextView tvOverLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverLoadTime == null) {
        break missingId;
      }

      id = R.id.tv_over_result_time;
      TextView tvOverResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverResultTime == null) {
        break missingId;
      }

      id = R.id.tv_over_sign_up_time;
      TextView tvOverSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSignUpTime == null) {
        break missingId;
      }

      id = R.id.tv_result_show;
      TextView tvResultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvResultShow == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_time;
      TextView tvSignUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_time_begin;
      TextView tvSignUpTimeBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTimeBegin == null) {
        break missingId;
      }

      id = R.id.tv_step_type;
      TextView tvStepType = ViewBindings.findChildViewById(rootView, id);
      if (tvStepType == null) {
        break missingId;
      }

      id = R.id.tv_step_upload_time;
      TextView tvStepUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_num;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_team_info;
      TextView tvTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_title_compete_rule;
      TextView tvTitleCompeteRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompeteRule == null) {
        break missingId;
      }

      id = R.id.tv_title_rank;
      TextView tvTitleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRank == null) {
        break missingId;
      }

      id = R.id.tv_title_sign_info;
      TextView tvTitleSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_step_info;
      TextView tvTitleStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStepInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_team_info;
      TextView tvTitleTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rlSignUpOver is passed twice, first as the
      // root and again in its own field slot. The argument order must match the constructor's
      // parameter list exactly.
      return new LayoutSignUpOverBinding(rlSignUpOver, competeNameTv, cvMyHeader,
          ivBg, ivCompeteDown, ivCompeteUp, ivLogistics, ivRankGone, ivResultTime, ivSignUp,
          ivSignUpTime, ivStepType, ivTeamInfo, ivUploadTime, line, line1, line2, llEnrollNum,
          lvCompeteTask, lvRank, rlCompeteTask, rlGoal, rlLogistics, rlMyTeam, rlOneDayInfo, rlRank,
          rlRankTop, rlResultTime, rlReward, rlSignUpOver, rlSignUpTime, rlStep, rlStepInfo, rlStepType,
          rlStepUploadTime, rlTitleCompeteRule, rlUploadTime, rlUserInfo, rlUserRank, rlWhiteBg,
          rvActivityList, rvLotteryList, rvMultipleImage, rvRewards, sportView, taskMore,
          tvCompeteRule, tvCompeteState, tvEnrollOverNum, tvFinished, tvLogisticsName, tvMoreRank,
          tvMyGoalNum, tvMyGoalUnit, tvMyRankNum, tvMyStepNum, tvMyStepUnit, tvMyUserName,
          tvOverLoadTime, tvOverResultTime, tvOverSignUpTime, tvResultShow, tvSignUp, tvSignUpTime,
          tvSignUpTimeBegin, tvStepType, tvStepUploadTime, tvTarget, tvTargetNum, tvTaskName,
          tvTeamInfo, tvTeamName, tvTitleCompeteRule, tvTitleRank, tvTitleSignInfo,
          tvTitleStepInfo, tvTitleTeamInfo, tvUploadText, tvUploadTime);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. In the
    // example above the message would end with id/iv_bg, which points straight at the missing view
    // in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent surfaces as this NullPointerException at bind time rather
    // than as a null field later. No instance is created, so nothing partly bound escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

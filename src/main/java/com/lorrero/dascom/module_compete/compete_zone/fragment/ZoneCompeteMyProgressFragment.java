/*
 * Shows the user's walking progress in a zone: today's steps against a target, unlocked waypoints,
 * completed tasks and the distance to the next waypoint. onCreateView inflates the layout and
 * binds the views. setNewData fills those views and records the activity id and type. toPage uses
 * that id and type to open a detail screen when the today-status area or the unlock notice is
 * tapped. setNewData must therefore run after onCreateView.
 */
package com.lorrero.dascom.module_compete.compete_zone.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

public class ZoneCompeteMyProgressFragment extends BaseFragment {

    private View view;
    private TextView today_step_number_title;
    private TextView today_step_number;
    private TextView target_step_number;
    private TextView unlocked_waypoint_num;
    private TextView unlocked_waypoint;
    private TextView total_unlocked_waypoint;
    private TextView finished_answer_task;
    private TextView finished_task_number;
    private TextView total_task_number;
    private RelativeLayout rl_unlock_point_notify;
    private TextView next_unlock_point_text;
    /**
     * Set in onCreateView and used in setNewData to resolve the highlight color.
     */
    private Context mContext;
    /**
     * activeId and type stay null until setNewData receives a non-null bean. Until then toPage
     * matches no branch, and a tap does nothing.
     */
    private String activeId;
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zone_my_progress,container,false);
        mContext = getLifecycleActivity();
        initView();
        return view;
    }

    private void initView() {
        today_step_number_title = view.findViewById(R.id.today_step_number_title);
        today_step_number = view.findViewById(R.id.today_step_number);
        target_step_number = view.findViewById(R.id.target_step_number);
        unlocked_waypoint_num = view.findViewById(R.id.unlocked_waypoint_num);
        unlocked_waypoint = view.findViewById(R.id.unlocked_waypoint);
        total_unlocked_waypoint = view.findViewById(R.id.total_unlocked_waypoint);
        finished_answer_task = view.findViewById(R.id.finished_answer_task);
        finished_task_number = view.findViewById(R.id.finished_task_number);
        total_task_number = view.findViewById(R.id.total_task_number);
        rl_unlock_point_notify = view.findViewById(R.id.rl_unlock_point_notify);
        next_unlock_point_text = view.findViewById(R.id.next_unlock_point_text);

        LinearLayout today_status_ll = view.findViewById(R.id.today_status_ll);
        // The today-status area and the unlock notice both route to the same detail page.
        today_status_ll.setOnClickListener((View v) -> {
            toPage();
        });
        rl_unlock_point_notify.setOnClickListener((View v) -> {
            toPage();
        });
    }

    private void toPage() {
        // Type "6" opens one detail route keyed by activeid. Type "5" opens another route with
        // atype fixed to "4", the id passed as aid and an empty title. Any other type navigates
        // nowhere.
        if ("6".equals(type)){
            ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                    .withString("activeid", activeId)
                    .navigation();
        }else if ("5".equals(type)) {
            ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                    .withString("atype", "4")
                    .withString("aid", activeId)
                    .withString("title","")
                    .navigation();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setNewData(ZoneHomeInfo.WalkinfoBean walkinfoBean, String id, String type) {
        if (walkinfoBean != null){
            activeId = id;
            this.type = type;

            String todayStep = walkinfoBean.getTodayStep();
            // A null step count shows "0", but an empty string is shown as is. The target, by
            // contrast, falls back to "10000" for both null and empty.
            if (todayStep == null) {
                todayStep = "0";
            }
            today_step_number.setText(todayStep);

            String todayTargetStep = walkinfoBean.getTodayTargetStep();
            if (todayTargetStep == null || todayTargetStep.isEmpty()) {
                todayTargetStep = "10000";
            }
            // For example, a target of "8000" displays as "/8000步".
            target_step_number.setText("/" + todayTargetStep + "步");

            // The same one-argument format resource builds both the waypoint total and the task
            // total.
            String zone_data_text = getResources().getString(R.string.zone_data_text);

            String activeTotalPoint = walkinfoBean.getActiveTotalPoint();
            String userFinishPoint = walkinfoBean.getUserFinishPoint();
            if (activeTotalPoint == null) {
                activeTotalPoint = "0";
            }
            if (userFinishPoint == null) {
                userFinishPoint = "0";
            }
            String pointTitle = walkinfoBean.getPointTitle(); //已解锁打底点
            total_unlocked_waypoint.setText(String.format(zone_data_text,activeTotalPoint));
            unlocked_waypoint.setText(pointTitle);
            unlocked_waypoint_num.setText(userFinishPoint);

            String totalNumberQuest = walkinfoBean.getTotalNumberQuest();
            String userNumberQuest = walkinfoBean.getUserNumberQuest();
            String taskTitle = walkinfoBean.getTaskTitle(); //已打底的任务数
            if (totalNumberQuest == null){
                totalNumberQuest = "0";
            }
            if (userNumberQuest == null) {
                userNumberQuest = "0";
            }
            total_task_number.setText(String.format(zone_data_text,totalNumberQuest));
            finished_answer_task.setText(taskTitle);
            finished_task_number.setText(userNumberQuest);

            String unlock_point_text = getResources().getString(R.string.unlock_point_text);
            String unlocked_all_point_text = getResources().getString(R.string.unlocked_all_point_text);

            String nextPointDistance = walkinfoBean.getNextPointDistance();
            if (nextPointDistance == null) {
                nextPointDistance = "0";
            }
            // A distance of "0", including a null distance defaulted above, means nothing is left
            // to unlock, so the all-unlocked text replaces the distance notice.
            if (!"0".equals(nextPointDistance)){
                String unLockPointString = String.format(unlock_point_text,nextPointDistance);
                SpannableString spannableString = new SpannableString(unLockPointString);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2e8cff, null));
                // The span starts at index 2 and covers the distance's length, so it relies on the
                // placeholder coming right after two leading characters of the formatted text. A
                // distance of "350" colors characters 2 to 4. A formatted string too short for
                // that range makes setSpan throw IndexOutOfBoundsException.
                spannableString.setSpan(foregroundColorSpan,2,2+nextPointDistance.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                next_unlock_point_text.setText(spannableString);
            }else {
                next_unlock_point_text.setText(unlocked_all_point_text);
            }
        }
    }
}

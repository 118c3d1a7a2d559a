/*
 * Fills a score gauge and a task list from a behaviour index answer. onCreateView builds the
 * adapter over the fragment's own tasks list, so setTaskData only clears it, refills it and calls
 * notifyDataSetChanged, and never builds a new adapter. taskImage gives each row its icon by task
 * id, and onFinish, which the adapter calls back, routes by the same ids: 1, 2 and any other.
 * setTaskData uses the views found in onCreateView, so it must not run before that, and it returns
 * at once while the fragment is not added.
 */
package com.lorrero.dascom.module_health.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.TodayTaskAdapter;
import com.lorrero.dascom.module_health.entity.TodayTaskBean;
import com.lorrero.dascom.module_health.view.WeekIndexView;

import java.util.ArrayList;
import java.util.List;

/**
 * "本周健康任务" on the health behaviour index page: this week's score on a gauge and today's
 * tasks (task 1 the day's steps, task 2 the walking prescription, the others further health
 * tasks), each with its progress and whether it is done. Tapping an unfinished task opens the
 * page where it is done.
 */
public class HealthTaskTodayFragment extends BaseFragment implements TodayTaskAdapter.onClickFinishListener {
    /**
     * The gauge's maximum, set once in onCreateView; the week score is drawn against it.
     */
    private static final float WEEK_SCORE_MAX = 100;

    private TextView nowWeekScore;
    private WeekIndexView weekIndexView;
    private ListView todayListView;
    private LinearLayout noTrend;
    private LinearLayout noPrescription;
    /**
     * The adapter reads this list directly, so it is cleared and refilled in place and never
     * replaced.
     */
    private final ArrayList<TodayTaskBean> tasks = new ArrayList<>();
    private TodayTaskAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_task, container, false);
        nowWeekScore = view.findViewById(R.id.now_week_score);
        weekIndexView = view.findViewById(R.id.week_index_view);
        todayListView = view.findViewById(R.id.today_listView);
        noTrend = view.findViewById(R.id.no_trend);
        noPrescription = view.findViewById(R.id.no_prescription);
        weekIndexView.setMaxCount(WEEK_SCORE_MAX);
        // noTrend goes to the adapter here and is also switched by setTaskData itself.
        adapter = new TodayTaskAdapter(mActivity, tasks, noTrend, noPrescription, Utils.mMmEnd);
        adapter.setOnClickFinishListener(this);
        todayListView.setAdapter(adapter);
        return view;
    }

    /**
     * Shows the week score and today's tasks of the behaviour index answer; without tasks the
     * empty hint shows instead.
     */
    public void setTaskData(HealthBehaviorIndexResponse response) {
        if (!isAdded()) {
            return;
        }
        // A null response and a response without healthtask both end in the empty branch below.
        HealthBehaviorIndexResponse.HealthtaskBean healthtask = response == null ? null : response.getHealthtask();
        // Cleared first so that either branch ends with only the new rows, or with none.
        tasks.clear();
        // Empty state: the hint replaces the list, the score reads "--" and the gauge drops to 0;
        // notifyDataSetChanged still runs so the list lets go of the old rows.
        if (healthtask == null || healthtask.getData() == null || healthtask.getData().isEmpty()) {
            noTrend.setVisibility(View.VISIBLE);
            todayListView.setVisibility(View.GONE);
            nowWeekScore.setText("--");
            weekIndexView.setCurrentCount(0);
            adapter.notifyDataSetChanged();
            return;
        }
        noTrend.setVisibility(View.GONE);
        todayListView.setVisibility(View.VISIBLE);
        nowWeekScore.setText(String.valueOf(healthtask.getWeekscore()));
        weekIndexView.setCurrentCount(healthtask.getWeekscore());
        List<HealthBehaviorIndexResponse.HealthtaskBean.DataBean> data = healthtask.getData();
        for (HealthBehaviorIndexResponse.HealthtaskBean.DataBean bean : data) {
            // Each row keeps its icon, its tip and the whole server bean, from which onFinish
            // later reads the task id.
            tasks.add(new TodayTaskBean(taskImage(bean.getTaskId()), bean.getTips(), bean));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ids 1 and 2 have their own icons; every other id, unknown ones included, gets the general
     * task icon.
     */
    private static int taskImage(int taskId) {
        switch (taskId) {
            case 1:
                return R.drawable.icon_action_task;
            case 2:
                return R.drawable.icon_prescrip_update_task;
            default:
                return R.drawable.icon_multi_choice_task;
        }
    }

    /**
     * Task 1 opens the step details, task 2 the recipe page, any other id the health knowledge
     * page, the same three-way split as taskImage.
     */
    @Override
    public void onFinish(TodayTaskBean taskBean) {
        int taskId = taskBean.getTaskBean().getTaskId();
        if (taskId == 1) {
            ARouter.getInstance().build("/module_health/activity/NewSportDetailsActivity").navigation();
        } else if (taskId == 2) {
            ARouter.getInstance().build("/module_health/activity/details/RecipeActivity").navigation();
        } else {
            ARouter.getInstance().build("/module_health/activity/HealthKnowledgeActivity").navigation();
        }
    }
}

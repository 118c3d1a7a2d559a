/*
 * Shows one user's walking progress from a ZoneHomeInfo.WalkinfoBean: today's steps against a
 * target with an image, distance figures with the next point's title, and a completed count.
 * setNewData parks its arguments in the pending fields, and renderPendingData draws them.
 * renderPendingData runs both from setNewData and at the end of onCreateView, so the data may
 * arrive before or after the views. It draws only once both exist, and it also copies the id and
 * type that toPage reads on a tap.
 */
package com.lorrero.dascom.module_compete.compete_zone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.ColorUtils;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

public class ZoneSpecialMyProgressFragment extends BaseFragment{

    private View view;
    private Context mContext;

    private TextView today_step_number;
    private TextView today_step_number_title;
    private TextView target_step_number;
    private ImageView today_img;

    private TextView total_unlocked_waypoint;
    private TextView unlocked_waypoint;
    private TextView unlocked_waypoint_num;
    private TextView next_unlock_point_text;

    private TextView total_task_number;
    private TextView finished_task_number;
    private TextView finished_answer_task;

    private RelativeLayout rl_unlock_point_notify;

    /**
     * Latest arguments of setNewData, kept so they can be drawn later if the views are not
     * inflated yet; each call replaces all four.
     */
    private ZoneHomeInfo.WalkinfoBean pendingWalkInfo;
    private String pendingAid;
    private String pendingType;
    private String pendingColorValue;

    /**
     * Copied from the pending values only when a render succeeds, so taps before the first render
     * see null and open nothing.
     */
    private String activeId;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zone_special_my_progress, container, false);
        mContext = getLifecycleActivity();
        initView();
        // Draws data that arrived through setNewData before the view existed; with no data yet it
        // returns without change.
        renderPendingData();
        return view;
    }

    private void initView() {
        today_step_number_title = (TextView) view.findViewById(R.id.today_step_number_title);
        today_img = view.findViewById(R.id.today_img);
        today_step_number = (TextView) view.findViewById(R.id.today_step_number);
        target_step_number = (TextView) view.findViewById(R.id.target_step_number);

        unlocked_waypoint_num = (TextView) view.findViewById(R.id.unlocked_waypoint_num);
        unlocked_waypoint = (TextView) view.findViewById(R.id.unlocked_waypoint);
        total_unlocked_waypoint = (TextView) view.findViewById(R.id.total_unlocked_waypoint);

        finished_answer_task = (TextView) view.findViewById(R.id.finished_answer_task);
        finished_task_number = (TextView) view.findViewById(R.id.finished_task_number);
        total_task_number = (TextView) view.findViewById(R.id.total_task_number);

        rl_unlock_point_notify = (RelativeLayout)view.findViewById(R.id.rl_unlock_point_notify);
        next_unlock_point_text = (TextView)view.findViewById(R.id.next_unlock_point_text);

        LinearLayout today_status_ll = (LinearLayout)view.findViewById(R.id.today_status_ll);
        today_status_ll.setOnClickListener(v->toPage());
        rl_unlock_point_notify.setOnClickListener(v->toPage());
    }

    private void toPage(){
        // Only type "6" and "5" navigate; any other value, null included, makes a tap do nothing.
        // Type "5" sends a fixed atype of "4" and an empty title.
        if("6".equals(type)){
            ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                    .withString("activeid",activeId)
                    .navigation();
        }else if("5".equals(type)){
            ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                    .withString("atype","4")
                    .withString("aid",activeId)
                    .withString("title","")
                    .navigation();
        }
    }
    /**
     * May be called before onCreateView: the values are stored and drawn once initView has run;
     * after that the views update at once.
     */
    public void setNewData(ZoneHomeInfo.WalkinfoBean walkinfoBean,String aid,String type,String colorValue) {
        this.pendingWalkInfo = walkinfoBean;
        this.pendingAid = aid;
        this.pendingType = type;
        this.pendingColorValue = colorValue;
        renderPendingData();
    }

    private void renderPendingData() {
        ZoneHomeInfo.WalkinfoBean walkinfoBean = this.pendingWalkInfo;
        // today_step_number stands for all views, since initView assigns them together; while it
        // is null the data stays pending.
        if (walkinfoBean == null || today_step_number == null) {
            return;
        }

        this.activeId = this.pendingAid;
        this.type = this.pendingType;

        String todayStep = walkinfoBean.getTodayStep();
        // A null step count shows as "0"; an empty string is shown as is, unlike the target below.
        if(todayStep==null){
            todayStep = "0";
        }
        today_step_number.setText(todayStep);
        String img = walkinfoBean.getImg();
        // The image load is skipped while mContext is null; it goes through the application
        // context, as does the clear in onDestroy.
        if (mContext != null) {
            Glide.with(mContext.getApplicationContext()).load(img).into(today_img);
        }


        String todayTargetStep = walkinfoBean.getTodayTargetStep();
        // A null or empty target falls back to "10000", so the label reads "/10000步"; a target of
        // "8000" gives "/8000步".
        if(todayTargetStep == null || todayTargetStep.isEmpty())todayTargetStep = "10000";
        target_step_number.setText("/"+todayTargetStep+"步");

        // The resource string is used as a format pattern, with the total distance as its one
        // argument.
        String unit = getResources().getString(R.string.zone_mill_text);

        String totalunLockPoint = walkinfoBean.getActiveDistance();
        String unLockPoint = walkinfoBean.getUserDistance();

        String nextUnLockPoint = walkinfoBean.getPointTitle();

        if(totalunLockPoint==null){
            totalunLockPoint = "0";
        }
        if(unLockPoint==null){
            unLockPoint = "0";
        }
        total_unlocked_waypoint.setText(String.format(unit,totalunLockPoint));
        unlocked_waypoint.setText(nextUnLockPoint);
        unlocked_waypoint_num.setText(unLockPoint);

        String totalTask = "0";
        String completedTask = walkinfoBean.getUserLorreRoRate();
        // A null completed value shows as "0".
        if(completedTask == null)completedTask = totalTask;
        finished_task_number.setText(completedTask);

        // The colour is reapplied on every render, to the three figures only and not to their
        // labels.
        ColorUtils.setTextColor(today_step_number,pendingColorValue);
        ColorUtils.setTextColor(unlocked_waypoint_num,pendingColorValue);
        ColorUtils.setTextColor(finished_task_number,pendingColorValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any Glide load on the image; the check covers a fragment whose view or context
        // was never set.
        if(null!=mContext && null!=today_img) {
            Glide.with(mContext.getApplicationContext()).clear(today_img);
        }
    }
}

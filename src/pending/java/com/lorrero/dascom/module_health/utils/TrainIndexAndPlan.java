/*
 * Responds to taps on today's training items on the health training home page and sets their
 * status labels. Each click method first saves the whole item list as JSON under
 * health_train/recipe_arrays. It then derives duration, step rule and id for the tapped item, and
 * opens either RecipeStateActivity or RecipeStartActivity according to the label text. For the
 * 点击开始 label it also consults the local plan through TrainUtils.getDbRecipeList. The two label
 * setters choose a text and background from a completion flag and the current hour.
 */
package com.lorrero.dascom.module_health.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_db.entity.TaskDataBean;
import com.lorrero.dascom.lib_http.response.NewSportRecipeTaskBean;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_train.activity.RecipeStartActivity;
import com.lorrero.dascom.module_health.activity.RecipeStateActivity;

import java.util.Calendar;
import java.util.List;

/**
 * 健康训练首页 今日训练点击事件处理
 */

public class TrainIndexAndPlan {
    public static TrainIndexAndPlan trainIndexAndPlan;

    /**
     * Creates the instance on the first call only; later calls return the same object, which has
     * no fields of its own.
     */
    public static TrainIndexAndPlan getInstance() {
        if (trainIndexAndPlan == null) {
            trainIndexAndPlan = new TrainIndexAndPlan();
        }
        return trainIndexAndPlan;
    }

    private TrainIndexAndPlan() {
    }

    /**
     * 处理手机app的处方的打卡状态
     */
    public void clickAppClock(Activity activity, int pos, TextView actionState,
                              List<TrainIndex.ModularDataBean.TaskDataBean> taskDataBeans, long timeStamps) {
        // A null or empty list ends the call before anything is saved. Otherwise the list is
        // stored in preferences before the tapped item is read, and pos must be a valid index
        // because get(pos) has no bounds check.
        if (taskDataBeans == null || taskDataBeans.size() == 0) {
            return;
        }
        //已打卡的查看，点击开始的处理
        PreferenceHelper.put(activity, "health_train", "recipe_arrays", JsonUtil.GsonString(taskDataBeans));
        String cfDetails = taskDataBeans.get(pos).getCfDetails();
        String cfId = taskDataBeans.get(pos).getCfId();
        // Takes everything before the first 分 as minutes, e.g. "30分钟，每分钟100-120步" gives 30;
        // without a 分, or with non-digits before it, substring or parseInt throws.
        int cfTime = Integer.parseInt(cfDetails.substring(0, cfDetails.indexOf("分")));
        // Takes the seven characters before the first 步 and trims them, which gives "100-120" in
        // the example above. The text needs at least seven characters before 步, otherwise
        // substring throws. A shorter rule also pulls in the characters in front of it.
        String cfRule = cfDetails.substring(cfDetails.indexOf("步") - 7, cfDetails.indexOf("步")).trim();
        // Only the labels 已完成, 未上传 and 点击开始 lead anywhere, and any other label text leaves the tap
        // without effect. The first two labels always open the state page and differ only in
        // APP_UPLOAD_FLAG.
        if ("已完成".equals(actionState.getText().toString())) {
            Intent intent = new Intent(activity, RecipeStateActivity.class);
            intent.putExtra("pos", pos);
            intent.putExtra("cfTime", cfTime);
            intent.putExtra("cfRule", cfRule);
            intent.putExtra("cfId", cfId);
            intent.putExtra("cdDetails", cfDetails);
            intent.putExtra("cfNum", pos + 1);
            intent.putExtra("cfSize", taskDataBeans.size());
            intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
            intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
            // Flag 1 goes with the 已完成 label and 2 with 未上传. WALK_DATE is the given timestamp
            // formatted as yyyy-MM-dd, and RECIPE_POSITION is the 1-based position as a string,
            // e.g. pos 0 gives "1".
            intent.putExtra(APP_UPLOAD_FLAG, 1);
            activity.startActivity(intent);
        } else if ("未上传".equals(actionState.getText().toString())) {
            Intent intent = new Intent(activity, RecipeStateActivity.class);
            intent.putExtra("pos", pos);
            intent.putExtra("cfTime", cfTime);
            intent.putExtra("cfRule", cfRule);
            intent.putExtra("cfId", cfId);
            intent.putExtra("cdDetails", cfDetails);
            intent.putExtra("cfNum", pos + 1);
            intent.putExtra("cfSize", taskDataBeans.size());
            intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
            intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
            intent.putExtra(APP_UPLOAD_FLAG, 2);
            activity.startActivity(intent);
        } else if ("点击开始".equals(actionState.getText().toString())) {
            // Today's date in yyyyMMdd form, which is the format compared against the stored
            // task's walkDate below; it differs from the yyyy-MM-dd date sent as WALK_DATE.
            String currentTime = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
            List<TaskDataBean> taskDataList = TrainUtils.getDbRecipeList(activity);
            boolean flag = false;
            int position = -1;
            if (taskDataList != null && !taskDataList.isEmpty()) {
                // 找出本地数据库中当天所点击的处方
                for (int i = 0; i < taskDataList.size(); i++) {
                    int taskNum = taskDataList.get(i).getTaskNum();
                    // Stored tasks are matched by taskNum against the 1-based position, not by
                    // list index, so pos 2 matches the first stored task whose taskNum is 3.
                    if (pos + 1 == taskNum) {
                        flag = true;
                        position = i;
                        break;
                    }
                }
                if (flag) {//本地数据库中找到了该处方
                    TaskDataBean taskDataBean = taskDataList.get(position);
                    // 未上传且打卡日期为今天时进入状态页，否则重新开始
                    if (TextUtils.isEmpty(taskDataBean.getIsClock()) || !"10001".equals(taskDataBean.getIsClock())
                            || currentTime == null || !currentTime.equals(taskDataBean.getWalkDate())) {
                        // Reached when the stored isClock is empty or anything other than "10001",
                        // or when the stored walkDate is not today. The start page receives no
                        // date, position or upload-flag extras.
                        Intent intent = new Intent(activity, RecipeStartActivity.class);
                        intent.putExtra("pos", pos);
                        intent.putExtra("cfTime", cfTime);
                        intent.putExtra("cfRule", cfRule);
                        intent.putExtra("cfId", cfId);
                        intent.putExtra("cdDetails", cfDetails);
                        intent.putExtra("cfNum", pos + 1);
                        intent.putExtra("cfSize", taskDataBeans.size());
                        activity.startActivity(intent);
                    } else {
                        // Only a stored task with isClock "10001" and today's walkDate lands here,
                        // and it opens the state page with flag 2, the same as the 未上传 label.
                        Intent intent = new Intent(activity, RecipeStateActivity.class);
                        intent.putExtra("pos", pos);
                        intent.putExtra("cfTime", cfTime);
                        intent.putExtra("cfRule", cfRule);
                        intent.putExtra("cfId", cfId);
                        intent.putExtra("cdDetails", cfDetails);
                        intent.putExtra("cfNum", pos + 1);
                        intent.putExtra("cfSize", taskDataBeans.size());
                        intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
                        intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
                        intent.putExtra(APP_UPLOAD_FLAG, 2);
                        activity.startActivity(intent);
                    }
                } else {
                    // No stored task has taskNum pos + 1, so the item is started afresh.
                    Intent intent = new Intent(activity, RecipeStartActivity.class);
                    intent.putExtra("pos", pos);
                    intent.putExtra("cfTime", cfTime);
                    intent.putExtra("cfRule", cfRule);
                    intent.putExtra("cfId", cfId);
                    intent.putExtra("cdDetails", cfDetails);
                    intent.putExtra("cfNum", pos + 1);
                    intent.putExtra("cfSize", taskDataBeans.size());
                    activity.startActivity(intent);
                }
            } else {
                // When today's local plan is missing or empty, every 点击开始 tap opens the start
                // page.
                Intent intent = new Intent(activity, RecipeStartActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("cfTime", cfTime);
                intent.putExtra("cfRule", cfRule);
                intent.putExtra("cfId", cfId);
                intent.putExtra("cdDetails", cfDetails);
                intent.putExtra("cfNum", pos + 1);
                intent.putExtra("cfSize", taskDataBeans.size());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 处理手机端新处方健走任务
     */
    public void clickAppTaskClock(Activity activity, int pos, TextView actionState,
                                  List<NewSportRecipeTaskBean> taskDataBeans, long timeStamps) {
        // Follows the same flow as clickAppClock for NewSportRecipeTaskBean items. The difference
        // is that the details and rule text are filled from string resources with the bean's
        // fields instead of being parsed, and a step-source check can stop the tap.
        if (taskDataBeans == null || taskDataBeans.size() == 0) {
            return;
        }
        //已打卡的查看，点击开始的处理
        PreferenceHelper.put(activity, "health_train", "recipe_arrays", JsonUtil.GsonString(taskDataBeans));
        NewSportRecipeTaskBean bean = taskDataBeans.get(pos);
        // new_zm_rule is filled with time, beginTime, endTime, minSteps and maxSteps in that
        // order, so the resource's placeholders must take the values in this order.
        String cfDetails = String.format(activity.getResources().getString(R.string.new_zm_rule), bean.getTime(), bean.getBeginTime(),
                bean.getEndTime(), bean.getMinSteps(), bean.getMaxSteps());
        String cfId = String.valueOf(bean.getRecipeId());
        int cfTime = bean.getTime();
        // cfRule is built from minSteps and maxSteps through step_task_time_old, so both pages
        // receive an already formatted rule rather than one cut from cfDetails.
        String cfRule = String.format(activity.getResources().getString(R.string.step_task_time_old), bean.getMinSteps(), bean.getMaxSteps());
        int peflag = LoginInfoSp.getInstance(Utils.getContext()).getPedFlag();
        int serialAuth = LoginInfoSp.getInstance(Utils.getContext()).getAppSerialAuth();
        // The pairs (pedFlag 2, serialAuth 0) and (pedFlag 0, serialAuth 2) show a toast and end
        // the tap before any page opens. The list has already been written to preferences above,
        // so that write still happens.
        if ((peflag == 2 && serialAuth == 0) || (peflag == 0 && serialAuth == 2)) {
            ToastUtils.showToastBlackBg("未选择计步方式，请到设备管理进行选择！");
            return;
        }
        if ("已完成".equals(actionState.getText().toString())) {
            Intent intent = new Intent(activity, RecipeStateActivity.class);
            intent.putExtra("pos", pos);
            intent.putExtra("cfTime", cfTime);
            intent.putExtra("cfRule", cfRule);
            intent.putExtra("cfId", cfId);
            intent.putExtra("cdDetails", cfDetails);
            intent.putExtra("cfNum", pos + 1);
            intent.putExtra("cfSize", taskDataBeans.size());
            intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
            intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
            intent.putExtra(APP_UPLOAD_FLAG, 1);
            activity.startActivity(intent);
        } else if ("未上传".equals(actionState.getText().toString())) {
            Intent intent = new Intent(activity, RecipeStateActivity.class);
            intent.putExtra("pos", pos);
            intent.putExtra("cfTime", cfTime);
            intent.putExtra("cfRule", cfRule);
            intent.putExtra("cfId", cfId);
            intent.putExtra("cdDetails", cfDetails);
            intent.putExtra("cfNum", pos + 1);
            intent.putExtra("cfSize", taskDataBeans.size());
            intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
            intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
            intent.putExtra(APP_UPLOAD_FLAG, 2);
            activity.startActivity(intent);
        } else if ("点击开始".equals(actionState.getText().toString())) {
            // From here the handling matches clickAppClock: the stored task with taskNum pos + 1
            // decides between the start page and the state page with flag 2.
            String currentTime = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
            List<TaskDataBean> taskDataList = TrainUtils.getDbRecipeList(activity);
            boolean flag = false;
            int position = -1;
            if (taskDataList != null && !taskDataList.isEmpty()) {
                // 找出本地数据库中当天所点击的处方
                for (int i = 0; i < taskDataList.size(); i++) {
                    int taskNum = taskDataList.get(i).getTaskNum();
                    if (pos + 1 == taskNum) {
                        flag = true;
                        position = i;
                        break;
                    }
                }
                if (flag) {//本地数据库中找到了该处方
                    TaskDataBean taskDataBean = taskDataList.get(position);
                    // 未上传且打卡日期为今天时进入状态页，否则重新开始
                    if (TextUtils.isEmpty(taskDataBean.getIsClock()) || !"10001".equals(taskDataBean.getIsClock())
                            || currentTime == null || !currentTime.equals(taskDataBean.getWalkDate())) {
                        Intent intent = new Intent(activity, RecipeStartActivity.class);
                        intent.putExtra("pos", pos);
                        intent.putExtra("cfTime", cfTime);
                        intent.putExtra("cfRule", cfRule);
                        intent.putExtra("cfId", cfId);
                        intent.putExtra("cdDetails", cfDetails);
                        intent.putExtra("cfNum", pos + 1);
                        intent.putExtra("cfSize", taskDataBeans.size());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, RecipeStateActivity.class);
                        intent.putExtra("pos", pos);
                        intent.putExtra("cfTime", cfTime);
                        intent.putExtra("cfRule", cfRule);
                        intent.putExtra("cfId", cfId);
                        intent.putExtra("cdDetails", cfDetails);
                        intent.putExtra("cfNum", pos + 1);
                        intent.putExtra("cfSize", taskDataBeans.size());
                        intent.putExtra(WALK_DATE, DateUtil.getDateStr("yyyy-MM-dd", timeStamps));
                        intent.putExtra(RECIPE_POSITION, "" + (pos + 1));
                        intent.putExtra(APP_UPLOAD_FLAG, 2);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, RecipeStartActivity.class);
                    intent.putExtra("pos", pos);
                    intent.putExtra("cfTime", cfTime);
                    intent.putExtra("cfRule", cfRule);
                    intent.putExtra("cfId", cfId);
                    intent.putExtra("cdDetails", cfDetails);
                    intent.putExtra("cfNum", pos + 1);
                    intent.putExtra("cfSize", taskDataBeans.size());
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, RecipeStartActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("cfTime", cfTime);
                intent.putExtra("cfRule", cfRule);
                intent.putExtra("cfId", cfId);
                intent.putExtra("cdDetails", cfDetails);
                intent.putExtra("cfNum", pos + 1);
                intent.putExtra("cfSize", taskDataBeans.size());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * statue 1 shows 已完成 whatever the time; any other value is judged against the current hour.
     */
    public void setZZStatueView(Context context, int statue, TextView actionState, int startTime, int endTime) {
        if (statue == 1) {//已完成
            actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_56cba9));
            actionState.setText("已完成");
        } else {
            // HOUR_OF_DAY runs from 0 to 23 in the default time zone. For example, with startTime
            // 6 and endTime 9, hours 6 to 9 give 进行中, hour 5 gives 待完成 and hour 10 gives 未完成.
            int appHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The window is inclusive at both ends, and every hour falls into exactly one of the
            // three branches, so an unfinished item always gets a label.
            if (startTime <= appHour && endTime >= appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_f58c28));
                actionState.setText("进行中");
            } else if (startTime > appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("待完成");
            } else if (endTime < appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("未完成");
            }
            // Placed after the window check so that it overrides it; at hours 0 and 1 even a
            // window from 0 to 3 shows 未完成.
            if (appHour == 0 || appHour == 1) {//0点至2点之前状态都是未完成
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("未完成");
            }
        }
    }

    /**
     * Uses the same logic as setZZStatueView, including the override for hours 0 and 1; the two
     * are separate copies, so editing one leaves the other unchanged.
     */
    public void setMMStatueView(Context context, int statue, TextView actionState, int startTime, int endTime) {
        if (statue == 1) {//已完成
            actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_56cba9));
            actionState.setText("已完成");
        } else {
            int appHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (startTime <= appHour && endTime >= appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_f58c28));
                actionState.setText("进行中");
            } else if (startTime > appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("待完成");
            } else if (endTime < appHour) {
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("未完成");
            }
            if (appHour == 0 || appHour == 1) {//0点至2点之前状态都是未完成
                actionState.setBackground(context.getResources().getDrawable(R.drawable.bg_r50_a0a0a0));
                actionState.setText("未完成");
            }
        }
    }

    // 传递到处方状态页的参数键
    public static final String WALK_DATE = "walkdate";

    /**
     * Holds pos + 1 as a string, e.g. "1" for the first item, and is set only on intents to the
     * state page.
     */
    public static final String RECIPE_POSITION = "tnumber";

    /**
     * Set to 1 for an item labelled 已完成, and to 2 for one labelled 未上传 or for a started item
     * matched in the local plan; start-page intents leave it out.
     */
    public static final String APP_UPLOAD_FLAG = "appUploadFlag";
}

/*
 * Sends a tap on a training-plan item to the right screen and sets two daily status labels from
 * the current hour. clickAppClock saves the whole task list as JSON in preferences, parses the
 * chosen item's details text into a minute count and a rule fragment, and then starts either
 * RecipeStateActivity or RecipeStartActivity depending on the button's current text.
 * setZmStatueView fills each of two labels from a done flag, or else from where the current hour
 * falls against that label's start and end hours.
 */
package com.lorrero.dascom.module_train.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.activity.RecipeStartActivity;
import com.lorrero.dascom.module_train.activity.RecipeStateActivity;

import java.util.Calendar;
import java.util.List;

public class TrainIndexAndPlan {

    /**
     * Set on the first getInstance call; the class has no instance fields, so every instance
     * behaves the same.
     */
    public static TrainIndexAndPlan trainIndexAndPlan;

    private TrainIndexAndPlan() {
    }

    public static TrainIndexAndPlan getInstance() {
        if (trainIndexAndPlan == null) {
            trainIndexAndPlan = new TrainIndexAndPlan();
        }
        return trainIndexAndPlan;
    }

    public void clickAppClock(Activity mContext, int pos, TextView recipe_start_btn, List<TrainIndex
            .ModularDataBean.TaskDataBean> cookList, long mCurTime) {
        // A null or empty list returns before anything is stored or launched; pos must still be a
        // valid index, or get throws IndexOutOfBoundsException.
        if (cookList == null || cookList.size() == 0) {
            return;
        }
        // The list is written before the button text is checked, so it is saved even when no
        // branch below matches.
        PreferenceHelper.put(mContext, "health_train", "recipe_arrays", JsonUtil.GsonString(cookList));
        String cdDetails = cookList.get(pos).getCfDetails();
        String cfId = cookList.get(pos).getCfId();
        // Takes the digits before the first "分", so "30分钟…" gives 30; if "分" is absent, indexOf
        // returns -1 and substring throws, and a non-numeric prefix throws NumberFormatException.
        int cfTime = Integer.parseInt(cdDetails.substring(0, cdDetails.indexOf("分")));
        // Takes the seven characters just before the first "步" and trims them; if "步" is missing
        // or sits at an index below 7, the start index is negative and substring throws.
        String cfRule = cdDetails.substring(cdDetails.indexOf("步") - 7, cdDetails.indexOf("步")).trim();

        // The button's visible text picks the target: "已完成" and "未上传" both open the state screen
        // and differ only in appUploadFlag (1 or 2). "点击开始" opens the start screen, and any other
        // text launches nothing.
        if (recipe_start_btn.getText().toString().equals("已完成")) {
            Intent recipeStateIntent = new Intent(mContext, RecipeStateActivity.class);
            recipeStateIntent.putExtra("pos", pos);
            recipeStateIntent.putExtra("cfTime", cfTime);
            recipeStateIntent.putExtra("cfRule", cfRule);
            recipeStateIntent.putExtra("cfId", cfId);
            recipeStateIntent.putExtra("cdDetails", cdDetails);
            // cfNum and tnumber are one-based, so pos 0 sends cfNum 1 and tnumber "1" as a string.
            recipeStateIntent.putExtra("cfNum", pos + 1);
            recipeStateIntent.putExtra("cfSize", cookList.size());
            // The date comes from the caller's mCurTime, not from the clock at the moment of the
            // tap.
            recipeStateIntent.putExtra("walkdate", DateUtil.getDateStr("yyyy-MM-dd", mCurTime));
            recipeStateIntent.putExtra("tnumber", (pos + 1) + "");
            recipeStateIntent.putExtra("appUploadFlag", 1);
            mContext.startActivity(recipeStateIntent);
        } else if (recipe_start_btn.getText().toString().equals("未上传")) {
            Intent recipeStateIntent = new Intent(mContext, RecipeStateActivity.class);
            recipeStateIntent.putExtra("pos", pos);
            recipeStateIntent.putExtra("cfTime", cfTime);
            recipeStateIntent.putExtra("cfRule", cfRule);
            recipeStateIntent.putExtra("cfId", cfId);
            recipeStateIntent.putExtra("cdDetails", cdDetails);
            recipeStateIntent.putExtra("cfNum", pos + 1);
            recipeStateIntent.putExtra("cfSize", cookList.size());
            recipeStateIntent.putExtra("walkdate", DateUtil.getDateStr("yyyy-MM-dd", mCurTime));
            recipeStateIntent.putExtra("tnumber", (pos + 1) + "");
            recipeStateIntent.putExtra("appUploadFlag", 2);
            mContext.startActivity(recipeStateIntent);
        } else if (recipe_start_btn.getText().toString().equals("点击开始")) {
            // The start screen gets only the seven item extras, with no walkdate, tnumber or
            // appUploadFlag.
            Intent recipeStartIntent = new Intent(mContext, RecipeStartActivity.class);
            recipeStartIntent.putExtra("pos", pos);
            recipeStartIntent.putExtra("cfTime", cfTime);
            recipeStartIntent.putExtra("cfRule", cfRule);
            recipeStartIntent.putExtra("cfId", cfId);
            recipeStartIntent.putExtra("cdDetails", cdDetails);
            recipeStartIntent.putExtra("cfNum", pos + 1);
            recipeStartIntent.putExtra("cfSize", cookList.size());
            mContext.startActivity(recipeStartIntent);
        }
    }

    //设置状态
    public void setZmStatueView(Context context, int endDayOneState, int endDayTwoState, TextView zmTodayOneStatue,
                                TextView zmTodayTwoStatus, int startHour1, int endHour1, int startHour2, int endHour2) {
        // A state of 1 shows "已完成" whatever the hour; every branch uses the same drawable, so only
        // the text tells the states apart.
        if (endDayOneState == 1) {
            zmTodayOneStatue.setBackground(context.getResources().getDrawable(R.drawable
                    .train_shape_zm_state));
            zmTodayOneStatue.setText("已完成");
        } else {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Hours 0 and 1 always show "未完成" before the window is checked, so a window that
            // covers them never shows "进行中" there.
            if (hour == 0 || hour == 1) {
                zmTodayOneStatue.setBackground(context.getResources().getDrawable(R.drawable
                        .train_shape_zm_state));
                zmTodayOneStatue.setText("未完成");
            } else {
                // Both ends of the window are inclusive: with start 6 and end 8, hours 6–8 show
                // "进行中", hour 5 shows "待完成" and hour 9 shows "未完成". If start is after end, say 20
                // and 8 at hour 10, the first test fails and the second shows "待完成".
                if (startHour1 <= hour && endHour1 >= hour) {
                    zmTodayOneStatue.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayOneStatue.setText("进行中");
                } else if (startHour1 > hour) {
                    zmTodayOneStatue.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayOneStatue.setText("待完成");
                } else if (endHour1 < hour) {
                    zmTodayOneStatue.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayOneStatue.setText("未完成");
                }
            }
        }

        // The second label follows the same rules with its own state and window, and it reads the
        // hour again separately.
        if (endDayTwoState == 1) {
            zmTodayTwoStatus.setBackground(context.getResources().getDrawable(R.drawable
                    .train_shape_zm_state));
            zmTodayTwoStatus.setText("已完成");
        } else {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour == 0 || hour == 1) {
                zmTodayTwoStatus.setBackground(context.getResources().getDrawable(R.drawable
                        .train_shape_zm_state));
                zmTodayTwoStatus.setText("未完成");
            } else {
                if (startHour2 <= hour && endHour2 >= hour) {
                    zmTodayTwoStatus.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayTwoStatus.setText("进行中");
                } else if (startHour2 > hour) {
                    zmTodayTwoStatus.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayTwoStatus.setText("待完成");
                } else if (endHour2 < hour) {
                    zmTodayTwoStatus.setBackground(context.getResources().getDrawable(R.drawable
                            .train_shape_zm_state));
                    zmTodayTwoStatus.setText("未完成");
                }
            }
        }
    }
}

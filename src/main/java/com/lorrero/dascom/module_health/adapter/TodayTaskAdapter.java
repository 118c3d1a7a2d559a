/*
 * Binds a list of daily task beans to list rows, each showing an icon, a name, a tip, a progress
 * count over a total and a status label that reads to-finish, finished or not-finished. getView
 * chooses the layout logic by task id: id 1 shows today's step count from getCurrDayStepCount, and
 * every other id shows the bean's counter. Taps on unfinished rows go to the one
 * onClickFinishListener, which the owner must set through setOnClickFinishListener before a row is
 * tapped. When the login record's pedFlag is 2, open tasks 2 and 3 that are past their deadline
 * hour are greyed out and disabled afterwards, overriding the earlier status.
 */
package com.lorrero.dascom.module_health.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.TodayTaskBean;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * @Description: <每日任务的数据适配>
 */
public class TodayTaskAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<TodayTaskBean> datas;
    private final LinearLayout no_trend;
    private final LinearLayout no_prescription;
    private  String mStepNum;
    private onClickFinishListener onListener;
    /**
     * Replaced with a fresh drawable on every getView call and used only within that call, so rows
     * never share a background object.
     */
    private GradientDrawable mDrawable;
    /**
     * Deadline hour for task 2, compared against the current hour after midnight has been mapped
     * to 24.
     */
    private final int mMmEnd;
    private long currenTime;

    /**
     * Keeps the caller's list by reference, so rows reflect later changes to it once the adapter
     * is notified.
     */
    public TodayTaskAdapter(Context context, ArrayList<TodayTaskBean> datas, LinearLayout no_trend, LinearLayout no_prescription, int mm_end) {
        this.mContext = context;
        this.datas = datas;
        this.no_trend = no_trend;
        this.no_prescription = no_prescription;
        mMmEnd = mm_end;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TodayTaskBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Standard view recycling: the holder is built once per inflated row, kept in the view's
        // tag and read back when a row is reused.
        ViewHolder mHolder = null;
        View views;
        if (convertView == null) {
            mHolder = new ViewHolder();
            views = View.inflate(mContext, R.layout.today_task_item, null);
            mHolder.task_image = views
                    .findViewById(R.id.task_image);
            mHolder.task_title = views
                    .findViewById(R.id.task_title);
            mHolder.task_content = views
                    .findViewById(R.id.task_content);
            mHolder.task_status = views
                    .findViewById(R.id.task_status);
            mHolder.task_num = views.findViewById(R.id.task_num);
            mHolder.task_total_num = views.findViewById(R.id.task_total_num);
            mHolder.ll_finish = views.findViewById(R.id.ll_finish);
            views.setTag(mHolder);
        } else {
            views = convertView;
            mHolder = (ViewHolder) views.getTag();
        }

        mDrawable = new GradientDrawable();
        // A recycled row may carry the status click listener of another task, so it is removed
        // here and the row is enabled again before this task's state is applied.
        mHolder.task_status.setOnClickListener(null);
        mHolder.task_status.setClickable(false);
        mHolder.ll_finish.setEnabled(true);
        final TodayTaskBean taskBean = datas.get(position);
        // The cast requires mContext to be an Activity. Loading is skipped once that activity is
        // finishing or destroyed.
        if (!isDestroy((Activity) mContext)) {
            // The image value is turned into an Integer, which Glide loads as a resource id.
            Glide.with(mContext)
                    .load(Integer.valueOf(taskBean.getImage()))
                    .into(mHolder.task_image);
        }
        mHolder.task_title.setText(taskBean.getTaskBean().getTaskName());
        mHolder.task_content.setText(taskBean.getTips());
        // Recomputed for every row even though only task 1 displays it.
        mStepNum = String.valueOf(getCurrDayStepCount());
        // For the step task the status label itself is the tap target. A finished task gets a
        // green rounded background and no listener.
        if (taskBean.getTaskBean().getTaskId() == 1) {
            mHolder.task_num.setText(mStepNum);
            mHolder.task_total_num.setText("/" + taskBean.getTaskBean().getTasksum());
            if (1 == taskBean.getTaskBean().getTaskStatus()) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_finished));
                mDrawable.setColor(mContext.getResources().getColor(R.color.color_56cba9));
                mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                mHolder.task_status.setBackground(mDrawable);
            } else {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_to_finish));
                mHolder.task_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListener.onFinish(taskBean);
                    }
                });
            }
        } else if (taskBean.getTaskBean().getTaskId() == 2) {
            mHolder.task_num.setText(taskBean.getTaskBean().getCfflagsum() + "");
            mHolder.task_total_num.setText("/" + taskBean.getTaskBean().getTasksum());
            // Status 0 with a zero counter shows to-finish. Status 1 shows finished and disables
            // the row.
            if (taskBean.getTaskBean().getTaskStatus() == 0 && taskBean.getTaskBean().getCfflagsum() == 0) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_to_finish));
                mHolder.ll_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListener.onFinish(taskBean);
                    }
                });
            } else if (1 == taskBean.getTaskBean().getTaskStatus()) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_finished));
                mDrawable.setColor(mContext.getResources().getColor(R.color.color_56cba9));
                mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                mHolder.task_status.setBackground(mDrawable);
                mHolder.ll_finish.setEnabled(false);
                mHolder.ll_finish.setClickable(false);
            }
            // A counter of 1 always shows the finished look but keeps the row tappable. For
            // example, status 0 with counter 1 skips both branches above and lands only here.
            if (taskBean.getTaskBean().getCfflagsum() == 1) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_finished));
                mDrawable.setColor(mContext.getResources().getColor(R.color.color_56cba9));
                mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                mHolder.task_status.setBackground(mDrawable);
                mHolder.ll_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListener.onFinish(taskBean);
                    }
                });
            }
        } else {
            mHolder.task_num.setText(taskBean.getTaskBean().getCfflagsum() + "");
            mHolder.task_total_num.setText("/" + taskBean.getTaskBean().getTasksum());
            if (taskBean.getTaskBean().getTaskStatus() == 0) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_to_finish));
                mHolder.ll_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onListener.onFinish(taskBean);
                    }
                });
            } else if (1 == taskBean.getTaskBean().getTaskStatus()) {
                mHolder.task_status.setText(mContext.getResources().getString(R.string.today_finished));
                mDrawable.setColor(mContext.getResources().getColor(R.color.color_56cba9));
                mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                mHolder.task_status.setBackground(mDrawable);
                mHolder.ll_finish.setEnabled(false);
                mHolder.ll_finish.setClickable(false);
            }
        }
        // Runs after the status has been set above, so a passed deadline replaces the to-finish
        // label with grey not-finished and disables the row.
        if (LoginInfoSp.getInstance(mContext).getPedFlag() == 2) {
            // 已过截止时间的未完成任务标记为未完成
            if (taskBean.getTaskBean().getTaskId() == 2 && taskBean.getTaskBean().getTaskStatus() == 0 && taskBean.getTaskBean().getCfflagsum() == 0) {
                // The time is formatted as HH:mm, then split into hour and minute.
                currenTime = System.currentTimeMillis();
                String dateTime = formatDate(currenTime);
                String[] split = dateTime.split(":");
                int mTimeStartS = Integer.parseInt(split[0]);
                int mTimeStart = Integer.parseInt(split[1]);
                // Midnight hour 0 becomes 24, so it counts as later than any end hour. At 00:30
                // with an end hour of 21, 24 >= 21 and the task is marked.
                if (mTimeStartS == 0) {
                    mTimeStartS = 24;
                }
                if (mTimeStartS >= mMmEnd) {
                    // A deadline only passes once the minute is above zero. With an end hour of
                    // 21, the task is not marked at 21:00 but is marked from 21:01 on. At 21:00
                    // the check fails on the minute. Any later hour is past whatever the minute.
                    if (mTimeStartS > mMmEnd || mTimeStart > 0) {
                        mHolder.task_status.setText(mContext.getResources().getString(R.string.today_no_finish));
                        mDrawable.setColor(mContext.getResources().getColor(R.color.color_a0a0a0));
                        mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                        mHolder.task_status.setBackground(mDrawable);
                        mHolder.ll_finish.setEnabled(false);
                        mHolder.ll_finish.setClickable(false);
                    }
                }
            }
            // Task 3 takes its deadline from the bean's own end time, and only the hour before the
            // first colon is compared. With an end time of 18:30, the task is marked from 18:01.
            if (taskBean.getTaskBean().getTaskId() == 3 && taskBean.getTaskBean().getTaskStatus() == 0) {
                currenTime = System.currentTimeMillis();
                String dateTime = formatDate(currenTime);
                String[] split = dateTime.split(":");
                int mTimeStartS = Integer.parseInt(split[0]);
                int mTimeStart = Integer.parseInt(split[1]);
                if (mTimeStartS == 0) {
                    mTimeStartS = 24;
                }
                if (taskBean.getTaskBean().getEndtime() != null && !TextUtils.isEmpty(taskBean.getTaskBean().getEndtime())) {
                    String[] end_split = taskBean.getTaskBean().getEndtime().split(":");
                    // Same hour and minute rule as task 2: the end hour itself only counts once
                    // the minute is above zero.
                    if (mTimeStartS >= Integer.parseInt(end_split[0])) {
                        if (mTimeStartS > Integer.parseInt(end_split[0]) || mTimeStart > 0) {
                            mHolder.task_status.setText(mContext.getResources().getString(R.string.today_no_finish));
                            mDrawable.setColor(mContext.getResources().getColor(R.color.color_a0a0a0));
                            mDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.size_8dp));
                            mHolder.task_status.setBackground(mDrawable);
                            mHolder.ll_finish.setEnabled(false);
                            mHolder.ll_finish.setClickable(false);
                        }
                    }
                }
            }
        }
        return views;
    }

    /**
     * Caches the row's child views so a recycled row needs no repeated findViewById calls.
     */
    public class ViewHolder {
        ImageView task_image;
        TextView task_title;
        TextView task_content;
        TextView task_status;
        TextView task_num;
        TextView task_total_num;
        LinearLayout ll_finish;
    }

    /**
     * 得到当前已经显示的步数
     */
    public int getCurrDayStepCount() {
        // Returns the larger of two stored counts. One is a preference keyed by the yyyyMMdd date
        // plus the user id. The other is a per-user string. With 3200 stored and "3500" saved, the
        // result is 3500. On a tie the second value is returned, which is the same number.
        int state = 0;
        String currDate = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());

        String currHour = DateUtil.getStepCurrHour();
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        // When the step hour reads "24" or "25", the key uses the previous day's date, so counts
        // recorded after midnight are matched to the day before.
        if ("24".equals(currHour) || "25".equals(currHour)) {
            currDate = DateUtil.getStarDate(currDate, -1);
        }
        Integer spStepCount = PreferenceHelper.get(mContext, "step_count_num", currDate + LoginInfoSp.getInstance(mContext).getUserId(), 0); //键值key:step_count_num--currDate--value
        // The string defaults to empty, which StringToInt turns into 0 when nothing has been saved
        // yet.
        int sh = StringToInt((String) SharedPreferencesUtils.getParam(mContext, "UPDATA_STEPNUM" + userId, ""));
        if (spStepCount > sh) {
            state = spStepCount;
        } else {
            state = sh;
        }
        return state;
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and the rows built
     * afterwards call it when tapped.
     */
    public void setOnClickFinishListener(onClickFinishListener  listener) {
        onListener = listener;
    }

    /**
     * Receives the bean of the tapped row, so the owner knows which task to complete.
     */
    public interface onClickFinishListener {
        void onFinish(TodayTaskBean taskBean);
    }

    /**
     * Gives the 24-hour time as HH:mm, which the deadline checks split at the colon.
     */
    private String formatDate(long date) {
        return DateUtil.getDateStr("HH:mm", date);
    }
    public static boolean isDestroy(Activity mActivity) {
        // A null activity also counts as destroyed. isDestroyed is only queried on API 17 and
        // above, where it exists, so older devices rely on isFinishing alone.
        if (mActivity== null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * An empty string gives 0. Any other text is parsed as a decimal integer, and text that is not
     * a number throws NumberFormatException.
     */
    private int StringToInt(String values) {
        int value = 0;
        if (!"".equals(values)) {
            value = Integer.valueOf(values);
        }
        return value;

    }

}

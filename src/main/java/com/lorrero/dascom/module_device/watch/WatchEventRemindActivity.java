/*
 * Loads the reminder events stored on the watch and shows them in two lists, upcoming and expired,
 * and lets the user delete some and send the remaining set back to the watch. onCreate binds the
 * views, then initData queries WatchCommandUtil. The callback converts each device record into an
 * EventReminder, splits the records by repeat type and time, sorts the upcoming ones and builds
 * two EventRemindAdapter instances. The isEditEvent flag switches between browse mode, where
 * tapping a row opens AddEditEventRemindActivity, and delete mode, where row deletes shrink the
 * lists locally until the complete button sends allRemindersList with setReminder.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.data.EventReminder;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.EventRemindAdapter;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 功能：事件提醒列表
 */
public class WatchEventRemindActivity extends BaseActivity implements View.OnClickListener {

    private WatchEventRemindActivity mContext;
    private ImageView iv_event_back, iv_delete_event;
    //空数据提醒
    private RelativeLayout rl_no_data, rl_delete_event, rl_add_event, rl_edit_event;
    private TextView tv_event_title;
    private TextView tv_tobe_remind, tv_expired_remind, tv_delete_event, tv_event_complete;
    //待提醒事项列表
    private RecyclerView tobe_remind_list, expired_remind_list;

    /**
     * Every reminder from the last query, in device order; this is the list sent back to the
     * watch. The two lists below hold the same objects, which lets the delete handlers remove an
     * entry from this list by object.
     */
    public static List<EventReminder> allRemindersList = new ArrayList<>();
    public static List<EventReminder> remindersList = new ArrayList<>();
    public static List<EventReminder> expiredList = new ArrayList<>();
    private EventRemindAdapter remindAdapter, expiredAdapter;
    //设备返回的事项列表
    private List<Notify.EventReminder> eventRemindersList;
    private NestedScrollView scrollView_event;
    private LinearLayout ll_edit;
    /**
     * True while in delete mode; row clicks open the editor only when false, and row deletes act
     * only when true.
     */
    private boolean isEditEvent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_event_remind);
        mContext = this;
        // initView must run first because initData and the query callback use the bound views.
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_event_back = (ImageView) findViewById(R.id.iv_event_back);
        tv_event_title = (TextView) findViewById(R.id.tv_event_title);

        scrollView_event = (NestedScrollView) findViewById(R.id.scrollView_event);
        tv_tobe_remind = (TextView) findViewById(R.id.tv_tobe_remind);
        tobe_remind_list = (RecyclerView) findViewById(R.id.tobe_remind_list);
        tv_expired_remind = (TextView) findViewById(R.id.tv_expired_remind);
        expired_remind_list = (RecyclerView) findViewById(R.id.expired_remind_list);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);

        rl_delete_event = (RelativeLayout) findViewById(R.id.rl_delete_event);
        rl_add_event = (RelativeLayout) findViewById(R.id.rl_add_event);
        rl_edit_event = (RelativeLayout) findViewById(R.id.rl_edit_event);
        iv_delete_event = (ImageView) findViewById(R.id.iv_delete_event);
        tv_delete_event = (TextView) findViewById(R.id.tv_delete_event);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        tv_event_complete = (TextView) findViewById(R.id.tv_event_complete);
    }

    private void initData() {
        // The query is asynchronous, so the click listeners below are set before any data arrives.
        getEventList();
        iv_event_back.setOnClickListener(this);
        rl_delete_event.setOnClickListener(this);
        rl_add_event.setOnClickListener(this);
        tv_event_complete.setOnClickListener(this);
    }

    //查询事件提醒列表，并分为待提醒和已过期两组
    private void getEventList() {

        WatchCommandUtil.getInstance().getReminder( eventReminder-> {
            eventRemindersList = eventReminder.getEventRemindersList();
            // An empty result shows the empty view and greys out and disables the delete entry, so
            // edit mode cannot be entered with nothing to delete.
            if (eventRemindersList.isEmpty()) {
                scrollView_event.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
                iv_delete_event.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                tv_delete_event.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                rl_delete_event.setEnabled(false);
            } else {
                scrollView_event.setVisibility(View.VISIBLE);
                iv_delete_event.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit, null));
                tv_delete_event.setTextColor(getResources().getColor(R.color.color_333333, null));
                rl_delete_event.setEnabled(true);
                rl_no_data.setVisibility(View.GONE);

                // The query reruns from onRestart and when leaving edit mode, so the lists must be
                // emptied before refilling or every reminder would be added twice.
                allRemindersList.clear();
                remindersList.clear();
                expiredList.clear();

                for (Notify.EventReminder item : eventRemindersList) {
                    // The device gives the repeat days as a boxed list; EventReminder takes an int
                    // array.
                    int[] repeats = item.getRepeatsList().stream().mapToInt(Integer::intValue).toArray();
                    EventReminder reminder = new EventReminder(item.getYear(), item.getMonth(), item.getDay(),
                            item.getHour(), item.getMinute(), item.getContent(), repeats, item.getRemindType(), item.getRepeatType());
                    allRemindersList.add(reminder);
                    //时间转换成时间戳
                    long timestamp2 = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", reminder.getYear() + "-" +
                            Utils.coverZero(reminder.getMonth()) + "-" + Utils.coverZero(reminder.getDay()) + " " +
                            Utils.coverZero(reminder.getHour()) + ":" + Utils.coverZero(reminder.getMinute()));
                    // Only repeat type 1 is split by time. For example, a type 1 reminder whose
                    // time is before now goes to expired, while a reminder of any other repeat
                    // type always goes to upcoming, even if its stored time has passed.
                    if (item.getRepeatType() == 1) {
                        //非重复的，按时间分为过期和待提醒
                        if (timestamp2 < System.currentTimeMillis()) {
                            //过期的
                            expiredList.add(reminder);
                        } else {
                            //待提醒的
                            remindersList.add(reminder);
                        }
                    } else {
                        //重复的list
                        remindersList.add(reminder);
                    }
                }
                // Only the upcoming list is sorted, in ascending time order, rebuilding and
                // parsing both date strings on every comparison. The expired list keeps device
                // order.
                Collections.sort(remindersList, (o1, o2) -> {
                    Date a = DateUtil.parseDateStr2Date("yyyy-MM-dd HH:mm", o1.getYear() + "-" +
                            Utils.coverZero(o1.getMonth()) + "-" + Utils.coverZero(o1.getDay()) + " " +
                            Utils.coverZero(o1.getHour()) + ":" + Utils.coverZero(o1.getMinute()));
                    Date b = DateUtil.parseDateStr2Date("yyyy-MM-dd HH:mm", o2.getYear() + "-" +
                            Utils.coverZero(o2.getMonth()) + "-" + Utils.coverZero(o2.getDay()) + " " +
                            Utils.coverZero(o2.getHour()) + ":" + Utils.coverZero(o2.getMinute()));
                    return a.compareTo(b);
                });

                // Each section header and list is hidden on its own, so one empty group does not
                // leave a bare title.
                if (expiredList.isEmpty()) {
                    tv_expired_remind.setVisibility(View.GONE);
                    expired_remind_list.setVisibility(View.GONE);
                } else {
                    tv_expired_remind.setVisibility(View.VISIBLE);
                    expired_remind_list.setVisibility(View.VISIBLE);
                }
                if (remindersList.isEmpty()) {
                    tv_tobe_remind.setVisibility(View.GONE);
                    tobe_remind_list.setVisibility(View.GONE);
                } else {
                    tv_tobe_remind.setVisibility(View.VISIBLE);
                    tobe_remind_list.setVisibility(View.VISIBLE);
                }

                // Adapters are rebuilt on every completed query, which also rebinds all the row
                // listeners below.
                setDataAdapter();
            }
        });
    }


    //事件提醒列表展示
    private void setDataAdapter() {
        // Type 0 marks the upcoming adapter and 1 the expired one; both adapters read the shared
        // static lists directly.
        tobe_remind_list.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new EventRemindAdapter(mContext, remindersList, 0);
        tobe_remind_list.setAdapter(remindAdapter);
        expired_remind_list.setLayoutManager(new LinearLayoutManager(this));
        expiredAdapter = new EventRemindAdapter(mContext, expiredList, 1);
        expired_remind_list.setAdapter(expiredAdapter);

        //列表编辑时，点击删除按钮
        remindAdapter.setOnDeleteEvent((countdown, position) -> {
            if (isEditEvent) {
                // The object is looked up by position before remove(position) runs; in the reverse
                // order the index would point at the next item. This change is local only, and the
                // watch is not updated until complete is pressed.
                allRemindersList.remove(remindersList.get(position));
                remindersList.remove(position);
                remindAdapter.notifyDataSetChanged();
                // When the last upcoming item goes, the whole scroll area is replaced by the empty
                // view only if the expired group is also empty.
                if (remindersList.isEmpty()) {
                    tv_tobe_remind.setVisibility(View.GONE);
                    tobe_remind_list.setVisibility(View.GONE);
                    if (expiredList.isEmpty()) {
                        scrollView_event.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        expiredAdapter.setOnDeleteEvent((countdown, position) -> {
            if (isEditEvent) {
                // Same order as the upcoming handler: remove the object from the full list first,
                // then by index from the section list.
                allRemindersList.remove(expiredList.get(position));
                expiredList.remove(position);
                expiredAdapter.notifyDataSetChanged();
                if (expiredList.isEmpty()) {
                    tv_expired_remind.setVisibility(View.GONE);
                    expired_remind_list.setVisibility(View.GONE);
                    if (remindersList.isEmpty()) {
                        scrollView_event.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //点击编辑事项
        remindAdapter.setOnItemClickListener(position -> {
            if (!isEditEvent) {
                startEditEvent(remindersList.get(position), position, 1);
            }
        });

        expiredAdapter.setOnItemClickListener(position -> {
            if (!isEditEvent) {
                startEditEvent(expiredList.get(position), position, 2);
            }
        });
    }

    /**
     * Copies every reminder field into extras, plus the row position and its group. start_path 1
     * marks edit, as opposed to 0 from the add button.
     */
    private void startEditEvent(EventReminder reminder, int position, int isOver) {
        Intent intent = new Intent(mContext, AddEditEventRemindActivity.class);
        intent.putExtra("event_year", reminder.getYear());
        intent.putExtra("event_month", reminder.getMonth());
        intent.putExtra("event_day", reminder.getDay());
        intent.putExtra("event_hour", reminder.getHour());
        intent.putExtra("event_minute", reminder.getMinute());
        intent.putExtra("event_content", reminder.getContent());
        intent.putExtra("event_remindType", reminder.getRemindType());
        intent.putExtra("event_repeatType", reminder.getRepeatType());
        intent.putExtra("event_repeats", reminder.getRepeats());
        intent.putExtra("start_path", 1);
        intent.putExtra("start_over", isOver);
        intent.putExtra("start_position", position);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_event_back) {
            // Leaving delete mode through the back icon restores the title and toolbar, then
            // refetches. Rebuilding the lists from the device drops any deletions that were not
            // sent.
            if (isEditEvent) {
                isEditEvent = false;
                remindAdapter.editData(isEditEvent);
                expiredAdapter.editData(isEditEvent);
                ll_edit.setVisibility(View.VISIBLE);
                tv_event_complete.setVisibility(View.GONE);
                tv_event_title.setText(getResources().getString(R.string.event_remind_text));
                initData();
            } else {
                finish();
            }
        } else if (id == R.id.rl_delete_event) {
            // Enters delete mode: the adapters are told to show delete controls, and the
            // add/delete bar is swapped for the complete button.
            remindAdapter.editData(true);
            expiredAdapter.editData(true);
            ll_edit.setVisibility(View.GONE);
            tv_event_complete.setVisibility(View.VISIBLE);
            isEditEvent = true;
            tv_event_title.setText(getResources().getString(R.string.delete_event));
        } else if (id == R.id.rl_add_event) {
            Intent intent = new Intent(mContext, AddEditEventRemindActivity.class);
            intent.putExtra("start_path", 0);
            startActivity(intent);
        } else if (id == R.id.tv_event_complete) {
            // Delete mode can only remove items, so a size difference means something was deleted.
            // For example, if the watch returned 5, the user deleted 2 and allRemindersList holds
            // 3, setReminder sends those 3. If the sizes match, the mode is left without
            // contacting the watch.
            if (eventRemindersList.size() != allRemindersList.size()) {
                WatchCommandUtil.getInstance().setReminder(allRemindersList, baseReply -> {
                    // Status 0 is taken as success; only then does the screen leave delete mode.
                    if (baseReply.getStatus() == 0) {
                        isEditEvent = false;
                        remindAdapter.editData(isEditEvent);
                        expiredAdapter.editData(isEditEvent);
                        ll_edit.setVisibility(View.VISIBLE);
                        tv_event_complete.setVisibility(View.GONE);
                        tv_event_title.setText(getResources().getString(R.string.event_remind_text));
                        ToastUtils.showToastBlackBg("删除成功");
                        // If everything was deleted, the screen repeats the empty-result state
                        // from the query, including disabling the delete entry.
                        if (allRemindersList.isEmpty()) {
                            scrollView_event.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                            iv_delete_event.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                            tv_delete_event.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                            rl_delete_event.setEnabled(false);
                        }
                    } else {
                        // On failure the screen stays in delete mode with the lists already shrunk
                        // locally, so pressing complete again resends the same set.
                        ToastUtils.showToastBlackBg("删除失败");
                    }
                });
            } else {
                isEditEvent = false;
                remindAdapter.editData(isEditEvent);
                expiredAdapter.editData(isEditEvent);
                ll_edit.setVisibility(View.VISIBLE);
                tv_event_complete.setVisibility(View.GONE);
                tv_event_title.setText(getResources().getString(R.string.event_remind_text));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key mirrors the back icon: in delete mode it discards unsent deletions
        // by refetching, otherwise it closes the screen.
        if (isEditEvent) {
            isEditEvent = false;
            remindAdapter.editData(isEditEvent);
            expiredAdapter.editData(isEditEvent);
            ll_edit.setVisibility(View.VISIBLE);
            tv_event_complete.setVisibility(View.GONE);
            tv_event_title.setText(getResources().getString(R.string.event_remind_text));
            initData();
        } else {
            finish();
        }
    }
}

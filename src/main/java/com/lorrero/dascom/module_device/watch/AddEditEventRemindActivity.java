/*
 * Builds one event reminder from the fields on screen and sends the watch its whole reminder list
 * with that change. If the watch does not accept it, the list change is undone. onCreate fills the
 * date, time, remind type, repeat type and content from intent extras. For a new reminder it falls
 * back to the current date and time and to type 1. Each picker writes one field and calls
 * showFields to redraw. save inserts the new reminder, or replaces the edited one, in the shared
 * list before sending, so the list the watch gets already holds the change.
 */
package com.lorrero.dascom.module_device.watch;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.calrano.bluetoothsdk.data.EventReminder;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.databinding.ActivityAddEditEventRemindBinding;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Adds an event reminder to the watch (start_path 0) or edits one (start_path 1, with the event's
 * fields and its place in the list WatchEventRemindActivity shows: start_over 1 to be reminded, 2
 * expired; start_position). The watch keeps its whole list, so saving writes
 * WatchEventRemindActivity.allRemindersList with the change; the list screen reloads when it comes
 * back. Remind types: 1 important, 2 work, 3 life, 4 other; repeat types: 1 once, 2 daily, 3
 * weekly (on the event date's weekday), 4 monthly, 5 yearly.
 */
public class AddEditEventRemindActivity extends BaseActivity implements View.OnClickListener {

    /** The watch takes at most 64 bytes of UTF-16 text. */
    private static final int MAX_CONTENT = 32;
    /**
     * Indexed by remindType - 1, in the same order as LABEL_COLORS, so dialog choice 0 stores
     * remindType 1.
     */
    private static final String[] LABELS = {"重要", "工作", "生活", "其他"};
    private static final int[] LABEL_COLORS = {R.color.color_f7a923, R.color.color_02a3da, R.color.color_7a66d9, R.color.color_5b772e};

    private ActivityAddEditEventRemindBinding binding;
    private int startPath;
    /**
     * month is kept 1-based (1 to 12) and hour runs 0 to 23; the date picker is given month - 1,
     * and 1 is added back to its answer.
     */
    private int year, month, day, hour, minute;
    private int remindType = 1;
    private int repeatType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddEditEventRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);

        startPath = getIntent().getIntExtra("start_path", 0);
        Calendar now = Calendar.getInstance();
        year = getIntent().getIntExtra("event_year", now.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month that the extras and
        // EventReminder use.
        month = getIntent().getIntExtra("event_month", now.get(Calendar.MONTH) + 1);
        day = getIntent().getIntExtra("event_day", now.get(Calendar.DAY_OF_MONTH));
        hour = getIntent().getIntExtra("event_hour", now.get(Calendar.HOUR_OF_DAY));
        minute = getIntent().getIntExtra("event_minute", now.get(Calendar.MINUTE));
        remindType = getIntent().getIntExtra("event_remindType", 1);
        repeatType = getIntent().getIntExtra("event_repeatType", 1);
        String content = getIntent().getStringExtra("event_content");

        binding.tvAddEventTitle.setText(startPath == 1 ? "编辑事项" : "添加事项");
        binding.editEventContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT)});
        binding.editEventContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text such as 12/32; the length filter keeps the count from passing 32.
                binding.editContentNum.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        binding.editEventContent.setText(content == null ? "" : content);
        binding.editContentNum.setText(binding.editEventContent.length() + "/" + MAX_CONTENT);
        showFields();

        binding.ivAddEventBack.setOnClickListener(this);
        binding.rlEventDate.setOnClickListener(this);
        binding.rlEventTime.setOnClickListener(this);
        binding.rlRepeat.setOnClickListener(this);
        binding.rlLabel.setOnClickListener(this);
        binding.saveEvent.setOnClickListener(this);
    }

    private void showFields() {
        binding.tvEventDate.setText(year + "-" + Utils.coverZero(month) + "-" + Utils.coverZero(day));
        binding.tvEventTime.setText(hour + ":" + Utils.coverZero(minute));
        // repeatType and remindType are used as 1-based array indexes, so extras outside 1 to 5
        // and 1 to 4 would throw here.
        binding.tvRepeat.setText(repeatNames()[repeatType - 1]);
        binding.tvLabel.setText(LABELS[remindType - 1]);
        binding.ivLabelColor.setBackgroundColor(getResources().getColor(LABEL_COLORS[remindType - 1], null));
    }

    private String[] repeatNames() {
        return new String[]{getString(R.string.once_remind), getString(R.string.day_remind),
                getString(R.string.week_remind), getString(R.string.month_remind), getString(R.string.year_remind)};
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add_event_back) {
            finish();
        } else if (id == R.id.rl_event_date) {
            new DatePickerDialog(this, (view, y, m, d) -> {
                year = y;
                month = m + 1;
                day = d;
                showFields();
            }, year, month - 1, day).show();
        } else if (id == R.id.rl_event_time) {
            new TimePickerDialog(this, (view, h, min) -> {
                hour = h;
                minute = min;
                showFields();
            }, hour, minute, true).show();
        } else if (id == R.id.rl_repeat) {
            // The checked item is repeatType - 1, and choice which stores which + 1: the third
            // item (weekly) gives repeatType 3. The dialog closes after one pick.
            new AlertDialog.Builder(this).setSingleChoiceItems(repeatNames(), repeatType - 1, (dialog, which) -> {
                repeatType = which + 1;
                showFields();
                dialog.dismiss();
            }).show();
        } else if (id == R.id.rl_label) {
            new AlertDialog.Builder(this).setSingleChoiceItems(LABELS, remindType - 1, (dialog, which) -> {
                remindType = which + 1;
                showFields();
                dialog.dismiss();
            }).show();
        } else if (id == R.id.save_event) {
            save();
        }
    }

    /** Monday first, as the watch takes them; only weekly reminders name a day. */
    private int[] repeats() {
        // All seven slots stay 0 for every repeat type except weekly.
        int[] repeats = new int[7];
        if (repeatType == 3) {
            Calendar date = Calendar.getInstance();
            // Only the date is set; the current time of day left in the Calendar does not change
            // the weekday.
            date.set(year, month - 1, day);
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 puts Monday at 0:
            // Monday 2 gives 0, Saturday 7 gives 5 and Sunday 1 gives 6.
            repeats[(date.get(Calendar.DAY_OF_WEEK) + 5) % 7] = 1;
        }
        return repeats;
    }

    private void save() {
        // Content is trimmed, so text made only of spaces counts as empty and is refused with a
        // toast.
        String content = binding.editEventContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastBlackBg("请输入事项内容");
            return;
        }
        EventReminder reminder = new EventReminder(year, month, day, hour, minute, content, repeats(), remindType, repeatType);
        List<EventReminder> all = WatchEventRemindActivity.allRemindersList;
        EventReminder old = null;
        int index = -1;
        if (startPath == 1) {
            // The edited reminder is looked up in the list it was shown in: expired for start_over
            // 2, to be reminded otherwise. Then its position in that list picks it out. An
            // out-of-range position, or a reminder missing from allRemindersList, leaves index at
            // -1, and the edit is then added as a new reminder.
            List<EventReminder> group = getIntent().getIntExtra("start_over", 1) == 2
                    ? WatchEventRemindActivity.expiredList : WatchEventRemindActivity.remindersList;
            int position = getIntent().getIntExtra("start_position", -1);
            if (position >= 0 && position < group.size()) {
                old = group.get(position);
                index = all.indexOf(old);
            }
        }
        if (index >= 0) {
            // The shared list is changed before sending because setReminder sends the whole list.
            all.set(index, reminder);
        } else {
            all.add(reminder);
        }
        // Copies kept for the callback, which needs effectively final values to undo the change.
        final EventReminder replaced = old;
        final int at = index;
        WatchCommandUtil.getInstance().setReminder(all, reply -> {
            // Status 0 is success. Any other status, or a null reply, undoes the list change: the
            // old reminder goes back at its index, or the added one is removed. A null reply shows
            // no toast.
            if (reply != null && reply.getStatus() == 0) {
                ToastUtils.showToastBlackBg("保存成功");
                finish();
            } else {
                if (at >= 0) {
                    all.set(at, replaced);
                } else {
                    all.remove(reminder);
                }
                if (reply != null) {
                    ToastUtils.showToastBlackBg("保存失败");
                }
            }
        });
    }
}

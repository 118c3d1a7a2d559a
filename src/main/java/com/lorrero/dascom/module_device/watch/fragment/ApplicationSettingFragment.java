/*
 * Lets the user view and change a connected watch's settings, and pushes each change to the watch
 * through WatchCommandUtil. onCreateView builds the rows once through initView. Every onResume
 * runs initData, which waits 500 ms, reads the watch state through a chain of nested callbacks,
 * loads the sedentary and drink reminders from the server, and then applies the stored
 * weather-push choice. Click handlers flip boolean flags, restyle rows and send a command;
 * sedentary and drink changes are also uploaded. Intervals and times are read back by parsing the
 * right-hand label texts, so those labels act as shared state.
 */
package com.lorrero.dascom.module_device.watch.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.data.WeatherDay;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.GPSLocationUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ProCityListener;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.HourMinuteIntervalDialog;
import com.lorrero.dascom.lib_base.widget.TimeSlotDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.WatchSitDrinkResponse;
import com.lorrero.dascom.lib_http.response.WatchSitDrinkUpload;
import com.lorrero.dascom.lib_http.response.WatchWeatherResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.FrequentContactsActivity;
import com.lorrero.dascom.module_device.watch.WatchEventRemindActivity;
import com.lorrero.dascom.module_device.watch.WatchMessageNotifyActivity;
import com.lorrero.dascom.module_device.watch.WatchWorldClockActivity;
import com.lorrero.dascom.module_device.watch.dialog.CustomSeekBar;
import com.lorrero.dascom.module_device.watch.dialog.DescriptionDialog;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that rows which open dialogs or screens share one dispatch in
 * onClick. The toggle switches and the seek bar get their own lambdas in initData instead.
 */
public class ApplicationSettingFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private Context mContext;
    private ImageView iv_sedentary_switch;
    private ImageView iv_drink_switch;
    private ImageView iv_weather_switch;
    private TextView measure_interval_left;
    private TextView measure_interval_right;
    private RelativeLayout item_measure_interval;
    /**
     * Mirrors the auto-measure switch. It is set true from the watch only when both heart rate and
     * blood oxygen monitoring are on, and each switch click inverts it.
     */
    private boolean isAutoMeasure = false;  //监测
    private RelativeLayout sedentary_interval;
    private TextView sedentary_interval_left;
    private TextView sedentary_interval_right;
    private TextView sedentary_start_left;
    private TextView sedentary_start_right;
    private RelativeLayout sedentary_start_time;
    private TextView sedentary_end_left;
    private TextView sedentary_end_right;
    private RelativeLayout sedentary_end_time;
    private RelativeLayout drink_interval;
    private TextView drink_interval_left;
    private TextView drink_interval_right;
    private ImageView iv_auto_switch;
    /**
     * Starts true, but getLongSitAndDrink overwrites it from the server status. Each click on the
     * sedentary switch inverts it before the command is sent.
     */
    private boolean isSedentary = true; //久坐
    private TextView drink_start_left;
    private TextView drink_start_right;
    private RelativeLayout drink_start_time;
    private TextView drink_end_left;
    private TextView drink_end_right;
    private RelativeLayout drink_end_time;
    /**
     * Same role as isSedentary for the drink group; the server status also overwrites it.
     */
    private boolean isDrinkWater = true;  //喝水
    private RelativeLayout item_event_remind;
    private RelativeLayout item_message_notify;
    /**
     * Mirrors the stored watch_weather_switch preference, where "0" means off and "1" or a
     * never-stored value means on.
     */
    private boolean isWeatherPush = true;   //天气推送
    private TextView tv_watch_find_now;
    /**
     * autoStartHour through autoAlarmThreshold are cached from getAutoMeasureInterval. They are
     * sent back unchanged whenever the interval is rewritten, so only the period changes. They
     * stay 0 until the delayed read in initData has answered.
     */
    private int autoStartHour;//开始小时
    private int autoStartMinute;
    private int autoEndHour;
    private int autoEndMinute;
    private int autoPeriod;   //监测间隔
    private int autoAlarmThreshold;
    /**
     * Read from getAutoMeasureStatus and echoed into every setAutoMeasureStatus call; it is 0
     * until that reply arrives.
     */
    private int autoMeasureDataLength;
    /**
     * Option texts for the auto-measure interval dialog. The dialog preselects by exact text
     * match, so the label written from the watch's period (for example 30 + "分钟") must equal one
     * of these.
     */
    private String[] measureIntervalList = {"15分钟", "30分钟", "60分钟"};
    /**
     * Shared by both the sedentary and the drink interval dialogs: twelve options in 15-minute
     * steps from 15 to 180.
     */
    private String[] sedentaryIntervalList = {"15分钟", "30分钟", "45分钟", "60分钟", "75分钟", "90分钟", "105分钟", "120分钟","135分钟", "150分钟", "165分钟", "180分钟"};
    private TextView tv_off_title;
    private TextView tv_off_time;
    /**
     * Brightness picked on the seek bar. The change listener keeps it at 10 or more, and
     * setBasicFunction(4) sends it.
     */
    private int lightProgress;
    private ImageView iv_wrist_turn_on;
    private TextView wrist_on_title;
    private TextView wrist_on_desc;
    private ImageView wrist_on_arrow;
    private ImageView wrist_on_switch;
    /**
     * Set from the watch's wristUp state and inverted on each click of the wrist switch.
     */
    private boolean isWristScreen;
    private ImageView iv_twelve;
    private TextView twelve_title;
    private TextView twelve_desc;
    private ImageView twelve_arrow;
    private ImageView twelve_switch;
    /**
     * True when the watch reports time format 1. A reported value other than 0 or 1 leaves it
     * unchanged.
     */
    private boolean isTwelveClock;
    /**
     * Reminder time read from getStepGoalsNotUp; it is written only when that reply has status 0.
     */
    private int standardHour;
    private int standardMinute;
    /**
     * Screen size in pixels. initData fills it, and every picker dialog receives it; both values
     * are 0 before the first onResume.
     */
    private int SWidth;
    private int SHeight;
    private CustomSeekBar light_seekBar;
    private ImageView iv_off_title;
    private RelativeLayout off_screen_time;
    /**
     * Seconds chosen in the off-screen dialog. Only that dialog sets it, and setBasicFunction(5)
     * sends it as the backlighting value.
     */
    private int offScreenTime;
    /**
     * Sixteen options from 5 to 20 seconds. The label from the watch, backlighting + "秒",
     * preselects by exact match, so a watch value outside this range opens no dialog.
     */
    private String[] offScreenTimeList = {"5秒", "6秒", "7秒", "8秒", "9秒", "10秒", "11秒", "12秒","13秒", "14秒", "15秒", "16秒", "17秒", "18秒", "19秒", "20秒"};
    private RelativeLayout frequent_contacts;
    private ImageView not_standard_iv;
    private TextView not_standard_title;
    private TextView not_standard_children;
    private RelativeLayout not_meet_standard;
    private ImageView not_standard_switch;
    private RelativeLayout standard_time;
    private TextView standard_time_left;
    private TextView standard_time_right;
    private RelativeLayout item_wrist_screen;
    private RelativeLayout twelve_hour_clock;
    private RelativeLayout world_time;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; initView then finds every row inside this
        // view.
        view = inflater.inflate(R.layout.fragment_application_setting, container, false);
        // Must be set before initView, because setImage, setWriting and setColor all resolve
        // resources through mContext.
        mContext = getLifecycleActivity();
        initView();
        return view;
    }

    /**
     * Each settings row reuses one item layout, so the same child ids (iv_setting_title,
     * tv_setting_title, iv_select_switch, iv_right_arrow, tv_find_now) are looked up inside each
     * row. Those children are then shown or hidden to make a switch row, an arrow row or a button
     * row. Only view lookup, static text and a few listeners happen here; the watch state and most
     * listeners come later in initData.
     */
    private void initView() {
        RelativeLayout item_auto_measure = view.findViewById(R.id.item_auto_measure);
        ImageView iv_setting_title = item_auto_measure.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title = item_auto_measure.findViewById(R.id.tv_setting_title);
        ImageView iv_right_arrow = item_auto_measure.findViewById(R.id.iv_right_arrow);
        iv_auto_switch = item_auto_measure.findViewById(R.id.iv_select_switch);
        // Switch row: the arrow is hidden and the switch icon is kept.
        iv_right_arrow.setVisibility(View.GONE);
        iv_setting_title.setImageDrawable(setImage(R.drawable.icon_auto_measure));
        tv_setting_title.setText(setWriting(R.string.auto_measure_text));

        item_measure_interval = view.findViewById(R.id.item_measure_interval);
        measure_interval_left = item_measure_interval.findViewById(R.id.children_left);
        measure_interval_right = item_measure_interval.findViewById(R.id.children_right);
        measure_interval_left.setText(setWriting(R.string.auto_measure_interval_text));
        // Auto measure starts drawn as off, with its interval row greyed and disabled, until the
        // watch status read in initData says otherwise. A disabled row does not deliver clicks, so
        // its interval dialog cannot open meanwhile.
        iv_auto_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
        measure_interval_left.setTextColor(setColor(R.color.color_999999));
        measure_interval_right.setTextColor(setColor(R.color.color_999999));
        item_measure_interval.setEnabled(false);

        RelativeLayout item_sedentary_remind = view.findViewById(R.id.item_sedentary_remind);
        ImageView iv_setting_title2 = item_sedentary_remind.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title2 = item_sedentary_remind.findViewById(R.id.tv_setting_title);
        ImageView iv_right_arrow2 = item_sedentary_remind.findViewById(R.id.iv_right_arrow);
        iv_sedentary_switch = item_sedentary_remind.findViewById(R.id.iv_select_switch);
        iv_right_arrow2.setVisibility(View.GONE);
        iv_setting_title2.setImageDrawable(setImage(R.drawable.icon_sedentary_remind));
        tv_setting_title2.setText(setWriting(R.string.sedentary_remind_text));

        sedentary_interval = view.findViewById(R.id.sedentary_interval);
        sedentary_interval_left = sedentary_interval.findViewById(R.id.children_left);
        sedentary_interval_right = sedentary_interval.findViewById(R.id.children_right);
        sedentary_interval_left.setText(setWriting(R.string.sedentary_interval_text));

        sedentary_start_time = view.findViewById(R.id.sedentary_start_time);
        sedentary_start_left = sedentary_start_time.findViewById(R.id.children_left);
        sedentary_start_right = sedentary_start_time.findViewById(R.id.children_right);
        sedentary_start_left.setText(setWriting(R.string.sedentary_start_text));

        sedentary_end_time = view.findViewById(R.id.sedentary_end_time);
        sedentary_end_left = sedentary_end_time.findViewById(R.id.children_left);
        sedentary_end_right = sedentary_end_time.findViewById(R.id.children_right);
        sedentary_end_left.setText(setWriting(R.string.sedentary_end_text));

        RelativeLayout item_drink_water = view.findViewById(R.id.item_drink_water);
        ImageView iv_setting_title3 = item_drink_water.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title3 = item_drink_water.findViewById(R.id.tv_setting_title);
        ImageView iv_right_arrow3 = item_drink_water.findViewById(R.id.iv_right_arrow);
        iv_drink_switch = item_drink_water.findViewById(R.id.iv_select_switch);
        iv_right_arrow3.setVisibility(View.GONE);
        iv_setting_title3.setImageDrawable(setImage(R.drawable.icon_drink_water));
        tv_setting_title3.setText(setWriting(R.string.drink_water_text));

        drink_interval = view.findViewById(R.id.drink_interval);
        drink_interval_left = drink_interval.findViewById(R.id.children_left);
        drink_interval_right = drink_interval.findViewById(R.id.children_right);
        // The drink rows reuse the sedentary label strings for interval, start and end.
        drink_interval_left.setText(setWriting(R.string.sedentary_interval_text));

        drink_start_time = view.findViewById(R.id.drink_start_time);
        drink_start_left = drink_start_time.findViewById(R.id.children_left);
        drink_start_right = drink_start_time.findViewById(R.id.children_right);
        drink_start_left.setText(setWriting(R.string.sedentary_start_text));

        drink_end_time = view.findViewById(R.id.drink_end_time);
        drink_end_left = drink_end_time.findViewById(R.id.children_left);
        drink_end_right = drink_end_time.findViewById(R.id.children_right);
        drink_end_left.setText(setWriting(R.string.sedentary_end_text));

        item_event_remind = view.findViewById(R.id.item_event_remind);
        ImageView iv_setting_title4 = item_event_remind.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title4 = item_event_remind.findViewById(R.id.tv_setting_title);
        ImageView iv_switch4 = item_event_remind.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow4 = item_event_remind.findViewById(R.id.iv_right_arrow);
        TextView tv_find_now = item_event_remind.findViewById(R.id.tv_find_now);
        // Navigation row: the arrow is shown and the switch and find button are hidden. Its click
        // goes to onClick, which is registered at the end of initData.
        iv_right_arrow4.setVisibility(View.VISIBLE);
        iv_switch4.setVisibility(View.GONE);
        tv_find_now.setVisibility(View.GONE);
        iv_setting_title4.setImageDrawable(setImage(R.drawable.icon_event_remind));
        tv_setting_title4.setText(setWriting(R.string.event_remind_text));

        item_message_notify = view.findViewById(R.id.item_message_notify);
        ImageView iv_setting_title5 = item_message_notify.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title5 = item_message_notify.findViewById(R.id.tv_setting_title);
        ImageView iv_switch5 = item_message_notify.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow5 = item_message_notify.findViewById(R.id.iv_right_arrow);
        TextView tv_find_now5 = item_message_notify.findViewById(R.id.tv_find_now);
        iv_right_arrow5.setVisibility(View.VISIBLE);
        iv_switch5.setVisibility(View.GONE);
        tv_find_now5.setVisibility(View.GONE);
        iv_setting_title5.setImageDrawable(setImage(R.drawable.icon_message_notify));
        tv_setting_title5.setText(setWriting(R.string.message_notify_text));
        // This row's click listener is set here; the other onClick rows are registered at the end
        // of initData.
        item_message_notify.setOnClickListener(this);

        RelativeLayout item_weather_push = view.findViewById(R.id.item_weather_push);
        ImageView iv_setting_title6 = item_weather_push.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title6 = item_weather_push.findViewById(R.id.tv_setting_title);
        iv_weather_switch = item_weather_push.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow6 = item_weather_push.findViewById(R.id.iv_right_arrow);
        TextView tv_find_now6 = item_weather_push.findViewById(R.id.tv_find_now);
        iv_weather_switch.setVisibility(View.VISIBLE);
        iv_right_arrow6.setVisibility(View.GONE);
        tv_find_now6.setVisibility(View.GONE);
        iv_setting_title6.setImageDrawable(setImage(R.drawable.icon_weather_push));
        tv_setting_title6.setText(setWriting(R.string.weather_push_text));
        // Drawn as on by default; initData corrects it from the stored preference.
        iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));

        RelativeLayout find_now_watch = view.findViewById(R.id.find_now_watch);
        ImageView iv_setting_title7 = find_now_watch.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title7 = find_now_watch.findViewById(R.id.tv_setting_title);
        ImageView iv_switch7 = find_now_watch.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow7 = find_now_watch.findViewById(R.id.iv_right_arrow);
        tv_watch_find_now = find_now_watch.findViewById(R.id.tv_find_now);
        // Button row: only the find text is shown, and it carries the click set in initData.
        tv_watch_find_now.setVisibility(View.VISIBLE);
        iv_switch7.setVisibility(View.GONE);
        iv_right_arrow7.setVisibility(View.GONE);
        iv_setting_title7.setImageDrawable(setImage(R.drawable.icon_find_now_watch));
        tv_setting_title7.setText(setWriting(R.string.find_watch_text));

        // The wrist-raise and 12-hour rows keep their switch views as fields because initData sets
        // those icons from the watch state. They also show a description line through
        // tv_setting_children.
        item_wrist_screen = view.findViewById(R.id.item_wrist_screen);
        iv_wrist_turn_on = item_wrist_screen.findViewById(R.id.iv_setting_title);
        wrist_on_title = item_wrist_screen.findViewById(R.id.tv_setting_title);
        wrist_on_desc = item_wrist_screen.findViewById(R.id.tv_setting_children);
        wrist_on_arrow = item_wrist_screen.findViewById(R.id.iv_right_arrow);
        wrist_on_switch = item_wrist_screen.findViewById(R.id.iv_select_switch);
        wrist_on_arrow.setVisibility(View.GONE);
        iv_wrist_turn_on.setImageDrawable(setImage(R.drawable.icon_watch_wrist_turn_on));
        wrist_on_title.setText(setWriting(R.string.wrist_turn_on_text));
        wrist_on_desc.setText(setWriting(R.string.wrist_turn_on_desc));

        twelve_hour_clock = view.findViewById(R.id.twelve_hour_clock);
        iv_twelve = twelve_hour_clock.findViewById(R.id.iv_setting_title);
        twelve_title = twelve_hour_clock.findViewById(R.id.tv_setting_title);
        twelve_desc = twelve_hour_clock.findViewById(R.id.tv_setting_children);
        twelve_arrow = twelve_hour_clock.findViewById(R.id.iv_right_arrow);
        twelve_switch = twelve_hour_clock.findViewById(R.id.iv_select_switch);
        twelve_arrow.setVisibility(View.GONE);
        iv_twelve.setImageDrawable(setImage(R.drawable.icon_watch_twelve_clock));
        twelve_title.setText(setWriting(R.string.twelve_text));
        twelve_desc.setText(setWriting(R.string.twelve_desc));

        //亮度条
        light_seekBar = view.findViewById(R.id.light_seekBar);
        //灭屏时间
        off_screen_time = view.findViewById(R.id.off_screen_time);
        iv_off_title = off_screen_time.findViewById(R.id.iv_off_title);
        tv_off_title = off_screen_time.findViewById(R.id.tv_off_title);
        tv_off_time = off_screen_time.findViewById(R.id.tv_off_time);
        iv_off_title.setImageDrawable(setImage(R.drawable.icon_watch_off_screen_time));
        tv_off_title.setText(setWriting(R.string.off_screen_time));

        //最常联系人
        frequent_contacts = view.findViewById(R.id.frequent_contacts);
        ImageView iv_setting_title8 = frequent_contacts.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title8 = frequent_contacts.findViewById(R.id.tv_setting_title);
        ImageView iv_switch8 = frequent_contacts.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow8 = frequent_contacts.findViewById(R.id.iv_right_arrow);
        TextView tv_find_now8 = frequent_contacts.findViewById(R.id.tv_find_now);
        iv_right_arrow8.setVisibility(View.VISIBLE);
        iv_switch8.setVisibility(View.GONE);
        tv_find_now8.setVisibility(View.GONE);
        iv_setting_title8.setImageDrawable(setImage(R.drawable.icon_frequent_contacts));
        tv_setting_title8.setText(setWriting(R.string.frequent_contacts));

        not_meet_standard = view.findViewById(R.id.not_meet_standard);
        not_standard_iv = not_meet_standard.findViewById(R.id.iv_setting_title);
        not_standard_title = not_meet_standard.findViewById(R.id.tv_setting_title);
        not_standard_children = not_meet_standard.findViewById(R.id.tv_setting_children);
        ImageView not_standard_arrow = not_meet_standard.findViewById(R.id.iv_right_arrow);
        not_standard_switch = not_meet_standard.findViewById(R.id.iv_select_switch);
        not_standard_arrow.setVisibility(View.GONE);
        // Only the title, the description and the reminder time row below are shown. The time row
        // opens its picker through setStandardTime.
        not_standard_switch.setVisibility(View.GONE);
        standard_time = view.findViewById(R.id.standard_time);
        standard_time_left = standard_time.findViewById(R.id.children_left);
        standard_time_right = standard_time.findViewById(R.id.children_right);
        // This row is never disabled anywhere, so it is coloured as active once here, unlike the
        // sedentary and drink rows.
        standard_time_right.setTextColor(mContext.getColor(R.color.color_333333));
        standard_time_left.setTextColor(mContext.getColor(R.color.color_333333));
        not_standard_iv.setImageDrawable(setImage(R.drawable.icon_watch_meet_standard));
        not_standard_title.setText(setWriting(R.string.meet_standard_remind));
        not_standard_children.setText(setWriting(R.string.not_meet_standard_remind));
        standard_time_left.setText(setWriting(R.string.remind_time));

        //世界时钟
        world_time = view.findViewById(R.id.world_time);
        ImageView iv_setting_title9 = world_time.findViewById(R.id.iv_setting_title);
        TextView tv_setting_title9 = world_time.findViewById(R.id.tv_setting_title);
        ImageView iv_switch9 = world_time.findViewById(R.id.iv_select_switch);
        ImageView iv_right_arrow9 = world_time.findViewById(R.id.iv_right_arrow);
        TextView tv_find_now9 = world_time.findViewById(R.id.tv_find_now);
        iv_right_arrow9.setVisibility(View.VISIBLE);
        iv_switch9.setVisibility(View.GONE);
        tv_find_now9.setVisibility(View.GONE);
        iv_setting_title9.setImageDrawable(setImage(R.drawable.icon_world_time));
        tv_setting_title9.setText(setWriting(R.string.world_clock_title));
        // Queries the watch's app list and shows the world clock row only if the list contains 10.
        // The broadcast receiver can later switch the row again.
        WatchCommandUtil.getInstance().getWatchApps(data -> {
            if (data.getAppsList().contains(10)) {
                world_time.setVisibility(View.VISIBLE);
            } else {
                world_time.setVisibility(View.GONE);
            }
        });
        // Opens the world clock screen only while BleConstant.isWatchConnected is true; otherwise
        // it shows a not-connected toast.
        world_time.setOnClickListener(view -> {
            if (BleConstant.isWatchConnected) {
                Intent intent = new Intent(mContext, WatchWorldClockActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showToastBlackBg("设备未连接");
            }
        });
    }

    /**
     * Lets another screen show or hide the world clock row. The action_watch_world_clock broadcast
     * carries change_world_time: "0" hides the row, "1" shows it, and any other or missing value
     * changes nothing. It is registered in initData and unregistered in onDestroyView.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (!"action_watch_world_clock".equals(action)) {
                return;
            }
            String show = intent.getStringExtra("change_world_time");
            if ("0".equals(show)) {
                world_time.setVisibility(View.GONE);
            } else if ("1".equals(show)) {
                world_time.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the watch state and the server reminders are re-read each time
        // the fragment comes back.
        initData();
    }

    /**
     * Registers the receiver, starts the delayed watch read, requests the server reminders, and
     * attaches the switch, seek bar and row listeners. The screen size captured first is needed by
     * every picker dialog opened later.
     */
    private void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SWidth = dm.widthPixels;
        SHeight = dm.heightPixels;
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("action_watch_world_clock");
        // Registered on each resume and unregistered only in onDestroyView.
        mContext.registerReceiver(mBroadcastReceiver, mIntentFilter);

        // The watch reads start 500 ms later and are nested, so each query is issued only after
        // the previous reply. As a result, the basic-function state and the reminder time are read
        // only if the auto-measure reads have answered.
        Handler handler = new Handler();
        handler.postDelayed(() -> WatchCommandUtil.getInstance().getAutoMeasureInterval(rate -> {
            //获取自动监测开始小时
            autoStartHour = rate.getStartHour();
            //获取自动监测开始分钟
            autoStartMinute = rate.getStartMinute();
            //获取自动监测结束小时
            autoEndHour = rate.getEndHour();
            //获取自动监测结束分钟
            autoEndMinute = rate.getEndMinute();
            //获取自动监测间隔
            autoPeriod = rate.getPeriod();
            //获取进入预警监测阈值
            autoAlarmThreshold = rate.getAlarmThreshold();
            // Written as period + "分钟" so that setInterValTimeDialog can preselect it. For
            // example, a period of 60 gives "60分钟", which is index 2 of measureIntervalList.
            measure_interval_right.setText(autoPeriod + "分钟");
            // The data length stored in this reply is later required by setAutoMeasure.
            WatchCommandUtil.getInstance().getAutoMeasureStatus(open -> {
                boolean enableHeartRate = open.getHeartRate();   //获取自动监测心率是否开启
                boolean enableBloodOxyge = open.getBloodOxygen();    //获取自动监测血氧是否开启
                autoMeasureDataLength = open.getDataLength();    //获取自动监测数据长度
                // The switch shows on only when heart rate and blood oxygen are both enabled;
                // either one alone counts as off.
                if (enableHeartRate && enableBloodOxyge) {
                    isAutoMeasure = true;
                    iv_auto_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                    measure_interval_left.setTextColor(setColor(R.color.color_333333));
                    measure_interval_right.setTextColor(setColor(R.color.color_333333));
                    item_measure_interval.setEnabled(true);
                } else {
                    isAutoMeasure = false;
                    iv_auto_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                    measure_interval_left.setTextColor(setColor(R.color.color_999999));
                    measure_interval_right.setTextColor(setColor(R.color.color_999999));
                    item_measure_interval.setEnabled(false);
                }

                // Wrist raise, time format, brightness and screen-off time all come from this one
                // state reply.
                WatchCommandUtil.getInstance().getWatchBasicFunctionsState(new WatchCommandUtil.WatchBasicListener() {
                    @Override
                    public void basic(Notify.State state) {
                        boolean wristUp = state.getWristUp();//抬腕亮屏是否开启。
                        int timeFormat = state.getTimeFormat(); //12/24小时制；12小时制为1，24小时制为0.
                        int screen = state.getScreen();//亮屏亮度
                        int backlighting = state.getBacklighting();//灭屏时间
                        if (wristUp) {
                            isWristScreen = true;
                            wrist_on_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                        } else {
                            isWristScreen = false;
                            wrist_on_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                        }
                        // Format 0 clears the 12-hour flag and 1 sets it; any other value leaves
                        // the switch as it was.
                        if (timeFormat == 0) {
                            isTwelveClock = false;
                            twelve_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                        } else if (timeFormat == 1) {
                            isTwelveClock = true;
                            twelve_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                        }
                        // Clamped to 10 so the bar never starts below the minimum set by
                        // setMinProgress; a reported 4, for example, shows as 10.
                        light_seekBar.setProgress(Math.max(screen, 10));
                        // The label keeps the "秒" suffix so it can match offScreenTimeList when
                        // the dialog opens.
                        tv_off_time.setText(backlighting + "秒");

                        // The reminder time is read last, inside the basic-state reply.
                        WatchCommandUtil.getInstance().getStepGoalsNotUp(new WatchCommandUtil.GetWatchGoalsNotUpListener() {
                            @Override
                            public void notUp(Notify.GoalsNotUp goals) {
                                // The reminder time label is filled only when the reply status is
                                // 0. Otherwise it keeps its previous text, which setStandardTime
                                // later splits on ':'.
                                if (goals.getStatus() == 0) {
                                    standardHour = goals.getHour();
                                    standardMinute = goals.getMinute();
                                    standard_time_right.setText(Utils.coverZero(standardHour) + ":" + Utils.coverZero(standardMinute));
                                }
                            }
                        });
                    }
                });

            });
        }), 500);

        // Updates the flag and the row look at once, before the watch answers, then sends the new
        // state through setAutoMeasure: 1 turns monitoring on and 0 turns it off.
        iv_auto_switch.setOnClickListener(v -> {
            if (!isAutoMeasure) {
                isAutoMeasure = true;
                iv_auto_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                measure_interval_left.setTextColor(setColor(R.color.color_333333));
                measure_interval_right.setTextColor(setColor(R.color.color_333333));
                item_measure_interval.setEnabled(true);
                setAutoMeasure(1);
            } else {
                isAutoMeasure = false;
                iv_auto_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                measure_interval_left.setTextColor(setColor(R.color.color_999999));
                measure_interval_right.setTextColor(setColor(R.color.color_999999));
                item_measure_interval.setEnabled(false);
                setAutoMeasure(0);
            }
        });

        //获取久坐和喝水信息
        getLongSitAndDrink(() -> {
            //天气推送开关
            String status = PreferenceHelper.get(mContext, "watch_weather", "watch_weather_switch", "");
            // Runs only after the server reminders are handled, because getLongSitAndDrink
            // completes this listener. An empty value means no choice was ever stored, so weather
            // push defaults to on, is saved as "1", and weather is sent at once. "0" leaves it off
            // without sending. Any other stored value changes neither the flag nor the icon.
            if (TextUtils.isEmpty(status)) {
                isWeatherPush = true;
                iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                PreferenceHelper.put(mContext, "watch_weather", "watch_weather_switch", "1");
                getWatchWeather();
            } else {
                if ("0".equals(status)) {
                    isWeatherPush = false;
                    iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                } else if ("1".equals(status)) {
                    isWeatherPush = true;
                    iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                    getWatchWeather();
                }
            }
        });

        // Gathers the current interval and time window from the labels before flipping. The
        // interval label loses its last two characters, so "30分钟" gives "30", and each time such
        // as "09:00" is split on ':' into hour and minute. The row look changes at once. The
        // success toast and the server upload happen only in the watch reply, with status 1 for on
        // and 0 for off.
        iv_sedentary_switch.setOnClickListener(v -> {
            String sedentaryRight = sedentary_interval_right.getText().toString();
            String substring = sedentaryRight.substring(0, sedentaryRight.length() - 2);
            int interval = DataParseUtil.StringToInt(substring);
            String start = sedentary_start_right.getText().toString();
            String end = sedentary_end_right.getText().toString();
            String[] s = start.split(":");
            String[] s1 = end.split(":");
            if (!isSedentary) {
                isSedentary = true;
                setSelectStatus(0, iv_sedentary_switch, sedentary_interval_left, sedentary_interval_right, sedentary_start_left, sedentary_start_right, sedentary_end_left, sedentary_end_right);
                // The command takes the start hour and minute, then the end hour and minute, then
                // the interval, in that order.
                WatchCommandUtil.getInstance().setLongSit(true, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, reply -> {
                    ToastUtils.showToastBlackBg("开启成功");
                    watchSitOrDrinkUpload(1, 1, interval, start, end);
                });
            } else {
                isSedentary = false;
                setUnSelectStatus(0, iv_sedentary_switch, sedentary_interval_left, sedentary_interval_right, sedentary_start_left, sedentary_start_right, sedentary_end_left, sedentary_end_right);
                WatchCommandUtil.getInstance().setLongSit(false, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, reply -> {
                    ToastUtils.showToastBlackBg("关闭成功");
                    watchSitOrDrinkUpload(1, 0, interval, start, end);
                });
            }
        });

        // Same flow as the sedentary switch, but with the drink labels, setDrinkWater and upload
        // type 2.
        iv_drink_switch.setOnClickListener(v -> {
            String drinkRight = drink_interval_right.getText().toString();
            String substring = drinkRight.substring(0, drinkRight.length() - 2);
            int interval = DataParseUtil.StringToInt(substring);
            String start = drink_start_right.getText().toString();
            String end = drink_end_right.getText().toString();
            String[] s = start.split(":");
            String[] s1 = end.split(":");
            if (!isDrinkWater) {
                isDrinkWater = true;
                setSelectStatus(1, iv_drink_switch, drink_interval_left, drink_interval_right, drink_start_left, drink_start_right, drink_end_left, drink_end_right);
                WatchCommandUtil.getInstance().setDrinkWater(true, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, reply -> {
                    ToastUtils.showToastBlackBg("开启成功");
                    watchSitOrDrinkUpload(2, 1, interval, start, end);
                });
            } else {
                isDrinkWater = false;
                setUnSelectStatus(1, iv_drink_switch, drink_interval_left, drink_interval_right, drink_start_left, drink_start_right, drink_end_left, drink_end_right);
                WatchCommandUtil.getInstance().setDrinkWater(false, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, reply -> {
                    ToastUtils.showToastBlackBg("关闭成功");
                    watchSitOrDrinkUpload(2, 0, interval, start, end);
                });
            }
        });

        // Stores the choice under watch_weather_switch so that initData restores it. Turning on
        // sends the weather immediately. Turning off sends nothing to the watch and only stops
        // initData from sending weather later.
        iv_weather_switch.setOnClickListener(v -> {
            if (!isWeatherPush) {
                isWeatherPush = true;
                iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                ToastUtils.showToastBlackBg("开启天气");
                PreferenceHelper.put(mContext, "watch_weather", "watch_weather_switch", "1");
                getWatchWeather();
            } else {
                isWeatherPush = false;
                iv_weather_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                ToastUtils.showToastBlackBg("关闭天气");
                PreferenceHelper.put(mContext, "watch_weather", "watch_weather_switch", "0");
            }
        });

        // Starts the watch's find signal. Once the watch answers, a description dialog is shown;
        // its listener sends findWatchDevice(false) to stop the signal.
        tv_watch_find_now.setOnClickListener(v -> {
            WatchCommandUtil.getInstance().findWatchDevice(true, () -> {
                DescriptionDialog.getInstance().description(mContext, 0);
                DescriptionDialog.getInstance().tv_dialog_title.setText(setWriting(R.string.find_watch_text));
                DescriptionDialog.getInstance().tv_description_content.setText(setWriting(R.string.find_watch_content));
                DescriptionDialog.getInstance().know.setText(setWriting(R.string.sure_text));
                DescriptionDialog.getInstance().setWatchFindListener(() -> WatchCommandUtil.getInstance().findWatchDevice(false, null));
            });
        });

        // setBasicFunction(0) enables wrist raise and setBasicFunction(1) disables it; the icon
        // changes before the watch replies.
        wrist_on_switch.setOnClickListener(v -> {
            if (!isWristScreen) {
                isWristScreen = true;
                wrist_on_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                setBasicFunction(0);
            } else {
                isWristScreen = false;
                wrist_on_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                setBasicFunction(1);
            }
        });

        // setBasicFunction(2) writes time format 1 and setBasicFunction(3) writes 0.
        twelve_switch.setOnClickListener(v -> {
            if (!isTwelveClock) {
                isTwelveClock = true;
                twelve_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
                setBasicFunction(2);
            } else {
                isTwelveClock = false;
                twelve_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
                setBasicFunction(3);
            }
        });

        // Matches the floor of 10 that is used when the watch brightness is shown.
        light_seekBar.setMinProgress(10);
        light_seekBar.setOnSeekBarChangeListener(new CustomSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                // Progress below 10 is pushed back to 10, so lightProgress never drops under 10;
                // dragging to 7, for example, stores 10.
                if (progress <= 9) {
                    lightProgress = 10;
                    seekBar.setProgress(10);
                    seekBar.setEnabled(false);
                } else {
                    lightProgress = progress;
                    seekBar.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is sent once, when the drag ends, using the latest lightProgress, not
                // on every progress change.
                setBasicFunction(4);
            }
        });
        // These rows all route through onClick, which picks the dialog or screen by view id.
        off_screen_time.setOnClickListener(this);
        frequent_contacts.setOnClickListener(this);
        standard_time.setOnClickListener(this);
        item_measure_interval.setOnClickListener(this);
        sedentary_interval.setOnClickListener(this);
        drink_interval.setOnClickListener(this);
        sedentary_start_time.setOnClickListener(this);
        sedentary_end_time.setOnClickListener(this);
        drink_start_time.setOnClickListener(this);
        drink_end_time.setOnClickListener(this);
        item_event_remind.setOnClickListener(this);
    }

    /**
     * Every change to wrist raise, time format, brightness or screen-off time first reads the full
     * basic state from the watch, then writes it back with one field replaced. This is needed
     * because setWatchBasicFunctionsState takes time format, backlighting, brightness and wrist
     * raise together. Codes 0 and 1 set wrist raise on and off, 2 and 3 write time format 1 and 0,
     * 4 sends lightProgress as brightness, and 5 sends offScreenTime as backlighting. Any other
     * code reads the state and sends nothing.
     */
    private void setBasicFunction(int i) {
        WatchCommandUtil.getInstance().getWatchBasicFunctionsState(new WatchCommandUtil.WatchBasicListener() {
            @Override
            public void basic(Notify.State state) {
                boolean wristUp = state.getWristUp();
                int timeFormat = state.getTimeFormat();
                int screen = state.getScreen();
                int backlighting = state.getBacklighting();
                if (i == 0) {
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(timeFormat, backlighting, screen, true, reply -> {
                        // A toast appears only on status 0; other statuses stay silent.
                        if (reply.getStatus() == 0) {
                            ToastUtils.showToastBlackBg("开启成功");
                        }
                    });
                } else if (i == 1) {
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(timeFormat, backlighting, screen, false, reply -> {
                        if (reply.getStatus() == 0) {
                            ToastUtils.showToastBlackBg("关闭成功");
                        }
                    });
                } else if (i == 2) {
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(1, backlighting, screen, wristUp, reply -> {
                        if (reply.getStatus() == 0) {
                            ToastUtils.showToastBlackBg("开启成功");
                        }
                    });
                } else if (i == 3) {
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(0, backlighting, screen, wristUp, reply -> {
                        if (reply.getStatus() == 0) {
                            ToastUtils.showToastBlackBg("关闭成功");
                        }
                    });
                } else if (i == 4) {
                    Log.e("亮度设置  ", lightProgress + "  ");
                    // The brightness reply is ignored, so no toast follows a drag.
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(timeFormat, backlighting, lightProgress, wristUp, reply -> {

                    });
                } else if (i == 5) {
                    Log.e("亮度设置2  ", offScreenTime + "  ");
                    WatchCommandUtil.getInstance().setWatchBasicFunctionsState(timeFormat, offScreenTime, screen, wristUp, reply -> {
                        if (reply.getStatus() == 0) {
                            ToastUtils.showToastBlackBg("设置成功");
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the user's sedentary and drink reminder settings from the server, draws them, and
     * pushes them to the watch with a null reply callback, so no toast or upload follows. The
     * listener is completed after a non-null reply or after an error. A null reply skips it, and
     * with it the weather setup in initData.
     */
    private void getLongSitAndDrink(SitAndDrinkListener listener) {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        new ApiImpl().watchSitDrinkRemind(new BaseCallBack<WatchSitDrinkResponse>(mContext) {
            @Override
            public void onSuccess(WatchSitDrinkResponse info) {
                if (info != null) {
                    WatchSitDrinkResponse.SedentaryBean sedentary = info.getSedentary();
                    Integer status = sedentary.getStatus();
                    String startTime = sedentary.getStartTime();
                    String endTime = sedentary.getEndTime();
                    Integer interval = sedentary.getInterval();
                    String[] s = startTime.split(":");
                    String[] s1 = endTime.split(":");
                    // A status of 0 means off; any other value is treated as on.
                    if (status == 0) {
                        isSedentary = false;
                        setUnSelectStatus(0, iv_sedentary_switch, sedentary_interval_left, sedentary_interval_right, sedentary_start_left, sedentary_start_right, sedentary_end_left, sedentary_end_right);
                        // Times arrive as "HH:mm" text and are split on ':' for the watch command;
                        // the same strings are shown unchanged in the labels below.
                        WatchCommandUtil.getInstance().setLongSit(false, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, null);
                    } else {
                        isSedentary = true;
                        setSelectStatus(0, iv_sedentary_switch, sedentary_interval_left, sedentary_interval_right, sedentary_start_left, sedentary_start_right, sedentary_end_left, sedentary_end_right);
                        WatchCommandUtil.getInstance().setLongSit(true, DataParseUtil.StringToInt(s[0]), DataParseUtil.StringToInt(s[1]), DataParseUtil.StringToInt(s1[0]), DataParseUtil.StringToInt(s1[1]), interval, null);
                    }
                    String minute = setWriting(R.string.interval_time);
                    // The interval is formatted through the interval_time string resource. The
                    // switch and dialog handlers later drop the label's last two characters to get
                    // the number back.
                    sedentary_interval_right.setText(String.format(minute, String.valueOf(interval)));
                    sedentary_start_right.setText(startTime);
                    sedentary_end_right.setText(endTime);

                    WatchSitDrinkResponse.WaterBean water = info.getWater();
                    Integer status1 = water.getStatus();
                    String startTime1 = water.getStartTime();
                    String endTime1 = water.getEndTime();
                    Integer interval1 = water.getInterval();
                    String[] s2 = startTime1.split(":");
                    String[] s3 = endTime1.split(":");
                    if (status1 == 0) {
                        isDrinkWater = false;
                        setUnSelectStatus(1, iv_drink_switch, drink_interval_left, drink_interval_right, drink_start_left, drink_start_right, drink_end_left, drink_end_right);
                        WatchCommandUtil.getInstance().setDrinkWater(false, DataParseUtil.StringToInt(s2[0]), DataParseUtil.StringToInt(s2[1]), DataParseUtil.StringToInt(s3[0]), DataParseUtil.StringToInt(s3[1]), interval1, null);
                    } else {
                        isDrinkWater = true;
                        setSelectStatus(1, iv_drink_switch, drink_interval_left, drink_interval_right, drink_start_left, drink_start_right, drink_end_left, drink_end_right);
                        WatchCommandUtil.getInstance().setDrinkWater(true, DataParseUtil.StringToInt(s2[0]), DataParseUtil.StringToInt(s2[1]), DataParseUtil.StringToInt(s3[0]), DataParseUtil.StringToInt(s3[1]), interval1, null);
                    }
                    String minute1 = setWriting(R.string.interval_time);
                    drink_interval_right.setText(String.format(minute1, String.valueOf(interval1)));
                    drink_start_right.setText(startTime1);
                    drink_end_right.setText(endTime1);
                    if (listener != null) {
                        listener.complete();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (listener != null) {
                    listener.complete();
                }
            }
        }, userId);
    }

    /**
     * Status 0 sends setAutoMeasureStatus with the first and third flags false and the rest true,
     * then toasts success or failure. Any other status sends all seven flags true. Only if that
     * reply has status 0 does it rewrite the measurement interval from the cached start, end,
     * period and threshold. autoMeasureDataLength is sent back exactly as it was read.
     */
    private void setAutoMeasure(int status) {
        if (status == 0) {
            WatchCommandUtil.getInstance().setAutoMeasureStatus(false, true, false, true, true, true, true, autoMeasureDataLength, reply -> {
                if (reply.getStatus() == 0) {
                    ToastUtils.showToastBlackBg("设置成功");
                } else {
                    ToastUtils.showToastBlackBg("设置失败");
                }
            });
        } else {
            WatchCommandUtil.getInstance().setAutoMeasureStatus(true, true, true, true, true, true, true, autoMeasureDataLength, reply -> {
                if (reply.getStatus() == 0) {
                    WatchCommandUtil.getInstance().setAutoMeasureInterval(autoStartHour, autoStartMinute, autoEndHour, autoEndMinute, autoPeriod, autoAlarmThreshold,
                            intervalReply -> ToastUtils.showToastBlackBg("设置成功"));
                }
            });
        }
    }

    /**
     * Draws one reminder group as on: switch icon open, all six labels dark, and the group's three
     * rows enabled. Status 0 picks the sedentary rows and 1 picks the drink rows; the views passed
     * in must belong to that same group.
     */
    private void setSelectStatus(int status, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        imageView.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
        textView1.setTextColor(setColor(R.color.color_333333));
        textView2.setTextColor(setColor(R.color.color_333333));
        textView3.setTextColor(setColor(R.color.color_333333));
        textView4.setTextColor(setColor(R.color.color_333333));
        textView5.setTextColor(setColor(R.color.color_333333));
        textView6.setTextColor(setColor(R.color.color_333333));
        if (status == 0) {
            sedentary_interval.setEnabled(true);
            sedentary_start_time.setEnabled(true);
            sedentary_end_time.setEnabled(true);
        } else if (status == 1) {
            drink_interval.setEnabled(true);
            drink_start_time.setEnabled(true);
            drink_end_time.setEnabled(true);
        }
    }

    /**
     * Counterpart of setSelectStatus: switch closed, labels grey, and the group's rows disabled so
     * that their dialogs cannot be opened.
     */
    private void setUnSelectStatus(int status, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        imageView.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
        textView1.setTextColor(setColor(R.color.color_999999));
        textView2.setTextColor(setColor(R.color.color_999999));
        textView3.setTextColor(setColor(R.color.color_999999));
        textView4.setTextColor(setColor(R.color.color_999999));
        textView5.setTextColor(setColor(R.color.color_999999));
        textView6.setTextColor(setColor(R.color.color_999999));
        if (status == 0) {
            sedentary_interval.setEnabled(false);
            sedentary_start_time.setEnabled(false);
            sedentary_end_time.setEnabled(false);
        } else if (status == 1) {
            drink_interval.setEnabled(false);
            drink_start_time.setEnabled(false);
            drink_end_time.setEnabled(false);
        }
    }

    /**
     * Gets the phone location and asks the server for weather at that latitude and longitude. It
     * turns each returned day into a WeatherDay, then looks up the city name and sends the city
     * and the days to the watch with setWeatherSeven. Both the request and the final send are
     * posted through ThreadUtil.runOnUiThread.
     */
    private void getWatchWeather() {
        GPSLocationUtils.getInstance().getWatchLocation(mContext, new GPSLocationUtils.LocationListener() {
            @Override
            public void location(double latitude, double longitude) {
                ThreadUtil.runOnUiThread(() -> {
                    new ApiImpl().watchWeather(new BaseCallBack<List<WatchWeatherResponse>>(mContext) {
                        @Override
                        public void onSuccess(List<WatchWeatherResponse> entities) {
                            // An empty list sends nothing to the watch; the days keep the server's
                            // order.
                            if (!entities.isEmpty()) {
                                List<WeatherDay> weatherDays = new ArrayList<>();
                                for (int i = 0; i < entities.size(); i++) {
                                    WatchWeatherResponse response = entities.get(i);
                                    int temp = DataParseUtil.StringToInt(response.getTemp());
                                    int tempMax = DataParseUtil.StringToInt(response.getTempMax());
                                    int tempMin = DataParseUtil.StringToInt(response.getTempMin());
                                    int windSpeed = DataParseUtil.StringToInt(response.getWindSpeed());
                                    int humidity = DataParseUtil.StringToInt(response.getHumidity());
                                    int vis = DataParseUtil.StringToInt(response.getVis());
                                    int uvIndex = DataParseUtil.StringToInt(response.getUvIndex());
                                    int aqi = DataParseUtil.StringToInt(response.getAqi());
                                    int type = DataParseUtil.StringToInt(response.getType());
                                    String sunrise = response.getSunrise();
                                    // Sun and moon times are "HH:mm" strings split on ':';
                                    // "06:12", for example, gives the parts "06" and "12", which
                                    // are parsed into hour and minute.
                                    String[] split = sunrise.split(":");
                                    int sunriseHour = DataParseUtil.StringToInt(split[0]);
                                    int sunriseMinute = DataParseUtil.StringToInt(split[1]);
                                    String sunset = response.getSunset();
                                    String[] split2 = sunset.split(":");
                                    int sunsetHour = DataParseUtil.StringToInt(split2[0]);
                                    int sunsetMinute = DataParseUtil.StringToInt(split2[1]);
                                    String moonrise = response.getMoonrise();
                                    String[] split3 = moonrise.split(":");
                                    int moonriseHour = DataParseUtil.StringToInt(split3[0]);
                                    int moonriseMinute = DataParseUtil.StringToInt(split3[1]);
                                    String moonset = response.getMoonset();
                                    String[] split4 = moonset.split(":");
                                    int moonsetHour = DataParseUtil.StringToInt(split4[0]);
                                    int moonsetMinute = DataParseUtil.StringToInt(split4[1]);
                                    WeatherDay weatherDay = new WeatherDay(temp, tempMax, tempMin, windSpeed, humidity, vis,
                                            uvIndex, aqi, type, sunriseHour,
                                            sunriseMinute, sunsetHour, sunsetMinute, moonriseHour, moonriseMinute, moonsetHour, moonsetMinute);
                                    weatherDays.add(weatherDay);
                                }
                                // The days are sent only once a city name is found; if the city
                                // lookup fails, nothing reaches the watch.
                                GPSLocationUtils.getInstance().getWatchCity(mContext, new ProCityListener() {
                                    @Override
                                    public void cityLocationChanged(String city) {
                                        ThreadUtil.runOnUiThread(() -> WatchCommandUtil.getInstance().setWeatherSeven(city, weatherDays));
                                    }

                                    @Override
                                    public void cityNameError() {
                                    }
                                });
                            }
                        }
                    }, String.valueOf(latitude), String.valueOf(longitude));
                });
            }

            @Override
            public void error() {
                // A location failure shows a toast and skips the weather request.
                ThreadUtil.runOnUiThread(() -> ToastUtils.showToastBlackBg("定位失败"));
            }
        });
    }

    /**
     * Dispatches by view id. Interval rows open setInterValTimeDialog with type 0 (auto measure),
     * 1 (sedentary), 2 (drink) or 3 (screen-off). Time rows open setStartEndTime with 0 and 1 for
     * sedentary start and end, and 2 and 3 for drink start and end. These type numbers decide
     * which label is read and which command is sent.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_measure_interval) {
            //自动监测间隔
            setInterValTimeDialog(measureIntervalList, measure_interval_right, 0);
        } else if (id == R.id.sedentary_interval) {
            //久坐间隔
            setInterValTimeDialog(sedentaryIntervalList, sedentary_interval_right, 1);
        } else if (id == R.id.drink_interval) {
            //喝水间隔
            setInterValTimeDialog(sedentaryIntervalList, drink_interval_right, 2);
        } else if (id == R.id.sedentary_start_time) {
            //久坐开始时间
            setStartEndTime(0, sedentary_start_right);
        } else if (id == R.id.sedentary_end_time) {
            //久坐结束时间
            setStartEndTime(1, sedentary_end_right);
        } else if (id == R.id.drink_start_time) {
            //喝水开始时间
            setStartEndTime(2, drink_start_right);
        } else if (id == R.id.drink_end_time) {
            //喝水结束时间
            setStartEndTime(3, drink_end_right);
        } else if (id == R.id.item_event_remind) {
            //事件提醒
            if (BleConstant.isWatchConnected) {
                // The event reminder and message notification screens open only while the watch is
                // connected.
                Intent intent = new Intent(mContext, WatchEventRemindActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showToastBlackBg("设备未连接");
            }
        } else if (id == R.id.item_message_notify) {
            //信息通知
            if (BleConstant.isWatchConnected) {
                Intent intent = new Intent(mContext, WatchMessageNotifyActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showToastBlackBg("设备未连接");
            }
        } else if (id == R.id.off_screen_time) {
            //灭屏时间
            setInterValTimeDialog(offScreenTimeList, tv_off_time, 3);
        } else if (id == R.id.standard_time) {
            setStandardTime();
        } else if (id == R.id.frequent_contacts) {
            // Frequent contacts opens without a connection check.
            Intent intent = new Intent(mActivity, FrequentContactsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Resolves a drawable with no theme. Like setWriting and setColor, it needs mContext, so these
     * helpers only work after onCreateView.
     */
    private Drawable setImage(int drawableId) {
        return ResourcesCompat.getDrawable(mContext.getResources(), drawableId, null);
    }

    private String setWriting(int stringId) {
        return mContext.getResources().getString(stringId);
    }

    private int setColor(int colorId) {
        return mContext.getResources().getColor(colorId, null);
    }

    /**
     * Opens a bottom sheet of option texts with the current value preselected, then applies the
     * picked value. The type chooses which label is matched, and the listener handles id values 0
     * to 3 with the same meaning as type.
     */
    private void setInterValTimeDialog(String[] stringList, TextView textView, int type) {
        TimeSlotDialog dialog = new TimeSlotDialog(mContext, SWidth, SHeight, stringList, type);
        Window window = dialog.getWindow();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //设置窗口动画
        window.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
        // dialog.show is only called inside these loops, so the dialog appears only when the label
        // text equals one of the options exactly. For example, "45分钟" opens the sedentary list at
        // index 2.
        if (type == 0) {
            String interval = measure_interval_right.getText().toString();
            for (int i = 0; i < stringList.length; i++) {
                if (stringList[i].equals(interval)) {
                    dialog.show(i);
                }
            }
        } else if (type == 1) {
            String interval = sedentary_interval_right.getText().toString();
            for (int i = 0; i < stringList.length; i++) {
                if (stringList[i].equals(interval)) {
                    dialog.show(i);
                }
            }
        } else if (type == 2) {
            String interval = drink_interval_right.getText().toString();
            for (int i = 0; i < stringList.length; i++) {
                if (stringList[i].equals(interval)) {
                    dialog.show(i);
                }
            }
        } else if (type == 3) {
            String time = tv_off_time.getText().toString();
            for (int i = 0; i < stringList.length; i++) {
                if (stringList[i].equals(time)) {
                    dialog.show(i);
                }
            }
        }
        // The label is updated first. The number is then rebuilt by joining the pieces from
        // Utils.separate, parsed, and sent according to id.
        dialog.setSlotChangeListener((item, value, id) -> {
            textView.setText(value);
            StringBuilder s = new StringBuilder();
            for (String string : Utils.separate(value)) {
                s.append(string);
            }
            int timeInt = DataParseUtil.StringToInt(s.toString());
            if (id == 0) {
                // autoPeriod is updated so that a later re-enable in setAutoMeasure resends the
                // new period.
                autoPeriod = timeInt;
                WatchCommandUtil.getInstance().setAutoMeasureInterval(autoStartHour, autoStartMinute, autoEndHour, autoEndMinute, timeInt, autoAlarmThreshold,
                        reply -> ToastUtils.showToastBlackBg("设置成功"));
            } else if (id == 1) {
                String start = sedentary_start_right.getText().toString();
                String end = sedentary_end_right.getText().toString();
                String[] split = start.split(":");
                String[] split1 = end.split(":");
                // Sends the reminder as on, with the current start and end labels, and uploads
                // type 1 with status 1 after the watch answers.
                WatchCommandUtil.getInstance().setLongSit(true, DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]), DataParseUtil.StringToInt(split1[0]), DataParseUtil.StringToInt(split1[1]), timeInt, reply -> {
                    ToastUtils.showToastBlackBg("设置成功");
                    watchSitOrDrinkUpload(1, 1, timeInt, start, end);
                });
            } else if (id == 2) {
                String start = drink_start_right.getText().toString();
                String end = drink_end_right.getText().toString();
                String[] split = start.split(":");
                String[] split1 = end.split(":");
                // Drink intervals are sent the same way, with setDrinkWater and upload type 2.
                WatchCommandUtil.getInstance().setDrinkWater(true, DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]), DataParseUtil.StringToInt(split1[0]), DataParseUtil.StringToInt(split1[1]), timeInt, reply -> {
                    ToastUtils.showToastBlackBg("设置成功");
                    watchSitOrDrinkUpload(2, 1, timeInt, start, end);
                });
            } else if (id == 3) {
                // The label is rewritten in seconds. The basic-function write is posted 100 ms
                // later through setBasicFunction(5), which first re-reads the watch state.
                offScreenTime = timeInt;
                tv_off_time.setText(timeInt + "秒");
                Handler handler = new Handler();
                handler.postDelayed(() -> setBasicFunction(5), 100);
            }
        });
    }

    /**
     * Opens an hour and minute picker for a reminder start or end, preselected from the current
     * label. The picked time is checked against the other end of the same window before anything
     * is sent. Types 0 and 2 are starts and 1 and 3 are ends, for sedentary and drink
     * respectively.
     */
    private void setStartEndTime(int type, TextView textView) {
        // The picker is built with the bounds 6, 21, 0 and 59. show below passes hour - 6, so a
        // label "08:30", for example, opens at position 2 and minute 30.
        HourMinuteIntervalDialog hourMinuteIntervalDialog = new HourMinuteIntervalDialog(mActivity, SWidth, SHeight, type, 6, 21, 0, 59);
        hourMinuteIntervalDialog.selectInfo((hour, minute) -> {
            // A null hour or minute returns without touching the labels or the watch.
            if (hour == null || minute == null) {
                return;
            }
            int hours = DataParseUtil.StringToInt(hour);
            int minutes = DataParseUtil.StringToInt(minute);
            if (type == 0) {
                String end = sedentary_end_right.getText().toString();
                // The label is set only if the start-time check passed. The dialog's raw
                // hour and minute strings are shown as they come.
                if (setRemindStartTime(0, hours, minutes, end, sedentary_interval_right.getText().toString())) {
                    textView.setText(hour + ":" + minute);
                }
            } else if (type == 1) {
                String start = sedentary_start_right.getText().toString();
                // End times are checked against the start label and sent with the same interval
                // label.
                if (setRemindEndTime(1, hours, minutes, start, sedentary_interval_right.getText().toString())) {
                    textView.setText(hour + ":" + minute);
                }
            } else if (type == 2) {
                String end = drink_end_right.getText().toString();
                // A drink start is checked against the drink end label and sent with the drink
                // interval label.
                if (setRemindStartTime(2, hours, minutes, end, drink_interval_right.getText().toString())) {
                    textView.setText(hour + ":" + minute);
                }
            } else if (type == 3) {
                String start = drink_start_right.getText().toString();
                if (setRemindEndTime(3, hours, minutes, start, drink_interval_right.getText().toString())) {
                    textView.setText(hour + ":" + minute);
                }
            }
        });
        Window window = hourMinuteIntervalDialog.getWindow();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //设置窗口动画
        window.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
        // The label must be "HH:mm"; its two parts give the preselected position.
        String[] split = textView.getText().toString().split(":");
        Integer hour = DataParseUtil.StringToInt(split[0]);
        Integer minute = DataParseUtil.StringToInt(split[1]);
        hourMinuteIntervalDialog.show(hour - 6, minute);
    }

    /**
     * Rejects a start later than the end label with a toast and returns false; an equal time
     * passes. With end "20:00", for example, picking 21:10 fails on the hour, 20:05 fails on the
     * minute, and 20:00 passes. Type 0 sends setLongSit and type 2 sends setDrinkWater. It returns
     * true at once, before the watch reply, so the caller updates the label whatever the reply.
     * The upload waits for the reply and pads the start with coverZero, so hour 9 and minute 5
     * give "09:05".
     */
    private boolean setRemindStartTime(int type, int hours, int minutes, String end, String right) {
        // The interval number is the label without its last two characters; "60分钟", for example,
        // gives "60".
        String substring = right.substring(0, right.length() - 2);
        String[] s2 = end.split(":");
        Integer hour = DataParseUtil.StringToInt(s2[0]);
        Integer minute = DataParseUtil.StringToInt(s2[1]);
        if (hours > hour) {
            ToastUtils.showToastBlackBg("开始时间不能大于结束时间");
            return false;
        }
        if (hours == hour) {
            if (minutes > minute) {
                ToastUtils.showToastBlackBg("开始时间不能大于结束时间");
                return false;
            }
        }
        //久坐
        if (type == 0) {
            WatchCommandUtil.getInstance().setLongSit(true, hours, minutes, hour, minute, DataParseUtil.StringToInt(substring), reply -> {
                ToastUtils.showToastBlackBg("设置成功");
                watchSitOrDrinkUpload(1, 1, DataParseUtil.StringToInt(substring), coverZero(hours) + ":" + coverZero(minutes), end);
            });
        } else if (type == 2) {
            WatchCommandUtil.getInstance().setDrinkWater(true, hours, minutes, hour, minute, DataParseUtil.StringToInt(substring), reply -> {
                ToastUtils.showToastBlackBg("设置成功");
                watchSitOrDrinkUpload(2, 1, DataParseUtil.StringToInt(substring), coverZero(hours) + ":" + coverZero(minutes), end);
            });
        }
        return true;
    }

    /**
     * Counterpart of setRemindStartTime for the end: an end before the start label is rejected,
     * and an equal one is accepted. With start "09:30", for example, 09:10 fails on the minute and
     * 09:30 passes. Type 1 sends setLongSit and type 3 sends setDrinkWater, with the start taken
     * from the label and the picked end.
     */
    private boolean setRemindEndTime(int type, int hours, int minutes, String start, String right) {
        String substring = right.substring(0, right.length() - 2);
        String[] s2 = start.split(":");
        Integer hour = DataParseUtil.StringToInt(s2[0]);
        Integer minute = DataParseUtil.StringToInt(s2[1]);
        if (hours < hour) {
            ToastUtils.showToastBlackBg("结束时间不能小于开始时间");
            return false;
        }
        if (hours == hour) {
            if (minutes < minute) {
                ToastUtils.showToastBlackBg("结束时间不能小于开始时间");
                return false;
            }
        }
        if (type == 1) {
            WatchCommandUtil.getInstance().setLongSit(true, hour, minute, hours, minutes, DataParseUtil.StringToInt(substring), reply -> {
                ToastUtils.showToastBlackBg("设置成功");
                watchSitOrDrinkUpload(1, 1, DataParseUtil.StringToInt(substring), start, coverZero(hours) + ":" + coverZero(minutes));
            });
        } else if (type == 3) {
            WatchCommandUtil.getInstance().setDrinkWater(true, hour, minute, hours, minutes, DataParseUtil.StringToInt(substring), reply -> {
                ToastUtils.showToastBlackBg("设置成功");
                watchSitOrDrinkUpload(2, 1, DataParseUtil.StringToInt(substring), start, coverZero(hours) + ":" + coverZero(minutes));
            });
        }
        return true;
    }

    /**
     * Opens the reminder time picker preselected from standard_time_right. show gets hour - 8 to
     * match the picker built with the bounds 8 and 22, so a label "10:00" opens at position 2.
     */
    private void setStandardTime() {
        HourMinuteIntervalDialog hourMinuteIntervalDialog = getHourMinuteIntervalDialog();
        Window window = hourMinuteIntervalDialog.getWindow();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //设置窗口动画
        window.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
        // The label must already hold "HH:mm". It is filled only from the watch reply in initData
        // or after a set that the watch answered.
        String[] split = standard_time_right.getText().toString().split(":");
        Integer hour = DataParseUtil.StringToInt(split[0]);
        Integer minute = DataParseUtil.StringToInt(split[1]);
        hourMinuteIntervalDialog.show(hour - 8, minute);
    }

    /**
     * Builds the picker whose selection is sent to the watch as a GoalsNotUp hour and minute.
     * Unlike the reminder start and end pickers, the label changes only inside the watch reply,
     * and it is padded with Utils.coverZero.
     */
    @NonNull
    private HourMinuteIntervalDialog getHourMinuteIntervalDialog() {
        HourMinuteIntervalDialog hourMinuteIntervalDialog = new HourMinuteIntervalDialog(mActivity, SWidth, SHeight, 2, 8, 22, 0, 59);
        hourMinuteIntervalDialog.selectInfo((hour, minute) -> {
            if (hour == null || minute == null) {
                return;
            }
            Notify.GoalsNotUp.Builder builder = Notify.GoalsNotUp.newBuilder();
            builder.setHour(DataParseUtil.StringToInt(hour));
            builder.setMinute(DataParseUtil.StringToInt(minute));
            WatchCommandUtil.getInstance().setGoalsNotUp(builder.build(), reply -> {
                standard_time_right.setText(Utils.coverZero(DataParseUtil.StringToInt(hour)) + ":" + Utils.coverZero(DataParseUtil.StringToInt(minute)));
            });
        });
        return hourMinuteIntervalDialog;
    }

    /**
     * Completed by getLongSitAndDrink after the server reminders are handled or the request fails,
     * so that initData can apply the weather choice afterwards.
     */
    interface SitAndDrinkListener {
        void complete();
    }

    /**
     * Sends one reminder setting to the server for the logged-in user. Callers use type 1 for
     * sedentary and 2 for drink, and status 1 for on and 0 for off; start and end are "HH:mm"
     * text. The success reply is ignored, and errors go to the BaseCallBack handling.
     */
    private void watchSitOrDrinkUpload(int type, int status, int interval, String start, String end) {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        WatchSitDrinkUpload watchSitDrinkUpload = new WatchSitDrinkUpload(userId, type, status, interval, start, end);
        new ApiImpl().watchSitOrDrinkUpload(new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse entity) {

            }
        }, watchSitDrinkUpload);
    }

    /**
     * Pads a one-character number with a leading zero, so 7 gives "07" and 12 stays "12". It
     * builds the "HH:mm" text that is uploaded after a time change.
     */
    public String coverZero(int num) {
        String numStr = String.valueOf(num);
        if (numStr.length() == 1) {
            numStr = "0" + num;
        } else {
            numStr = String.valueOf(num);
        }
        return numStr;
    }

    @Override
    public void onDestroyView() {
        // Releases the receiver registered in initData.
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
        //暂停Glide请求
        FragmentActivity lifecycEleActivity = getLifecycleActivity();
        // Pausing is skipped when the activity is already destroyed or finishing.
        if (lifecycEleActivity != null &&
                !lifecycEleActivity.isDestroyed() &&
                !lifecycEleActivity.isFinishing()){
            try{
                Glide.with(mContext).pauseRequests();
            }catch (IllegalArgumentException e){
                //java.lang.IllegalArgumentException: You cannot start a load for a destroyed activity
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

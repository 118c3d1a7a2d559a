/*
 * Shows the world-clock cities stored on the watch and lets the user remove some and write the
 * shorter list back. initData loads the list through WatchCommandUtil and fills two lists:
 * citysList, the last list known to be on the watch, and timeZoneCities, a working copy that the
 * adapter shows and that delete taps shrink. The add_time_zone label doubles as the mode flag next
 * to isEditDelete: "add city" opens AddWorldClockActivity, "complete" ends delete mode and sends
 * timeZoneCities only when its size differs from citysList. Leaving delete mode without sending
 * reloads from the watch, dropping unsaved removals.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.TimeZoneAdapter;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@title 手表世界时钟页面
 */
public class WatchWorldClockActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_clock_back;
    private TextView tv_clock_title;
    private TextView add_time_zone;
    private TextView delete_time_zone;
    private ListView time_zone_list;
    private RelativeLayout rl_no_city;
    private WatchWorldClockActivity mContext;
    /**
     * Last city list read from or written to the watch; compared by size with timeZoneCities to
     * detect removals.
     */
    private List<Integer> citysList;
    /**
     * Working copy bound to the adapter; delete taps remove from it only, and nothing reaches the
     * watch until "complete" is tapped.
     */
    private List<Integer> timeZoneCities = new ArrayList<>();
    private TimeZoneAdapter timeZoneAdapter;
    private boolean isEditDelete = false;// 是否进入删除状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_world_clock);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        iv_clock_back = findViewById(R.id.iv_clock_back);
        tv_clock_title = findViewById(R.id.tv_clock_title);
        rl_no_city = findViewById(R.id.rl_no_city);
        add_time_zone = findViewById(R.id.add_time_zone);
        delete_time_zone = findViewById(R.id.delete_time_zone);
        time_zone_list = findViewById(R.id.time_zone_list);
    }

    private void initData() {
        iv_clock_back.setOnClickListener(this);
        add_time_zone.setOnClickListener(this);
        delete_time_zone.setOnClickListener(this);
        // Listeners are set again on every call, and a new adapter is built on every non-empty
        // reply, so each reload rebinds the list from scratch.
        WatchCommandUtil.getInstance().getWorldClocks(worldClocks -> {
            // 获取手表的世界时钟列表
            timeZoneCities.clear();
            citysList = worldClocks.getCitysList();
            // Copied rather than shared, so removals from timeZoneCities leave the size of
            // citysList unchanged for the check in onClick.
            timeZoneCities.addAll(citysList);
            if (citysList.isEmpty()) {
                rl_no_city.setVisibility(View.VISIBLE);
                time_zone_list.setVisibility(View.GONE);
                delete_time_zone.setVisibility(View.GONE);
            } else {
                rl_no_city.setVisibility(View.GONE);
                time_zone_list.setVisibility(View.VISIBLE);
                delete_time_zone.setVisibility(View.VISIBLE);
                timeZoneAdapter = new TimeZoneAdapter(mContext, timeZoneCities, false);
                time_zone_list.setAdapter(timeZoneAdapter);
                timeZoneAdapter.setOnDeleteTimeZone(position -> {
                    // Removes from the working copy only; when the last city goes, the empty
                    // placeholder is shown even before anything is saved.
                    timeZoneCities.remove(position);
                    timeZoneAdapter.notifyDataSetChanged();
                    if (timeZoneCities.isEmpty()) {
                        rl_no_city.setVisibility(View.VISIBLE);
                        time_zone_list.setVisibility(View.GONE);
                        delete_time_zone.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the watch when the page comes back to the front, for example after
        // returning from AddWorldClockActivity, so newly added cities appear.
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clock_back) {
            // In delete mode the back icon restores the normal title and label, then reloads from
            // the watch so removals not yet sent are discarded.
            if (isEditDelete) {
                String add_city = getResources().getString(R.string.add_city);// 添加城市
                tv_clock_title.setText(getResources().getString(R.string.world_clock_title));
                isEditDelete = false;
                timeZoneAdapter.setEditZone(false);
                add_time_zone.setText(add_city);
                initData();
            } else {
                finish();
            }
        } else if (id == R.id.add_time_zone) {
            String add_text = add_time_zone.getText().toString();
            String add_city = getResources().getString(R.string.add_city);// 添加城市
            String d_complete = getResources().getString(R.string.d_complete);// 完成
            // The current label picks the action: it is set to d_complete on entering delete mode
            // and back to add_city when leaving it.
            if (add_city.equals(add_text)) {
                startActivity(new Intent(mContext, AddWorldClockActivity.class));
            } else if (d_complete.equals(add_text)) {
                // Only removals change the working list, so a size difference means something was
                // deleted; e.g. 3 cities with one removed gives 2 != 3 and the list is sent, while
                // 3 == 3 just leaves delete mode.
                if (timeZoneCities.size() != citysList.size()) {
                    SimpleHUD.showLoadingMessage(this, "加载中...", true);
                    WatchCommandUtil.getInstance().setWorldClocks(timeZoneCities, normalAction -> {
                        // Status 0 is treated as success; on any other status the loading dialog
                        // is dismissed, an error is shown and the page remains in delete mode.
                        if (normalAction.getStatus() == 0) {
                            SimpleHUD.dismiss();
                            ToastUtils.showToastBlackBg("删除成功");
                            // Copy so that later removals from timeZoneCities do not also shrink
                            // citysList and hide the next change from the size check.
                            citysList = new ArrayList<>(timeZoneCities);
                            tv_clock_title.setText(getResources().getString(R.string.world_clock_title));
                            isEditDelete = false;
                            timeZoneAdapter.setEditZone(false);
                            add_time_zone.setText(add_city);
                            if (timeZoneCities.isEmpty()) {
                                rl_no_city.setVisibility(View.VISIBLE);
                                time_zone_list.setVisibility(View.GONE);
                                delete_time_zone.setVisibility(View.INVISIBLE);
                            } else {
                                delete_time_zone.setVisibility(View.VISIBLE);
                            }

                        } else {
                            SimpleHUD.dismiss();
                            ToastUtils.showToastBlackBg("删除失败");
                        }
                    });

                } else {
                    tv_clock_title.setText(getResources().getString(R.string.world_clock_title));
                    isEditDelete = false;
                    timeZoneAdapter.setEditZone(false);
                    add_time_zone.setText(add_city);
                    delete_time_zone.setVisibility(View.VISIBLE);
                }
            }

        } else if (id == R.id.delete_time_zone) {
            // Entering delete mode relabels the add button to "complete" and hides the delete
            // button until the mode ends.
            isEditDelete = true;
            tv_clock_title.setText(getResources().getString(R.string.delete_city_zone));
            timeZoneAdapter.setEditZone(true);
            add_time_zone.setText(getResources().getString(R.string.d_complete));
            delete_time_zone.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // Same as the back icon: in delete mode the system back exits the mode and reloads instead
        // of closing the page.
        if (isEditDelete) {
            String add_city = getResources().getString(R.string.add_city);// 添加城市
            tv_clock_title.setText(getResources().getString(R.string.world_clock_title));
            isEditDelete = false;
            timeZoneAdapter.setEditZone(false);
            add_time_zone.setText(add_city);
            initData();
        } else {
            finish();
        }
    }
}

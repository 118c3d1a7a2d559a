/*
 * Shows a user's weighings on a sliding chart, along with the picked weighing's weight, body fat
 * rate, BMI and BMI band. It reads them from the local table and refills that table from the
 * server. onCreate first draws what the table already holds (showLocal), then asks the server for
 * the newest page. storeRows merges the server rows into the table, and showLocal redraws from it.
 * When the chart reaches its end it calls getMoreData, which loads the page before the last listed
 * weighing's time and appends it. The weighings list is the shared state: chart positions index
 * into it, and showLocal rebuilds it each time a started screen returns.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetWeightFatDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.view.SelectDateDialog;
import com.lorrero.dascom.module_health.view.WeightFatView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Weight and body fat (health card 2): the weighings on a sliding chart, the picked one's weight,
 * body fat rate, BMI and its band. Weighings come from the server in pages of 30 (older pages when
 * the chart reaches its start) and are kept in the local table, which also serves the page
 * offline. From here the user weighs on a Bluetooth scale (NewWeightMeasureActivity), adds a
 * weighing by hand (HandAddBodyDataActivity, result 1001), manages the history
 * (HistoryRecordActivity, result 1234), compares two days (SelectDateDialog, DataCompareActivity)
 * and sets the clothing weight.
 */
@Route(path = "/module_health/WeightFatActivity")
public class WeightFatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent to the server as "num", the number of weighings asked for in one page.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * These request codes only tell the started screens apart; onActivityResult ignores them and
     * reloads after any of them returns, whatever the result code.
     */
    private static final int REQUEST_HISTORY = 1;
    private static final int REQUEST_ADD = 2;
    private static final int REQUEST_MEASURE = 3;
    /**
     * Indexed by a weighing's numeric type in deviceNames, so types 0 to 4 get a name and any
     * other type gets none.
     */
    private static final String[] DEVICE_NAMES = {"清华同方", "体重秤", "体脂秤", "体成分仪", "手动添加"};

    /**
     * Both are set in onCreate before the first showLocal, which reads them.
     */
    private DBManager dbManager;
    private int userId;
    /**
     * Weighings on the chart, oldest first.
     */
    private final ArrayList<WeightFatInfo> weighings = new ArrayList<>();
    private WeightFatView weightFatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_fat);
        StatusBarCompat.compat(this, 0);
        // The spacer view is sized to the real status bar height so the content starts below the
        // bar after StatusBarCompat.compat.
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        dbManager = DBManager.getInstance(this);
        userId = LoginInfoSp.getInstance(this).getUserId();
        int[] clickable = {R.id.iv_back, R.id.iv_history, R.id.tv_compare, R.id.tv_clothing, R.id.tv_add_manual, R.id.tv_measure};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        weightFatView = findViewById(R.id.weight_fat_view);
        // The chart reports selected positions, which index into weighings, and asks for more data
        // when it is scrolled to its end.
        weightFatView.setOnFoodDateChangedListener(new WeightFatView.OnDateChangedListener() {
            @Override
            public void dateWheelChanged(int position) {
                // Positions outside the current list are ignored rather than read.
                if (position >= 0 && position < weighings.size()) {
                    showWeighing(weighings.get(position));
                }
            }

            @Override
            public void getMoreData() {
                // With nothing shown there is no last weighing to page from, so no request is
                // made.
                if (!weighings.isEmpty()) {
                    // The last entry's recordtime becomes the upper bound of the next page, and
                    // addOlder appends that page after it.
                    loadPage(weighings.get(weighings.size() - 1).getRecordtime(), false);
                }
            }
        });
        // Stored weighings are drawn first so the screen fills without waiting; the server load
        // below then redraws from the table once its rows are stored.
        showLocal();
        // One second past the current epoch second, so a weighing stamped in this very second
        // still lies before the bound.
        loadPage(System.currentTimeMillis() / 1000 + 1, true);
    }

    private void showLocal() {
        weighings.clear();
        // Rebuilt from scratch: the list is cleared above, so a redraw never keeps pages loaded
        // earlier.
        addOlder(dbManager.query30TypeInfo(userId, System.currentTimeMillis() / 1000 + 1));
        // With no stored weighings, the no-data text replaces the data layout and the chart is
        // left untouched.
        if (weighings.isEmpty()) {
            findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_have_data).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        findViewById(R.id.ll_have_data).setVisibility(View.VISIBLE);
        weightFatView.setBarChartData(weighings);
        // A fresh list always selects position 0 and shows that same entry below the chart.
        weightFatView.setClickPosition(0);
        showWeighing(weighings.get(0));
    }

    /** The chart draws the first weighing on the right, so they are kept newest first, older ones after them. */
    private void addOlder(List<WeightFatInfo> newestFirst) {
        weighings.addAll(newestFirst);
    }

    private void showWeighing(WeightFatInfo info) {
        float weight = info.getWeight();
        // BMI comes from this weighing's weight and the height kept in the login info; a
        // non-positive result is shown as "--", and the band text is still taken from
        // HealthUtils.getBmiGrade.
        float bmi = HealthUtils.getBmi(weight, LoginInfoSp.getInstance(this).getHeight());
        ((TextView) findViewById(R.id.tv_record_time)).setText(DateUtil.getDateStr("yyyy/MM/dd HH:mm", info.getRecordtime() * 1000L));
        ((TextView) findViewById(R.id.tv_weight_value)).setText(weight + "kg");
        ((TextView) findViewById(R.id.tv_fat_value)).setText(info.getFatPercent() < 0 ? "--" : info.getFatPercent() + "%");
        ((TextView) findViewById(R.id.tv_bmi_value)).setText(bmi > 0 ? String.valueOf(bmi) : "--");
        ((TextView) findViewById(R.id.tv_bmi_grade)).setText(HealthUtils.getBmiGrade(bmi));
        TextView sources = findViewById(R.id.tv_sources);
        // A null or "--" device name hides the source line; rows stored from "list1" carry "QHTF"
        // and so always show one.
        if (info.getDevicename() == null || "--".equals(info.getDevicename())) {
            sources.setVisibility(View.GONE);
        } else {
            sources.setVisibility(View.VISIBLE);
            sources.setText(String.format(getString(R.string.data_source_text), info.getDevicename()));
        }
    }

    /**
     * Asks the server for up to 30 weighings before timestamp (epoch seconds) and stores them; a
     * fresh load redraws the chart, an older page is put in front.
     */
    private void loadPage(long timestamp, boolean fresh) {
        if (!NetworkUtils.isConnected()) {
            // Offline, a fresh load has nothing to add to what showLocal already drew, while an
            // older page can only come from the table.
            if (!fresh) {
                List<WeightFatInfo> older = dbManager.query30TypeInfo(userId, timestamp);
                if (!older.isEmpty()) {
                    addOlder(older);
                    weightFatView.setBarChartData(weighings);
                }
            }
            return;
        }
        // The shared base parameters get the page size and the upper time bound added.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("num", PAGE_SIZE);
        params.put("timestamp", timestamp);
        new ApiImpl().getWeightFatData(new CallBack<GetWeightFatDataResponse>(this) {
            @Override
            public void onNext(GetWeightFatDataResponse response) {
                // The typed response is written back to JSON and read as a map, so both lists are
                // handled as plain field maps.
                Map<String, Object> map = JsonUtil.GsonToMap(JsonUtil.GsonString(response));
                if (map != null) {
                    // Rows are stored before any redraw, because both branches below read from the
                    // table and not from the response.
                    storeRows(rows(map.get("list1")), true);
                    storeRows(rows(map.get("list")), false);
                }
                // A fresh load rebuilds the whole list from the table, so new weighings and server
                // ids show at once.
                if (fresh) {
                    showLocal();
                } else {
                    List<WeightFatInfo> older = dbManager.query30TypeInfo(userId, timestamp);
                    // a glide held at the oldest end asks for the same page on each frame; only
                    // the first answer, while that weighing is still the oldest shown, is added
                    if (!older.isEmpty() && !weighings.isEmpty() && weighings.get(weighings.size() - 1).getRecordtime() == timestamp) {
                        addOlder(older);
                        weightFatView.setBarChartData(weighings);
                    }
                }
            }
        }, params);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object list) {
        // Anything that is not a list, including a missing key, becomes an empty list, so
        // storeRows stores nothing for it.
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /**
     * Keeps the server's weighings in the local table as the history screen does: "list1" holds
     * the Tsinghua Tongfang scale's weighings (type "0"), "list" the others.
     */
    private void storeRows(List<Map<String, Object>> rows, boolean qinghua) {
        for (Map<String, Object> row : rows) {
            // String.valueOf turns a missing field into the text "null", which then takes part in
            // the lookups below.
            String recordtime = String.valueOf(row.get("recordtime"));
            String dataId = String.valueOf(row.get("id"));
            // A row with the same time and server id is already stored, so it is skipped.
            if (dbManager.queryIsExistInfo(userId, recordtime, dataId)) {
                continue;
            }
            // A stored row with the same time but no match on the id only gets the server id
            // attached; its other fields stay as stored.
            WeightFatInfo exist = dbManager.queryExistInfo(userId, recordtime);
            if (exist != null) {
                exist.setDataId(dataId);
                dbManager.updateWeightFatInfo(exist);
                continue;
            }
            // recordtime is read as epoch seconds and multiplied by 1000 for the formatter.
            long seconds = Long.parseLong(recordtime);
            String time = DateUtil.getDateStr("yyyy/MM/dd HH:mm", seconds * 1000);
            // The pattern "yyyy/MM/dd HH:mm" splits on the space into day and clock parts, and the
            // day part splits into year, month and day, giving dateYM "yyyy/MM" and dateMD
            // "MM/dd".
            String[] day = time.split(" ")[0].split("/");
            WeightFatInfo info = new WeightFatInfo();
            info.setDateYM(day[0] + "/" + day[1]);
            info.setDateMD(day[1] + "/" + day[2]);
            info.setDateTime(time.split(" ")[1]);
            info.setRecordtime(seconds);
            info.setUserid(userId);
            Object fat = row.get("fatPercent");
            // A null or empty fat rate is stored as -1, which showWeighing shows as "--".
            info.setFatPercent(fat == null || "".equals(fat) ? -1f : DataParseUtil.StringToFloat(String.valueOf(fat)));
            // Rows from "list1" get type "0" and device name "QHTF"; other rows keep the type and
            // device name the server sent.
            info.setType(qinghua ? "0" : String.valueOf(row.get("type")));
            info.setDevicename(qinghua ? "QHTF" : (String) row.get("devicename"));
            info.setWeight(DataParseUtil.StringToFloat(String.valueOf(row.get("weight"))));
            info.setClothingWeight(DataParseUtil.StringToFloat(String.valueOf(row.get("clothing_weight"))));
            info.setDataId(dataId);
            dbManager.insertWeightFatInfo(info);
        }
    }

    /**
     * The kinds of device the shown weighings came from, as the compare dialog names them.
     */
    private String deviceNames() {
        // The LinkedHashSet drops repeats and keeps first-seen order, so types 1, 0, 1 give the
        // names at indexes 1 and 0.
        Set<String> names = new LinkedHashSet<>();
        for (WeightFatInfo info : weighings) {
            // The type string is parsed to an int so it can index DEVICE_NAMES; out-of-range
            // values are skipped.
            int type = DataParseUtil.StringToInt(info.getType());
            if (type >= 0 && type < DEVICE_NAMES.length) {
                names.add(DEVICE_NAMES[type]);
            }
        }
        // The names go to the dialog as a JSON array string.
        return JsonUtil.GsonString(new ArrayList<>(names));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_history) {
            startActivityForResult(new Intent(this, HistoryRecordActivity.class), REQUEST_HISTORY);
        } else if (id == R.id.tv_compare) {
            // The dialog gets this screen's tag and the device names built from the weighings
            // shown now.
            new SelectDateDialog(this, R.style.commonDialog_style, "WeightFatActivity", deviceNames()).show();
        } else if (id == R.id.tv_clothing) {
            // Started without a request code, so returning from clothing settings does not reload
            // the chart.
            startActivity(new Intent(this, SettingClothingWeightActivity.class));
        } else if (id == R.id.tv_add_manual) {
            Intent intent = new Intent(this, HandAddBodyDataActivity.class);
            // Tells the manual-add screen it was opened from here.
            intent.putExtra("fromWhere", "0");
            startActivityForResult(intent, REQUEST_ADD);
        } else if (id == R.id.tv_measure) {
            startActivityForResult(new Intent(this, NewWeightMeasureActivity.class), REQUEST_MEASURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chart is redrawn from the table first and then refreshed from the server, as in
        // onCreate.
        showLocal();
        loadPage(System.currentTimeMillis() / 1000 + 1, true);
    }
}

/*
 * Shows the user's blood sugar readings on a scrolling chart, the picked reading's value, unit,
 * grade and tags, and three sugar articles. showLocal draws stored data first. loadPage then asks
 * the server for 30 readings before a timestamp, stores them with storeRows and redraws from the
 * database. When the chart reaches its end, the oldest reading's time becomes the cursor for the
 * next page. The readings list, the picked reading and serverRows are shared by the chart
 * callbacks, the reading panel and the editors opened from it. Changing the meal tag, or a change
 * reported by an opened screen, reloads from the start.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetBloodSugarDataResponse;
import com.lorrero.dascom.lib_http.response.GetSugarArticleListResponse;
import com.lorrero.dascom.lib_http.response.SugarAnalyseDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodSugarArticleAdapter;
import com.lorrero.dascom.module_health.databinding.ActivityBloodSugarBinding;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.view.BloodSugarView;
import com.lorrero.dascom.module_health.view.GlucoseTypePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Blood sugar (health card 4): the readings of one meal tag (all by default) on a sliding chart,
 * the picked reading with its grade, analysis and tags, and sugar articles. Readings come from
 * the server in pages of 30 (older pages when the chart reaches its start) and are kept in the
 * local database, which also serves the page offline. From here the user filters by meal tag,
 * edits a reading's tags (BloodSugarSetActivity, result 1232), manages the history
 * (SugarHistoryRecordActivity, result 1234), adds a reading by hand (HandAddBodyDataActivity,
 * result 1001) or uploads from a Bluetooth meter.
 */
@Route(path = "/module_health/BloodSugarActivity")
public class BloodSugarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number of readings asked of the server per page.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * These codes are only passed to startActivityForResult; onActivityResult decides by result
     * code, not by these.
     */
    private static final int REQUEST_SET = 1;
    private static final int REQUEST_HISTORY = 2;
    private static final int REQUEST_ADD = 3;
    /**
     * Index i is the name of currentTag i. tagIndex returns indexes in the same order, so a pop-up
     * choice maps straight to both.
     */
    private static final String[] TAG_NAMES = {"全部", "夜间", "空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后"};

    private ActivityBloodSugarBinding binding;
    private DBManager dbManager;
    private int userId;
    /**
     * "0" shows every meal tag; "1" to "7" one tag.
     */
    private String currentTag = "0";
    /**
     * Readings on the chart, oldest first.
     */
    private final ArrayList<BloodSugarInfo> readings = new ArrayList<>();
    /**
     * The server's rows by "type_recordtime": they carry the sport and medicine tags that the
     * local table does not keep.
     */
    private final Map<String, Map<String, Object>> serverRows = new HashMap<>();
    /**
     * The reading shown in the panel; it is null while the chart is empty, and then the set and
     * analyse actions do nothing.
     */
    private BloodSugarInfo selected;
    private GlucoseTypePop typePop;
    private List<GetSugarArticleListResponse.ListBean> articles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodSugarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dbManager = DBManager.getInstance(this);
        userId = LoginInfoSp.getInstance(this).getUserId();
        initView();
        // Stored readings are shown first, so the page has data before, or without, the network
        // answer; the fresh load then redraws from the database.
        showLocal();
        // Epoch seconds, the same unit as recordtime, because the cursor check in loadPage
        // compares the two directly.
        loadPage(System.currentTimeMillis() / 1000, true);
        loadArticles();
    }

    private void initView() {
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, binding.bloodSugarBackgroundView, binding.bloodSugarBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, binding.bloodSugarBackgroundView, binding.bloodSugarBackgroundImage);
            }
        });
        binding.ivBack.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
        binding.rlGlucoseType.setOnClickListener(this);
        binding.tvAddManual.setOnClickListener(this);
        binding.rlAddAuto.setOnClickListener(this);
        binding.tvSugarSet.setOnClickListener(this);
        binding.rlSugarDetail.setOnClickListener(this);
        binding.tvSugarDetail.setOnClickListener(this);
        binding.tvMoreArticle.setOnClickListener(this);
        binding.tvGlucoseType.setText(TAG_NAMES[0]);
        binding.bloodSugarView.setTag(currentTag);
        binding.bloodSugarView.setOnFoodDateChangedListener(new BloodSugarView.OnDateChangedListener() {
            @Override
            public void dateWheelChanged(int pos) {
                // Out-of-range positions are ignored rather than throwing.
                if (pos >= 0 && pos < readings.size()) {
                    showReading(readings.get(pos));
                }
            }

            @Override
            public void getMoreData() {
                if (!readings.isEmpty()) {
                    // The last reading in the list is the oldest shown, and its record time is the
                    // cursor for the next older page; with no readings, nothing is asked.
                    loadPage(readings.get(readings.size() - 1).getRecordtime(), false);
                }
            }
        });
        binding.lvArticle.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes articles, the same list given to the adapter in loadArticles.
            GetSugarArticleListResponse.ListBean bean = articles.get(position);
            Intent intent = new Intent(this, ArticleContentActivity.class);
            intent.putExtra("nextPageUrl", bean.getUrl());
            intent.putExtra("essayAid", bean.getAid());
            intent.putExtra("shareUrl", bean.getUrl());
            intent.putExtra("ShareImg", bean.getPicurl());
            intent.putExtra("ShareInfo", bean.getTitle());
            startActivity(intent);
        });
        typePop = new GlucoseTypePop(this, v -> {
            // A choice sets the tag filter, redraws the chart from stored readings of that tag and
            // reloads from now. An unknown view id keeps the filter, and the pop-up closes either
            // way.
            int index = tagIndex(v.getId());
            if (index >= 0) {
                currentTag = String.valueOf(index);
                binding.tvGlucoseType.setText(TAG_NAMES[index]);
                binding.bloodSugarView.setTag(currentTag);
                showLocal();
                loadPage(System.currentTimeMillis() / 1000, true);
            }
            typePop.dismiss();
        });
    }

    /**
     * Maps a pop-up view to its tag number, 0 to 7, or to -1 for any other view.
     */
    private static int tagIndex(int viewId) {
        int[] ids = {R.id.tv_base, R.id.tv_night, R.id.tv_emptystomach, R.id.tv_afterbreakfast,
                R.id.tv_beforelunch, R.id.tv_afterlunch, R.id.tv_beforedinner, R.id.tv_afterdinner};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the newest stored readings of the current tag.
     */
    private void showLocal() {
        long now = System.currentTimeMillis() / 1000 + 1;
        List<BloodSugarInfo> list = "0".equals(currentTag)
                ? dbManager.query30BloodSugarInfo(userId, now)
                : dbManager.query30TagSugarInfo(userId, currentTag, now);
        // Clearing before adding makes this a full replace, dropping older pages loaded earlier.
        readings.clear();
        addOlder(list);
        updateChart();
    }

    /**
     * Adds readings older than those shown (the database gives them newest first). The chart draws
     * the first reading on the right, so they are kept newest first, older ones after them.
     */
    private void addOlder(List<BloodSugarInfo> newestFirst) {
        readings.addAll(newestFirst);
    }

    private void updateChart() {
        if (readings.isEmpty()) {
            binding.rlNoData.setVisibility(View.VISIBLE);
            binding.rlBloodSugar.setVisibility(View.GONE);
            // The tag hint shows only while a single tag is filtered, so an empty "all" view shows
            // just the no-data layout.
            binding.tvTagNoData.setVisibility("0".equals(currentTag) ? View.GONE : View.VISIBLE);
            selected = null;
            return;
        }
        binding.rlNoData.setVisibility(View.GONE);
        binding.tvTagNoData.setVisibility(View.GONE);
        binding.rlBloodSugar.setVisibility(View.VISIBLE);
        binding.bloodSugarView.setBarChartData(readings);
        // Each redraw picks index 0, the newest reading, and shows it in the panel.
        binding.bloodSugarView.setClickPosition(0);
        showReading(readings.get(0));
    }

    private void showReading(BloodSugarInfo info) {
        selected = info;
        String unit = HealthUtils.getSugarUnit(info.getType());
        String grade = HealthUtils.getSugarGrade(info.getType(), info.getTag(), info.getData());
        binding.tvSugarValue.setText(String.valueOf(info.getData()));
        binding.tvSugarUnit.setText(unit);
        binding.tvSugarTime.setText(DateUtil.getDateStr("yyyy/MM/dd HH:mm", info.getRecordtime() * 1000L));
        binding.tvSugarLevel.setText(grade);
        // Type "1" is a glucose reading, labelled by its meal tag; any other type is labelled as
        // glycated haemoglobin.
        binding.tvSugarMeat.setText("1".equals(info.getType()) ? HealthUtils.getSugarTagName(info.getTag()) : "糖化血红蛋白");
        binding.hpvSugar.setBarChartData(info.getType(), info.getTag(), info.getData());
        // The key is the type and the record time joined by an underscore: type 1 at second 1000
        // gives "1_1000". A reading the server has not returned in this session has no row, so its
        // tags show empty.
        Map<String, Object> row = serverRows.get(info.getType() + "_" + info.getRecordtime());
        binding.tvSugarActive.setText(sportText(rowTag(row, "sporttag")));
        binding.tvSugarMedicine.setText(medicineText(rowTag(row, "medicinetag")));
    }

    /**
     * A sport or medicine tag of a server row, "0" (not marked) when the row or tag is missing.
     */
    private static String rowTag(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        // A missing row or key gives "0", and a present value is turned into text. sportText then
        // maps "1" to before exercise, "2" to after exercise and anything else to empty.
        return value == null ? "0" : String.valueOf(value);
    }

    private static String sportText(String tag) {
        return "1".equals(tag) ? "运动前" : "2".equals(tag) ? "运动后" : "";
    }

    private static String medicineText(String tag) {
        return "1".equals(tag) ? "服药前" : "2".equals(tag) ? "服药后" : "";
    }

    /**
     * Asks the server for up to 30 readings of the current tag before timestamp (epoch seconds),
     * stores them and shows them: a fresh load replaces the chart, an older page is put in front.
     */
    private void loadPage(long timestamp, boolean fresh) {
        // Offline, a fresh load stops here because the caller has already drawn stored readings.
        // An older page comes from the database instead and is appended only when it has rows.
        if (!NetworkUtils.isConnected()) {
            if (!fresh) {
                List<BloodSugarInfo> older = "0".equals(currentTag)
                        ? dbManager.query30BloodSugarInfo(userId, timestamp)
                        : dbManager.query30TagSugarInfo(userId, currentTag, timestamp);
                if (!older.isEmpty()) {
                    addOlder(older);
                    binding.bloodSugarView.setBarChartData(readings);
                }
            }
            return;
        }
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("num", PAGE_SIZE);
        map.put("timestamp", timestamp);
        map.put("tag", currentTag);
        new ApiImpl().getBloodSugarData(new CallBack<GetBloodSugarDataResponse>(this) {
            @Override
            public void onNext(GetBloodSugarDataResponse response) {
                // The typed response is turned back into JSON and read as maps, so each row keeps
                // every field, including the sport and medicine tags.
                List<Map<String, Object>> rows = parseRows(JsonUtil.GsonString(response));
                storeRows(rows);
                if (fresh) {
                    // A fresh load redraws from the database, which now holds the server rows, so
                    // the chart is rebuilt from the stored readings.
                    showLocal();
                } else {
                    // The older page is read back from the database with the same cursor rather
                    // than from the reply, so stored rows and server rows come back together in
                    // one query.
                    List<BloodSugarInfo> older = "0".equals(currentTag)
                            ? dbManager.query30BloodSugarInfo(userId, timestamp)
                            : dbManager.query30TagSugarInfo(userId, currentTag, timestamp);
                    // a drag or glide held at the oldest end asks for the same page again; only
                    // the first answer, while that reading is still the oldest shown, is added
                    if (!older.isEmpty() && !readings.isEmpty() && readings.get(readings.size() - 1).getRecordtime() == timestamp) {
                        addOlder(older);
                        binding.bloodSugarView.setBarChartData(readings);
                    }
                }
            }
        }, map);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> parseRows(String json) {
        Map<String, Object> map = JsonUtil.GsonToMap(json);
        Object list = map == null ? null : map.get("list");
        // A missing reply, a missing list or a list field of another type gives an empty list, so
        // nothing is stored.
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /**
     * Keeps the server's readings in the local table, matched by type and record time as the
     * history screen does; a known reading only takes the server's id and tag.
     */
    private void storeRows(List<Map<String, Object>> rows) {
        for (Map<String, Object> row : rows) {
            String recordtime = String.valueOf(row.get("recordtime"));
            String type = String.valueOf(row.get("type"));
            String tag = String.valueOf(row.get("tag"));
            String id = String.valueOf(row.get("id"));
            // Every server row is remembered, new or already known, so the panel and the tag
            // editor can read its tags.
            serverRows.put(type + "_" + recordtime, row);
            BloodSugarInfo exist = dbManager.querySugarExistInfo(userId, type, recordtime);
            // A reading already stored for this type and time keeps its value and only takes the
            // server's id and meal tag.
            if (exist != null) {
                exist.setDataId(id);
                exist.setTag(tag);
                dbManager.updateBloodSugarInfo(exist);
                continue;
            }
            // A missing recordtime or data field turns into the text "null", which fails to parse
            // and throws.
            long seconds = Long.parseLong(recordtime);
            String time = DateUtil.getDateStr("yyyy/MM/dd HH:mm", seconds * 1000);
            // The "yyyy/MM/dd HH:mm" text is split at the space and at the slashes. day holds
            // year, month and day; dateYM is year/month, dateMD is month/day and dateTime is the
            // HH:mm part.
            String[] day = time.split(" ")[0].split("/");
            BloodSugarInfo info = new BloodSugarInfo();
            info.setDateYM(day[0] + "/" + day[1]);
            info.setDateMD(day[1] + "/" + day[2]);
            info.setDateTime(time.split(" ")[1]);
            info.setRecordtime(seconds);
            info.setUserid(userId);
            info.setTag(tag);
            info.setType(type);
            info.setData(Float.parseFloat(String.valueOf(row.get("data"))));
            info.setDataId(id);
            dbManager.insertBloodSugarInfo(info);
        }
    }

    private void loadArticles() {
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(this);
        // Asks for the first page of three articles of type "2".
        maps.put("page", 0);
        maps.put("num", 3);
        maps.put("type", "2");
        new ApiImpl().getSugarArticleList(new CallBack<GetSugarArticleListResponse>(this) {
            @Override
            public void onNext(GetSugarArticleListResponse response) {
                // A null list is treated as empty, which hides the article section.
                articles = response.getList() == null ? new ArrayList<>() : response.getList();
                if (articles.isEmpty()) {
                    binding.llArticle.setVisibility(View.GONE);
                } else {
                    binding.llArticle.setVisibility(View.VISIBLE);
                    binding.lvArticle.setAdapter(new BloodSugarArticleAdapter(BloodSugarActivity.this, articles));
                }
            }
        }, maps);
    }

    private void openAnalyse() {
        if (selected == null) {
            return;
        }
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("id", selected.getDataId());
        map.put("type", selected.getType());
        // The type is copied before the request, so the result uses the type of the reading sent
        // even if the user picks another reading meanwhile.
        String type = selected.getType();
        new ApiImpl().getSugarAnalyseData(new CallBack<SugarAnalyseDataResponse>(this) {
            @Override
            public void onNext(SugarAnalyseDataResponse response) {
                Intent intent = new Intent(BloodSugarActivity.this, BloodSugarAnalyseActivity.class);
                intent.putExtra("nextPageUrl", response.getUrl());
                intent.putExtra("from", type);
                startActivity(intent);
            }
        }, map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_history) {
            startActivityForResult(new Intent(this, SugarHistoryRecordActivity.class), REQUEST_HISTORY);
        } else if (id == R.id.rl_glucose_type) {
            typePop.showPopupWindow(binding.rlGlucoseType);
        } else if (id == R.id.tv_add_manual) {
            Intent intent = new Intent(this, HandAddBodyDataActivity.class);
            // Opened for a result; a result code of 1001 makes onActivityResult reload.
            intent.putExtra("fromWhere", "2");
            startActivityForResult(intent, REQUEST_ADD);
        } else if (id == R.id.rl_add_auto) {
            ARouter.getInstance().build("/module_health/activity/NewBleSugarUploadActivity").navigation();
        } else if (id == R.id.tv_sugar_set) {
            openSet();
        } else if (id == R.id.rl_sugar_detail || id == R.id.tv_sugar_detail) {
            openAnalyse();
        } else if (id == R.id.tv_more_article) {
            Intent intent = new Intent(this, SelectSugarArticleActivity.class);
            intent.putExtra("title", "血糖知识");
            startActivity(intent);
        }
    }

    /**
     * Opens the tag editor of the picked reading: a glucose reading ("from" "1") edits its meal
     * tag, another its sport and medicine tags.
     */
    private void openSet() {
        if (selected == null) {
            return;
        }
        Map<String, Object> row = serverRows.get(selected.getType() + "_" + selected.getRecordtime());
        Intent intent = new Intent(this, BloodSugarSetActivity.class);
        // recordtime is in seconds and DateUtil takes milliseconds, hence the multiplication by
        // 1000L.
        intent.putExtra("time", DateUtil.getDateStr("yyyy/MM/dd HH:mm", selected.getRecordtime() * 1000L));
        intent.putExtra("value", String.valueOf(selected.getData()));
        intent.putExtra("tag", selected.getTag());
        // Both tags come from the server row, and are "0" when none is known.
        intent.putExtra("sporttag", rowTag(row, "sporttag"));
        intent.putExtra("medicinetag", rowTag(row, "medicinetag"));
        intent.putExtra("id", selected.getDataId());
        intent.putExtra("from", selected.getType());
        intent.putExtra("recordTime", String.valueOf(selected.getRecordtime()));
        startActivityForResult(intent, REQUEST_SET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of three results counts as a change: 1232 with isChange "changeSuccess", 1234 with
        // isDelete true, or 1001 with no extras needed. The request code is not checked.
        boolean changed = (resultCode == 1232 && data != null && "changeSuccess".equals(data.getStringExtra("isChange")))
                || (resultCode == 1234 && data != null && data.getBooleanExtra("isDelete", false))
                || resultCode == 1001;
        if (changed) {
            // Stored readings are redrawn at once, then the server is asked again from now.
            showLocal();
            loadPage(System.currentTimeMillis() / 1000, true);
        }
    }
}

/*
 * Shows one week of AI sport history at a time, as a chart plus a list of scored sessions.
 * onCreate reads the user id and loads the week containing the current time in seconds. Each load
 * sends a "week" history request tagged with actionType. A success fills recordList, switches
 * between the list and the empty view, and feeds the chart. A horizontal fling on the chart
 * animates it out, loads the neighbouring week using leftTimestamp or rightTimestamp from the last
 * response, then animates it back. isLoading blocks new flings while a request is in flight.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.dialog.AiRecordDialog;
import com.lorrero.dascom.lib_base.widget.healthdata.AiRecordWeekView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryBody;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.squat.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AI深蹲历史记录页面
 */
public class AiSquatRecordActivity extends BaseActivity {

    private TextView tvStatusBar;
    private ImageView ivBack;
    private AiRecordWeekView ai_record_chart;
    private RelativeLayout rl_record_list;
    private RecyclerView recyclerView;
    private TextView view_more_record;
    private TextView view_more_record_2;
    private View emptyView;
    private long monthTimestamp = 0;

    /**
     * Set to true in onSuccess when at least one history entry has a nonzero maxscore; true
     * selects the full-height content layout, false the 250dp empty layout.
     */
    private boolean isEmptyWeek = false;
    /**
     * True from the moment loadRecordData sends a request until either callback runs; onFling
     * returns false while it is set.
     */
    private boolean isLoading = false;
    /**
     * Neighbouring-week timestamps from the last successful response, or 0 when the server sent
     * none; each swipe handler does nothing unless its value is above 0.
     */
    private Long leftTimestamp = 0L;
    private Long rightTimestamp = 0L;

    private int userId;
    /**
     * Stays 0 unless the AI_SPORT_TYPE extra matches one of the three codes checked in
     * initListeners.
     */
    private int actionType = 0;
    /**
     * Seconds timestamp of the last requested week; 0 before the first load, in which case the
     * date dialogs fall back to the current time.
     */
    private Long selectTime = 0L;
    private String aiSportType;

    private RecordAdapter adapter;
    /**
     * The adapter is built on this same list, which is cleared and refilled in place;
     * onRecordItemClick indexes it by adapter position.
     */
    private List<AiSquatHistoryResponse.HistoryBean> recordList = new ArrayList<>();

    private GestureDetector gestureDetector;
    /**
     * Fling thresholds: minimum horizontal distance in pixels and minimum horizontal speed in
     * pixels per second.
     */
    private static final int SWIPE_THRESHOLD = 30;
    private static final int SWIPE_VELOCITY_THRESHOLD = 50;

    private View squatBackgroundView;
    private ImageView squatBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_record);

        StatusBarCompat.compat(this, Color.TRANSPARENT);

        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);

        // initListeners must run before setupRecyclerView and loadRecordData, because it sets
        // aiSportType for the adapter and actionType for the request body.
        initViews();
        initListeners();
        setupRecyclerView();

        userId = LoginInfoSp.getInstance(this).getUserId();
        loadRecordData(System.currentTimeMillis() / 1000);

        // Applies the current background once, then observes later changes; observe(this) ties the
        // observer to this activity's lifecycle.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, squatBackgroundView, squatBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, newBgConfig -> {
            if (newBgConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(newBgConfig, squatBackgroundView, squatBackgroundImage);
            }
        });
    }

    private void initViews() {
        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        ivBack = findViewById(R.id.iv_back);
        ai_record_chart = findViewById(R.id.ai_record_chart);
        rl_record_list = findViewById(R.id.rl_record_list);
        recyclerView = findViewById(R.id.recycler_view);
        view_more_record = findViewById(R.id.view_more_record);
        view_more_record_2 = findViewById(R.id.view_more_record_2);
        emptyView = findViewById(R.id.empty_view);
    }

    private void initListeners() {
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        // Maps the three sport codes to actionType 1, 2 and 3; any other value, including a
        // missing extra, keeps 0.
        if ("17".equals(aiSportType))
            actionType = 1;
        else if ("18".equals(aiSportType))
            actionType = 2;
        else if ("19".equals(aiSportType))
            actionType = 3;

        ivBack.setOnClickListener(v -> finish());

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep tracking the gesture, so it can
                // report onFling later.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null when the down event was not seen; flings are also ignored while a
                // week is loading.
                if (e1 == null || isLoading) {
                    return false;
                }

                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // A fling counts only if it is mostly horizontal and passes both thresholds. For
                // example, diffX -80, diffY 20 and velocityX -400 gives a left swipe, which loads
                // rightTimestamp.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX < 0) {
                            onSwipeLeft();
                        } else {
                            onSwipeRight();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // 处理与父容器的手势冲突
        ai_record_chart.setOnTouchListener((v, event) -> {
            // The start point of the gesture is kept in view tags: the default tag holds X and the
            // tag keyed by R.id.iv_back holds Y. Once a move is more horizontal than vertical, the
            // parent is asked not to intercept, so the drag stays with the chart.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If no start point was recorded, the current point is used, so both deltas
                    // are 0 and the parent keeps intercepting.
                    float startX = v.getTag() != null ? (Float) v.getTag() : event.getX();
                    float startY = v.getTag(R.id.iv_back) != null ? (Float) v.getTag(R.id.iv_back) : event.getY();
                    float deltaX = Math.abs(event.getX() - startX);
                    float deltaY = Math.abs(event.getY() - startY);

                    if (deltaX > deltaY) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    v.setTag(null);
                    v.setTag(R.id.iv_back, null);
                    break;
            }

            // The start point is stored after the switch, so a new ACTION_DOWN is recorded fresh
            // and the tags are cleared again on up or cancel.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setTag(event.getX());
                v.setTag(R.id.iv_back, event.getY());
            }

            // Every event is passed to the fling detector; returning true consumes all touches on
            // the chart.
            gestureDetector.onTouchEvent(event);
            return true;
        });

        view_more_record.setOnClickListener(v -> {
            // selectTime is in seconds and is scaled to milliseconds for formatting; a value of 0
            // means the current date is used.
            String dateStr = DateUtil.getDateStr("yyyy-MM-dd", selectTime == 0 ?
                    System.currentTimeMillis() : selectTime * 1000);

            // 获取屏幕宽高
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            // The dialog is sized from the screen metrics, anchored to the bottom, and shown with
            // the slide animation style, starting at the selected week's date.
            AiRecordDialog dialog = new AiRecordDialog(AiSquatRecordActivity.this, screenWidth, screenHeight);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            dialog.show(dateStr);
            // The timestamp the dialog returns is passed as monthTimestamp to the more-records
            // screen, together with the sport type.
            dialog.backData(timestamp -> {
                Intent intent = new Intent(this, AiSquatMoreRecordActivity.class);
                intent.putExtra("monthTimestamp", timestamp);
                intent.putExtra("AI_SPORT_TYPE", aiSportType);
                startActivity(intent);
            });
        });

        // Same behaviour as the first more-records button, so the dialog can be opened from either
        // entry point.
        view_more_record_2.setOnClickListener(v -> {
            String dateStr = DateUtil.getDateStr("yyyy-MM-dd", selectTime == 0 ?
                    System.currentTimeMillis() : selectTime * 1000);

            // 获取屏幕宽高
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            AiRecordDialog dialog = new AiRecordDialog(AiSquatRecordActivity.this, screenWidth, screenHeight);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            dialog.show(dateStr);
            dialog.backData(timestamp -> {
                Intent intent = new Intent(this, AiSquatMoreRecordActivity.class);
                intent.putExtra("monthTimestamp", timestamp);
                intent.putExtra("AI_SPORT_TYPE", aiSportType);
                startActivity(intent);
            });
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordAdapter(this, recordList, aiSportType);
        // The callback gives the record item and its adapter position; the position is used again
        // to read the matching day entry from recordList.
        adapter.setOnItemClickListener((item, position) -> {
            onRecordItemClick(item, position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadRecordData(long timestamp) {
        // Non-positive timestamps are ignored, so a week with no neighbour never triggers a
        // request.
        if (timestamp <= 0) {
            return;
        }
        // selectTime changes before any response arrives, so the dialogs use the requested week
        // even if the request fails.
        selectTime = timestamp;
        isLoading = true;
        AiSquatHistoryBody body = new AiSquatHistoryBody(userId, "week", timestamp, actionType);
        ApiImpl apiImpl = new ApiImpl();

        apiImpl.aiSquatHistory(new BaseCallBack<AiSquatHistoryResponse>(AiSquatRecordActivity.this) {
            @Override
            public void onSuccess(AiSquatHistoryResponse result) {
                isLoading = false;
                if (result != null) {
                    // A missing neighbour becomes 0, which turns off swiping in that direction.
                    leftTimestamp = result.getLeft() != null ? result.getLeft() : 0;
                    rightTimestamp = result.getRight() != null ? result.getRight() : 0;
                    isEmptyWeek = false;

                    // An empty history, an empty list or a null result all end in the 250dp empty
                    // layout.
                    if (result.getHistory() != null && !result.getHistory().isEmpty()) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_record_list.getLayoutParams();
                        List<AiSquatHistoryResponse.HistoryBean> historyList = result.getHistory();

                        // Only entries with a nonzero maxscore are listed. For example, 7 day
                        // entries with 2 scored gives a list of 2 and the full-height content
                        // layout.
                        recordList.clear();
                        for (AiSquatHistoryResponse.HistoryBean historyBean : historyList) {
                            if (historyBean.getMaxscore() != 0) {
                                recordList.add(historyBean);
                                isEmptyWeek = true;
                            }
                        }

                        if (isEmptyWeek) {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            rl_record_list.setLayoutParams(layoutParams);
                            showContent();
                            adapter.setData(recordList);
                        } else {
                            layoutParams.height = Utils.dp2Px(250);
                            rl_record_list.setLayoutParams(layoutParams);
                            showEmpty();
                        }

                        // The server list is reversed in place after filtering, so the chart gets
                        // the reversed order while recordList keeps the server order.
                        Collections.reverse(historyList);
                        ai_record_chart.setCurrentCount(historyList);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_record_list.getLayoutParams();
                        layoutParams.height = Utils.dp2Px(250);
                        rl_record_list.setLayoutParams(layoutParams);
                        showEmpty();
                    }
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_record_list.getLayoutParams();
                    layoutParams.height = Utils.dp2Px(250);
                    rl_record_list.setLayoutParams(layoutParams);
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the neighbour timestamps keep their previous values, so swipes still
                // go to the weeks known before the request.
                super.onError(e);
                isLoading = false;
                showEmpty();
                ToastUtils.showCommonToastBg("加载记录失败");
            }
        }, body);
    }

    private void onRecordItemClick(AiSquatHistoryResponse.RecordItem item, int position) {
        // The date comes from the day entry in recordList, and the other values from the tapped
        // record; each null is replaced with a default before being passed to the report screen.
        AiSquatHistoryResponse.HistoryBean historyBean = recordList.get(position);
        Intent intent = new Intent(this, AiSquatReportActivity.class);
        intent.putExtra("trainingDate", historyBean.getDate() != null ? historyBean.getDate() : "");
        intent.putExtra("trainingIndex", item.getTotal() != null ? item.getTotal() : 0);
        intent.putExtra("score", item.getScore() != null ? item.getScore() : 0);
        intent.putExtra("completedCount", item.getSquats() != null ? item.getSquats() : 0);
        intent.putExtra("duration", item.getTimes() != null ? item.getTimes() : "00:00:00");
        // kcal is converted to float, so the report reads calories as a float extra.
        intent.putExtra("calories", item.getKcal() != null ? item.getKcal().floatValue() : 0.0f);
        intent.putExtra("coin", item.getCoin() != null ? item.getCoin() : 0);
        intent.putExtra("days", item.getDays() != null ? item.getDays() : 0);
        intent.putExtra("time", item.getTime() != null ? item.getTime() : "");
        intent.putExtra("AI_SPORT_TYPE", aiSportType);
        startActivity(intent);
    }

    /**
     * Only the first more-records button is shown or hidden here; view_more_record_2 keeps its
     * layout visibility.
     */
    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        view_more_record.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        view_more_record.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The chart slides left and fades out over 150ms. The end action then moves it to the right
     * edge, starts loading rightTimestamp, and slides it back in. The load is asynchronous, so new
     * data may arrive after the slide-in finishes.
     */
    private void onSwipeLeft() {
        if (rightTimestamp != null && rightTimestamp > 0) {
            ai_record_chart.animate()
                    .translationX(-ai_record_chart.getWidth())
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        ai_record_chart.setTranslationX(ai_record_chart.getWidth());
                        loadRecordData(rightTimestamp);
                        ai_record_chart.animate()
                                .translationX(0)
                                .alpha(1f)
                                .setDuration(150)
                                .start();
                    })
                    .start();
        }
    }

    /**
     * Mirror of onSwipeLeft: the chart slides out to the right, re-enters from the left, and loads
     * leftTimestamp.
     */
    private void onSwipeRight() {
        if (leftTimestamp != null && leftTimestamp > 0) {
            ai_record_chart.animate()
                    .translationX(ai_record_chart.getWidth())
                    .alpha(0f)
                    .setDuration(150)
                    .withEndAction(() -> {
                        ai_record_chart.setTranslationX(-ai_record_chart.getWidth());
                        loadRecordData(leftTimestamp);
                        ai_record_chart.animate()
                                .translationX(0)
                                .alpha(1f)
                                .setDuration(150)
                                .start();
                    })
                    .start();
        }
    }
}

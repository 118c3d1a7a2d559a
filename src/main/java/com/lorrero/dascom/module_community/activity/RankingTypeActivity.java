/*
 * Shows a ranking menu screen: it prepares DBManager, sizes the status-bar spacer and wires the
 * rule-explanation, back, daily-ranking and health-index-ranking buttons. Both rankings are
 * started for a result with Constants.ACTIVITY_CODE, and when either returns RESULT_OK this screen
 * sets RESULT_OK as its own result.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.module_community.R;

//排行榜社区
public class RankingTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_type);
        // DBManager.getInstance is called with this context before any view setup, and its return
        // value is not used.
        DBManager.getInstance(this);
        StatusBarCompat.compat(this, 0);
        TextView status_bar_view = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        status_bar_view.setLayoutParams(layoutParams);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.iv_back);
        TextView ranking_rule_explain = findViewById(R.id.ranking_rule_explain);
        TextView tv_step_rank = findViewById(R.id.tv_step_rank);
        TextView tv_health_rank = findViewById(R.id.tv_health_rank);

        tvTitle.setText("排行榜");
        ranking_rule_explain.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, RankRewardExplainActivity.class));
        });
        img_back.setOnClickListener(view -> {
            finish();
        });

        //每日榜
        tv_step_rank.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, EveryDayRankingActivity.class);
            // Both ranking screens use the same request code, so onActivityResult treats them
            // alike.
            startActivityForResult(intent, Constants.ACTIVITY_CODE);
        });

        //健康指数排行
        tv_health_rank.setOnClickListener(v -> {
            Intent eveRankIntent = new Intent(mActivity, HealthIndexRankActivity.class);
            startActivityForResult(eveRankIntent, Constants.ACTIVITY_CODE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result is set and the screen stays open, so its caller receives RESULT_OK when
        // the user later leaves this screen.
        if (resultCode == RESULT_OK && requestCode == Constants.ACTIVITY_CODE) {
            setResult(RESULT_OK,new Intent());
        }
    }
}

/*
 * Shows a results panel after a training session that stays hidden until `show` is called. `init`
 * inflates the layout, caches the child views and routes the close and save buttons to optional
 * listeners. Callers first call `setBackgroundImage` with a sport type string to choose the layout
 * variant. They then call `show` with the totals, which fills the headline count and five stat
 * rows and makes the panel visible. The listeners only forward clicks, so hiding the panel on
 * close or save is left to the caller through `dismiss`.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;

/**
 * 训练完成数据展示组件
 */
public class AllGroupsCompleteView extends FrameLayout {

    private Button btnSave;
    private ImageView ivClose;
    private View contentContainer;
    private ImageView sport_icon, ai_bottom_image, ai_squat_view;
    private TextView tv_squat_num,tv_squat_title,tv_squat_unit;
    /**
     * Each row holds `iv_icon`, `tv_value`, `tv_unit` and `tv_desc` children, which `setDataItem`
     * looks up inside that row and skips if absent.
     */
    private View itemScore, itemGroupCount, itemDuration, itemCalories, itemCoins;

    /**
     * Both listeners may stay null; a click is then simply ignored.
     */
    private OnCloseClickListener closeClickListener;
    private OnSaveClickListener saveClickListener;

    public AllGroupsCompleteView(Context context) {
        super(context);
        init(context);
    }

    public AllGroupsCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AllGroupsCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this with attach=true makes the inflated layout a child of this FrameLayout, so
        // the `findViewById` calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_all_groups_complete, this, true);

        contentContainer = findViewById(R.id.content_container);
        ai_bottom_image = findViewById(R.id.ai_bottom_image);
        sport_icon = findViewById(R.id.sport_icon);
        ivClose = findViewById(R.id.iv_close);
        ai_squat_view = findViewById(R.id.ai_squat_view);
        tv_squat_title  = findViewById(R.id.tv_squat_title);
        tv_squat_num  = findViewById(R.id.tv_squat_num);
        tv_squat_unit = findViewById(R.id.tv_squat_unit);
        btnSave = findViewById(R.id.btn_save);

        // 数据项视图
        itemScore = findViewById(R.id.item_score);
        itemGroupCount = findViewById(R.id.item_group_count);
        itemDuration = findViewById(R.id.item_duration);
        itemCalories = findViewById(R.id.item_calories);
        itemCoins = findViewById(R.id.item_coins);

        // 设置关闭按钮点击事件
        ivClose.setOnClickListener(v -> {
            // The field is read at click time, so a listener set after `init` still receives
            // clicks.
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            }
        });

        // 设置保存按钮点击事件
        btnSave.setOnClickListener(v -> {
            if (saveClickListener != null) {
                saveClickListener.onSaveClick();
            }
        });

        // 默认隐藏
        setVisibility(GONE);
    }

    /**
     * Only the three string values matched below change anything; any other value, including null,
     * leaves the layout as it is. The casts require both images to sit directly inside a
     * RelativeLayout, otherwise a ClassCastException is thrown.
     */
    public void setBackgroundImage(String sport_type) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ai_bottom_image.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsSquat = (RelativeLayout.LayoutParams) ai_squat_view.getLayoutParams();
        if("17".equals(sport_type)){//深蹲
            sport_icon.setVisibility(View.VISIBLE);
            tv_squat_title.setText("本次训练成绩");
            tv_squat_num.setVisibility(View.VISIBLE);
            tv_squat_unit.setVisibility(View.VISIBLE);
            // The margins differ per branch so that each branch's ornament drawable lines up with
            // the panel.
            layoutParams.topMargin = Utils.dp2Px(40);
            layoutParams.rightMargin = Utils.dp2Px(33);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_home_squat_ornament, null));
            // Aligns the end edge of `ai_squat_view` with the unit text; the last branch aligns it
            // with the title instead because the number and unit are hidden there.
            layoutParamsSquat.addRule(RelativeLayout.ALIGN_END,R.id.tv_squat_unit);
            ai_squat_view.setLayoutParams(layoutParamsSquat);
        }else if("18".equals(sport_type)){//俯卧撑
            sport_icon.setVisibility(View.GONE);
            tv_squat_title.setText("本次训练成绩");
            tv_squat_num.setVisibility(View.VISIBLE);
            tv_squat_unit.setVisibility(View.VISIBLE);
            layoutParams.topMargin = Utils.dp2Px(9);
            layoutParams.rightMargin = Utils.dp2Px(25);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_push_up_home_1, null));
            layoutParamsSquat.addRule(RelativeLayout.ALIGN_END,R.id.tv_squat_unit);
            ai_squat_view.setLayoutParams(layoutParamsSquat);
        }else if("19".equals(sport_type)){//平板支撑
            sport_icon.setVisibility(View.GONE);
            tv_squat_title.setText("本次训练成绩");
            // INVISIBLE rather than GONE keeps the space of the number and unit, so the views
            // around them do not shift.
            tv_squat_num.setVisibility(View.INVISIBLE);
            tv_squat_unit.setVisibility(View.INVISIBLE);
            layoutParams.topMargin = Utils.dp2Px(12);
            layoutParams.rightMargin = Utils.dp2Px(25);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_plank_home_1, null));
            layoutParamsSquat.addRule(RelativeLayout.ALIGN_END,R.id.tv_squat_title);
            ai_squat_view.setLayoutParams(layoutParamsSquat);
        }
    }

    /**
     * 显示训练完成数据
     * @param squatCount 深蹲数
     * @param score 训练得分
     * @param groupCount 训练组数
     * @param totalTime 训练时长（秒）
     * @param calories 热量消耗（kcal）
     * @param healthCoin 健康币（奖励）
     */
    public void show(int squatCount, int score, int groupCount, long totalTime, float calories, int healthCoin) {

        // The count is written in every case, even when the variant chosen earlier keeps this text
        // invisible.
        tv_squat_num.setText(String.valueOf(squatCount));

        // 设置数据项
        setDataItem(itemScore, R.drawable.ai_icon_defen, String.valueOf(score), "分", "训练得分");
        setDataItem(itemGroupCount, R.drawable.ai_icon_shendunzhengmian, String.valueOf(groupCount), "组", "训练组数");
        // The unit is empty because `formatDuration` already returns clock-style text.
        setDataItem(itemDuration, R.drawable.ai_icon_shichang, formatDuration(totalTime), "", "训练时长");
        // `String.valueOf` on a float always prints a decimal part, e.g. 12f gives "12.0" and
        // 35.25f gives "35.25".
        setDataItem(itemCalories, R.drawable.ai_icon_reliang, String.valueOf(calories), "kcal", "热量消耗");
        setDataItem(itemCoins, R.drawable.ai_icon_jiankangbi, String.valueOf(healthCoin), "健康币", "获得奖励");

        setVisibility(VISIBLE);
    }

    /**
     * 设置数据项
     */
    private void setDataItem(View itemView, int iconResId, String value, String unit, String desc) {
        // A missing row is skipped instead of throwing.
        if (itemView == null) return;

        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvValue = itemView.findViewById(R.id.tv_value);
        TextView tvUnit = itemView.findViewById(R.id.tv_unit);
        TextView tvDesc = itemView.findViewById(R.id.tv_desc);

        if (ivIcon != null) ivIcon.setImageResource(iconResId);
        if (tvValue != null) tvValue.setText(value);
        if (tvUnit != null) tvUnit.setText(unit);
        if (tvDesc != null) tvDesc.setText(desc);
    }

    /**
     * 格式化时长（秒转为 HH:MM:SS）
     */
    private String formatDuration(long seconds) {
        // Worked example: 3725 s gives 3725/3600 = 1 hour, (3725%3600)/60 = 125/60 = 2 minutes,
        // and 3725%60 = 5, so the result is "01:02:05".
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        // `%02d` only sets a minimum width, so 360000 s gives "100:00:00".
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * 隐藏完成视图
     */
    public void dismiss() {
        // Hiding keeps the listeners and the displayed values, so a later `show` only needs to
        // overwrite the values.
        setVisibility(GONE);
    }

    /**
     * 设置关闭按钮点击监听器
     */
    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }

    /**
     * 设置保存按钮点击监听器
     */
    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.saveClickListener = listener;
    }

    /**
     * 关闭按钮点击监听接口
     */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * 保存按钮点击监听接口
     */
    public interface OnSaveClickListener {
        void onSaveClick();
    }
}

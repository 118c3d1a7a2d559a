/*
 * Shows a modal overlay that asks whether to rest or to quit. The whole view acts as a scrim, so
 * tapping it dismisses the overlay. `dialogContainer` consumes taps, so touches inside the dialog
 * never reach that scrim handler. Both buttons dismiss the overlay first and then notify their
 * optional listener. The view starts hidden; `show` sets the texts and makes it visible, and
 * `showInParent` creates, wires, attaches and shows one in a single call.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

/**
 * 中断确认弹窗组件
 */
public class ExitConfirmView extends FrameLayout {

    private View dialogContainer;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private Button btnRest;
    private Button btnExit;

    private OnRestClickListener restClickListener;
    private OnExitClickListener exitClickListener;

    public ExitConfirmView(Context context) {
        super(context);
        init(context);
    }

    public ExitConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExitConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_exit_confirm, this, true);

        // 获取视图引用
        dialogContainer = findViewById(R.id.dialog_container);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        btnRest = findViewById(R.id.btn_rest);
        btnExit = findViewById(R.id.btn_exit);

        // 休息按钮点击
        btnRest.setOnClickListener(v -> {
            // Dismissing before the callback means a listener that calls `show` again leaves the
            // overlay visible.
            dismiss();
            if (restClickListener != null) {
                restClickListener.onRestClick();
            }
        });

        // 中断按钮点击
        btnExit.setOnClickListener(v -> {
            dismiss();
            if (exitClickListener != null) {
                exitClickListener.onExitClick();
            }
        });

        // 点击蒙层关闭
        setOnClickListener(v -> dismiss());

        // 阻止弹窗内部点击穿透
        dialogContainer.setOnClickListener(v -> {
            // 消费事件，不传递到父View
        });

        setVisibility(GONE);
    }

    /**
     * 设置旋转角度（为 true 时弹窗旋转 -90 度）
     */
    public void setRotation(boolean isVertical) {
        // This overloads `View.setRotation(float)` rather than overriding it and rotates only the
        // dialog container. Passing false leaves any existing rotation in place.
        if (isVertical) {
            dialogContainer.setRotation(-90);
        }
    }

    /**
     * 显示弹窗
     * @param title 标题文字
     * @param subtitle 副标题文字
     * @param restText 休息按钮文字
     */
    public void show(String title, String subtitle, String restText) {
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        btnRest.setText(restText);
        setVisibility(VISIBLE);
    }

    /**
     * 显示弹窗（使用默认文案）
     */
    public void show() {
        // Delegates to the three-argument `show` with fixed texts.
        show("还未完成目标，足够数量的训练才能起到更好的锻炼效果哦！",
                "未完成目标的训练将不计入训练次数。",
                "休息一下,继续训练");
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * 设置休息按钮点击监听
     */
    public void setOnRestClickListener(OnRestClickListener listener) {
        this.restClickListener = listener;
    }

    /**
     * 设置中断按钮点击监听
     */
    public void setOnExitClickListener(OnExitClickListener listener) {
        this.exitClickListener = listener;
    }

    /**
     * 静态方法：直接添加到父布局并显示
     */
    public static ExitConfirmView showInParent(FrameLayout parent, String title, String subtitle,
                                                String restText, OnRestClickListener restListener,
                                                OnExitClickListener exitListener) {
        // The view uses the parent's context, and the listeners are set before it is shown so the
        // first click already reaches them.
        ExitConfirmView view = new ExitConfirmView(parent.getContext());
        view.setOnRestClickListener(restListener);
        view.setOnExitClickListener(exitListener);
        // Each call adds a new instance to the parent; keep the returned view to remove it later.
        parent.addView(view);
        view.show(title, subtitle, restText);
        return view;
    }

    /**
     * 休息按钮点击监听接口
     */
    public interface OnRestClickListener {
        void onRestClick();
    }

    /**
     * 中断按钮点击监听接口
     */
    public interface OnExitClickListener {
        void onExitClick();
    }
}

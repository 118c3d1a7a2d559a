/*
 * Shows an overlay that asks the user to save or discard before exiting. show sets the texts and
 * makes the overlay visible, and each button hides it before calling its listener. A tap outside
 * the dialog container dismisses it without calling either listener. showInParent creates, wires
 * and adds a new instance in a single call.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.module_health.R;

/**
 * 未保存退出确认弹窗
 * 样式独立，不继承 DialogFragment
 */
public class UnsavedExitConfirmView extends FrameLayout {
    
    private View dialogContainer;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private Button btnSaveExit;
    private Button btnDiscardExit;
    
    private OnSaveExitClickListener saveExitClickListener;
    private OnDiscardExitClickListener discardExitClickListener;
    
    public interface OnSaveExitClickListener {
        void onSaveExitClick();
    }
    
    public interface OnDiscardExitClickListener {
        void onDiscardExitClick();
    }
    
    public UnsavedExitConfirmView(@NonNull Context context) {
        super(context);
        init(context);
    }
    
    public UnsavedExitConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public UnsavedExitConfirmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_unsaved_exit_confirm, this, true);
        
        dialogContainer = findViewById(R.id.dialog_container);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        btnSaveExit = findViewById(R.id.btn_save_exit);
        btnDiscardExit = findViewById(R.id.btn_discard_exit);
        
        // Dismissing before the callback means the overlay is already hidden when the listener
        // leaves the screen or shows other UI. With no listener set, the click only dismisses.
        btnSaveExit.setOnClickListener(v -> {
            dismiss();
            if (saveExitClickListener != null) {
                saveExitClickListener.onSaveExitClick();
            }
        });
        
        btnDiscardExit.setOnClickListener(v -> {
            dismiss();
            if (discardExitClickListener != null) {
                discardExitClickListener.onDiscardExitClick();
            }
        });
        
        // 点击背景关闭弹窗
        setOnClickListener(v -> dismiss());
        
        // 防止点击弹窗内容区域时关闭
        dialogContainer.setOnClickListener(v -> {
            // 消费点击事件，不冒泡到父视图
        });
        
        // Starts hidden. The empty listener above gives the container its own click handler, so
        // taps inside it stop there instead of reaching the root listener that dismisses.
        setVisibility(GONE);
    }
    
    /**
     * 设置弹窗旋转角度（用于横屏适配）
     * @param isLandscape 是否为横屏模式
     */
    public void setRotation(boolean isLandscape) {
        // Overloads View.setRotation(float) by parameter type. true turns only the dialog
        // container by -90 degrees, and false leaves its current rotation unchanged.
        if (isLandscape) {
            dialogContainer.setRotation(-90f);
        }
    }
    
    /**
     * 显示弹窗
     * @param title 保存标题
     * @param subtitle 保存描述
     */
    public void show(String title, String subtitle) {
        // The texts passed in replace the previous ones on every call, so one instance can be
        // shown with different wording.
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        setVisibility(VISIBLE);
    }
    
    /**
     * 显示弹窗（使用默认文本）
     */
    public void show() {
        show("训练记录未保存", "退出后本次训练记录将不会保存，确定要退出吗？");
    }
    
    /**
     * 隐藏弹窗
     */
    public void dismiss() {
        // Only hides, so the view stays in its parent with its listeners and show can reuse it.
        setVisibility(GONE);
    }
    
    /**
     * 设置保存并退出按钮点击监听器
     */
    public void setOnSaveExitClickListener(OnSaveExitClickListener listener) {
        this.saveExitClickListener = listener;
    }
    
    /**
     * 设置确认退出按钮点击监听器（不保存）
     */
    public void setOnDiscardExitClickListener(OnDiscardExitClickListener listener) {
        this.discardExitClickListener = listener;
    }
    
    /**
     * 在父容器中快速显示弹窗
     * @param parent 父容器
     * @param title 保存标题
     * @param subtitle 保存描述
     */
    public static UnsavedExitConfirmView showInParent(
            FrameLayout parent,
            String title,
            String subtitle,
            OnSaveExitClickListener saveListener,
            OnDiscardExitClickListener discardListener) {
        
        // Each call adds a new instance to parent. Keep the returned view and call show on it to
        // reuse it. Listeners are set before the view is added and shown, so no click arrives
        // unhandled.
        UnsavedExitConfirmView view = new UnsavedExitConfirmView(parent.getContext());
        view.setOnSaveExitClickListener(saveListener);
        view.setOnDiscardExitClickListener(discardListener);
        parent.addView(view);
        view.show(title, subtitle);
        return view;
    }
}

/*
 * Shows the post-set share page, with a share button and a close button that each forward to a
 * listener registered by the caller. The view starts hidden. show and dismiss only toggle its
 * visibility, so one instance and its listeners can be reused across sets.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.module_health.R;

/**
 * 分组分享页面自定义View
 * 用于在AI运动页面中显示分组分享页面，包含分享按钮和关闭按钮
 */
public class GroupShareView extends FrameLayout {
    
    private ImageView btn_share_squat;
    private ImageView iv_close;
    
    private OnShareClickListener shareClickListener;
    private OnCloseClickListener closeClickListener;
    
    public interface OnShareClickListener {
        void onShareClick();
    }
    
    public interface OnCloseClickListener {
        void onCloseClick();
    }
    
    public GroupShareView(@NonNull Context context) {
        super(context);
        init(context);
    }
    
    public GroupShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public GroupShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_group_share, this, true);
        
        btn_share_squat = findViewById(R.id.btn_share_squat);
        iv_close = findViewById(R.id.iv_close);
        
        // Both buttons only forward to their listeners and neither hides the page, so a listener
        // must call dismiss to close it. Clicks before a listener is set are ignored.
        btn_share_squat.setOnClickListener(v -> {
            if (shareClickListener != null) {
                shareClickListener.onShareClick();
            }
        });
        
        iv_close.setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            }
        });
        
        setVisibility(GONE);
    }
    
    /**
     * 显示分组分享页面
     */
    public void show() {
        setVisibility(VISIBLE);
    }
    
    /**
     * 隐藏分组分享页面
     */
    public void dismiss() {
        setVisibility(GONE);
    }
    
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
    }
    
    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }
}

/*
 * A dialog built from a caller-supplied layout with the common dialog style, with setters that
 * find fixed ids in that layout to fill one or two message lines and an optional icon.
 * setContentView runs in the constructor, so the layout must contain the ids each setter uses
 * before that setter is called.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * SimpleHUD用的提示框：图标加一两行文字，居中显示在半透明背景上。
 */
public class SimpleHUDDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from the static createDialog factories.
     */
    private SimpleHUDDialog(Context context, int layoutResId) {
        super(context, R.style.commonDialog_style);
        setContentView(layoutResId);
    }

    public static SimpleHUDDialog createDialog(Context context, int layoutResId) {
        return new SimpleHUDDialog(context, layoutResId);
    }

    /**
     * 遮罩式提示框（加载中/加载失败，由SimpleHUD按loadingFailed选图标和文字），样式相同
     */
    public static SimpleHUDDialog createDialog(Context context, int layoutResId, String loadingFailed) {
        return new SimpleHUDDialog(context, layoutResId);
    }

    public void setMessage(String message) {
        TextView msgView = findViewById(R.id.simplehud_message);
        msgView.setText(message);
        // Null or empty text hides the line with GONE, so it takes no space and the remaining
        // content stays centred.
        msgView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message, String message1) {
        // The first line goes through the single-message setter, so both lines follow the same
        // hide-when-empty rule.
        setMessage(message);
        TextView msgView1 = findViewById(R.id.simplehud_message1);
        msgView1.setText(message1);
        msgView1.setVisibility(message1 == null || message1.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * @param resId 图标，0为不显示图标
     */
    public void setImage(Context context, int resId) {
        // The icon is looked up on every call, so changing resId later swaps or hides the same
        // ImageView.
        ImageView image = findViewById(R.id.simplehud_image);
        if (resId == 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        }
    }
}

/*
 * Draws a download progress bar with a text line under it, and is redrawn whenever progress or
 * text changes. setProgress shows sizes as "current/total" in megabytes, while setMergeText
 * replaces that line with any message. Both call postInvalidate, so they may be called from a
 * background thread.
 */
package com.lorrero.dascom.module_train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 视频资源下载进度条：进度条下方显示 "已下载/总大小"，合成时显示合成提示
 */
public class DownloadProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String text = "";

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }

    /**
     * @param progress 百分比
     * @param total    总大小（MB）
     * @param current  已下载（MB）
     */
    public void setProgress(int progress, double total, double current) {
        // Clamps to 0..100, so 120 draws a full bar and -5 an empty one.
        this.progress = Math.max(0, Math.min(progress, 100));
        // One decimal each, for example current 12.34 and total 50 give "12.3M/50.0M".
        text = String.format(Locale.getDefault(), "%.1fM/%.1fM", current, total);
        postInvalidate();
    }

    public void setMergeText(String mergeText) {
        text = mergeText;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar fills the top quarter of the view's height, and the text uses a third of the
        // height as its size.
        float barHeight = getHeight() / 4f;
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRect(0, 0, getWidth(), barHeight, paint);
        paint.setColor(Color.parseColor("#56CBA9"));
        // With width 400 px and progress 25, the filled part is 400 * 25 / 100 = 100 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, barHeight, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() / 3f);
        // The baseline is raised by the font's descent so the text's lower parts stay inside the
        // view.
        canvas.drawText(text, getWidth() / 2f, getHeight() - paint.descent(), paint);
    }
}

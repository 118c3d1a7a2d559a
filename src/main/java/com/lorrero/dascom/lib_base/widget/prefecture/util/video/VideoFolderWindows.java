/*
 * Bottom folder-list popup, focusable and dismissed by an outside touch. setListSize sizes it by
 * row count, capped at half the screen height, and showAtLocation2 shows it.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的视频文件夹列表窗口，高度随文件夹数变化（最多占屏幕的一半）。
 */
public class VideoFolderWindows extends PopupWindow {

    private final Context mContext;

    public VideoFolderWindows(Context context, View contentView) {
        // The final true makes the popup focusable, so it takes key events such as Back.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        // An opaque white background is set together with outside-touchable so that touches
        // outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
    }

    /**
     * 按文件夹数设置窗口高度
     */
    public void setListSize(int count) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Each row counts as 72 dp. Example at density 3.0: 216 px per row; a 2340 px screen caps
        // the height at 1170 px. So 3 folders give 648 px, 10 folders give min(1170, 2160) = 1170
        // px, and 0 folders still give one row, 216 px.
        int rowHeight = (int) (72 * density);
        int maxHeight = mContext.getResources().getDisplayMetrics().heightPixels / 2;
        setHeight(Math.min(maxHeight, Math.max(1, count) * rowHeight));
    }

    /**
     * 在parent的窗口里按gravity和偏移显示
     */
    public void showAtLocation2(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}

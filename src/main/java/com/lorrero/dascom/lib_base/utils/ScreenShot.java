/*
 * Saves a PNG of an activity's window without the status bar. takeScreenShot copies the decor
 * view's drawing cache and crops off the top inset; shoot writes the result to the given file
 * after creating its parent folders.
 */
package com.lorrero.dascom.lib_base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图
 */
public class ScreenShot {
    public ScreenShot() {
    }

    public static void shoot(Activity activity, File file) {
        // A null file returns without capturing anything.
        if (file == null) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 40 has no effect. Only FileNotFoundException
            // is caught here, and other exceptions leave the method.
            boolean compressed = ScreenShot.takeScreenShot(activity).compress(Bitmap.CompressFormat.PNG, 40, fos);
            System.out.println(compressed);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed whether or not writing succeeded.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height. For example, a 1080x2340
        // screen with top 72 gives a 1080x2268 bitmap that starts at row 72.
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return b;
    }

}

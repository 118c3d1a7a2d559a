/*
 * Captures an Activity's window as a PNG file. shoot prepares the target directory and stream.
 * takeScreenShot renders the decor view through its drawing cache and crops off the status bar,
 * and shoot then writes the result and closes the stream.
 */
package com.lorrero.dascom.home.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 屏幕截图
 * 
 * 
 */
public class ScreenShot {

    /**
     * 对当前Activity界面截图
     * @param activity 要截图的界面
     * @param filePath 图片保存路径
     */
    public static void shoot(Activity activity, File filePath) {
        // A null path returns without taking any capture.
        if (filePath == null)
            return;
        
        //如果目录不存在，创建目录
        if(filePath.getParentFile() != null && !filePath.getParentFile().exists()){
            // The result of mkdirs is not checked; if the directory still doesn't exist, the
            // stream below throws FileNotFoundException, which is only printed.
            filePath.getParentFile().mkdirs();
        }
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            if (null != fos) {
                // 图片压缩质量为40
                boolean bool = ScreenShot.takeScreenShot(activity).compress(
                        Bitmap.CompressFormat.PNG, 40, fos);
                System.out.println(bool);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed here even when compress throws.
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

    /**
     * 将当前Activity界面截图
     * @param activity 要截图的界面
     * @return Bitmap
     */
    private static Bitmap takeScreenShot(Activity activity) {

        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        // 必须调用此方法，否则不会生成缓存
        view.buildDrawingCache();

        // The cropped copy b is made from this cache bitmap before destroyDrawingCache runs.
        Bitmap bitmap = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // For example, with a 1080x1920 display and frame.top of 72, the crop starts at y = 72
        // with height 1848; a size larger than the cache bitmap makes createBitmap throw
        // IllegalArgumentException.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width,
                height - statusBarHeight);
        // 销毁缓存信息
        view.destroyDrawingCache();

        return b;
    }

}

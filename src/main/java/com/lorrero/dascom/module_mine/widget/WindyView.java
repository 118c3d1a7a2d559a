/*
 * A full-size view that draws one bitmap at (left, top) and, on a background thread, moves it
 * right by dx pixels per tick, wrapping it to just off the left edge once it passes the view's
 * width. The worker thread only changes left and posts an empty message, and the Handler calls
 * invalidate on the thread that built the view, which then runs onDraw. isStartThread(true) has to
 * come before move(); otherwise the runnable finds isMove false and ends at once. The running flag
 * is static, so isStartThread(false) on any instance ends the loop of every instance.
 */
package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

public class WindyView extends View {

    /**
     * 移动距离
     **/
    private int dx = 1;

    // 图片左边距
    private volatile int left;
    // 图片上边距
    private int top;
    /**
     * Static, so shared by all instances; it is read on each loop pass of every worker thread.
     */
    private static volatile boolean IsRunning = true;
    // 显示图片
    private Bitmap bitmap;
    private boolean isMove;
    // 图片移动线程
    private Thread thread;
    private int sleepTime;
    private Handler handler;
    CancelListener listener;

    public WindyView(Context context, Drawable drawable, int x, int y, int dalaTime) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bitmap = drawableToBitamp(drawable);
        left = x;
        top = y;
        sleepTime = dalaTime;
        // The no-argument Handler binds to the looper of the constructing thread, and the message
        // content is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                invalidate();
            }
        };
    }

    /**
     * @param context
     * @param bitmapId 图片Id
     * @param x        左边间距
     * @param y        上边间距
     * @param dalaTime 更新时间间隔
     */
    public WindyView(Context context, int bitmapId, int x, int y, int dalaTime) {
        super(context);
        /** 设置可布局相对于父类布局 **/
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /** 初始化图片 **/
        bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
        left = x;
        top = y;
        sleepTime = dalaTime;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                /** 重新Drawable View **/
                invalidate();
            }
        };
    }


    private  Bitmap drawableToBitamp(Drawable drawable) {
    	// Only a BitmapDrawable works here; any other Drawable fails the cast with a
    	// ClassCastException.
    	BitmapDrawable bd = (BitmapDrawable) drawable;
    	Bitmap bitmap = bd.getBitmap();
    	return bitmap;
    	}
    
    
    
    
    /**
     * 启动图片移动
     */
    public void move() {
    	/** 判断是否需要启动相对应的线程 **/
    	if (thread == null || !thread.isAlive()) {
            // A Thread can be started only once, so a fresh one is made when the last has ended
            // and a running one is left as it is.
            thread = new Thread(runnable);
    	}
        // The listener is handed the runnable on every call, even when the thread is already
        // running.
        if(listener!=null){
        	listener.cancel(runnable);
        }
        // A thread still alive from an earlier call is not NEW, so calling move again does not
        // start a second loop.
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }

    Runnable runnable = new Runnable() {
        public void run() {

            /** 判断是否线程工作 **/
            if (isMove) {
                while (IsRunning) {
                    /** 如果图片已经超出边界设置初始位置 **/
                    if (bitmap != null) {
                    	// Example: view width 500, bitmap width 80; when left reaches 501 it is
                    	// set to -80, and the step below makes it -79, so the image slides back in
                    	// from the left.
                    	if (left > getWidth()){
                    		left = -bitmap.getWidth();
                    	}
                    }
                    left = left + dx;
                    /** 发布更新通知 **/
                    handler.sendMessage(handler.obtainMessage());
                    // sleepTime is in milliseconds per step; with dx 1 and 20 ms the image moves
                    // about 50 pixels a second.
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * 判断是否启动线程
     *
     * @param isBoolean
     */
    public void isStartThread(boolean isBoolean) {
        this.isMove = isBoolean;
        // Setting false stops every running loop after its current sleep, since the flag is
        // static.
        IsRunning = isBoolean;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /** 绘制图片 **/
        canvas.drawBitmap(bitmap, left, top, null);
    }

	public CancelListener getListener() {
		return listener;
	}

	public void setListener(CancelListener listener) {
		this.listener = listener;
	}

	public interface CancelListener{
		void cancel( Runnable runnable);
	};
}

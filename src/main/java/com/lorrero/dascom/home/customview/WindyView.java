/*
 * Draws one bitmap at a fixed top offset and slides it rightward on a background thread, wrapping
 * it back to just off the left edge. The worker adds dx to left every sleepTime milliseconds and
 * posts a message whose handler calls invalidate, so onDraw repaints on the UI thread.
 * isStartThread(true) must come before move(), or the runnable returns at once.
 */
package com.lorrero.dascom.home.customview;

import android.annotation.SuppressLint;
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

import com.lorrero.dascom.home.util.LogC;

public class WindyView extends View {

	private Bitmap bitmap;
	/**
	 * Pixel position of the bitmap's top-left corner; volatile because the worker writes left
	 * while onDraw reads it.
	 */
	private volatile int left, top, sleepTime;
	private int dx = 1;
	private Thread thread;
	/**
	 * Per view; isStartThread(false) stops this view's loop and isStartThread(true) allows it
	 * again.
	 */
	private volatile boolean IsRunning = true;
	private boolean isMove;
	cancleListener listener;

	public interface cancleListener {
		void cancle(Runnable runnable);
	}

	Runnable runnable = new Runnable() {
		public void run() {
			// Read once when the thread starts; if false the thread ends without moving anything.
			if (isMove) {
				while (IsRunning) {
					// restart from the left once the bitmap has scrolled past the right edge
					if (null != bitmap && left > getWidth()) {
						// Example: a 50-pixel-wide bitmap in a 400-pixel view resets at left 401
						// to -50, then steps to -49, so it re-enters fully hidden.
						left = -bitmap.getWidth();
					}
					left += dx;
					// Only the UI thread may draw, so the worker just posts a message.
					handler.sendMessage(handler.obtainMessage());
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public WindyView(Context context, int drawbleId, int left, int top,
			int sleepTime) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		bitmap = BitmapFactory.decodeResource(getResources(), drawbleId);
		this.left = left;
		this.top = top;
		this.sleepTime = sleepTime;
	}

	@SuppressLint("HandlerLeak")
	public WindyView(Context context, Drawable drawable, int left, int top,
			int sleepTime) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		bitmap = drawableToBitamp(drawable);
		this.left = left;
		this.top = top;
		this.sleepTime = sleepTime;
	}

	private Bitmap drawableToBitamp(Drawable drawable) {
		// A Drawable that is not a BitmapDrawable throws ClassCastException here.
		BitmapDrawable bd = (BitmapDrawable) drawable;
		Bitmap bitmap = bd.getBitmap();
		return bitmap;
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			invalidate();
		};
	};

	public void move() {

		if (thread == null || !thread.isAlive()) {
			thread = new Thread(runnable);
		}

		if (listener != null) {
			// The listener gets the runnable on every call, even when the thread is already
			// running.
			listener.cancle(runnable);
		}
		// A Thread can be started only once, so a fresh one is made when the last has ended and
		// a running one is left as it is.
		if (thread.getState() == Thread.State.NEW) {
			thread.start();
		}
	}

	public void isStartThread(boolean isMove) {
		this.isMove = isMove;
		if (!isMove) {
			IsRunning = false;
			LogC.v("windyview", "解除线程·······");

		} else {
			IsRunning = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bitmap, left, top, null);
	}

	public cancleListener getListener() {
		return listener;
	}

	public void setListener(cancleListener listener) {
		this.listener = listener;
	}
}

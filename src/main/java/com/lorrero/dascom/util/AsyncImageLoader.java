/*
 * Loads bitmaps from URLs off the calling thread and keeps them in an in-memory map keyed by URL.
 * loadDrawable returns a cached bitmap at once. Otherwise it returns null, downloads on a
 * five-thread pool, stores the result and posts the callback through a Handler. That Handler is
 * tied to the Looper of the thread that built the loader, so the loader must be constructed on a
 * Looper thread. The map is guarded by synchronizing on itself because pool threads write it while
 * callers read it.
 */
package com.lorrero.dascom.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片异步操作类
 *
 */
public class AsyncImageLoader {

	// 图片缓存
	private HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();

	// 线程池
	private ExecutorService executorService = Executors.newFixedThreadPool(5);

	// 通过handler更新UI
	private final Handler handler = new Handler();

	public AsyncImageLoader() {
		super();
	}

	/**
	 * 得到图片缓存
	 */
	public Bitmap loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		// 如果缓存过就会从缓存中取出数据
		synchronized (imageCache) {
		if (imageCache.containsKey(imageUrl)) {
			Bitmap bmp = imageCache.get(imageUrl);
			// A failed download stores null under the URL, so a key with a null value does not
			// count as a hit and the image is fetched again.
			if (bmp != null) {
				Log.e("ImageLoader", "在缓存中找到图片了 " + imageUrl);
				return bmp;
			}
		}
		}
		// 缓存中没有图像则从网络上取出数据，并将取出的数据缓存到内存中
		executorService.submit(new Runnable() {
			public void run() {
				try {
					final Bitmap bmp = loadImageFromUrl(imageUrl);
					synchronized (imageCache) {
						imageCache.put(imageUrl, bmp);
					}
					handler.post(new Runnable() {
						public void run() {
							imageCallback.imageLoaded(bmp, imageUrl);// 通知图像已经加入缓存
						}
					});
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		});
		// A null return means the image is pending and imageLoaded will deliver it later.
		return null;
	}
	public Bitmap loadImageFromUrl_N(String headpicurl) {
		URL m;
		InputStream i = null;
		HttpURLConnection con = null;
		Bitmap bmp = null;
		Log.e("ImageLoader", "在缓存中没有找到图片 " + headpicurl);

		try {
			m = new URL(headpicurl);

			con = (HttpURLConnection) m.openConnection();
			con.setDoInput(true);
			con.connect();
			i = con.getInputStream();
			bmp =  BitmapFactory.decodeStream(i);
			i.close();
			Log.e("ImageLoader", "图片下载成功" + headpicurl);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (i != null) {
				try {
					i.close();
				} catch (IOException ignored) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
		return bmp;
	}
	/**
	 * Any error in connecting or decoding is printed and yields null rather than an exception; the
	 * finally block closes the stream and disconnects in every case.
	 */
	protected Bitmap loadImageFromUrl(String headpicurl) {
		URL m;
		InputStream i = null;
		HttpURLConnection con = null;
		Bitmap bmp = null;
		Log.e("ImageLoader", "在缓存中没有找到图片 " + headpicurl);

		try {
			m = new URL(headpicurl);

			con = (HttpURLConnection) m.openConnection();
			con.setDoInput(true);
			con.connect();
			i = con.getInputStream();
			bmp =  BitmapFactory.decodeStream(i);
			i.close();
			Log.e("ImageLoader", "图片了下载成功" + headpicurl);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (i != null) {
				try {
					i.close();
				} catch (IOException ignored) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
		return bmp;
	}

	// 回调接口
	public interface ImageCallback {
		public void imageLoaded(Bitmap drawable, String imageUrl);

	}
}

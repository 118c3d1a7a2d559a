/*
 * Loads images by URL through three tiers: a memory map of soft references, a file cache named by
 * an MD5 string of the URL, then an HTTP download on a thread pool. loadDrawable returns a cached
 * drawable at once. Otherwise it returns null and later hands the downloaded result, possibly
 * null, to ImageCallback on the caller's thread. Downloads are written to both caches. Every
 * loadDrawable call pushes back a 10-second timer that empties the memory map. The constructor
 * deletes cache files older than one day.
 */
package com.lorrero.dascom.lib_base.temp4compete.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.utils.TextUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation")
public class ImageLoader {

	private static final String TAG = "ImageLoader";// 标签
	/**
	 * 缓存图片文件夹
	 */
	private String mFileCacheDir = "/mnt/sdcard/app/image_cache/";// 缓存目录。
	/**
	 * 60·60·24·1000 = 86,400,000 ms, one day, compared against each file's last-modified age.
	 */
	private static final long CACHE_VALID_TIME = 60 * 60 * 24 * 1000;// 制定缓存一天。单位毫秒。
	/**
	 * A Handler created here binds to the constructing thread's Looper, so the loader must be
	 * built on a thread that has one.
	 */
	private final Handler purgeHandler = new Handler();// 用于释放缓存的handler
	private final Runnable purger = new Runnable() {// 清除内存缓存。
			public void run() {
				clearCache();
			}
		};

	/**
	 * 内存缓存
	 */
	private HashMap<String, SoftReference<Drawable>> imageRamCache = new HashMap<String, SoftReference<Drawable>>();// 软引用，可以被垃圾回收器回收的缓存。

	// 线程池
	private BlockingQueue mQueue = new LinkedBlockingQueue();// 阻塞队列。
	/**
	 * With an unbounded queue, the executor queues extra tasks rather than starting threads beyond
	 * the two core threads.
	 */
	private ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(2, 6, 10, TimeUnit.SECONDS, mQueue);

	public ImageLoader() {
		File file = new File(mFileCacheDir);// 新建File，添加Sdcard权限。
		if (!file.exists()) {
			file.mkdirs();
		}
		// 清理过期的文件。直接遍历文件夹，删除过期文件。
		if(file.listFiles()!= null) {
		for (File f : file.listFiles()) {
			// A file modified 25 hours ago is 90,000,000 ms old, over the limit, so it is deleted.
			if (System.currentTimeMillis() - f.lastModified() > CACHE_VALID_TIME) {
				f.delete();
			}
		}}
	}

	/**
	 * 先从缓存中获取，不然就加载图片
	 * 
	 * @param imageUrl
	 *            ：String
	 * @param imageView
	 *            ：ImageView
	 * @param imageCallback
	 *            ：ImageCallback
	 * @return Drawable
	 */
	public Drawable loadDrawable(String imageUrl, final ImageView imageView, final ImageCallback imageCallback) {
		// 每次调用就重置一次释放缓存的计时器。那么在一定时间内如果没有下一次调用就会释放掉缓存
		resetPurgeTimer();

		// The purge timer is already reset even when the URL is null.
		if (imageUrl == null)
			return null;
		// 先从缓存中获取，缓存中有就直接返回
		synchronized (imageRamCache) {
		if (imageRamCache.containsKey(imageUrl)) {
			SoftReference<Drawable> softReference = imageRamCache.get(imageUrl);// 软引用，这个引用在内存不足时可以被回收。
			// The soft reference may have been cleared under memory pressure. A null here falls
			// through to the file cache.
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		}
		// 文件缓存中获取
		Drawable drawable = getImgFromFileCache(imageUrl);
		if (drawable != null) {
			return drawable;
		}
		// 在主线程回调加载结果的handler
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				imageCallback.imageLoaded((Drawable) message.obj, imageView, imageUrl);
			}
		};
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = null;
				try {
					drawable = getDrawableFromUrl(imageUrl);// 从URL中得到Drawable
				} catch (Exception e) {
					// Exceptions and OutOfMemoryError are both logged and leave drawable null. The
					// callback below still fires, with null.
					Log.e(TAG, e.getMessage(), e);
				} catch (OutOfMemoryError e) {
					Log.e(TAG, e.getMessage(), e);
				}
				if (drawable != null) {// 顺便把下载到的图片缓存在内存
					// The map is a plain HashMap written from pool threads and the caller's thread
					// while holding its lock.
					synchronized (imageRamCache) {
						imageRamCache.put(imageUrl, new SoftReference<Drawable>(drawable));
					}
					writeImgToSDCard(imageUrl, drawable);// 写入SD卡
				}
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}
		});
		// Null here means "pending": the result comes only through imageCallback.
		return null;
	}

	/**
	 * 将drawable存到sdcard上。
	 * 
	 * @param imageUrl
	 * @param drawable
	 */
	void writeImgToSDCard(String imageUrl, Drawable drawable) {
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			// Uses the same name derivation as getImgFromFileCache, so later reads find this file.
			String fileName = TextUtil.getMD5Str(imageUrl, "32");// MD5作为文件名

			FileOutputStream outStream;
			try {
				outStream = new FileOutputStream(mFileCacheDir + fileName);

			} catch (FileNotFoundException e) {
				return;
			}
			// The drawable must be a BitmapDrawable; any other type throws ClassCastException
			// here.
			BitmapDrawable bmd = (BitmapDrawable) drawable;
			Bitmap bitmap = bmd.getBitmap();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			try {
				outStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从文件缓存中获取图片。同时存到内存，可以根据过期时间做进一步处理。
	 * 
	 * @param imageUrl
	 * @return
	 */
	public Drawable getImgFromFileCache(String imageUrl) {
		if (null == imageUrl)
			return null;
		Drawable drawable = null;
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Bitmap bitmap = null;
			try {
				// A missing or undecodable file yields null from decodeFile rather than an
				// exception.
				bitmap = BitmapFactory.decodeFile(//
						mFileCacheDir + TextUtil.getMD5Str(imageUrl, "32"));
			} catch (OutOfMemoryError e) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The retry decodes at half width and height: a 2000×1000 image becomes 1000×500,
				// a quarter of the pixels. A second OutOfMemoryError is swallowed and leaves
				// bitmap null.
				options.inSampleSize = 2;
				try {
					bitmap = BitmapFactory.decodeFile(//
							mFileCacheDir + TextUtil.getMD5Str(imageUrl, "32"), options);
				} catch (OutOfMemoryError e1) {
				}
			}
			if (bitmap == null) {
				return null;
			}
			drawable = new BitmapDrawable(bitmap);
			synchronized (imageRamCache) {
				imageRamCache.put(imageUrl, new SoftReference<Drawable>(drawable));
			}
		}
		return drawable;// 存到内存，可以根据过期时间做进一步处理。
	}

	/**
	 * 请求网络，解析，生成drawable
	 * 
	 * @param imageUrl
	 * @return
	 * @throws Exception
	 */
	Drawable getDrawableFromUrl(String imageUrl) throws Exception {
		byte[] bytes = getBytesFromUrl(imageUrl);
		if (bytes == null)
			return null;
		// Drawable.createFromStream returns null for data it cannot decode, so this method can
		// return null without throwing.
		BitmapDrawable drawable = (BitmapDrawable) byteToDrawable(bytes);
		return drawable;
	}

	/**
	 * 从URL获取字节数组
	 * 
	 * @param url
	 * @return
	 */
	byte[] getBytesFromUrl(String url) throws Exception {
		InputStream inputStream = getRequest(url);
		byte[] bytes = readInputStream(inputStream);
		return bytes;
	}

	/**
	 * byte[]转Drawable
	 * 
	 * @param bytes
	 * @return
	 */
	Drawable byteToDrawable(byte[] bytes) {
		InputStream inputStream = new ByteArrayInputStream(bytes);
		Drawable drawable = Drawable.createFromStream(inputStream, null);
		return drawable;
	}

	/**
	 * 生成圆角BitmapDrawable
	 * 
	 * @param bd
	 * @param rad
	 * @return
	 */
	BitmapDrawable toRoundCorner(BitmapDrawable bd, int rad) {
		Bitmap bitmap = bd.getBitmap();
		Bitmap bmp = toRoundCorner(bitmap, rad);
		return new BitmapDrawable(bmp);
	}

	/**
	 * 生成圆角图片
	 * 
	 * @param pixels
	 * @return Bitmap 处理后的圆角图片
	 */
	Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		// Builds a same-size ARGB_8888 copy whose corners outside the rounded rectangle are
		// transparent; pixels is both the x and y corner radius.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), //
				bitmap.getHeight(), //
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		int color = 0xff424242;
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = pixels;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps the source bitmap only where the rounded rectangle was painted, so only
		// that mask's alpha matters, not its color.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 以GET方式请求URL，成功时返回输入流，否则返回null
	 * 
	 * @param url
	 * @return
	 */
	InputStream getRequest(String url) throws Exception {
		InputStream inStream = null;
		// Null, empty or whitespace-only URLs skip the request and yield a null stream.
		if (url != null && (!url.trim().equals(""))) {
			try {
				HttpURLConnection urlCon = null;
				URL httpURL = new URL(url);
				urlCon = (HttpURLConnection) httpURL.openConnection();
				urlCon.setRequestMethod("GET");
				urlCon.setConnectTimeout(5 * 1000);
				// Only a 200 response yields a stream. Other codes and any exception from the
				// connection leave the result null.
				if (urlCon.getResponseCode() == 200) {
					inStream = urlCon.getInputStream();
				}
			} catch (Exception e) {
				inStream = null;
			}
		}
		return inStream;
	}

	/**
	 * 将输入流转为字节数组
	 * 
	 * @param inStream
	 * @return
	 * @throws Exception
	 */
	byte[] readInputStream(InputStream inStream) throws Exception {
		// A null stream from getRequest becomes null bytes, which getDrawableFromUrl turns into a
		// null drawable.
		if (inStream == null)
			return null;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024 * 4];
		int len = 0;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
		} finally {
			// The input stream is closed in finally even when a read throws.
			inStream.close();
		}

		outStream.close();
		return outStream.toByteArray();
	}

	/**
	 * 清除缓存占用
	 */
	public void clearCache() {
		synchronized (imageRamCache) {
			imageRamCache.clear();
		}
	}

	/**
	 * 重置清除计时器，在一定时间内没有再次调用就清除内存缓存
	 */
	private void resetPurgeTimer() {
		// Removing before reposting keeps at most one purge pending. Calls at 0 s and 8 s clear
		// the map at 18 s, not at 10 s.
		purgeHandler.removeCallbacks(purger);
		purgeHandler.postDelayed(purger, 10 * 1000);// 十秒后执行。
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable drawable, ImageView imageView, String imageUrl);
	}
}

/*
 * Fetches an image over HTTP on a small thread pool, saves it in a temp folder under the app's
 * data directory and hands the decoded drawable back through a callback. loadDrawable builds a
 * Handler on the caller's thread and loadImageNet queues the work on the pool. getDrawableNet then
 * does the blocking download, the file write and the decode. The result comes back to the caller's
 * thread as a message whose what is 1 on success or -1 on failure. Each instance creates its own
 * pool and makes sure the temp folder exists in the constructor.
 */
package com.lorrero.dascom.view.discussgroup.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class DownImageLoader {
    private static final String TAG = "DownImageLoader";
    /**
     * Resolves to the package folder under the system data directory plus temp, and every
     * downloaded file is written here.
     */
    private static String path = Environment.getDataDirectory().getPath()
            + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + "temp";
    private File mFile = null;
    private BlockingQueue mQueue = null;
    private ThreadPoolExecutor mExecutor = null;
    public DownImageLoader() {
        mQueue = new LinkedBlockingQueue();
        // The pool has two core threads and six at most, and idle extra threads are dropped after
        // ten seconds. Because the queue is unbounded, extra tasks wait in the queue rather than
        // starting threads beyond the core two.
        mExecutor = new ThreadPoolExecutor(2, 6, 10, TimeUnit.SECONDS, mQueue);
        mFile = new File(path);
        if (!mFile.exists()) {
            // mkdir creates only the last level, so the package folder must already exist.
            mFile.mkdir();
        }
    }

    public void loadDrawable(final String imageUrl, final String name,final GifImageView imageView, final ImageCallback imageCallback) {

        // The no-argument Handler binds to the Looper of the thread that calls loadDrawable, so
        // the callback runs on that thread and that thread needs a Looper, usually the main
        // thread.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                imageCallback.imageLoaded((Drawable) msg.obj, imageView, msg.what);
            }
        };

        Drawable drawable = null;
        // A null or empty URL skips the network and reports state -1 with a null drawable.
        if (imageUrl == null || "".equals(imageUrl)) {
            Message message = handler.obtainMessage(-1, drawable);
            handler.sendMessage(message);

        } else {
            loadImageNet(imageUrl, handler, name);
        }
    }

    private void loadImageNet(final String url, final Handler handler, final String name) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {

                Drawable drawableNet = getDrawableNet(url, name);
                if (drawableNet == null) {
                    Message message = handler.obtainMessage(-1, drawableNet);
                    handler.sendMessage(message);
                } else {
                    Message message = handler.obtainMessage(1, drawableNet);
                    handler.sendMessage(message);
                }
            }
        });
    }

    public interface ImageCallback {
        public void imageLoaded(Drawable data, ImageView imageView, int state);
    }

    public BitmapDrawable getDrawableNet(String url, String name) {
        URL myFileUrl = null;
        BitmapDrawable drawable = null;
        int readSize = 0;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Only HTTP 200 goes on to the download; any other status returns null.
            int code = conn.getResponseCode();
            if (code == 200) {
                int totalSize = conn.getContentLength();
                InputStream is = conn.getInputStream();
                if (is == null) {
                    return null;
                } else {
                    String pathName = path + "/" + name;
                    File file = new File(pathName);
                    // Any earlier file with the same name is removed, so each download starts from
                    // an empty file.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    if (file != null) {
                        BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(file));
                        try {
                            Log.i(TAG, "write file to " + file.getCanonicalPath());
                            byte[] buf = new byte[1024];
                            int len = 0;
                            while ((len = is.read(buf)) != -1) {
                                readSize += len;
                                bos.write(buf, 0, len);
                            }
                        } finally {
                            try {
                                bos.close();
                            } finally {
                                conn.disconnect();
                                is.close();
                            }
                        }
                        // A byte count that differs from the reported content length yields null
                        // even though the file was written. This includes the case where no length
                        // is reported and getContentLength gives -1.
                        if (totalSize != readSize) {
                            return null;
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeFile(file
                                    .getCanonicalPath());
                            drawable = new BitmapDrawable(bitmap);
                        }
                    } else {
                        is.close();
                        return null;
                    }

                }
            } else {
                return null;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return drawable;
    }
}

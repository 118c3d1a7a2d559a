// Stand-in for the afinal library (net.tsz.afinal), which no registry here serves:
// loads a picture from its address into a view (an ImageView's image, else the view's
// background) off the main thread, keeping a copy in memory and in a disk cache.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {
    private static FinalBitmap sInstance;

    private final File mCacheDir;
    /**
     * The memory cache is a fixed 8 MB and the loader pool a fixed three threads below. This stub
     * has none of the library's config methods for cache sizes or loader threads.
     */
    private final LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private FinalBitmap(Context context) {
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "afinalCache");
    }

    public static synchronized FinalBitmap create(Context context) {
        if (sInstance == null) {
            sInstance = new FinalBitmap(context);
        }
        return sInstance;
    }

    private File cacheFile(String uri) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
            return new File(mCacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(mCacheDir, String.valueOf(uri.hashCode()));
        }
    }

    /** The picture saved earlier for this address, or null when it was never loaded. */
    public Bitmap getBitmapFromDiskCache(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        File file = cacheFile(uri);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    private static void show(View view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /**
     * Shows loadingBitmap, then the picture once loaded, or loadFailBitmap when it can't be had.
     * A view given a new address meanwhile keeps the newer picture.
     */
    public void display(View imageView, String uri, Bitmap loadingBitmap, Bitmap loadFailBitmap) {
        if (imageView == null) {
            return;
        }
        imageView.setTag(uri);
        if (uri == null || uri.isEmpty()) {
            show(imageView, loadFailBitmap);
            return;
        }
        Bitmap cached = mMemoryCache.get(uri);
        if (cached != null) {
            show(imageView, cached);
            return;
        }
        show(imageView, loadingBitmap);
        mExecutor.execute(() -> {
            Bitmap bitmap = getBitmapFromDiskCache(uri);
            if (bitmap == null) {
                bitmap = download(uri);
            }
            if (bitmap != null) {
                mMemoryCache.put(uri, bitmap);
            }
            Bitmap result = bitmap;
            mMainHandler.post(() -> {
                if (uri.equals(imageView.getTag())) {
                    show(imageView, result != null ? result : loadFailBitmap);
                }
            });
        });
    }

    private Bitmap download(String uri) {
        File file = cacheFile(uri);
        File part = new File(file.getPath() + ".part");
        try {
            mCacheDir.mkdirs();
            try (InputStream in = new URL(uri).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            Bitmap bitmap = BitmapFactory.decodeFile(part.getPath());
            if (bitmap != null) {
                part.renameTo(file);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            part.delete();
        }
    }
}

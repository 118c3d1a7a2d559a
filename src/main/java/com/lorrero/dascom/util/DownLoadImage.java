/*
 * Downloads a cover image on AsyncTask's worker thread, writes it under coverPath() and decodes it
 * there; onPostExecute then runs on the main thread with that bitmap. On success it saves the file
 * name under "AD", deletes the earlier cover when its name differs, and sets the picture as the
 * view's background only when no earlier drawable was passed in. A null bitmap from any failed
 * step leaves the preferences, the old file and the view unchanged.
 */
package com.lorrero.dascom.util;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.lorrero.dascom.standin.BackendRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new start cover (execute(url, fileName)) into the folder the start screen reads
 * covers from, and remembers its name under "AD"; the cover it replaces is deleted. When a view
 * is given and no cover was shown before, the new one is shown on it.
 */
public class DownLoadImage extends AsyncTask<String, Void, Bitmap> {

    private final View mView;
    private final Drawable mBefore;
    private final SharedPreferences mPrefs;
    private final String mBeforeName;
    /**
     * Not final because doInBackground sets it, and onPostExecute reads it only after that has
     * run.
     */
    private String mName;

    public DownLoadImage(View view, Drawable before, SharedPreferences prefs, String beforeName) {
        mView = view;
        mBefore = before;
        mPrefs = prefs;
        mBeforeName = beforeName;
    }

    /** The folder the start screen reads covers from. */
    public static String coverPath() {
        // External storage is used only while it is mounted; otherwise the path is built under the
        // data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString() + "/download/";
        }
        return Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator
                + "com.lorrero.dascom" + File.separator + "ad" + File.separator;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // params[0] is the url and params[1] the file name; with fewer than two, this throws
        // before the try is reached.
        mName = params[1];
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(BackendRedirect.rewrite(params[0])).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200 writes nothing and returns null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            File dir = new File(coverPath());
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, mName);
            // Both streams close before the file is decoded below.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // A file that does not decode as an image returns null, which onPostExecute treats
            // like a failed download.
            return BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, early returns included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Saved before the old file is deleted, so the stored name always points at the new cover.
        mPrefs.edit().putString("AD", mName).commit();
        // An equal name means the download overwrote the same file, so deleting it would remove
        // the new cover.
        if (mBeforeName != null && !mBeforeName.equals(mName)) {
            File old = new File(coverPath(), mBeforeName);
            if (old.exists()) {
                old.delete();
            }
        }
        if (mView != null && mBefore == null) {
            mView.setBackground(new BitmapDrawable(mView.getResources(), bitmap));
        }
    }
}

package com.lorrero.dascom.lib_base.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of the app: reading, turning, scaling and compressing them, pictures of views, and
 * saving them as files. Sizes are in KB.
 */
public class PictureUtil {

    /** The picture behind a content or file uri as a file path; null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                return android.os.Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return dataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return dataColumn(context, uri, null, null);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The rotation (0, 90, 180 or 270) the camera wrote into the picture. */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned by the given degrees. */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null || angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap of the picture at path turned upright. */
    public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
        return rotaingImageView(readPictureDegree(path), bitmap);
    }

    /** The picture file, scaled down to at most 1280 pixels a side. */
    public static Bitmap decodeFile(File file) {
        return decodeSampled(file.getAbsolutePath(), 1280, 1280);
    }

    /** A small (at most 480 x 800) bitmap of the picture at path. */
    public static Bitmap getSmallBitmap(String path) {
        return decodeSampled(path, 480, 800);
    }

    /** A thumbnail (at most 300 pixels a side) of the picture file. */
    public static Bitmap getBitmapThumbnail(File file) {
        return decodeSampled(file.getAbsolutePath(), 300, 300);
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : compressBitmap(bitmap, reqWidth, reqHeight);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The size of the file in KB; 0 when it is missing. */
    public static int getImageSize(String path) {
        File file = new File(path);
        return file.exists() ? (int) (file.length() / 1024) : 0;
    }

    /** The bitmap re-encoded as a JPEG of at most maxKb. */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        byte[] bytes = compressToJpeg(bitmap, maxKb);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The picture at srcPath scaled to fit width x height and saved as a JPEG in outDirectory;
     * returns the new file's path, or srcPath when it cannot be read.
     */
    public static String compressImage(String srcPath, String outDirectory, int width, int height) {
        Bitmap bitmap = decodeSampled(srcPath, width, height);
        if (bitmap == null) {
            return srcPath;
        }
        bitmap = rotaingImageView(readPictureDegree(srcPath), compressBitmap(bitmap, width, height));
        File dir = new File(outDirectory);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, out, 90) ? out.getAbsolutePath() : srcPath;
    }

    /** The bitmap scaled down (keeping its shape) to fit width x height. */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** The bitmap saved as a JPEG of at most maxKb in the cache folder. */
    public static File compressImage2File(Bitmap bitmap, int maxKb) {
        return writeBytes(compressToJpeg(bitmap, maxKb), new File(cacheDir(), System.currentTimeMillis() + ".jpg"));
    }

    /** The picture at path saved as a JPEG of at most maxKb in the cache folder. */
    public static File compressImage2File(String path, int maxKb) {
        return compressImage2File(decodeFile(new File(path)), maxKb);
    }

    /** The bitmap saved as a JPEG of at most maxKb; index numbers the pictures of one upload. */
    public static File compressImage3File(Bitmap bitmap, int maxKb, int index) {
        return writeBytes(compressToJpeg(bitmap, maxKb), new File(cacheDir(), System.currentTimeMillis() + "_" + index + ".jpg"));
    }

    /** The bitmap saved uncompressed (JPEG quality 100); index numbers the pictures of one upload. */
    public static File saveCompressFile(Bitmap bitmap, int index) {
        File file = new File(cacheDir(), System.currentTimeMillis() + "_" + index + ".jpg");
        return writeJpeg(bitmap, file, 100) ? file : null;
    }

    /** The bitmap saved as a JPEG at path. */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return writeJpeg(bitmap, file, 100) ? file : null;
    }

    /** The bitmap saved as a PNG named fileName in the folder; whether it was written. */
    public static boolean saveImage(Bitmap bitmap, String folder, String fileName) {
        File dir = new File(folder);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The picture made for sharing, saved at path. */
    public static void saveCutPic(Context context, Bitmap bitmap, String path) {
        if (bitmap != null && path != null) {
            saveBitmapFile(bitmap, path);
        }
    }

    /** A picture of the layout as it is drawn, also saved at path. */
    public static Bitmap getRelativeViewBitmap(RelativeLayout layout, String path) {
        Bitmap bitmap = viewBitmap(layout, layout.getWidth(), layout.getHeight());
        saveCutPic(null, bitmap, path);
        return bitmap;
    }

    /** A picture of the whole content of the scroll view, also saved at path. */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView, String path) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = viewBitmap(scrollView, scrollView.getWidth(), height);
        saveCutPic(null, bitmap, path);
        return bitmap;
    }

    private static Bitmap viewBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The second picture drawn in the middle of the first (a head picture on its frame). */
    public static Bitmap mergeBitmap(Context context, Bitmap background, Bitmap foreground, String type) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int size = Math.min(result.getWidth(), result.getHeight()) * 2 / 3;
        Bitmap scaled = Bitmap.createScaledBitmap(foreground, size, size, true);
        canvas.drawBitmap(scaled, (result.getWidth() - size) / 2f, (result.getHeight() - size) / 2f, null);
        return result;
    }

    /** The two pictures one above the other; isBaseMax widens the narrower to the wider one. */
    public static Bitmap mergeBitmap_TB(Bitmap top, Bitmap bottom, boolean isBaseMax) {
        int width = isBaseMax ? Math.max(top.getWidth(), bottom.getWidth()) : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap t = Bitmap.createScaledBitmap(top, width, Math.round(top.getHeight() * (float) width / top.getWidth()), true);
        Bitmap b = Bitmap.createScaledBitmap(bottom, width, Math.round(bottom.getHeight() * (float) width / bottom.getWidth()), true);
        Bitmap result = Bitmap.createBitmap(width, t.getHeight() + b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(t, 0, 0, null);
        canvas.drawBitmap(b, 0, t.getHeight(), null);
        return result;
    }

    /** The text written in white in the middle of the picture. */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = result.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, result.getWidth() / 2f, y, paint);
        return result;
    }

    private static byte[] compressToJpeg(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static File writeBytes(byte[] bytes, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static File cacheDir() {
        File dir = new File(Config.EXTERNAL_CACHE_PATH + "compress");
        dir.mkdirs();
        return dir;
    }
}

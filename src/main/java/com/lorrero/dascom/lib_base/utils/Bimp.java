package com.lorrero.dascom.lib_base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for an upload: their paths (drr), their bitmaps (bmp) and how many of them
 * are already read (max).
 */
public class Bimp {

    public static int max = 0;
    public static List<Bitmap> bmp = new ArrayList<>();
    public static List<String> drr = new ArrayList<>();

    /** The picture at path read at most 1000 pixels a side. */
    public static Bitmap revitionImageSize(String path) throws IOException {
        return read(path, 1000);
    }

    /** The picture at path read at most 1280 pixels a side. */
    public static Bitmap revitionImageSize2(String path) throws IOException {
        return read(path, 1280);
    }

    private static Bitmap read(String path, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}

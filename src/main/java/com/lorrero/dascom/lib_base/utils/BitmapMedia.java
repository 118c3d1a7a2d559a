package com.lorrero.dascom.lib_base.utils;

import android.graphics.Bitmap;

import com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage.AddressUriBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures and video picked for a post: their addresses (addressImage, and addressImageCache
 * while being added), their thumbnails (bmpImage), how many are already read (maxImage) and how
 * many pictures and videos there are.
 */
public class BitmapMedia {

    public static List<AddressUriBean> addressImage = new ArrayList<>();
    public static List<AddressUriBean> addressImageCache = new ArrayList<>();
    public static List<Bitmap> bmpImage = new ArrayList<>();
    public static int maxImage = 0;
    public static int numImage = 0;
    public static int numVideo = 0;
    /** The picture last taken or chosen. */
    public static String thumbImageUri;
    /** The first frame of the chosen video. */
    public static Bitmap thumbVideoBitmap;
}

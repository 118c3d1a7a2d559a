package com.lorrero.dascom.home.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The older screens' bitmap helpers: lib_base's BitmapUtilities, and freeing the picture of an
 * image view that is no longer shown.
 */
public class BitmapUtilities extends com.lorrero.dascom.lib_base.utils.BitmapUtilities {

    public static void recycleImageView(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        view.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}

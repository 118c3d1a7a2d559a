/*
 * Builds a QR code Bitmap from fixed content and size. encode runs ZXing with UTF-8, the highest
 * error correction and a one-module margin. getBitmapWithSingOrBK paints the module matrix into
 * ARGB pixels, then optionally draws a second Bitmap either as a centered logo or as a full-size
 * background under the code.
 */
package com.lorrero.dascom.lib_base.widget.scan.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（边长size像素），可在中间放头像，或把图片铺在码下面做底图。
 */
public class EncodingHelper {

    private final String mContent;
    private final int mSize;

    public EncodingHelper(Context context, String content, int size) {
        mContent = content;
        mSize = size;
    }

    private BitMatrix encode() throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 中间盖住头像也能识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is counted in modules, giving one module of quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        return new QRCodeWriter().encode(mContent, BarcodeFormat.QR_CODE, mSize, mSize, hints);
    }

    /**
     * @param sign         头像或底图
     * @param isBackground true时sign铺满做底图，码的白色部分透明；false时sign放在码中间
     * @return 二维码，内容无法编码时为null
     */
    public Bitmap getBitmapWithSingOrBK(Bitmap sign, boolean isBackground) {
        BitMatrix matrix;
        try {
            matrix = encode();
        } catch (WriterException e) {
            e.printStackTrace();
            // Content that cannot be encoded, such as text too long for a QR code at level H,
            // yields null instead of an exception.
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Transparent light modules let the background show through, while white ones make the
        // code stand alone.
        int light = isBackground ? Color.TRANSPARENT : Color.WHITE;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: pixel (x, y) goes to index y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : light;
            }
        }
        Bitmap code = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        code.setPixels(pixels, 0, width, 0, 0, width, height);
        if (sign == null) {
            return code;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (isBackground) {
            // The background is stretched over the whole square, then the code is drawn on top of
            // it.
            canvas.drawBitmap(sign, null, new RectF(0, 0, width, height), paint);
            canvas.drawBitmap(code, 0, 0, paint);
        } else {
            canvas.drawBitmap(code, 0, 0, paint);
            // 头像占码边长的1/5，外加一圈白边
            float logo = width / 5f;
            float left = (width - logo) / 2f;
            float top = (height - logo) / 2f;
            // For a 500px code, the logo is 100px at (200, 200) and the border is 100/12 ≈ 8.3px,
            // so the white square spans about 191.7 to 308.3.
            float border = logo / 12f;
            paint.setColor(Color.WHITE);
            canvas.drawRect(left - border, top - border, left + logo + border, top + logo + border, paint);
            canvas.drawBitmap(sign, null, new RectF(left, top, left + logo, top + logo), paint);
        }
        return result;
    }
}

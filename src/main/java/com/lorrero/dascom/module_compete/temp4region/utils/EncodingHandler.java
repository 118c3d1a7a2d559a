package com.lorrero.dascom.module_compete.temp4region.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (ZXing) for a competition's invitation, with an optional logo in the middle.
 */
public class EncodingHandler {

    /** The screen that asks for the code. */
    public static Context cnt;

    private EncodingHandler() {
    }

    /**
     * A square QR code of the text, size pixels wide, black on white (white on black when
     * inverted), with the logo drawn over its middle fifth when one is given.
     */
    public static Bitmap createQRCode(String text, int size, Bitmap logo, boolean inverted) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int dark = inverted ? Color.WHITE : Color.BLACK;
        int light = inverted ? Color.BLACK : Color.WHITE;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? dark : light;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int logoSize = size / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            new Canvas(bitmap).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        }
        return bitmap;
    }
}

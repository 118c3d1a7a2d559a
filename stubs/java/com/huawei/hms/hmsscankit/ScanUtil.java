// Stand-in for Huawei Scan Kit (HMS), which the registry does not serve:
// decodes a picture with ZXing (served); a picture that is only the code (a saved QR card) is read as
// such where ZXing's finder misses it, as Scan Kit reads it.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Map;

public final class ScanUtil {
    private ScanUtil() {
    }

    /** The codes found in the picture; empty when there is none. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new HmsScan[]{new HmsScan(new MultiFormatReader().decode(image).getText())};
        } catch (NotFoundException e) {
            try {
                return new HmsScan[]{new HmsScan(new MultiFormatReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText())};
            } catch (NotFoundException notPure) {
                return new HmsScan[0];
            }
        }
    }
}

/*
 * A TextView that applies a font loaded once from an assets file; the first instance creates the
 * Typeface, and every later instance reuses the same static object.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使用苹方字体（assets/fonts/PingFangSCRegular.ttf）的TextView。
 */
public class PingFangSCTextView extends AppCompatTextView {

    /**
     * This is static, so the asset is read once per process and the same Typeface object is shared
     * by all instances.
     */
    private static Typeface sTypeface;

    public PingFangSCTextView(Context context) {
        this(context, null);
    }

    public PingFangSCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the first construction pays for loading the file; later ones skip straight to
        // setTypeface.
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/PingFangSCRegular.ttf");
        }
        setTypeface(sTypeface);
    }
}

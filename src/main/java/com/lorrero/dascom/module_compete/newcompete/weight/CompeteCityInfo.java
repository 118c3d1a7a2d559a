/*
 * Dialog showing HTML-formatted city text with an optional image sized to the width of the top
 * image view, keeping the image's aspect ratio. The width arrives after the first layout pass, and
 * the bitmap size arrives after GlideUtils finishes loading. Each of these calls updatePic, which
 * acts only once both are known, so either may come first. setContent uses views found in onCreate
 * and so must be called after the dialog is created. The close icon or an outside tap dismisses
 * it.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.module_compete.R;

public class CompeteCityInfo extends Dialog implements View.OnClickListener {


    private ImageView iv_city_icon;
    private ImageView iv_close;
    private TextView tv_city_info;
    private Context context;
    private ImageView iv_top;
    /**
     * Zero until the first layout of the top image measures it; updatePic treats zero as not
     * ready.
     */
    private int titleWidth;
    private int bitmapHeight;
    private int bitmapWidth;

    public CompeteCityInfo(Context context) {
        super(context, R.style.commonDialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compete_city_info);
        iv_city_icon = (ImageView) findViewById(R.id.iv_city_icon);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_city_info = (TextView) findViewById(R.id.tv_city_info);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        iv_close.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        iv_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the width is read a single time.
                iv_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleWidth = iv_top.getWidth();
                updatePic();
            }
        });
    }

    public void setContent(final Activity context, String url, String content) {
        tv_city_info.setText(Html.fromHtml(content));
        // A null or empty URL hides the image instead of loading one.
        if (TextUtils.isEmpty(url)) {
            iv_city_icon.setVisibility(View.GONE);
        } else {
            GlideUtils.displayNormalCustomTarget(this.context, url, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The size is recorded only for a non-null bitmap.
                    if (resource != null && iv_city_icon != null) {
                        bitmapHeight = resource.getHeight();
                        bitmapWidth = resource.getWidth();
                        updatePic();
                    }
                    iv_city_icon.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load shows a bundled default icon; the sizes stay zero, so
                    // updatePic leaves the layout alone.
                    iv_city_icon.setImageDrawable(ResourcesCompat.getDrawable(CompeteCityInfo.this.context.getResources(), R.drawable.icon_defult_new_action, null));
                }
            });
        }
    }

    private void updatePic() {
        if (bitmapHeight > 0 && titleWidth > 0 && bitmapWidth > 0) {
            // Height scales with the width ratio: a 600 by 400 bitmap and a 900 px title width
            // give 400 * 900 / 600 = 600 px; multiplying first keeps integer division from losing
            // precision.
            int bitHeight = (bitmapHeight * titleWidth / bitmapWidth);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        bitHeight);
            iv_city_icon.setLayoutParams(layoutParams);
            LogUtils.i("bitmap bitmapHeight:" + bitmapHeight + "bitmapWidth:" + bitmapWidth + "titleWidth:" + titleWidth + "bitHeight:" + bitHeight);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

}

/*
 * Rebuilds its children on each setData call, one CircleImageView per string in the list, in list
 * order. Each image is loaded through GlideUtils with head_default passed as its default image.
 */
package com.lorrero.dascom.module_compete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * A row of round avatars, each one half over the one before it (the friends an invitation goes
 * to).
 */
public class ImageOverlapView extends LinearLayout {

    private static final int SIZE_DP = 30;

    public ImageOverlapView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ImageOverlapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<String> photos) {
        // Old avatars are dropped first, so a new call replaces the row rather than adding to it,
        // and a null list leaves it empty.
        removeAllViews();
        if (photos == null) {
            return;
        }
        // 30dp in pixels, for example 90px on a screen of density 3.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE_DP, getResources().getDisplayMetrics());
        for (int i = 0; i < photos.size(); i++) {
            CircleImageView imageView = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Half-size negative margin: with 90px avatars, three of them take 90 + 45 + 45 =
                // 180px in all; the first has no margin so the row starts at the layout's edge.
                params.leftMargin = -size / 2;
            }
            addView(imageView, params);
            GlideUtils.displayCustomIcon(getContext(), imageView, photos.get(i), R.drawable.head_default);
        }
    }
}

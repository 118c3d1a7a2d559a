package com.lorrero.dascom.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older screens' text helpers: lib_base's TextUtil, the face names by picture, and the faces
 * of a text drawn as their pictures.
 */
public class TextUtil extends com.lorrero.dascom.lib_base.utils.TextUtil {

    /** The face name (e.g. "[呲牙]") of each face picture. */
    public static final Map<Integer, String> drawableIdToFaceName = new HashMap<>();

    static {
        for (Map.Entry<String, Integer> face : faceNameToDrawableId.entrySet()) {
            drawableIdToFaceName.put(face.getValue(), face.getKey());
        }
    }

    /** Draws each known face name at the given {start, end} ranges of text as its picture. */
    public static SpannableString decorateFaceInStr(SpannableString text, List<int[]> ranges, Resources resources) {
        if (text == null || ranges == null) {
            return text;
        }
        String plain = text.toString();
        for (int[] range : ranges) {
            if (range[1] > plain.length()) {
                continue;
            }
            Integer drawableId = faceNameToDrawableId.get(plain.substring(range[0], range[1]));
            if (drawableId == null) {
                continue;
            }
            Drawable face = resources.getDrawable(drawableId);
            int size = (int) (20 * resources.getDisplayMetrics().density);
            face.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(face), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}

package com.lorrero.dascom.lib_base.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Paints the background of the health pages as the user chose it (HealthBackgroundSettingActivity):
 * a gradient preset or a picture of their own.
 */
public class ThemeUtils {

    private static final ThemeUtils INSTANCE = new ThemeUtils();

    private ThemeUtils() {
    }

    public static ThemeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The stored background on the page; the first gradient preset when none is stored.
     */
    public void loadCurrentHealthBgConfig(Context context, View backgroundView, ImageView backgroundImage) {
        HealthBackgroundConfig config = HealthBackgroundPreferences.INSTANCE.getHealthBgConfig(context);
        if (config == null) {
            showGradient(GradientPreset.Companion.getGRADIENT_PRESETS().get(0).getColors(), backgroundView, backgroundImage);
        } else {
            updateHealthBackground(config, backgroundView, backgroundImage);
        }
    }

    /**
     * The background of the config: its picture when it is of type "image" and has one, else its
     * gradient preset (the first preset when the id is unknown).
     */
    public void updateHealthBackground(HealthBackgroundConfig config, View backgroundView, ImageView backgroundImage) {
        String imageUri = config.getImageUri();
        if ("image".equals(config.getType()) && imageUri != null && !imageUri.isEmpty()) {
            backgroundView.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.VISIBLE);
            backgroundImage.setImageURI(Uri.parse(imageUri));
            return;
        }
        List<GradientColor> colors = null;
        for (GradientPreset preset : GradientPreset.Companion.getGRADIENT_PRESETS()) {
            if (preset.getId().equals(config.getGradientId())) {
                colors = preset.getColors();
            }
        }
        if (colors == null) {
            colors = GradientPreset.Companion.getGRADIENT_PRESETS().get(0).getColors();
        }
        showGradient(colors, backgroundView, backgroundImage);
    }

    private void showGradient(List<GradientColor> colors, View backgroundView, ImageView backgroundImage) {
        int[] colorInts = new int[colors.size()];
        for (int i = 0; i < colorInts.length; i++) {
            colorInts[i] = colors.get(i).toColorInt();
        }
        backgroundImage.setVisibility(View.GONE);
        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorInts));
    }
}

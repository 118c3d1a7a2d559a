/*
 * Runs the crop screen end to end. It writes a 400×300 PNG to the cache, starts ClipImageActivity
 * through its static starter from a caller activity, builds the screen from the resulting intent,
 * taps OK, and checks the result.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.lorrero.dascom.lib_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Cropping a chosen picture: the square in the frame comes back as a file under "crop_image_path". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipImageActivityTest {

    @Test
    public void okSavesTheFramedSquareAndReturnsItsPath() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A non-square source makes the square check on the result meaningful.
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClipImageActivity.startActivity(caller, picture.getAbsolutePath(), 1121);
        // Under Robolectric, starting an activity only records the intent, so the crop screen is
        // built by hand from it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, started).setup().get();
        // Idling runs work posted to the main looper, so the screen is ready before OK is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        clip.findViewById(R.id.okBtn).performClick();

        ShadowActivity shadow = shadowOf(clip);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the cropped file's path under crop_image_path, and decoding it shows
        // the file was written.
        String path = shadow.getResultIntent().getStringExtra("crop_image_path");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertTrue(clip.isFinishing());
        // The saved crop is square and not empty.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(cropped.getWidth() > 0);
    }
}

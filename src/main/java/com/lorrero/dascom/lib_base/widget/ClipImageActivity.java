/*
 * Crop screen that is started for a result with an image path. onCreate decodes the file into the
 * layout's clip view. The OK button saves the bitmap returned by clip() as a JPEG at quality 90 in
 * the cache directory and returns its absolute path under RESULT_PATH. Any other click, an
 * undecodable path or a write failure finishes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.databinding.LayoutCropImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：显示给定路径的图片，用户缩放拖动后点确定，把框内的图片存成jpg，
 * 以RESULT_OK返回，路径放在"crop_image_path"里。
 */
public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_PATH = "path";
    public static final String RESULT_PATH = "crop_image_path";

    private LayoutCropImageBinding binding;

    /**
     * Call this with a request code; the caller reads RESULT_PATH in onActivityResult.
     */
    public static void startActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH));
        // decodeFile returns null for a missing or unreadable path, and the screen then closes at
        // once.
        if (bitmap == null) {
            finish();
            return;
        }
        binding.clipImageLayout.setImageBitmap(bitmap);
        binding.cancleBtn.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.okBtn) {
            Bitmap clipped = binding.clipImageLayout.clip();
            // The timestamp in the name gives each crop its own file.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // On a write error the activity closes with no result, so no path to a partial
                // file is returned.
                e.printStackTrace();
                finish();
                return;
            }
            Intent data = new Intent();
            data.putExtra(RESULT_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, data);
        }
        // Reached for both buttons; after a cancel no result has been set.
        finish();
    }
}

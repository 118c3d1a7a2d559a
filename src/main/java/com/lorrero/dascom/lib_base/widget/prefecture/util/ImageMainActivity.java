/*
 * Image picker screen. onCreate loads every MediaStore image, newest taken first, into images and
 * shows them in a grid. Tapping a cell toggles its selection in both the entity's check flag and
 * the selected list, capped at MAX_SEND. The counter and the Send button track that list. Send
 * returns content Uris in selection order under RESULT and finishes.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.TempActivityImageMainBinding;
import com.lorrero.dascom.lib_base.databinding.TempItemGridElementBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图：按拍摄时间倒序列出图片，点格子选中/取消（最多MAX_SEND张），
 * 点"完成"以RESULT_OK返回，所选图片的content Uri放在"result"里。
 */
public class ImageMainActivity extends ImagesBaseActivity {

    public static final String RESULT = "result";

    private TempActivityImageMainBinding binding;
    private final List<ImageEntity> images = new ArrayList<>();
    /**
     * Holds the same entity objects as images, in the order they were selected, so the order of
     * the returned Uris follows the taps.
     */
    private final ArrayList<ImageEntity> selected = new ArrayList<>();
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TempActivityImageMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Images must be loaded before the adapter is attached, because the adapter reads the
        // images list directly.
        loadImages();
        adapter = new GridAdapter();
        binding.grid.setAdapter(adapter);
        binding.grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        binding.back.setOnClickListener(v -> finish());
        binding.send.setOnClickListener(v -> send());
        // Sets the initial "0/MAX_SEND" text and disables Send before anything is selected.
        updateCount();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ImageEntity.STORE_IMAGES, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                // Rows without a display name are skipped, so positions in images can differ from
                // cursor positions.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                ImageEntity image = new ImageEntity();
                image.setId(cursor.getLong(0));
                image.setName(name);
                image.setUrl(cursor.getString(2));
                image.setSize(cursor.getLong(3));
                image.setTimeAdd(cursor.getLong(4));
                image.setTimeModify(cursor.getLong(5));
                image.setTimeToken(cursor.getLong(6));
                images.add(image);
            }
        } finally {
            // The finally closes the cursor even if a getter throws partway through.
            cursor.close();
        }
    }

    private void toggle(ImageEntity image) {
        // Deselecting is always allowed. Selecting is allowed only below the limit; with MAX_SEND
        // 9 and 9 already chosen, tapping a tenth cell changes nothing but still refreshes the
        // grid.
        if (image.isCheck()) {
            image.setCheck(false);
            selected.remove(image);
        } else if (selected.size() < MAX_SEND) {
            image.setCheck(true);
            selected.add(image);
        }
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        // Shows, for example, "3/9". Send stays disabled while nothing is selected, so send never
        // returns an empty list.
        binding.picNumber.setText(selected.size() + "/" + MAX_SEND);
        binding.send.setEnabled(!selected.isEmpty());
    }

    private void send() {
        ArrayList<Uri> result = new ArrayList<>();
        for (ImageEntity image : selected) {
            // Builds the external-images content Uri with the row id appended, rather than
            // exposing the file path.
            result.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId()));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageEntity getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the MediaStore id as the stable item id.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rebinds a recycled row instead of inflating, so every per-row state below must be
            // set on each call.
            TempItemGridElementBinding item = convertView == null
                    ? TempItemGridElementBinding.inflate(getLayoutInflater(), parent, false)
                    : TempItemGridElementBinding.bind(convertView);
            ImageEntity image = getItem(position);
            AsyncImageLoaderImpl.loadImageLocal(item.imageGrid, image, R.drawable.temp_image_empty, binding.grid);
            // The tick and the overlay are both set from the flag on every bind, so a recycled
            // cell never keeps a previous image's state.
            item.check.setImageResource(image.isCheck() ? R.drawable.temp_image_check_bg_on : R.drawable.temp_image_check_bg);
            item.imageMark.setVisibility(image.isCheck() ? View.VISIBLE : View.INVISIBLE);
            return item.getRoot();
        }
    }
}

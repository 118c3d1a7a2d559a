/*
 * Shows the picked plate pictures held in the shared Bimp lists, followed by an add tile while
 * there is room. Bimp.drr holds the picked paths, Bimp.bmp the bitmaps decoded from them, and
 * Bimp.max how many paths are already decoded. update must run after new paths are added so the
 * grid catches up.
 */
package com.lorrero.dascom.module_health.diet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.MyPlateActivity;

import java.io.IOException;

/**
 * The plate's pictures (Bimp.bmp) followed by one "add a picture" tile while fewer than
 * MyPlateActivity.MAX_UPLOAD_NUM are picked. update() reads the newly picked paths (Bimp.drr past
 * Bimp.max) into bitmaps.
 */
public class FoodPhotoAdapter extends BaseAdapter {
    private final Context mContext;

    public FoodPhotoAdapter(Context context) {
        this.mContext = context;
    }

    public void update() {
        // Decodes paths from index Bimp.max on; for example, with max 2 and four paths it loads
        // entries 2 and 3, leaving max at 4. A failed read removes that path, so the same index
        // then holds the next one and the loop still ends.
        while (Bimp.max < Bimp.drr.size()) {
            try {
                Bitmap bitmap = Bimp.revitionImageSize(Bimp.drr.get(Bimp.max));
                Bimp.bmp.add(bitmap);
                Bimp.max++;
            } catch (IOException e) {
                // not a readable picture: it is dropped from the plate
                Bimp.drr.remove(Bimp.max);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra slot holds the add tile until the limit is reached; with two pictures below
        // the limit the count is three.
        return Bimp.bmp.size() < MyPlateActivity.MAX_UPLOAD_NUM ? Bimp.bmp.size() + 1 : Bimp.bmp.size();
    }

    @Override
    public Object getItem(int position) {
        return position < Bimp.bmp.size() ? Bimp.bmp.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.food_photo_list, parent, false);
        }
        ImageView iv_food_photo = view.findViewById(R.id.iv_food_photo);
        if (position < Bimp.bmp.size()) {
            iv_food_photo.setImageBitmap(Bimp.bmp.get(position));
        } else {
            iv_food_photo.setImageResource(R.drawable.icon_vote_add_pic);
        }
        return view;
    }
}

/*
 * Shows static expression images, using the same pairing of a key list and a key-to-path map as
 * the animated adapter. It reuses rows through the ViewHolder tag. Each file is decoded with
 * BitmapFactory on the calling thread whenever a row is bound, not through an image loader.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.module_health.R;

import java.util.List;

public class ShowSystemExpressionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> data;
    private final ArrayMap<String,String> exData;

    public ShowSystemExpressionAdapter(Context context, List<String> ss, ArrayMap<String,String> ds){
        this.mContext = context;
        this.data = ss;
        this.exData = ds;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.expression_show_system_item,viewGroup,false);
            viewHolder.single_ex_system = view.findViewById(R.id.single_ex_system);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        String key = data.get(i);
        // The position selects the key and the key selects the file path, as in the animated
        // expression adapter.
        String s = exData.get(key);
        // decodeFile returns null when the file cannot be decoded. setImageBitmap(null) then
        // leaves the cell empty, which also removes any image left in a recycled row.
        Bitmap bitmap = BitmapFactory.decodeFile(s);
        viewHolder.single_ex_system.setImageBitmap(bitmap);
        return view;
    }

    public static class ViewHolder {
        private ImageView single_ex_system;
    }
}

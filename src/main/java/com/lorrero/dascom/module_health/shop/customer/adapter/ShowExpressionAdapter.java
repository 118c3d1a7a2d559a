/*
 * Fills a list of animated expression images. data gives the keys in display order, and exData
 * maps each key to a file path. getView reuses rows through the ViewHolder tag, looks up the path
 * for the row's key, and has Glide decode that file as a GIF into the cell.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_health.R;

import java.io.File;
import java.util.List;

public class ShowExpressionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> data;
    /**
     * Key-to-path map. A key in data with no entry here yields a null path, which takes the
     * clearing branch below.
     */
    private final ArrayMap<String,String> exData;

    public ShowExpressionAdapter(Context context, List<String> ss, ArrayMap<String,String> ds){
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
             view = LayoutInflater.from(mContext).inflate(R.layout.expression_show_item,viewGroup,false);
             viewHolder.single_ex = view.findViewById(R.id.single_ex);
             view.setTag(viewHolder);
         }else{
             viewHolder = (ViewHolder) view.getTag();
         }
         // The position selects the key and the key selects the path, so the two collections need
         // to agree on keys rather than on size.
         String key = data.get(i);
         String s = exData.get(key);
         // With an empty or missing path nothing is loaded, and a recycled cell is cleared of the
         // GIF it showed before.
         if (!TextUtils.isEmpty(s)){
             File file = new File(s);
             Glide.with(mContext).asGif().load(file).apply(GlideUtils.option_shop_customer).into(viewHolder.single_ex);
         }else{
             Glide.with(mContext).clear(viewHolder.single_ex);
             viewHolder.single_ex.setImageDrawable(null);
         }
        return view;
    }

    public static class ViewHolder {
        private ImageView single_ex;
    }
}

/*
 * Shows tool entries, each an icon and a label, built from two parallel arrays of resource ids.
 * Entry i uses drawableData[i] for the icon and nameData[i] for the label. getCount uses the
 * length of the drawable array only.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.module_health.R;

public class ToolAdapter extends BaseAdapter {
    private final Context mContext;
    private final int[] drawableData;
    /**
     * Must hold at least as many ids as drawableData, since getView indexes both arrays with the
     * same position and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private final int[] nameData;

    public ToolAdapter(Context context, int[] ds, int[] ns){
        this.mContext = context;
        this.drawableData = ds;
        this.nameData = ns;
    }

    @Override
    public int getCount() {
        return drawableData.length;
    }

    @Override
    public Integer getItem(int i) {
        // Returns the icon's drawable resource id, boxed to Integer, rather than a view or the
        // label.
        return drawableData[i];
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
            view = LayoutInflater.from(mContext).inflate(R.layout.customer_tool_item,viewGroup,false);
            viewHolder.tool_drawable = view.findViewById(R.id.tool_drawable);
            viewHolder.tool_name = view.findViewById(R.id.tool_name);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        int drawId = drawableData[i];
        int nameId = nameData[i];
        // The null theme resolves the drawable without applying any theme attributes.
        viewHolder.tool_drawable.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), drawId, null));
        viewHolder.tool_name.setText(mContext.getResources().getString(nameId));
        return view;
    }

    public static class ViewHolder {
        private ImageView tool_drawable;
        private TextView tool_name;
    }
}

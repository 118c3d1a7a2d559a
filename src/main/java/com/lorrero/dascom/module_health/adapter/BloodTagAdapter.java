/*
 * Renders a string array as rows in the item_blood_popup layout and marks the entry equal to the
 * constructor's tag with white text on color_blood_tag. Unmatched rows get gray_33 text on a
 * transparent background. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.module_health.R;

public class BloodTagAdapter extends BaseCommonAdapter {
    private Context mContext;
    private String[] arrayList;
    private String tag;

    public BloodTagAdapter(Context context, String[] list, String tag1) {
        mContext = context;
        arrayList = list;
        tag = tag1;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows.
        if (arrayList != null && arrayList.length >= 0) {
            return arrayList.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both hand back the position rather than the string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        if (view == null) {
            mHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_blood_popup, null);
            mHolder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.tv_name.setText(arrayList[i]);

        // tag must not be null. The comparison is case-sensitive and exact, and duplicate entries
        // equal to tag are each highlighted. Setting both colors in each branch keeps a recycled
        // row from carrying over the previous row's look.
        if (tag.equals(arrayList[i])) {
            mHolder.tv_name.setTextColor(Color.WHITE);
            mHolder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_blood_tag));
        } else {
            mHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_33));
            mHolder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

        return view;
    }

    class ViewHolder {
        private TextView tv_name;

    }

}

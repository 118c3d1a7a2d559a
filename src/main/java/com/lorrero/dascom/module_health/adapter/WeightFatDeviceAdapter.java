/*
 * Shows a list of strings as plain text rows in the item_weight_popup layout, with no selection
 * state. Rows are recycled through a ViewHolder held in each view's tag.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class WeightFatDeviceAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<String> arrayList;

    public WeightFatDeviceAdapter(Context context, List<String> list) {
        mContext = context;
        arrayList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called for any position.
        if (arrayList != null && arrayList.size() >= 0) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position rather than the string, so callers
        // receive the index, not the text.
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
            view = View.inflate(mContext, R.layout.item_weight_popup, null);
            mHolder.tv_name = view.findViewById(R.id.tv_name);

            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // The label is set on every bind, so a recycled row never shows the text of its previous
        // position.
        mHolder.tv_name.setText(arrayList.get(i));

        return view;
    }

    class ViewHolder {

        private TextView tv_name;

    }
}

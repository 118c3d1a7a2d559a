/*
 * Shows a list of FlowerBean rows, each with a fixed flower icon, its message text and a select
 * button, and lets the user pick one row at a time. Tapping a row clears the checked flag on every
 * bean, sets it on the tapped one, reports that bean's fid and msg through OnItemChangeListener
 * and then redraws. On that redraw getView paints the selected or unselected button from each
 * bean's flag. refresh swaps in a new list and redraws.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.entity.FlowerBean;

import java.util.ArrayList;
import java.util.Iterator;

public class LimitFlowerAdapter extends BaseCommonAdapter {

    private Context mContext;
    private ArrayList<FlowerBean> mLists;
    private OnItemChangeListener listener;

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }

    public LimitFlowerAdapter(Context context, ArrayList<FlowerBean> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    /**
     * Keeps the given list itself as the backing data. The cast is unchecked, so a list holding
     * anything but FlowerBean only fails later, when getView reads an item.
     */
    public void refresh(ArrayList<? extends Object> list, String id) {
        this.mLists = (ArrayList<FlowerBean>) list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated once per recycled row and their lookups cached in the tag; later
        // calls reuse them and only rebind the text, the click handler and the button state.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_limit_flower, null);

            holder.iv_flower = (ImageView) convertView.findViewById(R.id.iv_flower);
            holder.tv_limit_time = (TextView) convertView.findViewById(R.id.tv_limit_time);
            holder.btn_select = (Button) convertView.findViewById(R.id.btn_select);
            holder.rl_collection_item = (RelativeLayout) convertView.findViewById(R.id.rl_collection_item);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FlowerBean bean = mLists.get(position);
        holder.tv_limit_time.setText(bean.getMsg());
        holder.iv_flower.setImageResource(R.drawable.icon_limit_flower);
        holder.rl_collection_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one leaves a single checked bean:
                // tapping row 2 while row 0 was checked leaves only row 2 checked.
                for (FlowerBean bean : mLists) {
                    bean.setChecked(false);
                }
                mLists.get(position).setChecked(true);
                // The listener is called without a null check, so setOnItemChangeListener has to
                // run before any row can be tapped.
                listener.clickItemId(mLists.get(position).getFid(),mLists.get(position).getMsg());
                notifyDataSetChanged();
            }
        });
        if (mLists.get(position).isChecked()) {
            holder.btn_select.setBackgroundResource(R.drawable.icon_limit_selected);
        } else {
            holder.btn_select.setBackgroundResource(R.drawable.icon_limit_unselected);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_flower;
        private TextView tv_limit_time;
        private Button btn_select;
        private RelativeLayout rl_collection_item;
    }

    public interface OnItemChangeListener {
        void clickItemId(String fid, String msg);
    }
}

/*
 * Binds a list of prize records, each a map of string values, to rows of a list view. getView
 * inflates a row once and caches its views, plus the time label's original padding, in a
 * ViewHolder stored as the row's tag. It then fills the row from the map at that position: name,
 * time, picture, an optional count and an optional code. refresh swaps in a new list and redraws,
 * so the adapter always reads the list it was last given.
 */
package com.lorrero.dascom.module_compete.newcompete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class MyPrizeAdapter extends BaseCommonAdapter {
    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;

    public MyPrizeAdapter(Context context,  ArrayList<Map<String, Object>> list) {
        this.mContext = context;
        this.mLists = list;
    }

    @Override
    public void refresh(ArrayList<? extends Object> datas) {
        super.refresh(datas);
        // The cast is unchecked, so elements are only checked when getView reads them; a non-Map
        // element fails there with a ClassCastException.
        this.mLists = (ArrayList<Map<String, Object>>) datas;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return mLists.size();
    }

    @Override public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever refresh changes the list order.
        return i;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_prize_list, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.iv_my_prize_head = view.findViewById(R.id.iv_my_prize_head);
            holder.tv_time = view.findViewById(R.id.tv_time);
            // Saved at inflate time because a row without a code overwrites this padding below,
            // and a recycled row that later shows a code needs these values back.
            holder.timePadding = new int[]{holder.tv_time.getPaddingLeft(), holder.tv_time.getPaddingTop(),
                    holder.tv_time.getPaddingRight(), holder.tv_time.getPaddingBottom()};
            holder.tv_code = view.findViewById(R.id.tv_code);
            holder.tv_num = view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        // Every value is cast to String, so the map must hold strings or nulls for these keys; any
        // other value type throws here.
        String name = (String) map.get("name");
        String prizecode = (String) map.get("prizecode");
        String timestamp = (String) map.get("timestamp");
        String picture = (String) map.get("picture");
        String type = (String) map.get("type");
        String num = (String) map.get("num");
        String status = (String) map.get("status");
        // Only type "1" shows the count; the GONE branch is needed because a recycled row may
        // still have the count visible.
        if("1".equals(type)){
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText(num);
        }else{
            holder.tv_num.setVisibility(View.GONE);
        }
        // A null or empty code hides the code line and adds top padding to the time; a row that
        // shows a code gets the time's inflated padding back.
        if("".equals(prizecode)|| prizecode == null){
            holder.tv_code.setVisibility(View.GONE);
            // setPadding takes pixels, so this is 6 px, not 6 dp.
            holder.tv_time.setPadding(0,6,0,0);
        }else{
            holder.tv_code.setVisibility(View.VISIBLE);
            holder.tv_code.setText("兑换码："+prizecode);
            holder.tv_time.setPadding(holder.timePadding[0], holder.timePadding[1],
                    holder.timePadding[2], holder.timePadding[3]);

        }
        holder.tv_name.setText(name);
        holder.tv_time.setText(timestamp);
        GlideUtils.displayCustomIcon(mContext, holder.iv_my_prize_head, picture, R.drawable.new_compete_prize_default);
        return view;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private ImageView iv_my_prize_head;
        private TextView tv_code;
        private TextView tv_num;
        private int[] timePadding;
    }
}

/*
 * Backs a list in a delete-weight-records dialog: each row shows one DeleteWeightInfo's weight and
 * record time, next to a checkbox. Tapping the checkbox or anywhere on the row updates the item's
 * select flag. The same tap also records the choice in a map keyed by weight id and passes that
 * map to the registered DelSelectListener. Views are reused through a ViewHolder kept in the row's
 * tag. The checkbox's own tag always holds the item currently bound to the row, so both click
 * handlers act on the right record.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.DeleteWeightInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
描述： 体重编辑 删除体重记录弹窗 adapter
 */
public class DeleteWeightAdapter extends BaseAdapter {

    private Context mContext;//保存传入的Context对象
    private ArrayList<DeleteWeightInfo> mResponseList;//保存传入的ResponseList集合
    /**
     * Maps weight id to the last chosen state. Unchecking stores false rather than removing the
     * entry, and setData does not clear the map, so entries build up across the adapter's life.
     * The listener receives this same map instance each time.
     */
    private Map<String, Boolean> selectMap;
    /**
     * Must be set through setOnDelSelectListener before the user taps a row, because both click
     * handlers call it directly.
     */
    public DelSelectListener listener;

    public DeleteWeightAdapter(Context context, ArrayList<DeleteWeightInfo> list) {
        mContext = context;
        mResponseList = list;
        selectMap = new HashMap<>();
    }

    public void setData(ArrayList<DeleteWeightInfo> data) {
        mResponseList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResponseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mResponseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeleteWeightInfo item = (DeleteWeightInfo) getItem(position);
        final ViewHolder finalViewHolder;
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            //加载布局管理器
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //把layout_delete_weight.xml布局文件转换成View对象
            convertView = inflater.inflate(R.layout.layout_delete_weight, null);

            viewHolder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            viewHolder.cbSelect = (CheckBox) convertView.findViewById(R.id.cb_select);
            viewHolder.tvWeight = (TextView) convertView.findViewById(R.id.tv_weight);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);

            // Both click handlers are attached only once, when the view is first inflated. They
            // find their record through cbSelect's tag, which is reset on every call, so a
            // recycled row acts on its new item rather than the first one.
            viewHolder.cbSelect.setChecked(item.isSelect());

            finalViewHolder = viewHolder;

            viewHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteWeightInfo item = (DeleteWeightInfo) finalViewHolder.cbSelect
                            .getTag();
                    item.setSelect(finalViewHolder.cbSelect.isChecked());
                    selectMap.put(item.getWeightId(), item.isSelect());
                    listener.onSelect(selectMap);
                }
            });

            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteWeightInfo item = (DeleteWeightInfo) finalViewHolder.cbSelect
                            .getTag();
                    // Clicking the row flips the checkbox by hand, then follows the same path as a
                    // direct checkbox click: update the item, update the map, notify the listener.
                    if(finalViewHolder.cbSelect.isChecked()){
                        finalViewHolder.cbSelect.setChecked(false);
                    }else{
                        finalViewHolder.cbSelect.setChecked(true);
                    }
                    item.setSelect(finalViewHolder.cbSelect.isChecked());
                    selectMap.put(item.getWeightId(), item.isSelect());
                    listener.onSelect(selectMap);

                }
            });
            //将viewHolder对象绑定到View视图中
            convertView.setTag(viewHolder);
            viewHolder.cbSelect.setTag(item);
        } else {
            finalViewHolder = (ViewHolder) convertView.getTag();
            finalViewHolder.cbSelect.setTag(item);
        }

        //设置数据
        finalViewHolder.tvWeight.setText(mResponseList.get(position).getWeight()+"KG");


        // recordTime holds seconds as a string and is scaled to milliseconds before formatting; a
        // value that is not numeric makes parseLong throw NumberFormatException.
        String time = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",Long.parseLong(mResponseList.get(position).getRecordTime())*1000);
        finalViewHolder.tvTime.setText(time);
        // Restores the item's own state on recycled views. setChecked does not trigger the
        // OnClickListener, so it does not touch selectMap.
        finalViewHolder.cbSelect.setChecked(item.isSelect());

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlItem;
        CheckBox cbSelect;
        TextView tvWeight;
        TextView tvTime;
    }

    public interface DelSelectListener{
        void onSelect(Map<String,Boolean> selectMap);
    }

    public void setOnDelSelectListener(DelSelectListener listener){
        this.listener = listener;
    }
}

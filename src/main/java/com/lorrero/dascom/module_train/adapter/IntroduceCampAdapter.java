/*
 * Shows the top-level camp schedule. Each row shows its 1-based number, a title and a time, and
 * fills a non-scrolling inner list with an IntroduceCampInnerAdapter for that entry's A_list. When
 * there are more than two entries, the row count comes from a cap set through setItemCount.
 */
package com.lorrero.dascom.module_train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 训练营一级列表 Adapter
 */
public class IntroduceCampAdapter extends BaseAdapter{
	
	private List<CampIntroduction.ListDataBean.CDetailBean.CListBean> list;
	/**
	 * The cap applies only when the list has more than two entries, and it defaults to 2.
	 */
	private int count = 2;

	public IntroduceCampAdapter(List<CampIntroduction.ListDataBean.CDetailBean.CListBean> list) {
		super();
		this.list = list;
	}

	/**
	 * The caller must call notifyDataSetChanged for the new count to show. The value must not
	 * exceed the list size, or getView's list.get throws.
	 */
	public void setItemCount(int category){
		this.count = category;
	}

	@Override
	public int getCount() {
		// Example: five entries with the default cap give 2 rows, and setItemCount(5) gives 5. Two
		// or fewer entries always show all of them.
		if (list!=null&&list.size()>2){
			return count;
		}else if (list!=null){
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ICViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camp_plan_list, null);
			holder = new ICViewHolder();
			holder.iv_img = (TextView) convertView.findViewById(R.id.iv_img);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_dec = (TextView) convertView.findViewById(R.id.tv_dec);
			holder.lv_camp_plan_inner = (NoScrollListview) convertView.findViewById(R.id.lv_camp_plan_inner);
			convertView.setTag(holder);
		} else {
			holder = (ICViewHolder) convertView.getTag();
		}
		// Positions start at 0, so the first row is numbered "1".
		holder.iv_img.setText(""+(position+1));
		holder.tv_dec.setText(list.get(position).getTitle());
		holder.tv_time.setText(list.get(position).getTime());
		// A fresh inner adapter is made on every bind, so a recycled row shows the activities of
		// its current entry.
		IntroduceCampInnerAdapter adapter = new IntroduceCampInnerAdapter(list.get(position).getA_list());
		holder.lv_camp_plan_inner.setAdapter(adapter);
		return convertView;
	}
	
	static class ICViewHolder {
		TextView iv_img,tv_dec,tv_time;
		NoScrollListview lv_camp_plan_inner;
	}

}

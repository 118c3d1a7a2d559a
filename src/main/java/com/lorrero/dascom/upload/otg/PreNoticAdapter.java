/*
 * Feeds a list of RecipeL2Entity rows to a list view, each showing a numbered task label, the
 * entity's executed time and its strength range. getView reuses recycled row views through a
 * Holder stored as the view's tag, so the three findViewById lookups run only when a row is first
 * inflated. The list is kept by reference, so the adapter reflects changes made to it by its
 * owner.
 */
package com.lorrero.dascom.upload.otg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;

import java.util.List;

public class PreNoticAdapter extends BaseAdapter {
	private Context mContext;
	private List<RecipeL2Entity> mPrelist;

	public PreNoticAdapter(Context context, List<RecipeL2Entity> prelist) {
		this.mContext = context;
		this.mPrelist = prelist;
	}

	@Override
	public int getCount() {
		return mPrelist.size();
	}

	@Override
	public Object getItem(int position) {

		return mPrelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable across list changes.
		return position;
	}

	class Holder {
		TextView tv_tasklabel;
		TextView tv_min_value;
		TextView tv_step_value;
	}

	/*
	 * position:参数为Item的位置。
	 */
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.pre_listview_item, null);
			holder = new Holder();

			holder.tv_tasklabel = (TextView) convertView.findViewById(R.id.label1);
			holder.tv_min_value = (TextView) convertView.findViewById(R.id.id_pre_minute_value);
			holder.tv_step_value = (TextView) convertView.findViewById(R.id.id_pre_step_value);
			// 将holder控件三个控件绑定到控件里面
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the Holder set when it was inflated.
			holder = (Holder) convertView.getTag();
		}
		
		RecipeL2Entity model = mPrelist.get(position);

		// Numbering starts at 1, so position 0 shows "任务1".
		holder.tv_tasklabel.setText("任务" + (position + 1));
		holder.tv_min_value.setText(model.getExecutedtime());
		// Each bound is trimmed before joining, so " 3 " and "7 " display as "3-7".
		holder.tv_step_value.setText(model.getMinstrength().trim() + "-" + model.getMaxstrength().trim());//去除最小值和最大值两端的空白
		return convertView;
	}

}

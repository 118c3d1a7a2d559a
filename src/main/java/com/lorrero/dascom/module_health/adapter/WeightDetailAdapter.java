/*
 * Backs a ListView of body-composition readings, one row per map in a list of string-keyed maps.
 * getView reuses recycled rows through ViewHolder, writes the "tag" label and "val" value, and
 * calls setTagUnit to pick the unit text from the tag (and, for one tag, from deviceType). It
 * calls setLevelColor to color the "statestr" badge from the "state" code. refresh swaps in a new
 * list without rebuilding the adapter.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.Map;

public class WeightDetailAdapter extends BaseAdapter {
	/**
	 * Each row map is read by the keys "tag", "val", "statestr" and "state", and every value is
	 * cast to String, so a non-String value there throws ClassCastException in getView.
	 */
	private ArrayList<Map<String, Object>> data;
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Only the value "2" is checked, in setTagUnit, where it switches the '骨骼肌' unit from kg to %.
	 */
	private String deviceType;

	/**
	 * Replaces the list reference rather than copying into it, so later changes to the caller's
	 * list show up on the next redraw.
	 */
	public void refresh(ArrayList<Map<String, Object>> data, String deviceType) {
		this.data = data;

		this.notifyDataSetChanged();
		this.deviceType = deviceType;
	}

	public WeightDetailAdapter(Context context,
			ArrayList<Map<String, Object>> data, String deviceType) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.deviceType = deviceType;
	}

	@Override
	public int getCount() {
		// The row count comes straight from the list, so data must not be null once the list is
		// attached.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Cached in the row's tag so a recycled row skips the four findViewById lookups.
	 */
	public class ViewHolder {
		public TextView tv_item;// item属性
		public TextView tv_item_value;// item属性值
		public TextView tv_item_unit;
		public TextView tv_level;// item状态值
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeightDetailAdapter.ViewHolder holder = null;
		// A fresh row is inflated only when the list has no recycled view to hand back; otherwise
		// the holder stored by setTag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_weight_detail,null);
			holder = new ViewHolder();
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			holder.tv_item_value = (TextView) convertView
					.findViewById(R.id.tv_item_value);
			holder.tv_item_unit = (TextView) convertView
					.findViewById(R.id.tv_item_unit);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String tag = (String) data.get(position).get("tag");
		holder.tv_item.setText(tag);
		String value = (String) data.get(position).get("val");
		// A null or empty value shows "--" and hides the unit; only a real value goes through
		// setTagUnit.
		if (value != null && !"".equals(value)) {
			setTagUnit(tag, holder.tv_item_unit);
			holder.tv_item_value.setText(value);
		} else {
			holder.tv_item_value.setText("--");
			holder.tv_item_unit.setVisibility(View.INVISIBLE);
		}

		String stateStr = (String) data.get(position).get("statestr");
		String state = (String) data.get(position).get("state");
		String tagName = (String) data.get(position).get("tag");

		// The badge is shown only when statestr is non-empty, and its color depends on both the
		// tag and the state code.
		if (stateStr != null && !"".equals(stateStr)) {
			holder.tv_level.setText(stateStr);
			setLevelColor(tagName, state, holder.tv_level);
			holder.tv_level.setVisibility(View.VISIBLE);
		} else {
			holder.tv_level.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * tag must not be null, because a switch on a null String throws NullPointerException. Tags
	 * that match no case leave the unit view's text and visibility as they already were, which on
	 * a recycled row is whatever the previous row set. For example, '体重' shows "kg", '内脏脂肪' shows
	 * "级", and BMI hides the unit.
	 */
	private void setTagUnit(String tag, TextView textView) {
		switch (tag) {
		case "生理年龄":
			textView.setVisibility(View.VISIBLE);
			textView.setText("岁");
			break;
		case "体重":
		case "骨盐量":
		case "肌肉量":
			textView.setVisibility(View.VISIBLE);
			textView.setText("kg");
			break;
		case "骨骼肌":
			textView.setVisibility(View.VISIBLE);
			// For example, deviceType "2" with tag '骨骼肌' shows "%", while any other deviceType,
			// including null, shows "kg".
			if ("2".equals(deviceType)) {
				textView.setText("%");
			} else {
				textView.setText("kg");
			}
			break;
		case "蛋白质":
		case "水分率":
		case "肌肉率":
		case "体脂率":
			textView.setVisibility(View.VISIBLE);
			textView.setText("%");
			break;
		case "健康评价":
			textView.setVisibility(View.VISIBLE);
			textView.setText("分");
			break;
		case "内脏脂肪":
			textView.setVisibility(View.VISIBLE);
			textView.setText("级");
			break;
		case "基础代谢":
		case "活动代谢":
			textView.setVisibility(View.VISIBLE);
			textView.setText("kcal");
			break;
		case "BMI":
			textView.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Maps state codes "1" to "4" onto the four weight_type colors, with some tags reversed. For
	 * example, state "4" gives weight_type_two for '健康评价' but weight_type_four for other tags, and
	 * state "1" gives weight_type_four for '健康评价' but weight_type_one for ordinary tags. Any other
	 * code leaves the current color unchanged. A null state throws NullPointerException in the
	 * switch.
	 */
	private void setLevelColor(String tag, String state, TextView textView) {
		switch (state) {
		case "4":
			if ("健康评价".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_two));
			} else {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_four));
			}
			break;
		case "3":
			if ("健康评价".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_one));
			} else if ("生理年龄".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_four));
			} else {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_three));
			}

			break;
		case "2":
			if ("健康评价".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_three));
			} else if ("内脏脂肪".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_one));
			} else {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_two));
			}
			break;
		case "1":
			if ("健康评价".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_four));
			} else if ("生理年龄".equals(tag) || "内脏脂肪".equals(tag)) {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_two));
			} else {
				textView.setTextColor(mContext.getResources().getColor(
						R.color.weight_type_one));
			}
			break;
		}
	}
}

/*
 * Shows course plan rows built from CourseIntroduction entries: an image loaded through GlideUtils
 * with a default drawable, plus description and time text. Rows have no click handling. Views are
 * recycled through a holder stored in each view's tag.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.train.CourseIntroduction;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class CoursePlanAdapter extends BaseAdapter{
	private List<CourseIntroduction.ListDataBean> list;
	private final Activity mContext;

	public CoursePlanAdapter(Activity context,List<CourseIntroduction.ListDataBean> list) {
		super();
		this.list = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list yields an empty list view.
		return list != null ? list.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder = null;
		// Inflating and looking up the three views happens only on first use; later binds read the
		// holder from the tag.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_course_plan_list, null);
			holder = new CourseViewHolder();
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_dec = (TextView) convertView.findViewById(R.id.tv_dec);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}
		// Every bind reloads the image and resets both texts, so a recycled row never keeps the
		// previous entry's content.
		GlideUtils.displayCustomIcon(mContext,holder.iv_img,list.get(position).getUrl(),R.drawable.temp_ad_default);
		holder.tv_dec.setText(list.get(position).getDesc());
		holder.tv_time.setText(list.get(position).getTime());
		return convertView;
	}
	
	static class CourseViewHolder {
		ImageView iv_img;
		TextView tv_dec,tv_time;
	}
}

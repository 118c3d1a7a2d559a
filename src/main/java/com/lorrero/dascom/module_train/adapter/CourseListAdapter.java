/*
 * Lists the courses the user has joined from MyCourseInfo entries, showing each course name and
 * image. It reuses the item_mine_course layout and the holder class nested in MineCourseAdapter,
 * so both adapters rely on the same view ids iv_img and tv_desc. Tapping a row starts
 * CourseIntroduceActivity directly with an Intent that carries the course id as "id".
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.train.MyCourseInfo;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.activity.CourseIntroduceActivity;

import java.util.List;

/**
 * 我参加的课程
 * **/
public class CourseListAdapter extends BaseAdapter{
	private List<MyCourseInfo.ListDataBean> list;
	private Context mContext;

	public CourseListAdapter(Context context, List<MyCourseInfo.ListDataBean> list) {
		super();
		this.list = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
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
		// Uses MineCourseAdapter's holder type to match the shared layout, so a recycled view's
		// tag must hold that type or the cast below fails.
		MineCourseAdapter.MineCourseViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_mine_course, null);
			holder = new MineCourseAdapter.MineCourseViewHolder();
			holder.iv_img = (RoundAngleImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			convertView.setTag(holder);
		} else {
			holder = (MineCourseAdapter.MineCourseViewHolder) convertView.getTag();
		}
		// Declared final so the click listener captures this row's bean. The listener is replaced
		// on every bind, so recycled rows open the right course.
		final MyCourseInfo.ListDataBean mineCourse = list.get(position);
		holder.tv_desc.setText(mineCourse.getC_N());
		GlideUtils.displayCustomIcon(mContext,holder.iv_img,mineCourse.getC_imgurl(),R.drawable.temp_ad_default);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CourseIntroduceActivity.class);
				intent.putExtra("id",mineCourse.getC_Id());
				// Nothing adds a new-task flag, so the Context given to the constructor must be an
				// Activity for this start to succeed.
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	static class MineCourseViewHolder {
		RoundAngleImageView iv_img;
		TextView tv_desc;
	}
}

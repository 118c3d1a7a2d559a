/*
 * Lists the user's joined courses from TrainIndex entries, showing each course name and image with
 * a default drawable. Tapping a row routes through ARouter to the course introduction screen with
 * the course id as "id". Its nested MineCourseViewHolder is also created and cast by
 * CourseListAdapter, which inflates the same item_mine_course layout.
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/***
 * 我参加的课程
 * **/
public class MineCourseAdapter extends BaseAdapter{
	private List<TrainIndex.ModularDataBean> list;
	private Context mContext;

	public MineCourseAdapter(Context context, List<TrainIndex.ModularDataBean> list) {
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
		MineCourseViewHolder holder;
		// Only a new row inflates the layout and looks up its views; a recycled row takes the
		// holder from its tag.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_mine_course, null);
			holder = new MineCourseViewHolder();
			holder.iv_img = (RoundAngleImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			convertView.setTag(holder);
		} else {
			holder = (MineCourseViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below captures this row's bean.
		final TrainIndex.ModularDataBean modularDataBean = list.get(position);
		String imgUrl = modularDataBean.getImgUrl();
		String courseKey = modularDataBean.getCourseid();
		String courseName = modularDataBean.getCoursename();
		holder.tv_desc.setText(courseName);
		GlideUtils.displayCustomIcon(mContext,holder.iv_img,imgUrl,R.drawable.temp_ad_default);
		// The listener is replaced on every bind, so a recycled view opens the course of its
		// current entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/module_train/activity/CourseIntroduceActivity").withString("id",modularDataBean.getCourseid()).navigation();
			}
		});
		return convertView;
	}

	/**
	 * Package-private and static so CourseListAdapter, in the same package, can create and cast to
	 * it. Changing its fields affects both adapters and the shared layout ids.
	 */
	static class MineCourseViewHolder {
		RoundAngleImageView iv_img;
		TextView tv_desc;
	}
}

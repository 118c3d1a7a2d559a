/*
 * Backs a list of course banners, each loading its image URL through GlideUtils with a default
 * drawable. Tapping a banner routes through ARouter to the course introduction screen, passing the
 * entry's id as "id". Row views are recycled, with a holder kept in each view's tag.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.train.CourseList;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class CourseLibAdapter extends BaseAdapter{
	private List<CourseList.ListDataBean> list;
	private final Activity mContext;

	public CourseLibAdapter(Activity context, List<CourseList.ListDataBean> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		CourseLibViewHolder holder = null;
		// A row is inflated only when no recycled view is supplied, and the holder in its tag
		// saves repeated findViewById calls on reuse.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_course_lib, null);
			holder = new CourseLibViewHolder();
			holder.iv_ad = (RoundAngleImageView) convertView.findViewById(R.id.iv_ad);
			holder.tv_ad = (TextView) convertView.findViewById(R.id.tv_ad);
			convertView.setTag(holder);
		} else {
			holder = (CourseLibViewHolder) convertView.getTag();
		}
		String url = list.get(position).getUrl();
		// temp_ad_default is passed as the fallback image for this URL.
		GlideUtils.displayCustomIcon(mContext, holder.iv_ad, url,R.drawable.temp_ad_default);

		// The listener is set again on every bind, so a recycled view opens the course at its
		// current position, not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/module_train/activity/CourseIntroduceActivity").withString("id",list.get(position).getId()).navigation();
			}
		});
		return convertView;
	}

	static class CourseLibViewHolder {
		RoundAngleImageView iv_ad;
		TextView tv_ad;

    }

}

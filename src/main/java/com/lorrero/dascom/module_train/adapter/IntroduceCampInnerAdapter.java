/*
 * Fills the nested list inside each camp row with activity entries: each shows an activity name
 * and, when present, its time. It is built by IntroduceCampAdapter once per bind from one entry's
 * A_list. Views are recycled through a holder stored in each view's tag.
 */
package com.lorrero.dascom.module_train.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.train.CampIntroduction;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class IntroduceCampInnerAdapter extends BaseAdapter {

	private List<CampIntroduction.ListDataBean.CDetailBean.CListBean.AListBean> list;
	public IntroduceCampInnerAdapter(List<CampIntroduction.ListDataBean.CDetailBean.CListBean.AListBean> list) {
		super();
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null A_list gives an empty inner list.
		return list != null ? list.size() : 0;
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
		ICIViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camp_plan_inner_list, null);
			holder = new ICIViewHolder();
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_dec = (TextView) convertView.findViewById(R.id.tv_dec);
			convertView.setTag(holder);
		} else {
			holder = (ICIViewHolder) convertView.getTag();
		}
		CampIntroduction.ListDataBean.CDetailBean.CListBean.AListBean aListBean = list.get(position);
		holder.tv_dec.setText(aListBean.getA_name());
		// An empty or null time hides the label with INVISIBLE, which keeps its space in the
		// layout. The text is cleared so a recycled row cannot show an old time.
		if (TextUtils.isEmpty(aListBean.getA_time())){
			holder.tv_time.setVisibility(View.INVISIBLE);
			holder.tv_time.setText("");
		}else {
			// Visibility is set back explicitly, because a recycled view may have been hidden by
			// an earlier bind.
			holder.tv_time.setVisibility(View.VISIBLE);
			holder.tv_time.setText(aListBean.getA_time());
		}

		return convertView;
	}

	static class ICIViewHolder {
		TextView tv_dec,tv_time;
	}

}

/*
 * Adapter listing GroupBean group names, one row per bean, with a check mark on at most one row.
 * mCurrentPosition holds the marked row, with -1 meaning none; refresh swaps in a new list and
 * redraws.
 */
package com.lorrero.dascom.module_compete.temp4region.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_http.temp4http.entity.RegionAndCircleEntity.GroupBean;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;

/**
 * 赛事对应的区域keyword
 */
public class RegionAdapter extends BaseCommonAdapter{
	
	private Context mContext;
	private ArrayList<GroupBean> mRegionList;
	private int mCurrentPosition;
	
	public RegionAdapter(Context context, ArrayList<GroupBean> regionList, int currentPosition) {
		this.mContext = context;
		this.mRegionList = regionList;
		this.mCurrentPosition = currentPosition;
	}
	
	/**
	 * Only stores the position; rows change at the next redraw, such as the one that refresh
	 * triggers.
	 */
	public void setmSelectedId(int mSelectedId){
		mCurrentPosition = mSelectedId;
	}
	@Override
	public void refresh(ArrayList<? extends Object> list) {
		super.refresh(list);
		// The cast is unchecked, so a list of another type fails later, with ClassCastException,
		// when getView casts an item.
		this.mRegionList = (ArrayList<GroupBean>) list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mRegionList.size();
	}

	@Override
	public Object getItem(int position) {
		return mRegionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Reuses recycled rows and their holder, so findViewById runs once per row view.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_list_data, null);
			holder = new ViewHolder();
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_compete_name);
			holder.ivChosenState = (ImageView) convertView.findViewById(R.id.iv_compete_selected);
			convertView.setTag(holder);	
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		GroupBean bean = (GroupBean) getItem(position);
		holder.tvContent.setText(bean.getGroupname());
		// Every branch sets the mark's visibility, because a recycled row may still show the mark
		// from another position.
		if(mCurrentPosition == -1){
			holder.ivChosenState.setVisibility(View.INVISIBLE);
		}else{
			if(mCurrentPosition == position){
				holder.ivChosenState.setVisibility(View.VISIBLE);
			}else{
				holder.ivChosenState.setVisibility(View.INVISIBLE);
			} 
		}
		return convertView;
	}
	
	static class ViewHolder{
		ImageView ivChosenState;
		TextView tvContent;
	}

}

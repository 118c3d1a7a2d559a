/*
 * Binds a list of prize records to rows of a list view. Each record is a map of string values
 * keyed by names such as "name", "picture" and "prizecode". Rows are inflated once and reused
 * through a holder kept in the view tag. Each bind reads the map at its position, shows or hides
 * the count and code lines, sets the text, and hands the picture URL to the shared image loader
 * with options built once in the constructor. refresh swaps in a new list and redraws every row.
 */
package com.lorrero.dascom.newcompete.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class MyPrizeAdapter extends ClubBaseAdapter{
	/**
	 * Rows read from this list by position; refresh repoints it to the caller's list.
	 */
	private ArrayList<Map<String, Object>> mLists;
	private Context mContext;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	public MyPrizeAdapter(Context context, ArrayList<Map<String, Object>> lists){
		mContext = context;
		mLists = lists;
		
		
		
		// The loader comes from the application, and the options built below are reused for every
		// row.
		imageLoader = LorreroApplication.getImageLoaderIntance();
		//显示图片的设置类
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(false)//是否暂存内存
		.cacheOnDisc(true)//是否暂存本地
		.showStubImage(R.drawable.new_compete_prize_default)//设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.new_compete_prize_default)//设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.new_compete_prize_default)//设置图片加载或解码过程中发生错误显示的图片	
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)//图片配置
        .imageScaleType(ImageScaleType.EXACTLY)//设置图片放大模式（EXACTLY:充满整个空间）
		.build();
		
	}
	
	
	@Override
	public void refresh(ArrayList<?> lists) {
		// The superclass refresh runs first, then the field is repointed; the unchecked cast
		// expects a list of maps.
		super.refresh(lists);
		mLists = (ArrayList<Map<String, Object>>) lists;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list rather than
		// the record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			// Inflated with a null root, so the layout's root layout attributes are not resolved
			// against the list.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_prize_list, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_my_prize_head = (ImageView) convertView.findViewById(R.id.iv_my_prize_head);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			// The inflated padding of the time line is saved once per row view, so a recycled row
			// can get it back after a missing prize code overrode it.
			holder.timePadding = new int[]{holder.tv_time.getPaddingLeft(), holder.tv_time.getPaddingTop(),
					holder.tv_time.getPaddingRight(), holder.tv_time.getPaddingBottom()};
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each value is cast to String, so a non-string value in the map throws ClassCastException
		// here.
		Map<String,Object> map = mLists.get(position);
		String name = (String) map.get("name");
		String prizecode = (String) map.get("prizecode");
		String timestamp = (String) map.get("timestamp");
		String picUrl = (String) map.get("picture");
		String type = (String) map.get("type");
		String num = (String) map.get("num");
		String status = (String) map.get("status");
		// The count line shows only when type is exactly "1"; a null or any other type hides it.
		if("1".equals(type)){
			holder.tv_num.setVisibility(View.VISIBLE);
			holder.tv_num.setText(num);
		}else{
			holder.tv_num.setVisibility(View.GONE);
		}
		// Null and empty prize codes both hide the code line. The time padding set here is
		// restored to the inflated padding in the other branch.
		if("".equals(prizecode)||prizecode==null){
			holder.tv_code.setVisibility(View.GONE);
			// setPadding takes pixels, so this 6 is not scaled by screen density.
			holder.tv_time.setPadding(0, 6, 0, 0);
		}else {
			holder.tv_code.setVisibility(View.VISIBLE);
			holder.tv_code.setText("兑换码："+prizecode);
			holder.tv_time.setPadding(holder.timePadding[0], holder.timePadding[1],
					holder.timePadding[2], holder.timePadding[3]);
		}
		holder.tv_name.setText(name);
		holder.tv_time.setText(timestamp);
		// A failure inside the image loader is printed, and the row is still returned with its
		// text set.
		try {
			imageLoader.displayImage(picUrl, holder.iv_my_prize_head, options);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return convertView;
	}
	/**
	 * Kept as the row's tag so the findViewById lookups run once per inflated row instead of on
	 * every bind.
	 */
	class ViewHolder{
		private TextView tv_name;
		private ImageView iv_my_prize_head;
		private TextView tv_time;
		private TextView tv_code;
		private TextView tv_num;
		private int[] timePadding;
	}

}

/*
 * Shows a list of nearby public club activities, one row per map of server fields, in the
 * item_club_activity_list layout. The constructor sets up one set of image-loader options that
 * both images in a row use. refresh runs the base refresh, swaps in the new list and redraws.
 * getView reuses each row's ViewHolder through the view tag, fills the title, time, address and
 * distance, then the reward text and logo from the first "desc" entry and the corner tag. Last, it
 * starts the asynchronous load of the activity picture.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.lorrero.dascom.view.customview.RotateTextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * funcation：俱乐部附近公共活动适配器
 */
public class ClubNearbyActivityAdapter extends ClubBaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy, and is replaced wholesale by refresh; getCount
	 * and getItem need it to be non-null.
	 */
	ArrayList<Map<String, Object>> mLists;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	private Context mContext;
	
	public ClubNearbyActivityAdapter(Context context, ArrayList<Map<String, Object>> mLists) {
		this.mContext = context;
		this.mLists = mLists;
		imageLoader = LorreroApplication.getImageLoaderIntance();
		// One placeholder drawable covers loading, an empty URI and a failed load, so a recycled
		// row never keeps another row's image. Images are cached on disk only and decoded as
		// RGB_565 to save memory per bitmap.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)  // 设置下载的图片是否缓存在SD卡中
				.showStubImage(R.drawable.club_more_activity_head)
				.showImageForEmptyUri(R.drawable.club_more_activity_head)
				.showImageOnFail(R.drawable.club_more_activity_head)
				.considerExifParams(true) // 设置图片可以旋转
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void refresh(ArrayList<? extends Object> list) {
		super.refresh(list);
		// Unchecked cast: callers must pass a list whose elements are String-keyed maps, or
		// getView fails when it reads them.
		this.mLists = (ArrayList<Map<String, Object>>) list;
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
		// The position is used as the id, so ids follow list order and are not stable across a
		// refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_activity_list, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_activity_head = (ImageView) convertView.findViewById(R.id.iv_activity_head);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.iv_coin = (ImageView) convertView.findViewById(R.id.iv_reward_icon);
			holder.tv_coin_num = (TextView) convertView.findViewById(R.id.tv_coin_num);
			holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.rtv_single = (RotateTextView) convertView.findViewById(R.id.rtv_single);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, Object> info = null;
		info = mLists.get(position);
		// Every field is cast to String, so a value of another type throws ClassCastException here
		// rather than showing wrong text.
		String activeTitle = (String) info.get("activename");
		String activeTime = (String) info.get("activetime");
		String activeAddress = (String) info.get("placename");
		String picUrl = (String) info.get("picurl");
		String distance = (String) info.get("juli");
		// When "juli" is missing the distance view is hidden, so a recycled row does not show an
		// earlier distance.
		if(distance != null){
			holder.tv_distance.setVisibility(View.VISIBLE);
			holder.tv_distance.setText(distance);
		} else {
			holder.tv_distance.setVisibility(View.GONE);
		}
		
		// "desc" must be present; only its first entry is used, and an empty list hides the
		// reward icon and text.
		ArrayList<Map<String,Object>> desc = (ArrayList<Map<String, Object>>) info.get("desc");
		if(desc.size()>0){
			String activeColor = (String) desc.get(0).get("activecolor");
			String activeInfo = (String) desc.get(0).get("activeinfo");
			String logo = (String) desc.get(0).get("logo");
			holder.tv_coin_num.setVisibility(View.VISIBLE);
			holder.tv_coin_num.setText(activeInfo);
			// "activecolor" comes without the leading '#'; for example "FF6600" becomes "#FF6600".
			// The call sits outside the try, so a value that Color.parseColor rejects is not
			// caught.
			holder.tv_coin_num.setTextColor(Color.parseColor("#" + activeColor));
			try {
				holder.iv_coin.setVisibility(View.VISIBLE);
				imageLoader.displayImage(logo, holder.iv_coin, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			holder.tv_coin_num.setVisibility(View.GONE);
			holder.iv_coin.setVisibility(View.GONE);
		}
		
		String tagname = (String) info.get("tagname");
        // Only an empty string hides the tag, and a null tagname still leaves it visible.
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // between tagged and untagged rows.
        if (!"".equals(tagname)) {
            holder.rtv_single.setVisibility(View.VISIBLE);
            holder.rtv_single.setText(tagname);
        } else {
            holder.rtv_single.setVisibility(View.INVISIBLE);
        }
		
		holder.tv_name.setText(activeTitle);
		holder.tv_time.setText(activeTime);
		holder.tv_address.setText(activeAddress);
		try {
			// Uses the same options as the logo, so the stub image covers this view until the new
			// picture arrives.
			imageLoader.displayImage(picUrl, holder.iv_activity_head, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Caches the findViewById lookups, which are done once per inflated row and stored as the
	 * row's tag.
	 */
	class ViewHolder{
		private TextView tv_name;
		private ImageView iv_activity_head;
		private TextView tv_time;
		private TextView tv_address;
		private ImageView iv_coin;
		private TextView tv_coin_num;
		private TextView tv_distance;
		private RotateTextView rtv_single;
	}
	
}

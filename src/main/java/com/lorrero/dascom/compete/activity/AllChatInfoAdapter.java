/*
 * Binds group members to item_all_chat_info rows. Each row shows a name, an avatar loaded through
 * the app-wide ImageLoader, and a friend marker when relationship is 2. Rows are recycled through
 * a ViewHolder kept in each view's tag.
 */
package com.lorrero.dascom.compete.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.entity.GroupInfo;
import com.lorrero.dascom.home.widget.CircleImageView;

import java.util.List;

public class AllChatInfoAdapter extends BaseAdapter {

	private Context mContext;
	private List<GroupInfo> mLists;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public AllChatInfoAdapter(Context mContext, List<GroupInfo> mLists) {
        super();
		this.mContext = mContext;
		this.mLists = mLists;

		imageLoader = LorreroApplication.getImageLoaderIntance();

		// Avatars are cached on disk but not in memory. One default drawable is shown while
		// loading, for an empty url, and on failure.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false) // 不缓存到内存中
				.cacheOnDisc(true) // 缓存到磁盘中
				.showStubImage(R.drawable.compete_loading_default) // 图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.compete_loading_default) // url爲空时显示
				.showImageOnFail(R.drawable.compete_loading_default) // 图片加载或解码出现问题时显示的图片
				.considerExifParams(true) // 图片方向变换
				.bitmapConfig(Bitmap.Config.RGB_565) // 定制图片颜色样式
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	@Override
	public int getCount() {
		// Returns 0 when no list was given, so a null list shows no rows.
		return (mLists != null && mLists.size() >= 0) ? mLists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_chat_info, null);
			holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_icon = (CircleImageView) convertView.findViewById(R.id.iv_header);
			holder.iv_friend = (ImageView) convertView.findViewById(R.id.iv_is_friend);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GroupInfo mInfo = mLists.get(position);
        String username = mInfo.getUsername();
		String nickname = mInfo.getNickname();
		String userid = mInfo.getUserid();
		int relationship = mInfo.getRelationship();
		String url = mInfo.getLogo();
		// The nickname is shown unless it is exactly the empty string. For example, nickname ""
		// with username "abc" shows "abc".
		if(!"".equals(nickname)){
			holder.tv_name.setText(nickname);
		}else{
			holder.tv_name.setText(username);
		}

		// Exceptions thrown by displayImage are caught, so a failing avatar does not stop the row
		// from being bound.
		try {
			imageLoader.displayImage(url, holder.iv_icon, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both branches set the visibility, so a recycled row never keeps the marker from an
		// earlier member. INVISIBLE keeps the icon's space in the layout.
		if (relationship == 2) {
			holder.iv_friend.setVisibility(View.VISIBLE);
		}else {
			holder.iv_friend.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/*** 添加数据 ***/
	public void addData(List<GroupInfo> mLists) {
		if (this.mLists != null) {
			// Appends to the same list given to the constructor. It does not call
			// notifyDataSetChanged.
			this.mLists.addAll(this.mLists.size(), mLists);
		}
	}

	class ViewHolder {
        private TextView tv_name;
        private CircleImageView iv_icon;
        private ImageView iv_friend;
	}
}

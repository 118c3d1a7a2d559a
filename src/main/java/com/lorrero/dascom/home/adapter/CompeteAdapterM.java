/*
 * Fills a ListView with activity entries (MyActivesListResp) that build up through addDataList and
 * are emptied by clear. getView reuses row views through a tagged ViewHolder, loads each logo with
 * Universal Image Loader using disk-only caching and a shared placeholder image, and then hands
 * the row to setTextByState. setTextByState picks the status icon, label, badge background and a
 * status line from the activestate code. For states 1 to 3 that line is a day countdown whose
 * number colorantDigitInText tints red.
 */
package com.lorrero.dascom.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.lorrero.dascom.entity.resp.MyActivesListResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 活动列表适配器
 *
 */
@SuppressLint("InflateParams")
public class CompeteAdapterM extends BaseAdapter {
	private static final String TAG = CompeteAdapterM.class.getSimpleName();
	/**
	 * One day in seconds (86400), so start, end and server times are compared as second counts.
	 */
	private static final long DAY = 60 * 60 * 24;
	
	private Context mContext;
	/**
	 * Created in the constructor and never reassigned, so the null checks in addDataList and clear
	 * always pass on it.
	 */
	private CopyOnWriteArrayList<MyActivesListResp> totalList;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	

	public CompeteAdapterM(Context context, ImageLoader imageLoader) {
		this.mContext = context;
		this.imageLoader = imageLoader;
		totalList = new CopyOnWriteArrayList<MyActivesListResp>();
		// Images are cached on disk only, decoded as RGB_565 (2 bytes per pixel) and scaled
		// exactly to the view. The same placeholder is shown while loading, for an empty URI and
		// when loading fails.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.showStubImage(R.drawable.compete_loading_default)
				.showImageForEmptyUri(R.drawable.compete_loading_default)
				.showImageOnFail(R.drawable.compete_loading_default)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	public void addDataList(List<MyActivesListResp> dataList) {
		// A null dataList is only logged, and the list is still notified afterwards.
		if (totalList != null && dataList != null) {
			totalList.addAll(dataList);
		} else {
			Log.i(TAG, "数据为空！！！");
		}
		notifyDataSetChanged();
	}

	/**
	 * Calls notifyDataSetChanged, so the list drops its old rows at once.
	 */
	public void clear() {
		// An already empty list triggers no notification.
		if (totalList != null && totalList.size() > 0) {
			totalList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return totalList.size();
	}

	@Override
	public Object getItem(int position) {
		return totalList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so ids do not follow an entry when entries are added before
		// it or the list is cleared.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null parent drops the root's layout params from the XML, which is
			// what the class-level InflateParams suppression covers.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_compete_list_item, null);
			holder = new ViewHolder();
			holder.rvContainer = (ImageView) convertView.findViewById(R.id.frag_compete_list_item_iv);
			holder.tvCompeteName = (TextView) convertView.findViewById(R.id.frag_compete_list_item_tv_name);
			holder.tvDateLeft = (TextView) convertView.findViewById(R.id.frag_compete_list_item_tv_describe);
			holder.tvState = (TextView) convertView.findViewById(R.id.frag_compete_list_item_tv_state);
			holder.ivState = (ImageView) convertView.findViewById(R.id.frag_compete_list_item_iv_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyActivesListResp compt = totalList.get(position);
		// Any exception from the image call is caught and printed, so the row still gets its text
		// below.
		try {
			imageLoader.displayImage(compt.getLogo(), holder.rvContainer, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTextByState(holder, compt);
		
		return convertView;
	}

	
	@SuppressLint("NewApi")
	private void setTextByState(ViewHolder holder, MyActivesListResp compt) {
		int state = compt.getActivestate();
		holder.tvCompeteName.setText(""+compt.getActivename());
		Drawable drawable = null;
		switch (state) {
		case 1: //活动热身中
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_warm_up);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 热身中 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_warm_shape);
			// Both times are in seconds. For example, start minus server equal to 90000 gives
			// 90000 / 86400 = 1, so the row shows 2 days. Any gap under one day, and negative gaps
			// above minus one day, truncate to 0 and show 1 day.
			long timeLeft = compt.getStarttime().intValue() - compt.getServertime().intValue();
			long daySpan = timeLeft / DAY;
			String timeSpanText = "距离活动开始还有 "+(daySpan+1)+" 天  ";
			holder.tvDateLeft.setText(colorantDigitInText(timeSpanText));
			break;
		case 2: //准备中
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_preparing);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 准备中 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_prepare_shape);
			long timeLeft1 = compt.getStarttime().intValue() - compt.getServertime().intValue();
			long daySpan1 = timeLeft1 / DAY;
			String timeSpanText1 = "距离活动开始还有 "+(daySpan1+1)+" 天  ";
			holder.tvDateLeft.setText(colorantDigitInText(timeSpanText1));
			break;
		case 3: //活动进行中
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_under_way);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 进行中 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_ing_shape);
			// The running state counts down to the end time rather than the start time.
			long timeLeft2 = compt.getEndtime().intValue() - compt.getServertime().intValue();
			long daySpan2 = timeLeft2 / DAY;
			String timeSpanText2 = "距离活动结束还有 "+(daySpan2+1)+" 天  ";
			holder.tvDateLeft.setText(colorantDigitInText(timeSpanText2));
			break;
		case 4: //活动已结束
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_endup);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 已结束 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_end_shape);
			holder.tvDateLeft.setText("活动已结束，请及时上传数据");
			break;
		case 5: //活动已关闭
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_close);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 已关闭 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_shutdown_shape);
			holder.tvDateLeft.setText("此活动已关闭");
			break;
		// Unknown state codes reuse the closed state's icon, label, badge and text.
		default:
			drawable = mContext.getResources().getDrawable(R.drawable.compete_list_item_close);
			holder.ivState.setImageDrawable(drawable);
			holder.tvState.setText(" 已关闭 ");
			holder.tvState.setBackgroundResource(R.drawable.frag_compete_state_shutdown_shape);
			holder.tvDateLeft.setText("此活动已关闭");
			break;
		}
	}

	private SpannableStringBuilder colorantDigitInText(String src) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(src);
		ForegroundColorSpan span2 = new ForegroundColorSpan(0xffff0000);
		// The red span runs from index 8 to three characters before the end. Both countdown
		// prefixes are 8 characters long. For example, "距离活动开始还有 2 天  " is 14 characters long, so
		// the span covers indices 8 to 10, which is " 2 ". A wider number only grows the span,
		// because the suffix stays " 天  ".
		stringBuilder.setSpan(span2, 8, src.length() -3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return stringBuilder;
	}
	
	/**
	 * Holds the five views of one row so that recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView rvContainer;
		TextView tvCompeteName;
		TextView tvDateLeft;
		TextView tvState;
		ImageView ivState;
	}
}

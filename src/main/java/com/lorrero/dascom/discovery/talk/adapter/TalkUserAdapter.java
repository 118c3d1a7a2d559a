/*
 * Binds each TalkVo into a reused row showing post time, text, praise count, an optional nested
 * comment list and an image grid whose first cell can be a video cover. getView keeps the row's
 * child views in a ViewHolder stored as the row tag and attaches click listeners that call back
 * into the owning LorreroUserTalkActivity. A praise tap updates the shown count and the
 * per-position array; a comment tap records its screen position and the target blog and user on
 * the activity before opening its input; a row tap opens TalkDetailsActivity with the shown count
 * and praise state. getItemBottom returns the y-coordinate saved by the last comment tap.
 */
package com.lorrero.dascom.discovery.talk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.discovery.talk.activity.TalkDetailsActivity;
import com.lorrero.dascom.discovery.talk.activity.VideoPagerActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroUserTalkActivity;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.SystemUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.util.Utility;
import com.lorrero.dascom.view.customview.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List adapter for a user's talk posts; the context passed in must be a LorreroUserTalkActivity,
 * since the constructor casts it and the click handlers call into it.
 */
public class TalkUserAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<TalkVo> mdata;
	public String[] array;
	private LorreroUserTalkActivity lorreroActivity;
	/**
	 * Screen y of the bottom edge of the last tapped comment button plus the status bar height;
	 * stays 0 until the first comment tap.
	 */
	private int mClick_Y;

	public TalkUserAdapter(Context context, ArrayList<TalkVo> mdata) {
		this.context = context;
		// The cast throws ClassCastException if any other kind of context is passed.
		lorreroActivity = (LorreroUserTalkActivity) context;
		this.mdata = mdata;
		// Per-position praise state: null, "" or "0" means not yet praised here, "1" means
		// praised. Grown in getView when the list holds more positions.
		array = new String[1000];
		inflater = LayoutInflater.from(context);
	}

	public class ViewHolder {
		TextView talkTime;// 时间
		TextView talkMessage;// 正文
		LinearLayout talkZan;// 点赞
		LinearLayout talkContent;// 点击评论
		NoScrollGridView gridView;// 图片
		ListView talkContentList;// 列表
		TextView talkZanText;// 赞内容
		LinearLayout talk_coment_bg;
	}

	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
	 * redraw.
	 */
	public void setData(ArrayList<TalkVo> mdata) {
		this.mdata = mdata;
	}

	@Override
	public int getCount() {
		return mdata.size();
	}

	@Override
	public Object getItem(int position) {
		return mdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.talk_user_item, null);
			holder = new ViewHolder();
			holder.talkTime = (TextView) convertView.findViewById(R.id.release_time);
			holder.talkMessage = (TextView) convertView.findViewById(R.id.message);
			holder.talkZan = (LinearLayout) convertView.findViewById(R.id.talk_zan);
			holder.talkContent = (LinearLayout) convertView.findViewById(R.id.talk_comment);
			holder.talkZanText = (TextView) convertView.findViewById(R.id.praise);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridView);
			holder.talkContentList = (ListView) convertView.findViewById(R.id.conment_list);
			holder.talk_coment_bg = (LinearLayout) convertView.findViewById(R.id.talk_coment_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Keeps array[position] in bounds once the list has more than 1000 items; copyOf keeps the
		// existing praise states and pads new slots with null.
		if (array.length < mdata.size()) {
			array = Arrays.copyOf(array, mdata.size());
		}
		final TalkVo talk = mdata.get(position);
		// 发表时间
		final String talktime = DateUtil.TalkCompareTo(talk.getPosttime());
		holder.talkTime.setText(talktime);
		// 文字信息
		holder.talkMessage.setText(talk.getDescription() == null ? "" : talk.getDescription());
		// 赞信息
		String zancount = "0";
		// A null or empty count is shown as nothing, "12" becomes "(12)" and "0" gives empty text;
		// a non-numeric count makes parseInt throw NumberFormatException.
		if (talk.getPraisecount() != null && !"".equals(talk.getPraisecount())) {
			zancount = talk.getPraisecount();
		}
		int count = Integer.parseInt(zancount);
		holder.talkZanText.setText(count > 0 ? "(" + count + ")" : "");

		// 评论列表
		ArrayList<TalkCommentVo> commentlist = talk.getReblog_con();
		if (commentlist != null && commentlist.size() > 0) {
			holder.talkContentList.setVisibility(View.VISIBLE);
			holder.talk_coment_bg.setVisibility(View.VISIBLE);
			// A new comment adapter is built on each bind because the row view may be reused for
			// another post; a null or empty blog id is passed as "0".
			CommentUserAdapter adapter = new CommentUserAdapter(context,
					commentlist, talk.getBlogid() != null
							&& !"".equals(talk.getBlogid()) ? talk.getBlogid()
							: "0", talk.getUserid(), position);
			holder.talkContentList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			Utility.setListViewHeightBasedOnChildren(holder.talkContentList);
		} else {
			holder.talk_coment_bg.setVisibility(View.GONE);
			holder.talkContentList.setVisibility(View.GONE);
		}
		// 图片信息
		ArrayList<String> imagelist = talk.getImage();
		final String videopic = talk.getCover();
		final String videolink = talk.getLink();
		if ((imagelist != null && imagelist.size() > 0)
				|| (videopic != null && !videopic.equals(""))) {
			holder.gridView.setVisibility(View.VISIBLE);
			// The whole condition is true exactly when the cover is non-empty, so the cover goes
			// to grid index 0.
			if ((imagelist != null && imagelist.size() > 0 && videopic != null && !videopic
					.equals(""))
					|| (videopic != null && !videopic.equals(""))) {
				// 仅有视频封面时也需要列表来放封面
				if (imagelist == null) {
					imagelist = new ArrayList<String>();
				}
				// When the list already starts with the cover it is not inserted again; otherwise
				// the cover is placed at index 0 ahead of the thumbnails.
				if (imagelist.size() > 0 && !videopic.equals("")) {
					if (!imagelist.get(0).equals(videopic)) {
						imagelist.add(0, videopic);
					}
				} else {
					imagelist.add(0, videopic);
				}

			}
			holder.gridView.setAdapter(new MyGridAdapter(imagelist, context,
					false));
			// 圖片點擊放大
			holder.gridView
					.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								final int position, long arg3) {
							// Here position is the tapped grid cell, which hides the row position
							// of getView.
							if (videopic != null && !videopic.equals("")) {
								// With a cover, grid index 0 is the video unless the link is "1" or absent.
								// In that case it falls through to the image viewer at the first image.
								if (position == 0 && videolink != null && !videolink.equals("1")) {// 有视频，且是视频内容
									Intent intent;
									intent = new Intent(context,
											VideoPagerActivity.class);
									intent.putExtra("video_url", videolink);
									context.startActivity(intent);
								} else {
									Intent intent = new Intent(context,
											ImagePagerActivity.class);
									// The cover takes grid cell 0, so cell n maps to big image
									// n-1; tapping cell 2 sends image_index 1. At most 3 URLs are
									// sent, and nothing opens if there are no big images.
									ArrayList<String> imagelistBig = talk
											.getBigimage();
									if (imagelistBig != null
											&& imagelistBig.size() > 0) {
										int size = imagelistBig.size();
										if (size >= 3) {
											size = 3;
										}
										String[] urls = new String[size];
										for (int i = 0; i < size; i++) {
											urls[i] = imagelistBig.get(i);
										}
										intent.putExtra("image_urls", urls);
										intent.putExtra("image_index",
												Math.max(position - 1, 0));
										context.startActivity(intent);
									}
								}
							} else {
								// With no cover, grid cells map straight to big images and at most
								// 4 URLs are sent.
								Intent intent = new Intent(context,
										ImagePagerActivity.class);
								ArrayList<String> imagelistBig = talk
										.getBigimage();
								if (imagelistBig != null
										&& imagelistBig.size() > 0) {
									int size = imagelistBig.size();
									if (size >= 4) {
										size = 4;
									}
									String[] urls = new String[size];
									for (int i = 0; i < size; i++) {
										urls[i] = imagelistBig.get(i);
									}
									intent.putExtra("image_urls", urls);
									intent.putExtra("image_index", position);
									context.startActivity(intent);
								}
							}

						}
					});
		} else {
			holder.gridView.setVisibility(View.GONE);
		}
		// 点赞
		holder.talkZan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Praise state is kept by row position, not by blog id, so it stays with the slot
				// if the list order changes.
				String iszan = array[position];
				if (iszan == null || "".equals(iszan) || "0".equals(iszan)) {
					if (lorreroActivity.ischeckNet(context)) {
						// The new count is read back from the shown text: "(5)" is cut to "5" and
						// shown as "(6)"; empty text becomes "(1)".
						String zantext = holder.talkZanText.getText()
								.toString();
						if (zantext.trim().contains("(")) {
							String temp = zantext.substring(1,
									zantext.length() - 1);
							int zan = Integer.parseInt(temp);
							holder.talkZanText.setText("(" + (zan + 1) + ")");
						} else {
							holder.talkZanText.setText("(" + "1" + ")");
						}
						// Marked as praised before calling the activity, so a second tap on this
						// row only shows the has_praised toast.
						array[position] = "1";
						// Blog ids arrive as strings; a null or empty id becomes 0 and a
						// non-numeric one makes parseInt throw.
						int Blogid = Integer.parseInt(talk.getBlogid() != null
								&& !"".equals(talk.getBlogid()) ? talk
								.getBlogid() : "0");
						// 点赞行为
						lorreroActivity.praise(Blogid);
						lorreroActivity.changeDate(position);
					} else {
						ToastUtil.showToastCentre(context, R.string.lorrero_network_error);
					}
				} else if ("1".equals(iszan)) {
					ToastUtil.showToastCentre(context, R.string.has_praised);
					array[position] = "1";
				}

			}
		});

		holder.talkContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Measures the tapped view first, so getItemBottom returns this tap's position
				// once the input is shown.
				initItemBottom(arg0);
				// These activity fields must be set before hideORShowInput and setInputHit run,
				// since the input posts its comment against them.
				lorreroActivity.blogid = talk.getBlogid() != null
						&& !"".equals(talk.getBlogid()) ? talk.getBlogid()
						: "0";
				lorreroActivity.fathercommentid = "-100";
				lorreroActivity.touserid = talk.getUserid();
				lorreroActivity.hideORShowInput(true);
				lorreroActivity.setInputHit();
				lorreroActivity.number = position;
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, TalkDetailsActivity.class);
				intent.putExtra("headurl", talk.getLogo()==null?"":talk.getLogo());
				intent.putExtra("nickname", talk.getUsername() == null ? "":talk.getUsername());
				intent.putExtra("talktime", talktime);
				String zancount = "0";
				// The count comes from the shown text rather than the TalkVo, so a praise just
				// made in this list is included; empty text gives 0.
				String zantext = holder.talkZanText.getText().toString();
				if (zantext.trim().contains("(")) {
					String temp = zantext.substring(1, zantext.length() - 1);
					zancount = temp;
				}
				lorreroActivity.number = position;
				intent.putExtra("zancount", Integer.parseInt(zancount));
				intent.putExtra("blogid", talk.getBlogid()==null?"":talk.getBlogid());
				intent.putExtra("userid", talk.getUserid()==null?"":talk.getUserid());
				intent.putExtra("title", talk.getTitle() == null ? "" : talk.getTitle());
				// A row never praised here has a null slot and is sent as "0".
				intent.putExtra("iszan", array[position] == null ? "0"
						: array[position]);
				intent.putExtra("from", "LorreroUserTalkActivity");
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private void initItemBottom(View view) {
		setItemBomttonPreVersion(view);
	}

	/**
	 * getLocationOnScreen fills [x, y]; with y 800, height 60 and a 72 pixel status bar, mClick_Y
	 * becomes 932.
	 */
	private void setItemBomttonPreVersion(View view) {
		int[] local = new int[2];
		view.getLocationOnScreen(local);
		mClick_Y = local[1] + view.getHeight() + SystemUtil.getStatusBarHeight(context);
	}

	/**
	 * Returns the value recorded by the most recent comment tap in any row.
	 */
	public int getItemBottom() {
		return mClick_Y;
	}

}

/*
 * Shows the zones and circles the signed-in user has joined, and opens one when its row is tapped.
 * onCreate shows a loading HUD and calls init, which sends task 44 through HttpApi with handler as
 * the reply target. Handler case 44 turns the returned myCircleResp list into maps in mData and
 * notifies Myadpter, which draws each map as a row. Pull-to-refresh calls init again after a 500
 * ms delay, and the isLoading flag keeps a second pull from starting a request while one is still
 * pending.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.resp.myCircleResp;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCircleActivity extends RootActivity {
	private TalkListView teamlistview;
	private Myadpter mAdatper;
	/**
	 * Rows drawn by Myadpter, one map per circle keyed by the response field names; a non-empty
	 * reply replaces the whole list, and click listeners read it again at tap time.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private LinearLayout list_footer;
	private LinearLayout loading;
	private TextView tv_msg;
	/**
	 * True from the moment a request is started until handler finishes case 44; while it is true,
	 * a pull shows a loading toast instead of a new request.
	 */
	private boolean isLoading = false;
	/**
	 * Built in the Myadpter constructor, so it exists before any getView call; an empty or failing
	 * logo URL shows the same placeholder, and images are cached in memory and on disc.
	 */
	private DisplayImageOptions options;
	private FrameLayout tv_no_message;
	private TextView noMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_chance_active);
		MainService.addActivity(this);

		/* 返回 */
		final View topbar = this.findViewById(R.id.topbar2);
		TextView title = (TextView) this.findViewById(R.id.title2);
		title.setText("我的专区、圈子 ");

		teamlistview = (TalkListView) findViewById(R.id.teamlistview);
		teamlistview.isvisibleImage(false);
		teamlistview.setonRefreshListener(new TalkListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 加载数据
				if (!isLoading) {
					isLoading = true;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							init();
						}
					}, 500);
				} else {
					ToastUtil.showToastCentre(MyCircleActivity.this,
							R.string.loading);
				}
			}

			@Override
			public void hide() {
			}
		});
		tv_no_message = (FrameLayout) this.findViewById(R.id.noMessage);
		noMsg = (TextView) this.findViewById(R.id.tv_no_msg);
		list_footer = (LinearLayout) getLayoutInflater().inflate(
				R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		waitingDialog(this, "加载中...");
		// The request starts before the adapter is attached; the reply arrives through handler,
		// which checks the list view and adapter for null before using them.
		init();

		mAdatper = new Myadpter(this);
		teamlistview.setAdapter(mAdatper);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd get the same page name, so the statistics service can pair
		// them into one visit.
		StatService.onPageStart(this, "我的专区、圈子");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "我的专区、圈子");
	}

	/**
	 * Receives the reply to init: msg.what is the task id 44 given to Task, and msg.obj is the
	 * response list, or null or an empty string when there is none.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 44:
				SimpleHUD.dismiss();
				// The empty-state banner appears only when the reply is empty and no earlier rows
				// exist; if rows are already shown, an empty reply leaves them in place.
				if ((msg.obj == null || "".equals(msg.obj))
						&& mData.size() <= 0) {
					tv_no_message.setVisibility(View.VISIBLE);
					noMsg.setText("您还未参加任何专区，快去参加吧！");
				}
				if (msg.obj != null && !"".equals(msg.obj)) {
					List<myCircleResp> list = (List<myCircleResp>) msg.obj;
					if (list != null && !list.isEmpty()) {
						List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
						for (myCircleResp item : list) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("groupid", item.getGroupid());
							map.put("groupname", item.getGroupname());
							map.put("logo", item.getLogo());
							map.put("parentgroupid", item.getParentgroupid());
							map.put("recommendlevel", item.getRecommendlevel());
							map.put("usernum", item.getUsernum());
							map.put("activenum", item.getActivenum());
							map.put("type", item.getType());
							// Line breaks are stripped so each description shows on one line; a
							// null description is stored as an empty string.
							if (item.getDescription() != null) {
								map.put("description", item.getDescription()
										.replaceAll("\\n", ""));
							} else {
								map.put("description", "");
							}
							tempData.add(map);
						}
						// A non-empty reply replaces the previous rows instead of being appended,
						// so refreshing never duplicates circles.
						if (list.size() > 0) {
							mData.clear();
						}
						mData.addAll(tempData);
					}
				}
				if (teamlistview != null) {
					teamlistview.onRefreshComplete();
				}
				if (mAdatper != null) {
					mAdatper.notifyDataSetChanged();
				}
				// Cleared after every reply, empty ones included, so the next pull can start a
				// request.
				isLoading = false;
				break;
			default:
				break;
			}
		}
	};

	private void init() {
		isLoading = true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("fromActivity", "MyCircleActivity");
		Task task = new Task(44, param);
		new HttpApi(this, handler, task).start();
	}

	@SuppressWarnings("deprecation")
	public void waitingDialog(Context context, String message) {
		SimpleHUD.showLoadingMessage(context, message, true);
	}

	/**
	 * Reads the outer mData and options directly and keeps no copy of the rows.
	 */
	public class Myadpter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context context;
		private ImageLoader loader = new ImageLoader();
		private viewholder holder;
		private View view;
		private Drawable draw;

		public Myadpter(Context context) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ewm_hulu_bg)
					.showImageOnFail(R.drawable.ewm_hulu_bg).cacheInMemory(true)
					.cacheOnDisc(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The click listener captures this final copy, so it looks up the row it was bound for
			// in the current mData at tap time.
			final int itemPosition = position;
			if (convertView == null) {
				holder = new viewholder();
				convertView = mInflater.inflate(R.layout.mycircle_item, null);
				holder.logo = (ImageView) convertView.findViewById(R.id.logo);
				holder.name = (TextView) convertView
						.findViewById(R.id.circle_name);
				holder.num_people = (TextView) convertView
						.findViewById(R.id.number);
				holder.numcompetion = (TextView) convertView
						.findViewById(R.id.number_compet);
				holder.describe = (TextView) convertView
						.findViewById(R.id.description);
				holder.smlogo = (ImageView) convertView
						.findViewById(R.id.smlogo);
				convertView.setTag(holder);
			} else {
				holder = (viewholder) convertView.getTag();
			}
			// Rows alternate backgrounds: position 0 uses new2, position 1 uses new1, position 2
			// uses new2 again.
			if (position % 2 != 0) {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
			} else {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
			}

			holder.name.setText((String) mData.get(position).get("groupname"));
			// The stored type must be an Integer for this cast; type 1 rows show member and
			// contest counts, type 6 rows show the description, and any other type leaves these
			// views as the recycled row last set them.
			if (((Integer) mData.get(position).get("type")) == 1) {
				holder.num_people.setVisibility(View.VISIBLE);
				holder.numcompetion.setVisibility(View.VISIBLE);
				holder.describe.setVisibility(View.GONE);
				holder.num_people.setText("现有人数: "
						+ mData.get(position).get("usernum"));
				holder.numcompetion.setText("现有竞赛: "
						+ mData.get(position).get("activenum"));
				holder.smlogo.setBackgroundResource(R.drawable.sm_card);
			} else if (((Integer) mData.get(position).get("type")) == 6) {
				holder.num_people.setVisibility(View.GONE);
				holder.numcompetion.setVisibility(View.GONE);
				holder.describe.setVisibility(View.VISIBLE);
				holder.describe.setText((String) mData.get(position).get(
						"description"));
				holder.smlogo.setBackgroundResource(R.drawable.sm_circle);
			}
			// String.valueOf turns a missing logo into the text "null"; the URL is also kept as
			// the image view's tag.
			String sFaceUrl = String.valueOf(mData.get(position).get("logo"));
			holder.logo.setTag(sFaceUrl);
			LorreroApplication.getImageLoaderIntance().displayImage(sFaceUrl,
					holder.logo, options);
			// Sends the tapped row's id, type and parent id to RegionCardActivity as string
			// extras; parentgroupid is cast to String, not converted.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyCircleActivity.this,
							RegionCardActivity.class);
					intent.putExtra("groupid",
							String.valueOf(mData.get(itemPosition).get("groupid")));
					intent.putExtra("type",
							String.valueOf(mData.get(itemPosition).get("type")));
					intent.putExtra(
							"parentgroupid",
							(String) mData.get(itemPosition).get("parentgroupid"));
					startActivity(intent);
				}
			});
			return convertView;
		}
	}

	/**
	 * Holds the six views of one mycircle_item row; it is stored as the row's tag, so a recycled
	 * view skips the findViewById lookups.
	 */
	public class viewholder {
		private ImageView logo;
		private TextView name;
		private TextView num_people;
		private TextView numcompetion;
		private ImageView smlogo;
		private TextView describe;
	}
}

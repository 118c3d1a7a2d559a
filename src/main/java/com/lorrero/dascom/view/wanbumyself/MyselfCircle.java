/*
 * Shows the user's circles in a pull-to-refresh list. onCreate opens a progress dialog and calls
 * init, which sends request task 44 through HttpApi. The shared handler receives the result, keeps
 * only type 6 entries as maps in mData, toggles the empty-state panel and refreshes the adapter.
 * isLoading stops refreshes from overlapping, and isInterrupt keeps the handler off views and data
 * after onDestroy. Tapping a row opens RegionCardActivity with that circle's ids.
 */
package com.lorrero.dascom.view.wanbumyself;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.resp.myCircleResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.divisionAndcircle.RegionCardActivity;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyselfCircle extends RootActivity {
	private Myadpter mAdatper;
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private TalkListView teamlistview;
	private ProgressDialog waittingDialog;
	/**
	 * Set true in onDestroy; the handler checks it first, so a response that arrives after the
	 * page is destroyed is dropped before it reaches mData, which is null by then.
	 */
	private boolean isInterrupt;
	private FrameLayout tv_no_message;
	private TextView noMsg;
	private TextView tv_msg;
	private LinearLayout list_footer, loading;
	/**
	 * Set true by init and cleared only at the end of the handler's case 44, so it stays true for
	 * one whole request.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_chance_active);
		MainService.addActivity(this);
		isInterrupt = false;
		// 标题
		View topbar = findViewById(R.id.topbar2);
		TextView head = (TextView) findViewById(R.id.title2);
		String title = "我的圈子 ";
		head.setText(title);

		teamlistview = (TalkListView) findViewById(R.id.teamlistview);
		teamlistview.isvisibleImage(false);
		
		// 下拉刷新
		teamlistview.setonRefreshListener(new TalkListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// While a request is pending, a pull shows a toast instead of sending a second
				// request.
				if (!isLoading) {
					isLoading = true;
					// handler is a field initializer, so it already exists when this listener
					// runs; init is delayed by 500 ms.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							init();
						}
					}, 500);
				} else {
					ToastUtil.showToastCentre(MyselfCircle.this, R.string.loading);
				}
			}

			@Override
			public void hide() {
			}
		});
		tv_no_message = (FrameLayout) findViewById(R.id.noMessage);
		noMsg = (TextView) findViewById(R.id.tv_no_msg);
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		// 获取数据
		waitingDialog(this, "正在获取...");
		// The request is sent before the adapter exists, which is why the handler null-checks
		// mAdatper before notifying it.
		init();

		mAdatper = new Myadpter(this);
		teamlistview.setAdapter(mAdatper);
		// 返回
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * The task id 44 must match the msg.what case in the handler, or the response is never
	 * processed.
	 */
	private void init(){
		isLoading=true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("fromActivity", "MyCircleActivity");
		Task task = new Task(44, param);
		HttpApi api = new HttpApi(MyselfCircle.this, handler, task);
		api.start();
	}
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 44:
				if (isInterrupt) {
					return; // 页面已销毁，不再处理
				}

				// waittingDialog is always created in onCreate before the first init, so it is
				// non-null here.
				waittingDialog.dismiss();
				// The empty panel is shown only if nothing is already listed, so a failed refresh
				// leaves earlier rows visible.
				if ((msg.obj == null || "".equals(msg.obj)) && mData.size() <= 0) {
					tv_no_message.setVisibility(View.VISIBLE);
					noMsg.setText("您还未参加任何圈子~");
				}
				if (msg.obj != null && !"".equals(msg.obj)) {
					List<myCircleResp> list = ((List<myCircleResp>) msg.obj);
					if (list != null && !list.isEmpty()) {
						List<Map<String, Object>> templist = new ArrayList<Map<String, Object>>();
						for (myCircleResp t : list) {
							// Only type 6 entries are kept; a response with types 6, 5, 6 gives
							// two rows.
							if (t.getType() == 6) {
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("groupid", t.getGroupid());
								map.put("groupname", t.getGroupname());
								map.put("logo", t.getLogo());
								map.put("parentgroupid", t.getParentgroupid());
								map.put("recommendlevel", t.getRecommendlevel());
								map.put("usernum", t.getUsernum());
								map.put("activenum", t.getActivenum());
								map.put("type", t.getType());
								if (t.getDescription() != null) {
									// The regex \n removes newline characters from the
									// description.
									map.put("description",
											t.getDescription().replaceAll("\\n", ""));
								} else {
									map.put("description", "");
								}
								templist.add(map);
							}
						}

						// 有数据才更新数据源,没数据不更新
						if (templist.size() > 0) {
							// mData is cleared only when the new list has rows. A response whose
							// entries are all filtered out keeps the old rows, and the panel below
							// stays hidden if any remain.
							mData.clear();
						}
						mData.addAll(templist);
						if (mData.size() > 0) {
							tv_no_message.setVisibility(View.GONE);
						} else {
							tv_no_message.setVisibility(View.VISIBLE);
							noMsg.setText("您还未参加任何圈子~");
						}
					}
				}

				// These steps run on every case 44 message, including empty ones, so the refresh
				// header always closes and isLoading is always reset.
				if (teamlistview != null) {
					teamlistview.onRefreshComplete();
				}
				if (mAdatper != null) {
					mAdatper.notifyDataSetChanged();
				}// 更新列表数据
				isLoading = false;
				break;

			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mData becomes null here, so any later getCount would fail; the isInterrupt check in the
		// handler is what keeps late responses from using it.
		if (mData != null) {
			mData.clear();
			mData = null;
		}
		isInterrupt = true;
		if (waittingDialog != null && waittingDialog.isShowing()) {
			waittingDialog.dismiss();
		}

	}

	/**
	 * A single dialog is reused for the page; later calls only change its message.
	 */
	public void waitingDialog(Context context, String str) {
		if (waittingDialog == null) {
			waittingDialog = new ProgressDialog(context);
		}
		waittingDialog.setMessage(str);
		waittingDialog.show();
	}

	public class Myadpter extends BaseAdapter {
		private Drawable draw;
		private Context context;
		private LayoutInflater mInflater;
		/**
		 * One holder field is shared by all getView calls and reassigned on each call, so it is
		 * valid only within one call.
		 */
		private viewholder holder;
		private View view;
		private ImageLoader loader = new ImageLoader();

		public Myadpter(Context context) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// New rows are inflated and their views cached in a tag; recycled rows reuse the
			// cached holder.
			if (convertView == null) {
				holder = new viewholder();
				convertView = mInflater.inflate(R.layout.mycircle_item, null);
				holder.logo = (ImageView) convertView.findViewById(R.id.logo);
				holder.name = (TextView) convertView.findViewById(R.id.circle_name);
				holder.num_people = (TextView) convertView
						.findViewById(R.id.number);
				holder.numcompetion = (TextView) convertView.findViewById(R.id.number_compet);
				holder.describe = (TextView)convertView.findViewById(R.id.description);
				holder.smlogo = (ImageView)convertView.findViewById(R.id.smlogo);
				convertView.setTag(holder);
			} else {
				holder = (viewholder) convertView.getTag();
			}
			// Rows alternate backgrounds: odd positions such as 1 and 3 use new1, and even
			// positions use new2.
			if (position % 2 != 0) {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
			} else {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
			}
			holder.name.setText((String) mData.get(position).get("groupname"));
			System.out.println("wocaocoaocao "+mData.get(position).get("type"));
			// Every row the handler stores is type 6, so the counts are hidden and the description
			// is shown.
			if((Integer)mData.get(position).get("type") == 6){
				holder.num_people.setVisibility(View.GONE);
				holder.numcompetion.setVisibility(View.GONE);
				holder.describe.setVisibility(View.VISIBLE);
				holder.describe.setText((String) mData.get(position).get("description"));
				holder.smlogo.setBackgroundResource(R.drawable.sm_circle);
			}
			
			
			// String.valueOf turns a missing logo into the text "null". The placeholder bitmap
			// shows until FinalBitmap loads the URL.
			String sFaceUrl = String.valueOf(mData.get(position).get("logo"));
			holder.logo.setTag(sFaceUrl);
			LorreroApplication.getFinalBitmap().display(holder.logo, sFaceUrl, null,
					PictureUtil.readBitMap(MyselfCircle.this, R.drawable.ewm_hulu));
			// 点击条目
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener reads mData at tap time by position, so a refresh between
					// binding and tapping can change which entry it sends.
					Intent i = new Intent(MyselfCircle.this, RegionCardActivity.class);
					i.putExtra("groupid", String.valueOf(mData.get(position).get("groupid")));
					i.putExtra("type", String.valueOf(mData.get(position).get("type")));
					i.putExtra("parentgroupid", (String)mData.get(position).get("parentgroupid"));
					startActivity(i);
				}
			});
			return convertView;
		}

	}

	/**
	 * Caches the six child views of a circle row so a recycled row skips findViewById.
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

/*
 * Lists stored items of one pmtype for the current user, ten rows per page, with each row
 * rendering its message URL in an embedded WebView. initView loads the first page through initData
 * and scrolls to its end. Pulling to refresh fetches the next page and inserts it above the rows
 * already shown. Tapping a row opens WalkingActivity with the extras it reads, and a long press
 * offers deletion from both the list and InfoShowDB. Leaving by the back button or the back key
 * first sends the update broadcast.
 */
package com.lorrero.dascom.view.walking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.customview.WebListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WalkingListActivity extends RootActivity {
	private Context activity;
	private InfoShowDB infoshowdb;
	private ArrayList list;
	private WebListView listView;
	private int userid;
	private MyAdapter adapter;
	/**
	 * Next page to request; it starts at 1 and advances after each page is loaded.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private ImageView back_view;
	/**
	 * Built once in initView and sent just before finish on both back paths.
	 */
	private Intent Broadintent;
	private MyCustomDialog mydialog;
	private String pmtype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.walking_list);

		userid = LoginUser.getInstance(this).getUserid();
		infoshowdb = new InfoShowDB(this);

		initView();
		addlistener();

	}

	/**
	 * Rebinds the visible rows on return, for example after WalkingActivity. StatService page
	 * tracking here is paired with onPause under the same page name.
	 */
	protected void onResume() {
		super.onResume();

		StatService.onPageStart(this, "竞赛快播列表");

		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "竞赛快播列表");
	};

	private void initView() {
		activity = this;
		Broadintent = new Intent();
		Broadintent.setAction("cn.com.lorrero.updatemessage");
		Broadintent.putExtra("activity", "WalkingListActivity");

		listView = (WebListView) findViewById(R.id.walkinglist);
		listView.setDivider(null);
		list = new ArrayList();
		TextView title = (TextView) findViewById(R.id.title2);
		Intent intent = getIntent();
		title.setText(intent.getStringExtra("title"));
		pmtype = intent.getStringExtra("pmtype");
		back_view = (ImageView) findViewById(R.id.back);
		initData();

		adapter = new MyAdapter(activity);
		listView.setAdapter(adapter);
		// Starts the list scrolled to the end of the first page.
		listView.setSelection(list.size());
	}

	/**
	 * Adds the page in the reverse of the order selectPaging returns. pageNo advances even when
	 * the page is empty.
	 */
	private void initData() {
		List list01 = infoshowdb.selectPaging(pmtype, LoginUser.getInstance(this).getUserid(),
				pageNo, pageSize);

		if (list01 != null && list01.size() > 0) {
			for (int i = list01.size() - 1; i > -1; i--) {
				list.add(list01.get(i));
			}
		}
		pageNo++;
		 
	}

	private void addlistener() {
		listView.setonRefreshListener(new WebListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				ArrayList list01 = infoshowdb.selectPaging(pmtype, LoginUser.getInstance(WalkingListActivity.this).getUserid(),
						pageNo, pageSize);

				// start is the row count before prepending. After n older rows are inserted,
				// selecting list.size() - start, which equals n, keeps the former first row in
				// view. Example: with 10 rows shown and 10 fetched, the selection is index 10.
				int start = list.size();
				ArrayList listsipmle = new ArrayList();
				if (list01 != null && list01.size() > 0) {
					for (int i = list01.size() - 1; i > -1; i--) {
						listsipmle.add(list01.get(i));
					}
					list.addAll(0, listsipmle);
					adapter.notifyDataSetChanged();
					listView.onRefreshComplete();
					listView.setSelection(list.size() - start);
					// pageNo advances only when rows arrived, so an empty result asks for the same
					// page on the next pull.
					pageNo++;
				} else {
					listView.onRefreshComplete();
					ToastUtil.showToastCentre(WalkingListActivity.this, R.string.no_more_data);
				}
			}
		});

		back_view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendBroadcast(Broadintent);
				finish();
			}
		});
	}

	/**
	 * Caches a row's views in its tag so that recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		private WebView webview;
		private TextView timeText;
		private View clickView;
	}

	/**
	 * Enables JavaScript and keeps link navigation inside the given row's WebView.
	 */
	private void load(WebView web) {
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});
	}

	/**
	 * Serves rows directly from the activity's list, so every change to list must be followed by
	 * notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mContext = context;
		}

		public int getCount() {
			// 返回list的大小，即列表总条数
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// The row layout depends on pmtype, which stays fixed for the activity, so recycled
			// views always match the current type.
			if (convertView == null) {
				holder = new ViewHolder();
				if ("jzzs".equals(pmtype)) {
					convertView = mInflater.inflate(R.layout.walk_list_item,
							null);
				} else {
					convertView = mInflater.inflate(
							R.layout.walk_list_jskb_item, null);
				}
				holder.webview = (WebView) convertView
						.findViewById(R.id.item_webview);
				holder.timeText = (TextView) convertView.findViewById(R.id.time);
				holder.clickView = convertView
						.findViewById(R.id.coverview);
				convertView.setTag(holder);
				load(holder.webview);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Map map = (Map) list.get(position);
			// Every bind reloads the row's WebView with the message URL plus "/uid/<user id>".
			holder.webview.loadUrl(((String) map.get("message")).trim()
					+ "/uid/"
					+ LoginUser.getInstance(WalkingListActivity.this).getUserid() );
			holder.timeText.setText((String) map.get("createtime"));

			load(holder.webview);

			// position is captured when the row is bound. The delete checks it against the current
			// size before removing, and the database row is deleted by the captured map's _id.
			holder.clickView.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					mydialog = new MyCustomDialog(WalkingListActivity.this,
							R.style.loginDialog, 2);
					mydialog.setTitle(R.string.warning);
					mydialog.setMessage(R.string.if_delete);
					mydialog.setPositiveText(R.string.delete);
					mydialog.setNegativeText(R.string.cancel);
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (position < list.size())
								list.remove(position);
							adapter.notifyDataSetChanged();// list改变之后adapter要重新获取数据源重新绘制
							// 删除数据库中数据
							infoshowdb.delect(LoginUser.getInstance(
									WalkingListActivity.this).getUserid(),
									(Integer) map.get("_id"));
							mydialog.dismiss();
						}
					});
					mydialog.setOnNegativeListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mydialog.cancel();
						}
					});
					mydialog.show();

					return true;
				}
			});
			// Passes _id, title and pmtype, the three extras WalkingActivity reads in initData.
			holder.clickView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Map map = (Map) list.get(position);
					Intent intent = new Intent();
					intent.putExtra("_id", (Integer) map.get("_id"));
					intent.putExtra("title", (String) map.get("title"));
					intent.putExtra("pmtype", (String) map.get("pmtype"));
					intent.setClass(WalkingListActivity.this,
							WalkingActivity.class);
					WalkingListActivity.this.startActivity(intent);

				}
			});

			return convertView;
		}
	}

	/**
	 * Back-key presses are consumed without reaching super: the first press sends the broadcast
	 * and finishes, and repeats are ignored. All other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			sendBroadcast(Broadintent);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}

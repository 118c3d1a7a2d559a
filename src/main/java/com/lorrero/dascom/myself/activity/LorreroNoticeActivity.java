/*
 * Lists the signed-in user's notices from the local InfoShowDB store, with greeting notices moved
 * to the top, and reloads them whenever a "dascom.lorrero.message.new" broadcast arrives. onCreate
 * builds the views, loads the rows, starts a GetNewMessageThread and registers the receiver, and
 * onDestroy unregisters it. The adapter is built once over newList. Each reload refills that same
 * LinkedList in place through greetingTop, so notifyDataSetChanged is enough to redraw.
 */
package com.lorrero.dascom.myself.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.InfoShow;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.logic.GetNewMessageThread;
import com.lorrero.dascom.myself.adapter.NoticeListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LorreroNoticeActivity extends RootActivity {

	private InfoShowDB infoDb;
	private Context mContext;
	private List<InfoShow> notices = new ArrayList<InfoShow>();
	private NoticeListAdapter adapter;
	/**
	 * The single list instance handed to the adapter. greetingTop clears and refills it, so it
	 * must not be swapped for another list object, or the adapter would keep showing the old one.
	 */
	private LinkedList<InfoShow> newList = new LinkedList<InfoShow>();
	private PullToRefreshListView mPullRefreshView;
	private ListView mNoticeListView;
	private ImageView back;
	private GetNewMessageThread messageThread;

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Emptied first so the list passed to the query carries no rows from the previous
			// load.
			if (notices.size() > 0) {
				notices.clear();
			}
			notices = infoDb.queryLorreroNotice(notices, String.valueOf(LoginUser.getInstance(mContext).getUserid()));
			// Reorders into the adapter's own list before the notify, so the redraw shows the
			// fresh order.
			newList = greetingTop(notices);
			adapter.notifyDataSetChanged();
			// Scrolls toward the end of the list, where the latest loaded notices sit.
			mNoticeListView.setSelection(notices.size());
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lorrero_notice);
		mContext = this;
		infoDb = new InfoShowDB(mContext);
		initView();
		initReceiver();
	}

	private void initReceiver() {
	    IntentFilter intentFilter = new IntentFilter();     
	    intentFilter.addAction("dascom.lorrero.message.new");
	    registerReceiver(receiver, intentFilter);  
	}

	private void initView() {
		mPullRefreshView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mNoticeListView = mPullRefreshView.getRefreshableView();
		mNoticeListView.setVerticalScrollBarEnabled(false);
		mNoticeListView.setFastScrollEnabled(false);
		mNoticeListView.setDivider(null);
		mNoticeListView.setSelector(android.R.color.transparent);
		
		mPullRefreshView.setPullRefreshEnabled(false);
		mPullRefreshView.setPullLoadEnabled(false);
		mPullRefreshView.setScrollLoadEnabled(false);
		
		// Loaded before the adapter is created, so the first draw already has the rows.
		notices = infoDb.queryLorreroNotice(notices, String.valueOf(LoginUser.getInstance(mContext).getUserid()));
		messageThread = new GetNewMessageThread(mContext, true);
		messageThread.start();
		newList = greetingTop(notices);
		adapter = new NoticeListAdapter(mContext, newList);
		mNoticeListView.setAdapter(adapter);
		mNoticeListView.setSelection(notices.size());
	}
	
	/**
	 * <把欢迎语置顶>
	 */
	private LinkedList<InfoShow> greetingTop(List<InfoShow> list) {
		// Rebuilds the shared list: a notice whose message contains the greeting text goes to the
		// front, and every other notice keeps its order at the back. Several greetings end up
		// reversed among themselves; for example, [A, G1, B, G2] becomes [G2, G1, A, B].
		newList.clear();
		for (InfoShow infoShow : list) {
			if (infoShow.getMessage().contains("欢迎使用")) {
				newList.addFirst(infoShow);
			} else {
				newList.add(infoShow);
			}
		}
		return newList;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

}

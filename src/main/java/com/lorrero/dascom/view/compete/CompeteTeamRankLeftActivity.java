/*
 * Shows the first page of team ranks for the current competition, one text line per team. onCreate
 * builds a plain list bound to mRows, then starts HttpApi with task 22 and the request under
 * "competGroupRank". The answer arrives at mHandler on the main thread, which refills mRows and
 * refreshes the adapter. onCreate adds the screen to MainService and onDestroy removes it.
 */
package com.lorrero.dascom.view.compete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.CompetGroupRankReq;
import com.lorrero.dascom.entity.resp.CompetGroupRankResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 竞赛排名的团队页（CompeteRankActivity 的左标签）：当前竞赛（MyCompetGroupXML）各团队的名次、
 * 团队名和里程，经任务 22 取得。
 */
public class CompeteTeamRankLeftActivity extends RootActivity {

	/** 一次取的团队数 */
	private static final int PAGE_SIZE = 20;

	/**
	 * The adapter was built on this exact list, so the list is changed in place. Assigning a new
	 * list would leave the adapter showing the old rows.
	 */
	private final List<String> mRows = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Only the task 22 answer is handled; any other message is dropped.
			if (msg.what != 22) {
				return;
			}
			// Clearing first means a repeated answer replaces the rows instead of appending
			// duplicates. A null result leaves the list empty.
			mRows.clear();
			List<CompetGroupRankResp> ranks = (List<CompetGroupRankResp>) msg.obj;
			if (ranks != null) {
				for (CompetGroupRankResp rank : ranks) {
					mRows.add(rank.getRank() + "  " + rank.getGroupname() + "  " + rank.getStepdistance());
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainService.addActivity(this);
		ListView listView = new ListView(this);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mRows);
		listView.setAdapter(mAdapter);
		setContentView(listView);

		CompetGroupRankReq req = new CompetGroupRankReq();
		req.setActiveid(String.valueOf(new MyCompetGroupXML(this).getActiveid()));
		req.setUserid(String.valueOf(LoginUser.getInstance(this).getUserid()));
		req.setGroupid(String.valueOf(getIntent().getIntExtra("groupid", 0)));
		// Requests teams 0 to 20, the first page only; this screen never asks for a later page.
		req.setStartnum(0);
		req.setEndnum(PAGE_SIZE);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("competGroupRank", req);
		new HttpApi(this, mHandler, new Task(22, param)).start();
	}

	@Override
	protected void onDestroy() {
		MainService.removeActivity(this);
		super.onDestroy();
	}
}

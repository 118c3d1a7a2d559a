/*
 * Lists the user's health questionnaires, fetches them page by page from the server, caches them
 * in InfoShowDB, and opens HealthQuestionnaireDetailActivity for a chosen one. initDatas clears
 * the user's cached "jkwj" rows, resets the paging preferences and requests page 1 through
 * getQuestionnaireList, which sends Task 73 to HttpApi. Results come back to mHandler, which
 * stores them in the database and rebuilds the list from there through getData2Show, so the
 * adapter always shows database rows, not the raw response. Pull-to-refresh requests further pages
 * using values kept in the "login" preferences, and returning from a detail screen reloads the
 * rows.
 */
package com.lorrero.dascom.view.healthQuestionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.resp.QuestionnaireInfo;
import com.lorrero.dascom.home.listener.OnNotificationListener;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthQuestionnaireListActivity extends RootActivity implements View.OnClickListener{
	
	private LorreroApplication lorreroApplication;
	private OnNotificationListener listener;
	private TextView mQuestionnaireTitle;

	private int loadTimes;
	/**
	 * Checked by the refresh listener to skip a new request; cleared whenever a what-73 message is
	 * handled.
	 */
	private boolean loading = false;
	
	private InfoShowDB mInfoShowDB;
	private TalkListView mListView;
	private String mItemUrlPrefix;
	private int mUserid;
	private List<Map<String, Object>> mQuestionnaireData;
	private QuestionnaireListAdapter mAdapter;
	
	private View viewChild;
	private List<Map<String, Object>> list;
	private ImageView iv_right;
	private PullToRefreshScrollView mPullScrollView;
	private ScrollView mScrollView;
	
	/**
	 * Created with no Looper argument, so it runs on the thread that built the activity and
	 * receives HttpApi results for Task 73.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 73: {
					// An arg1 of -1 skips the data step, and only arg1 119 carries a
					// List<QuestionnaireInfo> in obj; in every what-73 case, loading is cleared
					// and the refresh header is closed below.
					if (msg.arg1 != -1) {
						if (msg.arg1 == 119) {
							@SuppressWarnings("unchecked")
							List<QuestionnaireInfo> questionnaireList = (List<QuestionnaireInfo>) msg.obj;
							// New rows are saved first and then the whole list is re-read, so
							// fetched pages build up in the database and display in ascending
							// order.
							mInfoShowDB.saveQuestionnaire(mUserid, questionnaireList);
							List<Map<String, Object>> list = getData2Show(true);
							// With fewer than two rows the list stops stacking from the bottom, so
							// a single item sits at the top.
							if(list.size() < 2){
								mListView.setStackFromBottom(false);
							}
							// The first response creates the adapter; later responses swap its
							// list in place.
							if(mAdapter != null){
								mAdapter.refresh(list);
							}else{
								mAdapter = new QuestionnaireListAdapter(list,HealthQuestionnaireListActivity.this);
								mListView.setAdapter(mAdapter);
							}
						}
					}
					if (mListView != null) {
						loading = false;
						mListView.onRefreshComplete();
					}
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 *
	 * Method Description: 页面创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire_list);
		lorreroApplication = (LorreroApplication) getApplication();
		lorreroApplication.addActivitys(this);

		initViews();
		initDatas();
	}
	
	private void initViews() {
		mQuestionnaireTitle = (TextView) findViewById(R.id.title2);
		iv_right = (ImageView)findViewById(R.id.wenjuan_by_myself);
		iv_right.setVisibility(View.VISIBLE);
		iv_right.setOnClickListener(this);
		mQuestionnaireTitle.setText("健康问卷");
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HealthQuestionnaireListActivity.this.finish();
			}
		});
		mListView = (TalkListView) findViewById(R.id.lv_recipe_history);
		mListView.isvisibleImage(false);
		mListView.setonRefreshListener(new TalkListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (!loading) {
					// Both values default to 1 when unset. A pagestatus of 1 is treated as no
					// further pages, so only a toast is shown and the refresh header is closed.
					int page = PreferenceHelper.get(HealthQuestionnaireListActivity.this, "login", "questionnairePage", 1);
					int pagestatus = PreferenceHelper.get(HealthQuestionnaireListActivity.this, "login", "pagestatus", 1);
					if(pagestatus != 1){
						getQuestionnaireList(page);
					}else{
						ToastUtil.showCenter(HealthQuestionnaireListActivity.this, "没有更多数据了");
						if (mListView != null) {
							loading = false;
							mListView.onRefreshComplete();
						}
					}
				}
			}

			@Override
			public void hide() {
			}
		});
	}
	
	public void getQuestionnaireList(int pages){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", mUserid);
		param.put("pages", pages);
		param.put("fromActivity", "HealthQuestionnaireListActivity");
		// Task id 73 is the value mHandler matches on, so changing it here requires changing the
		// handler case too.
		Task task = new Task(73, param);
		new HttpApi(this, mHandler, task).start();
	}
	
	private void initDatas() {
		mItemUrlPrefix = getResources().getString(R.string.recipe_detail);
		mUserid = HomeUtil.getUserid(this);
		mInfoShowDB = new InfoShowDB(this);
		loadTimes = 0;
		// Deleting the cached rows first keeps rows from an earlier visit out of the list. Status
		// 2 lets a pull-to-refresh send a request instead of showing the no-more-data toast.
		mInfoShowDB.deleteByType(mUserid,"jkwj");
		PreferenceHelper.put(this, "login", "questionnairePage", 1);
		PreferenceHelper.put(this, "login", "pagestatus", 2);
		getQuestionnaireList(1);
	}
	
	/**
	 * 功能描述：从数据库获取数据显示在用户界面
	 */
	public List<Map<String, Object>> getData2Show(boolean loadAgain) {
		// The old list is cleared before it is replaced. The adapter holds this same list object,
		// so the caller must refresh the adapter with the returned list, as both callers do.
		if (mQuestionnaireData == null || mQuestionnaireData.size() <= 0) {

		} else {
			mQuestionnaireData.clear();
		}
		// Returns this user's rows of type "jkwj", asked of InfoShowDB in ascending order.
		mQuestionnaireData = mInfoShowDB.questionnaireData(mUserid,"jkwj","asc");
		return mQuestionnaireData;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mInfoShowDB is null only if onCreate never reached initDatas.
		if (mInfoShowDB != null) {
			mInfoShowDB.closedb();
		}
	}
	
	/**
	 * 类描述: 问卷列表适配器，显示数据
	 *
	 */
	private class QuestionnaireListAdapter extends BaseAdapter {
		private List<Map<String, Object>> mQuestionnaireList;
		private Context mContext;
		
		public QuestionnaireListAdapter(List<Map<String, Object>> list, Context context){
			mQuestionnaireList = list;
			mContext = context;
		}
		
		public void refresh(List<Map<String, Object>> list) {
			mQuestionnaireList = list;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return mQuestionnaireList.size();
		}

		@Override
		public Object getItem(int position) {
			return mQuestionnaireList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows reuse convertView through a HolderView tag to avoid repeated findViewById.
			// Every map key read below must exist in each row, or its toString call throws.
			HolderView holderView = null;
			if (convertView == null) {
				holderView = new HolderView();
				convertView = View.inflate(HealthQuestionnaireListActivity.this, R.layout.lorrero_questionnaire_item, null);
				holderView.iv_type = (ImageView) convertView.findViewById(R.id.iv_questionnaire_type);
				holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_questionnaire_time);
				holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_questionnaire_content);
				holderView.tv_item_detail = (TextView) convertView.findViewById(R.id.tv_questionnaire_item_detail);
				holderView.unread_task_mark = (TextView) convertView.findViewById(R.id.unfinished);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			
			Map<String, Object> recipeItem = mQuestionnaireList.get(position);
			String questionnaireState = recipeItem.get("questionnairestate").toString();
			final String questionnaireID= recipeItem.get("questionnaireid").toString();
			String time = recipeItem.get("time").toString();
			final String mUrl = recipeItem.get("operatorParameters").toString();
			String message = recipeItem.get("msg").toString();
			String questionnaireType = recipeItem.get("oper2").toString();
			LogHelper.e("qnaire",message);
			String mPMPid = recipeItem.get("pmid").toString();
			time = DateUtils.formatDisplayTime(time, "yyyy-M-d HH:mm");
			
			// State 1 shows "completed" and state 2 shows "expired", both hiding the unfinished
			// marker; state 3 shows a prompt to fill in the questionnaire and makes the marker
			// visible.
			if("1".equals(questionnaireState)){
				holderView.tv_item_detail.setText("问卷已完成");
				holderView.unread_task_mark.setVisibility(View.GONE);
			}else if("2".equals(questionnaireState)){
				holderView.tv_item_detail.setText("问卷已过期");
				holderView.unread_task_mark.setVisibility(View.GONE);
			}else if("3".equals(questionnaireState)){
				holderView.tv_item_detail.setText("去做问卷");
				holderView.unread_task_mark.setVisibility(View.VISIBLE);
			}
			
			// oper2 values "0" to "4" each select one of five type icons.
			switch (questionnaireType) {
				case "0":
					holderView.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_evaluate);
					break;
				case "1":
					holderView.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_afevaluate);
					break;
				case "2":
					holderView.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_manager);
					break;
				case "3":
					holderView.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_percent);
					break;
				case "4":
					holderView.iv_type.setBackgroundResource(R.drawable.icon_questionnaire_time);
					break;
			}
			
			// 使项目不会显示为空
			if (message == null || message.isEmpty()) {
				// A row with an empty message is hidden rather than removed, so it still counts in
				// getCount.
				convertView.setVisibility(View.GONE);
			} else {
				convertView.setVisibility(View.VISIBLE);
				try{
					// Only the text before the first "@" is shown, with each literal backslash-n
					// pair turned into a line break. For example, Diet check\nWeek 2@abc (literal
					// backslash and n) shows as two lines: Diet check and Week 2.
					String abstractMsg = (message.split("@")[0]).replace("\\n", "\n");
					holderView.tv_time.setText(time);
					holderView.tv_content.setText(abstractMsg);

					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							notifyDataSetChanged();// 更新适配器
							// An empty URL makes the detail screen fall back to its
							// self-questionnaire page.
							String itemUrl = (mUrl != null) ? mUrl : "";
							Intent recipeDetail = new Intent(HealthQuestionnaireListActivity.this, HealthQuestionnaireDetailActivity.class);
							recipeDetail.putExtra("userid", mUserid);
							recipeDetail.putExtra("questionnaireid", questionnaireID);
							recipeDetail.putExtra("itemurl", itemUrl);
							// Request code 1213 is matched in onActivityResult to reload the rows
							// after the detail screen closes.
							startActivityForResult(recipeDetail, 1213);
						}
					});
				}catch(Exception e){
					LogHelper.e("qnaire", "getView() ",e);
				}
			}
			return convertView;
		}
		
		class HolderView {
			ImageView iv_type;
			TextView tv_time;
			TextView tv_content;
			TextView tv_item_detail;
			TextView unread_task_mark;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.wenjuan_by_myself:
			// No "itemurl" extra is set, so the detail screen loads the self-questionnaire URL for
			// this user.
			Intent intent = new Intent(HealthQuestionnaireListActivity.this, HealthQuestionnaireDetailActivity.class);
			intent.putExtra("flag", "questionnaireByI");
			intent.putExtra("userid", mUserid);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code triggers the reload. The rows are re-read from InfoShowDB, where the
		// detail screen saves a finished questionnaire under the same "jkwj" type.
		if (requestCode == 1213) {
		 mAdapter.refresh(getData2Show(false));
		}
	}
	
}

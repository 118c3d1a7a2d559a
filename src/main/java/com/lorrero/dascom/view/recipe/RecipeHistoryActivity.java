/*
 * Lists the current user's stored prescriptions of type "cfyd" from InfoShowDB. onCreate sets the
 * adapter, and the list is filled on a worker thread and handed back to the UI thread. The result
 * is copied into mRecipeDatas there, and the adapter is told to refresh. Tapping a row opens
 * RecipeDetailActivtiy with the first URL from the row's operatorParameters. A long press offers
 * to delete the record from both the database and the list.
 */
package com.lorrero.dascom.view.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecipeHistoryActivity extends Activity {
	
	private static final String TAG = "cfyd: " + RecipeHistoryActivity.class.getSimpleName();
	private LorreroApplication lorreroApplication;
	/**
	 * Backing list for RecipeHistoryAdapter; it is changed only on the UI thread.
	 */
	private List<Map<String, Object>> mRecipeDatas = new ArrayList<Map<String,Object>>();
	
	private ListView mListView;
	private TextView mRecipeTitle;
	
	private InfoShowDB mInfoShowDB;
	private String mItemUrlPrefix;
	private int mUserid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_history);
		lorreroApplication = (LorreroApplication) this.getApplication();
		lorreroApplication.addActivitys(this);
		initViews();
		initDatas();
		// Set before the query result can arrive: runOnUiThread from the worker posts its work,
		// and that work runs only after onCreate returns, so getAdapter() is non-null by then.
		mListView.setAdapter(new RecipeHistoryAdapter());
	}

	private void initViews() {
		mRecipeTitle = (TextView) findViewById(R.id.tv_title);
		mRecipeTitle.setText("运动处方");
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.lv_recipe_history);
	}

	private void initDatas() {
		mItemUrlPrefix = getResources().getString(R.string.recipe_detail);
		mUserid = HomeUtil.getUserid(RecipeHistoryActivity.this);
		mInfoShowDB = new InfoShowDB(RecipeHistoryActivity.this);
		
		//异步查询处方
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The database query runs off the main thread, filtered by user id and the "cfyd"
				// type.
				final List<Map<String, Object>> recipeDatas = mInfoShowDB.queryRecipeHistory(mUserid, "cfyd");
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Clearing before addAll keeps a repeated load from duplicating rows.
						if (mRecipeDatas.size() > 0) {
							mRecipeDatas.clear();
						}
						mRecipeDatas.addAll(recipeDatas);
						((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRecipeDatas.clear();
		if (mInfoShowDB != null) {
			// Closes the database helper when the screen goes away.
			mInfoShowDB.closedb();
		}
	}
	
	/**
	 * Caches a row's three TextViews through setTag, so recycled rows skip findViewById.
	 */
	class HolderView{
		TextView tv_time;
		TextView tv_content;
		TextView tv_look_detail;
	}
	/**
	 * 处方列表适配器
	 */
	private class RecipeHistoryAdapter extends BaseAdapter {		
		
		@Override
		public int getCount() {
			return mRecipeDatas.size();
		}
		
		@Override
		public Object getItem(int position) {
			return mRecipeDatas.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Each item's id is simply its position.
			return position;
		}
		
		@Override
		public View getView(final int position, View  convertView, ViewGroup parent) {	
			
			HolderView holderView;
			// A new row is inflated only when no recycled view is offered.
			if(convertView==null){
				holderView = new HolderView();
				convertView = View.inflate(RecipeHistoryActivity.this, R.layout.lorrero_recipe_item, null);
				holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_recipe_time);
				holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_recipe_content);
				holderView.tv_look_detail = (TextView) convertView.findViewById(R.id.tv_look_detail);
				convertView.setTag(holderView);
			}else{
				holderView = (HolderView) convertView.getTag();
			}
			final Map<String, Object> recipeItem = mRecipeDatas.get(position);
			
			// Prefixing "" turns a missing value into the text "null" rather than a null
			// reference.
			final String time = DateUtils.formatDisplayTime("" + recipeItem.get("time"), "yyyy-M-d HH:mm");
			
			final String message = "" + recipeItem.get("msg");
			
			final String pmid = "" + recipeItem.get("pmid");
			
			final String operatorParameters = "" + recipeItem.get("operatorParameters");
			
			if (message != "" && message != null) {
				try {
					//展示的内容去除链接，按“@”分割取前部分
					final String content = message.split("@")[0].replace("\\n", "\n");
					
					//获取链接，逗号分隔
					final String[] urls = operatorParameters.split(",");
					
					holderView.tv_time.setText(time);
					holderView.tv_content.setText(content);
					holderView.tv_look_detail.setText("查看详情");
					// Listeners are bound again on every getView, so a recycled view always acts
					// on the row now shown.
					convertView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String itemUrl = "";
							
							if (urls.length > 0) {
								itemUrl = urls[0];
							}
							Intent recipeDetail = new Intent(RecipeHistoryActivity.this, RecipeDetailActivtiy.class);
							recipeDetail.putExtra("itemurl", itemUrl);
							startActivity(recipeDetail);
						}
					});
					convertView.setOnLongClickListener(new View.OnLongClickListener(){
						
						@Override
						public boolean onLongClick(View v) {
							final MyCustomDialog mydialog = new MyCustomDialog(RecipeHistoryActivity.this, R.style.loginDialog,2 );
							mydialog.setTitle(R.string.warning);
							mydialog.setMessage(R.string.if_delete_msg);
							mydialog.setPositiveText(R.string.delete);
							mydialog.setNegativeText(R.string.cancel);
							mydialog.setOnPositiveListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Deletes the record by user id and pmid, then removes the
									// in-memory row at the captured position. The size check
									// avoids an out-of-range remove when the list has already
									// shrunk.
									mInfoShowDB.delect(HomeUtil.getUserid(RecipeHistoryActivity.this), Integer.valueOf(pmid));
									if (mRecipeDatas.size() > position) {
										mRecipeDatas.remove(position);
									}
									notifyDataSetChanged();
									mydialog.dismiss();
								}
							});
			                mydialog.setOnNegativeListener(new View.OnClickListener() {

			                    @Override
			                    public void onClick(View v) {
			                        mydialog.dismiss();
			                    }
			                });
			                mydialog.show();
			                // Returning true consumes the long press, so the row's click does not
			                // fire as well.
			                return true;
						}																			
					});							
				} catch(Exception e) {
					// Any failure while binding is logged, and the row is returned as it stands.
					LogHelper.e(TAG, "getView() ", e);
				}
			} else {
				convertView.setVisibility(View.GONE);
			}
			
			return convertView;
		}
		
		
	}
}

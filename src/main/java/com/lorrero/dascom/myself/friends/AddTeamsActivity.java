/*
 * Lets the user search teams by name and open the details of one result. A search tap shows a
 * progress dialog and queues task 16 with DayDataService. Tapping a result stores its ids and
 * queues task 17 through init. Both replies come back through refresh, which switches on the code
 * in param[0]: the search reply fills the list, and the detail reply opens TeamMaterialActivity.
 * Each request registers the activity with DayDataService first, and each reply branch removes it
 * from DayDataService.appActivities.
 */
package com.lorrero.dascom.myself.friends;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.GroupInfoReq;
import com.lorrero.dascom.entity.req.SearchGroupReq;
import com.lorrero.dascom.entity.resp.GroupInfoResp;
import com.lorrero.dascom.entity.resp.SearchGroupResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.teammessage.TeamMaterialActivity;

import java.util.HashMap;
import java.util.List;

public class AddTeamsActivity extends RootActivity implements ILorreroActivity,
		View.OnClickListener {
	private LinearLayout iSearchButton;
	private EditText eSearchName;
	private ListView lTeamListView; // 搜索结果list binding
	private ImageView im_clear;
	private SearchAdapter adapter;
	private int iESearchNameLength = 0;

	private List<SearchGroupResp> listResult; // 搜索结果
	/**
	 * Codes matched against param[0] in refresh: 1 for a search reply, 2 for a team-detail reply.
	 */
	public static final int REFRESH_GROUP_SEARCH_RESULT = 1;
	public static final int REFRESH_GROUP_INFO = 2;
	/**
	 * A row tap sets groupid and activeid just before init reads them to build the detail request;
	 * jointype takes the row's level.
	 */
	private int groupid;
	private int activeid;
	private int jointype;
	private ProgressDialog waittingdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contacts_addteam);
		MainService.addActivity(this);
		initPage();
	}

	/**
	 * One dialog is reused across searches; the search-reply branch of refresh dismisses it, so
	 * that branch relies on this having run first.
	 */
	private void waitting() {
		if (waittingdialog == null)
			waittingdialog = new ProgressDialog(this);
		waittingdialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingdialog.setMessage("加载中...");
		waittingdialog.show();
	}

	private void initPage() {
		View topbar = this.findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		title.setText(R.string.joingroup);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iSearchButton = (LinearLayout) this.findViewById(R.id.lsearch);
		iSearchButton.setOnClickListener(this);
		lTeamListView = (ListView) this.findViewById(R.id.grouplistview);
		eSearchName = (EditText) this.findViewById(R.id.searchname);
		im_clear = (ImageView) this.findViewById(R.id.im_clear_img);
		im_clear.setVisibility(View.INVISIBLE);
		
		eSearchName.addTextChangedListener(new TextWatcher() {
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stores the characters left out of 140, so 10 typed characters give 130; it also
				// records the cursor range and shows the clear icon only while the field holds
				// text.
				iESearchNameLength = 140 - s.length();
				selectionStart = eSearchName.getSelectionStart();
				selectionEnd = eSearchName.getSelectionEnd();
				if (s.length() > 0) {
					im_clear.setVisibility(View.VISIBLE);
				} else {
					im_clear.setVisibility(View.INVISIBLE);
				}
			}
		});
		im_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strContent = eSearchName.getText().toString().trim();
				if (strContent != null) {
					// Setting empty text fires afterTextChanged again, which hides the icon as
					// well.
					eSearchName.setText("");
				}
				im_clear.setVisibility(View.INVISIBLE);
			}
		});
		adapter = new SearchAdapter(this);
		lTeamListView.setAdapter(adapter);
	}

	/**
	 * Registers this activity with DayDataService before queuing task 16; the group name travels
	 * inside a SearchGroupReq under the key searchGroup.
	 */
	private void addTask(String groupName) {
		DayDataService.addActivity(this);
		HashMap<String, Object> param = new HashMap<String, Object>();
		SearchGroupReq searchGroup = new SearchGroupReq();
		searchGroup.setGroupname(groupName);
		param.put("searchGroup", searchGroup);
		Task task = new Task(16, param);
		DayDataService.addTask(task);
	}

	@Override
	public void init() {
		DayDataService.addActivity(this);
		GroupInfoReq teamInfo = new GroupInfoReq();
		teamInfo.setActiveid(String.valueOf(activeid));
		teamInfo.setGroupid(String.valueOf(groupid));
		teamInfo.setUserid(LoginUser.getInstance(this).getUserid());
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("teamInfo", teamInfo);
		Task task = new Task(17, param);
		DayDataService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		// param[0] must be an Integer code; param[1] is cast to the result list and param[2] to a
		// String message.
		switch ((Integer) param[0]) {
		case REFRESH_GROUP_SEARCH_RESULT:
			waittingdialog.dismiss();
			String msg = (String) param[2];
			listResult = (List<SearchGroupResp>) param[1];
			// A null or empty result hides the list and shows a no-result dialog whose single
			// button closes it.
			if (listResult != null && !listResult.isEmpty()) {
				lTeamListView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			} else {
				lTeamListView.setVisibility(View.GONE);
				Dialog dialog = new AlertDialog.Builder(this)
						.setTitle(getResources().getString(R.string.sorry))
						.setMessage(
								getResources().getString(
										R.string.nosearchresultgroup))
						.setNegativeButton(
								getResources().getString(R.string.submit),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								}).create();
				dialog.show();
			}
			// Each reply branch unregisters this activity from DayDataService once its reply is
			// handled.
			DayDataService.appActivities.remove(this);

			break;
		case REFRESH_GROUP_INFO:
			String msgInfo = (String) param[2];
			DayDataService.appActivities.remove(this);
			List<GroupInfoResp> groupInfo = (List<GroupInfoResp>) param[1];
			Intent intent = new Intent(this, TeamMaterialActivity.class);
			// Only the first entry of the detail list is read; a null or empty list still opens
			// TeamMaterialActivity, but with no extras.
			if (groupInfo != null && !groupInfo.isEmpty()) {
				intent.putExtra("groupid", groupInfo.get(0).getGroupid());
				intent.putExtra("teamname", groupInfo.get(0).getGroupname());
				intent.putExtra("activename", groupInfo.get(0).getActivename());
				intent.putExtra("activeid", groupInfo.get(0).getActiveid());
				intent.putExtra("desc", groupInfo.get(0).getDescription());
				intent.putExtra("usernum", groupInfo.get(0).getUsernum());
				intent.putExtra("jointype", groupInfo.get(0).getJointype());
				// The type extra sets the detail screen's mode: user id -100 gives sign; the
				// signed-in user's own id with isgroupid 0, 1 or 2 gives join, conversation or
				// pending; any other combination adds no type extra.
				if (groupInfo.get(0).getUserid() == -100) {// 报名
					intent.putExtra("type", "sign");
				} else if (groupInfo.get(0).getUserid().intValue() == LoginUser.getInstance(this).getUserid()) {
					// 已加入时或者待审核
					if (groupInfo.get(0).getIsgroupid() == 0) {
						intent.putExtra("type", "join");
					} else if (groupInfo.get(0).getIsgroupid() == 1) {
						intent.putExtra("type", "conversation");
					} else if (groupInfo.get(0).getIsgroupid() == 2) {// 待审核
						intent.putExtra("type", "pending");
					}
				}
				startActivity(intent);
			}else{
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lsearch:
			// A blank or whitespace-only name is rejected with a toast and sends no request.
			String groupName = eSearchName.getText().toString().trim();
			if (groupName == null || "".equals(groupName)) {
				ToastUtil.showToastCentre(this, "请输入团队名称");
				return;
			}
			waitting();
			addTask(groupName);
			break;
		}
	}

	/**
	 * Reads listResult directly, so it shows whatever the latest search stored; before any search
	 * getCount returns 0.
	 */
	public class SearchAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public SearchAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listResult != null ? listResult.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return listResult.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			public ImageView headpic;
			public TextView nickname;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.lorrero_contacts_common_item, null);
				holder.headpic = (ImageView) convertView
						.findViewById(R.id.tag);
				holder.nickname = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each row shows the group name followed by the event name in parentheses, for example
			// team A in event B shows as "A(B)".
			holder.nickname.setText(listResult.get(position).getGroupname()+"("+listResult.get(position)
					.getActivename()+")");
			holder.headpic.setTag(listResult.get(position).getLogo());
			// The listener is rebuilt at every bind and captures position; a tap copies that row's
			// ids into the activity fields and calls init to request its details.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					groupid = listResult.get(position).getGroupid();
					activeid = listResult.get(position)
							.getActiveid();
					jointype = listResult.get(position).getLevel();
					init();
				}
			});
			return convertView;
		}
	}

}

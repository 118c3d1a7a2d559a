/*
 * Shows a fixed six-row mileage list in an ExpandableListView, with a back button. The anonymous
 * adapter reads three parallel arrays by group position and builds each row as a horizontal line
 * of three text views. Every group reports zero children. The child click listener toasts the
 * value that getChild returns.
 */
package com.lorrero.dascom.view.compete;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ToastUtil;

/**
 * <p><b>PersonalMileageListActivity.Java</b>用户行进里程详单</p>
 * <p><b>功能:</b></p>
 * <ul>
 * <li>显示用户行进里程详单</li>
 * </ul>
 */
public class PersonalMileageListActivity extends RootActivity {
	private Button bBackBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lorrero_compete_rank_personnalmileagelist);
		 MainService.addActivity(this);
		
		bBackBtn = (Button)findViewById(R.id.backbtn);
		bBackBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}		
		});

		
			ExpandableListAdapter adapter = new BaseExpandableListAdapter() {
				// rank, teamname and mileage are read with the same index, so all three must keep
				// the length of rank, which getGroupCount returns.
				private String[] rank =  new String[]{
					"2011-11-13","2011-11-12","2011-11-11","2011-11-10","2011-11-9","2011-11-8"};
				private String[] teamname = new String[]{
			"10","10","10","10","10","10"};
				private String[] mileage = new String[]{
			"0","2","0","2","0","2"};
			
			
				public int getGroupCount() {
				return rank.length;
			}

			// These three getters differ only in which array they index; getGroup returns the same
			// value as getGroupRank.
			public Object getGroupRank(int groupPosition){
				return rank[groupPosition];
			}
			
			public Object getGroupTeamName(int groupPosition){
				return teamname[groupPosition];
			}
			
			public Object getGroupMileage(int groupPosition){
				return mileage[groupPosition];
			}
			
			public Object getGroup(int groupPosition) {
				return rank[groupPosition];
			}

			// Ids equal positions; because the data is fixed, this is consistent with hasStableIds
			// returning true.
			public long getGroupId(int groupPosition) {
				return groupPosition;
			}

			// Every group has an empty child list, so expanding a group adds no rows.
			public int getChildrenCount(int groupPosition) {
				return 0;
			}

			public Object getChild(int groupPosition, int childPosition) {
				return 0;
			}

			public long getChildId(int groupPosition, int childPosition) {
				return 0;
			}

			public boolean hasStableIds() {
				return true;
			}

			// Builds a new row on each call and does not reuse convertView. Left paddings of 10,
			// 20 and 80 pixels space out the date, the 10 value and the mileage. Row 1, for
			// example, shows 2011-11-12, 10 and 2.
			public View getGroupView(int groupPosition, boolean isExpanded,
					View convertView, ViewGroup parent) {
				LinearLayout ll = new LinearLayout(PersonalMileageListActivity.this);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setPadding(20, 10, 0, 10);

				TextView rank = new TextView(PersonalMileageListActivity.this);			
				rank.setTextColor(Color.BLACK);
				rank.setTextSize(14);
				rank.setPadding(10, 10, 0, 10);
				rank.setText(getGroupRank(groupPosition).toString());
				ll.addView(rank);

				TextView teamname = new TextView(PersonalMileageListActivity.this);
				teamname.setTextColor(Color.BLACK);
				teamname.setTextSize(14);
				teamname.setPadding(20, 10, 0, 10);
				teamname.setText(getGroupTeamName(groupPosition).toString());
				ll.addView(teamname);
				
				TextView Mileage = new TextView(PersonalMileageListActivity.this);
				Mileage.setTextColor(Color.BLACK);
				Mileage.setTextSize(14);
				Mileage.setPadding(80, 10, 0, 10);
				Mileage.setText(getGroupMileage(groupPosition).toString());
				ll.addView(Mileage);
				
				return ll;
			}
			
			// A child row is a grey line holding two labelled buttons.
			public View getChildView(int groupPosition, int childPosition,
					boolean isLastChild, View convertView, ViewGroup parent) {	
				LinearLayout ll = new LinearLayout(PersonalMileageListActivity.this);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setBackgroundColor(Color.GRAY);
				ll.setPadding(40, 10, 0, 10);
				
				Button bTeamMumberRank = new Button(PersonalMileageListActivity.this);
				bTeamMumberRank.setText("查看个人资料");
				ll.addView(bTeamMumberRank);
				
				Button bMileagelists = new Button(PersonalMileageListActivity.this);
				bMileagelists.setText("行进里程详单");
				ll.addView(bMileagelists);
				
				return ll;
			}

			public boolean isChildSelectable(int groupPosition, int childPosition) {
				return true;
			}
		};

		ExpandableListView expandableListView = (ExpandableListView) this
				.findViewById(R.id.expandablelistview);
		// null removes the expand arrow drawn beside each group.
		expandableListView.setGroupIndicator(null);
		expandableListView.setCacheColorHint(0); // 设置拖动列表的时候防止出现黑色背景
		expandableListView.setAdapter(adapter);
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// getChild returns 0 for every position, so the toast text always ends in 0.
				ToastUtil.showToastCentre(PersonalMileageListActivity.this,
						"您点击了：" + adapter.getChild(groupPosition, childPosition));
				// Returning false leaves the click unhandled by this listener.
				return false;
			}
		});
	}
	
	
}

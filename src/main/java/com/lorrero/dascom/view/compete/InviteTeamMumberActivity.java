/*
 * Shows ten fixed sample members in a list titled with the team name from the teamname extra.
 * Tapping a row puts its position in the activity title, and the back button closes the screen.
 */
package com.lorrero.dascom.view.compete;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p><b>InviteTeamMumberActivity.Java</b>member列表 </p>
 */
public class InviteTeamMumberActivity  extends RootActivity{

	/**
	 * Instance field, so the reference goes away with this activity.
	 */
	private LinearLayout lLinearLayoutButtom;
	private ListView lTeamListView;
	private TextView tTitle;
	private Button bBack;
	private String teamname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lorrero_compete_inviteteam);
		
		// getStringExtra gives null when the extra is absent, and the title then shows the word
		// null between its two parts.
		teamname =getIntent().getStringExtra("teamname");
		
		lLinearLayoutButtom = (LinearLayout)findViewById(R.id.linearLayoutbuttom);
		lLinearLayoutButtom.setOrientation(LinearLayout.HORIZONTAL);
		
		lTeamListView = (ListView)findViewById(R.id.teamlistview);
		
		tTitle = (TextView)findViewById(R.id.title);
		tTitle.setText("从"+teamname+"添加");
		
		/*生成动态数组，加入数据*/
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Builds rows 0 to 9; each nickname ends with its index, and the other three values are
		// the same in every row.
		for(int i=0;i<10;i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", R.drawable.icon);
			map.put("ItemTitle", "昵称"+i);
			map.put("ItemName", "万步率:100%");
			map.put("ItemText", R.drawable.arrow);

			listItem.add(map);
		}
		/*生成适配器的ImageItem <====> 动态数组的元素，两者一一对应*/
		SimpleAdapter listItemAdapter = new SimpleAdapter(this,listItem,
				R.layout.lorrero_compete_inviteteam_item,
				new String[] {"ItemImage","ItemTitle", "ItemName", "ItemText"},
				new int[] {R.id.tag,R.id.name,R.id.wanburate,R.id.nevigition}
		);		
		// The adapter pairs its key and id arrays by position: ItemImage to tag, ItemTitle to
		// name, ItemName to wanburate, and ItemText to nevigition.
		lTeamListView.setAdapter(listItemAdapter);
		
		/*添加一个点击侦听器*/
		lTeamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 is the zero-based row position, so tapping the first row shows 0.
				setTitle("点击第"+arg2+"个项目");
			}			
		});
		
		bBack = (Button)findViewById(R.id.backbtn);
		bBack.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
	}
}

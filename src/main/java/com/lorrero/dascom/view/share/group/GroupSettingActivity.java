/*
 * Shows either a list of groups or an empty-state prompt, chosen by the "hasgroup" string extra.
 * Clicks from all three buttons go to one onClick, and both the create and select buttons open
 * SelectGroupActivity. The list rows are built locally: ten identical rows. Tapping any row opens
 * GroupDetailsActivity.
 */
package com.lorrero.dascom.view.share.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupSettingActivity extends RootActivity implements OnClickListener {
	private String sHasgroup = null; //是否含有分组
	private Button bBackbtn; //返回
	private Button bGotoadd; //去创建分组
	private Button bSelectbtn; //选择好友
	private ListView lGroup; //分组
	private TextView tContent; //提示文字

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_share_groupsetting_setting);

		bBackbtn = (Button) findViewById(R.id.backbtn); //返回按钮
		bGotoadd = (Button) findViewById(R.id.gotoadd); //创建分组
		bBackbtn.setOnClickListener(this);
		bGotoadd.setOnClickListener(this);
		lGroup = (ListView) findViewById(R.id.group);
		tContent = (TextView) findViewById(R.id.content);
		bSelectbtn = (Button) findViewById(R.id.selectbtn); //选择好友
		bSelectbtn.setOnClickListener(this);
		// The extra must be present, since equals is called on it directly;
		// SettingGruopNameActivity passes "有".
		sHasgroup = getIntent().getStringExtra("hasgroup");

		// Only these two values change visibility; any other value keeps the layout's defaults.
		// The select button is shown only in the "有" case.
		if (sHasgroup.equals("无")) {
			lGroup.setVisibility(View.GONE);
			tContent.setVisibility(View.VISIBLE);
			bGotoadd.setVisibility(View.VISIBLE);
		} else if (sHasgroup.equals("有")) {
			lGroup.setVisibility(View.VISIBLE);
			bSelectbtn.setVisibility(View.VISIBLE);
			tContent.setVisibility(View.GONE);
			bGotoadd.setVisibility(View.GONE);
		}

		/* 使用ArrayList来存储数据 */
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each map uses the three keys in the from-array below, and SimpleAdapter binds key i to
		// view id i. So "ItemImage" text goes to groupname, "ItemTitle" to number, and the
		// drawable id stored under "ItemText" goes to the arrow image.
		for (int i = 0; i < 10; i++) {
			// 添加列表项
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", "我最关注");
			map.put("ItemTitle", "7人");
			map.put("ItemText", R.drawable.arrow);
			listItem.add(map);
		}
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.lorrero_share_groupsetting_setting_item, new String[] {
				"ItemImage", "ItemTitle", "ItemText" }, new int[] {
				R.id.groupname, R.id.number, R.id.arrow });
		// 添加并且显示
		lGroup.setAdapter(listItemAdapter);
		// Every row gets the same header and a single item with id 0.
		lGroup.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
				menu.setHeaderTitle("我最关注");
				menu.add(0, 0, 0, "删除分组");
			}
		});
		lGroup.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped position and id are not passed on, so every row opens the same
				// details screen.
				Intent intent = new Intent(GroupSettingActivity.this, GroupDetailsActivity.class); //跳转分组详情
				startActivity(intent);

			}
		});
	}

	/**
	 * One listener serves three buttons, so dispatch is by view id; an id not listed falls through
	 * and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backbtn: { //返回
			finish();
			break;
		}
		case R.id.selectbtn: { //选择好友
			Intent intent = new Intent(this, SelectGroupActivity.class);
			startActivity(intent);
			break;
		}

		case R.id.gotoadd: { //创建分组
			Intent intent = new Intent(this, SelectGroupActivity.class);
			startActivity(intent);
			break;
		}
		}
	}
}

/*
 * Lists the competition invitations that other users sent to the logged-in user for one
 * competition, read from the local Messagedb. onCreate builds the views and adapter first, and
 * then loadData fills mData, which the inner InviteAdapter reads directly on every call. No server
 * tasks are queued, so init and refresh are empty, and both the back arrow and the inviteactive
 * button just close the screen.
 */
package com.lorrero.dascom.view.compete;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompeteMessageInviteActivity extends RootActivity implements ILorreroActivity,View.OnClickListener
{
	/**
	 * Shared by loadData, which replaces the whole list, and InviteAdapter, which reads the field
	 * itself rather than keeping a copy.
	 */
	private List<Map<String,Object>> mData=new ArrayList<Map<String,Object>>();
	private Messagedb mdb=null;
	private InviteAdapter mAdapter;
	private ListView lv;
	private Button btn_apply;
	private int activeid;
	/**
	 * Holds each row's "_id", in the same order as mData.
	 */
	private Integer[] pmids;
	public class InviteAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		private Context context;
		public InviteAdapter(Context context)
		{
			this.context=context;
			this.mInflater=  LayoutInflater.from(this.context);
		}


		@Override
		public int getCount()
		{
			return mData.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mData.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view=mInflater.inflate(R.layout.compet_inv_message_item, null);
			TextView dateline=(TextView) view.findViewById(R.id.formclient_row_date);
			TextView message=(TextView) view.findViewById(R.id.compet_inv_message);
			// Both values become text by concatenation with an empty string.
			dateline.setText(mData.get(position).get("time")+"");
			String message2=mData.get(position).get("msg")+"";
			// Removes every span from a "<" to the next ">", so "<b>Hi</b>" becomes "Hi", before
			// the cut below.
			String regxpForHtml="<([^>]*)>"; 
			message2= message2.replaceAll(regxpForHtml, "");
			// The message must contain ">>" at index 2 or later, or substring throws. The cut
			// drops ">>" and the two characters before it. For example, "Join us! >>" becomes
			// "Join us". Any "&nbsp;" left over is then removed.
			message.setText(message2.substring(0, message2.indexOf(">>")-2).replaceAll("&nbsp;", "").trim());
			return view;
		}
	}




	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_competemessageinvite);
		mdb=new Messagedb(this);
		// Defaults to 0 when the extra is missing; loadData uses it to filter the query.
		activeid=getIntent().getIntExtra("activeid", 0);//竞赛id
		initpage();
		loadData();
	}

	public void initpage()
	{
		View topbar=findViewById(R.id.topbar2);
		TextView title=(TextView) topbar.findViewById(R.id.title2);
		title.setText("邀请消息");
		ImageView btn_return=(ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		//竞赛信息
		lv=(ListView)findViewById(R.id.content);
		mAdapter=new InviteAdapter(this);
		lv.setAdapter(mAdapter);
		
		btn_apply=(Button) findViewById(R.id.inviteactive);
		btn_apply.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.inviteactive:
			finish();
			break;
		}	
	}

	@Override
	public void init()
	{

	}
	@Override
	public void refresh(Object... param)
	{
	}

	//消息列表
	private void loadData()
	{
		// The query takes the current user id, the type "otherinvite" and activeid.
		mData=mdb.queryInviteMsgFromUser(LoginUser.getInstance(this).getUserid(), "otherinvite", activeid);
		pmids=new Integer[mData.size()];
		for(int i=0;i<mData.size();i++)
		{
			// Each row's "_id" must be an Integer, or the cast throws ClassCastException.
			pmids[i]=(Integer) mData.get(i).get("_id");
		}

	}
}

/*
 * Displays the comments of one post as "name ：content" rows for the LorreroUserTalkActivity screen
 * and turns a tap on someone else's comment into a reply target. The tap writes the post id,
 * parent comment id, post author and post position into public fields of that activity and calls
 * hideORShowInput(true). A tap on the current user's own comment does nothing, and no click
 * position is recorded.
 */
package com.lorrero.dascom.discovery.talk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.discovery.talk.activity.LorreroUserTalkActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.util.TextViewStringUtil;

import java.util.ArrayList;

/**
 * 自己动态评论用户的适配器
 * 
 */
public class CommentUserAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<TalkCommentVo> list;
	private LorreroUserTalkActivity lorreroActivity;
	private String blogid;
	private String touserid;
	/**
	 * Position of the parent post, written into the activity's number field when a reply starts.
	 */
	private int index;
	private TextViewStringUtil textUtil;

	@SuppressWarnings("unchecked")
	public CommentUserAdapter(Context context, ArrayList<TalkCommentVo> list,
			String blogid, String touserid, int index)
	{
		this.context = context;
		// Throws ClassCastException unless the context is a LorreroUserTalkActivity.
		this.lorreroActivity = (LorreroUserTalkActivity) context;
		this.list = list;
		this.blogid = blogid;
		this.touserid = touserid;
		this.index = index;
		textUtil = new TextViewStringUtil();
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Appends when the current list has items; when it is null or empty, the passed list becomes
	 * the backing list.
	 */
	public void setList(ArrayList<TalkCommentVo> addlist)
	{

		if(list!=null&&list.size()>0){
			list.addAll(addlist);
		}else{
			list = addlist;
		}
	}
	public void AddList(TalkCommentVo commentVo)
	{
		list.add(commentVo);
	}
	
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.talk_comment_item, parent, false);
			holder = new ViewHolder();
			
			holder.comment = (TextView) convertView.findViewById(R.id.comment_message);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		final TalkCommentVo commentVo = list.get(position);
		String usernickname = commentVo.getNickname();
		String name ;
		// An empty or null nickname falls back to the username. For example, username "bob" with
		// content "ok" gives name "bob " and message "bob ：ok".
		if(usernickname!=null&&!"".equals(usernickname))
		{
			name = usernickname+" ";
		}
		else {
			name = commentVo.getUsername()+" ";
		}
		String message = name + "："+Html.fromHtml(commentVo.getContent());
		holder.comment.setText(textUtil.setCommentLisItem(name, message));
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String commentUserId;
				// A null author id is compared as "0" so the equals check cannot throw.
				if (commentVo.getUserid() == null) {
					commentUserId = "0";
				} else {
					commentUserId = commentVo.getUserid();
				}
				String userId = String.valueOf(LoginUser.getInstance(
						context).getUserid());
				// Equal ids mean the logged-in user wrote this comment; the branch is empty, so
				// the tap is ignored without any feedback.
				if (commentUserId.equals(userId)) {
					// 自己不能回复自己自己的回复
				} else {
					String nickname = commentVo.getNickname();
					if(nickname!=null&&!"".equals(nickname))
					{
						lorreroActivity.replyUserNickname = nickname;
					}
					else {
						// Stores an empty string rather than null when neither a nickname nor a
						// username is present.
						lorreroActivity.replyUserNickname = commentVo.getUsername()==null?"":commentVo.getUsername();
					}
					lorreroActivity.blogid = blogid;
					lorreroActivity.fathercommentid = commentVo.getCommentid();
					lorreroActivity.touserid = touserid;
					lorreroActivity.hideORShowInput(true);
					lorreroActivity.number = index;// 记录所属动态的位置
				}
			}
		});
		return convertView;
	}
	
	public class ViewHolder
	{
		TextView comment;
	}
}

/*
 * Shows the comments under one feed post as rows of "name ：content" text and turns a tap on
 * another user's comment into a reply. A tap first has the activity's TalkAdapter record the
 * screen position of the tapped row's bottom edge. It then writes the reply target into public
 * fields of the hosting LorreroTalkActivity and asks that activity to show the input. A tap on the
 * current user's own comment only raises a toast.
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
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.util.TextViewStringUtil;
import com.lorrero.dascom.util.ToastUtil;

import java.util.ArrayList;

/**
 * 自己动态评论用户的适配器
 * 
 */
public class CommentAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Backing list; setList can replace this reference, so it is not always the list given to the
	 * constructor.
	 */
	private ArrayList<TalkCommentVo> list;
	private LorreroTalkActivity lorreroActivity;
	private String blogid;
	private String touserid;
	/**
	 * Position of the parent post in the feed, copied into the activity's number field when a
	 * reply starts.
	 */
	private int index;
	private TextViewStringUtil textUtil;

	@SuppressWarnings("unchecked")
	public CommentAdapter(Context context, ArrayList<TalkCommentVo> list,
			String blogid, String touserid, int index)
	{
		this.context = context;
		// Throws ClassCastException unless the context is a LorreroTalkActivity, since clicks write
		// reply state straight into its fields.
		this.lorreroActivity = (LorreroTalkActivity) context;
		this.list = list;
		this.blogid = blogid;
		this.touserid = touserid;
		this.index = index;
		textUtil = new TextViewStringUtil();
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Appends to the current list when it already holds items; otherwise, including when it is
	 * empty, adopts addlist itself as the backing list.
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
		// The trailing space stays part of name. For example, nickname "Ann" with content "hi"
		// gives name "Ann " and message "Ann ：hi", and both are passed to setCommentLisItem.
		String name ;
		if(usernickname!=null&&!"".equals(usernickname))
		{
			name = usernickname+" ";
		}
		else {
			name = commentVo.getUsername()+" ";
		}
		// String concatenation keeps only the plain text of the Spanned returned by Html.fromHtml,
		// so tags in the content are stripped rather than rendered as styling.
		String message = name + "："+Html.fromHtml(commentVo.getContent());
		holder.comment.setText(textUtil.setCommentLisItem(name, message));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String commentUserId;
				// A missing author id becomes "0", so the equals call below never has a null
				// receiver.
				if (commentVo.getUserid() == null) {
					commentUserId = "0";
				} else {
					commentUserId = commentVo.getUserid();
				}
				String userId = String.valueOf(LoginUser.getInstance(
						context).getUserid());
				if (commentUserId.equals(userId)) {
					// 自己不能回复自己自己的回复
					ToastUtil.showToastCentre(
							context,
							R.string.no_reply_yourself);
				} else {
					//先记录点击的item的位置
					setClickPositionInWindow(v);
					String nickname = commentVo.getNickname();
					if(nickname!=null&&!"".equals(nickname))
					{
						lorreroActivity.replyUserNickname = nickname;
					}
					else {
						lorreroActivity.replyUserNickname = commentVo.getUsername()==null?"":commentVo.getUsername();
					}
					lorreroActivity.blogid = blogid;
                    lorreroActivity.fathercommentid = commentVo.getCommentid();
                    lorreroActivity.touserid = touserid;
                    lorreroActivity.number = index;// 记录所属动态的位置
                    lorreroActivity.hideORShowInput(true);
				}
			}
		});
		return convertView;
	}

    /**
     * 点击位置由TalkAdapter记录，因为talkList不在本类所以包装请求
     * @param v
     */
    private void setClickPositionInWindow(View v) {
        // Does nothing while the activity has no TalkAdapter; otherwise that adapter keeps the
        // row's bottom y, which is read back through getItemBottom.
        TalkAdapter adatper = lorreroActivity.getTalkAdapter();
        if (adatper != null)
        {
        	adatper.setItemBomttonPreVersion(v);
        }
    }
	
	public class ViewHolder
	{
		TextView comment;
	}
}

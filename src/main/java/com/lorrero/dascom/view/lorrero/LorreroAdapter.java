/*
 * Backs a message list by showing a copy (allSuperMessages) of the caller's list (superMessages):
 * getCount, getItem and getView all read the copy, and notifyDataSetChanged rebuilds it from the
 * caller's list. getView draws each WBMessage row from its data map, using "pmtype" and, for
 * "webinfo" rows, "smallpmtype" to choose icon, title, text, time and unread badge. A click on a
 * WBMessage row clears the badge, marks records read in the local database helpers and opens the
 * matching screen. A long press offers deletion, which updates a store by type, removes the entry
 * from the caller's list by position, rebuilds the copy and calls the listener's notification().
 */
package com.lorrero.dascom.view.lorrero;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.CompeteInviteMessageDB;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.db.MyActivesDB;
import com.lorrero.dascom.db.RecommendFriendDB;
import com.lorrero.dascom.db.WeiboListdb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.home.activity.EveryDayRankingActivity;
import com.lorrero.dascom.home.customview.CRImageView;
import com.lorrero.dascom.home.entity.SuperMessage;
import com.lorrero.dascom.home.entity.WBMessage;
import com.lorrero.dascom.home.listener.OnNotificationListener;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.myself.activity.LorreroNoticeActivity;
import com.lorrero.dascom.myself.friends.RequestChumsActivity;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.view.compete.CompeteMessageActivity;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.friends.RecommendFriendsActivity;
import com.lorrero.dascom.view.friends.RequestFriendsActivity;
import com.lorrero.dascom.view.healthQuestionnaire.HealthQuestionnaireListActivity;
import com.lorrero.dascom.view.recipe.RecipeHistoryActivity;
import com.lorrero.dascom.view.walking.HealthKnowledgeActivity;
import com.lorrero.dascom.view.walking.WalkingListActivity;
import com.lorrero.dascom.view.wanbuconcern.LorreroConcernMainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class LorreroAdapter extends BaseAdapter {
	/**
	 * Read only in notifyDataSetChanged; when false, a refresh rebuilds the shown copy from
	 * superMessages.
	 */
	private boolean notiyfyByFilter;
	private boolean isDisturb = false;
	private boolean isGroupChatNewMsg = false;
	private String nickName, headPic, groupHeadPic;
	private final Context context;
	/**
	 * The list actually shown; every position handed to getView, getItem and the listeners indexes
	 * this copy.
	 */
	private ArrayList<SuperMessage> allSuperMessages;
	/**
	 * The caller's list, held by reference, so a deletion here also removes the entry from the
	 * caller's list.
	 */
	private ArrayList<SuperMessage> superMessages;
	private LayoutInflater inflater;
	/**
	 * Database helpers are built once in the constructor and reused by the click and delete
	 * handlers.
	 */
	private Messagedb mdb;
	private MyCompetGroupXML xml;
	private RecommendFriendDB rfdb;
	private CompeteInviteMessageDB cimdb;
	private MyActivesDB activedb;
	private WeiboListdb weibodb;
	private InfoShowDB infoshowdb;
	private String friend_userId;
	private String groupid;
	private String groupname, activename;
	// 接口回调
	private OnNotificationListener listener;
	private int userId;// 天天排名需要

	/**
	 * Copies the given list into the shown list, so later changes to the caller's list appear only
	 * after notifyDataSetChanged.
	 */
	public LorreroAdapter(Context context, OnNotificationListener listener, ArrayList<SuperMessage> superMessages, int userId) {
		this.context = context;
		this.allSuperMessages = new ArrayList<SuperMessage>();
		this.notiyfyByFilter = false;
		this.superMessages = superMessages;
		allSuperMessages.addAll(superMessages);
		xml = new MyCompetGroupXML(context);
		inflater = LayoutInflater.from(context);
		mdb = new Messagedb(context);

		rfdb = new RecommendFriendDB(context);
		cimdb = new CompeteInviteMessageDB(context);
		activedb = new MyActivesDB(context);
		infoshowdb = new InfoShowDB(context);
		weibodb = new WeiboListdb(context);
		this.listener = listener;
		this.userId = userId;
	}

	@Override
	public int getCount() {
		// Counts the shown copy, so a removal from superMessages changes the count only after the
		// next refresh.
		return allSuperMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return allSuperMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position; it does not stay with a message after rows shift.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// Inflates a row only when there is no recycled view; the holder kept as the tag saves
		// repeated findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lorrero_list_item, null);
			holder = new viewHolder();
			holder.head = (CRImageView) convertView.findViewById(R.id.iv_avatar_head);
			holder.nick = (TextView) convertView.findViewById(R.id.tv_avatar_nick);
			holder.content = (TextView) convertView.findViewById(R.id.tv_avatar_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_avatar_time);
			holder.isRead = (TextView) convertView.findViewById(R.id.tv_unreadmsg);
			holder.unRead_disturb = (TextView) convertView.findViewById(R.id.tv_unreadmsg_disturb);
			holder.disturb = (ImageView) convertView.findViewById(R.id.iv_disturb);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		// 避免重用出现的bug
		holder.unRead_disturb.setVisibility(View.GONE);
		holder.disturb.setVisibility(View.GONE);
		// Guards against a position beyond the shown list; such a row is returned with only the
		// disturb views hidden.
		if (allSuperMessages.size() > position) {
			SuperMessage superMessage = allSuperMessages.get(position);
			if (superMessage instanceof WBMessage) {// 万步
				final WBMessage wbMessage = (WBMessage) superMessage;
				final Map<String, Object> wbMap = wbMessage.getmData();
				// Prefixing "" turns a missing key into the string "null" instead of null, so the
				// equals checks on type cannot throw.
				final String type = "" + wbMap.get("pmtype");
				String nickname = "" + wbMap.get("fromusername");
				String message = "" + wbMap.get("msg");
				if ("validate_chum".equals(type)) {// 密友验证
					holder.head.setImageResource(R.drawable.ic_chumrequest);
					holder.nick.setText("密友请求");
					message = nickname + " 请求加您为密友";
				} else if ("validate".equals(type)) {// 好友验证
					holder.head.setImageResource(R.drawable.ic_friendrequest);
					holder.nick.setText("好友请求");
					message = nickname + " 请求加您为好友";
				} else if ("friendrecommend".equals(type)) {
					holder.head.setImageResource(R.drawable.ic_friendsrecommend);
					holder.nick.setText("好友推荐");
				} else if ("otherinvite".equals(type)) {
					// 好友同意邀请(好友姓名)加入了(活动名称)
					int index = message.indexOf("参加了");
					// Keeps the text from "参加了" on and puts the sender's name before it: with
					// nickname "A" and msg "x参加了y", the line becomes "A 参加了y"; if "参加了" is absent,
					// the whole msg follows the name.
					message = nickname + " " + (index >= 0 ? message.substring(index, message.length()) : message);
					holder.head.setImageResource(R.drawable.ic_race);
					String titleName = "" + wbMap.get("activename");
					// Titles longer than 9 characters are cut to their first 10: a 15-character
					// name shows 10 characters, while a 10-character name is kept whole.
					if (titleName.length() > 9) {
						titleName = titleName.substring(0, 10);
					}
					holder.nick.setText(titleName);
					 
				}else if("concert".equals(type)){
					holder.head.setImageResource(R.drawable.ic_wanbuguanhuai);
					holder.nick.setText("万步关怀");
				}else if("webinfo".equals(type)){
					// 推送过来的消息
				      String  nickname1 = ( String) wbMap.get("pmtypeshow");
					  // Pushed info rows use pmtypeshow as the title and subject as the text;
					  // smallpmtype then may replace the title, text and icon.
					  holder.nick.setText((String) wbMap.get("pmtypeshow"));
					   message =(String) wbMap.get("subject");
					  if("cfyd".equals(wbMap.get("smallpmtype"))){
						 //健康知识-运动处方
						   if("".equals(wbMap.get("pmtypeshow")) || wbMap.get("pmtypeshow") == null){
							   holder.nick.setText("运动处方");   
						   }
						   message = "您有新的运动处方";
						   holder.head.setImageResource(R.drawable.icon_cfyd_head);
				    }else if("jkwj2".equals(wbMap.get("smallpmtype"))){
						 //健康问卷
				    	holder.nick.setText("健康问卷");
				    	message = "您有新的健康问卷";
				    	holder.head.setImageResource(R.drawable.icon_questionnaire_head);
					}else if("ttpm".equals(wbMap.get("smallpmtype"))){
						 //天天排名
						 holder.head.setImageResource(R.drawable.icon_ranking_head);
						 holder.nick.setText("天天排名");
					}else if("wbjlb".equals(wbMap.get("smallpmtype"))){
						 message = wbMap.get("msg")+"";
						 holder.head.setImageResource(R.drawable.icon_lorrero_notice);
						 holder.nick.setText("万步通知");
					}else if("wbxt".equals(wbMap.get("smallpmtype"))){
						 message = wbMap.get("msg")+"";
						 holder.head.setImageResource(R.drawable.icon_lorrero_notice);
						 holder.nick.setText("万步通知");
					}else if("wbjs".equals(wbMap.get("smallpmtype"))){
						 message = wbMap.get("msg")+"";
						 holder.head.setImageResource(R.drawable.icon_lorrero_notice);
						 holder.nick.setText("万步通知");
					}else if("wbzq".equals(wbMap.get("smallpmtype"))){
					     message = wbMap.get("msg")+"";
						 holder.head.setImageResource(R.drawable.icon_lorrero_notice);
						 holder.nick.setText("万步通知");
					}else{
						 // Any other smallpmtype loads its icon from imageurl, with the bundled
						 // health picture as the fallback image.
						 holder.head.setTag(wbMap.get("imageurl"));
			      		  LorreroApplication.getFinalBitmap().display(holder.head,(String)
			      				  wbMap.get("imageurl"),null, PictureUtil.readBitMap(context, R.drawable.ic_health));
			      		  }  	
					}else if(!"jsjlmessage".equals(type)){//健身记录不予显示
					// Remaining types other than jsjlmessage show the sender's avatar from
					// fromuserhead, with the default head picture as the fallback image.
					LorreroApplication.getFinalBitmap().display(holder.head,(String)
		      				  wbMap.get("fromuserhead"),null, PictureUtil.readBitMap(context, R.drawable.head));
					if("friend".equals(type)){
						message="我通过了你的好友验证请求，现在我们可以开始对话啦";
					}
					// Only "system" rows get a fixed title; all others show the sender's nickname.
					if("system".equals(type)){
						holder.nick.setText("系统消息");
					}else{
						holder.nick.setText(nickname);
					}		
					}
				// For jsjlmessage rows the content view is not set here.
				if(!"jsjlmessage".equals(type)){//跑步记录一律不处理
					if(message!=null){
						// Each <dzh>...</dzh> span is found in turn; replace swaps every
						// copy of that exact span for "[表情]". indexEnd+6 covers the six characters
						// of "</dzh>". Without a closing tag after it, the text is shown as HTML.
						if(message.contains("<dzh>")&&message.indexOf("</dzh>",message.indexOf("<dzh>"))>=0){//表情替换为文字显示
							int indexStart=message.indexOf("<dzh>");
							int indexEnd=message.indexOf("</dzh>",indexStart);
							String messagenew=message;
							while(indexStart>=0&&indexEnd>=0){
								// Example: in "a<dzh>x</dzh>b", indexStart is 1 and indexEnd is 7,
								// so substring(1, 13) is "<dzh>x</dzh>" and the text becomes
								// "a[表情]b"; the loop ends when no "<dzh>" remains and indexStart
								// is -1.
								String bq=messagenew.substring(indexStart, indexEnd+6);
								messagenew=messagenew.replace(bq,"[表情]");
								indexStart=messagenew.indexOf("<dzh>");
								indexEnd=messagenew.indexOf("</dzh>",indexStart);
							}
							holder.content.setText(messagenew);
						}else{
							// Html.fromHtml parses any markup and toString keeps only its plain
							// text.
							holder.content.setText(Html.fromHtml(message).toString());
						} 
					}
				}
				try {
					// A parse failure clears holder.time.
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date=sdf.parse((wbMap.get("time")+""));
					long msgTime=date.getTime();
					holder.time.setText(DateUtils.formatDisplayTime(String.valueOf(msgTime), "yyyy-M-d HH:mm"));
				} catch (ParseException e) {
					holder.time.setText("");
					e.printStackTrace();
				}
				// Questionnaire rows (jkwj2) show a badge whenever count is above zero; other rows
				// show it only while status is 1. Counts above 99 read "99+": 150 shows "99+", 5
				// shows "5".
				Integer temp = (Integer) wbMap.get("count");
				if("jkwj2".equals(wbMap.get("smallpmtype"))){
					if (temp > 0) {
						holder.isRead.setVisibility(View.VISIBLE);
						holder.isRead.setText((temp > 99) ? "99+" : String.valueOf(temp));
					} else {
						holder.isRead.setVisibility(View.INVISIBLE);
						holder.isRead.setText("");
					}
				}else{
					int status = (Integer) wbMap.get("status");
					int count = (Integer) wbMap.get("count");
					if (status == 1) {
						holder.isRead.setVisibility(View.VISIBLE);
						holder.isRead.setText((count > 99) ? "99+" : String.valueOf(count));
					} else {
						holder.isRead.setVisibility(View.INVISIBLE);
						holder.isRead.setText("");
					}
				}
				// A final copy of the holder so the anonymous click listener can reach the badge
				// view.
				final viewHolder holder1 = holder;
				// The click handler is set only inside the WBMessage branch; rows of other message
				// types get none here.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// Clears the badge on screen at once; the stored read state is changed, if
						// at all, only in the branches below.
						if(!"jkwj2".equals(wbMap.get("smallpmtype"))){//如果是健康问卷不清除
						holder1.isRead.setText("");
						holder1.isRead.setVisibility(View.INVISIBLE);}
						if (wbMap.get("pmtype").equals("validate_chum")) {
							Intent intent = new Intent();
							intent.setClass(context, RequestChumsActivity.class);
							context.startActivity(intent);
						} else if (wbMap.get("pmtype").equals("validate")) {// 好友验证
							Intent intent = new Intent();
							intent.setClass(context, RequestFriendsActivity.class);
							context.startActivity(intent);
						} else if (wbMap.get("pmtype").equals("zhaofu") || wbMap.get("pmtype").equals("friend")
								|| wbMap.get("pmtype").equals("passfriendrequet")
								|| wbMap.get("pmtype").equals("zhaohu_agree")) {// 通过好友验证
							// Friend-related messages open no screen in this branch: the message
							// is marked read if needed and the friend's record is looked up,
							// returning early when friend_hx_id is an empty string.
							int msgid = (Integer) wbMap.get("_id");
							String fromusername = (String) wbMap.get("fromusername");
							int fromuserid = (Integer) wbMap.get("fromuserid");
							String pmtype = (String) wbMap.get("pmtype");
							int touserid = (Integer) wbMap.get("touserid");
							int Unreader = (Integer) wbMap.get("status");
							// Only unread messages (status 1) are marked read in Messagedb, and in
							// the in-memory map.
							if (Unreader == 1) {
								mdb.updateMsgStatus(((Integer) wbMap.get("_id")).intValue(), 0);
								wbMap.put("status", 0);
							}
							FriendDB friendDB = new FriendDB(context);
							// Looks up the sender's record in FriendDB by fromuserid; its
							// friend_hx_id decides the early return below.
							Map<String, Object> map = friendDB.queryFriendInfoByfriendid(fromuserid);
							String friend_hx_id = (String) map.get("friend_hx_id");
							if (friend_hx_id != null && friend_hx_id.equals("")) {
								return;
							}
						} else if (wbMap.get("pmtype").equals("system")) {// 系统消息
							Intent intent = new Intent();
							intent.setClass(context, LorreroConcernMainActivity.class);
							context.startActivity(intent);

						} else if (wbMap.get("pmtype").equals("friendrecommend")) {// 好友推荐
 
							Intent intent = new Intent();
							intent.setClass(context, RecommendFriendsActivity.class);
							context.startActivity(intent);
							// Only the in-memory status is cleared here; no database helper is
							// called in this branch.
							wbMap.put("status", 0);
							return;
						} else if (wbMap.get("pmtype").equals("otherinvite")) {// 好友邀请加入活动
							if(!wbMap.get("oper1").equals("")){
							// oper1 holds the activity id as a string; Integer.valueOf parses it,
							// and non-numeric text would throw NumberFormatException.
							int activeid = Integer.valueOf((String) wbMap.get("oper1"));

							boolean b = activedb.isActiveExist(LoginUser.getInstance(context).getUserid(), activeid);
							// The invite screen opens only when the current user has no record of
							// this activity in MyActivesDB; the invite messages are updated in
							// Messagedb either way.
							if (!b) {
								int count = mdb.queryUnreadMsgNum(LoginUser.getInstance(context).getUserid(), "otherinvite", activeid);
								Intent intent = new Intent();
								intent.setClass(context, CompeteMessageActivity.class);
								intent.putExtra("activeid", activeid);// 活动ID
								intent.putExtra("count", count);// 消息数量
								intent.putExtra("activename", (String) wbMap.get("activename"));// 大标题
								context.startActivity(intent);
							}
							mdb.updateActivteMsgStatus();
						} }else if(wbMap.get("pmtype").equals("concert")){
							Intent intent = new Intent();
							intent.setClass(context, LorreroConcertActivity.class);
							context.startActivity(intent);
						}else if ("webinfo".equals(wbMap.get("pmtype"))) {
							 // Each smallpmtype opens its own screen. All branches except jkwj2
							 // call infoshowdb.updatestatus with pmtypeChild, so questionnaire
							 // rows keep their unread state.
							 if("jzzs".equals(wbMap.get("smallpmtype"))){
								 //健康知识
								    Intent it_health = new Intent(context,HealthKnowledgeActivity.class);
									context.startActivity(it_health);
									infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(),(String)wbMap.get("pmtypeChild"));
									wbMap.put("status", 0);
							 }else if("jkwj2".equals(wbMap.get("smallpmtype"))){
								//健康问卷
								 Intent intent=new Intent();
									intent.setClass(context, HealthQuestionnaireListActivity.class);
									context.startActivity(intent);	 
							 }else if("cfyd".equals(wbMap.get("smallpmtype"))){
								 //运动处方-健康知识
								  Intent intent=new Intent();
									intent.setClass(context, RecipeHistoryActivity.class);
									infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
									context.startActivity(intent);
							 }else if("ttpm".equals(wbMap.get("smallpmtype"))){
								 //跳转天天排名
								  Intent intent=new Intent();
								  intent.putExtra("userId", userId);
								  intent.setClass(context, EveryDayRankingActivity.class);
								  infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
									context.startActivity(intent);	 
							 }else if("wbjlb".equals(wbMap.get("smallpmtype"))){
								 infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
								  Intent intent = new Intent(context,LorreroNoticeActivity.class);
									context.startActivity(intent);
							 }else if("wbxt".equals(wbMap.get("smallpmtype"))){
								 infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
								  Intent intent = new Intent(context,LorreroNoticeActivity.class);
									context.startActivity(intent);
							 }else if("wbjs".equals(wbMap.get("smallpmtype"))){
								 infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
								  Intent intent = new Intent(context,LorreroNoticeActivity.class);
									context.startActivity(intent);
							 }else if("wbzq".equals(wbMap.get("smallpmtype"))){
								 infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
								  Intent intent = new Intent(context,LorreroNoticeActivity.class);
									context.startActivity(intent);
							 }
							 else{
							// Unmatched smallpmtypes open the walking list, passing pmtypeChild as
							// its "pmtype" extra and pmtypeshow as its title.
							Intent intent = new Intent();
							intent.putExtra("pmtype", (String)wbMap.get("pmtypeChild") );
							intent.putExtra("title", (String) wbMap.get("pmtypeshow"));
							intent.setClass(context, WalkingListActivity.class);
							infoshowdb.updatestatus(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
							context.startActivity(intent);
							return;
							 }
						}else if ("jsjlmessage".equals(type)) {
							return;
						}
					}
				});
			}

			// Set outside the WBMessage branch, so every row offers deletion except questionnaire
			// rows.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// This listener is set for every row, WBMessage or not; only WBMessage rows
					// with smallpmtype "jkwj2" skip the dialog. For those rows, returning false
					// lets the long press fall through to the click listener as well.
					SuperMessage superMessage = allSuperMessages.get(position);
					if(superMessage instanceof WBMessage){//健康问卷不允许删除
						WBMessage wbMessage=(WBMessage)superMessage;
						Map<String ,Object>smap=wbMessage.getmData();
						if("jkwj2".equals(smap.get("smallpmtype"))){
							return false;
						}
					}
					// The dialog is built afresh on each long press; its buttons close it
					// themselves.
					final MyCustomDialog mydialog = new MyCustomDialog(context,
							R.style.loginDialog, 2);
					mydialog.setTitle(R.string.warning);
					mydialog.setMessage("是否删除消息？");
					mydialog.setPositiveText(R.string.delete);
					mydialog.setNegativeText(R.string.cancel);
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The message is read again at confirm time, using the position
							// captured when the row was bound.
							SuperMessage superMessage = allSuperMessages.get(position);
							if(superMessage instanceof WBMessage){
								WBMessage wbMessage = (WBMessage) superMessage;
								Map<String ,Object> wbMap= wbMessage.getmData();
								// Which store is updated depends on pmtype: recommendations by
								// myuserid, info items by pmtypeChild, jsjlmessage rows by qunid,
								// and all other types through Messagedb by sender, type and
								// receiver.
								if("friendrecommend".equals(wbMap.get("pmtype"))){
									rfdb.updateRecommendStatus((Integer)wbMap.get("myuserid"), (String)wbMap.get("pmtype"));
								}else if("webinfo".equals(wbMap.get("pmtype"))){
									infoshowdb.delectAll(LoginUser.getInstance(context).getUserid(), (String)wbMap.get("pmtypeChild"));
								}else if("jsjlmessage".equals(wbMap.get("pmtype"))){
									weibodb.delecte((Integer)wbMap.get("qunid"));//删掉跑步记录
								}else{
									mdb.updateSyncStatus((Integer)wbMap.get("fromuserid"), (String)wbMap.get("pmtype"), (Integer)wbMap.get("touserid"));
									Log.d("yao",(Integer)wbMap.get("fromuserid")+"=="+(String)wbMap.get("pmtype")+"=="+(Integer)wbMap.get("touserid"));
									}
										} 
									
							// Removing by position from superMessages only works while the shown
							// copy matches the source order, which each refresh restores; the
							// refresh then rebuilds the copy and the listener is told of the
							// change.
							superMessages.remove(position);
							notifyDataSetChanged();
							listener.notification();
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

					return true;
				}
			});
		}
		return convertView;
	}

	/**
	 * Returns the string resource resId from the given context's resources.
	 */
	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * Holds a row's child views, cached in the row's tag so recycled rows skip the lookups.
	 */
	public class viewHolder {
		CRImageView head;
		TextView nick;
		TextView content;// 最后一条消息的内容
		TextView time;// 最后一条消息的时间
		/**
		 * The unread badge; it is hidden with INVISIBLE, not GONE, so it keeps its space in the
		 * row.
		 */
		TextView isRead;
		ImageView disturb;
		TextView unRead_disturb;
	}

	// 非过滤触发的刷新时，用原始数据重建显示列表
	@Override
	public void notifyDataSetChanged() {
		// super.notifyDataSetChanged() runs after allSuperMessages is rebuilt, so the list is
		// redrawn from the new contents.
		// Only a refresh not marked as coming from a filter rebuilds the shown list from the
		// source list. The flag is never set to true in this class, so every call rebuilds.
		if (!notiyfyByFilter) {
			// Clearing and refilling keeps the same list object, so positions captured in
			// listeners index the fresh contents.
			allSuperMessages.clear();
			allSuperMessages.addAll(superMessages);
			notiyfyByFilter = false;
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Matches the "userId" extra key passed to the daily ranking screen.
	 */
	public static final String USER_ID = "userId";
	/**
	 * Equals the pmtype value that marks pushed info rows in getView.
	 */
	private static final String WEBINFO = "webinfo";

}

/*
 * Shows a team's feed of shared posts and a team menu. onCreate reads the team fields from the
 * launching intent, builds the list with a footer, registers the activity with DayDataService and
 * queues a page request through addTask. The service later calls refresh with the posts and their
 * page number, and refresh flattens each WeiboList into a map in mData, which MyAdapter renders.
 * onScroll and onScrollStateChanged request the next page when the list rests at its bottom;
 * pull-to-refresh resets page to 1 so the next delivery replaces the data. The top-bar button
 * toggles a PopupWindow whose three rows open the member, profile or ranking screen.
 */
package com.lorrero.dascom.view.teammessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.MyTeamdb;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.ImageList;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.To_Topics_ImageList;
import com.lorrero.dascom.entity.WeiboList;
import com.lorrero.dascom.entity.req.GroupInfoReq;
import com.lorrero.dascom.entity.resp.GroupInfoResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.friends.SearchMyTeamActivity;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.RegexUtil;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.view.compete.CompeteRankActivity;
import com.lorrero.dascom.view.customview.MyListView;
import com.lorrero.dascom.view.share.ShareAddActivity;
import com.lorrero.dascom.view.share.ShareDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class TeamWeiboActivity extends RootActivity implements ILorreroActivity, View.OnClickListener, AbsListView.OnScrollListener{

	/**
	 * Also sent as the "fromActivity" request parameter, so a change here changes what each page
	 * request carries.
	 */
	private static final String TAG = "TeamWeiboActivity"; 
	/**
	 * Value in param[0] of refresh for group info; param[1] then carries a List of GroupInfoResp.
	 */
	public static final int REFRESH_GROUP_INFO = 1;  //请求群组信息,群资料
	/**
	 * Value in param[0] of refresh for a page of posts; param[1] carries a LinkedList of WeiboList
	 * and param[2] the page number.
	 */
	public static final int REFRESH_WEIBO_LIST = 2;  //刷新微博列表，群广播
	private String teamTitle;               //组名
	private String logo;					//logo
	private String desc;					//描述
	private int groupid; 					//群id
	private int activeid;					//活动id
	private String activename; 				//活动名
	private TextView teamName;           //组名显示控件
	private LinearLayout btnReturn;      //返回
	private LinearLayout btnAddNewWeibo; //添加新分享
	private LinearLayout btnTeamMore;    //团队管理

	/**
	 * The ranking menu row writes activeid into this before opening the ranking screen, which gets
	 * no intent extras.
	 */
	private MyCompetGroupXML xml;//记录当前团队活动
	/*弹出窗口*/
	public PopupWindow window;//窗口
	/**
	 * True while the popup is not showing; clickPopUp opens on true and dismisses on false, so the
	 * value must match the real window state.
	 */
	private boolean popoisNull = true; //窗口状态
	private NameAdapter nameadapter ;
	private ListView teamListView;                                               //窗口上的列表
	/**
	 * Order matters: the NameAdapter click handler picks its target screen by row position 0, 1 or
	 * 2.
	 */
	private String[] moreOptions = {"团队成员", "团队资料", "竞赛排名"};               //菜单选项
	/**
	 * Filled once by createData in onCreate with one map per option under the key "item";
	 * NameAdapter reads it.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	
	private MyAdapter  mAdapter;
	private MyListView weiboListView;
	/**
	 * One map per post, keyed by names written in refresh and read back by MyAdapter; image keys
	 * exist only when the post has an image, so a missing key reads as null and hides that image.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private LinearLayout list_footer;
	private TextView tv_msg;
	private LinearLayout loading;
	/**
	 * Page to request next; set to 1 by pull-to-refresh and incremented before each load-more
	 * request.
	 */
	private int page = 1;
	/**
	 * One past the last visible list position, taken from the last onScroll call; header and
	 * footer rows count as positions.
	 */
	private int visibleLastIndex = 0;
	/**
	 * Cleared when a load-more request is sent and set again only in refresh, so a second request
	 * cannot start while one is pending.
	 */
	private boolean isLoadMore = true;
	private String qunid="";
	
	private static final String MOD = "public";
	private static final String CODE = "topic"; 
	
	//主要以恩类型，以及账号密码的方式添加到 task 由分发器统一处理
	private void addTask(String mod, String code, String nickname, String password, int page) {
		// If hashing throws, pass stays null and is still put into the request.
		String pass = null;
		try {
			pass = MD5.md5s(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("mod", mod);
		param.put("code", code);
		param.put("nickname", nickname);
		
		// The qunid is looked up per call from the local team database for the current user and
		// groupid, so groupid must already hold the intent value.
		MyTeamdb teamdb = new MyTeamdb(this);
		qunid = String.valueOf(teamdb.queryQunid(LoginUser.getInstance(this).getUserid(),groupid));
		param.put("pass", pass);
		param.put("page", page); 
		param.put("qunid", qunid);
		param.put("fromActivity", TAG);
		
		Task task = new Task(28, param);
		// The result comes back later through refresh; callers register this activity with
		// DayDataService.addActivity before calling, and refresh removes it again.
		DayDataService.addTask(task);
	}

	
	@Override
	public void init() {
		// Always requests the current page field, so callers set page first (pull-to-refresh sets
		// it to 1).
		addTask(MOD, CODE, LoginUser.getInstance(this).getNickname(), LoginUser.getInstance(this).getPassword(), page);

	}
		
	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
		case REFRESH_GROUP_INFO: //群信息
			// Unregisters from DayDataService, matching the addActivity done before the request.
			DayDataService.appActivities.remove(this);
			List<GroupInfoResp> groupInfo = ((List<GroupInfoResp>) param[1]);
			Intent it = new Intent(TeamWeiboActivity.this,TeamMaterialActivity.class);
			// Either branch opens TeamMaterialActivity, so the screen opens whether or not group
			// info arrived.
			if(groupInfo != null){
				startActivity(it);
			}else{
				startActivity(it);
			}
			
			
				break;
		case REFRESH_WEIBO_LIST: //微博列表
			
			LinkedList<WeiboList> wblis = (LinkedList<WeiboList>) param[1];
			
			Map<String, Object> map = null;
			
			// Page 1 (first load or pull-to-refresh) replaces the feed; later pages append, e.g.
			// page 3's posts go after those of pages 1 and 2.
			int page = (Integer) param[2];
			if(page == 1){
				mData.clear();
			}
			
			for (WeiboList item : wblis) {
				map = new HashMap<String, Object>();
				map.put("tid", item.getTid());                                          //发表者微博id
				map.put("userid", item.getUid());                                  //用户id
				map.put("nickname", item.getNickname());                                 //用户名
				map.put("tousername", item.getTousername());                   //接受评论人员
				map.put("content", item.getContent());                                  //发表的文章
				map.put("imageid", item.getImageid());                                //主微博图片id节点
				map.put("addtime", item.getAddtime());                                     //发表时间
				map.put("face", item.getFace());                                     //头像
				map.put("replys", item.getReplys());                                     //评论数
				map.put("forwards", item.getForwards());                            //转发数
				map.put("from_html", item.getFrom_html());                            //来自
				map.put("roottid", item.getRoottid());                            //源id
				
				// getRoot_topics() is dereferenced for every item, so each WeiboList must carry a
				// root topic object even when it is not a repost.
				map.put("root_topics_tid", item.getRoot_topics().getTid());                     //源微博id
				map.put("root_topics_nickname", item.getRoot_topics().getNickname());                     //源微博昵称
				map.put("root_topics_face", item.getRoot_topics().getFace());                     //源微博头像
				map.put("root_topics_content", item.getRoot_topics().getContent());                     //源微博内容
				map.put("root_topics_replys", item.getRoot_topics().getReplys());             //源微博评论数
				map.put("root_topics_forwards", item.getRoot_topics().getForwards());         //源微博转发数
				map.put("root_topics_addtime", item.getRoot_topics().getAddtime());         //源微博发表时间
				
				// Only the first image of a post is kept; when the list is null or empty none of
				// these keys is set.
				if ((item.getImage_list() != null) && (!item.getImage_list().isEmpty())) {
					map.put("Imageid", item.getImageid());                              //主微博图片id节点
					map.put("ImageList_id", item.getImage_list().get(0).getId());       //图片id
					map.put("ImageList_image_small", item.getImage_list().get(0).getImage_small());        //小图
					map.put("ImageList_image", item.getImage_list().get(0).getImage());                      //中图
					map.put("ImageList_image_big", item.getImage_list().get(0).getImage_big());        //大图
					map.put("ImageList_image_original", item.getImage_list().get(0).getImage_original());  //原图
				}
				// Same first-image rule for the reposted post, under keys prefixed with
				// root_topics_.
				if ((item.getRoot_topics().getImage_list() != null) && (!item.getRoot_topics().getImage_list().isEmpty())){
					map.put("root_topics_imageid", item.getRoot_topics().getImageid());      //转发微博图片id节点
					map.put("root_topics_ImageList_id", item.getRoot_topics().getImage_list().get(0).getId());   //转发微博图片id
					map.put("root_topics_ImageList_ImageList_image_small", item.getRoot_topics().getImage_list().get(0).getImage_small());  //转发微博小图
					map.put("root_topics_ImageList_ImageList_image", item.getRoot_topics().getImage_list().get(0).getImage());  //转发微博中图
					map.put("root_topics_ImageList_ImageList_image_big", item.getRoot_topics().getImage_list().get(0).getImage_big());  //转发微博大图
					map.put("root_topics_ImageList_ImageList_image_original", item.getRoot_topics().getImage_list().get(0).getImage_original());  //转发微博原图
				}
				mData.add(map);
			}
			
			// After the data lands, the footer switches from the spinner back to its message and
			// load-more is allowed again.
			mAdapter.notifyDataSetChanged();
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			isLoadMore = true;

			DayDataService.appActivities.remove(this);
			break;
		default:
			break;
		}
				
	}
	
	/**
	 * Renders one mData map per row, loading avatar, post image and reposted image through one
	 * AsyncImageLoader shared by all rows.
	 */
	public class MyAdapter extends BaseAdapter {
		
		LayoutInflater inflater;
		private AsyncImageLoader asyncImageLoader ;
		private boolean mBusy = false;
		
		public MyAdapter(Context ct) {
			inflater = LayoutInflater.from(ct);// 用于加载列表项布局
			asyncImageLoader = new AsyncImageLoader();
		}

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem(int position) {
			return mData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// Final copy of position so the click listener below can read the row's map.
			final int i = position;
			ViewHolder holder;
			// Rows are inflated once and reused; the ViewHolder in the tag saves repeated
			// findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.weibo_list_item, null);
				holder.headpic = (ImageView) convertView.findViewById(R.id.headpic); // 头像
				holder.user_nickname = (TextView) convertView.findViewById(R.id.user_nickname); // 用户昵称
				holder.time = (TextView) convertView.findViewById(R.id.time); // 时间
				holder.my_content = (TextView) convertView.findViewById(R.id.my_content); // 发表的文章
				holder.my_img = (ImageView) convertView.findViewById(R.id.my_content_img); // 发表的图片
				holder.my_forward = (RelativeLayout) convertView.findViewById(R.id.forward_layout); // 源微博
				holder.my_forward_content = (TextView) convertView.findViewById(R.id.forward_content); // 源微博发表的文章
				holder.my_forward_img = (ImageView) convertView.findViewById(R.id.forward_img); // 源微博发表的图片
				holder.forwardimg = (ImageView) convertView.findViewById(R.id.forward_img);
				holder.replyimg = (ImageView) convertView.findViewById(R.id.reply_img);
				holder.forwardnum = (TextView) convertView.findViewById(R.id.forward_num);
				holder.replynum = (TextView) convertView.findViewById(R.id.reply_num);
				holder.from = (TextView) convertView.findViewById(R.id.from); // 来自哪里
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String sFaceUrl = (String) mData.get(position).get("face");
			String sPicUrl= (String) mData.get(position).get("ImageList_image_small");
			Log.d("sPicUrl==>", sPicUrl+"&");
			String sZfPicUrl = (String) mData.get(position).get("root_topics_ImageList_ImageList_image_small");
			Log.d("sZfPicUrl==>", sZfPicUrl+"&");

			// Each ImageView is tagged with its URL so a late load can find it with
			// findViewWithTag; if the row was reused for another post meanwhile, its tag differs,
			// the lookup returns null and the bitmap is dropped.
			holder.headpic.setTag(sFaceUrl);
			holder.my_img.setTag(sPicUrl);
			holder.my_forward_img.setTag(sZfPicUrl);
			
			// 读取头像
			Bitmap cachedUserHead = asyncImageLoader.loadDrawable(sFaceUrl,
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable,
								String imageUrl) {
							ImageView imageViewByTag = (ImageView) weiboListView
									.findViewWithTag(imageUrl);
							if (imageViewByTag != null) {
								imageViewByTag.setImageBitmap(imageDrawable);
							}
						}
					});
			// A non-null return is applied at once; otherwise the view waits for the callback
			// above.
			if (cachedUserHead != null) {
				holder.headpic.setImageBitmap(cachedUserHead);
			}
			
			// 读取微博图片
			if(sPicUrl == null){
				holder.my_img.setVisibility(View.GONE);
			}else{
				holder.my_img.setVisibility(View.VISIBLE);
				// Cleared before loading so a reused row does not show the previous post's picture
				// while the new one loads.
				holder.my_img.setImageBitmap(null);
				Bitmap cachedMyImg = asyncImageLoader.loadDrawable(sPicUrl, new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						ImageView imageViewByTag = (ImageView) weiboListView
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageBitmap(bitmap);
						}
					}
				});
				if (cachedMyImg != null) {
					holder.my_img.setVisibility(View.VISIBLE);
					holder.my_img.setImageBitmap(cachedMyImg);
				}
			}
			
			// 读取转发微博图片
			if(sZfPicUrl == null){
				holder.my_forward_img.setVisibility(View.GONE);
			}else{
				holder.my_forward_img.setVisibility(View.VISIBLE);
				holder.my_forward_img.setImageBitmap(null);
				Bitmap cachedMyForwardImg = asyncImageLoader.loadDrawable(sZfPicUrl, new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						ImageView imageViewByTag = (ImageView) weiboListView
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageBitmap(bitmap);
						}
					}
				});
				if (cachedMyForwardImg != null) {
					holder.my_forward_img.setVisibility(View.VISIBLE);
					holder.my_forward_img.setImageBitmap(cachedMyForwardImg);
				}
			}
			
			holder.user_nickname.setText((String) mData.get(position).get( "nickname"));
			SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
			sdf.applyPattern("MM.dd HH:mm ");
			Date date = new Date();
			// addtime is taken as seconds and multiplied by 1000 for Date, e.g. 1000 becomes
			// 1,000,000 ms; the value must parse as an int or parseInt throws.
			long addtime = Integer.parseInt(mData.get(i).get("addtime")+"");
			date.setTime(addtime*1000);
			holder.time.setText("" + sdf.format(date.getTime()));
			
			/**
			 * 添加表情
			 */
			String origtext = String.valueOf(mData.get(i).get("content"));
			// Rewrites an embedded emoticon tag into a bracket marker: text from "<img src="
			// through the next "e/" becomes "[", and text from ".gif" through 12 characters past
			// "border=" becomes "]", leaving the name between them in brackets. Only the first
			// tag's bounds are located, but String.replace also replaces identical copies; if a
			// marker is missing, substring throws and the text stays as far as it got.
			if(origtext.contains("<img src=")){
				try {
					String sub = origtext.substring(origtext.indexOf("<img src="), origtext.indexOf("e/", origtext.indexOf("<img src="))+2);
					origtext = origtext.replace(sub, "[");
					String sub2 = origtext.substring(origtext.indexOf(".gif"), origtext.indexOf("border=")+12);
					origtext = origtext.replace(sub2, "]");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The span and the plain string both come from the same Html.fromHtml output, so
			// marker positions found in the string line up with the span.
			SpannableString span =new SpannableString(Html.fromHtml(origtext)); 
			
			origtext = Html.fromHtml(origtext).toString();
			
			// The pattern matches "[" then one or more non-"]" characters then "]"; each match's
			// range is handed to TextUtil.decorateFaceInStr with the app resources.
			span = TextUtil.decorateFaceInStr(span, RegexUtil.getStartAndEndIndexbak(origtext, Pattern.compile("\\[[^]]+\\]")),getResources());
			holder.my_content.setText(span);
	
			holder.from.setText(Html.fromHtml(mData.get(i).get("from_html")+""));
			holder.replynum.setText(mData.get(i).get("replys")+"");
			holder.forwardnum.setText(mData.get(i).get("forwards")+"");

			// 存在转发的源微博的话
			if ((Integer)mData.get(i).get("roottid") == 0) {
				holder.my_forward.setVisibility(View.GONE);
			} else {
				holder.my_forward.setVisibility(View.VISIBLE);
				
				String origtext_z = "@"+ mData.get(i).get("root_topics_nickname")+ " : ";
				origtext_z+=String.valueOf(mData.get(i).get("root_topics_content"));
				// The null check is on the stored content, because the concatenation above would
				// already have turned null into the text "null".
				if(mData.get(i).get("root_topics_content") != null){
					if(origtext_z.contains("<img src=")){
						try {
							String sub = origtext_z.substring(origtext_z.indexOf("<img src="), origtext_z.indexOf("e/", origtext_z.indexOf("<img src="))+2);
							origtext_z = origtext_z.replace(sub, "[");
							String sub2 = origtext_z.substring(origtext_z.indexOf(".gif"), origtext_z.indexOf("border=")+12);
							origtext_z = origtext_z.replace(sub2, "]");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					SpannableString spannable =new SpannableString(Html.fromHtml(origtext_z)); 
					
					origtext_z = Html.fromHtml(origtext_z).toString();
					
					spannable = TextUtil.decorateFaceInStr(spannable, RegexUtil.getStartAndEndIndexbak(origtext_z, Pattern.compile("\\[[^]]+\\]")),getResources());
					holder.my_forward_content.setText(spannable);
				}else{
					holder.my_forward_content.setText("原始分享已删除");
				}

			}
			// Opens the post detail screen with every field as a string; missing keys turn into
			// the text "null" through String.valueOf, while root nickname and content stay empty
			// when roottid is 0.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String root_topics_nickname = "";
					String root_topics_content = "";
					String imageid_chuan = "";
					String root_topics_imageid_chuan = "";
					String ImageList_image_original_chuan = "";
					String root_topics_ImageList_ImageList_image_original_chuan = "";
					String replys = String.valueOf(mData.get(i).get("replys"));
					String forwards = String.valueOf(mData.get(i).get("forwards"));
					String root_topics_forwards = String.valueOf(mData.get(i).get("root_topics_forwards"));
					String root_topics_replys = String.valueOf(mData.get(i).get("root_topics_replys"));
					// Same roottid unboxing as in getView; 0 means there is no original post.
					int roids = (Integer) mData.get(i).get("roottid");
					// 存在原始分享的话
					if (roids != 0) {
						root_topics_nickname = String.valueOf("@"+mData.get(i).get("root_topics_nickname")+":");
						root_topics_content =String.valueOf(mData.get(i).get("root_topics_content"));
					}
					imageid_chuan = String.valueOf(mData.get(i).get("imageid"));

					root_topics_imageid_chuan =String.valueOf(mData.get(i).get("root_topics_imageid"));
					String originalImg = "ImageList_image_original";
					String zfOriginalImg = "root_topics_ImageList_ImageList_image_original";
					originalImg = String.valueOf(mData.get(i).get(originalImg));
					zfOriginalImg = String.valueOf(mData.get(i).get(zfOriginalImg));
					if (!(imageid_chuan.equals(""))) {
						ImageList_image_original_chuan = String.valueOf(mData.get(i).get("ImageList_image_original"));
					}
					
					if(root_topics_imageid_chuan != null){
						root_topics_ImageList_ImageList_image_original_chuan = String.valueOf(mData.get(i).get("root_topics_ImageList_ImageList_image_original"));
					}
					
					String tid = String.valueOf(mData.get(i).get("tid"));
					String nickname = String.valueOf(mData.get(i).get("nickname"));
					String wbtime = String.valueOf(mData.get(i).get("addtime"));
					String content = String.valueOf(mData.get(i).get("content"));
					String face = String.valueOf(mData.get(i).get("face"));
					String from = String.valueOf(mData.get(i).get("from_html"));
					
					Intent intent = new Intent(TeamWeiboActivity.this, ShareDetailsActivity.class);
					intent.putExtra("tip", "分享正文");
					// userid goes as an int extra while the other fields are strings, so the
					// receiving screen must read it with the matching type.
					intent.putExtra("userid", (Integer)mData.get(i).get("userid"));
					intent.putExtra("tid", tid);
					intent.putExtra("face", face);
					intent.putExtra("nickname", nickname);
					intent.putExtra("addtime", wbtime);
					intent.putExtra("content", content);
					intent.putExtra("roottid", String.valueOf(roids));
					intent.putExtra("imageid_chuan", imageid_chuan);
					intent.putExtra("root_topics_imageid_chuan", root_topics_imageid_chuan);
					intent.putExtra("ImageList_image_original_chuan", ImageList_image_original_chuan);
					intent.putExtra("root_topics_ImageList_ImageList_image_original_chuan", root_topics_ImageList_ImageList_image_original_chuan);
					intent.putExtra("from", from);
					intent.putExtra("forwards", forwards);
					intent.putExtra("replys", replys);
					intent.putExtra("root_topics_nickname", root_topics_nickname);
					intent.putExtra("root_topics_content", root_topics_content);
					intent.putExtra("root_topics_forwards", root_topics_forwards);
					intent.putExtra("root_topics_replys", root_topics_replys);
					// from_flag "comment" is sent here; the top-bar add button sends "first" to
					// ShareAddActivity instead.
					intent.putExtra("from_flag", "comment");
					
					startActivity(intent);
				}
			});
			
			return convertView;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_team_weibo_list);
		
		// Registers with MainService; DayDataService registration is separate and is done before
		// each request.
		MainService.addActivity(this);
		
		xml = new MyCompetGroupXML(this);
		
		Intent intent = getIntent();
		teamTitle = intent.getStringExtra("groupname");    //组名
		activename = intent.getStringExtra("activename");  //活动名
		logo = intent.getStringExtra("logo");
		desc = intent.getStringExtra("desc");
		// Both ids default to 0 when the extra is absent; groupid feeds the qunid lookup in
		// addTask and the menu screens.
		groupid = intent.getIntExtra("groupid", 0);
		activeid = intent.getIntExtra("activeid", 0);
		
		System.out.println("teamTitle:"+teamTitle+" activename:"+activename+" logo:"+logo+" desc:"+desc+
							"  groupid:"+groupid+" activeid:"+activeid);
		
		teamName = (TextView) findViewById(R.id.teamtitle);   //顶部条
		btnReturn = (LinearLayout) findViewById(R.id.topbar_return);
		btnAddNewWeibo = (LinearLayout) findViewById(R.id.topbar_addnewweibo);
		btnTeamMore = (LinearLayout) findViewById(R.id.topbar_myteammore);
		
		teamName.setText(teamTitle);
		
		btnReturn.setOnClickListener(this);
		btnAddNewWeibo.setOnClickListener(this);
		btnTeamMore.setOnClickListener(this);
		
		/*窗口监听*/
		createData();//菜单项
		
		
		// The footer holds a message and a loading spinner; only one is visible at a time, the
		// spinner while a request is pending.
		list_footer = (LinearLayout)getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		
		weiboListView = (MyListView)findViewById(R.id.team_weibo_listview);
		mAdapter = new MyAdapter(this);
		// The footer is added before setAdapter, which older ListView versions require.
		weiboListView.addFooterView(list_footer);
		weiboListView.setAdapter(mAdapter);
		weiboListView.setOnScrollListener(this); 
		weiboListView.setonRefreshListener(new MyListView.OnRefreshListener() {
			
			@Override
			public void onRefreshBottom() {
				
			}
			
			@Override
			public void onRefresh() {
				// onPreExecute runs on the UI thread and queues the page-1 request; the background
				// step only sleeps 2 seconds so the refresh indicator shows at least that long,
				// and onPostExecute ends it whether or not data has arrived. The feed itself
				// changes only when refresh delivers.
				new AsyncTask<Void, Void, Void>() {
					
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						page = 1;
						DayDataService.addActivity(TeamWeiboActivity.this);
						
						init();
					}
					
					@Override
					protected Void doInBackground(Void... params) {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
					
					protected void onPostExecute(Void result) {
						
						mAdapter.notifyDataSetChanged();
						// 通知listView刷新完毕
						weiboListView.onRefreshComplete(0);
						
					};
				}.execute((Void) null);
			}
		});
		
		
		// Registration comes before init so the service has an activity to deliver the first page
		// to; the spinner shows until refresh swaps it back.
		DayDataService.addActivity(this);
		// 拉去列表信息
		init();
		
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Handles the three top-bar buttons: back finishes, add opens ShareAddActivity, and the team
	 * button toggles the menu.
	 */
	public void onClick(View v){
		switch(v.getId()){
		case R.id.topbar_return:
			this.finish();
			break;
		case R.id.topbar_addnewweibo:
			Intent intent = new Intent();
			intent.setClass(this, ShareAddActivity.class);
			intent.putExtra("tips", "分享");
			intent.putExtra("sign", "none");
			intent.
			putExtra("from_flag", "first");
			startActivity(intent);
			break;
		case R.id.topbar_myteammore:
			Log.d("pop", "click");
			clickPopUp();
			break;
		}
		
	}
	
	/**
	 * On first open it creates the adapter and list view and shows the popup only if the menu has
	 * rows; later opens reuse teamListView in a new PopupWindow. The popup is 250 px wide, 95 px
	 * below the top, at the button's left edge minus half its width.
	 */
	public void clickPopUp() {
		/*菜单关闭*/
		if(popoisNull){
		Log.i("pop", "----1----");
			if(nameadapter==null){
				nameadapter = new NameAdapter();
				teamListView = (ListView) LayoutInflater.from(this).inflate(
						R.layout.lorrero_pop_listview, null);
				teamListView.setCacheColorHint(Color.WHITE);//设置setcachecolorhint为白色
				teamListView.setAdapter(nameadapter);
				if(nameadapter.getCount()==0){
				}else{
				Log.i("pop", "----2----");
						popoisNull = false;
						window = new PopupWindow(teamListView, 250, ViewGroup.LayoutParams.WRAP_CONTENT);
						window.showAtLocation(btnTeamMore, Gravity.TOP, btnTeamMore.getLeft()
								- btnTeamMore.getWidth() / 2, 95);
				}
			}else{
				Log.i("pop", "----3----");
				popoisNull = false;
				window = new PopupWindow(teamListView, 250, ViewGroup.LayoutParams.WRAP_CONTENT);
				window.showAtLocation(btnTeamMore, Gravity.TOP, btnTeamMore.getLeft()
						- btnTeamMore.getWidth() / 2, 95);
			}
		}
		/*菜单弹出*/	
		else{
			// Reached only after a PopupWindow was created, since popoisNull turns false only
			// where window is assigned.
			popoisNull = true;
			window.dismiss();
		}
	}
	
	/**
	 * Does nothing if the popup was never created; otherwise marks it closed so the next tap
	 * reopens it.
	 */
	public void closeWindow(){
		if(window!=null){
			popoisNull = true;
			window.dismiss();		
		}
	}
	

	/**
	 * 	发起请求，启动服务
	 */
	private void addTask(int groupid, int activeid, int userid){
		// Registers this activity so the service can call refresh with REFRESH_GROUP_INFO; the ids
		// travel as strings and the user id as an int.
		DayDataService.addActivity(this);
		GroupInfoReq teamInfo = new GroupInfoReq();
		teamInfo.setActiveid(String.valueOf(activeid)); 
		teamInfo.setGroupid(String.valueOf(groupid));
		teamInfo.setUserid(userid);
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("teamInfo", teamInfo);
		Task task = new Task(21, param);
		DayDataService.addTask(task);
	}
	
	/*菜单生成器*/
	private List<Map<String, Object>> createData(){
		/*加入菜单项*/
		for(int i=0;i<moreOptions.length;i++){
			// Runs once from onCreate; a second call would append the three options again and
			// duplicate the menu rows.
			Map<String,  Object> map = new HashMap<String, Object>();
			map.put("item", moreOptions[i]);
			list.add(map);
		}
		return list;
	}
	
	/*菜单列表*/
	class NameAdapter extends BaseAdapter{
		LayoutInflater mInflater;
		public NameAdapter() {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(TeamWeiboActivity.this);
		}
		
			@Override
			public int getCount() {
				// Treats a null list as empty, in which case clickPopUp never shows the window.
				return list!=null?list.size():0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup arg2) {
				final int i = position;
				Holder holder;
				// When convertView is not null, we can reuse it directly, there is
				// no need to reinflate it. We only inflate a new View when the
				// convertView supplied by ListView is null.
				if (convertView == null) {
					
					holder = new Holder();
					// Inflate a new view
					convertView = mInflater.inflate(R.layout.lorrero_team_pop_item, null);
					holder.view = (TextView) convertView.findViewById(R.id.item);
					
					convertView.setTag(holder);
				} else {
					//取得holder
					holder = (Holder) convertView.getTag();
				}
				
				if(holder!=null){
					
					//id绑定
					convertView.setId(position);
					// Both the row and its text view take the position as their view id.
					holder.setId(position);
					
					//显示菜单文字
					holder.view.setText((String)list.get(position).get("item"));
					// The listener sits on the text view, not the row; the captured position i
					// chooses the screen, and each branch closes the popup after starting it.
					holder.view.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							//消息提示
							Toast toast=Toast.makeText(TeamWeiboActivity.this, (String)list.get(i).get("item"), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();		
							/*选项监听*/
							
							if(i==0){
								//团队成员
								Intent intent = new Intent(TeamWeiboActivity.this, SearchMyTeamActivity.class);
								intent.putExtra("teamname", teamTitle);
								intent.putExtra("groupid", groupid);
								startActivity(intent);
								closeWindow();
								
							}else if(i==1){
								//团队资料
								Intent intent = new Intent(TeamWeiboActivity.this, TeamMaterialActivity.class);
								intent.putExtra("groupid",groupid);	
								intent.putExtra("activeid", activeid);
								intent.putExtra("teamname", teamTitle);// 团队名字
								intent.putExtra("activename", activename);
								
								startActivity(intent);
								closeWindow();
								
							}else if(i==2){
								//竞赛排名
								Intent intent = new Intent(TeamWeiboActivity.this, CompeteRankActivity.class);
								// The ranking screen gets no extras, so activeid is handed over
								// through the stored xml object first.
								xml.setActiveid(activeid);
								startActivity(intent);
								Log.d("show case",(String)list.get(i).get("item"));
								closeWindow();
							}
							
						}
					});
				}
				return convertView;
			}
			/*定义holder*/
			class Holder {
				TextView view;
				
				void setId(int position){
					view.setId(position);
			    }
			}
		}
	//列表项控件
	class ViewHolder{
		private ImageView headpic;
		private TextView  user_nickname;
		private TextView  time;
		private TextView  my_content;
		private ImageView  my_img;
		private RelativeLayout my_forward;
		private TextView  my_forward_content;
		private ImageView  my_forward_img;
		private ImageView     forwardimg;
		private ImageView     replyimg;
		private TextView      forwardnum;
		private TextView      replynum;
		private TextView      from;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
			// Stored for onScrollStateChanged, which checks it only once scrolling stops.
			visibleLastIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = mAdapter.getCount();// 数据集最后一项的索引
		// The target counts two rows beyond the posts, the footer among them; with 20 posts it is
		// 22, reached only when the very last row is visible.
		int lastIndex = itemsLastIndex  + 2;// 加上底部的loadMoreView项

		Log.d("scrolling change", visibleLastIndex + "," + lastIndex);
			// 如果滑动状态为停止(没有滑动),并且是滑动到了底部,并且没有执行获取更多事件
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& visibleLastIndex == lastIndex && isLoadMore) {
				isLoadMore = false;
				// page rises before the request; isLoadMore returns to true only in refresh, so
				// until the page arrives no further load starts.
				page++;
				DayDataService.addActivity(TeamWeiboActivity.this);
				addTask(MOD, CODE,LoginUser.getInstance(this).getNickname(), 
						LoginUser.getInstance(this).getPassword(), 
						page);

				Log.i("LOADMORE", "loading...");
				tv_msg.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				
			}
		}
	
}

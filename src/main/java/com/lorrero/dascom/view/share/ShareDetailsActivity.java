/*
 * Shows one shared post with its header built from the launching intent's extras and its comments
 * in a list below. onResume registers the screen with DayDataService and calls init, which queues
 * a page-1 request. The result comes back through refresh(REFRESH_COMMENTS, ...), which rebuilds
 * mData, the list that ShareDetailsAdapter renders. Tapping the author's header or a commenter's
 * avatar first stores that user in fuserid, nickname and face, then queues a friend check.
 * refresh(REFRESH_IS_FRIEND, ...) reads those same fields to open PersonalMaterialActivity, while
 * isClickable blocks a second check until the first result arrives.
 */
package com.lorrero.dascom.view.share;

import com.lorrero.dascom.standin.BackendRedirect;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.WeiboComment;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.RegexUtil;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ShareDetailsActivity extends RootActivity implements View.OnClickListener, AbsListView.OnScrollListener, ILorreroActivity{

	private ShareDetailsAdapter adapter;
	private ListView lv;

	/**
	 * One map per comment, keyed userid, username, nickname, content, face and addtime; the
	 * adapter reads these keys by name, so both sides must use the same keys.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();  
	private LinearLayout list_footer; 
	private TextView tv_msg;
	private LinearLayout loading;
	/**
	 * Page number sent with each comments request; init resets it to 1, and refresh compares it
	 * with the page count the result reports.
	 */
	private int page = 1; 
	private boolean isLoadMore = true;
	/**
	 * Cleared when a friend check is queued and set again only in the REFRESH_IS_FRIEND branch, so
	 * at most one check is pending at a time.
	 */
	private boolean isClickable = true;
	/**
	 * Values of param[0] that refresh dispatches on.
	 */
	public final static int REFRESH_COMMENTS = 1;
	public final static int REFRESH_IS_FRIEND = 2;

	/**
	 * Sent as the "mod" and "code" entries of every comments request built by addTask.
	 */
	private static final String mod = "topic";
	private static final String code = "comment";

	private LinearLayout weibo_header;
	private RelativeLayout head_layout;
	private RelativeLayout forward_layout;
	private ImageView headpic;
	private ImageView my_img;
	private ImageView forward_img;
	private ImageView reply_icon;
	private ImageView forward_icon;
	private TextView user_nickname;
	private TextView my_content;
	private TextView forward_content;
	private TextView time; 
	private TextView from;  
	private TextView forward_num;
	private TextView reply_num;
	private TextView shu;

	private TextView weibo_nick_z;
	
	private LinearLayout body_refresh;
	private LinearLayout body_comments;
	private LinearLayout body_forwards;

	private String weiboId;
	private String face;
	private String nickname;
	/**
	 * The logged-in user's id, read once in onCreate; it is compared with fuserid to tell whether
	 * a tapped profile is the viewer's own.
	 */
	private int userid;
	/**
	 * Id of the user whose profile a friend check is for: set from the intent's "userid" extra,
	 * then overwritten by each commenter avatar tap.
	 */
	private int fuserid;
	private Drawable drawable_head ;
	private String forwards;
	private String replys;
	/**
	 * Shared by the header images and every list row.
	 */
	ImageLoader imageloader = new ImageLoader();

	@Override
	public void init() {
		page = 1;
		addTask(mod, code, LoginUser.getInstance(ShareDetailsActivity.this).getNickname(),
				LoginUser.getInstance(ShareDetailsActivity.this).getPassword(), weiboId, page);
	}

	@Override
	public void refresh(Object... param) {
		// param[0] selects the case. For comments, param[1] is the comment list, param[2] the
		// total page count and param[3] a message string. For a friend check, param[1] is the
		// result code and param[2] a message string.
		switch ((Integer) param[0]) {
		case REFRESH_COMMENTS:
			if (!((String) param[3]).equals("")) {
			}
			isLoadMore = true;		

			@SuppressWarnings("unchecked")
			LinkedList<WeiboComment> wbc = (LinkedList<WeiboComment>) param[1];
			// The header's counts are refreshed from the first comment's parent-topic data; a
			// count of "0" leaves the icon and number as they were.
			if (wbc != null && !wbc.isEmpty()) {
				if(!wbc.get(0).getTo_topics().getReplys().equals("0")){
					reply_icon.setVisibility(View.VISIBLE);
					reply_num.setVisibility(View.VISIBLE);
					reply_num.setText(wbc.get(0).getTo_topics().getReplys());
					shu.setText(wbc.get(0).getTo_topics().getReplys());
				}
				if(!wbc.get(0).getTo_topics().getForwards().equals("0")){
					forward_icon.setVisibility(View.VISIBLE);
					forward_num.setVisibility(View.VISIBLE);
					forward_num.setText(wbc.get(0).getTo_topics().getForwards());
				}							
			}
			// With page fixed at 1, a count of 1 or of 3 both clear mData and refill it from wbc.
			// A count of 0 or less matches no branch, so the old rows stay.
			int page_count = (Integer) param[2];

			if (page_count == 1) {
				if(mData!=null){
					mData.clear();
				}
				if (wbc != null) {
					for (WeiboComment item : wbc) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("userid", item.getUserid());
						map.put("username", item.getUsername());
						map.put("nickname", item.getNickname());
						map.put("content", item.getContent());
						map.put("face", item.getFace());
						map.put("addtime", item.getAddtime());
						mData.add(map);
					}
				}
			} else {
				if (page_count > 1) {
					// 总页数比上次加载的页数要多，说明还有数据
					if (page <= page_count) {
						if(page < page_count){
							if(mData!=null){
								mData.clear();
							}
							if (wbc != null) {
								for (WeiboComment item : wbc) {
									HashMap<String, Object> map = new HashMap<String, Object>();
									map.put("userid", item.getUserid());
									map.put("username", item.getUsername());								
									map.put("nickname", item.getNickname());
									map.put("content", item.getContent());
									map.put("face", item.getFace());
									map.put("addtime", item.getAddtime());
									
									mData.add(map);
								}
							}
						}else{
							if(page == page_count){
								if (wbc != null) {
									for (WeiboComment item : wbc) {
										HashMap<String, Object> map = new HashMap<String, Object>();
										map.put("userid", item.getUserid());
										map.put("username", item.getUsername());
										map.put("nickname", item.getNickname());
										map.put("content", item.getContent());
										map.put("face", item.getFace());
										map.put("addtime", item.getAddtime());
										
										mData.add(map);
									}
								}
							}
						}
						
					}
				}
			}
			// The footer message replaces the spinner once any comments result has been handled.
			adapter.notifyDataSetChanged();
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			// Each request path calls DayDataService.addActivity(this) first; the entry is removed
			// here once the result is handled.
			DayDataService.appActivities.remove(this);
			break;
		case REFRESH_IS_FRIEND:
			isClickable = true;
			if (!((String) param[2]).equals("")) {
			}
			// A result of 0 gives "no" and 1 gives "yes"; any other value adds no isFriend extra.
			// Viewing your own id always gives "myself", whatever the result.
			int result = (Integer) param[1];// 是否为好友
			Intent it = new Intent(ShareDetailsActivity.this, PersonalMaterialActivity.class);
			it.putExtra("userid", fuserid);
			it.putExtra("nickname", nickname);
			it.putExtra("headpic", face);
			it.putExtra("fromActivity", "ShareDetailsActivity");
			if(userid==fuserid){
				it.putExtra("isFriend", "myself");
			}else{
				if (result == 0) {
					it.putExtra("isFriend", "no");				
				} else if ((result == 1)) {
					it.putExtra("isFriend", "yes");
				}
			}
			DayDataService.appActivities.remove(this);
			startActivity(it);
			break;
		default:
			break;
		}
	}

	/**
	 * Hashes the password with MD5.md5s before sending. If hashing throws, the stack trace is
	 * printed and the request is still queued with a null "pass".
	 */
	private void addTask(String mod, String code, String nickname, String password, String weiboid, int page) {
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
		param.put("pass", pass);
		param.put("weiboid", weiboid);
		param.put("page", page);
		// The task is queued on DayDataService; its result returns through refresh.
		Task task = new Task(29, param);
		DayDataService.addTask(task);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initHeader must run before initWeiboHeaderContent, because the latter writes into the
		// header views the former looks up.
		setContentView(R.layout.lorrero_share_weibodetails);
		userid = LoginUser.getInstance(ShareDetailsActivity.this).getUserid();
		View topbar = findViewById(R.id.topbar2);
		TextView topview = (TextView) topbar.findViewById(R.id.title2);
		topview.setText(R.string.sharedetail);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Inflated with no parent; it is attached to the list below as a footer.
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		initHeader();
		initWeiboHeaderContent();
		body_refresh = (LinearLayout) findViewById(R.id.body_refresh);
		body_comments = (LinearLayout) findViewById(R.id.body_comment);
		body_forwards = (LinearLayout) findViewById(R.id.body_forward);
		body_refresh.setOnClickListener(this);
		body_comments.setOnClickListener(this);
		body_forwards.setOnClickListener(this);
		lv = (ListView) findViewById(R.id.list);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading); 
		// The header and footer are added before setAdapter, the order older ListView versions
		// require.
		lv.addHeaderView(weibo_header);
		lv.addFooterView(list_footer);
		
		adapter = new ShareDetailsAdapter(ShareDetailsActivity.this);
		lv.setAdapter(adapter);
	
		// Starts with the spinner showing; the first comments result swaps it for tv_msg.
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}

	private void initHeader(){
		// Inflated on its own and later added to the ListView as a header, so it scrolls with the
		// comments.
		weibo_header = (LinearLayout) getLayoutInflater().inflate(R.layout.lorrero_share_weiboheader, null);
		head_layout = (RelativeLayout) weibo_header.findViewById(R.id.head_layout);
		head_layout.setOnClickListener(this);
		forward_layout = (RelativeLayout) weibo_header.findViewById(R.id.forward_layout);
		headpic = (ImageView) weibo_header.findViewById(R.id.headpic);
		my_img = (ImageView) weibo_header.findViewById(R.id.my_img);
		forward_img = (ImageView) weibo_header.findViewById(R.id.forward_img);
		reply_icon = (ImageView) weibo_header.findViewById(R.id.reply_icon);
		forward_icon = (ImageView) weibo_header.findViewById(R.id.forward_icon);
		user_nickname = (TextView) weibo_header.findViewById(R.id.user_nickname);
		my_content = (TextView) weibo_header.findViewById(R.id.my_content);
		forward_content = (TextView) weibo_header.findViewById(R.id.forward_content);
		time = (TextView) weibo_header.findViewById(R.id.time); 
		from = (TextView) weibo_header.findViewById(R.id.from);  
		forward_num = (TextView) weibo_header.findViewById(R.id.forward_num);
		reply_num = (TextView) weibo_header.findViewById(R.id.reply_num);
		shu = (TextView) weibo_header.findViewById(R.id.shu);
		weibo_nick_z = (TextView) weibo_header.findViewById(R.id.weibo_nick_z);
	}

	private void initWeiboHeaderContent(){
		Intent intent = getIntent();
		// Every header value comes from the intent; the post id sent in comment requests is the
		// "tid" extra, and the author id defaults to 0 when "userid" is absent.
		weiboId = intent.getStringExtra("tid");
		face = intent.getStringExtra("face");
		fuserid = intent.getIntExtra("userid", 0);
		nickname = intent.getStringExtra("nickname");
		final String addtime = intent.getStringExtra("addtime");
		String content = intent.getStringExtra("content");
		String from = intent.getStringExtra("from");
		String roottid = intent.getStringExtra("roottid");
		forwards = intent.getStringExtra("forwards");
		replys = intent.getStringExtra("replys");
		
		intent.getStringExtra("root_topics_forwards");
		intent.getStringExtra("root_topics_replys");	
		String root_topics_nickname = intent.getStringExtra("root_topics_nickname");
		String root_topics_content = intent.getStringExtra("root_topics_content");
		String imageid_chuan = intent.getStringExtra("imageid_chuan");
		String root_topics_imageid_chuan = intent.getStringExtra("root_topics_imageid_chuan");

		loadHeadPic(face);
		user_nickname.setText(nickname);
		
		// Only the exact string "0" hides a count; a null or other value shows the icon and sets
		// the text.
		if ("0".equals(forwards)) {
			forward_icon.setVisibility(View.INVISIBLE);
			forward_num.setVisibility(View.INVISIBLE);
		}else{
			forward_icon.setVisibility(View.VISIBLE);
			forward_num.setVisibility(View.VISIBLE);
			forward_num.setText(forwards);
		}
		
		if ("0".equals(replys)) {
			reply_icon.setVisibility(View.INVISIBLE);
			reply_num.setVisibility(View.INVISIBLE);
		}else{
			reply_icon.setVisibility(View.VISIBLE);
			reply_num.setVisibility(View.VISIBLE);
			reply_num.setText(replys);
		}
		
		// Log.d needs a non-null message, so content must be present.
		String origtext = content;
		Log.d("org", origtext);
		// The first image tag found is rewritten: the text from "<img src=" through the first "e/"
		// after it becomes "[", and the text from ".gif" through twelve characters past the start
		// of "border=" becomes "]". The image name is left in brackets. String.replace swaps every
		// identical copy of each cut-out piece.
		if (origtext.contains("<img src=")) {
			String sub = origtext.substring(origtext.indexOf("<img src="), origtext.indexOf("e/", origtext.indexOf("<img src=")) + 2);
			origtext = origtext.replace(sub, "[");
			String sub2 = origtext.substring(origtext.indexOf(".gif"), origtext.indexOf("border=") + 12);
			origtext = origtext.replace(sub2, "]");
		}
		Log.e("orgafter", origtext);
		// The bracket ranges are found in the plain text from the same HTML, so their indexes line
		// up with the span's characters.
		SpannableString span = new SpannableString(Html.fromHtml(origtext));
		origtext = Html.fromHtml(origtext).toString();
		Log.e("span", span.toString());
		// The start and end of each bracketed run are passed to TextUtil.decorateFaceInStr along
		// with the span and the app resources.
		span = TextUtil.decorateFaceInStr(span, RegexUtil.getStartAndEndIndexbak(origtext, Pattern.compile("\\[[^]]+\\]")),
				getResources());
		my_content.setText(span);
		// Only an empty string hides the image; null or any other value shows my_img and loads the
		// "ImageList_image_original_chuan" extra.
		if (!"".equals(imageid_chuan)) {
			my_img.setVisibility(View.VISIBLE);
			String ImageList_image_original_chuans = intent.getStringExtra("ImageList_image_original_chuan");
			Drawable picBitmap = imageloader.loadDrawable(ImageList_image_original_chuans, my_img, new ImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
					if(imageView !=null){
						imageView.setImageDrawable(imageDrawable);
					}
				}
			});
			// Whatever loadDrawable returns at once is shown now; the callback sets the drawable
			// on the same view when loading finishes.
			my_img.setImageDrawable(picBitmap);
		}else{
			my_img.setVisibility(View.GONE);
		}
        Log.d("roottid==>", roottid);
		// Any roottid other than "0" shows the forwarded root post, run through the same bracket
		// rewriting as the main content.
		if(!"0".equals(roottid)){
			forward_layout.setVisibility(View.VISIBLE);
			weibo_nick_z.setText(root_topics_nickname);
			String origtext_z = root_topics_content;
			Log.e("org", origtext_z);
			if (origtext_z.contains("<img src=")) {
				String sub = origtext_z.substring(origtext_z.indexOf("<img src="), origtext_z.indexOf("e/", origtext_z.indexOf("<img src=")) + 2);
				origtext_z = origtext_z.replace(sub, "[");
				String sub2 = origtext_z.substring(origtext_z.indexOf(".gif"), origtext_z.indexOf("border=") + 12);
				origtext_z = origtext_z.replace(sub2, "]");
			}
			Log.e("orgafter", origtext_z);
			SpannableString spannable = new SpannableString(Html.fromHtml(origtext_z));
			origtext_z = Html.fromHtml(origtext_z).toString();
			Log.e("spannable", spannable.toString());
			spannable = TextUtil.decorateFaceInStr(spannable, RegexUtil.getStartAndEndIndexbak(origtext_z, Pattern.compile("\\[[^]]+\\]")),
					getResources());
			forward_content.setText(spannable);

			// A root image hides the post's own image and shows forward_img instead; both null and
			// the text "null" count as no root image.
			if (null!=root_topics_imageid_chuan && !"null".equals(root_topics_imageid_chuan)) {
				my_img.setVisibility(View.GONE);
				forward_img.setVisibility(View.VISIBLE);				
				String root_topics_ImageList_ImageList_image_original_chuans = intent
						.getStringExtra("root_topics_ImageList_ImageList_image_original_chuan");
				Drawable picBitmap = imageloader.loadDrawable(root_topics_ImageList_ImageList_image_original_chuans,
						forward_img, new ImageLoader.ImageCallback() {
							@Override
							public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
								if (imageView != null) {
									imageView.setImageDrawable(imageDrawable);
								}
							}
						});
				if(picBitmap != null){
					forward_img.setImageDrawable(picBitmap);
				}
			} else {
				forward_img.setVisibility(View.GONE);
			}
		}else{
			forward_layout.setVisibility(View.GONE);
		}		
		// addtime is in seconds. "1000" gives 1,000,000 ms, formatted in the default time zone as
		// "MM.dd HH:mm " with a trailing space. A missing extra becomes the text "null", and
		// Integer.parseInt throws on it.
		SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
		sdf.applyPattern("MM.dd HH:mm ");
		Date date = new Date();
		long time = Integer.parseInt(addtime + "");
		date.setTime(time * 1000);
		this.time.setText(sdf.format(date.getTime()) + "");
		this.from.setText(Html.fromHtml(from));
		shu.setText(replys);
	}

	private void loadHeadPic(String face) {
		// The face URL is logged with Log.d, which needs it to be non-null.
		Log.d("face url==>", face);
		try {
			// The drawable returned at once becomes the background, and the callback later sets
			// the foreground image. Any exception here falls back to the default head drawable.
			drawable_head = imageloader.loadDrawable(face, headpic, new ImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
					if(imageView !=null){
						imageView.setImageDrawable(imageDrawable);
					}
				}
			});
			headpic.setBackgroundDrawable(drawable_head);
		} catch (Exception e) {
			headpic.setBackgroundResource(R.drawable.head);
			Log.e("root_topics_imageid","用户头像异常");
			e.printStackTrace();
		}
	}
	

	/**
	 * 从网络图片的URL地址解析图片
	 * @param url 获得网络图片的地址
	 * @return 图片的Bitmap对象
	 */
	public Bitmap loadImageFromInternet(String url){
		Bitmap bitmap = null;
		//创建请求客户端对象
		HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		HttpConnectionParams.setSocketBufferSize(params, 3000);
		InputStream is = null;
		HttpGet httpGet = null;
		try {
			httpGet = new HttpGet(url);
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				HttpEntity httpEntity = httpResponse.getEntity();
				if(httpEntity != null){
					try {
						is = httpEntity.getContent();
						bitmap = BitmapFactory.decodeStream(is);
					} finally {
						if (is != null) {
							is.close();
						}
						httpEntity.consumeContent();
					}
				}
			}
		} catch (ClientProtocolException e) {
			// On a protocol or I/O error the request is aborted and null is returned.
			httpGet.abort();
			e.printStackTrace();
		} catch (IOException e) {
			httpGet.abort();
			e.printStackTrace();
		}finally{
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers and reloads page 1 each time the screen comes to the front, so comments
		// added on the compose screen appear on return.
		DayDataService.addActivity(this);
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
	
	}

	
	
	/**
	 * Renders mData as comment rows. When mBusy is true, avatar loading is skipped and a
	 * placeholder is shown.
	 */
	public class ShareDetailsAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context mContext;
		private boolean mBusy = false;
		private AsyncImageLoader asyncImageLoader;

		public ShareDetailsAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mContext = context;
			asyncImageLoader = new AsyncImageLoader();
		}

		public void setFlagBusy(boolean flag) {
			this.mBusy = flag;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final int i = position;
			ViewHolder holder = null;
			// A recycled row reuses the ViewHolder stored in its tag, which avoids repeated
			// findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.lorrero_share_weibodetailsitem, null);
				holder.headpic_c = (ImageView) convertView.findViewById(R.id.comments_headpic);
				holder.nickname_c = (TextView) convertView.findViewById(R.id.comments_user_nickname);
				holder.content_c = (TextView) convertView.findViewById(R.id.comments_content);
				holder.time_c = (TextView) convertView.findViewById(R.id.comments_time);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nickname_c.setText(String.valueOf(mData.get(i).get("nickname")));
			SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
			sdf.applyPattern("MM.dd HH:mm ");
			Date date = new Date();
			// The same seconds-to-"MM.dd HH:mm " conversion as the header time. The value is read
			// through string concatenation, so a missing addtime throws here too.
			long addtime = Integer.parseInt(mData.get(i).get("addtime") + "");
			date.setTime(addtime * 1000);
			holder.time_c.setText(sdf.format(date.getTime()) + "");
			String origtext = String.valueOf(mData.get(i).get("content"));
			// Comment text goes through the same bracket rewriting and range marking as the header
			// content.
			if(origtext.contains("<img src=")){
				String sub = origtext.substring(origtext.indexOf("<img src="), origtext.indexOf("e/", origtext.indexOf("<img src="))+2);
				origtext = origtext.replace(sub, "[");
				String sub2 = origtext.substring(origtext.indexOf(".gif"), origtext.indexOf("border=")+12);
				origtext = origtext.replace(sub2, "]");
			}
			

			SpannableString spannable = new SpannableString(Html.fromHtml(origtext));
			origtext = Html.fromHtml(origtext).toString();
			Log.e("spannable", spannable.toString());
			spannable = TextUtil.decorateFaceInStr(spannable,
					RegexUtil.getStartAndEndIndexbak(origtext, Pattern.compile("\\[[^]]+\\]")), getResources());
			holder.content_c.setText(spannable);

			String sFaceUrl = (String) mData.get(i).get("face");
			if(sFaceUrl == null) {
				holder.headpic_c.setImageResource(R.drawable.perchhead);
			}
			Drawable cachedUserHead = null;
			if (!mBusy && sFaceUrl !=null) {
				cachedUserHead = imageloader.loadDrawable(sFaceUrl, holder.headpic_c, new ImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
						// A recycled row may now show another comment, so the loaded image goes
						// only to a view whose tag still equals this URL. If several rows share a
						// URL, only the first match is updated.
						ImageView imageViewByTag = (ImageView) lv.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});
				// The placeholder is set first and replaced only when loadDrawable returned a
				// drawable at once.
				holder.headpic_c.setImageResource(R.drawable.perchhead);
				if (cachedUserHead != null) {
					holder.headpic_c.setImageDrawable(cachedUserHead);
				}			
				
			} else {
				holder.headpic_c.setImageResource(R.drawable.perchhead);
			}			
			// Sets the tag the load callback looks for; a null face URL leaves a null tag.
			holder.headpic_c.setTag(sFaceUrl);
			holder.headpic_c.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if (isClickable) {
						isClickable =false;
						// Overwrites the activity's profile fields with this commenter, so the
						// REFRESH_IS_FRIEND result opens this person's profile rather than the
						// post author's.
						fuserid = (Integer)mData.get(i).get("userid");
						nickname = (String) mData.get(i).get("nickname");
						face = (String) mData.get(i).get("face");
						DayDataService.addActivity(ShareDetailsActivity.this);
						HashMap<String, Object> param = new HashMap<String, Object>();
						IsFriend friendReq = new IsFriend();
						friendReq.setFriendid(fuserid);
						friendReq.setUserid(userid);
						param.put("isFriend", friendReq);
						param.put("fromActivity", "ShareDetailsActivity");
						Task task = new Task(15, param);
						DayDataService.addTask(task);
					}
				}
			});		
			return convertView;
		}
	}
	/**
	 * Holds one row's views so a recycled row skips the lookups.
	 */
	public final class ViewHolder {
		private ImageView headpic_c;
		private TextView nickname_c;
		private TextView content_c;
		private TextView time_c;
	}

	/**
	 * Both scroll callbacks are empty, so scrolling neither loads further pages nor sets the
	 * adapter's busy flag.
	 */
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Shows the spinner, reloads page 1 and jumps back to the top of the list.
		case R.id.body_refresh:
			DayDataService.addActivity(this);
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			init();
			lv.setSelection(0);
			break;
		// The comment and forward actions both open ShareAddActivity for this post id; they differ
		// only in the sign, tips and from_flag extras.
		case R.id.body_comment:
			Intent intent_comment = new Intent(ShareDetailsActivity.this,ShareAddActivity.class); //评论
			Log.d("weiboId=====>", weiboId +" *extra*");
			intent_comment.putExtra("weiboId", weiboId);
			intent_comment.putExtra("sign", "comments");
			intent_comment.putExtra("tips", "评论");
			intent_comment.putExtra("content", "");
			intent_comment.putExtra("from_flag", "comments");
			startActivity(intent_comment);
			break;
		case R.id.body_forward:
			Intent intent_forward = new Intent(ShareDetailsActivity.this,ShareAddActivity.class); //转发
			Log.d("weiboId=====>", weiboId +" *extra*");
			intent_forward.putExtra("weiboId", weiboId);
			intent_forward.putExtra("sign", "forward");
			intent_forward.putExtra("tips", "转发");
			intent_forward.putExtra("content", "");
			intent_forward.putExtra("from_flag", "forwards");
			startActivity(intent_forward);
			break;
		case R.id.head_layout:
			// Checks friendship for whoever fuserid currently holds: the post author from the
			// intent, or the last commenter whose avatar was tapped.
			if (isClickable) {
				isClickable =false;
				DayDataService.addActivity(this);
				HashMap<String, Object> param = new HashMap<String, Object>();
				IsFriend friendReq = new IsFriend();
				friendReq.setFriendid(fuserid);
				friendReq.setUserid(userid);
				param.put("isFriend", friendReq);
				param.put("fromActivity", "ShareDetailsActivity");
				Task task = new Task(15, param);
				DayDataService.addTask(task);
			}
			break;
		default:
			break;
		}
	}
}

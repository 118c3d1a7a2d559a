/*
 * Shows a group chat's info screen: group name, linked event, logo, member grid and a
 * do-not-disturb toggle. onCreate reads the group's intent extras, initView wires the views and
 * reads the stored quiet flag, and initData sends request 4401 for the member list. Replies come
 * back through the shared handler: 4401 fills the grid via CallBackResult and jsonParser, and 4411
 * confirms or undoes a toggle change. The toggle flips isToggleOn and its icon before the server
 * answers, so failSetToggle must revert it on failure. The raw member JSON kept in jsonString is
 * handed on when the full member list is opened.
 */
package com.lorrero.dascom.compete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.customview.FocusedTextView;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.MyActivesDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.adapter.ChartInfoAdapter;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.home.entity.GroupInfo;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartInfoActivity extends RootActivity implements
		View.OnClickListener {
	private static final String TAG = ChartInfoActivity.class.getSimpleName();
	//群组头像
	private CircleImageView iv_header;
	//全部成员
	private TextView tv_all_chart_info;
	//提示
	private TextView tv_hint;
	//群组名称
	private TextView tv_groupName;
	/**
	 * Scrolling variant of the group name, shown instead of tv_groupName when the name has 12 or
	 * more characters; tv_compete_long plays the same role for the event name.
	 */
	private FocusedTextView tv_groupName_long;
	//所属赛事
	private TextView tv_compete;
	private FocusedTextView tv_compete_long;
	//免打扰的开关
	private ImageView imgToggle;
	//全部成员
	private MyGridView gv_member;
	private RelativeLayout rl_all_chart_info;
	private RelativeLayout distrub_view;
	public static final String NETWORK_STATE_STRING = "网络不可用";
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	private ChartInfoAdapter adapter;
	/**
	 * Null until jsonParser runs, so member clicks are only possible once a reply has filled the
	 * grid.
	 */
	private List<GroupInfo> infos;
	private int userid;
	//聊天成员的userid
	private int friendid;
	//聊天成员的nickname
	private String nickName;
	//聊天成员的headPic
	private String headPic;
	//参赛名称
	private String activename;
	//群组名称
	private String groupName;
	//群组头像
	private String ilogoPic;
	private int groupid;
	/**
	 * Raw member-list reply; stays null until 4401 succeeds, and onClick forwards it as is.
	 */
	private String jsonString;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Stored quiet state, read once in initView to set the toggle's starting position.
	 */
	private boolean quietFlag;
	private MyActivesDB activesDB;
	/** 控制免打扰 */
	private boolean isToggleOn;
	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_chart_info);
		MainService.addActivity(this);
		// The static field holds this activity until it is destroyed.
		context = this;
		// The loading HUD is dismissed on a successful reply, or replaced by an info or error
		// message when 4401 fails.
		SimpleHUD.showLoadingMessage(context, R.string.loading, false);
		userid = LoginUser.getInstance(this).getUserid();
		groupName = getIntent().getStringExtra("groupname");
		activename = getIntent().getStringExtra("activename");
		ilogoPic = getIntent().getStringExtra("ilogo");
		// Falls back to -1 when the extra is missing, and that -1 is then used for the database
		// lookup and both requests.
		groupid = getIntent().getIntExtra("groupid", -1);
		
		activesDB = new MyActivesDB(this);
		initView();
		initData();
	}
	@Override
	protected void onDestroy() {
		// Clears the static field only if it still points at this instance, so a newer instance
		// that has already replaced it is not cleared.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}
	private void initView(){
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("聊天信息");
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) this.findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		rl_all_chart_info = (RelativeLayout) findViewById(R.id.rl_all_chart_info);
		
		iv_left.setOnClickListener(this);
		rl_all_chart_info.setOnClickListener(this);
		iv_header = (CircleImageView) findViewById(R.id.iv_header);
		imgToggle = (ImageView) findViewById(R.id.iv_dont_distrub);
		gv_member = (MyGridView) findViewById(R.id.gv_member);
		//消除列表item点击时自身的背景颜色效果
		gv_member.setSelector(new ColorDrawable(0));
		tv_all_chart_info = (TextView) findViewById(R.id.tv_all_chart_info);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		tv_groupName = (TextView) findViewById(R.id.tv_groupName);
		tv_groupName_long = (FocusedTextView) findViewById(R.id.tv_groupName_long);
		tv_compete = (TextView) findViewById(R.id.tv_compete);
		tv_compete_long = (FocusedTextView) findViewById(R.id.tv_compete_long);
		distrub_view = (RelativeLayout) findViewById(R.id.distrub_view);
		distrub_view.setOnClickListener(this);
		// The stored flag is looked up by the group id as a string, while saveDisturbFlag is given
		// the int.
		quietFlag = activesDB.isDisturb(String.valueOf(groupid));
		Log.e("LI", quietFlag+"");
		if(quietFlag){
			isToggleOn = true;
			imgToggle.setImageResource(R.drawable.chat_info_on);
		}else{
			isToggleOn = false;
			imgToggle.setImageResource(R.drawable.chat_info_off);
		}
		gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Log.d("wangly", infos.get(position).getUsername());

				Intent intent = new Intent(ChartInfoActivity.this, PersonalMaterialActivity.class);

				FriendDB friendDB = new FriendDB(ChartInfoActivity.this);
				// Integer.valueOf throws NumberFormatException if the member's userid string is
				// not numeric.
				friendid = Integer.valueOf(infos.get(position).getUserid());
				nickName = infos.get(position).getUsername();
				headPic = infos.get(position).getLogo();

				Map<String, Object> map = friendDB.queryFriendInfoByfriendid(friendid);
				// Your own entry is marked "myself" with no chum extra; otherwise an empty friend
				// lookup gives "no" with chum 0, and a found friend gives "yes" with the stored
				// chum value.
				if (friendid == userid) {
					intent.putExtra("isFriend", "myself");
				} else {
					if(map.isEmpty()) {
						intent.putExtra("isFriend", "no");
						intent.putExtra("chum", 0);
					} else {
						intent.putExtra("isFriend", "yes");
						int chum = (Integer) map.get("chum");
						intent.putExtra("chum", chum);
					}
				}
				intent.putExtra("userid", friendid);
				intent.putExtra("friend_hx_id", infos.get(position).getHx_id());
				intent.putExtra("nickname", nickName);
				intent.putExtra("headpic", headPic);
				intent.putExtra("fromActivity", "ChartInfoActivity");
				startActivity(intent);
			}
		});
	}
	private void initData(){
		imageLoader = LorreroApplication.getImageLoaderIntance();
		// Images are cached on disk but not in memory, use the same default drawable while loading
		// and on failure, and decode as RGB_565.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.showStubImage(R.drawable.compete_loading_default)
				.showImageOnFail(R.drawable.compete_loading_default)
				.considerExifParams(true)
				// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片的解码类型
				.imageScaleType(ImageScaleType.EXACTLY).build();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("groupid", groupid);
		map.put("userid", userid);
		// Request parameters for task 4401; the handler's 4401 case receives the reply.
		map.put("type", 1);
		map.put("page", 0);
		map.put("pagesize", 0);
		map.put("hx_ap", 1);
		// 获取群组成员列表
		Task task = new Task(4401, map);
		new HttpApi(this, handler, task).start();
		// The equals call comes first but cannot throw, since "".equals(null) is simply false;
		// null and empty names both leave the default text.
		if(! "".equals(groupName) && groupName != null){
			tv_groupName.setText(groupName);
			// Example: a 12-character name goes to the scrolling view, while an 11-character name
			// stays in the plain TextView.
			if(groupName.length() >= 12){
				tv_groupName_long.setText(groupName);
				tv_groupName_long.setVisibility(View.VISIBLE);
				tv_groupName.setVisibility(View.GONE);
			}else{
				tv_groupName.setText(groupName);
				tv_groupName.setVisibility(View.VISIBLE);
				tv_groupName_long.setVisibility(View.GONE);
			}
		}
		
		if(! "".equals(activename) && activename != null){
			
			if(activename.length() >= 12){
				tv_compete_long.setText(activename);
				tv_compete_long.setVisibility(View.VISIBLE);
				tv_compete.setVisibility(View.GONE);
			}else{
				tv_compete.setText(activename);
				tv_compete_long.setVisibility(View.GONE);
				tv_compete.setVisibility(View.VISIBLE);
			}
		}
		
		if(! "".equals(ilogoPic) && ilogoPic != null){
			try {
				// Any failure is caught and logged, and the header keeps its current image.
				imageLoader.displayImage(ilogoPic, iv_header, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each tap inverts the current state and immediately sends it to the server.
	 */
	public void toggle() {
		setToggleOn(!isToggleOn);
	}
	
	public boolean isToggleOn() {
		return isToggleOn;
	}
	
	/**
	 * The field and icon change before the request is sent; the new state is saved locally only
	 * when the 4411 reply carries recode 0000. Status 1 means on and 0 means off.
	 */
	public void setToggleOn(boolean isToggleOn) {
		this.isToggleOn = isToggleOn;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("groupid", groupid);
		params.put("userid", userid);
		if(isToggleOn){
			params.put("status", 1);
			imgToggle.setImageResource(R.drawable.chat_info_on);
			Log.e("LI", "要开启按钮了");
		}else{
			params.put("status", 0);
			imgToggle.setImageResource(R.drawable.chat_info_off);
			Log.e("LI", "要关闭了");
		}
		// 设置免打扰
		Task mTask = new Task(4411, params);
		
		new HttpApi(this, handler, mTask).start();
	}
	/**
	 * Inverts the current value, which restores the state from before the last setToggleOn; only
	 * the field and icon change, and no request is sent.
	 */
	public void failSetToggle() {
		boolean flag = isToggleOn();
		Log.e("LI","flag = " + flag);
		if (flag) {
			isToggleOn = false;
			imgToggle.setImageResource(R.drawable.chat_info_off);
		} else {
			isToggleOn = true;
			imgToggle.setImageResource(R.drawable.chat_info_on);
		}
		Log.e("LI", "isToggleOn = " + isToggleOn);
	}
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4411:
				// arg1 of 1 means a reply arrived; any other value reverts the toggle without
				// dismissing the HUD.
				if (msg.arg1 == 1) {
					SimpleHUD.dismiss();
					if(msg.obj != null && !"".equals(msg.obj)){
						String jsonString = (String) msg.obj;
						// -- {"recode":"0000"}
						Log.e("LI", "Json 数据 " + jsonString);
						try {
							JSONObject jsonObject = new JSONObject(jsonString);
							String code = jsonObject.getString("recode");
							// Only "0000" persists the new state; any other code reverts it. If
							// the reply is not valid JSON, the exception is logged and the toggle
							// stays as shown but is not saved.
							if(code.equals("0000")){
								boolean temp = activesDB.saveDisturbFlag(isToggleOn, groupid);
								if(temp){
									Log.e("LI", "已经保存成功了"+ isToggleOn);
								}
							}else{
								failSetToggle();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						SimpleHUD.dismiss();
						failSetToggle();
					}
					
				} else {
					failSetToggle();
				}
				break;
			case 4401:
				// -100 means no network and -1 a server error; any other arg1 besides 1 leaves the
				// loading HUD showing.
				if (msg.arg1 == -100) {
					SimpleHUD.showInfoMessage(ChartInfoActivity.this,
							NETWORK_STATE_STRING);

				} else if (msg.arg1 == -1) {
					// 服务器访问异常
					SimpleHUD.showErrorMessage(ChartInfoActivity.this,
							AMEND_FAILURE_STRING);
				} else if (msg.arg1 == 1) {
					SimpleHUD.dismiss();
					CallBackResult(msg.obj);
				}
				break;
			default:
				break;	
			}
		};
	};
	// 处理成员列表返回结果
	protected void CallBackResult(Object result) {
		// A null or empty reply only dismisses the HUD and leaves the grid unchanged.
		if(result != null && ! "".equals(result)){
			jsonString = (String) result;
			Log.e("LI", "Json 数据 " + jsonString);
			jsonParser(jsonString);
		}else{
			SimpleHUD.dismiss();
		}
	}
	private void jsonParser(String jsonString) {
		// Rebuilt on every parse; if parsing fails partway, infos keeps the members read so far,
		// but no adapter is set.
		infos = new ArrayList<GroupInfo>();
		JSONArray jsonArray;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			jsonArray = jsonObject.getJSONArray("userlist");
			// Each entry must contain all six keys; a missing key throws JSONException, which
			// skips the remaining entries and the grid update.
			for (int i = 0; i < jsonArray.length(); i++) {
				GroupInfo info = new GroupInfo();
				JSONObject json = (JSONObject) jsonArray.get(i);
				info.setUserid(json.getString("userid"));
				info.setNickname(json.getString("nickname"));
				info.setUsername(json.getString("username"));
				info.setHx_id(json.getString("hx_id"));
				info.setLogo(json.getString("logo"));
				info.setRelationship(json.getInt("relationship"));
				infos.add(info);
			}
			adapter = new ChartInfoAdapter(this,infos);
			gv_member.setAdapter(adapter);
			// infos is never null at this point. Example: 5 members show "全部成员（5）" with the grid
			// visible; an empty userlist hides the grid and shows the hint.
			if(infos != null && infos.size() > 0){
				tv_all_chart_info.setText("全部成员（" + infos.size() + "）");
				gv_member.setVisibility(View.VISIBLE);
				tv_hint.setVisibility(View.GONE);
			}else{
				tv_all_chart_info.setText("全部成员");
				gv_member.setVisibility(View.GONE);
				tv_hint.setVisibility(View.VISIBLE);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.rl_all_chart_info:
			Intent intent = new Intent(ChartInfoActivity.this,
					AllChatInfoActivity.class);
			intent.putExtra("userid", userid+"");
			// If the member list has not arrived yet, this passes null.
			intent.putExtra("json", jsonString);
			startActivity(intent);
			break;
		case R.id.distrub_view:
			toggle();
			break;
		}
		
	}
}

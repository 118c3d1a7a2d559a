/*
 * Shows a user's step honor screen: experience level, prestige and earned medals. onCreate reads
 * the logged-in user id, builds a per-user cache file name and loads the level seen last, then
 * initView binds the widgets and initData fills them from the cache and, when online, starts
 * request 3343. The handler reacts to that request's outcome in arg1, and CallBackResult caches a
 * valid JSON reply before passing it to jsonParserHonor, which writes every widget. initView must
 * run before any parse, because parsing writes straight into the views.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.adapter.HonorAdapter;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.home.entity.Experience;
import com.lorrero.dascom.home.entity.Medal;
import com.lorrero.dascom.home.entity.Prestige;
import com.lorrero.dascom.lib_http.temp4http.HttpRunnable;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 万步荣誉
 *
 */
@SuppressLint("HandlerLeak")
public class HonorActivity extends RootActivity implements View.OnClickListener{
	public static final String TAG = "HonorActivity";
	public static final String LOADING_STRING = "正在加载..."; // 正在加载...
	public static final String NETWORK_STATE_STRING = "网络不可用"; // 网络不可用
	public static final String AMEND_FAILURE_STRING  = "网络不给力，请稍后重试";// 网络不给力，请稍后重试
	private ScrollView scrollView;
	private TextView tv_level;// 显示当前等级
	private TextView tv_level_describe;// 显示当前等级描述
	private TextView tv_currentLevel;// 当前等级
	private TextView tv_sumLevelValue;// 总等级值
	private ImageView iv_levelAlert;// 主界面的等级提醒
	private List<Medal> mLists;
	private HonorAdapter adapter;
	private ProgressBar level_Progress;// 显示当前等级
	private TextView tv_respectableDescribe;//显示当前声望描述
	private ProgressBar respec_Progress;//显示当前声望
	private TextView tv_currentRespectableValue; //当前声望
	private TextView  tv_sumRespeValue;// 总声望
	private MyGridView gv_medalNumber;//显示获取的勋章

	/**
	 * Read once in onCreate under key "level"+userid, default 0, so a first visit with any level
	 * above 0 shows the alert; the cached parse and the network parse in one visit both compare
	 * against this same value even though the preference is overwritten in between.
	 */
	private int beforeLevel;// 保存之前等级
	private int userid;
	private  String fileName;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_honor);
		userid = PreferenceHelper.get(this,"login", "userid", 0).intValue();//宿主公共数据存储登录的USEID
		// One cache file per user in app private storage, e.g. userid 42 gives "42honor.txt"; with
		// no stored login the id defaults to 0.
		fileName = userid+"honor.txt";
		sp=getSharedPreferences("honor", Context.MODE_PRIVATE);
		editor=sp.edit();
		beforeLevel=sp.getInt("level"+userid, 0);
		initView();
		initData();
	}

	private void initView() {
		// actionBar设置
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("万步荣誉");
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		// 万步荣誉界面的控件初始化
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.smoothScrollTo(0, 20);// 初始化scrollView的位置
		tv_level = (TextView) findViewById(R.id.tv_level);
		tv_level_describe = (TextView) findViewById(R.id.tv_level_describe);
		tv_currentLevel = (TextView) findViewById(R.id.tv_currentLevel);
		tv_sumLevelValue = (TextView) findViewById(R.id.tv_sumLevelValue);
		iv_levelAlert = (ImageView) findViewById(R.id.iv_levelAlert);
		level_Progress = (ProgressBar) findViewById(R.id.level_Progress);
		
		tv_respectableDescribe = (TextView) findViewById(R.id.tv_respectableDescribe);
		tv_currentRespectableValue = (TextView) findViewById(R.id.tv_currentRespectableValue);
		tv_sumRespeValue = (TextView) findViewById(R.id.tv_sumRespeValue);
		respec_Progress = (ProgressBar) findViewById(R.id.respec_Progress);
		
		
		gv_medalNumber = (MyGridView) findViewById(R.id.gv_medalNumber);
		// A transparent selector removes the pressed highlight of grid items.
		gv_medalNumber.setSelector(new ColorDrawable(0));
		gv_medalNumber.setFocusable(false);
	}

	private void initData() {
		// Both branches show the cache first, so the screen is filled before or without a reply; a
		// successful reply later overwrites it.
		if(HttpApi.isNetworkAvailable(this)){
			loadCache();
			LogC.v("万步荣誉", "有网");
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("userid", userid);
			// The code 3343 is what the handler matches in msg.what; the map carries only the user
			// id.
			Task task=new Task(3343, map);
			ThreadFactorys.start(new HttpRunnable(this, handler, task));
		}else {
			SimpleHUD.showInfoMessage(this, "网络不可用");
			LogC.v("万步荣誉", "无网");
			loadCache();// 读取缓存
			LogC.v("文件读取==");
		}
	}

	private void loadCache() {
		// readFile returns an empty string when the file is missing or unreadable; parsing that
		// throws a JSONException that jsonParserHonor catches, so the views stay as they are.
		String fileString = readFile(fileName);
		jsonParserHonor(fileString);
	}
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 3343:
				// arg1 -100 means no network, 1 means success with the reply in obj, and -1 means
				// failure, which falls back to the cache; other values are ignored.
				if(msg.arg1 == -100){//无网络
					SimpleHUD.showInfoMessage(HonorActivity.this, NETWORK_STATE_STRING);
				}else if(msg.arg1 == 1){//成功
					SimpleHUD.dismiss();
					CallBackResult(msg.obj);
				}else if(msg.arg1 == -1){//失败
					loadCache();// 读取缓存
					SimpleHUD.showErrorMessage(HonorActivity.this, AMEND_FAILURE_STRING);
				}
				break;
			default:
				break;
			}
		};
	};
	protected void CallBackResult(Object msg) {
		 // A null, empty or literal "null" reply only dismisses the HUD, and the views keep what
		 // the cache showed.
		 if(msg==null || "".equals(msg) || msg.equals("null")) {
			 SimpleHUD.dismiss();
		 }else{
			 // A non-null obj is assumed to be a String; any other type throws a
			 // ClassCastException here.
			 String str= (String)msg;
			// The reply is stored only when it is valid JSON, so an unparsable reply does not
			// replace the cache.
			try {
				new JSONObject(str);
				writeFile(fileName,str);//保存文件
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Parsing runs even when validation failed; that parse then fails quietly and changes
			// nothing.
			jsonParserHonor(str);
		}
	}

	private void jsonParserHonor(String str){
		LogC.d("万步荣誉Json----",str);
		Experience experience = new Experience();
		Prestige prestige=new Prestige();
		mLists = new ArrayList<Medal>();
		try {
			JSONObject json = new JSONObject(str);
			// Any missing key or wrong type throws and skips the rest, so experience may already
			// be updated while prestige and medals keep their earlier values.
			JSONObject expreJsonObject=json.getJSONObject("experience");
			experience.setUpgradevalue(expreJsonObject.getInt("upgradevalue"));
			experience.setLevel(expreJsonObject.getInt("level"));
			experience.setLevelname(expreJsonObject.getString("levelname"));
			experience.setValue(expreJsonObject.getInt("value"));
			experience.setCurrentvalue(expreJsonObject.getInt("currentvalue"));
			//显示经验参数
			tv_level.setText("Lv." + experience.getLevel());
			// Example: beforeLevel 3 and a reply level of 4 shows the alert; a level of 3 or lower
			// hides it.
			if(experience.getLevel()>beforeLevel){
				iv_levelAlert.setVisibility(View.VISIBLE);
			}else{
				iv_levelAlert.setVisibility(View.GONE);
			}
			// The next visit compares against this value; commit writes synchronously on the main
			// thread.
			editor.putInt("level"+userid, experience.getLevel());
			editor.commit();
			tv_level_describe.setText(experience.getLevelname());
			tv_sumLevelValue.setText("总经验值: "+experience.getValue());
			//经验进度显示
			setLevelMaxException(experience);

			//显示声望参数
			JSONObject presJsonObject=json.getJSONObject("prestige");
			prestige.setUpgradevalue(presJsonObject.getInt("upgradevalue"));
			prestige.setLevelname(presJsonObject.getString("levelname"));
			prestige.setValue(presJsonObject.getInt("value"));
			prestige.setCurrentvalue(presJsonObject.getInt("currentvalue"));
			tv_respectableDescribe.setText(prestige.getLevelname());
			tv_sumRespeValue.setText("总声望: "+ prestige.getValue());
			//声望进度显示
			setPrestigeException(prestige);

			JSONArray jsonArray = json.getJSONArray("medal");
			// This test always holds, so any array, even an empty one, replaces the grid's
			// adapter; an empty array clears the grid.
			if (jsonArray.length() >= 0) {

				for (int i = 0; i < jsonArray.length(); i++) {
					Medal medal = new Medal();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					medal.setName(jsonObject.getString("name"));
					medal.setBigpicurl(jsonObject.getString("bigpicurl"));
					mLists.add(medal);
				}
				// mLists is recreated at the start of each parse, and each parse gets a new
				// adapter.
				adapter = new HonorAdapter(this, mLists);
				gv_medalNumber.setAdapter(adapter);
				System.out.println(""+mLists.size());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//声望参数异常处理
	private void setPrestigeException(Prestige prestige){
	// When current and upgrade values are both 1, the ratio text is hidden and the bar is drawn
	// full; otherwise, e.g. 30 and 100, the text reads "30/100" and the bar is 30 percent full.
	if(prestige.getCurrentvalue()==1 && prestige.getUpgradevalue()==1){
		tv_currentRespectableValue.setVisibility(View.INVISIBLE);
		respec_Progress.setMax(1);
		respec_Progress.setProgress(1);
	}else{
		tv_currentRespectableValue.setVisibility(View.VISIBLE);
		tv_currentRespectableValue.setText(prestige.getCurrentvalue()+"/"+prestige.getUpgradevalue());
		respec_Progress.setMax(prestige.getUpgradevalue());
		respec_Progress.setProgress(prestige.getCurrentvalue());
	}
	
   }
	
	
	//等级参数异常处理
	private void setLevelMaxException(Experience experience){
		// Same rule as for prestige: both values at 1 hide the ratio and fill the bar.
		if(experience.getCurrentvalue()==1 && experience.getUpgradevalue()==1){
			tv_currentLevel.setVisibility(View.INVISIBLE);
			level_Progress.setMax(1);
			level_Progress.setProgress(1);
		}else{
			tv_currentLevel.setVisibility(View.VISIBLE);
			tv_currentLevel.setText(experience.getCurrentvalue()+"/"+experience.getUpgradevalue());
			level_Progress.setMax(experience.getUpgradevalue());
			level_Progress.setProgress(experience.getCurrentvalue());
		}
	}
	
	
	/**
	 * MODE_PRIVATE replaces the whole file, so each call keeps only the latest reply; bytes use
	 * the platform default charset, while readFile decodes them as UTF-8.
	 */
	public void writeFile(String fileName,String writestr) {
		try{
			FileOutputStream fout =openFileOutput(fileName, MODE_PRIVATE);
			byte [] bytes = writestr.getBytes();	
			fout.write(bytes);
			fout.close();
		}
		catch(FileNotFoundException e){
			LogC.v("文件没有发现·····:");
			e.printStackTrace();

		} catch (IOException e) {
			LogC.v("文件写入异常·····:");
			e.printStackTrace();
		}
		LogC.v("写入文件成功·····");
	}
	public String readFile(String fileName) {
		String pr = "";
		try {
			FileInputStream fis = openFileInput(fileName);
			// The file size is taken from available(), and the whole buffer is filled by a single
			// read call.
			int len = fis.available();
			byte[] rad = new byte[len];
			fis.read(rad);
			fis.close();
			pr = new String(rad, "UTF-8");
		} catch (FileNotFoundException e
				) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(""+pr);
		// Returns an empty string after any failure, which the parser then rejects.
		return pr;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Starts the page timer under the same name that onPause ends, so the two stay paired.
		StatService.onPageStart(this, "万步荣誉");
		scrollView.smoothScrollTo(0, 20);// 进入时滑动到初始位置
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "万步荣誉");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The left title bar icon acts as a back button.
		case R.id.iv_left:
			finish();// 关闭当前页面
			break;
		default:
			break;
		}
	}

}

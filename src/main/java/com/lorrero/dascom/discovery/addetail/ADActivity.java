/*
 * Shows a full-screen splash image and lets a tap either open the saved detail page or just close
 * the screen. onCreate first binds the views, then picks the image directory, then reads the saved
 * image name and detail URL from preferences. It loads the downloaded image from that directory,
 * or falls back to the bundled default picture. The detail URL chosen here decides what the tap
 * listener does. A fade-in animation runs over the background.
 */
package com.lorrero.dascom.discovery.addetail;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.customview.AdRoundProgressBar;
import com.lorrero.dascom.util.PictureUtil;

import java.io.File;

@SuppressWarnings("deprecation")
public class ADActivity extends RootActivity {
	
	private LinearLayout ad_lay;
	private AdRoundProgressBar mRoundProgressBar;
	
	private SharedPreferences sharedPreferences;
	//下载图片的路径
	private String path;
	/**
	 * Set by initPath; true when external storage is mounted, which picks the public download
	 * folder over the app's private folder.
	 */
	private boolean sdCardExist ;
	private String beforeADName;
	private BitmapDrawable drawableBefore;
	private BitmapDrawable drawableDefault;
	
	
	//详情页url
	private  String detailURL = "";
	
	/**
	 * Title passed on to the detail screen; an empty extra is replaced by the fixed cover name,
	 * but a missing extra stays null.
	 */
	private String comname;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lorrero_main);
	    
	    comname = getIntent().getStringExtra("comname");
	    if("".equals(comname)){
	    	comname = "万步封面";
	    }
	    
	    // Order matters: initData uses both ad_lay and path, so it must run after initView and
	    // initPath.
	    initView();
	    //获取图片放置的路径
	    initPath();
	    //读取启动图和详情页url
	    initData();
    
    }
    @Override
    public void onResume(){
    	super.onResume();
    	// Start and end are reported under the same fixed page name so the statistics service can
    	// pair them.
    	StatService.onPageStart(this, "万步封面");
    }
    @Override
    public void onPause(){
    	super.onPause();
    	StatService.onPageEnd(this, "万步封面");
    }
    
    
    private void initView() {
    	ad_lay = (LinearLayout) findViewById(R.id.logo);
    	mRoundProgressBar = (AdRoundProgressBar) findViewById(R.id.roundProgressBar);
    	// The round progress bar in the shared layout is hidden on this screen.
    	mRoundProgressBar.setVisibility(View.GONE);
	}

    private void initPath() {

		sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			File sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			// This branch gives a path ending in a separator, while the internal-storage branch
			// below does not.
			path = sdDir.toString() + "/download/";
		} else {

			path = Environment.getDataDirectory().getPath() + File.separator
					+ "data" + File.separator + "com.lorrero.dascom"
					+ File.separator + "ad";
		}
	}
    
    private void initData() {
    	
    	sharedPreferences = getSharedPreferences("AdName.pre", MODE_PRIVATE);
    	Bitmap bitmapDefault = PictureUtil.readBitMap(this, R.drawable.lorrero_default);
    	drawableDefault = new  BitmapDrawable(bitmapDefault);
    	
    	//某次app启动时的启动页
    	beforeADName = sharedPreferences.getString("AD", "lorrero_default.png");
    	// The default is the bundled file name, so an image is looked up even on first launch; a
    	// null result falls back to drawableDefault below.
    	if(beforeADName!=null && !"".equals(beforeADName)){
    		drawableBefore = PictureUtil.getDownloadImg(path, beforeADName);
    	}
    	if(drawableBefore != null){
    		ad_lay.setBackgroundDrawable(drawableBefore);
    	}else{
    		ad_lay.setBackgroundDrawable(drawableDefault);
    	}
    	 
    	detailURL = sharedPreferences.getString("url", "");
    	
    	// The literal text "null" is treated like a missing URL, so a URL stored from a null value
    	// never opens a blank detail page.
    	if(detailURL != null && !"".equals(detailURL) && !"null".equals(detailURL)){
    		ad_lay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ADActivity.this,ADDetailActivity.class);
					// The detail screen checks this marker to decide that going back simply
					// finishes instead of routing to login or home.
					intent.putExtra("fromActivity", "ADActivity");
					intent.putExtra("comname", comname);
					intent.putExtra("url", detailURL);
					startActivity(intent);
					ADActivity.this.finish();
				}
			});

    	}else{
    		// With no usable URL, a tap only closes the splash.
    		ad_lay.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View arg0) {
    				ADActivity.this.finish();
    			}
    		});
    	}
    	
      // Fades from 40% to full opacity over 3000 ms.
      AlphaAnimation aa = new AlphaAnimation(0.4f,1.0f);
      aa.setDuration(3000);
      ad_lay.setAnimation(aa);
    }
    
}

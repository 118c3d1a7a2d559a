/*
 * Builds the Discovery tab: it inflates a screen of tappable rows (talk, code scan, ad cover,
 * nearby road, site iBeacon scan) and sends each tap to an activity or to the shared
 * SensorShakeUtil scanner. When the fragment object is built, it reads the cached cover name from
 * the "AdName.pre" preferences. If that name is empty, it asks HttpApi for cover data as task 69.
 * The reply arrives on the main-thread handler, and dealResult parses it, updates the ad label,
 * may start an image download and caches the url and name. onDestroy blanks the cached name, so
 * the next instance fetches again.
 */
package com.lorrero.dascom.home.tabfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.discovery.addetail.ADActivity;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.util.CommonUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.util.DownLoadImage;
import com.lorrero.dascom.view.login.Register2Activity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoveryFragment extends RootFragment implements
        View.OnClickListener {
    public static String TAG = "DiscoveryFragment";
    private View view;
    private TextView tv_title;
    private FrameLayout fl_left;
    private ImageView iv_right;
    private RelativeLayout rl_talk;
    private RelativeLayout rl_scan;
    private RelativeLayout rl_nearbyroad;
    private RelativeLayout rl_ad;
    private TextView tv_ad;
    private String detailURL = "";
    /**
     * Screen class sent as "namepre" in the cover request; initData sets it before it can call
     * sendHttpRequest, which reads it.
     */
    private String PHONE_INDEX;
    private DownLoadImage imageloader;
    /**
     * Cover cache holding "AD", "url" and "comname"; read in initData, written by dealResult and
     * cleared in onDestroy.
     */
    private SharedPreferences coverSp;
    private String beforeADName;
    private RelativeLayout rl_scan_ibeacon;
    private SharedPreferences sp;
    /**
     * Passed to SensorShakeUtil.initContext as its handler; it ignores every message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Cover name shown in tv_ad and passed to ADActivity; empty means no name is cached yet.
     */
    private String comname = "";
    private SharedPreferences.Editor editor;

    // 构造器
    public DiscoveryFragment() {
        Log.d("wangly", "构造器");
        // Loads cached cover state and may start the cover request as soon as the object exists,
        // without waiting for onCreateView.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogC.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogC.d(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_discovery, container, false);
        initView();
        return view;
    }

    /**
     * Receives the HttpApi reply for task 69 on the main thread. HttpApi.CASE is a static status
     * read at delivery time: -100 only logs, -1 falls back to the default name without touching
     * the label, and any other value parses msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 69:
                    if (HttpApi.CASE == -100) {
                        Log.d("wangly", "networking Failed Exception！");
                    } else if (HttpApi.CASE == -1) {
                        comname = "万步封面";
                        Log.d("wangly", "networking Exception！");
                    } else {
                        dealResult(msg.obj);
                        Log.d("wangly", "get coverPicture Successed！");
                    }
                    break;
            }
        }
    };

    /**
     * Expects a JSON array string and uses only its first object. Empty, "[]" or "null" replies
     * leave all state untouched. Any parse or cast error is caught and printed, and anything set
     * before the failure stays set.
     */
    protected void dealResult(Object obj) {
        if (obj == null || "".equals(obj) || "[]".equals(obj)
                || "null".equals(obj)) {
            return;
        }
        try {
            String str = (String) obj;
            JSONArray array = new JSONArray(str);
            JSONObject jsonobj = (JSONObject) array.get(0);
            String url = jsonobj.optString("url");
            String timestamp = jsonobj.optString("timestamp");
            String address = jsonobj.optString("address");
            String comName = jsonobj.optString("comname");
            // A missing or empty comname gets the default cover name, so the label never goes
            // blank from a successful reply.
            if ("".equals(comName)) {
                comName = "万步封面";
            }
            comname = comName;
            tv_ad.setText(comname);
            if (address != null && !"".equals(address) && !"null".equals(address)) {
                // With timestamp "123" the file name is "img_123.jpg". The download is skipped
                // when that equals the name cached under "AD" at construction, so an unchanged
                // cover is not fetched again.
                String temp = "img_" + timestamp + ".jpg";
                if (!temp.equals(beforeADName)) {
                    imageloader.execute(address, "img_" + timestamp + ".jpg");
                }
            }
            // The url and name are stored only when url is non-empty. A reply without a url
            // updates the label but not the cache, so the next instance requests again.
            if (url != null && !url.equals("")) {
                coverSp.edit().putString("url", url).commit();
                coverSp.edit().putString("comname", comName).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        fl_left = (FrameLayout) view.findViewById(R.id.fl_left);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        rl_talk = (RelativeLayout) view.findViewById(R.id.rl_talk);
        rl_ad = (RelativeLayout) view.findViewById(R.id.rl_ad);
        tv_ad = (TextView) view.findViewById(R.id.tv_ad);
        rl_nearbyroad = (RelativeLayout) view.findViewById(R.id.rl_nearbyroad);
        rl_scan = (RelativeLayout) view.findViewById(R.id.rl_scan);
        rl_scan_ibeacon = (RelativeLayout) view.findViewById(R.id.rl_bluetooth_scan_ibeacon);
        tv_title.setText("发现");
        fl_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        rl_talk.setOnClickListener(this);
        rl_nearbyroad.setOnClickListener(this);
        rl_scan.setOnClickListener(this);
        rl_ad.setOnClickListener(this);
        rl_scan_ibeacon.setOnClickListener(this);
        // Preferences for the link-page flow; onResume reads their "isFirst" flag.
        sp = getActivity().getSharedPreferences("lorrero_bluetooth_linkpage", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    private void initData() {
        coverSp = LorreroApplication.getContext().getSharedPreferences(
                "AdName.pre",
                Context.MODE_PRIVATE);
        // Name of the last cover image, "lorrero_default.png" when none is stored; dealResult
        // compares new file names against it.
        beforeADName = coverSp.getString("AD", "lorrero_default.png");
        imageloader = new DownLoadImage(null, null, coverSp, beforeADName);
        // getScreenWH is read twice, taking index 0 as width and index 1 as height.
        int width = CommonUtils.getScreenWH(LorreroApplication.getContext())[0];
        int height = CommonUtils.getScreenWH(LorreroApplication.getContext())[1];
        // The check is OR, so one large dimension is enough: 1080x1280 gives S5. The next branch
        // needs both dimensions above its limits. 720x1280 fails it because the height is not
        // above 1280, which gives S6. 900x1400 matches it and gets S5, the larger cover.
        if (height >= 1920 || width >= 1080) {
            PHONE_INDEX = "PHONE_INDEX_S5";
        } else if (height > 1280 && width > 800) {
            // mid-size screens use the larger cover
            PHONE_INDEX = "PHONE_INDEX_S5";
        } else {
            PHONE_INDEX = "PHONE_INDEX_S6";
        }
        comname = coverSp.getString("comname", "");

        // A missing or literal "null" cached name triggers a fresh request. Otherwise the cached
        // name is reused and no network call is made.
        if ("".equals(comname) || comname.equals("null")) {
            sendHttpRequest();
            Log.d("wangly", "send request");
        } else {
            LogC.d(TAG, comname);
            Log.d("wangly", "not null");

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("fromActivity", "SettingActivity");
                // Request code 1 pairs with the branch in onActivityResult that expects result
                // code 10 and device extras.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_ad:
                Intent i = new Intent(getActivity(), ADActivity.class);
                i.putExtra("fromActivity", "DiscoveryFragment");
                i.putExtra("comname", comname);
                Log.d(TAG, "DiscoveryFragment send name------" + comname);
                startActivity(i);
                break;
            case R.id.rl_talk:
                Intent talkintent = new Intent(getActivity(),
                        LorreroTalkActivity.class);
                startActivity(talkintent);
                break;
            case R.id.rl_bluetooth_scan_ibeacon: // 扫描场地使用
                // Records a "scene" analytics event before starting the iBeacon scan.
                StatService.onEvent(getActivity(), "scene", "现场", 1);
                SensorShakeUtil shakeUtil = SensorShakeUtil
                        .getInstance(getActivity());
                // initContext runs before scanIBeacon so the scanner holds this activity, mHandler
                // and the HomeActivity tag; onActivityResult uses the same two calls in the same
                // order.
                shakeUtil.initContext(getActivity(), mHandler,
                        HomeActivity.class.getSimpleName());
                shakeUtil.scanIBeacon(getActivity(), true);
                break;
        }
    }


    /**
     * Sends namepre and the logged-in user id as task 69; the reply goes to handler, whose case 69
     * matches this id.
     */
    public void sendHttpRequest() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("namepre", PHONE_INDEX);
        param.put("userid", LoginUser.getInstance(LorreroApplication.getContext())
                .getUserid());
        Task task = new Task(69, param);
        HttpApi httpapi = new HttpApi(LorreroApplication.getContext(),
                handler, task);
        httpapi.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "发现界面");
        // Broadcasts the "linkpage" action with "discovery_linkpage" on each resume while
        // "isFirst" is absent or true.
        if (sp.getBoolean("isFirst", true) || !sp.contains("isFirst")) {
            Intent i = new Intent();
            i.putExtra("linkpage", "discovery_linkpage");
            i.setAction("linkpage");
            getActivity().sendBroadcast(i);
        }
        // The default name that a failed request sets is only shown on the next resume.
        tv_ad.setText(comname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码绑定手环
        if (requestCode == 1 && resultCode == 10) {
            // Result code 10 from CaptureActivity carries the scanned serial number, device type
            // and display number, which are forwarded to Register2Activity under the keys it
            // reads.
            String serinum = data.getStringExtra("serinum");    //序列号
            String deviceType = data.getStringExtra("deviceType");  //类型
            String usernum = data.getStringExtra("usernum");    //设备显示编号
            Intent intent3 = new Intent(getActivity(), Register2Activity.class);
            intent3.putExtra("fromActivity", "SettingActivity");
            intent3.putExtra("serialNum", serinum);
            intent3.putExtra("deviceType", deviceType);
            intent3.putExtra("usernum", usernum);
            startActivity(intent3);
        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // For request code 15, RESULT_OK sets SensorShakeUtil.isBleOpen to true and scans with
            // true; RESULT_CANCELED sets it to false and passes false. Any other result does
            // nothing.
            SensorShakeUtil.isBleOpen = true;
            SensorShakeUtil shakeUtil = SensorShakeUtil.getInstance(getActivity());
            shakeUtil.initContext(getActivity(), mHandler, HomeActivity.class.getSimpleName());
            shakeUtil.scanIBeacon(getActivity(), true);
        } else if (requestCode == 15 && resultCode == Activity.RESULT_CANCELED) {
            SensorShakeUtil.isBleOpen = false;
            SensorShakeUtil shakeUtil = SensorShakeUtil.getInstance(getActivity());
            shakeUtil.initContext(getActivity(), mHandler, HomeActivity.class.getSimpleName());
            shakeUtil.scanIBeacon(getActivity(), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "发现界面");
        LogC.d(TAG, "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogC.d(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogC.d(TAG, "onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogC.d(TAG, "onDestroy()");
        // Stops the iBeacon scan and blanks the cached cover name, so the next DiscoveryFragment
        // built sends the cover request again in initData.
        SensorShakeUtil.getInstance(getActivity()).stopIBeaconScan();
        SharedPreferences.Editor mEditor = coverSp.edit();
        mEditor.putString("comname", "");
        mEditor.commit();
    }


}

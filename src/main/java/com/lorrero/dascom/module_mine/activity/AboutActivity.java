/*
 * Runs the about screen: it shows the client version, opens the service agreement and privacy
 * policy pages, opens the tv_bah link in a browser and checks for a newer version. onCreate sizes
 * the status-bar spacer, wires the clicks, applies the saved health background and then follows
 * later background changes. Tapping the version-check row runs getServerVerCode on a worker
 * thread. That method posts the request, parses the head-and-body reply and fills AppUpdateUtil's
 * static version fields. The main thread then shows either the update prompt or an up-to-date
 * toast.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltario.http.HttpUtil;
import com.caltario.json.JsonUtil;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.RespMessageHead;
import com.lorrero.dascom.lib_http.temp4http.entity.ReqNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.entity.RespNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.entity.RespPhoneService;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;
import com.lorrero.dascom.lib_http.utils.AppUpdateUtil;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView about_version, tv_bah;
    /**
     * Server version code from the latest check. It is written on the worker thread and is 0 when
     * the check failed or was rejected.
     */
    private int newVerCode;
    private int index = 0;
    private RelativeLayout versioncheckcell;

    /**
     * Service phone number taken from a REFRESH_PHONE_NO result in refresh.
     */
    private String telNo;

    /**
     * Task code that refresh expects in param[0].
     */
    public static final int REFRESH_PHONE_NO = 1;

    private View aboutBackgroundView;
    private ImageView aboutBackgroundImage;

    /**
     * A message whose bundle holds updatecode 1 opens the update prompt; any other message is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            if (data.getInt("updatecode") == 1) {
                AppUpdateUtil.doNewVersionUpdate(2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // mContext must be set before init(), which reads it for the status-bar height.
        mContext = this;
        init();
        aboutBackgroundView = findViewById(R.id.about_background_view);
        aboutBackgroundImage = findViewById(R.id.about_background_image);
        TextView tv_center = findViewById(R.id.tv_center);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tvServiceAgreement = findViewById(R.id.tv_service_agreement);
        TextView tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        ImageView iv_aboutBg = findViewById(R.id.iv_aboutBg);

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        versioncheckcell = (RelativeLayout) findViewById(R.id.versioncheckcell);
        about_version = findViewById(R.id.about_version);
        tv_bah = findViewById(R.id.tv_bah);
        String versionName = Config.CLIENTVERSION;
        about_version.setText("版本: " + versionName);
        about_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the version label shows a fixed packaging-time text that is not read at
                // run time.
                ToastUtils.showToastCentre(AboutActivity.this, "打包发布时间:" + "Apr 24, 2026, 4:00:22 PM");
            }
        });

        versioncheckcell.setOnClickListener(this);
        tv_bah.setOnClickListener(this);
        tvServiceAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        iv_aboutBg.setOnClickListener(this);

        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG alone rather than
        // adding it to the existing flags.
        tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        initData();

        // Applies the saved background first, then observes changes for as long as this activity's
        // lifecycle lasts. A null config is skipped, so the current background stays.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, aboutBackgroundView, aboutBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, aboutBackgroundView, aboutBackgroundImage);
            }
        });
    }

    public void initData() {

    }

    private void init() {
        // Sizes the tv_status_bar spacer to the status-bar height so the content below starts
        // under the bar. The cast requires that view's parent to be a LinearLayout.
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(mContext);
        tvStatusBar.setLayoutParams(lp);
    }

    /**
     * Dispatches on the task code in param[0]; unknown codes are ignored. For REFRESH_PHONE_NO,
     * param[2] holds a status code and param[1] holds the reply.
     */
    public void refresh(Object... param) {
        int taskCode = (Integer) param[0];
        switch (taskCode) {
            case REFRESH_PHONE_NO:
                int phoneCode = (Integer) param[2];
                // Code 101 shows the connection-error toast and leaves telNo unchanged. Any other
                // code reads the service number from param[1], which must then be a
                // RespPhoneService.
                if (phoneCode == 101) {
                    ToastUtils.showToastCentre(AboutActivity.this, R.string.HttpHostConnectionError);
                } else {
                    RespPhoneService respPhoneService = (RespPhoneService) param[1];
                    telNo = respPhoneService.getServiceTel();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.versioncheckcell) {
            // AppUpdateUtil keeps this activity in a static field, which is set on every tap
            // before the check can call doNewVersionUpdate.
            AppUpdateUtil.activity = this;
            // Installed version code of this package, compared with the server's. It is final so
            // the worker thread can capture it.
            final int verCode = Config.getVerCode(this, mContext.getPackageName());
            // When offline, the tap shows a toast and starts no thread.
            if (NetworkUtils.isConnected()) {
                // The HTTP post blocks, so it runs off the main thread, because Android rejects
                // network calls made on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            newVerCode = getServerVerCode(verCode);
                            // Example: installed 120 and server 121 opens the update prompt. A
                            // failed or rejected check returns 0, which is never greater, so the
                            // up-to-date toast shows instead.
                            if (newVerCode > verCode) {//版本更新操作
                                // The update prompt and the toast are shown on the main thread, so
                                // this worker ends once the check is done.
                                runOnUiThread(() -> AppUpdateUtil.doNewVersionUpdate(2));
                            } else {
                                runOnUiThread(() -> ToastUtils.showToastBlackBg(getResources().getString(R.string.is_newest_version)));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                ToastUtils.showShortToast("网络不可用");
            }
        } else if (id == R.id.tv_service_agreement) {
            // Both policy links open the same routed web page, passing the page address and a
            // localized title as extras.
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", UrlContanier.service_agreement)
                    .withString("param_title", getResources().getString(R.string.base_service_title)).navigation();
        } else if (id == R.id.tv_privacy_policy) {
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", UrlContanier.privacy_policy)
                    .withString("param_title", getResources().getString(R.string.base_policy_title)).navigation();
        } else if (id == R.id.tv_bah) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
            //验证是否有浏览器打开
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Without the resolveActivity check, startActivity would throw
                // ActivityNotFoundException on a device with no browser; in that case the tap does
                // nothing.
                startActivity(intent);
            }
        }
    }

    /**
     * 描述：获取服务器上的最新版本的版本号.
     *
     * @throws InterruptedException
     */
    public int getServerVerCode(int curVerCode) throws InterruptedException {
        // Returns 0 when the post fails, when the reply lacks the head/body separator or when the
        // head's rcode is not 0000. Only the success path also fills AppUpdateUtil's version name,
        // download address and update log.
        String result = null;
        int vercode = 0;
        String postUrl = UrlContanier.settingurl;
        String ReqMessageHeadTag = ReqMessageHead.useReqMessageHead("CheckVersionInfo");
        // The body carries curVerCode along with fixed client fields and is serialized to JSON. If
        // serialization fails, the body stays null and the post is still sent.
        ReqNewestVersion reqnew = new ReqNewestVersion("newwanbuand", 1, -1, curVerCode);
        String ReqMessageBodyY = null;
        try {
            ReqMessageBodyY = JsonUtil.serialize(reqnew);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent as two form fields, ReqMessageHead and ReqMessageBody, posted as
        // UTF-8.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("ReqMessageHead", ReqMessageHeadTag));
        params.add(new BasicNameValuePair("ReqMessageBody", ReqMessageBodyY));
        try {
            result = HttpUtil.httpPost(postUrl, params, "UTF-8");
        } catch (Exception e) {
            // A failed post is only logged; result stays null and the method returns 0.
            Log.e("获取版本号异常", e.getMessage());
        }
        //获取到请求数据后，
        if (null != result && result.indexOf("},{") >= 0) {
            // The reply is a head object and a body object joined by },{ and doubling the braces
            // keeps each piece whole after the split. For example, {"a":1},{"b":2} becomes
            // {"a":1}},{{"b":2}, which splits into {"a":1} and {"b":2}.
            result = result.replace("},{", "}},{{");
            String[] b = result.split("\\},\\{");//分开 头部 和 内容
            // b[0] is the head, and its rcode decides whether b[1] is parsed as the version body.
            RespMessageHead respMessageHead = JsonUtil.deserialize(b[0], RespMessageHead.class, null);
            String r = respMessageHead.getRcode();
            if ("0000".equals(r)) {//如果为0000 就是返回的正常内容，开始解析。
                RespNewestVersion respNew = JsonUtil.deserialize(b[1], RespNewestVersion.class, null);
                vercode = respNew.getVersioncode();//获取服务器版本号
                AppUpdateUtil.newVerName = respNew.getVersionname();//获取版本名
                AppUpdateUtil.upgradeurl = respNew.getAppurl();
                AppUpdateUtil.updatelog = respNew.getUpdatelog();
            }
        }
        return vercode;
    }

}

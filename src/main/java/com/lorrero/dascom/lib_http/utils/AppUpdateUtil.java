/*
 * Checks the server for a newer app version and shows the upgrade and download dialogs. The
 * constructor stores the activity and handler in static fields, then starts a one-second Timer and
 * a worker thread. The thread posts a form request, parses a "head},{body" response into static
 * version fields, and sends the handler a message whose data holds updatecode=1 when the server
 * code is higher. doNewVersionUpdate later reads the static updatelog, upgradeurl and activity to
 * build the dialogs, so it depends on a check having run first.
 */
package com.lorrero.dascom.lib_http.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.widget.DownloadDialog;
import com.lorrero.dascom.lib_base.widget.UpdateDialog;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.RespMessageHead;
import com.lorrero.dascom.lib_http.temp4http.entity.ReqNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.entity.RespNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;
import com.lorrero.dascom.standin.BackendRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * 检查版本
 *
 */

public class AppUpdateUtil implements Runnable {
    /**
     * This is the server version code. 0 means no newer version was found, because run compares it
     * against the installed code.
     */
    public int newVerCode = 0;

    public static String newVerName = "";
    int verCode = 0;
    static String verName;

    /**
     * Seconds the check may run before the timer starts interrupting the worker thread.
     */
    private final int waitTime;
    private int passedTime;
    private Timer timer;

    private Thread thread;
    /**
     * Static, so each constructor call replaces the handler used by every instance.
     */
    private static Handler handler;

    private static DownloadDialog downloadDialog;

    /**
     * 更新下载地址
     */
    public static String upgradeurl = "";


    /**
     * 更新日志
     */
    public static String updatelog = "";

    public AppUpdateUtil(Activity activity, boolean checkUpdte, Handler aHandler) {
        this.checkupdate = checkUpdte;
        this.activity = activity;
        verName = Config.getVerName(activity);
        handler = aHandler;

        // 检查更新的超时时间，默认：2秒
        waitTime = 2;
        // Counts timer ticks and is changed only on the Timer thread.
        passedTime = 0;

        TimerTask task = new TimerTask() {
            public void run() {
                timeListener();
            }
        };
        timer = new Timer();
        // Fires after 5 ms and then every 1000 ms. Ticks at about 5, 1005 and 2005 ms raise
        // passedTime to 1, 2 and 3, and the third tick exceeds waitTime 2 and interrupts the
        // thread.
        timer.schedule(task, 5, 1000);

        thread = new Thread(this);
        thread.start();
    }

    /**
     * passedTime is clamped back to waitTime, so every later tick interrupts the thread again
     * until the timer is cancelled.
     */
    private void timeListener() {
        passedTime++;
        if (passedTime > waitTime) {
            passedTime = waitTime;
            thread.interrupt();
        }
    }

    private static boolean checkupdate;
    /**
     * Public and static, set by the constructor; doNewVersionUpdate builds its dialogs on this
     * activity.
     */
    public static Activity activity;

    //更新日志换行
    private static final String lineBreak = "；";
    private static final String lineBreak1 = "~";

    @Override
    public void run() {
        try {
            getServerVerCode();
            Bundle bundle = new Bundle();

            // The installed code is read here into a local, and the message is sent only when the
            // server code is strictly higher.
            int verCode = Config.getVerCode(activity, activity.getPackageName());
            Message msg = handler.obtainMessage();
            // When the server is not newer, or the check failed, the handler gets no message, so
            // callers cannot tell "up to date" from failure.
            if (newVerCode > verCode) {
                bundle.putInt("updatecode", 1);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
            // cancel also runs in finally; calling Timer.cancel twice has no further effect.
            timer.cancel();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            timer.cancel();
        }
    }

    public void getServerVerCode() throws InterruptedException {
        RespNewestVersion jsonnewestversion = null;
        String REQUEST_URL = UrlContanier.settingurl;
        int curvc = Config.getVerCode(activity, activity.getPackageName());
        String aReqHead = ReqMessageHead
                .useReqMessageHead("CheckVersionInfo");
        // Every argument is fixed except the installed version code.
        ReqNewestVersion requpdate = new ReqNewestVersion("newwanbuand", 1, -1, curvc);
        // *********转换成json********
        String json = "";
        // If serialization fails, apreqbody stays null and is still added as the body parameter.
        String apreqbody = null;
        try {
            json = JsonUtil.serialize(requpdate);
            apreqbody = json;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The form carries two fields, ReqMessageHead and ReqMessageBody, URL-encoded as UTF-8.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("ReqMessageHead",
                aReqHead));
        params.add(new BasicNameValuePair("ReqMessageBody",
                apreqbody));

        HttpResponse httpResponse = null;
        String resp = null;
        HttpClient client = null;
        try {

            HttpPost httppost = new HttpPost(REQUEST_URL);
            httppost.addHeader("clientVersion",
                    Config.CLIENTVERSION);
            httppost.addHeader("clientName", "iLorreroAndroid_");
            httppost.addHeader("accessToken", Config.ACCESSTOKEN);
            httppost.addHeader("version", "1.0");
            httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            client = BackendRedirect.route(new DefaultHttpClient());

            // Connect and read timeouts are 15 seconds each.
            client.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
            client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
                    15 * 1000);
            httpResponse = client.execute(httppost);
            // A non-200 status or any exception leaves resp null, which later sets newVerCode to
            // 0.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                resp = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (client != null) {
                // Runs in finally so connections are released after failures too.
                client.getConnectionManager().shutdown();
            }
        }
        // The response is a header object, a comma, then a body object.
        // {"rcode":"0000"},{"versioncode":5} becomes {"rcode":"0000"}},{{"versioncode":5} and
        // splits into {"rcode":"0000"} and {"versioncode":5}, each with its braces restored. Only
        // the first two pieces are used, so the body must not itself contain "},{".
        if (resp != null && resp.indexOf("},{") >= 0) {
            resp = resp.replace("},{", "}},{{");
            String[] msgHeadBody = resp.split("\\},\\{");
            String msgHeadStr = msgHeadBody[0];

            RespMessageHead returnHead = JsonUtil.deserialize(msgHeadStr,
                    RespMessageHead.class,
                    null);
            // A header with a non-"0000" rcode leaves every version field unchanged, whereas a
            // header that fails to parse resets newVerCode to 0.
            if (returnHead != null && ("0000").equals(returnHead.getRcode())) {

                String msgBodyStr = msgHeadBody[1];

                jsonnewestversion = JsonUtil.deserialize(msgBodyStr,
                        RespNewestVersion.class, null);
                if (jsonnewestversion != null) {
                    newVerCode = jsonnewestversion.getVersioncode();
                    newVerName = jsonnewestversion.getVersionname();
                    upgradeurl = jsonnewestversion.getAppurl();
                    updatelog = jsonnewestversion.getUpdatelog();
                }

            } else if (returnHead == null) {
                // 响应头解析失败
                newVerCode = 0;
            }
        } else {
            newVerCode = 0;
        }
    }

    /**
     * 版本更新
     */
    public static void doNewVersionUpdate(final int updateType) {
        // Uses the static activity, so a check must have been constructed first.
        final UpdateDialog updateDialog = new UpdateDialog(activity);

        // 根据接口返回将"\n"转换成换行
        updatelog = updatelog.replace("\\n", "\n");

        updateDialog.setText(updatelog);
        // updateType==1时不可点击外部取消升级
        if (updateType == 1) {
            updateDialog.setCanceledOnTouchOutside(false);
        }

        updateDialog.setOnOtemListener(new UpdateDialog.UpdialogListener() {
            @Override
            public void setOnclickUpdate() {
                // hide, unlike dismiss, keeps updateDialog ready to show again when back is
                // pressed on the download dialog.
                updateDialog.hide();
                downloadDialog = new DownloadDialog(activity, upgradeurl);
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();
                downloadDialog.setUpdateDialog(updateDialog);
                downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // A first back press on the download dialog shows the update dialog again
                        // but returns false, so default back handling still runs for the download
                        // dialog.
                        if ((keyCode == KeyEvent.KEYCODE_BACK)
                                && (event.getRepeatCount() == 0)) {
                            // 重新弹出升级提示框
                            if (null != updateDialog) {
                                updateDialog.show();
                            }
                            return false;
                        } else {
                            return false;
                        }
                    }
                });

            }

            @Override
            public void setOnclickNoUpdate() {

                updateDialog.dismiss();

            }
        });

        updateDialog.show();

        // 屏蔽手机返回键
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // 屏蔽back键
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getRepeatCount() == 0)) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

}

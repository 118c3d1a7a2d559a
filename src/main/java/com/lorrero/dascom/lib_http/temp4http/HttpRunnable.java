/*
 * Performs one network request for a Task on whichever thread runs it and reports the result to a
 * Handler. run calls networkExchange and then processResult, which does nothing. networkExchange
 * checks connectivity and, only for Task.LORRERO_HONNER, fetches a reply using the Integer under
 * "userid" in the task's parameters. The reply, minus any leading byte-order mark, is sent as a
 * Message: what is the task ID, arg1 the outcome and obj the text.
 */
package com.lorrero.dascom.lib_http.temp4http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

public class HttpRunnable implements Runnable {

    private Context context;
    private Handler handle;
    private Task task;
    private String resultData = null;
    /**
     * Latest outcome written by any instance: 1 for a reply, -1 for no reply, -100 for no network.
     * Task IDs the switch does not handle leave it unchanged.
     */
    public static int CASE = 0;
    public static String timer;
    public static String allNum;
    private int taskId;

    public HttpRunnable(Context context, Handler handle, Task task) {
        super();
        this.context = context;
        this.handle = handle;
        this.task = task;
    }
    /**
     * Without a Handler the request still runs, but its result is never delivered because
     * sendMessage is skipped.
     */
    public HttpRunnable(Context context, Task task) {
        super();
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        networkExchange();
        processResult();
    }

    /**
     * 请求网络， 获得资源数据
     */
    private void networkExchange() {
        Message msg = Message.obtain();
        taskId = task.getTaskID();
        int outcome = 0;

        switch (taskId) {
            case Task.LORRERO_HONNER:		//荣誉赠送
                if (isNetworkAvailable(context)) {
                    resultData = LorreroNewApi.getLorreRoHonerInfo(context,(Integer)task.getTaskParams().get("userid"));
                    // arg1 tells the handler the request's outcome: 1 answered, -1 no answer
                    outcome = resultData == null ? -1 : 1;
                    HttpRunnable.CASE = outcome;
                    if (resultData != null) {
                        // Drops a leading U+FEFF byte-order mark so the text starts at its first
                        // real character.
                        if (resultData.startsWith("\ufeff"))
                        {
                            resultData = resultData.substring(1);
                        }
                    }

                    // A reply that is empty after stripping goes out with a null obj, while arg1
                    // stays 1.
                    if (resultData == null || "".equals(resultData)) {
                        msg.obj = null;
                    } else {
                        msg.obj = resultData;
                    }
                } else{
                    // CASE is static and shared by every HttpRunnable; arg1 carries this run's
                    // own value.
                    outcome = -100;
                    HttpRunnable.CASE = outcome;
                }
                break;
            default:
                break;
        }
        // Task IDs other than LORRERO_HONNER still send a message, with obj null.
        msg.what = taskId;
        msg.arg1 = outcome;
        if (handle != null) {
            handle.sendMessage(msg);
        }
    }

    void processResult() {
    }

    // 返回true代表有网 false代表没网
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

}

/*
 * Sends message-center requests for the logged-in user. Each method builds a head with
 * ReqMessageHead.useReqMessageHead for one action name and a JSON body holding the user id and
 * client version. It posts both as the form fields ReqMessageHead and ReqMessageBody, UTF-8
 * encoded, to UrlContanier.wanbumessage, then hands the reply to MsgUtil. The three query methods
 * run on the caller's thread and return a MessageResult, or null on an exception. setMessageRead
 * and deleteLorreRoMessage post from a background thread and then broadcast refresh_all_message on
 * the UI thread.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caltario.http.MultThreadHttpUtil;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.temp4http.utils.MsgUtil;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterUtil {

    /**
     * Shared mutable state on a singleton; the background threads started by setMessageRead and
     * deleteLorreRoMessage also write to it, so it must be reassigned before every post.
     */
    private String lorreRoMessageUrl;

    /**
     * Private so that the only instance is the one held by SingleMessageCenterUtil.
     */
    private MessageCenterUtil() {
    }

    /**
     * The holder class is loaded on the first call, so the single instance is created lazily, and
     * class initialization ensures it is created once.
     */
    public static MessageCenterUtil getInstance() {
        return SingleMessageCenterUtil.instance;
    }

    /**
     * Runs the request on the calling thread and returns the parsed result, or null if the post or
     * parsing throws; i is sent as the page number and type as the message type.
     */
    public MessageResult getLorreroAllMessage(Context context, int i, String type) {
        lorreRoMessageUrl = UrlContanier.wanbumessage;
        String clientVer = Config.getVerName(context);
        MessageResult result = null;
        try {

            String mReqHead = ReqMessageHead.useReqMessageHead("GetLorreroMsg");

            JSONObject c_json = new JSONObject();
            try {
                // A JSONException while filling the body is only printed, and the partly filled
                // body is still sent.
                c_json.put("userid",  LoginInfoSp.getInstance(context).getUserId());
                c_json.put("clientversion", clientVer);
                c_json.put("page", i);
                c_json.put("type", type);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String mReqBody = c_json.toString();

            Log.e("设置已读1  ", mReqBody);

            List<NameValuePair> values = new ArrayList<>();
            values.add(new BasicNameValuePair("ReqMessageHead", mReqHead));
            values.add(new BasicNameValuePair("ReqMessageBody", mReqBody));
            // The URL is read from the shared field assigned at the start of this method.
            String returnResource = MultThreadHttpUtil.httpPost(lorreRoMessageUrl, values, "UTF-8");
            result = MsgUtil.analysisHomeResult(returnResource);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns at once; the request, parsing and refresh broadcast all happen on a background
     * thread.
     */
    public void setMessageRead(final Context context, int featureType, String pmids, String dateline, int friendId, String type) {
        ThreadUtil.runonSubThread(() -> {
            lorreRoMessageUrl = UrlContanier.wanbumessage;
            String clientVer = Config.getVerName(context);
            try {


                String mReqHead = ReqMessageHead.useReqMessageHead("GetReadMsg");// 设置已读

                JSONObject c_json = new JSONObject();
                try {
                    c_json.put("userid", LoginInfoSp.getInstance(context).getUserId());

                    // featureType 1 marks the given pmids with their dateLine and type, 2 and 4
                    // send pmids 0, and 3 sends friendId; any other value sends only userid,
                    // featureType and clientversion.
                    if (featureType == 1) {
                        c_json.put("pmids", pmids);
                        c_json.put("dateLine", dateline);
                        c_json.put("type", type);
                    } else if (featureType == 2 || featureType == 4) {
                        c_json.put("pmids", "0");
                    } else if (featureType == 3) {
                        c_json.put("friendId", friendId);
                    }

                    c_json.put("featureType", featureType);
                    c_json.put("clientversion", clientVer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mReqBody = c_json.toString();

                Log.e("设置已读2  ", mReqBody);

                List<NameValuePair> values = new ArrayList<>();
                values.add(new BasicNameValuePair("ReqMessageHead", mReqHead));
                values.add(new BasicNameValuePair("ReqMessageBody", mReqBody));
                String returnResource = MultThreadHttpUtil.httpPost(lorreRoMessageUrl, values, "UTF-8");
                MsgUtil.analysisResult(returnResource);


                // The broadcast is posted only after the post and parse return without throwing;
                // an exception skips it. It goes through the application context rather than the
                // caller's.
                ThreadUtil.runOnUiThread(() -> {
                    //界面刷新
                    BaseApplication.getContext().sendBroadcast(new Intent("refresh_all_message"));

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same request pattern as getLorreroAllMessage, using the GetHomeData action and sending no
     * page or type.
     */
    public MessageResult homeUnreadMessage(Context context) {
        lorreRoMessageUrl = UrlContanier.wanbumessage;
        String clientVer = Config.getVerName(context);
        MessageResult result = null;
        try {

            String mReqHead = ReqMessageHead.useReqMessageHead("GetHomeData");

            JSONObject c_json = new JSONObject();
            try {
                c_json.put("userid", LoginInfoSp.getInstance(context).getUserId());

                c_json.put("clientversion", clientVer);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String mReqBody = c_json.toString();

            Log.e("设置已读2home  ", mReqBody);

            List<NameValuePair> values = new ArrayList<>();
            values.add(new BasicNameValuePair("ReqMessageHead", mReqHead));
            values.add(new BasicNameValuePair("ReqMessageBody", mReqBody));
            String returnResource = MultThreadHttpUtil.httpPost(lorreRoMessageUrl, values, "UTF-8");
            result = MsgUtil.analysisHomeResult(returnResource);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * id is sent as pmids. The work runs on a background thread and the broadcast then uses the
     * caller's context, so that context is used after this method has returned.
     */
    public void deleteLorreRoMessage(Context context, String id, String type) {
        ThreadUtil.runonSubThread(() -> {
            lorreRoMessageUrl = UrlContanier.wanbumessage;
            String clientVer = Config.getVerName(context);
            try {


                String mReqHead = ReqMessageHead.useReqMessageHead("DelMessage");

                JSONObject c_json = new JSONObject();
                try {
                    c_json.put("userid", LoginInfoSp.getInstance(context).getUserId());

                    c_json.put("pmids", id);
                    c_json.put("clientversion", clientVer);
                    c_json.put("type", type);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mReqBody = c_json.toString();

                Log.e("设置已读2home  ", mReqBody);

                List<NameValuePair> values = new ArrayList<>();
                values.add(new BasicNameValuePair("ReqMessageHead", mReqHead));
                values.add(new BasicNameValuePair("ReqMessageBody", mReqBody));
                String returnResource = MultThreadHttpUtil.httpPost(lorreRoMessageUrl, values, "UTF-8");
                MsgUtil.analysisResult(returnResource);


                ThreadUtil.runOnUiThread(() -> {
                    //界面刷新
                    context.sendBroadcast(new Intent("refresh_all_message"));

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same pattern with the GetFriendMsg action; the reply is parsed by analysisHomeResult, as in
     * the other queries.
     */
    public MessageResult friendMessage(Context context) {
        lorreRoMessageUrl =UrlContanier.wanbumessage;
        String clientVer = Config.getVerName(context);
        MessageResult result = null;
        try {

            String mReqHead = ReqMessageHead.useReqMessageHead("GetFriendMsg");

            JSONObject c_json = new JSONObject();
            try {
                c_json.put("userid",  LoginInfoSp.getInstance(context).getUserId());

                c_json.put("clientversion", clientVer);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String mReqBody = c_json.toString();

            Log.e("设置已读2friend  ", mReqBody);

            List<NameValuePair> values = new ArrayList<>();
            values.add(new BasicNameValuePair("ReqMessageHead", mReqHead));
            values.add(new BasicNameValuePair("ReqMessageBody", mReqBody));
            String returnResource = MultThreadHttpUtil.httpPost(lorreRoMessageUrl, values, "UTF-8");
            result = MsgUtil.analysisHomeResult(returnResource);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Holds the instance so that it is built only when getInstance first touches this class.
     */
    private static class SingleMessageCenterUtil{
        private static final MessageCenterUtil instance=new MessageCenterUtil();
    }
}

/*
 * Runs one fetch on its own thread. fetch posts the request, and run saves each returned message
 * through Messagedb. Only when notify was set and the list is non-empty does run send the
 * broadcasts, restricted to this app's package. A failed fetch gives null and run stops without
 * saving or broadcasting, while an empty list saves and sends nothing. ismessageInfo is static,
 * shared by all threads, and read without synchronization at the moment of broadcasting.
 */
package com.lorrero.dascom.logic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.R;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.MessageResp;
import com.lorrero.dascom.standin.BackendRedirect;
import com.lorrero.dascom.util.ReqMessageHead;
import com.lorrero.dascom.util.RespMessageHead;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the messages sent to the user since the last fetch (request "GetNewMessage"), stores
 * them as received ("IN") messages and tells the message screens: "dascom.lorrero.message.new",
 * and "dascom.lorrero.message.new.discu" with their number ("newmessageNumb") while a chat is
 * open (ismessageInfo).
 */
public class GetNewMessageThread extends Thread {

    private static final String TAG = "GetNewMessageThread";
    /** True while a chat screen is open. */
    public static boolean ismessageInfo = false;

    private final Context mContext;
    private final boolean mNotify;

    public GetNewMessageThread(Context context, boolean notify) {
        // The application context is kept when there is one, so a thread that outlives the calling
        // screen does not hold on to that screen.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mNotify = notify;
    }

    @Override
    public void run() {
        List<MessageResp> messages = fetch();
        if (messages == null) {
            return;
        }
        Messagedb db = new Messagedb(mContext);
        for (MessageResp msg : messages) {
            // Each message is saved with the direction "IN" and 0.
            db.save(msg, "IN", 0);
        }
        if (mNotify && !messages.isEmpty()) {
            mContext.sendBroadcast(new Intent("dascom.lorrero.message.new").setPackage(mContext.getPackageName()));
            if (ismessageInfo) {
                // The second broadcast carries the count; three saved messages give newmessageNumb
                // 3.
                mContext.sendBroadcast(new Intent("dascom.lorrero.message.new.discu").setPackage(mContext.getPackageName())
                        .putExtra("newmessageNumb", messages.size()));
            }
        }
    }

    /** The new messages, or null when the request fails. */
    private List<MessageResp> fetch() {
        DefaultHttpClient client = null;
        try {
            Map<String, Object> body = new HashMap<>();
            // The request body is the JSON of a one-entry map holding the logged-in user's id.
            body.put("userid", LoginUser.getInstance(mContext).getUserid());
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("ReqMessageHead", ReqMessageHead.useReqMessageHead("GetNewMessage")));
            pairs.add(new BasicNameValuePair("ReqMessageBody", JsonUtil.serialize(body)));
            // The endpoint address is read from the string resource addressmatch.
            HttpPost post = new HttpPost(mContext.getString(R.string.addressmatch));
            post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            client = BackendRedirect.route(new DefaultHttpClient());
            // Both the connect timeout and the read timeout are 15 seconds (15 * 1000 ms).
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
            client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
            HttpResponse response = client.execute(post);
            // Any status other than 200 counts as a failure and returns null, the same as an
            // exception.
            if (response.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            String json = EntityUtils.toString(response.getEntity(), "UTF-8");
            RespMessageHead head = JsonUtil.deserialize(json, RespMessageHead.class, null);
            // The head is parsed from the whole reply; a missing head, or an rcode other than
            // "0000", is also a failure.
            if (head == null || !"0000".equals(head.getRcode())) {
                return null;
            }
            // A successful reply without brackets means there are no messages, so it gives an
            // empty list rather than null.
            if (!json.contains("[") || !json.contains("]")) {
                return new ArrayList<>();
            }
            // The list is cut from the first '[' to the last ']', both included; a reply like
            // {"head":…,"body":[{…},{…}]} yields the two-element array for Gson.
            String list = json.substring(json.indexOf("["), json.lastIndexOf("]") + 1);
            return new Gson().fromJson(list, new TypeToken<List<MessageResp>>() {
            }.getType());
        } catch (Exception e) {
            Log.e(TAG, "fetch failed: " + e);
            return null;
        } finally {
            if (client != null) {
                // The connection manager is shut down on every path, including the early returns
                // and the caught exception.
                client.getConnectionManager().shutdown();
            }
        }
    }
}

package com.lorrero.dascom.wanbuapi;

import android.util.Log;

import com.lorrero.dascom.http.UrlContanier;
import com.lorrero.dascom.standin.BackendRedirect;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the microblog of competitions and teams (weibo/api.php): a group's posts page by page,
 * the comments of a post, and a new post, comment or repost. Each call returns the reply body,
 * or null when the request fails.
 */
public class LorreroWeiboApi {

    private static final String TAG = "LorreroWeiboApi";

    /** The API's address; screens set it from R.string.lorrero_weibo. */
    public static String URL = UrlContanier.lorrero_weibo;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(BackendRedirect.interceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static String post(RequestBody body) {
        Request request = new Request.Builder().url(URL).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            Log.e(TAG, "request failed: " + e);
            return null;
        }
    }

    /** One page of the posts of group qunid. */
    public static String getNewTimeLine(String mod, String code, String nickname, String password,
                                        String page, String qunid) {
        return post(new FormBody.Builder()
                .add("mod", mod).add("code", code)
                .add("username", nickname == null ? "" : nickname)
                .add("password", password == null ? "" : password)
                .add("page", page).add("qunid", qunid == null ? "" : qunid)
                .build());
    }

    /** One page of the comments of post weiboid. */
    public static String getWeiboComments(String mod, String code, String nickname, String password,
                                          String weiboid, String page) {
        return post(new FormBody.Builder()
                .add("mod", mod).add("code", code)
                .add("username", nickname == null ? "" : nickname)
                .add("password", password == null ? "" : password)
                .add("tid", weiboid == null ? "" : weiboid).add("page", page)
                .build());
    }

    /**
     * Sends a post of the given type ("qun" for a new post of group qunid, else a reply to or
     * repost of weiboid), with the picture at picPath when one is given. Returns the reply's code
     * ("200" when the post was taken), or null when the request fails.
     */
    public static String sendNewWeibo(String type, String content, String picPath, String nickname,
                                      String password, String qunid, String weiboid) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mod", "topic").addFormDataPart("code", "add")
                .addFormDataPart("type", type == null ? "" : type)
                .addFormDataPart("content", content == null ? "" : content)
                .addFormDataPart("username", nickname == null ? "" : nickname)
                .addFormDataPart("password", password == null ? "" : password)
                .addFormDataPart("qunid", qunid == null ? "" : qunid)
                .addFormDataPart("totid", weiboid == null ? "" : weiboid);
        if (picPath != null && !"".equals(picPath) && new File(picPath).exists()) {
            File pic = new File(picPath);
            body.addFormDataPart("pic", pic.getName(), RequestBody.create(pic, MediaType.parse("image/jpeg")));
        }
        String reply = post(body.build());
        if (reply == null) {
            return null;
        }
        try {
            return new JSONObject(reply).optString("code", null);
        } catch (Exception e) {
            return reply.trim();
        }
    }
}

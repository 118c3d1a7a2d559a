/*
 * Static calls to the app's backend: each method builds a URL from a UrlContanier base plus path
 * segments or form fields, sends it through HttpUtil.request or its own Apache HttpClient, and
 * returns the raw response text or a numeric code. Many methods also write the shared static
 * HttpApi.CASE: 1 when the request finished without an exception, -1 otherwise, and 119 or 120 on
 * a successful questionnaire call. That field therefore describes whichever of those methods ran
 * last. The device-command methods serialize a request object to JSON with Gson and post it next
 * to a "commond" name. The questionnaire methods also save parts of the response into the "login"
 * preferences.
 */
package com.lorrero.dascom.lib_http.temp4http;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.response.QuestionnaireResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.ChangePasswordEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientDeviceTypeInfo;
import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;
import com.lorrero.dascom.standin.BackendRedirect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and one logger, so calls keep no per-instance state; the one value
 * they share is HttpApi.CASE.
 */
public class LorreroNewApi {
    /**
     * Used only by oneClientLogin, which logs the HTTP status and any exception message through
     * it.
     */
    private static final Logger mlog = Logger.getLogger(CallBack.class);

    /**
     * Reads the weight-query values from urlparams and puts them into the URL as name/value path
     * pairs, so the map's keys and types must match these casts.
     */
    public static String getWeightJson(Context context, Map<String, Object> urlparams) {
        String responseStr = "";
        // userid is cast to Integer without unboxing, so a missing key becomes "null" in the URL.
        // The casts to long and int below unbox and throw NullPointerException before the try when
        // their key is missing.
        Integer user_id = (Integer) urlparams.get("userid");
        long starttime = (Long) urlparams.get("starttime");
        String position = (String) urlparams.get("position");
        int future = (Integer) urlparams.get("future");
        int count = (Integer) urlparams.get("count");
        // With userid 7, starttime 1000, position "a", future 0 and count 10, this builds
        // lorrero_php +
        // "MemberInfo/GetWeightData/userid/7/starttime/1000/position/a/future/0/count/10".
        String url = UrlContanier.lorrero_php + "MemberInfo/GetWeightData/" +
                "userid/" + user_id + "/starttime/" + starttime + "/position/" + position + "/future/" + future + "/count/" + count;
        Log.v("WEI", "weightUrl :" + url);
        try {
            // A request that completes sets CASE to 1 even if the body is empty. Only an exception
            // leaves responseStr as "" with CASE -1.
            responseStr = HttpUtil.request(url, null, "get");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;
    }

    /**
     * This is downloadRecipe that also sets HttpApi.CASE: 1 when answered, -1 when not. On any
     * exception it returns "".
     */
    public static String downloadRecipeSync(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.uploadjbq;
        String postJsonbody = null;//json字符串
        try {
            // Gson turns requestInfo into JSON, which travels as the ReqMessageBody form field
            // next to the command name, all sent to the uploadjbq endpoint.
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            String result = HttpUtil.request(urlpath, parameters, "post");
            // the device settings' handlers act on HttpApi.CASE 1 (answered) or -1 (no answer), as for the other requests
            HttpApi.CASE = result == null ? -1 : 1;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            return "";
        }
    }

    /**
     * Same command post as downloadRecipeSync, but it leaves HttpApi.CASE untouched. It returns
     * whatever HttpUtil.request gives, or "" on an exception.
     */
    public static String downloadRecipe(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.uploadjbq;
        String postJsonbody = null;//json字符串
        try {
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            return HttpUtil.request(urlpath, parameters, "post");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Command post to blood_url in the same shape as downloadRecipe: the JSON of requestInfo as
     * ReqMessageBody plus the commond name. It does not set HttpApi.CASE.
     */
    public static String bindPW(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.blood_url;
        String postJsonbody = null;//json字符串
        try {
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            return HttpUtil.request(urlpath, parameters, "post");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same as bindPW except that the post goes to glucose_url.
     */
    public static String bindSW(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.glucose_url;
        String postJsonbody = null;//json字符串
        try {
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            return HttpUtil.request(urlpath, parameters, "post");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same command post to uploadjbq as downloadRecipe, under a different method name. It returns
     * "" on an exception and does not touch CASE.
     */
    public static String timeSet(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.uploadjbq;
        String postJsonbody = null;//json字符串
        try {
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            return HttpUtil.request(urlpath, parameters, "post");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends a password change as a ReqMessageHead/ReqMessageBody form post with its own
     * HttpClient. It returns -1 for a non-200 status, -3 for any exception during the exchange,
     * and otherwise the server's rcode parsed as an int.
     */
    public static int changePassword(Context context, int userid, String oldPassword, String newPassword) {
        // The head string is built for the "ModPassword" operation and is sent as the first form
        // field.
        String reqMessageHead = ReqMessageHead.useReqMessageHead("ModPassword");

        ChangePasswordEntity changePasswordEntity = new ChangePasswordEntity();
        changePasswordEntity.setUserid(userid);
        String reqMessageBody = null;


        try {
            // If either password is null, neither is set, and the body then carries only the user
            // id.
            if (oldPassword != null && newPassword != null) {
                changePasswordEntity.setOldpassword(oldPassword);
                changePasswordEntity.setNewpassword(newPassword);
            }
            // If serialization throws, the error is only printed and reqMessageBody stays null,
            // but the request is still sent with that value.
            reqMessageBody = com.caltario.json.JsonUtil.serialize(changePasswordEntity);
            Log.v("xf", "修改密码reqMessageBody");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
        list.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));

        String url = UrlContanier.changepassurl;
        RespMessageHead respMessageHead;
        try {
            HttpPost post = new HttpPost(url);
            // These four headers, the same set used by the other hand-built posts in this class,
            // identify the client and carry the stored access token.
            post.addHeader("clientVersion", Config.CLIENTVERSION);
            post.addHeader("clientName", "iLorreroAndroid_");
            post.addHeader("accessToken", Config.ACCESSTOKEN);
            post.addHeader("version", "1.0");
            HttpEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
            post.setEntity(entity);
            // The DefaultHttpClient is passed through BackendRedirect.route, and the client it
            // returns is the one configured and executed.
            HttpClient client = BackendRedirect.route(new DefaultHttpClient());
            HttpParams httpParameters = client.getParams();
            // Both the connection timeout and the read timeout are 15000 ms, so a stalled server
            // ends in the exception branch and -3.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
            HttpConnectionParams.setSoTimeout(httpParameters, 15000);

            HttpResponse httpResponse = client.execute(post);
            // Only 200 counts as an answer; every other status returns -1 without reading the
            // body.
            if (httpResponse.getStatusLine().getStatusCode() != 200) {
                return -1;
            }
            String strJson = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            // The whole JSON reply is mapped onto RespMessageHead, whose rcode becomes the return
            // value.
            respMessageHead = com.lorrero.dascom.lib_http.utils.JsonUtil.deserialize(strJson,
                    RespMessageHead.class, null);
        } catch (Exception e) {
            Log.i("abc", "exception:" + e.getMessage());
            return -3;
        }

        // This parse runs outside the try, so a missing or non-numeric rcode throws to the caller
        // instead of giving -3.
        return Integer.parseInt(respMessageHead.getRcode());
    }

    /**
     * Posts the command and serialized requestInfo to blood_url, the same target and shape as
     * bindPW. It returns "" on an exception and leaves CASE alone.
     */
    public static String Unbind(Context context, Object requestInfo, String commond) {
        String urlpath = UrlContanier.blood_url;
        String postJsonbody = null;//json字符串
        try {
            postJsonbody = JsonUtil.GsonString(requestInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", commond);
            parameters.put("ReqMessageBody", postJsonbody);
            return HttpUtil.request(urlpath, parameters, "post");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCityList(Context context, String commond) {
        String responseStr = "";
        // commond is added as a query parameter exactly as given, with no encoding step here.
        String url = UrlContanier.city_list + "?commond=" + commond;
        try {
            responseStr = HttpUtil.request(url, null, "get");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;
    }

    /**
     * Posts a comment on a blog entry as form fields taken from urlparams. It sets CASE to 1 after
     * the request returns and to -1 on an exception.
     */
    public static String commentTalk(Context context, Map<String, Object> urlparams) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Blog/comment";
        Map<String, Object> parameters = null;
        // The userid and content lookups run before the try: userid must be a non-null Integer,
        // and content must be non-null for replaceAll below.
        int userid = (Integer) urlparams.get("userid");
        String touserid = (String) urlparams.get("touserid");
        String fathercommentid = (String) urlparams.get("fathercommentid");
        String apptype = (String) urlparams.get("apptype");
        String anonymity = (String) urlparams.get("anonymity");
        String content = (String) urlparams.get("content");
        // Each space becomes %20 before sending. For example "good job" is sent as "good%20job";
        // no other character is changed.
        content = content.replaceAll(" ", "%20");
        String blogid = (String) urlparams.get("blogid");
        try {
            parameters = new HashMap<String, Object>();
            parameters.put("userid", userid);
            parameters.put("touserid", touserid);
            parameters.put("content", content);
            parameters.put("blogid", blogid);//这里是原说说ID
            parameters.put("anonymity", anonymity);
            parameters.put("apptype", apptype);
            parameters.put("fathercommentid", fathercommentid);
            responseStr = HttpUtil.request(url, parameters, "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;
    }

    /**
     * Uploads one image file as the multipart part "uploadfile". It returns the body and sets CASE
     * 1 only for a 200 status; otherwise it returns "" with CASE -1.
     */
    public static String postTalkImage(Context context, String picpath) {
        String url = UrlContanier.lorrero_php + "Blog/upImg";
        HttpClient client = null;
        HttpResponse httpResponse = null;
        HttpEntity resEntity = null;
        String s = "";
        HttpPost post = new HttpPost(url);
        post.addHeader("clientVersion", Config.CLIENTVERSION);
        post.addHeader("clientName", "iLorreroAndroid_");
        post.addHeader("accessToken", Config.ACCESSTOKEN);
        post.addHeader("version", "1.0");
        MultipartEntity entity = new MultipartEntity();
        // FileBody points at the file at picpath; the file is read when the request is executed.
        entity.addPart("uploadfile", new FileBody(new File(picpath)));
        post.setEntity(entity);
        // The client comes from HttpUtil.getNewHttpClient rather than BackendRedirect, and it gets
        // the same 15-second timeouts.
        client = HttpUtil.getNewHttpClient();
        HttpParams httpParameters = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
        HttpConnectionParams.setSoTimeout(httpParameters, 15000);
        try {
            httpResponse = client.execute(post);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                resEntity = httpResponse.getEntity();
                s = EntityUtils.toString(resEntity, "UTF-8");
                HttpApi.CASE = 1;
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection manager is shut down in finally, so it runs after the 200 return, a
            // non-200 fall-through and an exception alike.
            client.getConnectionManager().shutdown();
        }
        // Reached on a non-200 status or an exception, so s is still "" here.
        HttpApi.CASE = -1;
        return s;
    }

    /**
     * Posts a new blog entry. Every needed value is read inside the try with toString, so a
     * missing key ends in the catch with "" and CASE -1.
     */
    public static String talkPublish(Context context, Map<String, Object> urlparams) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Blog/WriteBlog/";
        Map<String, Object> parameters = null;
        try {
            String userid = urlparams.get("userid").toString();
            String text = urlparams.get("text").toString();
            String piclist = urlparams.get("piclist").toString();
            String clientVersion = urlparams.get("clientVersion").toString();
            String clientName = urlparams.get("clientName").toString();
            parameters = new HashMap<String, Object>();
            parameters.put("clientVersion", clientVersion);
            parameters.put("clientName", clientName);
            // An empty piclist leaves the "piclist" field out of the form. For example text "hi"
            // with piclist "" sends only clientVersion, clientName, text and userid.
            if (piclist == null || "".equals(piclist)) {
                parameters.put("text", text);
                parameters.put("userid", userid);
            } else {
                parameters.put("text", text);
                parameters.put("piclist", piclist);
                parameters.put("userid", userid);
            }
            responseStr = HttpUtil.request(url, parameters, "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;
    }

    /**
     * A plain GET of a caller-supplied URL. It has no try and does not set CASE, so any exception
     * from HttpUtil.request reaches the caller.
     */
    public static String getHealthData(String url) {
        return HttpUtil.request(url, null, "get");
    }

    /**
     * Asks the uploadjbq endpoint about a device type by posting the JSON of clientDeviceTypeInfo
     * under the fixed command "checkpedcertificate".
     */
    public static String getDeviceType(Context context, ClientDeviceTypeInfo clientDeviceTypeInfo) {
        String urlpath = UrlContanier.uploadjbq;
        String postJsonbody = null;
        try {
            postJsonbody = JsonUtil.GsonString(clientDeviceTypeInfo);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("commond", "checkpedcertificate");
            parameters.put("ReqMessageBody", postJsonbody);
            String response = HttpUtil.request(urlpath, parameters, "post");
            // CASE becomes 1 whenever request returns, whatever the response contains. The method
            // returns "" only when an exception was caught.
            HttpApi.CASE = 1;
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
        }
        return "";
    }

    /**
     * Posts the caller's map unchanged as form fields to Task/getTaskListNew. CASE is 1 after the
     * request returns and -1 on an exception.
     */
    public static String GetCompeteTaskList(Context context, Map<String, Object> map) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/getTaskListNew";
        try {
            responseStr = HttpUtil.request(url, map,
                    "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }

    /**
     * Same pattern as GetCompeteTaskList, but the target is Task/getQuestionNew.
     */
    public static String GetCompeteTaskList_baike(Context context, Map<String, Object> map) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/getQuestionNew";
        try {
            responseStr = HttpUtil.request(url, map,
                    "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }


    /**
     * Same pattern as GetCompeteTaskList, but the target is Task/GetSurveyNew.
     */
    public static String GetCompeteTaskList_wenjuan(Context context, Map<String, Object> map) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/GetSurveyNew";
        try {
            responseStr = HttpUtil.request(url, map,
                    "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }

    /**
     * Submits answers to Task/modifyAnswer. The list under "choice" is replaced in the caller's
     * own map with its JSON text before posting.
     */
    public static String GetCompeteTaskList_baike_submit(Context context, Map<String, Object> map) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/modifyAnswer";
        ArrayList lst = (ArrayList) map.get("choice");
        // userid is used only in the log line below, yet a missing or non-Integer value still
        // throws here, before any request is made.
        int userid = (Integer) map.get("userid");
        String choice = "";
        try {
            // If serialization throws, choice stays "" and the post still goes out with an empty
            // choice field.
            choice = JsonUtil.GsonString(lst);
            LogUtils.pInfo(LorreroNewApi.class, "百科知识" + userid + " " + choice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This overwrites the caller's map, so after the call map.get("choice") is a String, not
        // the original ArrayList.
        map.put("choice", choice);
        try {
            responseStr = HttpUtil.request(url, map,
                    "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;
    }

    /**
     * Same answer submission as the modifyAnswer variant, but it posts to Task/saveAnswer/ and
     * reads no userid.
     */
    public static String GetCompeteTaskList_wenjuan_submit(Context context, Map<String, Object> map) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/saveAnswer/";
        ArrayList lst = (ArrayList) map.get("choice");
        String choice = "";
        try {
            choice = JsonUtil.GsonString(lst);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like the other submit method, this overwrites "choice" in the caller's map with its JSON
        // string.
        map.put("choice", choice);
        try {
            responseStr = HttpUtil.request(url, map,
                    "post");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }

    /**
     * GET of Task/GetTask with the user id as a path pair; a null userid becomes "userid/null".
     */
    public static String GetCompeteTask_touchoff(Context context, Integer userid) {
        String responseStr = "";
        String url = UrlContanier.lorrero_php + "Task/GetTask/" + "userid/" + userid;
        try {
            responseStr = HttpUtil.request(url, null, "get");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }

    public static String GetGlucose_TagsData(Context context, String getTagURL, String userid) {
        String responseStr = "";
        // getTagURL is a path under lorrero_php, and the user id is appended as the final segment.
        String url = UrlContanier.lorrero_php + getTagURL + "/" + userid;
        try {
            responseStr = HttpUtil.request(url, null, "get");
            HttpApi.CASE = 1;
        } catch (Exception e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
            HttpApi.CASE = -1;
        }
        return responseStr;

    }

    /**
     * Fetches blood glucose data by GET, with the four values as path pairs. It sets no CASE and
     * has no try, so exceptions reach the caller.
     */
    public static String GetGlucose_Data(Context context, Integer userid, Long first, Integer tag, String future) {
        String result = null;
        // For userid 3, first 0, tag 1 and future "1", the path ends with
        // "MemberInfo/Bloodglucosedata/userid/3/first/0/tag/1/future/1".
        String url = UrlContanier.lorrero_php + "MemberInfo/Bloodglucosedata/" + "userid/" + userid + "/first/" + first + "/tag/" + tag + "/future/" + future;
        Log.d("血糖URL地址", url);
        result = HttpUtil.request(url, null, "get");
        return result;
    }

    /**
     * Changes the tag of one glucose record by GET; the new tag is sent as the "modifiedtag"
     * segment.
     */
    public static String GetGlucose_ModifyDataResult(Context context, Integer userid, Integer id, Integer tag) {
        String url = UrlContanier.lorrero_php + "MemberInfo/ModifyTag/" + "userid/" + userid + "/id/" + id + "/modifiedtag/" + tag;
        String result = HttpUtil.request(url, null, "get");
        // the tag picker acts on HttpApi.CASE 1 (answered) or -1 (no answer), as for the other requests
        HttpApi.CASE = result == null ? -1 : 1;
        return result;
    }

    /**
     * Sets a sport tag on a glucose record. The URL shape depends on whether an id is known.
     */
    public static String GetGlucose_ModifySportTag(Context context, Integer userid, Integer id, String recordeTime, String glucosedata, String serialnumber, Integer sporttag) {
        String url = null;
        String result = null;
        // With no id, the URL carries "id/null" plus the record time, glucose value and bound
        // serial number. With an id, it carries only id, userid and sportTag.
        if (id == null)
            url = UrlContanier.lorrero_php + "MemberInfo/modifyGlucoseTag/" + "id/" + id + "/userid/" + userid + "/sportTag/" + sporttag +
                    "/recordeTime/" + recordeTime + "/glucoseData/" + glucosedata + "/bindSerial/" + serialnumber;
        else
            url = UrlContanier.lorrero_php + "MemberInfo/modifyGlucoseTag/" + "id/" + id + "/userid/" + userid + "/sportTag/" + sporttag;
        result = HttpUtil.request(url, null, "get");
        return result;
    }

    /**
     * GET of MemberInfo/getExperAndPres for one user; it returns the raw body and does not set
     * CASE.
     */
    public static String getLorreRoHonerInfo(Context context, Integer userid) {
        String url = UrlContanier.lorrero_php + "MemberInfo/getExperAndPres/" + "userid/" + userid;
        String result = HttpUtil.request(url, null, "get");
        return result;
    }

    /**
     * Unlike most calls here, this one builds on lorrero_contribute_show rather than lorrero_php,
     * with userid and vid as path pairs.
     */
    public static String getLorreRoContribute(Context context, String userid, String vid) {
        String url = UrlContanier.lorrero_contribute_show + "Index/Index/tougaoappbtn/userid/" + userid + "/vid/" + vid;
        String result = HttpUtil.request(url, null, "get");
        return result;
    }

    public static String getLorreRoDiscuss(Context context, Integer userid, String vid, String cid, String content) {
        // Although this is sent as "post", all values, including the free-text content, are put
        // into the URL path and no form fields are passed.
        String url = UrlContanier.lorrero_contribute_show + "Index/Index/AppComment/userid/" + userid + "/vid/" + vid + "/cid/" + cid + "/content/" + content;
        String result = HttpUtil.request(url, null, "post");
        return result;
    }

    public static String getLorreRoComment(Context context, String userid, String vid, String cid) {
        // The access token saved under "login"/"access_token" in preferences is appended as the
        // last path segment. The given default is used when none is stored.
        String url = UrlContanier.lorrero_contribute_show + "Index/Index/productionvote/userid/" + userid + "/vid/" + vid + "/cid/" + cid + "/" + PreferenceHelper.get(context, "login", "access_token", "");
        String result = HttpUtil.request(url, null, "get");
        return result;
    }

    /**
     * Posts six string fields to AppVoteSubmit as form parameters. It has no try and does not set
     * CASE.
     */
    public static String getLorreRoArticle(Context context, String userid, String vid, String themeName, String description, String timestamp, String isblog) {
        String url = UrlContanier.lorrero_contribute_show + "Index/Index/AppVoteSubmit/";
        Map<String, Object> parameters = null;
        parameters = new HashMap<String, Object>();
        parameters.put("userid", userid);
        parameters.put("vid", vid);
        parameters.put("themeName", themeName);
        parameters.put("description", description);
        parameters.put("timestamp", timestamp);
        parameters.put("isblog", isblog);
        String result = HttpUtil.request(url, parameters, "post");
        return result;
    }

    public static String getreceiveChum(Context context, Integer uid, Integer fid) {
        // GET of Friend/DelChum with uid and fid as path pairs; the raw response is returned
        // unchanged.
        String url = UrlContanier.lorrero_php + "Friend/DelChum/" + "uid/" + uid + "/fid/" + fid;
        String result = HttpUtil.request(url, null, "get");
        return result;
    }


    /**
     * GET of MemberInfo/getFlower for one user; it returns the raw body and does not touch CASE.
     */
    public static String getLorreRoFlowerInfo(Context context, Integer userid) {
        String url = UrlContanier.lorrero_php + "MemberInfo/getFlower/" + "userid/" + userid;
        String result = HttpUtil.request(url, null, "get");
        return result;
    }

    // 绑定推送客户端和用户ID
    public static String addBindClientIdTask(Context context, int userid, String clientid, int pushtype, int iconbadge) {
        // -1:表示网络异常 -100：表示请求出错
        try {
            // The push-binding endpoint lives under em_url, not lorrero_php.
            String url = UrlContanier.em_url + "/users/getuiClientId";
            //此处防止有些平板没有网络
            if (HttpApi.isNetworkAvailable(context)) {
                HttpPost post = new HttpPost(url);
                post.addHeader("clientVersion", Config.CLIENTVERSION);
                post.addHeader("clientName", "iLorreroAndroid_");
                post.addHeader("accessToken", Config.ACCESSTOKEN);
                post.addHeader("version", "1.0");
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                list.add(new BasicNameValuePair("userid", String.valueOf(userid)));
                list.add(new BasicNameValuePair("clientid", clientid));
                list.add(new BasicNameValuePair("pushtype", String.valueOf(pushtype)));
                list.add(new BasicNameValuePair("iconbadge", String.valueOf(iconbadge)));
                // The four fields are sent as a UTF-8 form body; the int values are turned into
                // their decimal strings first.
                HttpEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
                post.setEntity(entity);
                HttpClient client = BackendRedirect.route(new DefaultHttpClient());
                HttpParams httpParameters = client.getParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
                HttpConnectionParams.setSoTimeout(httpParameters, 15000);
                HttpResponse httpResponse = client.execute(post);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    // On 200 the body must be a JSON object whose "clientid" is a string. A parse
                    // error or a non-string value ends in the catch, and the method then returns
                    // "".
                    String res = EntityUtils.toString(httpResponse.getEntity());
                    JSONObject obj = new JSONObject(res);
                    String clientId = (String) obj.get("clientid");
                    return clientId;
                } else {
                    return "-100";
                }
            }else{
                return "-1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取未处理的问卷的数量
     */
    public static String getQuestionnaireUnfinishedNum(Context mContext, int userid) {
        // Asks how many questionnaires are still open for the user. On success it stores that
        // count and a reworked time string in the "login" preferences and sets CASE 120.
        String url = UrlContanier.questionnaire_unfinished + "userid/" + userid;
        // This starts at -1 and changes only on a "0000" reply, so any failure returns the string
        // "-1".
        int repeatQuestionnaireNum = -1;
        try {
            String responseString = HttpUtil.request(url, null, "get");
            if (responseString != null && !responseString.equals("")) {
                JSONObject json = new JSONObject(responseString.toString());
                String code = json.optString("code");
                // Any code other than "0000", or an empty or null response, sets CASE to -1 and
                // leaves the stored values unchanged.
                if ("0000".equals(code)) {
                    HttpApi.CASE = 120;
                    JSONObject info = json.optJSONObject("data");
                    repeatQuestionnaireNum = (Integer) info.opt("num");
                    PreferenceHelper.put(mContext, "login", "unfinishedNum", repeatQuestionnaireNum + "");
                    // The "T" is replaced by a space and ".000" is removed, so a value shaped like
                    // "dayThh:mm:ss.000" is stored as "day hh:mm:ss".
                    String time = info.optString("time").replace("T", " ");
                    time = time.replace(".000", "");
                    PreferenceHelper.put(mContext, "login", "questionnaireTime", time);
                } else {
                    HttpApi.CASE = -1;
                }
            } else {
                HttpApi.CASE = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
        }
        return repeatQuestionnaireNum + "";
    }

    /**
     * 获取问卷列表
     */
    public static List<QuestionnaireResponse> getQuestionnaireList(Context mContext, int userid, int page) {
        // The page number goes into the URL as a path pair; for userid 5 and page 2 the URL ends
        // with "userid/5/page/2".
        String url = UrlContanier.questionnaire_list + "userid/" + userid + "/page/" + page;
        List<QuestionnaireResponse> data = new ArrayList<>();
        try {
            String responseString = HttpUtil.request(url, null, "get");
            if (responseString != null && !responseString.equals("")) {
                JSONObject json = new JSONObject(responseString.toString());
                String code = json.optString("code");
                // pagestatus is read before the code check, but it is saved only on a "0000"
                // reply, together with the "status" value.
                int pagestatus = json.optInt("pagestatus");
                if ("0000".equals(code)) {
                    PreferenceHelper.put(mContext, "login", "userQuestionStatus", json.optInt("status"));
                    PreferenceHelper.put(mContext, "login", "pagestatus", pagestatus);
                    HttpApi.CASE = 119;
                    // The "data" array is turned back into its JSON text and then deserialized
                    // into a list of QuestionnaireResponse items.
                    String str = json.optJSONArray("data") + "";
                    data = com.caltario.json.JsonUtil.deserialize(str, ArrayList.class, QuestionnaireResponse.class);
                    // Every successful call adds one to the stored "questionnairePage", counting
                    // from 1 when nothing is stored, whatever page was asked for.
                    int page_ = PreferenceHelper.get(mContext, "login", "questionnairePage", 1);
                    PreferenceHelper.put(mContext, "login", "questionnairePage", page_ + 1);
                } else {
                    HttpApi.CASE = -1;
                }
            } else {
                HttpApi.CASE = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HttpApi.CASE = -1;
        }
        // The list stays empty on every failure path; callers can tell success from failure only
        // by CASE 119 against -1.
        return data;
    }

    /**
     * Posts userid and clientid to oneclient_login and returns the reply's integer "loginout" on a
     * 200 status. It returns -100 for another status and -1 when there is no network or an
     * exception occurs.
     */
    public static int oneClientLogin(Context context, int userid, String clientid) {
        String url = UrlContanier.oneclient_login;
        try {
            //此处防止有些平板没有网络
            if (HttpApi.isNetworkAvailable(context)) {
                HttpPost post = new HttpPost(url);
                post.addHeader("clientVersion", Config.CLIENTVERSION);
                post.addHeader("clientName", "iLorreroAndroid_");
                post.addHeader("accessToken", Config.ACCESSTOKEN);
                post.addHeader("version", "1.0");
                List<NameValuePair> list = new ArrayList<NameValuePair>();
                list.add(new BasicNameValuePair("userid", String.valueOf(userid)));
                list.add(new BasicNameValuePair("clientid", clientid));
                HttpEntity entity = new UrlEncodedFormEntity(list, HTTP.UTF_8);
                post.setEntity(entity);
                HttpClient client = BackendRedirect.route(new DefaultHttpClient());
                HttpParams httpParameters = client.getParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
                HttpConnectionParams.setSoTimeout(httpParameters, 15000);
                HttpResponse httpResponse = client.execute(post);
                // The status code is logged through mlog before it is checked, so non-200 replies
                // can also be seen in the log.
                mlog.info("LorreroNewApi  httpResponse.getStatusLine().getStatusCode()： " + httpResponse.getStatusLine().getStatusCode());
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String res = EntityUtils.toString(httpResponse.getEntity());
                    JSONObject obj = new JSONObject(res);
                    // "loginout" must be a JSON integer; any other type throws ClassCastException,
                    // which is caught and gives -1.
                    int loginout = (Integer) obj.get("loginout");
                    return loginout;
                } else {
                    return -100;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            Log.e("devlog", "Exception =" + e.getMessage());
            mlog.info("LorreroNewApi  Exception = " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }
}

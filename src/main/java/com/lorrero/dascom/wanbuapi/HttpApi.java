/*
 * Runs one numbered server request on a background thread and reports the outcome to an Android
 * Handler. run calls networkExchange, which reads the Task's ID and parameter map, calls the
 * matching LorreroApi, LorreroNewApi or LorreroWeiboApi method, and usually turns the reply into
 * an entity with JsonUtil, Gson, org.json or DataAnalyzer. Some IDs also rewrite local stores
 * before answering: friends, actives, weibo posts and day steps. Every request ends in one
 * Message: what holds the task ID, obj holds the result, and arg1 holds the static CASE status
 * unless the case set arg1 itself. getRespUserLogin parses login replies and sets CASE, and
 * isNetworkAvailable gates many cases before any request is made.
 */
package com.lorrero.dascom.wanbuapi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrero.dascom.R;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.MyActivesDB;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.db.LorreroDayStepDB;
import com.lorrero.dascom.db.WeiboListdb;
import com.lorrero.dascom.discovery.entity.IBeaconResultEntity;
import com.lorrero.dascom.discovery.entity.IbeaconRequestEntity;
import com.lorrero.dascom.discovery.nearbyroad.activity.NearbyRoadItemActivity;
import com.lorrero.dascom.entity.AddFriend;
import com.lorrero.dascom.entity.CardMember;
import com.lorrero.dascom.entity.ChildrenDivision;
import com.lorrero.dascom.entity.CompetCard;
import com.lorrero.dascom.entity.CompetMember;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.RecipeDataUpload;
import com.lorrero.dascom.entity.UserDayStepData;
import com.lorrero.dascom.entity.UserExit;
import com.lorrero.dascom.entity.UserLogin;
import com.lorrero.dascom.entity.UserRegister;
import com.lorrero.dascom.entity.UserStatData;
import com.lorrero.dascom.entity.LorreroDayStep;
import com.lorrero.dascom.entity.WeiboList;
import com.lorrero.dascom.entity.cardCompetion;
import com.lorrero.dascom.entity.circleOrCom;
import com.lorrero.dascom.entity.myselfwanbudata;
import com.lorrero.dascom.entity.req.AddApplyReq;
import com.lorrero.dascom.entity.req.BindPW;
import com.lorrero.dascom.entity.req.ClientDeviceTypeInfo;
import com.lorrero.dascom.entity.req.ClientIdTaskReq;
import com.lorrero.dascom.entity.req.CompetGroupRankReq;
import com.lorrero.dascom.entity.req.CompetInviteVali;
import com.lorrero.dascom.entity.req.CompeteUserRankReq;
import com.lorrero.dascom.entity.req.DeleteFriendReq;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.req.MyActiveReq;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.req.SearchUser;
import com.lorrero.dascom.entity.req.UnBindDriver;
import com.lorrero.dascom.entity.req.UserDayStepReq;
import com.lorrero.dascom.entity.req.UserStatDataReq;
import com.lorrero.dascom.entity.resp.ActiveSummaryResp;
import com.lorrero.dascom.entity.resp.BindPWReq;
import com.lorrero.dascom.entity.resp.CompetGroupRankResp;
import com.lorrero.dascom.entity.resp.CompeteTaskListBaikeResp;
import com.lorrero.dascom.entity.resp.CompeteTaskListResp;
import com.lorrero.dascom.entity.resp.CompeteUserRankResp;
import com.lorrero.dascom.entity.resp.MyActivesListResp;
import com.lorrero.dascom.entity.resp.MyFriendListResp;
import com.lorrero.dascom.entity.resp.NearbyRoadListResp;
import com.lorrero.dascom.entity.resp.PW_BindQuer;
import com.lorrero.dascom.entity.resp.PersonalInfoShow;
import com.lorrero.dascom.entity.resp.QuestionnaireInfo;
import com.lorrero.dascom.entity.resp.QuestionnaireTaskResp;
import com.lorrero.dascom.entity.resp.R_ClientDeviceType;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkUploadImage;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.entity.resp.UserCompeteInfo;
import com.lorrero.dascom.entity.resp.myCircleResp;
import com.lorrero.dascom.home.entity.RegionAndCircleEntity;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.logic.DataAnalyzer;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.entity.PedDataSync;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.R_SetCompRule;
import com.lorrero.dascom.upload.ble.entity.R_UserInfo;
import com.lorrero.dascom.upload.ble.entity.R_WeightBind;
import com.lorrero.dascom.upload.ble.entity.R_WeightBindQuery;
import com.lorrero.dascom.upload.ble.entity.R_WeightUploadData;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncResult;
import com.lorrero.dascom.upload.ble.entity.WeightBind;
import com.lorrero.dascom.upload.ble.entity.WeightBindQuery;
import com.lorrero.dascom.upload.ble.entity.WeightUploadData;
import com.lorrero.dascom.upload.otg.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BindDing;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.GlucoseBind;
import com.lorrero.dascom.upload.otg.entity.GlucoseRegister;
import com.lorrero.dascom.upload.otg.entity.OneClientInfo;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.R_GlucoseBind;
import com.lorrero.dascom.upload.otg.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.upload.otg.entity.R_GlucoseRegister;
import com.lorrero.dascom.upload.otg.entity.R_GlucoseUploadData;
import com.lorrero.dascom.upload.otg.entity.R_TimeSet;
import com.lorrero.dascom.upload.otg.entity.R_UploadBloodData;
import com.lorrero.dascom.upload.otg.entity.SetCompRule;
import com.lorrero.dascom.upload.otg.entity.SetRecipeDate;
import com.lorrero.dascom.upload.otg.entity.TimeSet;
import com.lorrero.dascom.upload.otg.entity.UploadBloodDataM;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.upload.otg.entity.UploadGlucoseDataS;
import com.lorrero.dascom.upload.otg.entity.UserInfo;
import com.lorrero.dascom.upload.sdk.entity.HeartRateDataReq;
import com.lorrero.dascom.upload.sdk.entity.HeartRateDataResp;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.util.PreferUtils;
import com.lorrero.dascom.util.RespMessageHead;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.compete.CompeteWeiboActivity;
import com.lorrero.dascom.view.prefecture.pojo.Active;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Thread that handles a single Task: construct it with the Task, then start it, and run performs
 * the request once on that thread. The Message it sends is the only result channel; nothing is
 * returned to the caller.
 */
public class HttpApi extends Thread {
    /**
     * Status code sent back in arg1. It is static and reset to 0 at the start of each task, so a
     * case that does not set it reports 0. Values set here include
     * -100 (no network), -400 (no network for the sport queries), -1 or -2 (login reply missing or
     * without a separator), 1 (success) and 100 or 110 (request sent).
     */
    public static int CASE = 0;
    /**
     * Used for connectivity checks, for the API calls, for the local database helpers, and for the
     * broadcast and activity start in some cases.
     */
    private Context context;
    /**
     * Receives the final Message. It may be null, in which case the work and local database
     * updates still happen but nobody is told.
     */
    private Handler handler;
    /**
     * Supplies the numeric ID that selects the switch case, plus the parameter map each case reads
     * by fixed keys. A missing or wrongly typed value makes the cast or unboxing in that case
     * throw, and the exception leaves run.
     */
    private Task task;
    /**
     * Written only by cases 26 and 40, which store the raw server reply here before using it.
     */
    private String resultData;
    /**
     * Copied from the task at the start of networkExchange and later written into Message.what, so
     * the receiver can tell which request answered.
     */
    private int taskId;

    /**
     * Use this constructor whenever the caller needs the result, because only the handler given
     * here gets the Message.
     */
    public HttpApi(Context ctx, Handler handler, Task task) {
        this.context = ctx;
        this.handler = handler;
        this.task = task;
    }

    /**
     * This constructor leaves handler unset, so networkExchange sends no message at the end.
     */
    public HttpApi(Context ctx, Task task) {
        this.context = ctx;
        this.task = task;
    }

    /**
     * The work runs in a fixed order: networkExchange does the request, any storage and the
     * sending of the Message, and processResult runs last. processResult has an empty body.
     */
    @Override
    public void run() {
        networkExchange();
        processResult();
    }

    /**
     * One large switch on taskId. Each case fills mg.obj, and some also set mg.arg1, mg.arg2 or
     * CASE. After the switch the message is stamped and sent. An ID with no case still produces a
     * message, with obj null and arg1 0.
     */
    private void networkExchange() {
        // Message.obtain takes a pooled message whose fields start at zero or null. This matters
        // because the arg1 == 0 test after the switch relies on arg1 starting at 0.
        Message mg = Message.obtain();
        // CASE is reset before dispatch, so a status left by an earlier task does not leak into
        // this one.
        CASE = 0;

        taskId = task.getTaskID();
        // The cases fall into three groups. Some check the network first and report -100 when it
        // is down, some call the server unconditionally, and a few touch only local state besides
        // the call.
        switch (taskId) {
            // Full login. On success it also resets the stored login data and saves the pedometer
            // preferences. Case 1112 is a lighter variant that does neither the network check nor
            // the preference save.
            case 1: // 登陆接口
                if (isNetworkAvailable(context)) {
                    UserLogin ul = new UserLogin();
                    ul.setUsername((String) task.getTaskParams().get("username"));
                    ul.setPassword((String) task.getTaskParams().get("password"));
                    ul.setType((String) task.getTaskParams().get("type"));
                    ul.setApp_code((String) task.getTaskParams().get("appcode"));
                    ul.setApp_name((String) task.getTaskParams().get("appname"));
                    // The device type is fixed at 3 for every login this class sends.
                    ul.setDevicetype(3);
                    ul.setDevicetoken((String) task.getTaskParams().get("devicetoken"));
                    ul.setDeviceuserid((String) task.getTaskParams().get("deviceuserid"));
                    ul.setApi_key("YOUR_API_KEY");
                    ul.setApi_secretkey("YOUR_API_SECRET_KEY");
                    ul.setDeviceserial((String) task.getTaskParams().get("deviceserial"));
                    ul.setPhonemodel((String) task.getTaskParams().get("phonemodel"));
                    // systemtype is converted with toString before parsing, so the caller may
                    // store either an Integer or a numeric String. A non-numeric value throws
                    // NumberFormatException, and a missing one throws NullPointerException.
                    int systemtype = Integer.parseInt(task.getTaskParams().get("systemtype").toString());
                    ul.setSystemtype(systemtype);
                    ul.setPhonebrand((String) task.getTaskParams().get("phonebrand"));
                    // getRespUserLogin also sets CASE: 1 on success, -1 or -2 for a missing or
                    // unsplittable reply, otherwise the server's numeric code. That value reaches
                    // arg1 because this case never sets arg1.
                    String resp = LorreroApi.loginRequest(ul, this.context);
                    RespUserLogin respLogin = this.getRespUserLogin(resp);
                    // Local state is changed only after a successful login, so a failed attempt
                    // keeps the previous user's stored data.
                    if (respLogin != null) {          //登陆成功后
                        // The "login" store is cleared first, so no value from the previous
                        // account remains next to the ones saved by the following calls.
                        PreferenceHelper.clear(context, "login");   //再缓存容器中清除上次信息
                        LoginUser.getInstance(context).setPassword((String) task.getTaskParams().get("password"));
                        // 保存登录成功信息
                        SaveLogin.saveParam(context, ul.getUsername(), ul.getPassword(), respLogin.getUserid());
                        // The pedometer flag, the pedometer status and the sensitivity (converted
                        // to a String) come from the login reply and are stored for later reads.
                        PreferUtils.setPrefer(context, respLogin.getPedflag(), respLogin.getPedstatus(),
                                Double.toString(respLogin.getSensitivity()));
                    }
                    // The receiver gets the RespUserLogin on success and null otherwise, and reads
                    // arg1 to learn why it failed.
                    mg.obj = respLogin;
                } else {
                    CASE = -100;
                }
                break;

            // Trend-chart data. There is no connectivity check, so an offline call goes straight
            // to LorreroApi and obj is whatever DataAnalyzer makes of the reply.
            case 4: // 走势图交互的接口访问
                // The request object is only used to carry the userid into the API call. "userid"
                // must be an Integer, or the cast fails.
                UserStatDataReq usdq = new UserStatDataReq();
                usdq.setUserid((Integer) task.getTaskParams().get("userid"));
                String resp = LorreroApi.getUserStatData(usdq.getUserid(), context);
                UserStatData hresp = DataAnalyzer.getUserStatData(resp);
                mg.obj = hresp;
                break;

            // Step history for a date range. If the server's newest day is older than the caller's
            // last upload date, the local day-step rows for the server's range are replaced with
            // the server's values.
            case 5: // 计步详情页交互的接口访问
                UserDayStepReq udsr = new UserDayStepReq();
                // This is an unboxing cast, so a missing "userid" throws NullPointerException
                // instead of passing 0.
                int userID = (Integer) task.getTaskParams().get("userid");
                udsr.setUserid(userID);
                udsr.setStartdate((String) task.getTaskParams().get("startDate"));
                udsr.setEnddate((String) task.getTaskParams().get("endDate"));
                String dayStepResult = LorreroApi
                        .getDayStepData(udsr.getUserid(), udsr.getStartdate(), udsr.getEnddate(), context);
                // The parser returns null or an empty list when there is nothing to use, and both
                // cases skip the local update.
                List<UserDayStepData> dayStepList = DataAnalyzer.getUserDayStepData(dayStepResult);
                // The date test compares the server's last walkdate, formatted as yyyy-MM-dd, with
                // the "lastuploaddate" parameter. The rewrite happens only when DateUtil.compareTo
                // returns -1, that is, when the server's last day is earlier. Equal or later dates
                // leave the local table untouched.
                if (dayStepList != null && dayStepList.size() > 0) {
                    // 从服务器获取到的最后一条数据比本地最后一条数据旧
                    if (DateUtil.compareTo(

                            DateUtil.getDateStr(dayStepList.get(dayStepList.size() - 1).getWalkdate(), "yyyy-MM-dd"),
                            (String) task.getTaskParams().get("lastuploaddate")) == -1) {
                        // The code takes the first element's walkdate as the start of the range
                        // and the last element's as the end. So the server list is expected in
                        // ascending date order; otherwise the delete covers the wrong span.
                        LorreroDayStepDB wanbudaystep = new LorreroDayStepDB(context);
                        // 删除从服务器获取到数据的时间区间内的数据
                        wanbudaystep.deleteDayData(dayStepList.get(0).getWalkdate(),
                                dayStepList.get(dayStepList.size() - 1).getWalkdate(), userID);
                        // 更新本地数据
                        for (int i = dayStepList.size() - 1; i >= 0; i--) {
                            // Rows are inserted from the newest day back to the oldest, with the
                            // step count stored as a String and the date as yyyy-MM-dd. For a
                            // three-day list, indexes 2, 1 and 0 are saved in that order.
                            LorreroDayStep wanbudayVO = new LorreroDayStep();
                            wanbudayVO.setUserid(userID);
                            wanbudayVO.setStep(String.valueOf(dayStepList.get(i).getStepnumber()));
                            wanbudayVO.setStepDate(DateUtil.getDateStr(dayStepList.get(i).getWalkdate(), "yyyy-MM-dd"));
                            wanbudaystep.saveDayData(userID, wanbudayVO);
                        }
                    }
                    // obj carries the server list whether or not the local table was rewritten.
                    mg.obj = dayStepList;
                } else {
                    mg.obj = null;
                }

                break;

            // Registration. Any exception from the call is turned into Boolean false, so the
            // receiver sees either the API's object or false.
            case 6:// 注册功能交互接口
                UserRegister userRegiister = (UserRegister) task.getTaskParams().get("userRegister");
                try {
                    Object ob = LorreroApi.registerAccount(context, userRegiister);
                    mg.obj = ob;
                } catch (Exception e) {
                    mg.obj = false;
                }
                break;

            // Second registration call. Unlike case 6 it has no try/catch, so an exception from
            // registerAccount2 ends the thread without sending a message.
            case 7:
                UserRegister userRegister = (UserRegister) task.getTaskParams().get("userRegister");
                Object ob = LorreroApi.registerAccount2(context, userRegister);
                mg.obj = ob;
                break;

            // Friend list. The reply replaces the local lorrero_friends table, each friend gets an
            // index letter for sorting, and the answer is then read back from the local database,
            // not taken from the parsed reply.
            case 12:// 获取自己好友列表的功能
                if (isNetworkAvailable(context)) {
                    // The FriendDB helper is created before the request because it is needed both
                    // to detect new friends and to rebuild the table.
                    FriendDB friend = new FriendDB(this.context);
                    MyFriendListReq friendReq = (MyFriendListReq) task.getTaskParams().get("friendListReq");
                    String friendReqJson = null;
                    List<MyFriendListResp> friendList = null;
                    // The request object comes prebuilt from the caller under "friendListReq". Its
                    // userid is also used for the local query at the end.
                    friendReqJson = LorreroApi.getMyFriendList(this.context, friendReq);
                    // An empty reply only logs. No broadcast is sent, and obj stays null.
                    if (friendReqJson.equals("")) {
                        Log.d("yao", "获取的好友列表信息为空");
                    } else {
                        /** 修改集合信息 **/
                        friendList = DataAnalyzer.getUserFiendList(friendReqJson);
                        // The logged-in user's id decides whether this device already has friend
                        // data (isnewclient). On a device with no stored friends, nobody is
                        // flagged as new.
                        int userid = LoginUser.getInstance(context).getUserid();
                        if (!friend.isnewclient(userid) && friendList != null) {
                            for (int i = 0; i < friendList.size(); i++) {
                                MyFriendListResp friendbean = friendList.get(i);
                                // A friend not yet in the local table is marked with isnewfriend =
                                // 1 and stamped with the current time in milliseconds as addtime.
                                if (!friend.isnewfriend(friendbean.getFriendid(), friendbean.getUserid())) {
                                    friendbean.setIsnewfriend(1);
                                    friendbean.setAddtime(String.valueOf(new Date().getTime()));
                                }
                            }
                        }
                        // The whole lorrero_friends table is cleared and Config.isDataSucc set to
                        // false before the fresh list is saved, only when the reply parsed into a
                        // list; otherwise the cached friends are kept.
                        if (friendList != null) {
                            friend.delete("lorrero_friends", null, 0);
                            Config.isDataSucc = false;
                        } else {
                            Config.isDataSucc = true;
                        }
                        // Head letters are computed only for a non-empty list. An empty list still
                        // clears the table above, so the local friend list becomes empty.
                        if (friendList != null && !friendList.isEmpty()) {
                            for (int i = 0; i < friendList.size(); i++) {
                                String friendName = friendList.get(i).getFriendname();
                                String remarkName = friendList.get(i).getRemarkname();
                                // The remark name takes priority for the index letter. The friend
                                // name is used only when the remark is null or empty. When both
                                // are empty, no head letter is set.
                                if ("".equals(remarkName) || remarkName == null) {
                                    if (!"".equals(friendName) && friendName != null) {
                                        // 赋予新的字段值：
                                        friendList.get(i).setHeadChar(PingYinUtil.getPinYinHeadChar(
                                                friendName.substring(0, 1).toLowerCase()));
                                    }
                                } else {
                                    // Only the first character, lowercased, is passed to
                                    // PingYinUtil. For a remark name starting with "A", the input
                                    // is "a".
                                    friendList.get(i).setHeadChar(PingYinUtil
                                            .getPinYinHeadChar(remarkName.substring(0, 1).toLowerCase()));
                                }

                            }
                            // The whole list is saved in one call after all head letters are set,
                            // so the stored rows include them.
                            friend.saveGroup(friendList);
                        }
                        // The "dascom.lorrero.friend.update" broadcast goes out whenever the reply
                        // was non-empty, even if parsing failed and the old table was kept.
                        Intent intent = new Intent("dascom.lorrero.friend.update");
                        this.context.sendBroadcast(intent);
                        // obj is a list of row maps from the local table for the requesting user,
                        // so it reflects what was saved, not the raw server list.
                        List<Map<String, Object>> list = friend.queryFriend(friendReq.getUserid());
                        mg.obj = list;
                    }
                } else {
                    CASE = -100;
                }
                break;

            // User search by nickname or name. The parsed list goes in obj, and arg2 echoes the
            // request's start index so the receiver can tell which page arrived.
            case 14:// 搜索用户nicname,并得到该用户列表
                // 获取用手搜索 ,昵称或者名字
                SearchUser searchuser = (SearchUser) task.getTaskParams().get("searchuser");
                // 向服务器发送请求
                String searchUserJson = LorreroApi.searchUserByNickname(context, searchuser);
                // 解析获取的复合条件的集合：
                List<SearchUser> s = DataAnalyzer.getSearchUserData(searchUserJson);
                mg.obj = s;
                // arg2 is set here because arg1 is left for CASE. CASE stays 0 in this case, since
                // nothing else sets it.
                mg.arg2 = searchuser.getStartnum();
                break;
            case 15:
                // The object returned by LorreroApi.isFriend is passed through unchanged; its type
                // depends on that API.
                IsFriend isFriende = (IsFriend) task.getTaskParams().get("isFriend");
                Object isFriends = LorreroApi.isFriend(context, isFriende);
                mg.obj = isFriends;
                break;

            // Group ranking within a competition. The request runs with the activity registered
            // under "CompeteTeamRankLeft" as its context, not with this.context.
            case 22:
                CompetGroupRankReq competGroupRankReq = (CompetGroupRankReq) task.getTaskParams().get("competGroupRank");
                // arg1 marks whether a group name filter was used (1) or not (2).
                if (competGroupRankReq.getGroupname() != null && !"".equals(competGroupRankReq.getGroupname())) {
                    mg.arg1 = 1;
                    Log.d("CompetGroupRankReq", competGroupRankReq.getGroupname());
                } else {
                    mg.arg1 = 2;
                    Log.d("CompetGroupRankReq", "Group name null");
                }
                // getActivityByNameStatic supplies the Context used for this call, so the ranking
                // request depends on that activity being known to MainService.
                String myGroupRankJson = LorreroApi
                        .getMyGroupRank(MainService.getActivityByNameStatic("CompeteTeamRankLeft"), competGroupRankReq);
                JSONObject obj;
                List<CompetGroupRankResp> grouprank = null;
                // Only a non-empty reply is parsed. An empty or null reply leaves grouprank null,
                // and obj is set to null.
                if (myGroupRankJson != null && !"".equals(myGroupRankJson)) {
                    try {
                        obj = new JSONObject(myGroupRankJson);

                        // The ranking list sits under the "data" key of the reply. A missing key
                        // throws JSONException and leaves obj unset (null).
                        grouprank = DataAnalyzer.getMyCompetGroupRank(obj.getString("data"));
                        // grouprank is still strongly referenced here, so wf.get() returns the
                        // same list. obj therefore receives the list itself.
                        WeakReference<List<CompetGroupRankResp>> wf = new WeakReference<List<CompetGroupRankResp>>(
                                grouprank);
                        mg.obj = wf.get();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    mg.obj = grouprank;
                }

                break;
            // Personal ranking, built like case 22. arg1 is 1 when a username filter was supplied
            // and 2 otherwise, and the context comes from the activity
            // "CompetePersonalRankRightActivity".
            case 23:
                CompeteUserRankReq competUserRankReq = (CompeteUserRankReq) task.getTaskParams()
                        .get("competeUserRank");
                if (competUserRankReq.getUsername() != null && !"".equals(competUserRankReq.getUsername())) {
                    mg.arg1 = 1;
                    Log.d("CompetGroupRankReq", competUserRankReq.getUsername());
                } else {
                    mg.arg1 = 2;
                    Log.d("CompetGroupRankReq", "Group name null");
                }
                String competUserRankJson = LorreroApi.getCompeteUserRank(
                        MainService.getActivityByNameStatic("CompetePersonalRankRightActivity"), competUserRankReq);
                // Unlike case 22, the whole reply is given to the parser, not a "data" sub-field.
                List<CompeteUserRankResp> userrank = null;
                if (competUserRankJson != null && !"".equals(competUserRankJson)) {
                    userrank = DataAnalyzer.getMyCompetUserRank(competUserRankJson);
                    WeakReference<List<CompeteUserRankResp>> wf = new WeakReference<List<CompeteUserRankResp>>(
                            userrank);
                    mg.obj = wf.get();
                } else {
                    mg.obj = userrank;
                }
                break;
            // My competitions. A non-empty server list replaces the user's stored actives.
            // Otherwise the local rows are left as they were.
            case 26:// 竞赛点击事件交互接口
                MyActivesDB actives = new MyActivesDB(context);
                MyActiveReq activeReq = (MyActiveReq) task.getTaskParams().get("request");
                resultData = LorreroApi.getMyAcitveList(context, activeReq);
                Log.v("TAG", "竞赛：" + resultData);
                // The initial empty list is replaced by the parser's result, so obj can be null
                // when parsing yields null.
                List<MyActivesListResp> activelist = new ArrayList<MyActivesListResp>();
                activelist = DataAnalyzer.getMyActiveList(resultData);
                if (activelist != null && activelist.size() > 0) {
                    // The user's old rows are deleted before the loop saves each item, so the
                    // table ends up holding exactly the server list.
                    actives.delete(activeReq.getUserid());
                    for (MyActivesListResp item : activelist) {
                        actives.saveActives(item, activeReq.getUserid());
                    }
                }
                mg.obj = activelist;
                break;

            // Weibo timeline for one group (qunid). The server is always asked. The "checkNetWork"
            // flag then decides between caching the server list and answering from the cache.
            case 28:
                WeiboListdb wbdb = new WeiboListdb(this.context);
                String mod = (String) task.getTaskParams().get("mod");
                String code = (String) task.getTaskParams().get("code");
                String nicknameweibo = (String) task.getTaskParams().get("nickname");
                String passwordweibo = (String) task.getTaskParams().get("pass");
                // "page" must be an Integer; it is sent as a String and echoed back in arg1.
                int pageweibo = (Integer) task.getTaskParams().get("page");
                String qunidweibo = (String) task.getTaskParams().get("qunid");
                String weiboResp = LorreroWeiboApi.getNewTimeLine(mod, code, nicknameweibo, passwordweibo,
                        String.valueOf(pageweibo), qunidweibo);
                // pageCount is called once to test for null and again for the value. A non-numeric
                // count throws NumberFormatException. With no count, p_c stays 0.
                String page_count1 = DataAnalyzer.pageCount(weiboResp);
                int p_c = 0;
                if (page_count1 != null) {
                    p_c = Integer.valueOf(DataAnalyzer.pageCount(weiboResp));
                }
                LinkedList<WeiboList> weiboList = DataAnalyzer.getWeiboList(weiboResp);
                // "checkNetWork" is unboxed as a Boolean, so a missing value throws
                // NullPointerException.
                if ((boolean) task.getTaskParams().get("checkNetWork")) {
                    // With the flag true, a parsed list replaces the cached posts for this qunid;
                    // a null parse keeps the old cache.
                    if (weiboList != null) {
                        wbdb.deleteWeibo(qunidweibo);
                        for (WeiboList item : weiboList) {
                            wbdb.saveWbList(qunidweibo, item);
                        }
                    }
                } else {
                    // With the flag false, the cached rows for this qunid are preferred over the
                    // server list just fetched.
                    ArrayList<Map<String, Object>> arraylist = wbdb.getAllWeiBo(qunidweibo);
                    if (arraylist != null) {
                        WeakReference<ArrayList<Map<String, Object>>> wf = new WeakReference<ArrayList<Map<String, Object>>>(
                                arraylist);
                        mg.obj = wf.get();
                        mg.arg1 = pageweibo;
                        mg.arg2 = 1;
                        CompeteWeiboActivity.isloadlocaldata = true;
                        // This break leaves the switch, not an inner loop. The cached answer (arg2
                        // = 1, isloadlocaldata = true) is therefore kept, and the server-list
                        // assignments below are skipped.
                        break;
                    }
                }
                // This point is reached online, or offline when the cache returned null. arg2 then
                // carries the page count from the reply.
                mg.obj = weiboList;
                mg.arg1 = pageweibo;
                mg.arg2 = p_c;
                CompeteWeiboActivity.isloadlocaldata = false;
                break;
            // Accepting a friend request. The API's object is passed through as obj.
            case 31: // 接受好友请求
                AddFriend addFriend = (AddFriend) task.getTaskParams().get("acceptfriend");
                Object addFriends = LorreroApi.sendFriendRequest(context, addFriend);
                mg.obj = addFriends;
                break;
            // 竞赛邀请申请
            case 33:
                // "userid" is unboxed from an Integer; a missing value throws
                // NullPointerException.
                int userid = (Integer) task.getTaskParams().get("userid");
                Object acceptCompetInvites = LorreroApi.applyCompetInvite(context, userid);
                mg.obj = acceptCompetInvites;
                break;
            // 竞赛邀请接收
            case 34:
                AddApplyReq add = (AddApplyReq) task.getTaskParams().get("add");
                Object data = LorreroApi.applyCompetAgree(context, add);
                mg.obj = data;
                break;
            // Posting a weibo item. All values are passed as given, and the raw reply string
            // becomes obj.
            case 35:
                String typeweibo = (String) task.getTaskParams().get("sendtype");
                String nickname = (String) task.getTaskParams().get("nickname");
                String password = (String) task.getTaskParams().get("password");
                String weibocontent = (String) task.getTaskParams().get("content");
                String picPath = (String) task.getTaskParams().get("picpath");

                // qunid is built by string concatenation, so any stored type works. A missing
                // value becomes the text "null".
                String qunid = "" + task.getTaskParams().get("qunid");
                String weiboid = (String) task.getTaskParams().get("weiboid");
                String resultweibo = LorreroWeiboApi.sendNewWeibo(typeweibo, weibocontent, picPath, nickname, password,
                        qunid, weiboid);
                mg.obj = resultweibo;
                break;
            // Competition invite check. The raw reply is kept in resultData and passed on as obj.
            case 40:// 接受竞赛邀请
                CompetInviteVali vali = (CompetInviteVali) task.getTaskParams().get("req");
                resultData = LorreroApi.competeInviteVali(context, vali);
                mg.obj = resultData;
                break;
            // Deleting a friend. The API object is passed through; this case does not touch the
            // local friend table.
            case 41:// 删除用户好友
                DeleteFriendReq dreq = (DeleteFriendReq) task.getTaskParams().get("deletereq");
                Object deletefriendResp = LorreroApi.deleteFriend(context, dreq);
                mg.obj = deletefriendResp;
                break;
            // Competition description, fetched by the PHP call name "GetCompetitionDetail" with
            // the caller's Hashtable as parameters.
            case 43:// 获取竞赛说明
                String result = LorreroApi.getServerDataFromPhp(context, "GetCompetitionDetail",
                        (Hashtable) task.getTaskParams().get("request"));
                ActiveSummaryResp activeSummary = null;
                if (result != null && !"".equals(result)) {
                    try {
                        // A reply that JsonUtil cannot map ends the case with obj null, the same
                        // answer as an empty reply.
                        activeSummary = JsonUtil.deserialize(result, ActiveSummaryResp.class, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mg.obj = null;
                        break;
                    }
                }
                // Both branches end with break, so case 43 never falls into case 44.
                if (activeSummary == null) {
                    mg.obj = null;
                    break;
                } else {
                    mg.obj = activeSummary;
                    break;
                }
            // The user's zones ("group") and circles ("circle"), merged into one list with zones
            // first. The type field of each entry lets the receiver tell them apart.
            case 44: // 获取用户的专区和圈子
                ArrayList<myCircleResp> list = new ArrayList<myCircleResp>();
                ArrayList<myCircleResp> list1 = new ArrayList<myCircleResp>();
                ArrayList<myCircleResp> list2 = new ArrayList<myCircleResp>();
                // The userid comes from the "login" preferences with a default of 0, not from the
                // task parameters.
                String req = LorreroApi.GetmyCircle(context,
                        String.valueOf(PreferenceHelper.get(context, "login", "userid", 0)));
                Log.v("TAG", "获取专区和圈子的内容.." + req);
                if (req != null && !"".equals(req)) {
                    try {
                        // Both arrays are required, because getJSONArray throws when a key is
                        // missing. A reply lacking either one goes to the catch and yields null.
                        JSONObject str = new JSONObject(req);
                        // 专区
                        JSONArray arr1 = str.getJSONArray("group");
                        if (arr1 != null && arr1.length() > 0) {
                            for (int i = 0, len = arr1.length(); i < len; i++) {
                                JSONObject obj1 = arr1.getJSONObject(i);
                                myCircleResp res = new myCircleResp();
                                // Concatenating with "" turns any JSON value into its string form,
                                // so numeric ids are stored as Strings such as "12".
                                res.setGroupid("" + obj1.get("groupid"));
                                res.setGroupname("" + obj1.get("groupname"));
                                res.setLogo(obj1.getString("logo"));
                                res.setParentgroupid("" + obj1.get("parentgroupid"));
                                res.setRecommendlevel(obj1.getInt("recommendlevel"));
                                res.setUsernum(obj1.getInt("usernum"));
                                res.setActivenum(obj1.getInt("activenum"));
                                res.setType(obj1.getInt("type"));
                                list.add(res);
                            }
                            // Zones are added to list1 before circles. With 2 zones and 3 circles,
                            // indexes 0 and 1 are zones and 2 to 4 are circles.
                            list1.addAll(list);
                        }
                        // 圈子
                        JSONArray arr2 = str.getJSONArray("circle");
                        // Circle entries carry a description but no parent id, recommend level or
                        // counts, unlike zone entries.
                        if (arr2 != null && arr2.length() > 0) {
                            for (int i = 0, len = arr2.length(); i < len; i++) {
                                JSONObject obj1 = arr2.getJSONObject(i);
                                myCircleResp res = new myCircleResp();
                                res.setGroupid("" + obj1.get("groupid"));
                                res.setGroupname("" + obj1.get("groupname"));
                                res.setDescription("" + obj1.get("description"));
                                res.setLogo(obj1.getString("logo"));
                                res.setType(obj1.getInt("type"));
                                list2.add(res);
                            }
                            list1.addAll(list2);
                        }

                    } catch (Exception e) {
                        // Any parse error, including a non-integer "type" or "usernum", discards
                        // everything parsed so far and yields null.
                        e.printStackTrace();
                        mg.obj = null;
                        break;
                    }
                }
                // An empty merged list is reported as null, not as an empty list.
                if (list1.size() == 0) {
                    mg.obj = null;
                    break;
                } else {
                    mg.obj = list1;
                }
                break;
            // Logout notice to the server. obj is not set and the reply is ignored, so the
            // receiver only sees what = 45.
            case 45: // 退出登陆
                UserExit ue = new UserExit();
                ue.setDevicetoken((String) task.getTaskParams().get("devicetoken"));
                // The int cast unboxes an Integer; a missing "userid" throws NullPointerException.
                ue.setUserid((int) task.getTaskParams().get("userid"));
                LorreroApi.loginExit(ue, context);
                break;
            // Detail of one circle or zone: basic info under "groupinfo" and its events under
            // "activelist". The result is a map holding one list per key found.
            case 46:
                Map<String, Object> mData = new HashMap<String, Object>();
                ArrayList<circleOrCom> list3 = new ArrayList<circleOrCom>();
                ArrayList<cardCompetion> list6 = new ArrayList<cardCompetion>();
                String groupid = (String) task.getTaskParams().get("groupid");
                String type = (String) task.getTaskParams().get("type");
                // "groupid" and "type" must be Strings here; the type picks between zone ("1") and
                // other entries on the server side.
                String req5 = LorreroApi.GetCompetionCircle(context, groupid, type);
                if (req5 != null && !"".equals(req5)) {
                    try {
                        JSONObject str = new JSONObject(req5);
                        // 圈子或专区基本信息
                        JSONObject arr1 = str.getJSONObject("groupinfo");
                        if (arr1 != null) {
                            circleOrCom coc = new circleOrCom();
                            coc.setGroupid("" + arr1.get("groupid"));
                            coc.setGroupname("" + arr1.get("groupname"));
                            coc.setLogo("" + arr1.get("logo"));
                            coc.setDescription("" + arr1.get("description"));
                            coc.setMembernum("" + arr1.get("membernum"));
                            coc.setActivenum("" + arr1.get("activenum"));
                            coc.setMembernum("" + arr1.get("membernum"));
                            // 只有请求的是专区的时候，才去获取子圈子的个数
                            if ("1".equals(type)) {
                                // optInt returns 0 when "groupnum" is missing, so a zone without
                                // the field reports 0 sub-circles.
                                coc.setGroupnum(arr1.optInt("groupnum"));
                            }
                            coc.setVitality("" + arr1.get("vitality"));
                            coc.setMembernum("" + arr1.get("membernum"));
                            coc.setQunid(arr1.optString("qunid"));
                            list3.add(coc);
                            mData.put("groupinfo", list3);
                        }
                        // 赛事 列表
                        JSONArray arr2 = str.optJSONArray("activelist");
                        // optJSONArray makes the event list optional. Without it, the map has only
                        // "groupinfo".
                        if (arr2 != null && arr2.length() > 0) {
                            for (int i = 0, len = arr2.length(); i < len; i++) {
                                JSONObject obj1 = arr2.getJSONObject(i);
                                cardCompetion cardcom = new cardCompetion();
                                cardcom.setActiveid(obj1.optString("activeid"));
                                cardcom.setActivename("" + obj1.get("activename"));
                                cardcom.setImgurl("" + obj1.get("imgurl"));
                                cardcom.setState(obj1.getInt("state"));
                                list6.add(cardcom);
                            }
                            // The "activelist" key is added only when at least one event was
                            // parsed.
                            mData.put("activelist", list6);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error anywhere, including a missing "state", drops both parts
                        // and yields null.
                        mg.obj = null;
                        break;
                    }
                }
                // An empty map means neither part was parsed, and that is reported as null.
                if (mData.size() == 0) {
                    mg.obj = null;
                    break;
                } else {
                    mg.obj = mData;
                }
                break;
            // Sub-groups of a group. When "fromActivity" equals "ChildrenCompetionActity", a paged
            // request scoped to an "activeid" is sent instead of the plain one.
            case 47: // 获取下层分组
                ArrayList<ChildrenDivision> list4 = new ArrayList<ChildrenDivision>();
                ArrayList<ChildrenDivision> list5 = new ArrayList<ChildrenDivision>();
                String groupid2 = (String) task.getTaskParams().get("groupid");
                String fromActivity1 = (String) task.getTaskParams().get("fromActivity");
                String req1 = null;
                // The comparison uses the exact string shown, so a caller must pass that same
                // spelling to get the paged request.
                if ("ChildrenCompetionActity".equals(fromActivity1)) {
                    String activeid = (String) task.getTaskParams().get("activeid");
                    int page = (int) task.getTaskParams().get("page");
                    req1 = LorreroApi.GetChildrenDivDision1(context, groupid2, activeid, page);
                } else {
                    req1 = LorreroApi.GetChildrenDivDision(context, groupid2);
                }
                if (req1 != null && !"".equals(req1)) {
                    try {
                        JSONObject str = new JSONObject(req1);
                        // "grouplist" is required. All other fields use opt getters, so missing
                        // ones become "" or 0.
                        JSONArray arr1 = str.getJSONArray("grouplist");
                        if (arr1 != null && arr1.length() > 0) {
                            for (int i = 0, len = arr1.length(); i < len; i++) {
                                JSONObject obj1 = arr1.getJSONObject(i);
                                ChildrenDivision children = new ChildrenDivision();
                                children.setGroupid(obj1.getString("groupid"));
                                children.setParentgroupid(obj1.optString("parentgroupid"));
                                children.setGroupname(obj1.optString("groupname"));
                                children.setRecommendlevel(obj1.optString("recommendlevel"));
                                children.setLeader(obj1.optString("leader"));
                                children.setUsernum(obj1.optString("usernum"));
                                children.setLogo(obj1.optString("logo"));
                                children.setChild(obj1.optInt("child"));
                                children.setDescription(obj1.optString("description"));
                                list4.add(children);
                            }
                            list5.addAll(list4);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Failures answer with an empty String, not null, so the receiver must
                        // check obj's type before treating it as a list.
                        mg.obj = "";
                        break;
                    }
                    // A present but empty "grouplist" gives an empty list, which is different from
                    // the "" of a failed or empty reply.
                    mg.obj = list5;
                } else {
                    mg.obj = "";
                }
                break;
            // Members of a card. The parameters go through String.valueOf, so Integers and Strings
            // both work, and a missing value is sent as "null".
            case 48: // 获取参与人员

                ArrayList<CardMember> list7 = new ArrayList<CardMember>();
                ArrayList<CardMember> list8 = new ArrayList<CardMember>();

                String groupid1 = String.valueOf(task.getTaskParams().get("groupid"));
                String type1 = String.valueOf(task.getTaskParams().get("type"));
                String page1 = String.valueOf(task.getTaskParams().get("page"));
                String req3 = LorreroApi.getCardMemberNumber(context, groupid1, type1, page1);
                if (req3 != null && !"".equals(req3)) {
                    try {
                        JSONObject str = new JSONObject(req3);
                        // Each user entry is read with opt getters. Only the "userlist" key itself
                        // is required.
                        JSONArray arr1 = str.getJSONArray("userlist");
                        if (arr1 != null && arr1.length() > 0) {
                            for (int i = 0, len = arr1.length(); i < len; i++) {
                                JSONObject obj1 = arr1.getJSONObject(i);
                                CardMember cardMember = new CardMember();
                                cardMember.setNickname(obj1.optString("nickname"));
                                cardMember.setUsername(obj1.optString("username"));
                                cardMember.setRate("" + obj1.optString("rate"));
                                cardMember.setTimestamp(obj1.optString("timestamp"));
                                cardMember.setLogo(obj1.optString("logo"));
                                cardMember.setIsmanager(obj1.optInt("ismanager"));
                                cardMember.setRemarkname(obj1.optString("remarkname"));

                                list7.add(cardMember);
                            }
                            list8.addAll(list7);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // As in case 47, an error or an empty reply gives "" instead of a list.
                        mg.obj = "";
                        break;
                    }
                    mg.obj = list8;
                } else {
                    mg.obj = "";
                }
                break;
            // Competition card. The reply is a single JSON object, which is wrapped in a
            // one-element list.
            case 50: // 获取竞赛卡片
                List<CompetCard> list9 = new ArrayList<CompetCard>();
                String actived = (String) task.getTaskParams().get("activeid");
                String req4 = LorreroApi.getCompetCard(context, actived);
                JSONObject str;
                try {
                    // An empty or null reply fails here and is caught by the catch below, which
                    // answers "".
                    str = new JSONObject(req4);
                    if (str != null && !"".equals(str)) {
                        CompetCard com1 = new CompetCard();
                        com1.setActivename(str.optString("activename"));
                        com1.setDescription(str.optString("description"));
                        com1.setStarttime(str.optString("starttime"));
                        com1.setEndtime(str.optString("endtime"));
                        com1.setBelong(str.optString("belong"));
                        com1.setBelongid(str.optString("belongid"));
                        com1.setBelonglogo(str.optString("belonglogo"));
                        com1.setMembercount(str.optInt("membercount"));
                        com1.setGroupnum(str.optString("groupnum"));
                        com1.setVitality(str.optString("vitality"));
                        com1.setProcess(str.optString("process"));
                        com1.setDefaultgroupid(str.optString("defaultgroupid"));
                        // The qunid value is read from the reply key spelled "qundid"; that exact
                        // key is what the code looks up.
                        com1.setQunid(str.optString("qundid"));

                        list9.add(com1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mg.obj = "";
                    break;
                }
                // The list holds at most one card here, so this test only separates the parsed
                // case from the failed one.
                if (list9.size() > 0) {
                    mg.obj = list9;
                } else {
                    mg.obj = "";
                }

                break;
            // Participants of a competition, by activeid and page. Both must be stored as
            // Integers.
            case 51: // 查看竞赛卡片参与人数

                ArrayList<CompetMember> list10 = new ArrayList<CompetMember>();
                ArrayList<CompetMember> list11 = new ArrayList<CompetMember>();

                int activeid1 = (int) task.getTaskParams().get("activeid");
                int age = (int) task.getTaskParams().get("page");
                // The page value is held in a variable named age and passed as the page argument.
                String req6 = LorreroApi.getCompetdMemberNumber(context, activeid1, age);
                if (req6 != null && !"".equals(req6)) {
                    try {
                        JSONObject memberJson = new JSONObject(req6);
                        // Each entry contributes nickname, group name and logo; other fields of
                        // the reply are ignored.
                        JSONArray arr1 = memberJson.getJSONArray("userlist");
                        if (arr1 != null && arr1.length() > 0) {
                            for (int i = 0, len = arr1.length(); i < len; i++) {
                                JSONObject obj1 = arr1.getJSONObject(i);
                                CompetMember comdMember = new CompetMember();
                                comdMember.setNickname(obj1.optString("nickname"));
                                comdMember.setGroupname(obj1.optString("groupname"));
                                comdMember.setLogo(obj1.optString("logo"));
                                list10.add(comdMember);
                            }
                            list11.addAll(list10);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mg.obj = "";
                        break;
                    }
                    mg.obj = list11;
                } else {
                    mg.obj = "";
                }
                break;
            // Membership check for a group. The raw reply string is passed on, with null replaced
            // by "false".
            case 52:
                // 查看是否是已经加入的组
                String groupid3 = (String) task.getTaskParams().get("groupid");
                String falg = LorreroApi.GetIsMygroup(context, groupid3);
                if (falg != null) {
                    mg.obj = falg;
                } else {
                    mg.obj = "false";
                }
                break;
            case 53:// 首页个人信息获取接口
                // Home-page personal data for the logged-in user, gated on connectivity.
                if (isNetworkAvailable(context)) {
                    String result1 = LorreroApi.getMyselfLorreroData(context,
                            LoginUser.getInstance(context).getUserid());
                    myselfwanbudata wanbudata = null;
                    // A reply containing "<!DOCTYPE" is treated like an empty one, so an HTML page
                    // instead of JSON yields obj null.
                    if (result1 != null && !"".equals(result1) && !result1.contains("<!DOCTYPE")) {
                        Gson gson = new Gson();
                        // Gson maps the JSON onto myselfwanbudata by field name; fields missing in
                        // the reply keep their defaults.
                        wanbudata = gson.fromJson(result1, myselfwanbudata.class);
                        WeakReference<myselfwanbudata> wf = new WeakReference<myselfwanbudata>(wanbudata);
                        mg.obj = wf.get();
                    } else {
                        mg.obj = null;
                    }
                    // CASE is 1 whenever the network was up, even when obj is null. So arg1 = 1
                    // does not by itself mean data arrived.
                    CASE = 1;
                } else {
                    CASE = -100;
                }
                break;
            // Cases 54 to 56 forward the caller's Hashtable and return the raw reply. An empty
            // reply leaves obj null and arg1 0.
            case 54:
                if (isNetworkAvailable(context)) {
                    String result11 = LorreroApi.sendGetBloodDate(context,
                            (Hashtable) task.getTaskParams().get("request"));
                    if (result11 != null && !"".equals(result11)) {
                        mg.obj = result11;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Own basic info: the raw reply string is passed on unchanged for the receiver to
            // parse.
            case 55: // 获取自己的基本信息
                if (isNetworkAvailable(context)) {
                    String result11 = LorreroApi.setGetMyseldInfo(context,
                            (Hashtable) task.getTaskParams().get("request"));
                    if (result11 != null && !"".equals(result11)) {
                        mg.obj = result11;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // 获取用户正在参与的竞赛
            case 56:
                // Competitions the user is currently in, returned as the raw reply string.
                if (isNetworkAvailable(context)) {
                    String result11 = LorreroApi.GetMyselfActiveInfo(context,
                            (Hashtable) task.getTaskParams().get("request"));
                    if (result11 != null && !"".equals(result11)) {
                        mg.obj = result11;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // 附近的街道列表
            case 57:
                // Nearby streets for a position. userid, page and version must be Integers, and
                // lat and lng must be Doubles, or the unboxing casts fail.
                if (isNetworkAvailable(context)) {
                    String result11 = LorreroNewApi.GetNearbyRoadList(context, (int) task.getTaskParams().get("userid"),
                            (double) task.getTaskParams().get("lat"), (double) task.getTaskParams().get("lng"),
                            (int) task.getTaskParams().get("page"), (int) task.getTaskParams().get("version"));
                    // A leading U+FEFF byte order mark is removed before parsing. The same check
                    // recurs in many cases below, because JSON parsers reject that character at
                    // the start.
                    if (result11 != null && result11.startsWith("\ufeff")) {
                        result11 = result11.substring(1);
                    }
                    if (result11 != null && !"".equals(result11)) {
                        ArrayList<NearbyRoadListResp> nearbylist = new ArrayList<NearbyRoadListResp>();
                        // The reply is deserialized as an ArrayList of NearbyRoadListResp,
                        // replacing the empty list created just before.
                        nearbylist = JsonUtil.deserialize(result11, ArrayList.class, NearbyRoadListResp.class);
                        mg.obj = nearbylist;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Opens the street detail screen. The activity starts before the network test, so it
            // opens online and offline alike.
            case 58:
                Intent inet = new Intent(context, NearbyRoadItemActivity.class);
                // routeid is passed as a String extra built by concatenation, so any stored type
                // works.
                inet.putExtra("routeid", "" + task.getTaskParams().get("routeid"));
                context.startActivity(inet);
                // The what values set here are overwritten with taskId after the switch; only CASE
                // = -100 tells the receiver that the network was down.
                if (isNetworkAvailable(context)) {
                    mg.what = 0;
                } else {
                    CASE = -100;
                    mg.what = 1;
                }
                break;
            // Error-log upload. Same call and handling as case 1100; the raw reply, or null when
            // empty, goes in obj.
            case 61:
                String result2 = LorreroApi.uploadErrorMsg(context,
                        (Hashtable) task.getTaskParams().get("request"));
                try {
                    if (result2 != null && !"".equals(result2)) {
                        mg.obj = result2;
                    } else {
                        mg.obj = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mg.obj = null;
                    break;
                }
                break;
            // Glucose meter registration. CASE is set to 100 before the request, so arg1 is 100
            // even when the reply is empty and obj is null.
            case 68:// 血糖仪绑定登记
                GlucoseRegister GlucoseRegister = (GlucoseRegister) task.getTaskParams().get("GlucoseRegister");
                if (isNetworkAvailable(context)) {
                    CASE = 100;
                    String req2 = LorreroNewApi.registerSW(context, GlucoseRegister, "GlucoseRegister");
                    if (req2 != null && !"".equals(req2)) {
                        // JsonUtil maps the reply onto R_GlucoseRegister; the receiver reads the
                        // outcome fields from that object.
                        R_GlucoseRegister rbq = JsonUtil.deserialize(req2, R_GlucoseRegister.class, null);
                        mg.obj = rbq;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Fetches an advertisement by name prefix and user. A byte order mark is removed, and
            // the raw string is returned.
            case 69:
                if (isNetworkAvailable(context)) {
                    String namepre = (String) task.getTaskParams().get("namepre");
                    Integer userid1 = (Integer) task.getTaskParams().get("userid");
                    String result_ad = LorreroNewApi.getLorreroAD(context, namepre, userid1);
                    if (result_ad != null && result_ad.startsWith("\ufeff")) {
                        result_ad = result_ad.substring(1);
                    }
                    if (result_ad != null && !"".equals(result_ad)) {
                        mg.obj = result_ad;
                    } else {
                        mg.obj = null;
                    }

                } else {
                    CASE = -100;
                }
                break;
            // Like case 15, but the context for the call is the activity registered under the
            // "fromActivity" parameter.
            case 70:
                IsFriend isFriend = (IsFriend) task.getTaskParams().get("isFriend");
                Object isFriends1 = LorreroApi.isFriend(
                        MainService.getActivityByNameStatic((String) task.getTaskParams().get("fromActivity")),
                        isFriend);
                mg.obj = isFriends1;
                break;
            // Binds a push client id to the user. CASE 110 signals a non-empty reply and -110 an
            // empty one, with obj then set to "".
            case 71:
                if (isNetworkAvailable(context)) {
                    ClientIdTaskReq clientIdTaskReq = (ClientIdTaskReq) task.getTaskParams().get("clientIdTaskReq");
                    int userid2 = clientIdTaskReq.getUserid();
                    String clientid = clientIdTaskReq.getClientid();
                    int pushtype = clientIdTaskReq.getPushtype();
                    // The last argument is always 0 in this call.
                    String resp7 = LorreroNewApi.AddBindClientIdTask(context, userid2, clientid, pushtype, 0);
                    if (resp7 != null && !resp7.equals("")) {
                        CASE = 110;
                        mg.obj = resp7;
                    } else {
                        CASE = -110;
                        mg.obj = "";
                    }
                } else {
                    CASE = -100;
                }
                break;
            case 72: { // 获取问卷调查未完成数量
                // Count of unfinished questionnaires. Without network, nothing is set, so obj is
                // null and arg1 is 0, not -100.
                if (isNetworkAvailable(context)) {
                    String questionnaireInfo = LorreroNewApi.getQuestionnaireUnfinishedNum(context,
                            (Integer) task.getTaskParams().get("userid"));
                    if (questionnaireInfo != null && questionnaireInfo.startsWith("\ufeff")) {
                        questionnaireInfo = questionnaireInfo.substring(1);
                    }
                    if (questionnaireInfo != null && !"".equals(questionnaireInfo)) {
                        mg.obj = questionnaireInfo;
                    } else {
                        mg.obj = null;
                    }
                }
            }
                break;
            case 73: { // 获取问卷详细信息
                // Questionnaire list by user and page. The API already returns a parsed list,
                // which is passed through.
                if (isNetworkAvailable(context)) {
                    List<QuestionnaireInfo> questionnaireData = LorreroNewApi.getQuestionnaireList(context,
                            (Integer) task.getTaskParams().get("userid"), (Integer) task.getTaskParams().get("pages"));
                    if (questionnaireData != null && !"".equals(questionnaireData)) {
                        mg.obj = questionnaireData;
                    } else {
                        mg.obj = null;
                    }
                }
            }
                break;
            // Cases 78 and 79 return the raw reply. CASE becomes 100 only for a non-empty reply
            // that does not end in "-1", and is -400 offline.
            case 78:
                if (isNetworkAvailable(context)) {
                    String resultSport = LorreroApi.sendGetSportDate(context,
                            (Hashtable) task.getTaskParams().get("request"));
                    if (resultSport != null && !"".equals(resultSport)) {
                        // A reply ending with "-1" keeps CASE at 0, although obj still carries the
                        // string. For example, a reply "...,-1" gives arg1 0, while a reply
                        // "[...]" gives arg1 100.
                        if (!resultSport.endsWith("-1")) {
                            CASE = 100;
                        }
                    }
                    // 直接返回字符串
                    mg.obj = resultSport;
                } else {
                    CASE = -400;
                }
                break;
            // Same status rules as case 78 but through sendGetSportData.
            case 79:
                if (isNetworkAvailable(context)) {
                    String result3 = LorreroApi.sendGetSportData(context,
                            (Hashtable) task.getTaskParams().get("request"));
                    if (result3 != null && !"".equals(result3)) {
                        if (!result3.endsWith("-1")) {
                            CASE = 100;
                        }
                    }
                    // 直接返回字符串
                    mg.obj = result3;
                } else {
                    CASE = -400;
                }
                break;
            // iBeacon lookup by uid and major, both Strings, wrapped in an IbeaconRequestEntity.
            case 80:
                String uid = (String) task.getTaskParams().get("uid");
                String major = (String) task.getTaskParams().get("major");
                IbeaconRequestEntity ibeacon = new IbeaconRequestEntity(uid, major);
                String ibeaconResult = LorreroApi.getIbeaconResult(context, ibeacon);
                if (ibeaconResult == null || "".equals(ibeaconResult)) {
                    mg.obj = null;
                } else {
                    // Only a non-empty reply is mapped; null or "" gives obj null.
                    IBeaconResultEntity beaconResultEntity = JsonUtil.deserialize(ibeaconResult,
                            IBeaconResultEntity.class, null);
                    mg.obj = beaconResultEntity;
                }
                break;
            // Device usage guide by device name. The raw reply is passed through without any empty
            // check.
            case 91:
                String devicename = (String) task.getTaskParams().get("devicename");
                String guideResult = LorreroApi.getDeviceUseGuide(context, devicename);
                mg.obj = guideResult;
                break;
            // Competition info for a user. obj is always a list, possibly empty, never null from
            // this code path.
            case 106:
                String userid3 = String.valueOf(task.getTaskParams().get("userid"));
                String result6 = LorreroApi.getMessageCompeteInfo(context, userid3);
                List<UserCompeteInfo> resultList = new ArrayList<UserCompeteInfo>();
                // The literal text "null" is treated like an empty reply and leaves the empty list
                // in place.
                if (result6 != null && !"".equals(result6) && !"null".equals(result6)) {
                    try {
                        // If deserializing fails, resultList keeps the empty list created above.
                        resultList = JsonUtil.deserialize(result6, ArrayList.class, UserCompeteInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block assigns obj on both success and failure, and the
                        // assignment after the if repeats it for the skipped branch.
                        mg.obj = resultList;
                    }
                }
                mg.obj = resultList;
                break;
            // User profile by id. The reply is a JSON array, and only its first element is
            // returned.
            case 107:
                String userid5 = String.valueOf(task.getTaskParams().get("userid"));
                String result4 = LorreroApi.getMessageUserInfo(context, userid5);
                List<PersonalInfoShow> infoList = new ArrayList<PersonalInfoShow>();
                if (result4 != null && !"".equals(result4) && !"null".equals(result4)) {
                    try {
                        infoList = JsonUtil.deserialize(result4, ArrayList.class, PersonalInfoShow.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A mapping error answers null.
                        mg.obj = null;
                        break;
                    }
                }
                // JsonUtil may hand back null, which is handled before size() is called.
                if (infoList == null) {
                    mg.obj = null;
                    break;
                }
                // An empty array gives null, so obj is either a PersonalInfoShow or null.
                if (infoList.size() > 0) {
                    mg.obj = infoList.get(0);
                } else {
                    mg.obj = null;
                }
                break;
            // Reward task list. The whole parameter map is forwarded, and the reply is parsed with
            // Gson.
            case 110: // 获取奖励任务列表
                if (isNetworkAvailable(context)) {
                    String result111 = LorreroNewApi.GetCompeteTaskList(context,
                            task.getTaskParams());
                    if (result111 != null && result111.startsWith("\ufeff")) {
                        result111 = result111.substring(1);
                    }
                    if (result111 != null && !"".equals(result111)) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            // Gson throws JsonSyntaxException on malformed JSON. That case, and an
                            // empty reply, both report CASE -1 with obj null.
                            CompeteTaskListResp response = gson.fromJson(result111, CompeteTaskListResp.class);
                            mg.obj = response;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            CASE = -1;
                        }
                    } else {
                        CASE = -1;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Encyclopedia task list, parsed into CompeteTaskListBaikeResp with the same status
            // rules as case 110.
            case 112:
                if (isNetworkAvailable(context)) {
                    String result8 = LorreroNewApi.GetCompeteTaskList_baike(context,
                            task.getTaskParams());
                    if (result8 != null && result8.startsWith("\ufeff")) {
                        result8 = result8.substring(1);
                    }
                    if (result8 != null && !"".equals(result8)) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            CompeteTaskListBaikeResp response = gson.fromJson(result8, CompeteTaskListBaikeResp.class);
                            mg.obj = response;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            CASE = -1;
                        }
                    } else {
                        CASE = -1;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Submission for the encyclopedia task. The raw reply, or null when empty, is passed
            // on.
            case 113:
                if (isNetworkAvailable(context)) {
                    String result8 = LorreroNewApi.GetCompeteTaskList_baike_submit(context,
                            task.getTaskParams());
                    if (result8 != null && result8.startsWith("\ufeff")) {
                        result8 = result8.substring(1);
                    }
                    if (result8 != null && !"".equals(result8)) {
                        mg.obj = result8;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Trigger call for tasks by userid, returning the raw reply.
            case 115:
                if (isNetworkAvailable(context)) {
                    String result87 = LorreroNewApi.GetCompeteTask_touchoff(context,
                            (int) task.getTaskParams().get("userid"));
                    if (result87 != null && result87.startsWith("\ufeff")) {
                        result87 = result87.substring(1);
                    }
                    if (result87 != null && !"".equals(result87)) {
                        mg.obj = result87;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Records that a task was shared. userid and taskid are Integers and gettime is a
            // String.
            case 116:
                if (isNetworkAvailable(context)) {
                    String resultsql = LorreroNewApi.GetCompeteTaskshare_hasshared_submit(context,
                            (int) task.getTaskParams().get("userid"), (int) task.getTaskParams().get("taskid"),
                            (String) task.getTaskParams().get("gettime"));
                    if (resultsql != null && resultsql.startsWith("\ufeff")) {
                        resultsql = resultsql.substring(1);
                    }
                    if (resultsql != null && !"".equals(resultsql)) {
                        mg.obj = resultsql;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Questionnaire task list, parsed into QuestionnaireTaskResp with the same -1 handling
            // as case 110.
            case 117:
                if (isNetworkAvailable(context)) {
                    String result17 = LorreroNewApi.GetCompeteTaskList_wenjuan(context,
                            task.getTaskParams());
                    if (result17 != null && result17.startsWith("\ufeff")) {
                        result17 = result17.substring(1);
                    }
                    if (result17 != null && !"".equals(result17)) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            QuestionnaireTaskResp response = gson.fromJson(result17, QuestionnaireTaskResp.class);
                            mg.obj = response;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            CASE = -1;
                        }
                    } else {
                        CASE = -1;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Questionnaire submission; the raw reply is passed on.
            case 119:
                if (isNetworkAvailable(context)) {
                    String result19 = LorreroNewApi.GetCompeteTaskList_wenjuan_submit(context,
                            task.getTaskParams());
                    if (result19 != null && result19.startsWith("\ufeff")) {
                        result19 = result19.substring(1);
                    }
                    if (result19 != null && !"".equals(result19)) {
                        mg.obj = result19;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Glucose tag data, using the "MemberInfo" and "getTags" strings; the raw reply is
            // passed on.
            case 120:
                if (isNetworkAvailable(context)) {
                    String result120 = LorreroNewApi.GetGlucose_TagsData(context,
                            (String) task.getTaskParams().get("MemberInfo"), (String) task.getTaskParams().get("getTags"));
                    if (result120 != null && result120.startsWith("\ufeff")) {
                        result120 = result120.substring(1);
                    }
                    if (result120 != null && !"".equals(result120)) {
                        mg.obj = result120;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Glucose readings. "first" must be a Long, while "userid" and "tag" are Integers.
            case 121:
                if (isNetworkAvailable(context)) {
                    String result120 = LorreroNewApi.GetGlucose_Data(context, (Integer) task.getTaskParams().get("userid"),
                            (Long) task.getTaskParams().get("first"), (Integer) task.getTaskParams().get("tag"),
                            (String) task.getTaskParams().get("future"));
                    if (result120 != null && result120.startsWith("\ufeff")) {
                        result120 = result120.substring(1);
                    }
                    if (result120 != null && !"".equals(result120)) {
                        mg.obj = result120;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Changes the tag of one glucose record, identified by "id", to "modifiedtag".
            case 122:
                if (isNetworkAvailable(context)) {
                    String result120 = LorreroNewApi.GetGlucose_ModifyDataResult(context,
                            (Integer) task.getTaskParams().get("userid"), (Integer) task.getTaskParams().get("id"),
                            (Integer) task.getTaskParams().get("modifiedtag"));
                    if (result120 != null && result120.startsWith("\ufeff")) {
                        result120 = result120.substring(1);
                    }
                    if (result120 != null && !"".equals(result120)) {
                        mg.obj = result120;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Weight records. The whole parameter map goes to the API, and ParserUtil builds the
            // result.
            case 123:
                Map<String, Object> param = task.getTaskParams();
                String result123 = LorreroNewApi.getWeightJson(context, param);
                Log.v("WEI", "体重数据返回结果：" + result123);
                if (result123 != null && result123.length() > 0) {
                    try {
                        // A JSONException from ParserUtil leaves obj null, the same as an empty
                        // reply.
                        mg.obj = ParserUtil.parseWeightJson(result123);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mg.obj = null;
                }
                break;
            // Zone and circle info mapped onto RegionAndCircleEntity. The userid is taken from the
            // last stored login.
            case 129: // 获取专区信息
                String regionResult = LorreroApi.GetmyCircle(context, LoginDBUtil.getLastLoginUser().getUserid() + "");
                RegionAndCircleEntity regionEntity = null;
                if (regionResult != null && !regionResult.equals("")) {
                    try {
                        // On failure regionEntity stays null, so the assignment after the try also
                        // gives null.
                        regionEntity = JsonUtil.deserialize(regionResult, RegionAndCircleEntity .class, null);
                    } catch (Exception e) {
                        mg.obj = null;
                        e.printStackTrace();
                    }
                    // This assignment runs only for a non-empty reply; otherwise obj stays unset
                    // (null).
                    mg.obj = regionEntity;
                }
                break;
            // EaseMob id lookup by userid, returning the raw reply.
            case 200:// 根据用户的userid获取EMID
                if (isNetworkAvailable(context)) {
                    String result200 = LorreroNewApi.GetEaseMobID(context, (int) task.getTaskParams().get("userid"));
                    if (result200 != null && !"".equals(result200)) {
                        mg.obj = result200;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            case 201:// 获取队长申诉结果
                if (isNetworkAvailable(context)) {
                    // The API returns an int, which is boxed into an Integer in obj.
                    int result200 = LorreroNewApi.getCaptainAppeals(context, (int) task.getTaskParams().get("userid"),
                            (int) task.getTaskParams().get("activeid"));
                    mg.obj = result200;
                } else {
                    CASE = -100;
                }
                break;

            // Crash-log upload with the caller's Hashtable. Unlike most cases, there is no network
            // check.
            case 1100:// 上传手机崩溃日志到服务器。
                String result3 = LorreroApi.uploadErrorMsg(context,
                        (Hashtable) task.getTaskParams().get("request"));
                try {
                    if (result3 != null && !"".equals(result3)) {
                        mg.obj = result3;
                    } else {
                        mg.obj = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mg.obj = null;
                    break;
                }
                break;

            // Pedometer bind query. The reply is mapped onto R_BindQuer without an empty check.
            case 1101:
                if (isNetworkAvailable(context)) {
                    BindQuery bq = (BindQuery) task.getTaskParams().get("bindquery");
                    String req2 = LorreroApi.jbqNetWork(context, bq, "BindQuery");
                    R_BindQuer rbq = JsonUtil.deserialize(req2, R_BindQuer.class, null);
                    mg.obj = rbq;
                } else {
                    CASE = -100;
                }
                break;

            // Pedometer data upload. There is no network check, and the reply is mapped onto
            // R_BindQuer.
            case 1102:
                UploadData ud = (UploadData) task.getTaskParams().get("newUploadData");
                String req15 = LorreroApi.jbqNetWork(context, ud, "newUploadData");
                R_BindQuer rbq = JsonUtil.deserialize(req15, R_BindQuer.class, null);
                mg.obj = rbq;
                break;
            // Pedometer binding, handled the same way as case 1102, with the "BindDing" label.
            case 1103:
                BindDing ud2 = (BindDing) task.getTaskParams().get("BindDing");
                String req19 = LorreroApi.jbqNetWork(context, ud2, "BindDing");
                R_BindQuer rbq4 = JsonUtil.deserialize(req19, R_BindQuer.class, null);
                mg.obj = rbq4;
                break;
            // Blood pressure data upload. The reply is mapped onto R_UploadBloodData, or obj is
            // null when empty.
            case 1104:
                UploadBloodDataM uploadData = (UploadBloodDataM) task.getTaskParams().get("BloodUploadData");
                if (isNetworkAvailable(context)) {
                    String req7 = LorreroApi.bloodNetWork(context, uploadData, "BloodUploadData");
                    if (req7 != null && !"".equals(req7)) {
                        R_UploadBloodData rbq7 = JsonUtil.deserialize(req7, R_UploadBloodData.class, null);
                        mg.obj = rbq7;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Glucose data upload, read from the "uploadGlucoseDataS" parameter and sent with the
            // "GlucoseUploadData" label.
            case 1105:
                UploadGlucoseDataS uploadData1 = (UploadGlucoseDataS) task.getTaskParams().get("uploadGlucoseDataS");
                if (isNetworkAvailable(context)) {
                    String req71 = LorreroApi.glucoseNetWork(context, uploadData1, "GlucoseUploadData");
                    if (req71 != null && !"".equals(req71)) {
                        R_GlucoseUploadData rbq71 = JsonUtil.deserialize(req71, R_GlucoseUploadData.class, null);
                        mg.obj = rbq71;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Recipe download. The parameter is passed as a plain Object together with the
            // "recipeDownLoad" label.
            case 1106:// 食谱数据下载
                if (isNetworkAvailable(context)) {
                    Object recipeDownLoad = task.getTaskParams().get("recipeDownLoad");
                    String result7 = LorreroNewApi.downloadRecipe(context, recipeDownLoad, "recipeDownLoad");
                    if (result7 != null && result7.startsWith("\ufeff")) {
                        result7 = result7.substring(1);
                    }
                    if (result7 != null && !"".equals(result7)) {
                        RecipeLOEntity recipe = JsonUtil.deserialize(result7, RecipeLOEntity.class, null);
                        mg.obj = recipe;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Recipe sync. The result is RecipeSyncResult. Cases 1108, 1118 and 1119 reuse the
            // same API call with other labels.
            case 1107:// 食谱数据同步
                if (isNetworkAvailable(context)) {
                    Object recipeSync = task.getTaskParams().get("RecipeSync");
                    String result77 = LorreroNewApi.downloadRecipeSync(context, recipeSync, "RecipeSync");
                    if (result77 != null && result77.startsWith("\ufeff")) {
                        result77 = result77.substring(1);
                    }
                    if (result77 != null && !"".equals(result77)) {
                        RecipeSyncResult recipe = JsonUtil.deserialize(result77, RecipeSyncResult.class, null);
                        mg.obj = recipe;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Pedometer sync command, read from the parameter key "pebDataSync" and sent with the
            // "PedDataSync" label through downloadRecipeSync.
            case 1108:// 计步同步命令
                PedDataSync pedoSync = (PedDataSync) task.getTaskParams().get("pebDataSync");
                if (isNetworkAvailable(context)) {
                    String result8 = LorreroNewApi.downloadRecipeSync(context, pedoSync, "PedDataSync");
                    Log.e("TAG", "同步参数返回：" + result8);
                    if (result8 != null && !"".equals(result8)) {
                        R_PedDataSync rSync = JsonUtil.deserialize(result8, R_PedDataSync.class, null);
                        mg.obj = rSync;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Scale bind query without a network check. The reply is parsed with Gson.
            case 1109:
                WeightBindQuery bq9 = (WeightBindQuery) task.getTaskParams().get("bindquery");
                String req9 = LorreroApi.weightNetWork(context, bq9, "WeightQuery");
                Log.v("TAG", "体重秤绑定查询返回：" + req9);
                if (req9 != null && !req9.equals("")) {
                    Gson gson = new Gson();
                    R_WeightBindQuery rbq9 = gson.fromJson(req9, R_WeightBindQuery.class);
                    mg.obj = rbq9;
                } else {
                    // An empty reply is reported as -100, the same code used elsewhere for no
                    // network.
                    CASE = -100;
                    mg.obj = null;
                }
                break;
            // Scale binding. The reply is mapped onto R_WeightBind without an empty check.
            case 1110:
                WeightBind ud3 = (WeightBind) task.getTaskParams().get("WeightBind");
                String req10 = LorreroApi.weightNetWork(context, ud3, "WeightBind");
                R_WeightBind rbq10 = JsonUtil.deserialize(req10, R_WeightBind.class, null);
                mg.obj = rbq10;
                break;
            // Blood pressure monitor bind query. The reply is parsed with Gson into PW_BindQuer.
            case 1111:
                BaseBlood_DeviceInfo bq11 = (BaseBlood_DeviceInfo) task.getTaskParams().get("bindquery");
                if (isNetworkAvailable(context)) {
                    String req11 = LorreroApi.PWNetWork(context, bq11, "BloodQuery");
                    Log.v("TAG", "血压计器绑定查询返回：" + req11);
                    if (req11 != null && !"".equals(req11)) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        PW_BindQuer rbq11 = gson.fromJson(req11, PW_BindQuer.class);
                        mg.obj = rbq11;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;

            // Login that stores credentials but not the pedometer preferences. It sends no system
            // type or phone fields and checks no network first.
            case 1112:// 登陆，不保存计步器设置
                UserLogin ul2 = new UserLogin();
                ul2.setUsername((String) task.getTaskParams().get("username"));
                ul2.setPassword((String) task.getTaskParams().get("password"));
                ul2.setType((String) task.getTaskParams().get("type"));
                ul2.setApp_code((String) task.getTaskParams().get("appcode"));
                ul2.setApp_name((String) task.getTaskParams().get("appname"));
                ul2.setDevicetype(3);
                ul2.setDevicetoken((String) task.getTaskParams().get("devicetoken"));
                ul2.setDeviceuserid((String) task.getTaskParams().get("deviceuserid"));
                ul2.setApi_key("YOUR_API_KEY");
                ul2.setApi_secretkey("YOUR_API_SECRET_KEY");
                // Prints the deviceuserid parameter to standard output.
                System.out.println("(String) $t.getTaskParams()..." + task.getTaskParams().get("deviceuserid"));
                String resp2 = LorreroApi.loginRequest(ul2, this.context);
                RespUserLogin respLogin2 = this.getRespUserLogin(resp2);
                // As in case 1, the "login" store is cleared and the credentials are saved only on
                // success.
                if (respLogin2 != null) {
                    PreferenceHelper.clear(context, "login");   //再缓存容器中清除上次信息
                    LoginUser.getInstance(context).setPassword((String) task.getTaskParams().get("password"));
                    // 保存登录成功信息
                    SaveLogin.saveParam(context, ul2.getUsername(), ul2.getPassword(), respLogin2.getUserid());
                }
                // CASE from getRespUserLogin reaches arg1 here too, so failures carry -1, -2 or
                // the server code.
                mg.obj = respLogin2;
                break;

            // Glucose meter bind query. The reply is parsed with Gson into R_GlucoseBindQuery.
            case 1113:// 血糖仪绑定查询
                BaseGlucose_DeviceInfo bg = (BaseGlucose_DeviceInfo) task.getTaskParams().get("GlucoseBindQuery");
                if (isNetworkAvailable(context)) {
                    String req12 = LorreroApi.SWNetWork(context, bg, "GlucoseBindQuery");
                    if (req12 != null && !"".equals(req12)) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        R_GlucoseBindQuery rbq11 = gson.fromJson(req12, R_GlucoseBindQuery.class);
                        mg.obj = rbq11;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;

                }
                break;

            // Scale data upload. As in case 1109, an empty reply sets CASE -100.
            case 1114:
                WeightUploadData bq13 = (WeightUploadData) task.getTaskParams().get("WeightUploadData");
                String req13 = LorreroApi.weightNetWork(context, bq13, "WeightUploadData");
                if (req13 != null && !req13.equals("")) {
                    R_WeightUploadData rbq13 = JsonUtil.deserialize(req13, R_WeightUploadData.class, null);
                    mg.obj = rbq13;
                } else {
                    CASE = -100;
                    mg.obj = null;
                }
                break;
            // Blood pressure binding. CASE 100 is set before the request, so it marks that the
            // request was sent, not that it succeeded.
            case 1115:
                BindPW bindpw = (BindPW) task.getTaskParams().get("BindPW");
                if (isNetworkAvailable(context)) {
                    CASE = 100;
                    String req14 = LorreroNewApi.bindPW(context, bindpw, "BloodBind");
                    if (req14 != null && !"".equals(req14)) {
                        BindPWReq bindReq = JsonUtil.deserialize(req14, BindPWReq.class, null);
                        mg.obj = bindReq;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Glucose meter binding, sent with the "GlucoseBindDing" label. CASE 100 means the
            // request was sent.
            case 1116://血糖仪绑定
                GlucoseBind bindpSw = (GlucoseBind) task.getTaskParams().get("GlucoseBind");
                if (isNetworkAvailable(context)) {
                    CASE = 100;
                    String req14 = LorreroNewApi.bindSW(context, bindpSw, "GlucoseBindDing");
                    if (req14 != null && !"".equals(req14)) {
                        R_GlucoseBind bindReq = JsonUtil.deserialize(req14, R_GlucoseBind.class, null);
                        mg.obj = bindReq;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Device time sync. The reply is mapped onto R_TimeSet, and CASE 100 is set before the
            // call.
            case 1117://时间同步
                TimeSet timeSet = (TimeSet) task.getTaskParams().get("TimeSet");
                if (isNetworkAvailable(context)) {
                    CASE = 100;
                    String req14 = LorreroNewApi.timeSet(context, timeSet, "timeSet");
                    if (req14 != null && !"".equals(req14)) {
                        R_TimeSet timesetReq= JsonUtil.deserialize(req14, R_TimeSet.class, null);
                        mg.obj = timesetReq;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // User info sync through downloadRecipeSync with the "UserInfo" label.
            case 1118:
                UserInfo info = (UserInfo) task.getTaskParams().get("Info");
                if (isNetworkAvailable(context)) {
                    String result8 = LorreroNewApi.downloadRecipeSync(context, info, "UserInfo");
                    if (result8 != null && !"".equals(result8)) {
                        R_UserInfo rSync = JsonUtil.deserialize(result8, R_UserInfo.class, null);
                        mg.obj = rSync;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Competition rule setting through downloadRecipeSync with the "SetCompetionRule"
            // label.
            case 1119:
                SetCompRule compRule = (SetCompRule) task.getTaskParams().get("SetCompetionRule");
                if (isNetworkAvailable(context)) {
                    String result8 = LorreroNewApi.downloadRecipeSync(context, compRule, "SetCompetionRule");
                    if (result8 != null && !"".equals(result8)) {
                        R_SetCompRule rRule = JsonUtil.deserialize(result8, R_SetCompRule.class, null);
                        mg.obj = rRule;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Removes a blood pressure device. CASE is set to 100 after the call returns, whatever
            // the reply.
            case 1155://解绑血压硬件
                if (isNetworkAvailable(context)) {
                    UnBindDriver unbind = (UnBindDriver) task.getTaskParams().get("unbind");
                    String req20 = LorreroNewApi.Unbind(context, unbind, "BloodRemoveDevice");
                    CASE = 100;
                    if (req20 != null && !"".equals(req20)) {
                        BindPWReq bindReq = JsonUtil.deserialize(req20, BindPWReq.class, null);
                        mg.obj = bindReq;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Recipe data upload. The reply is mapped onto R_BindQuer.
            case 1156:
                RecipeDataUpload recipedata = (RecipeDataUpload) task.getTaskParams().get("recipedata");
                if (isNetworkAvailable(context)) {
                    String req18 = LorreroApi.jbqNetWork(context, recipedata, "recipeDataUpload");
                    if (req18 != null && !"".equals(req18)) {
                        R_BindQuer req17 = JsonUtil.deserialize(req18, R_BindQuer.class, null);
                        mg.obj = req17;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Sets the recipe function status, with no network or empty check.
            case 1157:
                SetRecipeDate recipe = (SetRecipeDate) task.getTaskParams().get("recipedata");
                String req16 = LorreroApi.jbqNetWork(context, recipe, "setRecipeFunStatus");
                R_BindQuer rbq14 = JsonUtil.deserialize(req16, R_BindQuer.class, null);
                mg.obj = rbq14;
                break;

            // 心率部分
            case 1201:
                // The endpoint comes from the string resource uploadHeart, not from LorreroApi.
                String url = context.getResources().getString(R.string.uploadHeart);
                HeartRateDataReq heartReq = (HeartRateDataReq) task.getTaskParams().get("UploadHeartRate");
                // The heart-rate upload goes through the generic netWork helper, using the URL
                // read above and the "UploadHeartRate" label.
                String heartstring = LorreroApi.netWork(url, heartReq, "UploadHeartRate");
                HeartRateDataResp heartResp = null;
                Gson gson31 = new Gson();
                try {
                    // Gson returns null for a null input string and throws JsonSyntaxException for
                    // malformed JSON, so both give obj null.
                    heartResp = gson31.fromJson(heartstring, HeartRateDataResp.class);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                mg.obj = heartResp;

                break;
                // 设备管理
            case 3333:
                // Device management list for a user. Replies that are empty or the literal "null"
                // give obj null.
                if (isNetworkAvailable(context)) {
                    String result1111 = LorreroNewApi.getDriverInfo(this.context,
                            (int) task.getTaskParams().get("userid"));
                    Log.v("TAG", "设备管理返回：" + result1111);
                    if (result1111 != null && !"".equals(result1111) && !"null".equals(result1111)) {
                        if (result1111 != null && result1111.startsWith("\ufeff")) {
                            result1111 = result1111.substring(1);
                        }
                        // The byte order mark is stripped inside this branch, so the emptiness
                        // test above runs on the unstripped text.
                        mg.obj = DataAnalyzer.getDeviceManager(result1111);
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // 获取说说列表
            case 3334:
                // Talk feed by user and page. Both are unboxed from Integers.
                Map<String, Object> map = task.getTaskParams();
                if (isNetworkAvailable(context)) {
                    String result1110 = LorreroNewApi.GetLorreroTalk(this.context, (int) map.get("userid"),
                            (int) map.get("page"));
                    if (result1110 != null && result1110.startsWith("\ufeff")) {
                        result1110 = result1110.substring(1);
                    }
                    if (result1110 != null && !"".equals(result1110)) {
                        ArrayList<TalkVo> talklist = new ArrayList<TalkVo>();
                        // The reply is deserialized as an ArrayList of TalkVo; the WeakReference
                        // below returns that same list, because talklist still holds it.
                        talklist = JsonUtil.deserialize(result1110, ArrayList.class, TalkVo.class);
                        WeakReference<ArrayList<TalkVo>> wf = new WeakReference<ArrayList<TalkVo>>(talklist);
                        mg.obj = wf.get();
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // 根据blogid给主贴点赞
            case 3335:
                // Like on a post by blogid. An empty reply gives "" instead of null.
                if (isNetworkAvailable(context)) {
                    String result1113 = LorreroNewApi.UploadPriase(context, (int) task.getTaskParams().get("blogid"));
                    if (result1113 != null && result1113.startsWith("\ufeff")) {
                        result1113 = result1113.substring(1);
                    }
                    if (result1113 != null && !"".equals(result1113)) {
                        mg.obj = result1113;
                    } else {
                        mg.obj = "";
                    }
                } else {
                    CASE = -100;
                }
                break;
            // 根据blogid删除说说
            case 3336:
                // Deletes a post by blogid. An empty reply gives "".
                if (isNetworkAvailable(context)) {
                    String result1114 = LorreroNewApi.DeleteTalk(context, (int) task.getTaskParams().get("blogid"));
                    if (result1114 != null && result1114.startsWith("\ufeff")) {
                        result1114 = result1114.substring(1);
                    }
                    if (result1114 != null && !"".equals(result1114)) {
                        mg.obj = result1114;
                    } else {
                        mg.obj = "";
                    }
                } else {
                    CASE = -100;
                }
                break;

            // Comment on a post, sending the whole parameter map. An empty reply leaves obj unset.
            case 3337:
                if (isNetworkAvailable(context)) {
                    String result118 = LorreroNewApi.CommentTalk(context, task.getTaskParams());
                    if (result118 != null && result118.startsWith("\ufeff")) {
                        result118 = result118.substring(1);
                    }
                    if (result118 != null && !"".equals(result118)) {
                        mg.obj = result118;
                    }
                } else {
                    CASE = -100;
                }
                break;

            case 3338: {
                if (isNetworkAvailable(context)) {
                    // Unlike case 3335, "blogid" and "userid" are read as Strings here.
                    String blogid = (String) task.getTaskParams().get("blogid");
                    String userid1 = (String) task.getTaskParams().get("userid");
                    String result110 = LorreroNewApi.GetDetailsCommentList(context, blogid, userid1);
                    if (result110 != null && result110.startsWith("\ufeff")) {
                        result110 = result110.substring(1);
                    }
                    if (result110 != null && !"".equals(result110)) {
                        ArrayList<TalkCommentVo> commentvoList = new ArrayList<TalkCommentVo>();
                        commentvoList = JsonUtil.deserialize(result110, ArrayList.class, TalkCommentVo.class);
                        mg.obj = commentvoList;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            }
            // Uploads an image from a file path. The reply is mapped onto TalkUploadImage.
            case 3339: {
                if (isNetworkAvailable(context)) {
                    String path = (String) task.getTaskParams().get("path");
                    String result116 = LorreroNewApi.postTalkImage(context, path);
                    if (result116 != null && result116.startsWith("\ufeff")) {
                        result116 = result116.substring(1);
                    }
                    if (result116 != null && !"".equals(result116)) {
                        TalkUploadImage talkUploadImage = JsonUtil.deserialize(result116, TalkUploadImage.class, null);
                        mg.obj = talkUploadImage;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            }
            // Publishes a post with text and an image list string; an empty reply gives "".
            case 3340:
                if (isNetworkAvailable(context)) {
                    String userid1 = (String) task.getTaskParams().get("userid");
                    String text = (String) task.getTaskParams().get("text");
                    String piclist = (String) task.getTaskParams().get("piclist");
                    String tresult = LorreroNewApi.talkPublish(context, userid1, text, piclist);
                    if (tresult != null && tresult.startsWith("\ufeff")) {
                        tresult = tresult.substring(1);
                    }
                    if (tresult != null && !"".equals(tresult)) {
                        mg.obj = tresult;
                    } else {
                        mg.obj = "";
                    }
                } else {
                    CASE = -100;
                }
                break;

            // Talk feed of one user. "userid" is a String here, but "page" is an Integer.
            case 3341:
                Map<String, Object> mapparam = task.getTaskParams();
                if (isNetworkAvailable(context)) {
                    String userid2 = (String) mapparam.get("userid");
                    int page2 = (int) mapparam.get("page");
                    String result1110 = LorreroNewApi.GetUserLorreroTalk(this.context, userid2, page2);
                    if (result1110 != null && result1110.startsWith("\ufeff")) {
                        result1110 = result1110.substring(1);
                    }
                    if (result1110 != null && !"".equals(result1110)) {
                        ArrayList<TalkVo> talklist = new ArrayList<TalkVo>();
                        talklist = JsonUtil.deserialize(result1110, ArrayList.class, TalkVo.class);
                        WeakReference<ArrayList<TalkVo>> wf = new WeakReference<ArrayList<TalkVo>>(talklist);
                        mg.obj = wf.get();
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;

            // Device type lookup. obj first holds the raw reply, then the Gson result replaces it.
            case 3342: //获取设备类型
                if (isNetworkAvailable(context)) {
                    ClientDeviceTypeInfo client = (ClientDeviceTypeInfo) task.getTaskParams().get("gettype");
                    String result1110 = LorreroNewApi.getDeviceType(this.context, client);
                    if (result1110 != null && !"".equals(result1110)) {
                        mg.obj = result1110;
                        Gson g = new Gson();
                        try {
                            R_ClientDeviceType r = g.fromJson(result1110, R_ClientDeviceType.class);
                            mg.obj = r;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A Gson parse error replaces the raw string with null, so the
                            // receiver gets either an R_ClientDeviceType or null.
                            mg.obj = null;
                        }
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Honor info for a user, returned as the raw reply.
            case 3343://获取玩家荣誉
                if (isNetworkAvailable(context)) {
                    String resultHonner = LorreroNewApi.getLorreRoHonerInfo(this.context, (int)task.getTaskParams().get("userid"));
                    if (resultHonner != null && resultHonner.startsWith("\ufeff")) {
                        resultHonner = resultHonner.substring(1);
                    }
                    if (resultHonner != null && !"".equals(resultHonner)) {
                        mg.obj = resultHonner;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            case 3344://献花
                if (isNetworkAvailable(context)) {
                    String resultFlower = LorreroNewApi.getLorreRoFlowerInfo(this.context, (int)task.getTaskParams().get("userid"));
                    // FlowerActivity reads the outcome from arg1: 1 answered, -1 no answer
                    CASE = resultFlower == null ? -1 : 1;
                    // The null test for CASE runs before stripping, so an empty but non-null reply
                    // still gives arg1 1 with obj null.
                    if (resultFlower != null && resultFlower.startsWith("\ufeff")) {
                        resultFlower = resultFlower.substring(1);
                    }
                    if (resultFlower != null && !"".equals(resultFlower)) {
                        mg.obj = resultFlower;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Accepting a friend application through sendAcceptChumRequest. The API object is
            // passed through.
            case 3345://接受申请
                AddFriend addChum = (AddFriend) task.getTaskParams().get("acceptChum");
                Object addChums = LorreroApi.sendAcceptChumRequest(context, addChum);
                mg.obj = addChums;
                break;
            // Friend-acceptance query by userid and "fid", returning the raw reply.
            case 4400:
                if (isNetworkAvailable(context)) {
                    String resultChum = LorreroNewApi.getreceiveChum(context, (int)task.getTaskParams().get("userid"), (int)task.getTaskParams().get("fid"));
                    if (resultChum != null && resultChum.startsWith("\ufeff")) {
                        resultChum = resultChum.substring(1);
                    }
                    if (resultChum != null && !"".equals(resultChum)) {
                        mg.obj = resultChum;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            case 4401://获取群详细信息
                if (isNetworkAvailable(context)) {
                    // Group detail. All six parameters must be stored as Integers, or the unboxing
                    // casts throw.
                    String groupInfo = LorreroNewApi.getGroupInfo(context, (int)task.getTaskParams().get("groupid"),
                            (int)task.getTaskParams().get("userid"), (int)task.getTaskParams().get("type"),
                            (int)task.getTaskParams().get("page"), (int)task.getTaskParams().get("pagesize"),
                            (int)task.getTaskParams().get("hx_ap"));
                    if (groupInfo != null && groupInfo.startsWith("\ufeff")) {
                        groupInfo = groupInfo.substring(1);
                    }
                    if (groupInfo != null && !"".equals(groupInfo)) {
                        mg.obj = groupInfo;
                        // CASE 1 is set only for a non-empty reply, so an empty one reports arg1 0
                        // with obj null.
                        CASE = 1;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Publishing a contribution. userid and vid are Strings here.
            case 4402://发布活动（投稿）
                if (isNetworkAvailable(context)) {
                    String results = LorreroNewApi.getLorreRoContribute(context, (String)task.getTaskParams().get("userid"),
                            (String)task.getTaskParams().get("vid"));
                    if (results != null && results.startsWith("\ufeff")) {
                        results = results.substring(1);
                    }
                    if (results != null && !"".equals(results)) {
                        mg.obj = results;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Joins a contribution discussion. userid is an Integer, while vid, cid and content
            // are Strings.
            case 4403://参与投稿讨论城
                if (isNetworkAvailable(context)) {
                    String discuss = LorreroNewApi.getLorreRoDiscuss(context, (int)task.getTaskParams().get("userid"),
                            (String)task.getTaskParams().get("vid"),
                            (String)task.getTaskParams().get("cid"),
                            (String)task.getTaskParams().get("content"));
                    if (discuss != null && discuss.startsWith("\ufeff")) {
                        discuss = discuss.substring(1);
                    }
                    if (discuss != null && !"".equals(discuss)) {
                        mg.obj = discuss;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // All comments of a contribution, identified by the userid, vid and cid Strings.
            case 4404://全部评论
                if (isNetworkAvailable(context)) {
                    String comment = LorreroNewApi.getLorreRoComment(context, (String)task.getTaskParams().get("userid"),
                            (String)task.getTaskParams().get("vid"),
                            (String)task.getTaskParams().get("cid"));
                    if (comment != null && comment.startsWith("\ufeff")) {
                        comment = comment.substring(1);
                    }
                    if (comment != null && !"".equals(comment)) {
                        mg.obj = comment;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            // Article submission with a theme name and a description.
            case 4405://文章
                if (isNetworkAvailable(context)) {
                    String article = LorreroNewApi.getLorreRoArticle(context, (String)task.getTaskParams().get("userid"),
                            (String)task.getTaskParams().get("vid"),
                            (String)task.getTaskParams().get("themeName"),
                            (String)task.getTaskParams().get("description"));
                    if (article != null && article.startsWith("\ufeff")) {
                        article = article.substring(1);
                    }
                    if (article != null && !"".equals(article)) {
                        mg.obj = article;
                    } else {
                        mg.obj = null;
                    }
                } else {
                    CASE = -100;
                }
                break;
            case 4411://重要消息免打扰

                // Do-not-disturb flag for a group. Offline, nothing is set, so arg1 is 0.
                if (isNetworkAvailable(context)) {
                    String resultFlag = LorreroNewApi.getMessageDontDisturb(context, (int)task.getTaskParams().get("userid"), (int)task.getTaskParams().get("groupid"), (int)task.getTaskParams().get("status"));
                    if (resultFlag != null && resultFlag.startsWith("\ufeff")) {
                        resultFlag = resultFlag.substring(1);
                    }
                    if (resultFlag != null && !"".equals(resultFlag)) {
                        mg.obj = resultFlag;
                        Log.e("LI", mg.obj+"DDDD"+resultFlag);
                    } else {
                        mg.obj = null;
                    }
                }
                break;
            // One-client login using the userid and clientid from OneClientInfo. The API's return
            // value is placed in obj directly.
            case 4421:
                OneClientInfo clientInfo = (OneClientInfo) task.getTaskParams().get("oneclient");
                if (isNetworkAvailable(context)) {
                    mg.obj = LorreroNewApi.oneClientLogin(context, clientInfo.getUserid(), clientInfo.getClientid());
                }
                break;
            // Active list from a URL given by the caller. The value's toString is used, so any
            // object type works.
            case 9527: {
                Object innerUrl = task.getTaskParams().get("url");
                String activeResult = LorreroApi.GetActive(context, innerUrl.toString());
                List<Active> result1 = null;
                if (activeResult != null && !activeResult.equals("")) {
                    try {
                        // On failure result1 stays null, so the assignment after the try gives obj
                        // null. An empty reply leaves obj unset.
                        result1 = com.caltario.json.JsonUtil.deserialize(activeResult, ArrayList.class, Active.class);
                    } catch (Exception e) {
                        mg.obj = null;
                        e.printStackTrace();
                    }
                    mg.obj = result1;
                }
                break;
            }

        }

        // Any what value set inside a case is replaced here. arg1 carries CASE unless the case set
        // it itself (the filter flag of 22 and 23, the page of 28).
        mg.what = taskId;
        // arg1 0 is treated as "not set". So when case 28 stores page 0, it is replaced by CASE,
        // which is 0 there. The 1 or 2 filter flag in cases 22 and 23 always survives.
        if (mg.arg1 == 0) {
            mg.arg1 = CASE;
        }
        // Without a handler, the message is built and then dropped. The constructor without a
        // handler gives this silent behavior.
        if (handler != null)
            handler.sendMessage(mg);
    }



    /**
     * Splits a login reply of the form {header},{body} at the first "},{" and puts back the braces
     * the split removes. For example "{A},{B}" gives "{A" and "B}", which become "{A}" and "{B}".
     * The header decides CASE, and the body is returned only when the header code is "0000".
     */
    private RespUserLogin getRespUserLogin(String resp) {
        // A null reply means no response. This is reported as -1, separate from the -2 of a
        // malformed one.
        if (resp == null) {
            CASE = -1;
            return null;
        }

        // 根据 },{ 分割得到消息头和内容
        String[] strs = resp.split("\\},\\{");
        // Without a "},{" separator there is only one piece, and the reply is rejected with -2.
        if (strs.length < 2) {
            CASE = -2;
            return null;
        }
        // Only pieces 0 and 1 are used, so a body that itself contains "},{" is cut at that point.
        strs[0] = strs[0] + "}";
        strs[1] = "{" + strs[1];

        // The body is mapped before the header is checked, and the result is discarded when the
        // code is not "0000".
        RespUserLogin rl = JsonUtil.deserialize(strs[1], RespUserLogin.class, null);

        RespMessageHead respHead = JsonUtil.deserialize(strs[0], RespMessageHead.class, null);

        if ("0000".equals(respHead.getRcode())) {
            CASE = 1;
        } else {
            rl = null;
            // Any other code is parsed as an int, so "0003" becomes CASE 3. A non-numeric code
            // throws NumberFormatException out of the calling case.
            CASE = Integer.valueOf(respHead.getRcode());
        }

        return rl;
    }

    /**
     * Called by run after networkExchange has sent its message. The body is empty, so nothing
     * happens after the send.
     */
    void processResult() {
    }

    /**
     * Static and used by the cases above. It is true only when an active network exists and
     * reports isConnected. A null context gives false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        boolean isAvailable = false;
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which leaves the result
            // false. The call needs the ACCESS_NETWORK_STATE permission.
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null && netinfo.isConnected()) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

}

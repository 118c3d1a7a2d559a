/*
 * Runs a single background thread that takes queued Task objects, performs the network request
 * each task ID names through LorreroApi or LorreroWeiboApi, parses the reply and posts the result
 * to a main-thread Handler as a Message whose what is that task ID. The handler looks up the
 * screen that asked, among activities and fragments registered through addActivity and
 * addFragment, by class-name substring, and calls its ILorreroActivity refresh with a
 * screen-specific code. Static fields such as fromActivity, fromFragment, CASE, SEARCH_TYPE and
 * Mile_Type, plus the instance field mode, carry context from the worker's doTask to the handler;
 * each task overwrites them before its message is read. Callers must register the screen, call
 * addTask, and have started the service so that onStartCommand has set isRun and launched the
 * loop. Static helpers also finish every registered activity on exit, show a dialog and write
 * bitmaps to disk.
 */
package com.lorrero.dascom.logic;

import com.lorrero.dascom.util.PictureUtil;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.city.ScityDB;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.MyTeamdb;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.RespPhoneService;
import com.lorrero.dascom.entity.UserLogin;
import com.lorrero.dascom.entity.UserRegister;
import com.lorrero.dascom.entity.UserStatData;
import com.lorrero.dascom.entity.req.ActiveIntroReq;
import com.lorrero.dascom.entity.req.AddApplyReq;
import com.lorrero.dascom.entity.req.CompetInviteVali;
import com.lorrero.dascom.entity.req.DeleteFriendReq;
import com.lorrero.dascom.entity.req.MileRecordDetailReq;
import com.lorrero.dascom.entity.req.MyCompeteGroupUserRankReq;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.req.MyNearbyFriendReq;
import com.lorrero.dascom.entity.req.MyTeamMemberReq;
import com.lorrero.dascom.entity.req.MyTeamReq;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.entity.req.UpdateRemarkReq;
import com.lorrero.dascom.entity.req.UserMileRecordReq;
import com.lorrero.dascom.entity.req.UserStatDataReq;
import com.lorrero.dascom.entity.resp.ActiveIntroResp;
import com.lorrero.dascom.entity.resp.ActiveIntroRespNew;
import com.lorrero.dascom.entity.resp.MileRecordDetailResp;
import com.lorrero.dascom.entity.resp.MyCompetGroupUserRankResp;
import com.lorrero.dascom.entity.resp.MyFriendListResp;
import com.lorrero.dascom.entity.resp.MyTeamMemberResp;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.entity.resp.NearbyFriendResp;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.entity.resp.UserInfoResp;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.service.StepService;
import com.lorrero.dascom.myself.friends.MyteamActivity;
import com.lorrero.dascom.myself.friends.SearchMyTeamActivity;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.ShakeService;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.util.RespMessageHead;
import com.lorrero.dascom.view.compete.CompeteRankActivity;
import com.lorrero.dascom.view.compete.CompeteWeiboActivity;
import com.lorrero.dascom.view.compete.TeamMileageListActivity;
import com.lorrero.dascom.view.compete.TeamMumberRankActivity;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;
import com.lorrero.dascom.wanbuapi.LorreroApi;
import com.lorrero.dascom.wanbuapi.LorreroWeiboApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务逻辑中转服务
 */
public class MainService extends Service implements Runnable {
    private static final String TAG = "MainService";
    private static MyCustomDialog mydialog;
    /**
     * Set true by onStartCommand and false by onDestroy; run() keeps looping only while it is
     * true.
     */
    public static boolean isRun = false;
    /**
     * Volatile so the loop thread sees onDestroy clearing it; run() continues only while this
     * still refers to the current thread, so clearing or replacing it ends an older loop at its
     * next check.
     */
    private static volatile Thread worker;
    /**
     * A concurrent queue because any thread may add tasks while the worker polls; tasks are taken
     * in FIFO order.
     */
    public static Queue<Task> tasks = new ConcurrentLinkedQueue<>();   //执行任务队列
    /**
     * Copy-on-write, so the lookups and exitApp iterate over a snapshot and don't throw if
     * activities are added or removed at the same time.
     */
    public static CopyOnWriteArrayList<Activity> appActivities = new CopyOnWriteArrayList<>();   //Activity容器（便于管理activity及app退出时Activity全部清除）
    /**
     * Registering a fragment drops earlier ones of the same class, so lookups return the latest
     * registered match.
     */
    public static ArrayList<Fragment> appFragments = new ArrayList<>();   //任务执行完成要刷新Fragment名称（定向刷新）
    /**
     * Set by task 25 from the reply's "mode" field and passed to TeamMileageListActivity by
     * handler case 25; it keeps its previous value when that parse fails.
     */
    public int mode;//里程赛模式
    /**
     * Result code shared by doTask and the handler: reset to 0 at the start of each task;
     * getRespUserLogin sets 1 on success, -1 for a null reply, -2 for a reply without two JSON
     * parts, or the numeric rcode otherwise.
     */
    public static int CASE = 0;
    /**
     * Only read in this class; it is passed unchanged as an argument to many refresh calls.
     */
    public static String ERROR_MSG = "";
    /**
     * Most task branches set this from the task's "fromActivity" parameter, and the handler uses
     * it both to choose a branch and as the lookup name, so it holds the value of whichever task
     * set it last.
     */
    public static String fromActivity;
    /**
     * Only task 4 sets this; handler case 4 reads it when fromActivity isn't
     * PersonalMaterialActivity.
     */
    public static String fromFragment;
    /**
     * The "reqtype" of task 25, "group" or "personal", forwarded to the mileage list screen.
     */
    public static String Mile_Type;
    /**
     * Set by task 24 to "byname" when the request carries a username, otherwise "all".
     */
    public static String SEARCH_TYPE; //关键字搜索
    private NotificationManager nm;
    private NotificationManager manager;
    private Notification.Builder builder;   //通知构造器
    /**
     * 便于管理activity及app退出时Activity全部清除
     */
    public static void addActivity(Activity activity) {
        // Duplicates aren't checked: adding the same activity twice keeps two entries, and
        // removeActivity then removes only the first.
        appActivities.add(activity);
    }



    /**
     * 在Fragment的onCreateView中调用,Fragment任务完成后就更新Fragment
     */
    public static void addFragment(Fragment fragment) {
        // Walks backwards so removing index i doesn't shift the entries still to be visited;
        // matching is by exact runtime class, so a subclass and its parent both stay registered.
        for (int i = appFragments.size() - 1; i >= 0; i--) {
            Fragment old = appFragments.get(i);
            if (old != null && fragment != null && old.getClass() == fragment.getClass()) {
                appFragments.remove(i);
            }
        }
        // A null fragment is still appended, and because the class check skips nulls it never
        // replaces an earlier entry.
        appFragments.add(fragment);
    }

    /**
     * 便于管理activity及app退出时Activity全部清除
     */
    public static void removeActivity(Activity activity) {
        // An activity left registered after it finishes still matches lookups and is finished
        // again by exitApp.
        appActivities.remove(activity);
    }

    /**
     * 按类名查找已登记的Activity，找不到时返回null
     */
    private Activity getActivityByName(String activityName){
        if(!appActivities.isEmpty()){
            for(Activity act : appActivities){
                if(act != null){
                    // Matches when the name occurs after position 0 of the fully qualified class
                    // name, so "LoginActivity" also matches a class named LoginActivityNew, and
                    // the first match in list order wins; an empty name gives index 0 and matches
                    // nothing, and a null name throws NullPointerException once any activity is
                    // registered.
                    if(act.getClass().getName().indexOf(activityName) > 0){
                        return act;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same substring rule as getActivityByName, callable without a service instance.
     */
    public static Activity getActivityByNameStatic(String activityName){
        if(!appActivities.isEmpty()){
            for(Activity act : appActivities){
                if(act != null){
                    if(act.getClass().getName().indexOf(activityName) > 0){
                        return act;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Built as the data directory plus data/com.lorrero.dascom/headpic/ with a trailing separator;
     * with the usual /data directory this gives /data/data/com.lorrero.dascom/headpic/.
     */
    private String filepath = Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator
            + "com.lorrero.dascom" + File.separator + "headpic" + File.separator;

    private BaseAdapter adapter;
    private View view;
    private View tv;

    private Fragment getFragmentByName(String fragmentName){
        if(!appFragments.isEmpty()){
            for(Fragment fragment : appFragments){
                if(fragment != null){
                    // Unlike the activity lookup this accepts a match at index 0, so an empty name
                    // returns the first non-null registered fragment.
                    if(fragment.getClass().getName().indexOf(fragmentName) >= 0){
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 在主线程中按任务编号通知对应的Activity或Fragment刷新
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the parsed result, which may be null; most branches call refresh without
            // a null check, so the asking screen must still be registered when the message
            // arrives.
            switch (msg.what) {
                // Login result goes to whichever activity queued the task, with CASE holding the
                // outcome code set by getRespUserLogin.
                case 1: {
                    ILorreroActivity i = (ILorreroActivity)getActivityByName(fromActivity);
                    //只有主线程可以更改UI
                    i.refresh(CASE, msg.obj);   //刷新登录界面
                }
                break;
                // Task 3 never changes CASE, so the About screen receives 0 there.
                case 3:
                    ILorreroActivity i = (ILorreroActivity)getActivityByName("AboutActivity");
                    i.refresh(1,msg.obj,CASE); //刷新关于万步界面
                    break;
                // msg.obj is the Boolean returned by forgetPassword.
                case 8:
                    ILorreroActivity fpass = (ILorreroActivity)getActivityByName("ForgetPasswordActivity");
                    fpass.refresh(1, msg.obj, CASE);
                    break;
                // fromActivity is checked first, so a task that named both an activity and a
                // fragment refreshes the activity; doTask sets the unnamed one to "" rather than
                // null.
                case 4:
                    if("PersonalMaterialActivity".equals(fromActivity)){
                        ILorreroActivity hs = (ILorreroActivity)getActivityByName("PersonalMaterialActivity");
                        hs.refresh(2, msg.obj, CASE);
                    }else if("SportFragment".equals(fromFragment)){
                        ILorreroActivity hs = (ILorreroActivity)getFragmentByName("SportFragment");
                        hs.refresh(SportFragment.REFRESH_WANBUSTAT, msg.obj, CASE);
                    }
                    break;
                case 12:
                    // For LorreroAndroidActivity msg.obj is null, because doTask leaves it unset
                    // for that screen; when the friend reply was empty every branch here also
                    // receives null.
                    if("LorreroStartConActivity".equals(fromActivity)){
                        ILorreroActivity w = (ILorreroActivity)getActivityByName("LorreroStartConActivity");
                        w.refresh(1, msg.obj, ERROR_MSG);
                    }else if( "MessageForWardActivity".equals(fromActivity)){
                        ILorreroActivity activity = (ILorreroActivity)getActivityByName("MessageForWardActivity");
                        if(activity!=null){
                            activity.refresh(1, msg.obj, ERROR_MSG);
                        }
                    }else if("LorreroAndroidActivity".equals(fromActivity)){
                        ILorreroActivity activity = (ILorreroActivity)getActivityByName("LorreroAndroidActivity");
                        if(activity!=null){
                            activity.refresh(1, msg.obj, ERROR_MSG);
                        }
                    }else if("PersonalMaterialActivity".equals(fromActivity)){
                        Log.d("frienddebug", "获取好友列表成功");
                    }
                    break;
                case 33: //发送对战邀请
                    ILorreroActivity apply = (ILorreroActivity)getActivityByName("CompeteMessageActivity");
                    apply.refresh(2, msg.obj, ERROR_MSG);
                    break;
                case 34: //同意或拒绝发送的对战邀请
                    ILorreroActivity agree = (ILorreroActivity)getActivityByName("CompeteMessageActivity");
                    agree.refresh(3, msg.obj, CASE, ERROR_MSG);
                    break;
                // SEARCH_TYPE tells the rank screen whether the list answers a name search or is
                // the full ranking.
                case 24:
                    ILorreroActivity competGroupUserRankList = (ILorreroActivity)getActivityByName("TeamMumberRankActivity");
                    competGroupUserRankList.refresh(TeamMumberRankActivity.REFRESH_MEMBER_RANK_LIST, msg.obj, SEARCH_TYPE, ERROR_MSG);
                    break;
                case 35:
                    // 发送微博结果返回
                    if("CompeteWeiboActivity".equals(fromActivity)){
                        ILorreroActivity sendweibo = (ILorreroActivity)getActivityByName("CompeteWeiboActivity");
                        sendweibo.refresh(CompeteWeiboActivity.REFRESH_PAGE_NEW, msg.obj,ERROR_MSG);
                    }else{
                        ILorreroActivity sendweibo = (ILorreroActivity)getActivityByName("ShareAddActivity");
                        sendweibo.refresh(1, msg.obj,ERROR_MSG);
                    }
                    break;
                case 30:
                    // 发送消息结果返回
                    if ("DiscussGroupMainActivity".equals(fromActivity)) {
                        ILorreroActivity sendMsg = (ILorreroActivity) getActivityByName("DiscussGroupMainActivity");
                        sendMsg.refresh(1, msg.obj, ERROR_MSG);
                    } else if ("MessageForWardActivity".equals(fromActivity)) {
                        ILorreroActivity sendMsg = (ILorreroActivity) getActivityByName("MessageForWardActivity");
                        sendMsg.refresh(4, msg.obj, ERROR_MSG);
                    }else if ("PersonalMaterialActivity".equals(fromActivity)) {
                        ILorreroActivity sendMsg = (ILorreroActivity) getActivityByName("PersonalMaterialActivity");
                        sendMsg.refresh(6, msg.obj, ERROR_MSG);
                    }
                    break;
                case 37:
                    //接受修改备注任务的结果
                    ILorreroActivity modify=(ILorreroActivity)getActivityByName(fromActivity);
                    modify.refresh(1, msg.obj,ERROR_MSG);
                    break;
                case 38:
                    // msg.obj is a UserInfoResp, or null when the reply's rcode wasn't "0000" or
                    // couldn't be split.
                    ILorreroActivity userinfo=(ILorreroActivity)getActivityByName(fromActivity);
                    userinfo.refresh(5, msg.obj,ERROR_MSG);
                    break;
                case 19:
                    // Other senders, such as ContactsMainActivity whose team list doTask also
                    // caches in MyTeamdb, get no refresh.
                    if("MyteamActivity".equals(fromActivity)){
                        ILorreroActivity teamlist=(ILorreroActivity)getActivityByName("MyteamActivity");
                        teamlist.refresh(MyteamActivity.REFRESH_TEAM_LIST, msg.obj,ERROR_MSG);
                    }else if("ActiveIntroduceActivity".equals(fromActivity)){
                        ILorreroActivity teamlist=(ILorreroActivity)getActivityByName("ActiveIntroduceActivity");
                        teamlist.refresh(1, msg.obj,ERROR_MSG);
                    }
                    break;
                case 20:
                    ILorreroActivity searchmem=(ILorreroActivity)getActivityByName("SearchMyTeamActivity");
                    searchmem.refresh(SearchMyTeamActivity.REFRESH_TEAM_LIST, msg.obj,ERROR_MSG);
                    break;
                case 25:
                    ILorreroActivity milePointList = (ILorreroActivity)getActivityByName("TeamMileageListActivity");
                    // Passes Mile_Type and mode alongside the list so the screen knows which
                    // request type and race mode the records belong to.
                    milePointList.refresh(TeamMileageListActivity.REFRESH_MILE_RECORD_LIST, msg.obj,Mile_Type, ERROR_MSG,mode);
                    break;
                case 27:
                    // Any sender other than CompeteRankActivity is refreshed as
                    // CompeteMessageActivity.
                    if("CompeteRankActivity".equals(fromActivity)){
                        ILorreroActivity activeIntro=(ILorreroActivity)getActivityByName("CompeteRankActivity");
                        activeIntro.refresh(CompeteRankActivity.REFRESH_ACTIVE_INTRO, msg.obj);
                    }else{
                        ILorreroActivity activeIntro=(ILorreroActivity)getActivityByName("CompeteMessageActivity");
                        activeIntro.refresh(1, msg.obj);
                    }
                    break;
                case 42:
                    ILorreroActivity getnearbyFriend=(ILorreroActivity)getActivityByName(fromActivity);
                    getnearbyFriend.refresh(2, msg.obj,ERROR_MSG);
                    break;
                case 39:
                    // The same activity-introduction result is refreshed under code 2 for
                    // ActiveIntroduceActivity and code 5 for CompeteMessageActivity.
                    if("ActiveIntroduceActivity".equals(fromActivity)){
                        ILorreroActivity aintorinfo = (ILorreroActivity)getActivityByName(fromActivity);
                        aintorinfo.refresh(2, msg.obj,ERROR_MSG);
                    }else if("CompeteMessageActivity".equals(fromActivity)){
                        ILorreroActivity aintorinfo = (ILorreroActivity)getActivityByName(fromActivity);
                        aintorinfo.refresh(5, msg.obj,ERROR_MSG);
                    }

                    break;
                case 40:
                    // The lookup runs before the sender check, so for other senders the cast still
                    // happens but nothing is refreshed; both named senders use code 3.
                    ILorreroActivity vali = (ILorreroActivity) getActivityByName(fromActivity);
                    if("MyactiveActivity".equals(fromActivity)){
                        vali.refresh(3, msg.obj,ERROR_MSG);
                    }else if("ActiveIntroduceActivity".equals(fromActivity)){
                        vali.refresh(3, msg.obj,ERROR_MSG);
                    }
                    break;
                // Tasks 6, 41 and 105 reach here, so their results are not delivered to any screen
                // by this handler.
                default:
                    break;
            }
        }

    };

    /**
     * 添加任务到任务队列（service会在子线程中执行任务，其他线程将要执行的任务添加到service任务队列，
     * 由service统一处理）
     */
    public static void addTask(Task task) {
        // Only enqueues; nothing runs until the service has been started and its worker thread
        // polls, and a task added twice runs twice.
        tasks.add(task);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before the thread starts so run() doesn't exit on its first check.
        isRun = true;
        // A start command starts a loop thread only when none is running, so a single thread
        // polls the static queue.
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(this);
            worker.start();
        }
        // START_STICKY asks the system to restart the service if its process is killed, which
        // calls onStartCommand again and so starts the loop again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service can't be bound; callers interact only through start
        // commands and the static members.
        return null;
    }

    @Override
    public void onLowMemory() {
        // Sends start commands to the step service and to this service; for this service that
        // reruns onStartCommand, which starts a new loop only if the current one has stopped.
        Intent intent = new Intent(this,  StepService.class);
        startService(intent);
        Intent intent1 = new Intent(this, MainService.class);
        startService(intent1);
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Clearing both ends the loop at its next check, after the current task and sleep finish;
        // tasks still queued stay in the static queue for the next start.
        isRun = false;
        worker = null;
        super.onDestroy();
        Log.d(this.getClass().getName(), "MainService Destroyed");
    }

    /**
     * Runs on the worker thread: reads parameters from the task's map by string key, performs the
     * blocking request, stores the result in msg.obj and sends it; a branch that leaves msg.obj
     * unset delivers null. An exception thrown outside case 19's try leaves doTask and ends the
     * worker thread until the next start command.
     */
    private void doTask(Task t){
        Log.e("taskdebug","MainService doTask");
        // obtainMessage takes a pooled Message already aimed at this handler; what is set to the
        // task ID, which selects the handler branch.
        Message msg = handler.obtainMessage();
        msg.what = t.getTaskID();
        UserRegister userRegister;
        // Reset per task so a code left by an earlier login isn't seen by the next screen.
        CASE = 0;
        switch (t.getTaskID()) {
            case 1:
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                UserLogin ul = new UserLogin();
                ul.setUsername((String) t.getTaskParams().get("username"));   //获取登录用户名
                ul.setPassword((String) t.getTaskParams().get("password"));
                ul.setType((String) t.getTaskParams().get("type"));
                ul.setApp_code((String) t.getTaskParams().get("appcode"));
                ul.setApp_name((String) t.getTaskParams().get("appname"));
                ul.setDevicetype(3);
                ul.setDevicetoken((String) t.getTaskParams().get("devicetoken"));
                ul.setDeviceuserid((String) t.getTaskParams().get("deviceuserid"));
                ul.setDeviceserial((String) t.getTaskParams().get("deviceserial"));
                ul.setPhonemodel((String) t.getTaskParams().get("phonemodel"));
                // toString plus parseInt accepts either an Integer or a numeric String, e.g. "2"
                // gives 2; a missing key throws NullPointerException.
                int systemtype=Integer.parseInt(t.getTaskParams().get("systemtype").toString());
                ul.setSystemtype(systemtype);
                ul.setPhonebrand((String) t.getTaskParams().get("phonebrand"));
                String resp = LorreroApi.loginRequest(ul, getActivityByName(fromActivity));
                Log.i("TAG", "注册登录的信息："+resp);
                RespUserLogin respLogin = getRespUserLogin(resp);   //登录信息
                // Only a successful login saves the username, password and returned userid; a
                // failure delivers null with the reason in CASE and leaves saved values unchanged.
                if(respLogin != null){   //登录成功，保存用户名、密码
                    SaveLogin.saveParam(this, ul.getUsername(), ul.getPassword(),respLogin.getUserid());
                }
                msg.obj = respLogin;
                break;
            case 3:
                String serviceTelJson = LorreroApi.getPhoneService(getActivityByName("AboutActivity"));
                RespPhoneService respPhoneService = DataAnalyzer.getServiceTel(serviceTelJson);
                msg.obj = respPhoneService;
                break;
            case 4:
                UserStatDataReq usdq = new UserStatDataReq();
                usdq.setUserid((Integer) t.getTaskParams().get("userid"));
                fromActivity = (String)t.getTaskParams().get("fromActivity");
                fromFragment = (String) t.getTaskParams().get("fromFragment");
                String userStatDataJson = null;
                // If only fromFragment is given, fromActivity becomes "" and the SportFragment
                // branch below uses the application context; if neither names a known screen, no
                // request is made and getUserStatData receives null.
                if(fromActivity == null){
                    fromFragment = (String) t.getTaskParams().get("fromFragment");
                    fromActivity = "";
                }else if(fromFragment == null){
                    fromActivity = (String)t.getTaskParams().get("fromActivity");
                    fromFragment = "";
                }
                if("PersonalSettingActivity".equals(fromActivity)){
                    userStatDataJson = LorreroApi.getUserStatData(usdq.getUserid(), getActivityByName("PersonalSettingActivity"));
                }else if("PersonalMaterialActivity".equals(fromActivity)){
                    userStatDataJson = LorreroApi.getUserStatData(usdq.getUserid(), getActivityByName("PersonalMaterialActivity"));
                }else if("SportFragment".equals(fromFragment)){
                    userStatDataJson = LorreroApi.getUserStatData(usdq.getUserid(), getApplicationContext());
                }
                UserStatData hresp = DataAnalyzer.getUserStatData(userStatDataJson);
                msg.obj = hresp;
                break;
            case 6:
                userRegister = (UserRegister) t.getTaskParams().get("userRegister");
                boolean flag = LorreroApi.registerAccount(getActivityByName("RegisterActivity"), userRegister);
                msg.obj = flag;
                break;
            case 8:
                userRegister = (UserRegister) t.getTaskParams().get("userRegister");
                boolean flag2 = LorreroApi.forgetPassword(getActivityByName("ForgetPasswordActivity"), userRegister);
                System.out.println("flag---------"+flag2);
                msg.obj = flag2;
                break;
            case 12:
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                // FriendDB is opened with the sender activity as its context.
                FriendDB friend = new FriendDB(getActivityByName(fromActivity));
                MyFriendListReq friendReq = (MyFriendListReq) t.getTaskParams().get("friendListReq");
                String friendReqJson = LorreroApi.getMyFriendList(getActivityByName(fromActivity), friendReq);
                // An empty reply stops the branch before any database change, and the message is
                // still sent with msg.obj null; a null reply would throw here, as equals is called
                // on it.
                if(friendReqJson.equals("")){   //获取好友列表信息为空
                    Log.d("frienddebug", "获取的好友列表信息为空");
                    break;
                }
                List<MyFriendListResp> friendList = DataAnalyzer.getUserFiendList(friendReqJson);
                // Unless isnewclient is true for the logged-in user, each friend for which
                // isnewfriend returns false is marked with setIsnewfriend(1) and an add time of
                // the current epoch milliseconds.
                if(!friend.isnewclient(LoginUser.getInstance(getActivityByName(fromActivity)).getUserid())&&friendList!=null){
                    for(int i = 0; i < friendList.size(); i++){
                        MyFriendListResp friendbean=friendList.get(i);
                        if(!friend.isnewfriend(friendbean.getFriendid(),friendbean.getUserid())){
                            friendbean.setIsnewfriend(1);
                            friendbean.setAddtime(String.valueOf((new Date().getTime())));
                        }
                    }

                }
                if(friendList!=null){
                    // Stored friends for this user are deleted before the new list is saved, only
                    // when the reply parsed into a list. isDataSucc is false while the table is
                    // being rewritten.
                    friend.delete("lorrero_friends", "userid", LoginUser.getInstance(getActivityByName(fromActivity)).getUserid());
                    Config.isDataSucc=false;
                }else{
                    Config.isDataSucc=true;
                }
                if(friendList != null){
                    if(!friendList.isEmpty()){
                        for(int i = 0; i < friendList.size(); i++){
                            String friendName = friendList.get(i).getFriendname();
                            String remarkName = friendList.get(i).getRemarkname();
                            // The index letter comes from the first character of the remark name
                            // when set, otherwise of the friend name, lowercased and passed to
                            // PingYinUtil; a friend with neither keeps no head char.
                            if("".equals(remarkName) || remarkName == null){
                                if(!"".equals(friendName) && friendName != null)
                                    friendList.get(i).setHeadChar(PingYinUtil.getPinYinHeadChar(friendName.substring(0, 1).toLowerCase()));
                            }else{
                                friendList.get(i).setHeadChar(PingYinUtil.getPinYinHeadChar(remarkName.substring(0, 1).toLowerCase()));
                            }
                        }
                        // Only a non-empty list is saved, but an empty parsed list has already
                        // cleared this user's stored rows above.
                        friend.saveGroup(friendList);
                    }
                }
                // Reset to true on every path, so the false set above lasts only while rows are
                // rewritten.
                Config.isDataSucc=true;
                Intent it = new Intent("dascom.lorrero.friend.update");
                // The two startup screens get no list; others get rows read back from the database
                // for the request's userid, so the list reflects what was saved rather than the
                // raw reply.
                if(fromActivity.equals("LorreroAndroidActivity")||fromActivity.equals("LoginActivity")){
                }else{
                    List<Map<String, Object>> list = friend.queryFriend(friendReq.getUserid());
                    msg.obj = list;
                }
                break;
            case 33:
                int userid = (Integer) t.getTaskParams().get("userid");
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                msg.obj = LorreroApi.applyCompetInvite(getActivityByName(fromActivity),userid);
                break;
            case 34:
                AddApplyReq add = (AddApplyReq) t.getTaskParams().get("add");
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                msg.obj = LorreroApi.applyCompetAgree(getActivityByName(fromActivity), add);
                break;
            case 24:
                MyCompeteGroupUserRankReq myCompeteGroupUserRankReq = (MyCompeteGroupUserRankReq) t.getTaskParams().get("myCompetGroupUserRank");
                // A non-empty username means a name search ("byname"); otherwise the full ranking
                // ("all") is requested.
                if(myCompeteGroupUserRankReq.getUsername() != null && !"".equals(myCompeteGroupUserRankReq.getUsername())){
                    SEARCH_TYPE = "byname";
                    Log.d("CompetGroupRankReq", myCompeteGroupUserRankReq.getUsername());
                }else{
                    SEARCH_TYPE = "all";
                    Log.d("CompetGroupRankReq", "Group name null");
                }
                String myCompeteGroupUserRankJson = LorreroApi.getCompetGroupUserRank(getActivityByName("TeamMumberRankActivity"), myCompeteGroupUserRankReq);
                List<MyCompetGroupUserRankResp> myCompeteGroupUserRankList = DataAnalyzer.getMyCompetGroupUserRank(myCompeteGroupUserRankJson);
                msg.obj = myCompeteGroupUserRankList;
                break;
            case 30:
                // 发送消息
                SendMsgReq sendMsg = (SendMsgReq) t.getTaskParams().get("sendMsg");
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                msg.obj = LorreroApi.sendhfMsg(getActivityByName(fromActivity), sendMsg);
                break;
            case 35:
                String type = (String) t.getTaskParams().get("sendtype");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                String nickname = (String) t.getTaskParams().get("nickname");
                String password = (String) t.getTaskParams().get("password");
                String weibocontent = (String) t.getTaskParams().get("content");
                String picPath  =(String) t.getTaskParams().get("picpath");
                System.out.println("qunid............"+t.getTaskParams().get("qunid"));
                // Concatenating to "" instead of casting accepts any value type, including
                // Integer, and a missing key becomes the text "null".
                String qunid =""+t.getTaskParams().get("qunid");
                String weiboid = (String) t.getTaskParams().get("weiboid");
                String String_url = LorreroWeiboApi.sendNewWeibo(type, weibocontent, picPath, nickname, password, qunid,weiboid);
                msg.obj = String_url;
                break;
            case 37:
                // 修改备注接口
                UpdateRemarkReq remark_req=(UpdateRemarkReq)t.getTaskParams().get("req");
                // The sender is read from the key "fromActivty", the spelling callers of task 37
                // must use.
                fromActivity=(String) t.getTaskParams().get("fromActivty");
                msg.obj=LorreroApi.modifyFriendRemark(getActivityByName(fromActivity), remark_req);
                break;
            case 38:
                // 好友信息接口
                int frienduserid=(Integer)t.getTaskParams().get("userid");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                String userinfoJson = LorreroApi.getUserInfo(getActivityByName(fromActivity), frienduserid);
                Log.i("TAG", "userinfoJson---------"+userinfoJson);
                // getUserInfo returns null unless the reply splits into head and body and the
                // head's rcode is "0000".
                UserInfoResp userinfo = getUserInfo(userinfoJson);
                msg.obj=userinfo;
                break;
            case 19:
                // The whole branch is inside the try, so a failed request, a null list or a
                // database error prints the stack trace and sends the message with msg.obj null.
                try {
                    fromActivity=(String) t.getTaskParams().get("fromActivity");
                    MyTeamReq req=(MyTeamReq)t.getTaskParams().get("myteam");
                    String myteamJson = LorreroApi.getMyTeamList(getActivityByName(fromActivity), req);
                    List<MyTeamResp> teamList=DataAnalyzer.getMyTeamList(myteamJson);
                    // Only ContactsMainActivity refreshes the MyTeamdb cache, and only with a
                    // non-empty list: the user's rows are deleted and then reinserted.
                    if (teamList.size()>0&&"ContactsMainActivity".equals(fromActivity)) {
                        int id = LoginUser.getInstance(getActivityByName(fromActivity)).getUserid();
                        MyTeamdb teamdb=new MyTeamdb(getActivityByName(fromActivity));
                        teamdb.delete(id);
                        teamdb.insertInfo(teamList, id);
                    }
                    msg.obj=teamList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                MyTeamMemberReq tReq=(MyTeamMemberReq)t.getTaskParams().get("memberreq");
                String memberjson = LorreroApi.getMyTeamMember(getActivityByName("SearchMyTeamActivity"), tReq);
                List<MyTeamMemberResp>memberList=DataAnalyzer.getMyTeamMemberList(memberjson);
                msg.obj=memberList;
                break;
            case 25:
                // Starting from an empty list means an unknown reqtype, an empty reply or a JSON
                // error delivers an empty list rather than null.
                List<MileRecordDetailResp> MileRecordDetailRespList=new ArrayList<MileRecordDetailResp>();
                Mile_Type=(String) t.getTaskParams().get("reqtype");
                if ("group".equals(Mile_Type)) {
                    MileRecordDetailReq mileRecordDetailReq=(MileRecordDetailReq)t.getTaskParams().get("request");
                    String MileRecordDetailJson = LorreroApi.getMileRecordDetail(getActivityByName("TeamMileageListActivity"), mileRecordDetailReq);
                    if (!"".equals(MileRecordDetailJson)&&MileRecordDetailJson!=null) {
                        try {
                            JSONObject jsonobj = new JSONObject(MileRecordDetailJson);
                            // mode must arrive as a JSON string, e.g. "2" becomes 2; a numeric
                            // JSON value fails the String cast with ClassCastException, which this
                            // catch doesn't handle.
                            mode= Integer.valueOf((String) jsonobj.get("mode"));
                            // mileageData is read as text and parsed by DataAnalyzer according to
                            // the mode just read.
                            String data=jsonobj.getString("mileageData");
                            //解析
                            MileRecordDetailRespList= DataAnalyzer.getMilePointDetail(data,mode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else if ("personal".equals(Mile_Type)) {
                    UserMileRecordReq userMileRecordReq=(UserMileRecordReq)t.getTaskParams().get("request");
                    String UserMileRecordJson = LorreroApi.getUserMilePointDetail(getActivityByName("TeamMileageListActivity"), userMileRecordReq);
                    if (!"".equals(UserMileRecordJson)&&UserMileRecordJson!=null) {
                        try {
                            JSONObject jsonobj = new JSONObject(UserMileRecordJson);
                            mode= Integer.valueOf((String) jsonobj.get("mode"));
                            String data=jsonobj.getString("mileageData");
                            //解析
                            MileRecordDetailRespList= DataAnalyzer.getMilePointDetail(data,mode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                msg.obj=MileRecordDetailRespList;
                break;
            case 27:
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                ActiveIntroReq activeIntro=(ActiveIntroReq)t.getTaskParams().get("activeintroreq");
                String introJson = LorreroApi.getActiveIntro(getActivityByName(fromActivity), activeIntro);
                ActiveIntroResp activeIntroResp=DataAnalyzer.getActiveIntro(introJson);
                msg.obj=activeIntroResp;
                break;
            case 39:
                ActiveIntroReq areq = (ActiveIntroReq)t.getTaskParams().get("req");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                String introjsonnew = LorreroApi.getActiveIntroNew(getActivityByName(fromActivity), areq);
                ActiveIntroRespNew respnew = DataAnalyzer.getActiveIntroNew(introjsonnew);
                msg.obj=respnew;
                break;
            case 42:
                MyNearbyFriendReq req=(MyNearbyFriendReq)t.getTaskParams().get("nearbyFriendList");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                String nearbyFriendJson = LorreroApi.getNearbyFriend(getActivityByName(fromActivity), req);
                System.out.println("获取的json串。。"+nearbyFriendJson);
                List<NearbyFriendResp> listresp=DataAnalyzer.getNearbyFriend(nearbyFriendJson);
                System.out.println("解析出的..."+listresp);
                msg.obj=listresp;
                break;
            case 40:
                CompetInviteVali vali=(CompetInviteVali)t.getTaskParams().get("req");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                // msg.obj is the raw result code string returned by the server call.
                String rcode=LorreroApi.competeInviteVali(getActivityByName(fromActivity), vali);
                msg.obj=rcode;
                break;
            case 41:
                DeleteFriendReq dreq=(DeleteFriendReq)t.getTaskParams().get("deletereq");
                fromActivity=(String) t.getTaskParams().get("fromActivity");
                // The deletion result is sent with what 41, which the handler has no branch for.
                msg.obj=LorreroApi.deleteFriend(getActivityByName(fromActivity), dreq);
                break;
            case 105:
                ScityDB req1 = (ScityDB) t.getTaskParams().get("SETCITY");
                fromActivity = (String) t.getTaskParams().get("fromActivity");
                Boolean code1 = LorreroApi.getInsertCityInfo(getActivityByName(fromActivity), req1);
                // The result is kept in Config.cityRuqcode instead of being handed to a screen,
                // since the handler has no branch for 105.
                Config.cityRuqcode=code1;
                System.out.println("设置城市时返回的值...."+code1);

                break;
            default:
                break;
        }
        // Sent after every branch that finishes without throwing, including those the handler
        // ignores.
        handler.sendMessage(msg);

        if (!tasks.isEmpty() && tasks.size() != 0){
            // run() already removed this task with poll, so this removes at most one more queued
            // entry equal to t, such as the same Task added twice.
            tasks.remove(t);
        }
    }

    /**
     * 用户信息(JavaBean)解析
     *
     * @param resp
     * @return	userInfoResp
     */
    private UserInfoResp getUserInfo(String resp){
        UserInfoResp userInfoResp = null;
        if(resp == null){
            return null;
        }
        // The reply is two JSON objects joined as "{head},{body}"; splitting on "},{" and
        // restoring the braces turns {"rcode":"0000"},{"id":5} into {"rcode":"0000"} and {"id":5}.
        // A reply without that separator returns null, and with more separators only the first two
        // parts are used.
        String[] strs = resp.split("\\},\\{");
        if(strs.length<2){
            return null;
        }
        strs[0] = strs[0]+"}";
        strs[1] = "{"+strs[1];
        userInfoResp = JsonUtil.deserialize(strs[1], UserInfoResp.class, null);
        RespMessageHead respHead = JsonUtil.deserialize(strs[0], RespMessageHead.class, null);
        System.out.println(strs[1]);
        // The body is kept only when the head's rcode is "0000"; any other code gives null.
        if("0000".equals(respHead.getRcode())){
        }else{
            userInfoResp = null;
        }
        return userInfoResp;
    }
    /**
     * Uses the same head/body split as getUserInfo and also records the outcome in CASE; a
     * non-numeric rcode other than "0000" throws NumberFormatException at Integer.valueOf.
     */
    private RespUserLogin getRespUserLogin(String resp){
        RespUserLogin respUserLogin = null;
        if(resp == null){
            CASE = -1;
            return null;
        }
        String[] strs = resp.split("\\},\\{");
        if(strs.length<2){
            CASE = -2;
            return null;
        }
        strs[0] = strs[0]+"}";
        strs[1] = "{"+strs[1];
        respUserLogin = JsonUtil.deserialize(strs[1], RespUserLogin.class, null);
        RespMessageHead respHead = JsonUtil.deserialize(strs[0], RespMessageHead.class, null);
        System.out.println(strs[1]);
        if("0000".equals(respHead.getRcode())){
            CASE = 1;
        }else{
            // The server code becomes the number the login screen receives, e.g. "1002" gives CASE
            // 1002.
            CASE = Integer.valueOf(respHead.getRcode());
            respUserLogin = null;
        }
        return respUserLogin;
    }

    public static void AlertNetError(Context context){
    }

    /**
     * Shows a one-button dialog whose button opens PhoneBookMacthActivity from the given context;
     * it must be called on the main thread with a context that can host a dialog, such as an
     * Activity.
     */
    public static void AlertDialogBuild(final Context context, String title, String msg, String txt){
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle(title);
        ab.setMessage(msg);
        ab.setPositiveButton(txt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(context, PhoneBookMacthActivity.class);
                context.startActivity(it);
            }
        });
        ab.create().show();
    }

    /**
     * Stops the BLE step service if it is running, finishes every registered activity, then stops
     * this service, whose onDestroy ends the worker loop; finished activities stay in
     * appActivities unless they call removeActivity.
     */
    public static void exitApp(Context context){
        //杀掉蓝牙计步的服务
        if(BLEPedoUtil.isServiceRunning(context, ShakeService.class.getName())){
            Intent itBLE = new Intent(context, ShakeService.class);
            context.stopService(itBLE);
        }
        for(Activity ac : appActivities){
            ac.finish();
        }

        Intent it = new Intent(context, MainService.class);
        context.stopService(it);
    }

    @Override
    public void run() {
        // The loop ends when isRun turns false or another thread has replaced worker, so only the
        // latest started thread keeps polling.
        while (isRun && worker == Thread.currentThread()) {
            if (!tasks.isEmpty()) {
                Task task = tasks.poll();   //取出并移除队首任务
                if(task != null){
                    doTask(task);
                }
            }
            try {
                // Sleeps a second after each pass whether or not a task ran, so at most one task
                // starts per second and a newly added task waits up to a second.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 保存图片到指定目录
     */
    public static void saveImage(Bitmap bitmap,String path,String fileName) throws IOException{
        // Ensures a leading slash, e.g. "sdcard/pics" becomes "/sdcard/pics"; an empty path throws
        // StringIndexOutOfBoundsException at charAt(0).
        if(!"/".equals(String.valueOf(path.charAt(0)))){
            path = "/" + path;
        }
        if(!"".equals(String.valueOf(path.charAt(path.length()-1)))){
            path = path + "/";
        }
        File dirFile = new File(path);			// 目录文件对象。
        if(!dirFile.exists()){					// 如果目录文件不存在。
            // mkdir creates only the last directory, so the parent must already exist; if it
            // doesn't, the FileOutputStream below throws FileNotFoundException, which reaches the
            // caller as an IOException.
            dirFile.mkdir();					// 创建该目录。
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        PictureUtil.writeJpeg(bitmap, bos);
    }

    /**
     * 将bitmap类型的图片转为字节数据
     *
     * @param bitmap
     * @return
     */
    public byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            // Closing a ByteArrayOutputStream doesn't discard its data, so toByteArray still
            // returns the full JPEG bytes.
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] arrayOfByte = out.toByteArray();  //将ByteArrayOutputStream转为字节数据
        return arrayOfByte;

    }

    /**
     * Builds a minimum-priority ongoing notification whose tap opens CompeteWeiboActivity once
     * (FLAG_ONE_SHOT), passes it to startForeground and also posts it under the id
     * R.string.app_name.
     */
    private void addNotificaction(String sMarkedWords){
        builder = new Notification.Builder(this);
        builder.setPriority(Notification.PRIORITY_MIN);
        Intent notificationIntent = new Intent(this, CompeteWeiboActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.favorite_normal);
        builder.setTicker(sMarkedWords);
        builder.setContentTitle("");
        builder.setOngoing(true);
        builder.setContentText("");
        Notification notification = builder.build();
        startForeground(0, notification);
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(R.string.app_name, notification);
    }
}

/*
 * Runs one Task on a worker thread and reports its outcome to the UI through an Android Handler.
 * networkExchange switches on the task's integer id, builds a request from the task's parameter
 * map, calls one of the API helpers (LorreroApi, LorreroNewApi or LorreroWeiboApi) and either
 * parses the reply or passes it on as a string. The result goes into a Message whose what is the
 * task id, whose arg1 is the static CASE status code and whose obj is the payload. Some branches
 * also rewrite local tables, preferences or static flags before replying. run() resets and reads
 * CASE under a class-wide lock, so exchanges started by different instances never overlap.
 */
package com.lorrero.dascom.home.http;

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
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.MyActivesDB;
import com.lorrero.dascom.db.MyCompeteTaskDB;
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
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.util.PreferUtils;
import com.lorrero.dascom.util.RespMessageHead;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.compete.CompeteWeiboActivity;
import com.lorrero.dascom.view.prefecture.pojo.Active;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.wanbuapi.LorreroApi;
import com.lorrero.dascom.wanbuapi.LorreroNewApi;
import com.lorrero.dascom.wanbuapi.LorreroWeiboApi;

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
 * Each instance handles exactly one Task. Every API call in networkExchange returns its reply
 * directly, so run() blocks until the exchange ends and should be started on a background thread,
 * not the main thread.
 */
public class HttpRunnable implements Runnable{
	private Context context;
	private Handler handler;
	/**
	 * Supplies the id that selects a switch branch and the parameter map the branch reads. Each
	 * branch expects its own keys and value types, and most branches cast without checking. A
	 * missing key or a wrong boxed type therefore throws out of run() before any message is sent.
	 */
	private Task task;
	/**
	 * Copied from the task at the start of networkExchange. It is used both to choose the branch
	 * and as the message's what.
	 */
	private int taskId;
	/**
	 * Status code shared by every instance and passed to the handler as arg1. In this class it
	 * takes 0 (reset in run), 1 (login or case 53 success), 100 (cases 78 and 79 success), -1
	 * (empty or unparsable reply), -2 (login reply could not be split), -100 (no network), -400
	 * (no network for cases 78 and 79), or the numeric rcode of a failed login.
	 */
	public static int CASE=0;
	public static String allNum;
	public static String timer;
	
	/**
	 * Holds the raw reply for cases 26 and 40. Because it is an instance field rather than a
	 * local, the string stays reachable after the message is sent.
	 */
	private String resultData;

	/**
	 * Use this constructor when the caller wants the result. The Handler receives exactly one
	 * message per run, at the end of networkExchange.
	 */
	public HttpRunnable(Context context, Handler handler, Task task) {
		this.context=context;
		this.handler=handler;
		this.task=task;
	}
	
	/**
	 * This constructor leaves handler null, so networkExchange sends no message.
	 */
	public HttpRunnable(Context context,Task task) {
		// No handler is stored, so the task runs for its side effects only, such as database
		// writes, preference updates, broadcasts or activity starts.
		this.context=context;
		this.task=task;
	}

	@Override
	public void run() {
		// The class object is the lock, so all instances queue here. Resetting CASE inside the
		// lock means a branch that never assigns CASE reports 0, not a code left over from an
		// earlier task.
		synchronized (HttpRunnable.class) {
			CASE = 0;
			networkExchange();
		}
		// processResult runs after the lock is released, so it may overlap with another instance's
		// exchange.
		processResult();
	}

	private void networkExchange() {
		// A pooled Message starts with what, arg1 and arg2 at 0 and obj null. A branch that sets
		// nothing therefore still delivers a message with obj null.
		Message mg=Message.obtain();
		taskId=task.getTaskID();
		// Branches end with break, so exactly one runs per task. Ids 61 and 1100 share one body.
		// Any other id falls to default, which still sends a message.
		switch (taskId) {
		case 1:  //登录
			// Login runs only when a connection is active. When there is none, the request is
			// skipped and both status fields are set to -100.
			if (isNetworkAvailable(context)) {
				UserLogin ul = new UserLogin();
				ul.setUsername((String) task.getTaskParams().get("username"));
				ul.setPassword((String) task.getTaskParams().get("password"));
				ul.setType((String) task.getTaskParams().get("type"));
				ul.setApp_code((String) task.getTaskParams().get("appcode"));
				ul.setApp_name((String) task.getTaskParams().get("appname"));
				// The device type is a fixed value here. Unlike the other fields, it does not come
				// from the task parameters.
				ul.setDevicetype(3);
				ul.setDevicetoken((String) task.getTaskParams().get("devicetoken"));
				ul.setDeviceuserid((String)task.getTaskParams().get("deviceuserid"));

				ul.setApi_key("YOUR_API_KEY");
				ul.setApi_secretkey("YOUR_API_SECRET_KEY");
				ul.setDeviceserial((String) task.getTaskParams().get("deviceserial"));
                //手机型号
				ul.setPhonemodel((String) task.getTaskParams().get("phonemodel"));
				// The value is read through toString, so either an Integer or a numeric String is
				// accepted. A missing key throws NullPointerException and non-numeric text throws
				// NumberFormatException. Neither is caught, so no message is sent in that case.
				int systemtype = Integer.parseInt(task.getTaskParams().get("systemtype").toString());
				ul.setSystemtype(systemtype);
				//手机品牌
				ul.setPhonebrand((String) task.getTaskParams().get("phonebrand"));
				String resp=LorreroApi.loginRequest(ul,context);

				Log.v("xf","resp:"+resp);
				// getRespUserLogin sets CASE itself: 1 on success, -1 or -2 on a malformed reply,
				// or the server's rcode otherwise. It returns null unless the rcode was "0000".
				RespUserLogin respLogin=getRespUserLogin(resp);
				// Stored credentials and pedometer preferences change only on success. A failed
				// login leaves the previous saved login untouched.
				if(null!=respLogin){
					// Clears the "login" preference group first, so no values from the previous
					// account survive next to the newly saved ones.
					PreferenceHelper.clear(context, "login");
					LoginUser.getInstance(context).setPassword((String) task.getTaskParams().get("password"));
					SaveLogin.saveParam(context, ul.getUsername(), ul.getPassword(), respLogin.getUserid());
					// The server's sensitivity is a double and is stored as its Double.toString
					// text, for example 1.5 becomes "1.5".
					PreferUtils.setPrefer(context, respLogin.getPedflag(), respLogin.getPedstatus(), Double.toString(respLogin.getSensitivity()));
				}
				// obj is the parsed login, or null on any failure. The handler tells failures
				// apart by arg1.
				mg.obj=respLogin;
			}else{
				// Both the shared HttpApi.CASE and this class's CASE are set here. Most other
				// branches set only one of the two.
				HttpApi.CASE=-100;
				CASE=-100;
			}
			break;
		case 4:
			{
				// Case 4 fetches the user's statistics by user id and parses them with
				// DataAnalyzer. There is no network check, so offline behaviour depends on
				// LorreroApi.getUserStatData.
				UserStatDataReq usdq=new UserStatDataReq();
				usdq.setUserid((Integer) task.getTaskParams().get("userid"));

				UserStatData hresp=DataAnalyzer.getUserStatData(LorreroApi.getUserStatData(usdq.getUserid(),context));
				mg.obj=hresp;
				break;
			}
		case 5:
			{
				UserDayStepReq udsr=new UserDayStepReq();
				// The (int) cast on an Object unboxes through Integer. A Long or String value
				// throws ClassCastException.
				int userID= (int) task.getTaskParams().get("userid");
				udsr.setUserid(userID);
				udsr.setStartdate((String) task.getTaskParams().get("startDate"));
				udsr.setEnddate((String) task.getTaskParams().get("endDate"));
				// Fetches day-step records for the startDate to endDate range and parses them into
				// a list.
				List<UserDayStepData> dayStepList=DataAnalyzer.getUserDayStepData(LorreroApi.getDayStepData(udsr.getUserid(),udsr.getStartdate(),udsr.getEnddate(), context));
				// A null or empty list is reported as obj null, and no local rows are touched.
				if(null==dayStepList||dayStepList.size()<=0){
					mg.obj=null;
				}else{
					// The last record's walkdate is formatted as yyyy-MM-dd and compared with the
					// caller's lastuploaddate. The cache is rewritten only when DateUtil.compareTo
					// returns -1, so a later last record leaves local rows as they are.
					if(DateUtil.compareTo(DateUtil.getDateStr(dayStepList.get(dayStepList.size()-1).getWalkdate(), "yyyy-MM-dd"), (String) task.getTaskParams().get("lastuploaddate"))==-1){
						LorreroDayStepDB wanbudaystep=new LorreroDayStepDB(context);
						// Removes the rows for this user between the first and last record's
						// walkdate before re-saving, so re-fetching a range does not create
						// duplicate days.
						wanbudaystep.deleteDayData(dayStepList.get(0).getWalkdate(), dayStepList.get(dayStepList.size()-1).getWalkdate(),userID);
						// Saves records from the last index down to the first. For three records,
						// indexes 2, 1 and 0 are written in that order, each with its step count
						// as text and its date as yyyy-MM-dd.
						for (int i = dayStepList.size()-1; i >= 0; i--) {
							LorreroDayStep wanbudayVO=new LorreroDayStep();
							wanbudayVO.setUserid(userID);
							wanbudayVO.setStep(String.valueOf(dayStepList.get(i).getStepnumber()));
							wanbudayVO.setStepDate(DateUtil.getDateStr(dayStepList.get(i).getWalkdate(), "yyyy-MM-dd"));
							wanbudaystep.saveDayData(userID, wanbudayVO);
						}
					}
					// The server list is returned whether or not it was written to the cache.
					mg.obj=dayStepList;
				}
				break;
			}
		case 6:
			{
				// Case 6 turns any exception from registration into obj Boolean false. Case 7
				// below has no such catch.
				UserRegister userRegiister=(UserRegister) task.getTaskParams().get("userRegister");
				try {
					mg.obj=LorreroApi.registerAccount(context, userRegiister);
				} catch (Exception e) {
					mg.obj = false ;
				}
				break;
			}
		case 7:  //注册
			{
					UserRegister userRegister = (UserRegister) task
							.getTaskParams().get("userRegister");
					// Case 7 is the second registration path. It passes the same "userRegister"
					// parameter and returns whatever registerAccount2 gives.
					mg.obj = LorreroApi.registerAccount2(context, userRegister);
					break;
				}
		// Uploads the head picture at picpath for the given user. The reply string becomes obj.
		case 10:
			if (isNetworkAvailable(context)) {
				int userid= (Integer) task.getTaskParams().get("userid");
				String headPicPath=(String) task.getTaskParams().get("picpath");
				String resp=LorreroApi.upLoadUserHeadPic(context,headPicPath,userid);
				mg.obj = resp;
			} else {
				// When offline, -100 goes into both arg1 and obj, here as a boxed Integer.
				CASE = -100;
				mg.obj = CASE;
			}
			break;
		case 12:  //好友列表
			if (isNetworkAvailable(context)) {
				// Case 12 rebuilds the local friend table from the server list and then returns
				// the table's contents, not the parsed list.
				FriendDB friend = new FriendDB(context);
				MyFriendListReq friendReq = (MyFriendListReq) task.getTaskParams().get("friendListReq");
				String friendReqJson = LorreroApi.getMyFriendList(context, friendReq);
				// An empty reply leaves the switch at once with obj null. The table is kept, no
				// broadcast is sent and isDataSucc is not touched. A null reply would throw at
				// equals instead.
				if(friendReqJson.equals("")){
					Log.d("yao", "获取的好友列表信息为空");
					break ;
				}
				List<MyFriendListResp>friendList =DataAnalyzer.getUserFiendList(friendReqJson);
				
				// Only when isnewclient is false for the logged-in user does it mark friends. Each
				// friend for which isnewfriend returns false gets isnewfriend 1 and addtime set to
				// the current epoch milliseconds, as text.
				if(!friend.isnewclient(LoginUser.getInstance(context).getUserid())){
					if(null != friendList){
						for(int i=0;i<friendList.size();i++){
							MyFriendListResp friendbean = friendList.get(i);
							 if(!friend.isnewfriend(friendbean.getFriendid(),friendbean.getUserid())){
								friendbean.setIsnewfriend(1);
								friendbean.setAddtime(String.valueOf(new Date().getTime()));
							 }
						}
					}
				}
				
				// The local friend table is cleared and isDataSucc set to false only when the reply
				// parsed into a list; otherwise the cached friends are kept.
				if (friendList != null) {
					friend.delete("lorrero_friends", null, 0);
					Config.isDataSucc = false;
				}else{
					Config.isDataSucc = true;
				}
				
				// Sets each friend's index letter. The remark name is used when present; otherwise
				// the friend name is used. Only the first character, lowercased, goes to
				// PingYinUtil. A friend with both names empty or null gets no head char.
				if (null != friendList&& !friendList.isEmpty()) {
					for(int i=0;i<friendList.size();i++){//获取PinyinUtil头字母
						String friendName = friendList.get(i).getFriendname();
						String remarkName = friendList.get(i).getRemarkname();
						if("".equals(remarkName) || remarkName==null){
							if("".equals(friendName) || friendName==null){
							}else{
								friendList.get(i).setHeadChar(PingYinUtil.getPinYinHeadChar(friendName.substring(0, 1).toLowerCase()));
							}
						}else{
							friendList.get(i).setHeadChar(PingYinUtil.getPinYinHeadChar(remarkName.substring(0, 1).toLowerCase()));
						}
					}
					// Saves the whole list in one call after the table was cleared above, so the
					// table ends up mirroring this reply.
					friend.saveGroup(friendList);
				}
				// The update broadcast goes out on every online run that got past the empty-reply
				// check, even when the list failed to parse and the old rows were kept.
				Intent intent = new Intent("dascom.lorrero.friend.update");
				context.sendBroadcast(intent);
				// Returns the rows stored locally for the requesting user. Whether parsing
				// succeeded or not, the UI always sees the current table.
				List<Map<String, Object>> list = friend.queryFriend(friendReq.getUserid());
				mg.obj = list;
			}else {
				// Offline runs return -100 with obj null. The local table is neither read nor
				// changed.
				CASE = -100;
			}
			
			break;
		case 14:
			{
				// Searches users by nickname. arg2 carries the request's start number so a paging
				// list can tell which page this result belongs to.
				SearchUser searchuser = (SearchUser) task.getTaskParams().get("searchuser");
				String searchUserJson = LorreroApi.searchUserByNickname(context, searchuser);
				List<SearchUser> searchUserByNameList = DataAnalyzer.getSearchUserData(searchUserJson);
				mg.obj = searchUserByNameList;
				mg.arg2 = searchuser.getStartnum();
				break;
			}
		case 15:
			{
				// Asks whether the given user is a friend and passes the API result through
				// unchanged.
				IsFriend isFriende = (IsFriend) task.getTaskParams().get("isFriend");
				mg.obj = LorreroApi.isFriend(context, isFriende);
				break;
			}
		case 22:   //团队排名
			{
					// Case 22 requests group rankings. An activity found by name stands in for the
					// context.
					CompetGroupRankReq competGroupRankReq = (CompetGroupRankReq) task.getTaskParams().get("competGroupRank");
					if(competGroupRankReq.getGroupname()!=null&&!"".equals(competGroupRankReq.getGroupname())){
						mg.arg1 = 1;
						Log.d("CompetGroupRankReq", competGroupRankReq.getGroupname());
					}else{
						mg.arg1 = 2;
						Log.d("CompetGroupRankReq", "Group name null");
					}
					String myGroupRankJson = LorreroApi.getMyGroupRank(MainService.getActivityByNameStatic("CompeteTeamRankLeft"),competGroupRankReq);
					List<CompetGroupRankResp> groupRankList = null;
					if (myGroupRankJson != null && !"".equals(myGroupRankJson)) {
						JSONObject obj;
						try {
							// The ranking list sits under the "data" key as a string and is parsed
							// separately. Malformed JSON or a missing key is caught, and obj stays
							// null.
							obj = new JSONObject(myGroupRankJson) ;
							groupRankList = DataAnalyzer
									.getMyCompetGroupRank(obj.getString("data"));
							// get() returns the same list, because groupRankList still holds a
							// strong reference to it.
							WeakReference<List<CompetGroupRankResp>> wf = new WeakReference<List<CompetGroupRankResp>>(groupRankList);
							mg.obj = wf.get();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						mg.obj = groupRankList;
					}
				break;
			}
		case 23:  //个人排名
			{
				// Case 23 mirrors case 22 for individual ranks, except that the whole reply string
				// is given to DataAnalyzer instead of a "data" field.
				CompeteUserRankReq competUserRankReq = (CompeteUserRankReq) task.getTaskParams().get("competeUserRank");
				if(competUserRankReq.getUsername()!=null&&!"".equals(competUserRankReq.getUsername())){
					mg.arg1 = 1;
					Log.d("CompetGroupRankReq", competUserRankReq.getUsername());
				}else{
					mg.arg1 = 2;
					Log.d("CompetGroupRankReq", "Group name null");
				}
				String competUserRankJson = LorreroApi.getCompeteUserRank(MainService.getActivityByNameStatic("CompetePersonalRankRightActivity"), competUserRankReq);
				List<CompeteUserRankResp> competeUserRankList = null;
				if (competUserRankJson != null && !"".equals(competUserRankJson)) {
					// An empty or null reply skips parsing and returns the still-null list.
					competeUserRankList = DataAnalyzer.getMyCompetUserRank(competUserRankJson);
					WeakReference<List<CompeteUserRankResp>> wf = new WeakReference<List<CompeteUserRankResp>>(competeUserRankList);
					mg.obj =wf.get();
				}else {
					mg.obj = competeUserRankList;
				}
				break;
			}
		case 26:  //我的活动列表 
			{
				// Case 26 fetches the user's activities and replaces the cached copy.
				MyActivesDB actives = new MyActivesDB(context);
				MyActiveReq activeReq=(MyActiveReq) task.getTaskParams().get("request");
				resultData=LorreroApi.getMyAcitveList(context,activeReq);
				Log.v("TAG", "竞赛：" + resultData);
				List<MyActivesListResp> activelist=new ArrayList<>();
				// obj ends up as whatever DataAnalyzer returns for the reply, which may be null or
				// empty.
				activelist=DataAnalyzer.getMyActiveList(resultData);
				MyActivesListResp item;
				// The user's cached activities are deleted and re-saved only when the new list has
				// at least one item. An empty or failed reply leaves the old cache in place.
				if(activelist!=null&&activelist.size()>0){
					actives.delete(activeReq.getUserid());
					for (int i = 0; i < activelist.size(); i++) {
						item=activelist.get(i);
						actives.saveActives(item, activeReq.getUserid());
					}
				}
				mg.obj=activelist;
				break;
			}
		case 28: //微博列表
			{
				// Case 28 fetches one page of the group timeline for qunid. Depending on
				// checkNetWork, it either refreshes the local cache or serves from it.
				WeiboListdb wbdb=new WeiboListdb(context);
				String mod= (String) task.getTaskParams().get("mod");
				String code= (String) task.getTaskParams().get("code");
				String nicknameweibo= (String) task.getTaskParams().get("nickname");
				String passwordweibo= (String) task.getTaskParams().get("pass");
				int pageweibo= (Integer) task.getTaskParams().get("page");
				String qunidweibo=(String) task.getTaskParams().get("qunid");
				String weiboResp=LorreroWeiboApi.getNewTimeLine(mod, code, nicknameweibo, passwordweibo,String.valueOf(pageweibo),qunidweibo);
				
				// The page count stays 0 when pageCount returns null. A non-numeric value would
				// throw NumberFormatException from Integer.valueOf.
				String page_count1=DataAnalyzer.pageCount(weiboResp);
				int p_c=0;
				if(page_count1!=null){
					p_c=Integer.valueOf(DataAnalyzer.pageCount(weiboResp));
				}
				
				LinkedList<WeiboList> weiboList=DataAnalyzer.getWeiboList(weiboResp);
				// Online or offline is decided by the caller's checkNetWork flag, not by
				// isNetworkAvailable. The request above is sent in both cases, and a missing flag
				// throws on unboxing.
				boolean checkNetWork = (Boolean) task.getTaskParams().get("checkNetWork");
				if(checkNetWork){
					if(null!=weiboList){
						// The cached entries for this qunid are replaced only when the reply
						// parsed into a non-null list.
						wbdb.deleteWeibo(qunidweibo);
						for (int i = 0; i < weiboList.size(); i++) {
							wbdb.saveWbList(qunidweibo, weiboList.get(i));
						}
					}
				} else {//没有网络时取数据
					// Offline, the cached rows for qunid are returned with arg2 set to 1 and the
					// activity's isloadlocaldata flag set to true. The break skips the network
					// result below.
					ArrayList<Map<String, Object>> arraylist = wbdb.getAllWeiBo(qunidweibo);
					if (null!=arraylist) {
						WeakReference<ArrayList<Map<String, Object>>> wf = new WeakReference<ArrayList<Map<String, Object>>>(arraylist);
						mg.obj = wf.get();
						mg.arg1 = pageweibo;
						mg.arg2 = 1;
		                CompeteWeiboActivity.isloadlocaldata = true ;
						break;
					}
				}
				// Reached online, or offline when the cache returned null. obj is the parsed list,
				// possibly null, arg2 is the page count, and isloadlocaldata is cleared.
				mg.obj=weiboList;
				mg.arg1=pageweibo;
				mg.arg2=p_c;
				CompeteWeiboActivity.isloadlocaldata = false;
				break;
			}
		case 31:  //添加好友申请
			{
				// Sends a friend request built from the "acceptfriend" parameter and returns the
				// API result.
				AddFriend addFriend = (AddFriend) task.getTaskParams().get("acceptfriend");
				mg.obj = LorreroApi.sendFriendRequest(context, addFriend);
				break;
			}
		case 33:  //申请参赛邀请码邀请
			{
				// Requests a competition invite code for the given user id.
				int userid = (Integer) task.getTaskParams().get("userid");
				mg.obj = LorreroApi.applyCompetInvite(context, userid);
				break;
			}
		case 34:  //同意参赛邀请
			{
				// Accepts a competition invite using the "add" request and returns the API result.
				AddApplyReq add=(AddApplyReq) task.getTaskParams().get("add");
				
				mg.obj=LorreroApi.applyCompetAgree(context, add);
				
				break;
			}
		case 35:
			{
				String typeweibo=(String) task.getTaskParams().get("sendtype");
				String nickname=(String) task.getTaskParams().get("nickname");
				String password=(String) task.getTaskParams().get("password");
				String weibocontent=(String) task.getTaskParams().get("content");
				String picPath=(String) task.getTaskParams().get("picpath");
				// qunid is built by string concatenation, so a number is accepted, and a missing
				// value becomes the text "null" instead of throwing.
				String qunid = ""+task.getTaskParams().get("qunid");
				String weiboid = (String) task.getTaskParams().get("weiboid");
				// Posts a message with an optional picture path and returns the raw reply string.
				String resultweibo=LorreroWeiboApi.sendNewWeibo(typeweibo, weibocontent, picPath,nickname, password,qunid,weiboid);
				mg.obj=resultweibo;
				break;
			}
		case 40:
			{
				// Validates a competition invite. The raw reply is kept in resultData as well as
				// in obj.
				CompetInviteVali vali = (CompetInviteVali) task.getTaskParams().get("req");
				resultData = LorreroApi.competeInviteVali(context, vali);
				mg.obj = resultData;
				break;
			}
		case 41:  //删除好友
			{
				// Deletes a friend and returns the API result unchanged.
				DeleteFriendReq dreq = (DeleteFriendReq) task.getTaskParams().get("deletereq");
				mg.obj = LorreroApi.deleteFriend(context, dreq);
				break;
			}
		case 43:
			{
				ActiveSummaryResp summary = null;
				// Case 43 calls the GetCompetitionDetail operation with the caller's Hashtable of
				// parameters.
				String result = LorreroApi.getServerDataFromPhp(context, "GetCompetitionDetail", (Hashtable) task.getTaskParams().get("request"));
				if (result != null) {
					try {
						if (!"".equals(result)) {
							// Only a non-empty reply is deserialized. A deserialization failure
							// returns obj null straight away, and a null or empty reply also ends
							// with obj null.
							summary = JsonUtil.deserialize(result, ActiveSummaryResp.class, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mg.obj = null;
						break;
					}
				}
				if (summary == null) {
					mg.obj = null;
				} else {
					mg.obj = summary;
				}
				break;
			}
		case 44:
			{
				// Case 44 flattens the "group" entries and then the "circle" entries into list1,
				// in that order. Groups carry counts and levels; circles carry a description.
				ArrayList<myCircleResp> groupList = new ArrayList<>();
				ArrayList<myCircleResp> list1 = new ArrayList<>();
				ArrayList<myCircleResp> circleList = new ArrayList<>();
				// The user id comes from the LoginUser singleton, not from the task parameters.
				String req = LorreroApi.GetmyCircle(context, "" + LoginUser.getInstance(context).getUserid());
				Log.v("TAG", "获取专区和圈子的内容.." + req);
				if (req != null) {
					try {
						if (!"".equals(req)) {
							JSONObject str = new JSONObject(req);
							// getJSONArray throws when "group" is missing. The catch then returns
							// obj null, and no circles are read either.
							JSONArray arr1 = str.getJSONArray("group");
							if (arr1 != null && arr1.length() > 0) {
								int len = arr1.length();
								for (int i = 0; i < len; i++) {
									JSONObject obj = arr1.getJSONObject(i);
									myCircleResp res = new myCircleResp();
									res.setGroupid("" + obj.get("groupid"));
									res.setGroupname("" + obj.get("groupname"));
									res.setLogo(obj.getString("logo"));
									res.setParentgroupid("" + obj.get("parentgroupid"));
									res.setRecommendlevel(obj.getInt("recommendlevel"));
									res.setUsernum(obj.getInt("usernum"));
									res.setActivenum(obj.getInt("activenum"));
									res.setType(obj.getInt("type"));
									groupList.add(res);
								}
								list1.addAll(groupList);
							}
							// "circle" is also required. If only it is missing, the groups already
							// collected are discarded by the same catch.
							JSONArray arr2 = str.getJSONArray("circle");
							if (arr2 != null && arr2.length() > 0) {
								int len = arr2.length();
								for (int i = 0; i < len; i++) {
									JSONObject obj = arr2.getJSONObject(i);
									myCircleResp res1 = new myCircleResp();
									res1.setGroupid("" + obj.get("groupid"));
									res1.setGroupname("" + obj.get("groupname"));
									res1.setDescription("" + obj.get("description"));
									res1.setLogo(obj.getString("logo"));
									res1.setType(obj.getInt("type"));
									circleList.add(res1);
								}
								list1.addAll(circleList);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						mg.obj = null;
						break;
					}
				}
				// Two empty arrays, or an empty reply, give obj null instead of an empty list.
				if (list1.size() == 0) {
					mg.obj = null;
				} else {
					mg.obj = list1;
				}
				break;
			}
		case 45:
			{
				// Case 45 sends the logout with the device token and user id. The reply is
				// ignored, so obj stays null.
				UserExit ue = new UserExit();
				ue.setDevicetoken((String) task.getTaskParams().get("devicetoken"));
				ue.setUserid((Integer) task.getTaskParams().get("userid"));
				LorreroApi.loginExit(ue, context);
				break;
			}
		case 46:
			{
				// Case 46 returns a map with up to two keys: "groupinfo", a one-item list, and
				// "activelist", present only when that array exists and is non-empty.
				Map<String, Object> mData = new HashMap<>();
				ArrayList<circleOrCom> list1 = new ArrayList<>();
				ArrayList<cardCompetion> list2 = new ArrayList<>();
				String groupid = (String) task.getTaskParams().get("groupid");
				String type = (String) task.getTaskParams().get("type");
				String req = LorreroApi.GetCompetionCircle(context, groupid, type);
				if (req != null) {
					try {
						if (!"".equals(req)) {
							JSONObject str = new JSONObject(req);
							// getJSONObject throws when "groupinfo" is absent. The catch then
							// returns obj null, even if an activity list was present.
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
								// groupnum is read only when type is "1". optInt gives 0 when the
								// field is missing.
								if ("1".equals(type)) {
									coc.setGroupnum(arr1.optInt("groupnum"));
								}
								coc.setVitality("" + arr1.get("vitality"));
								coc.setMembernum("" + arr1.get("membernum"));
								coc.setQunid(arr1.optString("qunid"));
								list1.add(coc);
								mData.put("groupinfo", list1);
							}
							// optJSONArray returns null when "activelist" is absent, so a reply
							// without it is still accepted.
							JSONArray arr2 = str.optJSONArray("activelist");
							if (arr2 != null && arr2.length() > 0) {
								int len = arr2.length();
								for (int i = 0; i < len; i++) {
									JSONObject obj = arr2.getJSONObject(i);
									cardCompetion cardcom = new cardCompetion();
									cardcom.setActiveid(obj.optString("activeid"));
									cardcom.setActivename("" + obj.get("activename"));
									cardcom.setImgurl("" + obj.get("imgurl"));
									cardcom.setState(obj.getInt("state"));
									list2.add(cardcom);
								}
								mData.put("activelist", list2);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						mg.obj = null;
						break;
					}
				}
				// An empty map, which happens after an empty reply, is reported as obj null.
				if (mData.size() == 0) {
					mg.obj = null;
				} else {
					mg.obj = mData;
				}
				break;
			}
		case 47:
			{
				// Case 47 lists child groups from one of two endpoints. Which one is used depends
				// on the "fromActivity" parameter.
				ArrayList<ChildrenDivision> list1 = new ArrayList<>();
				ArrayList<ChildrenDivision> list2 = new ArrayList<>();
				String groupid = (String) task.getTaskParams().get("groupid");
				String fromActivity1 = (String) task.getTaskParams().get("fromActivity");
				String req;
				// Only a caller that passes exactly this name gets the paged, activity-scoped
				// request with activeid and page. Every other caller gets the plain group request.
				if ("ChildrenCompetionActity".equals(fromActivity1)) {
					String activeid = (String) task.getTaskParams().get("activeid");
					int page = (Integer) task.getTaskParams().get("page");
					req = LorreroApi.GetChildrenDivDision1(context, groupid, activeid, page);
				} else {
					req = LorreroApi.GetChildrenDivDision(context, groupid);
				}
				if (req != null && !"".equals(req)) {
					try {
						JSONObject str = new JSONObject(req);
						// grouplist is required; groupid is read with getString and is also
						// required. Every other field uses opt and defaults to an empty string or
						// 0.
						JSONArray arr1 = str.getJSONArray("grouplist");
						if (arr1 != null && arr1.length() > 0) {
							int len = arr1.length();
							for (int i = 0; i < len; i++) {
								JSONObject obj = arr1.getJSONObject(i);
								ChildrenDivision children = new ChildrenDivision();
								children.setGroupid(obj.getString("groupid"));
								children.setParentgroupid(obj.optString("parentgroupid"));
								children.setGroupname(obj.optString("groupname"));
								children.setRecommendlevel(obj.optString("recommendlevel"));
								children.setLeader(obj.optString("leader"));
								children.setUsernum(obj.optString("usernum"));
								children.setLogo(obj.optString("logo"));
								children.setChild(obj.optInt("child"));
								children.setDescription(obj.optString("description"));
								list1.add(children);
							}
							list2.addAll(list1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Unlike most branches, failure here is reported as an empty String in
						// obj, not null. The handler has to check the type before casting to a
						// list.
						mg.obj = "";
						break;
					}
					mg.obj = list2;
				} else {
					mg.obj = "";
				}
				break;
			}
		case 48:
			{
				ArrayList<CardMember> list1 = new ArrayList<>();
				ArrayList<CardMember> list2 = new ArrayList<>();
				// String.valueOf turns each parameter into text, so Integer values are accepted,
				// and a missing one becomes "null" instead of throwing.
				String groupid = String.valueOf(task.getTaskParams().get("groupid"));
				String type = String.valueOf(task.getTaskParams().get("type"));
				String page = String.valueOf(task.getTaskParams().get("page"));
				String req = LorreroApi.getCardMemberNumber(context, groupid, type, page);
				if (req != null && !"".equals(req)) {
					try {
						JSONObject str = new JSONObject(req);
						// Case 48 reads the "userlist" array into CardMember objects. Fields other
						// than the array use opt and default to empty text or 0.
						JSONArray arr1 = str.getJSONArray("userlist");
						if (arr1 != null && arr1.length() > 0) {
							int len = arr1.length();
							for (int i = 0; i < len; i++) {
								JSONObject obj = arr1.getJSONObject(i);
								CardMember cardMember = new CardMember();
								cardMember.setNickname(obj.optString("nickname"));
								cardMember.setUsername(obj.optString("username"));
								cardMember.setRate("" + obj.optString("rate"));
								cardMember.setTimestamp(obj.optString("timestamp"));
								cardMember.setLogo(obj.optString("logo"));
								cardMember.setIsmanager(obj.optInt("ismanager"));
								cardMember.setRemarkname(obj.optString("remarkname"));
								list1.add(cardMember);
							}
							list2.addAll(list1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						mg.obj = "";
						break;
					}
					mg.obj = list2;
				} else {
					mg.obj = "";
				}
				break;
			}
		case 50:
			{
				List<CompetCard> list = new ArrayList<>();
				String actived = (String) task.getTaskParams().get("activeid");
				// Case 50 has no empty check before parsing. A null or non-JSON reply throws
				// inside the try, and obj becomes "".
				String req = LorreroApi.getCompetCard(context, actived);
				try {
					JSONObject str = new JSONObject(req);
					if (str != null && !"".equals(str)) {
						// Builds exactly one card from the top-level object, so on success obj is
						// a one-item list.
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
						com1.setQunid(str.optString("qundid"));
						list.add(com1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mg.obj = "";
					break;
				}
				if (list.size() > 0) {
					mg.obj = list;
				} else {
					mg.obj = "";
				}
				break;
			}
		case 51:
			{
				ArrayList<CompetMember> list1 = new ArrayList<>();
				ArrayList<CompetMember> list2 = new ArrayList<>();
				// Both values must be boxed Integers. Failure cases report "" in the same way as
				// cases 47 and 48.
				int activeid = (Integer) task.getTaskParams().get("activeid");
				int page = (Integer) task.getTaskParams().get("page");
				String req = LorreroApi.getCompetdMemberNumber(context, activeid, page);
				if (req != null && !"".equals(req)) {
					try {
						JSONObject str = new JSONObject(req);
						JSONArray arr1 = str.getJSONArray("userlist");
						if (arr1 != null && arr1.length() > 0) {
							int len = arr1.length();
							for (int i = 0; i < len; i++) {
								JSONObject obj = arr1.getJSONObject(i);
								CompetMember comdMember = new CompetMember();
								comdMember.setNickname(obj.optString("nickname"));
								comdMember.setGroupname(obj.optString("groupname"));
								comdMember.setLogo(obj.optString("logo"));
								list1.add(comdMember);
							}
							list2.addAll(list1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						mg.obj = "";
						break;
					}
					mg.obj = list2;
				} else {
					mg.obj = "";
				}
				break;
			}
		case 52:
			{
				String groupid = (String) task.getTaskParams().get("groupid");
				// The reply is passed through as text. A null reply becomes the string "false", so
				// obj is never null here.
				String falg = LorreroApi.GetIsMygroup(context, groupid);
				if (falg != null) {
					mg.obj = falg;
				} else {
					mg.obj = "false";
				}
				break;
			}
		case 53:
			if (isNetworkAvailable(context)) {
				// Case 53 fetches the logged-in user's own summary and deserializes it with Gson.
				String result = LorreroApi.getMyselfLorreroData(context, LoginUser.getInstance(context).getUserid());
				// A reply containing "<!DOCTYPE" is treated as no data, so an HTML page is never
				// handed to Gson.
				if (result != null && !"".equals(result) && !result.contains("<!DOCTYPE")) {
					Gson gson = new Gson();
					myselfwanbudata str = gson.fromJson(result, myselfwanbudata.class);
					WeakReference<myselfwanbudata> wf = new WeakReference<>(str);
					mg.obj = wf.get();
				} else {
					mg.obj = null;
				}
				// CASE is 1 whenever the device was online, even when obj ended up null. Callers
				// should check obj as well as arg1.
				CASE = 1;
			} else {
				CASE = -100;
			}
			break;
		case 54:
			if (isNetworkAvailable(context)) {
				// Cases 54 to 56 pass the raw reply string on. A null or empty reply leaves obj
				// null; offline gives -100.
				String result = LorreroApi.sendGetBloodDate(context, (Hashtable) task.getTaskParams().get("request"));
				if (result != null && !"".equals(result)) {
					mg.obj = result;
				}
			} else {
				CASE = -100;
			}
			break;
		case 55:
			if (isNetworkAvailable(context)) {
				String result = LorreroApi.setGetMyseldInfo(context, (Hashtable) task.getTaskParams().get("request"));
				if (result != null && !"".equals(result)) {
					mg.obj = result;
				}
			} else {
				CASE = -100;
			}
			break;
		case 56:
			if (isNetworkAvailable(context)) {
				String result = LorreroApi.GetMyselfActiveInfo(context, (Hashtable) task.getTaskParams().get("request"));
				if (result != null && !"".equals(result)) {
					mg.obj = result;
				}
			} else {
				CASE = -100;
			}
			break;
		case 57:
			if (isNetworkAvailable(context)) {
				// All four parameters must be boxed with exactly these types, Integer and Double.
				// A Float latitude, for example, throws ClassCastException.
				String result = LorreroNewApi.GetNearbyRoadList(context, (Integer) task.getTaskParams().get("userid"),
						(Double) task.getTaskParams().get("lat"), (Double) task.getTaskParams().get("lng"),
						(Integer) task.getTaskParams().get("page"), (Integer) task.getTaskParams().get("version"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					// Deserialized as a list of NearbyRoadListResp. The element class is passed
					// separately because of generic erasure.
					ArrayList<NearbyRoadListResp> list = JsonUtil.deserialize(result, ArrayList.class, NearbyRoadListResp.class);
					mg.obj = list;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 58:
			{
				// Case 58 starts the route detail activity before checking the network, so it
				// opens even offline. Only the status differs: CASE is -100 when offline.
				Intent intent = new Intent(context, NearbyRoadItemActivity.class);
				intent.putExtra("routeid", "" + task.getTaskParams().get("routeid"));
				context.startActivity(intent);
				if (isNetworkAvailable(context)) {
					mg.what = 0;
				} else {
					CASE = -100;
					mg.what = 1;
				}
				break;
			}
		// Error upload shares one body for both ids. The raw reply becomes obj, and an empty reply
		// becomes null.
		case 61:
		case 1100:
			{
				String result = LorreroApi.uploadErrorMsg(context, (Hashtable) task.getTaskParams().get("request"));
				try {
					if (result != null && !"".equals(result)) {
						mg.obj = result;
					} else {
						mg.obj = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					mg.obj = null;
				}
				break;
			}
		case 68:
			{
				GlucoseRegister glucoseRegister = (GlucoseRegister) task.getTaskParams().get("GlucoseRegister");
				if (isNetworkAvailable(context)) {
					// HttpApi.CASE is set to 100 before the request, whatever its outcome. This
					// class's CASE is left at 0, so arg1 does not reflect registration success.
					HttpApi.CASE = 100;
					String req = LorreroNewApi.registerSW(context, glucoseRegister, "GlucoseRegister");
					if (req != null && !"".equals(req)) {
						R_GlucoseRegister bindReq = JsonUtil.deserialize(req, R_GlucoseRegister.class, null);
						mg.obj = bindReq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 69:
			if (isNetworkAvailable(context)) {
				String namepre = (String) task.getTaskParams().get("namepre");
				Integer userid = (Integer) task.getTaskParams().get("userid");
				// Fetches advertisement data for namepre and the user id and returns the reply as
				// text after stripping a leading byte-order mark.
				String result_ad = LorreroNewApi.getLorreroAD(context, namepre, userid);
				// 消除U+FEFF异常
				if (null != result_ad&&result_ad.startsWith("\uFEFF")) {
					result_ad = result_ad.substring(1);
				}
				if(null != result_ad && !"".equals(result_ad)){
					mg.obj=result_ad;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 70:
			{
				IsFriend isFriend = (IsFriend) task.getTaskParams().get("isFriend");
				// Same check as case 15, but the API receives an activity looked up by the
				// "fromActivity" name instead of the runnable's context.
				mg.obj = LorreroApi.isFriend(MainService.getActivityByNameStatic((String) task.getTaskParams().get("fromActivity")), isFriend);
				break;
			}
		case 78:
			if (isNetworkAvailable(context)) {
				String resultSport = LorreroApi.sendGetSportDate(context, (Hashtable) task.getTaskParams().get("request"));
				// A reply ending in "-1" is treated as failure. CASE becomes 100 only for a
				// non-empty reply without that ending. obj carries the raw reply either way, and
				// offline uses -400 rather than -100.
				if (resultSport != null && !"".equals(resultSport) && !resultSport.endsWith("-1")) {
					CASE = 100;
				}
				mg.obj = resultSport;
			} else {
				CASE = -400;
			}
			break;
		case 79:
			if (isNetworkAvailable(context)) {
				// Case 79 repeats case 78's rules against the sport data endpoint. A caller can
				// tell success from arg1 alone, since arg1 is 100 or stays 0.
				String result = LorreroApi.sendGetSportData(context, (Hashtable) task.getTaskParams().get("request"));
				if (result != null && !"".equals(result) && !result.endsWith("-1")) {
					CASE = 100;
				}
				mg.obj = result;
			} else {
				CASE = -400;
			}
			break;
		case 80:
			{
				String uid=(String) task.getTaskParams().get("uid");
				String major=(String) task.getTaskParams().get("major");
				
				// Looks up an iBeacon by uid and major. A non-empty reply is deserialized into
				// IBeaconResultEntity.
				IbeaconRequestEntity ibeacon=new IbeaconRequestEntity(uid,major);	

				String ibeaconResult=LorreroApi.getIbeaconResult(context,ibeacon);
				if(ibeaconResult==null || "".equals(ibeaconResult)){
					mg.obj=null;
				}else{
					IBeaconResultEntity beaconResultEntity=JsonUtil.deserialize(ibeaconResult, IBeaconResultEntity.class, null);
					mg.obj=beaconResultEntity;
				}
				break;
			}
		case 91:
			{
				String devicename=(String) task.getTaskParams().get("devicename");
				// Returns the usage guide for the named device as the raw reply, which may be
				// null.
				String guideResult=LorreroApi.getDeviceUseGuide(context, devicename);
				mg.obj=guideResult;
				break;
			}
		case 106:
			{
				String userid = String.valueOf(task.getTaskParams().get("userid"));
				String result = LorreroApi.getMessageCompeteInfo(context, userid);
				List<UserCompeteInfo> resultList = new ArrayList<>();
				// The literal text "null" counts as no data, like an empty reply, and leaves an
				// empty list.
				if (result != null && !"".equals(result) && !"null".equals(result)) {
					try {
						resultList = JsonUtil.deserialize(result, ArrayList.class, UserCompeteInfo.class);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// A parse failure leaves the empty list from above, so obj is an empty
						// list, not null, whenever deserialize did not return null.
						mg.obj = resultList;
					}
				}
				mg.obj = resultList;
				break;
			}
		case 107:
			{
				String userid_info = String.valueOf(task.getTaskParams().get("userid"));
				
				String result10 = LorreroApi.getMessageUserInfo(context, userid_info);
				List<PersonalInfoShow> resultinfoshow = new ArrayList<PersonalInfoShow>();
				try {
					// Only the first element of the parsed list is returned. An empty list, empty
					// reply or "null" reply gives obj null, and an exception leaves with null at
					// once.
					if (result10 != null && !("").equals(result10)&& !"null".equals(result10)) {
						resultinfoshow = JsonUtil.deserialize(result10,
								ArrayList.class, PersonalInfoShow.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mg.obj = null;
					break;
				}
				if (resultinfoshow != null) {
					if(resultinfoshow.size()>0){
						mg.obj = resultinfoshow.get(0);
				   }else
					 mg.obj = null;
				}else {
					mg.obj = null;
				}
				break;
			}
		case 110:
			new MyCompeteTaskDB(context);
			if(isNetworkAvailable(context)){
				// Case 110 sends the whole task parameter map to the endpoint and expects one JSON
				// object back.
				String result = LorreroNewApi.GetCompeteTaskList(context, task.getTaskParams());
				
				// 消除U+FEFF异常
				if (null != result && result.startsWith("\uFEFF")
						&& !result.equals("null")) {
					result = result.substring(1);
				}
				// An empty or null reply sets CASE -1 and leaves with obj null. It does not fall
				// through to parsing.
				if (null == result || "".equals(result)) {
					CASE = -1;
					break;
				} else {
					CompeteTaskListResp resp;
					try {
						
						Gson gson=new Gson();
						// Gson leaves fields missing from the reply at their defaults. Malformed
						// JSON raises JsonSyntaxException, which is reported as -1.
						resp= gson.fromJson(result, CompeteTaskListResp.class);
						
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
						break;
					}
					mg.obj=resp;
				}
			}else{
				CASE=-100;
			}
			break;
			
		case 112:
			if (isNetworkAvailable(context)) {
				// Case 112 follows the same empty, parse-failure and offline rules as case 110,
				// but parses into CompeteTaskListBaikeResp.
				String result = LorreroNewApi.GetCompeteTaskList_baike(context,task.getTaskParams());
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if (null == result||"".equals(result)) {
					CASE = -1;
					break;
				}else{
					CompeteTaskListBaikeResp resp;
					try {
						Gson gson=new Gson();
						resp= gson.fromJson(result, CompeteTaskListBaikeResp.class);
						
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
						break;
					}
					mg.obj=resp;
				}
			}else{
				CASE=-100;
			}
			
				break;
			
		case 113:
			if (isNetworkAvailable(context)) {
				// Submits answers built from the parameter map and passes the reply on as text.
				// Unlike case 112, an empty reply gives obj null with CASE left at 0.
				String result = LorreroNewApi.GetCompeteTaskList_baike_submit(context,task.getTaskParams());
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj=null;
				}
		}else{
			CASE=-100;
		}
			break;
			
		case 115:
			if (isNetworkAvailable(context)) {
				// The (int) cast unboxes from Integer. Another boxed type throws before the
				// request is sent.
				String result = LorreroNewApi.GetCompeteTask_touchoff(context, (int)task.getTaskParams().get("userid"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj=null;
				}
			}else{
				CASE=-100;
			}
				break;
			
		case 116:
			if (isNetworkAvailable(context)) {
				// Needs userid and taskid as Integer and gettime as String. The reply is returned
				// as text.
				String result = LorreroNewApi.GetCompeteTaskshare_hasshared_submit(context, (int)task.getTaskParams().get("userid"),(int)task.getTaskParams().get("taskid"),(String)task.getTaskParams().get("gettime"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj=null;
				}
			}else{
				CASE=-100;
			}
				break;
				
		case 117:
			if (isNetworkAvailable(context)) {
				// Questionnaire list: parsed into QuestionnaireTaskResp under the same -1 and -100
				// rules as case 110.
				String result = LorreroNewApi.GetCompeteTaskList_wenjuan(context, task.getTaskParams());
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if (null == result||"".equals(result)) {
					CASE = -1;
					break;
				}else{
					QuestionnaireTaskResp resp;
					try {
						Gson gson=new Gson();
						resp= gson.fromJson(result, QuestionnaireTaskResp.class);
						
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
						break;
					}
					mg.obj=resp;
				}
			}else{
				CASE=-100;
			}
			
				break;
			
		case 119:
			if (isNetworkAvailable(context)) {
				// Submits questionnaire answers from the parameter map and returns the reply text,
				// or null when it is empty.
				String result = LorreroNewApi.GetCompeteTaskList_wenjuan_submit(context, task.getTaskParams());
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj=null;
				}
		}else{
			CASE=-100;
		}
			break;
			
		case 120:
			if (isNetworkAvailable(context)) {
				// Fetches tags for the member, returned as text. Both parameters must be Strings.
				String result = LorreroNewApi.GetGlucose_TagsData(context, (String)task.getTaskParams().get("MemberInfo"),(String)task.getTaskParams().get("getTags"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if (null == result||"".equals(result)) {
					mg.obj = null;
				}else{
					mg.obj=result;
				}
			} else {
				CASE = -100;
			}
				break;
			
		case 121:
			if (isNetworkAvailable(context)) {
				// "first" must be a boxed Long for the (long) cast. An Integer throws
				// ClassCastException even when it holds a small value.
				String result = LorreroNewApi.GetGlucose_Data(context, (int)task.getTaskParams().get("userid"),(long)task.getTaskParams().get("first"), (int)task.getTaskParams().get("tag"),(String)task.getTaskParams().get("future"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if (null == result||"".equals(result)) {
					mg.obj = null;
				}else{
					mg.obj=result;
				}
			} else {
				CASE = -100;
			}
			break;
			
		case 122:
			if (isNetworkAvailable(context)) {
				// Changes a glucose record's tag by id and returns the reply text. All three
				// parameters must be boxed Integers.
				String result = LorreroNewApi.GetGlucose_ModifyDataResult(context, (int)task.getTaskParams().get("userid"),(int)task.getTaskParams().get("id"), (int)task.getTaskParams().get("modifiedtag"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if (null == result||"".equals(result)) {
					mg.obj = null;
				}else{
					mg.obj=result;
				}
			} else {
				CASE = -100;
			}
			break;

		case 123:
			{
				Map<String, Object> param = task.getTaskParams();
				// Case 123 sends the whole parameter map. A non-empty reply is parsed with
				// ParserUtil; a JSONException leaves obj null, as does an empty reply.
				String resultss=LorreroNewApi.getWeightJson(context, param);
				Log.v("WEI","体重数据返回结果："+resultss);
				if(null!=resultss &&resultss.length()>0){
					try {
						mg.obj = ParserUtil.parseWeightJson(resultss);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else
					mg.obj = null;
				break;
			}
		case 129:
			{
				// Calls the same endpoint as case 44, but deserializes the whole reply into one
				// RegionAndCircleEntity instead of building lists by hand.
				String regionResult = LorreroApi.GetmyCircle(context, "" + LoginUser.getInstance(context).getUserid());
				RegionAndCircleEntity region = null;
				if (regionResult != null && !regionResult.equals("")) {
					try {
						region = JsonUtil.deserialize(regionResult, RegionAndCircleEntity.class, null);
					} catch (Exception e) {
						mg.obj = null;
						e.printStackTrace();
					}
					// region stays null after a failed deserialize, so obj is null on failure as
					// well as on an empty reply.
					mg.obj = region;
				}
				break;
			}
		case 200:
			if (isNetworkAvailable(context)) {
				// Returns the reply for the user id as text, or null when it is empty.
				String result = LorreroNewApi.GetEaseMobID(context, (Integer) task.getTaskParams().get("userid"));
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 201:
			if (isNetworkAvailable(context)) {
				// The int result is boxed into obj as an Integer. Offline sets only HttpApi.CASE,
				// so arg1 stays 0.
				int result = LorreroNewApi.getCaptainAppeals(context, (Integer) task.getTaskParams().get("userid"),
						(Integer) task.getTaskParams().get("activeid"));
				mg.obj = result;
			} else {
				HttpApi.CASE = -100;
			}
			break;
		case 1101:
			if (isNetworkAvailable(context)) {
				BindQuery bq = (BindQuery) task.getTaskParams().get("bindquery");
				// The third argument names the remote operation. Cases 1101 to 1103, 1156 and 1157
				// share this helper and the R_BindQuer reply type, and differ only in request
				// object and name.
				String req = LorreroApi.jbqNetWork(context, bq, "BindQuery");
				R_BindQuer rbq = JsonUtil.deserialize(req, R_BindQuer.class, null);
				mg.obj = rbq;
			} else {
				HttpApi.CASE = -100;
			}
			break;
		case 1102:
			{
				// Case 1102 has no network check or empty-reply check; the reply goes straight to
				// deserialize.
				UploadData ud = (UploadData) task.getTaskParams().get("newUploadData");
				String req = LorreroApi.jbqNetWork(context, ud, "newUploadData");
				R_BindQuer rbq = JsonUtil.deserialize(req, R_BindQuer.class, null);
				mg.obj = rbq;
				break;
			}
		case 1103:
			{
				BindDing ud = (BindDing) task.getTaskParams().get("BindDing");
				String req = LorreroApi.jbqNetWork(context, ud, "BindDing");
				R_BindQuer rbq = JsonUtil.deserialize(req, R_BindQuer.class, null);
				mg.obj = rbq;
				break;
			}
		case 1104:
			{
				UploadBloodDataM uploadData = (UploadBloodDataM) task.getTaskParams().get("BloodUploadData");
				if (isNetworkAvailable(context)) {
					// The blood upload runs only online. A non-empty reply becomes
					// R_UploadBloodData; an empty one gives null.
					String req = LorreroApi.bloodNetWork(context, uploadData, "BloodUploadData");
					if (req != null && !"".equals(req)) {
						R_UploadBloodData rbq = JsonUtil.deserialize(req, R_UploadBloodData.class, null);
						mg.obj = rbq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1105:
			{
				UploadGlucoseDataS uploadData = (UploadGlucoseDataS) task.getTaskParams().get("uploadGlucoseDataS");
				if (isNetworkAvailable(context)) {
					// The glucose upload follows the same pattern as case 1104 through
					// glucoseNetWork, and offline it sets HttpApi.CASE.
					String req = LorreroApi.glucoseNetWork(context, uploadData, "GlucoseUploadData");
					if (req != null && !"".equals(req)) {
						R_GlucoseUploadData rbq = JsonUtil.deserialize(req, R_GlucoseUploadData.class, null);
						mg.obj = rbq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1106:
			if (isNetworkAvailable(context)) {
				// The recipe request object is passed as taken from the map, without a cast. The
				// operation name selects the server call.
				String result = LorreroNewApi.downloadRecipe(context, task.getTaskParams().get("recipeDownLoad"), "recipeDownLoad");
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					RecipeLOEntity recipe = JsonUtil.deserialize(result, RecipeLOEntity.class, null);
					mg.obj = recipe;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 1107:
			if (isNetworkAvailable(context)) {
				// downloadRecipeSync is a general helper here. Cases 1107, 1108, 1118 and 1119
				// each pass a different request and operation name and parse into their own reply
				// type.
				String result = LorreroNewApi.downloadRecipeSync(context, task.getTaskParams().get("RecipeSync"), "RecipeSync");
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					RecipeSyncResult recipe = JsonUtil.deserialize(result, RecipeSyncResult.class, null);
					mg.obj = recipe;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 1108:
			{
				PedDataSync pedoSync = (PedDataSync) task.getTaskParams().get("pebDataSync");
				if (isNetworkAvailable(context)) {
					String result = LorreroNewApi.downloadRecipeSync(context, pedoSync, "PedDataSync");
					Log.e("TAG", "同步参数返回：" + result);
					if (result != null && !"".equals(result)) {
						R_PedDataSync rSync = JsonUtil.deserialize(result, R_PedDataSync.class, null);
						mg.obj = rSync;
					} else {
						mg.obj = null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 1109:
			{
				// Case 1109 has no network check. An empty reply is reported through HttpApi.CASE
				// as -100, as if offline, and obj is null.
				WeightBindQuery bq = (WeightBindQuery) task.getTaskParams().get("bindquery");
				String req = LorreroApi.weightNetWork(context, bq, "WeightQuery");
				Log.v("TAG", "体重秤绑定查询返回：" + req);
				if (req != null && !req.equals("")) {
					Gson gson = new Gson();
					R_WeightBindQuery rbq = gson.fromJson(req, R_WeightBindQuery.class);
					mg.obj = rbq;
				} else {
					HttpApi.CASE = -100;
					mg.obj = null;
				}
				break;
			}
		case 1110:
			{
				WeightBind ud = (WeightBind) task.getTaskParams().get("WeightBind");
				String req = LorreroApi.weightNetWork(context, ud, "WeightBind");
				// Weight binding has no network check or empty check before deserializing.
				R_WeightBind rbq = JsonUtil.deserialize(req, R_WeightBind.class, null);
				mg.obj = rbq;
				break;
			}
		case 1111:
			{
				BaseBlood_DeviceInfo bq = (BaseBlood_DeviceInfo) task.getTaskParams().get("bindquery");
				if (isNetworkAvailable(context)) {
					// Blood pressure binding query runs only online. A non-empty reply is parsed
					// by Gson into PW_BindQuer.
					String req = LorreroApi.PWNetWork(context, bq, "BloodQuery");
					Log.v("TAG", "血压计器绑定查询返回：" + req);
					if (req != null && !"".equals(req)) {
						Gson gson = new Gson();
						PW_BindQuer rbq = gson.fromJson(req, PW_BindQuer.class);
						mg.obj = rbq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1112:
			{
				// Case 1112 is a second login path. It has no network check, sends no phone model,
				// brand, serial or system type, and does not update pedometer preferences.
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
				System.out.println("(String) $t.getTaskParams()..." + task.getTaskParams().get("deviceuserid"));
				String resp2 = LorreroApi.loginRequest(ul2, context);
				// CASE comes from getRespUserLogin exactly as in case 1. Credentials are saved
				// only when the rcode was "0000".
				RespUserLogin respLogin2 = getRespUserLogin(resp2);
				if (respLogin2 != null) {
					PreferenceHelper.clear(context, "login");
					LoginUser.getInstance(context).setPassword((String) task.getTaskParams().get("password"));
					SaveLogin.saveParam(context, ul2.getUsername(), ul2.getPassword(), respLogin2.getUserid());
				}
				mg.obj = respLogin2;
				break;
			}
		case 1113:
			{
				BaseGlucose_DeviceInfo bg = (BaseGlucose_DeviceInfo) task.getTaskParams().get("GlucoseBindQuery");
				if (isNetworkAvailable(context)) {
					// Glucose meter binding query runs only online. The reply is parsed by Gson
					// into R_GlucoseBindQuery.
					String req = LorreroApi.SWNetWork(context, bg, "GlucoseBindQuery");
					if (req != null && !"".equals(req)) {
						Gson gson = new Gson();
						R_GlucoseBindQuery rbq = gson.fromJson(req, R_GlucoseBindQuery.class);
						mg.obj = rbq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1114:
			{
				WeightUploadData bq = (WeightUploadData) task.getTaskParams().get("WeightUploadData");
				String req = LorreroApi.weightNetWork(context, bq, "WeightUploadData");
				// An empty weight upload reply is reported as HttpApi.CASE -100 with obj null,
				// even though no network check was made.
				if (req == null || req.equals("")) {
					HttpApi.CASE = -100;
					mg.obj = null;
				} else {
					R_WeightUploadData rbq = JsonUtil.deserialize(req, R_WeightUploadData.class, null);
					mg.obj = rbq;
				}
				break;
			}
		case 1115:
			{
				BindPW bindpw = (BindPW) task.getTaskParams().get("BindPW");
				if (isNetworkAvailable(context)) {
					// Cases 1115 to 1117 set HttpApi.CASE to 100 before the request. That value
					// reports that the request was attempted, not that it succeeded.
					HttpApi.CASE = 100;
					String req = LorreroNewApi.bindPW(context, bindpw, "BloodBind");
					if (req != null && !"".equals(req)) {
						BindPWReq bindReq = JsonUtil.deserialize(req, BindPWReq.class, null);
						mg.obj = bindReq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1116:
			{
				GlucoseBind bindpSw = (GlucoseBind) task.getTaskParams().get("GlucoseBind");
				if (isNetworkAvailable(context)) {
					HttpApi.CASE = 100;
					// Binds a glucose meter. A non-empty reply becomes R_GlucoseBind; an empty one
					// gives null.
					String req = LorreroNewApi.bindSW(context, bindpSw, "GlucoseBindDing");
					if (req != null && !"".equals(req)) {
						R_GlucoseBind bindReq = JsonUtil.deserialize(req, R_GlucoseBind.class, null);
						mg.obj = bindReq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1117:
			{
				TimeSet timeSet = (TimeSet) task.getTaskParams().get("TimeSet");
				if (isNetworkAvailable(context)) {
					HttpApi.CASE = 100;
					// Sends the device time setting. A non-empty reply becomes R_TimeSet.
					String req = LorreroNewApi.timeSet(context, timeSet, "timeSet");
					if (req != null && !"".equals(req)) {
						R_TimeSet timesetReq = JsonUtil.deserialize(req, R_TimeSet.class, null);
						mg.obj = timesetReq;
					} else {
						mg.obj = null;
					}
				} else {
					HttpApi.CASE = -100;
				}
				break;
			}
		case 1118:
			{
				UserInfo info = (UserInfo) task.getTaskParams().get("Info");
				if (isNetworkAvailable(context)) {
					// Sends user information through the shared sync helper under the "UserInfo"
					// operation name and parses R_UserInfo.
					String result = LorreroNewApi.downloadRecipeSync(context, info, "UserInfo");
					if (result != null && !"".equals(result)) {
						R_UserInfo rSync = JsonUtil.deserialize(result, R_UserInfo.class, null);
						mg.obj = rSync;
					} else {
						mg.obj = null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 1119:
			{
				SetCompRule compRule = (SetCompRule) task.getTaskParams().get("SetCompetionRule");
				if (isNetworkAvailable(context)) {
					// Sends competition rule settings under "SetCompetionRule" and parses
					// R_SetCompRule.
					String result = LorreroNewApi.downloadRecipeSync(context, compRule, "SetCompetionRule");
					if (result != null && !"".equals(result)) {
						R_SetCompRule rRule = JsonUtil.deserialize(result, R_SetCompRule.class, null);
						mg.obj = rRule;
					} else {
						mg.obj = null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 1155:
			if (isNetworkAvailable(context)) {
				UnBindDriver unbind = (UnBindDriver) task.getTaskParams().get("unbind");
				String req = LorreroNewApi.Unbind(context, unbind, "BloodRemoveDevice");
				// HttpApi.CASE is set to 100 after the request, whatever the reply, so only obj
				// shows whether unbinding returned data.
				HttpApi.CASE = 100;
				if (req != null && !"".equals(req)) {
					BindPWReq bindReq = JsonUtil.deserialize(req, BindPWReq.class, null);
					mg.obj = bindReq;
				} else {
					mg.obj = null;
				}
			} else {
				HttpApi.CASE = -100;
			}
			break;
		case 1156:
			{
				RecipeDataUpload ud = (RecipeDataUpload) task.getTaskParams().get("recipedata");
				if (isNetworkAvailable(context)) {
					// Case 1156 reads "recipedata" as a RecipeDataUpload. Case 1157 reads the same
					// key as a SetRecipeDate, so callers must put the type that matches the id.
					String req = LorreroApi.jbqNetWork(context, ud, "recipeDataUpload");
					if (req != null && !"".equals(req)) {
						R_BindQuer rbq = JsonUtil.deserialize(req, R_BindQuer.class, null);
						mg.obj = rbq;
					} else {
						mg.obj = null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 1157:
			{
				SetRecipeDate recipe = (SetRecipeDate) task.getTaskParams().get("recipedata");
				// Case 1157 has no network check or empty check before deserializing.
				String req = LorreroApi.jbqNetWork(context, recipe, "setRecipeFunStatus");
				R_BindQuer rbq = JsonUtil.deserialize(req, R_BindQuer.class, null);
				mg.obj = rbq;
				break;
			}
		case 3333:
			if (isNetworkAvailable(context)) {
				String result = LorreroNewApi.getDriverInfo(context, (Integer) task.getTaskParams().get("userid"));
				Log.v("lorrero", "设备管理返回：" + result);
				// The "null" text check runs before the byte-order mark is removed. A reply of
				// only the mark becomes "" and still reaches getDeviceManager.
				if (result != null && !"".equals(result) && !"null".equals(result)) {
					// 消除U+FEFF异常
					if (null != result&&result.startsWith("\uFEFF")) {
						result = result.substring(1);
					}
					mg.obj = DataAnalyzer.getDeviceManager(result);
				} else {
					mg.obj = null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3334:
			{
				Map<String, Object> map = task.getTaskParams();
				if (isNetworkAvailable(context)) {
					// Here userid and page are Integers. Case 3341 reads userid as a String, so
					// the two callers must box differently.
					String result = LorreroNewApi.GetLorreroTalk(context, (Integer) map.get("userid"), (Integer) map.get("page"));
					// 消除U+FEFF异常
					if (null != result&&result.startsWith("\uFEFF")) {
						result = result.substring(1);
					}
					if(null != result && !"".equals(result)){
						// The parsed TalkVo list is still strongly held by list, so wf.get()
						// returns it.
						ArrayList<TalkVo> list = JsonUtil.deserialize(result, ArrayList.class, TalkVo.class);
						WeakReference<ArrayList<TalkVo>> wf = new WeakReference<>(list);
						mg.obj = wf.get();
					}else{
						mg.obj=null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 3335:
			if (isNetworkAvailable(context)) {
				// Cases 3335, 3336 and 3340 report an empty reply as "" rather than null. Case
				// 3337 leaves obj null.
				String result = LorreroNewApi.UploadPriase(context, (Integer) task.getTaskParams().get("blogid"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj="";
				}
			} else {
				CASE = -100;
			}
			break;
		case 3336:
			if (isNetworkAvailable(context)) {
				String result = LorreroNewApi.DeleteTalk(context, (Integer) task.getTaskParams().get("blogid"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj="";
				}
			} else {
				CASE = -100;
			}
			break;
		case 3337:
			if (isNetworkAvailable(context)) {
				// Sends the whole parameter map as the comment. A non-empty reply becomes obj;
				// otherwise obj stays null.
				String result = LorreroNewApi.CommentTalk(context, task.getTaskParams());
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3338:
			if (isNetworkAvailable(context)) {
				// Both ids are Strings here. The reply is parsed into a list of TalkCommentVo.
				String result = LorreroNewApi.GetDetailsCommentList(context, (String) task.getTaskParams().get("blogid"),
						(String) task.getTaskParams().get("userid"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					ArrayList<TalkCommentVo> list = JsonUtil.deserialize(result, ArrayList.class, TalkCommentVo.class);
					mg.obj = list;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3339:
			if (isNetworkAvailable(context)) {
				// Uploads the image at "path". A non-empty reply becomes TalkUploadImage, for
				// example to be used in a later publish call.
				String result = LorreroNewApi.postTalkImage(context, (String) task.getTaskParams().get("path"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					TalkUploadImage uploadImage = JsonUtil.deserialize(result, TalkUploadImage.class, null);
					mg.obj = uploadImage;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3340:
			if (isNetworkAvailable(context)) {
				// Publishes text with a picture list, all given as Strings. An empty reply is
				// reported as "".
				String result = LorreroNewApi.talkPublish(context, (String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("text"), (String) task.getTaskParams().get("piclist"));
				// 消除U+FEFF异常
				if (null != result&&result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				if(null != result && !"".equals(result)){
					mg.obj=result;
				}else{
					mg.obj="";
				}
			} else {
				CASE = -100;
			}
			break;
		case 3341:
			{
				Map<String, Object> map = task.getTaskParams();
				if (isNetworkAvailable(context)) {
					// Fetches one user's posts, with userid as a String, and parses them into a
					// TalkVo list.
					String result = LorreroNewApi.GetUserLorreroTalk(context, (String) map.get("userid"), (Integer) map.get("page"));
					// 消除U+FEFF异常
					if (null != result&&result.startsWith("\uFEFF")) {
						result = result.substring(1);
					}
					if(null != result && !"".equals(result)){
						ArrayList<TalkVo> list = JsonUtil.deserialize(result, ArrayList.class, TalkVo.class);
						WeakReference<ArrayList<TalkVo>> wf = new WeakReference<>(list);
						mg.obj = wf.get();
					}else{
						mg.obj=null;
					}
				} else {
					CASE = -100;
				}
				break;
			}
		case 3342:
			if (isNetworkAvailable(context)) {
				String result = LorreroNewApi.getDeviceType(context, (ClientDeviceTypeInfo) task.getTaskParams().get("gettype"));
				if(null != result && !"".equals(result)){
					// The raw reply is placed in obj first and then replaced by the parsed
					// R_ClientDeviceType. A parse error ends with obj null, so the raw text is
					// never delivered.
					mg.obj=result;
					Gson gson = new Gson();
					try {
						R_ClientDeviceType deviceType = gson.fromJson(result, R_ClientDeviceType.class);
						mg.obj = deviceType;
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						mg.obj = null;
					}
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3343:
			if (isNetworkAvailable(context)) {
				// Cases 3343 and 3344 fetch per-user data as text after stripping the byte-order
				// mark. Empty gives null.
				String resultHonner = LorreroNewApi.getLorreRoHonerInfo(context, (Integer) task.getTaskParams().get("userid"));
				// 消除U+FEFF异常
				if (null != resultHonner&&resultHonner.startsWith("\uFEFF")) {
					resultHonner = resultHonner.substring(1);
				}
				if(null != resultHonner && !"".equals(resultHonner)){
					mg.obj=resultHonner;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3344:
			if (isNetworkAvailable(context)) {
				String resultFlower = LorreroNewApi.getLorreRoFlowerInfo(context, (Integer) task.getTaskParams().get("userid"));
				// 消除U+FEFF异常
				if (null != resultFlower&&resultFlower.startsWith("\uFEFF")) {
					resultFlower = resultFlower.substring(1);
				}
				if(null != resultFlower && !"".equals(resultFlower)){
					mg.obj=resultFlower;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 3345:
			{
				AddFriend addChum = (AddFriend) task.getTaskParams().get("acceptChum");
				// Sends the "acceptChum" request and returns the API result unchanged.
				mg.obj = LorreroApi.sendAcceptChumRequest(context, addChum);
				break;
			}
		case 4400:
			if (isNetworkAvailable(context)) {
				// Needs userid and fid as Integers. The reply is returned as text.
				String resultChum = LorreroNewApi.getreceiveChum(context, (Integer) task.getTaskParams().get("userid"),
						(Integer) task.getTaskParams().get("fid"));
				// 消除U+FEFF异常
				if (null != resultChum&&resultChum.startsWith("\uFEFF")) {
					resultChum = resultChum.substring(1);
				}
				if(null != resultChum && !"".equals(resultChum)){
					mg.obj=resultChum;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 4401:
			if (isNetworkAvailable(context)) {
				// All six parameters must be boxed Integers, including pagesize and hx_ap. A
				// missing one throws on the cast's unboxing inside the call.
				String groupInfo = LorreroNewApi.getGroupInfo(context, (Integer) task.getTaskParams().get("groupid"),
						(Integer) task.getTaskParams().get("userid"), (Integer) task.getTaskParams().get("type"),
						(Integer) task.getTaskParams().get("page"), (Integer) task.getTaskParams().get("pagesize"),
						(Integer) task.getTaskParams().get("hx_ap"));
				// 消除U+FEFF异常
				if (null != groupInfo&&groupInfo.startsWith("\uFEFF")) {
					groupInfo = groupInfo.substring(1);
				}
				if(null != groupInfo && !"".equals(groupInfo)){
					mg.obj=groupInfo;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 4402:
			if (isNetworkAvailable(context)) {
				// Cases 4402 to 4405 take String parameters and return the reply text, or null
				// when it is empty.
				String results = LorreroNewApi.getLorreRoContribute(context, (String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"));
				// 消除U+FEFF异常
				if (null != results&&results.startsWith("\uFEFF")) {
					results = results.substring(1);
				}
				if(null != results && !"".equals(results)){
					mg.obj=results;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 4403:
			if (isNetworkAvailable(context)) {
				// userid is an Integer here, while the neighbouring 4402, 4404 and 4405 read it as
				// a String.
				String discuss = LorreroNewApi.getLorreRoDiscuss(context, (Integer) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"), (String) task.getTaskParams().get("cid"),
						(String) task.getTaskParams().get("content"));
				// 消除U+FEFF异常
				if (null != discuss&&discuss.startsWith("\uFEFF")) {
					discuss = discuss.substring(1);
				}
				if(null != discuss && !"".equals(discuss)){
					mg.obj=discuss;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 4404:
			if (isNetworkAvailable(context)) {
				String comment = LorreroNewApi.getLorreRoComment(context, (String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"), (String) task.getTaskParams().get("cid"));
				// 消除U+FEFF异常
				if (null != comment&&comment.startsWith("\uFEFF")) {
					comment = comment.substring(1);
				}
				if(null != comment && !"".equals(comment)){
					mg.obj=comment;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 4405:
			if (isNetworkAvailable(context)) {
				String article = LorreroNewApi.getLorreRoArticle(context, (String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"), (String) task.getTaskParams().get("themeName"),
						(String) task.getTaskParams().get("description"));
				// 消除U+FEFF异常
				if (null != article&&article.startsWith("\uFEFF")) {
					article = article.substring(1);
				}
				if(null != article && !"".equals(article)){
					mg.obj=article;
				}else{
					mg.obj=null;
				}
			} else {
				CASE = -100;
			}
			break;
		case 9527:
			{
				// The "url" parameter is read through toString, so any object is accepted, but a
				// missing one throws NullPointerException.
				String activeResult = LorreroApi.GetActive(context, task.getTaskParams().get("url").toString());
				List<Active> activeList = null;
				if (activeResult != null && !activeResult.equals("")) {
					try {
						activeList = JsonUtil.deserialize(activeResult, ArrayList.class, Active.class);
					} catch (Exception e) {
						mg.obj = null;
						e.printStackTrace();
					}
					// obj is the parsed Active list, or null after a failed parse. An empty reply
					// skips this, and obj stays null.
					mg.obj = activeList;
				}
				break;
			}
		// An unknown id does nothing, but a message with obj null is still sent.
		default:
			break;
		}
		// what always equals the task id after this line. It replaces the 0 or 1 written by case
		// 58, and handlers dispatch on it.
		mg.what=taskId;
		// CASE is static and shared by every HttpRunnable; run() resets it to 0 and holds the
		// class lock, so a case that does not assign it passes on 0 and no other task changes
		// it before this read.
		mg.arg1=CASE;
		if (handler != null)
			handler.sendMessage(mg);
	}

	/**
	 * Has an empty body. run() calls it after the class lock is released, so any code added here
	 * would run alongside other instances' exchanges.
	 */
	void processResult(){
	}
	
	/**
	 * 生成登录实体
	 * @return RespUserLogin
	 */
	private RespUserLogin getRespUserLogin(String resp) {
		// A null reply sets CASE -1 and gives no login.
		if(null==resp){
			CASE = -1;
			return null;
		}
		
		// The reply is expected to be a header object and a body object joined by "},{". Splitting
		// on that text removes the braces at the join, so they are added back below. If the text
		// appears more than once, only the first two pieces are used.
		String []strs=resp.split("\\},\\{");
		RespMessageHead respHead;
		RespUserLogin login;
		// With no "},{" the split yields one piece, and the reply is reported as -2.
		if(strs.length<2){
			CASE = -2;
			return null;
		}else{
			// Example: `{"rcode":"0000"},{"userid":5}` splits into `{"rcode":"0000"` and
			// `"userid":5}`. Adding the braces back gives `{"rcode":"0000"}` for the header and
			// `{"userid":5}` for the body.
			strs[0]=strs[0]+"}";
			strs[1]="{"+strs[1];
			login=JsonUtil.deserialize(strs[1], RespUserLogin.class,null);
			respHead = JsonUtil.deserialize(strs[0], RespMessageHead.class,null);
			// The string "0000" marks success and gives CASE 1. The body is deserialized before
			// this check, so it is parsed even for failed logins.
			if("0000".equals(respHead.getRcode())){
				CASE = 1;
			}else {
				// Any other rcode is reported as its integer value, for example "1002" becomes
				// 1002, and the login is discarded. A non-numeric rcode throws
				// NumberFormatException.
				CASE = Integer.valueOf(respHead.getRcode());
				login=null;
			}
		}
		return login;
	}
	
	/**
	 * 检测网络是否可用
	 * 
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context is treated as offline rather than throwing.
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active. Only an active network
			// that reports itself connected counts as available.
			NetworkInfo netinfo = cm.getActiveNetworkInfo();
			return netinfo != null && netinfo.isConnected() ? true : false;
		} else {
			return false;
		}
	}
	
	}

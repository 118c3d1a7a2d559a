/*
 * Callers queue a Task, which carries an integer ID and a parameter map, through addTask into the
 * static queue. The worker thread started in onStartCommand polls that queue in run and passes
 * each task to doTask. doTask reads the parameters, calls LorreroApi or LorreroWeiboApi, may
 * rewrite local step or weibo tables, and sends handler a Message whose what is the task ID.
 * Screens register in the static activity and fragment lists so handler can find them by
 * class-name substring. The static fromActivity, CASE and ERROR_MSG fields carry routing and
 * status from the worker thread to the main thread.
 */
package com.lorrero.dascom.logic;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.activity.CompetePersonInfoActivity;
import com.lorrero.dascom.db.LorreroDayStepDB;
import com.lorrero.dascom.db.WeiboListdb;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.AddFriend;
import com.lorrero.dascom.entity.UserDayStepData;
import com.lorrero.dascom.entity.UserRegister;
import com.lorrero.dascom.entity.LorreroDayStep;
import com.lorrero.dascom.entity.WeiboComment;
import com.lorrero.dascom.entity.WeiboList;
import com.lorrero.dascom.entity.req.AddFriendReq;
import com.lorrero.dascom.entity.req.GroupInfoReq;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.req.JoinGroupReq;
import com.lorrero.dascom.entity.req.SearchGroupReq;
import com.lorrero.dascom.entity.req.SearchUser;
import com.lorrero.dascom.entity.req.SendCompetInvReq;
import com.lorrero.dascom.entity.req.UserDayStepReq;
import com.lorrero.dascom.entity.resp.GroupInfoResp;
import com.lorrero.dascom.entity.resp.SearchGroupResp;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.myself.friends.AddTeamsActivity;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.view.compete.CompeteWeiboActivity;
import com.lorrero.dascom.view.compete.TeamMumberRankActivity;
import com.lorrero.dascom.view.discussgroup.DiscussGroupMainActivity;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;
import com.lorrero.dascom.view.teammessage.TeamMaterialActivity;
import com.lorrero.dascom.view.teammessage.TeamWeiboActivity;
import com.lorrero.dascom.wanbuapi.LorreroApi;
import com.lorrero.dascom.wanbuapi.LorreroWeiboApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Background service that runs queued Task objects one at a time on its own thread, about one per
 * second, and posts each result to the main-thread handler, which passes it to the screen named
 * for that task ID through ILorreroActivity.refresh.
 */
public class DayDataService extends Service implements Runnable {

	/**
	 * 所有的任务
	 */
	public static Queue<Task> tasks = new ConcurrentLinkedQueue<Task>();
	/**
	 * 程序界面Activity列表
	 */
	public static ArrayList<Activity> appActivities = new ArrayList<Activity>();
	/**
	 * 程序界面Fragment列表
	 */
	public static ArrayList<Fragment> appFragments = new ArrayList<Fragment>();
	
	/**
	 * Name of the screen the latest task targets; doTask writes it on the worker thread and
	 * handleMessage reads it on the main thread to choose the receiver.
	 */
	public static String fromActivity;
	/**
	 * 搜索类型
	 */
	public static String SEARCH_TYPE;
	/**
	 * 执行情况：正確情況的CASE是0，異常情況的CASE是-100
	 */
	public static int CASE = 0;
	/**
	 * 微博执行情况
	 */
	public static int WEIBO_CASE = 0;
	/**
	 * 错误信息
	 */
	public static String ERROR_MSG = "";
	/**
	 * 检测线程是否运行
	 */
	private boolean isRun;
	/**
	 * 工作线程
	 */
	private Thread worker;
	private static final String TAG = "DayDataService";

	/**
	 * Activity添加到列表
	 * 
	 * @param activity
	 *        Activity界面
	 */
	public static void addActivity(Activity activity) {

		// No duplicate check is made, so a screen added twice appears twice; lookups return the
		// first registered match.
		appActivities.add(activity);
	}

	/**
	 * Fragment添加到列表
	 * 
	 * @param layout
	 *        Fragment界面
	 */
	public static void addFragment(Fragment layout) {

		appFragments.add(layout);
	}

	/**
	 * 从所有ACTIVITY中找出要刷新的ACTIVITY
	 * 
	 * @param className
	 */
	private Activity getActivityByName(String className) {

		// Matches by substring of the fully qualified class name, so a shorter name can also match
		// a longer class and the first registered one wins. For example,
		// com.lorrero.dascom.view.login.PhoneBookMacthActivity contains PhoneBookMacthActivity at
		// a position greater than 0. Null entries are skipped, and null is returned when nothing
		// matches.
		if (!appActivities.isEmpty()) {
			for (Activity activity : appActivities) {

				if (activity != null) {
					String clsName = activity.getClass().getName();
					if (clsName.indexOf(className) > 0) {
						return activity;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 从所有Fragment中找到要刷新的Fragment
	 * 
	 * @param layoutName
	 */
	private Fragment getFragmentByName(String layoutName) {

		if (!appFragments.isEmpty()) {
			for (Fragment fragment : appFragments) {

				if (fragment != null) {
					String fragmentName = fragment.getClass().getName();
					// Unlike getActivityByName, a match at index 0 also counts here.
					if (fragmentName.indexOf(layoutName) >= 0) {
						return fragment;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 把任务结果分发给对应界面的Handler
	 */
	private Handler handler = new Handler() {

		// The handler is created while the service object is constructed, so it uses that thread's
		// Looper, the main thread for a service. Each case uses msg.what, the task ID set in
		// doTask, to pick the screen and its refresh code. CASE and ERROR_MSG are read when the
		// message is handled, not when it was sent.
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
				case 5:

					// fromActivity was set by doTask case 5; any value other than these two names
					// delivers nothing.
					if ("PersonalMaterialActivity".equals(fromActivity)) {
						ILorreroActivity activity = (ILorreroActivity) getActivityByName("PersonalMaterialActivity");
						activity.refresh(3, msg.obj, CASE, ERROR_MSG);
					} else if ("SportFragment".equals(fromActivity)) {
						ILorreroActivity activity = (ILorreroActivity) getFragmentByName("SportFragment");
						activity.refresh(SportFragment.REFRESH_WANBUDAYDATA, msg.obj, CASE, ERROR_MSG);
					}
					break;
				case 7:
					ILorreroActivity activitygettenat = (ILorreroActivity) getActivityByName("Register2Activity");
					activitygettenat.refresh(10, msg.obj, CASE, ERROR_MSG);
					break;
				case 10:
					ILorreroActivity basicinfoactivity = (ILorreroActivity) getActivityByName("BasicInfoActivity");
					basicinfoactivity.refresh(BasicInfoActivity.REFRESH_HEADUPLOAD, msg.obj, CASE, ERROR_MSG);
					break;
				case 11:
					ILorreroActivity phonematch = (ILorreroActivity) getActivityByName("PhoneBookMacthActivity");
					// This refresh overload takes no CASE argument, so only the result object and
					// ERROR_MSG reach the screen.
					phonematch.refresh(PhoneBookMacthActivity.REFRESH_PHONEMATCH, msg.obj, ERROR_MSG);
					break;
				case 13:
					// The same static flag chose the context in doTask case 13, and it is cleared
					// here only after delivery. It must therefore still be set when the message
					// arrives; otherwise the result goes to PersonalMaterialActivity with code 1.
					if (CompetePersonInfoActivity.fromPersonInfo) {
						ILorreroActivity activityaddfriend = (ILorreroActivity) getActivityByName("CompetePersonInfoActivity");
						activityaddfriend.refresh(CompetePersonInfoActivity.REFRESH_ADD_FRIEND, msg.obj, CASE, ERROR_MSG);
						CompetePersonInfoActivity.fromPersonInfo = false;
					} else {
						ILorreroActivity activityaddfriend = (ILorreroActivity) getActivityByName("PersonalMaterialActivity");
						activityaddfriend.refresh(1, msg.obj, CASE, ERROR_MSG);
					}
					break;
				case 14:
					ILorreroActivity activitysearchBYNIKCNAME = (ILorreroActivity) getActivityByName("SearchNameActivity");
					// arg1 carries the search start number copied from the request in doTask, so
					// the screen knows which offset the returned list belongs to.
					activitysearchBYNIKCNAME.refresh(1, msg.obj, msg.arg1, ERROR_MSG);
					break;
				case 15:
					// fromActivity, as set by doTask case 15, chooses among seven screens; any
					// other name delivers nothing. SearchContactsActivity gets code 1, and the
					// others get code 2 or their own constant.
					if ("SearchNameActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName("SearchNameActivity");
						activityisfriend.refresh(2, msg.obj, ERROR_MSG);
					} else if ("TeamMumberRankActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName("TeamMumberRankActivity");
						activityisfriend.refresh(TeamMumberRankActivity.REFRESH_IS_FRIEND, msg.obj, ERROR_MSG);
					} else if ("CompetePersonalRankRightActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName("CompetePersonalRankRightActivity");
						activityisfriend.refresh(2, msg.obj, ERROR_MSG);
					} else if ("ShareDetailsActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName("ShareDetailsActivity");
						activityisfriend.refresh(2, msg.obj, ERROR_MSG);
					} 
					else if ("SearchContactsActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName(fromActivity);
						activityisfriend.refresh(1, msg.obj, ERROR_MSG);
					}else if ("SearchMyTeamActivity".equals(fromActivity)) {
							ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName(fromActivity);
							activityisfriend.refresh(2, msg.obj, ERROR_MSG);
					}else if ("CompeteWeiboActivity".equals(fromActivity)) {
						ILorreroActivity activityisfriend = (ILorreroActivity) getActivityByName(fromActivity);
						activityisfriend.refresh(2, msg.obj, ERROR_MSG);
				}
					break;
				case 16:
					ILorreroActivity groupSearch = (ILorreroActivity) getActivityByName("AddTeamsActivity");
					groupSearch.refresh(AddTeamsActivity.REFRESH_GROUP_SEARCH_RESULT, msg.obj, ERROR_MSG);
					break;
				case 17:
					ILorreroActivity groupInfo = (ILorreroActivity) getActivityByName("AddTeamsActivity");
					groupInfo.refresh(AddTeamsActivity.REFRESH_GROUP_INFO, msg.obj, ERROR_MSG);
					break;
				case 18:
					ILorreroActivity joinGroup = (ILorreroActivity) getActivityByName("TeamMaterialActivity");
					joinGroup.refresh(TeamMaterialActivity.REFRESH_JOIN_GROUP, msg.obj, CASE, ERROR_MSG);
					break;
				case 21:
					ILorreroActivity groupInfo1 = (ILorreroActivity) getActivityByName("TeamMaterialActivity");
					groupInfo1.refresh(TeamMaterialActivity.REFRESH_GROUP_INFO, msg.obj, ERROR_MSG);
					break;
				case 28:
					if ("CompeteWeiboActivity".equals(fromActivity)) {
						ILorreroActivity competweibo = (ILorreroActivity) getActivityByName("CompeteWeiboActivity");
						// CompeteWeiboActivity also receives msg.what (28). arg1 is the page
						// requested, and arg2 is the parsed page count, or 1 when the list came
						// from the local cache.
						competweibo.refresh(1, msg.obj, msg.arg1, msg.arg2, ERROR_MSG, msg.what);
					} else if ("TeamWeiboActivity".equals(fromActivity)) {
						ILorreroActivity teamweibo = (ILorreroActivity) getActivityByName("TeamWeiboActivity");
						teamweibo.refresh(TeamWeiboActivity.REFRESH_WEIBO_LIST, msg.obj, msg.arg1, msg.arg2, ERROR_MSG);
					}
					break;
				case 29:
					ILorreroActivity comments = (ILorreroActivity) getActivityByName("ShareDetailsActivity");
					// arg1 here is the comment page count computed in doTask case 29, not the page
					// number.
					comments.refresh(1, msg.obj, msg.arg1, ERROR_MSG);
					break;
				case 104:
					// Always delivered to CompeteWeiboActivity; the fromActivity written by doTask
					// case 104 plays no part in routing here.
					ILorreroActivity sendweibo = (ILorreroActivity) getActivityByName("CompeteWeiboActivity");
					sendweibo.refresh(CompeteWeiboActivity.REFRESH_PAGE_NEW_2, msg.obj, ERROR_MSG);
					break;
				case 31:
					ILorreroActivity acceptFriend = (ILorreroActivity) getActivityByName("PersonalMaterialActivity");
					acceptFriend.refresh(4, msg.obj, ERROR_MSG);
					break;
				case 32:
					ILorreroActivity deleteMsg = (ILorreroActivity) getActivityByName("DiscussGroupMainActivity");
					deleteMsg.refresh(DiscussGroupMainActivity.REFRESH_DELETE, msg.obj, ERROR_MSG);
					break;
				case 36:
					// The receiving screen is whatever fromActivity names when this message is
					// handled.
					ILorreroActivity sendcomplete = (ILorreroActivity) getActivityByName(fromActivity);
					sendcomplete.refresh(2, msg.obj, ERROR_MSG);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 往task列表添加task
	 * 
	 * @param task Task;
	 */
	public static void addTask(Task task) {

		// The queue is a thread-safe queue shared between caller threads and the worker thread.
		tasks.add(task);
	}

	@Override
	public void onCreate() {

		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A worker thread is created only when none is running for this service instance.
		// With START_STICKY the system may restart the service after it is killed.
		isRun = true;
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(this);
			worker.start();
		}

		return Service.START_STICKY;
	}

	@Override
	public void onLowMemory() {

		//重启服务 
		Intent service = new Intent(this, DayDataService.class);//重新启动此服务  
		// Calling startService on an already running service triggers onStartCommand again, which
		// keeps the existing worker thread.
		this.startService(service);
		super.onLowMemory();
	}

	public void onDestroy() {

		// Clearing the flag makes run leave its loop after its current task and sleep end. Tasks
		// still queued stay in the static queue for a later worker.
		isRun = false;
		super.onDestroy();
		Log.d(getClass().getName(), "DayDataService Destroyed");
	}

	@Override
	public IBinder onBind(Intent arg0) {

		// Returning null means the service can only be started, not bound.
		return null;
	}

	/**
	 * 执行任务
	 * 
	 * @param task Task
	 */
	private void doTask(Task task) {

		// obtainMessage ties the Message to handler, and what is set to the task ID so that
		// handleMessage switches on the same values as the switch below.
		Message msg = handler.obtainMessage();
		msg.what = task.getTaskID();
		//初始设置task的返回值是正常
		CASE = 0;

		// Each case casts map values directly, so callers must supply every key a case reads, with
		// the expected type. A primitive read such as userid cannot come from a null value. Of all
		// the cases, only case 10 sets CASE to anything other than the 0 written above.
		switch (task.getTaskID()) {
			case 5:
				UserDayStepReq udsr = new UserDayStepReq();
				int userID = (Integer) task.getTaskParams().get("userid");
				udsr.setUserid(userID);
				udsr.setStartdate((String) task.getTaskParams().get("startDate"));
				udsr.setEnddate((String) task.getTaskParams().get("endDate"));
				//绑定当前activity
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				//请求步数数据
				List<UserDayStepData> dayStepList = DataAnalyzer.getUserDayStepData(LorreroApi.getDayStepData(udsr.getUserid(), udsr.getStartdate(),
						udsr.getEnddate(), getActivityByName(fromActivity)));
				// A null parsed list is sent as an empty string, so the screen receives either a
				// list or "" for this task.
				if (dayStepList != null) {
					if (dayStepList.size() > 0) {
						String uploaddate = LorreroApplication.LorreroApplicationgetInstance().getUploadtate();
						// Local rows are rewritten only when an upload date is stored and
						// DateUtil.compareTo returns -1 for the last record's date against it.
						if (uploaddate != null && !"".equals(uploaddate)) {
							//按最后一条数据的日期与上次上传日期比较，决定是否用网络数据刷新本地数据
							if (DateUtil.compareTo(DateUtil.getDateStr(dayStepList.get(dayStepList.size() - 1).getWalkdate(), "yyyy-MM-dd"),
									uploaddate) == -1) {
								// The step database is opened with the screen found through
								// fromActivity as its Context.
								LorreroDayStepDB wanbudaystep = new LorreroDayStepDB(getActivityByName(fromActivity));
								// For three records, rows from the first record's walkdate to the
								// last one's are deleted, then the records are saved from index 2
								// down to 0.
								wanbudaystep.deleteDayData(dayStepList.get(0).getWalkdate(), dayStepList.get(dayStepList.size() - 1).getWalkdate(), userID);
								for (int i = dayStepList.size() - 1; i >= 0; i--) {
									LorreroDayStep wanbudayVO = new LorreroDayStep();
									wanbudayVO.setUserid(userID);
									wanbudayVO.setStep(String.valueOf(dayStepList.get(i).getStepnumber()));
									wanbudayVO.setStepDate(DateUtil.getDateStr(dayStepList.get(i).getWalkdate(), "yyyy-MM-dd"));
									wanbudaystep.saveDayData(userID, wanbudayVO);
								}
							}
						}
					}
					// The whole server list is sent to the screen whether or not local rows were
					// replaced.
					msg.obj = dayStepList;
				} else {
					msg.obj = "";
				}

				break;
			case 7:
				UserRegister userRegister = (UserRegister) task.getTaskParams().get("userRegister");
				msg.obj = LorreroApi.registerAccount(getActivityByName("Register2Activity"), userRegister);
				break;
			case 10:
				// Only the head-picture upload checks connectivity first. With no connection, both
				// CASE and msg.obj become -100, the object as a boxed Integer, and no upload is
				// attempted.
				if (isNetworkAvailable(getApplicationContext())) {
					int userid = (Integer) task.getTaskParams().get("userid");
					String picPath = (String) task.getTaskParams().get("picpath");
					String resp = LorreroApi.upLoadUserHeadPic(getActivityByName("BasicInfoActivity"), picPath, userid);
					msg.obj = resp;
				} else {
					CASE = -100;
					msg.obj = CASE;
				}
				break;
			case 13:
				AddFriendReq addFriendReq = (AddFriendReq) task.getTaskParams().get("addFriend");
				// This static flag picks which screen serves as the request context; handler case
				// 13 reads it again to pick the receiver.
				if (CompetePersonInfoActivity.fromPersonInfo) {

					msg.obj = LorreroApi.addFriend(getActivityByName("CompetePersonInfoActivity"), addFriendReq);
				} else {

					msg.obj = LorreroApi.addFriend(getActivityByName("PersonalMaterialActivity"), addFriendReq);
				}
				break;
			case 14:
				SearchUser searchuser = (SearchUser) task.getTaskParams().get("searchuser");
				List<SearchUser> list = DataAnalyzer.getSearchUserData(LorreroApi.searchUserByNickname(getActivityByName("SearchNameActivity"), searchuser));
				msg.obj = list;
				//把请求参数带回刷新列表
				msg.arg1 = searchuser.getStartnum();
				break;
			case 15:
				IsFriend isFriend = (IsFriend) task.getTaskParams().get("isFriend");
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				msg.obj = LorreroApi.isFriend(getActivityByName(fromActivity), isFriend);
				break;
			case 16:
				SearchGroupReq group = (SearchGroupReq) task.getTaskParams().get("searchGroup");
				String searchGroupJson = LorreroApi.searchGroup(getActivityByName("AddTeamsActivity"), group);
				Log.d("LORRERO_SEARCH_GROUP", searchGroupJson + "12");
				List<SearchGroupResp> groupList = DataAnalyzer.getSearchGroupData(searchGroupJson);
				msg.obj = groupList;
				break;
			case 17:
				GroupInfoReq teamInfo = (GroupInfoReq) task.getTaskParams().get("teamInfo");
				String groupInfoJson = LorreroApi.getGroupInfo(getActivityByName("AddTeamsActivity"), teamInfo);
				Log.d("LORRERO_GROUP_INFO", groupInfoJson + "12");
				List<GroupInfoResp> groupInfo = DataAnalyzer.getGroupInfo(groupInfoJson);
				msg.obj = groupInfo;
				break;
			case 18:
				JoinGroupReq joinGourp = (JoinGroupReq) task.getTaskParams().get("joinGroup");
				msg.obj = LorreroApi.joinGroup(getActivityByName("TeamMaterialActivity"), joinGourp);
				break;
			case 21:
				GroupInfoReq teamInfo1 = (GroupInfoReq) task.getTaskParams().get("teamInfo");
				String groupInfoJson1 = LorreroApi.getGroupInfo(getActivityByName("TeamMaterialActivity"), teamInfo1);
				Log.d("LORRERO_GROUP_INFO", groupInfoJson1 + "12");
				List<GroupInfoResp> groupInfo1 = DataAnalyzer.getGroupInfo(groupInfoJson1);
				msg.obj = groupInfo1;
				break;
			case 28:
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				WeiboListdb wbdb = new WeiboListdb(getActivityByName(fromActivity));
				String mod = (String) task.getTaskParams().get("mod");
				String code = (String) task.getTaskParams().get("code");
				String nickname = (String) task.getTaskParams().get("nickname");
				String password = (String) task.getTaskParams().get("pass");
				int page = (Integer) task.getTaskParams().get("page");
				String qunid = (String) task.getTaskParams().get("qunid");
				// The network request runs whatever checkNetWork holds. That flag only decides
				// whether the reply replaces the cached rows or the cached rows are sent instead.
				String weiboResp = LorreroWeiboApi.getNewTimeLine(mod, code, nickname, password, String.valueOf(page), qunid);
				String page_count1 = DataAnalyzer.pageCount(weiboResp);
				int p_c = 0;
				// A null page count leaves p_c at 0; otherwise the count text is parsed to an int.
				if (page_count1 != null) {
					p_c = Integer.valueOf(DataAnalyzer.pageCount(weiboResp));
				}
				LinkedList<WeiboList> weiboList = DataAnalyzer.getWeiboList(weiboResp);
				// checkNetWork must be present as a Boolean, since it is unboxed directly.
				if ((Boolean) task.getTaskParams().get("checkNetWork")) {
					// The cache for this qunid is cleared and refilled only when a list was
					// parsed; a null list leaves the old rows in place.
					if (weiboList != null) {
						wbdb.deleteWeibo(qunid);
						for (WeiboList item : weiboList) {
							wbdb.saveWbList(qunid, item);
						}
					}
				} else {
					// Offline path: the cached weibo rows for this qunid are read in place of the
					// network list.
					ArrayList<Map<String, Object>> arraylist = wbdb.getAllWeiBo(qunid);
					if (arraylist != null) {
						// arraylist still holds a strong reference, so get() returns that same
						// list here.
						WeakReference<ArrayList<Map<String, Object>>> wf = new WeakReference<ArrayList<Map<String, Object>>>(arraylist);
						msg.obj = wf.get();
						msg.arg1 = page;
						// arg2 set to 1 reports a single page for cached data. The break then
						// skips the network assignments below and marks the screen as showing
						// local data.
						msg.arg2 = 1;
						CompeteWeiboActivity.isloadlocaldata = true;
						break;
					}
				}
				// Reached when checkNetWork is true, or when it is false and no cached rows exist;
				// the network list and its page count are sent then.
				msg.obj = weiboList;
				msg.arg1 = page;
				msg.arg2 = p_c;
				CompeteWeiboActivity.isloadlocaldata = false;
				break;
			//评论
			case 29:

				String mod1 = (String) task.getTaskParams().get("mod");
				String code1 = (String) task.getTaskParams().get("code");
				String nickname1 = (String) task.getTaskParams().get("nickname");
				String password1 = (String) task.getTaskParams().get("pass");
				int page2 = (Integer) task.getTaskParams().get("page");
				String weiboid = (String) task.getTaskParams().get("weiboid");

				String weiboCommentsResp = LorreroWeiboApi.getWeiboComments(mod1, code1, nickname1, password1, weiboid, String.valueOf(page2));

				String pageCount = DataAnalyzer.pageCount(weiboCommentsResp);

				int page_count = 0;
				// As in case 28, a null page count leaves 0; otherwise the parsed count goes into
				// arg1.
				if (pageCount != null) {
					page_count = Integer.valueOf(DataAnalyzer.pageCount(weiboCommentsResp));
				}
				Log.d("page_count_service", page_count + "");
				LinkedList<WeiboComment> weiboComments = DataAnalyzer.getWeiboComments(weiboCommentsResp);
				msg.obj = weiboComments;
				msg.arg1 = page_count;
				break;
			//发新微博
			case 104:

				String type1 = (String) task.getTaskParams().get("sendtype");
				Log.d("sendtype===>", type1);
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				int tag = (Integer) task.getTaskParams().get("phototag");
				String nickname2 = (String) task.getTaskParams().get("nickname");
				String password2 = (String) task.getTaskParams().get("password");
				String weibocontent1 = (String) task.getTaskParams().get("content");
				String picPath1 = (String) task.getTaskParams().get("picpath");
				System.out.println("qunid1............" + task.getTaskParams().get("qunid"));
				// String concatenation turns a null value into "null" and a number into its
				// decimal text, so the qunid key may hold any type.
				String qunid1 = task.getTaskParams().get("qunid") + "";
				String weiboid1 = (String) task.getTaskParams().get("weiboid");
				Log.d("weiboid1===>", weiboid1);
				String result1 = LorreroWeiboApi.sendNewWeibo(type1, weibocontent1, picPath1, nickname2, password2, qunid1, weiboid1);
				Log.d("SendWeibo1===>", "result1 " + result1 + " extra" + "");
				msg.obj = result1;
				break;
			//接受好友邀请
			case 31:
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				AddFriend addFriend = (AddFriend) task.getTaskParams().get("acceptfriend");
				msg.obj = LorreroApi.sendFriendRequest(getActivityByName(fromActivity), addFriend);
				break;
			//删除单聊消息
			case 32:
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				int pmid = (Integer) task.getTaskParams().get("pmid");
				msg.obj = LorreroApi.deleteDzhMessage(getActivityByName(fromActivity), pmid);
				break;
			case 36:
				fromActivity = (String) task.getTaskParams().get("fromActivity");
				SendCompetInvReq req = (SendCompetInvReq) task.getTaskParams().get("sendcomp");
				msg.obj = LorreroApi.sendCompetInvMsg(getActivityByName(fromActivity), req);
				break;
			default:
				break;
		}
		// The message is sent only after the request and any database work finish, so the screen
		// always receives the completed result.
		handler.sendMessage(msg);
		tasks.remove(task);

	}

	/**
	 * 判断wifi或移动网络是否处于连接状态
	 * 
	 * @param context
	 */
	public static boolean isNetworkAvailable(Context context) {

		boolean result = false;
		// A null ConnectivityManager leaves result false. Only Wi-Fi and mobile networks are
		// checked, so a connection of any other type still returns false.
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifiFlag = false;
		boolean mbbFlag = false;
		if (conn != null) {

			NetworkInfo wifiobj = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileobj = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			// Returns true when at least one of Wi-Fi and mobile is CONNECTED; a type the device
			// lacks has no NetworkInfo and counts as not connected.
			if ((wifiobj != null) || (mobileobj != null)) {

				if (wifiobj != null && wifiobj.getState() == NetworkInfo.State.CONNECTED) {
					wifiFlag = true;
				}
				if (mobileobj != null && mobileobj.getState() == NetworkInfo.State.CONNECTED) {
					mbbFlag = true;
				}
				if (wifiFlag || mbbFlag) {
					result = true;
				}

			}

		}
		return result;
	}

	/**
	 * finish一个Activity,并从堆栈中移除该activity
	 * 
	 * @param activity Activity
	 */
	public static void popActivity(Activity activity) {

		// A null activity is ignored; otherwise it is finished before being removed from the
		// stack.
		if (activity != null) {
			activity.finish();
			// mActivityStack is created with the class, so removal works even when empty.
			mActivityStack.remove(activity);
		}
	}

	/**
	 * Activity堆栈
	 */
	private static Stack mActivityStack = new Stack();

	/**
	 * 获取当前Activity(堆栈中最后一个压入的)
	 */
	public static Activity currentActivity() {

		Activity activity = null;
		// The stack's last element is its top, the most recently pushed activity; an empty stack
		// yields null.
		if (mActivityStack != null && mActivityStack.size() != 0) {
			activity = (Activity) mActivityStack.lastElement();
		}
		return activity;
	}

	/**
	 * 结束所有Activity
	 */
	public static void popAllActivitys() {

		// Each pass finishes and removes the current top through popActivity, so the loop stops
		// once currentActivity finds the stack empty.
		for (;;) {
			Activity activity = currentActivity();
			if (activity == null) {
				break;
			}
			popActivity(activity);
		}
	}

	/**
	 * 退出应用程序
	 * 
	 * @param context 上下文对象
	 */
	public static void exitApp(Context context) {

		// Every registered activity is finished, then the service is stopped; its onDestroy clears
		// isRun so the worker loop ends.
		for (Activity ac : appActivities) {
			ac.finish();
		}
		Intent it = new Intent(context, DayDataService.class);
		context.stopService(it);
	}

	@Override
	public void run() {

		// At most one task is run per pass, and every pass ends with a one-second sleep. Five
		// queued tasks therefore take at least five seconds to drain.
		while (isRun) {
			if (!tasks.isEmpty()) {
				// poll can still return null if another thread emptied the queue after the isEmpty
				// check; the null check skips that pass.
				Task task = tasks.poll();
				if (task != null) {
					doTask(task);
				}
			}
			try {
				// An interrupt during the sleep is only logged, and the loop goes on while isRun
				// stays true.
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

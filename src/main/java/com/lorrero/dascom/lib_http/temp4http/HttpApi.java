/*
 * Runs one server request on its own thread and reports the result to a Handler. The run method
 * calls networkExchange and then processResult, which has an empty body. networkExchange switches
 * on the Task's id and reads typed request objects or plain values from the task's parameter map.
 * It calls a LorreroApi or LorreroNewApi method and usually turns the reply text into an entity
 * with Gson, JsonUtil or DataAnalyzer. It then sends one Message whose what is the task id, whose
 * obj is the result and whose arg1 is the static CASE code the branch left behind.
 * isNetworkAvailable is a public static connectivity check that many branches call first;
 * getUserInfo splits a two-part reply for the user-info branch.
 */
package com.lorrero.dascom.lib_http.temp4http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.response.QuestionnaireResponse;
import com.lorrero.dascom.lib_http.response.WeightDataResponse;
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.lib_http.temp4http.entity.ActiveIntroReq;
import com.lorrero.dascom.lib_http.temp4http.entity.AddApplyReq;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPW;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPWReq;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientDeviceTypeInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientIdTaskReq;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.temp4http.entity.DeleteFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseBind;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataReq;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.IsFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyNearbyFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.OneClientInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.PW_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.QuestionnaireTaskResp;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_ClientDeviceType;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBind;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.R_SetCompRule;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UploadBloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UserInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBind;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncResult;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.temp4http.entity.RegionAndCircleEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RespPhoneService;
import com.lorrero.dascom.lib_http.temp4http.entity.SetCompRule;
import com.lorrero.dascom.lib_http.temp4http.entity.SetRecipeDate;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepDataReq;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.TalkUploadImageResp;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UnBindDriver;
import com.lorrero.dascom.lib_http.temp4http.entity.UpdateRemarkReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadBloodDataM;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadGlucoseDataS;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadRecipeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfoResp;
import com.lorrero.dascom.lib_http.temp4http.entity.UserRegister;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBind;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.ZmDataResp;
import com.lorrero.dascom.lib_http.temp4http.utils.DataAnalyzer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries one Task and does its work in run, so callers must use start() for the
 * request to leave the calling thread; calling run() directly would block that thread on network
 * input and output.
 */
public class HttpApi extends Thread {

	/**
	 * The Context is handed to every API call and to isNetworkAvailable; a null Context makes that
	 * check report no network.
	 */
	private Context context = null;
	/**
	 * The Handler receives the single result Message. Its Looper decides which thread
	 * handleMessage runs on, so UI code should pass a Handler bound to the main looper.
	 */
	private Handler handler = null;
	private Task task = null;
	/**
	 * Status code copied into Message.arg1. Branches use it in different ways: -100 for no
	 * connectivity in most of them, 100 or 110/-110 for some bind calls, 1/-1 for several social
	 * calls, 200/500 in a few, and the raw code returned by changePassword.
	 */
	public static int CASE = 0;
	private String resultHonner;
	private String resultData;
	/**
	 * Copied from the task at the start of networkExchange and later sent as Message.what, so the
	 * handler can tell which request the message answers.
	 */
	private int taskId;
	/**
	 * Used as arg1 by the blood-data branch (case 54); the glucose branches use only SERVER_ERROR,
	 * and case 121 reports success as 1 instead.
	 */
	public static final int SERVER_SUCCESS = 200;
	public static final int SERVER_ERROR = 500;

	/**
	 * Use this constructor when the caller needs the result; every completed exchange posts
	 * exactly one Message to h.
	 */
	public HttpApi(Context c, Handler h, Task t) {
		context = c;
		handler = h;
		task = t;
	}

	/**
	 * Use this constructor for requests whose server-side effect matters but whose reply is
	 * ignored; the exchange still runs in full.
	 */
	public HttpApi(Context c, Task t) {
		context = c;
		task = t;
	}

	/**
	 * networkExchange has already sent the Message by the time processResult runs, so anything
	 * added to processResult happens after the handler may have started handling the result.
	 */
	@Override
	public void run() {
		networkExchange();// 网络交互
		processResult();// 结果处理
	}

	/**
	 * The suppressions cover the raw Hashtable cast in case 54 and the unchecked generic cast in
	 * case 55, both taken from the untyped parameter map.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void networkExchange() {
		// The Message comes from the shared pool with obj null and arg1/arg2 zero; any branch that
		// never assigns obj therefore delivers null.
		Message msg = Message.obtain();
		// The shared result code starts at 0 for each run, so a case that sets nothing reports 0
		// rather than an earlier task's code.
		CASE = 0;
		// Parameters are read with fixed string keys per branch. A missing key yields null, and
		// the later casts or method calls then fail, so callers must fill the map with the exact
		// keys and types used here.
		taskId = task.getTaskID();
		switch (taskId) {

			// 6659 获取绑定数据
			case Task.LORRERO_GET_ZM_DATA:
				// This branch has no connectivity check and never sets CASE, so arg1 stays 0. The
				// rule parameter must be present because toString is called on it.
				msg.obj = JsonUtil.GsonToBean(LorreroApi.getBindZmDta(context, task.getTaskParams().get("rule").toString()), ZmDataResp.class);
				break;

			// Here -100 covers both an empty reply and a reply that fails to parse, since the
			// catch below also sets it; only the connectivity-checking branches use -100 strictly
			// for no network.
			case Task.LORRERO_UPLOAD_WEIGHT_DATA_NEW: {
				WeightUploadDataNew bindpwData = (WeightUploadDataNew) task.getTaskParams().get("NewWeightUploadDatas");
				String gdd = LorreroApi.weightNetWork(context, bindpwData, "NewWeightUploadDatas");
				if (gdd == null || gdd.equals("")) {
					CASE = -100;
					msg.obj = null;
				} else { 
					try {
						msg.obj = JsonUtil.GsonToBean(gdd, R_WeightUploadData.class);
					} catch (Exception e) {
						CASE = -100;
						msg.obj = null;
						e.printStackTrace();
					}

				}
				break;
			}

			// 绑定查询
			case Task.LORRERO_GET_JBQ: {

				// The connectivity check comes before the parameter is read, so an offline call
				// skips the request entirely and sends obj null with arg1 -100.
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				BindQuery query = (BindQuery) task.getTaskParams().get("bindquery");
				String result1 = LorreroApi.jbqNetWork(context, query, "BindQuery");
				// The reply goes to GsonToBean without an empty check; what obj becomes for a null
				// or empty reply depends on JsonUtil.
				R_BindQuer bq = JsonUtil.GsonToBean(result1, R_BindQuer.class);
				msg.obj = bq;
				break;
			}

			case Task.LORRERO_GET_PW: { // 1111 血压计绑定查询
				// The parameter is read before the connectivity check, unlike the bind-query
				// branch above; the order makes no difference to the result.
				BaseBlood_DeviceInfo bdi = (BaseBlood_DeviceInfo) task.getTaskParams().get("bindquery");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					String pw = LorreroApi.PWNetWork(context, bdi, "BloodQuery");
					if (pw != null && !"".equals(pw)) {
						// A non-empty reply is parsed with a fresh Gson instance; only a null or
						// empty reply leads to the explicit null obj below.
						msg.obj = new Gson().fromJson(pw, PW_BindQuer.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			// The band upload has no connectivity check and reuses the R_BindQuer response type of
			// the bind-query branch, with newUploadData as the request name passed to jbqNetWork.
			case Task.LORRERO_UPLOAD_DATA: {// 1102 手环数据上传
				UploadData uploadData = (UploadData) task.getTaskParams().get("newUploadData");
				String jbqUP = LorreroApi.jbqNetWork(context, uploadData, "newUploadData");
				R_BindQuer up = JsonUtil.GsonToBean(jbqUP, R_BindQuer.class);
				msg.obj = up;
				break;
			}

			// WEIGHT
			case Task.LORRERO_UPLOAD_WEIGHT_DATA: {// 1114 体重数据上传
				WeightUploadData WeightUploadData = (WeightUploadData) task.getTaskParams().get("WeightUploadData");
				String weightData = LorreroApi.weightNetWork(context, WeightUploadData, "WeightUploadData");
				// Empty or null replies mark -100 with a null obj; a non-empty reply is parsed
				// directly, so arg1 stays 0 on that path.
				if (weightData == null || weightData.equals("")) {
					CASE = -100;
					msg.obj = null;
				} else {
					R_WeightUploadData up = JsonUtil.GsonToBean(weightData, R_WeightUploadData.class);
					msg.obj = up;
				}
				break;
			}

			case Task.BIND_WEIGHT: {// 1110 体重秤绑定

				// The weight-scale bind and the weight query below both go through weightNetWork;
				// the third argument names the request kind (WeightBind, WeightQuery,
				// WeightUploadData).
				WeightBind bindpwData = (WeightBind) task.getTaskParams().get("WeightBind");
				String weight = LorreroApi.weightNetWork(context, bindpwData, "WeightBind");
				R_WeightBind bindpw = JsonUtil.GsonToBean(weight, R_WeightBind.class);
				msg.obj = bindpw;
				break;
			}

			case Task.LORRERO_GET_WEIGHT: {// 1109
				WeightBindQuery bindqueryData = (WeightBindQuery) task.getTaskParams().get("bindquery");
				String weight_query = LorreroApi.weightNetWork(context, bindqueryData,
						"WeightQuery");
				// The raw reply is logged before the empty check, so a null reply is logged as the
				// text null.
				Log.v("TAG", "体重秤绑定查询返回：" + weight_query);
				if (weight_query == null || "".equals(weight_query)) {
					CASE = -100;
					msg.obj = null;
				} else {
					R_WeightBindQuery query = new Gson().fromJson(weight_query,
							R_WeightBindQuery.class);
					msg.obj = query;
				}
				break;
			}

			case Task.BIND_JBQ: {// 1103 手环绑定
				// The band bind sends a BindDing under the name BindDing and reads the reply as
				// R_BindQuer, the same type as the bind query.
				BindDing meth = (BindDing) task.getTaskParams().get("BindDing");
				String jbqBD = LorreroApi.jbqNetWork(context, meth, "BindDing");
				R_BindQuer bd = JsonUtil.GsonToBean(jbqBD, R_BindQuer.class);
				msg.obj = bd;
				break;
			}

			// BLOOD
			case Task.BLOOD_UPLOAD: { // 1104 血压数据上传
				UploadBloodDataM uploadBloodDataS = (UploadBloodDataM) task.getTaskParams().get("BloodUploadData");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					String up = LorreroApi.bloodNetWork(context, uploadBloodDataS, "BloodUploadData");
					// When online but the reply is empty, CASE stays 0 and obj is null; the
					// handler can tell this apart from the offline case, which reports -100.
					if (up == null || "".equals(up)) {
						msg.obj = null;
					} else {
						msg.obj = JsonUtil.GsonToBean(up, R_UploadBloodData.class);
					}
				}
				break;
			}

			// GLUCOSE
			case Task.GLUCOSE_UPLOAD: { // 1105 血糖数据上传
				// The parameter key uploadGlucoseDataS differs from the request name
				// GlucoseUploadData passed to glucoseNetWork; callers must use the key, not the
				// request name.
				UploadGlucoseDataS uploadGlucoseDataS = (UploadGlucoseDataS) task.getTaskParams()
						.get("uploadGlucoseDataS");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					String up = LorreroApi.glucoseNetWork(context, uploadGlucoseDataS,
							"GlucoseUploadData");
					if (up == null || "".equals(up)) {
						msg.obj = null;
					} else {
						msg.obj = JsonUtil.GsonToBean(up, R_GlucoseUploadData.class);
					}
				}
				break;
			}

			case Task.LORRERO_GET_SW: {// 1113
				// The key GlucoseBindQuery serves as both the parameter key and the request name
				// passed to SWNetWork.
				BaseGlucose_DeviceInfo bdi = (BaseGlucose_DeviceInfo) task.getTaskParams().get("GlucoseBindQuery");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					String pw = LorreroApi.SWNetWork(context, bdi, "GlucoseBindQuery");
					if (pw != null && !"".equals(pw)) {
						msg.obj = new Gson().fromJson(pw, R_GlucoseBindQuery.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			case Task.BIND_PW: {// 1115 血压计绑定
				BindPW bindPW = (BindPW) task.getTaskParams().get("BindPW");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					// CASE is set to 100 once the device is online and before the request, so arg1
					// 100 with a null obj means the bind was attempted but the reply was empty.
					CASE = 100;
					String bindResult = LorreroNewApi.bindPW(context, bindPW, "BloodBind");
					if (bindResult != null && !"".equals(bindResult)) {
						msg.obj = JsonUtil.GsonToBean(bindResult, BindPWReq.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			case Task.BIND_SW: {// 1116 血糖绑定
				GlucoseBind meth = (GlucoseBind) task.getTaskParams().get("GlucoseBind");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					// Same pattern as the blood-pressure bind: arg1 100 once online, obj the
					// parsed R_GlucoseBind or null on an empty reply.
					CASE = 100;
					String jbqBD = LorreroNewApi.bindSW(context, meth, "GlucoseBindDing");
					if (jbqBD != null && !"".equals(jbqBD)) {
						msg.obj = JsonUtil.GsonToBean(jbqBD, R_GlucoseBind.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			case Task.UN_BIND: {// 1155 解绑设备
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				UnBindDriver unbind = (UnBindDriver) task.getTaskParams().get("unbind");
				// Unbinding reuses the BindPWReq response type of the blood-pressure bind, and the
				// raw reply is logged before parsing.
				String unbindResult = LorreroNewApi.Unbind(context, unbind, "BloodRemoveDevice");
				LogUtils.pInfo(HttpApi.class, "解绑信息:" + unbindResult);
				CASE = 100;
				if (unbindResult != null && !"".equals(unbindResult)) {
					msg.obj = JsonUtil.GsonToBean(unbindResult, BindPWReq.class);
				} else {
					msg.obj = null;
				}
				break;
			}

			case Task.LORRERO_RECIPE_DOWNLOAD: {// 下载处方
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String jbqBD = LorreroNewApi.downloadRecipe(context,
						task.getTaskParams().get("recipeDownLoad"), "recipeDownLoad");
				if (jbqBD != null && jbqBD.startsWith("\uFEFF")) {
					jbqBD = jbqBD.substring(1);
				}
				if (jbqBD != null && !"".equals(jbqBD)) {
					msg.obj = JsonUtil.GsonToBean(jbqBD, RecipeLOEntity.class);
				} else {
					msg.obj = null;
				}
				break;
			}
			case Task.LORRERO_RECIPE_SYNC: {// 处方同步
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// The sync call gets the raw parameter object without a cast, so whatever the
				// caller stored under RecipeSync is passed through unchanged.
				String jbqBD = LorreroNewApi.downloadRecipeSync(context,
						task.getTaskParams().get("RecipeSync"), "RecipeSync");
				if (jbqBD != null && jbqBD.startsWith("\uFEFF")) {
					jbqBD = jbqBD.substring(1);
				}
				if (jbqBD != null && !"".equals(jbqBD)) {
					msg.obj = JsonUtil.GsonToBean(jbqBD, RecipeSyncResult.class);
				} else {
					msg.obj = null;
				}
				break;
			}

			case Task.LORRERO_TIMESET: {// 设备时间设置
				TimeSet bindpwData = (TimeSet) task.getTaskParams().get("TimeSet");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					// As in the bind branches, 100 here marks that the request was sent; obj tells
					// success (parsed R_TimeSet) from an empty reply (null).
					CASE = 100;
					String recyode = LorreroNewApi.timeSet(context, bindpwData, "timeSet");
					if (recyode != null && !"".equals(recyode)) {
						msg.obj = JsonUtil.GsonToBean(recyode, R_TimeSet.class);
					} else {
						msg.obj = null;
					}
				}
				break;

			}

			case Task.LORRERO_SWICH_STATUS: {// 设置处方功能状态
				SetRecipeDate recipedata = (SetRecipeDate) task.getTaskParams().get("recipedata");
				// This branch has no connectivity check and uses jbqNetWork with the request name
				// setRecipeFunStatus, reading the reply as R_BindQuer.
				String recipeFunStatus = LorreroApi.jbqNetWork(context, recipedata,
						"setRecipeFunStatus");
				msg.obj = JsonUtil.GsonToBean(recipeFunStatus, R_BindQuer.class);
				break;

			}

			case Task.LORRERO_USERINFO: {// 设备用户信息
				UserInfo bindpwData = (UserInfo) task.getTaskParams().get("Info");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					// The same downloadRecipeSync helper as recipe sync is reused; only the
					// request object, the request name UserInfo and the response type differ. The
					// two branches below follow the same pattern.
					String recyode = LorreroNewApi.downloadRecipeSync(context, bindpwData, "UserInfo");
					if (recyode != null && !"".equals(recyode)) {
						msg.obj = JsonUtil.GsonToBean(recyode, R_UserInfo.class);
					} else {
						msg.obj = null;
					}
				}
				break;

			}

			case Task.LORRERO_SETCOMPRULE: {// 设置竞赛规则
				SetCompRule bindpwData = (SetCompRule) task.getTaskParams().get("SetCompetionRule");
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					String recyode = LorreroNewApi.downloadRecipeSync(context, bindpwData,
							"SetCompetionRule");
					if (recyode != null && !"".equals(recyode)) {
						msg.obj = JsonUtil.GsonToBean(recyode, R_SetCompRule.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			case Task.LORRERO_PEDO_CONFIG_PARAM_SYNC: {// 计步器参数同步
				// The parameter key pebDataSync differs from the request name PedDataSync; callers
				// must store the object under pebDataSync.
				PedDataSync pedDataSyncData = (PedDataSync) task.getTaskParams().get("pebDataSync");
				if (!isNetworkAvailable(context)) { CASE = -100;
					break;
				} else {
					String recyode = LorreroNewApi.downloadRecipeSync(context, pedDataSyncData, "PedDataSync");
					Log.e("TAG", "同步朝三暮四参数返回：" + recyode);
					if (recyode != null && !"".equals(recyode)) {
						msg.obj = JsonUtil.GsonToBean(recyode, R_PedDataSync.class);
					} else {
						msg.obj = null;
					}
				}
				break;
			}

			case Task.LORRERO_UPLOAD_HEART_DATA: {// 1201
				HeartRateDataReq od = (HeartRateDataReq) task.getTaskParams().get("UploadData");
				HeartRateDataResp hdr = null;
				// This and the next three branches post to a fixed URL from UrlContanier without a
				// connectivity check. A JsonSyntaxException while parsing is caught and turns into
				// a null obj, and arg1 stays 0.
				String result = LorreroApi.netWork(UrlContanier.uploadHeart, od, "UploadData");
				try {
					hdr = new Gson().fromJson(result, HeartRateDataResp.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					hdr = null;
				}
				msg.obj = hdr;
				break;

			}

			case Task.LORRERO_UPLOAD_SLEEP_DATA: {// 1203
				SleepDataReq sdr = (SleepDataReq) task.getTaskParams().get("UploadSleepData");
				SleepDataResp sleep = null;
				String result = LorreroApi.netWork(UrlContanier.uploadSleep, sdr,
						"UploadSleepData");
				try {
					sleep = new Gson().fromJson(result, SleepDataResp.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					sleep = null;
				}
				msg.obj = sleep;
				break;
			}

			case Task.LORRERO_UPLOAD_WEIGHT_COMPOSITION_DATA: {// 3115
				TcfUploadData tcfData = (TcfUploadData) task.getTaskParams().get("TcfUploadData");
				TcfUploadDataResp tcf = null;
				// The composition upload and the fat upload below post to the same tcUploadData
				// URL; they differ only in request name and response type.
				String result = LorreroApi.netWork(UrlContanier.tcUploadData, tcfData,
						"TcfUploadData");
				try {
					tcf = new Gson().fromJson(result, TcfUploadDataResp.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					tcf = null;
				}
				msg.obj = tcf;
				break;
			}

			case Task.LORRERO_UPLOAD_WEIGHT_FAT_DATA: {// 3114
				TcUploadData tcData = (TcUploadData) task.getTaskParams().get("TcUploadData");
				TcUploadDataResp tc = null;
				String result = LorreroApi.netWork(UrlContanier.tcUploadData, tcData, "TcUploadData");
				try {
					tc = new Gson().fromJson(result, TcUploadDataResp.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					tc = null;
				}
				msg.obj = tc;
				break;
			}

			case Task.UPLOAD_RECIPE: {// 上传处方数据 5114

				String uploadjbq = UrlContanier.uploadjbq;
				RecipeUploadReq recipeUploadReq = (RecipeUploadReq) task.getTaskParams().get(
						"appRecDataUpload");

				// The log line calls getRecipeDatas before the connectivity check, so a missing
				// appRecDataUpload parameter fails here even when offline.
				LogUtils.pInfo(HttpApi.class, "App上传处方数据： " + recipeUploadReq + "   getRecipeDatas == "
						+ recipeUploadReq.getRecipeDatas());

				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				} else {
					// The URL comes from UrlContanier.uploadjbq, read into a local at the top of
					// the branch; the reply is parsed with a fresh Gson into UploadRecipeResp.
					String up = LorreroApi.netWork(uploadjbq, recipeUploadReq, "appRecDatasUpload");
					if (up == null || "".equals(up)) {
						msg.obj = null;
					} else {
						msg.obj = new Gson().fromJson(up, UploadRecipeResp.class);
					}
				}
				break;

			}

			case Task.LORRERO_UPLOAD_HEAD_PIC: {// 10 上传头像

				if (!isNetworkAvailable(context)) {
					CASE = -100;
					// This branch also puts -100 into obj as an Integer, so a handler that only
					// reads obj still sees the offline code.
					msg.obj = -100;
					break;
				}
				// userid must be stored as an Integer, since it is cast and unboxed; picpath is
				// the local file passed to upLoadUserHeadPic.
				int userid = (Integer) task.getTaskParams().get("userid");
				String picpath = (String) task.getTaskParams().get("picpath");
				msg.obj = LorreroApi.upLoadUserHeadPic(context, picpath, userid);
				break;
			}

			case Task.LORRERO_USER_FORGET_PASSWORD: {// 8 忘记密码
				Map<String, Object> params = task.getTaskParams();
				UserRegister registerRequest = (UserRegister) params.get("userRegister");
				// The outcome is a boolean boxed into obj; CASE is untouched, so arg1 stays 0
				// whether or not the reset worked.
				boolean flag = LorreroApi.forgetPassword(context, registerRequest);
				System.out.println("flag---------" + flag);
				msg.obj = flag;
				break;
			}

			case Task.LORRERO_CHANGE_PASS: {// 200 修改密码
				Map<String, Object> params = task.getTaskParams();
				int userid = (Integer) params.get("userid");
				String oldpwd = (String) params.get("oldpassword");
				String newpwd = (String) params.get("newpassword");
				// The result is only the integer code in arg1; obj stays null for a password
				// change.
				int code = LorreroNewApi.changePassword(context, userid, oldpwd, newpwd);
				CASE = code;
				break;
			}

			case Task.LORRERO_PHONE_SERVICE: {// 3 获取客服电话

				// There is no connectivity check; DataAnalyzer.getServiceTel turns the raw reply
				// into RespPhoneService.
				String result = LorreroApi.getPhoneService(context);
				RespPhoneService serverTel = DataAnalyzer.getServiceTel(result);
				msg.obj = serverTel;
				break;

			}

			case Task.LORRERO_GET_CLIENTID: // 绑定推送 clientid
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				ClientIdTaskReq clientIdTaskReq = (ClientIdTaskReq) task.getTaskParams().get(
						"clientIdTaskReq");
				int userid = clientIdTaskReq.getUserid();
				String cid = clientIdTaskReq.getClientid();
				int pushtype = clientIdTaskReq.getPushtype();
				// The trailing 0 is passed as a fixed fourth value to addBindClientIdTask. On
				// success arg1 is 110 with the raw reply in obj; on an empty reply arg1 is -110
				// and obj is an empty string, not null.
				String addBindClientIdTask = LorreroNewApi.addBindClientIdTask(context, userid, cid,
						pushtype, 0);
				if (addBindClientIdTask != null && !addBindClientIdTask.equals("")) {
					CASE = 110;
					msg.obj = addBindClientIdTask;
				} else {
					CASE = -110;
					msg.obj = "";
				}
				break;

			}

			case Task.LORRERO_COMPETE_TASKLIST: // 竞赛任务列表
			{

				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// The whole parameter map is passed through, so the keys it needs are set by the
				// caller and read inside GetCompeteTaskList.
				String resultTask = LorreroNewApi.GetCompeteTaskList(context, task.getTaskParams());

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				// On success CASE stays 0 and obj holds the parsed list. An empty or unparsable
				// reply sets -1 and leaves obj null, so callers check arg1 == -1 rather than obj
				// alone.
				if (resultTask != null && !"".equals(resultTask)) {
					try {
						CompeteTaskListResp res = new Gson().fromJson(resultTask,
								CompeteTaskListResp.class);
						msg.obj = res;
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
					}
				} else {
					CASE = -1;
				}
				break;
			}

			case Task.LORRERO_COMPETE_TOUCHOFF: // 竞赛任务触发
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				int userid = (Integer) task.getTaskParams().get("userid");
				// The touchoff reply is handed over as a string with the byte order mark removed;
				// parsing is left to the handler.
				String resultTask = LorreroNewApi.GetCompeteTask_touchoff(context, userid);

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;
			}

			case Task.LORRERO_COMPETE_TASKLIST_BAIKE: // 百科列表竞赛资格查询
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String resultTask = LorreroNewApi.GetCompeteTaskList_baike(context,
						task.getTaskParams());

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				// Same outcome rules as the task list: arg1 -1 with null obj on an empty or
				// unparsable reply, otherwise the parsed CompeteTaskListBaikeResp with arg1 0.
				if (resultTask != null && !"".equals(resultTask)) {
					try {
						CompeteTaskListBaikeResp res = new Gson().fromJson(resultTask,
								CompeteTaskListBaikeResp.class);
						msg.obj = res;
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
					}
				} else {
					CASE = -1;
				}
				break;

			}

			case Task.LORRERO_COMPETE_TASKLIST_BAIKE_SUBMIT: // 百科列表竞赛提交
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// Submit branches return the stripped raw string in obj and leave CASE at 0
				// whether or not the reply was empty.
				String resultTask = LorreroNewApi.GetCompeteTaskList_baike_submit(context,
						task.getTaskParams());

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;

			}

			case Task.LORRERO_COMPETE_TASKLIST_WENJUAN: // 竞赛问卷
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String resultTask = LorreroNewApi.GetCompeteTaskList_wenjuan(context,
						task.getTaskParams());

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				// The questionnaire reply follows the task-list rules: parse failure or empty text
				// gives arg1 -1, success gives a QuestionnaireTaskResp.
				if (resultTask != null && !"".equals(resultTask)) {
					try {
						QuestionnaireTaskResp res = new Gson().fromJson(resultTask,
								QuestionnaireTaskResp.class);
						msg.obj = res;
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						CASE = -1;
					}
				} else {
					CASE = -1;
				}
				break;
			}

			case Task.LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT: // 竞赛问卷提交
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String resultTask = LorreroNewApi.GetCompeteTaskList_wenjuan_submit(context,
						task.getTaskParams());

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;

			}

			case Task.GET_QUESTIONNAIRE_LIST: // 获取问卷
			{
				// With no network this case breaks without setting CASE, so arg1 carries the
				// starting value 0.
				if (!isNetworkAvailable(context)) {
					break;
				}
				// userid and pages must be Integers. pages is passed on to getQuestionnaireList as
				// the page to load.
				int userid = (Integer) task.getTaskParams().get("userid");
				int pages = (Integer) task.getTaskParams().get("pages");
				List<QuestionnaireResponse> resultTask = LorreroNewApi.getQuestionnaireList(context,
						userid, pages);
				// A List is never equal to the empty string, so only a null list reaches the null
				// branch; an empty list is delivered as is.
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;
			}

			case 54: // 获取血压数据
			{
				// This branch reports the offline case as SERVER_ERROR (500) instead of -100, and
				// uses 200/500 for the reply, so its handler compares against the class constants.
				if (!isNetworkAvailable(context)) {
					CASE = SERVER_ERROR;
					break;
				}
				// The request parameters travel as a Hashtable under the key request and are
				// passed on unchanged.
				String resultTask = LorreroApi.sendGetBloodDate(context,
						(Hashtable) task.getTaskParams().get("request"));
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
					CASE = SERVER_SUCCESS;
				} else {
					CASE = SERVER_ERROR;
				}
				break;
			}

			case Task.LORRERO_TALK_POST_IMAGE: // 上传图片
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String path = (String) task.getTaskParams().get("path");
				// path names the image to upload; the reply is parsed into TalkUploadImageResp
				// with JsonUtil after byte order mark stripping.
				String resultTask = LorreroNewApi.postTalkImage(context, path);
				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					TalkUploadImageResp res = JsonUtil.GsonToBean(resultTask,
							TalkUploadImageResp.class);
					msg.obj = res;
				} else {
					msg.obj = null;
				}
				break;
			}

			// 获取竟技圈圈子
			case Task.LORRERO_GET_MY_REGION_CIRCLE: {
				// The user id comes from the stored login info, not from the task parameters, and
				// + "" turns it into a String. If the reply is empty or parsing throws, obj ends
				// up null and CASE stays 0.
				String GetmyCircle = LorreroApi.GetmyCircle(context,
						LoginInfoSp.getInstance(context).getUserId() + "");
				if (GetmyCircle != null && !GetmyCircle.equals("")) {
					RegionAndCircleEntity regionAndCircleEntit = null;
					try {
						regionAndCircleEntit = JsonUtil.GsonToBean(
								GetmyCircle, RegionAndCircleEntity.class);
					} catch (Exception e) {
						msg.obj = null;
						e.printStackTrace();
					}
					msg.obj = regionAndCircleEntit;
				}

			}
				break;

			// 获取活动列表
			case Task.LORRERO_GET_MY_ACTVITITY: {
				// The url parameter must be present because toString is called on it; the reply is
				// parsed by JsonUtil.GsonToActiveList into an untyped object.
				String activeJson = LorreroApi.GetActive(context, task.getTaskParams().get("url").toString());
				if (activeJson != null && !activeJson.equals("")) {
					Object activeList = null;
					try {
						activeList = JsonUtil.GsonToActiveList(activeJson);
					} catch (Exception e) {
						msg.obj = null;
						e.printStackTrace();
					}
					msg.obj = activeList;
				}

			}
				break;

			case 123: // 体重列表
			{
				Map<String, Object> params = task.getTaskParams();
				// The weight list is parsed by hand with org.json instead of Gson. For a reply
				// like {"code":"0000","WeightData":[{...},{...}]} obj becomes a WeightDataResponse
				// holding two WeightResponse entries.
				String getJson = LorreroNewApi.getWeightJson(context, params);
				if (getJson != null && getJson.length() > 0) {
					try {
						WeightDataResponse wdRes = new WeightDataResponse();
						JSONObject todoObject = new JSONObject(getJson);
						String returnCode = todoObject.getString("code");
						wdRes.setCode(returnCode);
						// Only code 0000 produces a result. Any other code leaves obj null even
						// though wdRes already holds that code, so the handler never sees the
						// failing code.
						if (returnCode != null && returnCode.equals("0000")) {
							JSONArray wdArr = todoObject.getJSONArray("WeightData");
							ArrayList<WeightResponse> wdList = new ArrayList<WeightResponse>();
							for (int i = 0; i < wdArr.length(); i++) {
								JSONObject wdjsonObject = wdArr.getJSONObject(i);
								WeightResponse wd = new WeightResponse();
								// Each record must contain all eight keys read below; getString
								// throws JSONException on a missing one, which the catch swallows,
								// leaving obj null for the whole list.
								wd.setId(wdjsonObject.getString("id"));
								wd.setUserid(wdjsonObject.getString("userid"));
								wd.setRecordtime(wdjsonObject.getString("recordtime"));
								wd.setBMI(wdjsonObject.getString("BMI"));
								wd.setBMR(wdjsonObject.getString("BMR"));
								wd.setWeight(wdjsonObject.getString("weight"));
								wd.setHeight(wdjsonObject.getString("height"));
								wd.setTimestamp(wdjsonObject.getString("Timestamp"));
								wdList.add(wd);
							}
							wdRes.setWeightData(wdList);
							msg.obj = wdRes;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					msg.obj = null;
				}
			}
				break;

			case Task.LORRERO_FLOWER: // 鲜花列表
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				int userid = (Integer) task.getTaskParams().get("userid");
				// The flower list returns the stripped raw JSON string; arg1 stays 0 online and
				// -100 offline.
				String getJson = LorreroNewApi.getLorreRoFlowerInfo(context, userid);
				if (getJson != null && getJson.startsWith("\uFEFF")) {
					getJson = getJson.substring(1);
				}
				if (getJson != null && !"".equals(getJson)) {
					msg.obj = getJson;
				} else {
					msg.obj = null;
				}
			}
				break;

			case 4400: // 接收好友请求
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// Both userid and fid must be Integers, since they are cast before the call.
				String resultTask = LorreroNewApi.getreceiveChum(context,
						(Integer) task.getTaskParams().get("userid"),
						(Integer) task.getTaskParams().get("fid"));
				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;
			}

			case Task.LORRERO_CONTRIBUTE: // 募捐接口
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// Here userid is read as a String, unlike the Integer userid of most other
				// branches; the caller must store it in that type.
				String resultTask = LorreroNewApi.getLorreRoContribute(context,
						(String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"));

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					// A leading byte order mark is stripped before the text reaches the handler.
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
					CASE = 1;
				} else {
					msg.obj = null;
					CASE = -1;
				}
				break;

			}

			case Task.LORRERO_DISCUSS: // 评论接口
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// The comment post needs userid as an Integer but vid, cid and content as Strings;
				// success is signalled by arg1 1 and failure by -1.
				int userid = (Integer) task.getTaskParams().get("userid");
				String vid = (String) task.getTaskParams().get("vid");
				String cid = (String) task.getTaskParams().get("cid");
				String content = (String) task.getTaskParams().get("content");
				String resultTask = LorreroNewApi.getLorreRoDiscuss(context, userid, vid, cid, content);
				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
					CASE = 1;
				} else {
					msg.obj = null;
					CASE = -1;
				}
				break;

			}

			case Task.LORRERO_COMMENT: // 评论列表接口
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// All three identifiers are read as Strings for the comment list; the outcome
				// codes match the comment post: 1 with text, -1 without.
				String resultTask = LorreroNewApi.getLorreRoComment(context,
						(String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"),
						(String) task.getTaskParams().get("cid"));

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
					CASE = 1;
				} else {
					msg.obj = null;
					CASE = -1;
				}
				break;

			}

			case Task.LORRERO_ARTICLE: // 分享接口
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// The share call needs six String parameters; unlike the contribute and comment
				// branches it leaves CASE at 0 on both outcomes.
				String resultTask = LorreroNewApi.getLorreRoArticle(context,
						(String) task.getTaskParams().get("userid"),
						(String) task.getTaskParams().get("vid"),
						(String) task.getTaskParams().get("themeName"),
						(String) task.getTaskParams().get("description"),
						(String) task.getTaskParams().get("timestamp"),
						(String) task.getTaskParams().get("isblog"));

				if (resultTask != null && resultTask.startsWith("\uFEFF")) {
					resultTask = resultTask.substring(1);
				}
				if (resultTask != null && !"".equals(resultTask)) {
					msg.obj = resultTask;
				} else {
					msg.obj = null;
				}
				break;

			}

			case Task.LORRERO_MODIFY_GLUCOSE_DATA: // 血糖修改结果
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// userid, id and modifiedtag must all be Integers; the reply is delivered as the
				// stripped string.
				String getJson = LorreroNewApi.GetGlucose_ModifyDataResult(context, (Integer) task
						.getTaskParams().get("userid"), (Integer) task.getTaskParams().get("id"),
						(Integer) task.getTaskParams().get("modifiedtag"));
				if (getJson != null && getJson.startsWith("\uFEFF")) {
					getJson = getJson.substring(1);
				}
				if (getJson != null && !"".equals(getJson)) {
					msg.obj = getJson;
				} else {
					msg.obj = null;
				}
				break;
			}

			case Task.LORRERO_MODIFY_GLUCOSE_SPORT_TAG: // 血糖标记标签
			{
				if (!isNetworkAvailable(context)) {
					// Like case 54, this branch reports offline and empty replies as SERVER_ERROR,
					// while success leaves arg1 0 rather than SERVER_SUCCESS.
					CASE = SERVER_ERROR;
					break;
				}
				String getJson = LorreroNewApi.GetGlucose_ModifySportTag(context,
						(Integer) task.getTaskParams().get("userid"), (Integer) task.getTaskParams()
								.get("id"), (String) task.getTaskParams().get("recordeTime"),
						(String) task.getTaskParams().get("glucoseData"), (String) task
								.getTaskParams().get("bindSerial"), (Integer) task.getTaskParams()
								.get("sporttag"));
				if (getJson != null && getJson.startsWith("\uFEFF")) {
					getJson = getJson.substring(1);
				}
				if (getJson != null && !"".equals(getJson)) {
					msg.obj = getJson;
				} else {
					msg.obj = null;
					CASE = SERVER_ERROR;
				}
				break;
			}

			case Task.LORRERO_DEVICE_DUIDE: // 获取设备操作指南网址
			{
				String devicename = (String) task.getTaskParams().get("devicename");
				// There is no connectivity check; obj is whatever getDeviceUseGuide returns for
				// the device name.
				msg.obj = LorreroApi.getDeviceUseGuide(context, devicename);
			}
				break;

			case Task.LORRERO_DRIVICE_TYPE: // 获取设备类型
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				ClientDeviceTypeInfo gettype = (ClientDeviceTypeInfo) task.getTaskParams().get(
						"gettype");
				// gettype must be a ClientDeviceTypeInfo; the reply handling that follows is
				// covered by the comment inside the branch.
				String deviceType = LorreroNewApi.getDeviceType(context, gettype);
				if (deviceType != null && !"".equals(deviceType)) {
					msg.obj = deviceType;
					// obj is first set to the raw string and then replaced by the parsed object, or
					// by null when the reply is not JSON.
					try {
						R_ClientDeviceType res = new Gson().fromJson(deviceType,
								R_ClientDeviceType.class);
						msg.obj = res;
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						msg.obj = null;
					}
				} else {
					msg.obj = null;
				}
				break;
			}

			case 120: // 获取血糖标签
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// Both the MemberInfo and getTags parameters are Strings passed straight to
				// GetGlucose_TagsData.
				String getGlucoseTag = LorreroNewApi.GetGlucose_TagsData(context,
						(String) task.getTaskParams().get("MemberInfo"),
						(String) task.getTaskParams().get("getTags"));
				if (getGlucoseTag != null && getGlucoseTag.startsWith("\uFEFF")) {
					getGlucoseTag = getGlucoseTag.substring(1);
				}
				if (getGlucoseTag != null && !"".equals(getGlucoseTag)) {
					msg.obj = getGlucoseTag;
				} else {
					msg.obj = null;
				}
				break;
			}

			case 121: // 获得血糖数据
			{
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				// first must be stored as a Long, not an Integer, or the cast throws
				// ClassCastException; userid and tag are Integers and future is a String.
				String getGlucoseData = LorreroNewApi.GetGlucose_Data(context,
						(Integer) task.getTaskParams().get("userid"), (Long) task.getTaskParams()
								.get("first"), (Integer) task.getTaskParams().get("tag"), (String) task
								.getTaskParams().get("future"));
				if (getGlucoseData != null && getGlucoseData.startsWith("\uFEFF")) {
					getGlucoseData = getGlucoseData.substring(1);
				}
				// Success is reported as 1, not SERVER_SUCCESS, while an empty reply uses
				// SERVER_ERROR (500).
				if (getGlucoseData != null && !"".equals(getGlucoseData)) {
					msg.obj = getGlucoseData;
					CASE = 1;
				} else {
					msg.obj = null;
					CASE = SERVER_ERROR;
				}
				break;
			}

			// 获取城市列表
			case Task.LORRERO_CITY_LIST: {
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				String getgetcityList = LorreroNewApi.getCityList(context,
						(String) task.getTaskParams().get("commond"));
				// An empty reply becomes an empty string in obj rather than null, so the handler
				// can always call string methods on it.
				if (getgetcityList != null && !"".equals(getgetcityList)) {
					msg.obj = getgetcityList;
				} else {
					msg.obj = "";
				}
				break;
			}

			// 单设备登录
			case Task.ONECLIENT: {
				OneClientInfo oneclientinfo = (OneClientInfo) task.getTaskParams().get("oneclient");
				// There is no connectivity check; the user id and client id both come from the
				// OneClientInfo object.
				msg.obj = LorreroNewApi.oneClientLogin(context, oneclientinfo.getUserid(),
						oneclientinfo.getClientid());
			}
				break;

			case Task.LORRERO_MODIFY_REMARK: { // 修改好友备注
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					// As with the head picture upload, the offline code is also boxed into obj.
					msg.obj = -100;
					break;
				}
				UpdateRemarkReq req = (UpdateRemarkReq) task.getTaskParams().get("req");
				msg.obj = LorreroApi.modifyFriendRemark(context, req);
				break;
			}

			// 获取活动介绍
			case Task.LORRERO_GET_ACTIVE_INTRO_NEW: {
				ActiveIntroReq req = (ActiveIntroReq) task.getTaskParams().get("req");
				// The reply goes straight to DataAnalyzer.getActiveIntroNew with no empty check or
				// connectivity check.
				msg.obj = DataAnalyzer.getActiveIntroNew(LorreroApi.getActiveIntroNew(context, req));
				break;
			}

			// 去挑战接口
			case Task.LORRERO_APPLY_COMPET: {
				int userid = (Integer) task.getTaskParams().get("userid");
				// Both challenge branches deliver a boolean in obj and leave arg1 at 0.
				boolean requestData = LorreroApi.applyCompetInvite(context, userid);
				msg.obj = requestData;
				break;
			}

			// 同意挑战接口
			case Task.LORRERO_APPLY_COMPET_ADD: {
				AddApplyReq add = (AddApplyReq) task.getTaskParams().get("add");
				boolean requestData = LorreroApi.applyCompetAgree(context, add);
				msg.obj = requestData;
				break;
			}

			case Task.LORRERO_GET_FRIEND_LIST: { // 获取好友列表
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}

				MyFriendListReq req = (MyFriendListReq) task.getTaskParams().get("friendListReq");
				// The reply must be non-null here because equals is called on it; an empty string
				// gives obj null and anything else is parsed by DataAnalyzer.
				String json = LorreroApi.getMyFriendList(context, req);
				if (json.equals("")) {
					Log.d("yao", "获取的好友列表信息为空");
					msg.obj = null;
				} else {
					msg.obj = DataAnalyzer.getUserFiendList(json);
				}
				break;

			}

			case Task.LORRERO_SEARCH_USER_BY_NICKNAME: {
				SearchUser search = (SearchUser) task.getTaskParams().get("searchuser");
				String json = LorreroApi.searchUserByNickname(context, search);
				msg.obj = DataAnalyzer.getSearchUserData(json);
				// arg2 carries the start index of the search page, so the handler can tell a first
				// page from a later one when it merges results.
				msg.arg2 = search.getStartnum();
				break;
			}

			case Task.LORRERO_IS_FRIEND: {
				IsFriend isfriend = (IsFriend) task.getTaskParams().get("isFriend");
				// The friend check, the friend request and the accept call below each deliver what
				// the LorreroApi method returns, with arg1 left at 0.
				msg.obj = LorreroApi.isFriend(context, isfriend);
				break;
			}

			case Task.LORRERO_ADD_FRIEND_REQUEST: {
				AddFriendReq addfriend = (AddFriendReq) task.getTaskParams().get("addFriend");
				msg.obj = LorreroApi.addFriend(context, addfriend);
				break;
			}

			case 31: { // 发送好友请求
				AddFriend acceptfriend = (AddFriend) task.getTaskParams().get("acceptfriend");
				msg.obj = LorreroApi.sendFriendRequest(context, acceptfriend);
				break;
			}

			case Task.LORRERO_ACCEPT_CHUM: {
				AddFriend addchum = (AddFriend) task.getTaskParams().get("acceptChum");
				boolean acceptChum = LorreroApi.sendAcceptChumRequest(context, addchum);
				msg.obj = acceptChum;
				break;
			}

			case Task.LORRERO_NEARBY_FRIEND_LIST: { // 获取附近的人
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}
				MyNearbyFriendReq nearby = (MyNearbyFriendReq) task.getTaskParams()
						.get("nearbyFriendList");
				String _json = LorreroApi.getNearbyFriend(context, nearby);
				// CASE is 1 for a non-empty reply and -1 otherwise, but
				// DataAnalyzer.getNearbyFriend is still called on the reply in both cases.
				CASE = _json != null && !"".equals(_json) ? 1 : -1;
				System.out.println("获取的json串。。" + _json);
				List data = DataAnalyzer.getNearbyFriend(_json);
				System.out.println("解析出的..." + data);
				msg.obj = data;
				break;
			}

			case Task.LORRERO_DELET_FRIEND: { // 删除好友
				DeleteFriendReq req = (DeleteFriendReq) task.getTaskParams().get("deletereq");
				// The delete outcome is a boolean in obj.
				boolean json = LorreroApi.deleteFriend(context, req);
				msg.obj = json;
				break;
			}

			case 55: { // 获取个人详细信息
				if (!isNetworkAvailable(context)) {
					CASE = -100;
					break;
				}

				Hashtable<String, String> requestData = (Hashtable<String, String>) task
						.getTaskParams().get("request");

				// The personal detail reply is delivered as a raw string; on an empty reply obj is
				// not assigned and stays null.
				String _json = LorreroApi.setGetMyseldInfo(context, requestData);
				if (_json != null && !"".equals(_json)) {
					msg.obj = _json;
				}
				break;
			}

			case Task.LORRERO_GET_USER_INFO: { // 新获得个人信息
				int userid = (Integer) task.getTaskParams().get("userid");
				String _json = LorreroApi.getUserInfo(context, userid);
				// The user id must be an Integer; getUserInfo below turns the combined reply into
				// a UserInfoResp or null.
				msg.obj = getUserInfo(_json);
				break;
			}

			// Unknown task ids fall through here, and arg1 is 0 as set at the top.
			default:
				break;
		}
		// Every path builds exactly one message: what carries the task id, arg1 the shared CASE
		// value and obj the parsed result or null. An unknown task id still builds a message with a
		// null obj.
		msg.what = taskId;
		// CASE is a static field shared by every HttpApi thread (LorreroNewApi sets it too), so a
		// task running at the same time can still change it before it is read here.
		msg.arg1 = CASE;
		// The two-argument constructor leaves handler null, so instances built that way send no
		// message.
		if (handler != null)
			handler.sendMessage(msg);
	}

	/**
	 * Runs after the Message has been sent; the body is empty, so run ends as soon as
	 * networkExchange returns.
	 */
	void processResult() {

	}

	/**
	 * Returns false for a null Context or when there is no active network; a network that is
	 * present but not yet connected also counts as unavailable.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean flag = false;
		if (context == null)
			return false;
		ConnectivityManager connectivitymanager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
		if (networkinfo != null && networkinfo.isConnected()) {
			flag = true;
		}
		return flag;
	}

	/**
	 * The reply holds a header object and a body object back to back, as {head},{body}. Splitting
	 * on },{ removes the braces at the seam, so the two lines below put them back: cs[0] gets a
	 * closing brace and cs[1] an opening one. Only the first two pieces are used. If the body
	 * itself contains },{, cs[1] ends at its first occurrence.
	 */
	private UserInfoResp getUserInfo(String _json) {
		if (_json == null)
			return null;
		UserInfoResp bean = null;
		String[] cs = _json.split("\\},\\{");
		// A reply without the },{ seam, such as a single object, gives one piece and returns null.
		if (cs.length < 2)
			return null;
		cs[0] += "}";
		cs[1] = "{" + cs[1];
		bean = com.caltario.json.JsonUtil.deserialize(cs[1], UserInfoResp.class, null);
		RespMessageHead head = com.caltario.json.JsonUtil.deserialize(cs[0],
				RespMessageHead.class, null);
		System.out.println(cs[1]);
		// The body is returned only when the header's rcode is 0000; any other code gives null,
		// and the handler gets the same null it would get for a missing reply.
		if ("0000".equals(head.getRcode()))
			return bean;
		return null;
	}

}

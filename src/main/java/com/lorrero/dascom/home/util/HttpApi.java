/*
 * Runs server requests on a background thread. run dispatches on the task ID: ID 200 changes the
 * password and ID 5 fetches per-day step data for a date range. It then posts a Message to the
 * handler with what set to the task ID, arg1 set to the static CASE code and, for step data, obj
 * set to a list of WalkingData. Static helpers post form fields named ReqMessageHead and
 * ReqMessageBody, check the JSON response header and parse and sort the step list. Other helpers
 * write step rows into walkdata.db and report whether Wi-Fi or mobile data is connected.
 */
package com.lorrero.dascom.home.util;

import com.lorrero.dascom.standin.BackendRedirect;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.home.entity.ChangPasswordEntity;
import com.lorrero.dascom.home.entity.ReqMessageHead;
import com.lorrero.dascom.home.entity.RespMessageHead;
import com.lorrero.dascom.home.entity.Task;
import com.lorrero.dascom.home.entity.UserDayStepData;
import com.lorrero.dascom.home.entity.UserDayStepReq;
import com.lorrero.dascom.home.entity.WalkingData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalDb;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 功能:与服务器之间的数据交互<br>
 */
public class HttpApi extends Thread {
	
	/**
	 * Copied from the task at the start of networkExchange and sent as Message.what.
	 */
	private int taskId;
	private Task task;
	private String resultData;
	private Handler handler;
	/**
	 * Static and shared by every instance; each task resets it to 0 before it runs.
	 */
	public static int CASE = 0;
	private Context context;
	public static String allNum;
	public static String timer;
	
	/**
	 * The handler given here receives the result Message that networkExchange builds.
	 */
	public HttpApi(Context context, Handler handler, Task task) {
		this.context = context;
		this.handler = handler;
		this.task = task;
	}
	/**
	 * This constructor leaves handler null, so networkExchange sends no message.
	 */
	public HttpApi(Context context, Task task) {
		this.context = context;
		this.task = task;
	}



	/**
	 * 获取网络数据
	 */
	@Override
	public void run() {
		// networkExchange posts its message before processResult is called.
		networkExchange();
		processResult();
	}

	/**
	 * 与服务器交换数据，结果通过handler发送
	 */
	private void networkExchange() {
		// what is always the task id and arg1 this task's CASE value, whatever branch ran.
		Message mg = Message.obtain();
		// Resetting CASE means that ID 5 and unknown IDs always report arg1 = 0, not a code left
		// by an earlier task.
		CASE = 0;
		taskId = task.getTaskID();
		switch (taskId) {
			// 修改密码
			case 200:
				Map<String, Object> map = task.getTaskParams();
	     		// The params must hold userid as an Integer; a missing key unboxes null and throws
	     		// NullPointerException on this thread.
	     		int userid = (Integer) map.get("userid");
	     		String oldpasswrod = (String) map.get("oldpassword");
	     		String newpasswrod = (String) map.get("newpassword");
				// CASE becomes the parsed rcode (for example "0000" gives 0), or -1 or -3 from
				// changePassword.
				CASE = changePassword(userid, oldpasswrod, newpasswrod);
	       
				break;
			case 5:
				// 周月历界面
				UserDayStepReq udsr = new UserDayStepReq();
				int userID = (Integer) task.getTaskParams().get("userid");
				udsr.setUserid(userID);
			 	udsr.setStartdate((String) task.getTaskParams().get("startDate"));
			 	udsr.setEnddate((String) task.getTaskParams().get("endDate"));
				// A failed fetch returns null, and getUserDayStepData turns null into an empty
				// list, so such a fetch ends in the else branch below.
				String dayStepData = HttpApi.getDayStepData(udsr.getUserid(),
						udsr.getStartdate(), udsr.getEnddate(), context);
				List<UserDayStepData> dayStepList = HttpApi
						.getUserDayStepData(dayStepData);
				if (dayStepList != null && dayStepList.size() > 0) {
					List<WalkingData> walkingDatas = new ArrayList<WalkingData>();
					// Walks the sorted list from last to first, so walkingDatas is in the reverse
					// of the comparator's order.
					for (int i = dayStepList.size()-1; i >= 0; i--) {
						UserDayStepData usd = dayStepList.get(i);
							WalkingData data = new WalkingData();
							data.setUserID(userID);
							data.setWalkdate(DateUtils.formatDate(usd.getWalkdate()));
							data.setWalkstep(usd.getStepnumber());
							data.setCalorieconsumed(usd.getCalorieconsumed());
							walkingDatas.add(data);
					}
					mg.obj = walkingDatas;
				}else {
					// A null obj covers both a failed request and an empty result, because arg1
					// stays 0 in this case either way.
					mg.obj = null;
				}
				break;
			default:
				break;
		}

		mg.what = taskId;
		mg.arg1 = CASE;
		if (handler != null)
			handler.sendMessage(mg);
	}

	/**
	 * 修改密码
	 */
	private int changePassword(int userid, String oldpassword, String newpassword) {
		// The header names the server action "ModPassword".
		String reqMessageHead = ReqMessageHead
				.useReqMessageHead("ModPassword");
		ChangPasswordEntity cpe = new ChangPasswordEntity();
		cpe.setUserid(userid);
		String reqMessageBody = null;
		try {
			// If either password is null, neither is set, and the request still goes out with only
			// the userid.
			if (oldpassword != null && newpassword != null) {
				cpe.setOldpassword(oldpassword);
				cpe.setNewpassword(newpassword);
			}
			// If serialization throws, the exception is only printed, and reqMessageBody stays
			// null for the form pair below.
			reqMessageBody = JsonUtil.serialize(cpe);
			
			Log.v("xf", "修改密码reqMessageBody serialized");
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		String url =context.getResources()
				.getString(R.string.changepassurl);
			
		String respHeader;
		try {
			HttpPost httpPost = new HttpPost(url);
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			// A 15000 ms limit is set for both connecting and waiting on the socket, under
			// HttpClient's parameter keys.
			int timeout = 15000;
			httpClient.getParams().setParameter(
					"http.connection.timeout", timeout);// 设置连接请求超时
			httpClient.getParams().setParameter(
					"http.socket.timeout", timeout);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// Any status other than 200 returns -1 without reading the body.
			if (httpResp.getStatusLine().getStatusCode() != 200) {
				return -1;// 连接异常
			}
			String resp = EntityUtils.toString(httpResp.getEntity(),
					"UTF-8");
			// Exceptions from getRespHeader are caught by the catch below, so they give -3 and not
			// -1.
			respHeader = getRespHeader(resp);
		} catch (Exception e) {
			// 网络无法访问
			Log.i("abc", "exception:" + e.getMessage());
			// -3 covers failures in building the form entity, in connecting, on timeouts and in
			// reading or parsing the response.
			return -3;
		}
		// A rcode that is not numeric, for example a null rcode, is reported as -1.
		try {
			return Integer.parseInt(respHeader);
		} catch (NumberFormatException e) {
			Log.i("abc", "exception:" + e.getMessage());
			return -1;
		}

	}
	
	/**
	 * 获取响应消息头里的rcode
	 */
	private String getRespHeader(String resp) {
		// A null body yields "-1", which parses to the code -1.
		if (resp == null) {
			return "-1";
		}
		// The whole response text is parsed as the header, and only its rcode is returned.
		RespMessageHead respHead = JsonUtil.deserialize(
				resp, RespMessageHead.class, null);
		Log.v("xf", "rcode:" + respHead.getRcode());
		return respHead.getRcode();
	}
	

	/**
	 * 计步缓存，即把从服务器中获取到的数据缓存在手机数据库中
	 * <br>1. 若本地存在第28条记录，且服务器获取的最新一条数据的日期大于该记录的日期（compareTo返回1），则清空缓存后重新保存全部数据
	 * <br>2. 若本地不存在该记录，则直接保存全部数据
	 * @param list 服务器返回的步行数据
	 * @param userID 用户ID
	 */
	private void addWalkingCache(List<UserDayStepData> list, int userID) {
		// Opens the same walkdata.db file that DbUtils.init opens.
		FinalDb finalDb = FinalDb.create(context, "walkdata.db",false);
		// Whether a row with primary key 28 exists decides between a compare-and-replace and a
		// plain save.
		WalkingData maxDateData = finalDb.findById(28, WalkingData.class);
		if (maxDateData != null) {
			String maxLocateDate = maxDateData.getWalkdate();
			// The last element is taken as the server's newest date, so the list must be non-empty
			// and ordered with the newest entry last.
			UserDayStepData usd =list.get(list.size()-1);
			String maxNetwordDate = DateUtils.getDateStr(usd.getWalkdate(), "yyyy-MM-dd");
			//最大日期大于本地缓存的日期
			if (DateUtils.compareTo(maxNetwordDate, maxLocateDate) == 1) {
				// deleteAll empties the whole WalkingData table, including rows of other users.
				finalDb.deleteAll(WalkingData.class);
				saveDataToDB(list, userID, finalDb);
			}
			
		}else {
			saveDataToDB(list, userID, finalDb);
		}
		
	}

	/**
	 * 保存到数据库
	 * @param list
	 * @param userID
	 * @param finalDb
	 */
	private static void saveDataToDB(List<UserDayStepData> list, int userID,
			FinalDb finalDb) {
		// Each entry is inserted as a new row, without the date-and-user lookup that
		// DbUtils.saveToDB does.
		for (int i = 0; i < list.size(); i++) {
			UserDayStepData data = list.get(i);
			WalkingData wd = new WalkingData();
			wd.setUserID(userID);
			// Parsing and then formatting normalises the date to yyyy-MM-dd, padding single-digit
			// months and days and dropping any text after the day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date walkDate = null;
			try {
				walkDate = sdf.parse(data.getWalkdate());
			} catch (ParseException e) {
			}
			wd.setWalkdate(sdf.format(walkDate));// 格式化数据
			wd.setWalkstep(data.getStepnumber());
			wd.setCalorieconsumed(data.getCalorieconsumed());
			finalDb.save(wd);
		}
	}

	void processResult() {

	}

	/**
	 * 功能:网络是否可用
	 * 
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean avialable;
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// If the system returns no ConnectivityManager, the network counts as unavailable.
		if (conMgr != null) {
			NetworkInfo wifiobj = conMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobobj = conMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			boolean isWifiConn = false;
			boolean isGPRSConn = false;
			// A network type that is absent counts as not connected; the other may still be
			// connected.
			if (wifiobj != null || mobobj != null) {
				isWifiConn = wifiobj != null && wifiobj.getState() == NetworkInfo.State.CONNECTED;// 设置网络状况
				isGPRSConn = mobobj != null && mobobj.getState() == NetworkInfo.State.CONNECTED;// 设置网络状况
				// The result is true if either Wi-Fi or mobile data is connected.
				avialable = isWifiConn | isGPRSConn;
			} else {
				avialable = false;
			}
		} else {
			avialable = false;
		}
		return avialable;
	}

	/**
	 * 将每天的步行数据解析成List集合<br>
	 * <br>
	 * 
	 * @param dayStepDataJson
	 *            Json格式的服务器返回结果<br>
	 * @return ArrayList<UserDayStepData>
	 */
	public static ArrayList<UserDayStepData> getUserDayStepData(
			String dayStepDataJson) {
		// A null input returns this empty list; otherwise the result is whatever deserialization
		// yields, which may be null.
		ArrayList<UserDayStepData> dayStepList = new ArrayList<UserDayStepData>();

		// 将Json解析成集合
		if (dayStepDataJson != null) {
			dayStepList = JsonUtil.deserialize(dayStepDataJson,
					ArrayList.class, UserDayStepData.class);
			// A UserDayStepData instance serves as the Comparator, so the sort order is defined in
			// that class.
			UserDayStepData comparator = new UserDayStepData();
			// 排序
			if (dayStepList != null && dayStepList.size() > 0) {
				Collections.sort(dayStepList, comparator);
			}
		}
		return dayStepList;
	}

	/**
	 * 功能:获取网络上的步数信息，一般是近几天的步数<br>
	 * 
	 * @param userid
	 *            用户ID<br>
	 * @param startdate
	 *            开始日期<br>
	 * @param enddate
	 *            结束日期<br>
	 * @return 步数数据的Json字符串，请求异常时为null
	 */
	public static String getDayStepData(Integer userid, String startdate,
			String enddate, Context context) {
		// The header names the server action "GetDayStepData".
		String reqMessageHead = ReqMessageHead.useReqMessageHead("GetDayStepData");

		// 定义ReqMessageBody,首先实例化UserDayStepReq对象进行设置，然后将其序列化为字符串，再发起请求
		UserDayStepReq udsReq = new UserDayStepReq();
		udsReq.setUserid(userid);
		String reqMessageBody = null;
		try {
			// The dates are set only when both are non-null; otherwise the request carries only
			// the userid.
			if (startdate != null && enddate != null) {
				udsReq.setStartdate(startdate);
				udsReq.setEnddate(enddate);
			}
			reqMessageBody = JsonUtil.serialize(udsReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 发起向服务器请求
		String dayStepDataJson = "";
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		String url = context.getResources().getString(R.string.sporturl);
		try {
			// 向服务器发送请求
			HttpPost httpPost = new HttpPost(url);
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			int timeout = 15000;
			httpClient.getParams().setParameter(
					"http.connection.timeout", timeout);// 设置连接请求超时
			httpClient.getParams().setParameter(
					"http.socket.timeout", timeout);
			HttpResponse msg = httpClient.execute(httpPost);

			// There are three outcomes: the body from checkRespHead on 200, the empty string for
			// any other status, and null for any exception, including a rejected header.
			if (msg.getStatusLine().getStatusCode() == 200) {
				String infoStr = EntityUtils.toString(msg.getEntity(),
						"UTF-8");
				// 环境检查
				dayStepDataJson = checkRespHead(infoStr);
			}

		} catch (Exception e) {
			Log.i("abc", "exception:" + e.getMessage());
			dayStepDataJson = null;
		}
		return dayStepDataJson;
	}

	/**
	 * 功能:检查来自服务器的消息头<br>
	 * <br>
	 * 
	 * @param msg
	 *            服务器端传来的响应消息<br>
	 * @return 成功：Json格式的消息内容
	 * @throws Exception
	 *             异常
	 */
	public static String checkRespHead(String msg) throws Exception {
		// A null or blank message is rejected before any parsing.
		if (msg == null || msg.trim().equals("")) {
			throw new Exception("Error:Message is null!");
		}

		// 解析Json
		int pos = msg.indexOf("}"); // 找到第一个“}”标志着Json消息头的结束

		// pos is -1 when there is no '}' and 0 when the message starts with '}', and both are
		// rejected.
		if (pos < 1) {
			throw new Exception("Error:Message format is illegal! Message is "
					+ msg);
		}

		// The header ends at the first '}', so the header must hold no nested object; for
		// {"rcode":"0000"},[...] the header is {"rcode":"0000"}.
		String msgHeadStr = msg.substring(0, pos + 1); // Json消息头
		System.out.println("msgHeadStr:" + msgHeadStr);
		
		RespMessageHead msgHead = JsonUtil.deserialize(msgHeadStr,
				 RespMessageHead.class, null);

		if (msgHead == null) {
			throw new Exception(
					"Error:MessageHead format is illegal! MessageHead is "
							+ msgHeadStr);
		}

		// Only the exact rcode "0000" counts as success; any other value, or a missing one,
		// throws.
		if (msgHead.getRcode() == null
				|| !msgHead.getRcode().equals("0000")) {
			throw new Exception("Error:Message rcode is "
					+ msgHead.getRcode());
		}

		// 消息正文
		String msgBody = null;
		// A message that ends at the header's closing brace returns a null body.
		if (msg.length() > (pos + 1)) {
			// 如果第一个“}”后面有数据存在就是有消息正文,截取出来

			if (msg.contains("myfriendsinvite")) {
				// A message that contains myfriendsinvite anywhere, header included, returns a
				// null body.
				System.out.println("pmtype......这种类型的消息不被允许的");
			} else {
				// pos + 2 skips the one character after the header, so {"rcode":"0000"},[...]
				// yields [...].
				msgBody = msg.substring(pos + 2);
			}

		}


		return msgBody;
	}
	
}

/*
 * Sends step-related HTTP requests and hands each reply back to the caller through an Android
 * Handler. Each request method builds a VRequest with method code 1, which is Volley's POST. Its
 * form parameters are built lazily in getParams, and the request goes to the application object.
 * Both outcomes post one message with that method's own what code: msg.obj carries the reply text
 * on success and the ERROR string on failure. dealSynZhaoSanResult turns such a reply into a
 * ZhaoSanResponse. uploadDataList takes a different path: it filters step records, packs them into
 * an UploadData and passes it to PHttpUtil instead of a VRequest.
 */
package com.lorrero.dascom.module_health.temp4step.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.temp4step.common.ConfigS;
import com.lorrero.dascom.module_health.temp4step.core.StepLogical;
import com.lorrero.dascom.module_health.temp4step.model.BindQuery;
import com.lorrero.dascom.module_health.temp4step.model.ReqMessageHead;
import com.lorrero.dascom.module_health.temp4step.model.StepModel;
import com.lorrero.dascom.module_health.temp4step.model.UserDayStepReq;
import com.lorrero.dascom.module_health.temp4step.model.ZhaoSan;
import com.lorrero.dascom.module_health.temp4step.model.ZhaoSanResponse;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Request {
	
	private static final Logger mlog = Logger.getLogger(Request.class);
	private static final String TAG = "step: "
			+ Request.class.getSimpleName() + " ";
	public static Context mcontext;
	
	/**
	 * Each request method tags its messages with one of these codes so a single Handler can tell
	 * the replies apart. Success and failure of a call share the code and differ only in msg.obj.
	 */
	public static final int MESSAGE_RF_BIND_QUERY = 3;  //绑定设备信息
	public static final int MESSAGE_RF_SYN_ZHAOSAN = 22;
	public static final int MESSAGE_SYN_ZHAOSAN = 23;
	public static final int MESSAGE_GET_DATA_TOGETHER = 33;
	public static final int MESSAGE_GET_RANK = 34;
	
	public static final int MESSAGE_UPLOAD_BIND_QUERY = 18;  //绑定设备信息
	
	public static final int MESSAGE_UPLOAD=16;
	
	/**
	 * Placed in msg.obj when Volley reports an error, so a handler compares obj to this string
	 * before it parses anything.
	 */
	public static final String ERROR = "error";

	/**
	 * Returns at once. The result arrives later on mHandler as MESSAGE_RF_BIND_QUERY, with either
	 * the raw reply or ERROR.
	 */
	public static void doBindQuery(final BindQuery doBindQuery,
			String requestpath, final Handler mHandler) {
		try {
			VRequest vrequest = new VRequest(1,
					requestpath,
					new Response.Listener<String>() {
						public void onResponse(String response) {
							mlog.debug(TAG  + "doBindQuery onResponse: "
									+ response.toString());
							// obtainMessage reuses a pooled Message bound to mHandler, so the
							// message is handled on that Handler's thread, not on the network
							// callback's thread.
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_RF_BIND_QUERY;
							msg.obj = response.toString();
							mHandler.sendMessage(msg);
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError error) {
							mlog.error(TAG + "doBindQuery error: "
									+ error.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_RF_BIND_QUERY;
							msg.obj = ERROR;
							mHandler.sendMessage(msg);
						}
					}) {

				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					try {
						HashMap<String, String> params = new HashMap<String, String>();
						String bb = JsonUtil.serialize(doBindQuery);
						params.put("commond", "BindQuery");
						params.put("ReqMessageBody", bb);
						return params;
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Reached only if serialization throws. A null map makes Volley send the POST
					// with no form body, and the call still ends in one of the two listeners.
					return null;
				}
			};
			// Any exception thrown while building or handing over the request is printed and
			// swallowed, and in that case mHandler receives no message at all.
			BaseApplication.getIns().add(vrequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the same parameters as doSynZhaoSan, commond "PedDataSync" with the serialized
	 * doZhaoSan. It differs only in the reply code, MESSAGE_RF_SYN_ZHAOSAN, so the caller picks a
	 * method by the code its Handler expects.
	 */
	public static void doRfSynZhaoSan(final ZhaoSan doZhaoSan,
			String requestpath, final Handler mHandler) {
		try {
			VRequest vrequest = new VRequest(1,
					requestpath,
					new Response.Listener<String>() {
						public void onResponse(String response) {
							mlog.debug(TAG + "doRfSynZhaoSan onResponse: "
									+ response.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_RF_SYN_ZHAOSAN;
							msg.obj = response.toString();
							mHandler.sendMessage(msg);
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError error) {
							mlog.error(TAG + "doRfSynZhaoSan error: "
									+ error.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_RF_SYN_ZHAOSAN;
							msg.obj = ERROR;
							mHandler.sendMessage(msg);
						}
					}) {

				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					try {
						HashMap<String, String> params = new HashMap<String, String>();
						String bb = JsonUtil.serialize(doZhaoSan);
						params.put("commond", "PedDataSync");
						params.put("ReqMessageBody", bb);
						return params;
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			};
			BaseApplication.getIns().add(vrequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other requests, this one sends no commond field. The command name travels in a
	 * serialized ReqMessageHead, and the body holds UserId with starttime and endtime, passed
	 * through unchanged.
	 */
	public static void getDayStepDataTogether(final String url, final int UserId, final String starttime, final String endtime, final Handler mHandler) {
		try {
			VRequest vrequest = new VRequest(1,
					url,
					new Response.Listener<String>() {
						public void onResponse(String response) {
							mlog.debug(TAG + "getDayStepDataTogether onResponse: "
									+ response.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_GET_DATA_TOGETHER;
							msg.obj = response.toString();
							mHandler.sendMessage(msg);
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError error) {
							mlog.error(TAG + "getDayStepDataTogether error: "
									+ error.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_GET_DATA_TOGETHER;
							msg.obj = ERROR;
							mHandler.sendMessage(msg);
						}
					}) {

				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					try {
						HashMap<String, String> params = new HashMap<String, String>();
						String ReqMessageHead = JsonUtil.serialize(new 	ReqMessageHead( 
								 "YOUR_APP_ID",
								 "YOUR_API_KEY",
								 "GetPedStepData"
								 ));	
						// starttime and endtime are not checked or reformatted here; the server
						// receives them exactly as the caller passed them.
						String ReqMessageBody = JsonUtil.serialize(new UserDayStepReq(UserId, starttime, endtime));
						params.put("ReqMessageHead", ReqMessageHead);
						params.put("ReqMessageBody", ReqMessageBody);
						return params;
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			};
			BaseApplication.getIns().add(vrequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null for null or empty input, for a reply that does not contain the substring "0000"
	 * anywhere, and for text that Gson cannot parse; otherwise it returns the parsed object. For
	 * example, the ERROR string from a failed request has no "0000", so it yields null.
	 */
	public static ZhaoSanResponse dealSynZhaoSanResult(String response) {
		ZhaoSanResponse responseBody = null;
		if (null != response && !"".equals(response)) {
			try {
				int rspCode = response.indexOf("0000");
				if (-1 != rspCode) {
					responseBody = new Gson().fromJson(response.toString(),ZhaoSanResponse.class);
				}
			} catch (Exception e) {
				return null;
			}
		}
		return responseBody;
	}
	
	/** 去掉日期不合法（非yyyyMMdd）的数据 */
	private static List<StepModel> checkStepDate(List<StepModel> stepList) {
		// Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling
		// them into the next year. parse only reads a leading match, so extra characters after the
		// eight digits still pass.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		formatter.setLenient(false);
		Iterator<StepModel> it=stepList.iterator();   
		while(it.hasNext()) {
			StepModel step = it.next();
			String stepDate = step.getStepDate();
			try {
				// A null stepDate makes parse throw NullPointerException, which the catch also
				// handles, so that record is removed as well.
				formatter.parse(stepDate);
			} catch (Exception e) {
				// Removal goes through the iterator, so the caller's own list shrinks; the list
				// returned is the same object, not a copy.
				it.remove();
			}
		}
		return stepList;
	}
	
	public static void uploadDataList(List<StepModel> dataList, String connectAddress, Handler mHandler, String todayData, Context mcontext, String deviceIdName) {
		// Records with bad dates are dropped from the caller's list before anything is sent. If
		// none remain, nothing is uploaded and this method posts no message.
		dataList = checkStepDate(dataList);
		if (null!=dataList&&dataList.size()>0) {
			UploadData uploadData =new UploadData();
			uploadData.setListday(StepLogical.converDays(mcontext, dataList));
			uploadData.setClientvison(Config.getPackageVersionName());
			// Only these two exact names set OtherDeviceType; any other deviceIdName, including
			// null, leaves it unset.
			if ("HW101".equals(deviceIdName)) {
				uploadData.setOtherDeviceType("HW101");
			}
			else if ("XM101".equals(deviceIdName)) {
				uploadData.setOtherDeviceType("XM101");
			}
			uploadData.setCommond("UploadData");
			uploadData.setDayPackage(ConfigS.dayPack);
			uploadData.setDeviceserial(connectAddress);
			uploadData.setDeviceType(ConfigS.deviceType);
			uploadData.setHourPackage(ConfigS.hourPack);
			// The hour list is built from the same filtered records as the day list, so both
			// describe the same set of dates.
			uploadData.setListhour(StepLogical.converHours(dataList));
			uploadData.setReqservicetype(2);
			// The SequenceID is the current time in milliseconds, written as a decimal string.
			long time=System.currentTimeMillis();
			uploadData.setSequenceID(time+"");
			// The device object repeats the serial and ConfigS.deviceType already set on
			// uploadData, so both carry the same device identity to PHttpUtil.
			PedometerDevice pedometerDevice = new PedometerDevice();
			pedometerDevice.setDeviceSerial(connectAddress);
			pedometerDevice.setDeviceMode(ConfigS.deviceType);
			// The sending is done by PHttpUtil, which gets the Handler and both ConfigS package
			// values as well.
			PHttpUtil.uploadData(mcontext, mHandler, uploadData, pedometerDevice, ConfigS.dayPack, ConfigS.hourPack);
		}
		
	}
	
	/**
	 * zhaosan对山步数同步
	 * 
	 * @param doZhaoSan
	 *            封装对象
	 * @param requestpath
	 *            Url路径
	 * @param mHandler
	 *            Handler信息
	 */
	public static void doSynZhaoSan(final ZhaoSan doZhaoSan,
			String requestpath, final Handler mHandler) {
		// Identical to doRfSynZhaoSan except for the reply code, MESSAGE_SYN_ZHAOSAN.
		try {
			VRequest vrequest = new VRequest(1,
					requestpath,
					new Response.Listener<String>() {
						public void onResponse(String response) {
							mlog.debug(TAG + "doSynZhaoSan onResponse: "
									+ response.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_SYN_ZHAOSAN;
							msg.obj = response.toString();
							mHandler.sendMessage(msg);
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError error) {
							mlog.error(TAG + "doSynZhaoSan error: "
									+ error.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_SYN_ZHAOSAN;
							msg.obj = ERROR;
							mHandler.sendMessage(msg);
						}
					}) {

				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					try {
						HashMap<String, String> params = new HashMap<String, String>();
						String bb = JsonUtil.serialize(doZhaoSan);
						params.put("commond", "PedDataSync");
						params.put("ReqMessageBody", bb);
						return params;
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			};
			BaseApplication.getIns().add(vrequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts a single form field, userid, as a raw string with no JSON wrapping. The reply comes
	 * back on MESSAGE_GET_RANK.
	 */
	public static void doRank(final String useId,
			String requestpath, final Handler mHandler) {
		try {
			VRequest vrequest = new VRequest(1,
					requestpath,
					new Response.Listener<String>() {
						public void onResponse(String response) {
							mlog.debug(TAG + "doRank onResponse: "
									+ response.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_GET_RANK;
							msg.obj = response.toString();
							mHandler.sendMessage(msg);
						}
					}, new Response.ErrorListener() {
						public void onErrorResponse(VolleyError error) {
							mlog.error(TAG + "doRank error: "
									+ error.toString());
							Message msg = mHandler.obtainMessage();
							msg.what = MESSAGE_GET_RANK;
							msg.obj = ERROR;
							mHandler.sendMessage(msg);
						}
					}) {

				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					try {
						HashMap<String, String> params = new HashMap<String, String>();
						// A null useId is put into the map unchanged; getParams does not check it.
						params.put("userid", useId);
						return params;
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			};
			BaseApplication.getIns().add(vrequest);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
	}
}

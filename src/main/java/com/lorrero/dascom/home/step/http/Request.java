/*
 * Sends POST requests through Volley and reports each result to the caller's Handler as a Message.
 * Each method puts its own what code on that Message, and obj holds either the raw response text
 * or ERROR. Request parameters are built in getParams, which Volley calls when it builds the body,
 * so the final arguments captured by each anonymous request are read then rather than when the
 * method returns. uploadDataList drops entries whose date is not a strict yyyyMMdd value, then
 * packs day and hour data into one UploadData JSON. dealSynZhaoSanResult turns a sync reply back
 * into a ZhaoSanResponse.
 */
package com.lorrero.dascom.home.step.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.core.StepLogical;
import com.lorrero.dascom.home.step.model.BindQuery;
import com.lorrero.dascom.home.step.model.ReqMessageHead;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.step.model.UploadData;
import com.lorrero.dascom.home.step.model.UserDayStepReq;
import com.lorrero.dascom.home.step.model.ZhaoSan;
import com.lorrero.dascom.home.step.model.ZhaoSanResponse;
import com.lorrero.dascom.utils.LogHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网络连接类
 *
 */
public class Request {

    /**
     * Log tag for every LogHelper call here; it evaluates to "step: Request".
     */
    private static final String TAG = "step: " + Request.class.getSimpleName();

    /** 上下文环境 */
    public static Context mcontext;

    /** 获取http连接错误时返回的消息 */
    public static final String ERROR = "error";

    /** 日步数同步 */
    public static final int MESSAGE_GET_DATA_TOGETHER = 33;

    /**
     * The what codes are all distinct (33, 34, 16, 3, 22, 23, 18), so one Handler can receive
     * replies from several of these methods and tell them apart by msg.what.
     */
    public static final int MESSAGE_GET_RANK = 34;
    
    /**
     * 上传运动信息
     */
    public static final int MESSAGE_UPLOAD = 16;
    
    /** RF设备绑定查询 */
    public static final int MESSAGE_RF_BIND_QUERY = 3;
    
    /**RF设备同步兆三计步数据*/
    public static final int MESSAGE_RF_SYN_ZHAOSAN = 22;
    
    /**
     * 登录端口同步兆三计步数据
     */
    public static final int MESSAGE_SYN_ZHAOSAN = 23;
    
    /**
     * 登录端口绑定查询
     */
    public static final int MESSAGE_UPLOAD_BIND_QUERY = 18;
    
    /** RF设备绑定查询 */
    public static void doBindQuery(final BindQuery bind, String url, final Handler handler) {
        // The outer try covers only building and queueing the request; if that throws, the stack
        // trace is printed and the handler gets no message at all.
        try {
            
            VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {
                
                @Override
                public void onResponse(String response) {
                    LogHelper.d(TAG,"doBindQuery onResponse: " + response.toString());
                    // obtainMessage returns a Message already targeted at this handler. The
                    // response is forwarded unparsed, so the handler decides how to read it.
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_RF_BIND_QUERY;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            }, new Response.ErrorListener() {
                
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every network or HTTP failure is reported with the same what code as
                    // success, and obj set to ERROR, so the handler must compare obj with ERROR to
                    // detect a failure.
                    LogHelper.e(TAG, "doBindQuery error: " + error.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_RF_BIND_QUERY;
                    msg.obj = ERROR;
                    handler.sendMessage(msg);
                }
            }){
    
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // If serializing bind throws, the exception is printed and null is returned,
                    // rather than a map holding only the command.
                    Map<String, String> map = null;
                    try{
                        map = new HashMap<String, String>();
                        String reqMessageBody = JsonUtil.serialize(bind);
                        
                        // "commond" names the server operation ("BindQuery"), and ReqMessageBody
                        // carries bind as JSON.
                        map.put("commond", "BindQuery");
                        map.put("ReqMessageBody", reqMessageBody);
                    }catch(Exception e){
                        e.printStackTrace();
                        map = null;
                    }

                    return map;
                }
            };
            LorreroApplication.LorreroApplicationgetInstance().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** RF设备同步兆三计步数据 */
    public static void doRfSynZhaoSan(final ZhaoSan zhaosan, String url, final Handler handler) {
        // Same flow as doBindQuery. The what code is MESSAGE_RF_SYN_ZHAOSAN (22), and the body is
        // the serialized zhaosan.
        try {
            
            VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {
                
                @Override
                public void onResponse(String response) {
                    LogHelper.d(TAG,"doRfSynZhaoSan onResponse: " + response.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_RF_SYN_ZHAOSAN;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            }, new Response.ErrorListener() {
                
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogHelper.e(TAG, "doRfSynZhaoSan error: " + error.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_RF_SYN_ZHAOSAN;
                    msg.obj = ERROR;
                    handler.sendMessage(msg);
                }
            }){
    
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = null;
                    try{
                        map = new HashMap<String, String>();
                        String reqMessageBody = JsonUtil.serialize(zhaosan);
                        
                        // Same "PedDataSync" command as doSynZhaoSan; the two methods differ only
                        // in the what code they report (22 here, 23 there).
                        map.put("commond", "PedDataSync");
                        map.put("ReqMessageBody", reqMessageBody);
                    }catch(Exception e){
                        e.printStackTrace();
                        map = null;
                    }

                    return map;
                }
            };
            LorreroApplication.LorreroApplicationgetInstance().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日步数同步
     */
    public static void getDayStepDataTogether(String url, final int userId, final String startDate, final String endDate, final Handler handler) {
        // Unlike the other senders, this one sends a ReqMessageHead and no "commond" parameter;
        // the operation name "GetPedStepData" travels inside the head instead.
        try {
            VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    LogHelper.d(TAG,"getDayStepDataTogether onResponse: " + response.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_GET_DATA_TOGETHER;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogHelper.e(TAG, "getDayStepDataTogether error: " + error.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_GET_DATA_TOGETHER;
                    msg.obj = ERROR;
                    handler.sendMessage(msg);
                }
            }){

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = null;
                    try{
                        map = new HashMap<String, String>();
                        // The head is rebuilt on each getParams call from three fixed strings, so
                        // no caller state goes into it.
                        ReqMessageHead reqMessageHead = new ReqMessageHead("lorrero",
                                "YOUR_APP_KEY", "GetPedStepData");
                        String ReqMessageHead = JsonUtil.serialize(reqMessageHead);
                        // userId, startDate and endDate are passed through as given; nothing here
                        // checks their format or order.
                        UserDayStepReq userDayStepReq = new UserDayStepReq(userId, startDate, endDate);
                        String ReqMessageBody = JsonUtil.serialize(userDayStepReq);
                        map.put("ReqMessageHead", ReqMessageHead);
                        map.put("ReqMessageBody", ReqMessageBody);
                    }catch(Exception e){
                        e.printStackTrace();
                        map = null;
                    }

                    return map;
                }
            };
            LorreroApplication.LorreroApplicationgetInstance().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 解析RF设备同步兆三计步数据返回的结果
     */
    public static ZhaoSanResponse dealSynZhaoSanResult(String dayJson) {
        // Returns null in four cases: input that is null, input that is empty, input without the
        // text "0000", or input Gson cannot parse into ZhaoSanResponse.
        ZhaoSanResponse zhaosanresponse = null;
        try {
            if (dayJson != null && !"".equals(dayJson)) {
                // This is a plain substring search over the whole text, not a lookup of a result
                // field, so "0000" appearing in any value is enough to pass.
                if (dayJson.indexOf("0000") == -1) {
                    zhaosanresponse = null;
                }else{
                    Gson gson = new Gson();
                    zhaosanresponse = gson.fromJson(dayJson.toString(), ZhaoSanResponse.class);
                }
            }
        } catch (Exception e) {
            zhaosanresponse = null;
        }

        return zhaosanresponse;
    }
    
    /** 去掉日期不合法(非yyyyMMdd)的数据 */
    private static List<StepModel> checkStepDate(List<StepModel> stepData){
        // Lenient parsing is turned off, so a day out of range for its month, such as day 30 in
        // month 02, throws instead of rolling into the next month.
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyyMMdd");
        formatDay.setLenient(false);
        
        Iterator<StepModel> it = stepData.iterator();
        
        while(it.hasNext()){
            StepModel mmode = it.next();
            String sdate = mmode.getStepDate();
            
            try{
                // A null date makes parse throw, so that entry is dropped like any other
                // unparsable one.
                formatDay.parse(sdate);
            }catch (Exception e) {
               // Removing through the iterator changes the caller's list in place and avoids a
               // ConcurrentModificationException during the loop.
               it.remove();
            }
        }
        
        // Returns the same list object it was given, now with the bad entries removed.
        return stepData;
    }

	/**
	 * The mcontext parameter shadows the static field of the same name.
	 */
	public static void uploadDataList(List<StepModel> tempDataList,String deviceName
			, final Handler handler, String url,Context mcontext) {

		// Entries are filtered before the size check. A null list is passed through unfiltered
		// and is then skipped by that check.
		if(null != tempDataList){
			tempDataList = checkStepDate(tempDataList);
		}
		
		// When the list is null, or every entry was dropped, nothing is sent and the handler
		// receives no message.
		if(null != tempDataList && tempDataList.size() > 0){
			UploadData ud = new UploadData();
			// Day records and hour records (set further down) are both converted by StepLogical
			// from the same filtered list.
			ud.setListday(StepLogical.converDays(tempDataList));
			ud.setClientvison("4.3.1");
			ud.setCommond("UploadData");
			// The ConfigS day and hour package values and device type are read at call time, so
			// later changes to them do not affect a request already built.
			ud.setDayPackage(ConfigS.dayPack);
	
			ud.setDeviceserial(deviceName);
			// 设备类型
			ud.setDeviceType(ConfigS.deviceType);
	
			ud.setHourPackage(ConfigS.hourPack);
			ud.setListhour(StepLogical.converHours(tempDataList));
			// Sends a service type of 1 and a fixed client version of "4.3.1".
			ud.setReqservicetype(1);
			// sequenceId ：取发送时的毫秒数
			ud.setSequenceID("" + System.currentTimeMillis());
			// 转换成json字符串
			Gson g = new Gson();
			// The JSON is built once and captured, so every getParams call, for example on a
			// retry, sends the same text and the same sequence ID.
			final String requestjson = g.toJson(ud);
			LogHelper.d(TAG,"uploadDataList() requestjson = " + requestjson);
			
			VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					LogHelper.d(TAG, "uploadDataList() onResponse: " + response.toString());
					Message msg = handler.obtainMessage();
					msg.what = MESSAGE_UPLOAD;
					msg.obj = response.toString();
					handler.sendMessage(msg);
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					LogHelper.e(TAG, "uploadDataList() error: " + error.toString());
					Message msg = handler.obtainMessage();
					msg.what = MESSAGE_UPLOAD;
					msg.obj = ERROR;
					handler.sendMessage(msg);
				}

			}){
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {

					// No try is needed here because the body is already a finished string, so this
					// map always holds both entries.
					Map<String, String> map = new HashMap<String, String>();
					map.put("commond", "UploadData");
					map.put("ReqMessageBody", requestjson);
					return map;
				}
			};
			// No try surrounds this method, unlike the other senders, so an exception from the
			// conversion, serialization or queueing reaches the caller.
			LorreroApplication.LorreroApplicationgetInstance().add(request);	
		}
		
	}
	
	/** 端口同步兆三计步数据 */
    public static void doSynZhaoSan(final ZhaoSan zhaosan, String url, final Handler handler) {
        // Same as doRfSynZhaoSan except that the reply arrives as MESSAGE_SYN_ZHAOSAN (23).
        try {
            
            VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {
                
                @Override
                public void onResponse(String response) {
                    LogHelper.d(TAG,"doSynZhaoSan onResponse: " + response.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_SYN_ZHAOSAN;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            }, new Response.ErrorListener() {
                
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogHelper.e(TAG, "doSynZhaoSan error: " + error.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_SYN_ZHAOSAN;
                    msg.obj = ERROR;
                    handler.sendMessage(msg);
                }
            }){
    
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = null;
                    try{
                        map = new HashMap<String, String>();
                        String reqMessageBody = JsonUtil.serialize(zhaosan);
                        
                        map.put("commond", "PedDataSync");
                        map.put("ReqMessageBody", reqMessageBody);
                    }catch(Exception e){
                        e.printStackTrace();
                        map = null;
                    }

                    return map;
                }
            };
            LorreroApplication.LorreroApplicationgetInstance().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 排行
     */
    public static void doRank(final String userid, String url, final Handler handler) {
        // Sends a single "userid" parameter, with no command and no message head; replies arrive
        // as MESSAGE_GET_RANK.
        try {
            VRequest request = new VRequest(Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    LogHelper.d(TAG,"doRank onResponse: " + response.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_GET_RANK;
                    msg.obj = response.toString();
                    handler.sendMessage(msg);
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogHelper.e(TAG, "doRank error: " + error.toString());
                    Message msg = handler.obtainMessage();
                    msg.what = MESSAGE_GET_RANK;
                    msg.obj = ERROR;
                    handler.sendMessage(msg);
                }
            }){

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = null;
                    try{
                        map = new HashMap<String, String>();

                        // HashMap accepts a null value, so a null userid is put into the map as-is
                        // rather than failing here.
                        map.put("userid", userid);
                    }catch(Exception e){
                        e.printStackTrace();
                        map = null;
                    }

                    return map;
                }
            };
            LorreroApplication.LorreroApplicationgetInstance().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}

/*
 * Turns JSON strings from server responses into entity objects and lists. Most methods hand the
 * string to `JsonUtil.deserialize` with a target class, or with a list class plus element class. A
 * few build objects field by field with `org.json`, and the weibo methods slice out an array for
 * Gson. Methods differ in how they report bad input: some return null, some an empty list, some
 * let exceptions escape. Callers must check each method's contract rather than assume one rule.
 */
package com.lorrero.dascom.logic;

import android.app.Activity;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.entity.RespPhoneService;
import com.lorrero.dascom.entity.UserDayStepData;
import com.lorrero.dascom.entity.UserPhoneMatch;
import com.lorrero.dascom.entity.UserStatData;
import com.lorrero.dascom.entity.WeiboComment;
import com.lorrero.dascom.entity.WeiboList;
import com.lorrero.dascom.entity.req.SearchUser;
import com.lorrero.dascom.entity.resp.ActiveIntroResp;
import com.lorrero.dascom.entity.resp.ActiveIntroRespNew;
import com.lorrero.dascom.entity.resp.BaseDevice;
import com.lorrero.dascom.entity.resp.CompetGroupRankResp;
import com.lorrero.dascom.entity.resp.CompeteUserRankResp;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.entity.resp.GroupInfoResp;
import com.lorrero.dascom.entity.resp.MileRecordDetailResp;
import com.lorrero.dascom.entity.resp.MyActivesListResp;
import com.lorrero.dascom.entity.resp.MyCompetGroupUserRankResp;
import com.lorrero.dascom.entity.resp.MyFriendListResp;
import com.lorrero.dascom.entity.resp.MyTeamMemberResp;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.entity.resp.NearbyFriendResp;
import com.lorrero.dascom.entity.resp.SearchGroupResp;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataAnalyzer {
	// 根据dayStepData的json串得到用户每日步数数据(按日期排序)

	public static ArrayList<UserDayStepData> getUserDayStepData(String dayStepDataJson) {
		// Null input returns this empty list. Non-null input replaces it with whatever
		// `deserialize` returns, which may itself be null.
		ArrayList<UserDayStepData> hresp = new ArrayList<UserDayStepData>();
		if (dayStepDataJson != null) {
			 hresp = JsonUtil.deserialize(dayStepDataJson,
					ArrayList.class, UserDayStepData.class);
			// An instance of the entity itself serves as the `Comparator` for `Collections.sort`,
			// giving the date order named above.
			UserDayStepData comparator = new UserDayStepData();
			if(hresp !=null && hresp.size()>0)
		        Collections.sort(hresp, comparator);
		}
		return hresp;
	}
	
	// 根据userStatData的json串得到用户当天统计数据
	
		public static UserStatData getUserStatData(String userStatDataJson) {
			// No null or empty check: the input goes straight to `deserialize`, and any exception
			// reaches the caller.
			UserStatData hresp = JsonUtil.deserialize(userStatDataJson,
					UserStatData.class, null);
			return hresp;
		}
		
		// 根据serviceTel的json串得到服务热线
		
				public static RespPhoneService getServiceTel(String serviceTelJson) {
					RespPhoneService hresp = JsonUtil.deserialize(serviceTelJson,
							RespPhoneService.class, null);
					return hresp;
				}

				
				// 获取通讯录匹配
				
				public static ArrayList<UserPhoneMatch> getPhoneBookResult(
						Activity activity, String phoneMatchJson) {
					ArrayList<UserPhoneMatch> vresp = null;
					// Null or empty input returns null rather than an empty list. The `activity`
					// parameter is not used.
					if (phoneMatchJson != null && !"".equals(phoneMatchJson)) {
						vresp = JsonUtil.deserialize(phoneMatchJson,
								ArrayList.class, UserPhoneMatch.class);
					}
					return vresp;
				}
				
				// 获取我的好友列表
				
				public static ArrayList<MyFriendListResp> getUserFiendList(String friendReqJson){
					ArrayList<MyFriendListResp> vresp=null;
					if (friendReqJson != null && !"".equals(friendReqJson)) {
						// Any deserialization exception is swallowed, so a null return covers both
						// empty input and a malformed string.
						try {
							vresp = JsonUtil.deserialize(friendReqJson,
									ArrayList.class, MyFriendListResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				

				//用户查找
				public static List<SearchUser> getSearchUserData(String searchUserJson) {
					ArrayList<SearchUser> vresp = null;
					if (searchUserJson != null && !"".equals(searchUserJson)) {
						try {
							vresp = JsonUtil.deserialize(searchUserJson,
									ArrayList.class, SearchUser.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				

				//得到群查找resp
				public static List<SearchGroupResp> getSearchGroupData(String searchGroupJson) {
					List<SearchGroupResp> vresp= null;
					if (searchGroupJson != null && !"".equals(searchGroupJson)) {
						try {
							vresp = JsonUtil.deserialize(searchGroupJson,
									ArrayList.class, SearchGroupResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				
				
				// 获取群组好友列表
				
				public static List<GroupInfoResp> getGroupInfo(String groupInfoJson){
					List<GroupInfoResp> vresp=null;
					if (groupInfoJson != null && !"".equals(groupInfoJson)) {
						try {
							vresp = JsonUtil.deserialize(groupInfoJson,
									ArrayList.class, GroupInfoResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				
				// 获取我的队伍列表
				
				public static List<MyTeamResp> getMyTeamList(String myTeamListJson){
					List<MyTeamResp> vresp=null;
					if (myTeamListJson != null && !"".equals(myTeamListJson)) {
						try {
							vresp = JsonUtil.deserialize(myTeamListJson,
									ArrayList.class, MyTeamResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				// 获取我的队伍成员列表
				
				public static List<MyTeamMemberResp> getMyTeamMemberList(String myTeamMemberListJson){
					List<MyTeamMemberResp> vresp=null;
					if (myTeamMemberListJson != null && !"".equals(myTeamMemberListJson)) {
						try {
							vresp = JsonUtil.deserialize(myTeamMemberListJson,
									ArrayList.class, MyTeamMemberResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				
				// 获取我的群组排名列表
				
				public static List<CompetGroupRankResp> getMyCompetGroupRank(String myGroupRankJson){
					
					// Returns an empty list for valid JSON, null for null or empty input, and null
					// on a JSONException.
					List<CompetGroupRankResp> lv=new ArrayList<CompetGroupRankResp>();
					
					// Each element must carry every key read below. The `getInt` and `getString`
					// calls throw `JSONException` on a missing key, which discards the whole list.
					if (myGroupRankJson != null && !"".equals(myGroupRankJson)) {
						try {
							JSONArray sArray = new JSONArray(myGroupRankJson);
							for (int i = 0; i < sArray.length(); i++) {
								JSONObject obj = sArray.getJSONObject(i);
								
								CompetGroupRankResp sReq = new CompetGroupRankResp();
								
								// Fields are copied one by one, so a key the server adds is
								// ignored unless a setter call is added here.
								sReq.setActiveid(obj.getInt("activeid"));
								sReq.setGroupid(obj.getInt("groupid"));
								sReq.setDescription(obj.getString("description"));
								sReq.setGroupname(obj.getString("groupname"));
								sReq.setForefathergroupid(obj.getInt("forefathergroupid"));
								sReq.setGrouptype(obj.getString("grouptype"));
								sReq.setIsmygroup(obj.getInt("ismygroup"));
								sReq.setLogo(obj.getString("logo"));
								sReq.setParentgroupid(obj.getInt("parentgroupid"));
								sReq.setRank(obj.getInt("rank"));
								sReq.setStepdistance(obj.getString("stepdistance"));
								sReq.setHassubgroup(obj.getInt("hassubgroup"));
								
								lv.add(sReq);
							}
						} catch (JSONException e) {
							// A single bad element discards all elements already parsed.
							lv=null;
						}
					}else{
						lv=null;
					}
					return lv;
				}
				
				// 获取我的个人排名列表
			
				public static List<CompeteUserRankResp> getMyCompetUserRank(String competUserRankJson){
					List<CompeteUserRankResp> vresp=null;
					if (competUserRankJson != null && !"".equals(competUserRankJson)) {
						try {
							vresp = JsonUtil.deserialize(competUserRankJson,
									ArrayList.class, CompeteUserRankResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				
				// 获取群活动人员排名列表
				
				public static List<MyCompetGroupUserRankResp> getMyCompetGroupUserRank(String myCompeteGroupUserRankJson){
					List<MyCompetGroupUserRankResp> vresp=null;
					if (myCompeteGroupUserRankJson != null && !"".equals(myCompeteGroupUserRankJson)) {
						try {
							vresp = JsonUtil.deserialize(myCompeteGroupUserRankJson,
									ArrayList.class, MyCompetGroupUserRankResp.class);
						} catch (Exception e) {
						}
					}
					return vresp;
				}
				
				// 获取个人积分详情
				
				public static List<MileRecordDetailResp> getMilePointDetail(String mileRecordDetailJson,int type){
					// Unlike the rank parser above, this list is returned even after a failure:
					// null or empty input gives an empty list. A `JSONException` midway returns
					// the elements parsed before the failing one.
					List<MileRecordDetailResp> lv=new ArrayList<MileRecordDetailResp>();
					
					if (mileRecordDetailJson != null && !"".equals(mileRecordDetailJson)) {
						try {
							JSONArray sArray = new JSONArray(mileRecordDetailJson);
							
							for (int i = 0; i < sArray.length(); i++) {
								JSONObject obj = sArray.getJSONObject(i);
								
								MileRecordDetailResp sReq = new MileRecordDetailResp();
								// Type 1 reads five fields per record, including total and
								// distance credits. Any other value reads only `walkdate` and
								// `baseCredits`, so the remaining fields stay at their defaults.
								if(type==1){
									sReq.setAllCredits(obj.getString("allCredits"));
									sReq.setBaseCredits(obj.getString("baseCredits"));
									sReq.setGoodCredits(obj.getString("goodcredits"));
									sReq.setWalkdate(obj.getString("walkdate"));
									sReq.setCreditsDistance(obj.getString("creditsDistance"));
								}
								else{
									sReq.setWalkdate(obj.getString("walkdate"));
									sReq.setBaseCredits(obj.getString("baseCredits"));
								}
								
								
								
								lv.add(sReq);
							}
						} catch (JSONException e) {
							
							// The error is only printed, and the partly filled list falls through
							// to the return.
							e.printStackTrace();
						}
					}
					return lv;
				}
				
				//	获取我的活动列表
				
				public static List<MyActivesListResp> getMyActiveList(String myActiveJson){
					// Null or empty input returns this empty list, while an exception returns
					// null, so callers can tell no input from bad input.
					List<MyActivesListResp> vresp=new ArrayList<MyActivesListResp>();
					
					if (myActiveJson != null && !"".equals(myActiveJson)) {
						try {
							vresp = JsonUtil.deserialize(myActiveJson,
									ArrayList.class, MyActivesListResp.class);
						} catch (Exception e) {
							vresp=null;
						}
					}
					return vresp;
				}
				
				// 获取活动详情
				
				public static ActiveIntroResp getActiveIntro(String actintroJson){
					
					ActiveIntroResp resp=null;
					if (actintroJson != null && !"".equals(actintroJson)) {
						try {
							
							resp = JsonUtil.deserialize(actintroJson,
									ActiveIntroResp.class, null);
						} catch (Exception e) {
						}
					}
					return resp;
				}
				
				
				public static LinkedList<WeiboList> getWeiboList(String weiboResp){
					LinkedList<WeiboList> weiboList = null;
					if (weiboResp != null && !"".equals(weiboResp)) {

						// The text from the first `[` to the last `]` inclusive is parsed as the
						// array. For example, `{"data":[{...}],"n":1}` becomes `[{...}]`, and any
						// wrapping object is dropped. Gson exceptions are not caught here.
						if (weiboResp.contains("[") && weiboResp.contains("]")) {
							String groupJson = weiboResp.substring(
									weiboResp.indexOf("["),
									weiboResp.lastIndexOf("]") + 1);
							// The anonymous `TypeToken` subclass keeps the generic element type,
							// so Gson builds `WeiboList` objects and not untyped maps.
							Type listType = new TypeToken<LinkedList<WeiboList>>() {
							}.getType();
							Gson gson = new Gson();
							weiboList = gson.fromJson(groupJson, listType);
						}
					}
					return weiboList;
				}            
				
				public static LinkedList<WeiboComment> getWeiboComments(String weiboCommentsResp){
					LinkedList<WeiboComment> weiboComments = null;
					  // Empty input is not rejected here but contains no `[`, so the result is
					  // still null.
					  if (weiboCommentsResp != null ) {
				
						  if (weiboCommentsResp.contains("[") && weiboCommentsResp.contains("]")) {
								String groupJson = weiboCommentsResp.substring(
										weiboCommentsResp.indexOf("["),
										weiboCommentsResp.lastIndexOf("]") + 1);
								Type listType = new TypeToken<LinkedList<WeiboComment>>() {
								}.getType();
								Gson gson = new Gson();
								weiboComments = gson.fromJson(groupJson, listType);
						  }
					  }
					return weiboComments;
				}
				
				// 从json串中截取page_count的值
				public static String pageCount(String commentJson){
					String page_count = null;
					if(commentJson != null){
						if(commentJson.contains("page_count") && commentJson.contains("page_next")){
							// Takes the text between the `page_count` key and the `page_next` key,
							// so `page_count` must come first in the string. Otherwise the end
							// index precedes the start and `substring` throws.
							page_count = commentJson.substring(commentJson.indexOf("page_count"), commentJson.indexOf("page_next"));
							Log.d("page_count", page_count);
							// Keeps what lies between the first `:` and the next `,`. Trace for
							// `"page_count":"3","page_next":...`: the slice `page_count":"3","`
							// becomes `"3"`, and the quote removal below leaves `3`.
							page_count = page_count.substring(page_count.indexOf(":") + 1, page_count.indexOf(","));
							Log.d("page_count", page_count);
							
							// String-typed values arrive quoted while numeric ones do not, so
							// quotes are stripped to give bare digits either way.
							if(page_count.contains("\"")){
								page_count = page_count.replaceAll("\"", "");
							}
							Log.d("page_count", page_count);
						}
					}
					return page_count;
				}
				
					// 获取活动详情
					
				public static ActiveIntroRespNew getActiveIntroNew(String activeInfoJson){
						
					ActiveIntroRespNew resp=null;
						if (activeInfoJson != null && !"".equals(activeInfoJson)) {
							try {
								
								resp = JsonUtil.deserialize(activeInfoJson,
										ActiveIntroRespNew.class, null);
							} catch (Exception e) {
								
							}
						}
						return resp;
					}
				
				//	获取附近好友列表
					
				public static List<NearbyFriendResp> getNearbyFriend(String nearbyFriendJson){
						List<NearbyFriendResp> vresp=null;
						
						if (nearbyFriendJson != null && !"".equals(nearbyFriendJson)) {
							try {
								vresp = JsonUtil.deserialize(nearbyFriendJson,
										ArrayList.class, NearbyFriendResp.class);
							} catch (Exception e) {
							}
						}
						return vresp;
					}
				
				
				//获取自己设备
				
				public static ArrayList<BaseDevice> getDeviceManager(String json){

					JSONArray userDeviceInfoArry;
					try {
						// The top-level array holds device groups. Each group carries
						// `devicetype`, `devicehead` and a `device` value that is itself a JSON
						// string listing the devices.
						userDeviceInfoArry = new JSONArray(json);
						ArrayList<BaseDevice> baseList = new ArrayList<BaseDevice>();
						WeakReference<ArrayList<BaseDevice>> wf = new WeakReference<ArrayList<BaseDevice>>(baseList);
						// An empty array skips the loop and the method returns null, the same as a
						// parse failure.
						if (userDeviceInfoArry != null && userDeviceInfoArry.length()>0){
						
								for(int i=0;i<userDeviceInfoArry.length();i++){
									BaseDevice baseDevice = new BaseDevice();
									JSONObject obj = userDeviceInfoArry.getJSONObject(i);
									String devicetype=obj.getString("devicetype");
									String devicehead=obj.getString("devicehead");
									String device=obj.getString("device");
									// The nested `device` string is parsed separately into a
									// `Devicer` list. A `JSONException` from `getString` on a
									// missing key abandons the whole result.
									ArrayList<Devicer> devicerList=JsonUtil.deserialize(device,ArrayList.class,Devicer.class);
									
									baseDevice.setDevicehead(devicehead);
									baseDevice.setDevicetype(devicetype);
									baseDevice.setList(devicerList);

									baseList.add(baseDevice);
								
							}
						// `baseList` is still strongly held here, so `get()` returns the filled
						// list.
						return wf.get();
						}  
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Reached on an empty array or a `JSONException`.
					return null;
					
					
				}

}

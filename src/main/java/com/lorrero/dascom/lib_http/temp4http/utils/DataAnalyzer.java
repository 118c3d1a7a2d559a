/*
 * Turns JSON response strings into entity objects or lists through JsonUtil.deserialize. For a
 * list it passes ArrayList.class plus the element class, and for a single object it passes null as
 * the second type. Most methods return null for null or empty input, and the list and activity
 * parsers also return null when parsing throws. getServiceTel and getPhoneBookResult have no
 * catch, so any exception reaches the caller. Every result therefore needs a null check before
 * use.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import android.app.Activity;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser;
import com.lorrero.dascom.lib_http.temp4http.entity.ActiveIntroRespNew;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp;
import com.lorrero.dascom.lib_http.temp4http.entity.NearbyFriendResp;
import com.lorrero.dascom.lib_http.temp4http.entity.RespPhoneService;
import com.lorrero.dascom.lib_http.temp4http.entity.UserPhoneMatch;

import java.util.ArrayList;
import java.util.List;

public class DataAnalyzer {

    /**
     * 客服电话
     */
    public static RespPhoneService getServiceTel(String resp) {
        RespPhoneService respService = null;

        // There is no empty-string guard or catch here, so a null or malformed resp goes straight
        // to the deserializer, and whatever it returns or throws reaches the caller.
        respService = JsonUtil.deserialize(resp,
                RespPhoneService.class,
                null);
        return respService;
    }

    /**
     * 通讯录导入 response
     */
    public static ArrayList<UserPhoneMatch> getPhoneBookResult(Activity activity,
                                                               String resp) {
        ArrayList<UserPhoneMatch> result = null;
        // Null or empty input skips parsing and yields null. The activity parameter plays no part
        // in the result.
        if (resp != null && !"".equals(resp)) {
            // The cast to ArrayList<UserPhoneMatch> is unchecked, so the element type depends on
            // the deserializer honoring the UserPhoneMatch element class.
            result = (ArrayList<UserPhoneMatch>) JsonUtil.deserialize(resp,
                    ArrayList.class, UserPhoneMatch.class);
        }

        return result;
    }

    /**
     * 好友列表
     */
    public static ArrayList<MyFriendListResp> getUserFiendList(String resp) {
        ArrayList<MyFriendListResp> friendList = null;

        if (resp != null && !"".equals(resp)) {
            try {
                friendList = (ArrayList<MyFriendListResp>) JsonUtil.deserialize(
                        resp, ArrayList.class, MyFriendListResp.class);
            } catch (Exception e) {
                // A parse failure is reported as null, the same value returned for empty input, so
                // callers cannot tell the two cases apart.
                return null;
            }
        }

        return friendList;
    }

    /**
     * 搜索用户获取
     */
    public static List<SearchUser> getSearchUserData(String resuble) {
        List<SearchUser> friendsentity = null;
        if (resuble != null && !"".equals(resuble)) {
            try {
                friendsentity = (ArrayList<SearchUser>) JsonUtil.deserialize(resuble,
                        ArrayList.class, SearchUser.class);
            } catch (Exception e) {
                return null;
            }
        } else {

            // Unlike getUserFiendList, the empty case returns early here instead of falling
            // through, but the caller sees null either way.
            return null;
        }
        return friendsentity;
    }

    /**
     * 活动内容获取
     */
    public static ActiveIntroRespNew getActiveIntroNew(String resuble) {
        ActiveIntroRespNew entity = null;
        if (resuble != null && !"".equals(resuble)) {
            try {
                entity = JsonUtil.deserialize(resuble,
                        ActiveIntroRespNew.class, null);

            } catch (Exception e) {
                // Any exception during deserialization, including malformed JSON, becomes a null
                // return.
                return null;
            }
        } else {
            return null;
        }
        return entity;
    }

    /**
     * 附近好友列表
     */
    public static List<NearbyFriendResp> getNearbyFriend(String resuble) {
        List<NearbyFriendResp> entity = null;
        if (resuble != null && !"".equals(resuble)) {
            try {
                entity = JsonUtil.deserialize(resuble, ArrayList.class,
                        NearbyFriendResp.class);
            } catch (Exception e) {
                // Failures and empty input both give null, so a successful parse of an empty JSON
                // array is the only way to get an empty list.
                return null;
            }
        } else {
            return null;
        }
        return entity;
    }
}

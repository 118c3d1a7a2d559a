package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.DeleteFriendReq;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a friend request or ends a friendship through the server (HttpApi tasks 13 and 41); the
 * handler receives the result with the task's number as msg.what.
 */
public class AddOrDeleteFriends {

    private static final int TASK_ADD_FRIEND = 13;
    private static final int TASK_DELETE_FRIEND = 41;
    /** A friend request (3 is a close-friend request). */
    private static final int REQ_TYPE_FRIEND = 1;

    public static void addFriend(Context context, Handler handler, int friendId) {
        AddFriendReq request = new AddFriendReq();
        request.setUserid(LoginInfoSp.getInstance(context).getUserId());
        request.setFriendid(friendId);
        request.setReqtype(REQ_TYPE_FRIEND);
        request.setReqmsg("");
        Map<String, Object> params = new HashMap<>();
        params.put("addFriend", request);
        new HttpApi(context, handler, new Task(TASK_ADD_FRIEND, params)).start();
    }

    /**
     * Ends the friendship of the user with friendId; type 0 (the only one the app sends) removes
     * the friend.
     */
    public static void deleteFriend(Context context, Handler handler, int friendId, int type) {
        DeleteFriendReq request = new DeleteFriendReq();
        request.setUserid(LoginInfoSp.getInstance(context).getUserId());
        request.setFuserid(friendId);
        Map<String, Object> params = new HashMap<>();
        params.put("deletereq", request);
        new HttpApi(context, handler, new Task(TASK_DELETE_FRIEND, params)).start();
    }
}

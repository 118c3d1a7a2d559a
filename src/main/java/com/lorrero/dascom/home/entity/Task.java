/*
 * Describes one unit of work as an int action ID plus a map of named parameters, and collects the
 * int constants used as those IDs. The constructor stores both values and the setters replace
 * them; nothing here checks that an ID is one of the constants. The class also keeps three static
 * slots, two Views and a BaseAdapter, which are shared by all code that uses Task and are null
 * until assigned.
 */
package com.lorrero.dascom.home.entity;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.Map;

public class Task {
	private int taskID;
	private Map<String, Object> taskParams;
	
	/**
	 * The map is stored as given, not copied, so later changes to the caller's map are seen
	 * through getTaskParams; a null map is accepted.
	 */
	public Task(int taskID, Map<String, Object> taskParams) {
		this.taskID = taskID;
		this.taskParams = taskParams;
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public Map<String, Object> getTaskParams() {
		return taskParams;
	}

	public void setTaskParams(Map<String, Object> taskParams) {
		this.taskParams = taskParams;
	}

	/**
	 * This field is static, so one reference is shared across all Task instances and callers, and
	 * the last assignment wins.
	 */
	public static View tv;

	public static View view ;

//  由json后台操作而来
	public final static int LORRERO_LOGIN=1;
	/**
	 * Values from 1 up to 69 run one by one through this block, except WANDU_ADD_NEWWEIBO_2, which
	 * is 104, and LORRERO_CHANGE_PASS, which is 200.
	 */
	public final static int LORRERO_SEND_FEEDBACK=2;
	public final static int LORRERO_PHONE_SERVICE=3;
	public final static int LORRERO_GET_USER_WANBUSTAT=4;
	public final static int LORRERO_GET_USER_WANBUSTEPDAY=5;
	public final static int LORRERO_NEW_USER_REGISTER=6;
	public final static int LORRERO_NEW_USER_REGISTER2=7;	
	public final static int LORRERO_USER_FORGET_PASSWORD=8;
	public final static int LORRERO_MODIFY_PERSONAL_INFO=9;
	public final static int LORRERO_UPLOAD_HEAD_PIC=10;
	public final static int LORRERO_PHONE_MATCH=11;
	public final static int LORRERO_GET_FRIEND_LIST=12;
	public final static int LORRERO_ADD_FRIEND_REQUEST=13;
	public final static int LORRERO_SEARCH_USER_BY_NICKNAME=14;
	public final static int LORRERO_IS_FRIEND=15;
	public final static int LORRERO_SEARCH_GROUP=16;
	public final static int LORRERO_GROUP_INFO=17;
	public final static int LORRERO_JOIN_GROUP=18;
	public final static int WANUB_GET_MY_TEAM=19;
	public final static int LORRERO_GET_MYTEAM_MEMBERS=20;
	public final static int LORRERO_GROUP_INFO_FROM_WEIBO=21;
	public final static int LORRERO_GET_COMPET_GROUP_RANK=22;
	public final static int LORRERO_GET_COMPETE_USER_RANK=23;
	public final static int LORRERO_GET_COMPET_GROUP_USER_RANK=24;
	public final static int LORRERO_GET_MILE_POINT_DETAIL=25;
	public final static int LORRERO_GET_MY_ACTIVIES=26;
	public final static int LORRERO_GET_ACTIVE_INTRO=27;
	public final static int LORRERO_GET_NEWWEIBO=28;
	public final static int LORRERO_GET_COMMENTS=29;
	public final static int LORRERO_SEND_HFMSG=30;
	public final static int LORRERO_ACCEPT_FRIEND=31;
	public final static int LORRERO_DELETE_DZH=32;
	public final static int LORRERO_APPLY_COMPET=33;
	public final static int LORRERO_APPLY_COMPET_ADD=34;
	public final static int WANDU_ADD_NEWWEIBO=35;
	/**
	 * 104 sits next to the other 100-range IDs such as LORRERO_SET_CITY (105) and
	 * LORRERO_COMPETE_INFO (106), not in the run around it.
	 */
	public final static int WANDU_ADD_NEWWEIBO_2=104;
	public final static int LORRERO_SEND_COMPET_INV_MSG=36;
	public final static int LORRERO_MODIFY_REMARK=37;
	public final static int LORRERO_GET_USER_INFO=38;
	public final static int LORRERO_GET_ACTIVE_INTRO_NEW=39;
	public final static int LORRERO_GET_COMPET_INVITE_VALI=40;
	public final static int LORRERO_DELET_FRIEND=41;
	public final static int LORRERO_NEARBY_FRIEND_LIST=42;
	public final static int LORRERO_GET_GetCompetitionDetail=43;
	public final static int LORRERO_GET_MY_CIRCLE=44;
	public final static int LORRERO_LOGOUT=45;
	public final static int LORRERO_GET_MY_COMPETIPN_MY_CIRCLE=46;
	public final static int LORRERO_GET_MY_CHILDRENDIVISION=47;
	public final static int LORRERO_GET_MY_CARD_NUMBER_MEMBER=48;
	public final static int LORRERO_GET_MY_NOTICE=49;
	public final static int LORRERO_GET_MY_COMPETIPN_CARD=50;
	public final static int LORRERO_GET_MY_COMPET_NUMBER_MEMBER=51;
	public final static int LORRERO_GET_MY_ISINGROUP=52;
	public final static int LORRERO_GET_MYSELF_INFO=53;
	public final static int LORRERO_SEND_BLOOD=54;
	public final static int LORRERO_SETTING_MYSELF_INFO=55;
	public final static int LORRERO_GETMYCIRLEORACTIVE=56;
	public final static int LORRERO_SETTING_NEARBYROAD=57;
	public final static int LORRERO_SETTING_NEARBYROAD_ITEM=58;
	public final static int LORRERO_GET_PERVIOUS=59;
	public final static int LORRERO_OVER=60;
	public final static int LORRERO_UPLOAD_XMLERROR=61;
	public final static int BRANCHDOWNLOAD=62;
	public final static int TRUNKDOWNLOAD=63;
	public final static int TRUNKUNZIP=64;
	public final static int BRANCHUNZIP=65;
	public final static int LORRERO_BRANCHXML=66;
	public final static int LORRERO_FACE=67;
	public final static int LORRERO_SW_REGISTER=68;
	public final static int LORRERO_AD=69;
	public final static int LORRERO_CHANGE_PASS=200;
	
	/**
	 * These are listed as 79 then 78, and no constant in this class uses 70 to 77.
	 */
	public final static int LORRERO_GET_SPORT=	79;
	public final static int LORRERO_SEND_SPORT=   78; //手表端需要从APP取7日数据
	/**竞赛模块*/
	public final static int LORRERO_COMPETE_INFO=106;
	/**
	 * 110 to 119 run one by one, and 108 and 109 are unused. The run continues with 120, 121 and
	 * 122 further down.
	 */
	public final static int LORRERO_COMPETE_TASKLIST=110;
	public final static int LORRERO_COMPETE_TASKLIST_BAIKE_INTENT=111;
	public final static int LORRERO_COMPETE_TASKLIST_BAIKE=112;
	public final static int LORRERO_COMPETE_TASKLIST_BAIKE_SUBMIT=113;
	public final static int LORRERO_COMPETE_TASKLIST_BAIKE_TIMER=114;
	public final static int LORRERO_COMPETE_TOUCHOFF =115;
	public final static int LORRERO_COMPETE_HASSHARED_SUBMIT =116;
	public final static int LORRERO_COMPETE_TASKLIST_WENJUAN=117;
	public final static int LORRERO_COMPETE_TASKLIST_WENJUAN_INTENT=118;
	public final static int LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT=119;
//  手表 区
	public final static int LORRERO_UPLOAD_ERROR=1100;
	/**
	 * 1100 to 1107 run one by one, then 1111 to 1117 appear out of order with 1114 unused. 1108 to
	 * 1110 are also unused.
	 */
	public final static int LORRERO_GET_JBQ=1101;
	public final static int LORRERO_UPLOAD_DATA=1102;
	public final static int BIND_JBQ=1103;
	public final static int BLOOD_UPLOAD=1104;
	public final static int GLUCOSE_UPLOAD=1105;
	public final static int LORRERO_RECIPE_DOWNLOAD=1106;
	public final static int LORRERO_RECIPE_SYNC=1107;
	public final static int LORRERO_LOGIN_GET=1112;
	public final static int LORRERO_GET_SW=1113;
	public final static int LORRERO_GET_PW=1111;
	public final static int BIND_PW=1115;
	public final static int BIND_SW=1116;
	/**
	 * Although they are placed among the watch IDs, 120 and 121 continue the 110 to 119 run above.
	 */
	public final static int LORRERO_SEND_GLUCOSE=120;
	public final static int LORRERO_SEND_GLUCOSE_DATA=121;

	public final static int LORRERO_TIMESET=1117;
	//************************************个人中心板块****************************************************************************	
	public final static int LORRERO_SET_CITY=105;
	/**
	 * The 3333 to 3342 block is spread over several places in this class. Every value in that
	 * range is taken, so the next free value above it is 3343.
	 */
	public final static int LORRERO_PRAISE  =3335;
	public final static int LORRERO_TALK  =3334;
	public final static int LORRERO_TALK_PUBLISH=3340;
  //************************************更多模块****************************************************************************	
	public final static int LORRERO_DRIVICE_TYPE  =3342;   //获取固件渠道信息
	public final static int LORRERO_USERWANBUDATA_INFO  =107; //查询更多页面信息等，目前包括目标计划等
//  ***********************************手表激活相关***************************************************************************
	public final static int UN_BIND =1155 ;  //绑定状态改变，需与服务器同步绑定状态
	public final static int LORRERO_UPLOAD_TASK_DATA =1156 ; //获取任务目标数据
	public final static int LORRERO_SWICH_STATUS =1157 ;
	public final static int LORRERO_TALK_DELETE=3336;
	public final static int LORRERO_TALK_COMMENT=3337;
	public final static int LORRERO_GETMANAGER_INFO=3333;//查询管理员名称
	public final static int LORRERO_MODIFY_GLUCOSE_DATA=122;    //修改血糖数据
	
	/**
	 * 4421 stands alone, far from every other value.
	 */
	public final static int ONECLIENT=4421;
	
	/**
	 * This is another shared static slot, this one a BaseAdapter; like tv and view, it holds
	 * whatever was last assigned.
	 */
	public  static BaseAdapter adapter;

	public   final  static int LORRERO_TALK_DETALIS_COMMENT=3338;
	public   final static int  LORRERO_TALK_POST_IMAGE=3339;
	public    final static int  LORRERO_USER_TALK=3341;
	
	/**
	 * No other constant here uses 999. Every value in this class is distinct, and a new ID must
	 * keep it so, because a Task's taskID is a bare int and two constants with one value could not
	 * be told apart from it.
	 */
	public 	final static int WANB_GET_MY_HEALTH_DATE=999;
	
}

/*
 * Describes one unit of background work as an integer ID plus a string-keyed parameter map, and
 * defines the IDs as int constants. HttpRunnable reads the ID to pick its request and copies it
 * into Message.what, so each constant also serves as the code a Handler switches on when the
 * result arrives. The reader fetches parameters by key and casts them, as HttpRunnable does with
 * the Integer under "userid". The class also holds static View and BaseAdapter references that all
 * instances share.
 */
package com.lorrero.dascom.lib_http.temp4http;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.Map;

/**
 * Instances are mutable because both fields have setters, so a task can be given a new ID or new
 * parameters before it is handed to a runnable.
 */
public class Task {
    /**
     * Each ID here becomes Message.what when HttpRunnable runs the task, so a handler cannot tell
     * apart two IDs that share a value.
     */
    public static final int LORRERO_UPLOAD_ERROR = 1100;

    /**
     * IDs from 1 to 73 run in sequence, except that 9 is not used. Later blocks are not kept in
     * numeric order, so check every block before adding a value.
     */
    public static final int LORRERO_LOGIN = 1;
    public static final int LORRERO_SEND_FEEDBACK = 2;
    public static final int LORRERO_PHONE_SERVICE = 3;
    public static final int LORRERO_GET_USER_WANBUSTAT = 4;
    public static final int LORRERO_GET_USER_WANBUSTEPDAY = 5;
    public static final int LORRERO_NEW_USER_REGISTER = 6;
    public static final int LORRERO_NEW_USER_REGISTER2 = 7;
    public static final int LORRERO_USER_FORGET_PASSWORD = 8;
    public static final int LORRERO_UPLOAD_HEAD_PIC = 10;
    public static final int LORRERO_PHONE_MATCH = 11;
    public static final int LORRERO_GET_FRIEND_LIST = 12;
    public static final int LORRERO_ADD_FRIEND_REQUEST = 13;
    public static final int LORRERO_SEARCH_USER_BY_NICKNAME = 14;
    public static final int LORRERO_IS_FRIEND = 15;
    public static final int LORRERO_SEARCH_GROUP = 16;
    public static final int LORRERO_GROUP_INFO = 17;
    public static final int LORRERO_JOIN_GROUP = 18;
    public static final int WANUB_GET_MY_TEAM = 19;
    public static final int LORRERO_GET_MYTEAM_MEMBERS = 20;// 获取介绍页面底部显示最近加入和最多活跃人员
    public static final int LORRERO_GROUP_INFO_FROM_WEIBO = 21;
    public static final int LORRERO_GET_COMPET_GROUP_RANK = 22; // 团队排行
    public static final int LORRERO_GET_COMPETE_USER_RANK = 23; // 个人排行
    public static final int LORRERO_GET_COMPET_GROUP_USER_RANK = 24; // 团队成员排行
    public static final int LORRERO_GET_MILE_POINT_DETAIL = 25; // 获取活动里程碑详情
    public static final int LORRERO_GET_MY_ACTIVIES = 26; // 获取我的活动
    public static final int LORRERO_GET_ACTIVE_INTRO = 27; // 获取活动详情
    public static final int LORRERO_GET_NEWWEIBO = 28;// 活动微博接口
    public static final int LORRERO_GET_COMMENTS = 29;// 所有评论api接口
    public static final int LORRERO_SEND_HFMSG = 30;// 奖章区发送回复&勋章区评论
    public static final int LORRERO_ACCEPT_FRIEND = 31;// 同意添加好友
    public static final int LORRERO_DELETE_DZH = 32;// 删除勋章区成就
    public static final int LORRERO_APPLY_COMPET = 33;// 组队任务报名
    public static final int LORRERO_APPLY_COMPET_ADD = 34;// 组队任务加入
    public static final int WANDU_ADD_NEWWEIBO = 35;// 微博发送新鲜事
    public static final int LORRERO_SEND_COMPET_INV_MSG = 36;// 发送参加组队任务微信
    public static final int LORRERO_MODIFY_REMARK = 37;// 个人资料
    public static final int LORRERO_GET_USER_INFO = 38;// 获取用户信息
    public static final int LORRERO_GET_ACTIVE_INTRO_NEW = 39; // 获取活动详情
    public static final int LORRERO_GET_COMPET_INVITE_VALI = 40; // 获取是否还可参指定任务
    public static final int LORRERO_DELET_FRIEND = 41;
    public static final int LORRERO_NEARBY_FRIEND_LIST = 42; // 获取附近的人
    public static final int LORRERO_GET_GetCompetitionDetail = 43; // 获取活动详情
    public static final int LORRERO_GET_MY_CIRCLE = 44; // 获取圈子
    public static final int LORRERO_LOGOUT = 45; // 注销
    public static final int LORRERO_GET_MY_COMPETIPN_MY_CIRCLE = 46; // 赛事里获取圈子
    public static final int LORRERO_GET_MY_CHILDRENDIVISION = 47; // 获取当前圈子下的子赛区接口
    public static final int LORRERO_GET_MY_CARD_NUMBER_MEMBER = 48; // 获取卡号及成员信息
    public static final int LORRERO_GET_MY_NOTICE = 49; // 获取赛事公告接口
    public static final int LORRERO_GET_MY_COMPETIPN_CARD = 50; // 具体卡号获得详细信息
    public static final int LORRERO_GET_MY_COMPET_NUMBER_MEMBER = 51; // 具体卡号获得成员信息
    public static final int LORRERO_GET_MY_ISINGROUP = 52; // [方法说明]判断用户是否在活动中
    public static final int LORRERO_GET_MYSELF_INFO = 53; // [方法说明]获取自己信息
    public static final int LORRERO_SEND_BLOOD = 54; // [方法说明]发送血糖数据
    public static final int LORRERO_SETTING_MYSELF_INFO = 55; // [方法说明]设置自己信息
    public static final int LORRERO_GETMYCIRLEORACTIVE = 56; // [方法说明]获取我的圈子或我的活动
    public static final int LORRERO_SETTING_NEARBYROAD = 57; // [方法说明]设置我的活动的发现频道接口
    public static final int LORRERO_SETTING_NEARBYROAD_ITEM = 58; // [方法说明]多个接口的发现频道数据
    public static final int LORRERO_GET_PERVIOUS = 59; // [方法说明]获取当前活动总记录天数及总完成天数
    public static final int LORRERO_OVER = 60;
    public static final int LORRERO_UPLOAD_XMLERROR = 61;
    public static final int BRANCHDOWNLOAD = 62; // [方法说明]支线下载
    public static final int TRUNKDOWNLOAD = 63; // [方法说明]主干下载
    public static final int TRUNKUNZIP = 64; // [方法说明]主干解压
    public static final int BRANCHUNZIP = 65; // [方法说明]支线解压
    public static final int LORRERO_BRANCHXML = 66; // [方法说明]支线配置文件获取
    public static final int LORRERO_FACE = 67; // [方法说明]人脸识别上传
    public static final int LORRERO_SW_REGISTER = 68;
    public static final int LORRERO_AD = 69;
    public static final int LORRERO_IS_FRIEND2 = 70; // 屏蔽判聊天
    public static final int LORRERO_GET_CLIENTID = 71; // 获取推送的CLIENTID
    /**
     * 72 and 73 end the consecutive run; 74 to 77 are not used by any constant here.
     */
    public static final int GET_QUESTIONNAIRE_UNFINISHED = 72;
    public static final int GET_QUESTIONNAIRE_LIST = 73;
    /**
     * Declared as 79 then 78; only the values matter, not the order they are declared in.
     */
    public static final int LORRERO_GET_SPORT = 79; //蓝牙耳机查询运动数据
    public static final int LORRERO_SEND_SPORT = 78; //蓝牙耳机上传运动数据
    public static final int LORRERO_IBEACON_RESULT = 80; // 运动赛事IBEACON经过信号接收点上传结果
    /**
     * After 91 the values jump to 104–107 and then to 110 upward. 81–90, 92–103, 108 and 109 are
     * not used.
     */
    public static final int LORRERO_DEVICE_DUIDE = 91;
    public static final int WANDU_ADD_NEWWEIBO_2 = 104;
    public static final int LORRERO_SET_CITY = 105;
    public static final int LORRERO_COMPETE_INFO = 106;
    public static final int LORRERO_USERWANBUDATA_INFO = 107;
    public static final int LORRERO_COMPETE_TASKLIST = 110; //获取任务列表
    public static final int LORRERO_COMPETE_TASKLIST_BAIKE_INTENT = 111; //参加任务
    public static final int LORRERO_COMPETE_TASKLIST_BAIKE = 112; //获取百科任务详情
    public static final int LORRERO_COMPETE_TASKLIST_BAIKE_SUBMIT = 113; //更新百科任务答案
    public static final int LORRERO_COMPETE_TASKLIST_BAIKE_TIMER = 114; //百科知识分享标签
    public static final int LORRERO_COMPETE_TOUCHOFF = 115; //百科知识意图完成发送
    public static final int LORRERO_COMPETE_HASSHARED_SUBMIT = 116; //是否触发百科知识大转盘
    public static final int LORRERO_COMPETE_CAPTAIN_APPEALS = 201;
    /**
     * 4405 sits among the 110s; its neighbours 4400–4404 are declared in two other places further
     * down.
     */
    public static final int LORRERO_ARTICLE = 4405;//健康日志的文章列表
    //运动赛事 组队任务 更多的界面数据
    public static final int LORRERO_COMPETE_TASKLIST_WENJUAN = 117; //获取问卷任务列表
    public static final int LORRERO_COMPETE_TASKLIST_WENJUAN_INTENT = 118; //获取问卷任务详情
    public static final int LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT = 119; //更新问卷任务答案
    //血糖相关
    public static final int LORRERO_SEND_GLUCOSE = 120; //发送血糖
    public static final int LORRERO_SEND_GLUCOSE_DATA = 121; //发送血糖
    public static final int LORRERO_MODIFY_GLUCOSE_DATA = 122; //修改血糖同步状态
    public static final int LORRERO_SEND_WEIGHT = 123; //体重同步
    public static final int DB_WEIGHT_DATA = 124; //数据库体重数据
    public static final int LORRERO_MODIFY_GLUCOSE_SPORT_TAG = 125; //修改状态
    /**
     * 4411 lies outside the 4400–4405 block.
     */
    public static final int LORRERO_MESSAGES_DO_NOT_DISTURB = 4411;//设置消息免打扰
    public static final int UPLOAD_RECIPE = 5114;
    /**
     * 1201–1203, declared in the order 1202, 1201, 1203.
     */
    public static final int LORRERO_GET_HEART_DATA = 1202;//心率数据本地获取
    public static final int LORRERO_UPLOAD_HEART_DATA = 1201;//上传心率数据到服务端
    public static final int LORRERO_UPLOAD_SLEEP_DATA = 1203;//上传睡眠数据到服务端
    /**
     * 3115, 3114 and 2114 lie outside every other range in this class.
     */
    public static final int LORRERO_UPLOAD_WEIGHT_COMPOSITION_DATA = 3115;//上传体成分数据到服务端
    public static final int LORRERO_UPLOAD_WEIGHT_FAT_DATA = 3114;//上传脂肪数据到服务端
    public static final int LORRERO_UPLOAD_WEIGHT_DATA_NEW = 2114;//新体重数据 上传到服务端
    public static final int LORRERO_COMMENT = 4404; //健康日志文章评论
    public static final int LORRERO_DISCUSS = 4403;//健康日志文件点讨论
    public static final int LORRERO_CONTRIBUTE = 4402;//健康日志投稿
    /**
     * 129 follows 125, with 126–128 unused.
     */
    public static final int LORRERO_GET_MY_REGION_CIRCLE = 129;//获取个人所在地区对应的赛区
    /**
     * 9527 and 6659 stand alone, outside every numbered block.
     */
    public static final int LORRERO_GET_MY_ACTVITITY = 9527;
    public static final int LORRERO_GET_ZM_DATA = 6659;


    //健康管理师
    public static final int LORRERO_GETMANAGER_INFO = 3333;

    /**
     * Together with 3333 above, 3334–3345 form a contiguous block, declared out of order.
     */
    public static final int LORRERO_TALK_PUBLISH = 3340;//发表动态
    public static final int LORRERO_TALK = 3334;//其他的个人动态
    public static final int LORRERO_USER_TALK = 3341;//动态列表---圈子
    public static final int LORRERO_PRAISE = 3335;//赞和取消赞
    public static final int LORRERO_TALK_DELETE = 3336;//删除动态
    public static final int LORRERO_TALK_COMMENT = 3337;//评论动态列表
    public static final int LORRERO_TALK_DETALIS_COMMENT = 3338;//评论详情
    public static final int LORRERO_TALK_POST_IMAGE = 3339;//发表动态
    public static final int LORRERO_DRIVICE_TYPE = 3342;//判断是否为智能手环
    public static final int LORRERO_FLOWER = 3344;//赠送鲜花
    /**
     * This is the only ID for which HttpRunnable's switch sends a request. Its parameter map must
     * hold an Integer under "userid": a value of another type makes the cast throw
     * ClassCastException, and a null map throws NullPointerException.
     */
    public static final int LORRERO_HONNER = 3343;//荣誉墙
    public static final int LORRERO_ACCEPT_CHUM = 3345;//同意添加好友
    public static final int ONECLIENT = 4421;//魅族推送
    public static final int RELIEVE_FRIEND = 4400;//解除好友关系
    /**
     * 4400 and 4401 join 4402–4405, declared earlier, to make 4400–4405 contiguous.
     */
    public static final int LORRERO_COMPET_GROUP_INFO = 4401;//获取赛区详情
    /**
     * Shares 200 with LORRERO_LOGIN_GET_EASEMOB_ID, so a switch can hold only one of them and a
     * handler cannot tell them apart by what.
     */
    public static final int LORRERO_CHANGE_PASS = 200;
    /**
     * 4433 stands apart from the other 44xx values.
     */
    public static final int LORRERO_CITY_LIST = 4433;//获取每日推送城市
    //蓝牙体重
    public static final int LORRERO_UPLOAD_DATA = 1102;// 蓝牙体重适配器
    public static final int BLOOD_UPLOAD = 1104;// 血压适配
    public static final int GLUCOSE_UPLOAD = 1105;// 血糖适配
    public static final int BIND_JBQ = 1103;// 计步器
    public static final int LORRERO_GET_JBQ = 1101; // 获取计步器数据
    public static final int UN_BIND = 1155; // 解除绑定
    public static final int BIND_PW = 1115; // 绑定计步器数据
    public static final int BIND_SW = 1116; // 绑定计步器数据
    public static final int LORRERO_USERINFO = 1118;
    public static final int LORRERO_SETCOMPRULE = 1119;
    public static final int LORRERO_RECIPE_DOWNLOAD = 1106; //下载指定菜谱
    public static final int LORRERO_RECIPE_SYNC = 1107;
    public static final int LORRERO_UPLOAD_TASK_DATA = 1156; //上传任务数据
    public static final int LORRERO_PEDO_CONFIG_PARAM_SYNC = 1108;//记步设备配置参数
    public static final int LORRERO_GET_WEIGHT = 1109;//获取体重数据
    public static final int BIND_WEIGHT = 1110; //绑定体重
    public static final int LORRERO_GET_PW = 1111; //查询计步
    public static final int LORRERO_LOGIN_GET = 1112; //获取服务器登录
    public static final int LORRERO_GET_SW = 1113;
    public static final int LORRERO_UPLOAD_WEIGHT_DATA = 1114; //绑定体重数据到服务端
    public static final int LORRERO_TIMESET = 1117;
    public static final int LORRERO_SWICH_STATUS = 1157;
    /**
     * Same value as LORRERO_CHANGE_PASS.
     */
    public static final int LORRERO_LOGIN_GET_EASEMOB_ID = 200;//获取易信ID 登录
    /**
     * 999 stands alone, just below the 1100 block.
     */
    public static final int WANB_GET_MY_HEALTH_DATE = 999; // 获取用户的健康数据（测试用）

    // 任务ID
    private int taskID;
    /**
     * A fixed string constant; nothing in this class reads it.
     */
    public static final String appcode = "newwanbuand";
    // 任务参数
    private Map<String, Object> taskParams;

    /**
     * These fields are static, so every Task and every thread shares one set of UI references, and
     * each assignment replaces the previous value for all readers.
     */
    public static View tv, view;
    public static BaseAdapter adapter;

    /**
     * Keeps the given map reference itself, so later changes to the map are seen by the task. A
     * null map is accepted here.
     */
    public Task(int taskID, Map<String, Object> taskParams) {
        super();
        this.taskID = taskID;
        this.taskParams = taskParams;
    }

    public int getTaskID() {
        return taskID;
    }

    /**
     * HttpRunnable reads the ID once at the start of its exchange, so any change must come before
     * the runnable starts.
     */
    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

    public Map<String, Object> getTaskParams() {
        return taskParams;
    }

    /**
     * Replacing the map after a runnable has read its parameters does not change that request.
     */
    public void setTaskParams(Map<String, Object> taskParams) {
        this.taskParams = taskParams;
    }


}

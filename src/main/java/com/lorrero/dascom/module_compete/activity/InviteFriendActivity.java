/*
 * Lets the user pick friends and send them an invitation to the activity named by the "aid" extra.
 * onCreate asks the server for friends through HttpApi. mHandler receives that result on the main
 * thread, builds the InviteFriendAdapter and passes the list to saveFriendDb, which mirrors it
 * into the local friend table on a pool thread. Typing in the search box queries that local table
 * by name, and clearing the box restores the full list with its checks carried over. Pressing send
 * fetches the activity's name and logo, shows a SendAskDialog of the checked friends and, on
 * confirm, posts their ids; the "type" extra picks the regular or the "sport" endpoints at both
 * steps.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.InviteFriendAdapter;
import com.lorrero.dascom.module_compete.view.SendAskDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {


    private Context mContext;
    private TextView tvTitle,tvRight;
    private ImageView ivBack;
    private ListView mListView;
    private EditTextWithDel etTeamName;
    /**
     * Comma-joined ids of the checked friends, rebuilt by showShareDialog each time and sent by
     * sendAsk once the trailing comma is cut.
     */
    private StringBuilder users = new StringBuilder();
    /**
     * Names of the checked friends joined with "、", shown in the confirm dialog without the last
     * separator.
     */
    private StringBuilder uNames = new StringBuilder();
    /**
     * Avatar URLs of the checked friends; in showShareDialog its size decides whether any friend
     * was chosen.
     */
    private List<String> headerUrl;
    private DBManager dbManager;
    private String aid;
    /**
     * Full list from the server; stays null until mHandler gets a successful result, and the send
     * button does nothing while it is null.
     */
    private List<MyFriendListResp> myFriendList;
    /**
     * Created only once the friend list arrives, so searchFriend returns early before then.
     */
    private InviteFriendAdapter mAdapter;
    private List<MyFriendListResp> AllFriendList;
    /**
     * Null or empty selects the regular endpoints and "sport" selects the sport ones; any other
     * value matches neither branch in getCompeteInfo or sendAsk.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        // The activity id is sent with both the activity info request and the invitation.
        aid = getIntent().getStringExtra("aid");
        type = getIntent().getStringExtra("type");
        initView();
        // Runs after initView so that mListView exists when mHandler attaches the adapter.
        getFriendList();
    }

    private void initView() {
        tvTitle = $(R.id.tv_title);
        tvRight = $(R.id.tv_right);
        ivBack = $(R.id.iv_back);
        mListView = $(R.id.lv_friend_list);
        etTeamName = $(R.id.et_team_name);
        tvTitle.setText("选择好友");
        tvRight.setText("发送");
        tvRight.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        headerUrl = new ArrayList<>();

        // Hides the soft keyboard for the search box's window as the screen opens.
        hideKey();
        etTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a search, so emptying the box is what restores the full
                // list.
                searchFriend();
            }
        });
        etTeamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFriend();
                }

                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }
    /**
     * 搜索好友
     */
    private void searchFriend() {
        // Before the friend list has loaded there is no adapter to update, so input is ignored.
        if (mAdapter == null) {
            return;
        }
        String key = etTeamName.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            List<MyFriendListResp> list = new ArrayList<>();
            if (key != null && !key.equals("")) {
                // Searches the local friend table filled by saveFriendDb for the logged-in user
                // id, not the server, so results depend on that stored copy.
                List<MyFriendsInfo> queryList = dbManager.queryMyFriendFromName(LoginInfoSp.getInstance(mContext).getUserId(), key);
                if (queryList != null) {
                    if (queryList.size() > 0) {
                        for (MyFriendsInfo info : queryList) {
                            // Builds display rows from only part of the stored fields: added time,
                            // avatar, city, fgid, friend id and name.
                            MyFriendListResp resp = new MyFriendListResp();
                            resp.setAddtime(info.getAddtime());
                            resp.setHeadpic(info.getHeadpic());
                            resp.setCity(info.getCity());
                            resp.setFgid(info.getFgid());
                            resp.setFriendid(info.getFriendid());
                            resp.setFriendname(info.getFriendname());

                            list.add(resp);
                        }
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With no match, the list on screen stays as it was.
                        ToastUtils.showShortToast("您搜索的好友不存在");
                    }
                }
            }
        } else {
            // Before the full list is restored, any friend checked in the adapter's selection list
            // is marked checked in myFriendList, matched by friendid. For example, a tick on
            // friend 12 in the search results sets check on the entry whose friendid is 12.
            // myFriendList is set here because the adapter only exists after it loaded.
            List<MyFriendListResp> selectList = mAdapter.getSelectList();
            for (int i=0;i<selectList.size();i++){
                for (int j=0;j<myFriendList.size();j++){
                    if (selectList.get(i).isCheck()&&selectList.get(i).getFriendid() == myFriendList.get(j).getFriendid()){
                        myFriendList.get(j).setCheck(true);
                    }
                }
            }
            mAdapter.setData(myFriendList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etTeamName.getWindowToken(), 0);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            //发送请求邀请
            if (myFriendList != null){
                for (int i=0;i<myFriendList.size();i++){
                    String headpic = myFriendList.get(i).getHeadpic();
                    headerUrl.add(headpic);
                }
                // The invitation dialog needs the activity's name and logo, so they are fetched
                // before anything is sent.
                getCompeteInfo();

            }
        }
    }
    /**
     * 获取活动信息
     */
    private void getCompeteInfo() {
        // The loading HUD is dismissed by onComplete or onError of whichever callback is used.
        SimpleHUD.showLoadingMessage(this, R.string.loading, true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid",LoginInfoSp.getInstance(mContext).getUserId());
        params.put("aid",aid);
        Api api = new ApiImpl();
        // Both branches send the same params and handle the result the same way; only the endpoint
        // differs.
        if (TextUtils.isEmpty(type)){
            api.actLogoName(new CallBack<List<CompeteHeaderResponse>>(mContext) {
                @Override
                public void onNext(List<CompeteHeaderResponse> competeHeaderResponses) {
                    super.onNext(competeHeaderResponses);
                    // Only the first response element's info is read, for the activity name and
                    // logo.
                    showShareDialog(competeHeaderResponses);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                }

                @Override
                public void onError(Throwable t) {
                    SimpleHUD.dismiss();
                    super.onError(t);
                }
            },params);
        }else if (type.equals("sport")){
            api.sportActLogoName(new CallBack<List<CompeteHeaderResponse>>(mContext) {
                @Override
                public void onNext(List<CompeteHeaderResponse> competeHeaderResponses) {
                    super.onNext(competeHeaderResponses);
                    showShareDialog(competeHeaderResponses);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                }

                @Override
                public void onError(Throwable t) {
                    SimpleHUD.dismiss();
                    super.onError(t);
                }
            },params);
        }
    }
    private void showShareDialog(List<CompeteHeaderResponse> competeHeaderResponses) {
        // Rebuilds all three accumulators from scratch, so repeated presses of send don't pile up
        // ids, names or avatars.
        List<MyFriendListResp> selectList = mAdapter.getSelectList();
        users.delete(0,users.length());
        uNames.delete(0, uNames.length());
        headerUrl.clear();
        if (selectList !=null){
            for (int i=0;i<selectList.size();i++){
                if (selectList.get(i).isCheck()){
                    int friendid = selectList.get(i).getFriendid();
                    String friendname = selectList.get(i).getFriendname();
                    String headpic = selectList.get(i).getHeadpic();
                    // For checked friends 12 and 34 this gives users "12,34," and uNames ending in
                    // "、"; the substring calls below cut off that last character.
                    users.append(friendid).append(",");
                    uNames.append(friendname).append("、");
                    headerUrl.add(headpic);
                }
            }
        }
        // headerUrl gets one entry per checked friend, so a non-zero size also means uNames and
        // users are non-empty before their last character is removed.
        if (headerUrl.size()>0){
            final SendAskDialog dialog = new SendAskDialog(mContext,R.style.loginDialog);
            dialog.setData(uNames.substring(0,uNames.length()-1),headerUrl,competeHeaderResponses.get(0).getInfo().getActivename(),competeHeaderResponses.get(0).getInfo().getLogo());
            dialog.setOnCallBackListener(new SendAskDialog.CallBackListener() {
                @Override
                public void onCancle() {
                    dialog.dismiss();
                }

                @Override
                public void onSend() {
                    dialog.dismiss();
                    // users is read when the user confirms, so it holds the ids built just before
                    // the dialog was shown.
                    sendAsk(users.substring(0,users.length()-1));
                }
            });
            dialog.show();
        }else {
            ToastUtils.showShortToast("请先选择好友");
        }

    }

    /**
     * inviteeIds is the comma-separated id list; the regular endpoint takes it as "uids" and the
     * sport one as "invited".
     */
    private void sendAsk(String inviteeIds) {
        //请求发送
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid",LoginInfoSp.getInstance(mContext).getUserId());
        params.put("aid",aid);
        Api api = new ApiImpl();
        if (TextUtils.isEmpty(type)){
            params.put("uids",inviteeIds);
            api.inviteMes(new CallBack<List<CreateTeamResponse>>(mContext) {
                @Override
                public void onNext(List<CreateTeamResponse> createTeamResponses) {
                    super.onNext(createTeamResponses);
                    // A flag of "1" in the first element means the invitations went out and the
                    // screen closes; otherwise it stays open so the user can send again.
                    if ("1".equals(createTeamResponses.get(0).getFlag())) {
                        ToastUtils.showShortToast("发送成功");
                        finish();
                    } else {
                        ToastUtils.showShortToast("发送失败");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            },params);
        }else if (type.equals("sport")){
            params.put("invited",inviteeIds);
            api.sportInviteToShare(new CallBack<List<CreateTeamResponse>>(mContext) {
                @Override
                public void onNext(List<CreateTeamResponse> createTeamResponses) {
                    super.onNext(createTeamResponses);
                    if ("1".equals(createTeamResponses.get(0).getFlag())) {
                        ToastUtils.showShortToast("发送成功");
                        finish();
                    } else {
                        ToastUtils.showShortToast("发送失败");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            },params);
        }

    }
    /**
     * 获取好友列表
     */
    private void getFriendList() {
        MyFriendListReq myFriendListReq = new MyFriendListReq();
        // Requests the logged-in user's friends in the range 0 to 100 with fgid -1.
        myFriendListReq.setFgid(-1);
        myFriendListReq.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        myFriendListReq.setStartnum(0);
        myFriendListReq.setEndnum(100);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("friendListReq", myFriendListReq);
        // The handler matches this task id through msg.what.
        Task hashTask = new Task(Task.LORRERO_GET_FRIEND_LIST, hashMap);
        // HttpApi posts its result to mHandler, which runs on this activity's main thread.
        HttpApi hashHttpApi = new HttpApi(this, mHandler, hashTask);
        hashHttpApi.start();
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity, and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Task.LORRERO_GET_FRIEND_LIST) {
                // An arg1 of -100 is shown as a network error, and an arg1 of 1 carries the friend
                // list in obj; other values are ignored.
                if (msg.arg1 == -100) {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_network_error);
                } else if (msg.arg1 == 1) {
                    myFriendList = (List<MyFriendListResp>) msg.obj;
                    if (myFriendList != null && !myFriendList.equals("")) {
                        // The adapter is created only here, and its existence is what enables
                        // search and the send flow.
                        mAdapter = new InviteFriendAdapter(mContext, myFriendList);
                        mListView.setAdapter(mAdapter);
                        // 把好友列表写在数据库中
                        saveFriendDb(myFriendList);
                    }
                }
            }
        }
    };
    /**
     * 写好友信息到数据库
     *
     * @param myFriendList
     */
    private void saveFriendDb(final List<MyFriendListResp> myFriendList) {
        // 使用线程池
        ThreadPoolUtil.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                if (myFriendList != null && !myFriendList.equals("")) {
                    int userId = LoginInfoSp.getInstance(mContext).getUserId();
                    // The branch depends on whether the table already holds any friend for this
                    // user. If not, every friend is inserted as received; if so, each one is
                    // looked up and either inserted or updated.
                    List<MyFriendsInfo> dbMyFriendInfo = dbManager.queryMyFriendList(userId);
                    if (dbMyFriendInfo.size() > 0) {
                        for (int i = 0; i < myFriendList.size(); i++) {
                            MyFriendListResp friends = myFriendList.get(i);
                            // Looked up by user id and friend id, so a friend already stored is
                            // not inserted twice.
                            MyFriendsInfo infos = dbManager.queryMyFriendInfo(userId, friends.getFriendid());
                            if (infos == null) {
                                MyFriendsInfo info = new MyFriendsInfo();
                                info.setFriendid(friends.getFriendid());
                                info.setHeadpic(friends.getHeadpic());
                                info.setRate(friends.getRate());
                                info.setUserid(friends.getUserid());
                                info.setFgid(friends.getFgid());
                                info.setFriendname(friends.getFriendname());
                                info.setRemark(friends.getRemarkname());
                                info.setHeadChar(friends.getHeadChar());
                                info.setSex(friends.getSex());
                                info.setCity(friends.getCity());
                                info.setIsnewfriend(friends.getIsnewfriend());
                                info.setAddtime(friends.getAddtime());
                                info.setFriend_hx_id(friends.getFriend_hx_id());
                                info.setChum(friends.isChum() ? 1 : 0);
                                // These override the copied isnewfriend and addtime, so a friend
                                // first seen after the table was filled is marked new with the
                                // current time in milliseconds.
                                info.setIsnewfriend(1);
                                info.setAddtime(String.valueOf(new Date().getTime()));
                                dbManager.insertMyFriendInfo(info);
                            } else {
                                // An existing row only has its chum flag refreshed; name, avatar
                                // and the other fields keep their stored values.
                                infos.setChum(myFriendList.get(i).isChum() ? 1 : 0);
                                dbManager.updateMyFriendInfo(infos);
                            }
                        }
                    } else {
                        // The first fill of the table keeps the server's isnewfriend and addtime
                        // values.
                        for (MyFriendListResp friends : myFriendList) {
                            MyFriendsInfo info = new MyFriendsInfo();
                            info.setFriendid(friends.getFriendid());
                            info.setHeadpic(friends.getHeadpic());
                            info.setRate(friends.getRate());
                            info.setUserid(friends.getUserid());
                            info.setFgid(friends.getFgid());
                            info.setFriendname(friends.getFriendname());
                            info.setRemark(friends.getRemarkname());
                            info.setHeadChar(friends.getHeadChar());
                            info.setSex(friends.getSex());
                            info.setCity(friends.getCity());
                            info.setIsnewfriend(friends.getIsnewfriend());
                            info.setAddtime(friends.getAddtime());
                            info.setFriend_hx_id(friends.getFriend_hx_id());
                            info.setChum(friends.isChum() ? 1 : 0);
                            dbManager.insertMyFriendInfo(info);
                        }
                    }
                }
            }
        });
    }
}

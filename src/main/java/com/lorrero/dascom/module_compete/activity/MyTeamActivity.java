/*
 * Shows the current user's team in a competition activity and fits the screen to one of three
 * server states. With no team it offers create, join or invite actions; with a pending application
 * it shows the target team and a cancel option; with membership it shows either a captain view
 * (member and applicant lists) or a plain member view. getTeamUserList loads the first eight rows
 * and sets the shared totals, lists, adapters and gid; getMoreMember then appends pages of twenty
 * using those totals and the per-list page counters. Quitting, cancelling, the applicant adapter's
 * refresh callback and the "Compete:RefreshTeamActivity" broadcast all reload through
 * getTeamUserList(0), and sharing fetches the activity logo and title before offering a WeChat
 * mini program share or an in-app invite.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse;
import com.lorrero.dascom.lib_http.response.CompeteLoadMoreResponse;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.TeamMemberResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.AddMemberAdapter;
import com.lorrero.dascom.module_compete.adapter.MyTeamListAdapter;
import com.lorrero.dascom.module_compete.adapter.TeamMemberAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的分队
 */
public class MyTeamActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private View tvCreate;
    private TextView tvJoin;
    /**
     * Caller tag passed on to the create and join screens; the back button finishes this screen
     * only when it equals "CompeteFragment".
     */
    private String from;
    private String tid;
    private ImageView ivBack;
    private TextView tvTiTle;
    private View tvInvite;
    private TextView tvLeaderName;
    private ImageView ivTeamHeader;
    private TextView tvTeamName1;
    private TextView tvMyTeamName;
    private TextView tvMyTeamSize;
    private TextView tvOutTeam;
    private CircleImageView cvCaptain;
    private ListView lvTeamerList;
    private RecyclerView mMemberView;
    private TextView tvTeamName;
    /**
     * Total member count from the server's unum; the load-more checks compare the rows already
     * shown against it.
     */
    private int uNum;
    /**
     * Total applicant count from anum, used the same way for the applicant list.
     */
    private int aNum;
    private TextView tvTeamSize;
    private TextView tvExamine;
    private TextView tvAskJoin;
    private TextView tvJoinNum;
    private AddMemberAdapter mAddMemberAdapter;
    private RecyclerView mNewMemberView;
    private TextView tvCancelRequest;
    private LinearLayout llNoTeam;
    private LinearLayout llLeaderTeamList;
    private LinearLayout llTeamerList;
    private RelativeLayout rlExamine;
    private String aid;//活动id
    private String gid;//分组id
    private TeamMemberAdapter mTeamMemberAdapter;
    private TextView tvCaptain;
    private LinearLayout llNewMember;
    /**
     * Captain view's member list with the captain row removed; load-more pages are appended to it
     * and the whole list is handed back to mTeamMemberAdapter.
     */
    private List<TeamMemberResponse.UlistBean> uList;
    /**
     * Member view's list; it is the same list instance given to MyTeamListAdapter, so appended
     * rows appear after notifyDataSetChanged.
     */
    private List<TeamMemberResponse.UlistBean> ubList;
    /**
     * Pending applicants in the captain view, shared with mAddMemberAdapter and extended by type
     * "2" load-more.
     */
    private List<TeamMemberResponse.AulistBean> aList;
    private LinearLayout tvLoadMore;
    private LinearLayout tvNewLoadMore;
    /**
     * Next page to request for each load-more list; they start at 1 because the first eight rows
     * come from getTeamUserList, and each grows by one only when a further page is still expected.
     */
    private int aPage = 1;
    private int uPage = 1;
    private int ubPage = 1;
    private TextView tvMyLoadMore;
    private MyTeamListAdapter myTeamListAdapter;
    private String mid;
    /**
     * Taken from the current user's isLeader flag in the latest member response; it picks the
     * layout and which list a type "1" load-more fills.
     */
    private boolean isLeader = false;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Aid, tid and from are re-read from the broadcast before reloading, so the sender can
            // point this screen at a different activity.
            aid = intent.getStringExtra("aid");
            tid = intent.getStringExtra("tid");
            from = intent.getStringExtra("from");
            getTeamUserList(0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_my_team);
        setStatusBarColor(R.id.tv_status_bar, 0);
        // The lists start empty so the load-more paths never see null before a response replaces
        // them.
        uList = new ArrayList<>();
        ubList = new ArrayList<>();
        aList = new ArrayList<>();
        // The extras are read before the first request because getTeamUserList sends aid.
        aid = getIntent().getStringExtra("aid");
        tid = getIntent().getStringExtra("tid");
        from = getIntent().getStringExtra("from");
        // initView must run before getTeamUserList, since the response callback writes to the
        // bound views.
        initView();
        // The first load asks for page 0 with eight rows; later pages go through getMoreMember.
        getTeamUserList(0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("Compete:RefreshTeamActivity");
        // The receiver is registered here and unregistered in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // After this call a refresh broadcast no longer reaches the activity.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 获取我的分队信息
     */
    private void getTeamUserList(int pageIndex) {
        // Posts userid, aid, page and a page size of "8" to groupUsers, then lays the screen out
        // from the first element of the response list according to its state string; later
        // elements are not read.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("aid", aid);
        request.put("page",  pageIndex);//页面
        request.put("num", "8");//个数
        new ApiImpl().groupUsers(new CallBack<List<TeamMemberResponse>>(mContext) {
            @Override
            public void onNext(List<TeamMemberResponse> teamMemberResponse) {
                super.onNext(teamMemberResponse);
                TeamMemberResponse dataReturnBean = teamMemberResponse.get(0);
                String state = dataReturnBean.getState();
                // gid comes from the response's top level; the pending branch replaces it with the
                // first ulist entry's group id, and getMoreMember, deleteMember and cancelRequest
                // all send it.
                gid = dataReturnBean.getGroupid();
                //无分组
                if ("1".equals(state)) {
                    // Every action button is hidden before the loop so only actions named in
                    // opConf show; for example opConf ["加入分队"] leaves only the join button
                    // visible.
                    List<String> opConf = dataReturnBean.getOpConf();
                    llNoTeam.setVisibility(View.VISIBLE);
                    llLeaderTeamList.setVisibility(View.GONE);
                    llTeamerList.setVisibility(View.GONE);
                    rlExamine.setVisibility(View.GONE);
                    tvExamine.setVisibility(View.GONE);
                    tvCreate.setVisibility(View.GONE);
                    tvJoin.setVisibility(View.GONE);
                    tvInvite.setVisibility(View.GONE);
                    for (String s : opConf) {
                        switch (s) {
                            case "创建分队":
                                tvCreate.setVisibility(View.VISIBLE);
                                break;
                            case "加入分队":
                                tvJoin.setVisibility(View.VISIBLE);
                                break;
                            case "邀请":
                                tvInvite.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                } else if ("2".equals(state)) {   //申请中
                    // In the pending state the first ulist entry describes the team applied to,
                    // including its initiating user id.
                    gid = dataReturnBean.getUlist().get(0).getGroupid();
                    mid = dataReturnBean.getUlist().get(0).getInituserid();
                    rlExamine.setVisibility(View.VISIBLE);
                    tvExamine.setVisibility(View.VISIBLE);
                    llLeaderTeamList.setVisibility(View.GONE);
                    llTeamerList.setVisibility(View.GONE);
                    llNoTeam.setVisibility(View.GONE);
                    tvTeamName1.setText(dataReturnBean.getUlist().get(0).getGroupname());
                    String nickname = dataReturnBean.getUlist().get(0).getNickname().trim();
                    // The leader label is hidden when the trimmed nickname is "--", "null" or
                    // empty.
                    if (nickname.equals("--") || nickname == null || nickname.equals("null") || nickname.equals("")) {
                        tvLeaderName.setVisibility(View.GONE);
                    } else {
                        tvLeaderName.setVisibility(View.VISIBLE);
                        tvLeaderName.setText("队长：" + nickname);
                    }
                    // The team logo falls back to the default team header drawable.
                    GlideUtils.displayCustomIcon(mContext, ivTeamHeader, dataReturnBean.getUlist().get(0).getLogo(), R.drawable.icon_default_team_header);
                } else {  //有分组
                    rlExamine.setVisibility(View.GONE);
                    tvExamine.setVisibility(View.GONE);
                    llNoTeam.setVisibility(View.GONE);
                    // Both counts must be decimal integer strings, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    aNum = Integer.parseInt(dataReturnBean.getAnum());
                    String groupname = dataReturnBean.getGroupname();
                    uNum = Integer.parseInt(dataReturnBean.getUnum());
                    String canOper = dataReturnBean.getCanOper();
                    List<TeamMemberResponse.UlistBean> ulist = dataReturnBean.getUlist();
                    if (ulist.size() > 0) {
                        // The current user's row decides isLeader; if several rows match the last
                        // one wins, and if none match isLeader keeps its earlier value.
                        for (TeamMemberResponse.UlistBean ulistBean : ulist) {
                            if (LoginInfoSp.getInstance(mContext).getUserId() == ulistBean.getUserid()) {
                                if ("1".equals(ulistBean.getIsLeader())) {
                                    isLeader = true;
                                } else {
                                    isLeader = false;
                                }
                            }
                        }
                    }
                    if (isLeader) { //队长
                        llLeaderTeamList.setVisibility(View.VISIBLE);
                        llTeamerList.setVisibility(View.GONE);
                        // The captain row fills the header and every other row goes to ub, so ten
                        // rows including the captain list nine members.
                        List<TeamMemberResponse.UlistBean> ub = new ArrayList<>();
                        if (ulist.size() > 0) {
                            for (TeamMemberResponse.UlistBean uBean : ulist) {
                                if ("1".equals(uBean.getIsLeader())) {
                                    GlideUtils.displayHeadIcon(mContext, uBean.getAvatar(), cvCaptain);
                                    tvCaptain.setText(uBean.getNickname());
                                } else {
                                    ub.add(uBean);
                                }
                            }
                        }
                        // The first page holds up to eight rows, so the footer shows only when
                        // more exist: unum 12 shows it, unum 8 hides it.
                        if (uNum > 8) {
                            tvLoadMore.setVisibility(View.VISIBLE);
                        } else {
                            tvLoadMore.setVisibility(View.GONE);
                        }
                        uList = ub;
                        // The adapter is rebuilt only when canOper is present; otherwise the list
                        // keeps its earlier adapter.
                        if (canOper!=null){
                            mTeamMemberAdapter = new TeamMemberAdapter(mContext, ub, aid, gid, canOper);
                            mMemberView.setAdapter(mTeamMemberAdapter);
                        }
                        List<TeamMemberResponse.AulistBean> aulist = dataReturnBean.getAulist();
                        // The applicant section shows only when this page has applicants, and its
                        // footer follows the same more-than-eight rule with anum.
                        if (aulist.size() > 0) {
                            llNewMember.setVisibility(View.VISIBLE);
                            mNewMemberView.setVisibility(View.VISIBLE);
                            if (aNum > 8) {
                                tvNewLoadMore.setVisibility(View.VISIBLE);
                            } else {
                                tvNewLoadMore.setVisibility(View.GONE);
                            }
                            aList = aulist;
                            if (canOper!=null){
                                mAddMemberAdapter = new AddMemberAdapter(mContext, aList, aid, gid, canOper);
                                // The adapter's refresh callback reloads the whole screen from
                                // page 0.
                                mAddMemberAdapter.setRefreshListener(new AddMemberAdapter.RefreshPageListener() {
                                    @Override
                                    public void refresh() {
                                        getTeamUserList(0);
                                    }
                                });
                                mNewMemberView.setAdapter(mAddMemberAdapter);
                            }

                        } else {
                            llNewMember.setVisibility(View.GONE);
                            mNewMemberView.setVisibility(View.GONE);
                        }
                        tvTeamSize.setText("共" + uNum + "人");
                        tvJoinNum.setText("(" + aNum + "人)");
                        tvTeamName.setText(groupname);
                    } else { //分队员
                        llLeaderTeamList.setVisibility(View.GONE);
                        llTeamerList.setVisibility(View.VISIBLE);
                        tvMyTeamName.setText(groupname);
                        tvMyTeamSize.setText("共" + uNum + "人");
                        // In the member view the captain stays in the list, unlike the captain
                        // view.
                        ubList = ulist;
                        myTeamListAdapter = new MyTeamListAdapter(mContext, ulist);
                        lvTeamerList.setAdapter(myTeamListAdapter);
                        // The footer is updated only for a non-empty list; an empty list leaves
                        // its earlier visibility.
                        if (ulist.size() > 0) {
                            if (uNum > 8) {
                                tvMyLoadMore.setVisibility(View.VISIBLE);
                            } else {
                                tvMyLoadMore.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, request);

    }

    private void initView() {
        // Binds every view and wires the clickable ones to this activity's onClick.
        llLeaderTeamList = ($(R.id.ll_leader_team_list));
        tvCancelRequest = ($(R.id.tv_cancel_request));
        tvCancelRequest.setOnClickListener(this);
        cvCaptain = ($(R.id.cv_captain_header));
        tvCaptain = ($(R.id.tv_captain_name));
        llNewMember = ($(R.id.ll_new_member));
        mNewMemberView = $(R.id.lv_new_member);
        //为mRecyclerView设置布局管理器
        mNewMemberView.setHasFixedSize(true);
        mNewMemberView.setNestedScrollingEnabled(false);
        mNewMemberView.setLayoutManager(new LinearLayoutManager(this));
        // Both RecyclerViews use a vertical LinearLayoutManager and SpaceItemDecoration(8).
        mNewMemberView.addItemDecoration(new MyTeamActivity.SpaceItemDecoration(8));
        mMemberView = $(R.id.lv_member);
        mMemberView.setNestedScrollingEnabled(false);
        //为mRecyclerView设置布局管理器
        mMemberView.setHasFixedSize(true);
        mMemberView.setLayoutManager(new LinearLayoutManager(this));
        mMemberView.addItemDecoration(new MyTeamActivity.SpaceItemDecoration(8));
        tvTeamName = ($(R.id.tv_team_name));
        tvTeamSize = ($(R.id.tv_team_size));
        tvAskJoin = ($(R.id.tv_ask_join));
        tvJoinNum = ($(R.id.tv_join_num));
        tvLoadMore = ($(R.id.tv_load_more));
        tvNewLoadMore = ($(R.id.tv_new_load_more));
        tvLoadMore.setOnClickListener(this);
        tvNewLoadMore.setOnClickListener(this);
        tvAskJoin.setOnClickListener(this);
        llNoTeam = ($(R.id.ll_no_team));
        rlExamine = ($(R.id.rl_examine));
        tvExamine = ($(R.id.tv_examine));
        tvCreate = ($(R.id.tv_create));
        tvCreate.setOnClickListener(this);
        tvJoin = ($(R.id.tv_join));
        tvJoin.setOnClickListener(this);
        tvInvite = ($(R.id.tv_invite));
        tvInvite.setOnClickListener(this);
        tvTiTle = (($(R.id.tv_title)));
        ivBack = $(R.id.iv_back);
        tvTiTle.setText("我的分队");
        ivBack.setOnClickListener(this);
        tvLeaderName = ($(R.id.tv_leader_name));
        ivTeamHeader = ($(R.id.iv_team_header));
        tvTeamName1 = ($(R.id.tv_team_name1));
        llTeamerList = ($(R.id.ll_teamer_list));
        tvMyTeamName = ($(R.id.tv_my_team_name));
        tvMyTeamSize = ($(R.id.tv_my_team_size));
        tvOutTeam = ($(R.id.tv_out_team));
        tvOutTeam.setOnClickListener(this);
        lvTeamerList = ($(R.id.lv_teamer_list));
        tvMyLoadMore = ($(R.id.tv_my_load_more));
        tvMyLoadMore.setOnClickListener(this);
    }

    private void getMoreMember(String type, int page) {
        // Posts aid, gid, page and type with a page size of "20" to ajaxGroupUser; type "1"
        // fetches team members for the captain or member list, depending on isLeader, and type "2"
        // fetches applicants.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("aid", aid);
        request.put("gid", gid);
        request.put("page", String.valueOf(page));//页面
        request.put("type", type);//类型
        request.put("num", "20");//个数


        new ApiImpl().ajaxGroupUser(new CallBack<List<CompeteLoadMoreResponse>>(mContext) {
            @Override
            public void onNext(List<CompeteLoadMoreResponse> competeLoadMoreResponseList) {
                super.onNext(competeLoadMoreResponseList);
                if ("1".equals(type)) {  //查询分队组员
                    List<CompeteLoadMoreResponse.ListBean> list = competeLoadMoreResponseList.get(0).getList();
                    if (isLeader) {
                        // Rows shown so far are the first eight plus twenty per earlier page plus
                        // this page; e.g. unum 40 and page 1 with 20 rows gives 28 < 40, so the
                        // footer stays and uPage becomes 2, while page 2 with 12 rows gives 40,
                        // which hides it.
                        if (list.size() + (page - 1) * 20 + 8 < uNum) {
                            tvLoadMore.setVisibility(View.VISIBLE);
                            // The counter advances only while the footer stays visible, since a
                            // hidden footer cannot request another page.
                            uPage = ++uPage;
                        } else {
                            tvLoadMore.setVisibility(View.GONE);
                        }
                        if (list != null) {
                            List<TeamMemberResponse.UlistBean> ulistBeans1 = new ArrayList<>();
                            for (CompeteLoadMoreResponse.ListBean bean : list) {
                                // Load-more rows carry only avatar, nickname and userid, parsed to
                                // an int for UlistBean; other fields keep their defaults.
                                TeamMemberResponse.UlistBean ulistBean1 = new TeamMemberResponse.UlistBean();
                                ulistBean1.setAvatar(bean.getAvatar());
                                ulistBean1.setNickname(bean.getNickname());
                                ulistBean1.setUserid(Integer.parseInt(bean.getUserid()));
                                ulistBeans1.add(ulistBean1);
                            }
                            uList.addAll(ulistBeans1);
                            // The adapter receives the whole accumulated list, not only the new
                            // page.
                            mTeamMemberAdapter.setData(uList);
                        }
                    } else {
                        //分队员
                        if (list.size() + (page - 1) * 20 + 8 < uNum) {
                            // Same count rule as the captain branch, advancing ubPage instead.
                            ubPage = ++ubPage;
                            tvMyLoadMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMyLoadMore.setVisibility(View.GONE);
                        }
                        if (list != null) {
                            List<TeamMemberResponse.UlistBean> ulistBeans1 = new ArrayList<>();
                            for (CompeteLoadMoreResponse.ListBean bean : list) {
                                TeamMemberResponse.UlistBean ulistBean1 = new TeamMemberResponse.UlistBean();
                                ulistBean1.setAvatar(bean.getAvatar());
                                ulistBean1.setNickname(bean.getNickname());
                                ulistBean1.setUserid(Integer.parseInt(bean.getUserid()));
                                ulistBeans1.add(ulistBean1);
                            }
                            ubList.addAll(ulistBeans1);
                            myTeamListAdapter.setData(ubList);
                            // The ListView adapter needs notifyDataSetChanged to redraw the
                            // appended rows.
                            myTeamListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {  //查询出来新增人员

                    List<CompeteLoadMoreResponse.ListBean> list = competeLoadMoreResponseList.get(0).getList();
                    // Applicant rows use anum and aPage with the same arithmetic.
                    if (list.size() + (page - 1) * 20 + 8 < aNum) {
                        tvNewLoadMore.setVisibility(View.VISIBLE);
                        aPage = ++aPage;
                    } else {
                        tvNewLoadMore.setVisibility(View.GONE);
                    }
                    if (list != null) {
                        List<TeamMemberResponse.AulistBean> ulistBeans1 = new ArrayList<>();
                        for (CompeteLoadMoreResponse.ListBean bean : list) {
                            TeamMemberResponse.AulistBean ulistBean1 = new TeamMemberResponse.AulistBean();
                            ulistBean1.setAvatar(bean.getAvatar());
                            ulistBean1.setNickname(bean.getNickname());
                            // AulistBean keeps the user id as a string, so no parsing is needed
                            // here.
                            ulistBean1.setUserid(bean.getUserid());
                            ulistBeans1.add(ulistBean1);
                        }
                        aList.addAll(ulistBeans1);
                        mAddMemberAdapter.setData(aList);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, request);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; both member load-more footers send type "1" but use separate
        // counters, uPage for the captain view and ubPage for the member view.
        int i = v.getId();
        if (i == R.id.iv_back) {
            if ("CompeteFragment".equals(from)) {
                finish();
            } else {
                // When not opened from CompeteFragment, back routes through ARouter to the health
                // module with a turnType extra instead of finishing.
                ARouter.getInstance()
                        .build("/module_health/HealthActivity")
                        .withInt("turnType",
                                197)
                        .navigation();
            }

        } else if (i == R.id.tv_load_more) {   //查询分队组员
            getMoreMember("1", uPage);

        } else if (i == R.id.tv_new_load_more) {   //查询新增人员
            getMoreMember("2", aPage);

        } else if (i == R.id.tv_create) {
            Intent intent = new Intent(this, CreateTeamActivity.class);
            // The create screen receives the target id under "targetid", while the join screen
            // receives it under "tid".
            intent.putExtra("targetid", tid);
            intent.putExtra("aid", aid);
            intent.putExtra("from", from);
            startActivity(intent);

        } else if (i == R.id.tv_join) {
            Intent intent = new Intent(this, JoinTeamActivity.class);
            intent.putExtra("aid", aid);
            intent.putExtra("tid", tid);
            intent.putExtra("from", from);
            startActivity(intent);
        } else if (i == R.id.tv_invite) {
            //邀请他人加入分组
            getShareInfo();
        } else if (i == R.id.tv_ask_join) {
            // The ask-to-join button starts the same share flow as the invite button.
            getShareInfo();
        } else if (i == R.id.tv_cancel_request) {
            cancelRequest();
        } else if (i == R.id.tv_out_team) {
            //退出分队
            deleteMember();
        } else if (i == R.id.tv_my_load_more) {
            getMoreMember("1", ubPage);
        }
    }

    /**
     * 获取活动分享信息
     */
    private void getShareInfo() {
        // Requests the activity logo and name by aid; an empty response opens nothing.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mActivity);
        request.put("aid", aid);
        new ApiImpl().actLogoName(new BaseCallBack<List<CompeteHeaderResponse>>(mActivity) {
            @Override
            public void onSuccess(List<CompeteHeaderResponse> makeFriendResponse) {
                if (makeFriendResponse.size() > 0) {
                    String advImg = makeFriendResponse.get(0).getInfo().getLogo();
                    String title = makeFriendResponse.get(0).getInfo().getActivename();
                    // The image is loaded without a target view only to get the bitmap for the
                    // share thumbnail.
                    ImageLoader.getInstance().loadImage(advImg, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // A null bitmap on success shows no dialog.
                            if (loadedImage != null) {
                                //展示微信好友分享
                                showFriendShare(title, loadedImage);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            // On load failure the bundled default picture stands in, so the share
                            // dialog still opens.
                            Bitmap loadedImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_defult_adv);
                            showFriendShare(title, loadedImage);
                        }

                    });
                }
            }
        }, request);
    }

    /**
     * 展示微信好友分享
     */
    private void showFriendShare(String title, Bitmap loadedImage) {
        // Each option dismisses the dialog itself, except the WeChat option when WeChat is not
        // installed, which keeps it open and shows a toast.
        BottomMenuDialog dialog = new BottomMenuDialog(mActivity, R.style.BottomMenu, 8);
        dialog.id_iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isInstalledWx()) {
                    dialog.dismiss();
                    //调开放平台，分享到微信,分享小程序
                    shareUrl(title, loadedImage);
                } else {
                    ToastUtils.showShortToast(getResources().getString(R.string.base_no_install_wx));
                }
            }
        });
        dialog.id_iv_lorrero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The in-app route passes only aid and tid; the title and image are not used
                // there.
                Intent intent = new Intent(MyTeamActivity.this, InviteFriendActivity.class);
                intent.putExtra("aid", aid);
                intent.putExtra("tid", tid);
                startActivity(intent);
            }
        });
        dialog.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 分享小程序
     */
    private void shareUrl(String title, Bitmap loadedImage) {
        // Builds a release mini program message that opens the activity page and sends it through
        // the WeChat SDK; the boolean returned by sendReq is not checked.
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.WECHAT_APP_ID);
        //微信小程序sdk依赖
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = Constants.WECHAT_APP_MINI_ID;
        // Aid is appended as the scene parameter, e.g. aid "15" gives
        // "/pages/oneDayMatch/index?scene=15".
        miniProgramObj.path = "/pages/oneDayMatch/index?scene=" + aid;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = "小程序消息Desc";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //默认有限压缩的
        msg.thumbData = bmpToByteArray(loadedImage, 30);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction makes the transaction string distinct per call.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the message to a chat rather than to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 处理图片大小
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int needSize) {
        // Starts with a lossless PNG and, while the result exceeds needSize bytes, re-encodes as
        // JPEG at quality 100, 90 and so on down, keeping the first encoding under the limit.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, options, output);
        // The loop stops once options reaches 10, so a bitmap that never fits, say within 30
        // bytes, ends after nine JPEG passes as a quality 20 JPEG.
        while (output.toByteArray().length > needSize && options != 10) {
            // Reset drops the previous attempt so the buffer holds only the latest encoding.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }


    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, e.g. "miniProgram" followed by that
        // count; a null type gives just the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 退出分队
     */
    private void deleteMember() {
        // Sends state "1" to quitGroup with the user's id, aid and gid; flag "1" reloads the
        // screen, which then shows whatever state the server reports, and any other flag shows a
        // toast.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("aid", aid);
        request.put("gid", gid);
        request.put("state", "1"); //退队
        new ApiImpl().quitGroup(new CallBack<List<CreateTeamResponse>>(mContext) {
            @Override
            public void onNext(List<CreateTeamResponse> respons) {
                super.onNext(respons);
                if ("1".equals(respons.get(0).getFlag())) {
                    //刷新页面去掉该组员
                    getTeamUserList(0);
                } else {
                    ToastUtils.showShortToast("退出分队失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, request);

    }

    /**
     * 取消申请
     */
    private void cancelRequest() {
        // Sends state "3" to manageReqGrp with the current user as both userid and muid, for the
        // gid captured in the pending state.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("aid", aid);
        request.put("gid", gid);
        request.put("muid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("state", "3");
        new ApiImpl().manageReqGrp(new CallBack<List<CreateTeamResponse>>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(List<CreateTeamResponse> response) {
                super.onNext(response);
                // A successful cancel reloads, so the pending layout gives way to the state the
                // server now reports.
                if ("1".equals(response.get(0).getFlag())) {
                    getTeamUserList(0);
                } else {
                    ToastUtils.showShortToast("操作失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        }, request);
    }

    /**
     * Gives every row, the first included, the same offset on all four sides; because neighbouring
     * offsets add up, rows end up twice the space apart, e.g. 16 pixels for a space of 8.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Offset in pixels applied to each side of a row.
         */
        int mSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
    }
}

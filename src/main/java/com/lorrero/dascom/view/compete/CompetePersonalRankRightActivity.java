/*
 * Shows the signed-in user's personal ranking in a competition as a paged list, with search by
 * nickname, a profile screen for any ranked user, and sharing of the user's own standing. onCreate
 * builds the views and sends the first page request through addTask. HttpApi replies on the
 * handler with what 23 for ranking or search rows and what 70 for a friend check; case 23 appends
 * rows to mData and decides whether paging may continue. Stopping a scroll at the footer requests
 * the next page. A search sets the static Config.isResarchPersonal and copies the ranking into
 * tempData, and the clear button puts that copy back. Sharing starts only when a share button's
 * click animation ends, and reads the user's own row from mData, or from tempData during a search.
 */
package com.lorrero.dascom.view.compete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.CompeteUserRankReq;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.resp.CompeteUserRankResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ShareHelper;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.compete.anim.AbstractInOutAnimationSet;
import com.lorrero.dascom.view.compete.anim.AnimationControlUtils;
import com.lorrero.dascom.view.compete.anim.ClickAnimationSet;
import com.lorrero.dascom.view.compete.anim.NotClickAnimationSet;
import com.lorrero.dascom.view.customview.InOutImageButton;
import com.lorrero.dascom.view.customview.InOutRelativeLayout;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @description 个人排名
 */
public class CompetePersonalRankRightActivity extends RootActivity implements ILorreroActivity,
        AbsListView.OnScrollListener, View.OnClickListener {

    public static final int REFRESH_IS_FRIEND = 2;
    public static final int REFRESH_USER_RANK = 1;

    /**
     * Stays true from the first search after a clear until the next clear, so tempData keeps the
     * ranking rather than later search results.
     */
    private boolean isfirst; // 搜索前的第一次标记
    private ListView exListView;
    private MyExpandableListAdapter mAdapter;
    /**
     * Rows shown by the adapter: ranking pages or search results are appended here, and it is set
     * to null in onDestroy.
     */
    private List<CompeteUserRankResp> mData = new ArrayList<CompeteUserRankResp>();
    /**
     * Copy of the ranking taken before a search; used to restore the list on clear and to find the
     * user's own row for sharing while a search is active.
     */
    private List<CompeteUserRankResp> tempData = new ArrayList<CompeteUserRankResp>();
    /**
     * Rows from the most recent reply; null when the reply carried no rows.
     */
    private List<CompeteUserRankResp> rankList;
    /**
     * One intent reused for every row tap, so each tap overwrites only the extras it sets and any
     * other extras stay from earlier taps.
     */
    private Intent intentProAndDis;
    /**
     * Zero-based page index; a request starts at offset pageNo * totalNo, so page 2 starts at row
     * 40 with the default size of 20.
     */
    private int pageNo = 0;
    /**
     * Page size sent as the request's end number next to the start offset.
     */
    private int totalNo = 20;
    /**
     * The footer holds the spinner (loading) and the text (tv_msg); it is removed once no more
     * pages are expected and re-added by the clear button when needed.
     */
    private LinearLayout list_footer, loading;
    private TextView tv_msg;
    // 标记是否继续显示查询无数据的信息，或显示"没有更多了" 名次信息
    private boolean isLoadMore = true;
    // 标记是否有分页请求尚未返回
    private boolean isLoading = false;

    // 个人排名邀请加为好友 选择进入哪个界面的的字段
    private String fnickname;
    /**
     * fuserid, fnickname and headpic are set by a row tap and read later by case 70, because the
     * friend check replies asynchronously.
     */
    private int fuserid;
    private String headpic;
    private int userid;
    /**
     * Set when a reply arrives with arg1 equal to 2; onResume uses it to request again if the list
     * is still empty.
     */
    private boolean isfirstloaded = false;

    private TextView mNickname;
    private TextView mRank;
    private TextView mileagerank;// 里程排名
    private FrameLayout noMessage;

    private TextView noMessageText;

    /**
     * Screen size in pixels, read in getWithHeight and used to split the header and every row
     * 30/40/30.
     */
    int displayWidth, displayHeight;
    /** 分享链接 */
    String url;
    // 注册的组信息
    MyCompetGroupXML xml;
    /**
     * 分享按钮
     */
    private View mControlButton;
    /** 控制文字消失和显示的按钮 */
    View mButtonControlIcon;
    /** 点击事件的动画 */
    Animation mRotateInAnimation;
    Animation mRotateOutAniamtion;
    /** 分享按钮的容器 */
    private InOutRelativeLayout mButtonsWrapper;
    /** 如果把按钮的状态设为显示 */
    private boolean mAreButtonsShowins;
    /**
     * Read from the launching intent's groupid extra, 0 when absent.
     */
    private int groupid = 0;
    /**
     * Becomes true on the first handler message of any kind; share shows a loading toast until
     * then.
     */
    private boolean iscanshare;
    private EditText et_search_input;
    private ImageView iv_searh;
    private ImageView iv_clear;// 关闭按钮
    /**
     * Set in onDestroy; the handler checks it first so a reply that arrives later never touches
     * mData or tempData, which are null by then.
     */
    private boolean isInterrupt;// 标识是否已退出该界面
    private Context contextshare;
    /**
     * Receives HttpApi replies on the main thread; msg.what equals the id of the Task that was
     * sent.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Any reply, including an empty one, allows sharing; share still needs the user's own
            // row before it proceeds.
            iscanshare = true;
            if (isInterrupt) {// 当退出该页面时，则不执行这段代码
                // After destroy only the footer is reset; the list and adapter are left untouched.
                tv_msg.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                loading.setVisibility(View.INVISIBLE);
                return;
            }
            switch (msg.what) {
            // 好友关系接口
                case 70: {
                    // msg.obj carries an Integer: 0 sets isFriend to "no" and 1 to "yes"; any
                    // other value leaves the isFriend extra from an earlier tap.
                    int result = (Integer) msg.obj;
                    // The extras come from the fields the row tap stored, not from the reply.
                    intentProAndDis.putExtra("userid", fuserid);
                    intentProAndDis.putExtra("nickname", fnickname);
                    intentProAndDis.putExtra("headpic", headpic);
                    intentProAndDis.putExtra("fromActivity", "CompetePersonalRankRightActivity");
                    if (result == 0) {
                        intentProAndDis.putExtra("isFriend", "no");
                    } else if (result == 1) {
                        intentProAndDis.putExtra("isFriend", "yes");
                    }
                    // The profile screen opens whatever the result value is.
                    startActivity(intentProAndDis);
                }
                break;
                case 23:
                    // Clears the pending-request flag so the next idle scroll at the footer can
                    // request another page.
                    isLoading = false;
                    // arg1 of 1 empties the list first, so the reply replaces the rows; arg1 of 2
                    // turns paging back on and marks the first load done.
                    if (msg.arg1 == 1) {
                        if (mData.size() > 0) {
                            mData.clear();
                        }
                    } else if (msg.arg1 == 2) {
                        isLoadMore = true;
                        isfirstloaded = true;
                    }
                    rankList = (List<CompeteUserRankResp>) msg.obj;
                    if (rankList != null && !rankList.isEmpty()) {// 组员不为空时
                        noMessage.setVisibility(View.GONE);
                        // Search rows are appended and the footer removed, so a search result list
                        // never pages.
                        if (Config.isResarchPersonal) {
                            mData.addAll(rankList);
                            exListView.removeFooterView(list_footer);
                        } else {
                            mData.addAll(rankList);
                            // 如果因刷新加载却得到的数据小于totalNo,说明没有更多数据
                            if (mData.size() < pageNo * totalNo + 20) {
                                isLoadMore = false;
                                exListView.removeFooterView(list_footer);
                            }
                        }
                    } else if (Config.isResarchPersonal && rankList == null) {// 没有该用户数据
                        exListView.removeFooterView(list_footer);
                        ToastUtil.showToastCentre(contextshare, "您搜索的用户不存在");
                    } else if (rankList == null) {// 数据为空时
                        // Empty on the first page shows the no-ranking message; empty on a later
                        // page tells the user there is nothing more and ends paging, and the
                        // footer stays.
                        if (pageNo == 0) {// 初次即为空的情况
                            exListView.removeFooterView(list_footer);
                            noMessage.setVisibility(View.VISIBLE);
                            noMessageText.setText("暂无排名");
                        } else {// 因刷新引起的空，标志数据已到最后
                            isLoadMore = false;
                            ToastUtil.showToastCentre(contextshare, "没有更多");
                        }
                    }

                    // Every ranking reply puts the footer back from spinner to text.
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    loading.setVisibility(View.INVISIBLE);
                    mAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        };
    };

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInterrupt = false;// 标识是否已退出该界面
        // MyHandler passes its messages to prompt; it is the handler ShareHelper receives in
        // share.
        mHandler = new MyHandler<Activity>(this, new MyHandler.DealResult() {
            public void dealResult(Message msg, boolean isRecover) {
                prompt(msg, isRecover);
            }
        });
        setContentView(R.layout.lorrero_compete_rank_tabhost_right);
        MainService.addActivity(this);
        /** 控制其动画的 */
        initshareView();
        // The flag is static and shared; resetting it here keeps a search left over from an
        // earlier screen from blocking paging and from sending share to tempData.
        Config.isResarchPersonal = false;
        xml = new MyCompetGroupXML(this);
        // The share link is built in two steps: base and path here, then the activity and user ids
        // at the end of onCreate.
        url = this.getResources().getString(R.string.lorrero_php);
        url += "Competition/sharepersonrank";
        intentProAndDis = new Intent(this, PersonalAndDisTab.class);
        noMessage = (FrameLayout) findViewById(R.id.noMessage);
        noMessageText = (TextView) findViewById(R.id.tv_no_msg);
        // Also finds the header views and sets displayWidth, which getView needs, so it runs
        // before the adapter is set.
        getWithHeight();
        /*
         * 搜索入口
         */
        iv_searh = (ImageView) findViewById(R.id.search_three);
        iv_searh.setOnClickListener(this);
        iv_clear = (ImageView) findViewById(R.id.im_clear);// 关闭按钮
        iv_clear.setVisibility(View.GONE);
        iv_clear.setOnClickListener(this);
        et_search_input = (EditText) findViewById(R.id.search_input_three);
        list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);// 底部  正在加载的view
        tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);
        exListView = (ListView) findViewById(R.id.listview);
        // The footer is added before setAdapter, the order older Android versions require.
        exListView.addFooterView(list_footer);
        mAdapter = new MyExpandableListAdapter(this);
        exListView.setCacheColorHint(0);
        exListView.setAdapter(mAdapter);
        exListView.setOnScrollListener(this);

        // The footer shows the spinner during the first load, and isLoading keeps scroll paging
        // from sending a second request.
        tv_msg.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        isLoading = true;
        // First request: offset 0, size 20, no username.
        addTask(xml.getActiveid(), LoginUser.getInstance(this).getUserid(), pageNo * totalNo,
                totalNo, null);

        /** 分享所用 */
        contextshare = this;
        // 初始化
        ShareSDK.initSDK(this);// 初始化ShareSDK
        groupid = getIntent().getIntExtra("groupid", 0);

        // Appends the activity id and the user id to the share link, e.g. ".../aid/5/uid/42" for
        // activity 5 and user 42.
        url += "/aid/" + xml.getActiveid() + "/uid/"
                + LoginUser.getInstance(CompetePersonalRankRightActivity.this).getUserid();
    }

    /**
     * 获得屏幕的宽高
     */
    void getWithHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // 取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 窗口的宽度
        displayWidth = dm.widthPixels;
        // 窗口高度
        displayHeight = dm.heightPixels;
        // 步数，昵称，奖励的排名
        mRank = (TextView) findViewById(R.id.rank);
        mNickname = (TextView) findViewById(R.id.nickname);
        mNickname.setText("昵称");
        mileagerank = (TextView) findViewById(R.id.mileagerank);
        // For a 1080-pixel-wide screen this gives 324, 432 and 324 pixels.
        mRank.setWidth(displayWidth * 3 / 10);
        mNickname.setWidth(displayWidth * 4 / 10);
        mileagerank.setWidth(displayWidth * 3 / 10);
    }

    /**
     * 请求个人排名数据
     */
    private void addTask(int activeid, int userid, int startnum, int endnum, String username) {
        // Wraps the request under the key "competeUserRank" in a Task with id 23, so the reply
        // reaches the handler as what 23. A null username asks for a ranking page; a non-null one
        // asks for a search.
        CompeteUserRankReq req = new CompeteUserRankReq();
        req.setActiveid(activeid);
        req.setUserid(userid);
        req.setStartnum(startnum);
        req.setEndnum(endnum);
        req.setUsername(username);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("competeUserRank", req);
        Task task = new Task(23, param);
        // The reply comes back through handler, not through this call.
        new HttpApi(this, handler, task).start();
    }

    /**
     * Row views found once and kept as the row's tag, so a reused row skips findViewById.
     */
    class GroupHolder {

        private RelativeLayout txRank;
        private TextView txTeamName;
        private TextView txDistance;

        private ImageView rank_team_head;

        private TextView rankText;
        private ImageView rank_bottom;

    }

    /**
     * A flat list adapter that reads mData directly; callers must call notifyDataSetChanged after
     * changing mData.
     */
    class MyExpandableListAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private ImageLoader loader;
        private ColorStateList csl_red ;
        private ColorStateList csl;

        public MyExpandableListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            loader = new ImageLoader();
            //字体颜色
            csl_red = context.getResources().getColorStateList(R.color.item_text_selector_red); 
            csl = context.getResources().getColorStateList(R.color.item_text_selector); 
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int groupPosition, View convertView, ViewGroup parent) {
            // Keeps the incoming convertView so the null test decides between inflating a new row
            // and reusing one.
            final View view = convertView;
            GroupHolder groupHolder;
            if (view == null) {
                groupHolder = new GroupHolder();
                convertView = inflater.inflate(R.layout.lorrero_compete_rank_expan_group, null);
                groupHolder.txRank = (RelativeLayout) convertView.findViewById(R.id.rank_value);
                groupHolder.txTeamName = (TextView) convertView.findViewById(R.id.rank_group_name);
                groupHolder.txDistance = (TextView) convertView.findViewById(R.id.rank_distance);
                groupHolder.rank_team_head = (ImageView) convertView
                        .findViewById(R.id.rank_team_head);
                groupHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
                groupHolder.rank_bottom = (ImageView) convertView.findViewById(R.id.rank_bottom);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            // Odd and even positions get alternating backgrounds.
            if (groupPosition % 2 != 0) {
                convertView.setBackgroundResource(R.drawable.bg_list_selector3_s);
            } else {
                convertView.setBackgroundResource(R.drawable.bg_list_selector3);
            }
            /**
             * 判断自己id显示不同的颜色
             */
            if (groupPosition == 0
                    && mData.get(groupPosition).getUserid() == LoginUser.getInstance(
                            CompetePersonalRankRightActivity.this).getUserid()) {
                if (csl_red != null) {
                    groupHolder.txTeamName.setTextColor(csl_red);
                    groupHolder.txDistance.setTextColor(csl_red);
                }
            } else {
                if (csl != null) {
                    groupHolder.txTeamName.setTextColor(csl);
                    groupHolder.txDistance.setTextColor(csl);
                }
            }

            // Row column widths match the header split from getWithHeight.
            groupHolder.txRank.setLayoutParams(new RelativeLayout.LayoutParams(displayWidth * 3
                    / 10, RelativeLayout.LayoutParams.WRAP_CONTENT));
            groupHolder.txTeamName.setWidth(displayWidth * 4 / 10);
            groupHolder.txDistance.setWidth(displayWidth * 3 / 10);

            int rank = mData.get(groupPosition).getRank();
            // Ranks 1 to 3 get medal backgrounds and show rank_bottom; every other rank gets the
            // plain background and hides it, so a reused medal row is fully reset.
            if (rank == 1) {
                groupHolder.rankText.setBackgroundResource(R.drawable.rank_frist);
                groupHolder.rank_bottom.setVisibility(View.VISIBLE);
            } else if (rank == 2) {
                groupHolder.rankText.setBackgroundResource(R.drawable.rank_second);
                groupHolder.rank_bottom.setVisibility(View.VISIBLE);
            } else if (rank == 3) {
                groupHolder.rankText.setBackgroundResource(R.drawable.rank_threed);
                groupHolder.rank_bottom.setVisibility(View.VISIBLE);
            } else {
                groupHolder.rankText.setBackgroundResource(R.drawable.rank_no_good);
                groupHolder.rank_bottom.setVisibility(View.GONE);
            }
            groupHolder.rankText.setText(String.valueOf(rank));
            // Ranks of four digits or more (1000+) drop to size 12 so they fit the badge.
            if (rank > 999) {
                groupHolder.rankText.setTextSize(12);
            } else {
                groupHolder.rankText.setTextSize(14);
            }
            groupHolder.txTeamName.setText(mData.get(groupPosition).getNickname());
            groupHolder.txDistance.setText(String.valueOf(mData.get(groupPosition)
                    .getStepdistance()));

            // The row's logo URL is set as the image view's tag, then the logo is loaded with the
            // default head image passed as the placeholder bitmap.
            groupHolder.rank_team_head.setTag(mData.get(groupPosition).getLogo());
            LorreroApplication.getFinalBitmap().display(
                    groupHolder.rank_team_head,
                    mData.get(groupPosition).getLogo(),
                    null,
                    PictureUtil.readBitMap(context, R.drawable.head));
            // A new listener is set on each bind, capturing this position, so a tap reads whatever
            // row mData holds at that position when tapped.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    fuserid = mData.get(groupPosition).getUserid();
                    fnickname = mData.get(groupPosition).getNickname();
                    headpic = mData.get(groupPosition).getLogo();
                    userid = LoginUser.getInstance(CompetePersonalRankRightActivity.this)
                            .getUserid();
                    intentProAndDis.putExtra("activeid", xml.getActiveid());
                    intentProAndDis.putExtra("fromActivity", "CompetePersonalRankRightActivity");
                    // 如果该条为自己
                    if (fuserid == LoginUser
                            .getInstance(CompetePersonalRankRightActivity.this).getUserid()) {
                        intentProAndDis.putExtra("userid", fuserid);
                        intentProAndDis.putExtra("nickname", fnickname);
                        intentProAndDis.putExtra("headpic", headpic);
                        intentProAndDis.putExtra("isFriend", "myself");
                        intentProAndDis.putExtra("fromActivity",
                                "CompetePersonalRankRightActivity");
                        startActivity(intentProAndDis);

                    } else {
                        // 判断两者是否为好友接口
                        DayDataService.addActivity(CompetePersonalRankRightActivity.this);
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        IsFriend friendReq = new IsFriend();
                        friendReq.setFriendid(fuserid);
                        friendReq.setUserid(userid);
                        param.put("isFriend", friendReq);
                        param.put("fromActivity", "CompetePersonalRankRightActivity");
                        // Task id 70 makes the reply arrive as case 70, which fills the intent
                        // from the fields set above.
                        Task task = new Task(70, param);
                        new HttpApi(CompetePersonalRankRightActivity.this, handler, task).start();
                    }
                }
            });
            return convertView;
        }

    }

    @Override
    public void init() {

    }

    @Override
    public void refresh(Object... param) {

    }

    /**
     * 用户的恢复操作
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Requests the current page again only if an earlier reply marked the first load done and
        // the list is still empty.
        if (isfirstloaded && (mData == null || mData.size() < 1)) {
            DayDataService.addActivity(this);
            isLoading = true;
            addTask(xml.getActiveid(), LoginUser.getInstance(this).getUserid(), pageNo * totalNo,
                    totalNo, null);
        }
        // Only the search text is cleared; the search flag and the rows shown are left as they
        // are.
        et_search_input.setText("");
        et_search_input.clearFocus();
    }

    /**
     * 内存不够的保存数据
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Paging position goes into the bundle, but the rows are handed to the application object
        // instead.
        savedInstanceState.putInt("pageNo", pageNo);
        savedInstanceState.putInt("totalNo", totalNo);
        LorreroApplication.LorreroApplicationgetInstance().setmData(mData);
    }

    /**
     * 恢复
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pageNo = savedInstanceState.getInt("pageNo");
        totalNo = savedInstanceState.getInt("totalNo");
        // Takes the rows back from the application object; the result may be null.
        mData = LorreroApplication.LorreroApplicationgetInstance().getmData();
        if (mData != null) {
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Share controls hide while a finger drags the list and return when scrolling stops.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            mControlButton.setVisibility(View.GONE);
            mButtonsWrapper.setVisibility(View.INVISIBLE);
        } else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            mControlButton.setVisibility(View.VISIBLE);
            mButtonsWrapper.setVisibility(View.VISIBLE);
        }
        // Paging fires only when scrolling stops with the last row, the footer included, in view,
        // more pages are expected, no page request is pending, and no search is active; search
        // results must not be extended with ranking pages.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() + 1 == view.getCount() && isLoadMore
                && !isLoading && !Config.isResarchPersonal) {
            isLoading = true;
            // The page is advanced before the request, so going from page 0 to 1 asks for offset
            // 20.
            pageNo++;
            DayDataService.addActivity(this);
            addTask(xml.getActiveid(), LoginUser.getInstance(this).getUserid(), pageNo * totalNo,
                    totalNo, null);
            Log.i("LOADMORE", "loading...");
            tv_msg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击搜索监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_three:
                // A query that is empty or only whitespace is rejected with a toast and sets no
                // search state.
                String username = et_search_input.getText().toString().trim();
                if ("".equals(username)) {
                    ToastUtil.showToastCentre(this, "请输入昵称名称");
                    return;
                } else {
                    Config.isResarchPersonal = true;
                }
                // The ranking is copied before the first search after each clear, so clearing a
                // search restores it; repeated searches reuse that copy.
                if (!isfirst) {// 第一次要先缓存，下次就不必了
                    tempData.clear();
                    tempData.addAll(mData);
                    isfirst = true;
                }
                DayDataService.addActivity(this);
                // Offset and size 0 with a username make this a search; the reply is handled by
                // case 23 and appended to mData.
                addTask(xml.getActiveid(), LoginUser.getInstance(this).getUserid(), 0, 0, username);
                iv_clear.setVisibility(View.VISIBLE);
                break;
            case R.id.im_clear:
                Config.isResarchPersonal = false;
                et_search_input.setText("");
                // Restores the ranking: search rows are dropped and the tempData copy goes back
                // into mData.
                mData.clear();// 清掉前面搜索的结果
                mData.addAll(tempData);// 放入备用资源找回数据
                isfirst = false;
                mAdapter.notifyDataSetChanged();
                iv_clear.setVisibility(View.GONE);
                // The footer is re-added only when the no-data message is hidden and the restored
                // rows fill every requested page, e.g. at least 40 rows at pageNo 1.
                if (noMessage.getVisibility() != View.VISIBLE
                        && mData.size() >= pageNo * totalNo + 20) {// 解决关闭后若无更多则没有这个view的情况
                    exListView.addFooterView(list_footer);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理软键盘，点击空白处软键盘退出
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked, so a drag or release never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // Returning true consumes the touch, so a tap that closes the keyboard does not
                // also click what lies under it.
                if (hideInputMethod(this, v)) {
                    return true; // 隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            // Bounds of the focused field in window coordinates; the strict comparisons count a
            // touch exactly on an edge as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns what hideSoftInputFromWindow reports, true only when the keyboard was
            // actually hidden.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Plays the wrapper's in or out animation and the matching icon rotation for the current
     * state, then flips the state.
     */
    private void toggleButton() {
        if (mAreButtonsShowins) {
            AnimationControlUtils.startAnimations(mButtonsWrapper, AbstractInOutAnimationSet.Direction.OUT, 4);
            mButtonControlIcon.startAnimation(mRotateOutAniamtion);
        } else {
            AnimationControlUtils.startAnimations(mButtonsWrapper, AbstractInOutAnimationSet.Direction.IN, 4);
            mButtonControlIcon.startAnimation(mRotateInAnimation);
        }
        mAreButtonsShowins = !mAreButtonsShowins;
    }

    /*
     * 分享
     */

    void initshareView() {
        mControlButton = findViewById(R.id.button_control_show_hide);
        mControlButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleButton();
            }
        });

        mButtonControlIcon = findViewById(R.id.button_control_show_hide_icon);
        mRotateInAnimation = AnimationUtils
                .loadAnimation(this, R.anim.rotate_story_add_button_in);
        mRotateOutAniamtion = AnimationUtils.loadAnimation(this, R.anim.rotate_story_add_button_out);
        mButtonsWrapper = (InOutRelativeLayout) findViewById(R.id.buttons_wrapper);

        // 遍历然后给其每一个对象加上事件
        int count = mButtonsWrapper.getChildCount();
        for (int i = 0; i < count; i++) {
            if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
                View view = mButtonsWrapper.getChildAt(i);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View subject) {
                        startButtonClickAnimations(subject);
                    }
                });
            }
        }
    }

    /**
     * Marks the buttons closed, plays the click animation on the tapped button with a listener
     * that shares when it ends, and plays the other animation on the rest.
     */
    private void startButtonClickAnimations(View subject) {
        mAreButtonsShowins = false;
        int count = mButtonsWrapper.getChildCount();
        for (int i = 0; i < count; i++) {
            if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
                View view = mButtonsWrapper.getChildAt(i);
                if (view.getId() == subject.getId()) {
                    ClickAnimationSet clickset = new ClickAnimationSet(600);// 点击效果
                    clickset.setAnimationListener(new CustomAnimationListener(view));
                    view.startAnimation(clickset);
                } else {
                    view.startAnimation(new NotClickAnimationSet(600));
                }
            }
        }
    }

    static final int SHARE_SUCCESS = 1;
    static final int SHARE_ERROR = 2;
    MyHandler<Activity> mHandler;

    private void share(String shareName) {
        CompeteUserRankResp self;
        if (!Config.isResarchPersonal) {
            // During a search mData holds search rows, so the user's own row is looked up in the
            // saved ranking instead.
            self = getSelf(mData);
        } else {
            self = getSelf(tempData);
        }
        // 数据未加载完或找不到自己时提示加载中
        if (!iscanshare || (mData.size() <= 0 && tempData.size() <= 0) || self == null) {
            ToastUtil.showToastCentre(this,R.string.loading);
            return;
        }
        StringBuffer contentBuffer = new StringBuffer();
        StringBuffer contentBuffer2 = new StringBuffer();
        StringBuffer content = new StringBuffer();

        // The first part names the activity; the second gives the user's rank and distance.
        contentBuffer.append("我参加了").append(xml.getActivename()).append("竞赛,");
        contentBuffer2.append("我现在是第").append(self.getRank()).append("名,行进里程")
                .append("" + self.getStepdistance()).append("千米。");

        String title = LoginUser.getInstance(this).getNickname() + "分享了竞赛["
                + xml.getActivename() + "]的最新战况";
        ShareHelper sHelper = new ShareHelper(this, mHandler);
        int sharePlat = 4;
        // SMS and email get both parts plus a download invitation; any other name goes to the
        // WeChat share with the share link and the activity logo from the disk cache, or the app
        // icon when it is not cached.
        if (ShortMessage.NAME.equals(shareName)) {
            contentBuffer
                    .append(contentBuffer2)
                    .append("点击   http://app.example/download 下载客户端和我一起开始万步竞赛吧。");
            sHelper.shareSms(this,contentBuffer.toString());
        } else if (Email.NAME.equals(shareName)) {
            String titleemailtemp = contentBuffer.append(contentBuffer2).toString();
            String titleemail = titleemailtemp + "快来下载客户端和我一起开始万步竞赛吧。";
            String emailcont = content.append(titleemailtemp).toString()
                    + "点击   http://app.example/download 下载客户端和我一起开始万步竞赛吧";
            sHelper.shareEmail(this,titleemail,emailcont);
        } else {
            Bitmap bitmap = LorreroApplication.getFinalBitmap().getBitmapFromDiskCache(
                    xml.getLogo());
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
            }
            sHelper.toWeichatShare(shareName, url, contentBuffer2.toString(), title, bitmap, sharePlat, null);
        }
    }    

    /**
     * Linear scan by user id that returns the first match, or null when the user is not in the
     * list.
     */
    private CompeteUserRankResp getSelf(List<CompeteUserRankResp> lsit) {
        CompeteUserRankResp self = null;
        int uid = LoginUser.getInstance(this).getUserid();
        for (CompeteUserRankResp user : lsit) {
            if (uid == user.getUserid()) {
                self = user;
                break;
            }
        }
        return self;
    }

    /**
     * 控制那块动画闭包类
     */
    private class CustomAnimationListener implements Animation.AnimationListener {

        /**
         * The share button whose click animation this listener watches.
         */
        private View view;

        public CustomAnimationListener(View view) {
            this.view = view;
        }

        public void onAnimationStart(Animation animation) {

        }

        /**
         * Maps the button id to a share target; any other id does nothing.
         */
        public void onAnimationEnd(Animation animation) {
            int id = view.getId();
            switch (id) {
                case R.id.button_weixin:// 微信好友
                    share(Wechat.NAME);
                    break;
                case R.id.button_friend:// 微信朋友圈
                    share(WechatMoments.NAME);
                    break;
                case R.id.button_email:// 邮箱
                    share(Email.NAME);
                    break;
                case R.id.button_sms:// 短信
                    share(ShortMessage.NAME);
                    break;

                default:
                    break;
            }
        }

        public void onAnimationRepeat(Animation animation) {

        }
    }
    /**
     * Toasts the message text unless MyHandler marks it as a recovered message.
     */
    private void prompt(Message msg, boolean isRecover) {
        if (!isRecover) {// 非恢复时，弹toast
            ToastUtil.showToastCentre(this, (String) msg.obj);
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("RankDebug", "CompetePersonalRankRightActivity----------onDestroy()");
		// isInterrupt is set here, after the lists are nulled, so the handler's early return
		// covers any reply still pending.
		mData = null;
		tempData = null;
		isInterrupt = true;
	}
}

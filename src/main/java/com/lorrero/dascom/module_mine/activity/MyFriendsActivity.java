/*
 * Shows the signed-in user's friends as a list grouped under the first character
 * PingYinUtil.getPinYinHeadChar gives for each name, with a letter side bar, a live search box and
 * per-row actions. The list is fetched over HTTP and the reply arrives on handler. There it is
 * merged into the local friend table through dbManager, turned into the group map mDate by
 * initMyData, and drawn by MyContactsAdatper. A search swaps in MySearchAdapter over a filtered
 * list of the same beans. Deletes go out through mMyHandler and return in dealResult, which cleans
 * the database and drops the row from whichever adapter is showing. The fields isLoading, isDel,
 * delFriendId, deleBean and mClickBean carry state from a user action to the reply or activity
 * result that completes it.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.PingYinUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.DeleteFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.entity.ContactsBean;
import com.lorrero.dascom.module_mine.entity.NumberOperation;
import com.lorrero.dascom.module_mine.utils.MyHandler;
import com.lorrero.dascom.module_mine.widget.FriendManagePopWindow;
import com.lorrero.dascom.module_mine.widget.OwnListView;
import com.lorrero.dascom.module_mine.widget.SelectDialog;
import com.lorrero.dascom.module_mine.widget.TalkListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Registered as the DealResult of its own MyHandler in initView. Messages with the
 * REFRESHFRIENDLIST and DELETFRIENDLIST codes are handled in dealResult. The list fetch and the
 * close-friend release are handled in the anonymous handler field.
 */
public class MyFriendsActivity extends BaseActivity implements MyHandler.DealResult {

    /**
     * Adapter for the full grouped list. It is created anew in handler after each successful fetch
     * and stays null until the first one.
     */
    private MyContactsAdatper mCAdatper;
    // 搜索
    private ImageView im_search;
    private EditTextWithDel search_input;
    /**
     * Replaced by a new instance on every search that has hits; ChangeNickName notifies it only
     * while mState is false.
     */
    private MySearchAdapter sAdapter;

    private TalkListView mLView;
    private OwnListView mOLView;
    private TextView txtOverlay;
    /**
     * Keeps its default 0 here, which equals AbsListView.OnScrollListener.SCROLL_STATE_IDLE, so
     * the idle check in DisapearThread passes.
     */
    private int scrollState;

    //background
    private ImageView myFriendsBackgroundImage;
    private View myFriendsBackgroundView;
    /**
     * Maps a group key to its contacts in display order: letter groups, then digit groups, then
     * all others, as built by initMyData. The adapter, the side bar, getPositionInKeys and search
     * all read it. It is replaced as a whole and must be followed by notifyDataSetChanged or
     * setAdapter.
     */
    private Map<String, List<ContactsBean>> mDate;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private DisapearThread disapearThread;
    /**
     * True while the full grouped list is shown and false while search results are shown;
     * ChangeNickName uses it to pick the adapter to refresh.
     */
    private boolean mState;
    public static final int REFRESH_MY_FRIEND_LIST = 1;
    public static final int REFRESH_IS_FRIEND = 2;
    public static final int REFRESH_TEAM_LIST = 3;
    public static final int REFRESH_DELETE_FRIEND = 4;
    private View mPromptView;// 无好友提示
    /**
     * The last successful server reply. initMyData(1) and dealResult build the groups from this
     * list, not from the database.
     */
    private List<MyFriendListResp> myFriendList;
    private DBManager dbManager;
    private MyHandler<Activity> mMyHandler;
    private int userid;
    /**
     * Set when a delete request is sent and cleared in dealResult, so a second delete cannot start
     * before the first reply arrives.
     */
    private boolean isDel = false;
    /**
     * Id of the friend in the latest delete or close-friend release; both reply paths read this
     * field rather than an id from the reply.
     */
    private int delFriendId;
    /**
     * Guard against overlapping work: pull-to-refresh, delete and close-friend release check it
     * and back off with a loading toast.
     */
    private boolean isLoading = false;

    /**
     * The row last opened by a tap in either adapter; ChangeNickName renames it when the profile
     * screen returns a remark.
     */
    private ContactsBean mClickBean;
    /**
     * The contact being deleted; the remove methods of both adapters act on it once the delete
     * reply reports success.
     */
    private ContactsBean deleBean;
    private String resultRemarkName;
    /**
     * Rebuilt on each tap of the plus icon; its item listener dismisses it after launching a
     * screen.
     */
    private FriendManagePopWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        dbManager = DBManager.getInstance(this);

        // Order matters. initView finds mLView and creates mMyHandler and the overlay before
        // initData starts the fetch whose reply uses them. The background calls below need the two
        // background views found in initView.
        init();
        initView();
        initData();
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, myFriendsBackgroundView, myFriendsBackgroundImage);
        // The observer is bound to this activity's lifecycle, so background changes are applied
        // only while it is alive; null configs are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, healthBackgroundConfig -> {
            if (healthBackgroundConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig,
                        myFriendsBackgroundView,
                        myFriendsBackgroundImage);
            }
        });
    }

    /**
     * Removes the overlay that initOverLay added straight to the WindowManager. That view is not
     * part of the activity layout and stays attached unless it is removed here, before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(txtOverlay);
        super.onDestroy();
    }

    /**
     * Makes the status bar transparent and sizes the tv_status_bar spacer to the status bar
     * height, so the top bar sits below it. The cast requires the spacer's parent to be a
     * LinearLayout.
     */
    private void init() {
        //将沉浸式状体栏放转为透明状态
        StatusBarCompat.compat(this, 0);
        //获取状态栏上方需要设置的View
        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        //设置宽高
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Wires the top bar, the pull-to-refresh list, the letter side bar, the overlay and the search
     * box. isLoading is set true here and is reset by initData right after the first request
     * starts.
     */
    private void initView() {
        myFriendsBackgroundView = findViewById(R.id.my_friends_background_view);
        myFriendsBackgroundImage = (ImageView) findViewById(R.id.my_friends_background_image);
        isLoading = true;
        disapearThread = new DisapearThread();
        // The activity is both the context and the DealResult for this handler; delete replies
        // sent through it come back in dealResult.
        mMyHandler = new MyHandler<>(this, this);

        View topbar2 = findViewById(R.id.topbar2);
        TextView tv_center = (TextView) topbar2.findViewById(R.id.tv_center);
        ImageView back = (ImageView) topbar2.findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        ImageView iv_refresh = (ImageView) topbar2.findViewById(R.id.iv_refresh);
        tv_center.setText("好友");
        // Tints the plus icon with the title's text color so both share one color.
        iv_refresh.setColorFilter(tv_center.getCurrentTextColor());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }); //返回
        iv_refresh.setVisibility(View.VISIBLE);
        iv_refresh.setImageResource(R.drawable.icon_message_plus_unpressed);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap. Both items check isFastDoubleClick, so a tap
                // within 800 ms of the last accepted click does nothing and the popup stays open.
                popupWindow = new FriendManagePopWindow(MyFriendsActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.ll_add_friend) {
                            if (!isFastDoubleClick()) {
                                Intent intent = new Intent(MyFriendsActivity.this, FilletAddFriendsActivity.class);
                                startActivity(intent);
                                popupWindow.dismiss();
                            }
                        } else if (v.getId() == R.id.ll_black_list) {
                            if (!isFastDoubleClick()) {
                                Intent intent = new Intent(MyFriendsActivity.this, RemoveBlackListActivity.class);
                                startActivity(intent);
                                popupWindow.dismiss();
                            }
                        }
                    }
                });
                showOfficially();
            }
        });
        mPromptView = findViewById(R.id.noMessage);

        //好友列表
        mLView = (TalkListView) findViewById(R.id.lvContact);
        mLView.setHeaderDividersEnabled(false);
        mLView.setDivider(null);
        // A pull starts a fetch only when none is running. isLoading is later cleared by handler
        // on failure, or by dealResult once the list is rebuilt. The 300 ms delay is posted on
        // mMyHandler.
        mLView.setonRefreshListener(new TalkListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    isLoading = true;
                    // Hides the empty-list prompt; it is shown again only if the new list is
                    // empty.
                    mPromptView.setVisibility(View.GONE);
                    mMyHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getFriendList();
                        }
                    }, 300);
                } else {
                    ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.loading);
                }

            }

            @Override
            public void hide() {

            }
        });

        mOLView = (OwnListView) findViewById(R.id.sideBar);
        // Jumps the list to the first row of the touched letter; nothing happens before the first
        // fetch fills mDate. removeCallbacks first cancels any pending hide, so the 1500 ms delay
        // restarts from the latest touch. For letters with no group, the hide is only posted
        // again.
        mOLView.setOnTouchingLetterChangedListener(new OwnListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mDate == null) return;
                Set<String> keys = mDate.keySet();
                if (keys.contains(s)) {
                    // keys.contains was checked first, so the -1 result of getPositionInKeys
                    // cannot reach setSelection here.
                    int position = getPositionInKeys(keys, s);
                    mLView.setSelection(position);
                    mMyHandler.removeCallbacks(disapearThread);
                    mMyHandler.postDelayed(disapearThread, 1500);
                } else {
                    try {
                        mMyHandler.postDelayed(disapearThread, 1500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        initOverLay();
        initSearchView();
    }

    private void initData() {
        // userid must be read before getFriendList builds the request. isLoading is cleared as
        // soon as the request starts, not when its reply arrives.
        userid = LoginInfoSp.getInstance(this).getUserId();
        getFriendList();
        mState = true;
        isLoading = false;
    }

    /**
     * Dims the activity window to 0.8 alpha while the popup is open and restores 1 on dismiss. The
     * four-argument showAsDropDown with gravity exists only from API 19, so below that nothing is
     * shown.
     */
    private void showOfficially() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
        if (Build.VERSION.SDK_INT >= 19) {
            // Anchored under the plus icon with zero offsets; 5 is the gravity argument, the value
            // of Gravity.RIGHT.
            popupWindow.showAsDropDown($(R.id.iv_refresh), 0, 0, 5);
        }
    }

    /**
     * Always asks for the first 100 friends (start 0, end 100) in every group (fgid -1). The reply
     * arrives on `handler` as task Task.LORRERO_GET_FRIEND_LIST.
     */
    private void getFriendList() {

        MyFriendListReq req = new MyFriendListReq();
        req.setFgid(-1);

        req.setUserid(userid);
        req.setStartnum(0);
        req.setEndnum(100);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("friendListReq", req);

        Task task = new Task(Task.LORRERO_GET_FRIEND_LIST, map);
        // Uses handler, not mMyHandler. The reply therefore goes to the LORRERO_GET_FRIEND_LIST
        // case, which writes the database and then hands a REFRESHFRIENDLIST message to
        // mMyHandler.
        new HttpApi(this, handler, task).start();

    }

    /**
     * Static, so the 800 ms window is shared by every instance of this activity and survives the
     * activity being recreated.
     */
    private static long lastClickTime;

    /**
     * Returns true for a click less than 800 ms after the last accepted click; only accepted
     * clicks move lastClickTime. For clicks at 1000, 1500 and 1900 ms, 1000 is accepted, 1500 is
     * rejected (500 ms), and 1900 is accepted because it is 900 ms after 1000. A gap of zero or
     * less, as after a clock change, counts as accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Inflates the letter bubble into its own application window. FLAG_NOT_FOCUSABLE and
     * FLAG_NOT_TOUCHABLE let key and touch input pass through to the activity below. The bubble
     * starts invisible, and onDestroy must remove it.
     */
    private void initOverLay() {
        txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_contacts_list_position, null);
        txtOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.addView(txtOverlay, lp);
    }

    /**
     * Every text change and the IME search key both run searchFriends, so filtering is live.
     * Clearing the field makes searchFriends start a fresh network fetch.
     */
    private void initSearchView() {

        search_input = (EditTextWithDel) findViewById(R.id.searchname);
        search_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchFriends();
            }
        });

        search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchFriends();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 搜索好友
     */
    private void searchFriends() {
        // trim() makes whitespace-only input count as empty, which restores the full list.
        final String user = search_input.getText().toString().trim();
        if (user != null && !user.equals("")) {
            // Marks search mode before swapping adapters, so ChangeNickName notifies sAdapter
            // instead of mCAdatper.
            mState = false;
            List<ContactsBean> filterResult = getSearchDate(user);
            if (filterResult.size() > 0) {
                sAdapter = new MySearchAdapter(filterResult);
                // The side bar is hidden because its positions come from mDate groups, which the
                // flat search list does not have; pull-to-refresh is turned off as well.
                mLView.setisRefreshable(false);
                mOLView.setVisibility(View.GONE);
                mLView.setVisibility(View.VISIBLE);
                mLView.setAdapter(sAdapter);
            } else {
                ToastUtils.showToastCentre(mActivity, "您搜索的联系人不存在");
                // With no hits the list is hidden, not cleared, and still holds its previous
                // adapter.
                mLView.setVisibility(View.INVISIBLE);
            }
        } else {
            mState = true;
            mLView.setisRefreshable(true);
            mLView.setVisibility(View.VISIBLE);
            mOLView.setVisibility(View.VISIBLE);
            // Leaving search refetches from the server instead of reattaching mCAdatper, so the
            // full list returns only when that reply arrives in handler.
            getFriendList();
        }
    }

    /**
     * 获取首字母位置，不存在时返回-1
     */
    private int getPositionInKeys(Set<String> keys, String s) {
        // Counts from 2, the same shift getView adds before getContancBean maps a row, and adds
        // the size of each earlier group in mDate's key order. With groups A (3 rows) and B (2
        // rows), touching B gives 2 + 3 = 5.
        int position = 0;
        boolean isExist = false;
        Iterator<String> iterator = keys.iterator();
        position = 2;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals(s)) {
                isExist = true;
                break;
            } else {
                position += mDate.get(key).size();
            }
        }
        position = isExist ? position : -1;
        return position;
    }

    /**
     * A contact matches when the upper-cased getPingYin of the query occurs anywhere in the
     * upper-cased getPingYin of its name; the remark is not searched. Results keep mDate's group
     * order and are the same bean objects as in mDate, so edits to them show in both lists.
     * Returns an empty list when mDate is null.
     */
    private List<ContactsBean> getSearchDate(String temp) {
        PingYinUtil.getPingYin(temp).toUpperCase();
        List<ContactsBean> filterResult = new ArrayList<ContactsBean>();
        if (mDate != null) {
            for (String key : mDate.keySet()) {
                for (ContactsBean c : mDate.get(key)) {
                    String name = c.getName();
                    if (PingYinUtil.getPingYin(name).toUpperCase()
                            .contains(PingYinUtil.getPingYin(temp).toUpperCase())) {
                        filterResult.add(c);
                    }
                }
            }
        }
        return filterResult;
    }

    /**
     * num 1 builds from myFriendList, copying each reply into a MyFriendsInfo field by field as
     * handler does. Any other value reads the stored rows for userid. Returns an empty TreeMap
     * when there are no friends.
     */
    public Map<String, List<ContactsBean>> initMyData(int num) {
        // 1-通过网络获取好友列表、  2-数据库获取
        List<MyFriendsInfo> myfriends = null;
        List<MyFriendListResp> response = null;
        if (num == 1) {
            response = myFriendList;
            myfriends = new ArrayList<MyFriendsInfo>();
            if (response != null) {
                for (MyFriendListResp resp : response) {
                    MyFriendsInfo info = new MyFriendsInfo();
                    info.setFriendid(resp.getFriendid());
                    info.setHeadpic(resp.getHeadpic());
                    info.setRate(resp.getRate());
                    info.setUserid(resp.getUserid());
                    info.setFgid(resp.getFgid());
                    info.setFriendname(resp.getFriendname());
                    info.setRemark(resp.getRemarkname());
                    info.setHeadChar(resp.getHeadChar());
                    info.setSex(resp.getSex());
                    info.setCity(resp.getCity());
                    info.setIsnewfriend(resp.getIsnewfriend());
                    info.setAddtime(resp.getAddtime());
                    info.setFriend_hx_id(resp.getFriend_hx_id());
                    info.setChum(resp.isChum() ? 1 : 0);
                    myfriends.add(info);
                }
            }
        } else {
            myfriends = dbManager.queryMyFriendList(userid);
        }
        if (myfriends != null && myfriends.size() > 0) {
            // 对集合进行排序 - 按首字母
            SortedMap<String, List<ContactsBean>> mAlLetter = new TreeMap<String, List<ContactsBean>>();
            SortedMap<String, List<ContactsBean>> mAlNumber = new TreeMap<String, List<ContactsBean>>();
            SortedMap<String, List<ContactsBean>> mAlOther = new TreeMap<String, List<ContactsBean>>();
            for (MyFriendsInfo u : myfriends) {
                ContactsBean clientUser = convertBean(u);
                String name = clientUser.getName();
                if (name == null || "".equals(name)) {
                    if (mAlLetter.containsKey("u")) {
                        mAlLetter.get("u").add(clientUser);
                    } else {
                        List<ContactsBean> mList = new ArrayList<ContactsBean>();
                        mList.add(clientUser);
                        mAlLetter.put("u", mList);
                    }
                } else {
                    // getPinYinHeadChar must return a non-empty string here, since charAt(0)
                    // throws on an empty one.
                    String pinyinName = PingYinUtil.getPinYinHeadChar(name);
                    String selling = "" + pinyinName.toUpperCase().charAt(0);
                    if (selling.matches("[0-9;]+")) {
                        if (mAlNumber.containsKey(selling)) {
                            mAlNumber.get(selling).add(clientUser);
                        } else {
                            List<ContactsBean> mList = new ArrayList<ContactsBean>();
                            mList.add(clientUser);
                            mAlNumber.put(selling, mList);
                        }
                    } else if (selling.matches("[A-Z;]+")) {
                        if (mAlLetter.containsKey(selling)) {
                            mAlLetter.get(selling).add(clientUser);
                        } else {
                            List<ContactsBean> mList = new ArrayList<ContactsBean>();
                            mList.add(clientUser);
                            mAlLetter.put(selling, mList);
                        }
                    } else {
                        if (mAlOther.containsKey(selling)) {
                            mAlOther.get(selling).add(clientUser);
                        } else {
                            List<ContactsBean> mList = new ArrayList<ContactsBean>();
                            mList.add(clientUser);
                            mAlOther.put(selling, mList);
                        }
                    }
                }
            }
            // LinkedHashMap keeps insertion order, so the display order is all letter groups, then
            // digit groups, then the rest, each block sorted by its TreeMap. Keys B, A, u, 7 and 1
            // come out as A, B, u, 1, 7.
            Map<String, List<ContactsBean>> mAll = new LinkedHashMap<String, List<ContactsBean>>();
            mAll.putAll(mAlLetter);
            mAll.putAll(mAlNumber);
            mAll.putAll(mAlOther);
            return mAll;
        } else {
            return new TreeMap<String, List<ContactsBean>>();
        }
    }

    /**
     * The type is always "friend", which the click and long-press handlers test for. Both name and
     * fname take the friend name, while the remark stays separate and initFriend prefers it for
     * display.
     */
    private ContactsBean convertBean(MyFriendsInfo info) {
        ContactsBean clientUser = new ContactsBean();
        clientUser.setType("friend");
        clientUser.setId(info.getFriendid());
        clientUser.setRemark(info.getRemark());
        clientUser.setName(info.getFriendname());
        clientUser.setHeadpic(info.getHeadpic());
        clientUser.setRate(getRate(info.getRate()));
        clientUser.setSex(info.getSex());
        clientUser.setCity(info.getCity());
        clientUser.setFname(info.getFriendname());
        clientUser.setAddtime(info.getAddtime());
        clientUser.setIsnewfriend(info.getIsnewfriend());
        clientUser.setFriend_hx_id(info.getFriend_hx_id());
        clientUser.setChum(info.getChum());
        return clientUser;
    }

    /**
     * null or the text "null" counts as 0. "∞" gives "--%", and so does a numeric "-1", because it
     * yields the same d. Other values go through Double.valueOf, which throws
     * NumberFormatException on non-numeric text. They are then scaled by NumberOperation.mul(d,
     * 100, 2) before "%" is appended; for example, "0.5" is passed as mul(0.5, 100, 2).
     */
    private String getRate(String rate) {
        double d = 0;
        if (rate == null || "null".equals(rate))
            rate = "0";
        if (rate.equals("∞")) {
            d = -1;
        } else {
            d = Double.valueOf(rate);
        }
        return d == -1 ? "--%" : NumberOperation.mul(d, 100, 2) + "%";
    }

    /**
     * 显示字母所在位置消失的线程
     */
    private class DisapearThread implements Runnable {
        /**
         * Posted with a 1500 ms delay by the side bar listener; it hides the letter overlay only
         * when scrollState is idle.
         */
        @Override
        public void run() {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                txtOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 好友列表
     */
    @SuppressWarnings("null")
    private class MyContactsAdatper extends BaseAdapter implements View.OnLongClickListener, View.OnClickListener, IRemoveBehave {
        SelectDialog mSelectDialog;

        /**
         * Reads mDate directly on every call instead of holding a copy, so replacing mDate and
         * then calling notifyDataSetChanged or setAdapter is enough to redraw it; initCount does
         * nothing.
         */
        public MyContactsAdatper() {
            initCount();
        }

        private void initCount() {
        }

        /**
         * @return 是否分组首项，数据对象bean，首字母，是否分组末项；找不到时为null
         */
        private Object[] getContancBean(int position) {
            // getView adds 2 and this method subtracts 1, so position becomes the adapter row + 1,
            // which is matched to a group by summing group sizes in mDate's order. With groups A
            // (3) and B (2), row 3 gives position 4, which exceeds A's count of 3, so num becomes
            // 3. B's running count of 5 covers it, and index = 4 - 3 - 1 = 0, the first B row,
            // marked as a group start. Row 4 gives index 1, B's last row, marked as its end.
            Set<String> mIT = mDate.keySet();
            int count = 0;
            int num = 0;
            position = position - 1;
            boolean isBegin = false;
            boolean isEnd = false;
            Object[] obj = new Object[4];
            ContactsBean contactsBean = null;
            for (String key : mIT) {
                count = count + mDate.get(key).size();
                if (position <= count) {
                    int index = position - num - 1;
                    isBegin = position == 1 || index == 0;
                    isEnd = index == mDate.get(key).size() - 1;
                    contactsBean = mDate.get(key).get(index);
                    obj[0] = isBegin;
                    obj[1] = contactsBean;
                    obj[2] = key;
                    obj[3] = isEnd;
                    return obj;
                }
                num = count;
            }
            return null;
        }

        @Override
        public int getCount() {
            // The total number of rows across all groups. There are no separate header rows,
            // because initFriend draws each group's letter inside its first row.
            int mCount = 0;
            if (mDate == null || mDate.size() == 0) return 0;
            for (String title : mDate.keySet()) {
                mCount = mCount + mDate.get(title).size();
            }
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            // Returns a whole group list only when position equals the group's 1-based ordinal
            // plus 2, and null for every other position; it never returns one contact per row.
            int num = 0;
            for (String title : mDate.keySet()) {
                num = num + 1;
                // 加2将位置匹配上
                if ((num + 2) == position) {
                    return mDate.get(title);
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Recycles rows through viewHolder. The row's click listeners are this adapter, which
         * finds the row's bean through the tag initFriend sets on vip_friend_letter.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 位置偏移2，与getContancBean中的计算对应
            position = position + 2;
            viewHolder hold;
            if (convertView == null) {
                convertView = View.inflate(MyFriendsActivity.this, R.layout.layout_new_contacts_item_body, null);
                hold = new viewHolder();
                hold.vip_friend_logo = (CircleImageView) convertView.findViewById(R.id.vip_friend_item_logo);
                hold.vip_friend_item_teamactivelogo = (ImageView) convertView.findViewById(R.id.vip_friend_item_teamactivelogo);
                hold.vip_friend_letter = (TextView) convertView.findViewById(R.id.vip_friend_letter);
                hold.vip_friend_name = (TextView) convertView.findViewById(R.id.vip_friend_item_name);
                hold.vip_friend_item_new = (ImageView) convertView.findViewById(R.id.vip_friend_item_new);
                hold.iv_chum = (ImageView) convertView.findViewById(R.id.iv_chum);
                hold.item_line = convertView.findViewById(R.id.lorrero_new_contacts_item_line);
                hold.vip_friend_rl_item_2 = (LinearLayout) convertView.findViewById(R.id.vip_friend_rl_item_2);
                convertView.setTag(hold);
            } else {
                hold = (viewHolder) convertView.getTag();
            }
            initFriend(hold, position);
            convertView.setOnClickListener(this);
            convertView.setOnLongClickListener(this);
            return convertView;
        }

        /**
         * The letter header shows only on a group's first row. The card background follows the
         * row's place in its group: a one-row group gets the single card with no divider, the
         * first row the top piece, the last row the bottom piece with no divider, and other rows
         * the middle piece. A non-empty remark replaces the name.
         */
        private void initFriend(viewHolder viewHolder, int position) {
            Object[] object = getContancBean(position);
            if (object == null) return;
            ContactsBean contactsBean = (ContactsBean) object[1];
            boolean isBegin = (Boolean) object[0];
            boolean isEnd = (Boolean) object[3];
            // The bean is tagged on the letter view even when that view is GONE, because onClick
            // and onLongClick read it from there.
            viewHolder.vip_friend_letter.setTag(contactsBean);
            if (isBegin) {
                viewHolder.vip_friend_letter.setVisibility(View.VISIBLE);
                viewHolder.vip_friend_letter.setText((String) object[2]);
            } else {
                viewHolder.vip_friend_letter.setVisibility(View.GONE);
            }

            if (isBegin && isEnd) {
                viewHolder.vip_friend_rl_item_2.setBackgroundResource(R.drawable.glass_card_bg_2);
                viewHolder.item_line.setVisibility(View.GONE);
            } else if (isBegin) {
                viewHolder.vip_friend_rl_item_2.setBackgroundResource(R.drawable.glass_card_bg_top);
                viewHolder.item_line.setVisibility(View.VISIBLE);
            } else if (isEnd) {
                viewHolder.vip_friend_rl_item_2.setBackgroundResource(R.drawable.glass_card_bg_bottom);
                viewHolder.item_line.setVisibility(View.GONE);
            } else {
                viewHolder.vip_friend_rl_item_2.setBackgroundResource(R.drawable.glass_card_bg_middle);
                viewHolder.item_line.setVisibility(View.VISIBLE);
            }

            if (contactsBean.getIsnewfriend() == 1) {
                viewHolder.vip_friend_item_new.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vip_friend_item_new.setVisibility(View.GONE);
            }

            if (contactsBean.getRemark() != null && !"".equals(contactsBean.getRemark())) {
                viewHolder.vip_friend_name.setText(contactsBean.getRemark());
            } else {
                viewHolder.vip_friend_name.setText(contactsBean.getName());// 名字
            }
            viewHolder.vip_friend_item_teamactivelogo.setVisibility(View.GONE);// 活跃标示
            viewHolder.vip_friend_logo.setVisibility(View.VISIBLE);// 头像
            GlideUtils.displayCustomIcon(mActivity, viewHolder.vip_friend_logo, contactsBean.getHeadpic(), R.drawable.icon_default_head);
            viewHolder.vip_friend_logo.setTag(contactsBean.getHeadpic());

            if (contactsBean.getChum() == 1) {
                viewHolder.iv_chum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_chum.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so the row click does not also fire.
            final ContactsBean bean = (ContactsBean) v.findViewById(R.id.vip_friend_letter).getTag();
            // Only "friend" rows get the menu. setItem3 releases the close-friend tie when chum is
            // 1 and nothing is loading. setItem2 opens the profile with plain startActivity, so a
            // remark changed there never reaches onActivityResult. setItem1 deletes the friend
            // when nothing is loading and no delete is pending.
            if ("friend".equals(bean.getType())) {
                // 长按事件
                isChum = bean.getChum() == 1 && !"".equals(bean.getChum());
                mSelectDialog1 = new SelectDialog(MyFriendsActivity.this, isChum);
                mSelectDialog1.show();
                mSelectDialog1.setCanceledOnTouchOutside(true);
                mSelectDialog1.setOnOtemListener(new SelectDialog.ItemListener() {
                    @Override
                    public void setItem3() {
                        mSelectDialog1.dismiss();
                        if (bean.getChum() == 1) {
                            mSelectDialog1.dismiss();
                            if (isLoading) {
                                ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.loading);
                                return;
                            }
                            // Set before the request, because the RELIEVE_FRIEND success branch in
                            // handler uses this id to find the stored row.
                            delFriendId = bean.getId();
                            deleteChumFriend(userid, delFriendId);
                        } else {
                            ToastUtils.showToastCentre(MyFriendsActivity.this, "你们还不是密友");
                        }
                    }

                    @Override
                    public void setItem2() {
                        mSelectDialog1.dismiss();
                        Intent it = new Intent(MyFriendsActivity.this, PersonalMaterialActivity.class);
                        it.putExtra("userid", bean.getId());
                        it.putExtra("remark", bean.getRemark());
                        it.putExtra("nickname", bean.getName());
                        it.putExtra("fname", bean.getFname());
                        it.putExtra("headpic", bean.getHeadpic());
                        it.putExtra("isFriend", "yes");
                        it.putExtra("sex", bean.getSex());
                        it.putExtra("city", bean.getCity());
                        it.putExtra("friend_hx_id", bean.getFriend_hx_id());
                        it.putExtra("fromActivity", "MyFriend");
                        startActivity(it);
                    }

                    @Override
                    public void setItem1() {
                        mSelectDialog1.dismiss();
                        if (isLoading) {
                            ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.loading);
                            return;
                        }
                        if (!isDel) {
                            // deleBean, isDel and delFriendId are all set before the request.
                            // dealResult reads deleBean and delFriendId and resets isDel whatever
                            // the outcome.
                            deleBean = bean;
                            isDel = true;
                            delFriendId = bean.getId();
                            addDeleteTask(userid, delFriendId);
                        }
                    }

                });
            }
            return true;
        }

        /**
         * Opens the profile with request code 6; onActivityResult reacts to result code 6 carrying
         * remark_name. A new-friend badge is cleared in three places at once: the view, the bean
         * and the stored row.
         */
        @Override
        public void onClick(View v) {
            ContactsBean bean = (ContactsBean) v.findViewById(R.id.vip_friend_letter).getTag();
            if ("friend".equals(bean.getType())) {
                // 点击事件
                Intent it = new Intent(MyFriendsActivity.this, PersonalMaterialActivity.class);
                mClickBean = bean;
                if (bean.getIsnewfriend() == 1) {
                    v.findViewById(R.id.vip_friend_item_new).setVisibility(View.GONE);
                    bean.setIsnewfriend(0);

                    // Expects the row that handler stored for this friend during the fetch.
                    MyFriendsInfo info = dbManager.queryMyFriendInfo(userid, bean.getId());
                    info.setIsnewfriend(0);
                    dbManager.updateMyFriendInfo(info);

                    notifyDataSetChanged();
                }
                it.putExtra("remark", bean.getRemark());
                it.putExtra("userid", bean.getId());
                it.putExtra("nickname", bean.getName());
                it.putExtra("fname", bean.getFname());
                it.putExtra("headpic", bean.getHeadpic());
                it.putExtra("isFriend", "yes");
                it.putExtra("sex", bean.getSex());
                it.putExtra("city", bean.getCity());
                it.putExtra("friend_hx_id", bean.getFriend_hx_id());
                it.putExtra("chum", bean.getChum());
                it.putExtra("fromActivity", "MyFriend");
                startActivityForResult(it, 6);
            }
        }

        /**
         * Removes deleBean, not its argument; dealResult passes deleBean, so both are the same
         * object. Only the first group holding it changes, and List.contains and remove let
         * ContactsBean's equals decide the match. An emptied group stays in mDate as a key with no
         * rows.
         */
        @Override
        public void remove(ContactsBean bean) {
            for (String key : mDate.keySet()) {
                if (mDate.get(key).contains(deleBean)) {
                    mDate.get(key).remove(deleBean);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public class viewHolder {
            ImageView vip_friend_item_new;
            ImageView iv_chum;
            CircleImageView vip_friend_logo;
            ImageView vip_friend_item_teamactivelogo;
            LinearLayout vip_friend_rl_item_2;
            TextView vip_friend_letter;
            TextView vip_friend_name;
            View item_line;
        }
    }

    boolean isChum;

    /**
     * 搜索结果适配器
     */
    private class MySearchAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener, IRemoveBehave {
        /**
         * The filtered list from getSearchDate. Removing from it leaves mDate unchanged;
         * dealResult also calls mCAdatper.remove when the list's wrapper holds this adapter.
         */
        private List<ContactsBean> mSDate;
        SelectDialog mSelectDialog;
        boolean isSearchChum;

        public MySearchAdapter(List<ContactsBean> mSDate) {
            this.mSDate = mSDate;
        }

        @Override
        public int getCount() {
            return mSDate.size();
        }

        @Override
        public Object getItem(int position) {
            return mSDate.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Shows the name only, unlike initFriend, which prefers the remark. The bean is tagged
            // on item_name, and the listeners sit on the parent layout, which finds it there.
            SearchHolder hold;
            if (convertView == null) {
                convertView = View.inflate(MyFriendsActivity.this, R.layout.layout_search_contacts_item_body, null);
                hold = new SearchHolder();
                hold.parent = (LinearLayout) convertView.findViewById(R.id.search_item_parent);
                hold.item_name = (TextView) convertView.findViewById(R.id.search_item_name);
                hold.item_head = (ImageView) convertView.findViewById(R.id.search_item_logo);
                hold.item_chum = (ImageView) convertView.findViewById(R.id.search_iv_chum);
                convertView.setTag(hold);
            } else {
                hold = (SearchHolder) convertView.getTag();
            }
            ContactsBean bean = mSDate.get(position);
            hold.item_head.setTag(bean.getHeadpic());
            GlideUtils.displayCustomIcon(mActivity, hold.item_head, bean.getHeadpic(), R.drawable.icon_default_head);
            hold.item_name.setText(bean.getName());
            if (bean.getChum() == 1) {
                hold.item_chum.setVisibility(View.VISIBLE);
            } else {
                hold.item_chum.setVisibility(View.GONE);
            }
            hold.item_name.setTag(bean);
            hold.parent.setOnClickListener(this);
            hold.parent.setOnLongClickListener(this);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The same profile launch as the grouped list, with request code 6, but the new-friend
            // badge is not cleared here.
            ContactsBean bean = (ContactsBean) v.findViewById(R.id.search_item_name).getTag();
            mClickBean = bean;
            Intent it = new Intent(MyFriendsActivity.this, PersonalMaterialActivity.class);
            it.putExtra("userid", bean.getId());
            it.putExtra("nickname", bean.getName());
            it.putExtra("fname", bean.getFname());
            it.putExtra("headpic", bean.getHeadpic());
            it.putExtra("isFriend", "yes");
            it.putExtra("sex", bean.getSex());
            it.putExtra("city", bean.getCity());
            it.putExtra("chum", bean.getChum());
            it.putExtra("remark", bean.getRemark());
            it.putExtra("friend_hx_id", bean.getFriend_hx_id());
            it.putExtra("fromActivity", "MyFriend");
            startActivityForResult(it, 6);
        }

        @Override
        public boolean onLongClick(View v) {
            // Offers the same three menu actions as the grouped list. Here setItem2 starts the
            // profile for a result with request code 2399; onActivityResult looks only at the
            // result code.
            final ContactsBean bean = (ContactsBean) v.findViewById(R.id.search_item_name).getTag();
            isSearchChum = bean.getChum() == 1 && !"".equals(bean.getChum());
            mSelectDialog = new SelectDialog(MyFriendsActivity.this, isSearchChum);
            mSelectDialog.show();
            mSelectDialog.setCanceledOnTouchOutside(true);
            mSelectDialog.setOnOtemListener(new SelectDialog.ItemListener() {
                @Override
                public void setItem3() {
                    mSelectDialog.dismiss();
                    if (bean.getChum() == 1) {
                        mSelectDialog.dismiss();
                        if (isLoading) {
                            ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.loading);
                            return;
                        }
                        delFriendId = bean.getId();
                        deleteChumFriend(userid, delFriendId);
                    } else {
                        ToastUtils.showToastCentre(MyFriendsActivity.this, "你们还不是密友");
                    }
                }

                @Override
                public void setItem2() {
                    mSelectDialog.dismiss();
                    Intent it = new Intent(MyFriendsActivity.this, PersonalMaterialActivity.class);
                    it.putExtra("userid", bean.getId());
                    it.putExtra("nickname", bean.getName());
                    it.putExtra("fname", bean.getFname());
                    it.putExtra("headpic", bean.getHeadpic());
                    it.putExtra("isFriend", "yes");
                    it.putExtra("sex", bean.getSex());
                    it.putExtra("city", bean.getCity());
                    it.putExtra("friend_hx_id", bean.getFriend_hx_id());
                    it.putExtra("fromActivity", "MyFriend");
                    startActivityForResult(it, 2399);
                }

                @Override
                public void setItem1() {
                    mSelectDialog.dismiss();
                    if (isLoading) {
                        ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.loading);
                        return;
                    }
                    if (!isDel) {
                        deleBean = bean;
                        isDel = true;
                        delFriendId = bean.getId();
                        addDeleteTask(userid, delFriendId);
                    }
                }
            });
            return true;
        }

        @Override
        public void remove(ContactsBean bean) {
            // Unlike the grouped adapter, this uses its argument.
            mSDate.remove(bean);
            notifyDataSetChanged();
        }

        public class SearchHolder {
            LinearLayout parent;
            ImageView item_head;
            ImageView item_chum;
            TextView item_name;
        }
    }

    SelectDialog mSelectDialog1;

    /**
     * Both fields double as Task ids given to HttpApi and as the msg.what values dealResult
     * compares, so every sender and dealResult must use the same field.
     */
    private int REFRESHFRIENDLIST = 12;//刷新好友列表
    private int DELETFRIENDLIST = 41;//删除好友列表（放入黑名单）

    /**
     * REFRESHFRIENDLIST rebuilds mDate from myFriendList, ends the pull animation and reattaches
     * mCAdatper; setAdapter makes the list redraw from scratch. DELETFRIENDLIST expects a Boolean
     * in msg.obj telling whether the server accepted the delete.
     */
    @Override
    public void dealResult(Message msg, boolean isSucess) {
        if (REFRESHFRIENDLIST == msg.what) {
            mDate = initMyData(1);
            mLView.onRefreshComplete();
            mLView.setAdapter(mCAdatper);
            if (mDate.size() <= 0) {
                mPromptView.setVisibility(View.VISIBLE);
            }
            // isLoading is cleared here, or by the handler above when the load fails, which
            // releases the guard set by pull-to-refresh and by the delete and close-friend actions.
            isLoading = false;
        } else if (DELETFRIENDLIST == msg.what) {
            if (true == (Boolean) msg.obj) {
                // On success the friend is purged locally in this order: blacklist entry, friend
                // row, then chat messages between userid and delFriendId.
                dbManager.deleteBlackFriend(delFriendId);  //在黑名单删除该好友

                //更新好友列表(更新数据库与列表)
                MyFriendsInfo info = dbManager.queryMyFriendInfo(delFriendId);
                dbManager.deleteMyFriendInfo(info);
                //删除好友聊天消息
                dbManager.deleteMsgInfo(userid, delFriendId);
                ToastUtils.showToastCentre(this, R.string.delete_success);
                // ListView wraps its adapter in a HeaderViewListAdapter when it has header or
                // footer views, so both the bare and the wrapped case are tried. When the wrapped
                // adapter is the search adapter, mCAdatper is updated too, so the grouped list
                // drops the contact as well.
                ListAdapter adapter = mLView.getAdapter();
                if (adapter instanceof IRemoveBehave) {
                    ((IRemoveBehave) adapter).remove(deleBean);
                }
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                    if (adapter instanceof IRemoveBehave) {
                        ((IRemoveBehave) adapter).remove(deleBean);

                        if (!adapter.equals(mCAdatper) && mCAdatper != null) {
                            mCAdatper.remove(deleBean);
                        }
                    }
                }
            } else if (!(Boolean) msg.obj) {
                ToastUtils.showToastCentre(this, R.string.delete_fail);
            }
            // Reset on success and on failure alike, so the next delete can start.
            isDel = false;
        }
    }

    /**
     * Sends the same request as getFriendList plus a fromActivity entry, but as task
     * REFRESHFRIENDLIST through mMyHandler. dealResult then rebuilds from myFriendList instead of
     * from this reply, and the database writes in handler are skipped.
     */
    private void getDateFromNetwork() {
        MyFriendListReq req = new MyFriendListReq();
        req.setFgid(-1);
        req.setUserid(userid);
        req.setStartnum(0);
        req.setEndnum(100);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("friendListReq", req);
        map.put("fromActivity", "ContactsMainActivity");
        Task task = new Task(REFRESHFRIENDLIST, map);
        new HttpApi(this, mMyHandler, task).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any child that returns result 6 with
        // data is treated as a remark change. The new name is kept in resultRemarkName and applied
        // by ChangeNickName.
        if (6 == resultCode && data != null) {
            // 修改备注名
            String rname = data.getStringExtra("remark_name");
            resultRemarkName = rname;
            ChangeNickName(rname);
        }
    }

    private void ChangeNickName(String rname) {
        // Empty names are ignored. mDate is reread from the database first; then mClickBean, set
        // by the last row tap, gets the new name, and the adapter matching mState is notified.
        // mCAdatper must exist when mState is true, and sAdapter when it is false.
        if (rname == null || "".equals(rname))
            return;
        mDate = initMyData(2);
        mClickBean.setName(rname);
        if (mState) {
            mCAdatper.notifyDataSetChanged();
        } else {
            sAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Main-thread handler given to HttpApi for the list fetch and the close-friend release. arg1
     * carries the outcome: 1 for success, -100 for the network-error text and -1 for the
     * server-error text. In the fetch case, both failures end the pull animation and clear
     * isLoading.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case Task.LORRERO_GET_FRIEND_LIST:
                    if (msg.arg1 == -100) {
                        ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.lorrero_network_error);
                        mLView.onRefreshComplete();
                        isLoading = false;
                    } else if (msg.arg1 == 1) {
                        // Kept in a field because initMyData(1) and dealResult read the list from
                        // here.
                        myFriendList = (List<MyFriendListResp>) msg.obj;
                        //开始写数据库
                        if (myFriendList != null && !myFriendList.equals("")) {
                            // When stored rows exist, each friend not yet stored is inserted,
                            // flagged as new and given the current time as addtime. A friend
                            // already stored has only its chum flag updated, so its other changed
                            // fields are not written. With no stored rows, every friend is
                            // inserted as sent, so a first load flags none as new here.
                            if (dbManager.queryMyFriendList(userid).size() > 0) {
                                for (int index = 0; index < myFriendList.size(); index++) {
                                    MyFriendListResp response = myFriendList.get(index);
                                    MyFriendsInfo info = dbManager.queryMyFriendInfo(userid, response.getFriendid());
                                    if (info == null) {
                                        MyFriendsInfo info1 = new MyFriendsInfo();

                                        info1.setFriendid(response.getFriendid());
                                        info1.setHeadpic(response.getHeadpic());
                                        info1.setRate(response.getRate());
                                        info1.setUserid(response.getUserid());
                                        info1.setFgid(response.getFgid());
                                        info1.setFriendname(response.getFriendname());
                                        info1.setRemark(response.getRemarkname());
                                        info1.setHeadChar(response.getHeadChar());
                                        info1.setSex(response.getSex());
                                        info1.setCity(response.getCity());
                                        info1.setIsnewfriend(response.getIsnewfriend());
                                        info1.setAddtime(response.getAddtime());
                                        info1.setFriend_hx_id(response.getFriend_hx_id());
                                        info1.setChum(response.isChum() ? 1 : 0);
                                        info1.setIsnewfriend(1);
                                        info1.setAddtime(String.valueOf(new Date().getTime()));
                                        dbManager.insertMyFriendInfo(info1);
                                    } else {
                                        info.setChum(response.isChum() ? 1 : 0);
                                        dbManager.updateMyFriendInfo(info);
                                    }
                                }
                            } else {
                                for (MyFriendListResp response : myFriendList) {

                                    MyFriendsInfo info = new MyFriendsInfo();
                                    info.setFriendid(response.getFriendid());
                                    info.setHeadpic(response.getHeadpic());
                                    info.setRate(response.getRate());
                                    info.setUserid(response.getUserid());
                                    info.setFgid(response.getFgid());
                                    info.setFriendname(response.getFriendname());
                                    info.setRemark(response.getRemarkname());
                                    info.setHeadChar(response.getHeadChar());
                                    info.setSex(response.getSex());
                                    info.setCity(response.getCity());
                                    info.setIsnewfriend(response.getIsnewfriend());
                                    info.setAddtime(response.getAddtime());
                                    info.setFriend_hx_id(response.getFriend_hx_id());
                                    info.setChum(response.isChum() ? 1 : 0);
                                    dbManager.insertMyFriendInfo(info);
                                }
                            }

                            // The list drawn here is built from the reply via initMyData(1), not
                            // from the rows just written. The new-friend flags forced above show
                            // only if the server sent them too.
                            mDate = initMyData(1);
                            mCAdatper = new MyContactsAdatper();
                            mLView.setAdapter(mCAdatper);
                            if (mDate.size() <= 0) {
                                mPromptView.setVisibility(View.VISIBLE);
                            }
                        }

                        //刷新列表
                        //如果数据库中有此人不重新插入，只更新ischum字段
                        android.os.Message message = new android.os.Message();
                        // Calling handleMessage directly runs mMyHandler's handling at once,
                        // before this case returns, instead of queueing it. dealResult then
                        // rebuilds mDate again and clears isLoading.
                        message.what = REFRESHFRIENDLIST;
                        mMyHandler.handleMessage(message);

                    } else if (msg.arg1 == -1) {
                        ToastUtils.showToastCentre(MyFriendsActivity.this, R.string.lorrero_server_error);
                        mLView.onRefreshComplete();
                        isLoading = false;
                    }
                    break;


                // A reply body of "0000" is treated as success: the stored row for delFriendId
                // gets chum 0, mDate is reread from the database, and mCAdatper is redrawn. A null
                // or empty body returns with no message. Unlike the fetch case, nothing here
                // touches isLoading.
                case Task.RELIEVE_FRIEND:
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(MyFriendsActivity.this, "网络不可用");
                    } else if (msg.arg1 == 1) {

                        SimpleHUD.dismiss();
                        String response = (String) msg.obj;
                        if (response == null || "".equals(response)) {
                            return;
                        }
                        if ("0000".equals(response)) {
                            ToastUtils.showToastCentre(MyFriendsActivity.this, "解除密友成功!");
                            MyFriendsInfo info = dbManager.queryMyFriendInfo(delFriendId);
                            info.setChum(0);
                            dbManager.updateMyFriendInfo(info);
                            mDate = initMyData(2);
                            mCAdatper.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToastCentre(MyFriendsActivity.this, "解除密友失败!");
                        }

                    } else if (msg.arg1 == -1) {
                        SimpleHUD.showErrorMessage(MyFriendsActivity.this, "网络不给力~");
                    }
                    break;
            }
        }

    };

    /**
     * 密友删除任务
     */
    private void deleteChumFriend(int userId, int delFriendId) {
        // Sends userid and fid as plain map entries for Task.RELIEVE_FRIEND. The reply comes to
        // handler, which reads delFriendId, so callers set that field first.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userId);
        map.put("fid", delFriendId);
        Task task = new Task(Task.RELIEVE_FRIEND, map);
        HttpApi httpapi = new HttpApi(MyFriendsActivity.this, handler, task);
        httpapi.start();
    }

    /**
     * 删除任务
     */
    private void addDeleteTask(int userId, int delFriendId) {
        // Wraps both ids in a DeleteFriendReq under "deletereq" and sends it as task
        // DELETFRIENDLIST through mMyHandler, whose result is handled in dealResult. Callers set
        // deleBean, delFriendId and isDel first.
        Map<String, Object> map = new HashMap<String, Object>();
        DeleteFriendReq req = new DeleteFriendReq();
        req.setFuserid(delFriendId);
        req.setUserid(userId);
        map.put("deletereq", req);
        map.put("fromActivity", "MyFriend");
        Task task = new Task(DELETFRIENDLIST, map);
        new HttpApi(this, mMyHandler, task).start();
    }

    /**
     * Lets dealResult drop the deleted contact from whichever adapter the list holds without
     * knowing its class; both adapters implement it.
     */
    interface IRemoveBehave {
        void remove(ContactsBean bean);
    }

}

/*
 * Searches users by the nickname typed in the search field and shows the matches 50 at a time in a
 * list with a loading footer. A search key press resets paging and sends the first request through
 * HttpApi, and the reply comes back on mHandler, which passes it to refresh to append rows or end
 * paging. Scrolling to the footer while idle asks for the next page. pageNo, maxNo, isLoadMore and
 * isNeedLoad are shared by these steps to keep to one request at a time and to drop replies for an
 * earlier page. Tapping a row opens the profile screen with flags taken from the local friend
 * table, and touching outside the field hides the keyboard.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
  * 通过输入名字来搜索用户
*/
public class SearchNameActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Value of the first refresh argument that selects the branch for showing a search reply.
     */
    public static final int REFRESH_SERACH_RESULT = 1;

    public static final int REFRESH_IS_FRIEND = 2;

    private ListView lTeamListView;

    private EditTextWithDel eSearchName;

    private DBManager dbManager;

    /**
     * The adapter is given this same list object, so rows added here are shown once the adapter is
     * notified.
     */
    private List<SearchUser> listResult = new ArrayList<>();

    private SearchAdapter listItemAdapter;

    /**
     * This field, friendId, headImage and userid are set from the tapped row just before the
     * profile screen is started.
     */
    private String nickname;

    private int friendId;

    private String headImage;

    private int userid;

    /**
     * Footer row that holds tv_msg and the loading spinner; it is removed from the list once the
     * last page has arrived.
     */
    private LinearLayout list_footer;

    private TextView tv_msg;

    private LinearLayout loading;

    /**
     * Zero-based page index; the start offset sent is pageNo * maxNo, so page 2 starts at 100.
     */
    private int pageNo = 0;

    /**
     * Page size, sent as the third argument of every request and reset to 50 on each new search.
     */
    private int maxNo = 50;

    /**
     * One past the position of the last visible row, footer included, as last reported by
     * onScroll.
     */
    private int visibleLastIndex = 0;

    /**
     * Cleared when a page request is sent and set again when its reply or an empty-input rejection
     * arrives, so only one page loads at a time.
     */
    private boolean isLoadMore = true;

    /**
     * True while more pages may exist and the footer is attached to the list.
     */
    private boolean isNeedLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search_name);
        // Used when a row is tapped, to look up whether that user is already a friend.
        dbManager = DBManager.getInstance(this);
        init();
        initView();
    }

    /**
     * Makes the placeholder view at the top exactly as tall as the system status bar, so the
     * layout starts below it.
     */
    private void init() {
        int height = StatusBarCompat.getStatusBarHeight(this);//获取状态栏高度
        StatusBarCompat.compat(this, 0);
        TextView mTextView = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;// 控件的宽设为充满父布局
        linearParams.height = height;// 控件的高设为状态栏高度
        mTextView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    public void initView() {
        // Inflated without a parent and hidden until the first page of results is shown.
        list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_list_footer, null);
        list_footer.setVisibility(View.GONE);
        tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);

        View mTopBar = findViewById(R.id.topbar2);
        TextView mCenter = (TextView) mTopBar.findViewById(R.id.tv_center);
        mCenter.setText(R.string.search_name);
        ImageView back = (ImageView) mTopBar.findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back resets paging and empties the shared result list before the screen
                // closes.
                pageNo = 0;
                if (listResult.size() > 0) {
                    listResult.clear();
                }
                finish();
            }
        });
        lTeamListView = (ListView) findViewById(R.id.teamlistview);
        eSearchName = (EditTextWithDel) findViewById(R.id.searchname);
        listItemAdapter = new SearchAdapter(this, listResult);

        // The footer is added before the adapter is set, which older platform versions require for
        // footer views.
        lTeamListView.addFooterView(list_footer);
        lTeamListView.setOnScrollListener(this);
        lTeamListView.setAdapter(listItemAdapter);
        // The list stays hidden until a search returns rows.
        lTeamListView.setVisibility(View.GONE);
        eSearchName.setListener(new EditTextWithDel.CallbackListener() {
            @Override
            public void invisibleInputMethod() {
                lTeamListView.setVisibility(View.GONE);
            }
        });
        eSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After paging ended, a change to the text puts the footer back hidden and re-enables
                // loading for the next search.
                if (!isNeedLoad) {
                    list_footer.setVisibility(View.GONE);
                    lTeamListView.addFooterView(list_footer);
                }
                // Every text edit allows paging again, even if the previous search had reached its
                // last page.
                isNeedLoad = true;
                isLoadMore = true;
            }
        });
        eSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    searNerayBayPerson();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Rejects an empty nickname by showing a toast, closing the HUD, putting the footer message
     * back and allowing loading again, without sending anything. Otherwise the query, start offset
     * and page size go into a SearchUser under the key "searchuser", and HttpApi delivers the
     * reply to mHandler.
     */
    private void addTask(String nickname, int startnum, int endnum) {
        if (nickname == null || "".equals(nickname)) {
            ToastUtils.showToastCentre(this, R.string.no_input_search);
            SimpleHUD.dismiss();
            tv_msg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            isLoadMore = true;
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        SearchUser searchUser = new SearchUser();
        searchUser.setNickname(nickname);
        searchUser.setStartnum(startnum);
        searchUser.setEndnum(endnum);
        map.put("searchuser", searchUser);
        // The task code is the same code the handler answers to.
        Task task = new Task(Task.LORRERO_SEARCH_USER_BY_NICKNAME, map);
        HttpApi mHttpApi = new HttpApi(this, mHandler, task);
        mHttpApi.start();

    }

    /**
     * Created on the activity's thread, so replies are handled on the main thread. The result list
     * travels in obj, and arg2 is passed on as the offset that refresh checks.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            switch (mes.what) {
                // The message code matches the task code sent in addTask.
                case Task.LORRERO_SEARCH_USER_BY_NICKNAME:
                    /* 刷新搜索结果 */
                    refresh(REFRESH_SERACH_RESULT, mes.obj, mes.arg2, "");
                    break;
            }
        }
    };

    /**
     * Arguments are the branch code, then the returned list or null, then the start offset of the
     * request as an int.
     */
    public void refresh(Object... param) {
        switch ((Integer) param[0]) {
            /*********** 更新搜索结果 *************/
            case REFRESH_SERACH_RESULT:
                // A reply for an offset other than the page now expected belongs to an earlier
                // search and is ignored.
                if ((int) param[2] != pageNo * maxNo) {
                    break;
                }
                SimpleHUD.dismiss();
                isLoadMore = true;
                List<SearchUser> listtemp = (List<SearchUser>) param[1];
                int startnum = (int) param[2];
                // A start offset of zero marks a new search, so earlier results are dropped before
                // the new page is added, and the footer is put back if paging had ended.
                if (startnum == 0) {
                    listResult.clear();
                    if (!isNeedLoad) {
                        lTeamListView.addFooterView(list_footer);
                        isNeedLoad = true;
                    }
                }
                // With no results for the first page, the list is hidden and the method returns
                // before the footer check runs.
                if (startnum == 0 && listtemp == null) {
                    lTeamListView.setVisibility(View.GONE);
                    tv_msg.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    ToastUtils.showToastCentre(this, "您搜索的用户不存在");
                    return;
                } else if (listtemp != null && !listtemp.isEmpty()) {
                    listResult.addAll(listtemp);
                    lTeamListView.setVisibility(View.VISIBLE);
                    listItemAdapter.refreshListData(listResult);
                    list_footer.setVisibility(View.VISIBLE);
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }
                // A null reply for a later page keeps the rows already shown and tells the user
                // there are no more.
                if (startnum > 0 && listtemp == null) {
                    ToastUtils.showToastCentre(this, "没有更多的用户了");
                    lTeamListView.setVisibility(View.VISIBLE);
                    listItemAdapter.refreshListData(listResult);
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                }

                // Fewer rows than (pageNo + 1) full pages means the last page has arrived. For
                // example, with pageNo 1, 73 rows is less than 100, so paging stops, while 100
                // rows keeps the footer.
                if (listResult.size() < pageNo * maxNo + 50) {
                    isNeedLoad = false;
                    lTeamListView.removeFooterView(list_footer);
                }
                loading.setVisibility(View.GONE);
                listItemAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 按输入的昵称搜索用户
     */
    public void searNerayBayPerson() {
        // Without a network connection, only a message is shown and no loading HUD is opened.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }
        // The HUD is closed in refresh when the matching reply arrives, or in addTask if the input
        // is empty.
        waitingDialog(this, "搜索中...");
        pageNo = 0;
        maxNo = 50;
        String key = eSearchName.getText().toString().trim();
        // The search is always sent; isLoadMore is cleared until the reply arrives, and a page
        // still loading from before is ignored when it answers.
        isLoadMore = false;
        addTask(key, pageNo * maxNo, maxNo);

    }

    /*
     * 滚动时记录最后一个可见项的位置
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Position count up to the last visible row, footer included, compared against the row
        // count in onScrollStateChanged.
        int visible = firstVisibleItem + visibleItemCount;
        visibleLastIndex = visible;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 计算数据项当前的总数
        int itemsLastIndex = listItemAdapter.getCount();

        if (isNeedLoad) {
            itemsLastIndex = itemsLastIndex + 1;// 计算包括加载更多按钮的项最后索引
        }

        // For example, with 50 rows and the footer attached, itemsLastIndex is 51. When the footer
        // at position 50 becomes visible, visibleLastIndex is also 51, so page 1 is requested from
        // offset 50.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && visibleLastIndex == itemsLastIndex && isLoadMore && isNeedLoad) {
            isLoadMore = false;
            pageNo++;

            tv_msg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            String key = eSearchName.getText().toString().trim();
            addTask(key, pageNo * maxNo, maxNo);
            Log.i("LOADMORE", "loading...");
        }

    }

    /**
     * Holds the row's views in the row's tag, so a recycled row does not look them up again.
     */
    class ViewHolder {
        public TextView nickname;

        public CircleImageView headpic;
    }

    // listview适配器
    public class SearchAdapter extends BaseAdapter {
        /**
         * Holds the activity's listResult by reference, not a copy.
         */
        private List<SearchUser> data = new ArrayList<>();

        LayoutInflater inflater;

        public SearchAdapter(Context context, List<SearchUser> data) {
            this.inflater = LayoutInflater.from(context);
            this.data = data;
        }

        /**
         * Invalidating makes the list rebuild all rows, not just rebind them.
         */
        public void refreshListData(List<SearchUser> data) {
            this.data = data;
            notifyDataSetInvalidated();// 强制刷新List
        }


        @Override
        public int getCount() {
            // A null list is shown as an empty list.
            if (data != null) {
                return data.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are their positions, so they do not stay stable when the list is rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_contacts_common, null);
                holder = new ViewHolder();
                holder.headpic = (CircleImageView) convertView.findViewById(R.id.tag);
                holder.nickname = (TextView) convertView.findViewById(R.id.name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nickname.setText(data.get(position).getNickname());
            // A null logo becomes the text "null" here; Glide shows the default head image if the
            // path cannot be loaded.
            String path = String.valueOf(data.get(position).getLogo());
            holder.headpic.setTag(path);
            GlideUtils.displayCustomIcon(mActivity, holder.headpic, path, R.drawable.icon_default_head);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // 获取当前点击的那个条目的昵称
                    nickname = data.get(position).getNickname();
                    friendId = data.get(position).getUserid();
                    headImage = data.get(position).getLogo();
                    userid = LoginInfoSp.getInstance(SearchNameActivity.this).getUserId();
                    //当搜索到自己的时候跳到自己的个人资料编辑页面
                    if (friendId == userid) {
                        Intent intent = new Intent(SearchNameActivity.this, PersonalMaterialActivity.class);
                        intent.putExtra("userid", friendId);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("headpic", headImage);
                        intent.putExtra("isFriend", "myself");
                        intent.putExtra("fromActivity", "SearchNameActivity");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchNameActivity.this, PersonalMaterialActivity.class);
                        // No row in the local friend table means not a friend; otherwise the
                        // stored chum value is passed to the profile screen as an int.
                        MyFriendsInfo item = dbManager.queryMyFriendInfo(friendId);
                        if (item == null) {
                            intent.putExtra("isFriend", "no");
                        } else {
                            intent.putExtra("chum", Integer.valueOf(item.getChum()).intValue());
                            intent.putExtra("isFriend", "yes");
                        }
                        intent.putExtra("userid", friendId);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("headpic", headImage);
                        intent.putExtra("fromActivity", "SearchNameActivity");
                        startActivity(intent);
                    }

                }
            });
            return convertView;
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked. If an EditText has focus and the touch lands outside it, the
        // keyboard is hidden, and the touch is consumed only when that call reports success.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);


    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // The field's bounds are in window coordinates, the same frame as the touch point the
        // activity receives. The comparisons are strict, so a touch exactly on an edge counts as
        // outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param context
     * @param v
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // hideSoftInputFromWindow returns true only if a keyboard was actually hidden, so a touch
        // with no keyboard showing passes through to the views.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }


    public void waitingDialog(Context context, String msg) {
        com.lorrero.dascom.lib_base.widget.SimpleHUD.showLoadingMessage(context, msg, true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Empties the list that the adapter shares before the activity is torn down.
        listResult.clear();
        super.onDestroy();

    }
}

/*
 * Shows a paged list of people near the user's current location, and opens a person's profile when
 * a row is tapped. On start, a Timer polls GPSLocationUtils for coordinates and then requests the
 * first page; if no fix arrives in time, it posts NearFriend_NULL instead. addTask sends each page
 * request through HttpApi. The handler receives the reply, and refresh merges it into mlist, which
 * then triggers a NearFriend_LIST redraw. Scrolling to the footer asks for the next page. pageNo
 * and isLoadMore together keep only one load-more request pending at a time, and the handler rolls
 * pageNo back when a page fails.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.ImageLoader;
import com.lorrero.dascom.lib_base.utils.GPSLocationUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.MyNearbyFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.NearbyFriendResp;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 附近的人
 */
public class FilletNearbyPeopleActivity extends BaseActivity implements AbsListView.OnScrollListener{

    /**
     * Details of the most recently tapped row, copied just before opening that person's profile.
     */
    private String nickname, headpic;
    private int friendid;
    private TextView tv_nomsg;
    /**
     * Coordinates copied from GPSLocationUtils once either one is non-zero; 0/0 counts as "no
     * location yet".
     */
    private double latitude, longitude;


    private Nearbyadapter adapter;
    private LinearLayout list_footer, loading;
    private TextView tv_msg;
    /**
     * Backing list for the adapter. Page 0 replaces its contents, and later pages are appended to
     * it.
     */
    private List<NearbyFriendResp> mlist = new ArrayList<NearbyFriendResp>();
    private FrameLayout tv_no_message;
    /**
     * Position one past the last visible row, including the footer; set by onScroll and read by
     * onScrollStateChanged.
     */
    private int visibleLastIndex = 0;
    private ListView nearby_list;
    /**
     * True while no load-more request is pending. It is cleared when a scroll starts a load and
     * set again in refresh or when the request fails.
     */
    private boolean isLoadMore = true;
    private List<NearbyFriendResp> mynearbyfriend;
    private ImageView refresh;
    /**
     * pageNo is the zero-based page and totalNo the page size, so a request starts at offset
     * pageNo * totalNo, for example page 2 → offset 40.
     */
    private int pageNo = 0, totalNo = 20;
    public final static int REFESH_GETNEARBY_FRIEND = 2;
    /**
     * Message codes handled by handler, alongside the HTTP reply code
     * Task.LORRERO_NEARBY_FRIEND_LIST.
     */
    public final static int NearFriend_LIST = 3;
    public final static int NearFriend_NULL=4;
    public final static int NearFriend_SERVE=5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_people);
        init();
        TextView tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText(R.string.nearby_people);
        // The timer below reads latitude and longitude from this same GPSLocationUtils singleton.
        GPSLocationUtils.getInstance().getCity(mActivity);
        nearby_list = (ListView) findViewById(R.id.nearby_list) ;

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paging and clears the list before closing, so nothing from this visit
                // stays in mlist.
                pageNo = 0;
                mlist.clear();
                FilletNearbyPeopleActivity.this.finish();
            }
        });

        // The footer holds a "no more" text (tv_msg) and a loading spinner. It stays hidden until
        // refresh shows it.
        list_footer = (LinearLayout) this.getLayoutInflater().inflate(R.layout.layout_list_footer, null);
        list_footer.setVisibility(View.GONE);
        tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);


        tv_no_message = (FrameLayout) findViewById(R.id.noMessage);
        tv_nomsg = (TextView) findViewById(R.id.tv_no_msg);
        adapter = new Nearbyadapter(this);
        // The footer is added before setAdapter, so the list counts it as one extra row after the
        // adapter's items.
        nearby_list.addFooterView(list_footer);
        nearby_list.setOnScrollListener(this);
        nearby_list.setAdapter(adapter);

        // Shows the loading HUD, then polls for a location fix on a background timer thread.
        timer = new Timer();
        waitingDialog(this,"加载中...");
        // First run after 1000 ms, then every 10000 ms. count rises by 1000 per run, so it reaches
        // 10000 on the tenth run, about 91 seconds after start.
        timer.schedule(new TimerTask() {

            int count=0;
            @Override
            public void run() {
                count+=1000;
                // A fix counts once a coordinate has been set. The timer is cancelled
                // before the first page request, so the request is sent only once.
                if (GPSLocationUtils.getInstance().latitude!=0|| GPSLocationUtils.getInstance().longitude!=0)
                {
                    longitude = GPSLocationUtils.getInstance().longitude;
                    latitude = GPSLocationUtils.getInstance().latitude;
                    timer.cancel();
                    // pageNo is still 0 here, so this asks for offset 0 with a page size of 20.
                    addTask(LoginInfoSp.getInstance(FilletNearbyPeopleActivity.this).getUserId(), (pageNo) * totalNo, totalNo, longitude, latitude);

                }
                else if (count==10000)
                {
                    // Posts to handler rather than touching views, because this runs on the timer
                    // thread; handler then shows a toast and closes the screen.
                    Message ms = Message.obtain();
                    ms.what = NearFriend_NULL;
                    handler.sendMessage(ms);
                }
            }
        }, 1000, 10000);

        refresh = (ImageView) findViewById(R.id.iv_refresh);
        refresh.setImageResource( R.drawable.icon_refresh);
        refresh.setVisibility(View.VISIBLE);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //更新布局
                waitingDialog(FilletNearbyPeopleActivity.this, "加载中...");
                // A manual refresh restarts from page 0, so refresh will clear mlist before adding
                // the reply.
                pageNo = 0;
                // Without a stored coordinate, no request is sent.
                if (longitude != 0 || latitude != 0) {
                    addTask(LoginInfoSp.getInstance(FilletNearbyPeopleActivity.this).getUserId(),
                            pageNo * totalNo, totalNo, longitude, latitude);
                }

            }
        });

    }

    private void init() {

        // 获得状态栏高度
        int statusBarHeight2 = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams2.height = statusBarHeight2;
        tv_status_bar.setLayoutParams(layoutParams2);
    }
    public Timer timer;

    /**
     * Adapter that reads mlist directly, so adapter.notifyDataSetChanged must follow every change
     * to mlist.
     */
    public class Nearbyadapter extends BaseAdapter {
        LayoutInflater inflater;
        private ImageLoader loader;

        public Nearbyadapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            loader = new ImageLoader();
        }
        private Bitmap bitmap;

        @Override
        public int getCount() {
            if (mlist != null) {
                return mlist.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row gets its child views found once and kept in a
            // viewHolder tag, and a reused row reads them back from that tag.
            viewHolder Holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_nearby_person_item, null);
                Holder = new viewHolder();
                Holder.nearby_friend_logo = (CircleImageView) convertView.findViewById(R.id.nearby_friend_item_logo);
                Holder.nearby_friend_name = (TextView) convertView.findViewById(R.id.nearby_vip_friend_item_name);
                //接受下来的距离应该是KM的单位
                Holder.nearby_friend_distance = (TextView) convertView.findViewById(R.id.nearby_distance_item);
                convertView.setTag(Holder);
            } else {
                Holder = (viewHolder) convertView.getTag();
            }
            String nickname = mlist.get(position).getNickname();
            Holder.nearby_friend_name.setText(nickname);
            String kilo = mlist.get(position).getKilo();
            // The kilo value is shown as it arrives, with "km" appended.
            Holder.nearby_friend_distance.setText(kilo + "km");
            String head = String.valueOf(mlist.get(position).getHeadpic());
            mlist.get(position).getRate();
            // The image view is tagged with its URL so the async callback can find the row that
            // still shows this URL.
            Holder.nearby_friend_logo.setTag(head);
            Drawable cacheimage = loader.loadDrawable(head, Holder.nearby_friend_logo, new ImageLoader.ImageCallback() {
                @Override
                public void imageLoaded(Drawable imageDrawable, ImageView imageView,
                                        String imageUrl) {
                    // Looks the view up by URL instead of using the holder, so a row that has
                    // since been recycled for another person (and retagged) will not match and
                    // won't get this image.
                    ImageView mImageView = (ImageView) nearby_list.findViewWithTag(imageUrl);
                    if (mImageView != null && imageDrawable != null) {
                        mImageView.setImageDrawable(imageDrawable);
                    }
                }
            });
            // A non-null return is shown at once; otherwise the perchhead placeholder is shown
            // until the callback replaces it.
            if (cacheimage == null) {
                Holder.nearby_friend_logo.setImageResource(R.drawable.perchhead);
            } else {
                Holder.nearby_friend_logo.setImageDrawable(cacheimage);
            }

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reads the person at this row's position and opens their profile, marked as
                    // not a friend, with sex passed as a string.
                    friendid = mlist.get(position).getUserid();
                    FilletNearbyPeopleActivity.this.nickname = mlist.get(position).getNickname();
                    headpic = mlist.get(position).getHeadpic();
                    int sex = mlist.get(position).getSex();
                    Intent intent = new Intent(FilletNearbyPeopleActivity.this, PersonalMaterialActivity.class);
                    intent.putExtra("userid", friendid);
                    intent.putExtra("nickname", FilletNearbyPeopleActivity.this.nickname);
                    intent.putExtra("isFriend", "no");
                    intent.putExtra("headpic", headpic);
                    intent.putExtra("sex",sex+"");
                    intent.putExtra("fromActivity", "FilletNearbyPeopleActivity");
                    startActivity(intent); //跳转到新的Activity
                    onPause();
                }

            });

            return convertView;
        }
    }

    /**
     * Caches the three child views of one row.
     */
    public class viewHolder {
        CircleImageView nearby_friend_logo;
        TextView nearby_friend_name, nearby_friend_distance;

    }

    /**
     * Shows a blocking loading HUD. It is dismissed by refresh, by the handler's NearFriend_LIST,
     * NULL and SERVE cases, and in onDestroy.
     */
    public void waitingDialog(Context context,String title){

        SimpleHUD.showLoadingMessage(context, title,true);
    }

    /**
     * Runs on the main thread. It takes the HTTP result (what Task.LORRERO_NEARBY_FRIEND_LIST,
     * matching the Task id in addTask) and the local status messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case Task.LORRERO_NEARBY_FRIEND_LIST:
                    // arg1 is the request outcome: 1 passes the list in obj to refresh, while -100
                    // and -1 show network or server error messages.
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(FilletNearbyPeopleActivity.this, R.string.network_not_good);
                    } else if (msg.arg1 == 1) {
                        refresh(msg.obj);
                    } else if (msg.arg1 == -1) {
                        SimpleHUD.showInfoMessage(FilletNearbyPeopleActivity.this, R.string.lorrero_server_error);
                    }
                    // When a load-more request fails, the page step is undone so the next scroll
                    // asks for the same page again. For example, pageNo 2 goes back to 1, and the
                    // next scroll sets it to 2 again.
                    if (msg.arg1 != 1 && !isLoadMore) {
                        isLoadMore = true;
                        if (pageNo > 0) {
                            pageNo--;
                        }
                        loading.setVisibility(View.GONE);
                    }

                    break;
                // Redraws after refresh. An empty list on page 0 shows the "no one nearby" view,
                // and a non-empty list hides it.
                case NearFriend_LIST:
                    if (mlist.size() > 0) {
                        tv_no_message.setVisibility(View.INVISIBLE);
                    } else if (mlist.size() <= 0 && pageNo == 0) {
                        tv_nomsg.setText("暂时没有找到附近的人");
                        tv_no_message.setVisibility(View.VISIBLE);
                    }
                    SimpleHUD.dismiss();
                    adapter.notifyDataSetChanged();
                    break;
                // Dismisses the HUD, stops the location polling, shows the location-off toast and
                // closes the screen.
                case NearFriend_SERVE:
                    SimpleHUD.dismiss();
                    ToastUtils.showToastCentre(FilletNearbyPeopleActivity.this, "您的手机未启动定位功能");
                    timer.cancel();
                    FilletNearbyPeopleActivity.this.finish();
                    break;
                // Reached when the timer gives up waiting for a location; shows a toast and closes
                // the screen.
                case NearFriend_NULL:
                    SimpleHUD.dismiss();
                    ToastUtils.showToastCentre(FilletNearbyPeopleActivity.this, "未获取你当前的位置");
                    FilletNearbyPeopleActivity.this.finish();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread from handler. obj is expected to be a List of NearbyFriendResp and
     * may be null.
     */
    public void refresh(Object obj) {
        SimpleHUD.dismiss();
        // Page 0 (first load or manual refresh) replaces the list; later pages are appended.
        if (pageNo == 0) {
            mlist.clear();
        }
        mynearbyfriend = (List<NearbyFriendResp>) obj;
        // Re-enables loading more here, because this reply ends the pending request.
        isLoadMore = true;

        if (mynearbyfriend == null || mynearbyfriend.isEmpty()) {
            // A null reply after the first page shows the footer's "no more" text. A null first
            // page or an empty page shows tv_msg without changing the footer's visibility.
            if (mynearbyfriend == null && pageNo > 0) {

                list_footer.setVisibility(View.VISIBLE);
                tv_msg.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
            else
            {
                nearby_list.setVisibility(View.VISIBLE);
                tv_msg.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }

        } else {

            mlist.addAll(mynearbyfriend);
            list_footer.setVisibility(View.VISIBLE);
        }

        // Posted to the queue rather than redrawn here, so the NearFriend_LIST case runs after
        // this handler call returns.
        Message ms = Message.obtain();
        ms.what = NearFriend_LIST;
        ms.obj = mlist;
        handler.sendMessage(ms);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // With the footer counted, this equals the adapter count + 1 exactly when the footer is on
        // screen.
        visibleLastIndex = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The +1 accounts for the footer row. For example, 20 items plus the footer give 21, so
        // first=12 and visible=9 match.
        int itemsLastsIndex = adapter.getCount() + 1;
        // Loads only when scrolling stops with the footer visible and no other load pending;
        // clearing isLoadMore first blocks repeat triggers.
        if (scrollState == SCROLL_STATE_IDLE && visibleLastIndex == itemsLastsIndex && isLoadMore) {

            isLoadMore = false;
            pageNo++;
            tv_msg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            addTask(LoginInfoSp.getInstance(FilletNearbyPeopleActivity.this).getUserId(), pageNo * totalNo, totalNo,longitude, latitude);
        }

    }


    /**
     * startnum is the offset of the first item and endnu the page size. The result comes back to
     * handler as message Task.LORRERO_NEARBY_FRIEND_LIST.
     */
    private void addTask(int userid, int startnum, int endnu, Double longitude,Double latitude) {

        // The request carries the user id, the offset, the page size and the coordinates.
        MyNearbyFriendReq frireq = new MyNearbyFriendReq();
        frireq.setUserid(userid);
        frireq.setStartnum(startnum);
        frireq.setEndnum(endnu);
        frireq.setLat(latitude);
        frireq.setLon(longitude);

        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("nearbyFriendList", frireq);
        args.put("fromActivity", "FilletNearbyPeopleActivity");
        Task task = new Task(Task.LORRERO_NEARBY_FRIEND_LIST, args);
        // HttpApi gets this activity's handler and task, and the handler's
        // Task.LORRERO_NEARBY_FRIEND_LIST case handles the reply.
        HttpApi httpApi = new HttpApi(FilletNearbyPeopleActivity.this,handler,task);
        httpApi.start();
    }
    @Override
    protected void onDestroy() {
        // Cancels the timer so it stops polling for a location or posting messages after the
        // screen is gone, then clears the list and any open HUD.
        if (timer != null) {
            timer.cancel();
        }
        mlist.clear();
        SimpleHUD.dismiss();
        super.onDestroy();
    }
}

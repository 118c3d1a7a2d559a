/*
 * Shows a paged member list for one group, fetched through HttpApi as task 48 when the
 * "fromactivity" extra is "RegionCardActivity" (sent groupid and type) or as task 51 when it is
 * "CompetCardAavtivty" (sent activeid). onCreate reads the extras, adds a footer holding a retry
 * message and a spinner, and wires three triggers that call initdate or initdate1: reaching the
 * bottom while idle, tapping the footer message, and pull-to-refresh. Replies arrive on the
 * handler, which turns each entity into a map in tempData and then appends those maps to mData, or
 * replaces mData on a refresh, before notifying the adapter. isLoadMore and isUp are set before a
 * request and cleared by the reply, so a second request is not started while one is pending. page
 * counts the pages already loaded and is sent as the next page index.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.CardMember;
import com.lorrero.dascom.entity.CompetMember;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.view.customview.TalkListView.OnMyScrollListener;
import com.lorrero.dascom.view.customview.TalkListView.OnRefreshListener;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListActivity extends RootActivity implements OnScrollListener {
    private TalkListView memberlistview;
    /**
     * Set when a task 48 reply is empty and the footer has been removed, so that a later refresh
     * that returns rows adds the footer back exactly once.
     */
    private boolean mark1 = false;
    /**
     * Same role as mark1, for task 51 replies.
     */
    private boolean mark2 = false;
    /**
     * Starts at 0, is incremented for each non-empty reply and is reset to 1 after a refresh that
     * returns rows, so it always names the next page to request.
     */
    private int page = 0;
    private Myadapter adapter;
    /**
     * Set by onScroll to first visible position plus visible count, which is one past the last
     * visible position, and compared in onScrollStateChanged.
     */
    private int visibleLastIndex = 0;
    /**
     * Selects the request task and the row layout. With any value other than the two caller names
     * checked below, no request is ever made.
     */
    private String fromActivty;
    /**
     * Rows shown by the adapter. Each row is a map keyed logo and nickname, plus username and rate
     * for task 48 or groupname for task 51.
     */
    private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
    /**
     * Holds the maps built from one reply until they are merged into mData. It is cleared after
     * each merge.
     */
    private List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
    /**
     * Read only for the region caller and otherwise left at 0. It is sent with task 48, and
     * getView shows the rate only when it is 1.
     */
    private int type;
    private DisplayImageOptions options;
    private ImageLoader iamgeLoader;
    /**
     * True from the start of a request until the handler processes its reply.
     */
    boolean isLoadMore = false;
    /**
     * Sent as "groupid" in task 48 and as "activeid" in task 51.
     */
    private int groupid;
    private LinearLayout list_footer;
    private RelativeLayout headmore;
    
    private LinearLayout loading;
    private TextView tv_msg;
    
    /**
     * True only while a pull-to-refresh request is pending. It tells the handler to replace the
     * rows instead of appending to them.
     */
    private boolean isUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childrencard);
        MainService.addActivity(this);
        TextView title = (TextView) findViewById(R.id.title2);
        headmore = (RelativeLayout) findViewById(R.id.head_contentlayout);
        // The header stays hidden until the first reply of either task makes it visible.
        headmore.setVisibility(View.GONE);

        title.setText("成员列表");
        options = LorreroApplication.getOptions(R.drawable.head);
        iamgeLoader = LorreroApplication.getImageLoaderIntance();
        // The extras must be present and carry "fromactivity", or this line throws before the list
        // is built.
        fromActivty = this.getIntent().getExtras().getString("fromactivity");
        if ("RegionCardActivity".equals(fromActivty)) {
            // The type extra is stored as a String. Integer.valueOf throws NumberFormatException
            // if it is not numeric.
            type = Integer.valueOf((String) this.getIntent().getExtras().get("type"));
        }
        // Both callers must pass groupid as a numeric String.
        groupid = Integer.valueOf((String) this.getIntent().getExtras().get("groupid"));
        ImageView btn_return = (ImageView) findViewById(R.id.back);
        btn_return.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
        tv_msg = ((TextView) list_footer.findViewById(R.id.tv_msg));
        // The retry message stays hidden until a reply arrives. Every reply shows it and hides the
        // spinner.
        tv_msg.setVisibility(View.GONE);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);
        memberlistview = (TalkListView) findViewById(R.id.children_card_list);
        memberlistview.isvisibleImage(false);
        // The footer is added before setAdapter, which older ListView versions require for a
        // footer to appear.
        memberlistview.addFooterView(list_footer);
        memberlistview.setOnMyScrollListener(new OnMyScrollListener() {
            @Override
            public void onScroll(AbsListView view, int scrollState) {
                // The view's count includes the footer, so last visible position + 1 == count
                // means the footer itself is on screen.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() + 1 == view.getCount()) {
                    // This is the same guard as the footer tap, so a bottom reached during a
                    // pending load or refresh starts nothing.
                    if (!isLoadMore && !isUp) {
                    	tv_msg.setVisibility(View.GONE);
                    	loading.setVisibility(View.VISIBLE);
                        if ("RegionCardActivity".equals(fromActivty)) {
                            initdate(page);
                        } else if ("CompetCardAavtivty".equals(fromActivty)) {
                            initdate1(page);
                        }
                    }
                }

            }
        });
        /***************************************** 下拉刷新 ********************************************************/
        memberlistview.setonRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(isLoadMore){
                    ToastUtil.showToastCentre(MemberListActivity.this,
                          R.string.loading);
                }else{
                    // Both flags are set before the 500 ms delay, so a second pull within that
                    // window or while the request runs only shows the loading toast.
                    isLoadMore = true;
                    isUp = true;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if ("RegionCardActivity".equals(fromActivty)) {
								// A refresh always asks for page 0. The handler then sets page to
								// 1 if rows come back.
								initdate(0);
							} else if ("CompetCardAavtivty".equals(fromActivty)) {
								initdate1(0);
							}
						}
					}, 500);
                }
            }
            @Override
            public void hide() {
            }
        });
        adapter = new Myadapter(this);
        memberlistview.setAdapter(adapter);

        // This is the initial load of page 0. Its reply reveals the header and the retry message.
        if ("RegionCardActivity".equals(fromActivty)) {
            initdate(page);
        } else if ("CompetCardAavtivty".equals(fromActivty)) {
            initdate1(page);
        }

        tv_msg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the message requests the next page, for example after an empty reply. It
                // is ignored while a load or refresh is pending.
                if (!isLoadMore && !isUp) {
                	tv_msg.setVisibility(View.GONE);
                	loading.setVisibility(View.VISIBLE);

                    if ("RegionCardActivity".equals(fromActivty)) {
                        initdate(page);
                    } else if ("CompetCardAavtivty".equals(fromActivty)) {
                        initdate1(page);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets isLoadMore before starting the request, so the scroll and tap triggers stay blocked
     * until case 48 of the handler clears it.
     */
    private void initdate(int page) {
        isLoadMore = true;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("fromActivity", fromActivty);
        param.put("groupid", groupid);
        param.put("type", type);
        param.put("page", page);
        Task task = new Task(48, param);
        (new HttpApi(this, handler, task)).start();
    }

    /**
     * Sends groupid under the key "activeid" and no type. The reply is processed by case 51 of the
     * handler.
     */
    private void initdate1(int page) {
        isLoadMore = true;
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("fromActivity", fromActivty);
        param.put("activeid", groupid);
        param.put("page", page);
        Task task = new Task(51, param);
        (new HttpApi(this, handler, task)).start();
    }

    /**
     * Caches one row's views. wanburate is filled only for region rows and parentgroup only for
     * compet rows.
     */
    public class Viewholder {
        private ImageView logo;
        private TextView logoname;
        private TextView wanburate;
        private TextView parentgroup;
    }

    /**
     * Serves mData rows and picks a layout from fromActivty. Every row in one screen uses the same
     * branch, so a recycled convertView always carries the holder that branch built.
     */
    public class Myadapter extends BaseAdapter {
        LayoutInflater inflater;
        private Context context;

        public Myadapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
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
            // The id is just the position, so ids shift when a refresh replaces the rows.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Viewholder holder;
            if ("RegionCardActivity".equals(fromActivty)) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.member_list_item, null);
                    holder = new Viewholder();
                    holder.logo = (ImageView) convertView.findViewById(R.id.logo);
                    holder.logoname = (TextView) convertView.findViewById(R.id.logoname);
                    holder.wanburate = (TextView) convertView.findViewById(R.id.wanburate);

                    convertView.setTag(holder);
                } else {
                    holder = (Viewholder) convertView.getTag();
                }
                // Rows alternate backgrounds: position 0 gets new2, position 1 gets new1, position
                // 2 gets new2, and so on.
                if (position % 2 != 0) {
                    convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
                } else {
                    convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
                }
                // String.valueOf turns a missing logo into the text "null", which is passed to the
                // image loader as the URL.
                String logourl = String.valueOf(mData.get(position).get("logo"));
                iamgeLoader.displayImage(logourl, holder.logo, options);
                holder.logoname.setText(String.valueOf(mData.get(position).get("nickname")));
                // When type is not 1, the rate view keeps whatever text the layout or a recycled
                // row left in it.
                if (type == 1) {
                    String rate = (String) mData.get(position).get("rate");
                    // A stored "85" is shown as "万步率: 85%". The literal text "null" or an empty
                    // string shows the no-data wording instead.
                    if (rate.equals("null") || rate.equals("")) {
                        holder.wanburate.setText("万步率: " + "暂无   ");
                    } else {
                        holder.wanburate.setText("万步率: " + mData.get(position).get("rate") + "%");
                    }
                }
            } else if ("CompetCardAavtivty".equals(fromActivty)) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.mycircle_item, null);
                    TextView number_compet = (TextView) convertView.findViewById(R.id.number_compet);
                    // The compet row reuses the circle item layout, with its count and small logo
                    // hidden.
                    number_compet.setVisibility(View.GONE);
                    View smlogo = convertView.findViewById(R.id.smlogo);
                    smlogo.setVisibility(View.GONE);
                    holder = new Viewholder();
                    holder.logo = (ImageView) convertView.findViewById(R.id.logo);
                    holder.logoname = (TextView) convertView.findViewById(R.id.circle_name);
                    holder.parentgroup = (TextView) convertView.findViewById(R.id.number);
                    convertView.setTag(holder);
                } else {
                    holder = (Viewholder) convertView.getTag();
                }
                if (position % 2 != 0) {
                    convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
                } else {
                    convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
                }
                String logourl = String.valueOf(mData.get(position).get("logo"));
                iamgeLoader.displayImage(logourl, holder.logo, options);
                holder.logoname.setText(String.valueOf(mData.get(position).get("nickname")));
                // A groupname of "A" is shown as "已加入A分队". A missing value is printed as "null".
                holder.parentgroup.setText("已加入" + mData.get(position).get("groupname") + "分队");
            }

            return convertView;
        }
    }

    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the task id, 48 or 51, that produced the reply.
            switch (msg.what) {
                case 48:
                     // Every task 48 reply reveals the header and the retry message and hides the
                     // spinner, whatever its content.
                     headmore.setVisibility(View.VISIBLE);
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // Replies with a null or empty-string obj add no rows, but the refresh header
                    // is still closed and the flags are still cleared below.
                    if (msg.obj != null && !"".equals(msg.obj)) {
                        List<CardMember> list = (List<CardMember>) msg.obj;
                        if (list != null && !list.isEmpty()) {
                            // page is advanced before the refresh check. A refresh then overrides
                            // it to 1, because only the first page is loaded after a refresh.
                            page++;
                            list_footer.setVisibility(View.VISIBLE);
                            for (CardMember car : list) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                String logo = car.getLogo();
                                String username = car.getUsername();
                                String rate = car.getRate();
                                String nickname = car.getNickname();
                                map.put("logo", logo);
                                map.put("username", username);
                                map.put("rate", rate);
                                map.put("nickname", nickname);
                                tempData.add(map);
                            }
                            // On a refresh, the old rows are cleared before the new ones are
                            // added. If an earlier empty reply removed the footer, mark1 puts it
                            // back.
                            if(isUp && list.size()>0){
                                page = 1;
                                mData.clear();
                                if (mark1) {
                                    memberlistview.addFooterView(list_footer);
                                    mark1 = false;
                                }
                            }
                            mData.addAll(tempData);
                            // Here the footer is removed when the rows fall below 9*page+9. For
                            // example, page 1 with 12 rows gives 12 < 18, so the footer is
                            // removed, while 20 rows keep it.
                            if(mData.size() < (9*page + 9)){
                                memberlistview.removeFooterView(list_footer);
                            }
                            adapter.notifyDataSetChanged();
                            // tempData is emptied so the next reply starts from no staged rows.
                            tempData.clear();
                        } else {
                            // An empty page means there are no more rows; an empty refresh page
                            // drops the old rows. The footer is removed and mark1 is set so that a
                            // refresh can restore it.
                            memberlistview.removeFooterView(list_footer);
                            isLoadMore = false;
                            mark1 = true;
                            if (isUp) {
                                // After an empty refresh, page goes back to 0 so the next load
                                // asks for the first page again.
                                page = 0;
                                mData.clear();
                                adapter.notifyDataSetChanged();
                            }
                            ToastUtil.showToastCentre(
                                    MemberListActivity.this,
                                    "暂无更多成员...");
                        }
                    }
                    // The refresh header is closed for every reply, whether it had rows or not.
                    if (memberlistview != null) {
                        memberlistview.onRefreshComplete();
                    }
                    // These flags are cleared for every task 48 reply, so the scroll, tap and
                    // refresh triggers work again.
                    isLoadMore = false;
                    isUp = false;
                    break;


                case 51:
                    // Task 51 replies reveal the header and the retry message and hide the
                    // spinner, just as task 48 replies do.
                    headmore.setVisibility(View.VISIBLE);
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // Task 51 accepts only an ArrayList. Anything else shows the "no data" toast,
                    // closes the refresh header and clears the flags, so another load can be tried.
                    if (msg.obj != null && msg.obj instanceof ArrayList<?>) {
                        ArrayList<CompetMember> list = (ArrayList<CompetMember>) msg.obj;
                        if (list != null && !list.isEmpty()) {
                            // As in task 48, page is advanced first and is overridden to 1 on a
                            // refresh.
                            page++;
                            list_footer.setVisibility(View.VISIBLE);
                            for (CompetMember competM : list) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                String logo = competM.getLogo();
                                String nickname = competM.getNickname();
                                String groupname = competM.getGroupname();
                                map.put("logo", logo);
                                map.put("nickname", nickname);
                                map.put("groupname", groupname);
                                map.put("nickname", nickname);
                                tempData.add(map);
                            }
                            // Unlike task 48, this branch applies no size-based footer removal.
                            if(isUp && list.size()>0){
                                // This branch closes the refresh header itself, because task 51
                                // does not close it after the merge as task 48 does.
                                page = 1;
                                if (memberlistview != null) {
                                    memberlistview.onRefreshComplete();
                                }
                                mData.clear();
                                // mark2 restores the footer that an earlier empty task 51 reply
                                // removed.
                                if (mark2) {
                                    memberlistview.addFooterView(list_footer);
                                    mark2 = false;
                                }
                            }
                            mData.addAll(tempData);
                            adapter.notifyDataSetChanged();
                            tempData.clear();
                        } else {
                            // An empty list removes the footer and sets mark2. A refresh that
                            // returns nothing also drops the old rows.
                            memberlistview.removeFooterView(list_footer);
                            isLoadMore = false;
                            mark2 = true;
                            if (isUp) {
                                page = 0;
                                mData.clear();
                                adapter.notifyDataSetChanged();
                            }
                            ToastUtil.showToastCentre(MemberListActivity.this, R.string.no_more_data);
                            if (memberlistview != null) {
                                memberlistview.onRefreshComplete();
                            }
                        }

                        // These flags are cleared for every list reply, empty or not.
                        isLoadMore = false;
                        isUp = false;
                    } else {
                        ToastUtil.showToastCentre(MemberListActivity.this, "没有获取到数据");
                        if (memberlistview != null) {
                            memberlistview.onRefreshComplete();
                        }
                        isLoadMore = false;
                        isUp = false;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This empties the memory cache of the image loader obtained from LorreroApplication when
        // the screen is destroyed.
        iamgeLoader.clearMemoryCache();
    }

    // 滑动开始时触发滚动进度
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 3 and 8 visible items give 11.
        visibleLastIndex = firstVisibleItem + visibleItemCount;
    }

    // 当滑动状态改变时触发滚动事件
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, 20 rows give lastIndex 21, counting the footer. The branch fires when
        // scrolling stops with visibleLastIndex at 21 while isLoadMore is set.
        int itemsLastIndex = adapter.getCount();
        int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex && isLoadMore) {
            // page is advanced here before the request, in addition to the increment the handler
            // applies to a non-empty reply.
            page++;
            tv_msg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            if ("RegionCardActivity".equals(fromActivty)) {
                initdate(page);
            } else if ("CompetCardAavtivty".equals(fromActivty)) {
                initdate1(page);
            }
        }
    }
}

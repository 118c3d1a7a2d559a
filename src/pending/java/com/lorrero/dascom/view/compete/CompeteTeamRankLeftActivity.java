package com.lorrero.dascom.view.compete;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.CompetGroupRankReq;
import com.lorrero.dascom.entity.resp.CompetGroupRankResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 团队排名: the left tab of CompeteRankActivity. Lists the competition's teams by rank
 * (task 22, pages of 20 loaded as the list is scrolled to its end), finds teams by name, and opens a
 * team's member ranking and mileage list (GroupAndDisTabActivity).
 */
public class CompeteTeamRankLeftActivity extends RootActivity implements AbsListView.OnScrollListener,
        View.OnClickListener {

    private ListView listView;
    private TeamRankAdapter mAdapter;
    private List<CompetGroupRankResp> mData = new ArrayList<CompetGroupRankResp>();
    /** The ranking as it was before the first search, put back when the search is cleared. */
    private List<CompetGroupRankResp> tempData = new ArrayList<CompetGroupRankResp>();
    private boolean isfirst;
    private int pageNo = 0;
    private int totalNo = 20;
    private boolean isLoadMore = true;
    private LinearLayout list_footer, loading;
    private TextView tv_msg;
    private FrameLayout noMessage;
    private TextView noMessageText;
    private EditText et_search_input;
    private ImageView iv_clear;
    private MyCompetGroupXML xml;
    private int groupid;
    private int displayWidth;
    private boolean isInterrupt;

    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (isInterrupt || msg.what != 22) {
                return;
            }
            List<CompetGroupRankResp> rankList = (List<CompetGroupRankResp>) msg.obj;
            if (Config.isResarchTeammember) {
                // a search answer replaces the rows and is never paged
                mData.clear();
                listView.removeFooterView(list_footer);
                if (rankList == null || rankList.isEmpty()) {
                    ToastUtil.showToastCentre(CompeteTeamRankLeftActivity.this, "您搜索的团队不存在");
                } else {
                    mData.addAll(rankList);
                }
            } else if (rankList != null && !rankList.isEmpty()) {
                noMessage.setVisibility(View.GONE);
                mData.addAll(rankList);
                if (rankList.size() < totalNo) {
                    isLoadMore = false;
                    listView.removeFooterView(list_footer);
                }
            } else if (pageNo == 0) {
                isLoadMore = false;
                listView.removeFooterView(list_footer);
                noMessage.setVisibility(View.VISIBLE);
                noMessageText.setText("暂无排名");
            } else {
                isLoadMore = false;
                listView.removeFooterView(list_footer);
                ToastUtil.showToastCentre(CompeteTeamRankLeftActivity.this, "没有更多");
            }
            tv_msg.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_compete_rank_tabhost_left);
        // HttpApi finds this screen by the name "CompeteTeamRankLeft" for its request
        MainService.addActivity(this);
        Config.isResarchTeammember = false;
        xml = new MyCompetGroupXML(this);
        groupid = getIntent().getIntExtra("groupid", 0);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        TextView mRank = (TextView) findViewById(R.id.rank);
        TextView mName = (TextView) findViewById(R.id.nickname);
        TextView mDistance = (TextView) findViewById(R.id.mileagerank);
        mName.setText("团队");
        mRank.setWidth(displayWidth * 3 / 10);
        mName.setWidth(displayWidth * 4 / 10);
        mDistance.setWidth(displayWidth * 3 / 10);

        noMessage = (FrameLayout) findViewById(R.id.noMessage);
        noMessageText = (TextView) findViewById(R.id.tv_no_msg);
        findViewById(R.id.search_three).setOnClickListener(this);
        iv_clear = (ImageView) findViewById(R.id.im_clear);
        iv_clear.setVisibility(View.GONE);
        iv_clear.setOnClickListener(this);
        et_search_input = (EditText) findViewById(R.id.search_input_three);

        list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
        tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);
        listView = (ListView) findViewById(R.id.listview);
        listView.addFooterView(list_footer);
        mAdapter = new TeamRankAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(this);

        tv_msg.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        addTask(pageNo * totalNo, totalNo, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isInterrupt = true;
        MainService.removeActivity(this);
    }

    /** 请求团队排名: a page of teams, or with a name the teams of that name. */
    private void addTask(int startnum, int endnum, String groupname) {
        CompetGroupRankReq req = new CompetGroupRankReq();
        req.setActiveid(String.valueOf(xml.getActiveid()));
        req.setUserid(String.valueOf(LoginUser.getInstance(this).getUserid()));
        req.setStartnum(startnum);
        req.setEndnum(endnum);
        req.setGroupid(String.valueOf(groupid));
        req.setGroupname(groupname);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("competGroupRank", req);
        new HttpApi(this, handler, new Task(22, param)).start();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() + 1 == view.getCount()
                && isLoadMore && !Config.isResarchTeammember) {
            pageNo++;
            addTask(pageNo * totalNo, totalNo, null);
            tv_msg.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_three:
                String groupname = et_search_input.getText().toString().trim();
                if ("".equals(groupname)) {
                    ToastUtil.showToastCentre(this, "请输入团队名称");
                    return;
                }
                Config.isResarchTeammember = true;
                if (!isfirst) {
                    tempData.addAll(mData);
                    isfirst = true;
                }
                // start and end 0 send the name with the request
                addTask(0, 0, groupname);
                iv_clear.setVisibility(View.VISIBLE);
                break;
            case R.id.im_clear:
                Config.isResarchTeammember = false;
                et_search_input.setText("");
                mData.clear();
                mData.addAll(tempData);
                mAdapter.notifyDataSetChanged();
                iv_clear.setVisibility(View.GONE);
                if (isLoadMore) {
                    listView.addFooterView(list_footer);
                }
                break;
            default:
                break;
        }
    }

    class GroupHolder {
        private RelativeLayout txRank;
        private TextView txTeamName;
        private TextView txDistance;
        private ImageView rank_team_head;
        private TextView rankText;
        private ImageView rank_bottom;
    }

    class TeamRankAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private ColorStateList csl_red;
        private ColorStateList csl;

        TeamRankAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            GroupHolder holder;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.lorrero_compete_rank_expan_group, null);
                holder.txRank = (RelativeLayout) convertView.findViewById(R.id.rank_value);
                holder.txTeamName = (TextView) convertView.findViewById(R.id.rank_group_name);
                holder.txDistance = (TextView) convertView.findViewById(R.id.rank_distance);
                holder.rank_team_head = (ImageView) convertView.findViewById(R.id.rank_team_head);
                holder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
                holder.rank_bottom = (ImageView) convertView.findViewById(R.id.rank_bottom);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            if (position % 2 != 0) {
                convertView.setBackgroundResource(R.drawable.bg_list_selector3_s);
            } else {
                convertView.setBackgroundResource(R.drawable.bg_list_selector3);
            }
            final CompetGroupRankResp team = mData.get(position);
            // the user's own team in red
            boolean mine = team.getIsmygroup() != null && team.getIsmygroup() == 1;
            if (mine ? csl_red != null : csl != null) {
                holder.txTeamName.setTextColor(mine ? csl_red : csl);
                holder.txDistance.setTextColor(mine ? csl_red : csl);
            }
            holder.txRank.setLayoutParams(new RelativeLayout.LayoutParams(displayWidth * 3 / 10,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.txTeamName.setWidth(displayWidth * 4 / 10);
            holder.txDistance.setWidth(displayWidth * 3 / 10);

            int rank = team.getRank() == null ? 0 : team.getRank();
            if (rank == 1) {
                holder.rankText.setBackgroundResource(R.drawable.rank_frist);
                holder.rank_bottom.setVisibility(View.VISIBLE);
            } else if (rank == 2) {
                holder.rankText.setBackgroundResource(R.drawable.rank_second);
                holder.rank_bottom.setVisibility(View.VISIBLE);
            } else if (rank == 3) {
                holder.rankText.setBackgroundResource(R.drawable.rank_threed);
                holder.rank_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.rankText.setBackgroundResource(R.drawable.rank_no_good);
                holder.rank_bottom.setVisibility(View.GONE);
            }
            holder.rankText.setText(String.valueOf(rank));
            holder.rankText.setTextSize(rank > 999 ? 12 : 14);
            holder.txTeamName.setText(team.getGroupname());
            holder.txDistance.setText(team.getStepdistance());
            holder.rank_team_head.setTag(team.getLogo());
            LorreroApplication.getFinalBitmap().display(holder.rank_team_head, team.getLogo(), null,
                    PictureUtil.readBitMap(context, R.drawable.head));
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompeteTeamRankLeftActivity.this, GroupAndDisTabActivity.class);
                    intent.putExtra("groupid", team.getGroupid() == null ? 0 : team.getGroupid());
                    intent.putExtra("activeid", xml.getActiveid());
                    intent.putExtra("groupname", team.getGroupname());
                    intent.putExtra("fromActivity", "CompeteTeamRankLeftActivity");
                    intent.putExtra("ismygroup", String.valueOf(team.getIsmygroup()));
                    intent.putExtra("grouprank", team.getRank() == null ? 0 : team.getRank());
                    intent.putExtra("groupstepdistance", team.getStepdistance());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}

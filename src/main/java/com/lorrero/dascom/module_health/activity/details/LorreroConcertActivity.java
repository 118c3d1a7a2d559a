/*
 * Lists the logged-in user's stored "concert" messages and opens a sender's profile when a row is
 * tapped. onCreate builds the status bar spacer and the list in initPage. loadData then reads rows
 * from DBManager, turns each map into a Msg in listMsg, updates each row's state in the database
 * and refreshes the adapter. The inner adapter reads listMsg directly, and the isClickable flag is
 * shared between row clicks and onResume to block repeated taps.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LorreroConcertActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Raw rows from the database query; loadData only appends to it, and it is read by index while
     * being turned into Msg objects.
     */
    private List<Map<String, Object>> mData = new ArrayList();
    private String fnickname;
    /**
     * Copied from the tapped row just before navigation and passed as the profile route's extras.
     */
    private int fuserid;
    private DBManager dbManager;
    private ListView lv;//列表
    private List<Msg> listMsg = new ArrayList<Msg>();//消息集合
    private ImageView ivBack;
    private LorreroConcernAdapter mAdapter;

    /**
     * Cleared by the first row tap and set again only in onResume, so further taps are ignored
     * until the user comes back to this screen.
     */
    private boolean isClickable = true;// 防止按钮连击

    @Override
    public void onClick(View p1) {
        int id = p1.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanbuconcern_main);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        initPage();
        loadData();
        //设置listview滚动到最后一条数据
        lv.setSelection(listMsg.size() - 1);
    }

    private void initPage() {
        //初始化状态栏
        StatusBarCompat.compat(this, 0);
        TextView tvStatus = findViewById(R.id.tv_status_bar);
        // The cast requires tv_status_bar to sit in a RelativeLayout, otherwise a
        // ClassCastException is thrown; its height is set to the status bar height so content
        // starts below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatus.setLayoutParams(layoutParams);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // 初始化列表组件
        lv = (ListView) findViewById(R.id.recommendsfriends);
        mAdapter = new LorreroConcernAdapter(this);
        lv.setAdapter(mAdapter);
    }

    public class LorreroConcernAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private boolean mBusy = false;

        public LorreroConcernAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        public void setFlagBusy(boolean busy) {
            this.mBusy = busy;
        }

        @Override
        public int getCount() {
            // Reads the activity's listMsg directly, so any change to that list must be followed
            // by notifyDataSetChanged, as at the end of loadData.
            return listMsg.size();
        }

        @Override
        public Object getItem(int position) {
            return listMsg.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id; no database id is exposed here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView, so no view state carries
            // over between rows.
            convertView = mInflater.inflate(R.layout.item_wanbuconcern_main, null);
            TextView request_time = (TextView) convertView.findViewById(R.id.request_time);
            ImageView headphoto = (ImageView) convertView.findViewById(R.id.headphoto);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView note = (TextView) convertView.findViewById(R.id.note);
            final TextView state = (TextView) convertView.findViewById(R.id.state);
            ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
            Msg obj = listMsg.get(position);
            // avatarid holds the sender's user id (fromuserid in loadData); it is copied into
            // final locals so the click listener below can capture it.
            final int userid = obj.avatarid;
            final String nickname = obj.nickname;
            final int pmid = obj.pmid;
            String oper1 = obj.oper1;
            String pmtype = obj.pmtype;
            request_time.setText(obj.date);
            // nickname must be non-null or equals throws; a sender named "admin" is shown under a
            // fixed service label instead of its raw name.
            if (obj.nickname.equals("admin")) {
                name.setText("万步客服");
            } else {
                name.setText(obj.nickname);
            }
            headphoto.setTag(obj.avatar);
            note.setText(Html.fromHtml(obj.note));
            GlideUtils.displayCustomIcon(mContext, headphoto, obj.avatar, R.drawable.perchhead);
            // System messages hide the avatar and name entirely, while state and arrow become
            // INVISIBLE so they keep their space; any other pmtype (which must be non-null) shows
            // all four.
            if (pmtype.equals("system")) {
                headphoto.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                state.setVisibility(View.INVISIBLE);
                arrow.setVisibility(View.INVISIBLE);
            } else {
                headphoto.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    // Only the first tap passes; the flag stays false until onResume.
                    if (isClickable) {
                        isClickable = false;
                        fuserid = userid;//设置用户ID
                        fnickname = nickname;
                        // Navigates by route path, passing the sender's id and nickname plus fixed
                        // "isFriend" and "fromActivity" extras.
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("userid", fuserid)
                                .withString("nickname",fnickname)
                                .withString("isFriend","yes")
                                .withString("fromActivity","ContactsMainActivity")
                                .navigation();
                    }
                }
            });

            return convertView;
        }
    }


    private void loadData() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        list = dbManager.querySystemMsg(LoginInfoSp.getInstance(mContext).getUserId(),"concert", 20);
        mData.addAll(list);
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // The database returns _id as a Long; it is narrowed to int, so an id above
                // Integer.MAX_VALUE would wrap.
                int _id = new Long((Long) mData.get(i).get("_id")).intValue();
                String time = (String) mData.get(i).get("time");
                String fromusername = (String) mData.get(i).get("fromusername");
                // These casts require the map to hold Integer values for fromuserid and status,
                // otherwise a ClassCastException ends the load.
                int fromuserid = (Integer) mData.get(i).get("fromuserid");
                String fromuserhead = (String) mData.get(i).get("fromuserhead");
                int status = (Integer) mData.get(i).get("status");
                String msg = (String) mData.get(i).get("msg");
                // Tags are stripped here, so Html.fromHtml in getView only decodes entities such
                // as &amp; and never sees markup.
                msg = msg.replaceAll("<([^>]*)>", "");
                String pmtype = (String) mData.get(i).get("pmtype");
                String oper1 = (String) mData.get(i).get("oper1");
                // The argument order maps _id to pmid, fromuserhead to avatar, fromusername to
                // nickname and fromuserid to avatarid.
                listMsg.add(new Msg(_id, time, fromuserhead, fromusername, msg, status, fromuserid, pmtype, oper1));
                // Each loaded row's state is updated by its id as soon as it is added to the list.
                dbManager.updateSystemMsgStateById(_id);
            }
        }
        // Needed because the adapter has no copy of the data; without it rows added after
        // setAdapter would not appear.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds one message row as the adapter displays it; fields are package-private and read
     * directly in getView.
     */
    public class Msg {
        String date;//消息日期
        String avatar;//好友头像地址
        String nickname;//好友昵称
        String note;//消息具体信息
        int status;//消息状态
        int avatarid;//好友id
        int pmid;//消息表中消息ID
        String pmtype;
        String oper1;

        public Msg(int pmid, String date, String avatar, String nickname, String note, int status, int avatarid, String pmtype, String oper1) {
            this.date = date;
            this.avatar = avatar;
            this.nickname = nickname;
            this.note = note;
            this.status = status;
            this.avatarid = avatarid;
            this.pmid = pmid;
            this.pmtype = pmtype;
            this.oper1 = oper1;
        }
    }

    static public class ViewHolder {
        ImageView iHeadPhoto;
        TextView nickname;
        TextView tTime;
        TextView note;
        TextView add;
        ImageView arrow;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables row taps after returning from the profile screen.
        isClickable = true;
    }

}

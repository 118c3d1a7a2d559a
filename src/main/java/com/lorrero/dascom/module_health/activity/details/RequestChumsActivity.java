/*
 * Shows the incoming request entries passed in through the launching Intent as a list, where
 * tapping a row opens a profile screen through ARouter. onCreate connects the shared socket, reads
 * the request list from the Intent, and builds the views and adapter. onResume then rebuilds
 * listMsg from that list and refreshes the adapter. The inner adapter reads the outer listMsg
 * directly, so the two share one list, and the adapter must already exist (created in initPage)
 * before loadData runs. onDestroy disconnects the socket taken at creation.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.MyCustomDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.response.FriendVerificationMessageBean;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.module_health.R;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestChumsActivity  extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private RequestChumsAdapter mAdapter;
    private DBManager dbManager;
    private ImageView ivBack;
    private ListView lv;
    private ImageView ivRight ;
    private MyCustomDialog myDialog ;
    /**
     * Deserialized request beans from the launch Intent; loadData reads them on every resume and
     * never changes the list, so each reload produces the same rows.
     */
    private List<FriendVerificationMessageBean> validateChumList;
    /**
     * Row models shown by the adapter; loadData empties and refills it, while getView and the row
     * click handlers read it by position.
     */
    private List<Msg> listMsg = new ArrayList<Msg>();
    private List<Map<String,Object>> mData = new ArrayList<Map<String, Object>>();
    private Socket mSocket;
    private  String GREEN ="#f58c28";

    @Override
    public void onClick(View v){
        // Only the back arrow is wired to this listener, so any other id is ignored.
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_requestchums);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        ViewManager.getInstance().addInterMessageActivity(this);
        // getSocket reads the user id through mContext, so mContext must be assigned on the line
        // above before this call.
        getSocket();

        Intent intent = getIntent();
        // The caller must put the list in an inner Bundle stored under the extra "Bundle", keyed
        // "validate_chum"; a different key gives a null list, and loadData then shows no rows.
        Bundle bundle = intent.getBundleExtra("Bundle");
        validateChumList =  (List<FriendVerificationMessageBean>) bundle.getSerializable("validate_chum");
        // initPage creates mAdapter, and loadData in onResume, which always runs after onCreate,
        // calls notifyDataSetChanged on it.
        initPage();
    }
    @Override
    protected void onResume() {

        super.onResume();
        // Rebuilding here means each return to this screen redraws the rows from the same Intent
        // data.
        loadData();
    }

    private void initPage() {
        StatusBarCompat.compat(RequestChumsActivity.this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires tv_status_bar's parent to be a LinearLayout; this spacer is stretched
        // to full width and to the status bar's height so content starts below the status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(RequestChumsActivity.this);
        tvStatusBar.setLayoutParams(linearParams);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        lv = (ListView)findViewById(R.id.lv_request_chums);
        mAdapter = new RequestChumsAdapter(this);
        lv.setAdapter(mAdapter);
    }

    /**
     * Maps each request bean to a Msg with company fixed to a single space and validate fixed to
     * 1, so every row built here takes the add-label branch in getView.
     */
    private void loadData() {

        if (listMsg.size() > 0) {
            // Clearing first keeps repeated resumes from appending the same requests again.
            listMsg.clear();
        }
        if (validateChumList != null && validateChumList.size() > 0) {
            for (int i = 0; i < validateChumList.size(); i++) {

                FriendVerificationMessageBean validateChumListBean = validateChumList.get(i);
                int chumid = validateChumListBean.getPmid();
                String dateline = validateChumListBean.getDateline();
                String fromusername = validateChumListBean.getFromusername();
                int fromuserid = validateChumListBean.getFromuserid();
                String fromuserheadpicurl = validateChumListBean.getFromuserheadpicurl();
                int status = validateChumListBean.getStatus();
                String message = validateChumListBean.getMessage();
                // Argument order matters: pmid goes first, the sender's user id lands in avatarid,
                // and the trailing 1 is validate.
                listMsg.add(new Msg(chumid,dateline, fromuserheadpicurl, fromusername, " " , message, status,fromuserid,1));

            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        if (mSocket != null) {
            // Disconnect before super.onDestroy so the socket is released while the activity is
            // still valid.
            mSocket.disconnect();
        }
        super.onDestroy();
    }

    private void getSocket(){

        // Initializes the shared SocketUtil with the logged-in user id, then takes the socket it
        // holds.
        SocketUtil.getInstance().init(LoginInfoSp.getInstance(mContext).getUserId());
        mSocket = SocketUtil.getInstance().getSocket();
    }
    public class RequestChumsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private boolean mBusy = false;
        public RequestChumsAdapter(Context context2) {
            this.mContext = context2;
            this.mInflater = LayoutInflater.from(context2);
        }

        public void setFlagBusy(boolean flagBusy) {
            this.mBusy = flagBusy;
        }

        @Override
        public int getCount() {
            return listMsg.size();
        }

        @Override
        public Object getItem(int position) {
            return listMsg.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change whenever listMsg is rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row view is inflated only when no recycled view is given; its child views are
            // cached in a ViewHolder set as the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_friends_requestchums, null);
                holder.tTime = (TextView)convertView.findViewById(R.id.request_time);
                holder.iHeadPhoto =(ImageView)convertView.findViewById(R.id.headphoto);
                holder.nickname =(TextView)convertView.findViewById(R.id.name);
                holder.company = (TextView)convertView.findViewById(R.id.companyname);
                holder.note = (TextView)convertView.findViewById(R.id.note);
                holder.add = (TextView)convertView.findViewById(R.id.state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Msg msg = listMsg.get(position);
            final int userid = msg.avatarid;
            final String name = msg.nickname;
            final String headpicurl = msg.avatar;
            final int  pmid = msg.pmid;
            String note = msg.note;
            // msg.date is parsed as a seconds count and multiplied by 1000 for milliseconds before
            // formatting, e.g. "1000" becomes 1000000 ms.
            String date = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", DataParseUtil.StringToLong(msg.date) * 1000);
            holder.tTime.setText(date);
            holder.nickname.setText(msg.nickname);
            // Rows built by loadData carry a single-space company, which trims to empty, so the
            // company line is hidden for them.
            if(msg.company.equals("null")||msg.company==null||msg.company.trim().equals("")){
                holder.company.setVisibility(View.GONE);
            }else{
                holder.company.setVisibility(View.VISIBLE);
                holder.company.setText(msg.company);
            }
            // A null or empty message falls back to a fixed default note.
            if(note == null || note.isEmpty()){
                holder.note.setText("请求加为密友");
            }else {
                holder.note.setText(note);
            }
            if(msg.validate ==1){
                holder.add.setText("添加");
            }
            GlideUtils.displayPerchHeaderNormal(mContext,holder.iHeadPhoto, msg.avatar);
           final int validate = msg.validate;
            // The branch is chosen from the label's current text. Since loadData always sets
            // validate to 1, rows from it take the first branch.
            if(("添加").equals(holder.add.getText())){
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the row again at click time by position, so the pmid sent is
                        // whatever listMsg holds at that index when the click happens.
                        Msg msg1 = listMsg.get(position);
                        // The pmid is sent both as pmid and as validate_id, with chum 0 and a
                        // button caption for the profile screen.
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("userid", userid)
                                .withString("nickname", name)
                                .withString("headpic",headpicurl)
                                .withInt("pmid",msg1.pmid)
                                .withInt("validate_id", msg1.pmid)
                                .withString("fromActivity","RequestChumsActivity")
                                .withString("buttonname", "同意并加为密友")
                                .withString("isFriend", "yes")
                                .withString("fname",name)

                                .withInt("chum",0)
                                .navigation();

                    }
                });
            }else{
                // This branch sends chum 1 and no headpic or button caption.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("userid", userid)
                                .withString("nickname", name)
                                .withInt("pmid",pmid)
                                .withInt("validate_id", msg.pmid)
                                .withString("fromActivity", "RequestChumsActivity")
                                .withString("fname", name)
                                .withString("isFriend", "yes")
                                .withInt("chum",1)
                                .navigation();

                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Plain row model filled only by its constructor; avatarid holds the sender's user id, not an
     * image id.
     */
    public class Msg{

        String avatar;
        String nickname;
        String date;
        String company;
        String note;
        int avatarid;
        int status, validate;
        int pmid ;

        public Msg(int chumid,String date, String avatar, String nickname, String company, String note,int status,int avatarid,int validate) {

            super();
            this.date = date;
            this.avatar = avatar;
            this.nickname = nickname;
            this.company = company;
            this.note = note;
            this.status = status;
            this.avatarid = avatarid;
            this.validate = validate;
            this.pmid = chumid;
        }
    }

    /**
     * Caches a row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    class ViewHolder{

        private ImageView iHeadPhoto ;
        private TextView company ;
        private TextView tTime ;
        private TextView nickname ;
        private TextView note ;
        private TextView add ;

    }


}

/*
 * Lists the incoming request entries passed in through the launching Intent, where tapping a row
 * opens a profile screen through ARouter. onCreate connects the shared socket, reads the list from
 * the "Bundles" extra under "validate", and builds the views. Each onResume rebuilds listMsg from
 * that list and refreshes the adapter. The inner adapter reads the outer listMsg directly, so the
 * adapter created in initPage must exist before loadData runs. onDestroy disconnects the socket.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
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

public class RequestFriendsActivity extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private RequestFriendsAdapter mAdapter;
    private DBManager dbManager;
    private ImageView ivBack;
    private ListView lv;
    private MyCustomDialog mydialog ;
    private List<Msg> listMsg = new ArrayList<Msg>();
    private List<Map<String,Object>> mData = new ArrayList<Map<String, Object>>();
    /**
     * Deserialized request beans from the launch Intent; loadData reads them on every resume
     * without changing them.
     */
    private List<FriendVerificationMessageBean> validateList;
    private Socket mSocket;
    private String GREEN ="#f58c28";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow is registered with this listener.
        if(id == R.id.iv_back){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_addfriend);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        ViewManager.getInstance().addInterMessageActivity(this);
        // getSocket reads the user id through mContext, so mContext must be set before this call.
        getSocket();
        Intent intent = getIntent();
        // The caller must put the list in an inner Bundle under the extra "Bundles" with the key
        // "validate"; these keys differ from those of the sibling request screen.
        Bundle bundle = intent.getBundleExtra("Bundles");
        validateList =  (List<FriendVerificationMessageBean>) bundle.getSerializable("validate");
        // initPage creates mAdapter before onResume calls loadData, which notifies it.
        initPage();

    }

    @Override
    protected void onResume() {

        super.onResume();
        loadData();
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    private void initPage() {
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires tv_status_bar's parent to be a RelativeLayout; the view is sized to
        // the status bar height as a spacer.
        RelativeLayout.LayoutParams  linearParams = (RelativeLayout.LayoutParams ) tvStatusBar.getLayoutParams();
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(linearParams);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        lv= (ListView)findViewById(R.id.requestfriends);
        mAdapter = new RequestFriendsAdapter(this);
        lv.setAdapter(mAdapter);
    }

    private void loadData() {
        // Clearing first keeps each resume from duplicating the rows.
        listMsg.clear();
        if (validateList != null && validateList.size() > 0) {
            for (int i = 0; i < validateList.size(); i++) {

                FriendVerificationMessageBean friendBean = validateList.get(i);
                int pmid = friendBean.getPmid();
                String dateline = friendBean.getDateline();
                String fromusername = friendBean.getFromusername();
                int fromuserid = friendBean.getFromuserid();
                String fromuserheadpicurl = friendBean.getFromuserheadpicurl();
                int status = friendBean.getStatus();
                String message = friendBean.getMessage();
                // Every row gets a single-space company and validate 1, so getView always shows
                // the add label and takes its first click branch for these rows.
                listMsg.add(new Msg(pmid,dateline, fromuserheadpicurl, fromusername, " " , message, status,fromuserid,1));

            }
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        if (mSocket != null) {
            // Releases the socket obtained in onCreate before the activity is torn down.
            mSocket.disconnect();
        }
        super.onDestroy();
    }
    private void getSocket(){
        // Initializes the shared SocketUtil with the logged-in user id, then keeps its socket for
        // disconnecting later.
        SocketUtil.getInstance().init(LoginInfoSp.getInstance(mContext).getUserId());
        mSocket = SocketUtil.getInstance().getSocket();
    }
    public class RequestFriendsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context mContext;
        private boolean mBusy = false;

        public RequestFriendsAdapter(Context context2) {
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
            // Row ids are positions and shift whenever listMsg is rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view is inflated only when none is recycled, and its children are cached in a
            // ViewHolder kept as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.activity_request_addfriends, null);
                holder.tTime = (TextView)convertView.findViewById(R.id.request_time);
                holder.iHeadPhoto =(CircleImageView) convertView.findViewById(R.id.headphoto);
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
            final String name  = msg.nickname;
            final String headpicurl  = msg.avatar;
            final int pmid = msg.pmid;
            final int avatarid = msg.avatarid;
            String note = msg.note;
            // The date string is read as seconds and scaled by 1000 to milliseconds, e.g. "60"
            // becomes 60000 ms, then formatted with the given pattern.
            final String date = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", DataParseUtil.StringToLong(msg.date) * 1000);
            holder.tTime.setText(date);
            holder.nickname.setText(msg.nickname);
            // loadData passes a single space here, which trims to empty and hides the company
            // line.
            if(msg.company.equals("null")||msg.company==null||msg.company.trim().equals("")){
                holder.company.setVisibility(View.GONE);
            }else{
                holder.company.setVisibility(View.VISIBLE);
                holder.company.setText(msg.company);
            }
            // A missing or empty message shows a fixed default note instead.
            if(note == null || note.isEmpty()){
                holder.note.setText("请求加为好友");
            }else {
                holder.note.setText(note);
            }
            if(msg.validate ==1){
                holder.add.setText("添加");
            }
            // The label colour is applied on every bind, so recycled rows always show this colour.
            holder.add.setTextColor(Color.parseColor(GREEN));

            // The avatar URL is stored as the image view's tag before Glide loads the image into
            // it.
            holder.iHeadPhoto.setTag(msg.avatar);
            GlideUtils.displayPerchHeaderNormal(mContext,holder.iHeadPhoto, msg.avatar);
            final int validate = msg.validate;
            // The click target is chosen from the label text just set; with validate always 1 from
            // loadData, rows open the profile with the accept caption.
            if(("添加").equals(holder.add.getText())){
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The row is re-read by position when clicked, so pmid and validate_id
                        // come from listMsg at click time.
                        Msg msg1 = listMsg.get(position);
                        // Compared with the sibling screen, this route also passes avatarid and
                        // sends isFriend as "no".
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("userid", userid)
                                .withInt("avatarid", avatarid)
                                .withString("nickname", name)
                                .withString("headpic", headpicurl)
                                .withInt("pmid",msg1.pmid)
                                .withInt("validate_id", msg1.pmid)
                                .withString("fromActivity", "RequestFriendsActivity")
                                .withString("buttonname", "同意并加为好友")
                                .withString("isFriend", "no")
                                .withInt("chum",0)
                                .navigation();


                    }
                });
            }else{
                // This branch sends only the basic profile extras, with isFriend "yes" and no chum
                // or validate_id.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("userid", userid)
                                .withString("nickname", name)
                                .withString("headpic", headpicurl)
                                .withInt("pmid",pmid)
                                .withString("fromActivity","RequestFriendsActivity")
                                .withString("isFriend", "yes")
                                .navigation();

                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Row model set only through its constructor, which takes pmid first; avatarid stores the
     * sender's user id.
     */
    public class Msg{

        String avatar;
        String nickname;
        String date;
        String company;
        String note;
        int avatarid;
        int status;
        int validate;
        int pmid;
        public Msg(int pmid,String date, String avatar, String nickname, String company, String note,
                   int status,int avatarid,int validate) {
            super();
            this.date = date;
            this.avatar = avatar;
            this.nickname = nickname;
            this.company = company;
            this.note = note;
            this.status = status;
            this.avatarid = avatarid;
            this.validate = validate;
            this.pmid = pmid;
        }
    }
    /**
     * Holds a row's child views so recycled rows are rebound without repeated lookups; iHeadPhoto
     * must be a CircleImageView in the row layout.
     */
    public class ViewHolder{

        private CircleImageView iHeadPhoto;
        private TextView company ;
        private TextView tTime ;
        private TextView nickname ;
        private TextView note;
        private TextView add;
    }
}

/*
 * Lets the user choose one of four ways to add a friend: search by user name, match phone
 * contacts, browse nearby people, or scan a code. onCreate sets the layout, sizes the status-bar
 * spacer, wires the back button and the four option rows to onClick, and reads the user id and the
 * "grouplist" extra. onClick sends each row to its target screen. The nearby and scan rows first
 * ask for location or camera permission through XxPermissionsUtil. The scan screen is started for
 * a result, and onActivityResult turns one result code into an error toast.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.entity.MyTeamResp;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;

import java.util.List;

/**
 * 添加朋友
 */
public class FilletAddFriendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The four tappable option rows; onClick tells them apart by view id, not by these references.
     */
    private RelativeLayout from_friend_list, from_contact_list, add_from_nearby, ewm_sweep;
    /**
     * Groups passed in through the "grouplist" intent extra; null when the extra is absent.
     */
    private List<MyTeamResp> list = null;
    private int userid;
    public static final int REFESH_GETNEARBY_FRIEND = 1;
    ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        // Must run after setContentView, because init and initView look up views in the inflated
        // layout.
        init();
        initView();
        initData();
    }

    /**
     * Gives the tv_status_bar spacer the status bar's height, so the content laid out below it
     * starts under the system status bar.
     */
    private void init() {
        // 获得状态栏高度
        int statusBarHeight2 = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);

        TextView tv_status_bar = (TextView) this.findViewById(R.id.tv_status_bar);

        //填充view，增加view高度等于状态栏高度
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams2.height = statusBarHeight2;
        tv_status_bar.setLayoutParams(layoutParams2);
    }

    private void initView() {
        TextView tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText(R.string.add_friends);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        // The back arrow is shown and simply closes this screen; it returns no result.
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        from_friend_list = (RelativeLayout) findViewById(R.id.add_from_friend_list);
        from_friend_list.setOnClickListener(this);
        from_contact_list = (RelativeLayout) findViewById(R.id.add_from_contact_list);
        from_contact_list.setOnClickListener(this);
        add_from_nearby = (RelativeLayout) findViewById(R.id.add_from_nearby);
        add_from_nearby.setOnClickListener(this);
        ewm_sweep = (RelativeLayout) findViewById(R.id.ewm_sweep);
        ewm_sweep.setOnClickListener(this);


    }

    /**
     * Reads the logged-in user's id and the group list; the unchecked cast assumes the extra was
     * put as a serializable List of MyTeamResp.
     */
    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        list = (List<MyTeamResp>) getIntent().getSerializableExtra("grouplist");
    }


    @Override
    public void onClick(View v) {
        // Every branch compares the clicked view's id with a row id from initView; clicks from any
        // other view fall through and do nothing.
        int id = v.getId();
        if (id == R.id.add_from_friend_list) { //用户名搜索
            Intent searchAc = new Intent(FilletAddFriendsActivity.this, SearchNameActivity.class);
            startActivity(searchAc);
        } else if (id == R.id.add_from_contact_list) { //通讯录好友
            // The "permit" value under the "login" preferences defaults to 0 when it was never
            // stored, so only a stored 1 opens the contact search directly; 0 or any other value
            // goes through PhoneBookMacthActivity first, tagged with this screen's name.
            int flag = PreferenceHelper.get(this, "login", "permit", 0);
            if (1 == flag) {
                Intent searchIntent = new Intent(FilletAddFriendsActivity.this, SearchContactsActivity.class);
                startActivity(searchIntent);
            } else {
                Intent phoneBookIntent = new Intent(FilletAddFriendsActivity.this, PhoneBookMacthActivity.class);
                phoneBookIntent.putExtra("fromActivity", "FilletAddFriendsActivity");
                startActivity(phoneBookIntent);
            }
        } else if (id == R.id.add_from_nearby) { //附近的人
            // The nearby screen opens only when the callback reports success; when the permission
            // is refused, nothing happens here.
            XxPermissionsUtil.getInstance().
                    XxPermissionLocation(FilletAddFriendsActivity.this,
                            PermissionUtils.request13Permissions, new XxPermissionsUtil.PermissionCallback() {
                    @Override
                    public void onSuccess(boolean isSuccess) {

                        if (isSuccess) {
                            Intent nearbyIntent = new Intent(FilletAddFriendsActivity.this, FilletNearbyPeopleActivity.class);
                            startActivity(nearbyIntent);
                        }

                    }
                });
        } else if (id == R.id.ewm_sweep) { //扫一扫
            // Camera permission is requested before the scanner opens; the scanner is started only
            // on success.
            XxPermissionsUtil.getInstance().
                    XxPermissionCamera(FilletAddFriendsActivity.this, new XxPermissionsUtil.PermissionCallback() {
                    @Override
                    public void onSuccess(boolean isSuccess) {

                        if (isSuccess) {
                            Intent scanIntent = new Intent(FilletAddFriendsActivity.this, com.lorrero.dascom.module_mine.activity.CaptureActivity.class);
                            scanIntent.putExtra("fromActivity", "FilletAddFriendsActivity");
                            // Request code 1 here must match case 1 in onActivityResult, or the
                            // scan result would be ignored.
                            startActivityForResult(scanIntent, 1);
                        }

                    }
                });
        }

    }

    /**
     * Handles only the scanner's result (request code 1); any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result code 10 from the scanner means adding failed, and a centred scan_error
                // toast is shown; other result codes, including a cancel, show nothing.
                if (resultCode == 10) {
                    //添加异常
                    ToastUtils.showToastCentre(FilletAddFriendsActivity.this, R.string.scan_error);
                }
                break;
            default:
                break;
        }
    }


}

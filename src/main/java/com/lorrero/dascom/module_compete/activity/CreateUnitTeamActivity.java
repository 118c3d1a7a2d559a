/*
 * Lets a user create a team under an activity, or edit an existing one, and sends the form to the
 * server. The launching Intent sets the mode. If fromWhere is "UnitTeamDetailActivity", the team
 * is loaded by gid through getTeamInfo and the form is filled in. Any other value starts an empty
 * form where the user can open FirstTeamListActivity to pick the team's belonging, and that pick
 * comes back as a broadcast handled by mReceiver. A picture passes through a permission check, the
 * camera or gallery, ClipImageActivity for cropping, then rotation and size reduction in
 * changeSize, which leaves the upload in the file field. Submitting validates the name, belonging
 * and slogan, then calls ApiImpl.createUnitGroup.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.GetUnitTeamDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建单位分队
 */
public class CreateUnitTeamActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView billboard_title;
    private RelativeLayout rl_team_pic;
    private ImageView iv_unit_team_pic;
    private EditText et_team_name;
    private EditText et_team_slogan;
    private RelativeLayout rl_belong;
    private TextView tv_belong;
    private ImageView to_next;
    private TextView tv_join_team;
    private Switch sw_join;
    private TextView tv_submit;
    private BottomMenuDialog bottomMenuDialog;    //选择头像弹窗
    /**
     * Gate for the picture menu: onClick opens the bottom dialog only when this is true and
     * otherwise asks for permissions. It is set in init and by the permission callbacks further
     * down.
     */
    private boolean hasPermission;
    /**
     * Value of the "permission" extra; "1" hides the belonging row and lets submit pass without a
     * gpid.
     */
    private String isPermission;
    private String aid;
    private String fromWhere;
    private int userid;
    /**
     * Holds only a file name, no directory. startCapture sets it, and onActivityResult joins it to
     * the external storage root, so both must see the same value.
     */
    private String TMP_PATH = "";
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; CROP_RESULT_CODE is
     * also handed to ClipImageActivity for the crop step.
     */
    private static final int CAMERA_WITH_DATA = 1118;// 摄像头
    private static final int PHOTO_PICKED_WITH_DATA = 1119;// 相册
    private static final int CROP_RESULT_CODE = 1121;
    /**
     * Path of the picture, replaced at each step: first the camera or gallery source, then the
     * crop output. teamDataSubmit takes the upload file name from it.
     */
    private String picPath;   //头像filepath
    private String teamName;//分队名称
    /**
     * Id sent as gpid. It comes from the belonging picker's broadcast or, in edit mode, from the
     * last entry of the group list in getTeamInfo.
     */
    private String gpid = "";
    private String belong = "";

    /**
     * Ids of the whole belonging chain joined with '>', stored in preferences next to the readable
     * names in belong.
     */
    private String belongId = "";//组别id
    /**
     * Team id, read from the Intent only in edit mode; when creating it stays empty and is sent as
     * an empty string.
     */
    private String gid = "";
    private String teamSlogan;  //分队口号
    /**
     * Sent as jointype: "2" while the switch is on and "1" while it is off, starting at "2".
     */
    private String needExamine = "2";   //是否需要审核
    private Bitmap pic;
    /**
     * File attached to the upload. changeSize replaces it with the rotated and possibly compressed
     * output.
     */
    private File file;
    /**
     * Fallback for the gallery result when the returned Intent has no data; if this is null as
     * well, onActivityResult dismisses the HUD and stops.
     */
    private Uri photoUri;
    /**
     * Receives the belonging picked in the team list. Both the readable chain and the id chain are
     * saved under keys built from userid plus aid, so each user and activity keep their own last
     * choice.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {//接收分队归属选择结果
        //通过onReceive方法中的Intent变量获取传递过来的参数
        @Override
        public void onReceive(Context context, Intent intent) {
            String listName = intent.getStringExtra("listName");
            String listGPid = intent.getStringExtra("listGPid");
            PreferenceHelper.put(getApplicationContext(), "compete_team", "listName:" + userid+ aid, listName);
            PreferenceHelper.put(getApplicationContext(), "compete_team", "listGPid:" + userid+ aid, listGPid);

            // Only gpid is kept in memory; the chains are kept in preferences.
            gpid = intent.getStringExtra("gpid");
            tv_join_team.setText(listName);
        }
    };


//拿头像

    /**
     * 监听拖头像选择-拍照/相册
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        @Override
        public void photoCallBack() {
            // Each dialog action first closes the dialog. DialogDismis also nulls the field, so
            // onClick builds a fresh dialog on the next tap.
            DialogDismis();   //弹窗消失
            startAlbum();     //打开相册
        }

        @Override
        public void keyBack() {
            DialogDismis();  //弹窗消失
        }

        @Override
        public void cancle() {
            DialogDismis();  //弹窗消失
        }

        @Override
        public void cameraCallBack() {
            DialogDismis();  //弹窗消失
            startCapture();   //打开相机
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_unit_team);
        // Registers this instance with ViewManager; after a successful create, teamDataSubmit
        // closes the screen through finishCreateTeamActivity instead of finish().
        ViewManager.getInstance().createTeamActivity(this);
        // Order matters: initView must find the views before initData sets their text, visibility
        // and listeners.
        init();
        initView();
        initData();
        IntentFilter intentFilter = new IntentFilter();// 创建IntentFilter对象
        intentFilter.addAction("Compete:CreateUnitTeamActivity");// Set the filter to match BroadcastReceiver
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // can't reach it; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);// 注册广播
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

    private void init() {

        //状态栏
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // The status bar is made transparent and the tv_status_bar spacer is sized to the bar's
        // height, so the content starts below it.
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView view = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        //Android7.0拍照
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } else {
            // Before API 23 permissions are granted at install, so the picture menu opens at once;
            // API 23 still needs the runtime request.
            if (Build.VERSION.SDK_INT < 23) {
                hasPermission = true;
            } else {
                hasPermission = false;
            }
        }
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        billboard_title = findViewById(R.id.billboard_title);
        rl_team_pic = findViewById(R.id.rl_team_pic);
        rl_team_pic.setOnClickListener(this);
        iv_unit_team_pic = findViewById(R.id.iv_unit_team_pic);
        et_team_name = findViewById(R.id.et_team_name);
        et_team_slogan = findViewById(R.id.et_team_slogan);
        rl_belong = findViewById(R.id.rl_belong);
        tv_belong = findViewById(R.id.tv_belong);
        to_next = findViewById(R.id.to_next);
        tv_join_team = findViewById(R.id.tv_join_team);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        sw_join = findViewById(R.id.sw_join);
        sw_join.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {//点击控件事件
                // needExamine tracks the switch; getTeamInfo sets the switch from the server's
                // jointype in edit mode.
                if (isChecked) {
                    needExamine = "2";
                } else {
                    needExamine = "1";
                }
            }
        });

        //输完之后键盘消失
        et_team_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Hides the keyboard on Send, Done or an Enter key-down. Both branches return
                // false, so the editor's own handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                } else if (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {

                } else {
                    return false;
                }
                hideKey(et_team_name);
                return false;
            }
        });

        //输完之后键盘消失
        et_team_slogan.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Same keyboard handling as the name field.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                } else if (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {

                } else {
                    return false;
                }
                hideKey(et_team_slogan);
                return false;
            }
        });
    }

    private void initData() {
        // userid and aid also make up the preference keys used by mReceiver and getTeamInfo.
        userid = LoginInfoSp.getInstance(this).getUserId();
        aid = getIntent().getStringExtra("aid");
        fromWhere = getIntent().getStringExtra("fromWhere");

        // Edit mode: the button says save, the arrow is hidden and rl_belong gets no click
        // listener, so the belonging can't be changed here. The fields are filled from the server.
        if (fromWhere != null && "UnitTeamDetailActivity".equals(fromWhere)) {
            gid = getIntent().getStringExtra("gid");
            tv_submit.setText("保存");
            billboard_title.setText("编辑分队信息");
            to_next.setVisibility(View.GONE);
            getTeamInfo();
        } else {
            // Create mode: tapping rl_belong opens the belonging picker.
            tv_submit.setText("提交");
            billboard_title.setText("创建分队");
            to_next.setVisibility(View.VISIBLE);
            rl_belong.setOnClickListener(this);
        }

        isPermission = getIntent().getStringExtra("permission");
        // With permission "1" the belonging row and its label are hidden; the submit check then
        // skips gpid.
        if ("1".equals(isPermission)) {//1有权限
            rl_belong.setVisibility(View.GONE);
            tv_belong.setVisibility(View.GONE);
        } else {
            rl_belong.setVisibility(View.VISIBLE);
            tv_belong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分队新建提交
     */
    private void teamDataSubmit() {
        // onNext and onError both dismiss this HUD.
        SimpleHUD.showLoadingMessage(CreateUnitTeamActivity.this, "加载中...", true);

        // Starts from an empty map, unlike getTeamInfo, which starts from HttpReqParaCommon's base
        // parameters.
        HashMap<String, Object> params = new HashMap<>();
        //上传的图片
        if (!TextUtils.isEmpty(picPath)) {
            File file1 = new File(picPath);
            // The key carries its own quote marks, so a multipart header written as name="key"
            // becomes name="files"; filename="<name>". The name comes from picPath, but the data
            // is the file field, which changeSize may have replaced. With no picture, no file part
            // is sent.
            params.put("files\"; filename=\"" + file1.getName(), file);
        }
        params.put("gpid", gpid);
        params.put("gname", teamName);
        params.put("aid", aid);
        params.put("jointype", needExamine);
        params.put("desc", teamSlogan);
        // gid is empty when creating and holds the team id when editing, so one call covers both
        // modes.
        params.put("gid", gid);
        new ApiImpl().createUnitGroup(new CallBack<List<CreateTeamResponse>>(CreateUnitTeamActivity.this) {
            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(List<CreateTeamResponse> createTeamResponses) {
                super.onNext(createTeamResponses);
                SimpleHUD.dismiss();
                // Only the first entry's flag is checked, and "1" means success. Edit mode returns
                // result code 1096 to the caller and closes; create mode lets ViewManager close
                // this screen. Any other flag leaves the form open.
                if (fromWhere != null && "UnitTeamDetailActivity".equals(fromWhere)) {
                    if ("1".equals(createTeamResponses.get(0).getFlag())) {
                        setResult(1097 - 1);
                        finish();
                    }
                } else {
                    if ("1".equals(createTeamResponses.get(0).getFlag())) {
                        ViewManager.getInstance().finishCreateTeamActivity();
                    }
                }
            }
        }, CreateUnitTeamActivity.this, params);
    }

    /**
     * 获取分队数据
     */

    public void getTeamInfo() {
        SimpleHUD.showLoadingMessage(CreateUnitTeamActivity.this, "加载中...", true);
        // Unlike the submit request, this one begins with the common base parameters and then adds
        // gid and aid.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(CreateUnitTeamActivity.this);
        params.put("gid", gid);
        params.put("aid", aid);

        new ApiImpl().getUnitListTeamDataRequest(new CallBack<GetUnitTeamDataResponse>(getApplicationContext()) {
                                                     @Override
                                                     public void onError(Throwable e) {
                                                         super.onError(e);
                                                         SimpleHUD.dismiss();
                                                     }

                                                     @Override
                                                     public void onComplete() {
                                                         // Unlike onError, this override does not call super;
                                                         // it only dismisses the HUD.
                                                         SimpleHUD.dismiss();
                                                     }

                                                     @Override
                                                     public void onNext(GetUnitTeamDataResponse getUnitTeamDataResponse) {

                                                         String logo = getUnitTeamDataResponse.getResult().getGroupinfo().getLogo(); //分队logo
                                                         String groupname = getUnitTeamDataResponse.getResult().getGroupinfo().getGroupname();//分队名称
                                                         String nickname = getUnitTeamDataResponse.getResult().getUserinfo().getNickname();//队长名称

                                                         List<GetUnitTeamDataResponse.ResultBean.GroupListBean> groupList = getUnitTeamDataResponse.getResult().getGroupList();//分队归属
                                                         // Both chains are reset, then joined with '>' and
                                                         // the last entry's id becomes gpid. With [East/3,
                                                         // North/7], belong is "East>North", belongId is
                                                         // "3>7" and gpid is "7". An empty list leaves both
                                                         // empty and gpid unchanged.
                                                         belong = "";
                                                         belongId = "";
                                                         for (int i = 0; i < groupList.size(); i++) {
                                                             if (i == groupList.size() - 1) {
                                                                 belong = belong + groupList.get(i).getGname();
                                                                 belongId = belongId + groupList.get(i).getGid();
                                                                 gpid = groupList.get(i).getGid();
                                                             } else {
                                                                 belong = belong + groupList.get(i).getGname() + ">";
                                                                 belongId = belongId + groupList.get(i).getGid() + ">";
                                                             }
                                                         }

                                                         // Written under the same keys mReceiver uses, so the
                                                         // belonging loaded for editing sits where a picker
                                                         // choice would be stored.
                                                         PreferenceHelper.put(getApplicationContext(), "compete_team", "listName:" + userid+ aid, belong);
                                                         PreferenceHelper.put(getApplicationContext(), "compete_team", "listGPid:" + userid+ aid, belongId);

                                                         String description = getUnitTeamDataResponse.getResult().getDescription();//分队描述
                                                         String jointype = getUnitTeamDataResponse.getResult().getJointype();//加入是否需要审批
                                                         // Shows the server logo. No local picture is set, so
                                                         // a save without a new picture sends no file part.
                                                         GlideUtils.displayHeadIcon(mActivity, logo, iv_unit_team_pic);
                                                         et_team_name.setText(groupname);
                                                         tv_join_team.setText(belong);
                                                         // The slogan field is left as it is when the
                                                         // description is empty or null.
                                                         if (!"".equals(description) && description != null) {
                                                             et_team_slogan.setText(description);
                                                         }
                                                         // setChecked runs the switch listener only when the
                                                         // state changes; the direct assignment also covers
                                                         // an unchanged switch.
                                                         if ("2".equals(jointype)) {
                                                             sw_join.setChecked(true);
                                                             needExamine = "2";

                                                         } else {
                                                             sw_join.setChecked(false);
                                                             needExamine = "1";
                                                         }
                                                     }
                                                 }
                , params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_team_pic) {
            // Without permission the tap only starts the request, and the user has to tap again
            // once it is granted.
            if (hasPermission) {
                if (bottomMenuDialog == null) {
                    // Built on first use and again after each dismiss, because DialogDismis nulls
                    // the field.
                    bottomMenuDialog = new BottomMenuDialog(CreateUnitTeamActivity.this, R.style.BottomMenu, 0);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            } else {
                initPermission(this);
            }
        } else if (id == R.id.rl_belong) {
            // The picker's answer comes back through mReceiver's broadcast, not onActivityResult,
            // so a plain startActivity is enough.
            Intent intent = new Intent(CreateUnitTeamActivity.this, FirstTeamListActivity.class);
            intent.putExtra("aid", aid);
            intent.putExtra("permission", isPermission);
            intent.putExtra("fromWhere", "CreateUnitTeamActivity");

            startActivity(intent);
        } else if (id == R.id.tv_submit) {
            // Both texts are trimmed before any length check.
            teamName = et_team_name.getText().toString().trim();
            teamSlogan = et_team_slogan.getText().toString().trim();
            if ("".equals(teamName)) {
                ToastUtils.showToastBg("请输入分队名称");
                return;
            } else {
                // The trimmed name must be 2 to 16 characters long: "ab" passes and 17 characters
                // are rejected.
                if (teamName.length() > 16 || teamName.length() < 2) {
                    ToastUtils.showToastBg("分队名称长度为2-16个字");
                    return;
                }

                // A belonging is required unless the permission extra is "1", where the row is
                // hidden.
                if ((gpid == null || "".equals(gpid)) && !"1".equals(isPermission)) {
                    ToastUtils.showToastBg("请选择分队归属");
                    return;
                }

                // A slogan over 30 characters blocks submission; an empty one is sent as an empty
                // desc.
                if (teamSlogan.length() > 30) {
                    ToastUtils.showToastBg("分队口号长度超过30个字");
                    return;
                } else {
                    if (teamSlogan == null) {
                        teamSlogan = "";
                    }
                    teamDataSubmit();
                }
            }
        }
    }

    public void hideKey(EditText ev) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing 0 as the flags hides the keyboard whether it was opened by the user or by the
        // system.
        imm.hideSoftInputFromWindow(ev.getWindowToken(), 0); //强制隐藏键盘
    }

    //弹窗消失
    private void DialogDismis() {
        // Closes the dialog and drops the reference, so calls with no dialog showing do nothing.
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

//权限

    /**
     * Asks for the camera and picture permissions that onRequestPermissionsResult checks, under
     * its request code 100.
     */
    private void initPermission(Activity activity) {
        String[] permissions;
        // Picks entries by index from PermissionUtils' arrays: 1, 4, 5 and 6 of
        // request13Permissions from API 33, and 1 and 4 of requestPermissions below that.
        // onRequestPermissionsResult checks the same indices.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{PermissionUtils.request13Permissions[1], PermissionUtils.request13Permissions[4],
                    PermissionUtils.request13Permissions[5], PermissionUtils.request13Permissions[6]};
        } else {
            permissions = new String[]{PermissionUtils.requestPermissions[1], PermissionUtils.requestPermissions[4]};
        }
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (Build.VERSION.SDK_INT >= 33) {
                    // All four must be granted before the picture menu opens; a single refusal
                    // keeps hasPermission false.
                    if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[6]) == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    } else {
                        hasPermission = false;
                        // When not all four would show a rationale, the first refusal only sets
                        // the shared refusePermission flag. Any later refusal also shows the
                        // permission_save_pic_13 message.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1]) &&
                                ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4]) &&
                                ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5]) &&
                                ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[6])) {
                        } else {
                            if (VariableUtil.getInstance().refusePermission) {
                                PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_pic_13));
                            }
                            VariableUtil.getInstance().refusePermission = true;
                        }
                    }
                } else {
                    // Below API 33 only entries 1 and 4 are checked, and a refusal shows no
                    // message.
                    if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    } else {
                        hasPermission = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    //android13以下获取权限
    @Override
    public void openPermission(List<String> listPermissionsNeeded) {
        // Takes the list of permissions still missing; an empty list means everything is granted.
        // Only entry 1, or entry 4 anywhere in the list, counts as missing, so a list with only
        // other permissions still sets hasPermission.
        if (listPermissionsNeeded.size() > 0) {
            boolean isAllGranted = true;
            for (String p : listPermissionsNeeded) {
                if (PermissionUtils.requestPermissions[1].equals(p) || listPermissionsNeeded.contains(PermissionUtils.requestPermissions[4])) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                hasPermission = true;
            } else {
                // When neither permission would show a rationale, a message is shown instead of
                // asking; otherwise both are requested again one at a time.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[1]) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[4])) {
                    PermissionUtils.getInstance().showMessageOKCancel(this, this.getResources().getString(R.string.permission_save_camera));
                } else {
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                }
            }
        } else {
            hasPermission = true;
        }
    }

    //android13获取权限
    @Override
        public void openPermissionAndroid13(List<String> listPermissionsNeeded) {
            // API 33 version of the check: entry 1, or entry 4, 5 or 6 anywhere in the list,
            // blocks the grant. Any block requests all four together.
            if (listPermissionsNeeded.size() > 0) {
                boolean isAllGranted = true;
                for (String p : listPermissionsNeeded) {
                    if (PermissionUtils.request13Permissions[1].equals(p)
                            || listPermissionsNeeded.contains(PermissionUtils.request13Permissions[4])
                            || listPermissionsNeeded.contains(PermissionUtils.request13Permissions[5])
                            || listPermissionsNeeded.contains(PermissionUtils.request13Permissions[6])) {
                        isAllGranted = false;
                    }
                }

                if (isAllGranted) {
                    hasPermission = true;
                } else {
                    List<String> mPermissionList = new ArrayList<>();
                    mPermissionList.add(PermissionUtils.request13Permissions[1]);
                    mPermissionList.add(PermissionUtils.request13Permissions[4]);
                    mPermissionList.add(PermissionUtils.request13Permissions[5]);
                    mPermissionList.add(PermissionUtils.request13Permissions[6]);
                    PermissionUtils.requestSomePermissions(this, mPermissionList);
                }
            } else {
                hasPermission = true;
            }
        }


//拍照

    /**
     * 照片的命名，目前以时间为单位，可随意改变，只需确保不重复即可
     *
     * @return 照片文件名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is a literal, so names look like IMG_yyyyMMdd_HHmmss.jpg. The fixed
        // locale keeps the digits the same on every device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    public File getFilePath(String dirPath, String fileName) {
        // Creates the directory first, then joins the two strings with no separator, so dirPath
        // must end with one: "/a/b/" and "x.jpg" give "/a/b/x.jpg".
        FileUtil.makeFileDirectory(dirPath);
        File result = null;
        try {
            result = new File(dirPath + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void startCapture() {//拍照
        // The millisecond timestamp gives each capture its own name. The camera writes the full
        // picture to that file, since EXTRA_OUTPUT is set, so onActivityResult reads the file
        // rather than the returned Intent.
        TMP_PATH = "img_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_PATH));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERA_WITH_DATA);
    }

    private void startAlbum() {// 相册
        try {
            // Tries a content chooser first and falls back to ACTION_PICK on the media store when
            // no app handles GET_CONTENT; if that fails as well, nothing opens.
            Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
            openAlbumIntent.setType("image/*");
            startActivityForResult(openAlbumIntent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, PHOTO_PICKED_WITH_DATA);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a network connection, every result, including a finished crop, is dropped with a
        // message.
        if (NetworkUtils.isConnected()) {
            //拍照/相册返回
            if (resultCode == RESULT_OK) {
                // This HUD stays up through the crop step: the camera and gallery cases don't
                // dismiss it, only the crop result or a cancelled result does.
                SimpleHUD.showLoadingMessage(CreateUnitTeamActivity.this, "加载中...", true);
                String headPath = null;
                switch (requestCode) {
                    case CAMERA_WITH_DATA:
                        // Rebuilds the path that startCapture gave the camera from the same
                        // TMP_PATH.
                        headPath = Environment.getExternalStorageDirectory() + "/" + TMP_PATH;
                        picPath = headPath;
                        file = new File(picPath);
                        pic = PictureUtil.decodeFile(file);
                        // A null headDir makes dealPic open ClipImageActivity, which answers with
                        // CROP_RESULT_CODE.
                        dealPic(picPath, null);

                        break;
                    case PHOTO_PICKED_WITH_DATA:
                        Uri originalUri = null;
                        // The Uri in the result is preferred; photoUri is the fallback, and with
                        // neither the flow ends here.
                        if (data != null && data.getData() != null) {
                            originalUri = data.getData();
                        } else if (photoUri != null) {
                            originalUri = photoUri;
                        } else {
                            SimpleHUD.dismiss();
                            return;
                        }
                        // Turns the returned Uri into a file path so the cropper and the upload
                        // can work on a real file.
                        headPath = PictureUtil.getPath(this, originalUri);
                        picPath = headPath;
                        file = new File(picPath);
                        pic = PictureUtil.decodeFile(file);
                        dealPic(picPath, null);

                        break;
                    case CROP_RESULT_CODE://裁剪头像返回
                        // headDir only needs to be non-null so that dealPic records the crop path
                        // instead of opening the cropper again.
                        String headDir = "http://localhost/file://" + data.getStringExtra("crop_image_path");
                        dealPic(data.getStringExtra("crop_image_path"), headDir);
                        if (!TextUtils.isEmpty(data.getStringExtra("crop_image_path"))) {
                            picPath = data.getStringExtra("crop_image_path");
                            // The cropped file is decoded again, and changeSize prepares the
                            // upload file from it.
                            pic = BitmapFactory.decodeFile(picPath);
                            changeSize(pic);
                        }
                        // A failed decode shows the default team icon and a toast; picPath keeps
                        // the crop path.
                        if (pic != null) {
                            iv_unit_team_pic.setImageBitmap(pic);
                        } else {
                            iv_unit_team_pic.setImageResource(R.drawable.icon_default_team_header);
                            ToastUtils.showToastBg("选择的图片无效");
                        }
                        SimpleHUD.dismiss();
                        break;
                    default:
                        break;
                }
            } else {
                // A cancelled camera, gallery or crop result ends up here and dismisses the HUD.
                SimpleHUD.dismiss();
            }
        } else {
            SimpleHUD.showInfoMessage(CreateUnitTeamActivity.this, "网络异常");
        }
    }

    /**
     * 裁剪完成时记录图片路径，否则进入裁剪页面
     *
     * @param path    图片路径
     * @param headDir 裁剪结果地址，未裁剪时为null
     */
    public void dealPic(String path, String headDir) {
        // Path from the crop result: record it and stop. Any other path goes to the cropper.
        if (headDir != null) {//裁剪完不为空
            picPath = path;
            return;
        }
        ClipImageActivity.startActivity(this, path, CROP_RESULT_CODE);
    }

    private void changeSize(Bitmap bitmap) {
        if (bitmap != null) {
            // Rotates the bitmap by the angle read from picPath's image data, so the uploaded
            // picture stands upright.
            Bitmap pictureBitmap = PictureUtil.rotaingImageView(PictureUtil.readPictureDegree(picPath), bitmap);
            try {
                // Size in KB decides the output: 819200 bytes is 800.00 KB, over 500, so the
                // picture is compressed to a new file. Smaller pictures are saved back over
                // picPath.
                if (FormetFileSize(getFileSize(new File(picPath)), 2) > 500) {
                    file = PictureUtil.compressImage2File(pictureBitmap, 500);
                } else {
                    file = PictureUtil.saveBitmapFile(pictureBitmap, picPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得文件大小
     *
     * @param f 文件
     * @return 文件大小
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        // available() on a fresh stream is used as the byte count. A missing file is created empty
        // and 0 is returned.
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * @param size 原始文件大小
     * @param type 转为的文件单位
     * @return 转化后的文件大小
     */
    private double FormetFileSize(long size, int type) {
        // The "#.00" pattern with US symbols always uses '.', so Double.valueOf can parse the
        // result. Type 1 gives bytes, 2 KB, 3 MB and 4 GB; 1536 bytes as type 2 gives 1.5. Any
        // other type returns 0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (type) {
            case 1:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case 2:
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));
                break;
            case 3:
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));
                break;
            case 4:
                fileSizeLong = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate so the activity is not kept as a receiver after it
        // is destroyed.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);// 撤销广播
        }
        super.onDestroy();
    }

}

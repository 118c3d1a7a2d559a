/*
 * Manages one friend's settings. Remark edits and deletion run as HttpApi Tasks, which report back
 * to handler with the Task id in what and a Boolean in obj; handler then updates the local
 * database. The block switch is loaded by loadBlocked and changed through ApiImpl when the user
 * toggles it, and blockChecking tells the loaded value apart from a user toggle. remark holds the
 * current remark, and finishWithRemark returns it on back, on the back arrow and after a deletion.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendIsBlackResponse;
import com.lorrero.dascom.lib_http.response.RemoveBlackResponse;
import com.lorrero.dascom.lib_http.response.SendBlockResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.DeleteFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UpdateRemarkReq;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.ActivityFriendSettingBinding;
import com.lorrero.dascom.module_mine.databinding.LayoutCustomReportFriendDialogBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A friend's settings, opened from the friend's page: the remark name, blocking the friend,
 * reporting the friend, clearing the chat with the friend and deleting the friend. The remark
 * ("remark_name") goes back to the friend's page.
 */
public class FriendSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Limits the report reason through the LengthFilter and is shown in its counter.
     */
    public static final int REPORT_MAX = 100;
    /**
     * Task id for the remark update; the same value comes back as msg.what.
     */
    private static final int UPDATE_REMARK = 37;
    /**
     * Task id for the deletion; the same value comes back as msg.what.
     */
    private static final int DELETE_FRIEND = 41;

    private ActivityFriendSettingBinding binding;
    private int userid;
    /**
     * Friend id from the intent. It is 0 when the "friendid" extra is missing.
     */
    private int friendid;
    private String remark;
    /**
     * True only while loadBlocked sets the switch, so the listener does not send a block or
     * unblock for the loaded value.
     */
    private boolean blockChecking;

    /**
     * Bound to the main looper so it can show toasts and finish the activity. It receives the
     * results of the HttpApi tasks this class starts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null or non-Boolean obj counts as failure.
            boolean ok = Boolean.TRUE.equals(msg.obj);
            if (msg.what == UPDATE_REMARK) {
                if (ok) {
                    // pendingRemark becomes the remark only on success, so a failed edit leaves
                    // the remark returned to the caller unchanged.
                    remark = pendingRemark;
                    MyFriendsInfo info = DBManager.getInstance(FriendSettingActivity.this).queryMyFriendInfo(userid, friendid);
                    // The local friend row is updated only if it exists; the toast shows either
                    // way.
                    if (info != null) {
                        info.setRemark(remark);
                        DBManager.getInstance(FriendSettingActivity.this).updateMyFriendInfo(info);
                    }
                    ToastUtils.showToastCentre(FriendSettingActivity.this, R.string.modify_success);
                } else {
                    ToastUtils.showToastCentre(FriendSettingActivity.this, R.string.modify_failure);
                }
            } else if (msg.what == DELETE_FRIEND) {
                if (ok) {
                    DBManager db = DBManager.getInstance(FriendSettingActivity.this);
                    MyFriendsInfo info = db.queryMyFriendInfo(userid, friendid);
                    if (info != null) {
                        db.deleteMyFriendInfo(info);
                    }
                    // The stored chat messages are deleted even when no local friend row was
                    // found.
                    db.deleteMsgInfo(userid, friendid);
                    ToastUtils.showToastCentre(FriendSettingActivity.this, R.string.delete_success);
                    // After a deletion the activity closes and returns the last confirmed remark.
                    finishWithRemark();
                } else {
                    ToastUtils.showToastCentre(FriendSettingActivity.this, R.string.delete_fail);
                }
            }
        }
    };
    /**
     * Dialog input waiting for the server's answer. A second edit before the first answer
     * overwrites it, so the first success would store the newer text.
     */
    private String pendingRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        userid = LoginInfoSp.getInstance(this).getUserId();
        friendid = getIntent().getIntExtra("friendid", 0);
        remark = getIntent().getStringExtra("remark_name");
        binding.topbar2.tvCenter.setText("设置");
        binding.topbar2.ivBack.setOnClickListener(this);
        binding.tvUpdateRemark.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.clearAllMessage.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.switchBlock.setOnCheckedChangeListener((button, checked) -> {
            // Only changes made by the user reach the server.
            if (!blockChecking) {
                setBlocked(checked);
            }
        });
        // Loads the current block state once, when the activity opens.
        loadBlocked();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishWithRemark();
        } else if (id == R.id.tv_update_remark) {
            editRemark();
        } else if (id == R.id.tv_report) {
            report();
        } else if (id == R.id.clear_all_message) {
            // Deletes only the local messages; no request is sent.
            DBManager.getInstance(this).deleteMsgInfo(userid, friendid);
            ToastUtils.showToastCentre(this, "聊天记录已清空");
        } else if (id == R.id.tv_del) {
            Map<String, Object> map = new HashMap<>();
            DeleteFriendReq req = new DeleteFriendReq();
            req.setUserid(userid);
            req.setFuserid(friendid);
            map.put("deletereq", req);
            // The result arrives in handler as DELETE_FRIEND, which removes the local data and
            // closes the activity.
            new HttpApi(this, handler, new Task(DELETE_FRIEND, map)).start();
        }
    }

    /**
     * Back behaves like the back arrow, so the caller always receives the remark.
     */
    @Override
    public void onBackPressed() {
        finishWithRemark();
    }

    /**
     * Always returns RESULT_OK, even when the remark did not change. The remark is null if the
     * intent had none and no edit succeeded.
     */
    private void finishWithRemark() {
        Intent data = new Intent();
        data.putExtra("remark_name", remark);
        setResult(RESULT_OK, data);
        finish();
    }

    private void editRemark() {
        CommonDialog dialog = new CommonDialog(this, "personal");
        dialog.setTiltle("修改备注", View.VISIBLE);
        // The hint is the current remark, or the "friendname" extra when the remark is null or
        // empty.
        dialog.setHintInfo(remark == null || remark.isEmpty() ? getIntent().getStringExtra("friendname") : remark);
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void confirmListener(String input) {
                dialog.dismiss();
                // Stored before the request so handler can apply it when UPDATE_REMARK succeeds.
                pendingRemark = input;
                UpdateRemarkReq req = new UpdateRemarkReq();
                req.setUserid(userid);
                req.setBuddyid(friendid);
                req.setRemark(input);
                Map<String, Object> map = new HashMap<>();
                map.put("req", req);
                new HttpApi(FriendSettingActivity.this, handler, new Task(UPDATE_REMARK, map)).start();
            }

            @Override
            public void cancleListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A new map is built on every call, so the report's content is never carried into a block
     * request.
     */
    private Map<String, Object> friendRequest() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("beuserid", friendid);
        return map;
    }

    /** Shows whether the friend is on the user's blacklist, without sending a change. */
    private void loadBlocked() {
        new ApiImpl().getIsBlack(new BaseCallBack<FriendIsBlackResponse>(this, false) {
            @Override
            public void onSuccess(FriendIsBlackResponse response) {
                blockChecking = true;
                // The switch is on only for a non-null response whose isblack is "1"; anything
                // else shows it off.
                binding.switchBlock.setChecked(response != null && "1".equals(response.getIsblack()));
                blockChecking = false;
            }
        }, friendRequest());
    }

    private void setBlocked(boolean blocked) {
        if (blocked) {
            // Blocking sends only the request; the local database is not touched here.
            new ApiImpl().sendBlockRequest(new BaseCallBack<SendBlockResponse>(this) {
                @Override
                public void onSuccess(SendBlockResponse response) {
                    ToastUtils.showToastCentre(FriendSettingActivity.this, "拉黑成功");
                }
            }, friendRequest());
        } else {
            // Unblocking builds its own base map with the friend under "buserid" instead of using
            // friendRequest.
            Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
            map.put("buserid", friendid);
            new ApiImpl().removeBlackList(new BaseCallBack<List<RemoveBlackResponse>>(this) {
                @Override
                public void onSuccess(List<RemoveBlackResponse> response) {
                    // The local blacklist entry is removed only after the server reports success.
                    DBManager.getInstance(FriendSettingActivity.this).deleteBlackFriend(friendid);
                    ToastUtils.showToastCentre(FriendSettingActivity.this, "已移出黑名单");
                }
            }, map);
        }
    }

    /** Asks why the friend is reported (at most REPORT_MAX characters) and sends it. */
    private void report() {
        LayoutCustomReportFriendDialogBinding view = LayoutCustomReportFriendDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.commonDialog_style);
        dialog.setContentView(view.getRoot());
        // Typing stops at REPORT_MAX characters, and the counter below follows each edit.
        view.etReport.setFilters(new InputFilter[]{new InputFilter.LengthFilter(REPORT_MAX)});
        view.tvNum.setText("0/" + REPORT_MAX);
        view.etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                view.tvNum.setText(s.length() + "/" + REPORT_MAX);
            }
        });
        view.tvCancel.setOnClickListener(v -> dialog.dismiss());
        view.tvOk.setOnClickListener(v -> {
            String content = view.etReport.getText().toString().trim();
            // An empty reason keeps the dialog open and sends nothing.
            if (content.isEmpty()) {
                ToastUtils.showToastCentre(this, "请填写举报原因");
                return;
            }
            dialog.dismiss();
            // The report adds the trimmed reason as "content" to the friend request map.
            Map<String, Object> map = friendRequest();
            map.put("content", content);
            new ApiImpl().reportPeopleFriend(new BaseCallBack<FriendIsBlackResponse>(this) {
                @Override
                public void onSuccess(FriendIsBlackResponse response) {
                    ToastUtils.showToastCentre(FriendSettingActivity.this, "举报成功");
                }
            }, map);
        });
        dialog.show();
    }
}

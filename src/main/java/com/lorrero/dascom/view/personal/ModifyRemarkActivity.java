/*
 * Lets the user edit a friend's remark name. It loads the current remark from the intent,
 * validates the typed text on save, and queues an update task through MainService. The activity
 * registers itself with MainService before queuing the task. The result arrives through refresh,
 * which writes the remark into the local friend table, returns it to the caller with result code
 * 30, and unregisters the activity. A loading HUD covers the screen from save until refresh
 * dismisses it.
 */
package com.lorrero.dascom.view.personal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.UpdateRemarkReq;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * @desc 修改备注名
 */
public class ModifyRemarkActivity extends RootActivity implements
        ILorreroActivity {
    private FriendDB friend;
    private EditText remark_name;
    String fname;
    private int friendid; // 朋友的ID
    private String remarkname; // 朋友的备注姓名
    /**
     * Limit measured in TextUtil.getCharacterNum units rather than plain char length.
     */
    private int max_length = 16;
    public static final int REFRESH_RESULT = 1;
    /**
     * Matches 0 to 15 CJK ideographs, ASCII letters or digits; it is used with Pattern.matches, so
     * the whole remark must consist of those characters.
     */
    public static final String REG_ACCOUNT = "\\b[\u4e00-\u9fa5a-zA-Z0-9]{0,15}$\\b";
    /**
     * Rejects a whole insertion, rather than trimming it, when the counts of the existing and
     * inserted text together exceed max_length; for example, 14 already in the field plus a paste
     * counting 3 returns "" and nothing is inserted.
     */
    InputFilter inputfilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int destLen = TextUtil.getCharacterNum(dest.toString());
            int sourceLen = TextUtil.getCharacterNum(source.toString());
            if (destLen + sourceLen > max_length) {
                return "";
            } else {
                return source;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_personal_modifyremark);
        remark_name = (EditText) findViewById(R.id.input);
        remark_name.setSingleLine(true);
        remark_name.setFilters(new InputFilter[]{inputfilter});
        remark_name.setFocusable(true);
        remark_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                140)});
        // Shows the soft keyboard once, 500 ms after creation; cancelling the timer inside the
        // task ends its background thread after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) remark_name
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(remark_name, 0);
                timer.cancel();
            }
        }, 500);
        Intent it = getIntent();
        remarkname = it.getStringExtra("remark_name");
        fname = it.getStringExtra("friendname");
        remark_name.setText(remarkname);
        remark_name.requestFocus();
        // -100 is used when the caller passed no friend id.
        friendid = it.getIntExtra("friendid", -100);
        friend = new FriendDB(this);

        View topbar = (View) findViewById(R.id.topbar5);
        TextView tname = (TextView) topbar.findViewById(R.id.title2);
        tname.setText(R.string.modifynote);
        TextView tv_send = (TextView) findViewById(R.id.tv_send);
        tv_send.setVisibility(View.VISIBLE);
        tv_send.setText("保存");
        tv_send.setTextSize(15);
        ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
        btn_return.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String remark = remark_name.getText().toString();
                try {
                    // A blank remark skips both checks and is sent as typed.
                    if (remark == null || !remark.trim().equals("")) {
                        // GBK encodes each CJK ideograph as 2 bytes and each ASCII character as 1,
                        // so 7 ideographs (14 bytes) pass while 8 ideographs (16 bytes) are
                        // rejected, as are 16 letters.
                        if (remark == null
                                || remark.getBytes("GBK").length > 15) {
                            ToastUtil.showToastCentre(
                                    ModifyRemarkActivity.this,
                                    R.string.input_nickname_error);
                            return;
                        }
                        if (!Pattern.matches(REG_ACCOUNT, remark)) {
                            ToastUtil.showToastCentre(
                                    ModifyRemarkActivity.this,
                                    R.string.input_nickname_error);
                            return;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // If GBK is unavailable, validation is abandoned and saving continues.
                    e.printStackTrace();
                }
                // The HUD stays up until refresh handles the result.
                waittingDialog();
                UpdateRemarkReq req = new UpdateRemarkReq();
                req.setUid(LoginUser.getInstance(ModifyRemarkActivity.this)
                        .getUserid());
                req.setBuddyid(friendid);
                req.setRemark(remark);
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("req", req);
                param.put("fromActivty", "ModifyRemarkActivity");
                // refresh removes this activity from MainService.appActivities once the result is
                // handled.
                MainService.addActivity(ModifyRemarkActivity.this);
                Task task = new Task(37, param);
                MainService.addTask(task);
            }
        });
    }

    public void waittingDialog() {
        SimpleHUD.showLoadingMessage(this, "保存中..", true);
    }

    /**
     * Shows a dialog whose single neutral button only closes it.
     */
    public void show(String tile, String msg) {
        new AlertDialog.Builder(this).setTitle(tile).setMessage(msg)
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same page name so the statistics service can pair them.
        StatService.onPageStart(this, "修改备注名");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "修改备注名");
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh(Object... param) {
        // param[0] carries the result code; for REFRESH_RESULT, param[1] is a Boolean success
        // flag.
        switch ((Integer) param[0]) {
            case REFRESH_RESULT:
                SimpleHUD.dismiss();
                boolean isSuccess = (Boolean) param[1];
                if (isSuccess) {
                    // 填入备注本地SQLite
                    String remark = remark_name.getText().toString().trim();
                    // A return of 0 counts as a failed local save even though the server update
                    // reported success.
                    int i = friend.modifyRemark(remark, fname, friendid);
                    if (i == 0) {
                        ToastUtil.showToastCentre(this, R.string.save_fail);
                        // Config.isRemarksucess records the outcome of the last save in shared
                        // static state.
                        Config.isRemarksucess = false;
                    } else {
                        ToastUtil.showToastCentre(this, R.string.save_success);
                        Config.isRemarksucess = true;
                        Intent date = new Intent();
                        date.putExtra("remark_name", remark);
                        // The trimmed remark goes back to the caller under result code 30.
                        setResult(30, date);
                        finish();
                        remark_name.setText("");
                    }
                } else {
                    ToastUtil.showToastCentre(this, R.string.save_fail);
                }
                // Runs for both outcomes, undoing the registration made when saving.
                MainService.appActivities.remove(this);
                break;

            default:
                break;
        }
    }

}

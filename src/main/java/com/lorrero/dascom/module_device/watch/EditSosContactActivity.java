/*
 * Edits the watch's single emergency (SOS) contact: the form is prefilled from intent extras or
 * from a contact picked in AddFrequentContactsActivity, and is saved or cleared on the watch
 * through WatchCommandUtil. canBeUsed and noCanBeUsed switch the save button between enabled and
 * greyed out. The two text watchers can enable saving, but nothing in them disables it. A separate
 * getSosContacts query decides whether the delete button starts enabled. Saving sends a
 * one-element list to setSosContacts, and deleting sends an empty one.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calrano.bluetoothsdk.data.Contact;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 添加紧急联系人
 * */
public class EditSosContactActivity extends BaseActivity implements View.OnClickListener {
    private EditSosContactActivity mContext;
    /**
     * Request code for the contact picker; onActivityResult only handles results carrying this
     * code.
     */
    private int CONTACT_INFO_CODE = 0x1001;  // 添加联系人 请求结果

    private ImageView iv_sos_back, iv_sos_save, iv_delete_sos;
    private TextView tv_sos_save, tv_delete_sos;
    private EditText edit_sos_name, edit_sos_phone;
    private LinearLayout ll_input_contact, ll_delete_sos_contact, ll_sos_contact_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sos_contact);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_sos_back = findViewById(R.id.iv_sos_back);
        edit_sos_name = findViewById(R.id.edit_sos_name);
        edit_sos_phone = findViewById(R.id.edit_sos_phone);
        ll_input_contact = findViewById(R.id.ll_input_contact);
        ll_delete_sos_contact = findViewById(R.id.ll_delete_sos_contact);
        iv_delete_sos = findViewById(R.id.iv_delete_sos);
        tv_delete_sos = findViewById(R.id.tv_delete_sos);
        ll_sos_contact_save = findViewById(R.id.ll_sos_contact_save);
        iv_sos_save = findViewById(R.id.iv_sos_save);
        tv_sos_save = findViewById(R.id.tv_sos_save);
    }

    private void initData() {
        String sos_contact_name = getIntent().getStringExtra("sos_contact_name");
        String sos_contact_phone = getIntent().getStringExtra("sos_contact_phone");
        // Prefill happens only when the name extra is non-empty; the phone extra is copied as
        // given. FrequentContactsActivity sends both extras only when the watch already has an SOS
        // contact, so a new contact starts with saving disabled.
        if (sos_contact_name != null && !sos_contact_name.isEmpty()) {
            canBeUsed();
            edit_sos_name.setText(sos_contact_name);
            edit_sos_phone.setText(sos_contact_phone);
        } else {
            noCanBeUsed();
        }

        // Delete is enabled only when the watch currently holds at least one SOS contact; if the
        // query fails, the button keeps whatever state the layout gave it.
        WatchCommandUtil.getInstance().getSosContacts(data -> {
            if (data.getStatus() == 0) {
                if (!data.getContactsList().isEmpty()) {
                    ll_delete_sos_contact.setEnabled(true);
                    iv_delete_sos.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit, null));
                    tv_delete_sos.setTextColor(getResources().getColor(R.color.color_333333, null));
                } else {
                    ll_delete_sos_contact.setEnabled(false);
                    iv_delete_sos.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                    tv_delete_sos.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                }
            } else {
                ToastUtils.showToastBlackBg("获取联系人失败");
            }
        });

        // Both watchers only ever enable saving; shortening or clearing a field later leaves the
        // button enabled until noCanBeUsed runs. Example: name "A" with phone "123456" enables it,
        // while phone "12345" does not.
        edit_sos_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sos_phone = edit_sos_phone.getText().toString();
                // Saving is enabled once the name is non-empty and the phone has at least 6
                // characters, the same rule as the phone watcher.
                if (s.length() > 0 && sos_phone.length() >= 6) {
                    canBeUsed();
                }
            }
        });
        edit_sos_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sos_name = edit_sos_name.getText().toString();
                if (s.length() >= 6 && !sos_name.isEmpty()) {
                    canBeUsed();
                }
            }
        });
        iv_sos_back.setOnClickListener(this);
        ll_delete_sos_contact.setOnClickListener(this);
        ll_sos_contact_save.setOnClickListener(this);
        ll_input_contact.setOnClickListener(this);
    }

    /**
     * Pairs with noCanBeUsed: the button's enabled flag, icon and text colour are always changed
     * together so they stay consistent.
     */
    private void canBeUsed() {
        ll_sos_contact_save.setEnabled(true);
        iv_sos_save.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_watch_sos_contact_save, null));
        tv_sos_save.setTextColor(getResources().getColor(R.color.color_333333, null));
    }

    private void noCanBeUsed() {
        ll_sos_contact_save.setEnabled(false);
        iv_sos_save.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_watch_sos_contact_save_no, null));
        tv_sos_save.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_sos_back) {
            finish();
        } else if (viewId == R.id.ll_input_contact) {
            // 权限
            XxPermissionsUtil.getInstance().XxContactsCallPhonePermission(mContext, PermissionUtils.request13Permissions, isOk -> {
                if (isOk) {
                    // 手机通讯录
                    Intent intent = new Intent(EditSosContactActivity.this, AddFrequentContactsActivity.class);
                    // The picked contact comes back through onActivityResult under the keys
                    // checked_name and checked_phone.
                    intent.putExtra("fromWhere", "sos");
                    startActivityForResult(intent, CONTACT_INFO_CODE);
                }
            });
        } else if (viewId == R.id.ll_delete_sos_contact) {
            // An empty list is sent as the SOS contact list. The reply is not checked before the
            // form is reset to its no-contact state.
            List<Contact> temp = new ArrayList<>();
            WatchCommandUtil.getInstance().setSosContacts(temp, reply -> {
                ToastUtils.showToastBlackBg("删除成功");
                noCanBeUsed();
                ll_delete_sos_contact.setEnabled(false);
                iv_delete_sos.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                tv_delete_sos.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                // Clearing the fields fires both watchers with empty text; their checks fail, so
                // saving stays disabled after noCanBeUsed.
                edit_sos_name.setText("");
                edit_sos_phone.setText("");
            });
        } else if (viewId == R.id.ll_sos_contact_save) {
            // Exactly one contact is sent, taken from the current field text; no check runs here
            // beyond the save button having been enabled.
            List<Contact> temp = new ArrayList<>();
            String sos_name = edit_sos_name.getText().toString();
            String sos_phone = edit_sos_phone.getText().toString();
            temp.add(new Contact(sos_name, sos_phone));
            WatchCommandUtil.getInstance().setSosContacts(temp, reply -> {
                ToastUtils.showToastBlackBg("添加成功");
                // Closes 200 ms after the toast; FrequentContactsActivity reloads the SOS contact
                // in its onResume.
                new Handler().postDelayed(this::finish, 200);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails this check, so the form keeps its current contents.
        if (requestCode == CONTACT_INFO_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String checked_name = data.getStringExtra("checked_name");
                String checked_phone = data.getStringExtra("checked_phone");
                // canBeUsed runs before setText, so saving is enabled even if the returned phone
                // is shorter than 6 characters and the watchers would not enable it.
                canBeUsed();
                edit_sos_name.setText(checked_name);
                edit_sos_phone.setText(checked_phone);
            } else {
                noCanBeUsed();
                ll_delete_sos_contact.setEnabled(false);
                iv_delete_sos.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                tv_delete_sos.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                edit_sos_name.setText("");
                edit_sos_phone.setText("");
            }
        }
    }
}

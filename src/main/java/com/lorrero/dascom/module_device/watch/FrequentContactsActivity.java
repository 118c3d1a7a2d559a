/*
 * Hub screen for the watch's contacts: it shows the SOS contact and the frequent contact list and
 * opens the add, delete and SOS edit screens. Each onResume runs getWatchFrequentContacts, which
 * queries the SOS contacts first and then the frequent contacts inside that callback. Those
 * replies set sosContact and isCanDelete, which onClick reads to decide which extras to pass and
 * whether the delete screen may open.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calrano.bluetoothsdk.Notify;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.ContactHomeAdapter;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.List;

/*
 * 设置常用联系人
 * */
public class FrequentContactsActivity extends BaseActivity implements View.OnClickListener {
    private FrequentContactsActivity mContext;

    private ImageView iv_contacts_back, iv_delete_contact;
    private RelativeLayout rl_emergency_contact;
    private TextView sos_contact_content, tv_delete_contact;
    private ListView contact_home_list_view;
    private LinearLayout ll_no_contact, ll_delete_contact, ll_add_contact;
    /**
     * Last entry of the watch's SOS list, or null when the list is empty; its name and phone
     * become the extras for EditSosContactActivity.
     */
    private Notify.Contact sosContact;
    /**
     * Set only by the frequent-contacts reply, so it stays 0 until the first successful non-empty
     * reply arrives.
     */
    private int isCanDelete = 0;  // 0，不能删除；1，可以删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequent_constacts);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_contacts_back = findViewById(R.id.iv_contacts_back);
        rl_emergency_contact = findViewById(R.id.rl_emergency_contact);
        sos_contact_content = findViewById(R.id.sos_contact_content);
        contact_home_list_view = findViewById(R.id.contact_home_list_view);
        ll_no_contact = findViewById(R.id.ll_no_contact);
        ll_delete_contact = findViewById(R.id.ll_delete_contact);
        iv_delete_contact = findViewById(R.id.iv_delete_contact);
        tv_delete_contact = findViewById(R.id.tv_delete_contact);
        ll_add_contact = findViewById(R.id.ll_add_contact);
    }

    private void initData() {
        iv_contacts_back.setOnClickListener(this);
        ll_add_contact.setOnClickListener(this);
        ll_delete_contact.setOnClickListener(this);
        rl_emergency_contact.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // onResume also runs when returning from the add, delete or SOS edit screens, so both
        // lists are reloaded after every change made there.
        super.onResume();
        // 查询手表端设置的常用联系人
        getWatchFrequentContacts();
    }

    private void getWatchFrequentContacts() {
        // The frequent-contacts query is started inside this callback, so the two queries run one
        // after the other, and the second runs even when the SOS query fails.
        WatchCommandUtil.getInstance().getSosContacts(data -> {
            if (data.getStatus() == 0) {
                List<Notify.Contact> contactsList = data.getContactsList();
                if (contactsList.isEmpty()) {
                    sos_contact_content.setText(getResources().getString(R.string.no_contacts));
                    sosContact = null;
                } else {
                    // When the watch returns several SOS contacts, only the last one is shown and
                    // edited.
                    sosContact = contactsList.get(contactsList.size() - 1);
                    sos_contact_content.setText(sosContact.getName() + " " + sosContact.getPhone());
                }
            } else {
                // On failure, sosContact and the label keep the values from the previous refresh.
                ToastUtils.showToastBlackBg("获取紧急联系人失败");
            }
            WatchCommandUtil.getInstance().getContacts(contactData -> {
                if (contactData.getStatus()==0) {
                    List<Notify.Contact> frequentList = contactData.getContactsList();
                    if (frequentList.isEmpty()) {
                        // An empty list hides the ListView, shows the placeholder and greys out
                        // delete, which onClick then ignores.
                        isCanDelete = 0;
                        contact_home_list_view.setVisibility(View.GONE);
                        ll_no_contact.setVisibility(View.VISIBLE);
                        iv_delete_contact.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit_no, null));
                        tv_delete_contact.setTextColor(getResources().getColor(R.color.color_aaaaaa, null));
                    } else {
                        isCanDelete = 1;
                        contact_home_list_view.setVisibility(View.VISIBLE);
                        ll_no_contact.setVisibility(View.GONE);
                        iv_delete_contact.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_event_remind_edit, null));
                        tv_delete_contact.setTextColor(getResources().getColor(R.color.color_333333, null));

                        // A new adapter is built on every refresh, so the rows always match the
                        // latest reply.
                        ContactHomeAdapter contactHomeAdapter = new ContactHomeAdapter(mContext, frequentList);
                        contact_home_list_view.setAdapter(contactHomeAdapter);
                    }
                } else {
                    ToastUtils.showToastBlackBg("获取联系人失败");
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_contacts_back) {
            finish();
        } else if (viewId == R.id.ll_add_contact) {
            // 权限
            XxPermissionsUtil.getInstance().XxContactsCallPhonePermission(mContext, PermissionUtils.request13Permissions, isOk -> {
                if (isOk) {
                    // 手机通讯录
                    Intent intent = new Intent(FrequentContactsActivity.this, AddFrequentContactsActivity.class);
                    intent.putExtra("fromWhere", "frequent");
                    startActivity(intent);
                }
            });
        } else if (viewId == R.id.ll_delete_contact) {
            // Taps are ignored while isCanDelete is 0, whether the list is empty or no reply has
            // arrived yet.
            if (isCanDelete == 1) {
                Intent intent = new Intent(FrequentContactsActivity.this, DeleteContactsActivity.class);
                intent.putExtra("fromWhere", "frequent");
                startActivity(intent);
            }
        } else if (viewId == R.id.rl_emergency_contact) {
            Intent intent1 = new Intent(FrequentContactsActivity.this, EditSosContactActivity.class);
            // Without a contact no extras are sent, so EditSosContactActivity opens with empty
            // fields and saving disabled.
            if (sosContact != null) {
                intent1.putExtra("sos_contact_name", sosContact.getName());
                intent1.putExtra("sos_contact_phone", sosContact.getPhone());
            }
            startActivity(intent1);
        }
    }
}

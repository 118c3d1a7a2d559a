/*
 * Lets the user pick phone contacts, either to push as the watch's frequent-contact list or to
 * return one as an SOS contact, with the mode taken from the fromWhere extra. Contacts are read
 * from the phone's contact provider on a worker thread, handed to the UI thread, deduplicated and
 * sorted, then marked against the list already on the watch before the adapter is attached. Row
 * taps change each ContactBean's state (0 unselected, 1 selected, 2 already on the watch), and the
 * add button turns those states into a watch command or an activity result. uniqueList is the
 * model shared by the adapter, the tap handler and the add button.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.data.Contact;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.Utils.ContactUtils;
import com.lorrero.dascom.module_device.watch.adapter.FrequentContactAdapter;
import com.lorrero.dascom.module_device.watch.bean.ContactBean;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AddFrequentContactsActivity extends BaseActivity implements View.OnClickListener{

    private AddFrequentContactsActivity mContext;
    private ImageView iv_add_contacts_back;
    private ListView contact_list_view;
    private TextView tv_cancel_contact ;
    private TextView tv_add_contact ;
    private FrequentContactAdapter contactAdapter;
    private ArrayList<ContactBean> uniqueList;
    /**
     * In frequent mode this is recounted from scratch on every tap rather than kept up
     * incrementally.
     */
    private int selectCount = 0;
    private String fromWhere;
    private List<Notify.Contact> contactsList;
    private List<Notify.Contact> sosContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_frequent_contacts);
        mContext = this;
        initView();
        initData();
    }

    private void initView(){
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_add_contacts_back = findViewById(R.id.iv_add_contacts_back);
        contact_list_view = findViewById(R.id.contact_list_view);
        tv_cancel_contact = findViewById(R.id.tv_cancel_contact);
        tv_add_contact = findViewById(R.id.tv_add_contact);
    }

    private void initData(){
        // Only the values frequent and sos lead to a watch request and an adapter; any other value
        // leaves the list without an adapter.
        fromWhere = getIntent().getStringExtra("fromWhere");

        // The loader calls back on its worker thread, so building the list and all view work are
        // posted to the UI thread here.
        loadContacts(list -> ThreadUtil.runOnUiThread(() -> {
            List<ContactBean> contacts = new ArrayList<>();
            for (Pair<String, String> contact : list) {
                Log.d("Contacts", contact.first + ": " + contact.second);  //得到姓名电话
                contacts.add(new ContactBean(contact.first, contact.second, 0));
            }

            //去除重复通讯录
            LinkedHashSet<ContactBean> linkedHashSet=new LinkedHashSet<>(contacts);
            uniqueList = new ArrayList<>(linkedHashSet);

            //本地列表按首字顺序排序
            ContactUtils.contactSort(uniqueList);

            // The adapter is created only inside the watch replies below, so the list stays empty
            // until the watch answers; a non-zero status still shows the list, with every row at
            // state 0.
            if ("frequent".equals(fromWhere)){
                //请求数据
                WatchCommandUtil.getInstance().getContacts(sendReply -> {
                    if (sendReply.getStatus() == 0) {
                        contactsList = sendReply.getContactsList();
                        if (!contactsList.isEmpty()) {
                            for (ContactBean bean : uniqueList) {
                                for (Notify.Contact contact : contactsList) {
                                    // Matching is by name alone, so every local row whose name
                                    // equals any watch contact's name is marked 2, even if its
                                    // number differs.
                                    if (bean.getName().equals(contact.getName())) {
                                        bean.setState(2);
                                    }
                                }
                            }
                        }
                    }

                    contactAdapter = new FrequentContactAdapter(mContext, uniqueList, 0);
                    contact_list_view.setAdapter(contactAdapter);
                });
            } else if ("sos".equals(fromWhere)){
                //请求设备端sos联系人列表
                WatchCommandUtil.getInstance().getSosContacts(sendReply -> {
                    if (sendReply.getStatus() == 0) {
                        //获取紧急联系人列表成功
                        sosContact = sendReply.getContactsList();
                        if (!sosContact.isEmpty()) {
                            for (ContactBean bean : uniqueList) {
                                for (Notify.Contact contact : sosContact) {
                                    if (bean.getName().equals(contact.getName())) {
                                        bean.setState(2);
                                    }
                                }
                            }
                        }
                    }

                    contactAdapter = new FrequentContactAdapter(mContext, uniqueList, 0);
                    contact_list_view.setAdapter(contactAdapter);
                });
            }
            contact_list_view.setOnItemClickListener((parent, view, position, l) -> {
                ContactBean bean = uniqueList.get(position);
                if ("frequent".equals(fromWhere)){
                    //state  0：默认（未选中） ；1：选中；2：已选（已经添加）
                    if (bean.getState() == 0) {
                        // Example: with 18 rows at state 2 and 2 at state 1 the count is 20, so
                        // tapping another row shows the limit toast and leaves it at 0. Taps on
                        // rows at state 2 change nothing.
                        selectCount = 0;
                        for (ContactBean bean1 : uniqueList) {
                            if (bean1.getState() == 1 || bean1.getState() == 2) {
                                selectCount++;
                            }
                        }

                        if (selectCount >= 20) {
                            ToastUtils.showToastBlackBg("最多可添加20位");
                        } else {
                            bean.setState(1);
                        }
                    } else if (bean.getState() == 1) {
                        bean.setState(0);
                    }
                } else if ("sos".equals(fromWhere)){

                    //state  0：默认（未选中） ；1：选中；2：已选（已经添加） 列表点击，单选，已经添加的点击无效
                    for (int i=0; i < uniqueList.size(); i++){
                        if (i == position){
                            if (uniqueList.get(i).getState() != 2){
                                uniqueList.get(i).setState(1);
                            }
                        } else {
                            uniqueList.get(i).setState(0);
                        }
                    }

                }

                contactAdapter.notifyDataSetChanged();
            });
        }));

        tv_cancel_contact.setOnClickListener(this);
        tv_add_contact.setOnClickListener(this);
        iv_add_contacts_back.setOnClickListener(this);
    }

    /**
     * Queries phone-number rows with only name and number, sorted by display name, and skips rows
     * whose name or number is empty. An exception during the query is logged, and the rows
     * collected before it are still delivered; the cursor is closed in finally either way. The
     * listener runs on the worker thread.
     */
    private void loadContacts(ReadContactListener listener) {
        ThreadManager.getInstance().getThread().execute(() -> {
            List<Pair<String, String>> contacts = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        },
                        null,
                        null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"  // 添加排序
                );

                if (cursor != null) {
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        String number = cursor.getString(numberIndex);
                        // 过滤掉姓名或电话号码为空的条目
                        if (name != null && !name.isEmpty() && number != null && !number.isEmpty()) {
                            contacts.add(new Pair<>(name, number));
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Contacts", "Error fetching contacts", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (listener != null) {
                listener.readContact(contacts);
            }
        });
    }

    /**
     * Callback for loadContacts; each pair holds a display name first and a phone number second.
     */
    public interface ReadContactListener {
        void readContact(List<Pair<String, String>> contacts);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel_contact || viewId == R.id.iv_add_contacts_back) {
            finish();
        } else if (viewId == R.id.tv_add_contact) {
            //添加联系人
            if (BleConstant.isWatchConnected) {
                //发送联系人给手表
                if (uniqueList == null) {
                    // Returns silently if the tap comes before the contact load has built
                    // uniqueList.
                    return;
                }
                List<Contact> contacts = new ArrayList<>();
                boolean hasSelected = false;
                // In frequent mode selected and already-added entries are both sent, so the watch
                // list is replaced by this full set.
                for (ContactBean bean : uniqueList) {
                    if (bean.getState() == 1 || (bean.getState() == 2 && "frequent".equals(fromWhere))) {
                        Contact contact = new Contact(bean.getName(), bean.getPhone());
                        contacts.add(contact);
                        hasSelected |= bean.getState() == 1;
                    }
                }
                // Example in frequent mode: 5 rows at state 2 plus 2 newly selected send 7
                // contacts; with rows at state 2 but none at 1, hasSelected stays false and
                // nothing is sent.
                if ("frequent".equals(fromWhere)){
                    //未选中新的联系人
                    if (!hasSelected) {
                        ToastUtils.showToastBlackBg("请先选择联系人");
                        return;
                    }
                    if (contacts.size() > 20) {
                        ToastUtils.showToastBlackBg("最多可添加20位");
                        return;
                    }
                    // The reply's status is not read here: the success toast and a finish 200 ms
                    // later follow any reply.
                    WatchCommandUtil.getInstance().setContacts(contacts, reply -> {
                        ToastUtils.showToastBlackBg("添加成功");
                        new Handler().postDelayed(() -> finish(), 200);
                    });
                } else if("sos".equals(fromWhere)){
                    // In sos mode only rows at state 1 are collected, and the tap handler allows
                    // at most one, so contacts.get(0) is the single selection whose name and phone
                    // go back to the caller.
                    if (contacts.isEmpty()) {
                        ToastUtils.showToastBlackBg("请先选择联系人");
                        return;
                    }
                    //传递选中的对象回显
                    Intent intent = new Intent();
                    intent.putExtra("checked_name",contacts.get(0).getName());
                    intent.putExtra("checked_phone",contacts.get(0).getNumber());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            } else {
                ToastUtils.showToastBlackBg("请先连接设备");
            }
        }
    }
}

/*
 * Shows the watch's frequent contacts as a selectable list and writes back only the unselected
 * ones, so the selected contacts are deleted from the watch. Data loads only when the intent's
 * fromWhere extra is "frequent": getContacts fills list and creates the adapter. Row taps and the
 * select-all button flip each ContactBean's state between 0 and 1 and refresh the adapter. The
 * confirm button builds the list to keep and sends it with setContacts, then closes the screen.
 */
package com.lorrero.dascom.module_device.watch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.data.Contact;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.FrequentContactAdapter;
import com.lorrero.dascom.module_device.watch.bean.ContactBean;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.List;

public class DeleteContactsActivity extends BaseActivity implements View.OnClickListener {
    private DeleteContactsActivity mContext;
    private ImageView iv_del_contacts_back;
    private ListView del_list_view;
    private LinearLayout ll_all_checked;
    private TextView tv_all;
    private LinearLayout ll_del_sure;

    /**
     * Rows backing the adapter; state 1 marks a contact chosen for deletion and 0 one to keep.
     * Rows built from the watch's contacts all start at 0.
     */
    private ArrayList<ContactBean> list = new ArrayList<>();
    private FrequentContactAdapter delAdapter;
    /**
     * Flips only when the select-all button is pressed; tapping rows one by one never updates it,
     * so the next select-all press follows this flag rather than the rows' actual states.
     */
    private boolean isAllSelect = false; // false 未全选， true 已全选
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_contacts);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_del_contacts_back = findViewById(R.id.iv_del_contacts_back);
        del_list_view = findViewById(R.id.del_list_view);
        ll_all_checked = findViewById(R.id.ll_all_checked);
        tv_all = findViewById(R.id.tv_all);
        ll_del_sure = findViewById(R.id.ll_del_sure);
    }

    private void initData() {
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("fromWhere");
        // Only the "frequent" entry point loads contacts; any other fromWhere leaves list empty
        // and no adapter attached.
        if ("frequent".equals(fromWhere)) {
            WatchCommandUtil.getInstance().getContacts(contactData -> {
                if (contactData.getStatus()==0) {
                    List<Notify.Contact> contactsList = contactData.getContactsList();
                    // An empty reply leaves the existing list and adapter as they were.
                    if (!contactsList.isEmpty()) {
                        // Cleared before rebuilding so a second reply does not duplicate rows.
                        list.clear();
                        for (Notify.Contact contact: contactsList) {
                            list.add(new ContactBean(contact.getName(), contact.getPhone(), 0));
                        }
                        delAdapter = new FrequentContactAdapter(mContext, list, 1);
                        del_list_view.setAdapter(delAdapter);
                    }
                } else {
                    ToastUtils.showToastBlackBg("获取联系人失败");
                }

            });
        }

        del_list_view.setOnItemClickListener((parent, view, position, id) -> {
            ContactBean contactBean = list.get(position);
            // Toggles between 0 and 1; a row with any other state is left unchanged.
            if (contactBean.getState() == 0) {
                contactBean.setState(1);
            } else if (contactBean.getState() == 1) {
                contactBean.setState(0);
            }
            delAdapter.notifyDataSetChanged();
        });
        iv_del_contacts_back.setOnClickListener(this);
        ll_all_checked.setOnClickListener(this);
        ll_del_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_del_contacts_back) {
            finish();
        } else if (id == R.id.ll_all_checked) {
            if (!isAllSelect) {
                isAllSelect = true;
                tv_all.setText(getResources().getString(R.string.watch_all_check));
                for (ContactBean bean: list) {
                    bean.setState(1);
                }
                if (delAdapter != null) {
                    delAdapter.notifyDataSetChanged();
                }
            } else if (isAllSelect) {
                isAllSelect = false;
                tv_all.setText(getResources().getString(R.string.watch_all_checked));
                for (ContactBean bean: list) {
                    bean.setState(0);
                }
                if (delAdapter != null) {
                    delAdapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.ll_del_sure) {
            // Collects the contacts to keep (state 0), not the selected ones, because the whole
            // remaining list is sent back to the watch. Example: 5 contacts with 2 selected sends
            // 3.
            List<Contact> resultList = new ArrayList<>();
            for (ContactBean bean: list) {
                if (bean.getState() == 0) {
                    resultList.add(new Contact(bean.getName(), bean.getPhone()));
                }
            }
            // Equal sizes mean nothing is selected; an empty list also lands here, since 0 equals
            // 0.
            if (resultList.size() == list.size()) {
                ToastUtils.showToastBlackBg("请先选择联系人");
                return;
            }
            if ("frequent".equals(fromWhere)) {
                // The reply is not inspected, so the success toast and the close after 200 ms
                // follow any reply. FrequentContactsActivity reloads its list in onResume when
                // this screen finishes.
                WatchCommandUtil.getInstance().setContacts(resultList, reply -> {
                    ToastUtils.showToastBlackBg("删除成功");
                    new Handler().postDelayed(this::finish, 200);
                });
            }
        }
    }
}

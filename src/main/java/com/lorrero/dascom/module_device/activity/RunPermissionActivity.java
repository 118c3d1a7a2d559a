/*
 * Lets the user pick a phone brand for background-run permission help and passes the choice to
 * RunPermissionSettingActivity. The brand is preset from Build.BRAND at creation unless the screen
 * was launched with the update action. It can be changed from a list dialog backed by two parallel
 * resource arrays, and it is replaced by whatever the settings screen returns. phoneType holds the
 * code sent onward and phoneName the label shown in tv_phone_type; each path that changes one also
 * changes the other. initView must run before initData because brand detection writes to
 * tv_phone_type.
 */
package com.lorrero.dascom.module_device.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.view.PhoneDialog;

/**
 * 查看系统后台运行权限的设置
 */
public class RunPermissionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RelativeLayout rl_permisson_set;
    private RelativeLayout rl_select_type;
    // 手机型号的数组
    private String[] phoneTypes;
    /**
     * Display names at the same indexes as phoneTypes; the dialog lists these, and a click picks
     * both arrays at that position.
     */
    private String[] phoneNames;
    private String phoneType; //手机类型字段
    private String phoneName; //显示手机名称
    private TextView tv_phone_type;
    // 弹框
    private PhoneDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_pemisson);
        initView();
        initData();
    }

    private void initData() {
        phoneTypes = getResources().getStringArray(R.array.phoneParam);
        phoneNames = getResources().getStringArray(R.array.phoneType);
        // 由升级动作启动时不自动识别机型
        String mAction = getIntent().getAction();
        // Detection runs for every action except the update action string, including a null or
        // empty action, because equals on null or "" returns false.
        if (!"com.lorrero.update.action".equals(mAction) || "".equals(mAction)) {
            // 获取手机类型
            phoneType = getPhoneModel();
        }

    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        status_bar.setLayoutParams(layoutParams);
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        ImageView iv_back = (ImageView) title.findViewById(R.id.iv_back);
        TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.run_permission_help));
        iv_back.setOnClickListener(this);
        tv_phone_type = (TextView) findViewById(R.id.tv_phone_type);
        rl_permisson_set = (RelativeLayout) findViewById(R.id.rl_permisson_set);
        rl_select_type = (RelativeLayout) findViewById(R.id.rl_select_type);
        rl_permisson_set.setOnClickListener(this);
        rl_select_type.setOnClickListener(this);
        // 监听点击事件样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//只有5.0及其以上版本支持
            rl_permisson_set.setBackgroundResource(R.drawable.selector_ripple_white);
            rl_select_type.setBackgroundResource(R.drawable.selector_ripple_white);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_select_type) {
            // 选择手机机型
            showPhoneTypeDialog();
        } else if (id == R.id.rl_permisson_set) {
            // 设置权限
            Intent intent = new Intent(this, RunPermissionSettingActivity.class);
            Bundle bundle = new Bundle();
            // 跳转时选择的机型的代码
            bundle.putString("phonetype", phoneType);
            // 显示的机型名称
            bundle.putString("phoneName", phoneName);
            intent.putExtras(bundle);
            // onActivityResult does not check request code 100.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // 返回后更新所选机型
        if (data != null) {
            // Any result carrying data replaces the selection, whatever the request or result
            // code. A missing extra becomes null, and setText(null) leaves the label empty.
            phoneType = data.getStringExtra("phoneModle");
            phoneName = data.getStringExtra("phoneName");
            tv_phone_type.setText(phoneName);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPhoneTypeDialog() {
        // A new dialog is built on each open and stored in dialog so onItemClick and the outside
        // tap can dismiss it.
        dialog = new PhoneDialog(this) {
            @Override
            protected void bindView(View contentView) {
                LinearLayout ll_outside = (LinearLayout) contentView.findViewById(R.id.ll_outside);
                ListView lv = (ListView) contentView.findViewById(R.id.lv_permisson);
                lv.setAdapter(new MyAdapter());
                lv.setOnItemClickListener(RunPermissionActivity.this);
                ll_outside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RunPermissionActivity.this.dialog.dismiss();
                    }
                });

            }
        };
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both arrays, so phoneTypes must be at least as long as phoneNames.
        phoneType = phoneTypes[position];
        phoneName = phoneNames[position];
        tv_phone_type.setText(phoneName);
        dialog.dismiss();
    }

    // 内部类
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns the number of names; an empty array gives a list with no rows.
            if (phoneNames.length != 0 && phoneNames.length >= 0) {
                return phoneNames.length;
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return phoneNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 常规的优化步骤
            if (convertView == null) {
                // 加载布局样式
                convertView = LayoutInflater.from(RunPermissionActivity.this).inflate(R.layout.item_phone_type, null);
                // New rows store a ViewHolder in their tag, and recycled rows reuse it, so
                // findViewById runs once per row view.
                ViewHolder vh = new ViewHolder();
                // 初始化布局中的组件
                vh.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(vh);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tv_type.setText(phoneNames[position]);

            return convertView;
        }
    }

    // ViewHolder 内部类
    class ViewHolder {
        TextView tv_type;
    }

    // 获得手机型号
    public String getPhoneModel() {

        // Checks the lowercased brand against each substring in turn, and the first match wins.
        // Besides returning the code, it also sets phoneName and the label. Both the huawei and
        // honor branches return "huawei" but with different labels, and no match returns "other".
        // For the brand "HONOR", the lowercased "honor" misses "huawei" and matches the honor
        // branch.
        String phone = android.os.Build.BRAND;
        phone = phone.toLowerCase();

        if (phone.contains("oppo")) {
            tv_phone_type.setText("OPPO");
            phoneName = "OPPO";
            return "oppo";
        } else if (phone.contains("samsung")) {
            phoneName = "三星";
            tv_phone_type.setText("三星");
            return "samsung";
        } else if (phone.contains("htc")) {
            phoneName = "HTC";
            tv_phone_type.setText("HTC");
            return "htc";
        } else if (phone.contains("lenovo")) {
            phoneName = "联想";
            tv_phone_type.setText("联想");
            return "lenovo";
        } else if (phone.contains("huawei")) {
            phoneName = "华为";
            tv_phone_type.setText("华为");
            return "huawei";
        } else if (phone.contains("honor")) {
            phoneName = "华为荣耀";
            tv_phone_type.setText("华为荣耀");
            return "huawei";
        } else if (phone.contains("meizu")) {
            phoneName = "魅族";
            tv_phone_type.setText("魅族");
            return "meizu";
        } else if (phone.contains("xiaomi")) {
            phoneName = "小米";
            tv_phone_type.setText("小米");
            return "xiaomi";
        } else if (phone.contains("vivo")) {
            phoneName = "vivo";
            tv_phone_type.setText("vivo");
            return "vivo";
        } else if (phone.contains("zte")) {
            phoneName = "中兴";
            tv_phone_type.setText("中兴");
            return "zte";
        } else if (phone.contains("letv")) {
            phoneName = "乐视";
            tv_phone_type.setText("乐视");
            return "letv";
        } else {
            phoneName = "其它";
            tv_phone_type.setText("其它");
            return "other";
        }
    }

}

/*
 * Hosts the add-address form as a fragment in fl_content and lets a two-button RadioGroup choose
 * which region variant of AddAddressFragment is shown, passing "mainland" or "hmt" together with
 * the launch extra fromWhere. onCreate sizes the status-bar spacer and reads the extra before
 * initView runs, so the first fragment already gets it. initView installs the mainland fragment by
 * default. onCheckedChanged swaps the fragment and moves the red left drawable to the checked
 * button on each tab change.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.fragment.AddAddressFragment;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView ivBack;
    private RadioGroup mRgTab;
    private RadioButton rbMainland,rbHmt;
    private TextView tvManageAddress;
    /**
     * Holds the "fromWhere" intent extra, which is passed unchanged to every AddAddressFragment;
     * it becomes null when the extra is absent, replacing the "" default.
     */
    private String fromWhere = "";//从哪进入新增地址页面


    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        mContext = this;
        StatusBarCompat.compat(this, 0);
        // Resizes the tv_status_bar spacer to full width and the system status bar height; the
        // cast requires its parent in the layout to be a LinearLayout.
        TextView view = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(mContext);
        view.setLayoutParams(linearParams);
        StatusBarCompat.setStatusTextColor(true, this);
        fromWhere = getIntent().getStringExtra("fromWhere");
        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rbMainland = (RadioButton) findViewById(R.id.rb_mainland);
        rbHmt = (RadioButton) findViewById(R.id.rb_hmt);

        mRgTab = (RadioGroup) findViewById(R.id.rg_tab);
        mRgTab.setOnCheckedChangeListener(this);

        tvManageAddress = (TextView) findViewById(R.id.tv_manage_title);
        tvManageAddress.setText("新增收货地址");

        //添加默认fragment
        rbMainland.setChecked(true);
        // The check listener is already attached, so checking the mainland button can also run
        // onCheckedChanged; this replace still leaves a single mainland fragment in fl_content.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,AddAddressFragment.newInstance("mainland",fromWhere)).commit();
        // The red left drawable marks the selected tab, and the other button's drawables are
        // cleared so only one tab is marked.
        rbMainland.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
        rbHmt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


    }

    //各种监听
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each switch builds a fresh AddAddressFragment, so input typed in the previous tab's form
        // is not carried over; a checkedId matching neither button leaves the transaction
        // uncommitted.
        if (checkedId == R.id.rb_mainland) {
            transaction.replace(R.id.fl_content,AddAddressFragment.newInstance("mainland",fromWhere)).commit();
            rbMainland.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
            rbHmt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (checkedId == R.id.rb_hmt) {
            transaction.replace(R.id.fl_content,AddAddressFragment.newInstance("hmt",fromWhere)).commit();
            rbHmt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
            rbMainland.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}

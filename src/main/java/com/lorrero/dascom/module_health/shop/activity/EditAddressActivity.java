/*
 * Shows an edit form for an existing shipping address inside fl_content, using the same two-tab
 * layout as the add screen. The fields come from launch extras: userName, phoneNum, province,
 * city, prefix (default 86), address and addressId (default 0). They are handed to
 * EditAddressFragment with the region type "mainland" at first, then "mainland" or "hmt" on each
 * tab change. onCreate sizes the status-bar spacer before initView builds the tabs and the first
 * fragment.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.fragment.EditAddressFragment;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private ImageView ivBack;
    private RadioGroup mRgTab;
    private RadioButton rbMainland,rbHmt;
    private TextView tvManageAddress;



    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        mContext = this;
        StatusBarCompat.compat(this, 0);
        // Resizes the tv_status_bar spacer to full width and the system status bar height; the
        // cast requires a LinearLayout parent.
        TextView view = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(mContext);
        view.setLayoutParams(linearParams);
        StatusBarCompat.setStatusTextColor(true, this);

        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvManageAddress = (TextView) findViewById(R.id.tv_manage_title);
        tvManageAddress.setText("编辑收货地址");

        rbMainland = (RadioButton) findViewById(R.id.rb_mainland);
        rbHmt = (RadioButton) findViewById(R.id.rb_hmt);

        mRgTab = (RadioGroup) findViewById(R.id.rg_tab);
        mRgTab.setOnCheckedChangeListener(this);


        //添加默认fragment
        Intent intent = getIntent();
        if (intent != null){
            // Checking mainland while the listener is attached can also run onCheckedChanged; the
            // explicit replace afterwards still leaves one mainland fragment in fl_content.
            rbMainland.setChecked(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                    EditAddressFragment.newInstance("mainland",intent.getStringExtra("userName"),
                     intent.getStringExtra("phoneNum"),intent.getStringExtra("province"),
                    intent.getStringExtra("city"),intent.getIntExtra("prefix",86),
                    intent.getStringExtra("address"),intent.getIntExtra("addressId",0))).commit();
            rbMainland.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
            rbHmt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


    }

    //各种监听
    @Override
    public void onClick(View v) {
        // Back only finishes this screen; no result is returned to the caller.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // regionType stays empty for a checkedId that matches neither button, and then no fragment
        // is replaced.
        String regionType= "";
        if (checkedId == R.id.rb_mainland) {
            regionType = "mainland";
            rbMainland.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
            rbHmt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (checkedId == R.id.rb_hmt) {
            regionType = "hmt";
            rbHmt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_address_red_left, 0, 0, 0);
            rbMainland.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(regionType)){
            // Each tab change rebuilds the fragment from the launch extras rather than from the
            // previous fragment's fields, so unsaved edits are dropped when switching tabs.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                    EditAddressFragment.newInstance(regionType,intent.getStringExtra("userName"),
                            intent.getStringExtra("phoneNum"),intent.getStringExtra("province"),
                            intent.getStringExtra("city"),intent.getIntExtra("prefix",86),
                            intent.getStringExtra("address"),intent.getIntExtra("addressId",0))).commit();
        }
    }
}

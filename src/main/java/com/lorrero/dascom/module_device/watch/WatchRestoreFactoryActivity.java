/*
 * Confirms a factory reset of the watch through the shared DescriptionDialog and closes once that
 * dialog reports the reset. The back arrow and cancel just close the screen.
 */
package com.lorrero.dascom.module_device.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.databinding.ActivityWatchRestoreFactoryBinding;
import com.lorrero.dascom.module_device.watch.dialog.DescriptionDialog;

/**
 * 恢复出厂设置 of the watch: the restore button asks again (DescriptionDialog type 2, which sends
 * the reset); once the watch has been reset and the user confirms, the screen closes.
 */
public class WatchRestoreFactoryActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchRestoreFactoryBinding binding = ActivityWatchRestoreFactoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        binding.ivRestoreBack.setOnClickListener(this);
        binding.tvRestoreCancel.setOnClickListener(this);
        binding.tvRestoreFactory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_restore_back || id == R.id.tv_restore_cancel) {
            finish();
        } else if (id == R.id.tv_restore_factory) {
            // The callback is registered before the dialog is shown, so the dialog can call finish
            // on this screen once the reset is confirmed.
            DescriptionDialog.getInstance().setWatchRestoreTip(this::finish);
            DescriptionDialog.getInstance().description(this, 2);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback stops the shared dialog instance from holding this screen's finish
        // after the screen is destroyed.
        DescriptionDialog.getInstance().setWatchRestoreTip(null);
        super.onDestroy();
    }
}

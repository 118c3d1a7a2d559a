package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.BleSugarUploadV1Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Uploads the readings of the bound Bluetooth glucose meter: the screen is the upload panel
 * (BleSugarUploadV1Fragment in the layout). Offline, the meter's readings are kept in the local
 * blood sugar table (without a server id) so the blood sugar page shows them. While a connected
 * meter uploads (isUpload false) the screen does not close; after a successful upload the health
 * cards are refreshed.
 */
@Route(path = "/module_health/activity/NewBleSugarUploadActivity")
public class NewBleSugarUploadActivity extends BaseActivity {
    public boolean isUpload = true;
    private boolean success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, 0);
        setContentView(R.layout.activity_ble_sugar_upload);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the panel looks for the bound meter as soon as the screen is up
        ((BleSugarUploadV1Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_ble_sugar_upload)).startScan();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Keeps the meter's glucose readings (type "1") that the table does not hold yet.
     */
    public void saveData2DB(List<GlucoseData> data) {
        if (data == null) {
            return;
        }
        DBManager dbManager = DBManager.getInstance(this);
        int userId = LoginInfoSp.getInstance(this).getUserId();
        for (GlucoseData glucose : data) {
            long seconds = recordSeconds(glucose.getRecordTime());
            if (seconds <= 0 || TextUtils.isEmpty(glucose.getGlucoseData())) {
                continue;
            }
            if (dbManager.querySugarExistInfo(userId, "1", String.valueOf(seconds)) != null) {
                continue;
            }
            String time = DateUtil.getDateStr("yyyy/MM/dd HH:mm", seconds * 1000);
            String[] day = time.split(" ")[0].split("/");
            BloodSugarInfo info = new BloodSugarInfo();
            info.setUserid(userId);
            info.setType("1");
            info.setTag("0");
            info.setRecordtime(seconds);
            info.setData(Float.parseFloat(glucose.getGlucoseData()));
            info.setDateYM(day[0] + "/" + day[1]);
            info.setDateMD(day[1] + "/" + day[2]);
            info.setDateTime(time.split(" ")[1]);
            dbManager.insertBloodSugarInfo(info);
        }
    }

    /**
     * A meter record time as epoch seconds: given as seconds, or as "yyyyMMdd HH:mm:ss" /
     * "yyyy-MM-dd HH:mm:ss" text; 0 when it can't be read.
     */
    static long recordSeconds(String recordTime) {
        if (TextUtils.isEmpty(recordTime)) {
            return 0;
        }
        String text = recordTime.trim();
        if (TextUtils.isDigitsOnly(text)) {
            long value = Long.parseLong(text);
            return value > 100000000000L ? value / 1000 : value;
        }
        String[] patterns = {"yyyyMMdd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime() / 1000;
            } catch (ParseException ignored) {
                // tries the next pattern
            }
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        if (!isUpload) {
            ToastUtils.showToastBlackBg("数据上传中，请稍候");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (success) {
            CommonUtils.updateCardData(this);
        }
        super.finish();
    }
}

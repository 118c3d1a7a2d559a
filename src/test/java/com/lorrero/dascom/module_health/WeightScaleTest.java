package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.activity.NewWeightMeasureActivity;
import com.lorrero.dascom.module_health.activity.WeightFatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

/**
 * Job C5: from the weight card the user picks the activity level and steps on a Bluetooth body fat scale (a BW326P advertising
 * its readings); the weighing with its body fat is analysed, uploaded to the backend stand-in and
 * shown as the newest weighing of the weight screen.
 * The weight screen reloads as soon as the measuring screen is back, often within the second of
 * the weighing (always so in a warm JVM, e.g. after HealthHomeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WeightScaleTest {
    private static final String SCALE = "C8:FD:19:12:AB:CD";

    @Test
    public void weighingOnTheBodyFatScaleIsShownOnTheWeightScreen() {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        HealthScreens.signIn();
        LoginInfoSp user = LoginInfoSp.getInstance(app);
        user.saveGender(1);
        user.saveHeight(170);
        user.saveAge(35);
        user.saveBirthday((int) LocalDate.now().minusYears(35).minusDays(30).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);

        ARouter.getInstance().build("/module_health/WeightFatActivity").navigation();
        WeightFatActivity weight = next(WeightFatActivity.class);
        weight.findViewById(R.id.tv_measure).performClick();
        ShadowActivity.IntentForResult measureIntent = shadowOf(weight).getNextStartedActivityForResult();
        NewWeightMeasureActivity measure = Robolectric.buildActivity(NewWeightMeasureActivity.class, measureIntent.intent).setup().get();
        idle(Duration.ofMillis(600));
        // the activity level is asked for first: without it the measurement does not start
        TextView level = measure.findViewById(R.id.tv_activity_value);
        assertEquals("请选择", level.getText().toString());
        measure.findViewById(R.id.tv_start).performClick();
        assertEquals("SimplePromptDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        idle(Duration.ZERO);
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        measure.findViewById(R.id.rl_activity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("久坐", level.getText().toString());
        measure.findViewById(R.id.tv_start).performClick();
        idle(Duration.ofSeconds(1));

        // the scan finds the scale, which opens the body fat measurement and scans again
        advertise(frame(6880, 0, 0x00));
        idle(Duration.ofSeconds(2));
        // a finished reading: 68.80 kg, impedance 500 ohm
        advertise(frame(6880, 500, 0xA0));
        TextView fat = measure.findViewById(R.id.tv_fat_percent);
        waitFor(() -> "20.5%".contentEquals(fat.getText()));
        assertEquals("kg", ((TextView) measure.findViewById(R.id.tv_unit_hint)).getText().toString());
        ReadableScreen.assertTextsApart(measure);

        measure.findViewById(R.id.tv_save_and_look).performClick();
        waitFor(measure::isFinishing);
        // back on the weight screen a moment later: it asks for the weighings before that moment
        idle(Duration.ofSeconds(2));
        shadowOf(weight).receiveResult(measureIntent.intent, shadowOf(measure).getResultCode(), shadowOf(measure).getResultIntent());
        TextView value = weight.findViewById(R.id.tv_weight_value);
        waitFor(() -> "68.8kg".contentEquals(value.getText()));
        assertEquals("20.5%", ((TextView) weight.findViewById(R.id.tv_fat_value)).getText().toString());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The scale's manufacturer data: model 03 26, weight in hundredths of a kg (bytes 10-11),
     * impedance (bytes 12-13) and the flag byte 14 (high digit a: reading finished).
     */
    private static byte[] frame(int weight, int impedance, int flag) {
        byte[] data = new byte[17];
        data[1] = 0x03;
        data[2] = 0x26;
        for (int i = 3; i < 9; i++) {
            data[i] = (byte) (0x10 + i);
        }
        data[10] = (byte) (weight >> 8);
        data[11] = (byte) weight;
        data[12] = (byte) (impedance >> 8);
        data[13] = (byte) impedance;
        data[14] = (byte) flag;
        return data;
    }

    /** Hands the running scans the scale's advertisement with the given manufacturer data. */
    private static void advertise(byte[] manufacturerData) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice scale = adapter.getRemoteDevice(SCALE);
        shadowOf(scale).setName("BW326P");
        byte[] record = new byte[4 + manufacturerData.length];
        record[0] = (byte) (3 + manufacturerData.length);
        record[1] = (byte) 0xFF;
        record[2] = 0x02;
        record[3] = (byte) 0x80;
        System.arraycopy(manufacturerData, 0, record, 4, manufacturerData.length);
        ScanRecord scanRecord;
        try {
            scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ScanResult result = new ScanResult(scale, scanRecord, -50, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(1, result);
        }
    }
}

/*
 * Builds label-printer command sequences, base64-encodes them, decodes them back to bytes and
 * writes them to the printer connection in 1024-byte chunks, then reports a print success or
 * failure result to SnDeviceReceiver. printData decides the path from the runtime type of its
 * argument: report data goes through printPendingLabels, which draws header, rows, page breaks and
 * footers; QR data goes through printQrCodeLabel; a ready LabelCommand goes through sendLabel.
 * printInfo and qrCodeInfo hold the current job and are cleared on every printData call. Every
 * write goes through the connection stored by setConnection, so it must be set before printing.
 */
package app.printer.label;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.device.BaseDevice;
import app.device.DeviceCallback;
import app.printer.service.PrinterService;
import app.util.HexUtils;
import app.util.StringUtils2;

import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.dortano.R;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataGPrint;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SnPrintInfo;
import com.dortano.multicriteriasdk.entity.SnPrintInfo.TestItem;
import com.dortano.multicriteriasdk.entity.SnQrCodePrintInfo;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.List;
import java.util.Vector;

public class LabelPrinter extends BaseDevice implements PrinterService.PrintCallback {

    public static final String TAG = "a";

    /**
     * Report job for the current printData call; read by buildInfoLabel and printPendingLabels,
     * which must only run while it is non-null.
     */
    public SnPrintInfo printInfo;
    public SnQrCodePrintInfo qrCodeInfo;
    /**
     * Write target used by sendBytes and closed by disconnect; assigned only by setConnection.
     */
    public DeviceCallback connection;

    public LabelPrinter(Context mContext, SNDevice device) {
        super(mContext, device);
    }

    @Override
    public void printData(Object data) {
        // Both jobs are cleared first because printPendingLabels checks printInfo before
        // qrCodeInfo, so a leftover report would otherwise win over a new QR job; arguments of any
        // other type do nothing.
        printInfo = null;
        qrCodeInfo = null;
        if (data instanceof SnPrintInfo) {
            printInfo = (SnPrintInfo) data;
            printPendingLabels();
        } else if (data instanceof SnQrCodePrintInfo) {
            qrCodeInfo = (SnQrCodePrintInfo) data;
            printPendingLabels();
        } else if (data instanceof LabelCommand) {
            LabelCommand labelCommand = (LabelCommand) data;
            sendLabel(labelCommand);
        }
    }

    /**
     * Starts a new 55 x 100 label and draws the fixed header: title, patient line, test time,
     * separator bars and the column headings at y=200, leaving rows to begin at y=240 as
     * printPendingLabels expects.
     */
    public final void buildInfoLabel(LabelCommand command) {
        command.addSize(55, 100);
        command.addGap(2);
        command.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        command.addReference(0, 0);
        command.addTear(EscCommand.ENABLE.ON);
        command.addDensity(LabelCommand.DENSITY.DNESITY12);
        command.addCls();
        String reportTitle = printInfo.getPrintTitle();
        int startX = 25;
        // Short titles move right by 30 dots per missing character (5 chars gives startX = 30 * 3
        // = 90); titles longer than 8 are cut to 8, and exactly 8 keeps startX 25.
        if (reportTitle.length() < 8) {
            startX = 30 * (8 - reportTitle.length());
        } else {
            if (reportTitle.length() > 8) {
                reportTitle = reportTitle.substring(0, 8);
            }
        }
        command.addText(startX, 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
            reportTitle);

        // 横线

        command.addBar(0, 70, 440, 4);
        // A null name prints as empty; names over 4 characters are cut, so "ABCDEF" becomes
        // "ABCD...".
        String name = "";
        if (printInfo.getName() != null) {
            name = printInfo.getName();
        }
        if (name.length() > 4) {
            name = name.substring(0, 4) + "...";
        }
        // 姓名 性别 年龄 检测时间
        command.addText(30, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, name);
        String sex;
        // Only codes 1 and 2 map to a sex; every other value, including 0, prints the unknown
        // text.
        if (printInfo.getSex() == 1) {
            sex = "男";
        } else if (printInfo.getSex() == 2) {
            sex = "女";
        } else {
            sex = "未知";
        }
        command.addText(200, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "性别:" + sex);
        command.addText(320, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "年龄:" + printInfo.getAge());
        command.addText(30, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "检测时间：" + printInfo.getTestTime());
        // 横线

        command.addBar(0, 150, 440, 3);

        // 检查结果

        command.addText(160, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "检查结果");
        // 横线

        command.addBar(0, 190, 440, 3);

        // 指标 代号 检测值

        command.addText(40, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "指标");
        command.addText(170, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代号");
        command.addText(310, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "检测值");
    }

    /**
     * Decodes the base64 text back into bytes, boxes them for sendInChunks, and returns the
     * result's ordinal; callers turn it back into an ERROR_CODE with values()[result].
     */
    public int sendEncodedCommand(String base64Command) throws RemoteException {
        GpCom.ERROR_CODE retval = GpCom.ERROR_CODE.SUCCESS;
        byte[] data = Base64.decode(base64Command, Base64.DEFAULT);

        Vector<Byte> DataVector = new Vector<Byte>();

        for (byte b : data) {
            DataVector.add(b);
        }
        retval = sendInChunks(DataVector);

        return retval.ordinal();
    }

    /**
     * Lays out report rows top-down from y=240, breaking onto a new label when needed, then
     * reports only the final send result; with neither job set, or an empty item list, nothing is
     * sent and code stays FAILED.
     */
    public void printPendingLabels() {
        GpCom.ERROR_CODE code = GpCom.ERROR_CODE.FAILED;
        LabelCommand command = new LabelCommand();
        int height = 240;
        if (printInfo != null) {
            buildInfoLabel(command);
            List<TestItem> testItemList = printInfo.getTestItemList();
            for (TestItem testItem : testItemList) {
                LogUtils.d(TAG, "----------height---------: " + height);
                LogUtils.d(TAG, "----------height11---------: " + (height + 100));
                // A row starting below 780 whose height plus 100 reaches 780 forces a break, so
                // any height from 680 to 779 triggers it; e.g. 700 + 100 = 800 closes the label
                // with a footer, which sends it, and starts a fresh header at 240.
                if (height < 780 && (height + 100) >= 780) {
                    // 关闭当前图像
                    code = addFooter(command, height);

                    // 新建一个新的图像
                    command = new LabelCommand();
                    buildInfoLabel(command);
                    height = 240;
                }

                // The row's returned height (40 or 70) moves the cursor down for the next item.
                int i = addTestItemRow(command, testItem, height);
                height += i;
            }

        } else {
            if (qrCodeInfo != null) {
                code = printQrCodeLabel(command, qrCodeInfo);
            }
        }
        // A closing footer is added only if rows were drawn since the last header, so a break
        // after the final item sends no blank label, and the QR path, which never changes height,
        // is skipped.
        if (height > 240) {
            code = addFooter(command, height);
        }
        try {
            DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
            SnDataGPrint snDataGprint = new SnDataGPrint();
            snDataGprint.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            // code holds only the most recent send, so a failure on an earlier page is overwritten
            // by a later success.
            if (code != GpCom.ERROR_CODE.SUCCESS) {
                snDataGprint.setStatus(false);
                snDataGprint.setMsg(MulticriteriaSDKManager.getString(R.string.print_fail));
                LogUtils.d(TAG, "sendLabel: " + GpCom.getErrorText(code));

            } else {
                snDataGprint.setStatus(true);
                snDataGprint.setMsg(MulticriteriaSDKManager.getString(R.string.print_success));
            }
            // The result is reported one second after sending; the sleep blocks the calling thread
            // for that time.
            Thread.sleep(1000);
            deviceDetectionData.setSnDataGPrint(snDataGprint);
            deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            SnDeviceReceiver.sendData(context, snDevice, deviceDetectionData);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "sendLabel: " + e.toString());
        }
    }

    /**
     * Sends a caller-built command exactly as given, adding no header, footer or print command,
     * then reports success or failure the same way printPendingLabels does.
     */
    public final void sendLabel(LabelCommand command) {
        String base64Command = Base64.encodeToString(GpUtils.ByteTo_byte(command.getCommand()), Base64.DEFAULT);
        try {
            int result = sendEncodedCommand(base64Command);
            DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
            // The ordinal from sendEncodedCommand is mapped back to the ERROR_CODE it came from.
            GpCom.ERROR_CODE code = GpCom.ERROR_CODE.values()[result];
            SnDataGPrint snDataGprint = new SnDataGPrint();
            snDataGprint.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            if (code != GpCom.ERROR_CODE.SUCCESS) {
                snDataGprint.setStatus(false);
                snDataGprint.setMsg(MulticriteriaSDKManager.getString(R.string.print_fail));
                LogUtils.d(TAG, "sendLabel: " + GpCom.getErrorText(code));

            } else {
                snDataGprint.setStatus(true);
                snDataGprint.setMsg(MulticriteriaSDKManager.getString(R.string.print_success));
            }
            Thread.sleep(1000);
            deviceDetectionData.setSnDataGPrint(snDataGprint);
            deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            SnDeviceReceiver.sendData(context, snDevice, deviceDetectionData);
        } catch (RemoteException e) {
            LogUtils.d(TAG, "sendLabel: " + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "sendLabel: " + e.toString());
        }
    }

    /**
     * Returns the unit text (empty when null or empty) followed by an arrow: status below 3
     * appends a down arrow, above 3 an up arrow, exactly 3 none; e.g. unit "mmol/L" with status 1
     * gives "mmol/L↓".
     */
    public final StringBuilder buildUnitMarker(TestItem testItem, String medicalStatusTag) {
        int medicalStatus = testItem.getMedicalStatus();
        LogUtils.d(TAG, "medicalStatusTag: " + medicalStatusTag);
        StringBuilder unitBuilder = new StringBuilder(
            TextUtils.isEmpty(medicalStatusTag) ? "" : medicalStatusTag);
        if (medicalStatus < 3) {
            unitBuilder.append("↓");
        } else if (medicalStatus > 3) {
            unitBuilder.append("↑");
        }
        return unitBuilder;
    }

    /**
     * Draws one row at the given y and returns its height so the caller can advance; medicalName
     * must be non-null because its length is read.
     */
    public final int addTestItemRow(LabelCommand command, TestItem testItem, int height) {
        String medicalResult = testItem.getMedicalResult();
        String medicalName = testItem.getMedicalName();
        String medicalCode = testItem.getMedicalCode();
        StringBuilder unitBuilder = buildUnitMarker(testItem, testItem.getMedicalUnits());
        int offset = 0;
        if (medicalName.length() > 6) {
            offset = 15;
            command.addText(15, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, medicalName.substring(0, 5));
            command.addText(15, height + 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, medicalName.substring(5));
        } else {
            command.addText(15, height, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, medicalName);
        }
        command.addText(170, height + offset, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, medicalCode);
        command.addText(270, height + offset, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, medicalResult + unitBuilder);
        // Single-line rows take 40 dots; split rows take 40 + 15 * 2 = 70.
        return 40 + offset * 2;
    }

    /**
     * Null or empty input returns SUCCESS without writing; otherwise the bytes are unboxed into an
     * array and written in a single call, and any exception from the write yields FAILED.
     */
    public GpCom.ERROR_CODE sendBytes(Vector<Byte> DataVector) {
        GpCom.ERROR_CODE retval = GpCom.ERROR_CODE.SUCCESS;

        if (DataVector == null || DataVector.size() <= 0) {
            return retval;
        }
        byte[] buffer = new byte[DataVector.size()];
        if (DataVector.size() > 0) {
            for (int i = 0; i < DataVector.size(); i++) {
                buffer[i] = DataVector.get(i);
            }
        }
        try {
            connection.write(buffer);
        } catch (Exception e) {
            Log.d("BluetoothService", "Exception occured while sending data immediately: " + e.getMessage());
            retval = GpCom.ERROR_CODE.FAILED;
        }
        return retval;
    }

    /**
     * Builds a complete QR label: the same page setup as the report header, the QR code at (70,
     * 220), a centered title under it, then print, sound and drawer commands, and sends it at
     * once.
     */
    public final GpCom.ERROR_CODE printQrCodeLabel(LabelCommand command, SnQrCodePrintInfo snQrCodePrintInfo) {
        String qrCodeTitle;
        command.addSize(55, 100); // 设置标签尺寸，按照实际尺寸设置
        command.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        command.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        command.addReference(0, 0);// 设置原点坐标
        command.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        command.addDensity(LabelCommand.DENSITY.DNESITY12);// 设置打印浓度
        command.addCls();// 清除打印缓冲区
        snQrCodePrintInfo.getmQrCodeInfo();
        command.addQRCode(70, 220, LabelCommand.EEC.LEVEL_M, 8, LabelCommand.ROTATION.ROTATION_0,
            snQrCodePrintInfo.getmQrCodeInfo());
        // An empty title falls back to the default self-registration prompt.
        if (StringUtils2.isEmpty(snQrCodePrintInfo.getmQrCodeTitle())) {
            qrCodeTitle = "扫描二维码 自助建档";
        } else {
            qrCodeTitle = snQrCodePrintInfo.getmQrCodeTitle();
        }

        // Titles over 16 characters split at 16; each line is centered by (440 - length * 24) / 2,
        // so 10 characters start at (440 - 240) / 2 = 100 and 16 at 28.
        if (qrCodeTitle.length() > 16) {
            // 分行
            String firstLine = qrCodeTitle.substring(0, 16);
            String secondLine = qrCodeTitle.substring(16);
            // 居中显示
            int startX1 = (440 - firstLine.length() * 24) / 2;
            int startX2 = (440 - secondLine.length() * 24) / 2;
            command.addText(startX1, 540, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, firstLine);
            command.addText(startX2, 576, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, secondLine);
        } else {
            // 居中显示 一行就可以
            int startX = (440 - qrCodeTitle.length() * 24) / 2;
            command.addText(startX, 540, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, qrCodeTitle);
        }

        // The print command must follow all drawing commands, because text added after it would
        // not be on this label.
        command.addPrint(1, 1); // 打印标签

        command.addSound(2, 100);
        command.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        String base64Command = Base64.encodeToString(GpUtils.ByteTo_byte(command.getCommand()), Base64.DEFAULT);
        try {
            int result = sendEncodedCommand(base64Command);
            GpCom.ERROR_CODE code = GpCom.ERROR_CODE.values()[result];
            LogUtils.d(TAG, "setQrCodeLable: " + GpCom.getErrorText(code));
            return code;
        } catch (RemoteException e) {
            LogUtils.d(TAG, "setQrCodeLable: " + e.toString());
            e.printStackTrace();
            return GpCom.ERROR_CODE.FAILED;
        }
    }

    /**
     * Closes a report label: draws the footer at the given y, appends print, sound and drawer
     * commands, and sends the whole command immediately, so the command is finished afterwards and
     * printPendingLabels starts a new one.
     */
    public final GpCom.ERROR_CODE addFooter(LabelCommand command, int height) {
        // 横线
        command.addBar(0, height, 440, 4);
        // 更多报告提示
        command.addText(65, height + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "更多检测报告请参考解读报告");
        // 公司名
        command.addText(80, height + 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "示例健康科技集团");

        command.addPrint(1, 1); // 打印标签

        command.addSound(2, 100);
        command.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        String base64Command = Base64.encodeToString(GpUtils.ByteTo_byte(command.getCommand()), Base64.DEFAULT);
        try {
            int result = sendEncodedCommand(base64Command);
            // A RemoteException from the send is turned into FAILED rather than thrown, so the
            // page loop carries on.
            return GpCom.ERROR_CODE.values()[result];
        } catch (RemoteException e) {
            LogUtils.d(TAG, "sendLabel: " + e.toString());
            e.printStackTrace();
            return GpCom.ERROR_CODE.FAILED;
        }
    }

    /**
     * The printer's transfer callback is deliberately ignored.
     */
    @Override
    public void onTransfer(int type, int status, byte[] data) {
        // 打印回调， 不需要任何动作

    }

    @Override
    public void setConnection(DeviceCallback callback) {
        // Stored before the state is reported, so a print started in response to that notice
        // already has a connection to write to.
        this.connection = callback;
        SnDeviceReceiver.sendData(context, snDevice, new BoothDeviceConnectState(2));
    }

    /**
     * 接收打印机返回的数据并转发
     */
    @Override
    public void onDataReceived(byte[] data) {
        // Forwards bytes the printer sends back as a hex string inside a DeviceDetectionData,
        // always marked with status true, one second after arrival.
        try {
            GpCom.ERROR_CODE code = GpCom.ERROR_CODE.FAILED;
            LabelCommand command = new LabelCommand();

            DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
            deviceDetectionData.setData(HexUtils.toHexString(data));

            SnDataGPrint snDataGprint = new SnDataGPrint();
            snDataGprint.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            snDataGprint.setMsg(data.length + "");
            snDataGprint.setStatus(true);
            snDataGprint.setMsg("接收打印机数据");
            Thread.sleep(1000);
            deviceDetectionData.setSnDataGPrint(snDataGprint);
            deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            SnDeviceReceiver.sendData(context, snDevice, deviceDetectionData);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "sendLabel: " + e.toString());
        }
    }

    /**
     * 断开打印机连接
     */
    @Override
    public void disconnect() {
        // The receiver is notified before the connection is closed.
        SnDeviceReceiver.sendData(context, snDevice, new BoothDeviceConnectState(0));
        connection.close();
    }

    // 按 1024 字节分块发送
    public GpCom.ERROR_CODE sendInChunks(Vector<Byte> DataVector) {
        // Bytes gather in a buffer that is flushed whenever it already holds 1024 before the next
        // byte is added, stopping at the first failed chunk; the remainder goes out after the
        // loop. 2500 bytes go as 1024, 1024 and 452; exactly 1024 go in one final write, and empty
        // input returns SUCCESS from sendBytes.
        Vector<Byte> ChunkVector = new Vector<Byte>(DataVector.size());
        GpCom.ERROR_CODE retval = GpCom.ERROR_CODE.SUCCESS;

        for (int i = 0; i < DataVector.size(); i++) {
            if (ChunkVector.size() >= 1024) {
                retval = sendBytes(ChunkVector);
                ChunkVector.clear();
                if (retval != GpCom.ERROR_CODE.SUCCESS) {
                    return retval;
                }
            }
            ChunkVector.add(DataVector.get(i));
        }
        retval = sendBytes(ChunkVector);
        Log.i("GpDevice", "retval = " + retval);
        return retval;
    }
}

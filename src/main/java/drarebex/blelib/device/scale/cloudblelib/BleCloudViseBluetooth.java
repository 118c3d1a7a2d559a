/*
 * Transport for the cloud scale. Commands are written as hex strings framed by
 * CommandReceiver.buildCommand, and incoming notifications are fed to a CommandReceiver, with each
 * decoded Command handled by its type. Weight results become JSON, user-command replies become
 * status strings, and the user list is gathered across frames in users. Each result reaches its
 * listener through a Runnable posted to the main looper, so listener code runs on the main thread.
 * One instance exists per owning BleCloudProtocolUtils.
 */
package drarebex.blelib.device.scale.cloudblelib;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.device.GattTransport;
import drarebex.blelib.device.scale.cloudblelib.command.Command;
import drarebex.blelib.device.scale.cloudblelib.command.CommandReceiver;
import drarebex.blelib.device.scale.cloudblelib.command.FinalWeightData;
import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudblelib.command.UserInfoData;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.utils.ByteUtils;

/**
 * GATT link of the cloud body fat scale. Frames both ways are the ones of the command package
 * ("100000c5", length, function code, data, checksum). The scale sends:
 * <ul>
 * <li>0380 live weight (TempWeightData), passed on as JSON Type "80";</li>
 * <li>0382 final or stored result (FinalWeightData), passed on as JSON Type "82";</li>
 * <li>0388 heart rate, one byte, passed on as JSON Type "88";</li>
 * <li>0381 reply to a user command: operation, pin (2 bytes), result; reported as a
 * "result-status-UserInfoNew|UserInfoEdit|UserInfoDel|UserInfoFull-&lt;pin&gt;" status;</li>
 * <li>0387 one stored user per frame (UserInfoData), the list handed on once the last arrives.</li>
 * </ul>
 * The app sends 0381 with operation 01 (add: pin, age, sex, height, activity, weight, impedance)
 * or 02 (delete: pin), 0382 with 01-04 and a pin to ask for stored results, 0387 to list the
 * users and 0389 to reset the scale.
 */
public class BleCloudViseBluetooth extends GattTransport {
    static final String SERVICE_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb";
    static final String NOTIFY_UUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
    static final String WRITE_UUID = "0000ffb1-0000-1000-8000-00805f9b34fb";

    static final String OP_ADD = "01";
    static final String OP_DELETE = "02";
    static final String OP_EDITED = "03";
    static final String RESULT_OK = "00";
    static final String RESULT_FULL = "01";
    // "FA" before a slot of the final weight frame: the slot holds division or heart rate (FinalWeightData).
    static final String VALUE_MARK = "FA";

    private static BleCloudViseBluetooth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CommandReceiver receiver = new CommandReceiver();
    /**
     * Users gathered from 0387 frames until the last one arrives; cleared when a query starts and
     * when the list is handed on.
     */
    private final ArrayList<SysUserInfo> users = new ArrayList<>();
    private OnServiceDisplayStatus statusListener;
    private OnServiceDisplayDATA dataListener;
    private OnAllUserInfoDATA usersListener;
    private final BleCloudProtocolUtils owner;

    private BleCloudViseBluetooth(BleCloudProtocolUtils owner) {
        super(SERVICE_UUID, NOTIFY_UUID, WRITE_UUID);
        this.owner = owner;
    }

    public static synchronized BleCloudViseBluetooth getInstance(BleCloudProtocolUtils owner) {
        // A different owner replaces the instance, dropping the old one's listeners and gathered
        // users.
        if (instance == null || instance.owner != owner) {
            instance = new BleCloudViseBluetooth(owner);
        }
        return instance;
    }

    public interface OnServiceDisplayStatus {
        void OnStatus(String msg);
    }

    public interface OnServiceDisplayDATA {
        void OnDATA(JSONObject data);
    }

    public interface OnAllUserInfoDATA {
        void OnUsers(ArrayList<SysUserInfo> infos, boolean status);
    }

    public void setOnServiceDisplayStatus(OnServiceDisplayStatus listener) {
        this.statusListener = listener;
    }

    public void setOnServiceDisplayDATA(OnServiceDisplayDATA listener) {
        this.dataListener = listener;
    }

    public void setOnAllUserInfoDATA(OnAllUserInfoDATA listener) {
        this.usersListener = listener;
    }

    public void AddUserInfo(String userPin, int gender, int age, int weight, int impedance, int height, int activityLevel) {
        // Data after operation 01: the pin as given, then age, sex, height and activity as one
        // byte each, and weight and impedance as two bytes each, all in hex.
        send("0381", OP_ADD + userPin + hex(age, 2) + hex(gender, 2) + hex(height, 2) + hex(activityLevel, 2)
                + hex(weight, 4) + hex(impedance, 4));
    }

    public void DelUserInfo(String userPin) {
        send("0381", OP_DELETE + userPin);
    }

    /**
     * The four 0382 requests differ only in their leading byte, 01 to 04, which is followed by the
     * caller's hex content.
     */
    public void DataCommunBuffer(String content) {
        send("0382", "01" + content);
    }

    public void DataCommunBuffer2(String content) {
        send("0382", "02" + content);
    }

    public void DataCommunAllBuffer(String content) {
        send("0382", "03" + content);
    }

    public void DataCommunAllBuffer2(String content) {
        send("0382", "04" + content);
    }

    public void QueryUserInfoBuffer() {
        // Cleared first so a reply list never mixes with users from an earlier query.
        users.clear();
        send("0387", "");
    }

    public boolean ResetBuffer() {
        return send("0389", "");
    }

    private boolean send(String funCode, String dataCode) {
        // Returns write's result: false when not connected, true once the frame is handed to the
        // link.
        return write(ByteUtils.hexStringToBytes(CommandReceiver.buildCommand(funCode, dataCode)));
    }

    /**
     * Pads or cuts to exactly that many hex characters, keeping the low end: hex(170, 4) is
     * "00aa", hex(300, 2) is "2c", and hex(-1, 2) is "ff".
     */
    static String hex(int value, int digits) {
        String s = Integer.toHexString(value);
        while (s.length() < digits) {
            s = "0" + s;
        }
        return s.substring(s.length() - digits);
    }

    @Override
    protected void onStatus(final String status) {
        // Unlike the band transport, nothing is queued here; the status just goes to the main
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.OnStatus(status);
                }
            }
        });
    }

    @Override
    protected void onData(byte[] value) {
        receiver.receiveValue(value);
        // Copied and cleared before handling, so a notification carrying several frames handles
        // each one once and the next call starts empty.
        List<Command> commands = new ArrayList<>(receiver.getCommands());
        receiver.clear();
        for (Command command : commands) {
            handle(command);
        }
    }

    void handle(Command command) {
        String data = command.getDataCode();
        switch (command.getCommandType()) {
            case COMMAND_TYPE_80_TEMP_WEIGHT: {
                TempWeightData temp = (TempWeightData) command.getCommandData();
                JSONObject json = new JSONObject();
                json.put("Type", "80");
                json.put("IfStable", temp.isStable());
                json.put("Weight", temp.getKgWeight());
                json.put("lbWeight", temp.getLbWeight());
                json.put("Unit", String.valueOf(temp.getUnit()));
                json.put("division", String.valueOf(temp.getDivision()));
                post(json);
                break;
            }
            case COMMAND_TYPE_82_FINAL_WEIGHT: {
                FinalWeightData result = (FinalWeightData) command.getCommandData();
                // Positions count hex characters of the data code, so bytes 13 and 15 tell whether
                // the division and heart rate slots are filled.
                boolean hasDivision = VALUE_MARK.equalsIgnoreCase(data.substring(26, 28));
                boolean hasHeartRate = VALUE_MARK.equalsIgnoreCase(data.substring(30, 32));
                JSONObject json = new JSONObject();
                json.put("Type", "82");
                // Upper-cased so that ScaleManager can compare Sys with "FF" directly.
                json.put("Sys", result.getFlag().toUpperCase());
                json.put("Pin", result.getPin());
                json.put("Weight", result.getKgWeight());
                json.put("Fat", result.getFat());
                json.put("ZuKang", result.getZuKang());
                json.put("Moisture", result.getMoisture());
                json.put("Muscles", result.getMuscles());
                json.put("Bone", result.getBone());
                json.put("BMR", result.getBmr());
                json.put("DateTime", result.getTime());
                // -1 marks an absent slot, which ScaleManager turns into 0.
                json.put("heartRate", hasHeartRate ? result.getHeartRate() : -1);
                json.put("division", hasDivision ? result.getDivision() : -1);
                post(json);
                break;
            }
            case COMMAND_TYPE_81_USER_SYC: {
                // The data code is operation, pin and result, as two, four and two hex characters.
                String op = data.substring(0, 2);
                String pin = data.substring(2, 6);
                String res = data.substring(6, 8);
                String event;
                // Checks run in this order: a delete wins whatever the result, a full result comes
                // next, then operation 03 means edit. Reply 01 0A1B 01 gives
                // "result-status-UserInfoFull-0A1B".
                if (OP_DELETE.equals(op)) {
                    event = "UserInfoDel";
                } else if (RESULT_FULL.equals(res)) {
                    event = "UserInfoFull";
                } else if (OP_EDITED.equals(op)) {
                    event = "UserInfoEdit";
                } else {
                    event = "UserInfoNew";
                }
                onStatus("result-status-" + event + "-" + pin);
                break;
            }
            case COMMAND_TYPE_87_QUERY_ALL_USER: {
                UserInfoData user = (UserInfoData) command.getCommandData();
                // A total of 0 means the scale holds no users, so the frame adds nothing.
                if (user.getTotal() > 0) {
                    users.add(new SysUserInfo(user.getPin(), user.getAge(), user.getSex(), user.getHeight(),
                            user.getActivity(), user.getWeight()));
                }
                // The list goes out once num reaches total: with three users, at the frame
                // numbered 3; with none, at the first frame, as an empty list.
                if (user.getNum() >= user.getTotal()) {
                    // Copied because the Runnable runs later, after users has been cleared.
                    final ArrayList<SysUserInfo> list = new ArrayList<>(users);
                    users.clear();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (usersListener != null) {
                                usersListener.OnUsers(list, true);
                            }
                        }
                    });
                }
                break;
            }
            default:
                if ("0388".equals(command.getFunCode())) {
                    JSONObject json = new JSONObject();
                    json.put("Type", "88");
                    // The heart rate is passed on as its two hex characters, not as a number;
                    // ScaleManager drops Type 88.
                    json.put("heartRate", data.substring(0, 2));
                    post(json);
                }
                break;
        }
    }

    /**
     * dataListener is read when the Runnable runs, so the listener set at that moment, not at
     * posting time, receives the JSON.
     */
    private void post(final JSONObject json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null) {
                    dataListener.OnDATA(json);
                }
            }
        });
    }
}

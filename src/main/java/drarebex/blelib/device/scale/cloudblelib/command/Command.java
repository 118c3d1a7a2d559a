/*
 * Parses one scale frame given as a hex string. The frame holds an 8-character head, a one-byte
 * length counting every byte of the frame, a 4-character function code, the data and a one-byte
 * checksum. The constructor splits these fields, maps the function code to a CommandType, and asks
 * the CommandData factory for a typed payload. verify recomputes the checksum.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

import android.text.TextUtils;
import android.util.Log;

public class Command {

    private static final String TAG = "Command";
    int length;
    String headCode, funCode , dataCode, checkCode;
    String rawCommand;
    CommandType commandType;
    CommandData commandData;
    public enum CommandType {
        COMMAND_TYPE_80_TEMP_WEIGHT(),
        COMMAND_TYPE_81_USER_SYC(),
        COMMAND_TYPE_82_FINAL_WEIGHT(),
        COMMAND_TYPE_83_TIME_SYC(),
        COMMAND_TYPE_87_QUERY_ALL_USER(),
        COMMAND_TYPE_UNDEFINITION()
    }
    public Command(String comStr) {
        // Empty input leaves every field null or 0, including commandType.
        if (TextUtils.isEmpty(comStr)) return;
        this.rawCommand = comStr;
        headCode = comStr.substring(0, 8);
        // Length byte times two gives hex characters. For "0b", 11 bytes give 22 characters: data
        // is chars 14–20 and the check byte is chars 20–22.
        length = Integer.valueOf(comStr.substring(8, 10), 16) * 2;
        funCode = comStr.substring(10, 14);
        try {
            // A length below 16 characters makes this range invalid; dataCode then stays null and
            // the frame is logged.
            dataCode = comStr.substring(14, length - 2);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, toString());
        }
        checkCode = comStr.substring(length - 2, length);
        // Type must be set before data, since the factory switches on commandType.
        parseCommandType();
        parseCommandData();
    }

     void parseCommandData() {
        commandData = CommandData.getInstance(commandType, dataCode);
    }

    private void parseCommandType() {
        // 0381 and 0383 get types but no dedicated payload class.
        switch (funCode) {
            case "0380":
                commandType = CommandType.COMMAND_TYPE_80_TEMP_WEIGHT;
                break;
            case "0381":
                commandType = CommandType.COMMAND_TYPE_81_USER_SYC;
                break;
            case "0382":
                commandType = CommandType.COMMAND_TYPE_82_FINAL_WEIGHT;
                break;
            case "0383":
                commandType = CommandType.COMMAND_TYPE_83_TIME_SYC;
                break;
            case "0387":
                commandType = CommandType.COMMAND_TYPE_87_QUERY_ALL_USER;
                break;
            default:
                commandType = CommandType.COMMAND_TYPE_UNDEFINITION;
        }
    }

    @Override
    public String toString() {
        return "Command{" +
                "length=" + length +
                ", headCode='" + headCode + '\'' +
                ", funCode='" + funCode + '\'' +
                ", dataCode='" + dataCode + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", comStr='" + rawCommand + '\'' +
                '}';
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public Command.CommandType getCommandType() {
        return commandType;
    }

    public String getHeadCode() {
        return headCode;
    }

    public void setHeadCode(String headCode) {
        this.headCode = headCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public boolean verify() {
        byte sum = 0;
        // Starts at the length byte, so the head is excluded, and adds each byte into a byte so
        // the sum wraps mod 256. For "08","03","80" the sum is 0x8b, matching check "8b".
        for (int pos = 8; pos < length - 2; pos += 2) {
            sum += Integer.parseInt(rawCommand.substring(pos, pos+2), 16);
        }
        // Cast to byte so both sides compare as signed values with the same wrap.
        byte expectCheck  =(byte) Integer.parseInt(checkCode, 16);
        return sum == expectCheck;
    }

    public CommandData getCommandData(Class<? extends CommandData> clazz) {
        try {
            // Replaces the parsed payload with a new object built through the class's no-argument
            // constructor; any failure returns null.
            commandData = clazz.newInstance();
            return commandData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public CommandData getCommandData() {
        return commandData;
    }
}

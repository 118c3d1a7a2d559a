/*
 * Base payload holding a frame's data hex string. The constructor stores the data and then calls
 * the overridable init, so subclasses parse their fields during the super constructor. A subclass
 * field given an initializer would overwrite what init set. getInstance chooses the subclass from
 * the command type.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class CommandData {
    String dataCode, type;
    Command.CommandType commandType;
    CommandData(Command.CommandType commandType, String dataCode) {
        this.dataCode = dataCode;
        this.commandType = commandType;
        init();
    }

    public static CommandData getInstance(Command.CommandType commandType, String dataCode) {
        switch (commandType) {
            // Only types 80, 82 and 87 get typed parsers; every other type keeps just the raw data
            // string.
            case COMMAND_TYPE_80_TEMP_WEIGHT: return new TempWeightData(commandType, dataCode);
            case COMMAND_TYPE_82_FINAL_WEIGHT: return new FinalWeightData(commandType, dataCode);
            case COMMAND_TYPE_87_QUERY_ALL_USER: return new UserInfoData(commandType, dataCode);
        }
        return new CommandData(commandType, dataCode);
    }

    void init() {
        // do parse params here
    }

    /**
     * Offsets are hex-character positions, two per byte; "01f4" gives 500.
     */
    int parseHex(int start, int end) {
        return Integer.valueOf(substringOf(start, end), 16);
    }

    String substringOf(int start, int end) {
        // A null dataCode returns null here, which parseHex passes to Integer.valueOf, which
        // throws NumberFormatException.
        if (dataCode == null) return null;
        return dataCode.substring(start, end);
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }


}

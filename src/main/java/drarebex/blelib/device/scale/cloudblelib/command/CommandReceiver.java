/*
 * Reassembles frames that arrive split across BLE notifications. A packet starting with the head
 * resets the buffer and reads the expected length, and later packets are appended until that
 * length is reached. A completed frame identical to the previous one is dropped. Any other frame
 * is parsed and kept only if its checksum verifies. Callers read the collected commands with
 * getCommands and empty the list with clear.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.ByteUtils;

public class CommandReceiver {
    StringBuffer buffer = new StringBuffer();
    /**
     * -1 means no header has been seen yet.
     */
    int expectedLength = -1;
    String lastPacket;
    List<Command> commands = new ArrayList<>();

    /**
     * With funCode "0380" and empty data, the length is 8, giving "08". The length fits one byte
     * only while dataCode is at most 494 characters. The check value is masked to its low byte and
     * written as two hex digits.
     */
    public static String buildCommand(String funCode, String dataCode) {
        StringBuffer sb = new StringBuffer();
        // head code: 100000c5
        sb.append("100000c5");
        // length: (dataCode + 16)/2
        int length = (dataCode.length() + 16) / 2;
        String lengthStr = Integer.toHexString(length);
        if (lengthStr.length() == 1) {
            lengthStr = "0" + lengthStr;
        }
        sb.append(lengthStr);
        // funCode
        sb.append(funCode);
        // dataCode
        sb.append(dataCode);
        // checkNum
        int checkNum = ByteUtils.getHexValue(lengthStr + funCode + dataCode);
        sb.append(String.format("%02x", checkNum & 0xFF));
        return sb.toString();
    }

    public void receiveValue(byte[] value) {
        String valueStr = ByteUtils.bytesToHexString(value);
        // The head match ignores case and needs at least 10 characters to read the length. Any
        // partial frame in progress is discarded.
        if (valueStr.length() >= 10 && "100000c5".equals(valueStr.substring(0,8).toLowerCase())) {
            expectedLength = Integer.valueOf(valueStr.toString().substring(8, 10), 16) * 2;
            buffer.setLength(0);
            buffer.append(valueStr);
            if (buffer.length() == expectedLength) {
                // Suppresses a frame repeated back to back; lastPacket is updated even when the
                // checksum fails.
                if (!buffer.toString().equals(lastPacket)) {
                    Command command = new Command(buffer.toString());
                    if (command.verify()) {
                        addCommand(command);
                    }
                }
                lastPacket = buffer.toString();
                expectedLength = -1;
                buffer.setLength(0);
            }
        } else {
            // A continuation with no header seen meets expectedLength -1 and falls into the
            // overrun branch below.
            buffer.append(valueStr);
            if (buffer.length() == expectedLength) {
                if (!buffer.toString().equals(lastPacket)) {
                    Command command = new Command(buffer.toString());
                   if (command.verify()) {
                        addCommand(command);
                    }
                }
                lastPacket = buffer.toString();
                expectedLength = -1;
                buffer.setLength(0);
            }else if (buffer.length() > expectedLength) {
                buffer.setLength(0);
                expectedLength = 0;
            }
        }
    }

    /**
     * Recreates the list lazily after clear has nulled it.
     */
    void addCommand(Command command) {
        if (commands == null) {
            commands = new ArrayList<>();
        }
        commands.add(command);
    }

    public List<Command> getCommands() {
        // Returns the live list when there is one; the empty fallback is not stored, so items
        // added to it are lost.
        return commands == null ? new ArrayList<Command>() : commands;
    }

    public void clear() {
        if (commands != null) {
            commands.clear();
            commands = null;
        }
    }
}

/*
 * Decodes a type-82 payload at fixed hex offsets: a flag byte, a 4-character pin, 16-bit weight,
 * fat, zuKang, moisture and muscles, two words that may be tagged, and a 32-bit time. The payload
 * must be at least 42 characters long.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class FinalWeightData extends CommandData {
    String flag, pin;
    int fat, zuKang, moisture, muscles, bone, bmr, kgWeight, heartRate, division;
    long time;
    FinalWeightData(Command.CommandType commandType, String dataCode) {
        super(commandType, dataCode);
    }

    @Override
    void init() {
        flag = substringOf(0, 2);
        pin = substringOf(2, 6);
        kgWeight = parseHex(6, 10);
        fat = parseHex(10, 14);
        zuKang = parseHex(14, 18);
        moisture = parseHex(18, 22);
        muscles = parseHex(22,26);
        // An "FA" byte at chars 26–28 makes the next byte division; otherwise chars 26–30 are a
        // 16-bit bone value. "FA02" gives division 2 with bone 0, and "0123" gives bone 291. The
        // field not chosen stays 0. The tag check at chars 30–32 works the same way for heart rate
        // and bmr.
        if ("FA".equalsIgnoreCase(substringOf(26, 28))) {
            division = parseHex(28, 30);
        }else {
            bone = parseHex(26, 30);
        }
        if ("FA".equalsIgnoreCase(substringOf(30, 32))) {
            heartRate = parseHex(32, 34);
        }else {
            bmr = parseHex(30, 34);
        }
        // Parsed as long because an unsigned 32-bit value can exceed int: "ffffffff" gives
        // 4294967295.
        time = Long.valueOf(substringOf(34, 42), 16);
    }

    public String getFlag() {
        return flag;
    }

    public String getPin() {
        return pin;
    }

    public int getFat() {
        return fat;
    }

    public int getZuKang() {
        return zuKang;
    }

    public int getMoisture() {
        return moisture;
    }

    public int getMuscles() {
        return muscles;
    }

    public int getBone() {
        return bone;
    }

    public int getBmr() {
        return bmr;
    }

    public int getKgWeight() {
        return kgWeight;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public long getTime() {
        return time;
    }

    public int getDivision() {
        return division;
    }

    @Override
    public String toString() {
        return "FinalWeightData{" +
                "flag='" + flag + '\'' +
                ", pin='" + pin + '\'' +
                ", fat=" + fat +
                ", zuKang=" + zuKang +
                ", moisture=" + moisture +
                ", muscles=" + muscles +
                ", bone=" + bone +
                ", bmr=" + bmr +
                ", kgWeight=" + kgWeight +
                ", heartRate=" + heartRate +
                ", division=" + division +
                ", time=" + time +
                '}';
    }
}

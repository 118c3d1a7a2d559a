/*
 * Decodes a type-87 user entry: a total byte, an index byte, a 4-character pin, one byte each for
 * age, sex, height and activity, then a 16-bit weight. The payload needs at least 20 characters.
 * Height is a single byte, so its range is 0–255.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class UserInfoData extends CommandData {

    int total, num, weight, age, height, activity, sex;
    String pin;

    UserInfoData(Command.CommandType commandType, String dataCode) {
        super(commandType, dataCode);
    }

    @Override
    void init() {
        total = parseHex(0, 2);
        num = parseHex(2, 4);
        pin = substringOf(4, 8);
        age = parseHex(8, 10);
        sex = parseHex(10, 12);
        height = parseHex(12,14);
        activity = parseHex(14, 16);
        weight = parseHex(16,20);
    }

    public int getTotal() {
        return total;
    }

    public int getNum() {
        return num;
    }

    public String getPin() {
        return pin;
    }

    public int getWeight() {
        return weight;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getActivity() {
        return activity;
    }

    public int getSex() {
        return sex;
    }
}

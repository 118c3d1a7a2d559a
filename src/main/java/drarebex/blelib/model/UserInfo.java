/*
 * Holds one user's profile as public fields with getters. The int fields use -1 for unset, except
 * unit, which starts at 0.
 */
package drarebex.blelib.model;

public class UserInfo {
    /**
     * Codes for the sex field. Its -1 default matches neither code.
     */
    public static final int Male = 1;
    public static final int Female = 2;

    public String mac;
    public String pin;
    public int unit = 0;
    public int activity = -1;
    public int sex = -1;
    public int age = -1;
    public int height = -1;
    public String weight;


    public String getPin() {
        return pin;
    }

    public int getUnit() {
        return unit;
    }

    public int getActivity() {
        return activity;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns "0" when weight is null or empty, so callers always receive a non-null, non-empty
     * string.
     */
    public String getWeightNoNull  () {
        if (weight == null || weight.isEmpty())
            return "0";
        else
            return weight;
    }
}

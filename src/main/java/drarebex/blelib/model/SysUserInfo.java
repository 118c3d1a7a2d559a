/*
 * Holds one scale user and lets it travel in a Parcel as a Parcelable: writeToParcel writes the
 * six fields, and the Parcel constructor reads them back in the same order through CREATOR.
 */
package drarebex.blelib.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One user stored in a scale, as its user list reply gives it. */
public class SysUserInfo implements Parcelable {
    public String pin;
    public int age;
    public int sex;
    public int height;
    public int activity;
    public int weight;

    public SysUserInfo(String pin, int age, int sex, int height, int activity, int weight) {
        this.pin = pin;
        this.age = age;
        this.sex = sex;
        this.height = height;
        this.activity = activity;
        this.weight = weight;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other shifts every value after the change.
     */
    protected SysUserInfo(Parcel in) {
        pin = in.readString();
        age = in.readInt();
        sex = in.readInt();
        height = in.readInt();
        activity = in.readInt();
        weight = in.readInt();
    }

    public static final Creator<SysUserInfo> CREATOR = new Creator<SysUserInfo>() {
        @Override
        public SysUserInfo createFromParcel(Parcel in) {
            return new SysUserInfo(in);
        }

        @Override
        public SysUserInfo[] newArray(int size) {
            return new SysUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pin);
        dest.writeInt(age);
        dest.writeInt(sex);
        dest.writeInt(height);
        dest.writeInt(activity);
        dest.writeInt(weight);
    }
}

/*
 * Holds one alarm entry as a mutable Serializable bean: an integer id, name, time and repeat
 * strings, and an integer state. It can be built from field values, built empty and filled through
 * setters, or read field by field from an Android Parcel.
 */
package drarebex.blelib.model;

import android.os.Parcel;

import java.io.Serializable;

public class  Alarm implements Serializable {
    private int alarmId;
    private String name;
    private String time;
    private String repeat;
    private int state;

    public Alarm(int alarmId, String name, String time, String repeat, int state) {
        this.alarmId = alarmId;
        this.name = name;
        this.time = time;
        this.repeat = repeat;
        this.state = state;
    }
    public int getAlarmId() {
        return alarmId;
    }
    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getRepeat() {
        return repeat;
    }
    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }

    /**
     * The no-argument constructor leaves alarmId and state at 0 and the three strings null until
     * setters fill them.
     */
    public Alarm() {

    }

    /**
     * Parcel values come back strictly in the order they were written, so this sequence (int,
     * three strings, int) must match the writer exactly. Reordering shifts every field without
     * raising an error.
     */
    protected Alarm(Parcel in) {
        alarmId = in.readInt();
        name = in.readString();
        time = in.readString();
        repeat = in.readString();
        state = in.readInt();
    }

    /**
     * Strings are wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "Alarm{" +
                "alarmId=" + alarmId +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", repeat='" + repeat + '\'' +
                ", state=" + state +
                '}';
    }
}

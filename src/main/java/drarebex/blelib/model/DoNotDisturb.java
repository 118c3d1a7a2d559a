/*
 * Holds a do-not-disturb window as a start and end hour and minute plus an on/off flag, in a
 * mutable Serializable bean that prints its fields through toString.
 */
package drarebex.blelib.model;

import java.io.Serializable;

public class DoNotDisturb implements Serializable {

    /**
     * The defaults give a 22:00 to 07:00 window that is switched on. Because the start is later
     * than the end, the default window crosses midnight. Nothing here checks that hours or minutes
     * are in range.
     */
    private int startHour = 22;
    private int startMinute = 0;
    private int endHour = 7;
    private int endMinute = 0;
    private boolean isOpen = true;

    /**
     * The no-argument constructor keeps the field defaults above rather than zeroing them.
     */
    public DoNotDisturb(){

    }

    public DoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, boolean isOpen) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.isOpen = isOpen;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Named setOpen so it pairs with the isOpen() getter, while writing the isOpen field.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public String toString() {
        return "DoNotDisturb{" +
                "startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", isOpen=" + isOpen +
                '}';
    }
}

/*
 * Wraps one int link state so it can be passed as a Parcelable. The parcel holds just that int.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A device's link state: 0 disconnected, 1 connecting, 2 connected. */
public class BoothDeviceConnectState implements Parcelable {
    public int mState;

    /**
     * Stores the value as given; nothing limits it to the three states listed on the class.
     */
    public BoothDeviceConnectState(int state) {
        this.mState = state;
    }

    protected BoothDeviceConnectState(Parcel in) {
        mState = in.readInt();
    }

    public static final Creator<BoothDeviceConnectState> CREATOR = new Creator<BoothDeviceConnectState>() {
        @Override
        public BoothDeviceConnectState createFromParcel(Parcel in) {
            return new BoothDeviceConnectState(in);
        }

        @Override
        public BoothDeviceConnectState[] newArray(int size) {
            return new BoothDeviceConnectState[size];
        }
    };

    public int getmState() {
        return mState;
    }

    /**
     * Returns 0 because the object holds only an int and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mState);
    }

    @Override
    public String toString() {
        return "BoothDeviceConnectState{mState=" + mState + '}';
    }
}

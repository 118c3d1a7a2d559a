/*
 * Holds the devices bound to the user and the ad entries shown next to them, and lets each device,
 * with the other users bound to it, be written to an Android Parcel. DeviceBean and its nested
 * OtherbindBean each write their fields in a fixed order in writeToParcel. They read them back in
 * that same order in a protected constructor, which their CREATOR calls. DeviceBean writes its
 * otherbind list between deviceserial and usernum, using OtherbindBean's own parceling for each
 * entry. The two top-level lists are only read through getters and stay null when never assigned.
 */
package com.lorrero.dascom.lib_http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.getUserDevice.
 */
public class UserDeviceResponse {
    /**
     * Kept as an ArrayList, the type that Bundle.putParcelableArrayList and
     * Intent.putParcelableArrayListExtra require, while deviceAd, which is never parceled, is a
     * plain List.
     */
    private ArrayList<DeviceBean> device;
    private List<DeviceAdBean> deviceAd;

    public ArrayList<DeviceBean> getDevice() {
        return device;
    }

    public List<DeviceAdBean> getDeviceAd() {
        return deviceAd;
    }

    /**
     * Ad entry with three Strings; isShare is text, not a boolean, so callers compare its value as
     * a string. Not Parcelable, so unlike DeviceBean it cannot be put into a Parcel as it is.
     */
    public static class DeviceAdBean {
        private String address;
        private String isShare;
        private String url;

        public String getAddress() {
            return address;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A bound device. Parcelable because the device screens pass lists of them through ARouter.
     */
    public static class DeviceBean implements Parcelable {
        private String bindtime;
        private String bluetoothflag;
        private String devicemode;
        private String devicename;
        private String deviceserial;
        private ArrayList<OtherbindBean> otherbind;
        private String usernum;

        public DeviceBean() {
        }

        /**
         * A Parcel has no field names, so the reads must follow writeToParcel exactly. Reordering
         * or adding a field on one side alone shifts every later value; swapping the first two
         * reads, for example, would put the bluetoothflag text into bindtime.
         */
        protected DeviceBean(Parcel in) {
            bindtime = in.readString();
            bluetoothflag = in.readString();
            devicemode = in.readString();
            devicename = in.readString();
            deviceserial = in.readString();
            // Pairs with writeTypedList in writeToParcel: a null list comes back as null and an
            // empty one as an empty ArrayList.
            otherbind = in.createTypedArrayList(OtherbindBean.CREATOR);
            usernum = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bindtime);
            dest.writeString(bluetoothflag);
            dest.writeString(devicemode);
            dest.writeString(devicename);
            dest.writeString(deviceserial);
            // Delegates to each OtherbindBean's writeToParcel, so changing the field order in
            // OtherbindBean changes this parcel layout as well.
            dest.writeTypedList(otherbind);
            dest.writeString(usernum);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static field by the exact name CREATOR when unparceling, so it
         * must stay public, static and named this way.
         */
        public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
            @Override
            public DeviceBean createFromParcel(Parcel in) {
                return new DeviceBean(in);
            }

            @Override
            public DeviceBean[] newArray(int size) {
                return new DeviceBean[size];
            }
        };

        public String getBindtime() {
            return bindtime;
        }

        public String getBluetoothflag() {
            return bluetoothflag;
        }

        public String getDevicemode() {
            return devicemode;
        }

        public String getDevicename() {
            return devicename;
        }

        public String getDeviceserial() {
            return deviceserial;
        }

        public ArrayList<OtherbindBean> getOtherbind() {
            return otherbind;
        }

        public String getUsernum() {
            return usernum;
        }

        /**
         * Another user bound to the same device. It parcels userid, username and usernum in that
         * order, and its Parcel constructor must read them in the same order.
         */
        public static class OtherbindBean implements Parcelable {
            private String userid;
            private String username;
            private String usernum;

            public OtherbindBean() {
            }

            protected OtherbindBean(Parcel in) {
                userid = in.readString();
                username = in.readString();
                usernum = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(userid);
                dest.writeString(username);
                dest.writeString(usernum);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OtherbindBean> CREATOR = new Creator<OtherbindBean>() {
                @Override
                public OtherbindBean createFromParcel(Parcel in) {
                    return new OtherbindBean(in);
                }

                @Override
                public OtherbindBean[] newArray(int size) {
                    return new OtherbindBean[size];
                }
            };

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getUsernum() {
                return usernum;
            }
        }
    }
}

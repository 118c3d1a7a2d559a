/*
 * Holds the feedback list. Each entry can be written to and rebuilt from an Android Parcel: the
 * protected constructor reads the fields back in the order writeToParcel wrote them, and CREATOR
 * gives the platform that constructor.
 */
package com.lorrero.dascom.lib_http.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.getMyFeedbackList.
 */
public class MyFeedbackListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One feedback entry. Parcelable because the list hands it to FeedbackDetailsActivity in an Intent.
     */
    public static class ListBean implements Parcelable {
        private String content;
        private String feeddate;
        private List<String> imgurl;
        private String reply;
        private String replydate;
        private String status;

        public ListBean() {
        }

        /**
         * Reads the six values in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one method but not the other shifts every later read onto the
         * wrong value.
         */
        protected ListBean(Parcel in) {
            content = in.readString();
            feeddate = in.readString();
            // Pairs with writeStringList below, and a null list written there comes back as null
            // here.
            imgurl = in.createStringArrayList();
            reply = in.readString();
            replydate = in.readString();
            status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(feeddate);
            dest.writeStringList(imgurl);
            dest.writeString(reply);
            dest.writeString(replydate);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild entries, so it must
         * stay public and static and keep exactly this name.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getFeeddate() {
            return feeddate;
        }

        public List<String> getImgurl() {
            return imgurl;
        }

        public String getReply() {
            return reply;
        }

        public String getReplydate() {
            return replydate;
        }

        public String getStatus() {
            return status;
        }
    }
}

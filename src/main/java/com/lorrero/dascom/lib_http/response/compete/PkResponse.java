/*
 * Holds two lists: pkList, a list of lists of PkListBean, and pk, a flat list of PkBean. The two
 * bean types share most string fields, but only PkListBean has isinvalid and only PkBean has time.
 */
package com.lorrero.dascom.lib_http.response.compete;

import java.util.List;

public class PkResponse {

    public List<List<PkListBean>> pkList;
    public List<PkBean> pk;

    public static class PkListBean {
        /**
         * nickname : 样本2
         * state : 0
         * stepnumber : 16777218
         * isinvalid : 1
         */

        public String timestamp;
        public String nickname;
        public String state;
        public String stepnumber;
        public String isinvalid;
        public String ucavatar;
        public String id;
        public String userid;
    }

    public static class PkBean {
        public String timestamp;
        public String nickname;
        public String state;
        public String stepnumber;
        public String ucavatar;
        public String id;
        public String userid;
        public String time;

    }


}

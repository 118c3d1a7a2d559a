/*
 * Holds a sleep detail response in two parts: info, with start and end markers and a list of naps,
 * and sleepArr, with per-stage figures. Both endpoints in info use the same StartTimeBean type,
 * which carries a display value, a timestamp, an int state and a tag. Every SleepArrBean figure
 * and every nap field is a String even where the sample shows numbers, so callers must parse them
 * and handle parse failures themselves. Getters and setters only store and return references, and
 * no class here has validation or a toString.
 */
package com.lorrero.dascom.lib_http.response.watch;

import java.util.List;

public class SleepWswDataDetail {

    /**
     * info : {"startTime":{"val":"14:33","timestamp":"1588147980","state":5,"tag":"起床"},"endTime":{"val":"23:03","timestamp":"1588148160","state":5,"tag":"入睡"},"nap":[{"startTime":"2:00","endTime":"3:00","total":"1小时0分钟"}]}
     * sleepArr : {"deeplen":1320,"lightlen":1320,"inlen":1320,"wakelen":1320,"ligtper":0,"inper":0,"deepper":30,"wakeper":0,"rate":"1"}
     */

    private InfoBean info;
    /**
     * Null until set, so code reading sleep figures must check it before calling getters on it.
     */
    private SleepArrBean sleepArr;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public SleepArrBean getSleepArr() {
        return sleepArr;
    }

    public void setSleepArr(SleepArrBean sleepArr) {
        this.sleepArr = sleepArr;
    }

    /**
     * Groups the two sleep endpoints with the nap list; each of them stays null when the response
     * leaves it out.
     */
    public static class InfoBean {
        /**
         * startTime : {"val":"14:33","timestamp":"1588147980","state":5,"tag":"起床"}
         * endTime : {"val":"23:03","timestamp":"1588148160","state":5,"tag":"入睡"}
         * nap : [{"startTime":"2:00","endTime":"3:00","total":"1小时0分钟"}]
         */

        private StartTimeBean startTime;
        /**
         * endTime is also typed StartTimeBean, so one class describes both ends, and any change to
         * StartTimeBean changes both.
         */
        private StartTimeBean endTime;
        /**
         * Null until setNap runs; the getter returns this same list, not a copy.
         */
        private List<NapBean> nap;

        public StartTimeBean getStartTime() {
            return startTime;
        }

        public void setStartTime(StartTimeBean startTime) {
            this.startTime = startTime;
        }

        public StartTimeBean getEndTime() {
            return endTime;
        }

        public void setEndTime(StartTimeBean endTime) {
            this.endTime = endTime;
        }

        public List<NapBean> getNap() {
            return nap;
        }

        public void setNap(List<NapBean> nap) {
            this.nap = nap;
        }

        /**
         * timestamp is kept as a String, while state is a primitive int that reads 0 if never set,
         * so 0 cannot be told apart from missing.
         */
        public static class StartTimeBean {
            /**
             * val : 14:33
             * timestamp : 1588147980
             * state : 5
             * tag : 起床
             */

            private String val;
            private String timestamp;
            private int state;
            private String tag;

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * startTime, endTime and total are all plain display strings. The sample total is already
         * formatted text, and nothing here computes a duration from the two times.
         */
        public static class NapBean {
            /**
             * startTime : 2:00
             * endTime : 3:00
             * total : 1小时0分钟
             */

            private String startTime;
            private String endTime;
            private String total;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }

    /**
     * Nine figures, all Strings, although the sample shows them as numbers. A caller doing
     * arithmetic must parse them, and Integer.parseInt on a null or empty value throws
     * NumberFormatException.
     */
    public static class SleepArrBean {
        /**
         * deeplen : 1320
         * lightlen : 1320
         * inlen : 1320
         * wakelen : 1320
         * ligtper : 0
         * inper : 0
         * deepper : 30
         * wakeper : 0
         * rate : 1
         */

        private String deeplen;
        private String lightlen;
        private String inlen;
        private String wakelen;
        /**
         * The field name is spelled ligtper, and its accessors getLigtper and setLigtper follow
         * that spelling exactly.
         */
        private String ligtper;
        private String inper;
        private String deepper;
        private String wakeper;
        /**
         * Kept as a String like the other eight figures, so it also needs parsing before any
         * numeric use.
         */
        private String rate;

        public String getDeeplen() {
            return deeplen;
        }

        public void setDeeplen(String deeplen) {
            this.deeplen = deeplen;
        }

        public String getLightlen() {
            return lightlen;
        }

        public void setLightlen(String lightlen) {
            this.lightlen = lightlen;
        }

        public String getInlen() {
            return inlen;
        }

        public void setInlen(String inlen) {
            this.inlen = inlen;
        }

        public String getWakelen() {
            return wakelen;
        }

        public void setWakelen(String wakelen) {
            this.wakelen = wakelen;
        }

        public String getLigtper() {
            return ligtper;
        }

        public void setLigtper(String ligtper) {
            this.ligtper = ligtper;
        }

        public String getInper() {
            return inper;
        }

        public void setInper(String inper) {
            this.inper = inper;
        }

        public String getDeepper() {
            return deepper;
        }

        public void setDeepper(String deepper) {
            this.deepper = deepper;
        }

        public String getWakeper() {
            return wakeper;
        }

        public void setWakeper(String wakeper) {
            this.wakeper = wakeper;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}

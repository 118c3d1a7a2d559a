/*
 * Groups nested types for Api.getUserHealthInfoData and Api.getUserHealthInfo. The outer class has
 * no fields of its own, so each nested type is used on its own, and AdlistBean holds no data.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getUserHealthInfoData, Api.getUserHealthInfo.
 */
public class HealthResponse {

    public static class AdlistBean {
    }

    public static class HealthTaskBean {
        private HealthtrainBean healthtrain;

        public HealthtrainBean getHealthtrain() {
            return healthtrain;
        }

        public static class HealthtrainBean {
            /**
             * Both counts are int here, whereas
             * HealthBehaviorIndexResponse.HealthtaskBean.DataBean keeps tasksum as text.
             */
            private int cfflagsum;
            private int tasksum;

            public int getCfflagsum() {
                return cfflagsum;
            }

            public int getTasksum() {
                return tasksum;
            }
        }
    }

    public static class HealthdataBean {
        private String time;
        private String type;
        private String unit;
        private String value;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        /**
         * The only setter in this class, so type can be changed on an entry after it is filled
         * while time, unit and value stay as received.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class HealthknowledgeBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}

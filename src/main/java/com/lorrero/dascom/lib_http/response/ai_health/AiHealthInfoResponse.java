/*
 * Groups a health record answer into two nested parts: DataInfoBean holds body measurements as
 * text, some paired with a unit field, and UserInfoBean holds profile numbers and a nickname.
 * Neither class has setters, so only reflection can fill the private fields.
 */
package com.lorrero.dascom.lib_http.response.ai_health;

/**
 * Data of the answer to Api.aiHealthRecord.
 */
public class AiHealthInfoResponse {
    private DataInfoBean dataInfo;
    private UserInfoBean userInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Every measurement is a String, so any numeric use needs parsing first, and a null means the
     * value was never assigned.
     */
    public static class DataInfoBean {
        private String bloodLipids;
        private String bloodSugar;
        /**
         * The unit is stored apart from bloodSugar, so the value and its unit must be read
         * together to show it correctly.
         */
        private String bloodSugarUnit;
        private String bmi;
        private String bodyFat;
        private String diastolic;
        private String exerciseStatus;
        private String hba1c;
        private String hba1cUnit;
        private String systolic;
        private String weight;

        public String getBloodLipids() {
            return bloodLipids;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public String getBloodSugarUnit() {
            return bloodSugarUnit;
        }

        public String getBmi() {
            return bmi;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public String getExerciseStatus() {
            return exerciseStatus;
        }

        public String getHba1c() {
            return hba1c;
        }

        public String getHba1cUnit() {
            return hba1cUnit;
        }

        public String getSystolic() {
            return systolic;
        }

        public String getWeight() {
            return weight;
        }
    }

    public static class UserInfoBean {
        /**
         * Integer rather than int, so a missing age, gender or height reads as null, and unboxing
         * it without a check throws.
         */
        private Integer age;
        private Integer gender;
        private Integer height;
        private String nickname;

        public Integer getAge() {
            return age;
        }

        public Integer getGender() {
            return gender;
        }

        public Integer getHeight() {
            return height;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

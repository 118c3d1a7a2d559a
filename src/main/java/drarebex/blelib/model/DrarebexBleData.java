/*
 * Gathers measurement and device values into one mutable container. It has a free-form msg plus
 * six nested sections: user and pin, live weight, final body-composition results, one history
 * record, a user count and a time-set flag. The sections are inner (non-static) classes, so each
 * needs an enclosing DrarebexBleData instance. The fields below create one of each up front, so no
 * section is null unless someone reassigns it. Unset string values hold "-1" and booleans start
 * false.
 */
package drarebex.blelib.model;

public class DrarebexBleData {
    /**
     * msg starts as an empty string, not "-1" like the string fields in the nested sections.
     */
    public String msg = "";
    public SysUserInfo sysUserInfo = new SysUserInfo();
    public TempWeight tempWeight = new TempWeight();
    public FinalWeight finalWeight = new FinalWeight();
    public SysHistoryData sysHistoryData = new SysHistoryData();
    public QueryUser queryUser = new QueryUser();
    public SysTime sysTime = new SysTime();


    /**
     * Each section is printed through its own toString, so a section field set to null throws a
     * NullPointerException here. The printed order (user, query, time, temp, final, history)
     * differs from the declaration order.
     */
    @Override
    public String toString() {
        return  "DrarebexBleData{" +
                "msg='" + msg + '\'' +
                ", sysUserInfo=" + sysUserInfo.toString() +
                ", queryUser=" + queryUser.toString() +
                ", sysTime=" + sysTime.toString() +
                ", tempWeight=" + tempWeight.toString() +
                ", finalWeight=" + finalWeight.toString() +
                ", sysHistoryData=" + sysHistoryData.toString() +
                '}';
    }


    // drarebex system config
    public class SysUserInfo {
        /**
         * sysUser is an int that uses -1 for unset, while pin uses the string "-1".
         */
        public int sysUser = -1;
        public String pin = "-1";

        @Override
        public String toString() {
            return "SysUserInfo{" +
                    "sysUser=" + sysUser +
                    ", pin='" + pin + '\'' +
                    '}';
        }
    }


    // temporary weight data
    public class TempWeight {
        public String tempBMI = "-1";
        public String tempUnit = "-1";
        /**
         * Only tempStatus is a boolean. The other values are strings, so arithmetic needs parsing.
         * The "-1" placeholder then parses to -1.0 rather than failing, and must be checked for
         * before use.
         */
        public boolean tempStatus = false;
        public String tempLbWeight = "-1";
        public String tempKgWeight = "-1";
        public String tempDivision = "-1";

        @Override
        public String toString() {
            return "TempWeight{" +
                    "tempBMI='" + tempBMI + '\'' +
                    ", tempUnit='" + tempUnit + '\'' +
                    ", tempStatus=" + tempStatus +
                    ", tempLbWeight='" + tempLbWeight + '\'' +
                    ", tempKgWeight='" + tempKgWeight + '\'' +
                    ", tempDivision='" + tempDivision + '\'' +
                    '}';
        }
    }

    /**
     * result weight data
     */
    public class FinalWeight {
        /**
         * Every metric defaults to the string "-1" and finalStatus to false, so a fresh instance
         * reports every value as unset. toString prints them in declaration order.
         */
        public String finalUnit = "-1";
        public String finalBMI = "-1";
        public boolean finalStatus = false;
        public String finalKgWeight = "-1";
        public String finalImpedance = "-1";
        public String finalFat = "-1";

        public String finalSubFat = "-1";
        public String finalMoisture = "-1";
        public String finalMuscles = "-1";
        public String finalBone = "-1";
        public String finalBMR = "-1";
        public String finalHearRate = "-1";
        public String finalDivision = "-1";
        /**
         * The data time is kept as a string like every other metric here, so comparing or sorting
         * readings needs parsing first.
         */
        public String finalDataTime = "-1";

        public String finalRow = "-1";

        public String finalVisceralFat = "-1";
        public String finalPhysicalAge = "-1";

        public String finalBoneWeight = "-1";
        public String finalMusclesWeight = "-1";
        public String finalProtein = "-1";

        public String finalAMR = "-1";

        public String finalBodyScore = "-1";
        public String finalBodyType = "-1";

        @Override
        public String toString() {
            return "FinalWeight{" +
                    "finalUnit='" + finalUnit + '\'' +
                    ", finalBMI='" + finalBMI + '\'' +
                    ", finalStatus=" + finalStatus +
                    ", finalKgWeight='" + finalKgWeight + '\'' +
                    ", finalImpedance='" + finalImpedance + '\'' +
                    ", finalFat='" + finalFat + '\'' +
                    ", finalSubFat='" + finalSubFat + '\'' +

                    ", finalMoisture='" + finalMoisture + '\'' +
                    ", finalMuscles='" + finalMuscles + '\'' +
                    ", finalBone='" + finalBone + '\'' +
                    ", finalBMR='" + finalBMR + '\'' +
                    ", finalHearRate='" + finalHearRate + '\'' +
                    ", finalDivision='" + finalDivision + '\'' +
                    ", finalDataTime='" + finalDataTime + '\'' +

                    ", finalRow='" + finalRow + '\'' +
                    ", finalVisceralFat='" + finalVisceralFat + '\'' +
                    ", finalPhysicalAge='" + finalPhysicalAge + '\'' +
                    ", finalBoneWeight='" + finalBoneWeight + '\'' +
                    ", finalMusclesWeight='" + finalMusclesWeight + '\'' +
                    ", finalProtein='" + finalProtein + '\'' +
                    ", finalAMR='" + finalAMR + '\'' +

                    ", finalBodyScore='" + finalBodyScore + '\'' +
                    ", finalBodyType='" + finalBodyType + '\'' +
                    '}';
        }
    }

    /**
     * history record data
     */
    public class SysHistoryData {
        /**
         * The record's timestamp is split into separate month, day, hour, min and second strings
         * with no year field, each defaulting to "-1".
         */
        public String pin = "-1";
        public String weight = "-1";
        public String impedancec = "-1";
        public String month = "-1";
        public String day = "-1";
        public String hour = "-1";
        public String min = "-1";
        public String second = "-1";

        @Override
        public String toString() {
            return "SysHistoryData{" +
                    "pin='" + pin + '\'' +
                    ", weight='" + weight + '\'' +
                    ", impedancec='" + impedancec + '\'' +
                    ", month='" + month + '\'' +
                    ", day='" + day + '\'' +
                    ", hour='" + hour + '\'' +
                    ", min='" + min + '\'' +
                    ", second='" + second + '\'' +
                    '}';
        }
    }

    public class QueryUser {
        /**
         * The user count is a string, so "-1" means no count has been stored yet.
         */
        public String userCount = "-1";

        @Override
        public String toString() {
            return "QueryUser{" +
                    "userCount='" + userCount + '\'' +
                    '}';
        }
    }


    public class SysTime {
        /**
         * Defaults to false, which cannot be told apart from a reported failure.
         */
        public boolean sysTimeSuccess = false;

        @Override
        public String toString() {
            return "SysTime{" +
                    "sysTimeSuccess=" + sysTimeSuccess +
                    '}';
        }
    }

}

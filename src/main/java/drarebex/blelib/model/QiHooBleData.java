/*
 * Holds the same kind of measurement and device container as DrarebexBleData, with the same six
 * inner sections plus an OtherData section holding one string. Within the sections, sysUser is a
 * string, fat rate is named finalFatRate, finalSkeletalMuscle is added, and history data carries a
 * haveHisData flag. Every section is created eagerly as an inner-class instance tied to this
 * object, and unset string fields hold "-1". Code that fills or copies these values must follow
 * these field differences rather than assume the two classes match.
 */
package drarebex.blelib.model;

public class QiHooBleData {
    /**
     * msg starts empty rather than "-1".
     */
    public String msg = "";
    public SysUserInfo sysUserInfo = new SysUserInfo();
    public TempWeight tempWeight = new TempWeight();
    public FinalWeight finalWeight = new FinalWeight();
    public SysHistoryData sysHistoryData = new SysHistoryData();
    public QueryUser queryUser = new QueryUser();
    public SysTime sysTime = new SysTime();
    public OtherData otherData = new OtherData();


    /**
     * The printed text starts with "DrarebexBleData{" rather than this class's name, and otherData
     * is not included, so its string never appears in this output. A null section field throws a
     * NullPointerException here because each section's toString is called.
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
         * Here sysUser is a String, while DrarebexBleData keeps it as an int. Code that moves
         * values between the two classes has to convert it.
         */
        public String sysUser = "-1";
        /**
         * pin stays a string here, the same as in DrarebexBleData.
         */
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
         * Only tempStatus is a boolean. The weight values are strings, and "-1" parses to -1.0
         * rather than failing, so check for the placeholder before using them.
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
         * All metrics default to the string "-1" and finalStatus to false. toString prints them in
         * declaration order, which includes finalFatRate and finalSkeletalMuscle.
         */
        public String finalUnit = "-1";
        public String finalBMI = "-1";
        public boolean finalStatus = false;
        public String finalKgWeight = "-1";
        public String finalImpedance = "-1";
        public String finalSubFat = "-1";

        /**
         * This class names the field finalFatRate, where DrarebexBleData uses finalFat. It also has
         * finalSkeletalMuscle, which DrarebexBleData lacks.
         */
        public String finalFatRate = "-1";
        public String finalMoisture = "-1";
        public String finalMuscles = "-1";
        public String finalBone = "-1";
        public String finalBMR = "-1";
        public String finalHearRate = "-1";
        public String finalDivision = "-1";
        public String finalDataTime = "-1";

        public String finalRow = "-1";
        /**
         * This field is printed in toString between finalRow and finalVisceralFat.
         */
        public String finalSkeletalMuscle = "-1";
        public String finalVisceralFat = "-1";
        public String finalPhysicalAge = "-1";

        public String finalAMR = "-1";
        public String finalBoneWeight = "-1";
        public String finalMusclesWeight = "-1";
        public String finalProtein = "-1";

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
                    ", finalSubFat='" + finalSubFat + '\'' +

                    ", finalFatRate='" + finalFatRate + '\'' +
                    ", finalMoisture='" + finalMoisture + '\'' +
                    ", finalMuscles='" + finalMuscles + '\'' +
                    ", finalBone='" + finalBone + '\'' +
                    ", finalBMR='" + finalBMR + '\'' +
                    ", finalHearRate='" + finalHearRate + '\'' +
                    ", finalDivision='" + finalDivision + '\'' +
                    ", finalDataTime='" + finalDataTime + '\'' +

                    ", finalRow='" + finalRow + '\'' +
                    ", finalSkeletalMuscle='" + finalSkeletalMuscle + '\'' +
                    ", finalVisceralFat='" + finalVisceralFat + '\'' +
                    ", finalPhysicalAge='" + finalPhysicalAge + '\'' +

                    ", finalAMR='" + finalAMR + '\'' +
                    ", finalBoneWeight='" + finalBoneWeight + '\'' +
                    ", finalMusclesWeight='" + finalMusclesWeight + '\'' +
                    ", finalProtein='" + finalProtein + '\'' +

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
         * The timestamp is split into month, day, hour, min and second strings with no year, each
         * defaulting to "-1".
         */
        public String pin = "-1";
        public String weight = "-1";
        public String impedancec = "-1";
        public String month = "-1";
        public String day = "-1";
        public String hour = "-1";
        public String min = "-1";
        public String second = "-1";

        /**
         * haveHisData starts false and is not printed by toString, so logged history records do
         * not show whether data was present.
         */
        public boolean haveHisData = false;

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
         * The user count is a string, and "-1" means none has been stored yet.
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
         * Defaults to false, which looks the same as a reported failure.
         */
        public boolean sysTimeSuccess = false;

        @Override
        public String toString() {
            return "SysTime{" +
                    "sysTimeSuccess=" + sysTimeSuccess +
                    '}';
        }
    }


    /**
     * OtherData has no toString override, and the enclosing toString skips it.
     */
    public class OtherData{
        /**
         * Starts as an empty string rather than the "-1" placeholder used elsewhere.
         */
        public String secretData = "";
    }
}

/*
 * Carries one body-composition reading: moisture, bone, muscle, BMR, fat, heart rate and time,
 * plus six raw impedances stored as integers. getcSBiasResp combines the hand, foot and trunk
 * impedances into a hand pair and four hand-trunk-foot paths. It passes them, with age, height,
 * weight and sex, through setUserInfo to CSBiasAPI.cs_bias_v331. The result code decides whether
 * anything is computed. The stored cSBiasResp field is filled only through its setter, and
 * getcSBiasResp computes a fresh response without reading or writing it.
 */
package drarebex.blelib.device;

import solbevio.bias.v331.CSBiasAPI;

public class SSFatBean {
    private static final String TAG = "SSFatBean";

    float moisture, bone, muscles, BMR;

    float fat;          //体脂数 单位%

    float heartRate;    //心率 bpm

    long dateTime;

    int flag;           //存放做的时候脂肪用户编号

    String pin;         //用户PIN码

    String sys;         //fat/standard/fitness/oskj


    public String getPin() {
        return pin;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * getcSBiasResp computes only for 1 and 2. Any other value, including the default 0, makes it
     * return null.
     */
    int result; //存放操作的结果数据  0 判断结果错误；1 测量双脚数据；2测量手掌数据；

    /**
     * Kept as integers. getcSBiasResp divides each combination by 10 and setUserInfo multiplies it
     * back by 10 and rounds, so the library receives the plain integer sums.
     */
    int leftHandImpedance;
    int rightHandImpedance;
    int leftFootImpedance;
    int rightFootImpedance;
    int trunkImpedance;
    int fourImpedance;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }



    public int getLeftHandImpedance() {
        return leftHandImpedance;
    }

    public void setLeftHandImpedance(int leftHandImpedance) {
        this.leftHandImpedance = leftHandImpedance;
    }



    /**
     * Set only through setcSBiasResp and printed by toString. getcSBiasResp neither reads nor
     * stores it.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;

    public float getMoisture() {
        return moisture;
    }

    public void setMoisture(float moisture) {
        this.moisture = moisture;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public float getMuscles() {
        return muscles;
    }

    public void setMuscles(float muscles) {
        this.muscles = muscles;
    }

    public float getBMR() {
        return BMR;
    }

    public void setBMR(float BMR) {
        this.BMR = BMR;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Builds a new library response from the stored impedances, or returns null unless result is 1
     * or 2. Dividing by ten here and multiplying by ten in setUserInfo cancel out. For example,
     * left hand 3000, trunk 200 and left foot 2800 give leftSide 600.0, then round(6000.0) = 6000,
     * the same as the integer sum.
     */
    public CSBiasAPI.CSBiasV331Resp getcSBiasResp(int age, int height, int weight, float sex) {
        float handsImpedance;                 //手掌电阻 欧姆
        float leftSideImpedance;
        float leftDiagonalImpedance;
        float rightDiagonalImpedance;
        float rightSideImpedance;
        float fourImpedanceResult;        //四电极阻抗

        // Sum of both hand impedances. The trunk and feet are not included here.
        handsImpedance = (float) (leftHandImpedance + rightHandImpedance) / 10;

        // A side path uses the hand and foot of the same side. A diagonal path uses a hand with
        // the opposite foot. Each path includes the trunk impedance.
        leftSideImpedance = (float) (leftHandImpedance + trunkImpedance + leftFootImpedance) / 10;
        leftDiagonalImpedance = (float) (leftHandImpedance + trunkImpedance + rightFootImpedance) / 10;
        rightDiagonalImpedance = (float) (rightHandImpedance + trunkImpedance + leftFootImpedance) / 10;
        rightSideImpedance = (float) (rightHandImpedance + trunkImpedance + rightFootImpedance) / 10;

        // The four-electrode value is scaled alone, without combining it with the other
        // impedances.
        fourImpedanceResult = (float) fourImpedance / 10;


        // Both branches pass identical arguments except Stature, which is 4 when result is 1 and 8
        // when result is 2.
        if (result == 1) {

            return setUserInfo(age, height, weight, sex, 4, handsImpedance, leftSideImpedance, leftDiagonalImpedance, rightDiagonalImpedance, rightSideImpedance, fourImpedanceResult);

        } else if (result == 2) {

            return setUserInfo(age, height, weight, sex, 8, handsImpedance, leftSideImpedance, leftDiagonalImpedance, rightDiagonalImpedance, rightSideImpedance, fourImpedanceResult);
        } else {

            return null;

        }
    }


    public void setcSBiasResp(CSBiasAPI.CSBiasV331Resp cSBiasResp) {
        this.cSBiasResp = cSBiasResp;
    }


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRightHandImpedance() {
        return rightHandImpedance;
    }

    public void setRightHandImpedance(int rightHandImpedance) {
        this.rightHandImpedance = rightHandImpedance;
    }

    public int getLeftFootImpedance() {
        return leftFootImpedance;
    }

    public void setLeftFootImpedance(int leftFootImpedance) {
        this.leftFootImpedance = leftFootImpedance;
    }

    public int getRightFootImpedance() {
        return rightFootImpedance;
    }

    public void setRightFootImpedance(int rightFootImpedance) {
        this.rightFootImpedance = rightFootImpedance;
    }

    public int getTrunkImpedance() {
        return trunkImpedance;
    }

    public void setTrunkImpedance(int trunkImpedance) {
        this.trunkImpedance = trunkImpedance;
    }

    public int getFourImpedance() {
        return fourImpedance;
    }

    public void setFourImpedance(int fourImpedance) {
        this.fourImpedance = fourImpedance;
    }

    /**
     * Stores nothing despite its name. It calls cs_bias_v331 and returns its response directly.
     * Sex is truncated to int, each float impedance is multiplied by 10 and rounded to the nearest
     * int, and the six trailing arguments are always zero.
     */
    public CSBiasAPI.CSBiasV331Resp setUserInfo(int Age, int Height, int Weight, float Sex, int Stature, float handsImpedance,float leftSideImpedance ,float leftDiagonalImpedance,float rightDiagonalImpedance,float rightSideImpedance,float fourImpedance) {


        CSBiasAPI.CSBiasV331Resp temp = CSBiasAPI.cs_bias_v331(Age, Height, Weight, (int) Sex, Stature, Math.round(handsImpedance * 10), Math.round(leftSideImpedance * 10), Math.round(leftDiagonalImpedance * 10), Math.round(rightDiagonalImpedance * 10), Math.round(rightSideImpedance * 10), Math.round(fourImpedance * 10),
                0, 0, 0,
                0, 0, 0);

        return temp;
    }


    @Override
    public String toString() {
        // A cSBiasResp that was never set prints as "null".
        return "SSFatBean{" +
                "moisture=" + moisture +
                ", bone=" + bone +
                ", muscles=" + muscles +
                ", BMR=" + BMR +
                ", fat=" + fat +
                ", heartRate=" + heartRate +
                ", dateTime=" + dateTime +
                ", flag=" + flag +
                ", pin='" + pin + '\'' +
                ", sys='" + sys + '\'' +
                ", result=" + result +
                ", rightHandImpedance=" + rightHandImpedance +
                ", leftHandImpedance=" + leftHandImpedance +
                ", leftFootImpedance=" + leftFootImpedance +
                ", rightFootImpedance=" + rightFootImpedance +
                ", trunkImpedance=" + trunkImpedance +
                ", fourImpedance=" + fourImpedance +
                ", cSBiasResp=" + cSBiasResp +
                '}';
    }
}

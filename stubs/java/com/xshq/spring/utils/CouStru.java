// Stand-in for the scale vendor's body-composition library (com.xshq.spring.utils.CouStru, not served):
// derives each value from the impedance, weight (kg), height (cm), age and sex (1 male, 2 female) with
// the formulas of the project's own drarebex.blelib.utils.BodyCompositionData.
package com.xshq.spring.utils;

import java.math.BigDecimal;

import drarebex.blelib.model.UserInfo;
import drarebex.blelib.utils.BodyCompositionData;

public class CouStru {

    private static UserInfo user(int height, int age, int sex) {
        UserInfo userInfo = new UserInfo();
        userInfo.height = height;
        userInfo.age = age;
        userInfo.sex = sex;
        return userInfo;
    }

    private static float bmi(float weight, int height) {
        return height == 0 ? 0 : weight / ((height / 100f) * (height / 100f));
    }

    public static float CountGetFat(float imped, float weight, int height, int age, int sex) {
        float bmi = bmi(weight, height);
        if (imped == 0 || bmi == 0) {
            return 0;
        }
        return BodyCompositionData.CountFat(null, String.valueOf(imped), String.valueOf(bmi), String.valueOf(weight), user(height, age, sex));
    }

    public static float CountGetMoisture(float imped, float weight, int height, int age, int sex) {
        return BodyCompositionData.CountMoisture(null, String.valueOf(imped), String.valueOf(weight), user(height, age, sex));
    }

    /** Muscle share in percent. */
    public static float CountGetMuscle(float imped, float weight, int height, int age, int sex) {
        return BodyCompositionData.CountMuscle(null, String.valueOf(CountGetFat(imped, weight, height, age, sex)), user(height, age, sex));
    }

    /** Bone share in percent. */
    public static float CountGetBoneMass(float imped, float weight, int height, int age, int sex) {
        return BodyCompositionData.CountBone(null, String.valueOf(CountGetFat(imped, weight, height, age, sex)), user(height, age, sex));
    }

    public static float CountGetBMR(float imped, float weight, int height, int age, int sex) {
        return BodyCompositionData.CountBMR(null, String.valueOf(weight), user(height, age, sex));
    }

    /** Activity metabolism for the given activity level (1 to 5). */
    public static float CountGetAMR(float imped, float weight, int height, int age, int sex, int activity) {
        UserInfo userInfo = user(height, age, sex);
        userInfo.activity = activity;
        return BodyCompositionData.CountAMR(null, String.valueOf(CountGetBMR(imped, weight, height, age, sex)), userInfo);
    }

    /** Subcutaneous fat in percent, at most the total fat. */
    public static float CountGetSubFat(float imped, float weight, int height, int age, int sex) {
        float fat = CountGetFat(imped, weight, height, age, sex);
        float subFat = sex == 2 ? 0.876f * fat + 1.66f : 0.898f * fat;
        return fat == 0 ? 0 : Math.min(subFat, fat);
    }

    /** Skeletal muscle in percent, at most the total muscle. */
    public static float CountGetSkeletalMuscle(float imped, float weight, int height, int age, int sex) {
        float muscle = CountGetMuscle(imped, weight, height, age, sex);
        float ssm = sex == 2 ? 0.7f * muscle - 0.36f : 0.7f * muscle;
        return muscle == 0 ? 0 : Math.min(ssm, muscle);
    }

    public static float CountGetVisceralFat(float imped, float weight, int height, int age, int sex) {
        if (weight == 0) {
            return 0;
        }
        double vf = sex == 1
                ? weight * 0.224D - height * 25.58D / 100.0D + age * 0.151D + 31.8D
                : weight * 0.183D - height * 15.34D / 100.0D + age * 0.063D + 16.9D;
        return (int) vf;
    }

    /** Body age from the age and the BMI. */
    public static float CountGetBodyAge(float imped, float weight, int height, int age, int sex, int type) {
        float bmi = bmi(weight, height);
        return bmi == 0 ? 0 : (int) (age * (0.00313d * age * (bmi - 21.5d) + 1.0d));
    }

    public static float CountGetProtein(float imped, float weight, int height, int age, int sex) {
        float fat = CountGetFat(imped, weight, height, age, sex);
        return fat == 0 ? 0 : new BigDecimal((100 - fat) * 3 / 16).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float CountGetBodyScore(float imped, float weight, int height, int age, int sex) {
        return BodyCompositionData.CountBodyScore(null, String.valueOf(CountGetFat(imped, weight, height, age, sex)), user(height, age, sex));
    }

    /** Body type 1 to 9 from the fat and muscle ranges of the user (0 without a reading). */
    public static float CountGetBodyType(float imped, float weight, int height, int age, int sex) {
        UserInfo userInfo = user(height, age, sex);
        float fat = CountGetFat(imped, weight, height, age, sex);
        float muscle = CountGetMuscle(imped, weight, height, age, sex);
        if (fat == 0 || muscle == 0) {
            return 0;
        }
        float[] muRang = BodyCompositionData.GetRange(4, userInfo);
        float[] fatRang = BodyCompositionData.GetRange(1, userInfo);
        int base = muscle < muRang[0] ? 7 : (muscle >= muRang[1] && muscle < muRang[2] ? 4 : 1);
        if (fat < fatRang[0]) {
            return base + 2;
        }
        return fat >= fatRang[1] && fat < fatRang[2] ? base + 1 : base;
    }
}

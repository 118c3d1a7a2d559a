// Stand-in for the scale vendor's body-composition library (com.xshq.spring.utils.CouStru, not served):
// derives each value from the impedance, weight (kg), height (cm), age and sex (1 male, 2 female) with
// the formulas of the project's own drarebex.blelib.utils.BodyCompositionData. The "2" and "3" forms take the
// sex as the measuring screens keep it (0 female, 1 male) and give muscle and bone as masses in kg; the "3" form's
// last argument (the scale's AC or DC impedance mode) does not change these formulas.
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
        if (fat < fatRang[1]) {
            return base + 2;
        }
        return fat >= fatRang[1] && fat < fatRang[2] ? base + 1 : base;
    }

    /** Version of these formulas. */
    public static float CountGetVersion() {
        return 3.0f;
    }

    public static float CountGetbmi(float weight, int height) {
        return bmi(weight, height);
    }

    /** The sex code of the formulas above for the measuring screens' 0 (female) or 1 (male). */
    private static int sex01(int sex) {
        return sex == 0 ? UserInfo.Female : UserInfo.Male;
    }

    public static float CountGetFat2(float imped, float weight, int height, int age, int sex) {
        return CountGetFat(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetMoisture2(float imped, float weight, int height, int age, int sex) {
        return CountGetMoisture(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetMuscle2(float imped, float weight, int height, int age, int sex) {
        return CountGetMuscle(imped, weight, height, age, sex01(sex));
    }

    /** Muscle mass in kg. */
    public static float CountGetMuscleMass2(float imped, float weight, int height, int age, int sex) {
        return CountGetMuscle2(imped, weight, height, age, sex) * weight / 100;
    }

    public static float CountGetSkeletalMuscle2(float imped, float weight, int height, int age, int sex) {
        return CountGetSkeletalMuscle(imped, weight, height, age, sex01(sex));
    }

    /** Bone mass in kg. */
    public static float CountGetBoneMass2(float imped, float weight, int height, int age, int sex) {
        return CountGetBoneMass(imped, weight, height, age, sex01(sex)) * weight / 100;
    }

    public static float CountGetBMR2(float imped, float weight, int height, int age, int sex) {
        return CountGetBMR(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetAMR2(float imped, float weight, int height, int age, int sex, int activity) {
        return CountGetAMR(imped, weight, height, age, sex01(sex), activity);
    }

    public static float CountGetSubFat2(float imped, float weight, int height, int age, int sex) {
        return CountGetSubFat(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetBodyAge2(float imped, float weight, int height, int age, int sex, int activity) {
        return CountGetBodyAge(imped, weight, height, age, sex01(sex), activity);
    }

    public static float CountGetProtein2(float imped, float weight, int height, int age, int sex) {
        return CountGetProtein(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetBodyScore2(float imped, float weight, int height, int age, int sex) {
        return CountGetBodyScore(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetBodyType2(float imped, float weight, int height, int age, int sex) {
        return CountGetBodyType(imped, weight, height, age, sex01(sex));
    }

    public static float CountGetFat3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetFat2(imped, weight, height, age, sex);
    }

    public static float CountGetMoisture3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetMoisture2(imped, weight, height, age, sex);
    }

    public static float CountGetMuscle3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetMuscle2(imped, weight, height, age, sex);
    }

    public static float CountGetMuscleMass3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetMuscleMass2(imped, weight, height, age, sex);
    }

    public static float CountGetSkeletalMuscle3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetSkeletalMuscle2(imped, weight, height, age, sex);
    }

    public static float CountGetBoneMass3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetBoneMass2(imped, weight, height, age, sex);
    }

    public static float CountGetBMR3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetBMR2(imped, weight, height, age, sex);
    }

    public static float CountGetAMR3(float imped, float weight, int height, int age, int sex, int activity, int acOrDc) {
        return CountGetAMR2(imped, weight, height, age, sex, activity);
    }

    public static float CountGetSubFat3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetSubFat2(imped, weight, height, age, sex);
    }

    public static float CountGetBodyAge3(float imped, float weight, int height, int age, int sex, int activity, int acOrDc) {
        return CountGetBodyAge2(imped, weight, height, age, sex, activity);
    }

    public static float CountGetProtein3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetProtein2(imped, weight, height, age, sex);
    }

    public static float CountGetBodyScore3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetBodyScore2(imped, weight, height, age, sex);
    }

    public static float CountGetBodyType3(float imped, float weight, int height, int age, int sex, int acOrDc) {
        return CountGetBodyType2(imped, weight, height, age, sex);
    }
}

package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import drarebex.blelib.model.UserInfo;
import drarebex.blelib.utils.BodyCompositionData;

/**
 * The body composition rules a body fat scale's weighing rests on (job C5): the fat percentage
 * from impedance, BMI, age and sex (adults and 11 to 15 year olds each by their own formula, none
 * for younger children), and the muscle and bone shares of the fat-free mass.
 */
public class BodyFatRulesTest {

    private static UserInfo user(int height, int age, int sex) {
        UserInfo user = new UserInfo();
        user.height = height;
        user.age = age;
        user.sex = sex;
        return user;
    }

    private static float fat(int impedance, float weight, int height, int age, int sex) {
        float bmi = weight / ((height / 100f) * (height / 100f));
        return BodyCompositionData.CountFat(null, String.valueOf(impedance), String.valueOf(bmi), String.valueOf(weight),
                user(height, age, sex));
    }

    @Test
    public void adultFatFollowsImpedanceBmiAgeAndSex() {
        assertEquals(20.5f, fat(500, 68.8f, 170, 35, UserInfo.Male), 0.001f);
        assertEquals(28.3f, fat(550, 55f, 160, 30, UserInfo.Female), 0.001f);
    }

    @Test
    public void teenagersHaveTheirOwnFormulaAndYoungerChildrenNone() {
        assertEquals(19.5f, fat(600, 45f, 160, 14, UserInfo.Male), 0.001f);
        assertEquals(0f, fat(600, 30f, 140, 10, UserInfo.Male), 0.001f);
    }

    @Test
    public void muscleAndBoneAreSharesOfTheFatFreeMass() {
        assertEquals(75.4f, BodyCompositionData.CountMuscle(null, "20.5", user(170, 35, UserInfo.Male)), 0.001f);
        assertEquals(4.1f, BodyCompositionData.CountBone(null, "20.5", user(170, 35, UserInfo.Male)), 0.001f);
        assertEquals(67.6f, BodyCompositionData.CountMuscle(null, "28.0", user(160, 30, UserInfo.Female)), 0.001f);
    }

    @Test
    public void bodyTypeTellsLowNormalAndHighFatApart() {
        assertEquals("3", bodyType("10.0"));
        assertEquals("2", bodyType("17.0"));
        assertEquals("1", bodyType("25.0"));
    }

    private static String bodyType(String fat) {
        return new BodyCompositionData(user(175, 25, UserInfo.Male), "", "500", "65.0", null, fat,
                null, null, null, null, null, null, null, null).getBodyType();
    }
}

/*
 * Checks HealthUtils' grading and naming helpers against fixed inputs placed on or just past the
 * edge of each band, so moving one boundary breaks exactly one assertion. The tests share no state
 * and can run in any order.
 */
package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;

import com.lorrero.dascom.module_health.utils.HealthUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The rules the health records rest on: the grade of a glucose or HbA1c reading, its unit, the
 * meal-time names, the time tag of a blood pressure reading and the BMI bands.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    @Test
    public void glucoseIsGradedByMealTime() {
        // fasting: 3.9 to 6.1 mmol/L; after a meal up to 7.8
        assertEquals("偏低", HealthUtils.getSugarGrade("1", "2", 3.8f));
        // 6.1 sits on the fasting upper limit and still grades normal, so that limit is inclusive.
        assertEquals("正常", HealthUtils.getSugarGrade("1", "2", 6.1f));
        assertEquals("偏高", HealthUtils.getSugarGrade("1", "2", 6.5f));
        // The same 6.5 grades normal under tag 3, so the meal tag and not the value alone picks
        // the band.
        assertEquals("正常", HealthUtils.getSugarGrade("1", "3", 6.5f));
        assertEquals("偏高", HealthUtils.getSugarGrade("1", "3", 7.9f));
    }

    @Test
    public void glycatedHaemoglobinHasItsOwnRangeAndUnit() {
        // For type 2 the tag is passed as "0". Here 3.9 falls below, 5.5 inside and 6.2 above the
        // HbA1c range.
        assertEquals("偏低", HealthUtils.getSugarGrade("2", "0", 3.9f));
        assertEquals("正常", HealthUtils.getSugarGrade("2", "0", 5.5f));
        assertEquals("偏高", HealthUtils.getSugarGrade("2", "0", 6.2f));
        assertEquals("mmol/L", HealthUtils.getSugarUnit("1"));
        assertEquals("%", HealthUtils.getSugarUnit("2"));
    }

    @Test
    public void mealTagsName() {
        assertEquals("夜间", HealthUtils.getSugarTagName("1"));
        assertEquals("空腹", HealthUtils.getSugarTagName("2"));
        assertEquals("晚餐后", HealthUtils.getSugarTagName("7"));
        // An unknown tag yields the empty string, not null.
        assertEquals("", HealthUtils.getSugarTagName("8"));
    }

    @Test
    public void pressureReadingsAreTaggedByTimeOfDay() {
        // Times given as local date-time strings are tagged by hour: 05:00 counts as morning,
        // 10:00 as base and 21:30 already as night.
        assertEquals(HealthUtils.TIME_TAG_MORNING, HealthUtils.getTimeTag("2024-03-15 05:00:00"));
        assertEquals(HealthUtils.TIME_TAG_BASE, HealthUtils.getTimeTag("2024-03-15 10:00:00"));
        assertEquals(HealthUtils.TIME_TAG_NIGHT, HealthUtils.getTimeTag("2024-03-15 21:30:00"));
        // getTimeTag also takes epoch seconds as a string. The local 22:00 instant is built with
        // Calendar, so the expected tag does not depend on the machine's time zone.
        Calendar evening = Calendar.getInstance();
        evening.set(2024, Calendar.MARCH, 15, 22, 0, 0);
        assertEquals(HealthUtils.TIME_TAG_NIGHT, HealthUtils.getTimeTag(String.valueOf(evening.getTimeInMillis() / 1000)));
        // An empty time falls back to the base tag instead of failing.
        assertEquals(HealthUtils.TIME_TAG_BASE, HealthUtils.getTimeTag(""));
    }

    @Test
    public void bmiBands() {
        // 70 kg at 175 cm gives 70 / 1.75² = 22.857, so the helper's result is brought to one
        // decimal, 22.9.
        assertEquals(22.9f, HealthUtils.getBmi(70f, 175), 0.001f);
        assertEquals("偏瘦", HealthUtils.getBmiGrade(18.4f));
        assertEquals("标准", HealthUtils.getBmiGrade(18.5f));
        assertEquals("超重", HealthUtils.getBmiGrade(24f));
        assertEquals("肥胖", HealthUtils.getBmiGrade(28f));
        // A height of 0 gives a BMI that the grade helper maps to "--".
        assertEquals("--", HealthUtils.getBmiGrade(HealthUtils.getBmi(70f, 0)));
    }
}

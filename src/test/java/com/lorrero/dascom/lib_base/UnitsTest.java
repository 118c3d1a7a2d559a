/*
 * Checks the number and text helpers: fen to yuan with two decimals, rounding by a BigDecimal
 * mode, age in full years from millis or seconds, mobile number checks, URL query parsing and the
 * click throttle.
 */
package com.lorrero.dascom.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Money, rounding, ages, phone numbers and the click throttle.
 */
public class UnitsTest {

    @Test
    public void fenBecomeYuanWithTwoDecimals() {
        assertEquals("19.90", CommonUtils.convertFenToYuan("1990"));
        assertEquals("0.05", CommonUtils.convertFenToYuan(5));
        // A null amount is shown as 0.00.
        assertEquals("0.00", CommonUtils.convertFenToYuan((String) null));
    }

    @Test
    public void measuredValuesRoundByTheGivenMode() {
        // Half up at one decimal turns 65.45 into 65.5, while ROUND_DOWN cuts 5.99 to 5.9.
        assertEquals(65.5f, BigDecimalUtil.round(65.45, 1, BigDecimal.ROUND_HALF_UP), 0f);
        assertEquals(5.9f, BigDecimalUtil.round(5.99f, 1, BigDecimal.ROUND_DOWN), 0.0001f);
    }

    @Test
    public void ageCountsFullYearsOnly() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // The birthday is one day short of 30 years ago, so the age is still 29; moving it back
        // two days makes it 30.
        birthday.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(29, CommonUtils.getAge(birthday.getTimeInMillis()));
        birthday.add(Calendar.DAY_OF_YEAR, -2);
        // calculateAgeFromTimestamp takes seconds, hence the division by 1000.
        assertEquals(30, CommonUtils.calculateAgeFromTimestamp(birthday.getTimeInMillis() / 1000));
    }

    @Test
    public void mobileNumbersAndUrls() {
        assertTrue(CommonUtils.validateMobliePhone("13800138000"));
        assertFalse(CommonUtils.validateMobliePhone("1380013800"));
        assertFalse(CommonUtils.validateMobliePhone("23800138000"));
        // The empty value after x= does not stop aid from being read.
        assertEquals("12", CommonUtils.parseUrlParams("https://h5/page?aid=12&x=").get("aid"));
    }

    @Test
    public void aSecondClickWithinTheIntervalIsIgnored() {
        DoubleClickUtils.isFastDoubleLongClick();
        // The first call records the time, and a second call straight after falls inside the
        // interval and reports true.
        assertTrue(DoubleClickUtils.isFastDoubleLongClick());
    }
}

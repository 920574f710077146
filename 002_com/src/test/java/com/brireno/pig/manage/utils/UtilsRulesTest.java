/*
 * Checks, through fixed JUnit cases, how the date helpers format, parse, step and compare times,
 * how quantities become text, which file extensions count as documents or images, and how the
 * min/max input filter treats partial typing. Each test calls the helpers directly with dates
 * built by day(), so no case depends on the current time.
 */
package com.brireno.pig.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannedString;

import org.junit.Test;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/** Date, number and file-type rules of DoDate, NumberUnits and DocumentValidatorUtils, and the range of InputFilterMinMax. */
public class UtilsRulesTest {

    /**
     * month is 1-based here and converted to Calendar's 0-based month; clear() first zeroes
     * seconds and milliseconds so that equality with parsed dates holds, e.g. day(2020, 3, 1, 0,
     * 0) is local midnight on 1 March 2020.
     */
    private static Date day(int year, int month, int dayOfMonth, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void datesShowAsDayTextAndNothingForNoDate() {
        assertEquals("2020-01-31", DoDate.getFormatDateNYR(day(2020, 1, 31, 15, 0)));
        assertEquals("2020年01月31日", DoDate.getFormatDateNYR2(day(2020, 1, 31, 15, 0)));
        // With a null pattern and epoch milliseconds, the expected text is year-month-day
        // hour:minute.
        assertEquals("2020-01-31 15:05", DoDate.getFormatedDateTime(null, day(2020, 1, 31, 15, 5).getTime()));
        // A null date gives the empty string, not an exception.
        assertEquals("", DoDate.getFormatDateNYR(null));
    }

    @Test
    public void dayTextParsesAndBadTextGivesNull() {
        assertEquals(day(2020, 3, 1, 0, 0), DoDate.getStringToDate("2020-03-01"));
        // Text not in year-month-day form gives null rather than throwing.
        assertNull(DoDate.getStringToDate("03/01"));
    }

    @Test
    public void nextDateCrossesTheMonthEnd() {
        // One day after 31 January is 1 February, and the hour is kept.
        assertEquals(day(2020, 2, 1, 9, 0), DoDate.getNextDate(day(2020, 1, 31, 9, 0), 1));
    }

    @Test
    public void comparisonOfTimeIsTrueOnlyBeforeTheDeadline() {
        // One second before the deadline gives true and one minute after gives false; equal times
        // are not checked.
        assertTrue(DoDate.ComparisonOfTime("2020-01-31 20:29:59", "2020-01-31 20:30:00"));
        assertFalse(DoDate.ComparisonOfTime("2020-01-31 20:31:00", "2020-01-31 20:30:00"));
    }

    @Test
    public void quantitiesKeepAtMostTwoDecimalsRoundedHalfUp() {
        assertEquals("3", NumberUnits.toDecimalFormat(3.0));
        assertEquals("12.5", NumberUnits.toDecimalFormat(12.50));
        // Trailing zeros are dropped (3.0 gives "3", 12.50 gives "12.5") and 1.005 is expected as
        // 1.01.
        assertEquals("1.01", NumberUnits.toDecimalFormat(1.005));
        assertEquals("-1.5", NumberUnits.toDecimalFormat(-1.5));
    }

    @Test
    public void documentsAndImagesAreToldApartByExtension() {
        // The extension match ignores case, so .PDF counts as a document.
        assertTrue(DocumentValidatorUtils.checkFileDoc(new File("/sdcard/plan.PDF")));
        assertFalse(DocumentValidatorUtils.checkFileDoc(new File("/sdcard/photo.jpg")));
        assertTrue(DocumentValidatorUtils.checkFileDocAndImg(new File("/sdcard/photo.jpg")));
        assertFalse(DocumentValidatorUtils.checkFileDocAndImg(new File("/sdcard/notes.txt")));
        // A file named just xlsx, with no dot, is refused, so a name that only ends in a known
        // type is not enough.
        assertFalse(DocumentValidatorUtils.checkFileDocAndImg(new File("/sdcard/xlsx")));
    }

    @Test
    public void rangeFilterLetsTheFirstDigitOfATwoDigitMinimumThrough() {
        // A lone "1" is below the minimum 10 yet is kept as the first digit of an allowed number,
        // while a lone "0" is dropped.
        InputFilterMinMax filter = new InputFilterMinMax("10", "99");
        // null keeps the typed text; "" drops it.
        assertNull(filter.filter("1", 0, 1, new SpannedString(""), 0, 0));
        // After "1", typing "5" makes 15, inside 10 to 99, so it is kept.
        assertNull(filter.filter("5", 0, 1, new SpannedString("1"), 1, 1));
        assertEquals("", filter.filter("0", 0, 1, new SpannedString(""), 0, 0));
    }
}

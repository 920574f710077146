/*
 * Checks the date texts of Tools: a day text survives a parse-and-format round trip, and empty
 * text parses to null. The hour-and-minute parser reads a day-only text as midnight, and the
 * number of days from a timestamp to now comes back as "N天", with null giving an empty text. Runs
 * under a plain Application, so none of the app's own startup code runs.
 */
package com.brireno.pig.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The date texts Tools reads and writes for screens and requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsDateTest {

    @Test
    public void dayTextRoundTripsAndEmptyTextGivesNull() {
        assertEquals("2021-06-15", Tools.getDateString(Tools.getStringDate("2021-06-15")));
        assertNull(Tools.getStringDate(""));
    }

    @Test
    public void dateWithTimeFallsBackToDayOnly() {
        assertEquals("2021-06-15 08:30", Tools.getDateStringHM(Tools.getStringDateHM("2021-06-15 08:30")));
        // A text without a time still parses and comes back at 00:00 rather than failing.
        assertEquals("2021-06-15 00:00", Tools.getDateStringHM(Tools.getStringDateHM("2021-06-15")));
    }

    @Test
    public void daysSinceLastInspectionCountWholeDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        // Built from today's date, so the expected "2天" holds whenever the test runs. The 18:00
        // time of day shows that the hour does not lower the count, even when the current hour is
        // earlier than 18:00.
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()) + " 18:00:00";
        assertEquals("2天", Tools.getDateDiscrepancy(twoDaysAgo));
        // Null input gives an empty text rather than throwing.
        assertEquals("", Tools.getDateDiscrepancy(null));
    }
}

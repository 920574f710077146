/*
 * Drives DateSelectActivity under Robolectric, opened with the range 2024-05-01 to 2024-05-31. One
 * test picks the yesterday preset, then replaces the start by tapping a day in the calendar
 * dialog, and checks the range sent back on submit. Others check that a future day is refused with
 * a toast, that clear empties the range, and the dialog's title. Each click or touch is followed
 * by idling the main looper, so posted handlers and dialogs have run before the assertions.
 * Expected dates are built from today's Calendar, so the tests follow the current day.
 */
package com.brireno.pig.manage.biz.common.dateselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Picking a date range: a preset, or each end from the calendar dialog; the range goes back as the result. */
@RunWith(RobolectricTestRunner.class)
public class DateSelectActivityTest {
    /**
     * This is the yyyy-MM-dd form the screen shows and returns. Expected strings are formatted
     * with it so they compare as text.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private DateSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateSelectActivity.class);
        intent.putExtra("start", "2024-05-01");
        intent.putExtra("end", "2024-05-31");
        // setup() takes the activity through create, start and resume, so the views exist and show
        // the intent's start and end.
        return Robolectric.buildActivity(DateSelectActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        com.brireno.pig.manage.biz.farmer.FarmerArea.tap(view);
        // Runs what the click posted to the main thread, such as a dialog or a field update,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first day of the month the calendar shows, as a finger would. */
    private static void tapFirstDay(CompactCalendarView calendar, Date month) {
        // An unmeasured view has no size and ignores touches. A fixed 700 px square lets the x
        // below assume seven columns 100 px wide.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        // The week start used by the column formula comes from this locale.
        Calendar first = Calendar.getInstance(TimeZone.getDefault(), Locale.CHINESE);
        first.setTime(month);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // This is the weekday offset of day 1 from the week start, wrapped into 0..6. For example,
        // a Wednesday (4) with a Sunday start (1) gives (4-1+7)%7=3, so x=350, the centre of the
        // fourth column.
        int column = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
        float x = column * 100 + 50;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a drag. The fixed
        // y of 150 is where the test expects the first week's row.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 150, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 150, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetAndCalendarPicksGoBackAsTheRange() {
        DateSelectActivity activity = open();
        assertEquals("2024-05-01", text(activity, R.id.tv_start_time));
        RecyclerView presets = activity.findViewById(R.id.rv_date);
        // A height of AT_MOST 4000 lets the RecyclerView lay out every preset row, so
        // getChildAt(6) is not null.
        presets.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        presets.layout(0, 0, 720, presets.getMeasuredHeight());
        assertEquals(8, presets.getAdapter().getItemCount());
        // The seventh row is expected to hold the yesterday preset's label.
        View yesterday = presets.getChildAt(6);
        assertEquals("昨天", ((TextView) yesterday.findViewById(R.id.rb_date)).getText().toString());
        click(yesterday.findViewById(R.id.rb_date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Picking yesterday sets both ends to the same day.
        assertEquals(DAY.format(day.getTime()), text(activity, R.id.tv_start_time));
        assertEquals(DAY.format(day.getTime()), text(activity, R.id.tv_end_time));

        click(activity.findViewById(R.id.tv_start_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opened from the start field gets a tap on day 1 of the current month.
        tapFirstDay(dialog.findViewById(R.id.compactcalendar_view), new Date());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DAY.format(first.getTime()), text(activity, R.id.tv_start_time));
        // Picking a day closes the dialog.
        assertFalse(dialog.isShowing());

        click(activity.findViewById(R.id.tv_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(DAY.format(first.getTime()), result.getStringExtra("start"));
        // Submit returns RESULT_OK with start as the first of the month and end as yesterday, the
        // end the preset set.
        assertEquals(DAY.format(day.getTime()), result.getStringExtra("end"));
    }

    @Test
    public void aDayAfterTodayIsRefusedAndClearEmptiesTheRange() {
        DateSelectActivity activity = open();
        click(activity.findViewById(R.id.tv_end_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // img_next moves the dialog one month ahead, and its header is expected to show the first
        // day of that month.
        click(dialog.findViewById(R.id.img_next));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DAY.format(next.getTime()), ((TextView) dialog.findViewById(R.id.tv_selectTime)).getText().toString());
        tapFirstDay(dialog.findViewById(R.id.compactcalendar_view), next.getTime());
        // A day after today is refused with this toast.
        assertEquals("不能选择这个日期...", ShadowToast.getTextOfLatestToast());
        // The end field is expected to read today rather than the 2024-05-31 the intent carried.
        assertEquals(DAY.format(new Date()), text(activity, R.id.tv_end_time));

        click(activity.findViewById(R.id.tv_clear));
        // Clear puts the prompt text back in the start field.
        assertEquals("请选择开始日期", text(activity, R.id.tv_start_time));
        click(activity.findViewById(R.id.tv_submit));
        // With the range cleared, the result carries an empty start extra.
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("start"));
    }

    @Test
    public void theCalendarShowsTheTitleItsScreenGives() {
        DateSelectActivity activity = open();
        click(activity.findViewById(R.id.tv_start_time));
        // The dialog title follows the field that opened it, here the start field.
        assertEquals("选择开始日期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());
    }
}

/*
 * A full-screen calendar dialog for picking a date. The constructor binds the views, caps the
 * calendar's maximum date at DoDate's date nextdays from now, and builds the Dialog. Tapping a day
 * writes it as yyyy-MM-dd to both the label and the caller's TextView, notifies the click listener
 * and closes the dialog. The arrow buttons, and month scrolls that cross a year, report the
 * label's date through onUpdateEventDataClick. The dismiss listener fires however the dialog
 * closes.
 */
package com.brireno.pig.manage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.brireno.pig.manage.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeDialog {
    private Context mContext;
    private Dialog dialog;
    private View view;
    private ITimeDialogClickListener iTimeDialogClickListener;
    private IDismissListener dismissListener;
    /**
     * Used both to show dates and, through DoDate.getStringToDate, to read the label back into a
     * Date.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String title = "选择日期";
    /**
     * Package-private so the ViewBinder can assign them. ButterKnife.bind fills them in the
     * constructor.
     */
    TextView tvSelectTime;
    TextView txtTitle;
    CompactCalendarView compactcalendarView;
    /**
     * Holds the year last reported by onMonthScroll; it changes only when a scroll enters a
     * different year.
     */
    private Date currentDate;
    private int day;

    public TimeDialog(final Context context, final TextView textView, final int nextdays, Date currentDate) {
        this.mContext = context;
        this.day = nextdays;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);
        this.currentDate = currentDate != null ? currentDate : new Date();
        txtTitle.setText(title);
        compactcalendarView.setLocale(TimeZone.getDefault(), Locale.CHINESE);
        compactcalendarView.setMaxDate(DoDate.getNextDate(new Date(), nextdays));
        compactcalendarView.setUseThreeLetterAbbreviation(true);
        compactcalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        // The label shows today unless a currentDate was passed, which then overrides it.
        tvSelectTime.setText(dateFormatForMonth.format(new Date()));
        if (currentDate != null) {
            compactcalendarView.setCurrentDate(currentDate);
            tvSelectTime.setText(dateFormatForMonth.format(currentDate));
        }
        compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // When nextdays is 100 the cap check is skipped, so any tapped day is accepted.
                if (nextdays != 100) {
                    // Date.compareTo returns 1 when the tap is after the limit. Such a tap is
                    // replaced by the limit date with a toast, not rejected.
                    if (dateClicked.compareTo(DoDate.getNextDate(new Date(), nextdays)) == 1) {
                        dateClicked = DoDate.getNextDate(new Date(), nextdays);
                        Toast.makeText(mContext, "不能选择这个日期...", Toast.LENGTH_SHORT).show();
                    }
                }
                compactcalendarView.setCurrentDate(dateClicked);
                tvSelectTime.setText(dateFormatForMonth.format(dateClicked));
                textView.setText(dateFormatForMonth.format(dateClicked));
                List<Event> events = compactcalendarView.getEvents(dateClicked);
                if (events != null) {

                    for (Event event : events) {
                        event.getData();
                    }
                }
                if (iTimeDialogClickListener != null) {
                    iTimeDialogClickListener.onTimeDialogClick();
                }
                // Every tap closes the dialog, which also fires the dismiss listener.
                dialog.dismiss();
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // The label shows the first day of the month now shown. Both the year check and
                // the arrow buttons read this value.
                tvSelectTime.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(TimeDialog.this.currentDate);
                int current = calendar.get(Calendar.YEAR);
                calendar.setTime(firstDayOfNewMonth);
                int result = calendar.get(Calendar.YEAR);
                // Reports only when the year changes. For example, a scroll from December into
                // January reports once and updates currentDate, so going on to February reports
                // nothing.
                if (current != result) {
                    TimeDialog.this.currentDate = firstDayOfNewMonth;
                    if (iTimeDialogClickListener != null) {
                        iTimeDialogClickListener.onUpdateEventDataClick(DoDate.getStringToDate(tvSelectTime.getText().toString()));
                    }
                }
            }
        });
        // The day-tap listener reads the dialog field only when a tap arrives, so creating the
        // Dialog after setting the listener is fine.
        dialog = new Dialog(mContext, R.style.timeDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Removing the decor padding, together with MATCH_PARENT, lets the content fill the whole
        // screen.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public interface ITimeDialogClickListener {
        void onTimeDialogClick();

        void onUpdateEventDataClick(Date date);
    }

    public ITimeDialogClickListener getiTimeDialogClickListener() {
        return iTimeDialogClickListener;
    }

    public void setiTimeDialogClickListener(ITimeDialogClickListener iTimeDialogClickListener) {
        this.iTimeDialogClickListener = iTimeDialogClickListener;
    }

    public void setOnDismissListener(IDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface IDismissListener {
        void onDismiss();
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Also updates the title view at once, because the constructor has already bound it.
     */
    public void setTitle(String title) {
        this.title = title;
        txtTitle.setText(title);
    }

    @OnClick({R.id.img_previous, R.id.img_next, R.id.img_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_previous:
                // Each arrow report parses the label after the scroll call, so it carries whatever
                // date the label shows at that point.
                compactcalendarView.scrollLeft();
                if (iTimeDialogClickListener != null) {
                    iTimeDialogClickListener.onUpdateEventDataClick(DoDate.getStringToDate(tvSelectTime.getText().toString()));
                }
                break;
            case R.id.img_next:
                compactcalendarView.scrollRight();
                if (iTimeDialogClickListener != null) {
                    iTimeDialogClickListener.onUpdateEventDataClick(DoDate.getStringToDate(tvSelectTime.getText().toString()));
                }
                break;
            case R.id.img_back:
                // Closing this way leaves the caller's TextView unchanged and skips
                // onTimeDialogClick. Only the dismiss listener runs.
                dialog.dismiss();
                break;
        }
    }

    public void showTimeDialog() {
        dialog.show();
    }

    public void dismissTimeDialog() {
        dialog.dismiss();
    }
}

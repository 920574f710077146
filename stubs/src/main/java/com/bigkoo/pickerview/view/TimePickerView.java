// Stand-in for Android-PickerView 4.x (com.bigkoo, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.brireno.pig.manage.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker: wheels for year, month, day, hour, minute and second (those the type shows),
 * kept inside the range given to the builder. returnData() hands the wheels' date to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, R.id.timepicker);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setLabel(options.labels[i], options.centerLabel);
            wheels[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refill(column + 1, selected());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar calendar(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** Turns the wheels to this date, or to the nearest end of the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        int[] wanted = new int[6];
        for (int i = 0; i < 6; i++) {
            wanted[i] = c.get(FIELDS[i]);
        }
        refill(0, wanted);
    }

    /** The field values the wheels show now. */
    private int[] selected() {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            List<Integer> column = values.get(i);
            result[i] = column.isEmpty() ? 0 : column.get(Math.min(wheels[i].getCurrentItem(), column.size() - 1));
        }
        return result;
    }

    /**
     * Rebuilds the wheels from column {@code from} on, each over the values the range allows given
     * the columns before it, and turns each to the wanted value (or the nearest allowed one).
     */
    private void refill(int from, int[] wanted) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int k = 0; k < i; k++) {
                atStart &= wanted[k] == start.get(FIELDS[k]);
                atEnd &= wanted[k] == end.get(FIELDS[k]);
            }
            int min = atStart ? start.get(FIELDS[i]) : minimum(i);
            int max = atEnd ? end.get(FIELDS[i]) : maximum(i, wanted);
            List<Integer> column = values.get(i);
            column.clear();
            for (int v = min; v <= max; v++) {
                column.add(v);
            }
            wanted[i] = Math.max(min, Math.min(wanted[i], max));
            wheels[i].setAdapter(new ListWheelAdapter<Integer>(i == 1 ? plusOne(column) : column));
            wheels[i].setCurrentItem(wanted[i] - min);
        }
    }

    private static List<Integer> plusOne(List<Integer> months) {
        List<Integer> shown = new ArrayList<>();
        for (Integer m : months) {
            shown.add(m + 1);
        }
        return shown;
    }

    private int minimum(int column) {
        return column == 0 ? start.get(Calendar.YEAR) : column == 2 ? 1 : 0;
    }

    private int maximum(int column, int[] wanted) {
        switch (column) {
            case 0:
                return end.get(Calendar.YEAR);
            case 1:
                return 11;
            case 2:
                Calendar c = calendar(wanted[0], wanted[1], 1, 0, 0, 0);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        int[] v = selected();
        options.timeSelectListener.onTimeSelect(calendar(v[0], v[1], v[2], v[3], v[4], v[5]).getTime(), null);
    }
}

/*
 * Lists alarm-handling options as single-choice radio rows, where only the selected row shows a
 * spinner of hour choices. The choice is written straight into the shared resultDto: the selected
 * option's code while that row is drawn, and the chosen hours when the spinner reports a
 * selection. selectPos and selectSpinnerPos are single adapter-wide values, so clicking a radio or
 * calling setSelectPos redraws every row to uncheck the others.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmInitData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CheckVoidNormalBusinessAdapter extends BrireNoBaseAdapter<VoidCheckAlarmInitData> {
    /**
     * Starts at 0, so the first option is selected and its code written to resultDto as soon as
     * that row is drawn.
     */
    private int selectPos = 0;
    /**
     * Index into timeData shared by all rows, so switching option keeps the last chosen hours.
     */
    private int selectSpinnerPos = 0;
    private AlarmDealResultDto resultDto;
    private List<String> timeData;
    private ArrayAdapter spinnerAdapter;

    public CheckVoidNormalBusinessAdapter(Context context, List<VoidCheckAlarmInitData> data, AlarmDealResultDto resultDto) {
        super(context, data);

        this.resultDto = resultDto;
        // Labels in the order matched by the index cases in onItemSelected; adding an entry needs
        // a matching case, otherwise choosing it leaves the hours unchanged.
        timeData = new ArrayList<String>();
        timeData.add("1小时");
        timeData.add("2小时");
        timeData.add("3小时");
        timeData.add("5小时");
        timeData.add("8小时");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_check_void_normal_business, parent, false);
            holder.radio = (RadioButton) view.findViewById(R.id.radio);
            holder.spCommonSpinner = (Spinner) view.findViewById(R.id.sp_common_spinner);
            holder.relative_spinner = (RelativeLayout) view.findViewById(R.id.relative_spinner);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.radio.setText("" + data.get(position).getName());

        // A new spinner adapter is built on every getView; all rows share the same timeData list.
        spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, timeData);
        holder.spCommonSpinner.setAdapter(spinnerAdapter);

        //下拉时间选择器
        holder.spCommonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // This position is the spinner index and shadows the row position; keeping it lets
                // redraws restore the same choice.
                selectSpinnerPos = position;

                // Maps the index to hours in timeData order, e.g. index 3 gives 5.
                switch (position) {
                    case 0:
                        resultDto.setBusiHours(new BigDecimal(1));
                        break;

                    case 1:
                        resultDto.setBusiHours(new BigDecimal(2));
                        break;

                    case 2:
                        resultDto.setBusiHours(new BigDecimal(3));
                        break;

                    case 3:
                        resultDto.setBusiHours(new BigDecimal(5));
                        break;

                    case 4:
                        resultDto.setBusiHours(new BigDecimal(8));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row position captured for this getView call; the redraw then unchecks
                // every other row.
                selectPos = position;
                notifyDataSetChanged();
            }
        });

        if (selectPos == position) {
            holder.radio.setChecked(true);
            // Restores the shared hour index in the selected row's spinner.
            holder.spCommonSpinner.setSelection(selectSpinnerPos);

            // Written during drawing, so resultDto holds the selected option's code only once that
            // row has been drawn.
            resultDto.setFeedbackSec(data.get(position).getCode());

        } else {
            holder.radio.setChecked(false);
        }

        // Spinner visibility follows the checked state set just above.
        if (holder.radio.isChecked()) {
            holder.relative_spinner.setVisibility(View.VISIBLE);
        } else {
            holder.relative_spinner.setVisibility(View.GONE);
        }

        return view;
    }
    //点击item，记住当前点击的位置。目的是将其他的状态还原
    public void setSelectPos(int index, int indexhour) {
        // A repeated index returns before indexhour is applied.
        if (selectPos == index) return;
        selectPos = index;
        selectSpinnerPos = indexhour;
        notifyDataSetChanged();
    }

    class ViewHolder {
        RadioButton radio;
        Spinner spCommonSpinner;
        RelativeLayout relative_spinner;

    }
}

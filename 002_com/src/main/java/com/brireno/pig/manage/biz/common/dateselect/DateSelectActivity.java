/*
 * Shows a date-range picker as a panel on the right of the screen and returns the chosen start and
 * end dates as result extras. Dates come in three ways: two TimeDialog pickers tied to the start
 * and end labels, a grid of preset ranges from DateSelectModel, and start/end extras passed in by
 * the caller. startStr and endStr hold the dates to return, and the picker and preset paths copy
 * the label text into them. Clear resets both strings, and submit sends them back with RESULT_OK.
 */
package com.brireno.pig.manage.biz.common.dateselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DateSelectAdapter;
import com.brireno.pig.manage.utils.TimeDialog;

import java.util.Date;

public class DateSelectActivity extends AppCompatActivity {

    TextView tvStartTime;
    TextView tvEndTime;
    RecyclerView rvDate;
    TextView tvClear;
    TextView tvSubmit;

    private TimeDialog startTime, endTime;
    //开始时间字符串
    private String startStr;
    //结束时间字符串
    private String endStr;
    private DateSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);

        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 60% of the display width and the full height; for example, a display
        // 1080 px wide gives a width of 648 px.
        lp.width = (int) (d.getWidth() * 0.6);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        //设置属性
        this.getWindow().setAttributes(lp);

        //设置对话框的位置为右侧
        this.getWindow().setGravity(Gravity.RIGHT);

        //点击窗口外部时关闭
        setFinishOnTouchOutside(true);

        // Binding must happen before the TimeDialogs are built, since they are given tvStartTime
        // and tvEndTime.
        ButterKnife.bind(this);

        startTime = new TimeDialog(this, tvStartTime, 0, null);
        startTime.setTitle("选择开始日期");
        endTime = new TimeDialog(this, tvEndTime, 0, null);
        endTime.setTitle("选择结束日期");
        tvStartTime.setText("请选择开始日期");
        tvEndTime.setText("请选择结束日期");
        startStr = "";
        endStr = "";
        setListener();
        initAdapter();
        // Runs last so that dates supplied by the caller replace the placeholders; if the extras
        // are absent, startStr and endStr become null rather than empty.
        setIntentData();
    }

    private void setIntentData() {
        Intent intent = getIntent();
        startStr = intent.getStringExtra("start");
        endStr = intent.getStringExtra("end");
        // The labels change only when both dates are non-empty; otherwise they keep the
        // placeholder text.
        if (startStr != null && !"".equals(startStr) && endStr != null && !"".equals(endStr)) {
            tvStartTime.setText(startStr);
            tvEndTime.setText(endStr);
        }
    }

    private void initAdapter() {
        DateSelectModel dateSelectModel = new DateSelectModel();
        adapter = new DateSelectAdapter(this, dateSelectModel.nameList);
        //每行两个item
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvDate.setLayoutManager(layoutManager);
        rvDate.setAdapter(adapter);
        // Picking a preset writes its range into both labels and then copies the labels into
        // startStr and endStr.
        adapter.setListener(new DateSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemCLick(int pos, String start, String end) {
                tvStartTime.setText(start);
                tvEndTime.setText(end);
                getStartAndEndTime();
            }
        });
    }

    private void setListener() {
        startTime.setiTimeDialogClickListener(new TimeDialog.ITimeDialogClickListener() {
            @Override
            public void onTimeDialogClick() {
                // Copies the start label's text into startStr when the dialog reports a click.
                startStr = tvStartTime.getText().toString();
            }

            @Override
            public void onUpdateEventDataClick(Date date) {

            }
        });
        endTime.setiTimeDialogClickListener(new TimeDialog.ITimeDialogClickListener() {
            @Override
            public void onTimeDialogClick() {
                endStr = tvEndTime.getText().toString();
            }

            @Override
            public void onUpdateEventDataClick(Date date) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                //展示开始日期对话框
                startTime.showTimeDialog();
                break;
            case R.id.tv_end_time:
                //展示结束日期的对话框
                endTime.showTimeDialog();
                break;
            case R.id.tv_clear:
                //清除重置
                tvStartTime.setText("请选择开始日期");
                tvEndTime.setText("请选择结束日期");
                //清除日期
                startStr = "";
                endStr = "";
                //取消按钮被选中的状态
                adapter.clear();
                break;
            // Returns whatever the strings hold at this point, which may be empty or null, under
            // the extras start and end.
            case R.id.tv_submit:
                //提交
                Intent intent = new Intent();
                intent.putExtra("start", startStr);
                intent.putExtra("end", endStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getStartAndEndTime() {
        startStr = tvStartTime.getText().toString();
        endStr = tvEndTime.getText().toString();
    }

}

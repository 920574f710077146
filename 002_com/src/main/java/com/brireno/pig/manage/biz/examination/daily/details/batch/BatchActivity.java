/*
 * Batch-details screen: on creation it wraps the farmerId intent extra in a one-field JSON string
 * and asks the presenter for data. The result comes back through setData, which refills the single
 * list that the adapter was built over in initView.
 */
package com.brireno.pig.manage.biz.examination.daily.details.batch;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.InspectionBatchAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.model.InpectionBatchData;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常巡查批次详情
 */
public class BatchActivity extends AppBaseActivity<IBatchPresenter> implements IBatchView {

    /**
     * Shared with the adapter by reference, so it is refilled in place rather than replaced and
     * the adapter keeps seeing it.
     */
    private List<InpectionBatchData> datas = new ArrayList<>();
    private InspectionBatchAdapter adapter;
    LinearLayout titleLayout;
    ListView dataList;
    TextView all_num_tv;

    @Override
    protected void initView() {
        setContentView(R.layout.activtiy_batch);
        adapter = new InspectionBatchAdapter(datas);
        dataList.setAdapter(adapter);
    }

    @Override
    protected IBatchPresenter initPresenter() {
        return new BatchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // For farmerId 17 this yields {"farmerId":"17"}; a missing extra is concatenated as the
        // text null inside the quotes.
        String str = "{\"farmerId\":\"" + getIntent().getStringExtra("farmerId") + "\"}";
        getPresenter().getData(str);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void setData(List<InpectionBatchData> d) {
        datas.clear();
        // A null result leaves the list empty and the count label untouched; three items would
        // show 共3个批次.
        if (d != null) {
            all_num_tv.setText("共" + d.size() + "个批次");
            for (InpectionBatchData data : d) {
                datas.add(data);
            }
        }
        adapter.notifyDataSetChanged();
    }
}

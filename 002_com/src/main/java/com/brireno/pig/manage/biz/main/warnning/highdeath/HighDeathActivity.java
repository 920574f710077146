/*
 * Shows a list of high-death alert records passed in by the launching Intent, and opens a detail
 * screen for the record the user taps. initView inflates the layout and copies the "mDatas"
 * parcelable list into the activity's own list. It adds an empty placeholder when that list is
 * empty, sets up the toolbar with the "title" extra, and binds the list to a DeathAdapter. The
 * presenter from initPresenter can push results through setHighDeath, but the rows shown here come
 * only from the Intent.
 */
package com.brireno.pig.manage.biz.main.warnning.highdeath;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DeathAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.utils.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class HighDeathActivity extends AppBaseActivity<IHighDeathPresenter> implements IHighDeathView {

    private static final String TAG = "HighDeathActivity";
    Toolbar toolbarWarning;
    LinearLayout ll_deathData;
    ListView lvHighdeath;
    /**
     * The adapter and the click handler both read this list. It starts empty, so addAll works and
     * the empty check below still holds when the extra is absent.
     */
    private ArrayList<DeatchAlertInfo> data = new ArrayList<>();
    private DeathAdapter deathAdapter;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_high_death);
        String title = getIntent().getStringExtra("title");
        // Only a non-null extra is copied, so a missing "mDatas" leaves the list empty and
        // triggers the placeholder below.
        if (getIntent().getParcelableArrayListExtra("mDatas") != null) {
            ArrayList<DeatchAlertInfo> data =
                    getIntent().getParcelableArrayListExtra("mDatas");
            this.data.addAll(data);
        }
        if(this.data==null || this.data.size() == 0){
            ll_deathData.addView(new EmptyView(getContext()).contentView);
        }
        toolbarWarning.setTitle(title);
        toolbarWarning.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarWarning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter and the click listener both use the field list, so each row position maps to
        // the same record in both.
        deathAdapter = new DeathAdapter(getContext(), data);

        lvHighdeath.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The local list declared inside the if block is out of scope here, so this reads
                // the field that backs the adapter.
                DeatchAlertInfo deatchAlertInfo = data.get(position);

                Intent intent = new Intent(HighDeathActivity.this, DeathDetailActivity.class);
                // Passes a fixed origin tag together with the batch id and batch code of the
                // tapped record.
                intent.putExtra("isFrom", "fromWarning");
                intent.putExtra("batchId", deatchAlertInfo.getBatchId());
                intent.putExtra("batchCode", deatchAlertInfo.getBatchCode());
                startActivity(intent);

            }
        });
        lvHighdeath.setAdapter(deathAdapter);

    }

    @Override
    protected IHighDeathPresenter initPresenter() {
        return new HighDeathPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // A tap on the home arrow calls closed(), and the event still goes on to the
            // superclass.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setHighDeath(List<DeatchAlertInfo> deathInfoList) {

    }
}

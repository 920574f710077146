/*
 * Shows a list of per-organization death and cull rates, taken from the host DieOutActivity's
 * currentDeathCullsInfo. onAttach keeps the activity reference. onCreateView inflates the layout,
 * looks up the list and the no-data placeholder, and binds an adapter. update() rebinds the list
 * only when the activity's SHOW_POP_UP flag is set and the org rate list is non-empty; every other
 * case shows the placeholder instead.
 */
package com.brireno.pig.manage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.DieOutActivity;
import com.brireno.pig.manage.adapter.ManagerRateAdapter;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsItemsInfo;

import java.util.List;

public class DayAgeFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private ListView mListView;
    private LinearLayout mNoDataLl;

    /**
     * Assigned only in onAttach when the host is a DieOutActivity; the other methods read its
     * currentDeathCullsInfo and SHOW_POP_UP fields directly.
     */
    private DieOutActivity dieOutActivity;

    /**
     * Never cleared, so if currentDeathCullsInfo is null when the adapter is built, the list from
     * the previous bind (or null on the first bind) is passed to the adapter.
     */
    List<CurrentDeathCullsItemsInfo> currentDeathCullsItemsInfoList;
    ManagerRateAdapter managerRateAdapter;

    public DayAgeFragment() {
    }

    /**
     * Puts param1 in the arguments bundle so the platform can recreate the fragment through the
     * empty constructor; onCreate reads it back.
     */
    public static DayAgeFragment newInstance(String param1) {
        DayAgeFragment fragment = new DayAgeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DieOutActivity) {
            dieOutActivity = (DieOutActivity) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_age, container, false);
        initView(view);
        // Must run after initView because it writes to mListView.
        setListViewAdapter();
        return view;
    }

    protected void initView(View view) {
        mListView = (ListView)view.findViewById(R.id.manager_rate_lv);
        mNoDataLl = (LinearLayout)view.findViewById(R.id.no_data_ll);
    }

    /**
     * 展示各组织死淘率的列表
     */
    public void setListViewAdapter() {
        if (dieOutActivity.currentDeathCullsInfo != null) {
            currentDeathCullsItemsInfoList = dieOutActivity.currentDeathCullsInfo.getOrgRates();
        }
        // A new adapter is built on each call rather than refreshing the existing one.
        managerRateAdapter = new ManagerRateAdapter(dieOutActivity, currentDeathCullsItemsInfoList);
        mListView.setAdapter(managerRateAdapter);

    }

    /**
     * 页面之间切换时数据联动
     */
    @Override
    public void update() {
        super.update();
        // In the three fallback branches only the placeholder is made visible; whatever adapter is
        // already set stays on the list underneath it.
        if (dieOutActivity.SHOW_POP_UP) {
            if (dieOutActivity.currentDeathCullsInfo != null) {
                if (dieOutActivity.currentDeathCullsInfo.getOrgRates() != null && dieOutActivity.currentDeathCullsInfo.getOrgRates().size() > 0) {
                    setListViewAdapter();
                    mNoDataLl.setVisibility(View.GONE);
                } else {
                    mNoDataLl.setVisibility(View.VISIBLE);
                }
            } else {
                mNoDataLl.setVisibility(View.VISIBLE);
            }

        } else {
            mNoDataLl.setVisibility(View.VISIBLE);
        }
    }


}

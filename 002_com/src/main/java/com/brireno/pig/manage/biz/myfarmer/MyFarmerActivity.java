/*
 * Shows farmers grouped into three categories in an expandable list and, while the search box
 * holds text, a flat list of search results over the same entries. initView builds the grouped
 * data through initData, then hands the group names and the name-to-entries map to the expandable
 * list's adapter. initData also collects every entry into one flat list and builds the filter
 * adapter from it. After setup only the result list changes, and only in response to query
 * changes.
 */
package com.brireno.pig.manage.biz.myfarmer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyFarmerAdapter;
import com.brireno.pig.manage.adapter.MyFarmerFilterAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.model.ShowFarmerListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：我的租户
 * <p>
 */

public class MyFarmerActivity extends AppBaseActivity<IMyFarmerPresenter> implements IMyFarmerView, SearchView.OnQueryTextListener {

    private static final String TAG = "MyFarmerActivity";

    ListView list;
    SearchView search;

    ExpandableListView exlvInfeed;

    private MyFarmerAdapter mfa;
    private MyFarmerFilterAdapter mffa;

    /**
     * Group names in display order; each one is also used as a key in map below.
     */
    List<String> parent = null;
    Map<String, List<ShowFarmerListInfo>> map = null;

    /**
     * Flat union of all three groups, in group order, that the search filter runs over; it is
     * created once and only appended to.
     */
    List<ShowFarmerListInfo> infosearch = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_farmer);

        // TODO 伪造数据
        initData();

        mfa = new MyFarmerAdapter(this,parent,map);
        mfa.notifyDataSetChanged();
        exlvInfeed.setAdapter(mfa);

        // 搜索框
        search.setOnQueryTextListener(this);
    }

    public void initData(){
        parent = new ArrayList<>();
        parent.add("在养养户");
        parent.add("空栏养户");
        parent.add("预期养户");

        map = new HashMap<>();
        List<ShowFarmerListInfo> ses1 = new ArrayList<>();
        ses1.add(new ShowFarmerListInfo("刘小禾","存栏500头","新","已放养18天"));
        ses1.add(new ShowFarmerListInfo("何小东","存栏500头","新","已放养18天"));
        ses1.add(new ShowFarmerListInfo("罗一帆","存栏1500头","新","已放养18天"));
        map.put("在养养户",ses1);

        List<ShowFarmerListInfo> ses2 = new ArrayList<>();
        ses2.add(new ShowFarmerListInfo("张三","存栏500头","新","已放养18天"));
        ses2.add(new ShowFarmerListInfo("陈一舟","存栏500头","新","已放养18天"));
        ses2.add(new ShowFarmerListInfo("李四","存栏500头","新","已放养18天"));
        map.put("空栏养户",ses2);

        List<ShowFarmerListInfo> ses3 = new ArrayList<>();
        ses3.add(new ShowFarmerListInfo("刘小禾","存栏500头","新","已放养18天"));
        ses3.add(new ShowFarmerListInfo("王五","存栏500头","新","已放养18天"));
        ses3.add(new ShowFarmerListInfo("三年撒","存栏500头","新","已放养18天"));
        map.put("预期养户",ses3);

        // These calls append rather than replace, so a second call to initData would hold every
        // entry twice, nine entries becoming eighteen.
        infosearch.addAll(ses1);
        infosearch.addAll(ses2);
        infosearch.addAll(ses3);

        mffa = new MyFarmerFilterAdapter(this,infosearch);
        mffa.notifyDataSetChanged();
    }

    @Override
    protected IMyFarmerPresenter initPresenter() {
        return new MyFarmerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; results already follow each
        // keystroke through onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query only hides the result list and leaves the adapter as last filtered. Any
        // text re-filters and shows the list, and because Filter.filter publishes its results
        // later on the UI thread, the rows can briefly lag the typed text.
        if (TextUtils.isEmpty(newText)) {
            list.setVisibility(View.GONE);
        } else {
            mffa.getFilter().filter(newText);
            mffa.notifyDataSetChanged();
            list.setAdapter(mffa);
            list.setVisibility(View.VISIBLE);
        }

        // True marks every text change as handled by this listener.
        return true;
    }
}

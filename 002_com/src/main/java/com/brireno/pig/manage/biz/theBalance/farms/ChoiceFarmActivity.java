/*
 * Shows a searchable, pinyin-indexed list from which the user picks a tag farmer, a sales client
 * or a pig farm, and returns the choice to the caller through setResult. onCreate reads the TYPE
 * extra to choose the title, the hint and one of three presenter requests. The presenter answers
 * through setTagFarmers, setClientData or setFarmData, and each of these fills contactList with
 * CityItem rows and installs a fresh adapter and click handler. Typing starts a SearchListTask
 * that filters contactList off the main thread, then swaps filterList, inSearchMode and the
 * adapter together so that click positions index the list on screen.
 */
package com.brireno.pig.manage.biz.theBalance.farms;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.CityAdapter;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.CityItem;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactItemInterface;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactListViewImpl;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.pinyin.PinYin;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmerDto;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.brireno.pig.manage.data.modelv1.sell.SellClientRequest;
import com.brireno.pig.manage.utils.BaseTools;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择养户或农场
 */
public class ChoiceFarmActivity extends AppBaseActivity<IChoiceFarmPresenter> implements IChoiceFarmView, TextWatcher {

    /**
     * These result extra keys are used only by the client branch; the farmer and farm branches use
     * literal keys.
     */
    public static final String INTENT_CLIENT_NAME = "SELL_CLIENT_NAME";

    public static final String INTENT_CLIENT_ID = "SELL_CLIENT_ID";

    private static final String TAG = "ChoiceFarmActivity";

    Toolbar                        toolbar;
    EditText                       searchBox;     //搜索框
    ContactListViewImpl            listView;      //ListView
    private CityAdapter            adapter;       //ListView适配器

    /**
     * Read from the intent only in the tag-farmer branch, defaulting to 0, and passed back
     * unchanged in that branch's result.
     */
    private int                  balancePosition = 0;
    /**
     * Holds the TYPE extra. "Client" and "farm" (case-sensitive) pick those branches; any other
     * value, including a missing extra, selects tag farmers.
     */
    private String               type = "";
    private String               searchString;
    /**
     * Guards the joint update of filterList and inSearchMode in onPostExecute.
     */
    private Object               searchLock = new Object();
    /**
     * When true, click positions refer to filterList rather than contactList. It changes only in
     * onPostExecute, together with the adapter.
     */
    private boolean              inSearchMode = false;
    /**
     * Full list built from the server response. The search task only reads it and casts each entry
     * to CityItem, which holds because every setter adds CityItem rows.
     */
    private List<ContactItemInterface> contactList = new ArrayList<>();
    private List<ContactItemInterface> filterList = new ArrayList<>();

    /**
     * The most recently started search. A newer edit cancels it if it is unfinished, so its
     * onPostExecute does not run and a stale result is never applied.
     */
    private SearchListTask curSearchTask = null;

    /**
     * Inflates the layout, attaches an empty-state view to the list and registers this activity as
     * the search box's text watcher, so each edit ends in afterTextChanged.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_choice_farm);
        Tools.setEmptyView(listView,new EmptyView(getContext()).contentView);
        searchBox.addTextChangedListener(this);
    }

    /**
     * Installs the toolbar as the action bar with an up arrow; the up press is handled in
     * onOptionsItemSelected.
     */
    private void initToolbar(String title){
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through closed() instead of the default handling; every
        // other item goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("TYPE");
        if("Client".equals(type)){ //选择客户
            initToolbar("添加客户");
            searchBox.setHint("搜索客户");
            initClientData();
        }else if("farm".equals(type)){ //选择养猪场
            initToolbar("搜索养猪场");
            searchBox.setHint("搜索养猪场");
            initFarmerData();
        }else {
            initToolbar("搜索养户");
            balancePosition = getIntent().getIntExtra("balancePosition", 0);
            initData();
        }
    }

    /**
     * 获取养猪场信息
     */
    private void initFarmerData() {
        // The lists are emptied here because setFarmData only appends to contactList.
        contactList.clear();
        filterList.clear();
        SellClientRequest request = new SellClientRequest();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrganizeModel organize = loginInfo.getOrganize(this);
        // Without an organization no request is sent, the list stays empty and the user is asked
        // to log in again.
        if(organize != null){
            request.setOrgId(organize.getUid());
            getPresenter().getFarmerData(request);
        }else {
            showMsg("没有获取到组织信息，请尝试重新登录~");
        }
    }

    /**
     * 获取客户信息
     */
    private void initClientData() {
        // Cleared here because setClientData appends without clearing.
        contactList.clear();
        filterList.clear();
        SellClientRequest request = new SellClientRequest();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrganizeModel organize = loginInfo.getOrganize(this);
        if(organize != null){
            request.setOrgId(organize.getUid());
            getPresenter().getClientData(request);
        }else {
            showMsg("没有获取到组织信息，请尝试重新登录~");
        }
    }

    /**
     * Requests tag farmers for the current organization with search type 1. With no login info
     * nothing is requested, and with no organization an empty org id is sent. The lists are not
     * cleared here, since setTagFarmers clears them itself.
     */
    private void initData() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            OrganizeModel organize = loginInfo.getOrganize(this);
            String orgId = organize == null ? "" : organize.getUid();
            MTagFarmerDto dto = new MTagFarmerDto();
            dto.setOrgId(orgId);
            dto.setSearchType(1);
            getPresenter().getTagFarmers(dto);
        }
    }

    @Override
    protected IChoiceFarmPresenter initPresenter() {
        return new ChoiceFarmPresenter();
    }

    @Override
    public void setTagFarmers(List<MTagFarmer> farmers) {
        // A null or empty response leaves the previous list and adapter untouched.
        if (farmers == null || farmers.size() == 0) {
            return;
        }


        contactList.clear();
        filterList.clear();
        // With fewer than 10 rows, the list height is fixed to the window height minus 150 dp in
        // pixels. For example, a 1920 px window and a 450 px offset give 1470 px. Larger lists
        // keep the layout's own height.
        if(farmers.size()<10){
            LinearLayout.LayoutParams layoutParams =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    BaseTools.getWindowsHeight(this) - DensityUtil.dip2px(getContext(),150));
            layoutParams.setMargins(0, 0, 0, 0);
            listView.setLayoutParams(layoutParams);
        }

        for (int i = 0; i < farmers.size(); i++) {
            String farmerName = farmers.get(i).getName();
            // Each row keeps the farmer's uid, name and the pinyin of the name, plus the pigpen
            // and blacklist flags that the click handler reads.
            CityItem cityItem = new CityItem(farmers.get(i).getUid(), farmerName, PinYin.getPinYin(farmerName));
            cityItem.setEnablePigpen(farmers.get(i).isEnablePigpen());
            cityItem.setBlacklistForbidFlag(farmers.get(i).isBlacklistForbidFlag());
            contactList.add(cityItem);
        }

        CityAdapter adapter = new CityAdapter(this, R.layout.city_item, contactList);
        adapter.setInSearchMode(false);
        listView = (ContactListViewImpl) findViewById(R.id.listview);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);

        // Positions are resolved against filterList while searching and against contactList
        // otherwise, matching the list the current adapter was built on.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                List<ContactItemInterface> listAdapter;
                if (inSearchMode) {
                    listAdapter = filterList;
                } else {
                    listAdapter = contactList;
                }

                //判断该养户是否为  黑名单养户，如果是则不能选中
                if(listAdapter.get(position).isBlacklistForbidFlag()){
                    showMsg("无法选择黑名单养户.");
                }else {
                    // The result carries farmerId, farmerName, enablePigpen and the incoming
                    // balancePosition, and then the screen closes. A blacklisted farmer only shows
                    // a message and leaves the screen open.
                    Intent intent = new Intent();
                    intent.putExtra("farmerId", listAdapter.get(position).getUId());
                    intent.putExtra("farmerName", listAdapter.get(position).getDisplayInfo());
                    //是否可以养猪
                    intent.putExtra("enablePigpen", listAdapter.get(position).isEnablePigpen());
                    intent.putExtra("balancePosition", balancePosition);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Follows the same flow as setTagFarmers, but appends to contactList without clearing it and
     * sets no flags, so every client can be chosen. The result uses the INTENT_CLIENT_ID and
     * INTENT_CLIENT_NAME keys.
     */
    @Override
    public void setClientData(List<SellClientListModel> clientList) {
        if (clientList == null || clientList.size() == 0) {
            return;
        }
        if(clientList.size()<10){
            LinearLayout.LayoutParams layoutParams =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    BaseTools.getWindowsHeight(this) - DensityUtil.dip2px(getContext(),150));
            layoutParams.setMargins(0, 0, 0, 0);
            listView.setLayoutParams(layoutParams);
        }
        for (int i = 0; i < clientList.size(); i++) {
            String farmerName = clientList.get(i).getCustomerName();
            CityItem cityItem = new CityItem(clientList.get(i).getUid(), farmerName, PinYin.getPinYin(farmerName));
            contactList.add(cityItem);
        }

        CityAdapter adapter = new CityAdapter(this, R.layout.city_item, contactList);
        adapter.setInSearchMode(false);
        listView = (ContactListViewImpl) findViewById(R.id.listview);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ContactItemInterface> listAdapter;
                if (inSearchMode) {
                    listAdapter = filterList;
                } else {
                    listAdapter = contactList;
                }
                Intent intent = new Intent();
                intent.putExtra(INTENT_CLIENT_ID, listAdapter.get(position).getUId());
                intent.putExtra(INTENT_CLIENT_NAME, listAdapter.get(position).getDisplayInfo());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Follows the same flow for pig farms, using each model's name rather than the customer name,
     * and returns the choice under farmId and farmName.
     */
    @Override
    public void setFarmData(List<SellClientListModel> farmList) {
        if (farmList == null || farmList.size() == 0) {
            return;
        }
        if(farmList.size()<10){
            LinearLayout.LayoutParams layoutParams =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    BaseTools.getWindowsHeight(this) - DensityUtil.dip2px(getContext(),150));
            layoutParams.setMargins(0, 0, 0, 0);
            listView.setLayoutParams(layoutParams);
        }
        for (int i = 0; i < farmList.size(); i++) {
            String farmerName = farmList.get(i).getName();
            CityItem cityItem = new CityItem(farmList.get(i).getUid(), farmerName, PinYin.getPinYin(farmerName));
            contactList.add(cityItem);
        }

        CityAdapter adapter = new CityAdapter(this, R.layout.city_item, contactList);
        adapter.setInSearchMode(false);
        listView = (ContactListViewImpl) findViewById(R.id.listview);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ContactItemInterface> listAdapter;
                if (inSearchMode) {
                    listAdapter = filterList;
                } else {
                    listAdapter = contactList;
                }
                Intent intent = new Intent();
                intent.putExtra("farmId", listAdapter.get(position).getUId());
                intent.putExtra("farmName", listAdapter.get(position).getDisplayInfo());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Filters contactList on a background thread and hands the matches and the mode to
     * onPostExecute, which applies them on the main thread. Each task owns its own resultList, so
     * a cancelled task cannot change the list being shown.
     */
    private class SearchListTask extends AsyncTask<String, Void, String> {

        private final List<ContactItemInterface> resultList = new ArrayList<>();
        private boolean resultSearchMode = false;

        @Override
        protected String doInBackground(String... params) {
            resultList.clear();
            String keyword = params[0];
            // An empty keyword means no search: the result list stays empty and onPostExecute
            // restores the full list.
            resultSearchMode = keyword.length() > 0;

            if (resultSearchMode) {
                Iterator iterator = contactList.iterator();
                while (iterator.hasNext()) {
                    ContactItemInterface contactItem = (ContactItemInterface) iterator.next();
                    CityItem cityItem = (CityItem) contactItem;

                    // The keyword arrives trimmed and uppercased, so the full name is uppercased
                    // before matching; for example, keyword "ZH" matches the full name "zhang".
                    // The nick name is compared as stored. A match on either one keeps the row.
                    boolean fullNameMatch = cityItem.getFullName().toUpperCase().indexOf(keyword) > -1;
                    boolean nickNameMatch = cityItem.getNickName().indexOf(keyword) > -1;
                    if (fullNameMatch || nickNameMatch) {
                        resultList.add(contactItem);
                    }
                }
            }
            return null;
        }

    /**
     * Replaces filterList with this task's list and switches the adapter and the list view's
     * search mode together, building a new adapter each time. Clearing the box therefore rebuilds
     * the full-list adapter.
     */
    @Override
    protected void onPostExecute(String result) {

        synchronized (searchLock) {
            CityAdapter adapter;
            filterList = resultList;
            inSearchMode = resultSearchMode;

            if (inSearchMode) {
                adapter = new CityAdapter(getContext(), R.layout.city_item, filterList);
                adapter.setInSearchMode(true);
                listView.setInSearchMode(true);
                listView.setAdapter(adapter);
            } else {
                adapter = new CityAdapter(getContext(), R.layout.city_item, contactList);
                adapter.setInSearchMode(false);
                listView.setInSearchMode(false);
                listView.setAdapter(adapter);
            }
            return;

        }
    }
}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit trims and uppercases the box text, cancels an unfinished earlier search and
        // starts a new one, so only results for the latest keyword reach the screen.
        searchString = searchBox.getText().toString().trim().toUpperCase();


        if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                // If cancelling throws, the failure is only logged and the new search still
                // starts.
                curSearchTask.cancel(true);
            } catch (Exception e) {
                Log.i(TAG, "Fail to cancel running search task");
            }

        }
        curSearchTask = new SearchListTask();
        curSearchTask.execute(searchString);
    }
}

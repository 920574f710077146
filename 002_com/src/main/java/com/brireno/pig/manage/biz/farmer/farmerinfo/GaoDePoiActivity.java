/*
 * Lets the user pick a place and returns it to the caller. On create it starts a one-shot location
 * request, and a found address is put at the top of the list as a current-position item. The
 * search button runs an asynchronous POI search in the located city, and onPoiSearched rebuilds
 * the list with the location item first and the results after it. Tapping an item ends the screen
 * with RESULT_OK and the extras addr, la and lo. The location client is stopped on the first fix
 * and again in onDestroy.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.biz.farmer.adapter.PoiItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择猪场位置: 当前定位和按名称搜索到的地点, 选中后返回地址(addr)、纬度(la)、经度(lo)
 */
public class GaoDePoiActivity extends CommonActivity implements PoiSearch.OnPoiSearchListener {

    private static final int SEARCH_SUCCESS = 1000;
    /**
     * Only page 1, with up to this many results, is requested; further pages are never loaded.
     */
    private static final int PAGE_SIZE = 20;

    private EditText etKeyword;
    private final List<PoiItem> poiItems = new ArrayList<>();
    private PoiItemAdapter poiItemAdapter;
    private PoiItem locationItem;
    /**
     * Stays empty until a location with an address arrives; the search query then gets the empty
     * value as is.
     */
    private String city = "";
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_poi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_poi);
        toolbar.setTitle("选择位置");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etKeyword = (EditText) findViewById(R.id.et_poi_keyword);
        findViewById(R.id.btn_poi_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etKeyword.getText().toString().trim());
            }
        });

        RecyclerView rvPoi = (RecyclerView) findViewById(R.id.rv_poi);
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        poiItemAdapter = new PoiItemAdapter(poiItems);
        poiItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(poiItems.get(position));
            }
        });
        rvPoi.setAdapter(poiItemAdapter);

        locate();
    }

    private void locate() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping in the first callback turns the request into a single fix rather than
                // continuous updates.
                locationClient.stop();
                if (bdLocation.getLocType() == BDLocation.TypeServerError || !bdLocation.hasAddr()) {
                    Toast.makeText(GaoDePoiActivity.this, "定位失败,请搜索地点", Toast.LENGTH_SHORT).show();
                    return;
                }
                city = bdLocation.getAddress().city;
                // Title and snippet both hold the address string. choose later returns the title
                // as the address for this item.
                locationItem = new PoiItem("", new LatLonPoint(bdLocation.getLatitude(), bdLocation.getLongitude()),
                        bdLocation.getAddrStr(), bdLocation.getAddrStr());
                locationItem.setAdName(bdLocation.getAddrStr());
                // The city name field here holds a label rather than a city, the same reuse of
                // fields that search results get below.
                locationItem.setCityName("当前位置");
                // Inserting at index 0 keeps the location first even if search results are already
                // in the list.
                poiItems.add(0, locationItem);
                poiItemAdapter.notifyDataSetChanged();
            }
        });
        locationClient.start();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入地点名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second argument, the POI type, is empty. The city is the located one, or empty if no
        // fix has arrived yet.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toast.makeText(this, "搜索失败:" + e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Any code other than SEARCH_SUCCESS, or a null result, leaves the current list untouched
        // and shows the code.
        if (code != SEARCH_SUCCESS || poiResult == null) {
            Toast.makeText(this, "搜索失败:" + code, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing and refilling means each search replaces the previous results while the
        // location item stays first.
        poiItems.clear();
        if (locationItem != null) {
            poiItems.add(locationItem);
        }
        for (PoiItem item : poiResult.getPois()) {
            // 第一行显示地点名称, 第二行显示城市、区县和地址
            item.setCityName(nonNull(item.getCityName()) + nonNull(item.getAdName()) + nonNull(item.getSnippet()));
            item.setAdName(item.getTitle());
            poiItems.add(item);
        }
        poiItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void choose(PoiItem item) {
        Intent intent = new Intent();
        // After onPoiSearched, a search result holds its city, district and address in CityName,
        // so the returned address is that text followed by the place title. The location item
        // already holds its full address in the title.
        String addr = item == locationItem ? item.getTitle() : item.getCityName() + item.getTitle();
        intent.putExtra("addr", addr);
        // Latitude and longitude are sent as double extras under la and lo.
        intent.putExtra("la", item.getLatLonPoint().getLatitude());
        intent.putExtra("lo", item.getLatLonPoint().getLongitude());
        setResult(RESULT_OK, intent);
        finish();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Stops the client if the screen closes before a fix arrives.
            locationClient.stop();
        }
        super.onDestroy();
    }
}

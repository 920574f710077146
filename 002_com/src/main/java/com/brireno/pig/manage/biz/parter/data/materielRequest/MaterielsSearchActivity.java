/*
 * Lets the user split a list of items into those whose current-feed-phase flag is set and the
 * rest, and search the list by name or code. Depending on the title extra, items come either from
 * the launch intent or from a static list on RequestDrugActivity, and their flag is changed in
 * place on those objects. filterFarmers rebuilds the marked and unmarked lists from the full list
 * and returns the search matches. Every click path ends by notifying adapters and rerunning the
 * list sizing. Leaving by back or the home arrow returns RESULT_OK, with the full list attached
 * only when it came from the intent.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MaterielsSearchAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest.RequestDrugActivity;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AutoEndEditText2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MaterielsSearchActivity extends AppBaseActivity<IMaterielsSearchPresenter> implements IMaterielsSearchView {


    /**
     * Items whose flag is true; filterFarmers places no cap on this list.
     */
    private List<MaterielsModel> trueFeedList;
    /**
     * Unmarked items; filterFarmers caps this list at 80, but clicks on the marked list can push
     * it above 80 until the next rebuild.
     */
    private List<MaterielsModel> falseFeedList;
    /**
     * Last non-empty search term; clearing the box leaves it unchanged, so later rebuilds still
     * use it.
     */
    private String editSearch = "";
    private List<MaterielsModel> searchFeedList = new ArrayList<>();
    private MaterielsSearchAdapter trueAdapter;
    private MaterielsSearchAdapter falseAdapter;
    /**
     * Full item list. In the static-list case it is the same list object as
     * RequestDrugActivity.allFeedList, so flag changes show there; in the intent case it is
     * returned in the result.
     */
    private List<MaterielsModel>allFeedList;
    MaterielsSearchAdapter searchAdapter;
    String title;
    Toolbar mToolbar;
    AutoEndEditText2 etFeedSearchName;
    ImageView imgSearch;
    TextView txtCancel;
    TextView txtTrue;
    TextView txtFalse;
    ListView listTrueFeed;
    ListView listSearchFeed;
    ListView listFalseFeed;

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_materiels_search);
    }

    @Override
    protected IMaterielsSearchPresenter initPresenter() {
        return new MaterielsSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingView(true, "加载中...");
        // initData is posted to the decor view so that it runs after onCreate returns, which lets
        // the loading view appear first.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        // The title decides where the items come from and, on exit, whether they are sent back.
        if ("添加饲料".equals(title))
            allFeedList= extras.getParcelableArrayList("allMaterielsList");
        else
            allFeedList = RequestDrugActivity.allFeedList;

        initToolbar(title);


        //初始化ListView
        falseFeedList = new ArrayList<MaterielsModel>();
        trueFeedList = new ArrayList<MaterielsModel>();

        trueAdapter =new MaterielsSearchAdapter(this, trueFeedList);
        listTrueFeed.setAdapter(trueAdapter);
        // The list was just created, so this always hides both headers; filterFarmers below sets
        // them again.
        if (trueFeedList.size() == 0) {
            txtTrue.setVisibility(View.GONE);
            txtFalse.setVisibility(View.GONE);
        }
        Tools.setListViewHeight(MaterielsSearchActivity.this, listTrueFeed);
        falseAdapter =new MaterielsSearchAdapter(this, falseFeedList);
        listFalseFeed.setAdapter(falseAdapter);
        Tools.setListViewHeight(MaterielsSearchActivity.this, listFalseFeed);

        searchAdapter =new MaterielsSearchAdapter(this, searchFeedList);
        listSearchFeed.setAdapter(searchAdapter);

        // An empty term fills both lists from allFeedList. Its returned matches, which are the
        // first 80 items because every string contains "", are discarded here.
        filterFarmers(editSearch, allFeedList);
        // The listener removes itself on the first layout pass and then hides the loading view, so
        // the loading indicator stays until the lists have been laid out once.
        listFalseFeed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listFalseFeed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showLoadingView(false, "");

            }
        });
        setupClickListeners();
    }

    /**
     * Shows the search box and cancel text; the results list stays hidden until doQuery receives
     * non-empty text.
     */
    public void onSearch() {
        imgSearch.setVisibility(View.INVISIBLE);
        etFeedSearchName.setVisibility(View.VISIBLE);
        txtCancel.setVisibility(View.VISIBLE);
        listSearchFeed.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the two-list view; the typed text and editSearch are not reset here.
     */
    public void onCancelSearch() {
        imgSearch.setVisibility(View.VISIBLE);
        etFeedSearchName.setVisibility(View.GONE);
        txtCancel.setVisibility(View.GONE);
        listSearchFeed.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }
    ScrollView scrollView;

    private void setupClickListeners() {
        listTrueFeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //把此饲料标记设为“待定”，并且移动到“非使用饲料”里面
                MaterielsModel feedModel = trueFeedList.get(i);
                feedModel.setCurrentFeedPhase(false);
                trueFeedList.remove(feedModel);
                // The moved item goes to the top of the unmarked list but keeps its place in
                // allFeedList, so the next filterFarmers call puts it back in list order and can
                // drop it past the 80 cap.
                falseFeedList.add(0,feedModel);
                // Headers are shown only while the marked list is non-empty.
                if (trueFeedList.size() == 0) {
                    txtTrue.setVisibility(View.GONE);
                    txtFalse.setVisibility(View.GONE);
                } else {
                    txtTrue.setVisibility(View.VISIBLE);
                    txtFalse.setVisibility(View.VISIBLE);
                }
                trueAdapter.notifyDataSetChanged();
                falseAdapter.notifyDataSetChanged();
                Tools.setListViewHeight(MaterielsSearchActivity.this, listFalseFeed);
                Tools.setListViewHeight(MaterielsSearchActivity.this, listTrueFeed);
                // Scrolling to the top brings index 0, where the moved item now sits, into view.
                scrollView.scrollTo(0,0);
            }
        });
        listFalseFeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MaterielsModel feedModel = falseFeedList.get(i);
                feedModel.setCurrentFeedPhase(true);
                falseFeedList.remove(feedModel);
                trueFeedList.add(0,feedModel);
                // The marked list now holds at least this item, so both headers are shown without
                // a size check.
                txtTrue.setVisibility(View.VISIBLE);
                txtFalse.setVisibility(View.VISIBLE);

                falseAdapter.notifyDataSetChanged();
                trueAdapter.notifyDataSetChanged();
                Tools.setListViewHeight(MaterielsSearchActivity.this, listFalseFeed);
                Tools.setListViewHeight(MaterielsSearchActivity.this, listTrueFeed);
                scrollView.scrollTo(0,0);
            }
        });
        listSearchFeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the flag, then rebuilds both main lists with the current term. The
                // results list is not refiltered, only redrawn, because the value returned at the
                // rebuild is discarded.
                MaterielsModel feedModel = searchFeedList.get(i);

                if (feedModel.getCurrentFeedPhase()) {
                    feedModel.setCurrentFeedPhase(false);
                }else {
                    feedModel.setCurrentFeedPhase(true);
                }
                filterFarmers(editSearch,allFeedList);
                searchAdapter.notifyDataSetChanged();
            }
        });
        etFeedSearchName.setOnEditChangeToQuery(new AutoEndEditText2.OnEditChangeToQuery() {
            @Override
            public void doQuery(String editSearchName) {
                // Clearing first means the results hold only the matches for this text.
                searchFeedList.clear();
                if (TextUtils.isEmpty(editSearchName)) {
                    listSearchFeed.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    editSearch = editSearchName;
                    // Besides returning the matches, filterFarmers also rebuilds both main lists.
                    searchFeedList.addAll(filterFarmers(editSearch, allFeedList));
                    scrollView.setVisibility(View.GONE);
                    listSearchFeed.setVisibility(View.VISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks allFeedList once. Every marked item goes to trueFeedList, and unmarked items go to
     * falseFeedList until it holds 80. Separately, an item whose name or code contains the term,
     * case-sensitively, joins the returned list, which is also capped at 80. Example: 100 items
     * with 5 marked and the term "A1" give 5 marked, the first 80 of the 95 unmarked in list
     * order, and at most 80 matches drawn from all 100.
     */
    private List<MaterielsModel> filterFarmers(String search, List<MaterielsModel> allFarmerList) {
        List<MaterielsModel> searchFarmerList = new ArrayList<>();

        trueFeedList.clear();
        falseFeedList.clear();
        for (int i = 0; i < allFarmerList.size(); i++) {
            boolean isSelected = allFarmerList.get(i).getCurrentFeedPhase();
            if (isSelected) {
                trueFeedList.add(allFarmerList.get(i));
            } else if (falseFeedList.size() < 80) {
                falseFeedList.add(allFarmerList.get(i));
            }

            // Each item's name and code must be non-null, since contains is called on them
            // directly.
            if ((allFarmerList.get(i).getName().contains(search)
                    || allFarmerList.get(i).getCode().contains(search))
                    && searchFarmerList.size() < 80) {
                searchFarmerList.add(allFarmerList.get(i));
            }
        }
        if (trueFeedList.size() == 0) {
            txtTrue.setVisibility(View.GONE);
            txtFalse.setVisibility(View.GONE);
        } else {
            txtTrue.setVisibility(View.VISIBLE);
            txtFalse.setVisibility(View.VISIBLE);
        }
        trueAdapter.notifyDataSetChanged();
        falseAdapter.notifyDataSetChanged();
        Tools.setListViewHeight(this, listFalseFeed);
        Tools.setListViewHeight(this, listTrueFeed);
        scrollView.scrollTo(0,0);
        return searchFarmerList;
    }

    private void initToolbar(String title) {
        mToolbar.setTitle(title);
        mToolbar.setTitleTextColor(Color.WHITE); //设置标题颜色
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回键

    }

    @Override
    public void onBackPressed() {
        // The cast holds because in this branch allFeedList came from getParcelableArrayList. In
        // the other branch no data is returned, and the caller sees the flag changes through the
        // shared objects.
        if ("添加饲料".equals(title)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("allMaterielsList", (ArrayList<? extends Parcelable>) allFeedList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);

        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            if ("添加饲料".equals(title)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("allMaterielsList", (ArrayList<? extends Parcelable>) allFeedList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }

        return true;
    }

    /**
     * Orders items by code using String.compareTo, which is lexicographic, so "A10" sorts before
     * "A9".
     */
    class SortByCode implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MaterielsModel s1 = (MaterielsModel) o1;
            MaterielsModel s2 = (MaterielsModel) o2;
            return s1.getCode().compareTo(s2.getCode());
        }
    }
}

/*
 * Lets the user pick a farmer, either by name search or from raising and empty-pen tabs, and then
 * acts on the pick according to the mode passed in the Intent. onCreate reads the mode and either
 * takes the farmer list from the Intent or asks the presenter to load it; both paths end in
 * initData. initData merges the list into farmers, builds the search adapter over farmerList, and
 * builds the two-page ViewPager. Later, the text watcher refilters farmerList in place. Every row
 * click, from the search results or from a tab page, goes through startPactActivity.
 */
package com.brireno.pig.manage.biz.myfarmer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.index.farmerInfo.FarmerInfoActivity;
import com.brireno.pig.manage.biz.pact.PactActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FarmerSearchActivity extends AppBaseActivity<IFarmerSearchPresenter> implements IFarmerSearchView {

    private static final String TAG = "FarmerSearchActivity";

    //Intent 参数键
    public static final String INTENT_FARMER = "farmer";
    /**
     * Read in onCreate, and a missing extra falls back to TYPE_GET_FARMER. INTENT_FARMER carries
     * the incoming farmer list and, in outgoing Intents, the single chosen farmer.
     */
    public static final String INTENT_SEARCH_FARMER_TYPE = "type";

    /**
     * TYPE_GET_FARMER     选择养户并返回结果
     * TYPE_NEW_CONTRACT   选择养户后新建合同
     * TYPE_GET_HISTORY    选择养户后查看养户档案
     */
    public static final int REQUEST_NEED_UPDATE_FARMER = 1;
    /**
     * REQUEST_NEED_UPDATE_FARMER is a request code for startActivityForResult, while the TYPE_
     * values are modes, so sharing the value 1 links nothing.
     */
    public static final int TYPE_GET_FARMER = 1;
    public static final int TYPE_NEW_CONTRACT = 2;
    public static final int TYPE_GET_HISTORY = 3;

    @Bind(R.id.mToolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_farmer_search_list)
    ListView mFarmerList;//搜索到的所有的养户

    @Bind(R.id.et_farmer_search_name)
    EditText mSearchName;//输入搜索养户的关键字

    @Bind(R.id.tabs_farmer_search)
    TabLayout mTabTitle;//在养与空栏标签
    @Bind(R.id.vp_view_farmer_search)
    ViewPager mAllFarmer;//在养与空栏分页

    /**
     * Mode that decides what startPactActivity does with the picked farmer. Any value other than
     * the three TYPE_ constants makes a click do nothing.
     */
    private int type = TYPE_GET_FARMER;

    /**
     * Shows farmerList, the search results. It is created in initData, so typing depends on
     * initData having run.
     */
    private FarmerSearchListAdatper adatper;
    /**
     * Merged, deduplicated list built by initData. It feeds both the search filter and the two
     * tabs.
     */
    private List<FarmerInfoExData> farmers = new ArrayList<FarmerInfoExData>(); //所有的养户信息
    /**
     * initData replaces this with a new list and hands that instance to adatper. From then on it
     * is only cleared and refilled, so the adapter always sees the current results.
     */
    private List<FarmerInfoExData> farmerList = new ArrayList<FarmerInfoExData>(); //输入关键字搜索到的养户信息

    @Override
    protected void initView() {
        setContentView(R.layout.activity_farmer_search);

        //初始化标题
        initToolbar();

        //输入关键字时过滤养户
        mSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refills the list the adapter already holds, instead of assigning a new one, so
                // that notifyDataSetChanged picks up the change.
                farmerList.clear();
                farmerList.addAll(filterFarmers(s.toString(),farmers));
                //搜索框为空时隐藏搜索结果
                if (s == null || "".equals(s.toString())) {
                    mFarmerList.setVisibility(View.INVISIBLE);
                    return;
                }
                adatper.notifyDataSetChanged();
                mFarmerList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        //初始化标题
        toolbar.setTitle("搜索养户");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IFarmerSearchPresenter initPresenter() {
        return new FarmerSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A mode of TYPE_GET_HISTORY loads farmers through the presenter, which calls initData
        // when the request succeeds. Every other mode expects the list as a parcelable extra under
        // INTENT_FARMER.
        type = getIntent().getIntExtra(INTENT_SEARCH_FARMER_TYPE, TYPE_GET_FARMER);
        if (type != TYPE_GET_HISTORY) {
            initData(getIntent().<FarmerInfoExData>getParcelableArrayListExtra(INTENT_FARMER));
        } else {
            getPresenter().getFarmerListData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the contract request is passed back to the caller, without data.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_NEED_UPDATE_FARMER) {
            setResult(Activity.RESULT_OK);
        }
        // Runs for every returning result, so coming back from the contract screen always closes
        // the search.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(List<FarmerInfoExData> data) {

        //        筛选掉不需要展示给用户的养户,辅养户追加
        if (data != null) {
            // Merges by uid, so one farmer can appear more than once in data. When a later record
            // for a known uid has status feed or slaughter, its counts are added to the earlier
            // entry's, the earlier entry is dropped, and the later record is kept. When the later
            // record has any other status, it is dropped and the earlier entry stays. Because
            // farmers grows during the loop, duplicates inside the same batch are merged as well.
            for (int i = 0; i < data.size(); i++) {
                boolean needRemoved = false;
                for (int j = 0; j < farmers.size(); j++) {
                    if (farmers.get(j).getUid().equals(data.get(i).getUid())) {
                        //判断两条数据是否必须保留
                        if ("feed".equals(data.get(i).getContractStatus()) || "slaughter".equals(data.get(i).getContractStatus())) {
                            // Example: if the kept entry has 10 herds and the raising duplicate
                            // has 5, both passed through Tools.intIsNull, the surviving record
                            // shows 15. Deaths and seedlings are summed the same way.
                            Integer pigHerds = Tools.intIsNull(data.get(i).getPigHerds()) + Tools.intIsNull(farmers.get(j).getPigHerds());
                            Integer pigDeathNo = Tools.intIsNull(data.get(i).getPigDeathNo()) + Tools.intIsNull(farmers.get(j)
                                    .getPigDeathNo());
                            Integer pigSeedNo = Tools.intIsNull(data.get(i).getPigSeedNo()) + Tools.intIsNull(farmers.get(j)
                                    .getPigSeedNo());
                            data.get(i).setPigHerds(pigHerds);
                            data.get(i).setPigDeathNo(pigDeathNo);
                            data.get(i).setPigSeedNo(pigSeedNo);
                            //移除掉前面的一条
                            farmers.remove(farmers.get(j));
                        } else {
                            needRemoved = true;
                        }
                        break;
                    }
                }
                if (!needRemoved) {
                    //只添加数据，不添加搜索出的编码
                    data.get(i).setContractCode(null);
                    farmers.add(data.get(i));
                }
            }
        }
        //获取所有的搜索列表
        farmerList = filterFarmers("",farmers);
        adatper = new FarmerSearchListAdatper(FarmerSearchActivity.this, farmerList);
        mFarmerList.setAdapter(adatper);
        mFarmerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the clicked list's own adapter, so a click on a filtered
                // result gives the farmer at that filtered position.
                FarmerInfoExData farmerInfo = (FarmerInfoExData) parent.getAdapter().getItem(position);
                startPactActivity(farmerInfo);
            }
        });

        ArrayList<FarmerInfoExData> farmerListRaising = new ArrayList<FarmerInfoExData>(); //在养养户
        ArrayList<FarmerInfoExData> farmerListEmpty = new ArrayList<FarmerInfoExData>(); //空栏养户
        //在养与空栏分类

        for (int i = 0; i < farmers.size(); i++) {
            // Same test as the merge and the row view: feed or slaughter counts as raising, and
            // every other status, including null, counts as an empty pen.
            if ("feed".equals(farmers.get(i).getContractStatus()) || "slaughter".equals(farmers.get(i).getContractStatus())) {
                farmerListRaising.add(farmers.get(i));
            } else {
                farmerListEmpty.add(farmers.get(i));
            }
        }

        //组装在养与空栏
        ArrayList<ArrayList<FarmerInfoExData>> cloneFarmers = new ArrayList<ArrayList<FarmerInfoExData>>();
        // Order sets page order. Index 0 must be raising and index 1 empty, to match
        // FarmerPageAdapter.getPageTitle.
        cloneFarmers.add(farmerListRaising);
        cloneFarmers.add(farmerListEmpty);
        //创建在养和空栏Adapter
        FarmerPageAdapter pageAdapter = new FarmerPageAdapter(FarmerSearchActivity.this, cloneFarmers);
        //单击选择操作
        pageAdapter.setOnItemClickLitener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FarmerInfoExData farmerInfo = (FarmerInfoExData) parent.getAdapter().getItem(position);
                startPactActivity(farmerInfo);
            }
        });
        //绑定在养与空栏Adapter
        mAllFarmer.setAdapter(pageAdapter);

        //关联tabLayout与viewPage的显示
        mTabTitle.setupWithViewPager(mAllFarmer);

    }

    /**
     * In TYPE_NEW_CONTRACT mode, the checks run in order: blacklist, empty name, name length,
     * empty mobile. The first check that fails shows a message and stops, and contract creation
     * opens only if all pass. TYPE_GET_FARMER returns the farmer to the caller. TYPE_GET_HISTORY
     * opens the farmer's record and leaves this screen open.
     */
    private void startPactActivity(FarmerInfoExData farmerInfo) {
        if (type == TYPE_NEW_CONTRACT) {
            /** 1.判断，如果是黑名单养户，则禁止操作 */
            if (farmerInfo.isBlacklistForbidFlag()) {
                showMsg("黑名单养户禁止录入合同");
                return;
            }

            /** 2.判断，如果用户没有姓名，则先让用户完善个人信息 */
            if (TextUtils.isEmpty(farmerInfo.getName())) {
                showMsg("养户姓名为空,请先在养户档案中修改后新建合同");
                return;
            }

            /** 3.判断，姓名按GBK编码不超过36个字节 */
            try {
                // GBK uses one byte for ASCII and two for a common Chinese character, so a name of
                // 18 Chinese characters (36 bytes) passes and a name of 19 (38 bytes) is rejected.
                int j = farmerInfo.getName().getBytes("GBK").length;
                if (j > 36) {
                    showMsg("养户姓名超长,请先在养户档案中修改后新建合同");
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                // If GBK is unavailable, only the length check is skipped, and the mobile check
                // still runs.
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(farmerInfo.getMobile())) {
                showMsg("养户手机号码为空，请先在养户档案中修改后新建合同");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, PactActivity.class);
            intent.putExtra(INTENT_FARMER, farmerInfo);
            // The result comes back through onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_NEED_UPDATE_FARMER);
        } else if (type == TYPE_GET_FARMER) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_FARMER, farmerInfo);
            // The caller receives the chosen farmer as a parcelable under INTENT_FARMER.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type == TYPE_GET_HISTORY) {
            Intent intent = new Intent(this, FarmerInfoActivity.class);
            // The record screen gets only the uid and name, under keys that differ from
            // INTENT_FARMER.
            intent.putExtra("FarmerId", farmerInfo.getUid());
            intent.putExtra("Farmer", farmerInfo.getName());
            startActivity(intent);
        }
    }

    /**
     * Case-sensitive substring match on the name, with a null name treated as empty. An empty s
     * therefore keeps every farmer. A new list is always returned, and the input list is not
     * changed.
     */
    private List<FarmerInfoExData> filterFarmers(String s,List<FarmerInfoExData> farmers) {
        List<FarmerInfoExData> farmer=new ArrayList<>();

        for (int i = 0; i < farmers.size(); i++) {
            if((farmers.get(i).getName() == null ? "" : farmers.get(i).getName()).contains(s)){
                farmer.add(farmers.get(i));
            }

        }
        return farmer;
    }

    /**
     * Cached row views, stored as the convertView tag so a recycled row skips findViewById.
     */
    public static class FarmerSearchItemViewHolder {
        public TextView mFarmerName;
        public TextView tv_item_count;
        public TextView tv_item_death;
        public TextView tv_item_survival;
        public TextView tv_item_intoPig;
        View viewLine;
    }

    /**
     * Row adapter used both for the search results and for each tab page. It reads the given list
     * directly, so changes made to that list show up after notifyDataSetChanged.
     */
    public static class FarmerSearchListAdatper extends BaseAdapter {

        private Context context;
        private List<FarmerInfoExData> data = new ArrayList<FarmerInfoExData>();

        private LinearLayout.LayoutParams params1;
        private LinearLayout.LayoutParams params2;

        public FarmerSearchListAdatper(Context context, List<FarmerInfoExData> data) {
            this.context = context;
            this.data = data;

            // Divider for the last row, full width and 1px high.
            this.params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, 1);
            this.params1.setMargins(0, 0, 0, 0);

            this.params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, 1);
            // Divider for every other row, inset 60dp from the left.
            this.params2.setMargins(Tools.dip2px(context, 60), 0, 0, 0);

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id. Click handlers read the farmer through getItem and
            // ignore this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(context);

            FarmerSearchItemViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_farmer_search_list, parent, false);
                viewHolder = new FarmerSearchItemViewHolder();
                viewHolder.mFarmerName = (TextView) convertView.findViewById(R.id.tv_item_name);
                viewHolder.tv_item_count = (TextView) convertView.findViewById(R.id.tv_item_count);
                viewHolder.tv_item_death = (TextView) convertView.findViewById(R.id.tv_item_death);
                viewHolder.tv_item_intoPig = (TextView) convertView.findViewById(R.id.tv_item_intoPig);
                viewHolder.tv_item_survival = (TextView) convertView.findViewById(R.id.tv_item_survival);
                viewHolder.viewLine = convertView.findViewById(R.id.viewLine);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FarmerSearchItemViewHolder) convertView.getTag();
            }

            viewHolder.mFarmerName.setText(data.get(position).getName());
            // Rows that are not raising hide all four count fields. A recycled row may have them
            // hidden, so the else branch shows them again.
            if (!"feed".equals(data.get(position).getContractStatus()) && !"slaughter".equals(data.get(position).getContractStatus())) {
                viewHolder.tv_item_count.setVisibility(View.GONE);
                viewHolder.tv_item_survival.setVisibility(View.GONE);
                viewHolder.tv_item_intoPig.setVisibility(View.GONE);
                viewHolder.tv_item_death.setVisibility(View.GONE);
            } else {
                //复用的条目可能已被隐藏，这里重新显示
                viewHolder.tv_item_count.setVisibility(View.VISIBLE);
                viewHolder.tv_item_survival.setVisibility(View.VISIBLE);
                viewHolder.tv_item_intoPig.setVisibility(View.VISIBLE);
                viewHolder.tv_item_death.setVisibility(View.VISIBLE);
                viewHolder.tv_item_count.setText("存栏"+data.get(position).getPigHerds() + "头");

                try {
                    // Survival rate is 100 × (1 − deaths / seedlings), formatted with
                    // Tools.cutNouseZero. For example, 200 seedlings and 10 deaths give 95%.
                    double seeds = data.get(position).getPigSeedNo();
                    double death = data.get(position).getPigDeathNo();

                    viewHolder.tv_item_survival.setText("成活率" + Tools.cutNouseZero((100 * (1 -
                            death / seeds))) + "%");
                    viewHolder.tv_item_intoPig.setText("进苗" + (int) seeds + "头");
                    viewHolder.tv_item_death.setText("死淘"+ (int) death + "头");
                } catch (Exception e) {
                    viewHolder.tv_item_survival.setText("");
                    viewHolder.tv_item_intoPig.setText("");
                    viewHolder.tv_item_death.setText("");
                }

            }
            // Only the last row gets the full-width divider, and every recycled row has its
            // divider reset here.
            if (position == getCount() - 1) {
                viewHolder.viewLine.setLayoutParams(params1);
            } else {
                viewHolder.viewLine.setLayoutParams(params2);
            }

            return convertView;
        }
    }

    /**
     * Two-page pager whose pages are list views built from the raising and empty-pen lists. Page
     * count follows the outer list's size.
     */
    public static class FarmerPageAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<ArrayList<FarmerInfoExData>> data = new ArrayList<ArrayList<FarmerInfoExData>>();

        private AdapterView.OnItemClickListener onItemClickLitener = null;

        public FarmerPageAdapter(Context context, ArrayList<ArrayList<FarmerInfoExData>> data) {
            this.context = context;
            // A null argument keeps the empty default list, which gives zero pages.
            if (data != null) {
                this.data = data;
            }
        }

        public AdapterView.OnItemClickListener getOnItemClickLitener() {
            return onItemClickLitener;
        }

        public void setOnItemClickLitener(AdapterView.OnItemClickListener onItemClickLitener) {
            this.onItemClickLitener = onItemClickLitener;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity
            // comparison is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page gets a new list adapter over the same inner list, so a page
            // rebuilt after destruction shows the same farmers.
            View view = LayoutInflater.from(context).inflate(R.layout.page_farmer_search, container, false);
            ListView listView = (ListView) view.findViewById(R.id.lv_farmer_seach_page_list);
            FarmerSearchListAdatper adatper = new FarmerSearchListAdatper(context, data.get(position));
            listView.setAdapter(adatper);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener is read at click time, so one set after the pages exist still
                    // receives clicks. With no listener set, clicks are ignored.
                    if (onItemClickLitener != null) {
                        onItemClickLitener.onItemClick(parent,view,position,id);
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the order built in initData. Any position other than 0 or 1 gets an
            // empty title.
            switch (position) {
                case 0:
                    return "在养养户";
                case 1:
                    return "空栏养户";
            }
            return "";
        }

    }

}

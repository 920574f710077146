/*
 * Records one sale event for a farmer's pig batch, both for new entries and for editing an
 * existing one when a list of earlier sales is passed in. newInstance packs the farmer, contract,
 * batch, edit data, preferred batch id and intake date into arguments, and onCreate reads them
 * back. onActivityCreated then builds one SaveEventSalesDto whose detail rows (one per pig grade)
 * are shared with SellPigRecyclerAdapter. It also fills those rows in edit mode and asks the
 * presenter for batches and sale types, which come back through setSpinnerData and setSellType.
 * commit validates the rows, computes the totals and sends the DTO to the presenter. The fragment
 * then waits for showMsg, which closes the host, or setError, which allows another submit.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SellPigRecyclerAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListItemModel;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSaleDetailsModel;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesModel;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SellFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SellFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 出栏界面
 */
public class SellFragment extends AppBaseFragment<ISellPresenter> implements ISellView {

    /**
     * Request code for the customer picker, matched in onActivityResult; the image selector and
     * gallery use the literal codes 100 and 101.
     */
    public static final int INTENT_SELL_CLIENT = 777;
    private OnFragmentInteractionListener mListener;
    private Context mContext;

    /**
     * Argument keys shared by newInstance and onCreate; a key changed in one place but not the
     * other makes the value read back as null.
     */
    private static final String INTENT_SELL_INFODATA = "EventSalesListModel";
    private static final String INTENT_PARAM_CONTRACT = "ContractId";
    private static final String INEENT_SELL_BATCH = "PorkerBatchProfilesModel";
    private static final String PARAMER4 = "PARAMER4";

    Spinner spinner_sell_batch;

    /**
     * Guards against double submission: commit sets it to false before calling the presenter, and
     * only setError sets it back to true, so after a failed save the user can submit again.
     */
    boolean submit = true;
    @Bind(R.id.tv_sell_date)
    TextView tv_sell_date;

    /**
     * Intake date from the arguments; setTime uses it as the earliest sale date the picker will
     * accept.
     */
    private Date intoPigDate;

    private FarmerInfoExData farmer;
    private ContractsModel contract;

    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    @Bind(R.id.spinner_sell_pigtype)
    Spinner spinner_sell_pigtype;

    @Bind(R.id.tv_sell_pigsum)
    TextView tv_sell_pigsum;

    @Bind(R.id.tv_sell_weigthsum)
    TextView tv_sell_weigthsum;

    @Bind(R.id.tv_sell_avgweigth)
    TextView tv_sell_avgweigth;

    @Bind(R.id.tv_sell_pricesum)
    TextView tv_sell_pricesum;

    @Bind(R.id.recycler_sell)
    RecyclerView recycler_sell;
    private SellPigRecyclerAdapter sellPigRecyclerAdapter;
    /**
     * Single request object for the whole screen: its detail list is handed to the adapter, which
     * writes the user's input into it, and commit replaces this reference with the object the
     * adapter returns.
     */
    private SaveEventSalesDto sellPigRequest;

    List<PorkerBatchProfilesModel> batchProfilesModels;
    private PorkerBatchProfilesModel batchInfoList;

    List<DataDefineData> pigType;

    private List<DataDefineData> sellPigType;

    private ArrayAdapter sellAdapter;

    @Bind(R.id.addphoto)
    AddPhotoView mphoto;

    @Bind(R.id.relative_spinner)
    RelativeLayout relative_spinner;
    @Bind(R.id.include_sell_spinner)
    View includeSellSpinner;

    /**
     * Non-null only when editing an existing sale; position selects which entry of this list is
     * being edited.
     */
    private List<EventSalesListModel> eventSalesListModels;

    /**
     * Batch id that setSpinnerData moves to the top of the batch list so it becomes the spinner's
     * default selection.
     */
    private String intentBatchId;

    private int position;

    @Bind(R.id.tv_client)
    TextView tv_client;


    private String sellClientId;
    private String sellClientName;

    @OnClick(R.id.tv_client)
    public void skipClient() {
        // The picker returns SELL_CLIENT_ID and SELL_CLIENT_NAME extras, handled under
        // INTENT_SELL_CLIENT in onActivityResult.
        Intent intent = new Intent(mContext, ChoiceFarmActivity.class);
        intent.putExtra("TYPE", "Client");
        startActivityForResult(intent, INTENT_SELL_CLIENT);
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        try {
            // Rejects the "请选择" placeholder that setSellType inserts. If the spinner has no items,
            // getSelectedItem returns null and the exception is handled by the catch below.
            if ("请选择".equals(((DataDefineData) spinner_sell_pigtype.getSelectedItem()).getDdName())) {
                Toast.makeText(mContext, "请选择出栏类型~", Toast.LENGTH_SHORT).show();
                return;
            }
            // Takes the request from the adapter so the checks and totals below see the values the
            // user typed into the rows.
            sellPigRequest = sellPigRecyclerAdapter.getAdapterList();
            if (sellPigRequest.getEventSales().getCustomerId()==null){
                Toast.makeText(mContext, "请选择出栏客户~", Toast.LENGTH_SHORT).show();
                return;
            }
            sellPigRequest.setFileUri(mphoto.getPhotoData());
            Integer sumPig = new Integer(0);
            BigDecimal sumPrice = new BigDecimal(0);
            BigDecimal sumWeigth = new BigDecimal(0);
            //判断空
            int p = 0;
            // p counts rows that are missing quantity, price or weight. The toast fires only once
            // every row has been counted as incomplete, which can happen only on the last pass.
            // Example: with three grades and two rows left blank, p ends at 2, so submission
            // continues. An empty detail list skips this check entirely.
            for (int i = 0; i < sellPigRequest.getEventSaleDetails().size(); i++) {
                if (sellPigRequest.getEventSaleDetails().get(i).getQuantity() == null ||
                        sellPigRequest.getEventSaleDetails().get(i).getPrice() == null ||
                        sellPigRequest.getEventSaleDetails().get(i).getWeight() == null) {
                    p++;
                }
                if (p == sellPigRequest.getEventSaleDetails().size()) {
                    Toast.makeText(mContext, "请至少填写一项信息~", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Drops every row that lacks quantity, weight or total amount, and sums the rest. The
            // i-- after remove makes the loop read the element that shifted into the freed index,
            // so it is not skipped. Each kept row gets the sale date from the text view, or the
            // current time if that text cannot be parsed.
            for (int i = 0; i < sellPigRequest.getEventSaleDetails().size(); i++) {
                Date date = Tools.getStringDate(tv_sell_date.getText().toString());
                sellPigRequest.getEventSaleDetails().get(i).setSaled(date == null ? new Date() : date);
                Integer s = sellPigRequest.getEventSaleDetails().get(i).getQuantity();
                BigDecimal w = sellPigRequest.getEventSaleDetails().get(i).getWeight();
                BigDecimal p1 = sellPigRequest.getEventSaleDetails().get(i).getTotalAmount();
                if (s == null || w == null || p1 == null) {
                    sellPigRequest.getEventSaleDetails().remove(i);
                    i--;
                } else {
                    sumPig = sumPig + s;
                    sumWeigth = sumWeigth.add(w);
                    sumPrice = sumPrice.add(p1);
                }
            }
            // These totals are computed again from the kept rows rather than taken from the
            // on-screen labels, so rows removed above do not count toward them.
            sellPigRequest.getEventSales().setTotalQuantity(sumPig);
            sellPigRequest.getEventSales().setTotalAmount(sumPrice);
            sellPigRequest.getEventSales().setTotalWeight(sumWeigth);
            sellPigRequest.getEventSales().setFillUserId(IAppState.Factory.build().getLoginInfo().getUid());
            sellPigRequest.getEventSales().setFarmerId(farmer.getUid());
            sellPigRequest.getEventSales().setSaleType(((DataDefineData) spinner_sell_pigtype.getSelectedItem()).getUid());
            // The DTO is sent only while submit is true. Clearing the flag first means a second
            // tap before the presenter answers does nothing.
            if (submit) {
                submit = false;
                getPresenter().saveSellPigData(sellPigRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "提交失败，请检查填写信息~", Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick({R.id.tv_sell_date})
    public void setTime(View view) {
        // Shows a date picker capped at today; on confirm the chosen date is written to
        // tv_sell_date as year-month-day.
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        DatePicker datePicker = (DatePicker) view2.findViewById(R.id.date_time);
        datePicker.setMaxDate(new Date().getTime());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, so one is added. No zero padding is applied,
                // so a month index of 2 is written as "3". The yyyy-MM-dd parser below still
                // accepts this.
                String borth = year + "-" + (month + 1) + "-" + day;
                tv_sell_date.setText(borth);
                //选择时间不能小于进仔时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = format.parse(borth);
                    // Date.compareTo returns 1 when the intake date is later than the chosen date.
                    // In that case the label is reset to the intake date, so the sale date can
                    // never come before the intake date.
                    if (intoPigDate.compareTo(date) == 1) {
                        tv_sell_date.setText(Tools.getDateString(intoPigDate));
                        Toast.makeText(mContext, "出栏时间不能小于进苗时间", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setView(view2);
        dialog.show();

    }

    @Override
    public void showMsg(String msg) {
        // Called after the presenter reports a message. It returns the saved batch id to the host
        // activity as RESULT_OK and closes it. The check fails only when the fragment is no longer
        // attached.
        super.showMsg(msg);
        Activity ac= getActivity();
        if (ac instanceof Activity){
            Intent intent=new Intent();
            intent.putExtra("batchId",sellPigRequest.getEventSales().getBatchId());
            ac.setResult(Activity.RESULT_OK,intent);
            ac.finish();
        }
    }

    public SellFragment() {
        // Required empty public constructor
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sell, container, false);
    }

    public void initToolbar() {
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity mActivity = (AppCompatActivity) activity;
            // The title includes the contract's batch code when a contract was supplied; otherwise
            // it is the plain "出栏".
            if (contract != null)
                toolbar.setTitle(contract.getContractBatchCode() + "的出栏");
            else
                toolbar.setTitle("出栏");
            toolbar.setTitleTextColor(Color.WHITE);
            mActivity.setSupportActionBar(toolbar);
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(onMenuItemClick);
        }
    }

    /**
     * The handler reads the item id but returns false, so menu clicks are not consumed here.
     */
    public Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            return false;
        }
    };

    /**
     * @param farmer       养户数据
     * @param contract     合同
     * @param eventSalesListModels        修改时的出栏数据
     * @param batchInfoList 批次
     * @param position     修改数据的下标
     */
    public static SellFragment newInstance(FarmerInfoExData farmer, ContractsModel contract,
                                           ArrayList<EventSalesListModel> eventSalesListModels, PorkerBatchProfilesModel batchInfoList, int position,
                                           String param4,Date intoPigDate) {
        // The intake date is stored with putSerializable because java.util.Date is Serializable,
        // not Parcelable; onCreate casts it back.
        SellFragment fragment = new SellFragment();
        Bundle args = new Bundle();
        args.putParcelable("farmer", farmer);
        args.putParcelable("pactInfo", contract);
        args.putParcelableArrayList(INTENT_SELL_INFODATA, eventSalesListModels);
        args.putParcelable(INEENT_SELL_BATCH, batchInfoList);
        args.putString(PARAMER4, param4);
        args.putInt("position", position);
        args.putSerializable("INTOPIGDATE",intoPigDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            farmer = bundle.getParcelable("farmer");
            contract = bundle.getParcelable("pactInfo");
            eventSalesListModels = bundle.getParcelableArrayList(INTENT_SELL_INFODATA);
            batchInfoList = bundle.getParcelable(INEENT_SELL_BATCH);
            // position defaults to 0 when it is absent, which points at the first entry of
            // eventSalesListModels in edit mode.
            position = bundle.getInt("position", 0);
            intentBatchId = bundle.getString(PARAMER4);
            intoPigDate=(Date)bundle.getSerializable("INTOPIGDATE");
        }
    }

    /**
     * 主要方法
     * *
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The sale date defaults to today; edit mode later overwrites it with the saved sale date.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        tv_sell_date.setText(str);

        initToolbar();
        sellPigType = new ArrayList<>();
        pigType = new ArrayList<>();

        // Builds an empty request with a header model and an empty detail list; the grade rows are
        // added further down before the adapter is created.
        sellPigRequest = new SaveEventSalesDto();
        List<FarmerEventSaleDetailsModel> eventSaleDetails = new ArrayList<>();
        FarmerEventSalesModel farmerEventSalesModel = new FarmerEventSalesModel();
        sellPigRequest.setEventSales(farmerEventSalesModel);
        sellPigRequest.setEventSaleDetails(eventSaleDetails);

        batchProfilesModels = new ArrayList<>();
        // Starts the batch spinner on an empty list; setSpinnerData later installs a new adapter
        // over the filled list.
        spinner_sell_batch.setAdapter(new ArrayAdapter(mContext, R.layout.item_spinner, batchProfilesModels));
        spinner_sell_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // In edit mode the batch id always comes from the edited record, whatever item is
                // selected, and the batch selector is hidden. Otherwise the selected batch's uid
                // becomes the request's batch id.
                batchInfoList = (PorkerBatchProfilesModel) adapterView.getAdapter().getItem(i);
                if (eventSalesListModels != null) {
                    sellPigRequest.getEventSales().setBatchId(eventSalesListModels.get(position).getBatchId());
                    relative_spinner.setVisibility(View.GONE);
                } else {
                    sellPigRequest.getEventSales().setBatchId(batchInfoList.getUid());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sellAdapter = new ArrayAdapter<DataDefineData>(mContext, R.layout.item_spinner_small, sellPigType);
        spinner_sell_pigtype.setAdapter(sellAdapter);
        spinner_sell_pigtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the header sale type in step with the spinner. commit sets it again from
                // the current selection before saving.
                DataDefineData datas = (DataDefineData) spinner_sell_pigtype.getSelectedItem();
                sellPigRequest.getEventSales().setSaleType(datas.getUid());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Adds one detail row per pig grade, keyed by the grade's uid in level. If the grade list
        // is null, a server-error toast is shown and the request has no detail rows.
        pigType = IAppState.Factory.build().getPigType();
        if (pigType != null) {
            for (int i = 0; i < pigType.size(); i++) {
                FarmerEventSaleDetailsModel datas = new FarmerEventSaleDetailsModel();
                datas.setLevel(pigType.get(i).getUid());
                sellPigRequest.getEventSaleDetails().add(datas);
            }
        } else {
            Toast.makeText(mContext, "(服务器内部错误)", Toast.LENGTH_SHORT).show();
        }

        // The adapter receives the same request object, so its edits go straight into
        // sellPigRequest's detail rows.
        sellPigRecyclerAdapter = new SellPigRecyclerAdapter(sellPigRequest, mContext);
            recycler_sell.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_sell.setAdapter(sellPigRecyclerAdapter);
        mphoto.setCallback(new AddPhotoView.Callback() {
            @Override
            public void onAddClick(int maxsize) {
                // Opens the multi-image selector in mode 1, limited to the view's remaining slot
                // count; results arrive under request code 100.
                Intent i = new Intent();
                i.setClass(mContext, MultiImageSelectorActivity.class);
                i.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                i.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxsize);
                startActivityForResult(i, 100);
            }

            @Override
            public void onItemClick(int position) {
                Intent i = new Intent();
                i.setClass(mContext, PhotoGalleryActivity.class);
                // Passes a copy of the current photo paths and the tapped index to the gallery;
                // the list it returns under code 101 replaces the photos.
                ArrayList<String> data = new ArrayList<String>();
                data.addAll(mphoto.getPhotoData());
                i.putStringArrayListExtra("data", data);
                i.putExtra("pos", position);
                startActivityForResult(i, 101);
            }
        });
        if (eventSalesListModels!=null) {
            // Fills the form from the record being edited. A missing sale date falls back to
            // today.
            tv_sell_date.setText(Tools.getDateString(eventSalesListModels.get(position).getSaled()==null?new Date():eventSalesListModels.get(position).getSaled()));
            List<EventSalesListItemModel> mListModel = eventSalesListModels.get(position).getSaleDetail();
            sellPigRequest.getEventSales().setUid(eventSalesListModels.get(position).getUid());
            sellPigRequest.getEventSales().setCustomerId(eventSalesListModels.get(position).getCustomerId());
            // Copies each saved detail onto the grade row with the same level. Saved levels with
            // no matching grade row are ignored, and grades with no saved detail stay empty.
            for (int i = 0; i < mListModel.size(); i++) {
                for (int j = 0; j < sellPigRequest.getEventSaleDetails().size(); j++) {
                    if (mListModel.get(i).getLevel().equals(sellPigRequest.getEventSaleDetails().get(j).getLevel())) {
                        sellPigRequest.getEventSaleDetails().get(j).setPrice(mListModel.get(i).getPrice());
                        sellPigRequest.getEventSaleDetails().get(j).setQuantity(mListModel.get(i).getQuantity());
                        sellPigRequest.getEventSaleDetails().get(j).setWeight(mListModel.get(i).getWeight());
                        sellPigRequest.getEventSaleDetails().get(j).setAvgWeight(mListModel.get(i).getAvgWeight());
                        sellPigRequest.getEventSaleDetails().get(j).setTotalAmount(mListModel.get(i).getTotalAmount());
                    }
                }
            }
            // The summary labels show the saved totals as they are. The listener below recomputes
            // them only after the adapter reports a change.
            tv_sell_pigsum.setText(eventSalesListModels.get(position).getTotalQuantity().toString());
            if (TextUtils.isEmpty(eventSalesListModels.get(position).getCustomerName())){
                tv_client.setText("选择客户");
            }else {
                tv_client.setText(eventSalesListModels.get(position).getCustomerName());
            }
            tv_sell_avgweigth.setText(eventSalesListModels.get(position).getAvgWeight().toString());
            tv_sell_pricesum.setText(eventSalesListModels.get(position).getTotalAmount().toString());
            tv_sell_weigthsum.setText(eventSalesListModels.get(position).getTotalWeight().toString());
            mphoto.setPhotoData(eventSalesListModels.get(position).getFiles());
            sellPigRecyclerAdapter.notifyDataSetChanged();
        }

        // The adapter calls these methods to refresh the summary labels as the user edits rows;
        // each one sums directly from the row list it is given.
        sellPigRecyclerAdapter.setaddEditTextSumListener(new SellPigRecyclerAdapter.addEditTextSumListener() {
            @Override
            public void setUIData(List<FarmerEventSaleDetailsModel> b) {
                // Counts only positive quantities, so null or zero rows add nothing to the pig
                // total.
                int sumPig = 0;
                for (int i = 0; i < b.size(); i++) {
                    Integer sum = b.get(i).getQuantity();
                    if (sum != null && sum > 0) {
                        sumPig += sum;
                    }
                }
                tv_sell_pigsum.setText(Integer.toString(sumPig));
            }

            @Override
            public void setSumPrice(List<FarmerEventSaleDetailsModel> b) {
                // Sums row totals, rounds half-up to two places and formats them without grouping
                // separators. Example: 1000.125 plus 234.375 gives 1234.50, shown as "1234.5元"
                // because NumberFormat drops trailing zeros.
                BigDecimal sumPrice = new BigDecimal(0);
                for (int i = 0; i < b.size(); i++) {
                    BigDecimal s = b.get(i).getTotalAmount();
                    if (s != null) {
                        sumPrice = sumPrice.add(s);
                    }
                }
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                tv_sell_pricesum.setText(nf.format(sumPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "元");
            }

            @Override
            public void setWeight(List<FarmerEventSaleDetailsModel> b) {
                BigDecimal sumWeigth = new BigDecimal(0);
                BigDecimal Weigth = new BigDecimal(0);
                for (int i = 0; i < b.size(); i++) {
                    BigDecimal s = b.get(i).getWeight();
                    // Rows with null or zero weight are skipped. A null or zero quantity gives a
                    // per-row average of zero, which avoids dividing by zero.
                    if (s != null && s.floatValue() != 0) {
                        Integer q = b.get(i).getQuantity();
                        BigDecimal w=(q == null || q == 0) ? BigDecimal.ZERO : s.divide(new BigDecimal(q),2,BigDecimal.ROUND_HALF_UP);
                        sumWeigth = sumWeigth.add(s);
                        Weigth=Weigth.add(w);
                    }
                }
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                tv_sell_weigthsum.setText("" + nf.format(sumWeigth.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                // The average weight uses the pig count already shown in tv_sell_pigsum, so it
                // depends on setUIData having written a plain integer there. Example: a total
                // weight of 200 over 2 pigs shows "100.00", and a count of 0 shows "0".
                BigDecimal pigSum = new BigDecimal(tv_sell_pigsum.getText().toString());
                tv_sell_avgweigth.setText(pigSum.signum() == 0 ? "0" : sumWeigth.divide(pigSum,2,BigDecimal.ROUND_HALF_UP).toString());
            }
        });
        //获取合同下批次
        if (contract != null) {
            QueryBatchsRequest request = new QueryBatchsRequest();
            request.setContractID(contract.getUid());
            getPresenter().loadPactListData(request);
        }
        /*获取出栏类型*/
        OrganizeModel organizeModel = IAppState.Factory.build().getLoginInfo().getOrganize(mContext);
        FuncDefineRequest request = new FuncDefineRequest();
        request.setFuncKind("3");
        request.setSourceCode("crop_type");
        request.setOrgId(organizeModel.getUid());
        getPresenter().loadSellTypeData(request);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The batch spinner is not bound by annotation because it sits inside the included layout.
        // It is looked up here, after the base class returns, and this relies on
        // includeSellSpinner already being bound by then.
        spinner_sell_batch = (Spinner) includeSellSpinner.findViewById(R.id.sp_common_spinner);
        return view;
    }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> spinnerData) {
        // New batches are appended to the list. When no batches arrive, a single placeholder with
        // only a batch code is added so that the spinner shows "请选择批次号".
        if (spinnerData != null && spinnerData.size() > 0) {
            batchProfilesModels.addAll(spinnerData);

            if (!TextUtils.isEmpty(intentBatchId)){
                // Moves the batch whose uid matches intentBatchId to index 0, because a spinner
                // selects its first item by default.
                for (int i = 0; i < batchProfilesModels.size(); i++) {
                    if (intentBatchId.equals(batchProfilesModels.get(i).getUid())){
                        PorkerBatchProfilesModel bi=batchProfilesModels.get(i);
                        batchProfilesModels.remove(i);
                        batchProfilesModels.add(0,bi);
                    }
                }
            }

        } else {
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次号");
           batchProfilesModels.add(model);
        }
        // A new adapter is installed rather than notifying the old one, which resets the selection
        // to the first item.
        spinner_sell_batch.setAdapter(new ArrayAdapter(mContext, R.layout.item_spinner, batchProfilesModels));
    }

    @Override
    public void setSellType(DataDefineSourceData rex) {
        // The "请选择" placeholder is added only when there is more than one sale type, so a single
        // type is selected directly and commit's placeholder check never blocks it.
        this.sellPigType.clear();
        if (rex.getDataDefineList().size() > 1) {
            DataDefineData da = new DataDefineData();
            da.setDdName("请选择");
            sellPigType.add(da);
        }
        this.sellPigType.addAll(rex.getDataDefineList());
        sellAdapter.notifyDataSetChanged();
        //若是更改数据，则狸猫换太子
        if (eventSalesListModels != null) {
            for (int i = 0; i < eventSalesListModels.size(); i++) {
                for (int j = 0; j < sellPigType.size(); j++) {
                    if (sellPigType.get(j).getDdName().equals(eventSalesListModels.get(position).getSaleType())) {
                        spinner_sell_pigtype.setSelection(j, true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setError() {
        // Called when saving fails, so commit may send the request again.
        submit = true;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards to the host, which onAttach requires to implement the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * 相机
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled; a cancelled picker leaves the photos and the
        // customer unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                //获取选择器返回的数据
                ArrayList<String> result = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                ArrayList<String> photos = new ArrayList<String>();
                for (String filePath : result) {
                    //遍历图片地址
                    photos.add(filePath);

                }
                mphoto.addPhotoData(photos);//添加图片数据，包含已拍的照片
            } else if (requestCode == 101) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(result);
            } else if (requestCode == INTENT_SELL_CLIENT) {
                sellClientId = data.getStringExtra("SELL_CLIENT_ID");
                sellClientName = data.getStringExtra("SELL_CLIENT_NAME");
                tv_client.setText(sellClientName);
                // Storing the customer id on the request is what lets commit pass its customer
                // check.
                sellPigRequest.getEventSales().setCustomerId(sellClientId);

            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host activity that does not implement OnFragmentInteractionListener makes attachment
        // fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the context and listener so a detached fragment does not keep a reference to its
        // activity; the callbacks above use mContext and assume the fragment is attached.
        mContext = null;
        mListener = null;
    }

    @Override
    protected SellPresenter initPresenter() {
        // Supplies the presenter that getPresenter returns for loading batches and sale types and
        // for saving the sale.
        return new SellPresenter();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

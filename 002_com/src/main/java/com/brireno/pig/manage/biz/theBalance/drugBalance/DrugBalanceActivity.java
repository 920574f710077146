/*
 * Lets the user move leftover drug stock from one of a farmer's batches to another of that
 * farmer's batches. onCreate reads the source batch list, the starting index and the contract from
 * the intent, then asks the presenter for the farmer's target batches. Choosing a source batch in
 * sp_pch calls loadBalanceInfo, and the result comes back through setDrugInfos, which builds an
 * MBalanceInfoDto and the list adapter. doCommit checks the entered quantities, stamps the target
 * batch and the date into that same dto, and sends it once. The submit flag stays off until
 * setError turns it back on; on success, showUploadMsg closes the screen.
 */
package com.brireno.pig.manage.biz.theBalance.drugBalance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.BalancesDrugAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTransferDetail;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DrugBalanceActivity extends AppBaseActivity<IDrugBalancePresenter> implements IDrugBalanceView {

  private static final String TAG = "DrugBalanceActivity";
  public static final int CHOICE_FARM_RESULT = 0X0001;
  @Bind(R.id.listView) ListView listView;
  @Bind(R.id.sp_pch) Spinner sp_pch;
  @Bind(R.id.spinner_batch) Spinner spinner_batch;
  private ArrayAdapter<PorkerBatchProfilesExModel> spinnerAdapter;
  @Bind(R.id.txt_doDate) TextView txt_doDate;
  @Bind(R.id.mToolbar) Toolbar mToolbar;
  private BalancesDrugAdapter adapter;
  /**
   * Date in yyyy-MM-dd form. initData sets it to today and setTime replaces it. It is copied into
   * the dto when the dto is built and again at commit, so a date picked after loading still takes
   * effect.
   */
  private String selectDate;
  /**
   * spPosition indexes batchsesList (the source batch). mbPosition indexes mbBatchsesList (the
   * target batch) and is updated only by spinner_batch's listener.
   */
  private int spPosition, mbPosition = 0;
  private ContractsModel contractsModel;
  private ArrayList<BatchsWithStocktakingInfo> batchsesList=new ArrayList<>();
  private ArrayList<PorkerBatchProfilesExModel> mbBatchsesList=new ArrayList<>();
  /**
   * Guards against sending twice. doCommit clears it before saving, and only setError sets it
   * again.
   */
  boolean submit = true;

  /**
   * Bound to txt_info; hides the tapped view.
   */
  public void onTextInfo(View view) {
    view.setVisibility(View.GONE);
  }

  /**
   * Rows whose quantity is null or zero are counted in i. Any other row must not exceed the stock
   * shown for the same index in the adapter. For example, with three rows holding null, 0 and 5, i
   * is 2, which is not equal to 3, so the save goes ahead. With an empty row list, i and size are
   * both 0, so the "fill in at least one" message is shown.
   */
  public void doCommit() {
    if (adapter!=null) {
      MBalanceInfoDto dto = adapter.getmBalanceInfoDto();
      dto.setTransfered(selectDate);
      int i = 0;
      // Relies on the dto rows and adapter.getData() sharing indexes; setDrugInfos builds both
      // from the same materielsModelList.
      for (int j = 0; j < dto.getModelList().size(); j++) {
        if (dto.getModelList().get(j).getQuantity() != null
            && dto.getModelList().get(j).getQuantity() != 0f) {
          if (dto.getModelList().get(j).getQuantity() > Tools.bigIsNull(adapter.getData().get(j).getQuantity()).doubleValue()) {
            showMsg("调拨数量不能大于库存量...");
            return;
          }
        } else {
          i++;
        }
        // Checked inside the loop, so with no target batches the commit stops on the first row,
        // before any row gets an import batch.
        if (mbBatchsesList.size()<=0) {
          showMsg("没有查询到可调拨的目标批次...");
          return;
        }
        // Every row, including the ones left empty, gets the same target batch uid.
        dto.getModelList().get(j).setImportBatchId(mbBatchsesList.get(mbPosition).getUid());
      }
      if (i == dto.getModelList().size()) {
        showMsg("请至少填写一个调拨数量...");
        return;
      }
      if (submit) {
        submit = false;
        getPresenter().saveBalanceInfo(dto);
      }
    }
  }

  @Override
  public void showUploadMsg(String message) {
    // setUpdate(true) runs before closed() so the flag is set before the screen goes away.
    setUpdate(true);
    showMsg(message);
    closed();
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_drug_balance);
  }

  private void initToolbar() {
    if (contractsModel != null) {
      mToolbar.setTitle(String.format("%1$s的剩余药品处理",contractsModel.getContractBatchCode()));
    }
    mToolbar.setTitleTextColor(Color.WHITE);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  /**
   * Bound to txt_doDate. DatePicker months and GregorianCalendar months both count from 0, so
   * month index 2 formats as "-03-". Only the positive button updates selectDate; dismissing the
   * dialog keeps the previous date.
   */
  public void setTime(View view) {
    View timeView = LayoutInflater.from(getContext()).inflate(R.layout.data_time, null);
    final DatePicker datePicker = (DatePicker) timeView.findViewById(R.id.date_time);
    // Because of this limit, no future date can be chosen.
    datePicker.setMaxDate(System.currentTimeMillis());//设置最大时间为当前时间
    datePicker.setCalendarViewShown(false);//隐藏日历控件
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), -2);
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        int year = datePicker.getYear();
        int mouth = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar calender = new GregorianCalendar(year, mouth, day);
        selectDate = simpleDateFormat.format(calender.getTime());
        txt_doDate.setText(selectDate);
      }
    });
    AlertDialog dialog = builder.create();//创建AlertDialog对象
    dialog.setView(timeView);//设置显示视图
    dialog.show();//显示对话框
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starting source index; it defaults to 0 when the extra is absent.
    spPosition = getIntent().getIntExtra("spPositon", 0);
    if (getIntent().getParcelableArrayListExtra("batchsesList")!=null) {
      ArrayList<BatchsWithStocktakingInfo> tr= getIntent().getParcelableArrayListExtra("batchsesList");
      batchsesList.addAll(tr);
    }
    // The target batch request is sent only when a contract is present. Without one,
    // mbBatchsesList stays empty and doCommit always stops with the no-target message.
    contractsModel = getIntent().getParcelableExtra("pactInfo");
    if (contractsModel != null){
      BaseRequest baseRequest =new BaseRequest();
      baseRequest.setFarmerId(contractsModel.getFarmerId());
      getPresenter().getFarmerIdByBatchListRequest(baseRequest);
    }
    // initToolbar needs contractsModel for the title, and initData needs batchsesList filled, so
    // both run after the intent is read.
    initToolbar();
    initData();
  }

  private void initData() {
    // Batches with an empty code are left out of the spinner labels.
    List<String> pcThData = new ArrayList<>();
    for (int i = 0; i < batchsesList.size(); i++) {
      if (!TextUtils.isEmpty(batchsesList.get(i).getBatchCode())) {
        pcThData.add(batchsesList.get(i).getBatchCode());
      }
    }
    ArrayAdapter<String> pcThAdapter =
        new ArrayAdapter<>(getContext(), R.layout.item_spinner_test, pcThData);
    // The listener is set before setAdapter and setSelection, so the initial selection also fires
    // onItemSelected and loads the drugs of the starting batch.
    sp_pch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spPosition = position;
        initBalanceInfos();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    sp_pch.setAdapter(pcThAdapter);
    sp_pch.setSelection(spPosition);

    spinner_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mbPosition = position;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    selectDate = simpleDateFormat.format(new Date());
    txt_doDate.setText(selectDate);
    // The empty view is shown until setDrugInfos supplies an adapter with rows.
    listView.setEmptyView(new EmptyView(getContext()).contentView);
  }

  /**
   * The request carries the uid of the batch at the spinner's current position.
   */
  private void initBalanceInfos() {
    if (null!=batchsesList&& null!=batchsesList.get(spPosition)) {
      BaseRequest request = new BaseRequest();
      request.setBatchId(batchsesList.get(sp_pch.getSelectedItemPosition()).getUid());
      getPresenter().loadBalanceInfo(request);
    }else {
      showMsg("批次数据异常.");
    }
  }

  @Override
  public void setDrugInfos(List<MaterielsModel> materielsModelList) {
    // A null list is ignored, and the previous adapter stays in place.
    if (materielsModelList != null) {
      MBalanceInfoDto mBalanceInfoDto = new MBalanceInfoDto();
      List<MTransferDetail> list = new ArrayList<>();
      for (int i = 0; i < materielsModelList.size(); i++) {
        MaterielsModel materielsModel = materielsModelList.get(i);
        // Each material becomes one detail of type "transfer", aimed at the contract's farmer. Its
        // stock goes into plannedQuantity, and its quantity, secondary quantity and price pass
        // through Tools.bigIsNull before conversion.
        MTransferDetail mTransferDetail = new MTransferDetail();
        mTransferDetail.setQuantityUnit(materielsModel.getUnit());
        mTransferDetail.setPlannedQuantity(Tools.bigIsNull(materielsModel.getQuantity()).doubleValue());
        mTransferDetail.setSecondaryQuantityUnit(String.valueOf(materielsModel.getSecondaryUnit()));
        mTransferDetail.setType("transfer");
        if (contractsModel != null) {
          mTransferDetail.setImportFarmerId(contractsModel.getFarmerId());
        }
        mTransferDetail.setMaterielId(materielsModel.getUid());
        mTransferDetail.setQuantity(Tools.bigIsNull(materielsModel.getQuantity()).doubleValue());
        mTransferDetail.setSecondaryQuantity(Tools.bigIsNull(materielsModel.getSecondaryQuantity()).doubleValue());
        mTransferDetail.setPrice(Tools.bigIsNull(materielsModel.getPrice()).doubleValue());
        list.add(mTransferDetail);
      }
      LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
      // The header fields are filled only when both the login info and the contract exist.
      // Otherwise a message is shown, but the adapter is still built around the partly filled dto.
      if (loginInfo != null && contractsModel != null) {
        mBalanceInfoDto.setTenantId(loginInfo.getTenantId());
        mBalanceInfoDto.setFarmerId(contractsModel.getFarmerId());
        mBalanceInfoDto.setBatchId(batchsesList.get(spPosition).getUid());
        mBalanceInfoDto.setFillUserId(loginInfo.getUid());
        mBalanceInfoDto.setTransfered(selectDate);
        mBalanceInfoDto.setModelList(list);
        MobclickAgent.onEvent(this, "excessStock");
      } else {
        showMsg("登录信息异常,请重新登录.");
      }

      // The adapter keeps the dto, and doCommit reads it back through getmBalanceInfoDto.
      adapter = new BalancesDrugAdapter(this, materielsModelList, mBalanceInfoDto);
      listView.setAdapter(adapter);
      Tools.setListViewHeight(this, listView);
    }
  }

  @Override
  public void setSpinnerData(List<PorkerBatchProfilesExModel> list) {
    mbBatchsesList.clear();
    if (list!=null&&list.size()>0) {
      for (PorkerBatchProfilesExModel model:list) {
        if (model.getBatchCode()!=null&&!model.getBatchCode().endsWith("新批次")) {
          mbBatchsesList.add(model);
        }
      }
      spinnerAdapter = new ArrayAdapter<PorkerBatchProfilesExModel>(this,R.layout.item_spinner,mbBatchsesList);
      spinner_batch.setAdapter(spinnerAdapter);
    }
  }

  @Override
  public void setError() {
    submit = true;
  }

  @Override
  protected IDrugBalancePresenter initPresenter() {
    return new DrugBalancePresenter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the screen, then the call still goes on to the superclass.
    if (item.getItemId() == android.R.id.home) {
      closed();
    }
    return super.onOptionsItemSelected(item);
  }
}

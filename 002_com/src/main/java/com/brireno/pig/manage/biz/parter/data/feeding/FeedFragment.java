/*
 * Shows one pig batch's daily field-visit record and submits that day's feeding, immunization and
 * disinfection data through an IFeedPresenter. On attach it reads the farmer, contract and
 * batch-profile arguments. onActivityCreated builds the batch spinner, the date strip and the feed
 * list, then asks the presenter for data; every response returns through setData. setData fills
 * the batch spinner (on the first load), appends dates to mList, picks a date and refreshes the
 * feed, immune and herd-count views. Picking a date through onItemClickLitener stores
 * recycler_Position and loads that date again. A submit runs onCommit, getFeedData, an optional
 * approval check and dialog, then doSaveFeeding, and its success comes back through showMsg.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.FeedImmuneAdapter;
import com.brireno.pig.manage.adapter.FeedListAdapter;
import com.brireno.pig.manage.adapter.TimeRecyclerAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.historyFeed.HistoryFeedActivity;
import com.brireno.pig.manage.biz.parter.data.death.DeathActivity;
import com.brireno.pig.manage.biz.parter.data.drug.DrugActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.adapter.ImmuneNewAdapter;
import com.brireno.pig.manage.biz.parter.data.feeding.adapter.NoUseCompleteAdapter;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneInfo;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneStockInfo;
import com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest.RequestDrugActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.RequestImmuneActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqSaveWeak;
import com.brireno.pig.manage.biz.webview.WebViewActivity;
import com.brireno.pig.manage.data.interactor.FeedInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DateSelectModel;
import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.DrugInfo;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.FeedInfo;
import com.brireno.pig.manage.data.modelv1.event.FeedingHistoryInfo;
import com.brireno.pig.manage.data.modelv1.event.ImmuneInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.feed.CheckMspApproveFeedingServicesReq;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.brireno.pig.manage.data.modelv1.feed.FeedingAlertRequest;
import com.brireno.pig.manage.data.modelv1.feed.FeedingInfo;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.CustomSGLayoutManager;
import com.brireno.pig.manage.view.EditMaxCountView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * View side of the feed screen: the presenter calls back setData, setError,
 * checkMspApproveFeedingServices, saveMspApproveFeedingServices and
 * configAutoFeedingAlertServiceImpl. The host activity must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
public class FeedFragment extends AppBaseFragment<IFeedPresenter> implements IFeedView {
    /**
     * Set in onCommit to the sum of the entered big-unit quantities just before the approval
     * check. showShenPiDialog then prints it as the manually entered amount.
     */
    BigDecimal bTotal;//总投料量
    /**
     * Tapping this text flips isChecked and tells feedAdapter which unit to show. setFeedInfo
     * hides it when there is no feed.
     */
    @BindView(R.id.switch_unit)
    TextView switch_unit;//单位切换

    /**
     * Acts as the expand/collapse toggle for the new immune list; moreClick uses its current text
     * as the state.
     */
    @BindView(R.id.tv_new_more)
    TextView tv_new_more;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Whether this container is VISIBLE decides which immunization path getFeedData takes.
     * switchImmuneLayout sets it from the server's plan flag.
     */
    @BindView(R.id.cl_feed_immune_new)
    ConstraintLayout cl_feed_immune_new;

    @BindView(R.id.ll_old_immune_title)
    LinearLayout ll_old_immune_title;
    @BindView(R.id.ll_old_immune_list)
    LinearLayout ll_old_immune_list;

    @BindView(R.id.rv_immune_list)
    RecyclerView rv_immune_list;
    /**
     * Holds only the ZhuxkImmuneInfo entries whose stock list is non-empty, rebuilt by
     * setNewImmuneViewData. It is shared by the adapter, resetData, setNewImmuneData and
     * moreClick.
     */
    private List<ZhuxkImmuneInfo> immuneList = new ArrayList<>();

    @BindView(R.id.tv_feed_immune_new_hint)
    TextView tv_feed_immune_new_hint;
    /**
     * Rebuilt by setNewImmuneData on each submit attempt, keyed "immuneType_immuneId", for types
     * returned by getRepeatKeys. getFeedData reads it to compare entered dose totals against
     * available stock.
     */
    private HashMap<String, List<ZhuxkImmuneStockInfo>> immuneStockMap = new HashMap<>();

    /**
     * GMT+8, Chinese-locale calendar reused by setData to pull month, day and weekday out of each
     * feeding date.
     */
    private Calendar calendar;
    @BindView(R.id.linear_info)
    LinearLayout linear_info;
    /**
     * Month picker whose items are MonthModel labels; choosing one jumps the date strip to that
     * month's stored position.
     */
    @BindView(R.id.tv_month)
    NiceSpinner tv_month;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the date strip, backed by mList.
     */
    private TimeRecyclerAdapter timeRecyclerAdapter;
    /**
     * Backed by mList_month; attached to tv_month only once setData has produced dates.
     */
    private ArrayAdapter monthAdapter;
    private List<MonthModel> mList_month;
    /**
     * Adapter for the new per-plan immune list, replaced on each setNewImmuneViewData call.
     */
    private ImmuneNewAdapter immuneAdapternew;
    @BindView(R.id.tv_weak_cunlan)
    TextView tv_weak_cunlan;
    @BindView(R.id.tv_sick_cunlan)
    TextView tv_sick_cunlan;
    @BindView(R.id.tv_novalue_cunlan)
    TextView tv_novalue_cunlan;
    @BindView(R.id.tv_report_weak)
    TextView tv_report_weak;
    @BindView(R.id.tv_hint_warning)
    TextView tv_hint_warning;
    @BindView(R.id.tv_feed_cunlan)
    TextView tv_feed_cunlan;
    @BindView(R.id.tv_death_sum)
    TextView tv_death_sum;
    @BindView(R.id.tv_death_weight)
    TextView tv_death_weight;
    @BindView(R.id.list_feed)
    ListView list_feed;
    @BindView(R.id.switch_feed_Disinfection)
    SwitchCompat switch_feed_Disinfection;
    @BindView(R.id.list_immune)
    ListView list_immune;
    @BindView(R.id.btn_feed_commit)
    Button btn_feed_commit;
    @BindView(R.id.spinner_feed_batch)
    Spinner spinner_feed_batch;
    @BindView(R.id.list_feed_line)
    TextView list_feed_line;
    private Context mContext;
    private FeedImmuneAdapter immuneAdapter;
    private OnFragmentInteractionListener mListener;
    private static final String TAG = "FeedFragment";
    public static final String DATE = "date";
    /**
     * 1 lets setData auto-select a date after appending dates; onItemClick sets it to -1 so a
     * date's own reload does not reselect; a batch change sets it back to 1.
     */
    private int state = 1;
    /**
     * Backing list of batchAdapter. It starts with one placeholder or profile code, and the first
     * setData replaces it with every batch code.
     */
    private List<String> batch_CODE;
    /**
     * Cleared on each setData; the adapter built over it is not attached to any view here.
     */
    private List<DrugInfo> pharmacy_CODE;
    private ArrayAdapter<String> batchAdapter;
    private ArrayAdapter<DrugInfo> pharmacyAdapter;
    /**
     * Index into feedEventsData.getBatchInfos() that supplies the batch id for reloads, the
     * auto-feed alert and FeedData.
     */
    private int batch_Position = 0;
    /**
     * Index into mList of the selected date, or -1 before any selection. Most handlers read
     * mList.get(recycler_Position), so they expect a date to have been chosen.
     */
    private int recycler_Position = -1;
    /**
     * Dates shown in the strip. setData appends to it, and a batch change clears it.
     */
    private List<DateSelectModel> mList;
    private String batch_Item = "请选择批次号";
    private static final String PHARMACY_ITEM = "请选择使用的药品";

    /**
     * Built from scratch by getFeedData. The approval flow adds fields to it, and doSaveFeeding
     * sends it.
     */
    private FeedData feedData;
    /**
     * Same object as feedEventsData after setFeedInfo; onCommit reads its approval status.
     */
    private FarmerEventsInfo feedInfos;
    private ContractsModel contract;
    private FarmerInfoExData farmer;
    private PorkerBatchProfilesModel porkerBatchProfilesModel;
    /**
     * Latest response from setData. Batch, feed and farmer ids are read from it throughout.
     */
    private FarmerEventsInfo feedEventsData;
    /**
     * Extra key used for batch data sent to DrugActivity and DeathActivity.
     */
    public static final String ASX = "BatchInfos";
    /**
     * Only this request code is acted on in onActivityResult.
     */
    private static final int REQUEST_FOR_DEATH = 2;
    private static final int REQUEST_FOR_WEAK = 52;
    private FeedListAdapter feedAdapter;
    /**
     * Unit toggle state, re-applied to feedAdapter by setFeedInfo after each data refresh.
     */
    private boolean isChecked = true;
    private List<FeedInfo> mFeedList;
    /**
     * Date-strip entry whose date equals the server's last feeding date and is marked fed.
     * HistoryFeedActivity receives its feed day.
     */
    private DateSelectModel lastFeedDay = null;
    /**
     * Copied from each response. When false, onCommit refuses manual submission.
     */
    private boolean canManualRecordFeedFlag = true;
    /**
     * While true, setData asks the presenter whether the batch has automatic feeding. It is
     * cleared when that answer arrives and set again when the batch changes.
     */
    private boolean firstInPage = true;
    /**
     * Editability computed in setFeedInfo from inventory dates and approval status, then handed to
     * feedAdapter.
     */
    private boolean isUpdate = true;
    /**
     * True until a batch or date is picked. It gates the rebuilding of batch_CODE in setData, so
     * later responses do not reset the spinner.
     */
    private boolean firstLoadFeedData = true;
    /**
     * Last approval-check response. setData clears it, and doSaveFeeding uses it to choose between
     * the approval save and the plain save.
     */
    private MspApproveFeedingCheckRespDto rlt;

    @BindView(R.id.tv_msp_suggestion)
    TextView tv_msp_suggestion;

    @BindView(R.id.tv_msp_web)
    ImageView tv_msp_web;

    @BindView(R.id.tvMsgNoFeed)
    TextView tvMsgNoFeed;

    // 去用药申请
    @OnClick(R.id.ll_apply_drug)
    void goApplyDrugActivity() {
        // The activity opens even when no data has loaded; extras are added only once
        // feedEventsData exists. This path also needs a selected date and a non-null contract.
        Intent intent = new Intent(mContext, ApplyTaskListInfoActivity.class);
        if (feedEventsData != null) {
            intent.putExtra(Constants.INTENT_EXTRA_DATA, feedEventsData);
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            // An out-of-range spinner position leaves batchInfo null, and that null is still put
            // as the batch extra.
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }
            intent.putExtra(Constants.INTENT_EXTRA_DATA + "BATCH", batchInfo);
            // Business date of the selected strip entry, formatted yyyy-MM-dd.
            String date = TimeUtils.date2String(mList.get(recycler_Position).getData(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            intent.putExtra(Constants.INTENT_EXTRA_STRING, date);
            intent.putExtra(Constants.INTENT_EXTRA_STRING + "CONTRACTID", contract.getUid());
        }
        startActivity(intent);
    }

    // 去免疫申请
    @OnClick(R.id.ll_apply_immune_new)
    public void skipRequestImmune() {
        // Sends farmerId, contractId and batchId under plain keys, each only when it is known;
        // with no data loaded it opens with no extras.
        Intent intent = new Intent(mContext, RequestImmuneActivity.class);
        if (feedEventsData != null) {
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }

            if (farmer != null) {
                intent.putExtra("farmerId", farmer.getUid());
            }

            if (contract != null) {
                intent.putExtra("contractId", contract.getUid());
            }

            if (batchInfo != null) {
                intent.putExtra("batchId", batchInfo.getBatchId());
            }

        }
        startActivity(intent);
    }

    // 去申请药品
    @OnClick(R.id.ll_apply_drug_new)
    public void skipRequestDrug() {
        // Same extra rules as skipRequestImmune, aimed at the drug request screen.
        Intent intent = new Intent(mContext, RequestDrugActivity.class);
        if (feedEventsData != null) {
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }

            if (farmer != null) {
                intent.putExtra("farmerId", farmer.getUid());
            }

            if (contract != null) {
                intent.putExtra("contractId", contract.getUid());
            }

            if (batchInfo != null) {
                intent.putExtra("batchId", batchInfo.getBatchId());
            }

        }
        startActivity(intent);
    }

    // 去申请饲料
    @OnClick(R.id.ll_apply_feed_new)
    public void skipRequestFeed() {
        // Same extra rules as skipRequestImmune, aimed at the feed request screen.
        Intent intent = new Intent(mContext, RequestFeedActivity.class);
        if (feedEventsData != null) {
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }

            if (farmer != null) {
                intent.putExtra("farmerId", farmer.getUid());
            }

            if (contract != null) {
                intent.putExtra("contractId", contract.getUid());
            }

            if (batchInfo != null) {
                intent.putExtra("batchId", batchInfo.getBatchId());
            }

        }
        startActivity(intent);
    }

    @OnClick(R.id.ll_go_drug)
    public void skipDurg() {
        // Does nothing until data has loaded. The batch id and the selected date go along only
        // when the spinner position resolves to a batch.
        if (feedEventsData != null) {
            Intent intent = new Intent(mContext, DrugActivity.class);
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }
            if (farmer != null) {
                intent.putExtra("farmer", farmer.getUid());
            }
            if (batchInfo != null) {
                intent.putExtra(ASX, batchInfo.getBatchId());
                intent.putExtra(DATE, Tools.getDateString(mList.get(recycler_Position).getData()));
            }

            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_report_death)
    public void skipDeath() {
        // Passes a list of zero or one BatchInfo, the farmer parcel and the selected date; the
        // result comes back through onActivityResult as REQUEST_FOR_DEATH.
        if (feedEventsData != null) {
            Intent intent = new Intent(mContext, DeathActivity.class);
            Bundle bundle = new Bundle();
            ArrayList<BatchInfo> batchInfos = new ArrayList<>();
            int position = this.spinner_feed_batch.getSelectedItemPosition();
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                BatchInfo batchInfo = feedEventsData.getBatchInfos().get(position);
                batchInfos.add(batchInfo);
            }
            bundle.putParcelableArrayList(ASX, batchInfos);
            bundle.putParcelable("farmer", farmer);
            bundle.putString(DATE, Tools.getDateString(mList.get(recycler_Position).getData()));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_FOR_DEATH);
        }
    }


    // 单位切换
    @OnClick(R.id.switch_unit)
    public void switchUnit() {
        // Flips isChecked and pushes the new value to feedAdapter; setFeedInfo re-applies it after
        // a reload.
        if (isChecked) {
            isChecked = false;
            feedAdapter.switchUnit(false);
        } else {
            isChecked = true;
            feedAdapter.switchUnit(true);
        }
    }

    @OnClick(R.id.tv_report_weak)
    public void reportWeak() {
        // Opens the sick/weak report with the whole response, the selected batch (or null) and the
        // selected date.
        Intent intent = new Intent(mContext, WeakPigAddActivity.class);
        if (feedEventsData != null) {
            intent.putExtra(Constants.INTENT_EXTRA_DATA, feedEventsData);
            int position = spinner_feed_batch.getSelectedItemPosition();
            BatchInfo batchInfo = null;
            if (position < 0 || position >= feedEventsData.getBatchInfos().size()) {

            } else {
                batchInfo = feedEventsData.getBatchInfos().get(position);
            }
            intent.putExtra(Constants.INTENT_EXTRA_DATA + "BATCH", batchInfo);
            String date = TimeUtils.date2String(mList.get(recycler_Position).getData(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            intent.putExtra(Constants.INTENT_EXTRA_STRING, date);
        }
        startActivityForResult(intent, REQUEST_FOR_WEAK);
    }

    /**
     * Set back to true by setError and by a successful approval save.
     */
    boolean submit = true;

    @OnClick(R.id.btn_feed_commit)
    public void onCommit() {
        // If checkSubmit() returns false, a toast asks the user not to submit repeatedly and
        // nothing is sent.
        if (!checkSubmit()) {
            AppUtils.centerToast("请不要连续提交!");
            return;
        }


        // The server flag blocks manual entry; the toast tells the user to retry after 20:30.
        if (!canManualRecordFeedFlag) {
            AppUtils.centerToast("自动饲喂数据同步中，暂时不能手动饲喂，请20:30后重试!");
            return;
        }

        // A false result means getFeedData has already shown its own toast.
        if (getFeedData()) {  //获取投料计划

            //如果当前日期的投料是待审批 则直接提交
            if (feedInfos != null && feedInfos.getMspApproveStatus() != null && feedInfos.getMspApproveStatus().equals(Constants.APPROVE_WAIT_APPROVE)) {
                doSaveFeeding();//直接提交
            } else {
                //首次提交  请求触发审批
                String yw_date = TimeUtils.date2String(feedData.getTourFieldDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));


                // When feedData has no feedings list, onCommit ends without sending anything.
                if (feedData != null && feedData.getFeedings() != null) {
                    // Example: feedings of 25 and 12.5 give bTotal 37.5, which is stored as
                    // applyQty and sent as totalQuantity; the answer arrives in
                    // checkMspApproveFeedingServices.
                    bTotal = new BigDecimal("0");
                    for (FeedingInfo feed : feedData.getFeedings()) {
                        bTotal = bTotal.add(feed.getQuantityBig());
                    }

                    feedData.setApplyQty(bTotal);

                    CheckMspApproveFeedingServicesReq model = new CheckMspApproveFeedingServicesReq();
                    model.setBatchId(feedData.getBatchId());
                    model.setFeedDate(yw_date);
                    model.setTotalQuantity(bTotal);
                    getPresenter().checkMspApproveFeedingServices(model);
                    return;
                }


            }
        }
    }

    /**
     * 获取投料计划
     */
    public boolean getFeedData() {

        // A fresh FeedData on every call, so approval fields from an earlier check do not carry
        // over.
        feedData = new FeedData();

        // Any exception inside, such as a null list, a bad number or an out-of-range index, ends
        // up in the catch with a generic toast and false.
        try {

            // When feedEventsData is null but mList is not empty, the second operand throws, and
            // the catch below shows its generic toast instead.
            if ((mList.size() == 0 && feedEventsData == null) || feedEventsData.getFeed() == null) {
                Toast.makeText(mContext, "未能拉取到网络数据，请重试~", Toast.LENGTH_SHORT).show();
                return false;
            }
            List<FeedingInfo> feedings = new ArrayList<>();
            feedings.clear();
            // 先判断当前系统时间
            String mDate = DoDate.getLocalTime();
            // 获取今天20:30时间
            String NY = DoDate.getFormatDateNYR(new Date());// 当前时间。
            // NY is today's date plus 20:30:00, in the same string form as mDate, for
            // DoDate.ComparisonOfTime.
            NY = NY + " 20:30:00";
            // 比较两个时间
            // 判断时间是是否是今天
            if (DoDate.getFormatDateNYR(new Date()).equals(DoDate.getFormatDateNYR(feedAdapter.getCurrentSelectedDate()))) {
                if (feedAdapter.isMaterialTowerAutoFeedFlag()) {
                    // When this comparison returns true, the record is marked not fed and the
                    // feedings list stays empty.
                    if (DoDate.ComparisonOfTime(mDate, NY)) {
                        feedData.setFeedinged(false);
                    } else {
                        feedData.setFeedinged(true);
                        if (feedAdapter.getFeedings() == null || feedAdapter.getFeedings().size() <= 0) {
                            Toast.makeText(mContext, "没有饲料，请先领料.", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            feedings.addAll(feedAdapter.getFeedings());
                            //判断库存数量
                            for (int i = 0; i < feedEventsData.getFeed().size(); i++) {
                                // Stock check on big-unit quantities as floats: every entered
                                // feeding whose materiel id matches a stock feed must not exceed
                                // it. For example, stock 100 with 120 entered shows a toast and
                                // returns false.
                                float lkc = feedEventsData.getFeed().get(i).getStockBigQuantity().floatValue();
                                for (int j = 0; j < feedings.size(); j++) {
                                    float tl = feedings.get(j).getQuantityBig().floatValue();
                                    if (feedEventsData.getFeed().get(i).getFeedId().equals(feedings.get(j).getMaterielId())) {
                                        if (lkc < tl) {
                                            Toast.makeText(mContext, "投料数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }
                                    }

                                }
                            }
                        }
                    }
                } else {
                    feedData.setFeedinged(true);
                    if (feedAdapter.getFeedings() == null || feedAdapter.getFeedings().size() <= 0) {
                        Toast.makeText(mContext, "没有饲料，请先领料.", Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        feedings.addAll(feedAdapter.getFeedings());
                        //判断库存数量
                        for (int i = 0; i < feedEventsData.getFeed().size(); i++) {
                            float lkc = feedEventsData.getFeed().get(i).getStockBigQuantity().floatValue();
                            for (int j = 0; j < feedings.size(); j++) {
                                float tl = feedings.get(j).getQuantityBig().floatValue();
                                if (feedEventsData.getFeed().get(i).getFeedId().equals(feedings.get(j).getMaterielId())) {
                                    if (lkc < tl) {
                                        Toast.makeText(mContext, "投料数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                }

                            }
                        }
                    }
                }
            } else {
                feedData.setFeedinged(true);
                if (feedAdapter.getFeedings() == null || feedAdapter.getFeedings().size() <= 0) {
                    Toast.makeText(mContext, "没有饲料，请先领料.", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    feedings.addAll(feedAdapter.getFeedings());
                    //判断库存数量
                    for (int i = 0; i < feedEventsData.getFeed().size(); i++) {
                        float lkc = feedEventsData.getFeed().get(i).getStockBigQuantity().floatValue();
                        for (int j = 0; j < feedings.size(); j++) {
                            float tl = feedings.get(j).getQuantityBig().floatValue();
                            if (feedEventsData.getFeed().get(i).getFeedId().equals(feedings.get(j).getMaterielId())) {
                                if (lkc < tl) {
                                    Toast.makeText(mContext, "投料数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            }

                        }
                    }
                }
            }

            // Starts as not immunized; the chosen path below sets it true when any dose is
            // recorded.
            feedData.setImmuned(false);
            // 切换布局 处理 R.id.cl_feed_immune_new 的情况
            if (cl_feed_immune_new.getVisibility() == View.VISIBLE) {
                // Fills feedData.immuneInfos and rebuilds immuneStockMap from the new list's
                // inputs.
                setNewImmuneData(feedData);

                // For each repeat key, the stock check runs when every item returned for it is
                // selected; an empty selection also counts as all selected.
                List<String> keys = immuneAdapternew.getRepeatKeys();
                for (int i = 0; i < keys.size(); i++) {
                    List<ZhuxkImmuneInfo> selected = immuneAdapternew.getSelectedItemsByKeys(keys.get(i));
                    String key = keys.get(i);
                    boolean isAllSame = true;
                    for (int j = 0; j < selected.size(); j++) {
                        boolean isSame = selected.get(j).isSelected();
                        if (!isSame) {
                            isAllSame = false;
                        }
                    }

                    if (isAllSame) {
                        if (!immuneStockMap.isEmpty()) {
                            List<ZhuxkImmuneStockInfo> resultInfoList = new ArrayList<>();
                            for (Map.Entry<String, List<ZhuxkImmuneStockInfo>> entry : immuneStockMap.entrySet()) {
                                // Matches by substring, so a map key built as "type_immuneId" is
                                // picked up when it contains the repeat key.
                                if (entry.getKey().contains(key)) {
                                    BigDecimal decimal = new BigDecimal("0");
                                    List<ZhuxkImmuneStockInfo> infos = entry.getValue();
                                    // Available amount is the first entry's stockQuantity plus the
                                    // quantity of every entry already immunized. Example: stock 10
                                    // plus one immunized entry of 2 gives 12.
                                    ZhuxkImmuneStockInfo info = infos.get(0);
                                    BigDecimal stock = info.getStockQuantity();
                                    for (int j = 0; j < infos.size(); j++) {
                                        if (infos.get(j).isImmuned()) {
                                            stock = stock.add(infos.get(j).getQuantity());
                                        }
                                        ZhuxkImmuneStockInfo stockInfo = infos.get(j);
                                        if (TextUtils.isEmpty(stockInfo.getUserInputCount())) {
                                            decimal = decimal.add(new BigDecimal("0"));
                                        } else {
                                            decimal = decimal.add(new BigDecimal(stockInfo.getUserInputCount()));
                                        }
                                    }
                                    // The entered total must equal the available amount exactly;
                                    // BigDecimal.compareTo ignores scale, so 12 and 12.0 match.
                                    // Inputs of 5 and 5 against 12 add the group's first entry to
                                    // the warning list.
                                    int compare = decimal.compareTo(stock);
                                    if (compare != 0) {
                                        resultInfoList.add(info);
                                    }
                                }
                            }

                            // Any mismatched group shows the warning dialog and blocks the submit.
                            if (!resultInfoList.isEmpty()) {
                                showNoUseCompleteWarningDialog(resultInfoList);
                                return false;
                            }
                        }
                    }
                }
            } else {
                // Old layout: every row the user toggled to immunized in immuneAdapter is sent,
                // and any such row marks the record as immunized.
                List<ImmuneInfo> immuneInfos = new ArrayList<>();
                if (list_immune.getAdapter() != null) {
                    for (int i = 0; i < immuneAdapter.getData().size(); i++) {
                        if (immuneAdapter.getData().get(i).isImmuned()) {
                            feedData.setImmuned(true);
                            immuneInfos.add(immuneAdapter.getData().get(i));
                        }
                    }
                }

                feedData.setImmuneInfos(immuneInfos);
            }

            boolean disinfectioned = switch_feed_Disinfection.isChecked();

            feedData.setDisinfectioned(disinfectioned);
            feedData.setFeedings(feedings);
            // Tour date and feeding date both come from the selected strip entry; the batch comes
            // from batch_Position, and the tenant and user come from login state.
            feedData.setTourFieldDate(mList.get(recycler_Position).getData());
            feedData.setFeedingDate(TimeUtils.date2String(mList.get(recycler_Position).getData(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            feedData.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());
            feedData.setFamrerId(feedEventsData.getFarmerId());//-----------应该是拉取数据那里的id
            feedData.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
            feedData.setFilledUserId(IAppState.Factory.build().getLoginInfo().getUid());

        } catch (Exception e) {
            Toast.makeText(mContext, "请检查数据准确后提交.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Lists the stock groups whose entered totals differ from available stock, in a dialog closed
     * by its tv_know button; an empty list shows nothing.
     */
    private void showNoUseCompleteWarningDialog(final List<ZhuxkImmuneStockInfo> resultInfoList) {
        if (resultInfoList.isEmpty()) {
            return;
        }

        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_no_use_complete_warning, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                RecyclerView rvHint = v.findViewById(R.id.rv_hint);
                rvHint.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvHint.setAdapter(new NoUseCompleteAdapter(resultInfoList));
                v.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    /**
     * Title shows the contract's batch code, so contract must be set before onActivityCreated
     * calls this.
     */
    public void initToolbar() {  //设置标题
        if (getActivity() instanceof AppCompatActivity) {
            tv_left_title.setText(String.format("%1$s的巡场记录", contract.getContractBatchCode()));
        }
    }

    @BindView(R.id.tv_left_title)
    TextView tv_left_title;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Has effect because onCreate called setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_drug, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Seeds the batch spinner with one placeholder or with the profile's batch code; the first
     * setData replaces it with the real batch list.
     */
    public void setSpinner() {

        //批次下拉框
        if (porkerBatchProfilesModel == null) {
            batch_CODE = new ArrayList<>();
            batch_CODE.add(batch_Item);
        } else {
            batch_CODE = new ArrayList<>();
            batch_CODE.add(porkerBatchProfilesModel.getBatchCode());
        }

        //药品下拉框
        pharmacy_CODE = new ArrayList<>();
        DrugInfo di = new DrugInfo();
        di.setDrugName(PHARMACY_ITEM);
        pharmacy_CODE.add(di);

        //设置适配器
        batchAdapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner, batch_CODE);
        pharmacyAdapter = new ArrayAdapter<DrugInfo>(mContext, R.layout.item_spinner, pharmacy_CODE);
        spinner_feed_batch.setAdapter(batchAdapter);

        // Does nothing until data has loaded. A pick clears the date strip, sets recycler_Position
        // to 0 and state to 1, and reloads the batch without an event date. It also sets
        // firstInPage so the auto-feed alert is checked again, and clears firstLoadFeedData so the
        // response does not rebuild the spinner.
        spinner_feed_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (feedEventsData != null) {
                    if (position >= 0) {
                        firstInPage = true;

                        firstLoadFeedData = false;
                        batch_Position = position;

                        BatchRequest request = new BatchRequest();
                        request.setFarmId(IAppState.Factory.build().getFarmerEventsInfo().getFarmerId());
                        request.setContractId(contract.getUid());
                        request.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());


                        mList.clear();
                        recycler_Position = 0;
                        state = 1;
                        getPresenter().loadFeedData(request);
                    } else {
                        batch_Position = position;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Must run before any setData, because it creates mList, mList_month and the date adapter
     * those callbacks fill.
     */
    public void initTimeView() {  //日历
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"),
                Locale.CHINESE);  //时区是北京时间, 语言是中文.
        mList = new ArrayList<>();
        mList_month = new ArrayList<>();
        monthAdapter = new ArrayAdapter(mContext, R.layout.item_spinner, mList_month);
        CustomSGLayoutManager manager = new CustomSGLayoutManager(1, 0);
        manager.setSpeedRatio(0.5);
        manager.setReverseLayout(true);
        // Choosing a month selects the date at that MonthModel's stored position, which triggers a
        // reload, then scrolls the strip there.
        tv_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                MonthModel mm = (MonthModel) monthAdapter.getItem(tv_month.getSelectedIndex());
                onItemClickLitener.onItemClick(mm.getRecy_pos());
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                lm.scrollToPosition(mm.getRecy_pos());
                recyclerView.setLayoutManager(lm);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        recyclerView.setLayoutManager(manager);
        timeRecyclerAdapter = new TimeRecyclerAdapter(mList, mContext);
        recyclerView.setAdapter(timeRecyclerAdapter);
        timeRecyclerAdapter.setOnItemClickLitener(onItemClickLitener);
    }

    /**
     * Central date selection. It stores the index, sets state to -1, syncs the month spinner,
     * hides linear_info for dates after now and reloads that date's data. Exceptions are
     * swallowed, so a failure leaves only the position and month changed.
     */
    public TimeRecyclerAdapter.OnItemClickLitener onItemClickLitener = new TimeRecyclerAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(int i) {
            recycler_Position = i;
            state = -1;
            for (int position = 0; position < mList_month.size(); position++) {
                // Month labels are compared as text, for example 3 plus "月" against a MonthModel
                // label.
                if ((mList.get(i).getMonth() + "月").equals(mList_month.get(position).getMonth())) {
                    tv_month.setSelectedIndex(position);
                    break;
                }
            }
            try {
                feedAdapter.setCurrentSelectedDate(mList.get(i).getData());
                // The comparison is against the current instant, so an earlier time today still
                // counts as not in the future.
                if (mList.get(i).getData().compareTo(new Date()) > 0) {
                    linear_info.setVisibility(View.GONE);
                } else {
                    linear_info.setVisibility(View.VISIBLE);
                }
                firstLoadFeedData = false;
                // The contract id comes from the profile model when one was passed, otherwise from
                // contract.
                if (porkerBatchProfilesModel == null) {
                    BatchRequest request = new BatchRequest();
                    request.setEventDate(mList.get(i).getData());
                    request.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());
                    request.setFarmId(IAppState.Factory.build().getFarmerEventsInfo().getFarmerId());
                    request.setContractId(contract.getUid());
                    getPresenter().loadFeedData(request);

                } else {
                    BatchRequest request = new BatchRequest();
                    request.setEventDate(mList.get(i).getData());
                    request.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());
                    request.setFarmId(IAppState.Factory.build().getFarmerEventsInfo().getFarmerId());
                    request.setContractId(porkerBatchProfilesModel.getContractId());
                    getPresenter().loadFeedData(request);

                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Reads the keys that newInstance writes. The options menu is enabled here for
     * onCreateOptionsMenu.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            farmer = bundle.getParcelable("farmer");
            contract = bundle.getParcelable("pactInfo");//农场合同
            porkerBatchProfilesModel = (PorkerBatchProfilesModel) bundle.getSerializable("PorkerBatchProfilesModel");
        }
    }

    /**
     * Order matters: EventBus registration, spinner, date strip and feedAdapter must all exist
     * before loadFeedData, because setData uses each of them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initToolbar();  //设置标题
        setSpinner();
        initTimeView();
        mFeedList = new ArrayList<>();
        feedAdapter = new FeedListAdapter(mContext, mFeedList);
        list_feed.setAdapter(feedAdapter);
        Tools.setListViewHeight(getContext(), list_feed);

        // With a profile model and a farmer, the first load targets that batch on today's date.
        if (porkerBatchProfilesModel != null && farmer != null) {
            BatchRequest request = new BatchRequest();
            request.setFarmId(farmer.getUid());
            request.setContractId(porkerBatchProfilesModel.getContractId());
            request.setBatchId(porkerBatchProfilesModel.getUid());
            request.setEventDate(Tools.getStringDate(Tools.getDateString(new Date())));
            showLoadingView(true);
            getPresenter().loadFeedData(request);
        }

        // With a contract and a farmer, a load without a batch or date is sent; with all three
        // arguments present, both requests go out.
        if (contract != null && farmer != null) {
            BatchRequest request = new BatchRequest();
            request.setFarmId(farmer.getUid());
            request.setContractId(contract.getUid());
            showLoadingView(true);

            getPresenter().loadFeedData(request);
        }

    }


    /**
     * 判断当前批次是否登记了自动投料
     */
    private void configAutoFeedingAlert() {
        FeedingAlertRequest model = new FeedingAlertRequest();
        model.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());
        model.setFarmerId(IAppState.Factory.build().getFarmerEventsInfo().getFarmerId());
        getPresenter().configAutoFeedingAlertServiceImpl(model);
    }

    /**
     * Only RESULT_OK from the death report is handled: the host is told with a null Uri, and the
     * selected date is reloaded when there is no profile model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FOR_DEATH) {

                if (mListener != null) {
                    mListener.onFragmentInteraction(null);
                }

                if (porkerBatchProfilesModel == null) {
                    //判断数据是否为空，刷新数据
                    if (mList != null) {
                        firstLoadFeedData = false;
                        BatchRequest request = new BatchRequest();
                        request.setEventDate(mList.get(recycler_Position).getData());
                        request.setBatchId(feedEventsData.getBatchInfos().get(batch_Position).getBatchId());
                        request.setFarmId(IAppState.Factory.build().getFarmerEventsInfo().getFarmerId());
                        request.setContractId(contract.getUid());
                        getPresenter().loadFeedData(request);
                    } else {
                        Toast.makeText(mContext, "获取信息失败，请刷新界面~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "获取信息失败，请刷新界面~", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * A null response only hides the loading view and clears rlt; showErrorMsg relies on this.
     */
    @Override
    public void setData(FarmerEventsInfo feedEventsData) {

        showLoadingView(false);
        rlt = null;
        if (feedEventsData == null) return;

        canManualRecordFeedFlag = feedEventsData.isCanManualRecordFeedFlag();

        // The adapter needs the tower flag before getFeedData's today branch reads it.
        feedAdapter.setMaterialTowerAutoFeedFlag(feedEventsData.isMaterialTowerAutoFeedFlag());

        //自动饲喂标识。true：自动投料；false：人工投料
        if (feedEventsData.isMaterialTowerAutoFeedFlag()) {
            tv_msp_web.setVisibility(View.GONE);
            tv_msp_suggestion.setVisibility(View.VISIBLE);

            if (feedEventsData.getRecommendedQuantity() == null) {
                tv_msp_suggestion.setVisibility(View.GONE);
                tv_msp_suggestion.setText("料塔饲喂总量(kg)：空");
            } else {
                tv_msp_suggestion.setVisibility(View.VISIBLE);
                // toPlainString avoids exponent notation; for example, a recommended 1.2E+3 is
                // shown as 1200.
                tv_msp_suggestion.setText("料塔饲喂总量(kg)：" + feedEventsData.getRecommendedQuantity().toPlainString());
            }

        } else {
            tv_msp_suggestion.setVisibility(View.GONE);
            tv_msp_web.setVisibility(View.GONE);
        }

        this.feedEventsData = feedEventsData;

        // Only the first load rebuilds the batch list and selects the server's current batch.
        // setSelection can fire the spinner listener, which reloads that batch with
        // firstLoadFeedData false.
        if (firstLoadFeedData) {
            //下拉适配器
            if (feedEventsData.getBatchInfos() != null && this.feedEventsData.getBatchInfos().size() > 0) {
                batch_CODE.clear();
                int batchInfosLen = this.feedEventsData.getBatchInfos().size();
                for (int j = 0; j < batchInfosLen; j++) {
                    batch_CODE.add(this.feedEventsData.getBatchInfos().get(j).getBatchCode());
                    if (this.feedEventsData.getBatchInfos().get(j).getBatchId().equals(this.feedEventsData.getCurrentBatchId())) {
                        batch_Position = j;
                        spinner_feed_batch.setSelection(j);
                    }
                }

            }

            batchAdapter.notifyDataSetChanged();
        }

        pharmacy_CODE.clear();
        pharmacyAdapter.notifyDataSetChanged();

        // 日历数据
        if (this.feedEventsData.getFeedings() != null && this.feedEventsData.getFeedings().size() > 0) {
            Calendar call = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"),
                    Locale.CHINESE);  //时区是北京时间, 语言是中文.
            call.add(Calendar.DATE, 10);
            List<DateSelectModel> list = new ArrayList<>();
            Date now = call.getTime();
            if (mList.size() > 0) {
                now = mList.get(mList.size() - 1).getData();
            }
            call.setTime(now);
            // Walks feedings from last to first and keeps dates strictly before the cutoff. The
            // loop stops after the entry whose days value is 0, and that entry is kept if it is
            // before the cutoff.
            for (int i = this.feedEventsData.getFeedings().size() - 1; i >= 0; i--) {
                FeedingHistoryInfo model = this.feedEventsData.getFeedings().get(i);
                calendar.setTime(model.getDate());

                if (calendar.before(call)) {
                    // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
                    int m = calendar.get(Calendar.MONTH);
                    int d = calendar.get(Calendar.DATE);
                    String week = getWeekString(calendar.get(Calendar.DAY_OF_WEEK));

                    list.add(new DateSelectModel(m + 1, d, week, model.isFeeded(), model.getDays(), Tools.getStringDate(Tools.getDateString(model.getDate())), this.feedEventsData.getLastPigInventoryDate(), this.feedEventsData.getLastInventoryDate()));

                    // The entry matching the last feeding date, when it is marked fed, becomes
                    // lastFeedDay and the preselected index within this pass's list.
                    if (this.feedEventsData.getLastFeedingDate().getTime() == model.getDate().getTime() && model.isFeeded()) {
                        lastFeedDay = list.get(list.size() - 1);
                        feedAdapter.setCurrentSelectedDate(lastFeedDay.getData());
                        recycler_Position = list.size() - 1;
                    }

                    m += 1;
                    String month = m + "月";

                    MonthModel monthModel = new MonthModel();
                    monthModel.setMonth(month);
                    // Position is the offset from the end of the feedings list; for example, with
                    // 30 feedings, i = 27 gives 2.
                    monthModel.setRecy_pos(this.feedEventsData.getFeedings().size() - 1 - i);
                    // MonthModel equality uses only the label, so the first date met in each month
                    // keeps its position.
                    if (!mList_month.contains(monthModel)) {
                        mList_month.add(monthModel);
                    }
                }
                if (model.getDays() == 0) {
                    break;
                }
            }


            mList.addAll(list);
            // Auto-selection runs only on initial or batch-change loads, not after a date tap has
            // set state to -1.
            if (state == 1) {
                if (mList.size() > 0) {
                    tv_month.setAdapter(monthAdapter);
                    // The nested loop leaves the month spinner on the last mList date's month; the
                    // onItemClick below then syncs it to the chosen date and reloads that date.
                    if (recycler_Position >= 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            for (int c = 0; c < mList_month.size(); c++) {
                                if ((mList.get(i).getMonth() + "月").equals(mList_month.get(c).getMonth())) {
                                    tv_month.setSelectedIndex(c);
                                    break;
                                }
                            }
                        }
                        onItemClickLitener.onItemClick(recycler_Position);
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        lm.scrollToPosition(recycler_Position);
                        recyclerView.setLayoutManager(lm);
                    } else {
                        tv_month.setSelectedIndex(0);
                        recycler_Position = list.size() - 1;
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        lm.scrollToPosition(recycler_Position);
                        recyclerView.setLayoutManager(lm);
                        onItemClickLitener.onItemClick(recycler_Position);
                    }
                }
            }
        }

        //饲料
        setFeedInfo(this.feedEventsData);

        //免疫加强
        final List<ImmuneInfo> immuneInfos = new ArrayList<>();
        if (feedEventsData.getImmune() != null) {
            immuneInfos.addAll(feedEventsData.getImmune());
        }

        if (immuneInfos.size() > 0) {
            list_immune.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (immuneInfos.get(position).isImmuned()) {
                        immuneInfos.get(position).setImmuned(false);
                    } else {
                        immuneInfos.get(position).setImmuned(true);
                    }
                    immuneAdapter.notifyDataSetChanged();
                }
            });
        }

        // 免疫信息

        if (this.feedEventsData.getZxkImmunePlanFlag()) {
            switchImmuneLayout(true);
            if (this.feedEventsData.getZhuxkImmune() != null) {
                setNewImmuneViewData(this.feedEventsData.getZhuxkImmune());
            }
        } else {
            switchImmuneLayout(false);
        }


        // The old adapter is rebuilt on every load, so getFeedData's old path reads the current
        // response's list.
        immuneAdapter = new FeedImmuneAdapter(mContext, immuneInfos);
        list_immune.setAdapter(immuneAdapter);
        Tools.setListViewHeight(getContext(), list_immune);

        if (feedEventsData.isDisinfected()) {
            switch_feed_Disinfection.setChecked(true);
        } else {
            switch_feed_Disinfection.setChecked(false);
        }

        if (this.feedEventsData != null) {
            // A null death count or weight shows as 0.
            tv_death_sum.setText((this.feedEventsData.getDeathQuantity() == null ? "0" : this.feedEventsData.getDeathQuantity().toString()) + "头");
            tv_death_weight.setText((this.feedEventsData.getDeathWeight() != null ? this.feedEventsData.getDeathWeight().toString() : "0") + "kg");
            tv_feed_cunlan.setText(this.feedEventsData.getPigHerds() + "");
        }
        setViewInfo(this.feedEventsData.getDaysSinceLast(), this.feedEventsData.getSickQuantity(), this.feedEventsData.getWeakQuantity(), this.feedEventsData.getWorthlessQuantity());

        // The auto-feed registration check runs on the first load and again after each batch
        // change.
        if (firstInPage) {
            configAutoFeedingAlert();
        }

    }

    @Override
    public void setError() {
        submit = true;
    }

    /**
     * Stores the response so doSaveFeeding picks the approval save. With no approval needed, it
     * saves directly; otherwise it copies the suggested, month-settlement and approver data into
     * feedData and asks for a reason.
     */
    @Override
    public void checkMspApproveFeedingServices(MspApproveFeedingCheckRespDto rlt) {
        this.rlt = rlt;
        if (rlt == null || !rlt.getTriggerApprove()) {
            doSaveFeeding();//直接提交
            return;
        }

        if (rlt != null && rlt.getTriggerApprove()) {

            if (feedData != null) {
                feedData.setSuggestQty(rlt != null ? rlt.getSuggestQty() : null);
                feedData.setMonthSettlementFirstDay(rlt != null ? rlt.getMonthSettlementFirstDay() : null);
                feedData.setMonthSettlementQty(rlt != null ? rlt.getMonthSettlementQty() : null);
                feedData.setApprovePeoples(rlt.getApprover());
                showShenPiDialog(rlt);
            } else {
                doSaveFeeding();//直接提交
            }

        }
    }

    /**
     * Shows the entered total beside the suggested amount, adding the month-settlement part when
     * it is above zero. For example, suggested 500 with settlement 120 reads 500kg(含月结期间120kg).
     */
    private void showShenPiDialog(MspApproveFeedingCheckRespDto rlt) {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_feed_shenpi, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_sdtl = (TextView) v.findViewById(R.id.tv_sdtl);
                TextView tv_lttl = (TextView) v.findViewById(R.id.tv_lttl);
                TextView tv_shenpi = (TextView) v.findViewById(R.id.tv_shenpi);


                final EditMaxCountView edit_count_view = v.findViewById(R.id.edit_count_view);
                edit_count_view.getEt_content().setHint("请输入原因(必填)");
                tv_sdtl.setText(bTotal + "kg");


                if (rlt.getMonthSettlementQty() != null && rlt.getMonthSettlementQty().doubleValue() > 0) {
                    tv_lttl.setText(rlt.getSuggestQty() + "kg" + "(含月结期间" + rlt.getMonthSettlementQty() + "kg)");
                } else {
                    tv_lttl.setText(rlt.getSuggestQty() + "kg");
                }

                // Approver names are joined with commas and the trailing one is cut, so "X,Y,"
                // becomes "X,Y".
                if (rlt.getApprover() != null && rlt.getApprover().size() > 0) {
                    StringBuffer apps = new StringBuffer();
                    for (MspApproveFeedingCheckRespDto.Approver approve : rlt.getApprover()) {
                        apps.append(approve.getApproveName() + ",");
                    }
                    tv_shenpi.setText(apps.substring(0, apps.toString().length() - 1));
                }


                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                // Confirm requires a non-empty reason, stores it as applyReason and then saves;
                // cancel only closes, and nothing is sent.
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(edit_count_view.getEt_content().getText().toString())) {
                            ToastUtils.showShort("请填写原因");
                            return;
                        }
                        feedData.setApplyReason(edit_count_view.getEt_content().getText().toString());
                        doSaveFeeding();//直接提交
                        dialog.doDismiss();
                    }
                });

            }
        });
    }


    /**
     * Shown when the batch is registered for automatic feeding: the cancel button opens the
     * batch's web page through AppUtils, and confirm only closes.
     */
    private void showfeedAutoAlertDialog(final String batchId) {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_feed_auto_alert, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.JumpMspH5WebMore(getActivity(), batchId);
                        dialog.doDismiss();
                    }
                });

                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

            }
        });
    }


    /**
     * Success of the approval save re-enables submit and runs showMsg, which moves the date
     * selection.
     */
    @Override
    public void saveMspApproveFeedingServices(String result) {
        submit = true;
        showMsg("提交成功");
    }

    /**
     * Clears firstInPage so reloads for the same batch skip the check. Only a true answer shows
     * the dialog; null and false show nothing.
     */
    @Override
    public void configAutoFeedingAlertServiceImpl(Boolean result, String batchId) {
        firstInPage = false;
        if (result != null) {
            if (result) { //如果已登记自动饲喂 则弹框提示
                showfeedAutoAlertDialog(batchId);
            }
        }

    }


    /**
     * Compares the selected date with today's date from the system clock, both as yyyy-MM-dd. The
     * same day saves at once after an analytics event; any other day first asks the user to
     * confirm a back-entry. Either way, rlt chooses the approval or plain save.
     */
    private void doSaveFeeding() {


        //检测所选日期是否为当前日期 同步提示
        String selectDate = TimeUtils.date2String(feedData.getTourFieldDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        String todayDate = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        if (selectDate.equals(todayDate)) {
            MobclickAgent.onEvent(mContext, "feedInfo");        //统计事件
            if(rlt != null && rlt.getTriggerApprove()){
                getPresenter().saveMspApproveFeedingServices(feedData);
            }else{
                getPresenter().saveFeedData(feedData);
            }
        } else {
            CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_confirm, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    ((TextView) v.findViewById(R.id.tv_content)).setText(String.format("所选业务日期是%s,是否确认补录？", selectDate));
                    v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                            MobclickAgent.onEvent(mContext, "feedInfo");        //统计事件
                            if(rlt != null && rlt.getTriggerApprove()){
                                getPresenter().saveMspApproveFeedingServices(feedData);
                            }else{
                                getPresenter().saveFeedData(feedData);
                            }
                        }
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });

                }
            });
        }
    }

    /**
     * Rebuilds the editable feed rows from the response and decides whether they may be edited. An
     * empty feed list shows the no-feed message and gives the adapter an empty list, so
     * getFeedData then refuses to submit.
     */
    public void setFeedInfo(FarmerEventsInfo data) {
        feedInfos = data;
        isUpdate = true;
        mFeedList.clear();
        if (data == null || data.getFeed() == null || data.getFeed().size() <= 0) {
            feedAdapter.setFeedings(new ArrayList<FeedingInfo>());
            list_feed.setVisibility(View.GONE);
            switch_unit.setVisibility(View.GONE);
            list_feed_line.setVisibility(View.GONE);

            tvMsgNoFeed.setVisibility(View.VISIBLE);

        } else {
            list_feed.setVisibility(View.VISIBLE);
            tvMsgNoFeed.setVisibility(View.GONE);
            switch_unit.setVisibility(View.VISIBLE);
            list_feed_line.setVisibility(View.VISIBLE);

            mFeedList.addAll(data.getFeed());  //接口返回的饲料信息

            List<FeedingInfo> feedingInfos = new ArrayList<>();
            // Guards every strip lookup below; without a valid selection, rows carry no feed day
            // and editability keeps its default.
            boolean dateSelected = mList != null && recycler_Position >= 0 && mList.size() > recycler_Position;

            for (int i = 0; i < mFeedList.size(); i++) {
                // One FeedingInfo per stock feed, prefilled with the server's big and small
                // quantities and its big unit id.
                FeedingInfo feedingInfo = new FeedingInfo();
                feedingInfo.setMaterielId(mFeedList.get(i).getFeedId());
                feedingInfo.setQuantityBig(mFeedList.get(i).getBigQuantity());
                feedingInfo.setQuantitySmall(mFeedList.get(i).getSmallQuantity());
                feedingInfo.setQuantityUnit(mFeedList.get(i).getBigUnitID());
                if (dateSelected) {
                    feedingInfo.setFeedingDay(mList.get(recycler_Position).getFeedDay());
                }
                feedingInfos.add(feedingInfo);
            }

            feedAdapter.setFeedings(feedingInfos);
            feedAdapter.switchUnit(isChecked);
            // 判断
            // 如果当前的时间戳 比录入猪屯和最后一次录入枯塔都小，就置灰
            if (dateSelected && mList.get(recycler_Position).getLastPigInventoryDate() != null && mList.get(recycler_Position).getLastInventoryDate() != null) {//如果存在最后一次录入猪屯 和 和最后一次录入枯塔
                Date maxDate = mList.get(recycler_Position).getLastPigInventoryDate().compareTo(mList.get(recycler_Position).getLastInventoryDate()) == -1 ? mList.get(recycler_Position).getLastInventoryDate() : mList.get(recycler_Position).getLastPigInventoryDate();

                if (mList.get(recycler_Position).getData().compareTo(maxDate) == -1) {//如果选中日期早于较晚的录入日期
                    isUpdate = false;
                    // 置灰 switch_feed_Disinfection
                    switch_feed_Disinfection.setEnabled(false);
                } else {
                    isUpdate = true;
                    switch_feed_Disinfection.setEnabled(true);
                }
            } else if (dateSelected && mList.get(recycler_Position).getLastPigInventoryDate() != null) {//如果存在最后一次录入猪屯
                if (mList.get(recycler_Position).getData().compareTo(mList.get(recycler_Position).getLastPigInventoryDate()) == -1) {//则查看是否为可编辑状态
                    isUpdate = false;
                    // 置灰 switch_feed_Disinfection
                    switch_feed_Disinfection.setEnabled(false);
                } else {
                    isUpdate = true;
                    switch_feed_Disinfection.setEnabled(true);
                }
                if (mList.get(recycler_Position).getLastInventoryDate() != null) {//如果存在最后一次录入枯塔
                    if (mList.get(recycler_Position).getData().compareTo(mList.get(recycler_Position).getLastInventoryDate()) == -1) {//则查看是否为可编辑状态
                        isUpdate = false;
                        // 置灰 switch_feed_Disinfection
                        switch_feed_Disinfection.setEnabled(false);
                    } else {
                        isUpdate = true;
                        switch_feed_Disinfection.setEnabled(true);
                    }

                }

            } else if (dateSelected && mList.get(recycler_Position).getLastInventoryDate() != null) {//如果只存在最后一次录入枯塔
                if (mList.get(recycler_Position).getData().compareTo(mList.get(recycler_Position).getLastInventoryDate()) == -1) {//则查看是否为可编辑状态
                    isUpdate = false;
                    // 置灰 switch_feed_Disinfection
                    switch_feed_Disinfection.setEnabled(false);
                } else {
                    isUpdate = true;
                    switch_feed_Disinfection.setEnabled(true);
                }
            }


            // Any approval status shows a line with the pending amount. A wait-approve status also
            // locks editing, and an unrecognised status hides the line.
            if (feedInfos.getMspApproveStatus() != null) {
                tvMsgNoFeed.setVisibility(View.VISIBLE);

                if (feedInfos.getMspApproveStatus().equals(Constants.APPROVE_WAIT_APPROVE)) {
                    tvMsgNoFeed.setText("手动投料量" + feedInfos.getMspApproveQty() + "kg 审批中");
                    isUpdate = false;
                } else if (feedInfos.getMspApproveStatus().equals(Constants.APPROVE_REJECT)) {
                    tvMsgNoFeed.setText("手动投料量" + feedInfos.getMspApproveQty() + "kg 审批驳回");
                } else if (feedInfos.getMspApproveStatus().equals(Constants.APPROVE_PASS)) {
                    tvMsgNoFeed.setText("手动投料量" + feedInfos.getMspApproveQty() + "kg 审批同意");
                } else if (feedInfos.getMspApproveStatus().equals(Constants.APPROVE_SAVE_FAIL)) {
                    tvMsgNoFeed.setText("手动投料量" + feedInfos.getMspApproveQty() + "kg 保存失败");
                } else {
                    tvMsgNoFeed.setVisibility(View.GONE);
                }

            } else {
                tvMsgNoFeed.setVisibility(View.GONE);
            }
            feedAdapter.isUpdate(isUpdate);
        }

        // Marks the selected strip item and resizes the feed list to its new rows.
        timeRecyclerAdapter.setRedPoint(recycler_Position);
        Tools.setListViewHeight(getContext(), list_feed);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is SUNDAY and 7 is SATURDAY, to weekly_week0 through
     * weekly_week6; other values give null.
     */
    private String getWeekString(int i) {
        String week = null;
        switch (i) {
            case 1:
                week = getString(R.string.weekly_week0);
                break;
            case 2:
                week = getString(R.string.weekly_week1);
                break;
            case 3:
                week = getString(R.string.weekly_week2);
                break;
            case 4:
                week = getString(R.string.weekly_week3);
                break;
            case 5:
                week = getString(R.string.weekly_week4);
                break;
            case 6:
                week = getString(R.string.weekly_week5);
                break;
            case 7:
                week = getString(R.string.weekly_week6);
                break;
        }
        return week;
    }

    /**
     * A month label plus the date-strip position to jump to. Equality and hash use only the label,
     * so contains() removes duplicate months, and toString supplies the spinner text.
     */
    public class MonthModel {
        private String month;
        private int recy_pos;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getRecy_pos() {
            return recy_pos;
        }

        public void setRecy_pos(int recy_pos) {
            this.recy_pos = recy_pos;
        }

        @Override
        public String toString() {
            return month;
        }

        @Override
        public boolean equals(Object obj) {
            if (null != this.month) {
                return this.month.equals(((MonthModel) obj).getMonth());
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            if (null != this.month) {
                return this.month.hashCode();
            }
            return super.hashCode();
        }
    }

    /**
     * After a successful save, it marks the selected date as written and selects the entry at
     * index recycler_Position - 1, or the same one at 0, which reloads it. When the screen was
     * opened from the order system, the activity closes.
     */
    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);

        mList.get(recycler_Position).setWrite(true);
        if (recycler_Position != 0) {
            onItemClickLitener.onItemClick(recycler_Position - 1);
        } else {
            onItemClickLitener.onItemClick(recycler_Position);
        }

        if (WebViewActivity.isFromOrderSystem && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * An error from the date-loading request scrolls the strip 8 items back from its end, for
     * example to 22 of 30. Any other error goes through setData(null).
     */
    @Override
    public void showErrorMsg(int code, String msg) {
        showLoadingView(false);
        super.showErrorMsg(code, msg);
        if (code == FeedInteractor.FeedDateDataLoader.class.hashCode()) {
            recyclerView.scrollToPosition(mList.size() - 8);
        } else {
            setData(null);
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    /**
     * The warning shows unless all three counts are present, and uses daysSinceLast, for example 9
     * days. A null count reads as 未填报, meaning not reported.
     */
    private void setViewInfo(Integer daysSinceLast, Integer sickQuantity, Integer weakQuantity, Integer worthlessQuantity) {
        if (sickQuantity != null && weakQuantity != null && worthlessQuantity != null) {
            tv_hint_warning.setVisibility(View.GONE);
        } else {
            tv_hint_warning.setVisibility(View.VISIBLE);
            String text = String.format("距离上一次病弱猪上报已%d天，建议至少每4~7天上报一次。", daysSinceLast);
            tv_hint_warning.setText(text);
        }
        if (sickQuantity == null) {
            tv_sick_cunlan.setText("未填报");
        } else {
            tv_sick_cunlan.setText("" + sickQuantity.toString());
        }
        if (weakQuantity == null) {
            tv_weak_cunlan.setText("未填报");
        } else {
            tv_weak_cunlan.setText("" + weakQuantity.toString());
        }
        if (worthlessQuantity == null) {
            tv_novalue_cunlan.setText("未填报");
        } else {
            tv_novalue_cunlan.setText("" + worthlessQuantity.toString());
        }
    }


    /**
     * Puts the arguments under the same keys onCreate reads back.
     */
    public static FeedFragment newInstance(FarmerInfoExData farmer, ContractsModel contract, PorkerBatchProfilesModel porkerBatchProfilesModel) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putParcelable("PorkerBatchProfilesModel", porkerBatchProfilesModel);
        args.putParcelable("farmer", farmer);
        args.putParcelable("pactInfo", contract);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FeedPresenter initPresenter() {
        return new FeedPresenter();
    }


    /**
     * Forwards to the host only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The context is kept for adapters and toasts until onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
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
        mContext = null;
        mListener = null;
    }

    /**
     * Matches the EventBus registration made in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * EventBus subscriber that shows newly reported sick, weak and worthless counts, copies them
     * into the cached response and hides the reminder.
     */
    @Subscribe
    public void updateAfterAddWeak(ReqSaveWeak badInfo) {
        if (badInfo != null) {
            tv_sick_cunlan.setText("" + badInfo.getSickQuantity().toString());
            tv_weak_cunlan.setText("" + badInfo.getWeakQuantity().toString());
            tv_novalue_cunlan.setText("" + badInfo.getWorthlessQuantity().toString());

            if (feedEventsData != null) {
                feedEventsData.setWeakQuantity(badInfo.getWeakQuantity());
                feedEventsData.setSickQuantity(badInfo.getSickQuantity());
                feedEventsData.setWorthlessQuantity(badInfo.getWorthlessQuantity());
            }

            tv_hint_warning.setVisibility(View.GONE);
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows either the old immune title and list or the new plan container, never both.
     */
    private void switchImmuneLayout(boolean isNew) {
        if (isNew) {
            ll_old_immune_list.setVisibility(View.GONE);
            ll_old_immune_title.setVisibility(View.GONE);
            cl_feed_immune_new.setVisibility(View.VISIBLE);
        } else {
            ll_old_immune_list.setVisibility(View.VISIBLE);
            ll_old_immune_title.setVisibility(View.VISIBLE);
            cl_feed_immune_new.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only tasks that have stock rows. Tasks with status "Y" are preselected, and each of
     * their stock inputs is prefilled with the planned quantity. The hint counts every task
     * received, so three tasks with one empty stock list read 3 while showing 2. More than one
     * task starts collapsed to the first.
     */
    private void setNewImmuneViewData(List<ZhuxkImmuneInfo> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }

        immuneList.clear();
        for (ZhuxkImmuneInfo info : infoList) {
            if (info.getStockInfoList() != null && info.getStockInfoList().size() > 0) {
                immuneList.add(info);
                if ("Y".equals(info.getStatus())) {
                    info.setSelected(true);
                    for (ZhuxkImmuneStockInfo stockInfo : info.getStockInfoList()) {
                        stockInfo.setUserInputCount(stockInfo.getQuantity().toString());
                    }
                } else {
                    info.setSelected(false);
                }
            }
        }

        if (infoList.size() > 0) {
            tv_feed_immune_new_hint.setText(String.format("本批次有%d条免疫任务待执行", infoList.size()));
        } else {
            tv_feed_immune_new_hint.setText("本批次暂无免疫任务，请联系兽医确认疫苗分类");
        }

        resetData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_immune_list.setLayoutManager(layoutManager);
        rv_immune_list.setNestedScrollingEnabled(false);
        immuneAdapternew = new ImmuneNewAdapter(immuneList);
        rv_immune_list.setAdapter(immuneAdapternew);

        if (immuneList.size() > 1) {
            tv_new_more.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            tv_new_more.setText("查看更多");
            immuneAdapternew.setNewData(immuneList.subList(0, 1));
        } else {
            tv_new_more.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
        }
    }


    /**
     * Groups stock rows by immune id plus enter-stock id, concatenated with no separator. Each
     * group gets the same available amount: the first row's stock plus every immunized row's
     * quantity, for example 8 + 1 + 2 = 11. The Rx chain runs synchronously, so the map is full
     * before the loop.
     */
    private void resetData() {
        final HashMap<String, List<ZhuxkImmuneStockInfo>> stockMap = new HashMap<>();

        Observable.fromIterable(immuneList)
                .flatMap(new Function<ZhuxkImmuneInfo, ObservableSource<ZhuxkImmuneStockInfo>>() {
                    @Override
                    public ObservableSource<ZhuxkImmuneStockInfo> apply(ZhuxkImmuneInfo zhuxkImmuneInfo) throws Exception {
                        return Observable.fromIterable(zhuxkImmuneInfo.getStockInfoList());
                    }
                })
                .subscribe(new Consumer<ZhuxkImmuneStockInfo>() {
                    @Override
                    public void accept(ZhuxkImmuneStockInfo zhuxkImmuneStockInfo) throws Exception {
                        if (!stockMap.containsKey(zhuxkImmuneStockInfo.getImmuneId() + zhuxkImmuneStockInfo.getEnterStockId())) {
                            List<ZhuxkImmuneStockInfo> stockInfos = new ArrayList<>();
                            stockMap.put(zhuxkImmuneStockInfo.getImmuneId() + zhuxkImmuneStockInfo.getEnterStockId(), stockInfos);
                        }
                        stockMap.get(zhuxkImmuneStockInfo.getImmuneId() + zhuxkImmuneStockInfo.getEnterStockId()).add(zhuxkImmuneStockInfo);
                    }
                });


        Set<String> keys = stockMap.keySet();
        for (String key : keys) {
            List<ZhuxkImmuneStockInfo> value = stockMap.get(key);
            if (value != null && value.size() > 0) {
                ZhuxkImmuneStockInfo immuneInfo = value.get(0);
                BigDecimal stockQuantity = immuneInfo.getStockQuantity();
                for (int i = 0; i < value.size(); i++) {
                    ZhuxkImmuneStockInfo info = value.get(i);
                    if (info.isImmuned()) {
                        stockQuantity = stockQuantity.add(info.getQuantity());
                    }
                }

                for (int i = 0; i < value.size(); i++) {
                    value.get(i).setInputStockQuantity(stockQuantity);
                }
            }
        }
    }

    /**
     * The label's text is the state: "查看更多" expands to the whole list and rotates the arrow, and
     * anything else collapses back to the first task.
     */
    public void moreClick() {
        if ("查看更多".equals(tv_new_more.getText().toString())) {
            tv_new_more.setText("收起");
            iv_more.setRotation(180f);
            immuneAdapternew.setNewData(immuneList);
        } else {
            tv_new_more.setText("查看更多");
            iv_more.setRotation(0f);
            immuneAdapternew.setNewData(immuneList.subList(0, 1));
        }
    }

    /**
     * Builds one ImmuneInfo for each selected task's stock row with a non-empty, non-zero input,
     * and marks the record immunized. Rows of repeated types are also grouped for getFeedData's
     * stock check. A non-numeric input throws here and is caught by getFeedData.
     */
    private void setNewImmuneData(FeedData feedData) {
        List<ImmuneInfo> immuneInfos = new ArrayList<>();
        immuneStockMap.clear();
        List<String> keys = immuneAdapternew.getRepeatKeys();
        if (!immuneList.isEmpty()) {
            for (ZhuxkImmuneInfo info : immuneList) {
                if (info.isSelected()) {
                    for (ZhuxkImmuneStockInfo stockInfo : info.getStockInfoList()) {
                        if (TextUtils.isEmpty(stockInfo.getUserInputCount())) {

                        } else {
                            if (new BigDecimal(stockInfo.getUserInputCount()).compareTo(BigDecimal.ZERO) != 0) {
                                feedData.setImmuned(true);
                                if (keys.contains(info.getImmuneType())) {
                                    // The "type_immuneId" key format is what getFeedData's
                                    // substring match relies on.
                                    if (immuneStockMap.get(info.getImmuneType() + "_" + stockInfo.getImmuneId()) == null) {
                                        List<ZhuxkImmuneStockInfo> stockInfos = new ArrayList<>();
                                        immuneStockMap.put(info.getImmuneType() + "_" + stockInfo.getImmuneId(), stockInfos);
                                    }
                                    immuneStockMap.get(info.getImmuneType() + "_" + stockInfo.getImmuneId()).add(stockInfo);
                                }
                                ImmuneInfo immuneInfo = new ImmuneInfo();
                                immuneInfo.setImmuneId(stockInfo.getImmuneId());
                                if (stockInfo.getAgeDay() != null) {
                                    immuneInfo.setAgeDay(stockInfo.getAgeDay());
                                }
                                immuneInfo.setImmuned(true);
                                immuneInfo.setMaterialRequestItemId(stockInfo.getMaterialRequestItemId());
                                immuneInfo.setEnterStockId(stockInfo.getEnterStockId());
                                immuneInfo.setZhuxkImmunePlanId(info.getZhuxkImmunePlanId());
                                immuneInfo.setUnitName(stockInfo.getUnitName());
                                if (TextUtils.isEmpty(stockInfo.getUserInputCount())) {
                                    immuneInfo.setQuantity(new BigDecimal("0"));
                                } else {
                                    immuneInfo.setQuantity(new BigDecimal(stockInfo.getUserInputCount()));
                                }
                                immuneInfos.add(immuneInfo);
                            }
                        }
                    }
                }
            }
            // Set only when the new list is non-empty; otherwise feedData keeps no immune infos.
            feedData.setImmuneInfos(immuneInfos);
        }
    }

    /**
     * Back closes the activity; the web icon opens the farmer's page.
     */
    @OnClick({R.id.iv_back, R.id.tv_more_click, R.id.tv_msp_web})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_msp_web: {
                AppUtils.JumpMspH5Web(getActivity(), farmer.getUid());
                break;
            }
            // History opens with the batch at the spinner's position, the farmer, the contract,
            // the feed day of lastFeedDay and an "underway" marker.
            case R.id.tv_more_click:
                Activity baseContext = (Activity) getBaseContext();
                if (baseContext != null) {
                    Intent intent = new Intent(baseContext, HistoryFeedActivity.class);

                    if (feedEventsData != null) {
                        intent.putExtra("batchId", feedEventsData.getBatchInfos().get(spinner_feed_batch.getSelectedItemPosition()).getBatchId());
                    }

                    intent.putExtra("farmer", farmer);
                    intent.putExtra("pactInfo", contract);
                    if (lastFeedDay != null) {
                        intent.putExtra("feedday", lastFeedDay.getFeedDay());
                    }
                    intent.putExtra("underway", "underway");
                    startActivity(intent);
                }
                break;
        }
    }

}

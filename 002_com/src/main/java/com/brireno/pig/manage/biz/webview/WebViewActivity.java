/*
 * Hosts the work-order web page in an AgentWeb view and turns its events into native screens.
 * initView reads the tab type, builds the page address from the app environment, login token, farm
 * id and tab, exposes a bridge object and loads the page. WebJsBean events arrive on the main
 * thread; each is stored, and one with extension info starts a presenter lookup of farm and batch
 * data. setWorkOrderInfo then picks a native form by template id and sets the static
 * isFromOrderSystem flag. For weekly plans a second lookup fetches week data, and setWeekInfo
 * opens the form. WebRefreshBean events reload the page.
 */
package com.brireno.pig.manage.biz.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.brireno.pig.manage.Common;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigMonthAddActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigWeekAddActivity;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.biz.theBalance.addBalance.AddBalanceActivity;
import com.brireno.pig.manage.biz.webview.bean.WebJsBean;
import com.brireno.pig.manage.biz.webview.bean.WebRefreshBean;
import com.brireno.pig.manage.biz.webview.jsinterface.AndroidInterface;
import com.brireno.pig.manage.biz.webview.presenter.IWebViewActivityPresenter;
import com.brireno.pig.manage.biz.webview.presenter.WebViewActivityPresenterImpl;
import com.brireno.pig.manage.biz.webview.view.IWebViewActivityView;
import com.brireno.pig.manage.data.model.FarmerInfo;
import com.brireno.pig.manage.data.model.WorkOrderInfoBean;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单系统
 */
public class WebViewActivity extends AppBaseActivity<IWebViewActivityPresenter> implements IWebViewActivityView{
    /**
     * Filled in by the generated view binder, which also wires the back view to onClick.
     */
    FrameLayout flWebContainer;
    TextView tvLeftTitle;

    /**
     * Created in initWebView during initView; the lifecycle, back and event handlers all
     * dereference it, so they rely on initView having run.
     */
    AgentWeb agentWeb;
    AndroidInterface androidInterface;

    /**
     * Static, so it is shared across instances and readable from other classes; set true whenever
     * setWorkOrderInfo hands a task to a native screen, and reset only in onDestroy.
     */
    public static boolean isFromOrderSystem = false; // 是否来源于工单中心
    /**
     * Tab index taken from the launch intent; it is 0 when the extra is absent, and it is sent to
     * the page as the tab parameter.
     */
    private int type = 0;

    /**
     * Entry point for other screens; type travels as the int extra that initView reads back.
     */
    public static void startWebViewActivity(Context context, int type){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_INT, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The layout must be set before setViewAfterSetContent, which looks up fl_parent and
        // writes the title.
        setContentView(R.layout.activity_webview);
        type = getIntent().getIntExtra(Constants.INTENT_EXTRA_INT, 0);
        setViewAfterSetContent();
        // Registered here and unregistered in onDestroy; without it the WebJsBean and
        // WebRefreshBean handlers would never be called.
        EventBus.getDefault().register(this);
    }

    private void setViewAfterSetContent(){
        AppUtils.immersionBarStatusBar(this);

        tvLeftTitle.setText("工单系统");
        initWebView();
    }

    @Override
    protected IWebViewActivityPresenter initPresenter() {
        return new WebViewActivityPresenterImpl();
    }

    /**
     * Picks the base address by app environment. An unknown environment falls back to an empty
     * string, so the loaded address would then be only the query string.
     */
    private void initWebView(){
        String url;
        switch (AppUtils.getAppEnv()){
            case Common.DEVELOP:
                url = "http://work-order.dev.example/";
                break;
            case Common.TEST:
                url = "http://work-order.test.example/";
                break;
            case Common.UAT:
                url = "http://work-order-uat.example/";
                break;
            case Common.PRODUCT:
                url = "http://work-order.example/";
                break;
            default:
                url = "";
                break;
        }
        // the "work.order.url" system property, when set, points the page at this machine
        url = System.getProperty("work.order.url", url);
        // The query is appended to whatever the property or the switch produced. For tab type 2 it
        // ends with &tab=2, and the token comes from the current login.
        String farmId = AppUtils.getCurrentOrgId();
        url += String.format("?app=FY_APP&token=%s&farmId=%s&tab=%s", IAppState.Factory.build().getLoginInfo().getToken(), farmId, type + "");

        // The web view is attached to fl_parent and fills it.
        FrameLayout view = findViewById(R.id.fl_parent);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator() // 使用默认进度条
                .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    // Selection prompts from the page are never shown to the user: url and data
                    // are ignored, and the callback is answered at once with what = 1.
                    @Override
                    public void onSelectItemsPrompt(WebView webView, String url, String[] data, Handler.Callback callback) {
                        // 直接选中第一项
                        Message message = Message.obtain();
                        message.what = 1;
                        callback.handleMessage(message);
                    }
                }) // H5界面上的弹窗交互实现
                .createAgentWeb()
                .ready()
                .get();
        // The bridge receives both the AgentWeb instance and this activity.
        androidInterface=new AndroidInterface(agentWeb,this);
        // Script must be on for the page to call the appView bridge. File access is allowed, but
        // scripts in file URLs may not read other files or other origins.
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        // Added before loadUrl so the object is present as window.appView when the first page
        // loads.
        agentWeb.getJsInterfaceHolder().addJavaObject("appView", androidInterface);
        agentWeb.getUrlLoader().loadUrl(url);
    }

    /**
     * Last event received from the page; setWorkOrderInfo reads its template id and extension
     * info, so it must be set before the presenter answers.
     */
    WebJsBean currentWebJsBean;

    /**
     * Bound to the back view: steps back in the page history when possible, otherwise closes the
     * screen.
     */
    public void onClick(){
        if (!agentWeb.back()){
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Forwards the lifecycle so the web view pauses, resumes and is destroyed with the
        // activity.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared flag so later screens don't see a stale hand-off.
        isFromOrderSystem = false;
        agentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setWorkOrderInfo(WorkOrderInfoBean workOrderInfoBean) {
        // Cleared first so setWeekInfo only acts on data from the latest weekly-plan dispatch; it
        // stays null for every other template id.
        this.workOrderInfoBean = null;
        if(currentWebJsBean!=null) {
            // Unlisted template ids do nothing. Id 9 opens the monthly sale form, 7 the
            // immunization feed screen, 11 the weekly sale plan, and 4 balance settlement.
            switch (currentWebJsBean.getExecutionTemplateId()){
                case 9: //销售猪只
                    isFromOrderSystem = true;
                    startSaleMothActivity(workOrderInfoBean);
                    break;
                case 7: //免疫接种
                    isFromOrderSystem = true;
                    startImmunity(workOrderInfoBean);
                    break;
                case 11: //创建周计划
                    isFromOrderSystem = true;
                    // 获取周数据
                    this.workOrderInfoBean = workOrderInfoBean;
                    if (currentWebJsBean.getExtInfo() != null){
                        // saleWeek is expected as year and week joined by a hyphen, so "X-Y" gives
                        // wk_year X and week Y. Any other number of parts loads nothing, and no
                        // form opens.
                        String[] strs = currentWebJsBean.getExtInfo().getSaleWeek().split("-");
                        if (strs.length == 2){
                            HashMap map = new HashMap();
                            map.put("wk_year", strs[0]);
                            map.put("week", strs[1]);
                            // The form opens later in setWeekInfo, using the workOrderInfoBean
                            // stored above.
                            getPresenter().loadWeekInfo(GsonUtils.toJson(map));
                        }
                    }
                    break;
                case 4: //结算
                    isFromOrderSystem = true;
                    startBalanceDeal(workOrderInfoBean);
                    break;
            }
        }
    }

    /**
     * Held between the weekly-plan dispatch and the week-info answer.
     */
    WorkOrderInfoBean workOrderInfoBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebJsBean webJsBean) {
        currentWebJsBean = webJsBean;
        WebJsBean.ExtInfo extInfoBean = webJsBean.getExtInfo();
        if(extInfoBean != null) {
            // Raw map with farmerId and batchId, serialized to JSON for the presenter.
            HashMap map = new HashMap();
            map.put("farmerId", extInfoBean.getWo_farmId());
            map.put("batchId", extInfoBean.getWoBatchId());
            getPresenter().getFarmInfoAndBatchInfo(GsonUtils.toJson(map));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefresh(WebRefreshBean webRefreshBean) {
        // Any non-null refresh event reloads the current page, whatever it carries.
        if (webRefreshBean != null){
            agentWeb.getUrlLoader().reload();
        }
    }

    // 销售生猪周计划
    private static final int REUQEST_CODE_SALE_WEEK = 1;

    /**
     * Needs both farmer and batch; if either is missing it returns and no form opens. The farmer
     * uid, batch and week data go to the weekly plan form with request code 1.
     */
    private void startSaleWeekActivity(WorkOrderInfoBean workOrderInfoBean, RespWeekInfoBean weekInfo){
        if (workOrderInfoBean.getFarmerModel() == null || workOrderInfoBean.getBatchModel() == null){
            return;
        }

        SalePigWeekAddActivity.startSalePigWeekAddActivityByOder(this, workOrderInfoBean.getBatchModel(), workOrderInfoBean.getFarmerModel().getUid(), REUQEST_CODE_SALE_WEEK, weekInfo);
    }

    // 销售生猪月计划
    private static final int REUQEST_CODE_SALE_MONTH = 1;

    /**
     * Same preconditions as the weekly form; the farmer's uid and the batch go to the monthly plan
     * form.
     */
    private void startSaleMothActivity(WorkOrderInfoBean workOrderInfoBean){
        if (workOrderInfoBean.getFarmerModel() == null || workOrderInfoBean.getBatchModel() == null){
            return;
        }
        SalePigMonthAddActivity.startSalePigMonthAddActivity(this, workOrderInfoBean.getBatchModel(), workOrderInfoBean.getFarmerModel().getUid(), REUQEST_CODE_SALE_MONTH);
    }

    // 免疫接种
    private static final int REUQEST_CODE_UPDATE_CONTRACT = 3;

    /**
     * Requires farmer and contract; the batch is put even when null. Extras are keyed farmer,
     * pactInfo and PorkerBatchProfilesModel, and the result returns under request code 3.
     */
    private void startImmunity(WorkOrderInfoBean workOrderInfoBean) {
        if (workOrderInfoBean.getFarmerModel() == null || workOrderInfoBean.getContractModel() == null) {
            return;
        }
        Intent intent = new Intent(this, FeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("farmer", conver2InfoExData(workOrderInfoBean));
        bundle.putParcelable("pactInfo",  workOrderInfoBean.getContractModel());
        bundle.putParcelable("PorkerBatchProfilesModel",workOrderInfoBean.getBatchModel());
        intent.putExtras(bundle);
        startActivityForResult(intent, REUQEST_CODE_UPDATE_CONTRACT);
    }

    /**
     * Copies the farmer's id, name, organization, company and address into a FarmerInfo.
     */
    private FarmerInfo conver2Farmer(WorkOrderInfoBean workOrderInfoBean) {
        FarmerInfo farmerInfo = new FarmerInfo();
        farmerInfo.setFarmerId(workOrderInfoBean.getFarmerModel().getUid());
        farmerInfo.setFarmerName(workOrderInfoBean.getFarmerModel().getName());
        farmerInfo.setOrgName(workOrderInfoBean.getFarmerModel().getOrganizeName());
        farmerInfo.setCompanyName(workOrderInfoBean.getFarmerModel().getCompanyName());
        farmerInfo.setAddress(workOrderInfoBean.getFarmerModel().getAddress());
        return farmerInfo;
    }

    /**
     * Copies only uid, name and address; other FarmerInfoExData fields keep their defaults.
     */
    private FarmerInfoExData conver2InfoExData(WorkOrderInfoBean workOrderInfoBean) {
        FarmerInfoExData farmerInfo = new FarmerInfoExData();
        farmerInfo.setUid(workOrderInfoBean.getFarmerModel().getUid());
        farmerInfo.setName(workOrderInfoBean.getFarmerModel().getName());
        farmerInfo.setAddress(workOrderInfoBean.getFarmerModel().getAddress());
        return farmerInfo;
    }
    /**
     * Public static and not final, so other code can read or change it.
     */
    public static int REQUEST_UPDATE_BALANCE = 35;  //结算请求码

    /**
     * Only the farmer is required. A missing contract is passed as null, and a missing batch gives
     * an empty list; otherwise the list holds one entry with the batch code and uid.
     */
    void startBalanceDeal(WorkOrderInfoBean workOrderInfoBean) {
        if (workOrderInfoBean.getFarmerModel() == null) {
            return;
        }
        ContractsModel contractModel = workOrderInfoBean.getContractModel();
        List<BatchsWithStocktakingInfo> batchsWithStocktakingInfos = new ArrayList<>();
        if (workOrderInfoBean.getBatchModel() != null){
            BatchsWithStocktakingInfo batchsWithStocktakingInfo = new BatchsWithStocktakingInfo();
            batchsWithStocktakingInfo.setBatchCode(workOrderInfoBean.getBatchModel().getBatchCode());
            batchsWithStocktakingInfo.setUid(workOrderInfoBean.getBatchModel().getUid());
            batchsWithStocktakingInfos.add(batchsWithStocktakingInfo);
        }

        Intent intent = new Intent(this, AddBalanceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spPositon", 0);
        // The raw cast lets the List be put as the ArrayList it was created as.
        bundle.putParcelableArrayList("batchsesList", (ArrayList) batchsWithStocktakingInfos);
        bundle.putParcelable("pactInfo", contractModel);
        bundle.putParcelable("farmer", conver2InfoExData(workOrderInfoBean));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_UPDATE_BALANCE);
    }

    @Override
    public void setWeekInfo(RespWeekInfoBean weekInfo) {
        if (workOrderInfoBean != null){
            startSaleWeekActivity(workOrderInfoBean, weekInfo);
        }
    }

    @Override
    public void onBackPressed() {
        if (!agentWeb.back()){
            finish();
        }
    }
}

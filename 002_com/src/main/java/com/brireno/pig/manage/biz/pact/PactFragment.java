/*
 * Builds a new contract for a farmer, or edits an existing one, as a five-step form whose steps
 * are basic terms, piglet price, finishing-pig buyback price, feed price and settlement.
 * onCreateView asks the presenter for option data, and the overridden view callbacks fill option
 * lists that start with a prompt entry, then bind them to spinners. Every press of the submit
 * button goes through onCommit. There tabTag picks the step to check, the step's values go into
 * requestContractsModel, and tabSwitchManage redraws the panels. Step one loads the price data,
 * setSangaoPrices fills steps two to four from it, and step five sends contractSaveRequestDto.
 */
package com.brireno.pig.manage.biz.pact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.PactCreateExListAdapter;
import com.brireno.pig.manage.adapter.PactCreateFeedDetailListAdapter;
import com.brireno.pig.manage.adapter.PactCreateFeedListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.pact.adapter.ContractBindAddressAdapter;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractCreateInfoDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractPigletPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractPorkerPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSangaoSettingModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSaveRequestDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSettmentSettingModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.MFeedDetailPriceModel;
import com.brireno.pig.manage.data.modelv1.farmer.MFeedPriceModel;
import com.brireno.pig.manage.data.modelv1.farmer.MPigletPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.MProkListPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.ResultFeedDetailPriceModel;
import com.brireno.pig.manage.data.modelv1.farmer.SanGaoPricesInfoMode;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class PactFragment extends AppBaseFragment<IPactPresenter> implements IPactView {
    /**
     * Bundle keys that newInstance uses to store the farmer and the contract being edited;
     * onCreate reads both back with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.toolbar_pact)
    Toolbar toolbarPact;
    @BindView(R.id.txt_tab_01)
    TextView txtTab01;
    @BindView(R.id.txt_tab_02)
    TextView txtTab02;
    @BindView(R.id.txt_tab_03)
    TextView txtTab03;
    @BindView(R.id.txt_tab_04)
    TextView txtTab04;
    @BindView(R.id.txt_tab_05)
    TextView txtTab05;
    /**
     * Label for the chosen pig pen; choosePigAddress writes it when the user picks a pen, and
     * setPigAddressList writes it when an edited contract's saved pen is found.
     */
    @BindView(R.id.txt_tab_spinner_01)
    TextView spinner_pig_address;
    /**
     * Arrow next to the pig pen label; onCreateView hides it in edit mode because choosePigAddress
     * then refuses to change the pen.
     */
    @BindView(R.id.iv_spinner_pig_address)
    ImageView iv_spinner_pig_address;
    @BindView(R.id.txt_tab_linear_01)
    TextView txtTabLinear01;
    @BindView(R.id.txt_tab_linear_02)
    TextView txtTabLinear02;
    @BindView(R.id.txt_tab_linear_03)
    TextView txtTabLinear03;
    @BindView(R.id.txt_tab_linear_04)
    TextView txtTabLinear04;
    @BindView(R.id.txt_tab_linear_05)
    TextView txtTabLinear05;
    @BindView(R.id.scoll_parent)
    ScrollView scollParent;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.spinner_contract_type)
    NiceSpinner spinnerContractType;
    @BindView(R.id.spinner_pigType)
    NiceSpinner spinnerPigType;
    @BindView(R.id.radios)
    RadioGroup radios;
    @BindView(R.id.rb_duannai)
    RadioButton rbDuannai;
    @BindView(R.id.rb_yufei)
    RadioButton rbYufei;
    @BindView(R.id.rb_baoyu)
    RadioButton rbBaoyu;
    @BindView(R.id.tv_qiandingDate)
    TextView tvQiandingDate;
    @BindView(R.id.tv_smallpigNumber)
    EditText tvSmallpigNumber;
    @BindView(R.id.tv_feedScale)
    TextView tvFeedScale;
    @BindView(R.id.tv_feeddays)
    EditText tvFeeddays;
    @BindView(R.id.spinner_immune)
    NiceSpinner spinnerImmune;
    @BindView(R.id.spinner_feeding)
    NiceSpinner spinnerFeeding;
    @BindView(R.id.spinner_sowFeeding)
    NiceSpinner spinnerSowFeeding;
    /**
     * Feeding mode group: rbSeparate makes getContractsModel store mode "2" with separate boar and
     * sow plans, and rbMix stores mode "1" with a single mix plan.
     */
    @BindView(R.id.rgmmode)
    RadioGroup rgmmode;
    @BindView(R.id.rb_separate)
    RadioButton rbSeparate;
    @BindView(R.id.rb_mix)
    RadioButton rbMix;
    @BindView(R.id.spinner_mixMode)
    NiceSpinner spinnerMixMode;
    /**
     * llMix and llMixMode are shown alternately by the listener in initRadioGroupCheck, following
     * whichever feeding mode radio is checked.
     */
    @BindView(R.id.ll_mix)
    LinearLayout llMix;
    @BindView(R.id.ll_mixMode)
    LinearLayout llMixMode;
    @BindView(R.id.rl_sell_type)
    RelativeLayout rlSellType;
    /**
     * Holds one CheckBox per sell type; setSellType builds them at runtime, so none of them are
     * bound views.
     */
    @BindView(R.id.flowLayout_sellType)
    FlowLayout flowLayoutSellType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linear_basic_01)
    LinearLayout linearBasic01;
    @BindView(R.id.linear_pigPrice_02)
    LinearLayout LinearPigPrice02;
    @BindView(R.id.linear_pigrecoveryPrice_03)
    LinearLayout linearPigrecoveryPrice03;
    @BindView(R.id.linear_feedPrice_04)
    LinearLayout linearFeedPrice04;
    @BindView(R.id.linear_settlement_05)
    LinearLayout linearSettlement05;
    @BindView(R.id.edit_basicPrice)
    EditText editBasicPrice;
    @BindView(R.id.edit_regulationPrice)
    EditText editRegulationPrice;
    @BindView(R.id.edit_settlement_avgPrice)
    EditText editSettlementAvgPrice;
    @BindView(R.id.edit_settlement_basicPrice)
    EditText editSettlementBasicPrice;
    @BindView(R.id.edit_settlement_basicPrice2)
    EditText editSettlementBasicPrice2;
    @BindView(R.id.edit_settlement_basicPrice3)
    EditText editSettlementBasicPrice3;
    @BindView(R.id.edit_settlement_drug)
    EditText editSettlementDrug;
    @BindView(R.id.edit_settlement_fcr)
    EditText editSettlementFRC;
    @BindView(R.id.edit_settlement_fcr_min)
    EditText editSettlementFRCMin;
    @BindView(R.id.edit_settlement_survivalRate)
    EditText editSettlementSurvivalRate;
    @BindView(R.id.ll_settlement)
    LinearLayout ll_settlement;
    @BindView(R.id.tv_basic_price_hint)
    TextView tv_basic_price_hint;
    @BindView(R.id.tv_regulation_price_hint)
    TextView tv_regulation_price_hint;
    @BindView(R.id.tv_settlement_avgPrice_hint)
    TextView tv_settlement_avgPrice_hint;
    @BindView(R.id.tv_settlement_basicPrice_hint)
    TextView tv_settlement_basicPrice_hint;
    @BindView(R.id.tv_settlement_basicPrice2_hint)
    TextView tv_settlement_basicPrice2_hint;
    @BindView(R.id.tv_settlement_basicPrice3_hint)
    TextView tv_settlement_basicPrice3_hint;
    @BindView(R.id.tv_settlement_drug_hint)
    TextView tv_settlement_drug_hint;
    @BindView(R.id.spinner_settlement_type)
    NiceSpinner spinnerSettlementType;
    /**
     * Notices that setSangaoPrices shows in place of the piglet, buyback and feed price inputs
     * when the matching price mode is "cost".
     */
    @BindView(R.id.txt_isUnite_01)
    TextView txtIsUnite01;
    @BindView(R.id.txt_isUnite_02)
    TextView txtIsUnite02;
    @BindView(R.id.txt_isUnite_03)
    TextView txtIsUnite03;
    @BindView(R.id.linear_isUnite_01)
    LinearLayout linearIsUnite01;
    //是否需要结算模板
    private boolean isSettem = false;
    /**
     * Option lists behind the spinners. Index 0 holds a prompt entry with no uid until a callback
     * finds exactly one real choice and removes it. getContractsModel treats an empty uid at the
     * selected index as nothing chosen.
     */
    private List<ContractFeedDaysData> pigTypes = new ArrayList<>();
    private List<QueryBaseImmunePlanDto> baseImmune = new ArrayList<>();
    private List<QueryBaseImmunePlanDto> baseFeeding = new ArrayList<>();
    private List<QueryBaseImmunePlanDto> baseSowFeeding = new ArrayList<>();
    private List<QueryBaseImmunePlanDto> mixFeeding = new ArrayList<>();
    /**
     * sellTypes collects every sell type received, while submitSellTypes keeps only those whose
     * checkbox is currently ticked; getContractsModel joins the latter into the crop type string.
     */
    private List<DataDefineData> sellTypes = new ArrayList<>();
    private List<DataDefineData> contractTypes = new ArrayList<>();
    private List<DataDefineData> submitSellTypes = new ArrayList<>();
    /**
     * Settlement templates with a prompt at index 0; choosing a template is optional because
     * getContractsModel only stores an id when the selected entry has one.
     */
    private List<FarmerSettlementTemplateModel> SettlementTypes = new ArrayList<>();
    /**
     * Current spinner indexes into the lists above; the item listeners update them, and the list
     * callbacks reset them whenever a list is rebuilt.
     */
    private int selectTypePosition = 0;
    private int selectContractTypePosition = 0;
    private int selectImmunePosition = 0;
    private int selectFeedingPosition = 0;
    private int selectSowFeedingPosition = 0;
    private int selectMixFeedingPosition = 0;
    private int selectSettlementPosition = 0;
    private LoginInfo loginInfo;
    /**
     * Piglet, buyback and feed price modes copied from the last price result in setSangaoPrices;
     * steps two to four skip their checks for any mode equal to "cost", and step five attaches
     * this object to the contract.
     */
    private ContractSangaoSettingModel contractSangaoSettingModel = new ContractSangaoSettingModel();
    //最终提交的数据集合
    private ContractsModel requestContractsModel = null;
    /**
     * Save request handed to savePactInfo; tenant, user and organization ids are set at step one,
     * and the contract itself is attached at step five.
     */
    private ContractSaveRequestDto contractSaveRequestDto = new ContractSaveRequestDto();
    private PactCreateExListAdapter exListAdapter;
    private PactCreateFeedListAdapter listAdapter;
    private PactCreateFeedDetailListAdapter listDetailAdapter;
    /**
     * Current form step, 1 to 5, read by onCommit to choose what to check and by tabSwitchManage
     * to choose the panel to show.
     */
    protected int tabTag = 1;
    private OrganizeModel organizeModel;
    /**
     * selectedAddress is the pen object picked or matched in the list, while selectedAddressId is
     * the pen id saved on an edited contract; a non-empty id locks the pen choice.
     */
    RespAddressItemBean selectedAddress;
    private String selectedAddressId;
    private String auditContent;//需要审核的时候的补充说明
    private int needAudit = -1;
    List<RespAddressItemBean> addressList = new ArrayList<>();
    /**
     * Last price data passed to setSangaoPrices; step two reads the piglet price id and standard
     * weight back from it.
     */
    private CreactContractInfoMode result;
    private FarmerInfoExData farmer;
    /**
     * Non-null only when an existing contract is being edited; nearly every method branches on it
     * to pre-fill values or keep saved selections.
     */
    private ResultContractsModel contractsModel;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * Guard against duplicate network sends: it is cleared before nextPactInfo or savePactInfo is
     * called and set back by setSangaoPrices or setError.
     */
    private boolean submit = true;

    public PactFragment() {
        // Required empty public constructor
    }

    /**
     * Hides the given view with GONE, so it also stops taking up layout space.
     */
    public void onTextInfo(final View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Handles the submit button for the current step. The step blocks are separate ifs, but only
     * one runs per press because tabTag changes only at the end. Any failed check returns early
     * and leaves the form on the same step. Otherwise tabTag below 5 is advanced and the panels
     * are redrawn.
     */
    @OnClick(R.id.btn_submit)
    public void onCommit() {
        // Step one calls getContractsModel twice, once as a gate and once to keep the result. Each
        // call re-reads every field and shows its own message on failure. In edit mode both calls
        // return the same stored contract info object.
        if (tabTag == 1) {
            if (getContractsModel() == null) return;

            // 对产生的新合同来说必须绑定猪场
            if (selectedAddress == null) {
                AppUtils.centerToast("请先选择你要绑定的猪场");
                return;
            }

            // The three ids are copied onto the save request only when the organization can be
            // resolved from the login info.
            if (loginInfo != null) {
                requestContractsModel = getContractsModel();
                OrganizeModel organize = loginInfo.getOrganize(getBaseContext());
                if (organize != null) {
                    contractSaveRequestDto.setTenantId(loginInfo.getTenantId());
                    contractSaveRequestDto.setUserId(loginInfo.getUid());
                    contractSaveRequestDto.setOrganizeId(organize.getUid());
                }
                if (contractsModel != null) {//在当前对象中返回一个CreactContractInfoMod，并相应赋值
                    // Edit mode builds the price data from the stored contract and hands it
                    // straight to setSangaoPrices, so no request is sent. That call also sets
                    // submit back to true.
                    CreactContractInfoMode creactContractInfoMod = new CreactContractInfoMode();
                    creactContractInfoMod.setDepositAvg(contractsModel.getContractInfo().getDepositAvg().toString()); //保证金
                    creactContractInfoMod.setFodderPriceType(contractsModel.getContractInfo().getContractSangaoSettingModel().getFeed());//饲料模式
                    creactContractInfoMod.setPigletPriceType(contractsModel.getContractInfo().getContractSangaoSettingModel().getPiglet());//仔猪模式
                    creactContractInfoMod.setPorkerPriceType(contractsModel.getContractInfo().getContractSangaoSettingModel().getPorker());//肉猪回收模式
                    creactContractInfoMod.setSettmentConfig(contractsModel.getContractInfo().getContractSettmentSettingModel());
                    SanGaoPricesInfoMode sanGaoPricesInfoMode = new SanGaoPricesInfoMode();
                    // Only the first stored piglet price entry is carried over. In "cost" mode the
                    // piglet slot stays unset and setSangaoPrices hides the piglet inputs.
                    if (!"cost".equals(creactContractInfoMod.getPigletPriceType())) {
                        if (contractsModel.getContractInfo().getPigletPrices() != null && contractsModel.getContractInfo().getPigletPrices().size() > 0) {
                            ContractPigletPricesModel contractPigletPricesModel = contractsModel.getContractInfo().getPigletPrices().get(0);
                            MPigletPricesModel mPigletPricesModel = new MPigletPricesModel();
                            mPigletPricesModel.setBasePrice(contractPigletPricesModel.getBasePrice());
                            mPigletPricesModel.setFloatPrice(contractPigletPricesModel.getFloatPrice());
                            mPigletPricesModel.setPigPriceId(contractPigletPricesModel.getPigPriceId());
                            mPigletPricesModel.setStaAvgWeight(contractPigletPricesModel.getStaAvgWeight());
                            sanGaoPricesInfoMode.setPiglet(mPigletPricesModel);
                        }
                    }
                    // Every stored buyback tier is converted. Weights pass through intValue, so
                    // for example a max weight of 115.8 becomes BigDecimal 115 and the fraction is
                    // dropped.
                    if (!"cost".equals(creactContractInfoMod.getPorkerPriceType())) {
                        List<MProkListPricesModel> listPricesModel = new ArrayList<>();
                        List<ContractPorkerPricesModel> ProkListPrices = contractsModel.getContractInfo().getPorkerPrices();
                        int size = ProkListPrices.size();
                        for (int i = 0; i < size; i++) {
                            MProkListPricesModel mProkListPricesModel = new MProkListPricesModel();
                            mProkListPricesModel.setPrice(ProkListPrices.get(i).getPrice());
                            mProkListPricesModel.setPigPriceId(ProkListPrices.get(i).getPigPriceId());
                            mProkListPricesModel.setLevel(ProkListPrices.get(i).getLevel());
                            mProkListPricesModel.setMaxWeight(new BigDecimal(ProkListPrices.get(i).getMaxWeight().intValue()));
                            mProkListPricesModel.setMinWeight(new BigDecimal(ProkListPrices.get(i).getMinWeight().intValue()));
                            // The level name is found by matching the tier's level against the
                            // app-wide pig type uids; the loop has no break, so if uids repeat the
                            // last matching name is the one kept.
                            List<DataDefineData> pigType = IAppState.Factory.build().getPigType();
                            for (int i1 = 0; i1 < pigType.size(); i1++) {
                                if (pigType.get(i1).getUid().equals(ProkListPrices.get(i).getLevel())) {
                                    mProkListPricesModel.setLevelName(pigType.get(i1).getDdName());
                                }
                            }
                            listPricesModel.add(mProkListPricesModel);
                        }
                        sanGaoPricesInfoMode.setProkList(listPricesModel);
                    }
                    List<DataDefineData> dataDefineDataList = contractsModel.getFeedTypeList();
                    List<ResultFeedDetailPriceModel> resultFeedDetailPriceModels = contractsModel.getFeedDetailPrice();
                    List<ContractPricesModel> contractPricesModels = contractsModel.getContractInfo().getPrices();
                    List<MFeedPriceModel> mFeedPriceModels = new ArrayList<>();
                    List<MFeedDetailPriceModel> mFeedDetailPriceModels = new ArrayList<>();
                    // Feed prices are mapped by mode. "fodder_type_unite" pairs each price with a
                    // feed type name by ddId. "fodder_detail_unite" pairs it with a material name
                    // by materielId. The first match wins, and an entry with no match keeps no
                    // name. Any other mode that is not "cost" leaves both lists empty.
                    if (!"cost".equals(creactContractInfoMod.getFodderPriceType())) {//判断它是哪种饲料价格模式
                        if ("fodder_type_unite".equals(creactContractInfoMod.getFodderPriceType())) {
                            for (int i = 0; i < contractPricesModels.size(); i++) {
                                MFeedPriceModel mFeedPriceModel = new MFeedPriceModel();
                                mFeedPriceModel.setReceivePrice(contractPricesModels.get(i).getContractPrice());
                                mFeedPriceModel.setDdId(contractPricesModels.get(i).getDdId());
                                for (int j = 0; j < dataDefineDataList.size(); j++) {
                                    if (dataDefineDataList.get(j).getUid().equals(contractPricesModels.get(i).getDdId())) {
                                        mFeedPriceModel.setDdName(dataDefineDataList.get(j).getDdName());
                                        break;
                                    }
                                }
                                mFeedPriceModels.add(mFeedPriceModel);
                            }
                        } else if ("fodder_detail_unite".equals(creactContractInfoMod.getFodderPriceType())) {
                            for (int i = 0; i < contractPricesModels.size(); i++) {
                                MFeedDetailPriceModel mFeedDetailPriceModel = new MFeedDetailPriceModel();
                                mFeedDetailPriceModel.setMaterielPrice(contractPricesModels.get(i).getContractPrice());
                                mFeedDetailPriceModel.setMaterielId(contractPricesModels.get(i).getMaterielId());
                                for (int j = 0; j < resultFeedDetailPriceModels.size(); j++) {
                                    if (resultFeedDetailPriceModels.get(j).getMaterielId().equals(contractPricesModels.get(i).getMaterielId())) {
                                        mFeedDetailPriceModel.setMaterielName(resultFeedDetailPriceModels.get(j).getMaterielName());
                                        break;
                                    }
                                }
                                mFeedDetailPriceModels.add(mFeedDetailPriceModel);
                            }
                        }
                    }
                    // Both lists are always set, even when empty; setSangaoPrices later picks one
                    // of them by the feed mode.
                    sanGaoPricesInfoMode.setFeedPrice(mFeedPriceModels);
                    sanGaoPricesInfoMode.setFeedDetailList(mFeedDetailPriceModels);
                    creactContractInfoMod.setSangaoPrices(sanGaoPricesInfoMode);
                    setSangaoPrices(creactContractInfoMod);
                } else {
                    // New contract: the price data is requested with the breed, award date, piglet
                    // type, tenant and farmer from the checked model. The submit flag blocks a
                    // second request until a callback resets it. The step still advances at once,
                    // before any response.
                    if (submit) {
                        submit = false;
                        ContractCreateInfoDto contractCreateInfoDto = new ContractCreateInfoDto();
                        contractCreateInfoDto.setBreedSeries(requestContractsModel.getContractPigletStrain());//猪品种
                        contractCreateInfoDto.setDate(requestContractsModel.getContractAwardDate());
                        contractCreateInfoDto.setPigletType(requestContractsModel.getContractPigletType());
                        contractCreateInfoDto.setTenantId(loginInfo.getTenantId());
                        contractCreateInfoDto.setFarmerId(requestContractsModel.getFarmerId());
                        getPresenter().nextPactInfo(contractCreateInfoDto);
                    }
                }
            }
        }
        // Step two is checked only when the piglet mode is not "cost"; otherwise the press just
        // advances. The base price must be present and above 0, while the adjust price only has to
        // be present, so 0 or a negative value passes.
        if (tabTag == 2 && (!"cost".equals(contractSangaoSettingModel.getPiglet()))) {

            if (TextUtils.isEmpty(editBasicPrice.getText()) || TextUtils.isEmpty(editRegulationPrice.getText())
                    || Double.parseDouble(editBasicPrice.getText().toString()) <= 0) {
                showMsg("请检查数据是否填写完整,并且猪苗价格,基准重量不能小于等于0");
                return;
            }

            // The price id and standard weight come from the last price result when it has a
            // piglet entry, and both prices come from the inputs. For example, inputs "450" and
            // "12" are stored as BigDecimal 450 and 12 in a one-element list.
            List<ContractPigletPricesModel> contractPigletPricesModels = new ArrayList<>();
            ContractPigletPricesModel contractPigletPricesModel = new ContractPigletPricesModel();
            if (result != null && result.getSangaoPrices().getPiglet() != null) {
                contractPigletPricesModel.setPigPriceId(result.getSangaoPrices().getPiglet().getPigPriceId());
                contractPigletPricesModel.setStaAvgWeight(result.getSangaoPrices().getPiglet().getStaAvgWeight());
            }
            contractPigletPricesModel.setBasePrice(new BigDecimal(editBasicPrice.getText().toString()));
            contractPigletPricesModel.setFloatPrice(new BigDecimal(editRegulationPrice.getText().toString()));
            contractPigletPricesModels.add(contractPigletPricesModel);
            requestContractsModel.setPigletPrices(contractPigletPricesModels);
        }
        // Step three requires the buyback adapter built in setSangaoPrices. Each tier price must
        // be non-null and not exactly 0, so any other value, including -1, is accepted.
        if (tabTag == 3 && (!"cost".equals(contractSangaoSettingModel.getPorker()))) {
            if (exListAdapter == null || exListAdapter.getPorkerPrices() == null) {
                showMsg("请先设置肉猪回收价格...");
                return;
            }
            List<ContractPorkerPricesModel> contractPorkerPricesModels = exListAdapter.getPorkerPrices();
            for (int i = 0; i < contractPorkerPricesModels.size(); i++) {
                if (contractPorkerPricesModels.get(i).getPrice() == null || contractPorkerPricesModels.get(i).getPrice().doubleValue() == 0) {
                    showMsg("请检查数据是否填写完整，并价格设置不能等于0。");
                    return;
                }
            }
            requestContractsModel.setPorkerPrices(contractPorkerPricesModels);
        }
        // Step four reads the entered prices from the adapter that matches the feed mode, and any
        // entry still missing a contract price stops the step.
        if (tabTag == 4 && (!"cost".equals(contractSangaoSettingModel.getFeed()))) {
            List<ContractPricesModel> contractPricesModels = null;
            if ("fodder_type_unite".equals(contractSangaoSettingModel.getFeed())) {
                contractPricesModels = listAdapter.getRequestFeedList();
            } else if ("fodder_detail_unite".equals(contractSangaoSettingModel.getFeed())) {
                contractPricesModels = listDetailAdapter.getRequestFeedList();
            }
            for (int i = 0; i < contractPricesModels.size(); i++) {
                if (contractPricesModels.get(i).getContractPrice() == null) {
                    showMsg("请检查数据是否填写完整...");
                    return;
                }
            }
            requestContractsModel.setPrices(contractPricesModels);
        }
        // Step five: a settlement field that is left empty stays unset on the model instead of
        // being sent as zero. The deposit goes on the contract itself, and the other values go
        // into a fresh settlement settings object. The price modes and settings are then attached
        // and the contract placed into the save request before sending.
        if (tabTag == 5) {
            //合同结算设置
            ContractSettmentSettingModel contractSettmentSettingModel = new ContractSettmentSettingModel();
            if (editSettlementBasicPrice.getText() != null && !TextUtils.isEmpty(editSettlementBasicPrice.getText().toString())) {
                contractSettmentSettingModel.setBaseSettmentPrice(new BigDecimal(editSettlementBasicPrice.getText().toString()));
            }
            if (editSettlementBasicPrice2.getText() != null && !TextUtils.isEmpty(editSettlementBasicPrice2.getText().toString())) {
                contractSettmentSettingModel.setBaseSettmentPrice2(new BigDecimal(editSettlementBasicPrice2.getText().toString()));
            }
            if (editSettlementBasicPrice3.getText() != null && !TextUtils.isEmpty(editSettlementBasicPrice3.getText().toString())) {
                contractSettmentSettingModel.setBaseSettmentPrice3(new BigDecimal(editSettlementBasicPrice3.getText().toString()));
            }
            if (editSettlementDrug.getText() != null && !TextUtils.isEmpty(editSettlementDrug.getText().toString())) {
                contractSettmentSettingModel.setDerateDrug(new BigDecimal(editSettlementDrug.getText().toString()));
            }
            if (editSettlementFRC.getText() != null && !TextUtils.isEmpty(editSettlementFRC.getText().toString())) {
                contractSettmentSettingModel.setFcr(new BigDecimal(editSettlementFRC.getText().toString()));
            }
            if (editSettlementFRCMin.getText() != null && !TextUtils.isEmpty(editSettlementFRCMin.getText().toString())) {
                contractSettmentSettingModel.setFcrMin(new BigDecimal(editSettlementFRCMin.getText().toString()));
            }
            if (editSettlementSurvivalRate.getText() != null && !TextUtils.isEmpty(editSettlementSurvivalRate.getText().toString())) {
                contractSettmentSettingModel.setSurvivalRate(new BigDecimal(editSettlementSurvivalRate.getText().toString()));
            }
            if (editSettlementAvgPrice.getText() != null && !TextUtils.isEmpty(editSettlementAvgPrice.getText().toString())) {
                requestContractsModel.setDepositAvg(new BigDecimal(editSettlementAvgPrice.getText().toString()));
            }
            requestContractsModel.setContractSangaoSettingModel(contractSangaoSettingModel);
            requestContractsModel.setContractSettmentSettingModel(contractSettmentSettingModel);
            contractSaveRequestDto.setContract(requestContractsModel);
            finalCommit2Server();
        }
        // Advances one step at most, and never past 5; redrawing after the increment makes the new
        // step's panel visible.
        if (tabTag < 5) {
            tabTag += 1;
            tabSwitchManage();//进行左侧导航，右侧页面的切换控制刷新
        }
    }

    /**
     * Sends the save request once. The pig pen and, if present, the audit note are copied onto the
     * contract just before sending, so a note entered through showCheckDialog is included even
     * though the contract was built earlier. This depends on step five having attached the
     * contract already.
     */
    private void finalCommit2Server() {
        if (submit) {
            submit = false;
            if (selectedAddress != null) {
                contractSaveRequestDto.getContract().setPigPenId(selectedAddress.getUid());
            }

            if (!TextUtils.isEmpty(auditContent)) {
                contractSaveRequestDto.getContract().setAuditContent(auditContent);
            }
            getPresenter().savePactInfo(contractSaveRequestDto);
            // Setting 4 here means the increment at the end of onCommit brings tabTag back to 5,
            // so the settlement page stays on screen after sending.
            tabTag = 4;
        }
    }

    /**
     * Checks step one and writes its values onto a contract model, showing a message and returning
     * null at the first failing field. In edit mode it writes onto the stored contract info
     * itself, so earlier fields stay changed even when a later check fails. A new contract gets a
     * fresh model that carries the farmer uid.
     */
    private ContractsModel getContractsModel() {
        ContractsModel contractsModel = new ContractsModel();
        if (this.contractsModel != null) {
            contractsModel = this.contractsModel.getContractInfo();
        } else {
            contractsModel.setFarmerId(farmer.getUid());
        }

        /*
         * 合同类型必选
         */
        if (TextUtils.isEmpty(contractTypes.get(selectContractTypePosition).getDdCode())) {
            showMsg("请选择合同类型...");
            return null;
        } else {
            contractsModel.setContractType(contractTypes.get(selectContractTypePosition).getDdCode());
        }

        /*
         * 猪品种必选
         */
        if (TextUtils.isEmpty(pigTypes.get(selectTypePosition).getUid())) {
            showMsg("请选择肉猪品种...");
            return null;
        } else {
            contractsModel.setContractPigletStrain(pigTypes.get(selectTypePosition).getUid());
        }

        /*
         * 免疫程序必选
         */
        if (TextUtils.isEmpty(baseImmune.get(selectImmunePosition).getUid())) {
            showMsg("请选择标准免疫程序...");
            return null;
        } else {
            contractsModel.setImmunePlanId(baseImmune.get(selectImmunePosition).getUid());
        }

        /*
         * 饲喂程序必选
         */
        if (rbSeparate.isChecked()) {
            contractsModel.setStandardFeedingMode("2");//公母猪分养
            contractsModel.setMixFeedingPlanId(null);
            if (TextUtils.isEmpty(baseFeeding.get(selectFeedingPosition).getUid())) {
                showMsg("请选择标准公猪饲喂程序...");
                return null;
            } else {
                contractsModel.setBoarFeedingPlanId(baseFeeding.get(selectFeedingPosition).getUid());
            }

            if (TextUtils.isEmpty(baseSowFeeding.get(selectSowFeedingPosition).getUid())) {
                showMsg("请选择标准母猪饲喂程序...");
                return null;
            } else {
                contractsModel.setFeedingPlanId(baseSowFeeding.get(selectSowFeedingPosition).getUid());
            }
        }
        if (rbMix.isChecked()) {
            contractsModel.setBoarFeedingPlanId(null);
            contractsModel.setFeedingPlanId(null);
            if (TextUtils.isEmpty(mixFeeding.get(selectMixFeedingPosition).getUid())) {
                showMsg("请选择混合饲喂标准...");
                return null;
            } else {
                contractsModel.setMixFeedingPlanId(mixFeeding.get(selectMixFeedingPosition).getUid());
            }
            contractsModel.setStandardFeedingMode("1");
        }

        /*
         * 出栏类型必选
         */
        if (submitSellTypes.size() < 1) {
            showMsg("请至少选择一项出栏类型...");
            return null;
        } else {
            String cropType = "";
            for (DataDefineData type : submitSellTypes) {
                if (TextUtils.isEmpty(cropType)) {
                    cropType = type.getUid();
                } else {
                    cropType = cropType + "," + type.getUid();
                }
            }
            contractsModel.setCropType(cropType);
        }

        /*
         * 结算模板
         */
        if (!TextUtils.isEmpty(SettlementTypes.get(selectSettlementPosition).getUid())) {
            contractsModel.setSettlementTemplateId(SettlementTypes.get(selectSettlementPosition).getUid());
        }

        /*
         * 签定日期
         */
        contractsModel.setContractAwardDate(Tools.getStringDate(tvQiandingDate.getText().toString()));

        /*
         * 猪苗数量必选
         */
        String porkerQuantity = tvSmallpigNumber.getText().toString();
        // Rejects empty text and the exact text "0"; the error is shown on the field itself rather
        // than as a toast.
        if (!TextUtils.isEmpty(porkerQuantity) && !"0".equals(porkerQuantity)) {
            contractsModel.setContractPorkerQuantity(Integer.parseInt(porkerQuantity));
        } else {
            tvSmallpigNumber.setError("请填写猪苗数量");
            return null;
        }

        /*
         * 猪苗类型
         */
        String pigletType = "";
        // The tags are the uids set by setPigLetType. The buttons are read in this fixed order,
        // and if none is checked an empty string is stored.
        if (rbDuannai.isChecked()) {
            pigletType = rbDuannai.getTag().toString();
        } else if (rbBaoyu.isChecked()) {
            pigletType = rbBaoyu.getTag().toString();
        } else if (rbYufei.isChecked()) {
            pigletType = rbYufei.getTag().toString();
        }
        contractsModel.setContractPigletType(pigletType);

        //饲喂天数
        String pigFeeding = tvFeeddays.getText().toString();
        // Feeding days follow the same rule as the piglet count: empty or "0" is rejected,
        // anything else is parsed as an int.
        if (!TextUtils.isEmpty(pigFeeding) && !"0".equals(pigFeeding)) {
            contractsModel.setContractFeedingDays(Integer.parseInt(pigFeeding));
        } else {
            showMsg("请填写饲喂天数...");
            return null;
        }

        return contractsModel;
    }

    @OnClick(R.id.tv_qiandingDate)
    public void setTime(final View view) {
        View softInflate = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        final DatePicker date_time = (DatePicker) softInflate.findViewById(R.id.date_time);
        //下面这句话是隐藏日历的
        date_time.setCalendarViewShown(false);
        AlertDialog.Builder softbuilder = new AlertDialog.Builder(mContext);
        softbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = date_time.getYear();
                int month = date_time.getMonth();
                int day = date_time.getDayOfMonth();
                Calendar c = Calendar.getInstance();
                //取得用户设置的日期
                c.set(year, month, day);
                tvQiandingDate.setText(Tools.getDateString(c.getTime()));
                //根据出栏类型判断是否需要结算模板
                if (isSettem) {
                    FuncDefineRequest request = new FuncDefineRequest();
                    request.setOrgId(organizeModel.getUid());
                    request.setContractDate(Tools.getStringDate(tvQiandingDate.getText().toString()));
                    getPresenter().loadSettlementTypeData(request);
                }
            }
        });
        AlertDialog softDialog = softbuilder.create();
        softDialog.setView(softInflate);
        softDialog.show();
    }

    @OnClick({R.id.txt_tab_01,
            R.id.txt_tab_02, R.id.txt_tab_linear_01, R.id.txt_tab_linear_02,
            R.id.txt_tab_03, R.id.txt_tab_linear_03, R.id.txt_tab_04,
            R.id.txt_tab_linear_04, R.id.txt_tab_05, R.id.txt_tab_linear_05})
    public void tabSwitchManage() {
        txtTab01.setTextColor(getResources().getColor(R.color.txt_content));
        txtTab02.setTextColor(getResources().getColor(R.color.txt_content));
        txtTab03.setTextColor(getResources().getColor(R.color.txt_content));
        txtTab04.setTextColor(getResources().getColor(R.color.txt_content));
        txtTab05.setTextColor(getResources().getColor(R.color.txt_content));

        txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.txt_content));
        txtTabLinear02.setBackgroundColor(getResources().getColor(R.color.txt_content));
        txtTabLinear03.setBackgroundColor(getResources().getColor(R.color.txt_content));
        txtTabLinear04.setBackgroundColor(getResources().getColor(R.color.txt_content));
        txtTabLinear05.setBackgroundColor(getResources().getColor(R.color.txt_content));

        linearBasic01.setVisibility(View.GONE);
        LinearPigPrice02.setVisibility(View.GONE);
        linearPigrecoveryPrice03.setVisibility(View.GONE);
        linearFeedPrice04.setVisibility(View.GONE);
        linearSettlement05.setVisibility(View.GONE);

        switch (tabTag) {
            case 1:
                linearBasic01.setVisibility(View.VISIBLE);
                btnSubmit.setText("保存并下一步");
                txtTab01.setTextColor(getResources().getColor(R.color.txt_head));
                txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.app_background));
                break;
            case 2:
                LinearPigPrice02.setVisibility(View.VISIBLE);
                btnSubmit.setText("保存并下一步");
                txtTab02.setTextColor(getResources().getColor(R.color.txt_head));
                txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear02.setBackgroundColor(getResources().getColor(R.color.app_background));
                break;
            case 3:
                linearPigrecoveryPrice03.setVisibility(View.VISIBLE);
                btnSubmit.setText("保存并下一步");
                txtTab03.setTextColor(getResources().getColor(R.color.txt_head));
                txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear02.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear03.setBackgroundColor(getResources().getColor(R.color.app_background));
                break;
            case 4:
                linearFeedPrice04.setVisibility(View.VISIBLE);
                btnSubmit.setText("保存并下一步");
                txtTab04.setTextColor(getResources().getColor(R.color.txt_head));
                txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear02.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear03.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear04.setBackgroundColor(getResources().getColor(R.color.app_background));
                break;
            case 5:
                linearSettlement05.setVisibility(View.VISIBLE);
                // Only the final step changes the button label; all earlier steps keep the
                // save-and-next text.
                btnSubmit.setText("完成");
                txtTab05.setTextColor(getResources().getColor(R.color.txt_head));
                txtTabLinear01.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear02.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear03.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear04.setBackgroundColor(getResources().getColor(R.color.app_background));
                txtTabLinear05.setBackgroundColor(getResources().getColor(R.color.app_background));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loginInfo = IAppState.Factory.build().getLoginInfo();
        // Scale shown is 0 when the farmer or its scale is missing, and it is formatted through
        // the scale_count string resource.
        Integer feedScale = 0;
        if (farmer != null && farmer.getScale() != null) {
            feedScale = farmer.getScale();
        }
        if (IAppState.Factory.build().getContractTypes() != null && IAppState.Factory.build().getContractTypes().size() != 0) {
            contractTypes.addAll(IAppState.Factory.build().getContractTypes());
            spinnerContractType.attachDataSource(contractTypes);
            // When editing, the spinner and its index are moved to the contract type whose ddCode
            // matches the stored type.
            if (contractsModel != null) {
                //说明是在修改合同，并且合同已经有了该值
                for (int i = 0; i < contractTypes.size(); i++) {
                    if (contractTypes.get(i).getDdCode().equals(contractsModel.getContractInfo().getContractType())) {
                        selectContractTypePosition = i;
                        spinnerContractType.setSelectedIndex(i);
                    }
                }
            }
        }
        spinnerContractType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectContractTypePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tvFeedScale.setText(String.format(getResources().getString(R.string.scale_count), feedScale));

        //程序控件初始化
        ContractFeedDaysData contractFeedDaysData = new ContractFeedDaysData();
        contractFeedDaysData.setDdName("请选择肉猪品种");
        pigTypes.add(contractFeedDaysData);

        QueryBaseImmunePlanDto immune = new QueryBaseImmunePlanDto();
        immune.setPlan_name("请选择标准免疫程序");
        baseImmune.add(immune);

        QueryBaseImmunePlanDto feeding = new QueryBaseImmunePlanDto();
        immune.setPlan_name("请选择标准饲喂程序");
        baseFeeding.add(feeding);
        // The boar and sow feeding lists share this one prompt instance until setBaseFeedingPlan
        // rebuilds them.
        baseSowFeeding.add(feeding);

        QueryBaseImmunePlanDto mixImmune = new QueryBaseImmunePlanDto();
        mixImmune.setPlan_name("请选择混合饲喂程序");
        mixFeeding.add(mixImmune);

        FarmerSettlementTemplateModel selectModel = new FarmerSettlementTemplateModel();
        selectModel.setTemplateName("请选择结算模板");
        SettlementTypes.add(selectModel);

        organizeModel = loginInfo.getOrganize(mContext);
        String orgId = (organizeModel == null ? "" : organizeModel.getUid());
        String tId = loginInfo.getTenantId();
        String farmId = farmer.getUid();

        // Breeds are requested first. The two sell type requests differ only in source code,
        // "crop_type" or "piglet_type", and both carry the organization id, which is empty when
        // none is found.
        getPresenter().getPigType(tId, orgId, farmId);
        FuncDefineRequest request = new FuncDefineRequest();
        request.setFuncKind("3");
        request.setSourceCode("crop_type");
        request.setOrgId(orgId);
        getPresenter().loadSellTypeData(request);
        FuncDefineRequest request1 = new FuncDefineRequest();
        request1.setFuncKind("3");
        request1.setSourceCode("piglet_type");
        request1.setOrgId(orgId);
        getPresenter().loadSellTypeData(request1);
        ButterKnife.bind(this, view);
        //初始化radio事件监听
        initRadioGroupCheck();
        //如果是修改，直接显示信息
        if (contractsModel != null) {
            // Edit mode keeps the saved pen id so setPigAddressList can preselect that pen and
            // choosePigAddress refuses to change it. The feeding mode radio is set after
            // initRadioGroupCheck so its listener shows the matching panel.
            selectedAddressId = contractsModel.getContractInfo().getPigPenId();
            auditContent = contractsModel.getContractInfo().getAuditContent();
            if ("1".equals(contractsModel.getContractInfo().getStandardFeedingMode())) {
                rbMix.setChecked(true);
            } else {
                rbSeparate.setChecked(true);
            }
            iv_spinner_pig_address.setVisibility(View.INVISIBLE);

        } else {
            rbSeparate.setChecked(true);
        }
        // The pen list query is sent as the JSON object with the single key farmerId.
        final HashMap<String, String> queryPigAdd = new HashMap<String, String>();
        queryPigAdd.put("farmerId", farmer.getUid());
        getPresenter().loadPigAddressList(GsonUtils.toJson(queryPigAdd));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        btnSubmit.setText("保存并下一步");
        tv_basic_price_hint.setText("基础价(" + Constants.CURRENCY_UNIT_NAME + "/头)");
        tv_regulation_price_hint.setText("增减价(" + Constants.CURRENCY_UNIT_NAME + "/kg)");
        tv_settlement_basicPrice_hint.setText("(一级)基础结算价(" + Constants.CURRENCY_UNIT_NAME + "/头)");
        tv_settlement_basicPrice2_hint.setText("(二级)基础结算价(" + Constants.CURRENCY_UNIT_NAME + "/头)");
        tv_settlement_basicPrice3_hint.setText("(三级)基础结算价(" + Constants.CURRENCY_UNIT_NAME + "/头)");
        tv_settlement_drug_hint.setText("减免药费(" + Constants.CURRENCY_UNIT_NAME + "/头)");
        tv_settlement_avgPrice_hint.setText("头均保证金(" + Constants.CURRENCY_UNIT_NAME + "/头)");

        Tools.setEditTextFilters(editBasicPrice, 2, 10);
        Tools.setEditTextFilters(editRegulationPrice, 2, 10);
        Tools.setEditTextFilters(editSettlementAvgPrice, 2, 10);
        Tools.setEditTextFilters(editSettlementDrug, 2, 10);
        Tools.setEditTextFilters(editSettlementFRC, 2, 10);
        Tools.setEditTextFilters(editSettlementFRCMin, 2, 10);
        Tools.setEditTextFilters(editSettlementSurvivalRate, 2, 10);
        Tools.setEditTextFilters(editSettlementBasicPrice, 2, 10);
        Tools.setEditTextFilters(editSettlementBasicPrice2, 2, 10);
        Tools.setEditTextFilters(editSettlementBasicPrice3, 2, 10);

        if (activity instanceof AppCompatActivity) {
            if (contractsModel != null) {
                toolbarPact.setTitle(contractsModel.getContractInfo().getContractBatchCode() + "的合同");
            } else {
                toolbarPact.setTitle("新增合同");
            }
            toolbarPact.setTitleTextColor(Color.WHITE);

            ((AppCompatActivity) activity).setSupportActionBar(toolbarPact);
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void setPigType(List<ContractFeedDaysData> result) {
        if (result != null && result.size() > 0) {
            pigTypes.addAll(result);
            if (pigTypes.size() <= 2) {
                pigTypes.remove(0);
                selectTypePosition = 0;
            }
            spinnerPigType.attachDataSource(pigTypes);
            // One request object is created here and reused by the edit loop and the spinner
            // listener, which reset its org and breed on each use.
            final ContractCreateInfoDto dto = new ContractCreateInfoDto();
            if (!TextUtils.isEmpty(pigTypes.get(selectTypePosition).getUid())) {
                String uid = (organizeModel == null ? "" : organizeModel.getUid());
                dto.setOrgId(uid);
                dto.setBreedSeries(pigTypes.get(selectTypePosition).getUid());
                getPresenter().getBaseImmunePlan(dto);
                getPresenter().getBaseFeedngPlan(dto);
            }

            // When editing, the spinner is moved to the stored breed, plans for it are requested
            // again, and the stored feeding days are written to the field through Tools.intIsNull.
            for (int i = 0; i < pigTypes.size(); i++) {
                if (contractsModel != null) {
                    if (contractsModel.getContractInfo().getContractPigletStrain() != null) {
                        if (contractsModel.getContractInfo().getContractPigletStrain().equals(pigTypes.get(i).getUid())) {
                            selectTypePosition = i;
                            spinnerPigType.setSelectedIndex(selectTypePosition);

                            if (!TextUtils.isEmpty(pigTypes.get(selectTypePosition).getUid())) {
                                String uid = (organizeModel == null ? "" : organizeModel.getUid());
                                dto.setOrgId(uid);
                                dto.setBreedSeries(pigTypes.get(selectTypePosition).getUid());
                                getPresenter().getBaseImmunePlan(dto);
                                getPresenter().getBaseFeedngPlan(dto);
                            }
                            tvFeeddays.setText(Tools.intIsNull(contractsModel.getContractInfo().getContractFeedingDays()) + "");
                        }
                    }
                }
            }
            // Choosing the prompt entry resets the immune, boar and sow lists to their prompts,
            // sets every plan index to 0, switches to separate mode and clears the feeding days.
            // The mix list keeps its entries, with only its index reset. Choosing a real breed
            // requests its plans instead.
            spinnerPigType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectTypePosition = position;
                    if (TextUtils.isEmpty(pigTypes.get(selectTypePosition).getUid())) {
                        //如果肉猪品种为空，则置空免疫程序和饲喂程序
                        baseImmune.clear();
                        selectFeedingPosition = 0;
                        QueryBaseImmunePlanDto immune = new QueryBaseImmunePlanDto();
                        immune.setPlan_name("请选择标准免疫程序");
                        baseImmune.add(immune);
                        spinnerImmune.attachDataSource(baseImmune);

                        baseFeeding.clear();
                        selectImmunePosition = 0;
                        QueryBaseImmunePlanDto feeding = new QueryBaseImmunePlanDto();
                        feeding.setPlan_name("请选择标准饲喂程序");
                        baseFeeding.add(feeding);
                        spinnerFeeding.attachDataSource(baseFeeding);

                        baseSowFeeding.clear();
                        selectSowFeedingPosition = 0;
                        selectMixFeedingPosition = 0;
                        rbSeparate.setChecked(true);
                        baseSowFeeding.add(feeding);
                        spinnerSowFeeding.attachDataSource(baseSowFeeding);

                        tvFeeddays.setText("");

                        return;
                    }
                    String uid = (organizeModel == null ? "" : organizeModel.getUid());
                    dto.setOrgId(uid);
                    dto.setBreedSeries(pigTypes.get(selectTypePosition).getUid());
                    getPresenter().getBaseImmunePlan(dto);
                    getPresenter().getBaseFeedngPlan(dto);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            Toast.makeText(mContext, "未能获取到肉猪品种和饲喂天数", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSellType(DataDefineSourceData result) {
        if (result.isSettmentComany()) {
            isSettem = true;
            ll_settlement.setVisibility(View.VISIBLE);
            FuncDefineRequest request = new FuncDefineRequest();
            request.setOrgId(organizeModel.getUid());
            request.setContractDate(Tools.getStringDate(tvQiandingDate.getText().toString()));
            getPresenter().loadSettlementTypeData(request);
        } else {
            ll_settlement.setVisibility(View.GONE);
        }
        //初始化出栏类型按钮
        if (result != null && result.getDataDefineList() != null) {
            sellTypes.addAll(result.getDataDefineList());
            for (int j = 0; j < sellTypes.size(); j++) {
                CheckBox checkBox = new CheckBox(mContext);
                checkBox.setText(sellTypes.get(j).getDdName());
                checkBox.setTag(sellTypes.get(j));
                checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_selector));
                ViewGroup.MarginLayoutParams params = null;
                // A checkbox is added to the layout only while a context is attached, since the
                // margins and padding are converted from dp through it.
                if (mContext != null) {
                    params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    params.leftMargin = Tools.dip2px(mContext, 10);//设置条目边距10dp
                    checkBox.setPadding(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 5));
                    checkBox.setTextSize(13);
                    flowLayoutSellType.addView(checkBox, params);
                }

                // When editing, boxes whose uid appears in the stored comma list are ticked and
                // added to submitSellTypes here. This happens before the change listener is
                // attached, so it never fires for these and nothing is added twice.
                if (contractsModel != null && contractsModel.getContractInfo().getCropType() != null) {
                    String[] types = contractsModel.getContractInfo().getCropType().split(",");
                    for (int i = 0; i < types.length; i++) {
                        if (types[i].equals(sellTypes.get(j).getUid())) {
                            submitSellTypes.add(sellTypes.get(j));
                            checkBox.setChecked(true);
                            break;
                        } else {
                            checkBox.setChecked(false);
                        }
                    }
                }

                // Ticking adds the box's tag object and unticking removes the same object, keeping
                // submitSellTypes equal to the set of ticked boxes.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            submitSellTypes.add((DataDefineData) (buttonView.getTag()));
                        } else {
                            submitSellTypes.remove(buttonView.getTag());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setPigLetType(DataDefineSourceData result) {
        List<DataDefineData> resultList = result.getDataDefineList();
        for (int i = 0; i < resultList.size(); i++) {
            String pigletTypeName = resultList.get(i).getDdName();
            if ("断奶猪".equals(pigletTypeName)) {
                String tag = resultList.get(i).getUid();
                rbDuannai.setTag(tag);
                rbDuannai.setChecked(true);
                rbDuannai.setVisibility(View.VISIBLE);
            }
            if ("保育猪".equals(pigletTypeName)) {
                String tag = resultList.get(i).getUid();
                rbBaoyu.setTag(tag);
                rbBaoyu.setChecked(true);
                rbBaoyu.setVisibility(View.VISIBLE);
            }
            if ("育肥猪".equals(pigletTypeName)) {
                String tag = resultList.get(i).getUid();
                rbYufei.setTag(tag);
                rbYufei.setChecked(true);
                rbYufei.setVisibility(View.VISIBLE);
            }
        }

        // When editing, the date, piglet count, feeding days and the piglet type radio come from
        // the stored contract, and a toast appears when the stored type matches no tag. A new
        // contract starts with today's date.
        if (contractsModel != null) {
            tvQiandingDate.setText(Tools.getDateString(contractsModel.getContractInfo().getContractAwardDate()));
            tvSmallpigNumber.setText(contractsModel.getContractInfo().getContractPorkerQuantity() + "");
            tvFeeddays.setText(contractsModel.getContractInfo().getContractFeedingDays() + "");

            if (contractsModel.getContractInfo().getContractPigletType().equals(rbDuannai.getTag())) {
                rbDuannai.setChecked(true);
            } else if (contractsModel.getContractInfo().getContractPigletType().equals(rbBaoyu.getTag())) {
                rbBaoyu.setChecked(true);
            } else if (contractsModel.getContractInfo().getContractPigletType().equals(rbYufei.getTag())) {
                rbYufei.setChecked(true);
            } else {
                Toast.makeText(mContext, "未获取到猪苗适合类型", Toast.LENGTH_SHORT).show();
            }
        } else {
            Date date = new Date(System.currentTimeMillis());
            tvQiandingDate.setText(Tools.getDateString(date));
        }
    }

    @Override
    public void setDecimalDigit(String result) {
        if (listAdapter != null) {
            listAdapter.setDecimalDigit(Integer.parseInt(result));
        }
        if (listDetailAdapter != null) {
            listDetailAdapter.setDecimalDigit(Integer.parseInt(result));
        }
    }

    @Override
    public void setSettlementType(List<FarmerSettlementTemplateModel> result) {
        showLoadingView(false);
        SettlementTypes.clear();
        FarmerSettlementTemplateModel model = new FarmerSettlementTemplateModel();
        model.setTemplateName("请选择结算模板");
        SettlementTypes.add(model);
        if (result != null) {
            SettlementTypes.addAll(result);
            if (SettlementTypes.size() <= 2) {
                SettlementTypes.remove(0);
                selectSettlementPosition = 0;
            }
            for (int i = 0; i < SettlementTypes.size(); i++) {
                if (contractsModel != null && contractsModel.getContractInfo().getSettlementTemplateId() != null) {
                    if (contractsModel.getContractInfo().getSettlementTemplateId().equals(SettlementTypes.get(i).getUid())) {
                        selectSettlementPosition = i;
                        spinnerSettlementType.setSelectedIndex(selectSettlementPosition);
                    }
                }
            }
            spinnerSettlementType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectSettlementPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            showMsg("没有查询到结算模板...");
        }
        spinnerSettlementType.attachDataSource(SettlementTypes);
    }

    /**
     * Opens a bottom sheet for picking a pig pen. It does nothing when a saved pen id exists,
     * which is the edit case, and only shows a toast when no pens were loaded. Picking a pen
     * clears the other marks, stores the pen, updates the label and closes the sheet.
     */
    void choosePigAddress() {
        if (!TextUtils.isEmpty(selectedAddressId)) {
            return;
        }
        if (addressList.isEmpty()) {
            AppUtils.centerToast("请先创建一个猪场信息");
            return;
        }
        BottomMenu.build((AppCompatActivity) getActivity()).setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.dialog_add_meeting_choice, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(final BottomMenu dialog, View v) {
                        final ContractBindAddressAdapter choiceAdapter = new ContractBindAddressAdapter(addressList);
                        RecyclerView reChoice = v.findViewById(R.id.rv_choice);
                        TextView tvTitle = v.findViewById(R.id.tv_top_title);
                        tvTitle.setText("请选择猪场");
                        reChoice.setLayoutManager(new LinearLayoutManager(getActivity()));
                        reChoice.setAdapter(choiceAdapter);
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Clearing all marks first keeps at most one pen checked in the
                                // adapter.
                                choiceAdapter.clearAllSelected();
                                selectedAddress = (RespAddressItemBean) adapter.getItem(position);
                                selectedAddress.setChecked(true);
                                choiceAdapter.notifyDataSetChanged();
                                spinner_pig_address.setText(selectedAddress.getPigPenName());
                                dialog.doDismiss();
                            }
                        });
                    }
                }).setShowCancelButton(false).show();
    }

    @Override
    public void setSangaoPrices(CreactContractInfoMode result) {
        showLoadingView(false);
        submit = true;
        if (result != null) {//点击下一步的时候，先从接口返回系统价格数据
            this.result = result;
            contractSangaoSettingModel.setFeed(result.getFodderPriceType());
            contractSangaoSettingModel.setPiglet(result.getPigletPriceType());
            contractSangaoSettingModel.setPorker(result.getPorkerPriceType());
            //自动赋值控件
            editSettlementAvgPrice.setText(Tools.subZeroAndDot(result.getDepositAvg()));//头均保证金
            if (result.getSettmentConfig() != null) {
                editSettlementBasicPrice.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getBaseSettmentPrice()).toPlainString()));
                editSettlementBasicPrice2.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getBaseSettmentPrice2()).toPlainString()));
                editSettlementBasicPrice3.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getBaseSettmentPrice3()).toPlainString()));
                editSettlementDrug.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getDerateDrug()).toPlainString()));
                editSettlementFRC.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getFcr()).toPlainString()));
                editSettlementFRCMin.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getFcrMin()).toPlainString()));
                editSettlementSurvivalRate.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSettmentConfig().getSurvivalRate()).toPlainString()));
            }

            if (!"cost".equals(result.getPigletPriceType())) {//如果仔猪价格模式!=cost
                if (result.getSangaoPrices().getPiglet() != null) {
                    editBasicPrice.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSangaoPrices().getPiglet().getBasePrice()).toPlainString()));
                    editRegulationPrice.setText(Tools.subZeroAndDot(Tools.bigIsNull(result.getSangaoPrices().getPiglet().getFloatPrice()).toPlainString()));
                } else {
                    editBasicPrice.setText("");
                    editRegulationPrice.setText("");
                }
            } else {
                linearIsUnite01.setVisibility(View.GONE);
                txtIsUnite01.setVisibility(View.VISIBLE);
            }

            if (!"cost".equals(result.getPorkerPriceType())) {//如果肉猪回收价格模式!=cost
                List<MProkListPricesModel> prokListPricesModelList = result.getSangaoPrices().getProkList();
                if (prokListPricesModelList != null) {
                    //根据排序字段进行排序
                    Collections.sort(prokListPricesModelList, new Comparator<MProkListPricesModel>() {
                        @Override
                        public int compare(MProkListPricesModel o1, MProkListPricesModel o2) {
                            if (o1.getSort() > o2.getSort()) { //排序字段
                                return 1;
                            } else if (o1.getSort() == o2.getSort()) {
                                return 0;
                            }
                            return -1;
                        }
                    });
                    // Step three reads the entered tier prices back from this adapter through
                    // getPorkerPrices, and its expand and collapse callbacks act on the list's
                    // groups.
                    exListAdapter = new PactCreateExListAdapter(getBaseContext(), prokListPricesModelList);
                    exListAdapter.setOnExpandableListSwitchListener(new PactCreateExListAdapter.OnExpandableListSwitchListener() {
                        @Override
                        public void openExpandableList(int groupPosition) {
                            expandableListView.expandGroup(groupPosition);
                        }

                        @Override
                        public void closeExpandableList(int groupPosition) {
                            expandableListView.collapseGroup(groupPosition);
                        }
                    });
                    expandableListView.setGroupIndicator(null);//去掉箭头
                    expandableListView.setAdapter(exListAdapter);
                    //onGroupClick返回true表示重写了动作，View不再处理
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if (exListAdapter.getGroup(groupPosition).getPrice().doubleValue() == -1) {
                                exListAdapter.getGroup(groupPosition).setPrice(new BigDecimal(0));
                            } else {
                                exListAdapter.getGroup(groupPosition).setPrice(new BigDecimal(-1));
                            }
                            exListAdapter.notifyDataSetChanged();
                            return true;
                        }
                    });
                }
            } else {
                expandableListView.setVisibility(View.GONE);
                txtIsUnite02.setVisibility(View.VISIBLE);
            }

            // For any feed mode other than "cost" the decimal digit setting is requested by
            // tenant. The adapter that matches the mode is then built, and step four reads prices
            // back from it.
            if (!"cost".equals(result.getFodderPriceType())) {//如果饲料价格模式!=cost
                FuncDefineRequest request = new FuncDefineRequest();
                request.setFuncKind("5");
                request.setTenantId(loginInfo.getTenantId());
                getPresenter().getDecimalDigit(request);
                if ("fodder_type_unite".equals(result.getFodderPriceType())) {
                    listAdapter = new PactCreateFeedListAdapter(getBaseContext(), result.getSangaoPrices().getFeedPrice());
                    listView.setAdapter(listAdapter);
                } else if ("fodder_detail_unite".equals(result.getFodderPriceType())) {
                    listDetailAdapter = new PactCreateFeedDetailListAdapter(getBaseContext(), result.getSangaoPrices().getFeedDetailList());
                    listView.setAdapter(listDetailAdapter);
                }
            } else {
                listView.setVisibility(View.GONE);
                txtIsUnite03.setVisibility(View.VISIBLE);
            }
            // The list height is recalculated after the adapter is set so it fits within the outer
            // ScrollView.
            Tools.setListViewHeight(getContext(), listView);
        }
    }

    @Override
    public void setBaseImmunePlan(List<QueryBaseImmunePlanDto> result) {
        baseImmune.clear();
        QueryBaseImmunePlanDto dto = new QueryBaseImmunePlanDto();
        dto.setPlan_name("请选择标准免疫程序");
        baseImmune.add(dto);
        if (result != null) {
            for (QueryBaseImmunePlanDto model : result) {
                //状态正常的程序，或者与合同中已经保存过的程序ID相同的，才添加
                if ("normal".equals(model.getStatus())) {//正常
                    baseImmune.add(model);
                } else if (contractsModel != null && contractsModel.getContractInfo() != null) {
                    if (model.getUid().equals(contractsModel.getContractInfo().getImmunePlanId())) {
                        baseImmune.add(model);
                    }
                }
            }
        } else {
            showMsg("没有查询到标准免疫程序...");
        }
        //只有一个程序时，去掉提示项
        if (baseImmune.size() == 2) {
            baseImmune.remove(0);
            selectImmunePosition = 0;
        }
        spinnerImmune.attachDataSource(baseImmune);
        // When editing, the stored plan is selected. Otherwise the entry flagged as default is
        // selected; if several are flagged, the last one wins, and with none the previous index
        // stays.
        if (contractsModel != null && contractsModel.getContractInfo() != null) {
            //说明是在修改合同，并且合同中已经保存了默认免疫程序
            for (int j = 0; j < baseImmune.size(); j++) {
                if (baseImmune.get(j).getUid() != null) {
                    if (baseImmune.get(j).getUid().equals(contractsModel.getContractInfo().getImmunePlanId())) {
                        selectImmunePosition = j;
                    }
                }
            }
        } else {
            for (int j = 0; j < baseImmune.size(); j++) {
                if (baseImmune.get(j).getUid() != null) {
                    if (baseImmune.get(j).isDefaultOrNot()) {
                        selectImmunePosition = j;
                    }
                }
            }
        }
        spinnerImmune.setSelectedIndex(selectImmunePosition);
        spinnerImmune.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectImmunePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setBaseFeedingPlan(List<QueryBaseImmunePlanDto> result) {
        baseFeeding.clear();
        baseSowFeeding.clear();
        mixFeeding.clear();
        QueryBaseImmunePlanDto dto = new QueryBaseImmunePlanDto();
        dto.setPlan_name("请选择标准饲喂程序");
        baseFeeding.add(dto);
        baseSowFeeding.add(dto);

        QueryBaseImmunePlanDto mixDto = new QueryBaseImmunePlanDto();
        mixDto.setPlan_name("请选择混合饲喂程序");
        mixFeeding.add(mixDto);

        if (result != null) {
            for (QueryBaseImmunePlanDto model : result) {
                if ("normal".equals(model.getStatus())) {
                    if ("sow".equals(model.getSex()))/*母猪*/ {
                        baseSowFeeding.add(model);
                    } else if ("boar".equals(model.getSex())) {
                        baseFeeding.add(model);
                    } else if ("mix".equals(model.getSex())) {
                        mixFeeding.add(model);
                    }
                } else if (contractsModel != null && contractsModel.getContractInfo() != null) {
                    if (model.getUid().equals(contractsModel.getContractInfo().getFeedingPlanId())
                            || model.getUid().equals(contractsModel.getContractInfo().getBoarFeedingPlanId())
                            || model.getUid().equals(contractsModel.getContractInfo().getMixFeedingPlanId())) {
                        if ("sow".equals(model.getSex()))/*母猪*/ {
                            baseSowFeeding.add(model);
                        } else if ("boar".equals(model.getSex())) {
                            baseFeeding.add(model);
                        } else if ("mix".equals(model.getSex())) {
                            mixFeeding.add(model);
                        }
                    }
                }
            }
        } else {
            showMsg("没有查询到标准饲喂程序...");
        }
        //只有一个程序时，去掉提示项
        if (baseFeeding.size() == 2) {
            baseFeeding.remove(0);
            selectFeedingPosition = 0;
        }

        if (baseSowFeeding.size() == 2) {
            baseSowFeeding.remove(0);
            selectSowFeedingPosition = 0;
        }

        if (mixFeeding.size() == 2) {
            mixFeeding.remove(0);
            selectMixFeedingPosition = 0;
        }

        spinnerFeeding.attachDataSource(baseFeeding);
        spinnerSowFeeding.attachDataSource(baseSowFeeding);
        spinnerMixMode.attachDataSource(mixFeeding);

        // When editing, each spinner is moved to the plan whose uid matches the id stored for that
        // role.
        if (contractsModel != null && contractsModel.getContractInfo() != null) {
            //说明是在修改合同，并且合同中已经保存了公猪默认饲喂程序
            for (int j = 0; j < baseFeeding.size(); j++) {
                if (baseFeeding.get(j).getUid() != null) {
                    if (baseFeeding.get(j).getUid().equals(contractsModel.getContractInfo().getBoarFeedingPlanId())) {
                        selectFeedingPosition = j;
                    }
                }
            }
            //说明是在修改合同，并且合同中已经保存了母猪默认饲喂程序
            for (int j = 0; j < baseSowFeeding.size(); j++) {
                if (baseSowFeeding.get(j).getUid() != null) {
                    if (baseSowFeeding.get(j).getUid().equals(contractsModel.getContractInfo().getFeedingPlanId())) {
                        selectSowFeedingPosition = j;
                    }
                }
            }
            //说明是在修改合同，并且合同中已经保存了混合饲喂程序
            for (int j = 0; j < mixFeeding.size(); j++) {
                if (mixFeeding.get(j).getUid() != null) {
                    if (mixFeeding.get(j).getUid().equals(contractsModel.getContractInfo().getMixFeedingPlanId())) {
                        selectMixFeedingPosition = j;
                    }
                }
            }
        } else {
            // For a new contract each spinner goes to the last entry flagged as default, and keeps
            // its current index when none is flagged.
            for (int j = 0; j < baseFeeding.size(); j++) {
                if (baseFeeding.get(j).getUid() != null) {
                    if (baseFeeding.get(j).isDefault_or_not()) {
                        selectFeedingPosition = j;
                    }
                }
            }

            for (int j = 0; j < baseSowFeeding.size(); j++) {
                if (baseSowFeeding.get(j).getUid() != null) {
                    if (baseSowFeeding.get(j).isDefault_or_not()) {
                        selectSowFeedingPosition = j;
                    }
                }
            }

            for (int j = 0; j < mixFeeding.size(); j++) {
                if (mixFeeding.get(j).getUid() != null) {
                    if (mixFeeding.get(j).isDefault_or_not()) {
                        selectMixFeedingPosition = j;
                    }
                }
            }
        }
        spinnerFeeding.setSelectedIndex(selectFeedingPosition);
        spinnerSowFeeding.setSelectedIndex(selectSowFeedingPosition);
        spinnerMixMode.setSelectedIndex(selectMixFeedingPosition);
        spinnerFeeding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectFeedingPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerSowFeeding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectSowFeedingPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerMixMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectMixFeedingPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setError() {
        submit = true;
    }

    @Override
    public void showContractSuccess() {
        Activity activity = (Activity) getBaseContext();
        if (activity != null) {
            Toast.makeText(activity, "提交合同信息成功", Toast.LENGTH_SHORT).show();
            MobclickAgent.onEvent(mContext, "addContract");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Puts the farmer and the contract to edit into the arguments; passing null for the contract
     * starts a new one, since contractsModel stays null.
     */
    public static PactFragment newInstance(FarmerInfoExData farmer, ResultContractsModel param2) {
        PactFragment fragment = new PactFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, farmer);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            farmer = args.getParcelable(ARG_PARAM1);
            contractsModel = args.getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pact, container, false);
        return view;
    }

    @Override
    protected PactPresenter initPresenter() {
        return new PactPresenter();
    }

    /**
     * Passes the uri to the host's interaction listener while one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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

    //右侧radio监听
    private void initRadioGroupCheck() {
        // Switches the visible plan pickers with the feeding mode: separate mode shows llMix and
        // hides llMixMode, and mix mode does the reverse.
        rgmmode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_separate:
                        llMix.setVisibility(View.VISIBLE);
                        llMixMode.setVisibility(View.GONE);
                        break;
                    case R.id.rb_mix:
                        llMix.setVisibility(View.GONE);
                        llMixMode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void setPigAddressList(List<RespAddressItemBean> data) {
        addressList.clear();
        if (data != null && data.size() > 0) {
            addressList.addAll(data);
        }

        for (RespAddressItemBean addressItemBean : addressList) {
            if (selectedAddressId != null && selectedAddressId.equals(addressItemBean.getUid())) {
                selectedAddress = addressItemBean;
                addressItemBean.setChecked(true);
                spinner_pig_address.setText(addressItemBean.getPigPenName());
                break;
            }
        }
    }

    /**
     * Callback that the host activity must implement; onAttach enforces it and onButtonPressed
     * calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Asks for a required supplementary note. Confirming with text stores it as auditContent and
     * calls finalCommit2Server, which puts it onto the contract before sending; empty text only
     * shows a toast and keeps the dialog open.
     */
    private void showCheckDialog() {
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_input_contract_oa_check, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final EditText editText = v.findViewById(R.id.et_content);
                final TextView cancel = v.findViewById(R.id.tv_cancel);
                TextView confirm = v.findViewById(R.id.tv_ok);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            auditContent = editText.getText().toString();
                            dialog.doDismiss();
                            finalCommit2Server();
                        } else {
                            AppUtils.centerToast("请填写补充说明");
                        }
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }
}

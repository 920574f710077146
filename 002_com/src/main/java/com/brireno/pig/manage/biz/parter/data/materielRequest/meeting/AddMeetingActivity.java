/*
 * Drives a form that creates or edits a piglet-intake meeting record, either a regular meeting or
 * an urgent intake request. initView reads the intent extras into fields. onCreate then sets the
 * labels for the mode, builds the attachment list and, when editing, fills the form from the
 * passed record. Each attachment picked through the system chooser is checked, added to the list
 * and queued on UploadUtil, whose listener finds the entry by tag and stores its URL.
 * commit2Server checks the inputs in a fixed order, builds a ReqAddMeetingBean and hands it to the
 * presenter; saveSuccess posts a refresh event and closes the screen.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.ChoiceAdapter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.ItemFileNameAdapter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.event.MeetingRecordRefreshEvent;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqAddMeetingBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.AddMeetingActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.IAddMeetingActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingActivityView;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DocumentValidatorUtils;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.utils.UriUtils;
import com.brireno.pig.manage.utils.upload.OnUploadListener;
import com.brireno.pig.manage.utils.upload.UploadUtil;
import com.brireno.pig.manage.view.EditMaxCountView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增|更新 常规进苗|紧急进苗会议记录
 * 1、根据isEmergency 判断是常规进苗 还是紧急进苗
 * 2、根据 resMeetingItemBean？=null 判断是否是编辑模式（即null 为新增）
 *
 */
public class AddMeetingActivity extends AppBaseActivity<IAddMeetingActivityPresenter> implements IAddMeetingActivityView {

    /**
     * Holds the meeting date as text; commit2Server parses it back with the yyyy-MM-dd pattern.
     */
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.iv_arrow_2)
    ImageView iv_arrow_2;
    @BindView(R.id.tv_result)
    TextView tv_result;
    /**
     * Shows the conclusion label; commit2Server maps this text back to a result code only when
     * isAgreenType is empty.
     */
    @BindView(R.id.et_result)
    EditText et_result;
    @BindView(R.id.tv_date_title)
    TextView tv_date_title;

    /**
     * Intake size as typed; parsed with Integer.parseInt at submit.
     */
    @BindView(R.id.et_input_size)
    EditText et_input_size;
    @BindView(R.id.rv_file)
    RecyclerView rv_file;
    @BindView(R.id.tv_tag5)
    TextView tv_tag5;
    @BindView(R.id.tv_tag5_input)
    TextView tv_tag5_input;
    /**
     * Free-text description; its trimmed content becomes detailDesc, and the keyboard listener
     * scrolls this view into sight when its inner field has focus.
     */
    EditMaxCountView editMaxCountView;
    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;
    @BindView(R.id.cl_agreen)
    ConstraintLayout cl_agreen;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;
    @BindView(R.id.tv_hint_format)
    TextView tv_hint_format;

    /**
     * Request code passed to the file chooser and matched again in onActivityResult.
     */
    public static final int REQUEST_FILE = 19;

    /**
     * Created in initUploadUtils. Files queued on it wait in itemFileInfoHashMap under their tag
     * until the listener fills in the URL or drops them; its cache directory is cleaned in
     * onDestroy.
     */
    private UploadUtil uploadUtil;
    //当前上传的文件
    private HashMap<String, ItemFileNameAdapter.ItemFileInfo> itemFileInfoHashMap = new HashMap<>();
    //当前已添加的文件
    private List<ItemFileNameAdapter.ItemFileInfo> itemFileInfos = new ArrayList<>();
    /**
     * Wraps the itemFileInfos list instance itself, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private ItemFileNameAdapter itemFileNameAdapter;

    /**
     * Decided in initView by whether a meeting bean was passed, not by the edit extra alone.
     */
    private boolean isEditMode;

    /**
     * true 紧急进苗会议
     * false 常规进苗会议
     */
    private boolean isEmergency = false;
    /**
     * May be null; when present, its batch code forms the title and its uid becomes the request's
     * contractId.
     */
    private ContractsModel selectContract;
    /**
     * Result code "agree", "disagree" or "urgent". It is set by the emergency setup, the edit
     * prefill or the choice dialog; when non-empty, commit2Server sends it as is.
     */
    private String isAgreenType;
    /**
     * Fixed-size list: index 0 is the agree option and index 1 the disagree option. initEeitView
     * checks them by index, and every dialog adapter shares these objects, so the check state
     * stays between dialog openings.
     */
    private List<ChoiceAdapter.OptionMenu> optionMenus = Arrays.asList(
            new ChoiceAdapter.OptionMenu("" +
                    "同意进苗", false),
            new ChoiceAdapter.OptionMenu("" +
                    "不同意进苗", false));

    /**
     * Reads all launch extras. A passed meeting bean overrides both flags: edit mode becomes true
     * and the emergency flag is taken from the bean's result, so when editing the Emergency extra
     * has no effect.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_meeting);
        isAgreenType = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        isEditMode = getIntent().getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "edit", false);
        isEmergency = getIntent().getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "Emergency", false);
        selectContract = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        resMeetingItemBean = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "edit");
        if (resMeetingItemBean == null) {
            isEditMode = false;
        } else {
            // For example, a bean whose result is "urgent" opens in emergency layout, while
            // "agree" or "disagree" opens as a regular meeting.
            isEmergency = "urgent".equals(resMeetingItemBean.getMeetingResult());
            isEditMode = true;
        }
    }


    /**
     * Order matters: setViewAfterSetContent creates the adapter that initEeitView notifies, and
     * initUploadUtils sets up the uploader before any file can be picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBarStatusBar(this);
        setViewAfterSetContent();
        initUploadUtils();
        initEeitView();
        initKeyBoard();
        // Swaps the format hint and the conclusion, date and description labels between the urgent
        // and regular wording.
        if (isEmergency) {
            tv_hint_format.setText("(紧急申请、处理方案等，支持pdf、word、ppt、excel)");
            tv_result.setText("结论");
            tv_date_title.setText("日期");
            tv_tag5_input.setText("原因说明");
        } else {
            tv_hint_format.setText("(过会材料、会议纪要，支持pdf、word、ppt、excel)");
            tv_result.setText("过会结论");
            tv_date_title.setText("过会日期");
            tv_tag5_input.setText("详细说明");
        }
    }

    /**
     * Prefills the form from resMeetingItemBean in edit mode. For "urgent" it locks the conclusion
     * views; for agree or disagree it pre-checks the matching option so the dialog opens with it
     * marked. Existing files are marked as uploaded with their saved address as the URL, so a
     * resubmit sends them again without uploading.
     */
    private void initEeitView() {
        if (isEditMode) {
            switch (resMeetingItemBean.getMeetingResult()) {
                case "urgent":
                    et_result.setText("紧急进苗");
                    et_result.setClickable(false);
                    cl_agreen.setClickable(false);
                    break;
                case "agree":
                    et_result.setText("同意进苗");
                    optionMenus.get(0).setCheck(true);
                    break;
                case "disagree":
                    et_result.setText("不同意进苗");
                    optionMenus.get(1).setCheck(true);
                    break;
                default:
                    break;
            }
            // Copied even for results that match no case, in which case the conclusion text stays
            // blank but the code is still sent.
            isAgreenType = resMeetingItemBean.getMeetingResult();
            et_date.setText(TimeUtils.date2String(resMeetingItemBean.getMeetingDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            // Turns the integer into text, e.g. 500 becomes "500", which commit2Server parses
            // back.
            et_input_size.setText("" + resMeetingItemBean.getReceiveQuantity());
            if (!TextUtils.isEmpty(resMeetingItemBean.getDetailDesc())) {
                editMaxCountView.setText(resMeetingItemBean.getDetailDesc());
            }
            for (DeathDetailData.ImageWithAiDesc imageWithAiDesc : resMeetingItemBean.getFileList()) {
                ItemFileNameAdapter.ItemFileInfo itemFileInfo = new ItemFileNameAdapter.ItemFileInfo();
                itemFileInfo.setUploadStatus(true);
                itemFileInfo.setUploadUrl(imageWithAiDesc.getSaveAddress());
                // Rebuilds the display name from name and type, e.g. "minutes" and "pdf" give
                // "minutes.pdf".
                itemFileInfo.setFileName(imageWithAiDesc.getFileName() + "." + imageWithAiDesc.getFileType());
                itemFileInfos.add(itemFileInfo);
            }
            itemFileNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Launches in edit mode. No Emergency extra is sent, because initView derives the mode from
     * the bean's result.
     */
    public static void startEditAddMeetingActivity(Context context, boolean isEdit, ResMeetingItemBean resMeetingItemBean, ContractsModel selectContract1) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN + "edit", isEdit);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "edit", resMeetingItemBean);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, selectContract1);
        context.startActivity(intent);
    }

    /**
     * Launches for a new record. No bean is passed, so initView leaves edit mode off.
     */
    public static void startAddMeetingActivity(Context context, boolean isEmergency, ContractsModel selectContract1) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN + "Emergency", isEmergency);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, selectContract1);
        context.startActivity(intent);
    }

    /**
     * Urgent mode fixes the conclusion to "urgent", hides the arrow and the tag2 view, and
     * disables clicks on the conclusion views; regular mode hides tag5 instead. It ends by
     * building the list, which must exist before initEeitView runs.
     */
    private void setViewAfterSetContent() {
        iv_arrow_2.setVisibility(View.VISIBLE);
        if (isEmergency) {
            tv_tag5.setVisibility(View.VISIBLE);
            if (selectContract != null) {
                tv_left_title.setText(selectContract.getContractBatchCode() + "的紧急进苗申请");
            }
            et_result.setText("紧急进苗");
            // With this code set, commit2Server sends it directly and never reads et_result.
            isAgreenType = "urgent";
            iv_arrow_2.setVisibility(View.INVISIBLE);
            tv_tag2.setVisibility(View.GONE);
            et_result.setClickable(false);
            cl_agreen.setClickable(false);
        } else {
            tv_tag5.setVisibility(View.GONE);
            if (selectContract != null) {
                tv_left_title.setText(selectContract.getContractBatchCode() + "的新增进苗过会");
            }
        }
        initRecyclerView();
    }

    /**
     * The adapter is given itemFileInfos itself, so rows added by uploadFile or initEeitView and
     * rows removed by the upload listener show up after a notify.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_file.setLayoutManager(linearLayoutManager);
        itemFileNameAdapter = new ItemFileNameAdapter(itemFileInfos);
        itemFileNameAdapter.setEditMode(true);

        rv_file.setAdapter(itemFileNameAdapter);
    }

    @Override
    protected IAddMeetingActivityPresenter initPresenter() {
        return new AddMeetingActivityPresenterImpl();
    }


    /**
     * Both conclusion views return early in emergency mode, so the choice dialog cannot open for
     * urgent requests whatever their clickable state.
     */
    @OnClick({R.id.iv_back, R.id.btn_upload, R.id.btn_commit, R.id.cl_date_select, R.id.et_result, R.id.cl_agreen})
    void clickview(View view) {
        switch (view.getId()) {
            case R.id.et_result:
            case R.id.cl_agreen:
                if (isEmergency)
                    return;
                showAgreenDialog();
                break;
            case R.id.cl_date_select:
                selectDate();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_upload:
                chooseFile();
                break;
            case R.id.btn_commit:
                commit2Server();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order: date, conclusion, intake size, attachments, then description for urgent
     * requests. The first failure shows a toast and returns without a request; contract and record
     * ids are added last.
     */
    private void commit2Server() {
        ReqAddMeetingBean reqAddMeetingBean = new ReqAddMeetingBean();
        //过会日期
        if (StringUtils.isTrimEmpty(et_date.getText().toString())) {
            AppUtils.centerToast("请先选择过会时间");
            return;
        }
        // The same yyyy-MM-dd pattern used by the edit prefill.
        reqAddMeetingBean.setMeetingDate(TimeUtils.string2Date(et_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        // A non-empty code always wins. Only an empty code falls back to mapping the label text;
        // text matching none of the three labels leaves the result unset while submission
        // continues.
        if(!TextUtils.isEmpty(isAgreenType)){
            reqAddMeetingBean.setMeetingResult(isAgreenType);
        }else {
            //过会结论
            String text = et_result.getText().toString();
            if (StringUtils.isTrimEmpty(text)) {
                AppUtils.centerToast("请先选择进苗结论");
                return;
            }
            if ("同意进苗".equals(text)) {
                reqAddMeetingBean.setMeetingResult("agree");
            } else if ("不同意进苗".equals(text)) {
                reqAddMeetingBean.setMeetingResult("disagree");
            } else if ("紧急进苗".equals(text)) {
                reqAddMeetingBean.setMeetingResult("urgent");
            }
        }

        //投苗规模
        if (StringUtils.isTrimEmpty(et_input_size.getText().toString())) {
            AppUtils.centerToast("请先填写投苗规模");
            return;
        }
        // parseInt rejects anything that is not a whole int, e.g. "12.5" or "3000000000" both end
        // in the invalid-input toast.
        try {
            reqAddMeetingBean.setReceiveQuantity(Integer.parseInt(et_input_size.getText().toString()));
        } catch (Exception e) {
            AppUtils.centerToast("输入不合法");
            return;
        }
        //附件信息
        if (itemFileInfos.isEmpty()) {
            AppUtils.centerToast("请先添加附件信息");
            return;
        }
        // URLs come from onThreadFinish for newly picked files and from the saved address for
        // prefilled ones.
        List<String> images = new ArrayList<>();
        for (ItemFileNameAdapter.ItemFileInfo itemFileInfo : itemFileInfos) {
            images.add(itemFileInfo.getUploadUrl());
        }
        reqAddMeetingBean.setFileUri(images);
        //备注
        if (StringUtils.isTrimEmpty(editMaxCountView.getContent().trim()) && isEmergency) {
            AppUtils.centerToast("请先填写备注信息");
            return;
        }
        // The description is required only for urgent requests, as checked just above; for a
        // regular meeting an empty string is sent.
        reqAddMeetingBean.setDetailDesc(editMaxCountView.getContent().trim());
        if (selectContract != null) {
            reqAddMeetingBean.setContractId(selectContract.getUid());
        }
        // Only edits carry the existing record's uid; new records leave it unset.
        if (resMeetingItemBean != null) {
            reqAddMeetingBean.setUid(resMeetingItemBean.getUid());
        }

        getPresenter().saveReceivePigletAuditServiceImpl(reqAddMeetingBean);
    }

    /**
     * Limits the chooser to Word, PDF, PowerPoint and Excel types, in both the older binary and
     * the OpenXML MIME forms.
     */
    private void chooseFile() {
        //调用文件选择器
        openDirChooseFile(REQUEST_FILE, new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
    }

    private void openDirChooseFile(int code, String[] types) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_MIME_TYPES, types);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i, code);
    }

    /**
     * 同意进苗内容选择框
     */
    private void showAgreenDialog() {
        // Builds a new ChoiceAdapter over the shared optionMenus each time, so the last choice
        // shows as checked when the menu reopens.
        BottomMenu.build(AddMeetingActivity.this)
                .setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.dialog_add_meeting_choice, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(final BottomMenu dialog, View v) {
                        final ChoiceAdapter choiceAdapter = new ChoiceAdapter(optionMenus);
                        RecyclerView rv_choice = v.findViewById(R.id.rv_choice);
                        rv_choice.setLayoutManager(new LinearLayoutManager(AddMeetingActivity.this));
                        rv_choice.setAdapter(choiceAdapter);
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Clearing all before checking the tapped option keeps exactly one
                                // option checked. Any title other than the agree label is treated
                                // as disagree, and both the code and the label are updated so
                                // submit uses the code.
                                choiceAdapter.clearAllSelected();
                                ChoiceAdapter.OptionMenu selected = (ChoiceAdapter.OptionMenu) adapter.getItem(position);
                                if ("同意进苗".equals(selected.getTitle())) {
                                    isAgreenType = "agree";
                                    et_result.setText("同意进苗");
                                } else {
                                    isAgreenType = "disagree";
                                    et_result.setText("不同意进苗");
                                }
                                selected.setCheck(true);
                                choiceAdapter.notifyDataSetChanged();
                                dialog.doDismiss();
                            }
                        });
                    }
                })
                .setShowCancelButton(false)
                .show();
    }

    /**
     * The max date is set to now, so a future date cannot be chosen. There is only a confirm
     * button; closing the dialog any other way leaves the date unchanged.
     */
    private void selectDate() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.data_time, null);
        final DatePicker datePicker = view.findViewById(R.id.date_time);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // DatePicker and Calendar both count months from zero, so the month passes through
                // unchanged; the time of day stays at the current time.
                calendar.set(year, month, day);
                et_date.setText(Tools.getDateString(calendar.getTime()));
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Turns the chosen URI into a file path through UriUtils, falling back to the URI's own path
     * when that yields nothing. The path must name an existing file and pass
     * DocumentValidatorUtils.checkFileDoc before it is uploaded; otherwise a toast explains which
     * check failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_FILE) {
            Uri uri = data.getData();
            String path = UriUtils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                path = uri.getPath();
            }
            if (path.startsWith("/root/")) {
                path = path.replace("/root/", "");
            }
            File file = new File(path);
            if (file.exists()) {
                if (DocumentValidatorUtils.checkFileDoc(file)) {
                    uploadFile(path);
                } else {
                    AppUtils.centerToast("暂时不支持该文件类型");
                }
            } else {
                AppUtils.centerToast("未找到该文件，请查看是否有该文件的读写权限");
            }
        }
    }

    /**
     * Adds the file to the visible list at once, before its upload finishes, and queues a
     * one-entry map of tag to local path.
     */
    private void uploadFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            ItemFileNameAdapter.ItemFileInfo itemFileInfo = new ItemFileNameAdapter.ItemFileInfo();
            itemFileInfo.setLocalPath(path);
            itemFileInfo.setFileName(FileUtils.getFileName(file));
            // The info's toString() is the tag. It keys both the upload queue and
            // itemFileInfoHashMap, which lets the listener callbacks find this entry again.
            String s = itemFileInfo.toString();
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put(s, itemFileInfo.getLocalPath());
            itemFileInfoHashMap.put(s, itemFileInfo);
            itemFileInfos.add(itemFileInfo);
            itemFileNameAdapter.notifyDataSetChanged();
            uploadPicInfo(stringStringHashMap);
        } else {
            AppUtils.centerToast("文件不存在或者你没有该权限");
        }
    }

    /**
     * The wait dialog shown here is dismissed by onAllSuccess, onAllFailed or onThreadInterrupted.
     */
    private void uploadPicInfo(HashMap<String, String> strings) {
        WaitDialog.show(this, "文件上传中");
        uploadUtil.addQueue(strings);
    }

    /**
     * The listener matches callbacks to files by the tag made in uploadFile; progress and cancel
     * events are only logged.
     */
    private void initUploadUtils() {
        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onAllSuccess() {
                WaitDialog.dismiss();
                Log.e("uploadUtil", "onAllSuccess");
            }

            @Override
            public void onAllFailed() {
                WaitDialog.dismiss();
                Log.e("uploadUtil", "onAllFailed");
            }

            @Override
            public void onThreadProgressChange(String uniqueTag, int progress) {
                Log.e("uploadUtil", "onThreadProgressChange");
            }

            // Stores the server URL that commit2Server will send and drops the tag from the
            // pending map; unknown tags are ignored.
            @Override
            public void onThreadFinish(String uniqueTag, final String url) {
                ItemFileNameAdapter.ItemFileInfo itemFileInfo = itemFileInfoHashMap.get(uniqueTag);
                if (itemFileInfo != null) {
                    itemFileInfo.setUploadUrl(url);
                    itemFileInfoHashMap.remove(uniqueTag);
                }

            }

            // Removes the interrupted file from the visible list, so it is not submitted, and
            // drops its tag from the pending map.
            @Override
            public void onThreadInterrupted(String uniqueTag) {
                Log.e("uploadUtil", "onThreadInterrupted");
                WaitDialog.dismiss();
                ItemFileNameAdapter.ItemFileInfo itemFileInfo = itemFileInfoHashMap.get(uniqueTag);
                if (itemFileInfo != null) {
                    itemFileInfo.setUploadStatus(false);
                    if (itemFileInfos.contains(itemFileInfo)) {
                        itemFileInfos.remove(itemFileInfo);
                        itemFileNameAdapter.notifyDataSetChanged();
                    }

                    itemFileInfoHashMap.remove(uniqueTag);
                }
            }

            @Override
            public void onThreadCancel(String uniqueTag) {
                Log.e("uploadUtil", "onThreadCancel");
            }
        });

    }


    /**
     * Clears the uploader's cache directory when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadUtil.cleanCacheDir(this);
    }

    /**
     * Posts MeetingRecordRefreshEvent on the default EventBus so that subscribers can reload the
     * records, then closes the form.
     */
    @Override
    public void saveSuccess() {
        MeetingRecordRefreshEvent meetingRecordRefreshEvent = new MeetingRecordRefreshEvent();
        EventBus.getDefault().post(meetingRecordRefreshEvent);
        this.finish();
    }

    /**
     * Null when creating a record; non-null puts the form in edit mode and supplies the uid sent
     * on submit.
     */
    private ResMeetingItemBean resMeetingItemBean;

    /**
     * White status bar with dark icons. The resize keyboard mode shrinks the content when the
     * keyboard opens, which initKeyBoard relies on when it scrolls.
     */
    private void immersionBarStatusBar(Activity activity) {
        ImmersionBar
                .with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

    }

    /**
     * When the keyboard is taller than 100 px and the description field has focus, a scroll is
     * posted to run after the resize layout. The overflow is the view's window top plus its height
     * minus the scroll view's height; e.g. a top of 900, a height of 300 and a scroll view of 1000
     * give 200, so the content scrolls up by 200. A zero or negative result means no scroll.
     */
    private void initKeyBoard() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 100 && editMaxCountView.getEt_content().hasFocus()) {
                    nsv_content.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            editMaxCountView.getLocationInWindow(location);
                            int i = location[1] + editMaxCountView.getHeight() - nsv_content.getHeight();
                            if (i > 0) {
                                nsv_content.scrollBy(0, i);
                            }

                        }
                    });
                }
            }
        });
    }
}

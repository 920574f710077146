/*
 * Shows one farmer's pig farms in a pull-to-refresh list and lets the user add, view, edit or
 * delete them through the presenter. The farmer uid comes from the launching Intent in initView;
 * it drives two presenter calls. loadFarmerInfo fills farmerInfoExData through
 * setFarmerDetailData, and queryPigAddressList fills the shared list through setAddressList. Row
 * taps and the add button open FarmerPigAddressManagerActivity with that farmer data. Because
 * onResume reloads the list, the list is current again on return. Deleting goes through a confirm
 * dialog, then the presenter, then deleteSuccess removing the row.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.farmer.manage.adapter.PigFarmAdapter;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.FarmerPigAddressListActivityPresenterImpl;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.IFarmerPigAddressListActivityPresenter;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressListActivityView;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FarmerPigAddressListActivity
        extends AppBaseActivity<IFarmerPigAddressListActivityPresenter> implements IFarmerPigAddressListActivityView {

    TextView tvLeftTitle;

    //申明一个成员变量暂存农户的信息
    private FarmerInfoExData farmerInfoExData;
    //上个界面传进来的农户uid
    private String farmerUid;

    /**
     * Used for every launch of the manager screen; the result is never checked, since onResume
     * reloads the list anyway.
     */
    private final int REQUEST_CODE_ADD_ADDRESS = 35;
    RecyclerView rv_address_list;
    SmartRefreshLayout smart_refresh;
    private PigFarmAdapter pigFarmAdapter;
    /**
     * The adapter is given this list, and setAddressList refills it in place rather than replacing
     * it. Row positions in the click handlers index straight into it.
     */
    private List<RespAddressItemBean> addressItemBeanList = new ArrayList<>();
    /**
     * Runs from initView after setContentView. It reads the uid from the Intent before the refresh
     * listener can use it.
     */
    private void setViewAfterSetContent() {
        farmerUid = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        tvLeftTitle.setText("猪场管理");
        initRecylerView();

        initSmartRefresh();
    }

    private void initSmartRefresh() {
        // Only pull-down refresh is offered; the whole list arrives in one query.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no uid, the spinner is started but never finished by a query.
                if (!TextUtils.isEmpty(farmerUid)) {
                    getPresenter().queryPigAddressList(farmerUid);
                }
            }
        });
    }

    //recyclerview初始化
    private void initRecylerView() {
        // No parent is given, so the empty view has no layout params from a container. The adapter
        // shows it whenever the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null);

        pigFarmAdapter = new PigFarmAdapter(addressItemBeanList);
        pigFarmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RespAddressItemBean item = addressItemBeanList.get(position);
                switch (view.getId()) {
                    case R.id.cl_root:
                        // A productStatus of 1 marks a farm that already has stocking data. Such a
                        // row opens read-only on tap, while any other row does nothing on tap.
                        if (item.getProductStatus() == 1) {//查看详情
                            Intent viewDetailIntent = new Intent(FarmerPigAddressListActivity.this,FarmerPigAddressManagerActivity.class);
                            //把农户的信息传给下一个界面
                            viewDetailIntent.putExtra(Constants.INTENT_EXTRA_DATA,farmerInfoExData);
                            // The address goes under INTENT_EXTRA_DATA plus "address", and the
                            // "watch" flag below marks the screen as view-only.
                            viewDetailIntent.putExtra(Constants.INTENT_EXTRA_DATA + "address",(Parcelable) addressItemBeanList.get(position));
                            viewDetailIntent.putExtra(Constants.INTENT_EXTRA_BOOLEAN + "watch",true);
                            startActivityForResult(viewDetailIntent,REQUEST_CODE_ADD_ADDRESS);
                        }
                        break;
                    // Editing is refused for status 1; otherwise the same screen opens without the
                    // watch flag, so it is editable.
                    case R.id.iv_edit:
                        if (item.getProductStatus() == 1) {
                            showNoEdit();
                        } else {
                            Intent intent = new Intent(FarmerPigAddressListActivity.this,FarmerPigAddressManagerActivity.class);
                            //把农户的信息传给下一个界面
                            intent.putExtra(Constants.INTENT_EXTRA_DATA,farmerInfoExData);
                            intent.putExtra(Constants.INTENT_EXTRA_DATA + "address",(Parcelable) addressItemBeanList.get(position));
                            startActivityForResult(intent,REQUEST_CODE_ADD_ADDRESS);
                        }
                        break;
                    // Deletion follows the same status-1 rule as editing.
                    case R.id.iv_del:
                        if (item.getProductStatus() == 1) {
                            showNoEdit();
                        } else {
                            showDeleteConfirm(position);
                        }
                        break;
                }
            }
        });

        pigFarmAdapter.setEmptyView(emptyView);

        rv_address_list.setLayoutManager(new LinearLayoutManager(this));
        rv_address_list.setAdapter(pigFarmAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected IFarmerPigAddressListActivityPresenter initPresenter() {
        return new FarmerPigAddressListActivityPresenterImpl();
    }

    @Override
    protected void initView() {
        // The status bar styling comes first, then the layout, then view setup, which needs the
        // layout's views.
        AppUtils.immersionBarStatusBar(this);
        setContentView(R.layout.activity_farmer_pig_address_list);
        setViewAfterSetContent();

    }

    private void showNoEdit() {
        // Because the dialog is not cancelable, only its button closes it.
        CustomDialog.show(this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog customDialog, View v) {
                // 取消或确定按钮监听
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText("该猪场已有放养数据，不能删除和编辑");
                // Hiding the cancel button and the divider leaves a single acknowledge button.
                v.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                v.findViewById(R.id.view_line_vertical).setVisibility(View.GONE);
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                tv_ok.setText("我知道了");
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.doDismiss();
                    }
                });
            }
        }).setCancelable(false);
    }

    /**
     * pos is captured when the dialog opens and passed through the presenter back to
     * deleteSuccess. For example, confirming on row 2 sends deletePigFarm(list.get(2), 2), and
     * then deleteSuccess(2) removes row 2.
     */
    private void showDeleteConfirm(final int pos) {
        CustomDialog.show(this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog customDialog, View v) {
                // 取消或确定按钮监听
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText("确定要删除该猪场吗？");
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.doDismiss();
                    }
                });
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.doDismiss();
                        // The dialog is dismissed before the request starts, so it is gone while
                        // the delete runs.
                        getPresenter().deletePigFarm(addressItemBeanList.get(pos),pos);
                    }
                });
            }
        }).setCancelable(false);
    }

    void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                //添加猪场
                if (farmerInfoExData == null) {
                    return;
                }
                Intent intent = new Intent(this, FarmerPigAddressManagerActivity.class);
                //把农户的信息传给下一个界面
                intent.putExtra(Constants.INTENT_EXTRA_DATA,farmerInfoExData);
                startActivityForResult(intent, REQUEST_CODE_ADD_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result handling is done here; the list refresh happens in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 回显数据
     * @param farmerInfoExData
     */
    @Override
    public void setFarmerDetailData(FarmerInfoExData farmerInfoExData) {
         // Gates the add button and is passed to every manager-screen launch.
         this.farmerInfoExData = farmerInfoExData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Farmer info is requested only if farmerUid is already non-empty once the base onCreate
        // returns.
        if (!TextUtils.isEmpty(farmerUid)) {
            //获取农户信息
            getPresenter().loadFarmerInfo(farmerUid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes from the manager screen show up on return.
        if (!TextUtils.isEmpty(farmerUid)) {
            getPresenter().queryPigAddressList(farmerUid);
        }
    }

    @Override
    public void deleteSuccess(int pos) {
        if (pigFarmAdapter != null) {
            pigFarmAdapter.remove(pos);
        }
    }

    @Override
    public void setAddressList(List<RespAddressItemBean> list) {
        // Both refresh states are ended even though load-more is disabled. The list is then
        // cleared and refilled in place, so the adapter keeps the same list. An empty result shows
        // the empty view.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        addressItemBeanList.clear();
        addressItemBeanList.addAll(list);
        pigFarmAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists immune tasks, each row with a checkbox and a nested list of its drugs. The constructor
 * groups the tasks by immuneType into map, and convert uses the group size to mark each task
 * single or not. Every bind and every checkbox change builds a new ImmuneDrugNewAdapter from the
 * task's stockInfoList with the task's current flags, so the drug rows follow the checkbox.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneInfo;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneStockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ImmuneNewAdapter extends BaseQuickAdapter<ZhuxkImmuneInfo, BaseViewHolder> {

    /**
     * Keyed by immuneType, and each value holds the tasks of that type in list order. It is filled
     * only in the constructor, so it reflects the list passed in; a null immuneType is a valid
     * key.
     */
    HashMap<String, List<ZhuxkImmuneInfo>> map;


    public ImmuneNewAdapter(List<ZhuxkImmuneInfo> data) {
        super(R.layout.adapter_immune_new, data);
        map = new HashMap<>();
        // mData is the list handed to super above. For example, types A, A, B give A→[first,
        // second] and B→[third].
        for(int i=0;i< mData.size();i++){
            ZhuxkImmuneInfo item=mData.get(i);
            String immuneType = item.getImmuneType();

            if (map.containsKey(immuneType)) {
               List<ZhuxkImmuneInfo> zhuxkImmuneInfoList=map.get(immuneType);
                zhuxkImmuneInfoList.add(item);
            }else{
                List<ZhuxkImmuneInfo> zhuxkImmuneInfoList=new ArrayList<>();
                zhuxkImmuneInfoList.add(item);
                map.put(immuneType,zhuxkImmuneInfoList);
            }

        }
    }


    /**
     * Returns the types held by more than one task, in the map's unspecified order; A, A, B gives
     * [A], and a list with no repeats gives an empty list.
     */
    public List<String> getRepeatKeys(){
        List<String> keysList = new ArrayList<String>();

        Set<String> keys = map.keySet();
        Iterator<String> it =keys.iterator();
        while(it.hasNext()){
            String key = it.next();
            if(map.get(key).size()>1){
                keysList.add(key);
            }
        }
        return keysList;
    }


    /**
     * Returns the live group list, or null for a type that is not in the map.
     */
    public List<ZhuxkImmuneInfo> getSelectedItemsByKeys(String key){
        return map.get(key);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZhuxkImmuneInfo item) {


        // A task is single only when no other task shares its immuneType; when the task is
        // selected, the drug adapter then makes its rows read-only and pre-filled.
        if(map.get(item.getImmuneType()).size()>1){
            item.setSingle(false);
        }else{
            item.setSingle(true);
        }

        helper.setText(R.id.tv_date, "计划日期"+ TimeUtils.date2String(item.getPlanDate(), "yyyy-MM-dd"))
                .setText(R.id.tv_task_name, item.getImmuneType())
                .setText(R.id.tv_task_remarks, "使用方式:" + item.getUseMethod() + "  使用剂量:" + item.getUseUnit());
        bindToRecyclerView(helper, item);
        helper.setOnCheckedChangeListener(R.id.cb_check, (CompoundButton.OnCheckedChangeListener) null);
        helper.setChecked(R.id.cb_check, item.isSelected());
        helper.setOnCheckedChangeListener(R.id.cb_check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
                // Moves focus to et_focus_view before the drug list is rebuilt with the new
                // selected flag.
                helper.getView(R.id.et_focus_view).requestFocus();
                bindToRecyclerView(helper, item);
            }
        });
    }

    private void bindToRecyclerView(BaseViewHolder helper, ZhuxkImmuneInfo item) {
        // Counts typed earlier survive the rebuild because they live in userInputCount on the same
        // stock items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        RecyclerView rvDrugList = helper.getView(R.id.rv_immune_drug_list);

        List<ZhuxkImmuneStockInfo> itemList = item.getStockInfoList();
        ImmuneDrugNewAdapter immuneDrugNewAdapter = new ImmuneDrugNewAdapter(itemList);
        immuneDrugNewAdapter.setSelected(item.isSelected());
        immuneDrugNewAdapter.setSingle(item.isSingle());
        rvDrugList.setLayoutManager(layoutManager);
        rvDrugList.setAdapter(immuneDrugNewAdapter);
    }

}

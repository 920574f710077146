/*
 * Backs an expandable list in which each group row shows one material from mList, and its single
 * child row edits that material's requested quantity in either its main or its secondary unit.
 * requestListModels is read and written at the same index as mList, so the two lists must line up
 * entry for entry. Typing in the child's field updates quantity and secondaryQuantity on the
 * request entry, and switching units changes currentUnit. Both changes rebind every row through
 * notifyDataSetChanged, and the touched row's uid and position are kept so focus can return to the
 * same field. Callers read the edited entries back through getRequestList.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.List;

public class RequestImmuneAdapter extends BaseExpandableListAdapter{
    private Context mContext;
    private List<MaterielsModel> mList;
    private List<MaterielsRequestListModel> requestListModels;
    private setOnDeleteImmuneInterface onDeleteImmuneInterface;
    private setOnSelectImmuneInterface onSelectImmuneInterface;
    private setOnSelectPositionInterface onSelectPositionInterface;
    /**
     * When true, group rows put code and name on the type line, hide the second name line and
     * never show the additional label.
     */
    private boolean isAdditional;
    /**
     * Uid and group position of the quantity field last touched. The touch listener sets them, and
     * getChildView compares them to give focus back to that field after notifyDataSetChanged
     * rebuilds the rows.
     */
    private String currentUid="";
    private int currentPosition=0;

    public RequestImmuneAdapter(Context mContext, List<MaterielsModel> mList,List<MaterielsRequestListModel> requestListModels,boolean isAdditional) {
        this.mContext = mContext;
        this.mList = mList;
        this.requestListModels = requestListModels;
        this.isAdditional=isAdditional;
    }

    /**
     * Ignores childPosition and returns the group's own material, since the one child of each
     * group edits that same material.
     */
    @Override
    public MaterielsModel getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition);

    }

    @Override
    public MaterielsModel getGroup(int position) {
        return mList.get(position);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    /**
     * Every group has exactly one child, the quantity editor row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The id is the hashCode of the uid, and hasStableIds promises it stays with the item across
     * data changes. Two uids with the same hash give the same id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return mList.get(groupPosition).getUid().hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in its tag is reused. Because of that, each field below is reset on every call.
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_request_immune_exlist,null);
            holder=new GroupHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (GroupHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.arrow_up);
        } else {
            holder.imgArrow.setImageResource(R.drawable.arrow_down);
        }
        final MaterielsModel item = getGroup(groupPosition);
        // The additional label shows only outside additional mode and only when the matching
        // request entry's extraImmune flag is non-null and true; a null flag counts as false.
        if (!isAdditional&&requestListModels.get(groupPosition).getExtraImmune()!=null&&requestListModels.get(groupPosition).getExtraImmune()){
            holder.isAdditional.setVisibility(View.VISIBLE);
        }else {
            holder.isAdditional.setVisibility(View.GONE);
        }
        if (isAdditional){
            holder.txtimmuneType.setText(item.getCode()+" "+item.getName());
            holder.txtimmuneName.setVisibility(View.GONE);
        }else {
            holder.txtimmuneType.setText(item.getDdName());
            holder.txtimmuneName.setVisibility(View.VISIBLE);
            holder.txtimmuneName.setText(item.getCode()+" "+item.getName());
        }
        // Picks the unit the entry currently uses. A currentUnit equal to the material's main unit
        // shows quantity with unitName; any other value shows secondaryQuantity with
        // secondaryUnitName. currentUnit must not be null here.
        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())){
            holder.txtDrugQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString())+item.getUnitName());
        }else {
            holder.txtDrugQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString())+item.getSecondaryUnitName());
        }
        // With no delete callback the row is in select mode: the checkbox shows, checked from the
        // material's currentFeedPhase. With a delete callback but no select callback, the delete
        // icon replaces the checkbox. When both are set, neither visibility is changed, so the row
        // keeps what the layout or a recycled row had.
        if (onDeleteImmuneInterface==null){
            holder.imgDelete.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.checkbox.setChecked(item.getCurrentFeedPhase());
        }else {
            if (onSelectImmuneInterface==null){
                holder.checkbox.setVisibility(View.GONE);
                holder.imgDelete.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are replaced on each bind so they capture this call's item and position. A
        // click with no matching callback does nothing.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectImmuneInterface!=null){
                    onSelectImmuneInterface.select(item,groupPosition);
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteImmuneInterface!=null){
                    onDeleteImmuneInterface.delete(item,groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MaterielsModel item = getGroup(groupPosition);
        final ChildHolder holder;
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_request_immune_child,null);
            holder=new ChildHolder(convertView);
            // Input filters are set only when the row is inflated, because they stay on the
            // EditText when the view is recycled.
            Tools.setEditTextFilters(holder.editQuantity,2,11);
            convertView.setTag(holder);
        }else {
            holder= (ChildHolder) convertView.getTag();
        }
        // The tag ties the field to the material it now shows, and the watcher checks it before
        // writing.
        holder.editQuantity.setTag(item.getUid());
        // The previous watcher is removed before a new one is added. Otherwise a recycled field
        // would keep the old row's watcher, and typed text would also be written into that row's
        // entry.
        if (holder.textWatcher!=null){
            holder.editQuantity.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the tag with the uid by reference, so the write happens only while the
                // tag holds the same String object that was set at bind time.
                if (holder.editQuantity.getTag()==item.getUid()){
                    if (!TextUtils.isEmpty(s)){
                        // Input ending in a dot, such as "12.", is not parsed, so the user can go
                        // on typing decimals. The entry keeps its previous value until a digit
                        // follows.
                        if (s.toString().substring(s.toString().length()-1).contains(".")){
                            return;
                        }
                        BigDecimal quantity=new BigDecimal(s.toString());
                        // Typing in the main unit stores quantity. When the entry has a secondary
                        // unit and the factor is positive, it also sets secondaryQuantity to
                        // quantity times the factor: 2 with factor 10 gives 20.
                        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())){
                            requestListModels.get(groupPosition).setQuantity(quantity);
                            //两个单位转换
                            if (requestListModels.get(groupPosition).getSecondaryUnit()!=null&&item.getUnitFactor()!=null&&item.getUnitFactor().doubleValue()>0){
                                requestListModels.get(groupPosition).setSecondaryQuantity(
                                        quantity.multiply(item.getUnitFactor()));
                            }
                        }else {
                            //两个单位转换
                            requestListModels.get(groupPosition).setSecondaryQuantity(quantity);
                            // In the secondary unit, secondaryQuantity has already been stored.
                            // quantity is derived only for a non-zero input, by dividing by the
                            // factor at scale 4 and rounding toward positive infinity: 10 with
                            // factor 3 gives 3.3334. A zero input leaves the old quantity in
                            // place.
                            if (quantity.doubleValue()!=0){
                                requestListModels.get(groupPosition).setQuantity(quantity.divide(item.getUnitFactor(),4, BigDecimal.ROUND_CEILING));
                            }
                        }
                    }else {
                        // An empty field resets both quantities to zero.
                        requestListModels.get(groupPosition).setQuantity(new BigDecimal(0));
                        requestListModels.get(groupPosition).setSecondaryQuantity(new BigDecimal(0));
                    }
                    // Only a change made while the field has focus rebinds the list. Text that
                    // getChildView sets on an unfocused field therefore updates the entry without
                    // starting another rebind.
                    if (holder.editQuantity.hasFocus()){
                        notifyDataSetChanged();
                    }
                }
            }
        };
        holder.editQuantity.addTextChangedListener(holder.textWatcher);
        holder.editQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the touched field before focus moves. It returns false so the EditText
                // still handles the touch itself.
                currentUid=item.getUid();
                currentPosition=groupPosition;
                return false;
            }
        });
        // After a rebind, the field whose group position and uid match the last touch asks for
        // focus again, so typing continues in the same field.
        if (groupPosition==currentPosition){
            if (holder.editQuantity.getTag().equals(currentUid)){
                holder.editQuantity.requestFocus();
                holder.editQuantity.setFocusable(true);
            }
        }
        holder.rbUnit.setText(item.getUnitName());
        // The secondary unit option is hidden when its name is empty or the factor is null or
        // zero, which leaves only the main unit to choose.
        if (TextUtils.isEmpty(item.getSecondaryUnitName())||item.getUnitFactor()==null||item.getUnitFactor().doubleValue()==0){
            holder.rbSecondaryUnit.setVisibility(View.GONE);
        }else {
            holder.rbSecondaryUnit.setVisibility(View.VISIBLE);
            holder.rbSecondaryUnit.setText(item.getSecondaryUnitName());
        }
        // The listener is cleared before setChecked, so restoring the saved unit does not fire it
        // and start another notifyDataSetChanged.
        holder.radiosUnit.setOnCheckedChangeListener(null);
        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())){
            holder.rbUnit.setChecked(true);
            // The field is rewritten only when its text differs from the stored value for the
            // current unit. setText fires the watcher and resets the cursor, which is then moved
            // to the end.
            if (!Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString()).equals(Tools.subZeroAndDot(holder.editQuantity.getText().toString()))){
                holder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString()));
                holder.editQuantity.setSelection(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toString()).length());
            }
        }else {
            holder.rbSecondaryUnit.setChecked(true);
            if (!Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString()).equals(Tools.subZeroAndDot(holder.editQuantity.getText().toString()))){
                holder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString()));
                holder.editQuantity.setSelection(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toString()).length());
            }
        }
        holder.radiosUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching unit changes only currentUnit. The rebind then shows the value stored
                // for the newly chosen unit, which the watcher keeps in step when the factor
                // allows.
                if (holder.rbUnit.getId()==checkedId){
                    requestListModels.get(groupPosition).setCurrentUnit(item.getUnit());
                    notifyDataSetChanged();
                }else if (holder.rbSecondaryUnit.getId()==checkedId){
                    requestListModels.get(groupPosition).setCurrentUnit(item.getSecondaryUnit());
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the same list the watchers write into, so it reflects every quantity and unit
     * entered so far.
     */
    public List<MaterielsRequestListModel> getRequestList(){
        return  requestListModels;
    }

    public void setOnDeleteImmuneInterface(setOnDeleteImmuneInterface onDeleteImmuneInterface){
        this.onDeleteImmuneInterface=onDeleteImmuneInterface;
    }


    public void setOnSelectImmuneInterface(setOnSelectImmuneInterface onSelectImmuneInterface){
        this.onSelectImmuneInterface=onSelectImmuneInterface;
    }

    public void setOnSelectPositionInterface(setOnSelectPositionInterface onSelectPositionInterface){
        this.onSelectPositionInterface=onSelectPositionInterface;
    }

    public setOnDeleteImmuneInterface getOnDeleteImmuneInterface(){
        return  onDeleteImmuneInterface;
    }

    public setOnSelectImmuneInterface getOnSelectImmuneInterface(){
        return  onSelectImmuneInterface;
    }

    public setOnSelectPositionInterface getOnSelectPositionInterface(){
        return  onSelectPositionInterface;
    }

    /**
     * Callbacks receive the material and its group position. Which of delete and select are set
     * decides the row's controls in getGroupView.
     */
    public interface setOnDeleteImmuneInterface{
        void delete(MaterielsModel item,int position);
    }

    public interface setOnSelectImmuneInterface{
        void select(MaterielsModel item,int position);
    }

    public interface setOnSelectPositionInterface{
        void setPosition(int position);
    }

    static class GroupHolder {
        @Bind(R.id.txt_immuneType)
        TextView txtimmuneType;
        @Bind(R.id.txt_immuneName)
        TextView txtimmuneName;
        @Bind(R.id.isAdditional)
        TextView isAdditional;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.txt_drugQuantity)
        TextView txtDrugQuantity;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;
        @Bind(R.id.checkbox)
        CheckBox checkbox;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @Bind(R.id.rb_unit)
        RadioButton rbUnit;
        @Bind(R.id.rb_secondaryUnit)
        RadioButton rbSecondaryUnit;
        @Bind(R.id.radios_unit)
        RadioGroup radiosUnit;
        @Bind(R.id.edit_quantity)
        EditText editQuantity;
        /**
         * The watcher currently attached to editQuantity, kept so the next bind can remove it
         * before adding its own.
         */
        TextWatcher textWatcher;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
